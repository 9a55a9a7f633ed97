/*
 * Alternate totals menu handler with the same rule: a TotalDialog opens only for a non-null,
 * non-empty productList, otherwise a long "No product found" toast is shown.
 */
package com.evravan.jewelflowpro.fragment;

import android.widget.Toast;

import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

class CartFragmentTotalMenuListenerAlt implements CustomMenuItemClickListener {
    final CartFragment cartFragment;

    CartFragmentTotalMenuListenerAlt(CartFragment cf) {
        this.cartFragment = cf;
    }

    @Override
    public void CustomMenuItemClicked() {
        if (cartFragment.productList != null && !cartFragment.productList.isEmpty() && cartFragment.productList.size() != 0) {

            new TotalDialog(cartFragment.getLifecycleActivity());
        } else {
            JfToast.makeText(cartFragment.getLifecycleActivity(), "No product found", Toast.LENGTH_LONG);
        }
    }
}
