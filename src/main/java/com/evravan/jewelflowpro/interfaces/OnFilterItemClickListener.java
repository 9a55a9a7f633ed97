package com.evravan.jewelflowpro.interfaces;

import android.view.View;

/**
 * Receives the clicked filter view and its position.
 */
public interface OnFilterItemClickListener {
    void onFilterItemClicked(View v, int position);
}
