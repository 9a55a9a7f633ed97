package com.evravan.jewelflowpro.widget.autoscroll;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of the auto-scrolling strip: one image tile per model, showing the model's drawable.
 * The list is the caller's own; load() is the caller's hook to lengthen it when the scrolling
 * reaches its end, after which the caller notifies the adapter.
 */
public abstract class ScrollCustomAdapter extends RecyclerView.Adapter<ScrollCustomAdapter.ViewHolder> {

    private final Context context;
    private final List<StockListModel> list;
    /**
     * Reported as the view type of every tile.
     */
    private final int type;

    public ScrollCustomAdapter(Context context, List<StockListModel> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public abstract void load();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageResource(list.get(position).getShareQuantity());
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
