/*
 * Passes Firebase push traffic to the Freshchat chat SDK. A refreshed device token is given to
 * Freshchat so chat pushes can reach this device. Each incoming message that Freshchat recognises
 * as its own is handed to it, and then the notification setup is applied: sound on, the launcher
 * icon as small and large icon, high priority, and MainActivity launched when the flow finishes.
 * Messages Freshchat does not recognise are ignored.
 */
package com.evravan.jewelflowpro.service;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Logger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
 
    private static final String TAG = "FMS TOKEN";
 
    @Override
    public void onNewToken(@NonNull String refreshedToken) {
        super.onNewToken(refreshedToken);
        Logger.d(TAG, "Refreshed token : " + refreshedToken);
        Freshchat.getInstance(MyFirebaseMessagingService.this).setPushRegistrationToken(refreshedToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(getBaseContext(), remoteMessage);
            FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig()
                    .setNotificationSoundEnabled(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(R.mipmap.ic_launcher)
                    .launchActivityOnFinish(MainActivity.class.getName())
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            Freshchat.getInstance(getApplicationContext()).setNotificationConfig(freshchatNotificationConfig);
        }
    }

}
