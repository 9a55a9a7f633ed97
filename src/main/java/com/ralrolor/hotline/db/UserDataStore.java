package com.ralrolor.hotline.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.demach.konotor.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The chat user's profile as last given, kept in the app's SharedPreferences. Profile fields are
 * stored under their own keys ("user_name" holds the user's name), meta values under "meta_" + key.
 */
public class UserDataStore {

    private static final String PREFS = "hotline_user_data";
    private static final String USER_PREFIX = "user_";
    private static final String META_PREFIX = "meta_";

    private final SharedPreferences preferences;

    public UserDataStore(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A null value leaves what is stored for the key unchanged.
     */
    public void storeField(String key, String value, boolean isMeta) {
        if (key == null || value == null) {
            return;
        }
        preferences.edit().putString(isMeta ? META_PREFIX + key : key, value).apply();
    }

    /**
     * The stored profile as a user, or null when nothing has been stored.
     */
    public User getUser() {
        Map<String, ?> stored = preferences.getAll();
        if (stored.isEmpty()) {
            return null;
        }
        JsonObject user = new JsonObject();
        JsonObject meta = new JsonObject();
        for (Map.Entry<String, ?> e : stored.entrySet()) {
            String key = e.getKey();
            String value = String.valueOf(e.getValue());
            if (key.startsWith(META_PREFIX)) {
                meta.addProperty(key.substring(META_PREFIX.length()), value);
            } else if (key.startsWith(USER_PREFIX)) {
                user.addProperty(key.substring(USER_PREFIX.length()), value);
            }
        }
        user.add("meta", meta);
        return new Gson().fromJson(user, User.class);
    }
}
