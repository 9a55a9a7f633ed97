/*
 * Wraps android.util.Log so that d and i write only when the shared userType is "1" (ignoring
 * case), while a always writes at debug level.
 */
package com.evravan.jewelflowpro.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        if(SingletonClass.getinstance().userType.equalsIgnoreCase("1"))
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if(SingletonClass.getinstance().userType.equalsIgnoreCase("1"))
            Log.i(tag, msg);
    }
    public static void a(String tag, String msg){
        Log.d(tag,msg);
    }
}
