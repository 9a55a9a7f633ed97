package com.ralrolor.hotline.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a fade-in: the view is left visible at full opacity.
 */
public class FadeInListener extends AnimatorListenerAdapter {

    private final View view;

    public FadeInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }
}
