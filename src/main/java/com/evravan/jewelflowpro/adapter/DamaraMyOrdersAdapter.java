/*
 * Shows order enquiries in a RecyclerView, one card per OrderHelper, and opens
 * OrderDetailedActivity for the tapped order. The adapter and each ViewHolder share the list
 * reference given to the constructor, so a position resolved on click indexes the same data that
 * was bound. onCreateViewHolder inflates the card and makes the holder its click listener.
 * onBindViewHolder fills the fixed text rows and rebuilds the variable label/value lines on every
 * bind.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.OrderDetailedActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.models.OrderHelper;

import java.util.ArrayList;

public class DamaraMyOrdersAdapter extends RecyclerView.Adapter<DamaraMyOrdersAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list, not a copy, so callers that change it need to notify the adapter to
     * keep the item count and positions in step.
     */
    private final ArrayList<OrderHelper> orderList;

    public DamaraMyOrdersAdapter(Context context, ArrayList<OrderHelper> catalogueList) {
        this.context = context;
        this.orderList = catalogueList;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public DamaraMyOrdersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemcard_orders_damara, parent, false);
        ViewHolder vh = new ViewHolder(v, orderList);
        // The holder handles taps itself, so each card gets one listener when it is created, and
        // that listener looks up the current item by position at click time rather than at bind
        // time.
        v.setOnClickListener(vh);
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull DamaraMyOrdersAdapter.ViewHolder holder, int position) {
        // session_name, labels and values are read without null checks, so each OrderHelper must
        // have them set.
        OrderHelper ordermodel = orderList.get(position);
        holder.orderNumber.setText("Enquiry No : " + ordermodel.voucher_no);

        holder.contactName.setText("Enquiry Name : " + ordermodel.order_name);
        holder.date.setText("Date : " + ordermodel.order_date);
        // The row is shown when this order has a session name and hidden otherwise, so a reused
        // holder does not keep a previous order's session name.
        if (!ordermodel.session_name.isEmpty()) {
            holder.session_name.setVisibility(View.VISIBLE);
            holder.session_name.setText("Session Name : " + ordermodel.session_name);
        } else {
            holder.session_name.setText("");
            holder.session_name.setVisibility(View.GONE);
        }
        // Clear any previous data
        holder.llLabelValues.removeAllViews();

        // Dynamically add labels and values
        for (int i = 0; i < ordermodel.labels.size(); i++) {
            TextView labelValueTextView = new TextView(context);
            labelValueTextView.setText(ordermodel.labels.get(i) + " : " + ordermodel.values.get(i));
            // This setTextSize overload takes scaled pixels, so 14 follows the user's font scale.
            labelValueTextView.setTextSize(14);
            holder.llLabelValues.addView(labelValueTextView);
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView orderNumber,contactName,date,session_name;
        protected CardView card;

        protected LinearLayout llLabelValues;

        /**
         * The same list the adapter binds from, used to map a clicked position to its order id.
         */
        private ArrayList<OrderHelper> orderList;


        public ViewHolder(View itemView, ArrayList<OrderHelper> orderList) {
            super(itemView);
            this.orderList = orderList;
            orderNumber = itemView.findViewById(R.id.order_no);
            contactName = itemView.findViewById(R.id.order_name);
            session_name = itemView.findViewById(R.id.session_name);
            llLabelValues = itemView.findViewById(R.id.llLabelValues);
            date = itemView.findViewById(R.id.order_date);
            card = itemView.findViewById(R.id.item_card);

        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the item is being removed or its position is not yet
            // known after a data change; returning early avoids indexing outside the list.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String order_id = orderList.get(position).id;
            Intent intent = new Intent(context, OrderDetailedActivity.class);
            intent.putExtra("order_id", order_id);
            context.startActivity(intent);
        }
    }
}
