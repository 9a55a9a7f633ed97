/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

/** A video codec a connection may prefer. */
public abstract class VideoCodec {

    final String name;

    VideoCodec(String name) {
        this.name = name;
    }
}
