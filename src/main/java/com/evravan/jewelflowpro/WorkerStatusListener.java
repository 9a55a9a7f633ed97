/*
 * Hides the worker button row, then calls ChangeWorkerStatus for the current enquiry with "1" and
 * an empty string.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class WorkerStatusListener implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    WorkerStatusListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ll_worker_buttons.setVisibility(View.GONE);
        activity.ChangeWorkerStatus(activity.enqId, "1", "");
    }
}
