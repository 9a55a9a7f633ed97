package com.evravan.jewelflowpro.interfaces;

/**
 * Reports the tapped search result's position and key.
 */
public interface OnSearchItemClickedListener {
    void onSearchItemClicked(int position, String key);
}
