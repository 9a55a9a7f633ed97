package com.evravan.jewelflowpro.interfaces;

/**
 * Reports a new quantity value to the listener.
 */
public interface OnQuantityChangeListerer
{
    public void OnQuantityChange(int quantity);
}
