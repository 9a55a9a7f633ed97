/*
 * Reload handler that hides the reload icon it was built with and asks MainActivity to reload live
 * rates once. MixedHomeFragment$22$8 shows its reload icon again after the next update.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;
import android.widget.ImageView;

import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$22$7 implements View.OnClickListener {
    final MixedHomeFragment$22 parent;
    final ImageView ib_reload_rates;

    MixedHomeFragment$22$7(final MixedHomeFragment$22 this$1, final ImageView ivreloadrate) {
        parent = this$1;
        ib_reload_rates = ivreloadrate;
    }


    public void onClick(final View v) {
        ib_reload_rates.setVisibility(View.INVISIBLE);
        ((MainActivity) parent.fragment.getLifecycleActivity()).reloadLiveRateOnce();
    }
}
