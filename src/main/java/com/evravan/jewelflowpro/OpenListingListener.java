/*
 * Opens the SubmitYourOwnDesignListing screen, with no extras, on top of the SubmitYourOwnDesign
 * activity when the attached view is clicked.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

class OpenListingListener implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    OpenListingListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SubmitYourOwnDesignListing.class);
        activity.startActivity(i);
    }
}
