/*
 * Sets the activity's Selected_store from the stores list at the tapped position.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class StoreSelectListener implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign activity;

    StoreSelectListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String itemValue, int itemPos) {
        // A negative position clears the choice to an empty string instead of indexing the list,
        // which would throw.
        if (itemPos >= 0) {
            activity.Selected_store = activity.stores.get(itemPos);
        } else {
            activity.Selected_store = "";
        }
    }
}
