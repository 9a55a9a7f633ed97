/*
 * Raises a cart row's quantity by one and recomputes the row's total gross weight as the weight of
 * one piece times the new quantity, formatted with the gwt_decimal_count setting.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

class CartViewAdapter$5 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // An empty field counts as 1, so the first tap gives 2.
        int qt = 1;
        if (!holder.etQuantity.getText().toString().isEmpty())
            qt = Integer.parseInt(holder.etQuantity.getText().toString());

        // There is no upper bound, unlike the floor of 1 on the decrease.
        qt++;

        holder.etQuantity.setText(qt + "");

        // With gw_for_one 2.5 and quantity 3, the total is 7.5 before formatting.
        double gwt = holder.gw_for_one * qt;
        String gwt_tot = String.valueOf(gwt);
        holder.total_weight_holder.setText(NumberFormatter.decimalFormat(gwt_tot, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
    }

    CartViewAdapter$5(final CartViewAdapter adapter, final CartViewAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    final CartViewAdapter adapter;
    final CartViewAdapter.ViewHolder holder;
}
