package com.evravan.jewelflowpro.models;

/**
 * A row of a category list (name and product count, both as text). The catalogue screen uses the
 * same type for a catalogue, through the public catalogue fields and whichMaster.
 */
public class DrawerItem {
    private String itemName;
    private String itemCount;
    public String catalogueId;
    public String catalogueName;
    public String catalogueProductCount;
    public String whichMaster;

    public DrawerItem() {
    }

    public DrawerItem(String itemName, String itemCount) {
        this.itemName = itemName;
        this.itemCount = itemCount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCount() {
        return itemCount;
    }
}
