/*
 * Login screen that colours its views from server settings and validates a mobile number against
 * the country chosen in the picker. It then checks a password, a 4-digit M-Pin or an OTP, and
 * passes the credentials to Common.init().login. The settings login_based_on and
 * register_password_style decide which inputs are shown and which branch startLoginProcess takes.
 * On success, salespersons pick or create a session through nested dialogs before MainActivity
 * opens, notification launches go to ProductViewActivity, and other users go to the dashboard or
 * the main screen. An expired account is offered call and WhatsApp contact lists, and location
 * permission is requested at most once on resume.
 */
package com.evravan.jewelflowpro;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.JfPinView;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements OnRequestPermissionsResultCallback so the location permission request made in
 * onResume reports back to onRequestPermissionsResult.
 */
public class LoginActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    Button login;
    MaterialEditText mobile, password;
    /**
     * strMobile holds the number as returned by getValidNationalNumber and strPass holds the
     * password or M-Pin; both are written by the validation methods. The cat, mode, order, sort
     * and matrix fields are filled only when the activity is launched from a notification.
     */
    String strMobile, strPass = "", strLat = "", strLon = "", pushNotificationPlayerId = "", name = "", model = "", ipaddress = "", androidId = "",
            catId = "", mode = "", orderId = "", sortPosition = "", catName = "", matrix_count = "", localeCountry = "";
    TextView forgot, show, hide, btn_signup;
    ScrollView main_scrollview;

    SharedPreferences pref;

    SharedPreferences.Editor editor;
    /**
     * Passed as the getSharedPreferences mode; 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;

    private ImageView iv_login_branding;
    private LinearLayout ll_password, ll_pinView;
    private JfPinView pv_mpin;

    /**
     * Shared by ClientListDialog and CreateClient: each stores the AlertDialog it builds here, so
     * cancel() always acts on whichever of them was created last.
     */
    private AlertDialog alertDialog1;
    private CountryCodePicker ccp;
    /**
     * Built as "+" followed by the picker's dialling code. localeCountry holds the picker's name
     * code and is the region every phone validation uses.
     */
    String countryCode = "";
    private String userId;
    /**
     * Guards against overlapping logins. It is set before a password login starts or by
     * LocationUpdateCallback, and cleared in login's completion handler whatever the status.
     */
    boolean login_called = false;
    /**
     * Limits the permission request in onResume to once per activity instance; the activity
     * resumes again after the system permission dialog closes, so without this flag it would ask
     * again.
     */
    private boolean locationPermissionRequested = false;
    private String usertype = "";
    private String mobileNo = "";
    private String catalogueid = "";
    private String whichMaster = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any configuration change it makes is already in effect
        // when the layout is inflated.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_login);

        new JfToolbar().setUp(this, null,
                "Login", JfColors.get("nav_bar_foreground_color"),
                JfColors.get("nav_bar_bg_color"));

        ImageView iv_login_logo = findViewById(R.id.iv_login_logo);
        iv_login_logo.setVisibility(View.VISIBLE);

        main_scrollview = findViewById(R.id.main_scrollview);
        main_scrollview.setBackgroundColor(JfColors.get("login_register_bg_color"));

        mobile = (MaterialEditText) findViewById(R.id.et_mobile);
        password = (MaterialEditText) findViewById(R.id.et_password);

        mobile.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        mobile.setTextColor(JfColors.get("login_register_fg_color"));

        password.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        password.setTextColor(JfColors.get("login_register_fg_color"));

        show = (TextView) findViewById(R.id.tv_show);
        hide = (TextView) findViewById(R.id.tv_hide);

        hide.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        show.setTextColor(JfColors.get("login_register_secondary_fg_color"));

        // In OTP mode the password field and its show toggle are hidden, and startLoginProcess
        // validates only the mobile number.
        if (SingletonClass.getinstance().settings.get("login_based_on").toLowerCase().equals("otp")) {
            password.setVisibility(View.GONE);
            show.setVisibility(View.GONE);
        }

        iv_login_branding = findViewById(R.id.iv_login_branding);


        forgot = (TextView) findViewById(R.id.tv_forgot);

        // The same setting later swaps the password row for the pin view, so the link text matches
        // the kind of secret in use.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            forgot.setText("Forgot M-Pin?");
        }

        forgot.setTextColor(JfColors.get("btn_primary_color"));
        login = (Button) findViewById(R.id.btn_login);
        btn_signup = (TextView) findViewById(R.id.btn_signup);
        btn_signup.setTextColor(JfColors.get("btn_primary_color"));
        // The sign-up link becomes visible only when the setting is "Yes" (any case); otherwise it
        // keeps the layout's own visibility.
        if (SingletonClass.getinstance().settings.get("show_register_button").equalsIgnoreCase("Yes"))
            btn_signup.setVisibility(View.VISIBLE);

        // The background is replaced with the shape drawable first so that getBackground can be
        // cast to GradientDrawable and recoloured with the primary colour.
        login.setBackgroundResource(R.drawable.button_background);
        GradientDrawable drawable = (GradientDrawable) login.getBackground();
        drawable.setColor(JfColors.get("btn_primary_color"));
        login.setTextColor(JfColors.get("btn_primary_foreground_color"));

        ccp = findViewById(R.id.ccp);
        // The same digits can be valid for one country and invalid for another, so changing the
        // country re-runs validation silently and updates the button. OTP mode skips this because
        // its button state is not driven by validation.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Both fields are refreshed together because validation reads localeCountry.
                countryCode = "+" + ccp.getSelectedCountryCode();
                localeCountry = ccp.getSelectedCountryNameCode();
                if (!SingletonClass.getinstance().settings.get("login_based_on").toLowerCase().equals("otp"))
                    Common.init().enableDisableBtn(login, validationMobileAndPassword(mobile, password, false));
            }
        });

        ccp.setFlagSize(40);
        // "IN" is only the default and auto-detection may replace it. The selection is read right
        // below so countryCode and localeCountry are set even if the listener never fires.
        ccp.setDefaultCountryUsingNameCode("IN");
        ccp.setAutoDetectedCountry(true);
        ccp.setArrowColor(JfColors.get("login_register_fg_color"));
        ccp.setContentColor(JfColors.get("login_register_fg_color"));

        countryCode = "+" + ccp.getSelectedCountryCode();
        localeCountry = ccp.getSelectedCountryNameCode();

        // Device model, Android id, push player id and IP address are collected once here and sent
        // with every login call.
        model = Build.MODEL;
        SingletonClass.getinstance().model = model;
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The OneSignal player id is kept only when it is non-null and not the literal text
        // "false"; otherwise the field stays an empty string.
        if (OneSignal.getDeviceState().getUserId() != null && !OneSignal.getDeviceState().getUserId().equalsIgnoreCase("false"))
            pushNotificationPlayerId = OneSignal.getDeviceState().getUserId();
        ipaddress = Common.init().getIPAddress();

        // A notification launch saves its extras so a successful non-salesperson login can open
        // ProductViewActivity with them; any extra that is missing becomes null.
        if (getIntent() != null && getIntent().getBooleanExtra("notification", false)) {
            catId = getIntent().getStringExtra("cat_id");
            catName = getIntent().getStringExtra("cat_name");
            matrix_count = getIntent().getStringExtra("matrix_count");
            mode = getIntent().getStringExtra("mode");
            catalogueid = getIntent().getStringExtra("catalogueId");
            orderId = getIntent().getStringExtra("order_id");
            sortPosition = getIntent().getStringExtra("sort");
            whichMaster = getIntent().getStringExtra("which_master");
        }
        // Must be assigned before getOTP, fetchCallUs, fetchSessionMaster or fetchCreateMaster
        // build their URLs from net.Server and net.Folder.
        net = new NetworkCommunication(this);
        forgot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                i.putExtra("from", "login");
                startActivity(i);
            }

        });
        btn_signup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(LoginActivity.this, RegistrationActivity.class);
                startActivity(i);
            }

        });
        show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Changing the input type can change the field's typeface, so it is reset to the
                // mobile field's typeface to keep both fields looking alike.
                password.setInputType(InputType.TYPE_CLASS_TEXT);
                password.setTypeface(mobile.getTypeface());
                show.setVisibility(View.GONE);
                hide.setVisibility(View.VISIBLE);
            }

        });
        hide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Combining TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD masks the characters
                // again.
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                password.setTypeface(mobile.getTypeface());
                hide.setVisibility(View.GONE);
                show.setVisibility(View.VISIBLE);
            }

        });
        ll_password = findViewById(R.id.ll_password);
        ll_pinView = findViewById(R.id.ll_pinView);
        // In M-Pin mode the password row is replaced by the pin view and the login button starts
        // disabled. pv_mpin is assigned only in this branch.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            ll_password.setVisibility(View.GONE);
            ll_pinView.setVisibility(View.VISIBLE);
            Common.init().enableDisableBtn(login, false);

            pv_mpin = findViewById(R.id.pv_mpin);
            pv_mpin.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
                @Override
                public void onDataEntered(JfPinView jfPinView, boolean fromUser) {
                    // Only the pin length is checked here. Tapping the button validates both the
                    // mobile number and the pin again, with errors shown.
                    if (jfPinView.getValue().length() == 4) {
                        login.setAlpha(1.0f);
                        login.setEnabled(true);
                    } else {
                        login.setAlpha(0.6f);
                        login.setEnabled(false);
                    }
                }
            });
        } else {
            ll_password.setVisibility(View.VISIBLE);
            ll_pinView.setVisibility(View.GONE);
        }
        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startLoginProcess();
            }
        });

        // For password login the button starts disabled, and each keystroke in either field
        // re-runs validation with errors suppressed. The button therefore enables only once both
        // inputs pass.
        if (!SingletonClass.getinstance().settings.get("login_based_on").toLowerCase().equals("otp")) {
            Common.init().enableDisableBtn(login, false);
            mobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    Common.init().enableDisableBtn(login, validationMobileAndPassword(mobile, password, false));
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    Common.init().enableDisableBtn(login, validationMobileAndPassword(mobile, password, false));

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        // The banner URL is the trimmed cdn setting, then a fixed path, then the file name. Its
        // height is width divided by 1.5: for example, a 1080 px wide screen gives a 720 px
        // banner. In landscape, 200 dp is subtracted from the width first.
        if (SingletonClass.getinstance().settings.containsKey("login_banner_android")) {
            String sUrl = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/other_banner_image/android/" + SingletonClass.getinstance().settings.get("login_banner_android");
            int width = this.getResources().getDisplayMetrics().widthPixels;
            if (Common.init().isLandScapeMode(LoginActivity.this))
                width = width - Common.init().getPixelsInDP(LoginActivity.this, 200);

            double height = (double) width / (1.5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) height);
            // The top margin is 16 dp converted to pixels; MATCH_PARENT keeps the width, and
            // FIT_XY stretches the image to the computed box.
            params.setMargins(0, Common.init().getPixelsInDP(LoginActivity.this, 16), 0, 0);
            iv_login_branding.setLayoutParams(params);
            iv_login_branding.setScaleType(ImageView.ScaleType.FIT_XY);

            GlideApp.with(LoginActivity.this)
                    .load(sUrl)
                    .into(iv_login_branding);
        }
        onActivityLoaded();
    }

    private void onActivityLoaded() {

    }

    /**
     * Handler for the login button. OTP mode validates only the number and requests a code.
     * Otherwise it validates the number plus the password or pin with errors shown, checks
     * connectivity, and then logs in.
     */
    private void startLoginProcess() {
        if (SingletonClass.getinstance().settings.get("login_based_on").toLowerCase().equals("otp")) {

            if (validationNew2(mobile)) {
                ConnectionDetector connectionDetector = new ConnectionDetector(LoginActivity.this);
                boolean isInternetPresent = connectionDetector.isConnectingToInternet();
                if (!isInternetPresent) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Common.init().showAlertDialog(LoginActivity.this, "Internet Connection", "You dont have internet connection");
                        }
                    });
                } else {
                    getOTP(strMobile);
                }
            }

        } else {
            // Passing true makes validation show field errors and focus the first invalid field,
            // unlike the silent calls made from the text watchers.
            if (validationMobileAndPassword(mobile, password, true)) {
                ConnectionDetector connectionDetector = new ConnectionDetector(LoginActivity.this);
                boolean isInternetPresent = connectionDetector.isConnectingToInternet();
                if (!isInternetPresent) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Common.init().showAlertDialog(LoginActivity.this, "Internet Connection", "You dont have internet connection");
                        }
                    });
                } else {
                    // Skips the tap while a login is already pending; the flag is cleared only
                    // when login's completion callback fires.
                    if (login_called == false) {
                        login_called = true;
                        // The loader shown here is hidden at the start of login's completion
                        // callback, for every status.
                        JfLoader.getInstance().showLoader(LoginActivity.this);

                        // Latitude and longitude are sent as empty strings on this path.
                        login(strMobile, strPass,
                                "",
                                ""
                                , pushNotificationPlayerId, model, ipaddress, androidId);
                    }
                }

            }
        }

    }

    /**
     * Returns true only when the number is valid for localeCountry and the secret passes: exactly
     * 4 characters in M-Pin mode, otherwise more than 5 characters. As side effects it stores the
     * national number in strMobile and the secret in strPass, even when called silently from the
     * text watchers. strMobile is updated as soon as the number passes, even if the secret then
     * fails.
     */
    private boolean validationMobileAndPassword(MaterialEditText mobile, MaterialEditText password, boolean showError) {
        String strMob = mobile.getText().toString();
        if (strMob == null || strMob.equals("")) {
            if (showError) {
                mobile.setError("Enter Mobile no.");
                mobile.requestFocus();
            }
            return false;
        } else {
            if (!Common.init().isValidTelephoneNumber(strMob, localeCountry)) {
                if (showError) {
                    mobile.setError("Please enter valid number");
                    mobile.requestFocus();
                }
                return false;
            }
            // The typed text is normalised to the national number for the selected country, and
            // that value is what gets sent to the server.
            strMobile = Common.init().getValidNationalNumber(strMob, localeCountry);
        }

        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            // Safe to dereference here because this branch runs under the same setting that
            // assigned pv_mpin in onCreate.
            String strMPin = pv_mpin.getValue();
            if (strMPin == null || strMPin.equals("") || strMPin.length() != 4) {
                if (showError)
                    JfToast.makeText(LoginActivity.this,
                            "Please Enter valid pin",
                            Toast.LENGTH_LONG);
                return false;
            } else {
                strPass = strMPin;
            }
        } else {
            String strpass = password.getText().toString();
            if (strpass == null || strpass.equals("")) {
                if (showError) {
                    password.setError("Enter password");
                    password.requestFocus();
                }
                return false;

            } else if (!isValidPassword(strpass)) {
                if (showError) {
                    password.setError("Please enter valid password");
                    password.requestFocus();
                }
                return false;
            } else {
                strPass = strpass;
            }
        }
        return true;
    }

    /**
     * OTP-mode check that uses the same number rules as validationMobileAndPassword. It always
     * shows errors and, on success, stores the national number in strMobile for getOTP.
     */
    private boolean validationNew2(MaterialEditText mobile) {

        String strMob = mobile.getText().toString();
        if (strMob == null || strMob.equals("")) {
            mobile.setError("Enter Mobile no.");
            mobile.requestFocus();
            return false;
        } else {
            if (!Common.init().isValidTelephoneNumber(strMob, localeCountry)) {
                mobile.setError("Please enter valid number");
                mobile.requestFocus();
                return false;
            }
            strMobile = Common.init().getValidNationalNumber(strMob, localeCountry);
        }
        return true;
    }

    /**
     * Asks for the code that getOTP stored in SingletonClass.login_otp. A matching code is sent to
     * login as the password, with empty location values. Resend calls getOTP again, which on
     * success replaces login_otp and opens a new instance of this dialog.
     */
    private void showVerifyMobile() {

        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.alert_verify_mobile_email, null);
        final EditText subEditText = (EditText) promptsView.findViewById(R.id.et_code);

        TextView tvresend = (TextView) promptsView.findViewById(R.id.tvResend);
        TextView message = (TextView) promptsView.findViewById(R.id.message);
        tvresend.setTextColor(JfColors.get("btn_primary_color"));

        AlertDialog.Builder subAlertDialog = new AlertDialog.Builder(LoginActivity.this);
        subAlertDialog.setTitle("Enter OTP");
        subAlertDialog.setView(promptsView);
        // Not cancelable, so the user must press DONE or Cancel to leave the dialog.
        subAlertDialog.setCancelable(false);
        final AlertDialog dialog = subAlertDialog.create();
        String msg = "Enter Otp Received on your mobile";
        message.setText(msg);
        tvresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOTP(strMobile);
            }
        });
        final DialogInterface.OnClickListener doneListener =
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String str = subEditText.getText().toString();
                        if (!str.isEmpty()) {
                            // The code is compared locally with the last value the server
                            // returned; only a match triggers the login request.
                            if (str.equals(SingletonClass.getinstance().login_otp)) {
                                login(strMobile, str, "", "", pushNotificationPlayerId, model, ipaddress, androidId);
                                dialog.dismiss();
                            } else {
                                subEditText.setError("Code is invalid");
                            }
                        } else {
                            subEditText.setError("Please Enter Code");
                        }
                    }
                };
        subAlertDialog.setPositiveButton("DONE", doneListener);

        subAlertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        dialog.dismiss();
                    }
                });
        // show() builds and displays the dialog. Its positive button's listener is then replaced
        // so that a wrong or empty code leaves the dialog open with an error, instead of the
        // default behaviour of closing on any press. The done listener receives shownDialog, so
        // dismiss closes the visible window.
        final AlertDialog shownDialog = subAlertDialog.show();
        shownDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneListener.onClick(shownDialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Length is the only rule: 6 or more characters pass. For example, "abcde" (5 characters)
     * fails and "abcdef" (6) passes.
     */
    private boolean isValidPassword(String valid_pass) {

        if (valid_pass.length() > 5) {
            return true;
        }
        return false;

    }

    /**
     * Requests a login OTP for the given number. A JSON "error" field is shown as a toast;
     * otherwise login_otp is stored in the singleton and the verification dialog opens. Volley
     * errors are ignored here, and JSON parse failures only print a stack trace.
     */
    private void getOTP(final String mobileNo) {
        String url = net.Server + net.Folder
                + "Login/genetare_login_otp";
        HashMap<String, String> payload = new HashMap<>();
        payload.put("mobile_no", mobileNo);
        payload.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, payload,
                "LoginActivity", "genetare_login_otp", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.has("error")) {
                                JfToast.makeText(LoginActivity.this,
                                        json.getString("error"),
                                        Toast.LENGTH_LONG);
                            } else {
                                SingletonClass.getinstance().login_otp = json.getString("login_otp");
                                showVerifyMobile();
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

    /**
     * Delegates the request to Common.init().login and acts on the status string it reports.
     * SUCCESS navigates, ACTION_EXPIRED offers contact options, and API_ERROR, API_CRASH and
     * VOLLEY_ERROR toast the message. Any other status only resets the loader and the flag.
     */
    final void login(final String mobile,
                     final String pass, final String lat,
                     final String lon, final String pushNotificationPlayerId,
                     final String model, final String ipAddress,
                     String androidId) {
        Common.init().login(this, mobile, pass, lat, lon, pushNotificationPlayerId, model, ipAddress, androidId, new OnLoginCompleteListener() {
            @Override
            public void onComplete(String status, String message) {
                JfLoader.getInstance().hideLoader(LoginActivity.this);
                // Cleared for every status, which lets the next button tap or location fix start a
                // new login.
                login_called = false;
                if (status.equalsIgnoreCase("SUCCESS")) {
                    PrefManager.deletePersonalCData(LoginActivity.this);
                    // User type and id are read from SingletonClass, which is where the login call
                    // leaves them; they are not taken from the response directly.
                    usertype = SingletonClass.getinstance().userType;
                    userId = SingletonClass.getinstance().userId;
                    // Salespersons must choose a session first. This activity stays open while
                    // ClientListDialog is shown, and MainActivity starts only after a session is
                    // picked.
                    if (usertype.toLowerCase().equals("salesperson")) {
                        fetchSessionMaster(userId);

                    } else if (getIntent() != null && getIntent().getBooleanExtra("notification", false)) {
                        Intent j = new Intent(LoginActivity.this, ProductViewActivity.class);
                        j.putExtra("cat_id", "0");
                        j.putExtra("cat_name", catName);
                        j.putExtra("matrix_count", matrix_count);
                        j.putExtra("mode", "my_catalogue");
                        j.putExtra("catalogueId", catalogueid);
                        j.putExtra("sort", sortPosition);
                        j.putExtra("image_type", "0");
                        j.putExtra("notification", true);
                        j.putExtra("which_master", whichMaster);
                        j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(j);
                    } else if (SingletonClass.getinstance().settings.containsKey("only_kam") && SingletonClass.getinstance().settings.get("only_kam").equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
                        Intent i = new Intent(LoginActivity.this, DashboardActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    } else {
                        // Empties MainActivity's static category list before MainActivity starts,
                        // so a list left from an earlier session is not shown again.
                        if (MainActivity.catMainList != null)
                            MainActivity.catMainList.clear();
                        startMainActivity();
                    }
                }

                // Checked independently of SUCCESS, so each status string reaches at most one of
                // these handlers.
                if (status.equalsIgnoreCase("ACTION_EXPIRED")) {
                    JfAlerts.with(LoginActivity.this)
                            .setTitle(false, "")
                            .setMessage(true, message)
                            .setPrimaryButton(true, "Call Us")
                            .setSecondaryButton(true, "WhatsApp Us")
                            .setShowCancelBtn(true)
                            .setTheme(JfColors.get("btn_primary_color"),
                                    JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("btn_primary_color"),
                                    JfColors.get("btn_primary_foreground_color"))
                            .setAlertType(4)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // Loads the call-us contacts from the server and shows them in
                                    // CallUsDialog.
                                    fetchCallUs();
                                }

                                @Override
                                public void onSecondaryButtonClick() {
                                    String msg = "Hi,\n" +
                                            "My Account access has been expired. Kindly UPGRADE my account.\n";

                                    // The mobile number is appended to the WhatsApp message only
                                    // when SingletonClass.loginFlag is "1".
                                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                                        msg = msg +
                                                "\nMobile No: " + mobile;
                                    }

                                    fetchWhatsAppNumber(msg);
                                }
                            }).show();

                }
                if (status.equalsIgnoreCase("API_ERROR") ||
                        status.equalsIgnoreCase("API_CRASH") ||
                        status.equalsIgnoreCase("VOLLEY_ERROR")) {
                    JfToast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Loads location and contact_no pairs from the CallUs endpoint into maps keyed "location" and
     * "contact", then shows them in CallUsDialog. An empty array still opens the dialog.
     */
    private void fetchCallUs() {
        String url = net.Server + net.Folder + "CallUs";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params,
                "ProductViewActivity", "CallUs", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            List<Map<String, String>> data = new ArrayList<>();
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                // Initial capacity 2 matches the two keys stored per entry.
                                Map<String, String> datum = new HashMap<>(2);
                                JSONObject jsonObject = array.getJSONObject(i);
                                datum.put("location", jsonObject.getString("location"));
                                datum.put("contact", jsonObject.getString("contact_no"));
                                data.add(datum);
                            }
                            new CallUsDialog(LoginActivity.this, data,
                                    JfColors.get("nav_bar_foreground_color"),
                                    JfColors.get("nav_bar_bg_color"));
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

    /**
     * Builds one entry per contact person, with "location" holding the person's name and "contact"
     * holding the country code and number joined with no separator. An empty list shows a "No data
     * found" toast instead of the dialog. This method creates its own NetworkCommunication rather
     * than using the field.
     */
    private void fetchWhatsAppNumber(final String msg) {

        NetworkCommunication net = new NetworkCommunication(this);
        String url = net.Server + net.Folder + "Whatsapp";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params,
                "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            List<Map<String, String>> data = new ArrayList<>();
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                Map<String, String> datum = new HashMap<>(2);
                                JSONObject jsonObject = array.getJSONObject(i);
                                datum.put("location", jsonObject.getString("person_name"));
                                datum.put("contact", jsonObject.getString("whatsapp_mobile_number_country_code") +
                                        jsonObject.getString("whatsapp_mobile_number"));
                                data.add(datum);
                            }
                            if (data.size() > 0) {
                                new WhatAppNumberListDialog(LoginActivity.this, data, msg);
                            } else {
                                JfToast.makeText(LoginActivity.this, "No data found", Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onRequestStart() {

                    }
                });
    }


    /**
     * Lists the user's sessions. The response is peeked with JSONTokener because errors come back
     * as an object and data as an array. An error object still opens ClientListDialog with null
     * data so a session can be created, and an object without "error" shows nothing.
     */
    private void fetchSessionMaster(final String userId) {
        String url = net.Server + net.Folder + "Session_Master";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params,
                "LoginActivity", "Session_Master", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Object json = new JSONTokener(response).nextValue();
                            if (json instanceof JSONObject) {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("error")) {
                                    JfToast.makeText(LoginActivity.this,
                                            jsonObject.getString("error"),
                                            Toast.LENGTH_LONG
                                    );
                                    new ClientListDialog(LoginActivity.this, null);
                                }
                            } else if (json instanceof JSONArray) {
                                JSONArray jsonArray = new JSONArray(response);
                                List<Map<String, String>> data = new ArrayList<Map<String, String>>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Map<String, String> map = new HashMap<String, String>();
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    // The keys here are the ones ClientListDialog binds to its
                                    // rows and reads back when an item is clicked.
                                    map.put("session_id", object.getString("id"));
                                    map.put("time_stamp", object.getString("time_stamp"));
                                    map.put("session_name", object.getString("session_name"));
                                    data.add(map);
                                }
                                new ClientListDialog(LoginActivity.this, data);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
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

    /**
     * Creates a session with the given name. When ack is "1" it toasts and calls
     * fetchSessionMaster, which opens a fresh ClientListDialog that includes the new session. Any
     * other ack shows nothing, and a missing ack throws JSONException, which is caught and
     * printed.
     */
    private void fetchCreateMaster(final String userId, final String sessionname) {
        String url = net.Server + net.Folder + "Session_Master/addToSession";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("session_name", sessionname);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params,
                "LoginActivity", "addToSession", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String ack = jsonObject.getString("ack");
                            if (ack.equals("1")) {
                                JfToast.makeText(LoginActivity.this, "New session added successfully.", Toast.LENGTH_LONG);
                                fetchSessionMaster(userId);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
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

    /**
     * Session picker for salespersons. It builds an AlertDialog from clientlistlayout, stores it
     * in alertDialog1 and shows it. With null data it shows the empty-state text, so only Create
     * new is offered.
     */
    public class ClientListDialog extends Dialog {
        SimpleAdapter adapter = null;
        private EditText filterText;
        TextView title, createnew;
        private ListView list;
        TextView notext;

        public ClientListDialog(final Context context, final List<Map<String, String>> data) {
            super(context);
            AlertDialog.Builder alertDialogBuilder;
            alertDialogBuilder = new AlertDialog.Builder(context);

            View promptsView = getLayoutInflater().inflate(
                    R.layout.clientlistlayout, null);
            alertDialogBuilder.setView(promptsView);

            setTitle("Select Client");

            filterText = (EditText) promptsView.findViewById(R.id.editBox);
            title = (TextView) promptsView.findViewById(R.id.listtitle);
            createnew = (TextView) promptsView.findViewById(R.id.createnew);
            notext = (TextView) promptsView.findViewById(R.id.notext);


            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            createnew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

            title.setText("Select Client");
            // Field initialisers run before the constructor body, so filterTextWatcher is already
            // assigned here even though it is declared below.
            filterText.addTextChangedListener(filterTextWatcher);
            list = (ListView) promptsView.findViewById(R.id.List);
            if (data == null) {
                list.setVisibility(View.GONE);
                notext.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.VISIBLE);
                notext.setVisibility(View.GONE);
                // Each row shows session_name on the first line and time_stamp on the second.
                adapter = new SimpleAdapter(context, data, android.R.layout.simple_list_item_2, new String[]{"session_name", "time_stamp"},
                        new int[]{android.R.id.text1, android.R.id.text2});
                list.setAdapter(adapter);

                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Saves the chosen session id and name to SingletonClass and to the
                        // "jewelflow" preferences under "session" and "sessionname". It then
                        // closes the list and opens MainActivity.
                        Map<String, String> map = (Map<String, String>) list.getItemAtPosition(i);
                        String strId = map.get("session_id");
                        String strName = map.get("session_name");
                        if (MainActivity.catMainList != null) {
                            MainActivity.catMainList.clear();
                        }
                        // Stored both in memory and in preferences: the singleton for the current
                        // run, the preferences so the values can be read back later.
                        SingletonClass.getinstance().session_id = strId;
                        SingletonClass.getinstance().session_name = strName;

                        pref = getSharedPreferences("jewelflow", PRIVATE_MODE);
                        editor = pref.edit();
                        if (editor != null) {
                            editor.putString("session", strId);
                            editor.putString("sessionname", strName);

                            editor.apply();
                        }
                        // alertDialog1 still refers to this list's dialog here, because
                        // CreateClient reassigns it only after the list is cancelled.
                        alertDialog1.cancel();
                        startMainActivity();
                    }
                });
            }

            createnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is closed first; CreateClient then overwrites alertDialog1 with its
                    // own dialog.
                    alertDialog1.cancel();
                    new CreateClient(LoginActivity.this);
                }
            });
            alertDialog1 = alertDialogBuilder.create();
            alertDialog1.setCanceledOnTouchOutside(false);
            alertDialog1.show();
        }

        private TextWatcher filterTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // notext is GONE only when non-null data was passed, which is exactly when adapter
                // was created, so this check keeps the filter away from a null adapter.
                if (notext.getVisibility() == View.GONE)
                    adapter.getFilter().filter(s);
            }

        };

        @Override
        public void onStop() {
            filterText.removeTextChangedListener(filterTextWatcher);
        }
    }

    /**
     * Asks for a client name and passes it to fetchCreateMaster with the current userId. An empty
     * name is rejected with a toast and the dialog stays open.
     */
    public class CreateClient extends Dialog {
        private EditText filterText;
        TextView title;
        TextView createNew;

        public CreateClient(final Context context) {
            super(context);
            AlertDialog.Builder alertDialogBuilder;
            alertDialogBuilder = new AlertDialog.Builder(context);

            View promptsView = getLayoutInflater().inflate(
                    R.layout.createmasterlayout, null);
            alertDialogBuilder.setView(promptsView);

            setTitle("Create Client");

            filterText = (EditText) promptsView.findViewById(R.id.editBox);
            title = (TextView) promptsView.findViewById(R.id.listtitle);
            createNew = (TextView) promptsView.findViewById(R.id.submitclient);


            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            createNew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

            title.setText("Create Client");

            createNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context, "Please Enter Client Name", Toast.LENGTH_SHORT);
                    } else {
                        fetchCreateMaster(SingletonClass.getinstance().userId, filterText.getText().toString());
                        // The dialog closes right after the request is sent; on success
                        // fetchCreateMaster reopens the session list through fetchSessionMaster.
                        alertDialog1.cancel();
                    }
                }
            });
            alertDialog1 = alertDialogBuilder.create();
            alertDialog1.setCanceledOnTouchOutside(false);
            alertDialog1.show();
        }
    }

    // -----------------location------------------------------------------

    private static final int REQUEST_CODE_LOCATION = 10;
    /**
     * Both fine and coarse location are requested together in onResume.
     */
    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private NetworkCommunication net;


    /**
     * Returns true when either the GPS or the network provider is enabled. Otherwise it shows a
     * dialog whose Enable button opens the system location settings, and returns false without
     * waiting. Each provider is queried in its own try block, so an exception leaves that provider
     * counted as disabled.
     */
    private boolean checkLocationOnAndTackAction() {
        LocationManager lm = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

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

            // The message begins with the app_name setting.
            new AlertDialog.Builder(this).setTitle("Enable location")
                    .setMessage(SingletonClass.getinstance().settings.get("app_name") + " request your location, please enable location to proceed")
                    .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }

                    }).show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * Both values are in milliseconds: 5000 and 2000.
     */
    private static final long INTERVAL = 1000 * 5;
    private static final long FASTEST_INTERVAL = 1000 * 2;
    LocationRequest mLocationRequest;
    Location mCurrentLocation;
    FusedLocationProviderClient fusedLocationClient;
    LocationCallback locationCallback;


    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task without the login screen,
     * NO_ANIMATION skips the transition, and finish() closes this instance.
     */
    private void startMainActivity() {
        final Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requests both location permissions if either one is missing, and only once per instance
        // because the flag is set before the request.
        if (!locationPermissionRequested && ((ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))) {
            locationPermissionRequested = true;
            ActivityCompat.requestPermissions(this,
                    PERMISSIONS_LOCATION, REQUEST_CODE_LOCATION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are removed only when both the client and the callback have been
        // assigned.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                if (grantResults.length > 0) { // for accessing location

                }
                break;
        }

    }

}
