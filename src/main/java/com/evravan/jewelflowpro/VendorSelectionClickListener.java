package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

/**
 * Opens vendor selection for a result, under the request code that
 * MainActivity.onActivityResult checks.
 */
class VendorSelectionClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    VendorSelectionClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.startActivityForResult(new Intent(mainActivity, VendorSelectionActivity.class), MainActivity.REQUEST_VENDOR_SELECTION);
    }
}
