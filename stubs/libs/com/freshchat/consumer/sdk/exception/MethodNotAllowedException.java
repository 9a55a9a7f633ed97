/* Stand-in for com.freshchat.consumer.sdk.exception.MethodNotAllowedException of the Freshchat SDK, which is not
 * served here. Thrown by Freshchat.setUser when the call cannot be honoured. */
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {

    public MethodNotAllowedException(String message) {
        super(message);
    }
}
