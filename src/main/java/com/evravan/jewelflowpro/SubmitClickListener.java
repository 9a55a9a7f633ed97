/*
 * Click listener that sends the fixed-field preferences through the activity's
 * setCheckoutFavourite when tapped.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final CheckoutFavourite activity;

    SubmitClickListener(CheckoutFavourite activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setCheckoutFavourite();
    }
}
