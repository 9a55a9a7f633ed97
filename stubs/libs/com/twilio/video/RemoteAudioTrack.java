/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

/** Another party's track (none reach this device here: see Room). */
public class RemoteAudioTrack extends AudioTrack {

    RemoteAudioTrack(boolean enabled) {
        super(enabled);
    }
}
