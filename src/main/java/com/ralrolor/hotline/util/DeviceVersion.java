/*
 * Answers API-level checks against the running device's Build.VERSION.SDK_INT, so callers can
 * branch on platform features.
 */
package com.ralrolor.hotline.util;

import android.os.Build;

public class DeviceVersion {

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // AlertDialog takes a theme from API 11 on.
    public static boolean isThemedAlertDialogSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
