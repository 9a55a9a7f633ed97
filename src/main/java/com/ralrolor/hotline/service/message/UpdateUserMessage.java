package com.ralrolor.hotline.service.message;

import com.demach.konotor.model.User;

/**
 * Asks for the user's profile to be stored and sent.
 */
public class UpdateUserMessage implements BaseMessage {

    private User user;

    public User getUser() {
        return user;
    }
}
