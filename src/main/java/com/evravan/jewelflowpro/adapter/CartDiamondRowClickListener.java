/*
 * Opens a bottom-sheet picker when a cart row's diamond field is tapped, passing the row's diamond
 * options, its current selection and the text view that shows it.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.models.Cart;

import java.util.ArrayList;

class CartDiamondRowClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The cart entry is looked up by the holder's position at click time; the sheet opens only
        // when diamondArr is non-null and non-empty, so a row with no diamond choices ignores
        // taps.
        if (((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).diamondArr != null && ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).diamondArr.size() > 0)
            viewHolder.showBottomSheetDialog("selectedDiamond", ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).diamondArr, ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).selectedDiamond, viewHolder.tvSelectedDiamond);
    
    }

    /**
     * cartList is a raw list; each element is cast to Cart when it is read.
     */
    CartDiamondRowClickListener(final CartViewAdapter.ViewHolder viewHolder, final CartViewAdapter adapter, final ArrayList cartList) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    final CartViewAdapter.ViewHolder viewHolder;
    final CartViewAdapter adapter;
    final ArrayList cartList;
}
