/* Stand-in for com.freshchat.consumer.sdk.FreshchatNotificationConfig of the Freshchat SDK, which is not
 * served here. How Freshchat.handleFcmMessage posts chat notifications, and which activity the conversation
 * screen opens when it is left as the last screen of its task. */
package com.freshchat.consumer.sdk;

public class FreshchatNotificationConfig {

    boolean notificationSoundEnabled = true;
    int smallIcon;
    int largeIcon;
    String activityOnFinish;
    int priority;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        notificationSoundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public FreshchatNotificationConfig setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public FreshchatNotificationConfig launchActivityOnFinish(String activityClassName) {
        activityOnFinish = activityClassName;
        return this;
    }

    public FreshchatNotificationConfig setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
