package com.evravan.jewelflowpro.fragment;

import android.view.View;

/**
 * Reopens the material info sheet; nothing happens until the sheet holder exists.
 */
class MaterialInfoClickListener implements View.OnClickListener {

    final SubProductFragment this$0;

    MaterialInfoClickListener(final SubProductFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {

        if(this$0.materialBottomSheetHolder != null) {
            // Dismisses first so that repeated taps do not stack sheets.
            this$0.materialBottomSheetHolder.dismissSheet();
            this$0.materialBottomSheetHolder.showWithSheetView(this$0.bsMaterialInfo);
        }
    }
}
