/*
 * Opens the decline dialog for the enquiry whose id is in the activity's enqId at the moment of
 * the click.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class DeclineClickListener implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    DeclineClickListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDeclineDialog(activity.enqId);
    }
}
