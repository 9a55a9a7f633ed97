/*
 * Shows a list of orders as cards with a fixed header (order number, client, date and an optional
 * session name) followed by one text line per label/value pair. Tapping a card stores the order in
 * SingletonClass as selectedOrder, then opens one of two order detail screens, chosen by the
 * "cart_style" setting. The adapter hands its own list reference to each holder, so binding and
 * clicks read the same data.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.OrderDetailStyle1Activity;
import com.evravan.jewelflowpro.OrderDetailedActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderHelper;

import java.util.ArrayList;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder> {
    /**
     * The same list object is handed to every ViewHolder, so changes to it are seen both by
     * binding and by click handling.
     */
    private final ArrayList<OrderHelper> orderList;
    Context context;


    public MyOrdersAdapter(Context context, ArrayList<OrderHelper> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        // Writes the size to the error log every time RecyclerView asks for the count.
        Log.e("Check", "total--adapter" + orderList.size());
        return orderList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemcard_orders_main, viewGroup, false);
        ViewHolder vh = new ViewHolder(view, orderList);
        // The whole inflated card is the tap target, and its holder is the listener, set once at
        // creation.
        view.setOnClickListener(vh);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int i) {
        OrderHelper order = orderList.get(i);

        mViewHolder.orderNumber.setText("Order No : " + order.voucher_no);

        mViewHolder.contactName.setVisibility(View.VISIBLE);
        mViewHolder.contactName.setText("Client : " + order.client_name);
        mViewHolder.date.setText("Date : " + order.order_date);
        // session_name must not be null here; when it is empty the line is hidden, so a recycled
        // card does not keep the previous order's text.
        if (!order.session_name.isEmpty()) {
            mViewHolder.session_name.setVisibility(View.VISIBLE);
            mViewHolder.session_name.setText("Session Name : " + order.session_name);
        } else {
            mViewHolder.session_name.setVisibility(View.GONE);
        }
        TextView textView;
        // Recycled cards still hold the previous order's label lines, so they are removed before
        // new ones are added.
        mViewHolder.llLabelValues.removeAllViews();

        // labels and values are parallel lists: entry j of each forms one line, so values needs at
        // least as many entries as labels.
        for (int j = 0; j < order.labels.size(); j++) {
            textView = new TextView(context);
            textView.setText(order.labels.get(j) + " : " + order.values.get(j));
            textView.setTextSize(14);
            textView.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            mViewHolder.llLabelValues.addView(textView);
        }
    }


    /**
     * Handles taps on its own card, resolving the order from the shared list by binding position
     * at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView orderNumber;
        protected TextView contactName;
        protected TextView session_name;
        protected LinearLayout llLabelValues;
        protected LinearLayout main_layout;
        protected TextView date;
        protected TextView distributor;
        protected TextView retailer;
        protected CardView card;
        private ArrayList<OrderHelper> orderList;

        public ViewHolder(View v, ArrayList<OrderHelper> orderList) {
            super(v);
            this.orderList = orderList;
            orderNumber = v.findViewById(R.id.order_no);
            contactName = v.findViewById(R.id.order_name);
            session_name = v.findViewById(R.id.session_name);
            llLabelValues = v.findViewById(R.id.llLabelValues);
            main_layout = v.findViewById(R.id.main_layout);
            date = v.findViewById(R.id.order_date);
            card = v.findViewById(R.id.item_card);
            main_layout.setBackgroundColor(JfColors.get("all_order_cell_bg_color"));
            orderNumber.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            contactName.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            date.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
            session_name.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
        }

        @Override
        public void onClick(View v) {
            // Drops taps while the holder has no binding position, for example while it is being
            // removed.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The chosen order is stored in the singleton before the detail screen starts, so that
            // screen can read it along with the extras.
            SingletonClass.getinstance().selectedOrder = orderList.get(getBindingAdapterPosition());
            // A case-insensitive "1" in cart_style selects OrderDetailStyle1Activity and any other
            // value selects OrderDetailedActivity; both receive the same order_id, voucher_no and
            // voucher_type extras.
            if (SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                String order_id = orderList.get(getBindingAdapterPosition()).id;
                Intent intent = new Intent(context, OrderDetailStyle1Activity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("voucher_no", orderList.get(getBindingAdapterPosition()).voucher_no);
                intent.putExtra("voucher_type", orderList.get(getBindingAdapterPosition()).voucher_type);
                context.startActivity(intent);
            } else {
                String order_id = orderList.get(getBindingAdapterPosition()).id;
                Intent intent = new Intent(context, OrderDetailedActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("voucher_no", orderList.get(getBindingAdapterPosition()).voucher_no);
                intent.putExtra("voucher_type", orderList.get(getBindingAdapterPosition()).voucher_type);
                context.startActivity(intent);
            }
        }
    }


}
