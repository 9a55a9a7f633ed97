/* Stand-in for com.freshchat.consumer.sdk.FreshchatUser of the Freshchat SDK, which is not served here.
 * The chat user's name, email and phone; Freshchat.getUser reads it from and setUser writes it to the
 * app's preferences. */
package com.freshchat.consumer.sdk;

public class FreshchatUser {

    String firstName;
    String email;
    String phoneCountryCode;
    String phone;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}
