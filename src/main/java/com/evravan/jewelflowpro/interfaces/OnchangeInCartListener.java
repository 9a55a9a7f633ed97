package com.evravan.jewelflowpro.interfaces;

/**
 * Reports a cart change as an item id and an action string.
 */
public interface OnchangeInCartListener {
    public void OnchangeInCart(String id,String action);
}
