/*
 * Handles the four actions on a catalogue list entry, open, send, copy and manage, each receiving
 * the entry's DrawerItem.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.DrawerItem;

public interface MyCatalogueListItemClickListener {
    public void openCatalogue(DrawerItem drawerItem);
    public void sendCatalogue(DrawerItem drawerItem);
    public void copyCatalogue(DrawerItem drawerItem);
    public void manageCatalogue(DrawerItem drawerItem);
}
