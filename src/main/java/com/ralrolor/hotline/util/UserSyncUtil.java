package com.ralrolor.hotline.util;

import com.demach.konotor.model.User;
import com.ralrolor.hotline.common.HotlineSettings;

public class UserSyncUtil {

    // Gives the user the alias its registration holds, so the user and the settings name the same user.
    public static void syncUser(HotlineSettings settings, User user) {
        user.setAlias(settings.getUserAlias());
    }
}
