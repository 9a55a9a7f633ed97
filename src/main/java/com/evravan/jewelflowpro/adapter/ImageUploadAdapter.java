/*
 * Shows product images in a RecyclerView, each card with an upload-status badge, reading every row
 * from the ProductImageUploadHelper list passed in. Each bind loads the entry's thumbnail with
 * Glide and retints the badge for the entry's state. A tap on the card reports the bound position
 * to the listener. The adapter never edits the list, so new states appear only after the adapter
 * is notified of a change.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.models.ProductImageUploadHelper;

import java.io.File;
import java.util.ArrayList;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ViewHolder> {
    private Activity act;
    /**
     * Held by reference, not copied, so the adapter shows whatever the caller's list holds at the
     * next bind.
     */
    private ArrayList<ProductImageUploadHelper> images;
    private onImageCardClickedListener listener;

    public ImageUploadAdapter( Activity act, ArrayList<ProductImageUploadHelper> images, onImageCardClickedListener listener) {
        this.act = act;
        this.images = images;
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_image_upload, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( final ViewHolder viewHolder,  final int position) {
        ProductImageUploadHelper helper = images.get(position);
        // An id of -1 marks a path that Glide loads as a URL string, and any other id is loaded as
        // a local file. Both are decoded at 200x200 to keep thumbnails small.
        if (helper.getImage().getId()==-1){
            GlideApp.with(act).load(helper.getImage().getPath()).apply(new RequestOptions().override(200, 200)).into(viewHolder.ivImage);
        }else {
            GlideApp.with(act).load(new File(helper.getImage().getPath())).apply(new RequestOptions().override(200, 200)).into(viewHolder.ivImage);

        }
        // Queued and uploading entries share one badge color, while success and retry each get
        // their own. The color filter tints the badge's background drawable.
        if (helper.getState() == ProductImageUploadHelper.IN_QUEUE) {
            viewHolder.tvStatusBadge.setText("In Queue");
            viewHolder.tvStatusBadge.getBackground().setColorFilter(Color.parseColor("#CC000000"), PorterDuff.Mode.SRC_IN);
        } else if (helper.getState() == ProductImageUploadHelper.UPLOADING) {
            viewHolder.tvStatusBadge.setText("Uploading");
            viewHolder.tvStatusBadge.getBackground().setColorFilter(Color.parseColor("#CC000000"), PorterDuff.Mode.SRC_IN);
        } else if (helper.getState() == ProductImageUploadHelper.UPLOADED) {
            viewHolder.tvStatusBadge.setText("Success");
            viewHolder.tvStatusBadge.getBackground().setColorFilter(Color.parseColor("#006B3F"), PorterDuff.Mode.SRC_IN);
        } else if (helper.getState() == ProductImageUploadHelper.FAILED) {
            viewHolder.tvStatusBadge.setText("Retry");
            viewHolder.tvStatusBadge.getBackground().setColorFilter(Color.parseColor("#E94B3C"), PorterDuff.Mode.SRC_IN);
        }

        // The position captured here comes from this bind and is handed to the listener as an
        // index into the images list. With a null listener the tap does nothing.
        viewHolder.cvHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onImageCardClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private CardView cvHolder;
        private TextView tvStatusBadge;
        private ImageView ivImage;

        public ViewHolder( View view) {
            super(view);
            cvHolder = view.findViewById(R.id.cvHolder);
            ivImage = view.findViewById(R.id.ivImage);
            tvStatusBadge = view.findViewById(R.id.tvStatusBadge);
        }
    }

    /**
     * Callback for card taps, where the int is the adapter position of the tapped entry.
     */
    public interface onImageCardClickedListener {
        void onImageCardClicked(int position);
    }
}
