/*
 * Lowers a cart row's quantity by one, never below 1, and, where the row has a net-weight view,
 * recomputes the total net weight as the net weight of one piece times the quantity, formatted
 * with the nwt_decimal_count setting.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

class CartViewAdapter$6 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int qt = 1;
        if (!holder.etQuantity.getText().toString().isEmpty())
            qt = Integer.parseInt(holder.etQuantity.getText().toString());

        // E.g. 4 becomes 3; 1 and an empty field both end at 1.
        if (qt >= 2) qt--;

        holder.etQuantity.setText(qt + "");
        // Puts the cursor after the last digit, e.g. after both digits of 10.
        holder.etQuantity.setSelection(("" + qt).length());

        // The net-weight view is optional; rows without one update only the quantity.
        if (holder.total_net_weight_holder != null) {
            double nwt = holder.netWt_for_one * qt;
            String nwt_tot = String.valueOf(nwt);
            holder.total_net_weight_holder.setText(NumberFormatter.decimalFormat(nwt_tot, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
        }
    }

    CartViewAdapter$6(final CartViewAdapter adapter, final CartViewAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    final CartViewAdapter adapter;
    final CartViewAdapter.ViewHolder holder;
}
