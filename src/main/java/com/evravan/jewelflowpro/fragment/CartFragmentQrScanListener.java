/*
 * Opens the CartQrCodeScanner activity from the cart fragment's host activity each time the custom
 * menu item is clicked.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;

import com.evravan.jewelflowpro.CartQrCodeScanner;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

class CartFragmentQrScanListener implements CustomMenuItemClickListener {
    final CartFragment cartFragment;

    CartFragmentQrScanListener(CartFragment cf) {
        this.cartFragment = cf;
    }

    @Override
    public void CustomMenuItemClicked() {
        Intent intent = new Intent(cartFragment.getLifecycleActivity(), CartQrCodeScanner.class);
        cartFragment.startActivity(intent);
    }
}
