/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

/** What Video.connect joins with: the access token, the room name and the local tracks to publish. */
public class ConnectOptions {

    final String accessToken;
    final String roomName;
    final List<LocalAudioTrack> audioTracks;
    final List<LocalVideoTrack> videoTracks;
    final List<LocalDataTrack> dataTracks;

    private ConnectOptions(Builder b) {
        accessToken = b.accessToken;
        roomName = b.roomName;
        audioTracks = b.audioTracks;
        videoTracks = b.videoTracks;
        dataTracks = b.dataTracks;
    }

    public static class Builder {
        private final String accessToken;
        private String roomName = "";
        private List<LocalAudioTrack> audioTracks = new ArrayList<>();
        private List<LocalVideoTrack> videoTracks = new ArrayList<>();
        private List<LocalDataTrack> dataTracks = new ArrayList<>();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            this.audioTracks = new ArrayList<>(audioTracks);
            return this;
        }

        public Builder videoTracks(List<LocalVideoTrack> videoTracks) {
            this.videoTracks = new ArrayList<>(videoTracks);
            return this;
        }

        public Builder dataTracks(List<LocalDataTrack> dataTracks) {
            this.dataTracks = new ArrayList<>(dataTracks);
            return this;
        }

        /** Network quality reports need the media engine: accepted, not measured. */
        public Builder enableNetworkQuality(boolean enable) {
            return this;
        }

        public Builder networkQualityConfiguration(NetworkQualityConfiguration configuration) {
            return this;
        }

        /** There are no remote tracks to subscribe to here. */
        public Builder enableAutomaticSubscription(boolean enable) {
            return this;
        }

        public Builder enableDominantSpeaker(boolean enable) {
            return this;
        }

        /** Codecs are negotiated by the media engine: accepted, not used. */
        public Builder preferAudioCodecs(List<AudioCodec> codecs) {
            return this;
        }

        public Builder preferVideoCodecs(List<VideoCodec> codecs) {
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
