/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** This device in a room: the tracks it publishes; its listener hears each publication. */
public class LocalParticipant {

    public interface Listener {
        void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication);

        void onAudioTrackPublicationFailed(LocalParticipant localParticipant, LocalAudioTrack localAudioTrack, TwilioException twilioException);

        void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication);

        void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException twilioException);

        void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication);

        void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException);

        default void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
        }
    }

    /**
     * Made on this device from a random UUID, unlike the SDK, where the participant sid is
     * assigned by the room service.
     */
    private final String sid = "PA" + UUID.randomUUID().toString().replace("-", "");
    private final List<LocalAudioTrack> audioTracks = new ArrayList<>();
    private final List<LocalVideoTrack> videoTracks = new ArrayList<>();
    private Listener listener;

    LocalParticipant(ConnectOptions options) {
        for (LocalAudioTrack t : options.audioTracks) {
            if (t != null) {
                audioTracks.add(t);
            }
        }
        for (LocalVideoTrack t : options.videoTracks) {
            if (t != null) {
                videoTracks.add(t);
            }
        }
    }

    public String getSid() {
        return sid;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Publishes the track unless it is published already or released; false then. */
    public boolean publishTrack(LocalAudioTrack track) {
        if (track == null || track.released || audioTracks.contains(track)) {
            return false;
        }
        audioTracks.add(track);
        // The listener hears of the publication at once on the calling thread, before publishTrack
        // returns; the SDK reports it later, once the room confirms the publication.
        if (listener != null) {
            listener.onAudioTrackPublished(this, new LocalAudioTrackPublication());
        }
        return true;
    }

    public boolean publishTrack(LocalVideoTrack track) {
        if (track == null || track.released || videoTracks.contains(track)) {
            return false;
        }
        videoTracks.add(track);
        if (listener != null) {
            listener.onVideoTrackPublished(this, new LocalVideoTrackPublication());
        }
        return true;
    }

    public boolean unpublishTrack(LocalAudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean unpublishTrack(LocalVideoTrack track) {
        return videoTracks.remove(track);
    }
}
