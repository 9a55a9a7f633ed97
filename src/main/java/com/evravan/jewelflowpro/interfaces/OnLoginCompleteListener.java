package com.evravan.jewelflowpro.interfaces;

/**
 * Returns the username and password once login input is complete.
 */
public interface OnLoginCompleteListener {
    void onComplete(String username, String password);
}
