/*
 * Holds the credentials sent as the login request body, plus a type field that the constructor
 * always sets to one fixed value.
 */
package com.raltetro.mirrar.library;

public class LoginCredential {

    private String username;
    private String password;
    private String type;

    public LoginCredential(String username, String password) {
        this.username=username;
        this.password=password;
        this.type="android_sdk";
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
