/* Stand-in for Twilio Video 5.6.0 (com.twilio:video-android): its media engine is native Android code that cannot load on a desktop JVM. */
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A room joined through Video.connect. No other party can reach this device, so it has no remote participants. */
public class Room {

    public enum State {
        CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }

    private final String name;
    private final Listener listener;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private String sid = "";
    private State state = State.CONNECTING;
    private LocalParticipant localParticipant;

    Room(String name, Listener listener) {
        this.name = name == null ? "" : name;
        this.listener = listener;
    }

    /** Joins with the options' tracks published; an empty access token is refused, as the service would. */
    void connect(ConnectOptions options) {
        if (state != State.CONNECTING) {
            return;
        }
        if (options.accessToken == null || options.accessToken.isEmpty()) {
            state = State.DISCONNECTED;
            listener.onConnectFailure(this, new TwilioException("Invalid Access Token"));
            return;
        }
        sid = "RM" + UUID.randomUUID().toString().replace("-", "");
        localParticipant = new LocalParticipant(options);
        state = State.CONNECTED;
        listener.onConnected(this);
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public State getState() {
        return state;
    }

    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    /** Leaves the room; the listener hears onDisconnected without an error. */
    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.DISCONNECTED;
        listener.onDisconnected(this, null);
    }
}
