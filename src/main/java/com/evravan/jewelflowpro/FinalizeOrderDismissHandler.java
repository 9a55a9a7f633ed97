/*
 * When the alert closes, MainActivity starts as a new task that clears the existing back stack,
 * launched from the activity held by the response listener.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;

import com.evravan.jewelflowpro.helper.JfAlerts;

class FinalizeOrderDismissHandler implements JfAlerts.OnDismissListener {

    final FinalizeOrderResponseListener responseListener;

    FinalizeOrderDismissHandler(FinalizeOrderResponseListener finalizeOrderResponseListener) {
        responseListener=finalizeOrderResponseListener;
    }

    @Override
    public void onDismiss() {
        Intent finalizeIntnet = new Intent(responseListener.owner, MainActivity.class);
        finalizeIntnet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        responseListener.owner.startActivity(finalizeIntnet);
    }
}
