package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;

import java.util.ArrayList;

/**
 * Same forwarding as LiveRateUpdateTask, through the static fragment listener, if it is still
 * set.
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
        if (RohtakChainHomeFragment.onLiveRateUpdateListener != null) {
            RohtakChainHomeFragment.onLiveRateUpdateListener.onLiveRateUpdate(newLiveRate);
        }
    }
}
