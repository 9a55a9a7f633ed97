/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

public class Vp8Codec extends VideoCodec {

    public Vp8Codec() {
        super("VP8");
    }
}
