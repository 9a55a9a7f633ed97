package com.ralrolor.hotline.util;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The advertising id from Google Play services' ads-identifier library. The library is probed by
 * class name, so without it (or when the user limits ad tracking) there is no ad id. It is a
 * blocking call: call it off the main thread.
 */
public class AdIdUtil {

    private static final String TAG = "HOTLINE_AD_ID";
    private static final String CLIENT_CLASS = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    public static boolean hasAdId(Context context) {
        return StringUtils.isNotEmpty(getAdId(context));
    }

    public static String getAdId(Context context) {
        try {
            Class<?> client = Class.forName(CLIENT_CLASS);
            Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            if (info == null) {
                return null;
            }
            Method limited = info.getClass().getMethod("isLimitAdTrackingEnabled");
            if (Boolean.TRUE.equals(limited.invoke(info))) {
                return null;
            }
            return (String) info.getClass().getMethod("getId").invoke(info);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception e) {
            HotlineLog.logException(TAG, "Could not read the advertising id", e);
            return null;
        }
    }
}
