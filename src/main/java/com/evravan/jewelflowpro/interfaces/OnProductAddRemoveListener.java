package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Products;

/**
 * Handles add-to-cart or wishlist for a product, plus add and remove actions identified by action,
 * position, array id and key.
 */
public interface OnProductAddRemoveListener {
    void onAddToCartAndWishList(Products products);
    void onProductAddRemove(String action, int position, int arrayId, String key);
}
