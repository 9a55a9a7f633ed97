/*
 * Shows the hallmark stamp field when the first toggle option is picked and hides it for any
 * other, clearing its text either way.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class HallmarkSelectListener implements ToggleButtonGroup2.ItemListener {
    final CheckoutFavourite activity;

    HallmarkSelectListener(final CheckoutFavourite activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String item, int index) {
        // Only index 0 keeps the stamp field visible; every click resets its text.
        if (index == 0) {
            activity.hallmarkingEditText.setText("");
            activity.hallmarkingEditText.setVisibility(View.VISIBLE);
        } else {
            activity.hallmarkingEditText.setText("");
            activity.hallmarkingEditText.setVisibility(View.GONE);
        }
    }
}
