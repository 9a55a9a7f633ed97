package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Currency;

/**
 * Receives the chosen Currency with its position plus flag and tag strings.
 */
public interface OnCurrencyItemClickListener {
    public void onCurrencyItemClicked(Currency currency, int position, String flag, String tag);
}
