/*
 * Shows a list of kamCategory names and marks the selected one with a check icon. Selection is
 * tracked by category id in selectedId, which starts as "0", so a category with id "0" begins
 * checked. Each tap sets selectedId, reports the category and its position to the
 * CatItemClickedListener, and rebinds all rows so only matching ids show the check. Row colours
 * come from JfColors and are set once per holder.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.CatItemClickedListener;
import com.evravan.jewelflowpro.models.kamCategory;

import java.util.ArrayList;

public class SelectionCatAdapter extends RecyclerView.Adapter<SelectionCatAdapter.ViewMaker> {
    Context ctx;
    ArrayList<kamCategory> catList;
    /**
     * Compared with each category's id ignoring case; only the rows whose id matches show
     * img_check.
     */
    String selectedId = "0";
    String mode;
    CatItemClickedListener listener;
    public SelectionCatAdapter(ArrayList<kamCategory> catName, CatItemClickedListener listener){
        catList=catName;
        this.listener = listener;
    }
    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ctx = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_order_selectcat, viewGroup, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewMaker holder, final int position) {
        holder.ItemName.setText(catList.get(position).getName());

        // Both branches set visibility because holders are recycled; otherwise a reused row could
        // keep an earlier check mark.
        if (selectedId.equalsIgnoreCase(catList.get(position).getId())){
            holder.img_check.setVisibility(View.VISIBLE);
        }else {
            holder.img_check.setVisibility(View.GONE);
        }


        // A new click listener is attached on every bind. It captures the position from this bind
        // call, and that position is what it reports.
        holder.ll_item.setTag(position);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("customsleectio", String.valueOf(holder.getAbsoluteAdapterPosition()));
                Log.e("position", String.valueOf(position));
                // The listener is called without a null check, so the adapter must be given a
                // non-null CatItemClickedListener.
                selectedId = catList.get(position).getId();
                listener.ItemClicked(catList.get(position),position);
                // Rebinds every row so the check moves from the old selection to the new one.
                notifyDataSetChanged();
            }
        });

    }
    @Override
    public int getItemCount() {
        return catList.size();
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    @Override
    public long getItemId(int position) {
        // Uses the position as the item id.
        return position;
    }
    class ViewMaker extends RecyclerView.ViewHolder {
        TextView ItemName, ItemCount;
        LinearLayout ll_item;
        View divider;

        ImageView img_check;

        ViewMaker(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            ItemName =itemView.findViewById(R.id.tv_name);
            ItemCount=itemView.findViewById(R.id.tv_count);
            divider = itemView.findViewById(R.id.divider);
            img_check = itemView.findViewById(R.id.img_check);

            ll_item.setBackgroundColor(JfColors.get("kam_cell_bg_color"));
            ItemName.setTextColor(JfColors.get("kam_cell_title_fg_color"));

            divider.setBackgroundColor(JfColors.get("kam_hairline_color"));

        }
    }
}
