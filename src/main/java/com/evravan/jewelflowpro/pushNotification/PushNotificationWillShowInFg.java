/*
 * Intercepts OneSignal notifications that arrive while the app is in the foreground. It stops the
 * system from displaying them and passes each one to HandelPushNotification.handlePush with
 * isAppInFg set to true, so PushAlertActivity can be shown in their place.
 */
package com.evravan.jewelflowpro.pushNotification;

import android.content.Context;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public class PushNotificationWillShowInFg implements OneSignal.OSNotificationWillShowInForegroundHandler {

    private Context mContext;
    public PushNotificationWillShowInFg(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent) {

        // Completing the event with null tells OneSignal not to display the notification. The
        // event still supplies the notification object to the next line.
        notificationReceivedEvent.complete(null);
        OSNotification osNotification = notificationReceivedEvent.getNotification();
        HandelPushNotification.handlePush(mContext,osNotification,true);
    }
}
