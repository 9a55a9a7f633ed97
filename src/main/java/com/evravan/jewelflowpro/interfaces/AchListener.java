/*
 * Callbacks from a cart item row to its host, which handle image taps, detail and heading taps,
 * quantity changes, remarks, and transfer, duplicate and remove actions. Most methods pass the
 * row's position. Every method passes its CartStyle1Helper, quantity changes also pass the new
 * qty, and heading taps pass the expand state.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.CartStyle1Helper;

public interface AchListener {
    public void onProductImageClicked(int position, CartStyle1Helper cartStyle1Helper);
    void onDetailClickListener(int itemPosition, int layoutId, CartStyle1Helper cartStyle1Helper);
    void onQtyChange(int itemPosition, CartStyle1Helper cartStyle1Helper, int qty);
    void onHeadingClickListener(boolean isExpand, CartStyle1Helper cartStyle1Helper);
    void onRemarkClickListener(int itemPosition, CartStyle1Helper cartStyle1Helper);

    void onTransferClicked(int position, CartStyle1Helper cartStyle1Helper);

    void onDuplicateClicked(int position, CartStyle1Helper cartStyle1Helper);

    void onRemoveClicked(int position, CartStyle1Helper cartStyle1Helper);
}
