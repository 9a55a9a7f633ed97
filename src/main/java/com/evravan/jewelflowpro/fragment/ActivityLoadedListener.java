package com.evravan.jewelflowpro.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.ProductViewActivity;

/**
 * A one-shot listener that tells the host activity once the first grid item is attached. The host
 * must be a ProductViewActivity.
 */
class ActivityLoadedListener implements RecyclerView.OnChildAttachStateChangeListener {
    final MatrixGridViewFragment fragment;

    ActivityLoadedListener(final MatrixGridViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        ((ProductViewActivity) fragment.getLifecycleActivity()).onActivityLoaded();
        // Remove the listener after the first child attaches
        fragment.mRecyclerView.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // This method will be called when a child view detaches from the window (optional)
    }
}
