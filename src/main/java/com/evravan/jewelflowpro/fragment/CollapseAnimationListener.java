/*
 * Ends a category collapse: when the fragment's expend_status is 1, it hides the grid and resets
 * the expand/collapse icon at the index held in the view's tag.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;

class CollapseAnimationListener extends AnimatorListenerAdapter {
    private final HomeFragment fragment;
    private final View view;

    CollapseAnimationListener(HomeFragment fragment, View view) {
        super();
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.expend_status ==1){
            // A tag of "2" hides grid 2 and puts the add icon on icon 2; a non-numeric tag makes
            // parseInt throw.
            fragment.Catogeryslist.get(Integer.parseInt(view.getTag().toString())).setVisibility(View.GONE);
            Picasso.get().load(R.drawable.add).into(fragment.exp_col_list.get(Integer.parseInt(view.getTag().toString())));
        }
    }
}
