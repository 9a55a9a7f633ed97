/*
 * Runs the app's startup sequence behind a splash screen, in a fixed chain of callbacks: master
 * settings, then general settings, then an update check, then login, then the next screen. Each
 * step starts the next one only from its success callback, so a failed request or parse error
 * stops the chain and leaves the splash showing. Server settings are copied into the shared
 * SingletonClass instance, and the later steps read them from there. Location permission is
 * required before login, and the login result together with the "login_on_startup_online" setting
 * decides whether MainActivity, DashboardActivity or LoginActivity opens.
 */
package com.evravan.jewelflowpro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.onesignal.OneSignal;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the startup state that the callbacks share: saved credentials, device details, location
 * strings and the guard flags that stop login or dialogs from running twice.
 */
public class SplashActivity extends AppCompatActivity {

    // Location updates intervals in milliseconds
    private static final long INTERVAL = 1000 * 5;
    private static final long FASTEST_INTERVAL = 1000 * 2;
    /**
     * All five permissions are requested in one prompt, but onRequestPermissionsResult looks only
     * at the first result, fine location.
     */
    private final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private LinearLayout splashLayout;
    private ProgressBar progressbar;
    private ImageView ivSplashLogo;
    private VideoView videoView;

    /**
     * With a delay of 0, postDelayed still runs the update check on a later pass of the main loop,
     * not inline inside the settings callback.
     */
    private int SPLASH_DELAY = 0;

    /**
     * Keeps login from running more than once, for example when the permission path and a location
     * callback both reach it. startLoginProcess resets it to false.
     */
    private boolean login_called = false;
    private static final int REQUEST_LOCATION = 10;
    private SharedPreferences pref;
    /**
     * Stays empty until a location callback fills it, so a login started straight from
     * startLoginProcess sends empty coordinates.
     */
    private String strLat = "";
    private String strLon = "";
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private Location mCurrentLocation;
    /**
     * loginFlag is read from the preference key "0". The value "1" means a saved login is
     * replayed; any other value skips the login call.
     */
    private String mobileNo = "", password = "", pushNotificationPlayerId = "", loginFlag;
    private String androidId = "";
    private String model = "";
    private String ipAddress = "";
    /**
     * Set while the enable-location dialog is showing, so repeated checks do not stack several
     * copies of it.
     */
    private boolean isLocationDialogOpen = false;
    private NetworkCommunication net;
    private boolean isOnPauseCalled = false;

