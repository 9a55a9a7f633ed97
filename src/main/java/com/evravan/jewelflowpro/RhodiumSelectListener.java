/*
 * Stores the tapped rhodium option in the activity by looking up its position in rhodium_list, so
 * that list must follow the toggle group's order.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class RhodiumSelectListener implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign activity;

    RhodiumSelectListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String itemValue, int itemPos) {
        activity.selected_rhodium = activity.rhodium_list.get(itemPos);
    }
}
