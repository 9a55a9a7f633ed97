package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MyCatalogueActivity;

/**
 * Opens the catalogue screen; no extras are passed.
 */
class MixedHomeFragment$11 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$11(final MixedHomeFragment this$0) {
        fragment = this$0;
    }

    public void onClick(final View v) {
        Intent i = new Intent(fragment.getLifecycleActivity(), MyCatalogueActivity.class);
        fragment.startActivity(i);
    }
}
