/*
 * Builds the account screen: a column of rows whose visibility follows the login flag, user type
 * and server settings held in SingletonClass, and whose taps all go through one onClick switch.
 * Each tap opens another screen or web page, fires a share, dial or browser intent, or opens a
 * dialog here. initialize wires the rows and sets their first visibility, and onResume recomputes
 * most of it each time the screen returns and rebuilds the bottom bar. Server calls go through
 * JfServer to paths under net.Server plus net.Folder. Their callbacks open the call list, session
 * list and new-session dialogs, which share the alertDialog1 field so taps can close whichever one
 * is open. Logout, the consumer-mode switch and a debug-only server dialog change stored
 * preferences, then reset the rows or restart MainActivity.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.CurrencyAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCurrencyItemClickListener;
import com.evravan.jewelflowpro.models.Currency;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Registers itself as the click listener for every row in initialize, so a new row needs both a
 * setOnClickListener call there and a case in onClick keyed by its view id.
 */
public class MyAccountActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tv_profile;
    /**
     * Rows are looked up in initialize. Several change visibility in initialize, onResume and
     * startLogoutProcess, so a change to which rows a logged-in user sees has to be made in all
     * three places to stay consistent.
     */
    TextView login, register, orders, designs, share, rate, call, contact, about, terms, help, policy,
            tv_logout, version, version_val, feedback, tv_usersession;
    private TextView changePasswod, tv_checkOutFav, tvCustomDesignEnquiry;
    private TextView enquiry;
    private View order_space;
    /**
     * Read from SingletonClass settings in onCreate (push_no, app_download_tinyurl,
     * android_app_url) and left null when the singleton is absent; linkshare and linkrating feed
     * the share and rate taps.
     */
    String linkshare, linkrating, mobile;

    private TextView tv_changeCurrency;

    /**
     * Opened in initialize on the "jewelflow" file. It holds status_stcm and, after a session is
     * picked, the session and sessionname keys; editor is reassigned by each writer rather than
     * kept open.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * 0 is the value of Context.MODE_PRIVATE and is passed to every getSharedPreferences call in
     * this class.
     */
    int PRIVATE_MODE = 0;
    /**
     * Holds whichever AlertDialog a CallUsDialog, ClientListDialog or CreateClientDialog built
     * last. Each constructor overwrites it and the tap handlers cancel through it, so only the
     * most recently created one is closed this way.
     */
    private AlertDialog alertDialog1;
    /**
     * Null until the first onResume creates it, which is why startLogoutProcess checks it before
     * updating the counts.
     */
    private JfBottomBar bottomBar;
    /**
     * Written by the login tap and the CallUsDialog item tap; elsewhere onClick declares its own
     * local intent that shadows this field.
     */
    private Intent intent;
    LinearLayout ll_stcm;
    Switch switch_stcm;
    TextView tv_server;
    TextView tv_view_log;
    /**
     * Holds the caller's "from" extra and becomes null when the extra is absent; the value "home"
     * makes onBackPressed relaunch MainActivity.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(MyAccountActivity.this, getResources().getConfiguration());
        setContentView(R.layout.activity_my_account);

        new JfToolbar().setUp(this,null,"My Account", JfColors.get("nav_bar_foreground_color"),
                JfColors.get("nav_bar_bg_color"));

        // initialize runs before net is assigned. Only click and switch handlers use net, and they
        // cannot fire until onCreate returns; the switch's setChecked in initialize happens before
        // its listener is attached, so it sends no request.
        initialize();
        net = new NetworkCommunication(MyAccountActivity.this);

        // Check if displaying from MainActivity or not
        if (getIntent() != null) {
            Intent intent = getIntent();
            from = intent.getStringExtra("from");
        }

        if (SingletonClass.getinstance() != null) {
            mobile = SingletonClass.getinstance().settings.get("push_no");
            linkshare = SingletonClass.getinstance().settings.get("app_download_tinyurl");
            linkrating = SingletonClass.getinstance().settings.get("android_app_url");
        }
        tv_server = findViewById(R.id.tv_server);
        tv_view_log = findViewById(R.id.tv_view_log);
        // Server switching and the floating log view are offered only when Common reports the
        // debug app; otherwise both rows are hidden.
        if(Common.init().isJewelflowDebugApp()){
            tv_server.setVisibility(View.VISIBLE);
            tv_view_log.setVisibility(View.VISIBLE);
            tv_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openServerChangeDialog();
                }
            });
            tv_view_log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.init().startFloatingWSLogView(MyAccountActivity.this);
                }
            });
        }else {
            tv_server.setVisibility(View.GONE);
            tv_view_log.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the tapped view's id. Most branches start an activity or intent directly;
     * call, logout, session, currency and help run work in this class instead of leaving the
     * screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.tv_about:
                intent = new Intent(MyAccountActivity.this, WebViewActivity.class);
                intent.putExtra("title", "About Us");
                // Web rows each pass a fixed title and the matching settings URL to
                // WebViewActivity: about_us here, and contact_us, privacy_policy and
                // terms_and_conditions below.
                intent.putExtra("url", SingletonClass.getinstance().settings.get("about_us"));
                startActivity(intent);
                break;
            case R.id.tv_call:
                // Asynchronous: the list dialog appears only after the CallUs request succeeds and
                // its reply parses.
                fetchCallUs();
                break;
            case R.id.tv_changePassword:
                startActivity(new Intent(this, ChangePassword.class));
                break;
            case R.id.tv_checkOutFav:
                startActivity(new Intent(MyAccountActivity.this, CheckoutFavourite.class));
                break;
            case R.id.tv_changeCurrency:
                openCurrencyChangeDialog();
                break;
            case R.id.tv_contact:
                intent = new Intent(MyAccountActivity.this, WebViewActivity.class);
                intent.putExtra("title", "Contact Us");
                intent.putExtra("url", SingletonClass.getinstance().settings.get("contact_us"));
                startActivity(intent);
                break;
            case R.id.tv_custom_design_enquiry:
                startActivity(new Intent(MyAccountActivity.this, SubmitYourOwnDesignListing.class));
                break;

            case R.id.tv_designs:
                if (SingletonClass.getinstance() != null) {
                    // Opens the product listing in all_past_orders mode with category id "0" and
                    // the title "Buy Again", using the default matrix image type and sort from the
                    // singleton.
                    intent = new Intent(MyAccountActivity.this, ProductViewActivity.class);
                    intent.putExtra("cat_id", "0");
                    intent.putExtra("cat_name", "Buy Again");
                    intent.putExtra("matrix_count", "0");
                    intent.putExtra("mode", "all_past_orders");
                    intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    intent.putExtra("which_master", "design_master");
                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);

                    if(SingletonClass.getinstance()!= null){
                        // Clears the shared catSearch fields and selection lists before launching,
                        // so the next reader of them sees no values left from an earlier search.
                        SingletonClass.getinstance().catSearchDesigNo = "";
                        SingletonClass.getinstance().catSearchDesigNoState = "";
                        SingletonClass.getinstance().catSearchPriceCode = "";
                        SingletonClass.getinstance().catSearchWeightMin = "";
                        SingletonClass.getinstance().catSearchWeightMax = "";
                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                    }

                    startActivity(intent);
                }
                break;

            case R.id.tv_enquiries:
                startActivity(new Intent(MyAccountActivity.this, AllEnquiries.class));
                break;

            case R.id.tv_feedback:
                intent = new Intent(this, FeedbackActivity.class);
                intent.putExtra("msg", "");
                // Title and subtitle come from settings; fromcome "myaccount" and feedbackType
                // "general" tell FeedbackActivity where it was opened from and which kind of
                // feedback this is.
                intent.putExtra("title", SingletonClass.getinstance().settings.get("general_feedback_alert_title_text"));
                intent.putExtra("subtitle", SingletonClass.getinstance().settings.get("general_feedback_alert_subtitle_text"));
                intent.putExtra("fromcome", "myaccount");
                intent.putExtra("feedbackType", "general");
                startActivity(intent);
                break;
            case R.id.tv_help:
                // Re-enables the user guide through PrefManager and confirms with a short toast;
                // the screen itself stays open.
                PrefManager.enableGuideAgain(this);
                JfToast.makeText(this, "User Guide enabled", Toast.LENGTH_SHORT);
                break;
            case R.id.tv_login:
                // Uses the activity's intent field instead of the local variable; the result is
                // the same LoginActivity launch.
                this.intent = new Intent(MyAccountActivity.this, LoginActivity.class);
                startActivity(this.intent);
                break;

            case R.id.tv_logout:
                startLogoutProcess();
                break;

            case R.id.tv_orders:
                // all_order_listing_style "new", in any letter case, picks AllorderNewActivity;
                // any other value picks AllOrders. The key is dereferenced directly, so it must be
                // present.
                String order_style = SingletonClass.getinstance().settings.get("all_order_listing_style");
                Intent ordersIntent;
                if (order_style.equalsIgnoreCase("new")) {
                    ordersIntent = new Intent(MyAccountActivity.this, AllorderNewActivity.class);
                } else {
                    ordersIntent = new Intent(MyAccountActivity.this, AllOrders.class);
                }
                startActivity(ordersIntent);
                break;
            case R.id.tv_policy:
                intent = new Intent(MyAccountActivity.this, WebViewActivity.class);
                intent.putExtra("title", "Privacy Policy");
                intent.putExtra("url", SingletonClass.getinstance().settings.get("privacy_policy"));
                startActivity(intent);
                break;
            case R.id.tv_profile:
                startActivity(new Intent(MyAccountActivity.this, Editprofile.class));
                break;

            case R.id.tv_rate:
                // Any exception from parsing the rating link or launching it, such as no app able
                // to open it, ends in a long toast instead of a crash.
                try {
                    Uri ratingUri = Uri.parse(linkrating);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, ratingUri);
                    startActivity(launchBrowser);
                } catch (Exception e) {
                    JfToast.makeText(getApplicationContext(), "Couldn't launch the market", Toast.LENGTH_LONG);
                }
                break;
            case R.id.tv_share:
                // Sends linkshare as plain text through the system chooser titled "Share via".
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, linkshare);
                startActivity(Intent.createChooser(share, "Share via"));
                break;
            case R.id.tv_singup:
                Intent signUpIntent = new Intent(MyAccountActivity.this, RegistrationActivity.class);
                startActivity(signUpIntent);
                break;
            case R.id.tv_terms: {
                intent = new Intent(MyAccountActivity.this, WebViewActivity.class);
                intent.putExtra("title", "Terms & Conditions");
                intent.putExtra("url", SingletonClass.getinstance().settings.get("terms_and_conditions"));
                startActivity(intent);
                break;
            }
            case R.id.tv_usersession:

                // Loads the current user's sessions. The reply opens ClientListDialog, where a
                // pick updates this row's text.
                fetchSessionMaster(SingletonClass.getinstance().userId);

                break;

            case R.id.tv_version:
            case R.id.tv_version_val:
                // Builds the same text initialize puts in version_val, "4.4.7 (Build 8)", and
                // shows it as a long toast.
                StringBuilder version = new StringBuilder("4.4.7");
                version.append(" (Build ").append(8).append(")");
                JfToast.makeText(getApplicationContext(), version.toString(), Toast.LENGTH_LONG);
                break;

            default:
                break;
        }
    }

    /**
     * Clears the stored login through PrefManager, then hides the rows that initialize and
     * onResume show only to logged-in users. It zeroes the singleton's cart and shortlist counts,
     * and updates the bottom bar only if onResume has built it, showing counts of "0" and a cart
     * weight of "0.00". The currency row is left unchanged.
     */
    private void startLogoutProcess() {
        PrefManager.logoutUser(this);
        ll_stcm.setVisibility(View.GONE);
        tv_profile.setVisibility(View.GONE);
        tvCustomDesignEnquiry.setVisibility(View.GONE);
        changePasswod.setVisibility(View.GONE);
        tv_checkOutFav.setVisibility(View.GONE);
        tv_usersession.setVisibility(View.GONE);
        order_space.setVisibility(View.GONE);
        orders.setVisibility(View.GONE);
        designs.setVisibility(View.GONE);
        feedback.setVisibility(View.GONE);
        SingletonClass.getinstance().cartCount = 0;
        SingletonClass.getinstance().shortlistCount = 0;
        if (bottomBar != null) {
            Common.init().setCarData("" + SingletonClass.getinstance().cartCount, "0.00");
            bottomBar.setCartCountAndTotalWt("" + SingletonClass.getinstance().cartCount, "");
            bottomBar.setShortListCount("" + SingletonClass.getinstance().shortlistCount);
        }

        login.setVisibility(View.VISIBLE);
        tv_logout.setVisibility(View.GONE);
        register.setVisibility(View.VISIBLE);
    }

    /**
     * Debug-only dialog for the company code, server and folder kept as PrefManager global data.
     * The fields are prefilled with the stored values; Reset clears them, Continue validates and
     * saves them, and both end with a toast asking for a restart.
     */
    private void openServerChangeDialog() {
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.server_change_dialog, null);

        dialogBuilder.setView(dialogView);

        final android.app.AlertDialog dialog = dialogBuilder.create();

        TextView tvReset = dialogView.findViewById(R.id.tv_reset_btn);

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefManager.resetGlobalData(MyAccountActivity.this);
                String loginFlag = SingletonClass.getinstance().loginFlag;
                // Logout runs only when the singleton's login flag is "1"; a logged-out user just
                // gets the reset and the toast.
                if (loginFlag.equalsIgnoreCase("1")) startLogoutProcess();
                dialog.dismiss();
                JfToast.makeText(MyAccountActivity.this, "Please Restart App for proper result", Toast.LENGTH_LONG);
            }
        });

        final EditText et_company_code = dialogView.findViewById(R.id.et_company_code);
        final EditText et_server = dialogView.findViewById(R.id.et_server);
        final EditText et_folder = dialogView.findViewById(R.id.et_folder);

        et_company_code.setText(PrefManager.getGlobalData(this, "key_company_code"));
        et_server.setText(PrefManager.getGlobalData(this, "key_server"));
        et_folder.setText(PrefManager.getGlobalData(this, "key_folder"));

        Button btnCancel = dialogView.findViewById(R.id.btnDialogCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnContinue = dialogView.findViewById(R.id.btnDialogContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are checked in order, and the first empty one gets the error and focus,
                // so nothing is saved until all three have text. Server and folder are trimmed for
                // this check; the company code is not.
                if (et_company_code.getText().toString().isEmpty()) {
                    et_company_code.setError("Please enter Company code");
                    et_company_code.requestFocus();
                } else if (et_server.getText().toString().trim().isEmpty()) {
                    et_server.setError("Please enter Server");
                    et_server.requestFocus();
                } else if (et_folder.getText().toString().trim().isEmpty()) {
                    et_folder.setError("Please enter Webservice Folder");
                    et_folder.requestFocus();
                } else {
                    // The company code is stored upper-cased, e.g. "ab12" becomes "AB12"; server
                    // and folder are stored as typed, without trimming.
                    String company_code = et_company_code.getText().toString().toUpperCase();
                    String server = et_server.getText().toString();
                    String folder = et_folder.getText().toString();
                    PrefManager.saveGlobalData(MyAccountActivity.this, server, folder, company_code);

                    String loginFlag = SingletonClass.getinstance().loginFlag;
                    if (loginFlag.equalsIgnoreCase("1")) startLogoutProcess();
                    dialog.dismiss();
                    JfToast.makeText(MyAccountActivity.this, "Please Restart App for proper result", Toast.LENGTH_LONG);

                }
            }
        });
        dialog.show();
    }

    /*Method Initialize*/
    private void initialize() {
        // Looks up every row, makes this activity their click listener, and sets first visibility
        // from the login flag and settings; onResume then recomputes most of it. Settings keys
        // read here are dereferenced directly, so each must exist in the singleton's settings.
        pref = getSharedPreferences("jewelflow", PRIVATE_MODE);
        login = findViewById(R.id.tv_login);
        tv_logout = findViewById(R.id.tv_logout);
        register = findViewById(R.id.tv_singup);
        tv_usersession = findViewById(R.id.tv_usersession);
        tv_checkOutFav = findViewById(R.id.tv_checkOutFav);
        changePasswod = findViewById(R.id.tv_changePassword);
        tv_changeCurrency = findViewById(R.id.tv_changeCurrency);
        version = findViewById(R.id.tv_version);
        version_val = findViewById(R.id.tv_version_val);
        tvCustomDesignEnquiry = findViewById(R.id.tv_custom_design_enquiry);
        designs = findViewById(R.id.tv_designs);
        order_space = findViewById(R.id.order_space);
        orders = findViewById(R.id.tv_orders);
        enquiry = findViewById(R.id.tv_enquiries);
        share = findViewById(R.id.tv_share);
        rate = findViewById(R.id.tv_rate);
        call = findViewById(R.id.tv_call);
        contact = findViewById(R.id.tv_contact);
        about = findViewById(R.id.tv_about);
        terms = findViewById(R.id.tv_terms);
        help = findViewById(R.id.tv_help);
        policy = findViewById(R.id.tv_policy);
        tv_profile = findViewById(R.id.tv_profile);

        ll_stcm = findViewById(R.id.ll_stcm);
        switch_stcm = findViewById(R.id.switch_stcw);
        feedback = findViewById(R.id.tv_feedback);

        // Same version text the version tap shows in a toast, e.g. "4.4.7 (Build 8)".
        version_val.setText("4.4.7" + " (Build " + 8 + ")");
        login.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        register.setOnClickListener(this);
        tv_usersession.setOnClickListener(this);
        changePasswod.setOnClickListener(this);
        tv_changeCurrency.setOnClickListener(this);
        tv_checkOutFav.setOnClickListener(this);
        version.setOnClickListener(this);
        version_val.setOnClickListener(this);
        tvCustomDesignEnquiry.setOnClickListener(this);
        orders.setOnClickListener(this);
        enquiry.setOnClickListener(this);
        designs.setOnClickListener(this);
        share.setOnClickListener(this);
        rate.setOnClickListener(this);
        call.setOnClickListener(this);
        contact.setOnClickListener(this);
        about.setOnClickListener(this);
        terms.setOnClickListener(this);
        help.setOnClickListener(this);
        policy.setOnClickListener(this);
        tv_profile.setOnClickListener(this);
        feedback.setOnClickListener(this);

        rate.setVisibility(View.GONE);

        // The starting position comes from status_stcm, with 1 meaning on and a missing key read
        // as 0.
        switch_stcm.setChecked(pref.getInt("status_stcm", 0) == 1);
        switch_stcm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Compares against the stored status rather than the switch, so a toggle that
                // already matches status_stcm sends nothing; e.g. switching on while status_stcm
                // is 0 calls update_stcm with 1.
                int status_stcm = pref.getInt("status_stcm", 0);
                if (isChecked) {

                    if (status_stcm == 0) {
                        update_stcm(SingletonClass.getinstance().userId, 1);
                        // The preference is written only once the server confirms, in update_stcm.
                    }
                } else {
                    if (status_stcm == 1) {

                        update_stcm(SingletonClass.getinstance().userId, 0);
                    }
                }
            }
        });

        // register_password_style "mpin", in any case, only relabels the row; ChangePassword opens
        // either way.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            changePasswod.setText("Change M-Pin");
        }

        // The value is lower-cased before comparing, so "No" and "NO" also hide the currency row
        // and any other value shows it.
        if (SingletonClass.getinstance().settings.get("show_currency").toLowerCase().equals("no")) {
            tv_changeCurrency.setVisibility(View.GONE);
        } else {
            tv_changeCurrency.setVisibility(View.VISIBLE);
        }

        tv_checkOutFav.setText(SingletonClass.getinstance().settings.get("user_preferences_title"));

        if (SingletonClass.getinstance() != null) {
            // Logged-in branch. ll_stcm is not touched here, so its visibility comes from the
            // layout until onResume sets it.
            if (SingletonClass.getinstance().loginFlag.equals("1")) {
                login.setVisibility(View.GONE);
                register.setVisibility(View.GONE);
                tv_logout.setVisibility(View.VISIBLE);
                changePasswod.setVisibility(View.VISIBLE);

                // The saved-preferences row is shown only when has_user_preferences is "1";
                // otherwise it keeps whatever visibility it already had.
                if (SingletonClass.getinstance().settings.get("has_user_preferences").equalsIgnoreCase("1")) {
                    tv_checkOutFav.setVisibility(View.VISIBLE);
                }

                tvCustomDesignEnquiry.setVisibility(View.GONE);

                tv_profile.setVisibility(View.VISIBLE);
                orders.setVisibility(View.VISIBLE);
                order_space.setVisibility(View.VISIBLE);
                designs.setVisibility(View.VISIBLE);

                showSessionAndFeedbackRows();
            } else {

                login.setVisibility(View.VISIBLE);
                tv_logout.setVisibility(View.GONE);
                register.setVisibility(View.VISIBLE);
                changePasswod.setVisibility(View.GONE);
                tv_checkOutFav.setVisibility(View.GONE);
                tvCustomDesignEnquiry.setVisibility(View.GONE);
                order_space.setVisibility(View.GONE);
                feedback.setVisibility(View.GONE);

                orders.setVisibility(View.GONE);
                designs.setVisibility(View.GONE);
                tv_profile.setVisibility(View.GONE);
                ll_stcm.setVisibility(View.GONE);
            }

        }

        onActivityLoaded();
    }

    /**
     * Set in onCreate right after initialize. Every request method builds its URL as net.Server +
     * net.Folder + a path such as CallUs or Session_Master.
     */
    private NetworkCommunication net;


    /**
     * Posts the company code to CallUs and expects a JSON array of objects with location and
     * contact_no fields. Each object becomes a map keyed location and contact, the names
     * CallUsDialog binds to its two text lines. A parse error is only printed and no dialog
     * appears; request errors are ignored.
     */
    private void fetchCallUs() {

        String urlRandom = net.Server + net.Folder + "CallUs";
        HashMap<String, String> params = new HashMap<>();

        // company_code comes from Constants and is sent with every request in this class.
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, urlRandom, params, "MyAccountActivity", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String reponse) {
                try {
                    List<Map<String, String>> city_list = new ArrayList<>();
                    JSONArray jArray = new JSONArray(reponse);
                    for (int l = 0; l < jArray.length(); l++) {
                        Map<String, String> map = new HashMap<String, String>(2);
                        JSONObject json_data = jArray.getJSONObject(l);
                        map.put("location", json_data.getString("location"));
                        map.put("contact", json_data.getString("contact_no"));
                        city_list.add(map);
                    }
                    new CallUsDialog(MyAccountActivity.this, city_list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Requests the sessions for a user. The reply may be a JSON object or an array, so
     * JSONTokener.nextValue decides which parser to use. An object with an error key shows its
     * message, then a ClientListDialog with a null list, which shows the empty text but still
     * offers creating a session; an object without that key does nothing.
     */
    private void fetchSessionMaster(final String userId) {


        String urlRandom = net.Server + net.Folder + "Session_Master";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, urlRandom, params, "MyAccountActivity", "Session_Master", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String reponse) {
                try {
                    Object json = new JSONTokener(reponse).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject jObjAuth = new JSONObject(reponse);

                        if (jObjAuth.has("error")) {
                            String msg = jObjAuth.getString("error");

                            JfToast.makeText(MyAccountActivity.this,msg,Toast.LENGTH_LONG);
                            new ClientListDialog(MyAccountActivity.this, null);
                        }
                    } else if (json instanceof JSONArray) {
                        JSONArray jArrayTemp = new JSONArray(reponse);
                        List<Map<String, String>> session_list = new ArrayList<>();
                        for (int k = 0; k < jArrayTemp.length(); k++) {
                            Map<String, String> map = new HashMap<>();
                            JSONObject json_data1 = jArrayTemp.getJSONObject(k);
                            // session_id is taken from the server's id field; ClientListDialog's
                            // item tap reads it back under this key.
                            map.put("session_id", json_data1.getString("id"));
                            map.put("time_stamp", json_data1.getString("time_stamp"));
                            map.put("session_name", json_data1.getString("session_name"));
                            session_list.add(map);
                        }
                        new ClientListDialog(MyAccountActivity.this, session_list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    /**
     * Shows the CallUs locations in an AlertDialog built from companylistlayout, created and shown
     * in the constructor and stored in alertDialog1; the Dialog object itself is never shown. Rows
     * list location over contact, and a tap opens the dialer through ACTION_DIAL with "tel:" plus
     * that contact, then cancels the dialog.
     */
    public class CallUsDialog extends Dialog implements View.OnClickListener {

        private ListView list;
        private EditText filterText;
        private TextView title;
        private SimpleAdapter adapter;
        View divider;

        public CallUsDialog(Context context, final List<Map<String, String>> city_list) {
            super(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MyAccountActivity.this);

            LayoutInflater inflater = getLayoutInflater();
            View convertView = inflater.inflate(R.layout.companylistlayout,
                    null);
            builder.setView(convertView);
            setTitle("Select Company");

            filterText = convertView.findViewById(R.id.editBox);
            title = convertView.findViewById(R.id.listtitle);
            divider = convertView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));
            title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
            title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
            title.setText(SingletonClass.getinstance().settings.get("callus_section_title_text"));

            filterText.addTextChangedListener(filterTextWatcher);
            // The filter box is hidden, so its watcher receives no text and the list stays
            // unfiltered.
            filterText.setVisibility(View.GONE);
            list = convertView.findViewById(R.id.List);

            adapter = new SimpleAdapter(MyAccountActivity.this, city_list,
                    android.R.layout.simple_list_item_2, new String[]{
                    "location", "contact"}, new int[]{
                    android.R.id.text1, android.R.id.text2});

            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> av, View v, int pos,
                                        long id) {

                    intent = new Intent(Intent.ACTION_DIAL);
                    // pos indexes city_list directly, which matches the rows because the list is
                    // never filtered here.
                    intent.setData(Uri.parse("tel:" + city_list.get(pos).get("contact")));
                    startActivity(intent);
                    alertDialog1.cancel();
                }
            });

            alertDialog1 = builder.create();
            alertDialog1.show();

        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void onStop() {
            filterText.removeTextChangedListener(filterTextWatcher);

        }

        private TextWatcher filterTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                adapter.getFilter().filter(s);
            }

        };
    }

    /**
     * Session picker built over clientlistlayout and shown as an AlertDialog held in alertDialog1.
     * A null list hides the ListView and shows notext with no adapter; otherwise rows show
     * session_name over time_stamp and can be narrowed by the edit box. The createnew link closes
     * this dialog and opens CreateClientDialog.
     */
    public class ClientListDialog extends Dialog implements View.OnClickListener {
        private EditText filterText;
        private TextView title;
        private TextView createnew;
        private SimpleAdapter adapter = null;
        private ListView list;
        private TextView notext;


        public ClientListDialog(Context context, final List<Map<String, String>> session_list) {
            super(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    context);

            LayoutInflater inflater = getLayoutInflater();
            View convertView = inflater.inflate(R.layout.clientlistlayout,
                    null);
            builder.setView(convertView);
            setTitle("Select Client");

            filterText = convertView.findViewById(R.id.editBox);
            title = convertView.findViewById(R.id.listtitle);
            createnew = convertView.findViewById(R.id.createnew);
            notext = convertView.findViewById(R.id.notext);

            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            createnew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Select Client");
            filterText.addTextChangedListener(filterTextWatcher);
            list = convertView.findViewById(R.id.List);
            if (session_list == null) {
                list.setVisibility(View.GONE);
                notext.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.VISIBLE);
                notext.setVisibility(View.GONE);
                adapter = new SimpleAdapter(context, session_list,
                        android.R.layout.simple_list_item_2, new String[]{
                        "session_name", "time_stamp"}, new int[]{
                        android.R.id.text1, android.R.id.text2});

                list.setAdapter(adapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> av, View v, int pos,
                                            long id) {
                        // Reads the row through the ListView rather than session_list, so the
                        // tapped entry is found correctly even while the filter has narrowed the
                        // list.
                        Map<String, String> item = (Map<String, String>) list.getItemAtPosition(pos);
                        String session_id = item.get("session_id");
                        String session_name = item.get("session_name");
                        // Empties MainActivity's static category list, when it exists, before
                        // switching session.
                        if (MainActivity.catMainList != null) {
                            MainActivity.catMainList.clear();
                        }
                        pref = getSharedPreferences("jewelflow", PRIVATE_MODE);
                        editor = pref.edit();

                        // The old session is first cleared from the singleton and removed from
                        // preferences with apply. The new id and name are then written with
                        // commit, which writes synchronously, and copied into the singleton.
                        SingletonClass.getinstance().session_id = "";
                        SingletonClass.getinstance().session_name = "";

                        editor.remove("session");
                        editor.remove("sessionname");
                        editor.apply();

                        if (null != editor) {
                            editor.putString("session", session_id);
                            editor.putString("sessionname", session_name);
                            editor.commit();
                            SingletonClass.getinstance().session_id = session_id;
                            SingletonClass.getinstance().session_name = session_name;
                        }

                        // The session row shows the new name at once, in the same "Session : "
                        // form showSessionAndFeedbackRows uses.
                        tv_usersession.setText("Session : " + SingletonClass.getinstance().session_name);
                        alertDialog1.cancel();
                    }
                });
            }

            // Cancels this dialog through alertDialog1 before CreateClientDialog replaces that
            // field with its own dialog.
            createnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog1.cancel();
                    new CreateClientDialog(MyAccountActivity.this);
                }
            });

            alertDialog1 = builder.create();
            alertDialog1.show();

        }


        @Override
        public void onClick(View v) {
        }

        @Override
        public void onStop() {
            filterText.removeTextChangedListener(filterTextWatcher);

        }

        private TextWatcher filterTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // adapter is null only when the list was null, and notext is visible only in that
                // case, so this check keeps typing from reaching a missing adapter.
                if (notext.getVisibility() == View.GONE) {
                    adapter.getFilter().filter(s);
                }
            }
        };
    }

    /**
     * Only salespeople get the session row; tapping it loads the session list for the current user.
     * The general feedback row follows show_general_feedback.
     */
    private void showSessionAndFeedbackRows() {
        // userType is lower-cased before comparing, so "SalesPerson" also matches; the row shows
        // the session name already held in the singleton.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {

            tv_usersession.setVisibility(View.VISIBLE);
            tv_usersession.setText("Session : " + SingletonClass.getinstance().session_name);
        }
        // set general feedback as per condition
        if (SingletonClass.getinstance().settings.get("show_general_feedback").equalsIgnoreCase("Yes")) {

            // The title comes from general_feedback_title_text; the show_general_feedback match
            // ignores case, so "yes" also shows the row.
            feedback.setText(SingletonClass.getinstance().settings.get("general_feedback_title_text"));
            feedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Form for a new session name. It closes once a name is submitted.
     */
    public class CreateClientDialog extends Dialog implements View.OnClickListener {

        private EditText filterText;
        TextView title;
        TextView createnew;

        /**
         * Builds the createmasterlayout form as an AlertDialog, shows it at once and stores it in
         * alertDialog1 so the submit handler can close it.
         */
        public CreateClientDialog(final Context context) {
            super(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    context);

            LayoutInflater inflater = getLayoutInflater();
            View convertView = inflater.inflate(R.layout.createmasterlayout,
                    null);
            builder.setView(convertView);
            setTitle("Create Client");

            filterText = convertView.findViewById(R.id.editBox);
            title = convertView.findViewById(R.id.listtitle);
            createnew = convertView.findViewById(R.id.submitclient);

            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            createnew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Create Client");

            createnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name only shows a toast and keeps the form open. A non-empty name
                    // is sent as typed, without trimming, and the form closes before the reply
                    // arrives.
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context,"Please Enter Client Name",Toast.LENGTH_SHORT);
                    } else {
                        fetchCreateMaster(SingletonClass.getinstance().userId, filterText.getText().toString());
                        alertDialog1.cancel();
                    }
                }
            });

            alertDialog1 = builder.create();
            alertDialog1.show();

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Posts the new session name to Session_Master/addToSession. On ack "1" it confirms with a
     * toast and calls fetchSessionMaster again, so the session list dialog reopens with the
     * server's current list. Any other ack, a parse error or a request error shows nothing.
     */
    private void fetchCreateMaster(final String userId, final String session_name) {

        String urlRandom = net.Server + net.Folder + "Session_Master/addToSession";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("session_name", session_name);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, urlRandom, params, "MyAccountActivity", "addToSession", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String reponse) {
                try {
                    JSONObject jObjAuth = new JSONObject(reponse);
                    String acknowledgement = jObjAuth.getString("ack");
                    if (acknowledgement.equals("1")) {
                        JfToast.makeText(MyAccountActivity.this,"New session added successfully.",Toast.LENGTH_LONG);
                        fetchSessionMaster(userId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Sends status 1 or 0 for the user to ConsumerMode. Only an ack of "1", in any case, stores it
     * as status_stcm. It then starts MainActivity in a new task that clears the old one, finishes
     * this screen and toasts the server's msg. A reply without ack or msg ends in a printed
     * JSONException.
     */
    private void update_stcm(final String user_id, final int status) {
        String urlRandom = net.Server + net.Folder + "ConsumerMode";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("status", status + "");
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, urlRandom, params, "MyAccountActivity", "ConsumerMode", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String reponse) {
                try {
                    JSONObject jObjAuth = new JSONObject(reponse);
                    String acknowledgement = jObjAuth.getString("ack");
                    if (acknowledgement.equalsIgnoreCase("1")) {
                        editor = pref.edit();
                        editor.putInt("status_stcm", status);
                        editor.apply();

                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                        JfToast.makeText(getApplicationContext(),jObjAuth.getString("msg"),Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

    }

    /**
     * Shows the currency list in a RecyclerView dialog with the current choice marked. The start
     * index is the first currency whose isDefault is "1", or 0 if none is. A stored currency index
     * in jewelflow_currency_data replaces it: default at index 2 and nothing stored gives 2, while
     * a stored "0" gives 0.
     */
    private void openCurrencyChangeDialog() {

        if(SingletonClass.getinstance().currencies != null) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pos = 0;

            final SharedPreferences sp = getSharedPreferences("jewelflow_currency_data", PRIVATE_MODE);
            if (SingletonClass.getinstance().currencies != null) {
                for (int k = 0; k < SingletonClass.getinstance().currencies.size(); k++) {
                    if (SingletonClass.getinstance().currencies.get(k).isDefault.equalsIgnoreCase("1")) {
                        pos = k;
                        break;
                    }
                }

                // The stored value is a decimal string, and the fallback is the default index
                // turned into a string, so parseInt gets a number whether or not anything was
                // stored.
                pos = Integer.parseInt(sp.getString("currency", ""+pos));
                SingletonClass.getinstance().currencyIndexPosition = pos;
            }
            dialog.setContentView(R.layout.alert_currency);
            TextView alertTitle = (TextView) dialog.findViewById(R.id.alertTitle);
            alertTitle.setText("Select base currency");
            alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));

            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.alertRecyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layout = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layout);

            // The adapter receives pos so it can mark the current currency; a tap reports the
            // chosen position, its rate and locale back through the listener.
            RecyclerView.Adapter adapter = new CurrencyAdapter(this, SingletonClass.getinstance().currencies, pos, new OnCurrencyItemClickListener() {
                @Override
                public void onCurrencyItemClicked(Currency currency, int position, String rate, String locale) {
                    // The index is stored as a string so the parseInt on the next opening reads it
                    // back; the locale is stored alongside it and the dialog closes.
                    SingletonClass.getinstance().currencyIndexPosition = position;
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        editor.putString("currency", "" + position);
                        editor.putString("locale", locale);
                        editor.apply();
                    }
                    dialog.dismiss();
                }
            });
            recyclerView.setAdapter(adapter);
            dialog.show();
        }else {
            // Without a currency list no dialog opens; only a long toast is shown.
            JfToast.makeText(this,"Currency data not found", Toast.LENGTH_LONG);
        }
    }
     @Override
    public void onBackPressed() {
        // super finishes the screen first. When it was opened with from "home", MainActivity then
        // starts in a new cleared task without animation; a null or other value just goes back.
        super.onBackPressed();
        if (from != null) {
            if (from.equals("home")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }
    }

    /*Resume*/
    @Override
    public void onResume() {
        // Recomputes row visibility every time the screen becomes visible, such as after returning
        // from LoginActivity. Without a connection it only shows an alert and leaves the
        // login-dependent rows as they were.
        super.onResume();
        ConnectionDetector cd = new ConnectionDetector(this);
        cd.isConnectingToInternet();
        if (!cd.isConnectingToInternet()) {
            // runOnUiThread runs the action at once when called on the UI thread, as onResume is.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(MyAccountActivity.this, "Internet Connection",
                            "You dont have internet connection");
                }
            });
        } else {

            if (SingletonClass.getinstance() != null) {
                if (SingletonClass.getinstance().loginFlag.equals("1")) {
                    login.setVisibility(View.GONE);
                    register.setVisibility(View.GONE);
                    tv_logout.setVisibility(View.VISIBLE);
                    changePasswod.setVisibility(View.VISIBLE);

                    order_space.setVisibility(View.VISIBLE);
                    orders.setVisibility(View.VISIBLE);
                    designs.setVisibility(View.VISIBLE);

                    if (SingletonClass.getinstance().settings.get("has_user_preferences")
                            .equalsIgnoreCase("1")) {
                        tv_checkOutFav.setVisibility(View.VISIBLE);
                    }
                    tv_profile.setVisibility(View.VISIBLE);
                    // The consumer-mode switch row is made visible here for logged-in users;
                    // initialize leaves it unchanged in that case.
                    ll_stcm.setVisibility(View.VISIBLE);
                    showSessionAndFeedbackRows();

                } else {
                    login.setVisibility(View.VISIBLE);
                    register.setVisibility(View.VISIBLE);
                    tv_logout.setVisibility(View.GONE);
                    changePasswod.setVisibility(View.GONE);
                    tv_checkOutFav.setVisibility(View.GONE);
                    orders.setVisibility(View.GONE);
                    designs.setVisibility(View.GONE);
                    order_space.setVisibility(View.GONE);
                }
            }
        }
        // Runs after the login block on every path, including no connection, so show_past_order
        // "0" hides the order rows and the custom design row even for a logged-in user.
        if (SingletonClass.getinstance().show_past_order.equalsIgnoreCase("0")) {

            order_space.setVisibility(View.GONE);
            tvCustomDesignEnquiry.setVisibility(View.GONE);
            orders.setVisibility(View.GONE);
            designs.setVisibility(View.GONE);
        } else {

            // The custom design row needs show_syod_pastorder "Yes", in any case, and a login flag
            // of "1"; its text comes from syod_pastorder_title.
            if (SingletonClass.getinstance().settings.get("show_syod_pastorder").equalsIgnoreCase("Yes")
                    && SingletonClass.getinstance().loginFlag.equals("1")) {

                tvCustomDesignEnquiry.setText(SingletonClass.getinstance().settings.get("syod_pastorder_title"));
                tvCustomDesignEnquiry.setVisibility(View.VISIBLE);
            } else {
                tvCustomDesignEnquiry.setVisibility(View.GONE);
            }
        }

        // A new bottom bar is built on each resume and kept in bottomBar, where startLogoutProcess
        // updates its cart and shortlist counts.
        bottomBar = new JfBottomBar(this);
        bottomBar.setupBottomBar("myaccount", JfColors.get("tab_bar_bg_color"), JfColors.get("tab_bar_foreground_color"),
                true);

        if (SingletonClass.getinstance().default_pref_updated) {
            SingletonClass.getinstance().default_pref_updated = false;
        }
    }

    private void onActivityLoaded() {
    }
}
