package com.evravan.jewelflowpro.interfaces;

/**
 * Notifies that view content has changed; it carries no data.
 */
public interface OnViewContentChangeListener {
    public void onViewContentChange();
}
