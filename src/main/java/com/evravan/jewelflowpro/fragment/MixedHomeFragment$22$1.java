/*
 * Live-rate listener that hands each updated rate list straight to the host fragment's
 * setGoldRates, reaching the fragment through its MixedHomeFragment$22 parent.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

class MixedHomeFragment$22$1 implements OnLiveRateListUpdateListener {
    final MixedHomeFragment$22 parent;

    MixedHomeFragment$22$1(final MixedHomeFragment$22 this$1) {
        parent = this$1;
    }

    @Override
    public void onLiveRateListUpdate(ArrayList<GoldRateHelper> list) {
        parent.fragment.setGoldRates(list);
    }
}
