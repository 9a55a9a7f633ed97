/*
 * Runs the screen of a video call whose room connection and media are held by VideoCallingService.
 * The activity sends commands to the service as intents with action strings through startService,
 * and hears back through local broadcasts that LocalBroadCastReceive dispatches. The main video
 * view and a horizontal tray of per-participant tiles show tracks that the service exposes through
 * static fields such as localVideoTrack, localParticipant and rpList. ViewMap links each identity,
 * with "You" for the local user, to the view showing it, and tapping a tile swaps that tile's
 * track with the main view's. An OrientationManager debounces sensor rotation, turns the controls
 * to match and reports an orientation letter to the service.
 */
package com.evravan.jewelflowpro.VideoCalling;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.models.VideoCallRoomModel;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.twilio.video.CameraCapturer;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalAudioTrackPublication;
import com.twilio.video.LocalDataTrack;
import com.twilio.video.LocalDataTrackPublication;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.LocalVideoTrackPublication;
import com.twilio.video.NetworkQualityLevel;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.TwilioException;
import com.twilio.video.VideoTrack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick handles the background tap and every control
 * button, dispatching by view id.
 */
public class VideoCalling extends AppCompatActivity implements View.OnClickListener {

	//Permission Ids
	private static final int CAMERA_MIC_PERMISSION_REQUEST_CODE = 2453;

	//Testing
	public static boolean testMode = false;

	//Timer
	private Handler handler;
	/**
	 * Both are created lazily by debounce. runnable holds the pending orientation update so that a
	 * newer change can cancel it, and onDestroy removes it so it cannot run after the views are
	 * gone.
	 */
	private Runnable runnable;
	/**
	 * Enabled at the end of onCreate and disabled in onDestroy. Every bucket change it reports
	 * goes through debounce.
	 */
	private OrientationManager orientationManager;

	//variable
	private Context context = VideoCalling.this;
	/**
	 * Flipped by showHideWidget. It is true while the buttons, the tray and the info box sit in
	 * their shown positions.
	 */
	private boolean actionBtnIsVisible = true;
	/**
	 * Records what the mute button last asked of the service. It changes only in onClick, even
	 * when there is no serviceIntent to send.
	 */
	private boolean isMute = false;
	private boolean isVideoOff = false;
	/**
	 * Set only in onConnectedToRoom. Until then the end-call button does nothing.
	 */
	private boolean isOnCall = false;
	/**
	 * The hide animation's end listener checks this flag again, so a show tap made during the
	 * fade-out is not undone by a late GONE.
	 */
	private boolean isVideoTrayHidden = false;
	/**
	 * Holds "P", "L" or "RL", set by onRotateDeviceScreen. Reversed portrait also maps to "P". The
	 * value is sent to the service as the "orientation" extra and read by rotateNavLogoAndInfoBox.
	 */
	private String DeviceOrientation = "P";
	/**
	 * Maps an identity to the view showing it, either videoView_main or the root of a tray tile.
	 * Whenever addToViewMap writes an entry, it also tags the matching MyVideoView with the same
	 * identity.
	 */
	private Map<String, View> ViewMap = new HashMap<>();

	/**
	 * Parcelable taken from the launching intent. Its room name, room code, room id and
	 * participant type drive the connection, the header text, the server call and the choice of
	 * end-call behaviour.
	 */
	private VideoCallRoomModel room_data;
	/**
	 * Supplies the Server and Folder parts of the URL used by completeVideoCall.
	 */
	private NetworkCommunication net;
	/**
	 * The last toast shown by onClick. Each click cancels it first, so quick taps replace the
	 * message instead of queuing one behind another.
	 */
	private Toast myToast;
	/**
	 * Rebuilt on each onResume and then reused for every command by changing only its action.
	 * Extras put on it earlier, such as room_data and orientation, therefore travel along with
	 * every later command until the next rebuild.
	 */
	private Intent serviceIntent;

	//Broad cast
	private LocalBroadCastReceive broadCastReceive;

	// Views
	private RelativeLayout rv_nav_holder, rv_mainLayout;
	/**
	 * The *_local fields point at whichever views currently show the local user's indicators: the
	 * main view's or a tray tile's. setLocalViews retargets them after each swap.
	 */
	private ImageView iv_nav_logo, iv_network_quality_main, iv_mute_main, iv_network_local, iv_mute_local;
	private TextView tv_room_code, tv_name_main, tv_no_video_msg, tv_no_video_msg_local;

	private LinearLayout ll_no_video_View, ll_primary_buttons, ll_info_main, ll_video_view_tray, ll_no_video_View_local;
	/**
	 * The large view. Its identity tag says whose track it shows, and swapVideoTracks and
	 * updateVideoViews compare against that tag.
	 */
	private MyVideoView videoView_main;
	private HorizontalScrollView hs_Video_view_tray;
	private FloatingActionButton speaker_action_fab, show_hide_video_try_fab, mute_action_fab, connect_action_fab, local_video_action_fab, switch_camera_action_fab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.init().adjustFontScale(this, getResources().getConfiguration());
		setContentView(R.layout.activity_video_calling);

		Window window = getWindow();
		// FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays
		// for the whole call.
		window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		// The system-bar background flag and the bar colour setters need Lollipop, so older
		// devices get only the wake, lock-screen and keep-awake flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// TURN_SCREEN_ON and SHOW_WHEN_LOCKED let the call appear over the lock screen, and
			// KEEP_SCREEN_ON stops the device sleeping while the activity is visible.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.setNavigationBarColor(Color.BLACK);
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// Lets the layout draw behind the transparent status bar. LAYOUT_STABLE keeps the insets
		// constant while the system bars appear and disappear.
		int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		getWindow().getDecorView().setSystemUiVisibility(flags);

		// A missing extra calls finish() and returns, so the room-name check below always has
		// room_data.
		if (getIntent() != null && getIntent().hasExtra("room_data")) {
			room_data = getIntent().getParcelableExtra("room_data");
		} else {
			finish();
			JfToast.makeText(context, "Room data not found", Toast.LENGTH_SHORT);
			return;
		}
		// An empty room name also ends the activity. onResume repeats the same check and sends
		// stop_video_call in that case.
		if (room_data.getRoom_name() == null || room_data.getRoom_name().equals("")) {
			finish();
		}

		net = new NetworkCommunication(this);

		// Registered here and unregistered only in onDestroy, so service events reach the activity
		// for its whole life, including while it is paused.
		initBroadCast();

		rv_nav_holder = findViewById(R.id.rv_nav_holder);
		rv_mainLayout = findViewById(R.id.rv_mainLayout);
		rv_mainLayout.setOnClickListener(this);
		iv_nav_logo = findViewById(R.id.iv_nav_logo);
		iv_nav_logo.setColorFilter(Color.WHITE);
		tv_room_code = findViewById(R.id.tv_room_code);
		videoView_main = findViewById(R.id.videoView_main);
		hs_Video_view_tray = findViewById(R.id.hs_Video_view_tray);
		ll_video_view_tray = findViewById(R.id.ll_video_view_tray);
		ll_primary_buttons = findViewById(R.id.ll_primary_buttons);
		ll_info_main = findViewById(R.id.ll_info_main);
		ll_no_video_View = findViewById(R.id.ll_no_video_View);
		iv_network_quality_main = findViewById(R.id.iv_network_quality_main);
		iv_mute_main = findViewById(R.id.iv_mute_main);
		tv_name_main = findViewById(R.id.tv_name_main);
		// "You" is the label and the ViewMap key used for the local user throughout.
		tv_name_main.setText("You");

		tv_no_video_msg = findViewById(R.id.tv_no_video_msg);
		// Shown until onConnectedToRoom clears the overlay.
		tv_no_video_msg.setText("Connecting to : " + room_data.getRoom_name());

		speaker_action_fab = findViewById(R.id.speaker_action_fab);
		speaker_action_fab.setOnClickListener(this);
		speaker_action_fab.setVisibility(View.GONE);
		show_hide_video_try_fab = findViewById(R.id.show_hide_video_try_fab);
		show_hide_video_try_fab.setOnClickListener(this);
		mute_action_fab = findViewById(R.id.mute_action_fab);
		mute_action_fab.setOnClickListener(this);
		connect_action_fab = findViewById(R.id.connect_action_fab);
		connect_action_fab.setOnClickListener(this);
		local_video_action_fab = findViewById(R.id.local_video_action_fab);
		local_video_action_fab.setOnClickListener(this);
		switch_camera_action_fab = findViewById(R.id.switch_camera_action_fab);
		// Switching is offered only when CameraCapturer reports both a front and a back camera.
		// Otherwise the button is never shown or wired.
		if (isBothCameraAvailable()) {
			switch_camera_action_fab.show();
			switch_camera_action_fab.setOnClickListener(this);
		}

