/*
 * Click handler that passes MainActivity, the number fixed at construction and a constant request
 * text for the Machine Chain Order Excel file to Common.init().sendWhatsAppMsg on every click.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.helper.Common;

class MachineChainOrderClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final String number;

    MachineChainOrderClickListener(final MainActivity mainActivity, final String number) {
        this.mainActivity = mainActivity;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        Common.init().sendWhatsAppMsg(mainActivity, number, "Hi, please send me Machine Chain Order Excel file");
    }
}
