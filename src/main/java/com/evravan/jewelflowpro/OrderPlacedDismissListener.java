/*
 * When the order-placed alert is dismissed, relaunches MainActivity in a fresh task with all
 * earlier activities cleared and no animation, so back cannot reach the finished review flow.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;

import com.evravan.jewelflowpro.helper.JfAlerts;

class OrderPlacedDismissListener implements JfAlerts.OnDismissListener {
    final ReviewOrderActivity activity;

    OrderPlacedDismissListener(final ReviewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.startActivity(intent);
    }
}
