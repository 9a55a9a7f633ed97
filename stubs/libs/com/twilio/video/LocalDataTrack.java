/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import android.content.Context;

/** This device's data track: messages to the other parties (none reach this device here: see Room). */
public class LocalDataTrack {

    private LocalDataTrack() {
    }

    public static LocalDataTrack create(Context context) {
        return new LocalDataTrack();
    }

    /** Sends a message to the room's other parties; with none, it goes nowhere. */
    public void send(String message) {
    }

    /** Nothing is held: there is nothing to free. */
    public void release() {
    }
}
