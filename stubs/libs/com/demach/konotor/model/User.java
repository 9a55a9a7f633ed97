/* Stand-in for com.demach.konotor.model.User of the Konotor (Hotline) SDK, which is not served here.
 * A chat user's profile fields and custom meta values. */
package com.demach.konotor.model;

import java.util.HashMap;
import java.util.Map;

public class User {

    private String name;
    private String email;
    private String phone;
    private String phoneCountry;
    private String identifier;
    private Map<String, String> meta = new HashMap<>();
    private String adId;
    private String alias;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Map<String, String> getMeta() {
        return meta;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
