/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import android.content.Context;

/** This device's microphone track. */
public class LocalAudioTrack extends AudioTrack {

    boolean released;

    private LocalAudioTrack(boolean enabled) {
        super(enabled);
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    /** Starts or stops sending sound; false once released. */
    public synchronized boolean enable(boolean enabled) {
        if (released) {
            return false;
        }
        this.enabled = enabled;
        return true;
    }

    public synchronized void release() {
        released = true;
        enabled = false;
    }
}
