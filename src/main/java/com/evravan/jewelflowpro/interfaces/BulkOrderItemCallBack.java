/*
 * Handles taps on a bulk order row and on its delete action, with position and item.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.BulkOrderItem;

public interface BulkOrderItemCallBack {
    void onItemClicked(int position, BulkOrderItem orderItem);
    void onDeleteClicked(int position, BulkOrderItem orderItem);
}
