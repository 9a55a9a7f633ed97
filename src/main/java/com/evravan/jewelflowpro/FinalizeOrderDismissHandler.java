package com.evravan.jewelflowpro;

import android.content.Intent;

import com.evravan.jewelflowpro.helper.JfAlerts;

/**
 * Dismissing the alert restarts MainActivity on a cleared task, the same way the alert buttons do.
 */
class FinalizeOrderDismissHandler implements JfAlerts.OnDismissListener {

    final FinalizeOrderResponseListener outer;

    FinalizeOrderDismissHandler(FinalizeOrderResponseListener finalizeOrderResponseListener) {
        outer=finalizeOrderResponseListener;
    }

    @Override
    public void onDismiss() {
        Intent finalizeIntnet = new Intent(outer.owner, MainActivity.class);
        finalizeIntnet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        outer.owner.startActivity(finalizeIntnet);
    }
}
