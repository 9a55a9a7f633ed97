/*
 * Click handler that passes MainActivity, the number fixed at construction and a constant 18KT
 * Gold Chain catalog request text to Common.init().sendWhatsAppMsg on every click.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.helper.Common;

class Gold18ChainCatalogClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final String number;

    Gold18ChainCatalogClickListener(final MainActivity mainActivity, final String number) {
        this.mainActivity = mainActivity;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        Common.init().sendWhatsAppMsg(mainActivity, number, "Kindly send 18KT Gold Chain Catalog");
    }
}
