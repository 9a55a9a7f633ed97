package com.evravan.jewelflowpro.interfaces;

/**
 * Notifies that the inventory design has changed; it carries no data.
 */
public interface OnInventoryDesignChangeListener {
    void OnInventoryDesignChange();
}
