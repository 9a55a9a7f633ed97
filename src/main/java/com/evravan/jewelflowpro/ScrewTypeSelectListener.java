/*
 * Keeps the activity's selected_screw_type in step with a toggle group, reading the value from
 * screw_type by position.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class ScrewTypeSelectListener implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign activity;

    ScrewTypeSelectListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String itemValue, int itemPos) {
        // A negative position stores "NA" rather than indexing the list, which would throw.
        if (itemPos >= 0) {
            activity.selected_screw_type = activity.screw_type.get(itemPos);
        } else {
            activity.selected_screw_type = "NA";
        }
    }
}
