package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

/**
 * Delivers an updated list of GoldRateHelper rate entries to the listener.
 */
public interface OnLiveRateListUpdateListener {
    public void onLiveRateListUpdate(ArrayList<GoldRateHelper> rateHelpers);
}
