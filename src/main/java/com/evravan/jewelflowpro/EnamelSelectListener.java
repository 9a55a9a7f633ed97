/*
 * Records the tapped enamel option by taking the item at the same position from enamel_list; the
 * item's text value is ignored.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class EnamelSelectListener implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign activity;

    EnamelSelectListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String itemValue, int itemPos) {
        activity.selected_enamel = activity.enamel_list.get(itemPos);
    }
}
