package com.evravan.jewelflowpro.interfaces;

/**
 * Single callback fired when refresh is clicked.
 */
public interface OnRefreshClickedListener {
    public void OnRefreshClicked();
}
