/*
 * Opens the material-info bottom sheet on click, dismissing any sheet already showing first.
 * Nothing happens while the fragment has no sheet holder.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

class MaterialInfoClickListener implements View.OnClickListener {

    final SubProductFragment fragment;

    MaterialInfoClickListener(final SubProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if(fragment.materialBottomSheetHolder != null) {
            fragment.materialBottomSheetHolder.dismissSheet();
            fragment.materialBottomSheetHolder.showWithSheetView(fragment.bsMaterialInfo);
        }
    }
}
