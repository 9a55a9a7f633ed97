/* Stand-in for com.freshchat.consumer.sdk.Freshchat of the Freshchat SDK, which is not served here. Only the
 * members the app calls, as a small working chat kept on the device: the user, the push token, the notification
 * config and the conversation live in the app's SharedPreferences ("freshchat_stand_in"). showConversations
 * opens ConversationActivity, where the user reads the conversation and writes messages. A push is a chat push
 * when its data carries the marker PUSH_MARKER_KEY = PUSH_MARKER_VALUE ("source" = "freshchat_user");
 * handleFcmMessage adds its "body" (or the notification body) to the conversation as a reply and posts a
 * notification, titled by "title" (or the notification title, else the app's name), that opens the chat. */
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every value is read from and written to the app's preferences on each call, so nothing reaches
 * the Freshchat service, as it does with the real SDK. No init call with a configuration is needed
 * first, unlike the real Freshchat, which has to be initialised before use.
 */
public class Freshchat {

    public static final String PUSH_MARKER_KEY = "source";
    public static final String PUSH_MARKER_VALUE = "freshchat_user";

    static final String PREFS = "freshchat_stand_in";
    static final String KEY_MESSAGES = "messages";
    static final int NOTIFICATION_ID = 0x7c4a7;
    private static final String CHANNEL_ID = "freshchat_messages";
    private static final String TAG = "Freshchat";

    private static Freshchat instance;

    private final Context context;

    private Freshchat(Context context) {
        this.context = context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new Freshchat(app);
        }
        return instance;
    }

    SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public FreshchatUser getUser() {
        SharedPreferences p = prefs();
        FreshchatUser user = new FreshchatUser();
        user.firstName = p.getString("user_first_name", null);
        user.email = p.getString("user_email", null);
        user.phoneCountryCode = p.getString("user_phone_country_code", null);
        user.phone = p.getString("user_phone", null);
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        if (user == null) {
            throw new MethodNotAllowedException("setUser needs a user; resetUser clears it");
        }
        prefs().edit()
                .putString("user_first_name", user.firstName)
                .putString("user_email", user.email)
                .putString("user_phone_country_code", user.phoneCountryCode)
                .putString("user_phone", user.phone)
                .apply();
    }

    /** Forgets the user and the conversation; the push token and notification config stay. */
    public static void resetUser(Context context) {
        getInstance(context).prefs().edit()
                .remove("user_first_name")
                .remove("user_email")
                .remove("user_phone_country_code")
                .remove("user_phone")
                .remove(KEY_MESSAGES)
                .apply();
    }

    /**
     * The token is only stored and no shown code reads it again. The real SDK registers the token
     * with the Freshchat service, which is what lets chat replies arrive as pushes.
     */
    public void setPushRegistrationToken(String token) {
        prefs().edit().putString("push_token", token).apply();
    }

    public void setNotificationConfig(FreshchatNotificationConfig config) {
        prefs().edit()
                .putBoolean("config_sound", config.notificationSoundEnabled)
                .putInt("config_small_icon", config.smallIcon)
                .putInt("config_large_icon", config.largeIcon)
                .putString("config_activity_on_finish", config.activityOnFinish)
                .putInt("config_priority", config.priority)
                .apply();
    }

    FreshchatNotificationConfig getNotificationConfig() {
        SharedPreferences p = prefs();
        return new FreshchatNotificationConfig()
                .setNotificationSoundEnabled(p.getBoolean("config_sound", true))
                .setSmallIcon(p.getInt("config_small_icon", 0))
                .setLargeIcon(p.getInt("config_large_icon", 0))
                .launchActivityOnFinish(p.getString("config_activity_on_finish", null))
                .setPriority(p.getInt("config_priority", NotificationCompat.PRIORITY_DEFAULT));
    }

    public static void showConversations(Context context) {
        Intent intent = new Intent(context, ConversationActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return message != null && PUSH_MARKER_VALUE.equals(message.getData().get(PUSH_MARKER_KEY));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        if (!isFreshchatNotification(message)) {
            return;
        }
        String title = message.getData().get("title");
        String body = message.getData().get("body");
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            title = title != null ? title : notification.getTitle();
            body = body != null ? body : notification.getBody();
        }
        if (body == null || body.trim().isEmpty()) {
            return;
        }
        Freshchat chat = getInstance(context);
        chat.addMessage(false, body);
        chat.postNotification(title != null ? title
                : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), body);
    }

    /** The conversation, oldest first: objects with "from_user" (boolean), "text" and "time" (ms). */
    JSONArray getMessages() {
        try {
            return new JSONArray(prefs().getString(KEY_MESSAGES, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    synchronized void addMessage(boolean fromUser, String text) {
        JSONArray messages = getMessages();
        try {
            messages.put(new JSONObject()
                    .put("from_user", fromUser)
                    .put("text", text)
                    .put("time", System.currentTimeMillis()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString(KEY_MESSAGES, messages.toString()).apply();
    }

    private void postNotification(String title, String body) {
        FreshchatNotificationConfig config = getNotificationConfig();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Chat messages",
                    config.priority >= NotificationCompat.PRIORITY_HIGH
                            ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);
            if (!config.notificationSoundEnabled) {
                channel.setSound(null, null);
            }
            manager.createNotificationChannel(channel);
        }
        Intent open = new Intent(context, ConversationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        int smallIcon = config.smallIcon != 0 ? config.smallIcon : context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.sym_action_chat)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(config.priority)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (config.notificationSoundEnabled) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }
        if (config.largeIcon != 0) {
            Bitmap largeIcon = iconBitmap(config.largeIcon);
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }
        }
        try {
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            Log.w(TAG, "Notifications are not allowed", e);
        }
    }

    private Bitmap iconBitmap(int resId) {
        Drawable drawable;
        try {
            drawable = ContextCompat.getDrawable(context, resId);
        } catch (RuntimeException e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 96;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 96;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
