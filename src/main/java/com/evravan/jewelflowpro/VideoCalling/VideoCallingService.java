/*
 * Runs a video call as a started Android service driven by intent actions. A start action creates
 * local audio, video and data tracks from the room data carried in the same or an earlier intent,
 * then connects to a Twilio Video room; later actions mute, hide video, pause, resume, switch
 * camera or stop. Room events reach the rest of the app as local broadcasts, and on connect the
 * room and participant SIDs are posted to the server. Tracks, the local participant, remote
 * participants and the current camera sit in static fields so other classes can read them. A
 * phone-state receiver restores call audio when a phone call ends.
 */
package com.evravan.jewelflowpro.VideoCalling;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.models.VideoCallRoomModel;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.twilio.video.AudioCodec;
import com.twilio.video.CameraCapturer;
import com.twilio.video.CameraCapturer.CameraSource;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalDataTrack;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.NetworkQualityConfiguration;
import com.twilio.video.NetworkQualityVerbosity;
import com.twilio.video.OpusCodec;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoCodec;
import com.twilio.video.VideoConstraints;
import com.twilio.video.VideoDimensions;
import com.twilio.video.Vp8Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallingService extends Service {

    /**
     * Holds the service itself and serves as the Context for tracks, toasts and local broadcasts,
     * including inside the room listener's anonymous class.
     */
    private Context context = this;
    private Room room;
    private CameraCapturer cameraCapturer;

    private Room.Listener roomListener;

    /**
     * Remembered mute and video-off choices; they apply to existing tracks and also decide whether
     * tracks created on the next start begin enabled.
     */
    private boolean isMute = false;
    private boolean isVideoOff = false;

    private static final String CHANNEL_ID = "JF_VIDEO_CALL";

    /**
     * Set on connect and never cleared here, so after a disconnect it can still refer to the
     * participant of the previous room.
     */
    public static LocalParticipant localParticipant;
    /**
     * Written when tracks are created and set back to null on disconnect, so readers must check
     * for null.
     */
    public static LocalVideoTrack localVideoTrack;
    public static LocalAudioTrack localAudioTrack;
    public static LocalDataTrack localDataTrack;
    /**
     * Replaced with the room's current remote participants on connect and on every join or leave,
     * so it mirrors the room rather than accumulating entries.
     */
    public static ArrayList<RemoteParticipant> rpList = new ArrayList<>();

    /**
     * The default is overwritten with the capturer's source when tracks are created, and flipped
     * before each camera switch.
     */
    public static CameraSource whichLocalCamera = CameraSource.BACK_CAMERA;

    private AudioManager audioManager;
    /**
     * Audio mode in use before the call; it is valid only while isAudioModeSaved is true and is
     * restored when audio focus is released.
     */
    private int previousAudioMode;
    private boolean isAudioModeSaved = false;
    /**
     * Built once on Android O and later and then reused, so the same object can be abandoned.
     */
    private AudioFocusRequest focusRequest;

    /**
     * Room name, access token, ids and participant type for the call; an intent carrying room_data
     * must arrive before start_video_call, because connecting and the on-connect report both read
     * it.
     */
    private VideoCallRoomModel room_data;

    private Toast myToast;

    /**
     * Supplies the server base and folder used to build the setRoomSid URL.
     */
    private NetworkCommunication net;

    private boolean isOnCall = false;
    private boolean isEarPhoneNotConnected = true;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients drive the service only through start intents and their
        // actions.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        net=new NetworkCommunication(this);
        // Phone-state broadcasts are received for the whole life of the service, and onDestroy
        // unregisters the receiver.
        IntentFilter callFilter = new IntentFilter();
        callFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        callEndReceiver = new CallEndReceiver();
        registerReceiver(callEndReceiver, callFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra("room_data")) {
                // room_data is taken only when the intent has an action other than pause_call, so
                // a pause intent never replaces the current call's data.
                if (intent.getAction() != null && !intent.getAction().equals("pause_call")) {
                    room_data = intent.getParcelableExtra("room_data");
                }
            }

            // Runs after room_data is stored, so a start intent can carry its own room data.
            handelIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Tracks are released, audio restored and the room left before the receiver and telephony
        // listener are removed.
        disconnectToRoom();
        unregisterReceiver(callEndReceiver);
        if (callEndReceiver.phoneListener != null) {
            // LISTEN_NONE detaches the listener the receiver created; the null check covers the
            // case where no phone-state broadcast ever arrived.
            callEndReceiver.telephony.listen(callEndReceiver.phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    private void startVideoCall() {
        // audioManager is fetched only here, so focus and mode changes do nothing before the first
        // start; room is assigned only after this point, so the room checks in pause and resume
        // also ensure audioManager is set.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        isEarPhoneNotConnected = isEarPhoneNotConnected(VideoCallingService.this);
        audioManager.setSpeakerphoneOn(isEarPhoneNotConnected);

        // Track creation also starts the room connection.
        createAudioVideoTrack();
    }

    private void stopVideoCall() {
        disconnectToRoom();
        stopSelf();
    }

    private void setUnMute() {
        isMute = false;
        if (localParticipant != null && localAudioTrack != null) {
            // Publishing again makes the audio reach remote participants, and enabling resumes
            // capture.
            localParticipant.publishTrack(localAudioTrack);
            localAudioTrack.enable(!isMute);
        }
    }

    private void setMute() {
        // The flag is stored before the null check, so muting with no track yet makes the next
        // created audio track start disabled.
        isMute = true;
        if (localParticipant != null && localAudioTrack != null) {
            // Muting both unpublishes the track, so remote participants lose it, and disables
            // capture locally.
            localParticipant.unpublishTrack(localAudioTrack);
            localAudioTrack.enable(!isMute);
        }
    }

    private void showVideo() {
        isVideoOff = false;

        if (localParticipant != null && localVideoTrack != null) {
            localParticipant.publishTrack(localVideoTrack);
            localVideoTrack.enable(!isVideoOff);
        }
    }

    private void hideVideo() {
        // Works like muting: the flag persists for tracks created later, and hiding unpublishes as
        // well as disables the camera track.
        isVideoOff = true;

        if (localParticipant != null && localVideoTrack != null) {
            localParticipant.unpublishTrack(localVideoTrack);
            localVideoTrack.enable(!isVideoOff);
        }
    }

    private void switchCamera() {
        if (cameraCapturer != null) {
            if (cameraCapturer.getCameraSource() == CameraSource.BACK_CAMERA) {
                whichLocalCamera = CameraSource.FRONT_CAMERA;
            } else {
                whichLocalCamera = CameraSource.BACK_CAMERA;
            }
            // whichLocalCamera is set and broadcast before the capturer switches, so receivers see
            // the target camera before the switch finishes. The activity answers
            // request_orientation with orientation_change, which sends the new camera.
            sendSimpleBroadCast("local_camera_change");
            sendSimpleBroadCast("request_orientation");
            cameraCapturer.switchCamera();
        }
    }

    private void pauseVideoCall() {
        if (room != null) {
            // Pausing releases audio focus, restores the earlier audio mode and hides video, but
            // the audio track stays published and enabled.
            enableAudioFocus(false);
            enableVolumeControl(false);
            hideVideo();
            isEarPhoneNotConnected = isEarPhoneNotConnected(VideoCallingService.this);
            audioManager.setSpeakerphoneOn(isEarPhoneNotConnected);
        }
    }

    private void resumeVideoCall() {
        if (room != null) {
            enableAudioFocus(true);
            enableVolumeControl(true);
            // Resuming always unmutes, so a mute set before the pause does not survive a resume.
            setUnMute();
            showVideo();
            isEarPhoneNotConnected = isEarPhoneNotConnected(VideoCallingService.this);
            audioManager.setSpeakerphoneOn(isEarPhoneNotConnected);
        }
    }

    private void connectToRoom(String roomName, String accessToken) {
        AudioCodec audioCodec = getAudioCodec();
        VideoCodec videoCodec = getVideoCodec();

        // Uses minimal network-quality verbosity for both the local and the remote participants.
        NetworkQualityConfiguration networkQualityConfiguration =
                new NetworkQualityConfiguration(
                        NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL,
                        NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL
                );

        // The single-element lists publish exactly the tracks made in createAudioVideoTrack at
        // connect; automatic subscription delivers remote tracks without explicit subscribe calls.
        ConnectOptions.Builder connectOptionsBuilder = new ConnectOptions.Builder(accessToken)
                .roomName(roomName)
                .audioTracks(Collections.singletonList(localAudioTrack))
                .videoTracks(Collections.singletonList(localVideoTrack))
                .dataTracks(Collections.singletonList(localDataTrack))
                .enableNetworkQuality(true)
                .networkQualityConfiguration(networkQualityConfiguration)
                .enableAutomaticSubscription(true)
                .enableDominantSpeaker(true)
                .enableNetworkQuality(true);

        // Opus and VP8 are the only preferred codecs.
        connectOptionsBuilder.preferAudioCodecs(Collections.singletonList(audioCodec));
        connectOptionsBuilder.preferVideoCodecs(Collections.singletonList(videoCodec));

        // In test mode the tracks exist but no room is joined, so room stays null and pause and
        // resume do nothing.
        if (!VideoCalling.testMode) {
            // Connecting is asynchronous; the outcome arrives through the room listener.
            room = Video.connect(this, connectOptionsBuilder.build(), getRoomListener());
        }
    }

    /**
     * Restores the saved audio mode before releasing the tracks. The static track fields, the data
     * track included, are set to null so other readers see them gone; the participant fields are kept.
     */
    private void disconnectToRoom() {
        enableAudioFocus(false);
        enableVolumeControl(false);
        if (localAudioTrack != null) {
            localAudioTrack.release();
            localAudioTrack = null;
        }
        if (localVideoTrack != null) {
            localVideoTrack.release();
            localVideoTrack = null;
        }
        if (localDataTrack != null) {
            localDataTrack.release();
            localDataTrack = null;
        }
        // The state check skips a room that has already ended; a live room then reports
        // onDisconnected, which stops the service again.
        if (room != null && room.getState() != Room.State.DISCONNECTED) {
            room.disconnect();
        }
        stopSelf();
    }

    private Room.Listener getRoomListener() {
        // Created once and reused for every connection this service instance makes.
        if (roomListener == null) {
            roomListener = new Room.Listener() {
                @Override
                public void onConnected(@NonNull Room room) {
                    isOnCall = true;

                    // The local participant and the remote participants already present are
                    // captured before the connection is announced.
                    localParticipant = room.getLocalParticipant();
                    rpList.clear();
                    rpList.addAll(room.getRemoteParticipants());
                    sendSimpleBroadCast("connected_to_room");
                    showToast("Connected ", Toast.LENGTH_LONG);
                    // Reports the room and participant SIDs assigned by the video service against
                    // the app's own room and participant ids.
                    setRoomSid(room_data.getRoom_id(), room.getSid(), room_data.getParticipant_id(), localParticipant.getSid());
                    Logger.d("VideoCalling", "Connected to " + room.getName());
                }

                @Override
                public void onConnectFailure(@NonNull Room room, @NonNull TwilioException e) {
                    isOnCall = false;
                    sendSimpleBroadCast("cannot_connect_to_room");
                    Logger.d("VideoCalling", "failed " + e.getLocalizedMessage());
                    showToast("Failed to connect", Toast.LENGTH_LONG);
                }

                @Override
                public void onReconnecting(@NonNull Room room, @NonNull TwilioException e) {
                    sendSimpleBroadCast("reconnection_to_room");
                }

                @Override
                public void onReconnected(@NonNull Room room) {
                    sendSimpleBroadCast("reconnected_to_room");
                }

                @Override
                public void onDisconnected(@NonNull Room room, @Nullable TwilioException e) {
                    isOnCall = false;
                    sendSimpleBroadCast("disconnected_to_room");
                    showToast("Disconnected", Toast.LENGTH_LONG);

                    if (e != null)
                        Logger.d("VideoCalling", "room disconnected => Exception : " + e.getLocalizedMessage());
                    // Any disconnect, including one started by the remote side, ends the service.
                    stopSelf();
                }

                @Override
                public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
                    // Rebuilding from the room keeps rpList equal to the room's list, and the
                    // identity is sent separately so receivers know who joined.
                    rpList.clear();
                    rpList.addAll(room.getRemoteParticipants());
                    Intent intent = new Intent();
                    intent.setAction("remote_participant_added");
                    intent.putExtra("identity", remoteParticipant.getIdentity());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    Logger.d("VideoCalling", "Participant connect : " + remoteParticipant.getIdentity());
                }

                @Override
                public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
                    // Same rebuild as on join; after it, the departed participant is no longer in
                    // rpList.
                    rpList.clear();
                    rpList.addAll(room.getRemoteParticipants());
                    Intent intent = new Intent();
                    intent.setAction("remote_participant_removed");
                    intent.putExtra("identity", remoteParticipant.getIdentity());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    Logger.d("VideoCalling", "No Participant available : " + room.getName());
                }

                @Override
                public void onRecordingStarted(@NonNull Room room) {

                }

                @Override
                public void onRecordingStopped(@NonNull Room room) {

                }
            };
        }
        return roomListener;
    }

    private void createAudioVideoTrack() {

        // Audio focus and the communication mode are set before the microphone track is created.
        enableAudioFocus(true);
        enableVolumeControl(true);

        // The track starts enabled unless the user muted earlier.
        localAudioTrack = LocalAudioTrack.create(context, !isMute);

        // The capturer is kept across calls in this service instance, so a later call reuses the
        // last-selected camera instead of choosing again.
        if (cameraCapturer == null) {
            cameraCapturer = new CameraCapturer(
                    context,
                    getAvailableCameraSource()
            );

        }

        // Limits capture to between 540p and 1080p and between 30 and 50 frames per second.
        VideoConstraints videoConstraints = new VideoConstraints.Builder()
                .minVideoDimensions(VideoDimensions.HD_540P_VIDEO_DIMENSIONS)
                .maxVideoDimensions(VideoDimensions.HD_1080P_VIDEO_DIMENSIONS)
                .minFps(30).maxFps(50).build();

        localVideoTrack = LocalVideoTrack.create(context,
                !isVideoOff,
                cameraCapturer,
                videoConstraints);

        // Syncs the shared camera field with the capturer, which may have started on the front
        // camera.
        whichLocalCamera = cameraCapturer.getCameraSource();

        // The data track must exist before connecting, since the connect options publish it.
        localDataTrack = LocalDataTrack.create(context);
        connectToRoom();

        // Sent after the connect call returns; the connection result arrives later through the
        // listener.
        sendSimpleBroadCast("local_tracks_created");
    }

    private void connectToRoom() {
        connectToRoom(room_data.getRoom_name(), room_data.getAccess_token());
    }

    private void enableAudioFocus(boolean shouldSet) {
        if (audioManager != null) {
            if (shouldSet) {
                // The mode is saved only on the first enable after a disable, so repeated enables
                // keep the mode that was in use before the call.
                if (!isAudioModeSaved) {
                    previousAudioMode = audioManager.getMode();
                    isAudioModeSaved = true;
                }
                requestAudioFocus();
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                // Clearing the flag lets the next enable save the mode afresh; before any enable,
                // previousAudioMode holds the field default 0, which is MODE_NORMAL.
                audioManager.setMode(previousAudioMode);
                isAudioModeSaved = false;
                // On O and later the stored request is passed back to release focus; the legacy
                // call covers older versions and the case where no request was ever built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                } else {
                    audioManager.abandonAudioFocus(null);
                }
            }
        }
    }

    private void requestAudioFocus() {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                AudioAttributes playbackAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                // Built once so abandonAudioFocusRequest gets the same object that requested
                // focus.
                if (focusRequest == null) {
                    // Transient gain asks other audio to yield for the call; delayed gain is
                    // accepted, and the change listener ignores every focus change.
                    focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(playbackAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(focusChange -> {
                            }).build();
                }
                audioManager.requestAudioFocus(focusRequest);

            } else {
                // Before O, transient focus is requested on the voice-call stream with no change
                // listener.
                audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }

    private void enableVolumeControl(boolean shouldEnable) {
        // Only broadcasts the wish; whatever receives volume_control decides how to act on it.
        Intent intent = new Intent();
        intent.setAction("volume_control");
        intent.putExtra("volumeControl", shouldEnable);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private CameraSource getAvailableCameraSource() {
        // The front camera is preferred whenever the device has one.
        return (CameraCapturer.isSourceAvailable(CameraSource.FRONT_CAMERA)) ?
                (CameraSource.FRONT_CAMERA) :
                (CameraSource.BACK_CAMERA);
    }

    private AudioCodec getAudioCodec() {
        return new OpusCodec();
    }

    private VideoCodec getVideoCodec() {
        return new Vp8Codec();
    }

    private void sendCameraAndOrientation(String DeviceOrientation) {
        // Only participants whose type equals AUTHORITY, ignoring case, send camera and
        // orientation; calls made before the data track and capturer exist return silently.
        if (localDataTrack != null && cameraCapturer != null && room_data.getParticipant_type().equalsIgnoreCase("AUTHORITY")) {
            JSONObject jO = new JSONObject();
            try {
                // Example: the back camera with orientation extra X gives
                // {"camera":"back","orientation":X}; a null orientation leaves that key out,
                // because JSONObject.put with a null value removes the key.
                jO.put("camera", (whichLocalCamera == CameraSource.BACK_CAMERA) ? ("back") : ("front"));
                jO.put("orientation", DeviceOrientation);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.d("data_list", " send authority : " + jO.toString());
            // Sent as one string message over the data track to the other participants.
            localDataTrack.send(jO.toString());
        }
    }

    private void setRoomSid(String room_id, String room_sid, String participant_id, String participant_sid) {
        // The endpoint is built from the server and folder held by NetworkCommunication.
        String URL= net.Server+ net.Folder+"VideoCalling/setRoomSid";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("room_id", room_id);
        params.put("room_sid", room_sid);
        params.put("participant_id", participant_id);
        params.put("participant_sid", participant_sid);
        // isPresentor comes from saved login data, not from room_data.
        params.put("isPresentor", PrefManager.getLoginData(context, "is_vc_presentor"));
        JfServer.requestOnCtx(this, URL, params, "VideoCalling", "setRoomSid", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                // The reply is only logged; neither an error field nor a failed request changes
                // the call.
                try {
                    JSONObject jO = new JSONObject(response);
                    if (jO.has("error")) {
                        Logger.d("VideoCalling ", jO.getString("error"));
                    } else if (jO.has("msg")) {
                        Logger.d("VideoCalling ", jO.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    private void handelIntent(Intent intent) {
        // Intents with no action, an empty action or an unknown action are ignored.
        if (intent != null && intent.getAction() != null && !intent.getAction().isEmpty()) {
            switch (intent.getAction()) {
                case "start_video_call":
                    // A second start while connected or connecting resumes the existing room
                    // instead of creating new tracks and a new connection.
                    if (room == null || room.getState() == Room.State.DISCONNECTED) {
                        startVideoCall();
                    } else {
                        resumeVideoCall();
                    }
                    break;
                case "resume_call":
                    resumeVideoCall();
                    break;
                case "pause_call":
                    pauseVideoCall();
                    break;
                case "stop_video_call":
                    stopVideoCall();
                    break;
                case "mute_video_call":
                    setMute();
                    break;
                case "un_mute_video_call":
                    setUnMute();
                    break;
                case "show_video":
                    showVideo();
                    break;
                case "hide_video":
                    hideVideo();
                    break;
                case "switch_camera":
                    switchCamera();
                    break;
                case "orientation_change":
                    // The orientation string arrives in the orientation extra and goes straight to
                    // the data track.
                    sendCameraAndOrientation(intent.getStringExtra("orientation"));
                    break;
            }
        }
    }

    private void startServiceInForeground() {
        createNotificationChannel();
        Intent notificationIntent = new Intent(this, VideoCalling.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Jf Video Call")
                .setContentText("Service is running")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .build();

        startForeground(1, notification);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID, "JF Video Call Channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

    }

    private void showToast(String msg, int length) {
        myToast = Toast.makeText(context, msg, length);
        myToast.setGravity(Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL, 80);
        myToast.setMargin(0, .1f);
        myToast.show();
    }

    private void sendSimpleBroadCast(String intentKey) {
        // Local broadcasts stay inside the app process and carry only the action.
        Intent intent = new Intent();
        intent.setAction(intentKey);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Kept as a field so onDestroy can unregister it and detach its phone listener.
     */
    private CallEndReceiver callEndReceiver;

    /**
     * The first phone-state broadcast registers one listener, which stays until the service is destroyed.
     */
    class CallEndReceiver extends BroadcastReceiver {

        TelephonyManager telephony;
        MyPhoneStateListener phoneListener;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (phoneListener != null) {
                return;
            }
            phoneListener = new MyPhoneStateListener();
            // The TelephonyManager is kept so onDestroy can detach the same listener from it.
            telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Listener for phone call state changes; restores call audio once the phone is idle again.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                // On return to idle, audio focus, communication mode, volume control and the
                // microphone are restored and the speakerphone is forced on; this runs even with
                // no active call, and without an audioManager only the broadcast and the unmute
                // flag take effect.
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger.d("VC_PHONE_CALL_STATE", "IDLE");
                    enableAudioFocus(true);
                    enableVolumeControl(true);
                    setUnMute();
                    if (audioManager != null) {
                        audioManager.setSpeakerphoneOn(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Off-hook and ringing are only logged; the video call's audio is not paused
                    // here.
                    Logger.d("VC_PHONE_CALL_STATE", "OFFHOOK");

                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Logger.d("VC_PHONE_CALL_STATE", "RINGING");
                    break;
            }
        }
    }

    // Always reports that no earphone is connected, so the speakerphone stays on.
    private boolean isEarPhoneNotConnected(Context context) {
        return true;
    }
}
