package com.evravan.jewelflowpro.interfaces;

/**
 * Signals that a collection has finished loading; it carries no data.
 */
public interface OnCollectionLoadedListener {
    public void onCollectionLoaded();
}
