/*
 * Opens a new TotalDialog on the cart fragment's host activity for every click; the instance is
 * not stored.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.TotalDialog;

class CartFragmentTotalClickListener implements View.OnClickListener {
    final CartFragment cartFragment;

    CartFragmentTotalClickListener(CartFragment cf) {
        this.cartFragment = cf;
    }

    @Override
    public void onClick(View view) {
        new TotalDialog(cartFragment.getLifecycleActivity());
    }
}
