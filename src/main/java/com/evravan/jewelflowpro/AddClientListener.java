/*
 * Opens the AddClient screen from the design submission screen. For a logged-in client type of "4"
 * it first requires a chosen distributor and passes that distributor's id along as client_id.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;

class AddClientListener implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    AddClientListener(final SubmitYourOwnDesign activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Client type "4" needs a distributor with a non-empty id; without one a long toast is
        // shown and no screen opens.
        if (PrefManager.getLoginData(activity, "client_type").equalsIgnoreCase("4")) {
            if (activity.selectedDistributor == null || activity.selectedDistributor.getId().isEmpty()) {
                JfToast.makeText(activity, "Please select Distributor", Toast.LENGTH_LONG);
                return;
            }
        }
        Intent i = new Intent(activity, AddClient.class);
        if (PrefManager.getLoginData(activity, "client_type").equalsIgnoreCase("4")) {
            i.putExtra("client_id", activity.selectedDistributor.getId());
        }
        activity.startActivity(i);
    }
}
