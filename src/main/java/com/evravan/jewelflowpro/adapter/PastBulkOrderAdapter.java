/*
 * Lists past bulk orders as cards with voucher number, date, total pieces, total weight and
 * remarks. Tapping a card passes its position and the PastBulkOrderItem to the
 * PastBulkOrderCallBack given to the constructor. The list is read by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.PastBulkOrderItem;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.PastBulkOrderCallBack;

import java.util.ArrayList;

public class PastBulkOrderAdapter extends RecyclerView.Adapter<PastBulkOrderAdapter.ViewHolder> {

    private ArrayList<PastBulkOrderItem> pastBulkOrderIList;
    /**
     * May be null; the click handler checks for null before calling it, and the card then does
     * nothing when tapped.
     */
    private PastBulkOrderCallBack listener;


    public PastBulkOrderAdapter(ArrayList<PastBulkOrderItem> bulkOrderItemsList, PastBulkOrderCallBack listener) {
        pastBulkOrderIList = bulkOrderItemsList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public PastBulkOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_bulk_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PastBulkOrderAdapter.ViewHolder holder, int position) {
        // Binding reads the holder's current adapter position rather than this argument.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return pastBulkOrderIList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvVoucherNo, tvDate, tvTotalPcs, tvTotalWt, tvRemark;
        CardView cv_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVoucherNo = itemView.findViewById(R.id.tvVoucherNo);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTotalPcs = itemView.findViewById(R.id.tvTotalPcs);
            tvTotalWt = itemView.findViewById(R.id.tvTotalWt);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            cv_main = itemView.findViewById(R.id.cv_main);

            // One listener per holder. It looks up the position at tap time, so a recycled card
            // reports the entry it currently shows.
            cv_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(getBindingAdapterPosition(), pastBulkOrderIList.get(getBindingAdapterPosition()));
                    }
                }
            });

        }

        /**
         * Builds the display strings: the voucher number gets a "Voucher No: " prefix and the
         * total weight a " Gms" suffix, so a weight of 12.5 shows as "12.5 Gms".
         */
        void bind(){
            PastBulkOrderItem orderItem = pastBulkOrderIList.get(getBindingAdapterPosition());
            tvVoucherNo.setText("Voucher No: " + orderItem.getVoucher_no());
            tvDate.setText(orderItem.getVoucher_date());
            tvTotalPcs.setText(orderItem.getTotal_pieces());
            tvTotalWt.setText(orderItem.getTotal_wt()+" Gms");
            tvRemark.setText(orderItem.getRemarks());
        }
    }
}
