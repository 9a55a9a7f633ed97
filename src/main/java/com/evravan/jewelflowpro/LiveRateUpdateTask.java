package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;

import java.util.ArrayList;

/**
 * Forwards new live rates to the static listener on RohtakChainHomeFragment, if it is still set
 * when this runs (the fragment clears it when its view is destroyed).
 */
class LiveRateUpdateTask implements Runnable {

    final MainActivity owner;
    final ArrayList newLiveRate;

    LiveRateUpdateTask(final MainActivity owner, final ArrayList newLiveRate) {
        this.owner = owner;
        this.newLiveRate = newLiveRate;
    }

    @Override
    public void run() {
        if (RohtakChainHomeFragment.onLiveRateUpdateListener != null) {
            RohtakChainHomeFragment.onLiveRateUpdateListener.onLiveRateUpdate(newLiveRate);
        }
    }
}
