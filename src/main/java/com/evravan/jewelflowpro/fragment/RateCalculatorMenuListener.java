/*
 * Adapts a custom menu click to the shortlist fragment: choosing the menu item calls
 * getRateAndOpenRateDialog on the fragment given at construction.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

 class RateCalculatorMenuListener implements CustomMenuItemClickListener {
    final Style1CartShortlistFragment fragment;

    RateCalculatorMenuListener(final Style1CartShortlistFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void CustomMenuItemClicked() {
        this.fragment.getRateAndOpenRateDialog();
    }
}
