/*
 * Click handler that opens MyCatalogueActivity from the host fragment's activity, passing no
 * extras; each tap starts a new launch request.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MyCatalogueActivity;

class MixedHomeRecommendedListener implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeRecommendedListener(final MixedHomeFragment hostFragment) {
        fragment = hostFragment;
    }

    public void onClick(final View v) {
        Intent i = new Intent(fragment.getLifecycleActivity(), MyCatalogueActivity.class);
        fragment.startActivity(i);
    }
}
