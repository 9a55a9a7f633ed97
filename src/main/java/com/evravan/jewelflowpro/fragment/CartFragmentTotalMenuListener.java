/*
 * Menu handler for cart totals: it opens a TotalDialog only when the cart fragment's productList
 * exists and has items, and otherwise shows a long "No product found" toast.
 */
package com.evravan.jewelflowpro.fragment;

import android.widget.Toast;

import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

class CartFragmentTotalMenuListener implements CustomMenuItemClickListener {
    final CartFragment cartFragment;

    CartFragmentTotalMenuListener(CartFragment cf) {
        this.cartFragment = cf;
    }

    @Override
    public void CustomMenuItemClicked() {

        // A null list and an empty list both fall through to the toast.
        if (cartFragment.productList != null && !cartFragment.productList.isEmpty() && cartFragment.productList.size() != 0) {
            new TotalDialog(cartFragment.getLifecycleActivity());
        } else {
            JfToast.makeText(cartFragment.getLifecycleActivity(), "No product found", Toast.LENGTH_LONG);
        }
    }
}
