/*
 * Opens a bottom-sheet picker when a cart row's karat field is tapped, passing the row's karat
 * options, its current selection and the text view that shows it.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.models.Cart;

import java.util.ArrayList;

class CartKaratRowClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The entry comes from the holder's position at click time; a null or empty karatArr means
        // the tap does nothing.
        if (((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).karatArr != null && ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).karatArr.size() > 0) {

            viewHolder.showBottomSheetDialog("selectedKarat", ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).karatArr, ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).selectedKarat, viewHolder.tvSelectedKarat);
        }
    }

    /**
     * cartList is untyped; its elements are cast to Cart on each read in onClick.
     */
    CartKaratRowClickListener(final CartViewAdapter.ViewHolder viewHolder, final CartViewAdapter adapter, final ArrayList cartList) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    final CartViewAdapter.ViewHolder viewHolder;
    final CartViewAdapter adapter;
    final ArrayList cartList;
}
