/*
 * Collapse-animation listener for RohtakChainHomeFragment. It reads the fragment's expend_status,
 * categoryList and exp_col_list, plus the row index stored as the view's tag.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;

// Hides a category row and restores its expand icon once the collapse fade has finished.
class RohtakChainCollapseAnimationListener extends AnimatorListenerAdapter {

    final View view;
    final RohtakChainHomeFragment fragment;

    RohtakChainCollapseAnimationListener(final RohtakChainHomeFragment fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // expend_status is checked when the animation ends, not when it starts, so if it is no
        // longer 1 the row stays shown.
        if (fragment.expend_status == 1) {
            // The tag must hold the row index as a decimal string. For example, "2" hides
            // categoryList entry 2 and resets exp_col_list entry 2 to the add icon.
            fragment.categoryList.get(Integer.parseInt(view.getTag().toString())).setVisibility(View.GONE);
            Picasso.get().load(R.drawable.add).into(fragment.exp_col_list.get(Integer.parseInt(view.getTag().toString())));
        }
    }
}
