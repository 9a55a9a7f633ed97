/*
 * Click handler that starts RunningStyleCatActivity from the host fragment's activity without any
 * extras, so that screen gets no context from this tap.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.RunningStyleCatActivity;

class MixedHomeRunningStyleListener implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeRunningStyleListener(final MixedHomeFragment hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(fragment.getLifecycleActivity(), RunningStyleCatActivity.class);
        fragment.startActivity(intent);
    }
}
