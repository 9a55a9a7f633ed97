/*
 * Single callback fired when a custom menu item is clicked.
 */
package com.evravan.jewelflowpro.interfaces;

public interface CustomMenuItemClickListener {
    public void CustomMenuItemClicked();
}
