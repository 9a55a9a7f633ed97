/*
 * Raises a cart row's quantity by one and, where the row has a net-weight view, recomputes the
 * total net weight as the net weight of one piece times the quantity, formatted with the
 * nwt_decimal_count setting.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

class CartViewAdapter$7 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int qt = 1;
        if (!holder.etQuantity.getText().toString().isEmpty()) {
            try {
                qt = Integer.parseInt(holder.etQuantity.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
        }

        // An empty field counts as 1, so the first tap gives 2; there is no upper bound.
        qt++;

        holder.etQuantity.setText(qt + "");
        holder.etQuantity.setSelection(("" + qt).length());

        if (holder.total_net_weight_holder != null) {
            // With netWt_for_one 1.2 and quantity 3, the product is about 3.6 before formatting to
            // the configured decimals.
            double nwt = holder.netWt_for_one * qt;
            String nwt_tot = String.valueOf(nwt);
            holder.total_net_weight_holder.setText(NumberFormatter.decimalFormat(nwt_tot, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
        }

    }

    CartViewAdapter$7(final CartViewAdapter adapter, final CartViewAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    final CartViewAdapter adapter;
    final CartViewAdapter.ViewHolder holder;
}
