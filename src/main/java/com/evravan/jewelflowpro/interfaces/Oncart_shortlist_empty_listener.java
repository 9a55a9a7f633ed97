package com.evravan.jewelflowpro.interfaces;

/**
 * Signals that the cart or shortlist has become empty.
 */
public interface Oncart_shortlist_empty_listener {
    public void Oncart_shortlist_empty();
}
