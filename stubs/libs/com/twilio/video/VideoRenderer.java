/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

/** Something a video track draws into (no frames are captured here, so none are drawn). */
public interface VideoRenderer {
}
