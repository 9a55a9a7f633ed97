/*
 * Call-us click handler that calls MainActivity's fetchCallUs, whereas MixedHomeCallUsListener
 * calls the fragment's own fetchCallUs.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$7 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$7(final MixedHomeFragment this$0) {
        fragment = this$0;
    }

    public void onClick(final View v) {
        ((MainActivity)fragment.getLifecycleActivity()).fetchCallUs();
    }
}
