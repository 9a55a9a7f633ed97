/*
 * Sets up process-wide state when the app starts: it creates the shared SingletonClass, configures
 * OneSignal push handling, and, when a connection is present, loads the currency and country lists
 * into that singleton. Activity lifecycle callbacks then tie the screens to this state. Each pause
 * saves the singleton as JSON in SharedPreferences, and each activity creation restores it from
 * there when its settings are empty, or restarts at SplashActivity if nothing was saved. The
 * callbacks also count started activities, track the current one, and on resume may schedule
 * PushAlertActivity after a short delay depending on the stored push mode.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.evravan.jewelflowpro.helper.AppSignatureHelper;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Currency;
import com.evravan.jewelflowpro.models.LocationHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.pushNotification.PushAlertActivity;
import com.evravan.jewelflowpro.pushNotification.PushNotificationOpenedHandler;
import com.evravan.jewelflowpro.pushNotification.PushNotificationWillShowInFg;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalApplication extends Application {
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it counts activities that
     * are currently started; zero means none are visible.
     */
    public static int totalActiveActivity = 0;
    /**
     * Set true when SplashActivity resumes and false when recovery finds no saved snapshot and
     * sends the user back to the splash screen.
     */
    public static boolean isAppRunning;
    /**
     * Cleared on destroy only when it still points to the destroyed activity, so an older activity
     * finishing late leaves a newer reference in place.
     */
    public Activity currentActivity;
    /**
     * Holds at most one pending PushAlertActivity launch, so a later resume or any pause can
     * cancel it through the shared handler.
     */
    private Runnable runnable;
    private Handler handler;
    private NetworkCommunication net;
    /**
     * The preferences file and key under which onActivityPaused stores the singleton's JSON and
     * reloadSettingFromSp reads it back.
     */
    private final String PREF_NAME="SingletonClass";
    private final String KEY_CLASS_DATA="classData";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because the fetch callbacks and the lifecycle hooks below all call
        // SingletonClass.getinstance().
        SingletonClass.initinstance();

        // get your app's signatures
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
        appSignatureHelper.getAppSignatures();


        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this.getApplicationContext());
        OneSignal.setAppId("ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(
                new PushNotificationOpenedHandler(this.getApplicationContext()));

        OneSignal.setNotificationWillShowInForegroundHandler(
                new PushNotificationWillShowInFg(this.getApplicationContext()));

        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.pauseInAppMessages(false);
        OneSignal.setLocationShared(false);
        net = new NetworkCommunication(this.getApplicationContext());

        ConnectionDetector isInternetPresent = new ConnectionDetector(this.getApplicationContext());
        isInternetPresent.isConnectingToInternet();

        // Both lists are fetched once per process start and only when a connection exists; nothing
        // in this code fetches them again later.
        if(isInternetPresent.isConnectingToInternet()){
            fetchCurrency();
            fetchCountries();
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(@NonNull final Activity activity, @Nullable Bundle savedInstanceState)
            {
                // From Android Q onward this hook runs before the activity's own onCreate, so
                // restored data is in place when it starts. The matching check in
                // onActivityCreated covers older versions and keeps the restore from running twice
                // on newer ones.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    Logger.d("SINGLETON","Setting recovery called from onActivityPreCreated");

                    reloadSettingFromSp(activity);
                }

            }
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Common.init().setActivityOrientation(activity);
                //Setting Recovery

                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
                    Logger.d("SINGLETON","Setting recovery called from onActivityCreated");
                    reloadSettingFromSp(activity);
                }
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                totalActiveActivity++;
            }

            @Override
            public void onActivityResumed(@NonNull final Activity activity) {
                boolean isSplash = activity instanceof SplashActivity;
                if (isSplash) {
                    isAppRunning = true;
                }
                Common.init().adjustFontScale(activity, getResources().getConfiguration());

                // The popup is never scheduled in "simple" push mode, or on the splash, deep link,
                // checkout favourite or push alert screens; excluding PushAlertActivity stops it
                // from relaunching itself when it resumes.
                if (!PrefManager.getPushMode(getApplicationContext()).equalsIgnoreCase("simple") && !isSplash && !(activity instanceof DeepLinkActivity) && !(activity instanceof PushAlertActivity)&& !(activity instanceof CheckoutFavourite)) {
                    // Scheduling happens unless "firstlogin" is "1"; a missing value reads as "0",
                    // so in that case the popup is scheduled.
                    boolean notShowOnOpen = !PrefManager.getSp(getApplicationContext()).getString("firstlogin",
                            "0").equalsIgnoreCase("1");

                    // In the myc, FEATURED_LOGIN and KAM_STATUS modes, the login and registration
                    // screens never schedule the popup, whatever "firstlogin" holds.
                    if ((PrefManager.getPushMode(getApplicationContext()).equalsIgnoreCase("myc") || PrefManager.getPushMode(getApplicationContext()).equalsIgnoreCase("FEATURED_LOGIN") || PrefManager.getPushMode(getApplicationContext()).equalsIgnoreCase("KAM_STATUS")) &&
                            (activity instanceof LoginActivity || activity instanceof RegistrationActivity)) {
                        notShowOnOpen = false;
                    }

                    if (notShowOnOpen) {
                        // Created lazily on the main looper and then reused, so removeCallbacks
                        // always targets the same queue where the runnable was posted.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }

                        // Drops a launch still pending from an earlier resume, so only the latest
                        // resumed activity can start the popup.
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        Logger.d("ONESIGNAL ON RESUME OF ", activity.getClass().getSimpleName());
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                Logger.d("ONESIGNAL PUSH ACT STARTED ON ", activity.getClass().getSimpleName());
                                Intent intent = new Intent(getApplicationContext(), PushAlertActivity.class);
                                // NEW_TASK is required because the launch uses the application
                                // context rather than an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        };
                        // If the activity pauses within these 800 ms, onActivityPaused removes the
                        // runnable and the popup does not appear.
                        handler.postDelayed(runnable, 800);
                    }
                }
            }
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                //Saving Settings and temporary variables to Sp
                Gson gson = new Gson();
                // The whole singleton is serialized on every pause, so the snapshot reflects the
                // state at the last pause; apply writes it to disk asynchronously.
                String json = gson.toJson(SingletonClass.getinstance());

                SharedPreferences.Editor editor = getSharedPreferences(PREF_NAME, MODE_PRIVATE).edit();
                editor.putString(KEY_CLASS_DATA,json);
                editor.apply();
            }
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                totalActiveActivity--;
            }
            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle savedInstanceState) {
            }
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

        });
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can be
        // loaded by the code that follows.
        MultiDex.install(this);
    }
    private  void reloadSettingFromSp(Activity activity)
    {
        // Recovery runs only when the singleton is null or its settings are null or empty, and it
        // is skipped for the splash and deep link screens.
        if(!(activity instanceof SplashActivity) && !(activity instanceof DeepLinkActivity) && (SingletonClass.getinstance()==null || SingletonClass.getinstance().settings ==null || SingletonClass.getinstance().settings.size()==0))
        {
            Logger.d("SINGLETON","SINGLETONE or Setting is empty, Recovering last state from Sp");

            SharedPreferences sp = getSharedPreferences(PREF_NAME,MODE_PRIVATE);

            String classDataSp = sp.getString(KEY_CLASS_DATA,"");

            // With no snapshot, the task is cleared and restarted at SplashActivity, and the
            // activity being created is finished.
            if(classDataSp==null || classDataSp.equalsIgnoreCase(""))
            {
                //No SingleTonData, so Starting SplashActivity
                isAppRunning=false;
                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                activity.finish();
            }else{
                //Extract Single ton from json of Sp
                Gson gson = new Gson();
                SingletonClass obj = gson.fromJson(classDataSp, SingletonClass.class);
                // Replaces the shared instance wholesale with the saved snapshot, including any
                // currency and country lists it held.
                SingletonClass.setInstance(obj);
            }
        }
    }
    private void fetchCurrency() {
        String url = net.Server + net.Folder + "Currency";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", "countries");
        params.put("company_code",Constants.getCompanyCode());

        JfServer.requestOnCtx(this.getApplicationContext(), url, params, "GlobalApplication", "Currency", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONArray json = new JSONArray(result);
                    int size = json.length();
                    // An empty array leaves any earlier currency list and index as they were.
                    if (size > 0) {
                        SingletonClass.getinstance().currencies = new ArrayList<>();
                        for (int j = 0; j < json.length(); j++) {
                            JSONObject jsonObject = json.getJSONObject(j);
                            Currency currency = new Currency();
                            currency.id = jsonObject.getString("id");
                            currency.currency = jsonObject.getString("currency");
                            currency.locale = jsonObject.getString("ios_locale");
                            currency.rate = jsonObject.getString("rate");
                            currency.isDefault = jsonObject.getString("default");
                            SingletonClass.getinstance().currencies.add(currency);
                        }

                        SharedPreferences sp = getSharedPreferences("jewelflow_currency_data", Context.MODE_PRIVATE);
                        if (SingletonClass.getinstance().currencies != null) {
                            // Picks the first currency whose "default" is "1", else index 0; a
                            // saved "currency" preference then overrides it. For example, a
                            // default at index 2 with a saved "0" gives 0, and with no saved value
                            // it gives 2.
                            int defaultCurrencyPostion = 0;
                            for (int i = 0; i < SingletonClass.getinstance().currencies.size(); i++) {
                                if (SingletonClass.getinstance().currencies.get(i).isDefault.equalsIgnoreCase("1")) {
                                    defaultCurrencyPostion = i;
                                    break;
                                }
                            }
                                defaultCurrencyPostion = Integer.parseInt(sp.getString("currency", defaultCurrencyPostion + ""));

                                SingletonClass.getinstance().currencyIndexPosition = defaultCurrencyPostion;

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored here, so the currency list keeps whatever value it had before,
            // possibly none.
            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }
    private void fetchCountries() {
        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("table","countries");
        params.put("id","");
        params.put("company_code",Constants.getCompanyCode());

        JfServer.requestOnCtx(this.getApplicationContext(), url, params, "GlobalApplication", "get_countries", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONArray json = new JSONArray(result);
                    int size = json.length();
                    if (size > 0) {
                        // The list is replaced only when the reply has at least one country; an
                        // empty array or a parse error leaves the previous list in place.
                        SingletonClass.getinstance().countries = new ArrayList<>();
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject jsonObject = json.getJSONObject(i);
                            LocationHelper.Country country = new LocationHelper.Country();
                            country.id = jsonObject.getString("id");
                            country.name = jsonObject.getString("name");
                            SingletonClass.getinstance().countries.add(country);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

}
