package com.evravan.jewelflowpro.models;

/**
 * One entry of the notification list: its title, text and date as the server sends them.
 */
public class NotificationHelper {
    private String title;
    private String message;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
