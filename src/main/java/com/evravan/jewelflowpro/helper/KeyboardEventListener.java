/*
 * Compares the window's visible height with the root view's height on every global layout pass. It
 * calls the listener only when the open/closed state flips from the one last recorded. A lifecycle
 * observer removes the layout listener at the first pause and then removes itself.
 */
package com.evravan.jewelflowpro.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Reports when the soft keyboard opens or closes over the activity: the keyboard counts as open
 * while the visible part of the window is more than 15% shorter than its content. Listens until
 * the activity pauses.
 */
public class KeyboardEventListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final AppCompatActivity activity;
    private final OnKeyboardVisibilityChangeListener listener;
    private final View rootView;
    private boolean keyboardOpen;

    public KeyboardEventListener(AppCompatActivity activity, OnKeyboardVisibilityChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The activity's content view has to be set before this listener is built, because the
        // root view is looked up here.
        this.rootView = activity.findViewById(android.R.id.content);
        // The starting state is recorded so that the first layout pass reports nothing unless the
        // keyboard really changed.
        this.keyboardOpen = isKeyboardOpen();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Nothing adds the listener back on resume, so a new instance is needed to keep
                // listening after a pause.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardEventListener.this);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    @Override
    public void onGlobalLayout() {
        boolean open = isKeyboardOpen();
        if (open != keyboardOpen) {
            keyboardOpen = open;
            listener.onKeyboardVisibilityChange(open);
        }
    }

    private boolean isKeyboardOpen() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // For example, a root height of 2000 with a visible height of 1500 leaves a difference of
        // 500, which is more than 300, so the keyboard counts as open. A root view that has not
        // been laid out yet (height 0) counts as closed.
        return screenHeight > 0 && (screenHeight - visible.height()) > screenHeight * 0.15;
    }

    public interface OnKeyboardVisibilityChangeListener {
        void onKeyboardVisibilityChange(boolean opened);
    }
}
