/*
 * Forwards a custom menu item click straight to the cart fragment's open_set_all_dialog.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

class CartFragmentSetAllMenuListener implements CustomMenuItemClickListener {
    final CartFragment cartFragment;

    CartFragmentSetAllMenuListener(CartFragment cf) {
        this.cartFragment = cf;
    }

    @Override
    public void CustomMenuItemClicked() {

        cartFragment.open_set_all_dialog();

    }
}
