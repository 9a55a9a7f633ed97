/* Stand-in for com.demach.konotor.common.CrashReporter of the Konotor (Hotline) SDK, which is not served here.
 * Reports an exception caught inside the SDK; here it goes to the device log. */
package com.demach.konotor.common;

import android.util.Log;

public class CrashReporter {

    private static final String TAG = "Konotor";

    public static void report(Exception e) {
        Log.e(TAG, "Caught in the chat SDK", e);
    }
}
