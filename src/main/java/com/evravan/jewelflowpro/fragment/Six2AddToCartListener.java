/*
 * Primary-button handler for a JfAlerts dialog: it passes the held cartArray, serialized as a JSON
 * string, to the fragment's addToCart, and the secondary button does nothing.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.JfAlerts;

import org.json.JSONArray;

class Six2AddToCartListener implements JfAlerts.OnButtonClickListener {
			final FullScreenFragment$6 parent;
			final JSONArray cartArray;
			Six2AddToCartListener(final FullScreenFragment$6 parent, final JSONArray cartArray) {
				this.parent = parent;
				this.cartArray = cartArray;
			}
			
			@Override
			public void onPrimaryButtonClick() {
				// The array is serialized at click time, so any change made to it after
				// construction is included.
				parent.fragment.addToCart(cartArray.toString());
			}
			
			@Override
			public void onSecondaryButtonClick() {}
}
