/*
 * Shows orders as cards with a header (order number, client, formatted date, optional session name
 * and CRI number, and status), then a bold block of finalize entries marked for the order list,
 * then a two-column grid of label/value pairs. The grid is built in code at each bind: even
 * indexes start a new row, left cells get a vertical divider, and an odd-length list is padded
 * with a blank cell. Tapping a card stores the order in SingletonClass and opens one of two detail
 * screens, chosen by the "cart_style" setting.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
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
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderHelper;

import java.util.ArrayList;

public class MyOrdersNewAdapter extends RecyclerView.Adapter<MyOrdersNewAdapter.ViewHolder> {
    private final ArrayList<OrderHelper> orderList;
    Context context;


    public MyOrdersNewAdapter(Context context, ArrayList<OrderHelper> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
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
        // Uses the itemcard_orders_mainnew layout; the whole card view is the tap target, with the
        // holder as its listener.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemcard_orders_mainnew, viewGroup, false);
        ViewHolder vh = new ViewHolder(view, orderList);
        view.setOnClickListener(vh);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int i) {
        OrderHelper order = orderList.get(i);

        mViewHolder.orderNumber.setText("Order No : " + order.voucher_no);

        mViewHolder.contactName.setVisibility(View.VISIBLE);
        mViewHolder.contactName.setText("Client : " + order.client_name);
        // The date passes through Common's formatter with the two patterns given here: "yyyy-MM-d
        // hh:mm:ss" for the stored value and "dd-MMM-yyyy" for the text shown.
        mViewHolder.date.setText(Common.init().getFormattedDate("yyyy-MM-d hh:mm:ss","dd-MMM-yyyy",order.order_date));
        if (!order.session_name.isEmpty()) {
            mViewHolder.session_name.setVisibility(View.VISIBLE);
            mViewHolder.session_name.setText("Session Name : " + order.session_name);
        } else {
            mViewHolder.session_name.setVisibility(View.GONE);
        }
        // cri_number must not be null; the CRI line is hidden when the value is empty, so recycled
        // cards do not show a stale number.
        if (!order.cri_number.isEmpty()) {
            mViewHolder.crinum_text.setVisibility(View.VISIBLE);
            mViewHolder.crinum_text.setText("CRI NO : " + order.cri_number);
        } else {
            mViewHolder.crinum_text.setVisibility(View.GONE);
        }
        mViewHolder.status_text.setText(order.status_name);
        TextView textView;

        // Both dynamic containers are emptied at every bind because holders are reused across
        // orders.
        mViewHolder.llLabelValuesfiliize.removeAllViews();

        if (!order.finalizeDataList.isEmpty()) {
            for (int k = 0; k < order.finalizeDataList.size(); k++) {
                // An entry is shown only when visible_allorder_list equals "1" (ignoring case) and
                // its value is not empty; an entry with an empty value is skipped even when it is
                // marked visible.
                if (order.finalizeDataList.get(k).visible_allorder_list.equalsIgnoreCase("1") && !order.finalizeDataList.get(k).value.isEmpty()) {
                    textView = new TextView(context);
                    textView.setText(order.finalizeDataList.get(k).key + " : " + order.finalizeDataList.get(k).value);
                    textView.setTextSize(14);
                    textView.setTextColor(Color.BLACK);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    mViewHolder.llLabelValuesfiliize.addView(textView);
                }
            }
        }

        mViewHolder.llLabelValues.removeAllViews();
        LinearLayout row = null;

        // Labels are laid out two per row
        for (int j = 0; j < order.labels.size(); j++) {
            // Each even index opens a new full-width row, so labels 0 and 1 share a row, labels 2
            // and 3 share the next, and so on.
            if (j % 2 == 0) {
                row = new LinearLayout(context);
                row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setBackground(context.getResources().getDrawable(R.drawable.text_style));
                mViewHolder.llLabelValues.addView(row);
            }

            LinearLayout cell = new LinearLayout(context);
            // The weight of 1 gives the two cells in a row equal widths.
            cell.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f ));
            cell.setPadding(0, Common.init().getPixelsInDP(context,5), 0, Common.init().getPixelsInDP(context,5));
            cell.setOrientation(LinearLayout.HORIZONTAL);
            cell.setGravity(Gravity.CENTER_VERTICAL);
            cell.removeAllViews();

            TextView labelView = new TextView(context);
            // The label takes the remaining width of its cell (width 0, weight 1), and the value
            // wraps its text at the right end.
            labelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1f));
            labelView.setText(order.labels.get(j));
            // Cells in the right column (odd index) get 10dp of left padding to move them off the
            // divider, while left cells start flush.
            if (j % 2 != 0) {
                labelView.setPadding(Common.init().getPixelsInDP(context,10), 0, Common.init().getPixelsInDP(context,10), Common.init().getPixelsInDP(context,10));
            }
            else {
                labelView.setPadding(0, 0, Common.init().getPixelsInDP(context,10), Common.init().getPixelsInDP(context,10));
            }
            labelView.setGravity(Gravity.CENTER_VERTICAL);
            labelView.setTextSize(16);

            labelView.setTextColor(context.getResources().getColor(R.color.textColorPrimary));

            TextView valueView = new TextView(context);
            valueView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            valueView.setText(order.values.get(j));
            valueView.setTextSize(16);
            valueView.setGravity(Gravity.CENTER_VERTICAL);
                valueView.setPadding(0, 0, Common.init().getPixelsInDP(context,20), Common.init().getPixelsInDP(context,10));
            valueView.setTextColor(context.getResources().getColor(R.color.black));
            View divider = new View(context);
            // A 2dp-wide bar that fills the row's height, drawn in divider_gray.
            divider.setLayoutParams(new LinearLayout.LayoutParams(Common.init().getPixelsInDP(context,2), ViewGroup.LayoutParams.MATCH_PARENT));
            divider.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
            divider.setPadding(Common.init().getPixelsInDP(context,10), Common.init().getPixelsInDP(context,10), Common.init().getPixelsInDP(context,10), Common.init().getPixelsInDP(context,10));
            cell.addView(labelView);  // Add the TextView containing the label
            cell.addView(valueView);  // Add the TextView containing the value


            // Add the vertical divider view
            if (j % 2 == 0) {
                cell.addView(divider);
            }

            // row is never null here, because index 0 is even and creates the first row before any
            // cell is added.
            row.addView(cell);

            // On the last label the row's background is cleared; if that label is at an even
            // index, its row has only one cell, so a transparent spacer with weight 1 fills the
            // empty right half. With 3 labels, for example, row two holds label 2 plus the spacer.
            if (j == order.labels.size() - 1) {
                row.setBackground(null);

                if (j % 2 == 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1f);
                    View viewd = new View(context);
                    viewd.setLayoutParams(layoutParams);
                    viewd.setBackgroundColor(Color.TRANSPARENT);
                    viewd.setPadding(10,0,10,0);
                    row.addView(viewd);
                }
            }
        }
    }


    /**
     * Handles taps on its own card, resolving the order from the shared list by binding position
     * at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView orderNumber;
        protected TextView contactName;
        protected TextView crinum_text;
        protected TextView session_name;
        protected TextView status_text;
        protected LinearLayout llLabelValues;
        protected LinearLayout llLabelValuesfiliize;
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
            crinum_text = v.findViewById(R.id.crinum_text);
            session_name = v.findViewById(R.id.session_name);
            status_text = v.findViewById(R.id.status_text);
            llLabelValues = v.findViewById(R.id.llLabelValues);
            llLabelValuesfiliize = v.findViewById(R.id.llLabelValuesfiliize);
            date = v.findViewById(R.id.order_date);
            card = v.findViewById(R.id.item_card);
        }

        @Override
        public void onClick(View v) {
            // Without a binding position there is no valid index into the list, so the tap is
            // ignored.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            SingletonClass.getinstance().selectedOrder = orderList.get(getBindingAdapterPosition());
            // A case-insensitive "1" in cart_style opens OrderDetailStyle1Activity and any other
            // value opens OrderDetailedActivity; both receive the same three extras after
            // selectedOrder has been set.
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
