package com.evravan.jewelflowpro.interfaces;

/**
 * Asks the implementer to reload its content.
 */
public interface OnReloadListener {
    void onReload();
}
