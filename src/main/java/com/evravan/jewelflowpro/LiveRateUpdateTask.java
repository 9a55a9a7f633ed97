package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;

import java.util.ArrayList;

/**
 * Forwards new live rates to the static listener on RohtakChainHomeFragment; the field must be set
 * before this runs.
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
        RohtakChainHomeFragment.onLiveRateUpdateListener.onLiveRateUpdate(newLiveRate);
    }
}
