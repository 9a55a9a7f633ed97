/*
 * Lets the signed-in user change either a text password or a four-digit M-PIN. The
 * "register_password_style" value in the SingletonClass settings map decides which, and it is
 * re-read wherever the behaviour differs. onCreate colours the toolbar, fields and button with
 * JfColors, wires a show/hide toggle pair for each field, and switches hints, length limits and
 * numeric input when the style is mpin. A button tap runs validationNew, which fills strOldPass
 * and strPass, and only on success calls changePassword with those two fields. A response carrying
 * "ack" saves the new password in the singleton and in shared preferences, then closes the screen.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {
    /**
     * Opened only after the server accepts the change, inside onSuccess.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the preference file is readable only by this app.
     */
    private int PRIVATE_MODE = 0;
    private int buttonForePrimary, navigationFg, navigationBg;
    private TextView hide, show, showO, hideO, tv_font_holder;
    private MaterialEditText oldPassword, password;
    private CoordinatorLayout main_layout;
    private ScrollView scrollview;
    /**
     * Written by validationNew just before it returns true; the click handler passes them straight
     * to changePassword, so they are only meaningful right after a successful validation.
     */
    private String strOldPass, strPass;
    private Button btnChangePassword;
    private NetworkCommunication net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_change_password);
        // The title is CHANGE M-PIN when the style equals "mpin" in any letter case, otherwise
        // CHANGE PASSWORD.
        String pass_style = SingletonClass.getinstance().settings.get("register_password_style");
        String password_string = "CHANGE PASSWORD";
        if((pass_style).equalsIgnoreCase("mpin")) {
            password_string="CHANGE M-PIN";
        }
        new JfToolbar().setUp(this,null,password_string, JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color"));
        main_layout = findViewById(R.id.main_layout);
        scrollview = findViewById(R.id.scrollview);
        scrollview.setBackgroundColor(JfColors.get("body_background"));
        // The mobile field is used only as a typeface source, so both password fields match its
        // font.
        EditText mobile = findViewById(R.id.et_mobile);
        oldPassword = findViewById(R.id.et_old_password);
        password = findViewById(R.id.et_password);
        oldPassword.setTypeface(mobile.getTypeface());
        password.setTypeface(mobile.getTypeface());
        oldPassword.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
        oldPassword.setPrimaryColor(JfColors.get("btn_primary_color"));
        password.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
        password.setPrimaryColor(JfColors.get("btn_primary_color"));
        showO = findViewById(R.id.tv_showO);
        hideO = findViewById(R.id.tv_hideO);
        showO.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        hideO.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        show = findViewById(R.id.tv_show);
        hide = findViewById(R.id.tv_hide);
        show.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        hide.setTextColor(JfColors.get("login_register_secondary_fg_color"));
        // Hidden holder whose typeface is reapplied after every input-type switch in the toggle
        // handlers.
        tv_font_holder = findViewById(R.id.tv_font_holder);
        btnChangePassword = findViewById(R.id.btn_change_password);
        // The resource is set first so getBackground returns that drawable; the cast needs it to
        // be a shape drawable, and setColor then fills it with the theme's primary colour.
        btnChangePassword.setBackgroundResource(R.drawable.button_background);
        GradientDrawable shape = (GradientDrawable) btnChangePassword.getBackground();
        shape.setColor(JfColors.get("btn_primary_color"));
        btnChangePassword.setTextColor(JfColors.get("btn_primary_foreground_color"));
        net = new NetworkCommunication(this);
        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changePassword runs only when both fields pass, so the server never receives
                // unchecked values.
                if (validationNew(oldPassword, password)) {
                        changePassword(strOldPass, strPass);
                }
            }
        });
        // Reveals the old password by dropping the password variation: plain numbers in mpin mode,
        // plain text otherwise. It then swaps which toggle is visible.
        showO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sh_pass = SingletonClass.getinstance().settings.get("register_password_style");
                if(sh_pass.equalsIgnoreCase("mpin")){
                    oldPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else{
                    oldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // setInputType can replace the typeface (password variations pick a monospace
                // font), so the holder's font is restored after each change.
                oldPassword.setTypeface(tv_font_holder.getTypeface());
                showO.setVisibility(View.GONE);
                hideO.setVisibility(View.VISIBLE);
            }
        });
        // Masks the old password again by restoring the number or text password variation, then
        // shows the reveal toggle.
        hideO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sh_pass = SingletonClass.getinstance().settings.get("register_password_style");
                if(sh_pass.equalsIgnoreCase("mpin")){
                    oldPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                }else{
                    oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                oldPassword.setTypeface(tv_font_holder.getTypeface());
                hideO.setVisibility(View.GONE);
                showO.setVisibility(View.VISIBLE);
            }
        });
        // Same reveal and mask pair as above, acting on the new-password field.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sh_pass = SingletonClass.getinstance().settings.get("register_password_style");
                if(sh_pass.equalsIgnoreCase("mpin")){
                    password.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else{
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                password.setTypeface(tv_font_holder.getTypeface());
                show.setVisibility(View.GONE);
                hide.setVisibility(View.VISIBLE);
            }
        });
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sh_pass = SingletonClass.getinstance().settings.get("register_password_style");
                if(sh_pass.equalsIgnoreCase("mpin")){
                    password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                }else{
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                password.setTypeface(tv_font_holder.getTypeface());
                hide.setVisibility(View.GONE);
                show.setVisibility(View.VISIBLE);
            }
        });

        // M-PIN mode relabels both fields, caps them at four characters and starts them masked and
        // numeric. The typeface is set again because the input-type change can reset it.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            oldPassword.setHint("Old M-PIN");
            password.setHint("M-PIN");
            // setFilters replaces any existing filters. Four matches the exact-length check in
            // validationNew, so a user cannot type a fifth digit.
            oldPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            oldPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            oldPassword.setTypeface(mobile.getTypeface());
            password.setTypeface(mobile.getTypeface());
        }
    }


    /**
     * Checks the old field, then the new one, and stops at the first failure with an error shown
     * and focus moved to that field. strOldPass is stored as soon as the old value passes, so a
     * later failure on the new field leaves strOldPass updated and strPass unchanged. Example in
     * mpin mode: old "1234" and new "12" stores strOldPass, flags the new field and returns false.
     */
    public boolean validationNew(MaterialEditText oldPassword, MaterialEditText password) {
        String oldPasswordString = oldPassword.getText().toString();
        String passwordString = password.getText().toString();
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            // In mpin mode only the length is checked here, and it must be exactly 4; digits are
            // expected from the numeric input type.
            int mpinNumber = oldPasswordString.length();
            if (oldPasswordString == null || oldPasswordString.equals("") || mpinNumber != 4) {
                oldPassword.setError("Please Enter valid Old M-PIN");
                oldPassword.requestFocus();
                return false;
            } else {
                strOldPass = oldPasswordString;
                if (passwordString == null || passwordString.equals("") || passwordString.length() != 4) {
                    password.setError("Please Enter valid New M-PIN");
                    password.requestFocus();
                    return false;
                } else {
                    strPass = passwordString;

                }
            }
        } else {
            // Text mode shows different errors for an empty value and for a length outside what
            // isValidPassword allows.
            if (oldPasswordString == null || oldPasswordString.equals("")) {
                oldPassword.setError("Enter password");
                oldPassword.requestFocus();
                return false;
            } else if (!isValidPassword(oldPasswordString)) {
                oldPassword.setError("Please enter valid password");
                oldPassword.requestFocus();
                return false;
            } else {
                strOldPass = oldPasswordString;
                if (passwordString == null || passwordString.equals("")) {
                    password.setError("Enter password");
                    password.requestFocus();
                    return false;
                } else if (!isValidPassword(passwordString)) {
                    password.setError("Please enter valid password");
                    password.requestFocus();
                    return false;
                } else {
                    strPass = passwordString;
                }
            }
        }
        return true;
    }


    /**
     * Accepts a length of 6 to 20 inclusive: "abcde" (5) fails, "abcdef" (6) passes, and a
     * 21-character value fails.
     */
    private boolean isValidPassword(String valid_pass) {
        return valid_pass.length() > 5 && valid_pass.length() <= 20;
    }


    public void changePassword(final String old_password, final String current_password) {
        // The endpoint is appended to the server and folder fields held by NetworkCommunication.
        String url = net.Server + net.Folder + "UserRegistration/change_password";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("old_password", old_password);
        params.put("new_password", current_password);
        // The company code is Base64-encoded; trim drops the trailing newline that Base64.DEFAULT
        // adds.
        params.put("company_code",Constants.getCompanyCode());

        JfServer.request(this,url, params, "ChangePassword", "change_password", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {}

            @Override
            public void onSuccess(String mResponse) {
                try {
                    JSONObject response = new JSONObject(mResponse);
                    // Any "ack" key counts as success whatever its value. If "msg" is absent,
                    // getString throws, the catch below handles it, and nothing is saved.
                    if (response.has("ack")) {
                        String msg = response.getString("msg");
                        SingletonClass.getinstance().loginFlag = "1";
                        // Kept in the singleton so later requests in this session see the new
                        // password.
                        SingletonClass.getinstance().userPassword = current_password;
                        pref = getSharedPreferences("jewelflow", PRIVATE_MODE);
                        editor = pref.edit();
                        if (editor != null) {
                            // Writes the mobile number, the new password and the flag key "0" as
                            // "1"; apply saves asynchronously without blocking the UI thread.
                            editor.putString("name", SingletonClass.getinstance().userMobile);
                            editor.putString("pass", current_password);
                            editor.putString("0", "1");
                            editor.apply();
                        }
                        // The toast uses the application context so it still shows after finish
                        // closes this screen.
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        finish();
                    } else if (response.has("error")) {
                        // The server's error text is shown and the screen stays open so the user
                        // can retry.
                        String msg = response.getString("error");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }
}
