/*
 * Hides the gold-rate reload icon, so it takes no taps while invisible, then asks MainActivity to
 * reload live rates once.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$2 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$2(final MixedHomeFragment this$0) {
        fragment = this$0;
    }

    public void onClick(final View v) {
        fragment.iv_gold_rate_reload.setVisibility(View.INVISIBLE);
        ((MainActivity)fragment.getLifecycleActivity()).reloadLiveRateOnce();
    }
}
