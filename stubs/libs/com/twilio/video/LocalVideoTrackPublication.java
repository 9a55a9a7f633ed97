/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

/** A track published in the room, as the participant listeners hear of it. */
public class LocalVideoTrackPublication {

    LocalVideoTrackPublication() {
    }
}
