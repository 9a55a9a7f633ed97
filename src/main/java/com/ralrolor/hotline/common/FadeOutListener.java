package com.ralrolor.hotline.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a fade-out: the faded view is taken out of the layout.
 */
public class FadeOutListener extends AnimatorListenerAdapter {

    private final View view;

    public FadeOutListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
