package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.RunningStyleCatActivity;

/**
 * Opens the running-style category screen; no extras are passed.
 */
class MixedHomeFragment$9 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$9(final MixedHomeFragment this$0) {
        fragment = this$0;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(fragment.getLifecycleActivity(), RunningStyleCatActivity.class);
        fragment.startActivity(intent);
    }
}
