/*
 * Stores the comma-joined items of a toggle group's multi-selection in the fragment's
 * package-visible purity_selected field on every click, so items A and B give "A,B".
 */
package com.evravan.jewelflowpro.fragment;

import android.text.TextUtils;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;

class PurityMultiSelectListener implements ToggleButtonGroup2.MultiSelectItemListener {
    final ScheduleVideoCallFromFragment fragment;

    PurityMultiSelectListener(final ScheduleVideoCallFromFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMultiSelectItemClick(ArrayList<String> selectedItems, int index, boolean action) {
        fragment.purity_selected = TextUtils.join(",", selectedItems);
    }
}
