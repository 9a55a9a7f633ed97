/*
 * Processes one OneSignal notification. It drops duplicates, records the notification id, stores
 * the payload in PrefManager under a push mode, and may open PushAlertActivity while the app is in
 * the foreground. Duplicates are detected through both the last id persisted by PrefManager and an
 * in-memory id list held in SingletonClass. The "mode" key in the additional data decides which
 * fields are saved, and without additional data the notification's own title, body and picture are
 * saved as an INFO push. Afterwards it may restart the app at SplashActivity with a cleared task.
 */
package com.evravan.jewelflowpro.pushNotification;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.evravan.jewelflowpro.CheckoutFavourite;
import com.evravan.jewelflowpro.GlobalApplication;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.RegistrationActivity;
import com.evravan.jewelflowpro.SplashActivity;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;

import org.json.JSONObject;

public class HandelPushNotification {
    /**
     * The two handlers in this package call this method, passing isAppInFg as true from the
     * foreground handler and false from the opened handler. In the myc, KAM_STATUS and FEATURED
     * branches, mContext is cast to GlobalApplication, so it must be that application object or a
     * ClassCastException is thrown.
     */
    public static void handlePush(Context mContext, OSNotification notification, boolean isAppInFg) {

        // The additional data can be null, so it is null-checked here for logging and again below
        // before branching.
        JSONObject jsonObjects = notification.getAdditionalData();
        Logger.d("ONESIGNAL_LOG_PUSH_DATA",notification.toString());
        if (jsonObjects != null) {
            Logger.d("ONESIGNAL_LOG_PUSH_PAYLOAD",jsonObjects.toString());
        }
        Logger.d("ONESIGNAL_LOG_IS_APP_IN_FG","" + isAppInFg);

        // Notification already handled: only relaunch the app if nothing is open
        if (PrefManager.getLastPushUdid(mContext).equalsIgnoreCase(notification.getNotificationId()) ||
                SingletonClass.getinstance().pnUdidList.contains(notification.getNotificationId())) {

            // A repeat id, for example the same notification reaching both handlers, shows no
            // alert and saves no data. It only brings the app up through SplashActivity when the
            // active-activity counter is zero.
            if (GlobalApplication.totalActiveActivity==0) {
                Intent intent = new Intent(mContext, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mContext.startActivity(intent);
            }

            return;
        }

        // The id is recorded before any branching, so a second call with the same id returns
        // early. The in-memory list remembers every id seen in this process, and the preference
        // keeps only the latest id, which survives a process restart.
        SingletonClass.getinstance().pnUdidList.add(notification.getNotificationId());
        PrefManager.savePushUdid(mContext,notification.getNotificationId());

        // Missing or empty additional data falls through to the else branch, which treats the
        // notification as a plain INFO push.
        if ((jsonObjects!= null) && jsonObjects.length() > 0) {
            // optString returns "" when "mode" is absent, and "" matches no branch. Nothing is
            // then saved or shown, and execution goes on to the relaunch check at the end.
            String pushMode = jsonObjects.optString("mode");
            // A "simple" push is stored under mode "INFO", the same mode used by the no-data
            // fallback. Every other branch stores pushMode as received, with its original casing,
            // so a payload of "VC" is saved as "VC".
            if (pushMode.equalsIgnoreCase("simple")) {
                String title = jsonObjects.optString("title");
                String message = jsonObjects.optString("body");
                String pushImage = notification.getBigPicture();
                PrefManager.savePushMode(mContext, "INFO");
                PrefManager.saveInfoPushData(mContext, title, message, pushImage);

                if (isAppInFg) {
                    Intent intent = new Intent(mContext, PushAlertActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
                    // The same flags are used for each PushAlertActivity launch in this method.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mContext.startActivity(intent);
                }

            } else if (pushMode.equalsIgnoreCase("vc")) {
                // Without a "roomCode" key a vc push is ignored entirely, with no preferences
                // written and no alert shown.
                if (jsonObjects.has("roomCode")) {
                    String title = jsonObjects.optString("title");
                    String body = jsonObjects.optString("body");
                    String roomCode = jsonObjects.optString("roomCode");

                    PrefManager.savePushMode(mContext, pushMode);
                    PrefManager.saveVcPushData(mContext, title, body, roomCode);

                    if (isAppInFg) {
                        Intent intent = new Intent(mContext, PushAlertActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mContext.startActivity(intent);
                    }
                }
            } else if (pushMode.equalsIgnoreCase("myc")) {
                String title = jsonObjects.optString("title");
                String body = jsonObjects.optString("body");
                String id = jsonObjects.optString("id");
                String name = jsonObjects.optString("name");
                String product_count = jsonObjects.optString("product_count");
                String default_sort = jsonObjects.optString("default_sort");
                String which_master = jsonObjects.optString("which_master");

                PrefManager.savePushMode(mContext, pushMode);
                PrefManager.saveMycPushData(mContext, title, body, id, name, product_count, default_sort, which_master);

                if (isAppInFg) {
                    // The alert is suppressed while LoginActivity, RegistrationActivity or
                    // CheckoutFavourite is current, although the data saved above is kept. A null
                    // currentActivity fails every instanceof test, so the alert is shown.
                    GlobalApplication globalApplication = (GlobalApplication) mContext;
                    boolean isPublicPageActivityAvail = true;
                    if (globalApplication.currentActivity instanceof LoginActivity || globalApplication.currentActivity instanceof RegistrationActivity ||
                            globalApplication.currentActivity instanceof CheckoutFavourite) {
                        isPublicPageActivityAvail = false;
                    }
                    if (isPublicPageActivityAvail) {
                        Intent intent = new Intent(mContext, PushAlertActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mContext.startActivity(intent);
                    }
                }

            } else if (pushMode.equalsIgnoreCase("NEWS_UPDATE")) {
                String title = jsonObjects.optString("title");
                String body = jsonObjects.optString("body");
                String id = jsonObjects.optString("id");

                PrefManager.savePushMode(mContext, pushMode);
                PrefManager.saveNewsUpdatePushData(mContext, title, body, id);
                if (isAppInFg) {
                    Intent intent = new Intent(mContext, PushAlertActivity.class);
                    // Only this branch and KAM_STATUS add the isAppInFg extra, and here its value
                    // is always true because the code sits inside the isAppInFg check.
                    intent.putExtra("isAppInFg",isAppInFg);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    mContext.startActivity(intent);
                }

            }else if (pushMode.equalsIgnoreCase("KAM_STATUS")) {
                String title = jsonObjects.optString("title");
                String body = jsonObjects.optString("body");
                String id = jsonObjects.optString("id");

                PrefManager.savePushMode(mContext, pushMode);
                PrefManager.saveKamOrderPushData(mContext, title, body, id);
                if (isAppInFg) {

                    GlobalApplication globalApplication = (GlobalApplication) mContext;
                    boolean isPublicPageActivityAvail = true;
                    if (globalApplication.currentActivity instanceof LoginActivity || globalApplication.currentActivity instanceof RegistrationActivity ||
                            globalApplication.currentActivity instanceof CheckoutFavourite) {
                        isPublicPageActivityAvail = false;
                    }
                    if (isPublicPageActivityAvail) {
                        Intent intent = new Intent(mContext, PushAlertActivity.class);
                        intent.putExtra("isAppInFg", isAppInFg);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mContext.startActivity(intent);
                    }
                }
            } else if (pushMode.equalsIgnoreCase("FEATURED") || pushMode.equalsIgnoreCase("FEATURED_LOGIN")) {
                String title = jsonObjects.optString("title");
                String body = jsonObjects.optString("body");
                String id = jsonObjects.optString("id");
                String name = jsonObjects.optString("name");
                String product_count = jsonObjects.optString("product_count");
                String default_sort = jsonObjects.optString("default_sort");
                String which_master = jsonObjects.optString("which_master");
                String based_On = jsonObjects.optString("based_on");

                PrefManager.savePushMode(mContext, pushMode);
                PrefManager.saveFeaturedPushData(mContext, title, body, id, name, product_count, default_sort, which_master, based_On);

                if (isAppInFg) {
                    GlobalApplication globalApplication = (GlobalApplication) mContext;
                    boolean isPublicPageActivityAvail = true;
                    if (globalApplication.currentActivity instanceof LoginActivity || globalApplication.currentActivity instanceof RegistrationActivity ||
                            globalApplication.currentActivity instanceof CheckoutFavourite) {
                        isPublicPageActivityAvail = false;
                    }
                    if (isPublicPageActivityAvail) {
                        Intent intent = new Intent(mContext, PushAlertActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mContext.startActivity(intent);
                    }
                }
            }

        } else {
            // The fallback reads the visible title, body and big picture from the notification
            // itself instead of from the payload.
            String title = notification.getTitle();
            String message = notification.getBody();
            String pushImage = notification.getBigPicture();
            PrefManager.savePushMode(mContext, "INFO");
            PrefManager.saveInfoPushData(mContext, title, message, pushImage);

            if (isAppInFg) {
                Intent intent = new Intent(mContext, PushAlertActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mContext.startActivity(intent);
            }
        }

        // The method returns only if the app is running or in the foreground and the
        // active-activity count is nonzero. For example, opening a notification when isAppRunning
        // is false and zero activities are open falls through and launches SplashActivity. An open
        // Activity with isAppRunning true returns here instead.
        if ((GlobalApplication.isAppRunning || isAppInFg) && (GlobalApplication.totalActiveActivity!=0)) {
            return;
        }

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mContext.startActivity(intent);

    }
}
