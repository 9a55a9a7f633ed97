/*
 * Reacts to the user opening a OneSignal notification. It removes that notification and then
 * clears the app's OneSignal notifications from the tray. It then passes the notification to
 * HandelPushNotification.handlePush with isAppInFg set to false, so no foreground alert is shown.
 */
package com.evravan.jewelflowpro.pushNotification;

import android.content.Context;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

public class PushNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    private Context mContext;
    public PushNotificationOpenedHandler(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        int notif_id = result.getNotification().getAndroidNotificationId();
        // The notification is removed by its Android notification id, which is different from the
        // OneSignal notification id that handlePush uses to detect duplicates.
        OneSignal.removeNotification(notif_id);
        OneSignal.clearOneSignalNotifications();
        HandelPushNotification.handlePush(mContext,result.getNotification(),false);
    }
}
