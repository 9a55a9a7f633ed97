/*
 * Click handler that starts RetailerListActivity from MainActivity with a plain Intent carrying no
 * extras.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

class RetailerListClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    RetailerListClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.startActivity(new Intent(mainActivity, RetailerListActivity.class));
    }
}
