/*
 * Thin wrappers over android.util.Log at info and error level, with the exception's stack trace
 * logged when one is given.
 */
package com.ralrolor.hotline.util;

import android.util.Log;

public class HotlineLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
