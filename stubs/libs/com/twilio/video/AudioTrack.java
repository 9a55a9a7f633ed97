/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

/** An audio track. */
public abstract class AudioTrack {

    boolean enabled;

    AudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
