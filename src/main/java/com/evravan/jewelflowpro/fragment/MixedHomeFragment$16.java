/*
 * Click handler that opens GoldRateActivity and passes the live rate list held by MainActivity as
 * a parcelable list extra under the key LiveRateList.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.GoldRateActivity;
import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$16 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$16(final MixedHomeFragment this$0) {
        fragment = this$0;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(fragment.getLifecycleActivity(), GoldRateActivity.class);
        // The cast requires the host activity to be a MainActivity.
        intent.putParcelableArrayListExtra("LiveRateList", ((MainActivity) fragment.getLifecycleActivity()).liveRateList);
        fragment.startActivity(intent);
    }
}
