/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

/** Why connecting to a room failed or a room was left. */
public class TwilioException extends Exception {

    TwilioException(String message) {
        super(message);
    }
}
