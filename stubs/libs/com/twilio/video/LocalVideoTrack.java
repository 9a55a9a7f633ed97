/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import android.content.Context;

/** This device's camera track, captured by a CameraCapturer within the given constraints. */
public class LocalVideoTrack extends VideoTrack {

    private final CameraCapturer capturer;
    boolean released;

    private LocalVideoTrack(boolean enabled, CameraCapturer capturer) {
        super(enabled);
        this.capturer = capturer;
    }

    /** A track from the capturer's camera; null when that camera is missing, as when capture can't start. */
    public static LocalVideoTrack create(Context context, boolean enabled, CameraCapturer capturer, VideoConstraints constraints) {
        if (!CameraCapturer.isSourceAvailable(capturer.getCameraSource())) {
            return null;
        }
        return new LocalVideoTrack(enabled, capturer);
    }

    /** Starts or stops sending video; false once released. */
    public synchronized boolean enable(boolean enabled) {
        if (released) {
            return false;
        }
        this.enabled = enabled;
        return true;
    }

    @Override
    public synchronized void release() {
        super.release();
        released = true;
        enabled = false;
    }
}
