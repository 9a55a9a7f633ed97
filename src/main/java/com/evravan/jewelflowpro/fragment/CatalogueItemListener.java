package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

/**
 * Listener for the catalogue toggle group at index val$i of customCatalogueList.
 */
class CatalogueItemListener implements ToggleButtonGroup2.ItemListener {

    final SubProductFragment this$0;
    final int val$i;

    CatalogueItemListener(final SubProductFragment this$0, final int val$i) {
        this.this$0 = this$0;
        this.val$i = val$i;
    }

    @Override
    public void onItemClick(String item, int position) {
        // A negative position with text stores that text as the custom value; the change callback
        // runs in every case.
        if (position < 0 && !item.isEmpty())
            this$0.customCatalogueList.get(val$i).selectedCustomCatalgueValue = item;
        this$0.OnCatalogueValueChange(this$0.customCatalogueList.get(val$i).name, position, val$i, this$0.customCatalogueList.get(val$i).catalgueList, null);
    }
}
