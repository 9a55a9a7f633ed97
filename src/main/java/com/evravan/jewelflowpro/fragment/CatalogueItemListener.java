/*
 * Forwards a click in one catalogue toggle group to the owning fragment, along with the group's
 * index, so the fragment knows which custom catalogue changed.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

/**
 * Listener for the catalogue toggle group at index catalogueIndex of customCatalogueList.
 */
class CatalogueItemListener implements ToggleButtonGroup2.ItemListener {

    final SubProductFragment fragment;
    final int catalogueIndex;

    CatalogueItemListener(final SubProductFragment fragment, final int catalogueIndex) {
        this.fragment = fragment;
        this.catalogueIndex = catalogueIndex;
    }

    @Override
    public void onItemClick(String item, int position) {
        // A negative position with non-empty text is first stored as the group's selected value.
        // In every case the group's name, the position, the index and the option list are then
        // passed on, with null as the last argument.
        if (position < 0 && !item.isEmpty())
            fragment.customCatalogueList.get(catalogueIndex).selectedCustomCatalgueValue = item;
        fragment.OnCatalogueValueChange(fragment.customCatalogueList.get(catalogueIndex).name, position, catalogueIndex, fragment.customCatalogueList.get(catalogueIndex).catalgueList, null);
    }
}
