/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import android.content.Context;
import android.hardware.Camera;

/** Captures from the device's front or back camera (found through android.hardware.Camera, as the SDK does). */
public class CameraCapturer {

    public enum CameraSource {
        FRONT_CAMERA, BACK_CAMERA
    }

    private CameraSource source;

    public CameraCapturer(Context context, CameraSource source) {
        this.source = source;
    }

    /** Whether the device has a camera facing that way. */
    public static boolean isSourceAvailable(CameraSource source) {
        int facing = source == CameraSource.FRONT_CAMERA ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    public synchronized CameraSource getCameraSource() {
        return source;
    }

    /** Turns to the other camera, when the device has one. */
    public synchronized void switchCamera() {
        CameraSource other = source == CameraSource.FRONT_CAMERA ? CameraSource.BACK_CAMERA : CameraSource.FRONT_CAMERA;
        if (isSourceAvailable(other)) {
            source = other;
        }
    }
}
