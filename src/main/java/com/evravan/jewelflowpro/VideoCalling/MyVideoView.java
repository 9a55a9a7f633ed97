package com.evravan.jewelflowpro.VideoCalling;

import android.content.Context;
import android.util.AttributeSet;

import com.twilio.video.VideoTrack;
import com.twilio.video.VideoView;

/**
 * A Twilio video view that remembers the one track it renders and the identity of the participant
 * shown in it, so the call screen can swap tracks between the main view and the tray.
 */
public class MyVideoView extends VideoView {

    private VideoTrack videoTrack;
    private String identity = "";

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Renders this track here in place of the current one. The view is detached from the previous
     * track first, so it never draws two tracks; a track it already renders is not added twice.
     */
    public void addSafeVideoTrack(VideoTrack track) {
        if (videoTrack != null && videoTrack != track) {
            removeSafeVideoTrack();
        }
        videoTrack = track;
        if (track != null && !track.getRenderers().contains(this)) {
            track.addRenderer(this);
        }
    }

    /**
     * Stops rendering the current track; the view then holds no track.
     */
    public void removeSafeVideoTrack() {
        if (videoTrack != null) {
            videoTrack.removeRenderer(this);
            videoTrack = null;
        }
    }

    public VideoTrack getVideoTrack() {
        return videoTrack;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
