package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.GoldRateHelper2;

import java.util.ArrayList;

/**
 * Delivers updated GoldRateHelper2 rates through onLiveRateUpdate.
 */
public interface OnLiveRateUpdateListener {
    public void onLiveRateUpdate(ArrayList<GoldRateHelper2> rateHelpers);
}
