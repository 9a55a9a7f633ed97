/*
 * Opens the order listing in recently_selected mode. It uses AllorderNewActivity when the
 * all_order_listing_style setting equals new, ignoring case, and AllOrders otherwise.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.AllOrders;
import com.evravan.jewelflowpro.AllorderNewActivity;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeRecentlySelectedListener implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeRecentlySelectedListener(final MixedHomeFragment hostFragment) {
        fragment = hostFragment;
    }

    public void onClick(final View v) {
        Intent i = new Intent(fragment.getLifecycleActivity(), AllOrders.class);

        if (SingletonClass.getinstance().settings.get("all_order_listing_style").equalsIgnoreCase("new")) {
            // This branch builds its intent from getContext(), while the AllOrders default uses
            // the lifecycle activity.
            i = new Intent(fragment.getContext(), AllorderNewActivity.class);
        }
        // The mode extra is added after the activity is chosen, so either screen receives it.
        i.putExtra("mode", "recently_selected");
        fragment.startActivity(i);
    }
}
