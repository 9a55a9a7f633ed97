package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.GoldRateHelper2;

import java.util.ArrayList;

/**
 * Delivers an updated list of GoldRateHelper2 rate entries to the listener.
 */
public interface OnLiveRateListUpdateListener2 {
    public void onLiveRateListUpdate(ArrayList<GoldRateHelper2> rateHelpers);
}
