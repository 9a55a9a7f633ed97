package com.evravan.jewelflowpro.interfaces;

/**
 * Callback for a tapped code entry, given its position and key.
 */
public interface OnCodeClickListener {
    public void OnCodeClicked(int position, String key);
}
