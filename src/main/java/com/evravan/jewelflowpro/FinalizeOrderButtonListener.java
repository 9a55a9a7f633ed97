/*
 * Handles the two buttons of the finalize-order alert: both restart MainActivity as a fresh task,
 * clearing the back stack and suppressing the transition animation.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;

import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.SingletonClass;

class FinalizeOrderButtonListener implements JfAlerts.OnButtonClickListener {
    final FinalizeOrderActivity owner;

    FinalizeOrderButtonListener(FinalizeOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPrimaryButtonClick() {
        // Only the primary button raises openCallUs on the shared singleton, and it does so before
        // MainActivity is launched.
        SingletonClass.getinstance().openCallUs = true;
        Intent finalizeIntnet = new Intent(owner, MainActivity.class);
        finalizeIntnet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        owner.startActivity(finalizeIntnet);
    }

    @Override
    public void onSecondaryButtonClick() {
        Intent finalizeIntnet = new Intent(owner, MainActivity.class);
        finalizeIntnet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        owner.startActivity(finalizeIntnet);
    }
}
