/*
 * Click handler that passes MainActivity, the number fixed at construction and a constant 22KT
 * Casting CZ catalog request text to Common.init().sendWhatsAppMsg on every click.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.helper.Common;

class CastingCzCatalogClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final String number;

    CastingCzCatalogClickListener(final MainActivity mainActivity, final String number) {
        this.mainActivity = mainActivity;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        Common.init().sendWhatsAppMsg(mainActivity, number, "Kindly send 22KT Casting CZ Catalog");
    }
}
