/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

/** A video track and the views it renders into. */
public abstract class VideoTrack {

    private final List<VideoRenderer> renderers = new ArrayList<>();
    boolean enabled;

    VideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void addRenderer(VideoRenderer renderer) {
        if (!renderers.contains(renderer)) {
            renderers.add(renderer);
        }
    }

    public synchronized void removeRenderer(VideoRenderer renderer) {
        renderers.remove(renderer);
    }

    public synchronized List<VideoRenderer> getRenderers() {
        return new ArrayList<>(renderers);
    }

    public boolean isEnabled() {
        return enabled;
    }

    synchronized void release() {
        renderers.clear();
    }
}
