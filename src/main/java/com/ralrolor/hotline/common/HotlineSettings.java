/*
 * Keeps the chat SDK's settings (user alias, ad id, app version code) in a private
 * SharedPreferences file, reached through one shared instance per application context. Getters
 * read the preferences directly and setters write through apply, so a value is read back at once
 * while the disk write finishes later.
 */
package com.ralrolor.hotline.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrolor.hotline.util.StringUtils;

/**
 * The chat SDK's settings, kept in the app's SharedPreferences. A user counts as registered once
 * registration has given it an alias.
 */
public class HotlineSettings {

    private static final String PREFS = "hotline_settings";
    private static final String USER_ALIAS = "user_alias";
    private static final String AD_ID = "ad_id";
    private static final String APP_VERSION_CODE = "app_version_code";

    private static HotlineSettings instance;

    private final Context context;
    private final SharedPreferences preferences;

    private HotlineSettings(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized HotlineSettings getInstance(Context context) {
        // Holding the application context rather than an activity keeps the shared instance from
        // pinning a finished screen; the given context is used only when it has no application
        // context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context replaces the instance with one bound to it, so the
        // preferences always come from the current context.
        if (instance == null || instance.context != app) {
            instance = new HotlineSettings(app);
        }
        return instance;
    }

    /**
     * A null alias and an empty alias both count as not registered.
     */
    public boolean isUserRegistered() {
        return StringUtils.isNotEmpty(getUserAlias());
    }

    public String getUserAlias() {
        return preferences.getString(USER_ALIAS, null);
    }

    public void setAdId(String adId) {
        preferences.edit().putString(AD_ID, adId).apply();
    }

    public String getAppVersionCode() {
        return preferences.getString(APP_VERSION_CODE, null);
    }

    public void setAppVersionCode(String appVersionCode) {
        preferences.edit().putString(APP_VERSION_CODE, appVersionCode).apply();
    }
}
