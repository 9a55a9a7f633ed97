/*
 * Shows bulk order lines in a RecyclerView, one card each, with the category, pieces, weight
 * range, total weight in grams and remark. The mode string decides, once for each created holder,
 * whether the delete icon shows. Taps on the delete icon or the card send the current adapter
 * position and the item at it to the BulkOrderItemCallBack. The adapter itself never removes
 * items, so the callback owner must change the list and notify the adapter.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.BulkOrderItemCallBack;
import com.evravan.jewelflowpro.models.BulkOrderItem;

import java.util.ArrayList;

public class BulkOrderItemAdapter extends RecyclerView.Adapter<BulkOrderItemAdapter.ViewHolder> {

    private ArrayList<BulkOrderItem> bulkOrderItemsList;
    private BulkOrderItemCallBack listener;
    /**
     * Read only when a holder is built, not on bind, so rows already inflated keep the delete
     * visibility they got then.
     */
    private String mode;

    public BulkOrderItemAdapter(ArrayList<BulkOrderItem> list, String mode, BulkOrderItemCallBack listener) {
        this.bulkOrderItemsList = list;
        this.listener = listener;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bulk_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bind looks up its item by getBindingAdapterPosition rather than by this position
        // argument.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return bulkOrderItemsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCatName, tvPcs, tvSelectedRange, tvTotalWt, tvRemark;
        ImageView ivDelete;
        CardView cv_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Get references to Views
            tvCatName = itemView.findViewById(R.id.tvCatName);
            tvPcs = itemView.findViewById(R.id.tvPcs);
            tvSelectedRange = itemView.findViewById(R.id.tvSelectedRange);
            tvTotalWt = itemView.findViewById(R.id.tvTotalWt);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            ivDelete = itemView.findViewById(R.id.ivDelete);

            // VIEW is compared ignoring case and hides the delete icon; any other value shows it.
            if (mode.equalsIgnoreCase("VIEW")) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }

            cv_main = itemView.findViewById(R.id.cv_main);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, and RecyclerView.NO_POSITION (-1) is
                    // skipped, so a tap on a row with no current position never indexes the list.
                    int position = getBindingAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onDeleteClicked(position, bulkOrderItemsList.get(position));
                    }
                }
            });

            cv_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same guard as the delete icon; a card tap passes the item at the current
                    // position to onItemClicked.
                    int position = getBindingAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClicked(position, bulkOrderItemsList.get(position));
                    }
                }
            });
        }

        void bind() {
            // Each call rewrites every text field, so a recycled card shows nothing left over from
            // its previous item.
            BulkOrderItem item = bulkOrderItemsList.get(getBindingAdapterPosition());
            tvCatName.setText(item.getCat_name());
            tvPcs.setText(item.getPieces());
            // With a range from 2.5 to 4 the text reads "2.5 to 4 Gms".
            tvSelectedRange.setText(item.getWt_range_from() + " to " + item.getWt_range_to() + " Gms");
            tvTotalWt.setText(item.getTotal_wt() + " Gms");
            tvRemark.setText(item.getItem_remark());
        }
    }
}
