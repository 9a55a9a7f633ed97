/*
 * Animation-end callback for a collapsible category section. Only when the fragment's
 * expend_status is 1 does it hide the RecyclerView and set the add icon on the ImageView. Both
 * views are found at the index stored in the tapped view's tag, in categoryList and exp_col_list.
 * Running at the end keeps the section visible until the animation has finished.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;

class MixedHomeFragment$25$1 extends AnimatorListenerAdapter {
    final MixedHomeFragment$25 parent;
    final View v;

    MixedHomeFragment$25$1(final MixedHomeFragment$25 this$1, final View view) {
        parent = this$1;
        v = view;
    }


    public void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        if (parent.fragment.expend_status == 1) {
            ((RecyclerView) parent.fragment.categoryList.get(Integer.parseInt(v.getTag().toString()))).setVisibility(View.GONE);
            Picasso.get().load(R.drawable.add).into((ImageView) parent.fragment.exp_col_list.get(Integer.parseInt(v.getTag().toString())));
        }
    }
}
