/*
 * Starts the app's own chat service with one task query, logging rather than throwing when the
 * service cannot take it.
 */
package com.ralrolor.hotline.util;

import android.content.Context;
import android.content.Intent;

public class ServiceUtil {

    private static final String TAG = "HOTLINE_SERVICE";

    // The chat SDK's service in this app takes a task by this action, its query under EXTRA_QUERY.
    public static final String ACTION_TASK = "com.ralrolor.hotline.service.TASK";
    public static final String EXTRA_QUERY = "query";

    public static void startService(Context context, String query) {
        Intent intent = new Intent(ACTION_TASK);
        // Limiting the intent to this package keeps the task inside the app; newer Android refuses
        // an action-only service intent.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_QUERY, query);
        try {
            // startService gives null when no service in the package answers the action.
            if (context.startService(intent) == null) {
                HotlineLog.error(TAG, "No service takes the task " + query);
            }
        } catch (IllegalStateException | SecurityException e) {
            // The task is then dropped with only this log line.
            HotlineLog.logException(TAG, "Could not start the service for " + query, e);
        }
    }
}
