/*
 * Lowers a cart row's quantity by one, never below 1, then recomputes the row's total gross weight
 * as the weight of one piece times the new quantity, formatted with the gwt_decimal_count setting.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

class CartViewAdapter$4 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // An empty quantity field counts as 1, so a tap leaves it at 1.
        int qt = 1;
        if (!holder.etQuantity.getText().toString().isEmpty())
            qt = Integer.parseInt(holder.etQuantity.getText().toString());

        // E.g. 3 becomes 2 and 1 stays 1.
        if (qt >= 2) qt--;

        holder.etQuantity.setText(qt + "");

        // With gw_for_one 2.5 and a new quantity of 2, the total becomes 5.0 before formatting.
        double gwt = holder.gw_for_one * qt;
        String gwt_tot = String.valueOf(gwt);
        holder.total_weight_holder.setText(NumberFormatter.decimalFormat(gwt_tot, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
    }

    CartViewAdapter$4(final CartViewAdapter adapter, final CartViewAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    final CartViewAdapter adapter;
    final CartViewAdapter.ViewHolder holder;
}
