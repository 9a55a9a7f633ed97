/* Stand-in for com.demach.konotor.client.UserClient of the Konotor (Hotline) SDK, which is not served here.
 * Sends the user's profile to the chat service; the chat here is the on-device Freshchat stand-in, so the
 * name, email and phone become its user. */
package com.demach.konotor.client;

import android.content.Context;

import com.demach.konotor.common.CrashReporter;
import com.demach.konotor.model.User;
import com.demach.konotor.model.UserInfo;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public class UserClient {

    private final Context context;

    public UserClient(Context context) {
        this.context = context;
    }

    public void sendUserInfo(UserInfo info) {
        User user = info.getUser();
        if (user == null) {
            return;
        }
        Freshchat chat = Freshchat.getInstance(context);
        FreshchatUser chatUser = chat.getUser();
        chatUser.setFirstName(user.getName());
        chatUser.setEmail(user.getEmail());
        chatUser.setPhone(user.getPhoneCountry(), user.getPhone());
        try {
            chat.setUser(chatUser);
        } catch (MethodNotAllowedException e) {
            CrashReporter.report(e);
        }
    }
}
