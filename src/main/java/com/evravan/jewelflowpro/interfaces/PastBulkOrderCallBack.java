package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.PastBulkOrderItem;

/**
 * Handles a tap on a past bulk order row, with position and item.
 */
public interface PastBulkOrderCallBack {
    void onItemClicked(int position, PastBulkOrderItem orderItem);
}
