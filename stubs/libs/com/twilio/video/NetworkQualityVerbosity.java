/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

/** How much network quality detail is asked for. */
public enum NetworkQualityVerbosity {
    NETWORK_QUALITY_VERBOSITY_NONE, NETWORK_QUALITY_VERBOSITY_MINIMAL
}
