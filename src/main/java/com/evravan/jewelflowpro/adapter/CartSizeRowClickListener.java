/*
 * Opens a bottom-sheet picker when a cart row's size field is tapped, passing the row's size
 * options, its current selection and the text view that shows it.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.View;

import com.evravan.jewelflowpro.models.Cart;

import java.util.ArrayList;

class CartSizeRowClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The row is found by the holder's position at click time; only a non-null, non-empty
        // sizeArr opens the sheet.
        if (((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).sizeArr != null && ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).sizeArr.size() > 0)            
	      viewHolder.showBottomSheetDialog("selectedSize", ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).sizeArr, ((Cart) (cartList.get(viewHolder.getBindingAdapterPosition()))).selectedSize, viewHolder.tvSelectedSize);
                    
    }

    /**
     * cartList holds Cart entries untyped, cast on each access.
     */
    CartSizeRowClickListener(final CartViewAdapter.ViewHolder viewHolder, final CartViewAdapter adapter, final ArrayList cartList) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.cartList = cartList;
    }

    final CartViewAdapter.ViewHolder viewHolder;
    final CartViewAdapter adapter;
    final ArrayList cartList;
}
