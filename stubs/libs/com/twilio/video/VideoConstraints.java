/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

/** The size and frame-rate range a camera track is captured in. */
public class VideoConstraints {

    final VideoDimensions minVideoDimensions;
    final VideoDimensions maxVideoDimensions;
    final int minFps;
    final int maxFps;

    private VideoConstraints(Builder b) {
        minVideoDimensions = b.minVideoDimensions;
        maxVideoDimensions = b.maxVideoDimensions;
        minFps = b.minFps;
        maxFps = b.maxFps;
    }

    public static class Builder {
        private VideoDimensions minVideoDimensions = new VideoDimensions(0, 0);
        private VideoDimensions maxVideoDimensions = new VideoDimensions(0, 0);
        private int minFps;
        private int maxFps;

        public Builder minVideoDimensions(VideoDimensions dimensions) {
            minVideoDimensions = dimensions;
            return this;
        }

        public Builder maxVideoDimensions(VideoDimensions dimensions) {
            maxVideoDimensions = dimensions;
            return this;
        }

        public Builder minFps(int fps) {
            minFps = fps;
            return this;
        }

        public Builder maxFps(int fps) {
            maxFps = fps;
            return this;
        }

        public VideoConstraints build() {
            return new VideoConstraints(this);
        }
    }
}