		// While this activity is in front, the hardware volume keys adjust the voice-call stream.
		setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Raises the voice-call stream to its maximum on entry. The flag value 0 changes the
		// volume without showing the system volume UI.
		int streamMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
		audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, streamMax, 0);

		// Each bucket change is debounced for 500 ms. For example, PORTRAIT, then LANDSCAPE, then
		// PORTRAIT inside half a second runs only the final PORTRAIT.
		orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL, new OrientationManager.OrientationListener() {
			@Override
			public void onOrientationChange(ScreenOrientation screenOrientation) {
				debounce(screenOrientation, 500);
			}
		});
		orientationManager.enable();

		// The local user starts in the main view, so the local indicator fields point at the main
		// view's widgets.
		setLocalViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Cancelling first lets the next message replace the old one immediately.
		if (myToast != null) {
			myToast.cancel();
		}
		if (id == R.id.rv_mainLayout) {
			showHideWidget();
		} else if (id == R.id.show_hide_video_try_fab) {
			// To show the tray, it is made visible at alpha 0 and then faded in, ending 10 px
			// lower than its layout position.
			if (isVideoTrayHidden) {
				isVideoTrayHidden = false;
				hs_Video_view_tray.setVisibility(View.VISIBLE);
				hs_Video_view_tray.setAlpha(0f);
				hs_Video_view_tray.animate()
						.alpha(1f)
						.translationY(10)
						.setStartDelay(50)
						.setDuration(150)
						.start();
				// The grey tint marks the default state and white marks the toggled state. The
				// mute and video buttons follow the same convention below.
				show_hide_video_try_fab.setColorFilter(getResources().getColor(R.color.grey_40));
			} else {
				isVideoTrayHidden = true;
				hs_Video_view_tray.setAlpha(1f);
				hs_Video_view_tray.animate()
						.alpha(0f)
						.translationY(80)
						.setStartDelay(50)
						.setDuration(150)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								// ViewPropertyAnimator keeps this listener for later animations of
								// the same view, including the show fade and showHideWidget's
								// slides. The flag check stops those from hiding the tray.
								if (isVideoTrayHidden) {
									hs_Video_view_tray.setVisibility(View.GONE);
								}
							}
						})
						.start();
				show_hide_video_try_fab.setColorFilter(Color.WHITE);
			}
		} else if (id == R.id.mute_action_fab) {
			// Only the service mutes or unmutes the audio track. This branch flips the flag and
			// the local mute icon, wherever iv_mute_local currently points.
			if (isMute) {
				mute_action_fab.setColorFilter(getResources().getColor(R.color.grey_40));
				isMute = false;
				if (serviceIntent != null) {
					serviceIntent.setAction("un_mute_video_call");
					startService(serviceIntent);
				}
				if (iv_mute_local != null) {
					iv_mute_local.setVisibility(View.GONE);
				}
			} else {
				mute_action_fab.setColorFilter(Color.WHITE);
				isMute = true;
				if (serviceIntent != null) {
					serviceIntent.setAction("mute_video_call");
					startService(serviceIntent);
				}
				if (iv_mute_local != null) {
					iv_mute_local.setVisibility(View.VISIBLE);
				}
			}

			// The message reflects the state after the toggle.
			String msg = isMute ? "Audio off" : "Audio on";
			myToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			// Places the toast 80 px above the bottom edge, and the vertical margin adds a further
			// 10% of the container height.
			myToast.setGravity(Gravity.BOTTOM, 1, 80);
			myToast.setMargin(0, 0.1f);
			myToast.show();
		} else if (id == R.id.connect_action_fab) {
			// An AUTHORITY participant gets a confirmation dialog that reports completion to the
			// server. Any other participant tells the service to stop directly.
			if (isOnCall) {
				if (room_data.getParticipant_type().equalsIgnoreCase("AUTHORITY")) {
					onDisConnectWarning();
				} else {
					if (serviceIntent != null) {
						serviceIntent.setAction("stop_video_call");
						startService(serviceIntent);
					}
				}
			}
		} else if (id == R.id.local_video_action_fab) {
			// While video is off, the switch-camera button is hidden. It comes back only on
			// devices with both cameras.
			if (isVideoOff) {
				local_video_action_fab.setColorFilter(getResources().getColor(R.color.grey_40));
				isVideoOff = false;
				if (serviceIntent != null) {
					serviceIntent.setAction("show_video");
					startService(serviceIntent);
				}
				// tv_no_video_msg_local and ll_no_video_View_local may belong to the main view or
				// to a tray tile, depending on where the local user currently sits.
				tv_no_video_msg_local.setVisibility(View.GONE);
				tv_no_video_msg_local.setText("");
				ll_no_video_View_local.setVisibility(View.GONE);
				if (isBothCameraAvailable()) {
					switch_camera_action_fab.show();
				}
			} else {
				local_video_action_fab.setColorFilter(Color.WHITE);
				isVideoOff = true;
				if (serviceIntent != null) {
					serviceIntent.setAction("hide_video");
					startService(serviceIntent);
				}
				ll_no_video_View_local.setVisibility(View.VISIBLE);
				tv_no_video_msg_local.setText("Video paused");
				tv_no_video_msg_local.setVisibility(View.VISIBLE);
				switch_camera_action_fab.hide();
			}
			String msg = isVideoOff ? "Video off" : "Video on";
			myToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			myToast.setGravity(Gravity.BOTTOM, 1, 80);
			myToast.setMargin(0, 0.1f);
			myToast.show();
		} else if (id == R.id.switch_camera_action_fab) {
			// The service switches the camera. The mirror is fixed later, when its
			// local_camera_change broadcast reaches resetLocalTrackMirror.
			if (serviceIntent != null) {
				serviceIntent.setAction("switch_camera");
				startService(serviceIntent);
			}
			myToast = Toast.makeText(context, "Camera switched", Toast.LENGTH_SHORT);
			myToast.setGravity(Gravity.BOTTOM, 1, 80);
			myToast.setMargin(0, 0.1f);
			myToast.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new Intent drops the extras of the previous one, so room_data is put again below
		// before start_video_call is sent.
		serviceIntent = new Intent(VideoCalling.this, VideoCallingService.class);

		if (room_data.getRoom_name() != null && !room_data.getRoom_name().equalsIgnoreCase("")) {

			// The permission dialog pauses this activity. When the dialog closes, onResume runs
			// again, finds the permissions granted and starts the call. onRequestPermissionsResult
			// only handles denial.
			if (!checkPermissionForCameraAndMicrophone()) {
				ActivityCompat.requestPermissions(VideoCalling.this, new String[]{Manifest.permission.CAMERA,
						Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, CAMERA_MIC_PERMISSION_REQUEST_CODE);
			} else {
				// start_video_call is sent on every resume and pairs with the pause_call sent from
				// onPause. The room code is shown only once the call is started.
				if (serviceIntent != null) {
					serviceIntent.putExtra("room_data", room_data);
					serviceIntent.setAction("start_video_call");
					startService(serviceIntent);
				}
				tv_room_code.setText("Room Code : " + room_data.getRoom_code());
			}
		} else {
			// Without a room name there is nothing to join, so the service is told to stop and the
			// activity closes.
			if (serviceIntent != null) {
				serviceIntent.setAction("stop_video_call");
				startService(serviceIntent);
			}
			finish();
		}
	}

	@Override
	protected void onPause() {
		// pause_call is sent before super.onPause, while the activity is still fully set up.
		if (serviceIntent != null) {
			serviceIntent.setAction("pause_call");
			startService(serviceIntent);
		}
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == CAMERA_MIC_PERMISSION_REQUEST_CODE) {
			// An interrupted request can return empty results, and fewer than the three requested
			// entries is treated as a refusal.
			if (grantResults.length < 3) {
				finish();
				JfToast.makeText(context, "All permissions are not granted", Toast.LENGTH_LONG);
				return;
			}
			// Results come back in request order: camera, record audio, read phone state. Any
			// denial closes the activity.
			if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				finish();
				JfToast.makeText(context, "All permissions are not granted", Toast.LENGTH_LONG);
			}
			if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
				finish();
				JfToast.makeText(context, "All permissions are not granted", Toast.LENGTH_LONG);
			}
			if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
				finish();
				JfToast.makeText(context, "All permissions are not granted", Toast.LENGTH_LONG);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly. The dialog's Yes button calls finish, and onDestroy then
		// stops the call.
		onBackPressedWarning();
	}

	@Override
	protected void onDestroy() {
		// Stops the service's call, stops listening for its events, turns off the orientation
		// sensor and drops any pending rotation. The rotation must go so that it cannot touch
		// views after destruction.
		if (serviceIntent != null) {
			serviceIntent.setAction("stop_video_call");
			startService(serviceIntent);
		}
		LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceive);
		if (orientationManager != null) {
			orientationManager.disable();
		}
		if (handler != null && runnable != null) {
			handler.removeCallbacks(runnable);
		}
		super.onDestroy();
	}

	@Override
	public void finish() {
		// Every exit path goes through here, so a loader left visible by completeVideoCall is
		// always hidden.
		JfLoader.getInstance().hideLoader(this);
		super.finish();
	}

	/**
	 * Cached by getLocalParticipantListener, so repeated connects attach the same object.
	 */
	private LocalParticipant.Listener localListener;

	/**
	 * Puts the local preview on the main view under "You" and sets its mirror for the current
	 * camera. Nothing happens while the service has no local video track.
	 */
	private void onLocalTracksCreated() {
		if (VideoCallingService.localVideoTrack != null) {
			addToViewMap("You", videoView_main);
			videoView_main.addSafeVideoTrack(VideoCallingService.localVideoTrack);
			resetLocalTrackMirror();
			if (testMode) {
				testAppend();
			}
		}
	}

	private void onConnectedToRoom() {
		// isOnCall is enabled here, and only here, for the end-call button.
		isOnCall = true;
		// actionBtnIsVisible starts true, so this first toggle slides the controls and tray out of
		// view. A background tap brings them back.
		showHideWidget();
		ll_info_main.setVisibility(View.VISIBLE);
		ll_no_video_View.setVisibility(View.GONE);
		tv_no_video_msg.setText("");

		// The listener only drives the local network-quality icon.
		if (VideoCallingService.localParticipant != null) {
			VideoCallingService.localParticipant.setListener(getLocalParticipantListener());
		}

		// Builds tray tiles for the participants that were already in the room when the connection
		// was made.
		ConnectAllParticipant();
	}

	/**
	 * Both outcomes close the activity, and onDestroy then sends stop_video_call.
	 */
	private void onDisConnectedToRoom() {
		finish();
	}

	private void onCanNotConnectToRoom() {
		finish();
	}

	/**
	 * Covers the main view with a reconnecting message until reconnected_to_room arrives.
	 */
	private void onReConnectingToRoom() {
		tv_no_video_msg.setText("Reconnecting to : " + room_data.getRoom_name());
		ll_no_video_View.setVisibility(View.VISIBLE);
	}

	private void onReConnectedToRoom() {
		ll_no_video_View.setVisibility(View.GONE);
		tv_no_video_msg.setText("");
	}

	private void onRemoteParticipantAdded(String identity) {
		// The current orientation is sent again on every join and leave, before the views change.
		sendCameraAndOrientation();
		updateVideoViews("ADD", identity);
	}

	private void onRemoteParticipantRemoved(String identity) {
		sendCameraAndOrientation();
		updateVideoViews("REMOVE", identity);
	}

	/**
	 * Rebuilds the whole tray from rpList. The first participant gets autoSwitch, so once their
	 * video is subscribed it moves into the main view. Each tile is 110 by 150 dp with a 6 dp gap
	 * on its right.
	 */
	private void ConnectAllParticipant() {
		if (VideoCallingService.rpList != null && VideoCallingService.rpList.size() > 0) {
			ll_video_view_tray.removeAllViews();
			for (int p = 0; p < VideoCallingService.rpList.size(); p++) {

				//autoSwitch First participant to main view
				boolean autoSwitch = (p == 0);

				RemoteParticipant remoteParticipant = VideoCallingService.rpList.get(p);
				if (remoteParticipant != null) {
					View trayItemView = getLayoutInflater().inflate(R.layout.video_call_tray_item, null, false);
					int width = Common.init().getPixelsInDP(VideoCalling.this, 110);
					int height = Common.init().getPixelsInDP(VideoCalling.this, 150);
					LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width, height);
					lp1.setMargins(0, 0, Common.init().getPixelsInDP(VideoCalling.this, 6), 0);
					trayItemView.setLayoutParams(lp1);
					TextView name = trayItemView.findViewById(R.id.tv_name);
					name.setText(getNameFromIdentity(remoteParticipant.getIdentity()));
					ll_video_view_tray.addView(trayItemView);


					// This must come before setListener, because getRemoteParticipantListener
					// looks the tile up in ViewMap to find the views it will update.
					addToViewMap(remoteParticipant.getIdentity(), trayItemView);

					remoteParticipant.setListener(getRemoteParticipantListener(remoteParticipant.getIdentity(), autoSwitch));

					// Tapping a tile swaps its track with the main view's.
					trayItemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							swapVideoTracks(v);
						}
					});
				}
			}
		}
	}

	/**
	 * Handles one join or leave against the current rpList. On ADD, autoSwitch is true only when
	 * the newcomer is the sole participant. For example, the first join makes the size 1 and moves
	 * that participant to the main view, while a second join makes the size 2 and the newcomer
	 * stays in the tray.
	 */
	private void updateVideoViews(String eventType, String identity) {
		if (VideoCallingService.rpList != null && VideoCallingService.rpList.size() != 0) {
			Logger.d("VideoCalling", "ui init : " + VideoCallingService.rpList.size());

			if (eventType.equals("ADD")) {
				boolean autoSwitch = (VideoCallingService.rpList.size() == 1);
				RemoteParticipant remoteParticipant = getRemoteParticipantFromIdentity(identity);
				if (remoteParticipant != null) {
					View trayItemView = getLayoutInflater().inflate(R.layout.video_call_tray_item, null, false);
					int width = Common.init().getPixelsInDP(VideoCalling.this, 110);
					int height = Common.init().getPixelsInDP(VideoCalling.this, 150);
					LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width, height);
					lp1.setMargins(0, 0, Common.init().getPixelsInDP(VideoCalling.this, 6), 0);
					trayItemView.setLayoutParams(lp1);
					TextView name = trayItemView.findViewById(R.id.tv_name);
					name.setText(getNameFromIdentity(remoteParticipant.getIdentity()));
					ll_video_view_tray.addView(trayItemView);

					addToViewMap(remoteParticipant.getIdentity(), trayItemView);

					remoteParticipant.setListener(getRemoteParticipantListener(remoteParticipant.getIdentity(), autoSwitch));

					trayItemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							swapVideoTracks(v);
						}
					});

					JfToast.makeText(context, getNameFromIdentity(remoteParticipant.getIdentity()) + " Connected", Toast.LENGTH_LONG);
				}
			}

			if (eventType.equals("REMOVE")) {
				// When the main view shows the departing participant, the local user must be
				// sitting in some tray tile, because swaps only exchange places. That tile is
				// removed and the local track returns to the main view.
				if (ViewMap.get(identity) != null && ViewMap.get(identity).equals(videoView_main)) {
					removeTrayItemFromIdentity("You");
					if (VideoCallingService.localVideoTrack != null) {
						videoView_main.addSafeVideoTrack(VideoCallingService.localVideoTrack);
						addToViewMap("You", videoView_main);
						tv_name_main.setText("You");
					}
					ll_info_main.setVisibility(View.VISIBLE);
					setLocalViews();
				} else {
					// Otherwise the departing participant's own tile is detached and removed.
					removeTrayItemFromIdentity(identity);
				}
			}
		} else {
			// No remote participants are left. The tray empties and only the local user is shown,
			// in the main view.
			Logger.d("VideoCalling", "ui init : 0 or null");
			ll_video_view_tray.removeAllViews();
			if (VideoCallingService.localVideoTrack != null) {
				// Clears the stale remote mappings before mapping "You" back to the main view.
				ViewMap.clear();
				addToViewMap("You", videoView_main);
				videoView_main.addSafeVideoTrack(VideoCallingService.localVideoTrack);
			}
			tv_no_video_msg.setText("");
			tv_no_video_msg.setVisibility(View.GONE);
			ll_no_video_View.setVisibility(View.GONE);
			tv_name_main.setText("You");
			ll_info_main.setVisibility(View.VISIBLE);
			setLocalViews();
		}
	}

	private LocalParticipant.Listener getLocalParticipantListener() {
		// Built once and then reused, since it holds no per-call state.
		if (localListener == null) {
			localListener = new LocalParticipant.Listener() {
				@Override
				public void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication) {

				}

				@Override
				public void onAudioTrackPublicationFailed(LocalParticipant localParticipant, LocalAudioTrack localAudioTrack, TwilioException twilioException) {

				}

				@Override
				public void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication) {

				}

				@Override
				public void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException twilioException) {

				}

				@Override
				public void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication) {

				}

				@Override
				public void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException) {

				}

				@Override
				public void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
					// iv_network_local follows the local user, so the icon updates in the main
					// view or in a tray tile. UNKNOWN and ZERO share the level 0 image.
					if (iv_network_local != null) {
						iv_network_local.animate()
								.alpha(1f)
								.setDuration(150)
								.start();
						if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN) {
							iv_network_local.setImageResource(R.drawable.network_quality_level_0);
						} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO) {
							iv_network_local.setImageResource(R.drawable.network_quality_level_0);
						} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE) {
							iv_network_local.setImageResource(R.drawable.network_quality_level_1);
						} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO) {
							iv_network_local.setImageResource(R.drawable.network_quality_level_2);
						} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE) {
							iv_network_local.setImageResource(R.drawable.network_quality_level_3);
						} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR) {
							iv_network_local.setImageResource(R.drawable.network_quality_level_4);
						} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE) {
							iv_network_local.setImageResource(R.drawable.network_quality_level_5);
						}
					}
				}
			};
		}
		return localListener;
	}

	/**
	 * The target views are resolved from ViewMap when the listener is created and then captured. A
	 * swap moves tracks but not listeners, so swapVideoTracks installs a fresh listener for each
	 * remote participant it moves. The identity must already be in ViewMap, either as the main
	 * view or as a tile.
	 */
	private RemoteParticipant.Listener getRemoteParticipantListener(String identity, boolean autoSwitch) {

		ImageView iv_audio = iv_mute_main;
		ImageView iv_network = iv_network_quality_main;
		TextView tv_msg = tv_no_video_msg;
		MyVideoView videoView = videoView_main;
		LinearLayout ll_video = ll_no_video_View;
		View trayItem = null;

		// The participant is shown on the main view, so its indicators are the main view's
		// widgets.
		if (ViewMap.get(identity) != null && ViewMap.get(identity).equals(videoView_main)) {
			iv_audio = iv_mute_main;
			iv_network = iv_network_quality_main;
			tv_msg = tv_no_video_msg;
			videoView = videoView_main;
			ll_video = ll_no_video_View;
		} else {
			// Otherwise the participant is shown on a tile, and that tile's child views are used.
			// finalTrayItemView stays null in the main-view case, which turns off autoSwitch
			// below.
			trayItem = ViewMap.get(identity);
			iv_audio = trayItem.findViewById(R.id.iv_mute);
			iv_network = trayItem.findViewById(R.id.iv_network_quality);
			tv_msg = trayItem.findViewById(R.id.tv_no_video_msg);
			videoView = trayItem.findViewById(R.id.videoView);
			ll_video = trayItem.findViewById(R.id.ll_no_video);
		}

		// Anonymous classes can capture only effectively final locals, hence these copies of the
		// reassigned variables.
		ImageView finalIv_audio = iv_audio;
		TextView finalTv_msg = tv_msg;
		LinearLayout finalLl_video = ll_video;
		MyVideoView finalVideoView = videoView;
		View finalTrayItemView = trayItem;
		ImageView finalIv_network = iv_network;

		return new RemoteParticipant.Listener() {
			// Each listener keeps its own flags, so a listener replaced after a swap starts with
			// both flags false.
			private boolean isNoAudioOnStart = false;
			private boolean isNoVideoOnStart = false;

			@Override
			public void onAudioTrackPublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
				Logger.d("VideoCalling ", "onAudioTrackPublished");
				// Publishing hides the mute icon and unpublishing shows it.
				finalIv_audio.setVisibility(View.GONE);
			}

			@Override
			public void onAudioTrackUnpublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
				Logger.d("VideoCalling ", "onAudioTrackUnpublished");
				finalIv_audio.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAudioTrackSubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack) {
				Logger.d("VideoCalling ", "onAudioTrackSubscribed");
				// A track can arrive already disabled. The flag records this so
				// onAudioTrackEnabled knows to clear the mute icon. Each listener keeps its own
				// flag.
				if (!remoteAudioTrack.isEnabled()) {
					isNoAudioOnStart = true;
					finalIv_audio.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAudioTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, TwilioException twilioException) {
				Logger.d("VideoCalling ", "onAudioTrackSubscriptionFailed");
			}

			@Override
			public void onAudioTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack) {
				Logger.d("VideoCalling ", "onAudioTrackUnsubscribed");
			}

			@Override
			public void onAudioTrackEnabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
				Logger.d("VideoCalling ", "onAudioTrackEnabled");

				// Clears the mute icon only when the track was disabled at subscription.
				if (isNoAudioOnStart) {
					finalIv_audio.setVisibility(View.GONE);
					isNoAudioOnStart = false;
				}
			}

			@Override
			public void onAudioTrackDisabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
				Logger.d("VideoCalling ", "onAudioTrackDisabled");

			}

			@Override
			public void onVideoTrackPublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
				Logger.d("VideoCalling ", "onVideoTrackPublished");
				// A newly published video clears the "Video paused" overlay, and unpublishing
				// restores it.
				finalTv_msg.setVisibility(View.GONE);
				finalTv_msg.setText("");
				finalLl_video.setVisibility(View.GONE);
			}

			@Override
			public void onVideoTrackUnpublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
				Logger.d("VideoCalling ", "onVideoTrackUnpublished");
				finalTv_msg.setVisibility(View.VISIBLE);
				finalTv_msg.setText("Video paused");
				finalLl_video.setVisibility(View.VISIBLE);
			}

			@Override
			public void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
				Logger.d("VideoCalling ", "onVideoTrackSubscribed");

				// Same start-disabled handling for video.
				if (!remoteVideoTrack.isEnabled()) {
					finalTv_msg.setVisibility(View.VISIBLE);
					finalTv_msg.setText("Video paused");
					finalLl_video.setVisibility(View.VISIBLE);
					isNoVideoOnStart = true;
				}
				// The track is attached to the captured view. For an autoSwitch tile, the swap
				// then moves it into the main view and puts the previous main track, normally the
				// local one, into the tile. swapVideoTracks does nothing unless both views already
				// hold a track.
				finalVideoView.addSafeVideoTrack(remoteVideoTrack);

				if (autoSwitch && finalTrayItemView != null) {
					swapVideoTracks(finalTrayItemView);
				}
			}

			@Override
			public void onVideoTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, TwilioException twilioException) {
				Logger.d("VideoCalling ", "onVideoTrackSubscriptionFailed");
			}

			@Override
			public void onVideoTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
				Logger.d("VideoCalling ", "onVideoTrackUnsubscribed");
			}

			@Override
			public void onVideoTrackEnabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
				Logger.d("VideoCalling ", "onVideoTrackEnabled");
				if (isNoVideoOnStart) {
					finalTv_msg.setVisibility(View.GONE);
					finalTv_msg.setText("");
					finalLl_video.setVisibility(View.GONE);
					isNoVideoOnStart = false;
				}
			}

			@Override
			public void onVideoTrackDisabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
				Logger.d("VideoCalling ", "onVideoTrackDisabled");
			}

			@Override
			public void onDataTrackPublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication) {

			}

			@Override
			public void onDataTrackUnpublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication) {

			}

			@Override
			public void onDataTrackSubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {

			}

			@Override
			public void onDataTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, TwilioException twilioException) {

			}

			@Override
			public void onDataTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {

			}

			@Override
			public void onNetworkQualityLevelChanged(RemoteParticipant remoteParticipant, NetworkQualityLevel networkQualityLevel) {
				// Uses the same level-to-image mapping as the local listener, on the captured
				// network icon.
				finalIv_network.animate()
						.alpha(1f)
						.setDuration(150)
						.start();
				if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN) {
					finalIv_network.setImageResource(R.drawable.network_quality_level_0);
				} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO) {
					finalIv_network.setImageResource(R.drawable.network_quality_level_0);
				} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE) {
					finalIv_network.setImageResource(R.drawable.network_quality_level_1);
				} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO) {
					finalIv_network.setImageResource(R.drawable.network_quality_level_2);
				} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE) {
					finalIv_network.setImageResource(R.drawable.network_quality_level_3);
				} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR) {
					finalIv_network.setImageResource(R.drawable.network_quality_level_4);
				} else if (networkQualityLevel == NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE) {
					finalIv_network.setImageResource(R.drawable.network_quality_level_5);
				}
			}
		};
	}

	/**
	 * Exchanges tracks and identities between the main view and one tile. It does nothing unless
	 * both views hold a track, and it refuses with a toast when their identity tags match.
	 * Afterwards it refreshes names and overlays on both sides, rebinds listeners for the remote
	 * participants it moved and reapplies the local mirror.
	 */
	private void swapVideoTracks(View trayItemView) {
		MyVideoView trayItem_videoView = trayItemView.findViewById(R.id.videoView);
		if (trayItem_videoView != null) {
			VideoTrack trayItemVideoTrack = trayItem_videoView.getVideoTrack();
			VideoTrack mainVideoTrack = videoView_main.getVideoTrack();
			if (trayItemVideoTrack != null && mainVideoTrack != null) {

				Logger.d("vc_swap", "trayItem_identity :" + trayItem_videoView.getIdentity() + "  to  mainViewIdentity" + videoView_main.getIdentity());

				if (trayItem_videoView.getIdentity().equalsIgnoreCase(videoView_main.getIdentity())) {
					JfToast.makeText(context, "identity clash , check again", Toast.LENGTH_LONG);
				} else {

					long start = System.currentTimeMillis();
					Logger.d("vc_time_change", start + "");

					String mainViewIdentity = videoView_main.getIdentity();
					String trayIdentity = trayItem_videoView.getIdentity();

					// Both mirrors are cleared here, and resetLocalTrackMirror at the end sets it
					// again only on the local user's view, so a remote track is never shown
					// mirrored.
					videoView_main.setMirror(false);
					trayItem_videoView.setMirror(false);

					// addToViewMap also retags the views. From here on,
					// videoView_main.getIdentity() returns trayIdentity, and the branches below
					// read the new tags.
					addToViewMap(trayIdentity, videoView_main);
					addToViewMap(mainViewIdentity, trayItemView);
					videoView_main.addSafeVideoTrack(trayItemVideoTrack);
					trayItem_videoView.addSafeVideoTrack(mainVideoTrack);

					//Swap main view layout
					if (videoView_main.getIdentity().equalsIgnoreCase("You")) {
						if (VideoCallingService.localVideoTrack != null) {
							tv_name_main.setText("You");
							if (VideoCallingService.localVideoTrack.isEnabled()) {
								tv_no_video_msg.setText("");
								tv_no_video_msg.setVisibility(View.GONE);
								ll_no_video_View.setVisibility(View.GONE);
							} else {
								tv_no_video_msg.setText("Video paused");
								tv_no_video_msg.setVisibility(View.VISIBLE);
								ll_no_video_View.setVisibility(View.VISIBLE);
							}
						}
						iv_mute_main.setVisibility(View.GONE);
						// Points the local indicator fields back at the main view's widgets.
						setLocalViews();
					} else {

						// A remote participant is now in the main view. The overlay follows their
						// track's enabled state.
						if (videoView_main.getVideoTrack().isEnabled()) {
							tv_no_video_msg.setText("");
							tv_no_video_msg.setVisibility(View.GONE);
							ll_no_video_View.setVisibility(View.GONE);
						} else {
							tv_no_video_msg.setText("Video paused");
							tv_no_video_msg.setVisibility(View.VISIBLE);
							ll_no_video_View.setVisibility(View.VISIBLE);
						}
						iv_mute_main.setVisibility(View.GONE);
						tv_name_main.setText(getNameFromIdentity(videoView_main.getIdentity()));

						RemoteParticipant remoteParticipant = getRemoteParticipantFromIdentity(videoView_main.getIdentity());
						if (remoteParticipant != null) {
							// A new listener targets the main view's widgets. autoSwitch is false
							// so that a later subscription does not swap it away again.
							remoteParticipant.setListener(getRemoteParticipantListener(videoView_main.getIdentity(), false));
						}
					}

					//Swap TrayItem layout
					if (trayItem_videoView.getIdentity().equalsIgnoreCase("You")) {
						TextView tv_name_tray_item = trayItemView.findViewById(R.id.tv_name);
						LinearLayout ll_no_video_tray_item = trayItemView.findViewById(R.id.ll_no_video);
						TextView tv_no_video_tray_item = trayItemView.findViewById(R.id.tv_no_video_msg);

						if (VideoCallingService.localVideoTrack != null) {
							tv_name_tray_item.setText("You");
							if (VideoCallingService.localVideoTrack.isEnabled()) {
								tv_no_video_tray_item.setText("");
								tv_no_video_tray_item.setVisibility(View.GONE);
								ll_no_video_tray_item.setVisibility(View.GONE);
							} else {
								tv_no_video_tray_item.setText("Video paused");
								tv_no_video_tray_item.setVisibility(View.VISIBLE);
								ll_no_video_tray_item.setVisibility(View.VISIBLE);
							}
						}
						ImageView iv_mute_tray_item = trayItemView.findViewById(R.id.iv_mute);
						iv_mute_tray_item.setVisibility(View.GONE);
						// The local user now sits in this tile, so the local indicators point at
						// the tile's widgets.
						setLocalViews(trayItemView);
					} else {
						LinearLayout ll_no_video_tray_item = trayItemView.findViewById(R.id.ll_no_video);
						TextView tv_no_video_tray_item = trayItemView.findViewById(R.id.tv_no_video_msg);
						if (trayItem_videoView.getVideoTrack().isEnabled()) {
							tv_no_video_tray_item.setText("");
							tv_no_video_tray_item.setVisibility(View.GONE);
							ll_no_video_tray_item.setVisibility(View.GONE);
						} else {
							tv_no_video_tray_item.setText("Video paused");
							tv_no_video_tray_item.setVisibility(View.VISIBLE);
							ll_no_video_tray_item.setVisibility(View.VISIBLE);
						}
						TextView tv_name_tray_item = trayItemView.findViewById(R.id.tv_name);
						tv_name_tray_item.setText(getNameFromIdentity(trayItem_videoView.getIdentity()));
						ImageView iv_mute_tray_item = trayItemView.findViewById(R.id.iv_mute);
						iv_mute_tray_item.setVisibility(View.GONE);

						RemoteParticipant remoteParticipant = getRemoteParticipantFromIdentity(trayItem_videoView.getIdentity());
						if (remoteParticipant != null) {
							// Rebinds the moved participant so that their callbacks update this
							// tile and no longer the main view.
							remoteParticipant.setListener(getRemoteParticipantListener(remoteParticipant.getIdentity(), false));
						}
					}

					ll_info_main.setVisibility(View.VISIBLE);

					resetLocalTrackMirror();

					long end = System.currentTimeMillis();
					Logger.d("vc_time_change", end + "");
					// Logs how many milliseconds the swap took.
					Logger.d("vc_time_change", "sub_val : " + (end - start));
				}
			}
		}

		// Logs every identity-to-view mapping after each tap, whether or not a swap happened.
		for (Map.Entry<String, View> entry : ViewMap.entrySet()) {
			Logger.d("vc_tag_change", "identity:" + entry.getKey() + " =>" + entry.getValue().getClass().getCanonicalName());
		}
	}

	/**
	 * Mirrors the local preview unless the service reports the back camera. For example, a front
	 * camera gives setMirror(true). Nothing changes while whichLocalCamera is null or "You" is
	 * unmapped.
	 */
	private void resetLocalTrackMirror() {
		if (VideoCallingService.whichLocalCamera != null) {
			if (ViewMap.get("You") != null) {
				MyVideoView localVideoView = null;
				if (ViewMap.get("You").equals(videoView_main)) {
					localVideoView = videoView_main;
				} else {
					localVideoView = ViewMap.get("You").findViewById(R.id.videoView);
				}
				if (localVideoView != null) {
					localVideoView.setMirror(VideoCallingService.whichLocalCamera != CameraCapturer.CameraSource.BACK_CAMERA);
				}
			}
		}
	}

	/**
	 * These action strings must match what the service broadcasts. onReceive routes each one to
	 * its handler.
	 */
	private void initBroadCast() {
		broadCastReceive = new LocalBroadCastReceive();
		IntentFilter filter = new IntentFilter();
		filter.addAction("volume_control");
		filter.addAction("connected_to_room");
		filter.addAction("disconnected_to_room");
		filter.addAction("cannot_connect_to_room");
		filter.addAction("reconnection_to_room");
		filter.addAction("reconnected_to_room");
		filter.addAction("local_tracks_created");
		filter.addAction("request_orientation");
		filter.addAction("remote_participant_added");
		filter.addAction("remote_participant_removed");
		filter.addAction("local_camera_change");
		LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceive, filter);
	}

	/**
	 * Toggles between two layouts. Hiding slides the buttons 110 dp and the tray 80 dp down and
	 * fades the info box and each tile's icons. Showing returns the translations to 0 and the
	 * alphas to 1. Each tray child must contain iv_network_quality and iv_mute.
	 */
	private void showHideWidget() {
		if (actionBtnIsVisible) {
			ll_primary_buttons
					.animate()
					.translationY(Common.init().getPixelsInDP(VideoCalling.this, 110))
					.setDuration(150)
					.start();
			hs_Video_view_tray
					.animate()
					.translationY(Common.init().getPixelsInDP(VideoCalling.this, 80))
					.setDuration(150)
					.start();
			ll_info_main
					.animate()
					.alpha(0f)
					.setDuration(150)
					.start();
			for (int p = 0; p < ll_video_view_tray.getChildCount(); p++) {
				ImageView iv_network_quality_tray = ll_video_view_tray.getChildAt(p).findViewById(R.id.iv_network_quality);
				ImageView iv_mute_tray = ll_video_view_tray.getChildAt(p).findViewById(R.id.iv_mute);
				iv_network_quality_tray.animate().alpha(0f).setDuration(150).start();
				iv_mute_tray.animate().alpha(0f).setDuration(150).start();
			}
			actionBtnIsVisible = false;
		} else {

			hs_Video_view_tray
					.animate()
					.translationY(0)
					.setDuration(150)
					.start();
			ll_primary_buttons
					.animate()
					.translationY(0)
					.setDuration(150)
					.start();
			ll_info_main
					.animate()
					.alpha(1f)
					.setDuration(150)
					.start();
			for (int p = 0; p < ll_video_view_tray.getChildCount(); p++) {

				ImageView iv_network_quality_tray = ll_video_view_tray.getChildAt(p).findViewById(R.id.iv_network_quality);
				ImageView iv_mute_tray = ll_video_view_tray.getChildAt(p).findViewById(R.id.iv_mute);

				iv_network_quality_tray.animate().alpha(1f).setDuration(150).start();
				iv_mute_tray.animate().alpha(1f).setDuration(150).start();
			}
			actionBtnIsVisible = true;
		}
	}

	private boolean isBothCameraAvailable() {
		// Both sources must exist for switching cameras to be possible.
		return CameraCapturer.isSourceAvailable(CameraCapturer.CameraSource.FRONT_CAMERA) && CameraCapturer.isSourceAvailable(CameraCapturer.CameraSource.BACK_CAMERA);
	}

	private void enableVolumeControl(boolean isAudioOn) {
		// Driven by the volume_control broadcast. A missing volumeControl extra counts as false.
		if (isAudioOn) {
			setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
		} else {
			setVolumeControlStream(getVolumeControlStream());
		}
	}

	/**
	 * The same three permissions that onResume requests must all be granted.
	 */
	private boolean checkPermissionForCameraAndMicrophone() {
		int cameraPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		int microphonePermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
		int statePermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		return cameraPermissionResult == PackageManager.PERMISSION_GRANTED &&
				microphonePermissionResult == PackageManager.PERMISSION_GRANTED
				&& statePermissionResult == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Posts the company code, the room id and the stored presenter flag to the
	 * VideoCalling/completeVideoCall endpoint. The loader appears when the request starts and is
	 * hidden on both success and error.
	 */
	private void completeVideoCall(String room_id) {
		String url = net.Server + net.Folder + "VideoCalling/completeVideoCall";
		HashMap<String, String> params = new HashMap<>();
		params.put("company_code", Constants.getCompanyCode());
		params.put("room_id", room_id);
		params.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));
		JfServer.request(this, url, params, false, "VideoCalling", "completeVideoCall", new JfServer.onJfSResponse() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject object = new JSONObject(response);
					// An "error" key is logged in preference to "msg".
					if (object.has("error")) {
						Logger.d("VideoCalling ", object.getString("error"));
					} else if (object.has("msg")) {
						Logger.d("VideoCalling ", object.getString("msg"));
					}
				} catch (JSONException e) {
					// A response that is not JSON is only logged, and the loader is still hidden
					// after it.
					e.printStackTrace();
				}
				JfLoader.getInstance().hideLoader(VideoCalling.this);
			}

			@Override
			public void onError(VolleyError error) {
				JfLoader.getInstance().hideLoader(VideoCalling.this);
			}

			@Override
			public void onRequestStart() {
				JfLoader.getInstance().showLoader(VideoCalling.this, "Completing Video call");
			}
		});
	}

	private void onBackPressedWarning() {
		AlertDialog.Builder localAlertDialogBuilder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.video_call_msg_dialog, null);
		localAlertDialogBuilder.setView(view);
		AlertDialog alertDialog = localAlertDialogBuilder.create();
		// The dialog is shown first. Its inflated view is then filled in through the reference
		// held here.
		alertDialog.show();
		TextView title = view.findViewById(R.id.alertTitle);
		title.setText("Alert");
		title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
		title.setTextColor(JfColors.get("nav_bar_foreground_color"));
		TextView msg = view.findViewById(R.id.alertMsg);
		msg.setText("Are you sure you want to go back? \nYou will be disconnected from Video Call.");
		Button btnContinue = view.findViewById(R.id.btnDialogContinue);
		btnContinue.setText("Yes");
		Button btnCancel = view.findViewById(R.id.btnDialogCancel);
		btnCancel.setText("No");
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		// Yes closes the dialog and the activity. onDestroy then tells the service to stop.
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				finish();
			}
		});
	}

	private void onDisConnectWarning() {
		AlertDialog.Builder localAlertDialogBuilder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.video_call_msg_dialog, null);
		localAlertDialogBuilder.setView(view);
		AlertDialog alertDialog = localAlertDialogBuilder.create();
		alertDialog.show();
		TextView title = view.findViewById(R.id.alertTitle);
		title.setText("Alert");
		title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
		title.setTextColor(JfColors.get("nav_bar_foreground_color"));
		TextView msg = view.findViewById(R.id.alertMsg);
		msg.setText("Are you sure you want to end this video call? \nall the participant will be disconnected automatically.");
		Button btnContinue = view.findViewById(R.id.btnDialogContinue);
		btnContinue.setText("Yes");
		Button btnCancel = view.findViewById(R.id.btnDialogCancel);
		btnCancel.setText("No");
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		// Yes reports completion for this room to the server through completeVideoCall.
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				completeVideoCall(room_data.getRoom_id());
			}
		});
	}

	private void sendCameraAndOrientation() {
		if (serviceIntent != null) {
			serviceIntent.setAction("orientation_change");
			// The orientation extra stays on serviceIntent, so later commands carry the last value
			// as well.
			serviceIntent.putExtra("orientation", DeviceOrientation);
			startService(serviceIntent);
		}
	}

	/**
	 * Matches identities case-insensitively and returns the first hit. It returns null when rpList
	 * is null, empty or has no match.
	 */
	private RemoteParticipant getRemoteParticipantFromIdentity(String identity) {
		if (VideoCallingService.rpList != null && VideoCallingService.rpList.size() > 0) {
			for (RemoteParticipant rp : VideoCallingService.rpList) {
				if (rp.getIdentity().equalsIgnoreCase(identity)) {
					return rp;
				}
			}
		}
		return null;
	}

	/**
	 * Returns null when the map is empty or the identity is unmapped.
	 */
	private View getViewFromIdentity(String identity) {
		if (ViewMap != null && ViewMap.size() > 0) {
			return ViewMap.get(identity);
		}
		return null;
	}

	private void removeTrayItemFromIdentity(String identity) {
		View trayItemView = getViewFromIdentity(identity);

		if (trayItemView != null) {
			// The tile's video view is cleared of its track before the tile leaves the tray.
			// Unmapped identities are ignored.
			MyVideoView view = trayItemView.findViewById(R.id.videoView);
			if (view != null) {
				view.removeSafeVideoTrack();
			}
			ll_video_view_tray.removeView(trayItemView);
		}
	}

	/**
	 * Splits on underscores, drops the last part unless it is the only one, and joins the
	 * toCamelCase of each non-empty part with a trailing space. For example, "sales_desk_12" gives
	 * toCamelCase("sales") + " " + toCamelCase("desk") + " ", and "You" gives toCamelCase("You") +
	 * " ". An empty identity gives "".
	 */
	private String getNameFromIdentity(String identity) {
		StringBuilder stringBuilder = new StringBuilder();
		if (!identity.isEmpty()) {
			String[] identityParts = identity.split("_");
			if (identityParts.length == 1) {
				stringBuilder.append(Common.init().toCamelCase(identityParts[0]));
				stringBuilder.append(' ');
			} else {
				for (int x = 0; x < identityParts.length - 1; x++) {
					if (!identityParts[x].isEmpty()) {
						stringBuilder.append(Common.init().toCamelCase(identityParts[x]));
						stringBuilder.append(' ');
					}
				}
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Each call cancels the pending update and schedules a new one, so only the last orientation
	 * in a quiet spell of ms milliseconds runs. The handler uses the main looper, so the views are
	 * touched on the UI thread.
	 */
	private void debounce(final ScreenOrientation screenOrientation, long ms) {
		if (this.handler == null) {
			this.handler = new Handler(Looper.getMainLooper());
		}
		if (this.runnable != null) {
			this.handler.removeCallbacks(this.runnable);
		}
		this.runnable = new Runnable() {
			@Override
			public void run() {
				onRotateDeviceScreen(screenOrientation);
			}
		};
		this.handler.postDelayed(this.runnable, ms);
	}

	/**
	 * Turns the controls to stay upright: 0 degrees for either portrait, 90 for LANDSCAPE and -90
	 * for REVERSED_LANDSCAPE. Each turn has a 200 ms delay and a 400 ms duration.
	 * DeviceOrientation is set first, because both the service message and rotateNavLogoAndInfoBox
	 * read it.
	 */
	private void onRotateDeviceScreen(ScreenOrientation orientation) {
		switch (orientation) {
			case PORTRAIT:
			case REVERSED_PORTRAIT: {
				DeviceOrientation = "P";
				sendCameraAndOrientation();
				speaker_action_fab.animate()
						.rotation(0)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				show_hide_video_try_fab.animate()
						.rotation(0)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				mute_action_fab.animate()
						.rotation(0)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				connect_action_fab.animate()
						.rotation(0)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				local_video_action_fab.animate()
						.rotation(0)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				switch_camera_action_fab.animate()
						.rotation(0)
						.setStartDelay(200)
						.setDuration(400)
						.start();

				tv_no_video_msg.animate()
						.rotation(0)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				// The info box is hidden and rotated at once instead of animated.
				// rotateNavLogoAndInfoBox then moves it and fades it back in.
				ll_info_main.setAlpha(0f);
				ll_info_main.setRotation(0);

				// Each tray tile's network and mute icons turn with the buttons.
				for (int i = 0; i < ll_video_view_tray.getChildCount(); i++) {
					ImageView iv_network = ll_video_view_tray.getChildAt(i).findViewById(R.id.iv_network_quality);
					ImageView iv_mute = ll_video_view_tray.getChildAt(i).findViewById(R.id.iv_mute);
					iv_network.animate()
							.rotation(0)
							.setStartDelay(200)
							.setDuration(400)
							.start();
					iv_mute.animate()
							.rotation(0)
							.setStartDelay(200)
							.setDuration(400)
							.start();
				}

				rotateNavLogoAndInfoBox();
				break;
			}

			case REVERSED_LANDSCAPE: {
				// Same steps as the portrait case, but at -90 degrees.
				DeviceOrientation = "RL";
				sendCameraAndOrientation();

				speaker_action_fab.animate()
						.rotation(-90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				show_hide_video_try_fab.animate()
						.rotation(-90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				mute_action_fab.animate()
						.rotation(-90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				connect_action_fab.animate()
						.rotation(-90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				local_video_action_fab.animate()
						.rotation(-90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				switch_camera_action_fab.animate()
						.rotation(-90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				tv_no_video_msg.animate()
						.rotation(-90)
						.setStartDelay(200)
						.setDuration(400)
						.start();

				ll_info_main.setAlpha(0f);
				ll_info_main.setRotation(-90);

				for (int i = 0; i < ll_video_view_tray.getChildCount(); i++) {
					ImageView iv_network = ll_video_view_tray.getChildAt(i).findViewById(R.id.iv_network_quality);
					ImageView iv_mute = ll_video_view_tray.getChildAt(i).findViewById(R.id.iv_mute);
					iv_network.animate()
							.rotation(-90)
							.setStartDelay(200)
							.setDuration(400)
							.start();
					iv_mute.animate()
							.rotation(-90)
							.setStartDelay(200)
							.setDuration(400)
							.start();
				}


				rotateNavLogoAndInfoBox();

				break;
			}
			case LANDSCAPE: {
				// Same steps again, at 90 degrees.
				DeviceOrientation = "L";
				sendCameraAndOrientation();

				speaker_action_fab.animate()
						.rotation(90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				show_hide_video_try_fab.animate()
						.rotation(90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				mute_action_fab.animate()
						.rotation(90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				connect_action_fab.animate()
						.rotation(90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				local_video_action_fab.animate()
						.rotation(90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				switch_camera_action_fab.animate()
						.rotation(90)
						.setStartDelay(200)
						.setDuration(400)
						.start();
				tv_no_video_msg.animate()
						.rotation(90)
						.setStartDelay(200)
						.setDuration(400)
						.start();

				ll_info_main.setAlpha(0f);
				ll_info_main.setRotation(90);

				for (int i = 0; i < ll_video_view_tray.getChildCount(); i++) {
					ImageView iv_network = ll_video_view_tray.getChildAt(i).findViewById(R.id.iv_network_quality);
					ImageView iv_mute = ll_video_view_tray.getChildAt(i).findViewById(R.id.iv_mute);
					iv_network.animate()
							.rotation(90)
							.setStartDelay(200)
							.setDuration(400)
							.start();
					iv_mute.animate()
							.rotation(90)
							.setStartDelay(200)
							.setDuration(400)
							.start();
				}

				rotateNavLogoAndInfoBox();
				break;
			}
		}
	}

	/**
	 * In portrait, the nav bar spans the top with a 26 dp top margin, and the info box sits 8 dp
	 * from the left and 84 dp down. In landscape, the nav bar becomes a full-height column on the
	 * left (RL) or right (L), and the logo bitmap is rotated to match.
	 */
	private void rotateNavLogoAndInfoBox() {
		iv_nav_logo.setAlpha(0f);
		if (DeviceOrientation.equalsIgnoreCase("p")) {
			RelativeLayout.LayoutParams layoutParamsnav = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParamsnav.setMargins(0, Common.init().getPixelsInDP(VideoCalling.this, 26), 0, 0);
			layoutParamsnav.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			rv_nav_holder.setLayoutParams(layoutParamsnav);

			iv_nav_logo.setImageBitmap(RotateBitmap(0));

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(Common.init().getPixelsInDP(VideoCalling.this, 8), Common.init().getPixelsInDP(VideoCalling.this, 84), 0, 0);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ll_info_main.setLayoutParams(layoutParams);
		} else if (DeviceOrientation.equalsIgnoreCase("RL")) {
			RelativeLayout.LayoutParams layoutParamsnav = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParamsnav.setMargins(0, 0, 0, 0);
			layoutParamsnav.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			rv_nav_holder.setLayoutParams(layoutParamsnav);

			iv_nav_logo.setImageBitmap(RotateBitmap(-90));

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// A rotated view turns about its centre, so the margins use half of its laid-out
			// width. For example, at 200 px wide, with the 25 dp helper result taken as 50 px, the
			// right margin is -(100 - 50) = -50 and the top margin is 100 plus the 84 and 8 dp
			// values.
			layoutParams.setMargins(0, (ll_info_main.getWidth() / 2) + Common.init().getPixelsInDP(VideoCalling.this, 84) + Common.init().getPixelsInDP(VideoCalling.this, 8), -(ll_info_main.getWidth() / 2 - Common.init().getPixelsInDP(VideoCalling.this, 25)), 0);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ll_info_main.setLayoutParams(layoutParams);
		} else if (DeviceOrientation.equalsIgnoreCase("L")) {
			RelativeLayout.LayoutParams layoutParamsnav = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParamsnav.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParamsnav.setMargins(0, 0, 0, 0);
			rv_nav_holder.setLayoutParams(layoutParamsnav);

			iv_nav_logo.setImageBitmap(RotateBitmap(90));

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// This mirrors the RL case, with the negative offset applied to the left margin
			// instead.
			layoutParams.setMargins(-(ll_info_main.getWidth() / 2 - Common.init().getPixelsInDP(VideoCalling.this, 25)), (ll_info_main.getWidth() / 2) + Common.init().getPixelsInDP(VideoCalling.this, 84) + Common.init().getPixelsInDP(VideoCalling.this, 8), 0, 0);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ll_info_main.setLayoutParams(layoutParams);
		}

		// No start() call is needed, because a ViewPropertyAnimator begins on its own at the next
		// frame.
		iv_nav_logo.animate().setStartDelay(100).alpha(1f).setDuration(250);
		ll_info_main.animate().setStartDelay(100).alpha(1f).setDuration(250);
	}

	/**
	 * Decodes the logo afresh on every call and rotates it with a matrix, with filtering on. At
	 * ±90 degrees, the result's width and height are swapped.
	 */
	private Bitmap RotateBitmap(float deg) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nav_logo);
		Matrix matrix = new Matrix();
		matrix.postRotate(deg);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Points the local indicator fields at the main view's widgets.
	 */
	private void setLocalViews() {
		iv_network_local = iv_network_quality_main;
		iv_mute_local = iv_mute_main;
		ll_no_video_View_local = ll_no_video_View;
		tv_no_video_msg_local = tv_no_video_msg;
	}

	/**
	 * Points the local indicator fields at the widgets inside the given tray tile.
	 */
	private void setLocalViews(View localTrayItemView) {
		iv_mute_local = (ImageView) localTrayItemView.findViewById(R.id.iv_mute);
		iv_network_local = (ImageView) localTrayItemView.findViewById(R.id.iv_network_quality);
		tv_no_video_msg_local = (TextView) localTrayItemView.findViewById(R.id.tv_no_video_msg);
		ll_no_video_View_local = (LinearLayout) localTrayItemView.findViewById(R.id.ll_no_video);
	}

	/**
	 * Adds two tiles that both show the local track. They are not entered in ViewMap and have no
	 * click listener, so tapping them swaps nothing.
	 */
	private void testAppend() {
		//testing
		for (int p = 0; p < 2; p++) {
			View trayItemView = getLayoutInflater().inflate(R.layout.video_call_tray_item, null, false);
			int width = Common.init().getPixelsInDP(VideoCalling.this, 110);
			int height = Common.init().getPixelsInDP(VideoCalling.this, 150);
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width, height);
			lp1.setMargins(0, 0, Common.init().getPixelsInDP(VideoCalling.this, 6), 0);
			trayItemView.setLayoutParams(lp1);
			TextView name = trayItemView.findViewById(R.id.tv_name);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			name.setLayoutParams(layoutParams);
			name.setText(getNameFromIdentity("You"));
			ll_video_view_tray.addView(trayItemView);
			MyVideoView localVideoView = trayItemView.findViewById(R.id.videoView);
			localVideoView.addSafeVideoTrack(VideoCallingService.localVideoTrack);
		}
	}

	/**
	 * Replaces the view for key, then writes the key into the matching MyVideoView's identity. For
	 * the main view that is videoView_main itself, and for a tile it is its videoView child.
	 * swapVideoTracks and updateVideoViews read that identity back.
	 */
	private void addToViewMap(String key, View value) {
		if (ViewMap != null && key != null && value != null) {
			ViewMap.remove(key);
			ViewMap.put(key, value);
		}

		if (ViewMap.get(key) != null && ViewMap.get(key).equals(videoView_main)) {
			videoView_main.setIdentity(key);
		} else {
			MyVideoView tempVideoView = ViewMap.get(key).findViewById(R.id.videoView);
			if (tempVideoView != null) {
				tempVideoView.setIdentity(key);
			}
		}
	}

	/**
	 * LocalBroadcastManager delivers on the main thread, so each handler can touch views directly.
	 * Broadcasts without an action are ignored.
	 */
	class LocalBroadCastReceive extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null && !intent.getAction().isEmpty()) {
				switch (intent.getAction()) {
					case "volume_control":
						enableVolumeControl(intent.getBooleanExtra("volumeControl", false));
						break;
					case "local_tracks_created":
						onLocalTracksCreated();
						break;
					case "connected_to_room":
						onConnectedToRoom();
						break;
					case "disconnected_to_room":
						onDisConnectedToRoom();
						break;
					case "cannot_connect_to_room":
						onCanNotConnectToRoom();
						break;
					case "reconnection_to_room":
						onReConnectingToRoom();
						break;
					case "reconnected_to_room":
						onReConnectedToRoom();
						break;
					case "remote_participant_added":
						// A missing "identity" extra arrives as null.
						String add_identity = intent.getStringExtra("identity");
						onRemoteParticipantAdded(add_identity);
						break;
					case "remote_participant_removed":
						String remove_identity = intent.getStringExtra("identity");
						onRemoteParticipantRemoved(remove_identity);
						break;
					case "request_orientation":
						sendCameraAndOrientation();
						break;
					case "local_camera_change":
						resetLocalTrackMirror();
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * The four buckets that OrientationManager derives from the sensor angle.
	 */
	enum ScreenOrientation {
		REVERSED_LANDSCAPE,
		LANDSCAPE,
		PORTRAIT,
		REVERSED_PORTRAIT
	}

	/**
	 * Turns raw sensor angles into one of the four buckets and calls the listener only when the
	 * bucket changes. Because screenOrientation starts null, the first known reading is always
	 * reported.
	 */
	public static class OrientationManager extends OrientationEventListener {

		ScreenOrientation screenOrientation;
		private OrientationListener listener;

		OrientationManager(Context context, int rate, OrientationListener listener) {
			super(context, rate);
			setListener(listener);
		}

		@Override
		public void onOrientationChanged(int angle) {
			// The angle is unknown when the device lies flat. Ignoring it keeps the last bucket.
			if (angle == ORIENTATION_UNKNOWN) {
				return;
			}

			ScreenOrientation newOrientation;

			// Shared edges go to the earlier test, so 140 counts as REVERSED_LANDSCAPE and 220 as
			// REVERSED_PORTRAIT. Angles from 301 to 359 and from 0 to 59 are PORTRAIT. For
			// example, 90 gives REVERSED_LANDSCAPE, and a later 95 triggers no callback.
			if (angle >= 60 && angle <= 140) {
				newOrientation = ScreenOrientation.REVERSED_LANDSCAPE;
			} else if (angle >= 140 && angle <= 220) {
				newOrientation = ScreenOrientation.REVERSED_PORTRAIT;
			} else if (angle >= 220 && angle <= 300) {
				newOrientation = ScreenOrientation.LANDSCAPE;
			} else {
				newOrientation = ScreenOrientation.PORTRAIT;
			}
			if (newOrientation != screenOrientation) {
				screenOrientation = newOrientation;
				if (listener != null) {
					listener.onOrientationChange(screenOrientation);
				}
			}
		}

		public void setListener(OrientationListener listener) {
			this.listener = listener;
		}

		/**
		 * Receives each bucket change. VideoCalling forwards it to debounce.
		 */
		public interface OrientationListener {
			public void onOrientationChange(ScreenOrientation screenOrientation);
		}
	}

}
