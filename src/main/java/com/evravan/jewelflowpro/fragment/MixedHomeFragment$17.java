/*
 * Reload handler for the single-rate display. It hides the reload button, resets the rate text to
 * its bare title, clears the time and asks MainActivity to reload live rates once.
 * MixedHomeFragment$15 shows the button again when a matching rate arrives.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$17 implements View.OnClickListener {
    final MixedHomeFragment fragment;
    final String finalRateTitle;

    MixedHomeFragment$17(final MixedHomeFragment this$0, final String finalRateTitle) {
        fragment = this$0;
        this.finalRateTitle = finalRateTitle;
    }

    @Override
    public void onClick(final View v) {
        fragment.ib_reload_rates.setVisibility(View.INVISIBLE);
        fragment.tv_rate_text.setText(finalRateTitle);
        fragment.tv_rate_time.setText("");
        ((MainActivity) fragment.getLifecycleActivity()).reloadLiveRateOnce();
    }
}
