/*
 * Closes the AlertDialog it was built with when the attached view is clicked. The
 * RegistrationActivity it also receives is stored in a field but not read in onClick.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissDialogListener implements View.OnClickListener {
    final RegistrationActivity registrationActivity;
    final AlertDialog alertDialog;

    DismissDialogListener(final RegistrationActivity registrationActivity, final AlertDialog alertDialog) {
        this.registrationActivity = registrationActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
    }
}
