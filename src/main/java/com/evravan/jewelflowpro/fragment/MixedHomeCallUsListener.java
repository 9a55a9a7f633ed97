/*
 * Click handler that forwards each tap to the host fragment's own fetchCallUs method.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

class MixedHomeCallUsListener implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeCallUsListener(final MixedHomeFragment hostFragment) {
        fragment = hostFragment;
    }

    public void onClick(final View v) {
        fragment.fetchCallUs();
    }
}
