package com.evravan.jewelflowpro.adapter;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Sends an update for this row with an empty JSON array ("[]") as the pieces payload.
 */
class CartViewAdapter$ViewHolder$4 implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The array is never filled, so the payload is always "[]".
        JSONArray pcsArray = new JSONArray();
        adapter.updateCart(viewHolder.getBindingAdapterPosition(), pcsArray.toString());
    }

    CartViewAdapter$ViewHolder$4(final CartViewAdapter.ViewHolder viewHolder, final CartViewAdapter adapter, final ArrayList cartList) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    final CartViewAdapter.ViewHolder viewHolder;
    final CartViewAdapter adapter;
    final ArrayList cartList;
}
