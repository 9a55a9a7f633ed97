package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;

import java.util.ArrayList;

/**
 * Same forwarding as LiveRateUpdateTask, through the static fragment listener, which must be
 * non-null.
 */
class LiveRateUpdateTaskSecond implements Runnable {

    final MainActivity owner;
    final ArrayList newLiveRate;

    LiveRateUpdateTaskSecond(final MainActivity owner, final ArrayList newLiveRate) {
        this.owner = owner;
        this.newLiveRate = newLiveRate;
    }

    @Override
    public void run() {
        RohtakChainHomeFragment.onLiveRateUpdateListener.onLiveRateUpdate(newLiveRate);
    }
}
