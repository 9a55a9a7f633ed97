package com.evravan.jewelflowpro.fragment;

import android.view.View;

/**
 * Passes a Call Us tap to the fragment's own fetchCallUs.
 */
class MixedHomeFragment$4 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$4(final MixedHomeFragment this$0) {
        fragment = this$0;
    }

    public void onClick(final View v) {
        fragment.fetchCallUs();
    }
}