    /**
     * Passed to startUpdateFlowForResult so that onActivityResult can tell the update flow's
     * result from other results.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 1640;
    private AppUpdateManager appUpdateManager;
    private Task<AppUpdateInfo> appUpdateInfoTask;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // When the flag is set and this activity is not the root of its task, another task is
        // already running, so this extra splash closes before any setup.
        if (GlobalApplication.isAppRunning)
            if (!isTaskRoot()) {
                finish();
                return;
            }
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        Common.init().setActivityOrientation(this);

        // FLAG_SECURE blocks screenshots and screen recording of this window when the shared
        // setting asks for it. It must be set before content is shown.
        if (Common.init().isScreenShortBlocked())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_splash);

        //Statusbar Code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int flagTransLucent = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            getWindow().setFlags(flagTransLucent, flagTransLucent);
        }

        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor and
        // setNavigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Constants.SPLASH_BG);
        } else {
            window.setStatusBarColor(Color.BLACK);
        }

        window.setNavigationBarColor(Color.BLACK);

        // ANDROID_ID is read once here and later sent with the login request as a device
        // identifier.
        androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The push player id is kept only when it is present and not the literal "false".
        // Otherwise it stays an empty string in the login call.
        if (OneSignal.getDeviceState().getUserId() != null && !OneSignal.getDeviceState().getUserId().equalsIgnoreCase("false")) {
            pushNotificationPlayerId = OneSignal.getDeviceState().getUserId();
        }

        net = new NetworkCommunication(this);

        splashLayout = (LinearLayout) findViewById(R.id.splashlayout);
        splashLayout.setBackgroundColor(Constants.SPLASH_BG);

        progressbar = (ProgressBar) findViewById(R.id.progress);

        ivSplashLogo = (ImageView) findViewById(R.id.ivSplashLogo);
        videoView = (VideoView) findViewById(R.id.videoView);

        progressbar.setVisibility(View.VISIBLE);

        ivSplashLogo.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);

        // SRC_IN tints the spinner's indeterminate drawable a near-black grey without changing its
        // shape.
        progressbar.getIndeterminateDrawable().setColorFilter(Color.rgb(13, 13, 13), android.graphics.PorterDuff.Mode.SRC_IN);
        // call to fetch master
        fetchMaster();

    }

    /**
     * Loads the list of master types for the company. On success it fills the shared lists and
     * then calls fetchSetting, which is the only way the startup chain continues.
     */
    private void fetchMaster() {

        String Url = net.Server + net.Folder + "Setting/master_setting";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(SplashActivity.this, Url, params, false, "SplashActivity", "Setting/master_setting", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);

                    // An empty array leaves the shared lists unchanged and does not call
                    // fetchSetting.
                    if (jsonArray.length() > 0) {
                        // Four new lists replace the old ones: codes and display names, each with
                        // a "Bk" copy. Every row adds one entry to all four, so the lists stay
                        // index-aligned.
                        SingletonClass.getinstance().masterTypeArray = new ArrayList<>();
                        SingletonClass.getinstance().masterTypeArrayBk = new ArrayList<>();
                        SingletonClass.getinstance().masterTypeNameArray = new ArrayList<>();
                        SingletonClass.getinstance().masterTypeNameArrayBk = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jObj = jsonArray.getJSONObject(i);

                            String short_code = jObj.getString("short_code");

                            SingletonClass.getinstance().masterTypeArray.add(short_code);
                            SingletonClass.getinstance().masterTypeArrayBk.add(short_code);

                            // The display name comes from custom_label when the row has one.
                            // Otherwise "inventory_master_online" is shown as "Inventory", and any
                            // other code as "Design". For example, {"short_code":"x"} with no
                            // label adds "x" to the code lists and "Design" to the name lists.
                            if (jObj.has("custom_label")) {
                                SingletonClass.getinstance().masterTypeNameArray.add(jObj.getString("custom_label"));
                                SingletonClass.getinstance().masterTypeNameArrayBk.add(jObj.getString("custom_label"));
                            } else if (short_code.equalsIgnoreCase("inventory_master_online")) {
                                SingletonClass.getinstance().masterTypeNameArray.add("Inventory");
                                SingletonClass.getinstance().masterTypeNameArrayBk.add("Inventory");
                            } else {
                                SingletonClass.getinstance().masterTypeNameArray.add("Design");
                                SingletonClass.getinstance().masterTypeNameArrayBk.add("Design");
                            }
                        }

                        // setUpWhichMaster runs only after all rows are added, so it sees the
                        // complete lists.
                        Common.init().setUpWhichMaster(SplashActivity.this);

                        fetchSetting();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError result) {
                JfToast.makeText(SplashActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Loads the company's general settings into the shared settings map, builds the CDN folder
     * paths from them, and then hands off to checkAppUpdate.
     */
    private void fetchSetting() {

        String Url = net.Server + net.Folder + "Setting";


        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(SplashActivity.this, Url, params, false, "SplashActivity", "Setting", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);

                    // Only the first object of the array is read. An empty array throws
                    // JSONException, which is caught, and the chain stops there.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    // Every key is copied with its value turned into a string: a number 5 becomes
                    // "5", true becomes "true", and a JSON null becomes "null". Later code
                    // compares these strings.
                    for (int j = 0; j < jsonObject.length(); j++) {

                        String key = jsonObject.names().getString(j);
                        String value = "" + jsonObject.get(jsonObject.names().getString(j));
                        SingletonClass.getinstance().settings.put(key, value);
                    }


                    // These two settings are optional, and the shared fields keep their earlier
                    // values when the keys are absent.
                    if (SingletonClass.getinstance().settings.containsKey("screenshot_bucket_name")) {
                        SingletonClass.getinstance().BUCKET_NAME = SingletonClass.getinstance().settings.get("screenshot_bucket_name");
                    }

                    if (SingletonClass.getinstance().settings.containsKey("identity_pool_id")) {
                        SingletonClass.getinstance().AMAZON_POOL_ID = SingletonClass.getinstance().settings.get("identity_pool_id");
                    }

                    // This overwrites whatever the server sent for is_new_account, so it is always
                    // "Yes" after this step.
                    SingletonClass.getinstance().settings.put("is_new_account", "Yes");

                    // The cdn value is required here. It is trimmed and each upload folder is
                    // added to it. For example, " base/ " becomes "base/", and the thumb folder
                    // becomes "base/uploads/design_uploads/thumb_image/". A missing cdn gives
                    // null, and calling trim on it throws NullPointerException, which the
                    // JSONException handler does not catch.
                    SingletonClass.getinstance().IMG_BRANDING_FOLDER = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/android/";
                    SingletonClass.getinstance().VIDEO_BRANDING_FOLDER = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_video/android/";
                    SingletonClass.getinstance().HOME_SCREEN_POPUP_FOLDER = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/home_screen_popups_uploads/";
                    SingletonClass.getinstance().IMG_FEATURED_BRANDING_FOLDER = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/featured/";
                    SingletonClass.getinstance().IMG_SMALL_FOLDER = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/design_uploads/small_image/";
                    SingletonClass.getinstance().IMG_THUMB_FOLDER = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/design_uploads/thumb_image/";
                    SingletonClass.getinstance().IMG_LARGE_FOLDER = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/design_uploads/large_image/";
                    SingletonClass.getinstance().IMG_ZOOM_FOLDER = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/design_uploads/zoom_image/";
                    // default_sort and app_statusbar_color_mode are copied as they are and may be
                    // null if the server omits them.
                    SingletonClass.getinstance().defaultSort = SingletonClass.getinstance().settings.get("default_sort");
                    Constants.status_bar_style = SingletonClass.getinstance().settings.get("app_statusbar_color_mode");

                    // call for app update
                    checkAppUpdate();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError result) {
                JfToast.makeText(SplashActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Chooses the update path after SPLASH_DELAY. When version_specific_force_update is "Yes" (in
     * any case), the server decides whether to force the Play update. Otherwise the Play check
     * always runs. The setting must be present, because it is read without a null check.
     */
    private void checkAppUpdate() {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                if (SingletonClass.getinstance().settings.get("version_specific_force_update").equalsIgnoreCase("Yes")) {
                    checkVersionViseUpdate();
                } else {
                    updateApp();
                }
            }
        }, SPLASH_DELAY);
    }

    /**
     * Asks the server whether this version must update, sending the company code, the platform and
     * a version number.
     */
    private void checkVersionViseUpdate() {

        String Url = net.Server + net.Folder + "CheckAppVersionUpdate";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("app_type", "android");
        params.put("version_no", "8");

        JfServer.request(SplashActivity.this, Url, params, false, "SplashActivity", "CheckAppVersionUpdate", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only force_update equal to "1" runs the Play update check. Any other value
                    // goes straight to login and skips the Play check entirely.
                    if (jsonObject.getString("force_update").equalsIgnoreCase("1")){
                        updateApp();
                    }else {
                        startLoginProcess();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError result) {
                JfToast.makeText(SplashActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Asks Google Play whether a newer build exists. It starts an immediate, blocking update when
     * one is allowed, and otherwise continues to login.
     */
    private void updateApp() {

        appUpdateManager = AppUpdateManagerFactory.create(this);

        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Log.d("force_app_update", "onSuccess : " + appUpdateInfo.updateAvailability());
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is included so that an immediate update
                // that was already started, and then interrupted, is resumed instead of being
                // skipped. The update also has to permit the IMMEDIATE type.
                if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Log.d("force_app_update", "UPDATE_AVAILABLE :" + appUpdateInfo.availableVersionCode());
                    try {
                        // The update screen takes over. Its result comes back to onActivityResult
                        // with APP_UPDATE_REQUEST_CODE, and login starts from this branch only if the flow cannot start.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashActivity.this, APP_UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        startLoginProcess();
                        Log.d("force_app_update", e.getLocalizedMessage());
                    }
                } else {
                    Log.d("force_app_update", "APP_IS_UPTO_DATE : " + appUpdateInfo.availableVersionCode());
                    startLoginProcess();
                }
            }
        });

        // If the Play query fails, for example on a device without Play services, startup still
        // goes on to login, so an update check failure never blocks the app.
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                Log.d("force_app_update", "onError : " + e.getLocalizedMessage());
                startLoginProcess();
            }
        });
    }

    /**
     * Loads the saved credentials and session values, records device details, and then either logs
     * in at once when location permission is held, or asks for it.
     */
    private void startLoginProcess() {

        // The guard is reset so that this call can log in again, for example after the permission
        // dialog returns here.
        login_called = false;

        pref = PrefManager.getSp(this);
        mobileNo = pref.getString("name", "");
        password = pref.getString("pass", "");
        // login flag for login
        loginFlag = pref.getString("0", "0");

        model = Build.MODEL;
        SingletonClass.getinstance().model = model;

        ipAddress = Common.init().getIPAddress();
        // The session values are copied from preferences into the shared instance before login, so
        // the login call can use them. Missing keys become empty strings.
        SingletonClass.getinstance().session_name = pref.getString("sessionname", "");
        SingletonClass.getinstance().session_id = pref.getString("session", "");
        SingletonClass.getinstance().randomId = pref.getString("randomid", "");


        // Both fine and coarse location must be granted. The coordinates are passed as they stand,
        // which are empty unless a location callback has already set them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!login_called) {
                login(mobileNo, password, strLat, strLon, pushNotificationPlayerId, model, ipAddress, androidId);
                login_called = true;
            }
        } else {
            // Without permission, the flow continues in onRequestPermissionsResult, which calls
            // this method again once fine location is granted.
            requestLocationPermission();
        }
    }

    /**
     * Subscribes to high-accuracy location updates when a location provider is on. The first fix
     * is used for one login, after which the updates are removed.
     */
    @SuppressLint("MissingPermission")
    private void updateLocationApp() {

        // When both providers are off, nothing is subscribed and the enable-location dialog is
        // shown instead.
        if (checkLocationOnAndTackAction()) {
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(INTERVAL);
            mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            locationCallback = new LocationCallback() {

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    if (!login_called) {
                        // The first location in the batch is used, and its coordinates are stored
                        // as strings, for example 12.5 becomes "12.5".
                        mCurrentLocation = locationResult.getLocations().get(0);
                        strLat = "" + mCurrentLocation.getLatitude();
                        strLon = "" + mCurrentLocation.getLongitude();

                        if (!login_called) {
                            login(mobileNo, password, strLat, strLon, pushNotificationPlayerId, model, ipAddress, androidId);
                            login_called = true;

                            // Removing the callback after the single login stops more fixes from
                            // arriving while the next activity starts.
                            fusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            };

            fusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);

        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. When both are off, it
     * shows a non-cancelable dialog that opens the location settings, and returns false.
     */
    private boolean checkLocationOnAndTackAction() {

        boolean gps_enabled = false;
        boolean network_enabled = false;

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // An exception from a provider query is logged and that provider is treated as disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        if (!gps_enabled && !network_enabled) {
            // The dialog is shown at most once at a time. The flag is cleared when Enable is
            // tapped or when a later check finds a provider on.
            if (!isLocationDialogOpen) {
                isLocationDialogOpen = true;

                new AlertDialog.Builder(this)
                        .setTitle("Enable location")
                        .setCancelable(false)
                        .setMessage(Common.init().toCamelCase(getString(R.string.app_name)) + " request your location, please enable location to proceed")
                        .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                isLocationDialogOpen = false;
                            }
                        }).show();
            }

            return false;
        } else {
            isLocationDialogOpen = false;

            return true;
        }
    }

    /**
     * Decides the next screen. With a saved login (loginFlag "1"), it calls the shared login and
     * routes by the result; otherwise it routes by login_on_startup_online alone.
     * login_on_startup_online must be present, because it is read without a null check.
     */
    private void login(final String mobileNo, final String password, final String strLat, final String strLon, final String pushNotificationPlayerId, final String model, final String ipAddress, final String androidId) {

        if (loginFlag.equals("1")) {

            Common.init().login(SplashActivity.this, mobileNo, password, strLat, strLon, pushNotificationPlayerId, model, ipAddress, androidId, new OnLoginCompleteListener() {
                @Override
                public void onComplete(String result, String response) {

                    // MainActivity opens on SUCCESS or ACTION_EXPIRED, and also on API_ERROR when
                    // online startup login is not "yes". In that last case an API error still lets
                    // the user into the app.
                    if (result.equalsIgnoreCase("SUCCESS") || result.equalsIgnoreCase("ACTION_EXPIRED")
                            || (result.equalsIgnoreCase("API_ERROR") &&
                            !SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes"))) {

                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);

                        // Users set to only_kam "1" with online startup login go to
                        // DashboardActivity instead. The flags clear the existing task, so back
                        // does not return to the splash.
                        if (SingletonClass.getinstance().settings.containsKey("only_kam") && SingletonClass.getinstance().settings.get("only_kam").equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
                            intent = new Intent(SplashActivity.this, DashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        startActivity(intent);
                        finish();
                    }

                    // This check is separate from the one above, so API_ERROR with online login
                    // off opens MainActivity and then shows the error toast as well. With online
                    // login on, any of the three errors sends the user to LoginActivity.
                    if (result.equalsIgnoreCase("API_ERROR") || result.equalsIgnoreCase("API_CRASH") || result.equalsIgnoreCase("VOLLEY_ERROR")) {

                        if (SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }

                        // The toast shows the raw response text and appears whether or not this
                        // activity was just finished.
                        JfToast.makeText(SplashActivity.this, response, Toast.LENGTH_LONG);
                    }
                }
            });
        } else {
            // With no saved login, the online-startup setting alone chooses between LoginActivity
            // with a cleared task and MainActivity.
            if (SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * The answer arrives in onRequestPermissionsResult with REQUEST_LOCATION.
     */
    private void requestLocationPermission() {

        ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, REQUEST_LOCATION);
    }

    /**
     * If fine location is granted, the login process restarts. A denial, or an empty result from a
     * cancelled prompt, shows a dialog whose only button closes the app.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Check if the first requested (fine location) permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location permission has been granted
                startLoginProcess();
            } else {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Location Service");
                alertDialog.setMessage("Go to application permissions settings to enable Location Service");
                alertDialog.setCancelable(false /*is user cancelable*/);
                Drawable icon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
                // SRC_ATOP tints the alert icon yellow while keeping its transparent areas.
                icon.setColorFilter(Color.YELLOW, android.graphics.PorterDuff.Mode.SRC_ATOP);
                alertDialog.setIcon(icon);
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Close App", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SplashActivity.this.finish();
                    }
                });
                alertDialog.show();

            }
        }
    }

    /**
     * Removes a location subscription that is still active, so no callback reaches this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED means the user declined the immediate update, and RESULT_FIRST_USER
        // means the update flow failed. Either one ends the activity and the whole process, so the
        // app cannot be used without the update.
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            // Update cancelled or failed: close the app
            if (resultCode == RESULT_CANCELED || resultCode == RESULT_FIRST_USER) {
                finish();
                // System.exit(1) ends the process, so no other activity keeps running after the
                // update is refused.
                System.exit(1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPauseCalled = true;
    }
}
