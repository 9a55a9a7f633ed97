package com.evravan.jewelflowpro.adapter;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Sends an update of this row: a JSON array holding the row's line with the quantity, remarks and
 * reference number typed in the row.
 */
class CartUpdateClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        int position = viewHolder.getBindingAdapterPosition();
        JSONArray pcsArray = new JSONArray();
        pcsArray.put(adapter.generateJSONString(cartList, position, viewHolder.etQuantity.getText().toString(),
                viewHolder.etRemark.getText().toString(), viewHolder.etRefNo.getText().toString(), ""));
        adapter.updateCart(position, pcsArray.toString());
    }

    CartUpdateClickListener(final CartViewAdapter.ViewHolder viewHolder, final CartViewAdapter adapter, final ArrayList cartList) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    final CartViewAdapter.ViewHolder viewHolder;
    final CartViewAdapter adapter;
    final ArrayList cartList;
}
