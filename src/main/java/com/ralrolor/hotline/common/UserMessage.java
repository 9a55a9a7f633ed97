package com.ralrolor.hotline.common;

/**
 * A message for the user; its text is what toString gives.
 */
public class UserMessage {

    private final String text;

    public UserMessage(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
