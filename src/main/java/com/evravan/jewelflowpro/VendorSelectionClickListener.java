package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

/**
 * Opens vendor selection for a result; request code 3662 must match the check in
 * MainActivity.onActivityResult.
 */
class VendorSelectionClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    VendorSelectionClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.startActivityForResult(new Intent(mainActivity, VendorSelectionActivity.class), 3662);
    }
}
