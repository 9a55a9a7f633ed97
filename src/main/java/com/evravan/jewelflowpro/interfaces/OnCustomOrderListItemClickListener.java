package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.KamOrderDetail;

/**
 * Handles taps on a custom order row and, separately, on its photo, each given the order detail.
 */
public interface OnCustomOrderListItemClickListener {
    void onCustomOrderListItemClicked(KamOrderDetail kamOrderDetail);
    void onCustomOrderListItemPhotoClicked(KamOrderDetail kamOrderDetail);
}
