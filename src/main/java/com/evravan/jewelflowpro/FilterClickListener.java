/*
 * Passes each click on the view it is attached to back to the listing screen, which opens its
 * status filter dialog.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final SubmitYourOwnDesignListing listing;
    FilterClickListener(final SubmitYourOwnDesignListing listing) {
        this.listing = listing;
    }
    @Override
    public void onClick(View v) {
        listing.openFilterDialog();
    }
}
