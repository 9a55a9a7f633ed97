/* Stand-in for com.demach.konotor.model.UserInfo of the Konotor (Hotline) SDK, which is not served here.
 * The user profile as UserClient sends it. */
package com.demach.konotor.model;

public class UserInfo {

    private User user;

    public void setUser(User user) {
        this.user = user;
    }

    /** Read by UserClient when it sends the profile. */
    public User getUser() {
        return user;
    }
}
