package com.ralrolor.hotline.service.message;

/**
 * Whether a user update was sent.
 */
public class UserUpdateResult implements BaseResult {

    private final boolean updated;

    public UserUpdateResult(boolean updated) {
        this.updated = updated;
    }
}
