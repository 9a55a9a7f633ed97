/*
 * Handles the two buttons of an alert raised from the review-order screen. Each button relaunches
 * MainActivity as the only activity in a new task with no transition, and the primary button first
 * sets the shared openCallUs flag.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;

import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.SingletonClass;

class CallUsAlertListener implements JfAlerts.OnButtonClickListener {
    final ReviewOrderActivity activity;

    CallUsAlertListener(final ReviewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryButtonClick() {
        // The flag is set before startActivity, so it is already true in the singleton when
        // MainActivity is created.
        SingletonClass.getinstance().openCallUs = true;
        Intent intent = new Intent(this.activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so back
        // from MainActivity cannot return to the review screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }

    @Override
    public void onSecondaryButtonClick() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
