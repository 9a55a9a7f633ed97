package com.evravan.jewelflowpro.interfaces;

/**
 * Reports the selected view style name to the listener.
 */
public interface OnViewStyleSelectListener {
    public void onViewStyleSelected(String viewStyle);
}
