/*
 * Shows a tooltip below the clicked view saying the weight is an approximate figure in grams for a
 * 20-inch length.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.tooltip.Tooltip;

class WeightInfoClickListener implements View.OnClickListener {

    final SubProductFragment fragment;

    WeightInfoClickListener(final SubProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The colour string is ARGB, so the dark background is partly transparent. setCancelable
        // and setDismissOnClick let a touch close the tooltip.
        new Tooltip.Builder(v)
                .setText("  Weight mentioned is of 20inches length in gms (approx weight) ")
                .setBackgroundColor(Color.parseColor("#CC020202"))
                .setTextColor(Color.WHITE)
                .setPadding(10f)
                .setCancelable(true)
                .setDismissOnClick(true)
                .setCornerRadius(12f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

}
