/*
 * Turns the first location fix into a login by copying it into the owning LoginActivity's fields
 * and calling that activity's login with its stored mobile, password and device details. It reads
 * and writes the activity's package-visible fields directly.
 */
package com.evravan.jewelflowpro;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.evravan.jewelflowpro.helper.Logger;

class LocationUpdateCallback extends LocationCallback {
    final LoginActivity loginActivity;

    LocationUpdateCallback(final LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }

        if (loginActivity.login_called == false) {
            // Only the first location in the result is used.
            loginActivity.mCurrentLocation = locationResult.getLocations().get(0);

            loginActivity.strLat = "" + loginActivity.mCurrentLocation.getLatitude();
            loginActivity.strLon = "" + loginActivity.mCurrentLocation.getLongitude();
            Logger.d("let long data", loginActivity.strLat + " " + loginActivity.strLon);

            // Set before login so later updates are ignored until login's completion handler
            // resets the flag to false.
            loginActivity.login_called = true;

            loginActivity.login(loginActivity.strMobile, loginActivity.strPass, loginActivity.strLat, loginActivity.strLon,
                    loginActivity.pushNotificationPlayerId, loginActivity.model, loginActivity.ipaddress, loginActivity.androidId);
        }
    }
}
