/*
 * Lets a user reset a password or a four-digit M-PIN by mobile number, using two server requests.
 * Tapping the reset button checks the number, stores it in strMobile and posts it to
 * forgot_password_code_gen. On an "ack" reply the returned mobile_key is kept and a dialog opens
 * for the code and the new secret. The dialog posts the new secret with strMobile to
 * reset_password only when the typed code equals that key and both entries match. Screen text,
 * input type and length limit follow password or M-PIN rules, read from the
 * "register_password_style" setting each time they are applied.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {

    private MaterialEditText mobile;
    private Button btnReset;
    /**
     * strMobile is written only by validationNew and read again by forgotPasswordConfirm, so the
     * reset goes to the last number that passed validation; mobileVerificationCode holds the
     * mobile_key from the code request and stays empty until that request returns "ack".
     */
    private String strMobile = "", mobileVerificationCode = "";
    private NetworkCommunication net;
    /**
     * Read from the "from" intent extra; forgotPasswordConfirm compares it with "appLock" to
     * decide whether the new secret is also stored on the device.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_forgot_password);
        ScrollView sv_parent = findViewById(R.id.sv_parent);
        sv_parent.setBackgroundColor(JfColors.get("login_register_bg_color"));
        TextView tvInfo = findViewById(R.id.tvInfo);
        from = getIntent().getStringExtra("from");
        String toolbarTitle = "Forgot Password";
        // The comparison ignores case, so both "mpin" and "MPIN" switch the title to M-PIN
        // wording.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            toolbarTitle = "Forgot M-PIN";
        }

        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(ForgotPasswordActivity.this, null, toolbarTitle, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        mobile = (MaterialEditText) findViewById(R.id.et_mobile);
        btnReset = (Button) findViewById(R.id.btn_reset);
        // The first three entries of fetchBtnPrimaryColor are trimmed and parsed as red, green and
        // blue, e.g. {"212", " 175", "55 "} gives Color.rgb(212, 175, 55); a non-numeric entry
        // throws NumberFormatException here.
        mobile.setFloatingLabelTextColor(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[2].trim())));
        mobile.setPrimaryColor(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[2].trim())));

        btnReset.setBackgroundResource(R.drawable.button_background);
        // The cast needs button_background to inflate to a GradientDrawable, or it throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) btnReset.getBackground();
        drawable.setColor(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[2].trim())));
        btnReset.setTextColor(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[2].trim())));

        net = new NetworkCommunication(this);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validationNew also copies the text into strMobile, so forgotPassword receives
                // the number that just passed the check.
                if (validationNew(mobile)) {
                    forgotPassword(strMobile);

                }
            }
        });

        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            tvInfo.setText("To reset your M-Pin, enter the mobile number here");
            btnReset.setText("RESET M-Pin");
        }

        // These calls run after the button-colour calls above, so the field's primary and
        // floating-label colours end up as login_register_fg_color.
        tvInfo.setTextColor(JfColors.get("login_register_fg_color"));
        mobile.setTextColor(JfColors.get("login_register_fg_color"));
        mobile.setHintTextColor(JfColors.get("login_register_fg_color"));
        mobile.setPrimaryColor(JfColors.get("login_register_fg_color"));
        mobile.setBaseColor(JfColors.get("login_register_fg_color"));
        mobile.setUnderlineColor(JfColors.get("login_register_fg_color"));
        mobile.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        mobile.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        mobile.setMetTextColor(JfColors.get("login_register_fg_color"));
    }

    private void forgotPassword(final String strMobile) {

        // The endpoint path is appended to net.Server and net.Folder; the request sends only the
        // mobile number and the company code.
        String url = net.Server + net.Folder + "UserRegistration/forgot_password_code_gen";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile_no", strMobile);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, map, "ForgotPassword", "", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {

                JSONObject jObj;
                try {
                    jObj = new JSONObject(result);

                    // The reply is classified by which key it has: "ack" is checked first, then
                    // "error", and anything else gets the generic message, so a reply with both
                    // keys takes the success path.
                    if (jObj.has("ack")) {

                        String msg = "";
                        // msg is read before mobile_key, so a reply with "ack" but no "msg" throws
                        // into the catch and keeps the previous verification code.
                        msg = jObj.getString("msg");
                        // Stored before the dialog opens because the dialog's submit handler
                        // compares the typed code against this field.
                        mobileVerificationCode = jObj.getString("mobile_key");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        showVerifyMobile();

                    } else if (jObj.has("error")) {
                        String msg = jObj.getString("error");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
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
     * Builds and shows the dialog that collects the code and the new secret, styled with the same
     * login/register colours as the main screen.
     */
    private void showVerifyMobile() {
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.alert_forgot_password, null);
        LinearLayout ll_change_pass = alertLayout.findViewById(R.id.ll_change_pass);
        ll_change_pass.setBackgroundColor(JfColors.get("login_register_bg_color"));
        TextView tv_title = alertLayout.findViewById(R.id.tv_title);
        tv_title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        ImageView close_btn = alertLayout.findViewById(R.id.close_btn);
        close_btn.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        TextView tv_message = alertLayout.findViewById(R.id.tv_message);
        tv_message.setTextColor(JfColors.get("login_register_fg_color"));
        final MaterialEditText etOtp = alertLayout.findViewById(R.id.et_code);
        etOtp.setPrimaryColor(JfColors.get("login_register_fg_color"));
        etOtp.setBaseColor(JfColors.get("login_register_fg_color"));
        etOtp.setUnderlineColor(JfColors.get("login_register_fg_color"));
        etOtp.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etOtp.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etOtp.setMetTextColor(JfColors.get("login_register_fg_color"));
        final MaterialEditText etPass = alertLayout.findViewById(R.id.et_password);
        etPass.setPrimaryColor(JfColors.get("login_register_fg_color"));
        etPass.setBaseColor(JfColors.get("login_register_fg_color"));
        etPass.setUnderlineColor(JfColors.get("login_register_fg_color"));
        etPass.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etPass.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etPass.setMetTextColor(JfColors.get("login_register_fg_color"));
        final MaterialEditText etCnfPass = alertLayout.findViewById(R.id.et_confpassword);
        etCnfPass.setPrimaryColor(JfColors.get("login_register_fg_color"));
        etCnfPass.setBaseColor(JfColors.get("login_register_fg_color"));
        etCnfPass.setUnderlineColor(JfColors.get("login_register_fg_color"));
        etCnfPass.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etCnfPass.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
        etCnfPass.setMetTextColor(JfColors.get("login_register_fg_color"));
        final TextView tv_show_new_pass = alertLayout.findViewById(R.id.tv_show_new_pass);
        final TextView tv_show_cnf_pass = alertLayout.findViewById(R.id.tv_show_cnf_pass);
        tv_show_new_pass.setTextColor(JfColors.get("login_register_fg_color"));
        tv_show_cnf_pass.setTextColor(JfColors.get("login_register_fg_color"));
        // The label's own text holds the state: "SHOW" switches the field to plain text and
        // relabels it "HIDE"; any other text masks it again and restores "SHOW".
        tv_show_new_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_show_new_pass.getText().toString().equalsIgnoreCase("show")) {
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT);
                    tv_show_new_pass.setText("HIDE");
                } else {
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tv_show_new_pass.setText("SHOW");
                }
                // Changing the input type to a password variation can switch the typeface, so the
                // message text's typeface is applied again after each toggle.
                etPass.setTypeface(tv_message.getTypeface());
            }
        });

        tv_show_cnf_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_show_cnf_pass.getText().toString().equalsIgnoreCase("show")) {
                    etCnfPass.setInputType(InputType.TYPE_CLASS_TEXT);
                    tv_show_cnf_pass.setText("HIDE");
                } else {
                    etCnfPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tv_show_cnf_pass.setText("SHOW");
                }
                etCnfPass.setTypeface(tv_message.getTypeface());
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            tv_title.setText("Reset M-PIN");
        } else {
            tv_title.setText("Change Password");
        }
        builder.setView(alertLayout);
        // The dialog actually displayed is the one returned by builder.show() further down.
        builder.create();
        // With cancelling off, back press and outside touches leave the dialog open; only the
        // close button or a successful submit dismisses it.
        builder.setCancelable(false);
        // M-PIN mode limits both fields to four characters with a numeric password keyboard, and
        // hides the show/hide labels so their toggles cannot switch the fields back to text input.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            etPass.setHint("M-PIN");
            etCnfPass.setHint("M-PIN");
            // setFilters replaces the whole filter array, so any filters set by the layout are
            // dropped.
            etPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            etCnfPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            etPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etCnfPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etPass.setTypeface(mobile.getTypeface());
            etCnfPass.setTypeface(mobile.getTypeface());
            tv_show_new_pass.setVisibility(View.GONE);
            tv_show_cnf_pass.setVisibility(View.GONE);

        }
        // The close and submit listeners are attached after show() because both need the returned
        // dialog to dismiss it.
        final AlertDialog myDialog = builder.show();

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        Button button = alertLayout.findViewById(R.id.btn_submit);
        button.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // SRC_IN keeps the background's shape and alpha and replaces its colour with
        // btn_primary_color.
        button.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp = etOtp.getText().toString();
                String password = etPass.getText().toString();
                String confirmPassword = etCnfPass.getText().toString();
                // Checks run in order: code present, code equal to mobileVerificationCode, secret
                // non-empty (and at least four characters in M-PIN mode), then confirmation equal.
                // The first failure sets an error on its field and focuses it; e.g. an M-PIN of
                // "123" stops at the length check, while "1234" twice passes.
                if (!otp.isEmpty()) {
                    // mobileVerificationCode is empty before a successful code request, but the
                    // empty-code check above already stops an empty entry from matching it.
                    if (otp.equals(mobileVerificationCode)) {
                        if (password.isEmpty() || (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin") && password.length() < 4)) {
                            etPass.setError("Please Enter Valid Password");
                            etPass.requestFocus();
                        } else if (password.equals(confirmPassword)) {
                            // The dialog is dismissed right after the request is sent, so if the
                            // server rejects the reset the user must tap reset again to get a
                            // fresh code.
                            forgotPasswordConfirm(password);
                            myDialog.dismiss();


                        } else {
                            etCnfPass.setError("Password not match");
                            etCnfPass.requestFocus();
                        }
                    } else {
                        etOtp.setError("Code is invalid");
                        etOtp.requestFocus();
                    }
                } else {
                    etOtp.setError("Please Enter Code");
                    etOtp.requestFocus();
                }

            }
        });
    }

    private void forgotPasswordConfirm(final String password) {


        // The number comes from the strMobile field, not from a parameter, so it is the one
        // validated before the code request.
        String url = net.Server + net.Folder + "UserRegistration/reset_password";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile_no", strMobile);
        map.put("password", password);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, map, "ForgotPassword", "", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {

                JSONObject jObj;
                try {
                    jObj = new JSONObject(result);

                    // Same reply handling as the code request: "ack", then "error", then the
                    // generic message, with parse failures also giving the generic message.
                    if (jObj.has("ack")) {

                        String msg = "";
                        msg = jObj.getString("msg");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        // For the "appLock" caller the new secret also replaces the in-memory
                        // userPassword and the "pass" preference; apply() writes the preference
                        // asynchronously.
                        if (from.equalsIgnoreCase("appLock")) {
                            SingletonClass.getinstance().userPassword = password;
                            SharedPreferences.Editor ed = PrefManager.getSp(ForgotPasswordActivity.this).edit();
                            ed.putString("pass", password);
                            ed.apply();
                        }
                        // The screen closes only on "ack"; on an error reply it stays open with
                        // the dialog already gone.
                        finish();

                    } else if (jObj.has("error")) {
                        String msg = jObj.getString("error");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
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
     * Only an empty string is rejected; there is no length or format check, so input such as " "
     * passes and becomes strMobile.
     */
    private boolean validationNew(MaterialEditText mobile) {
        String m = mobile.getText().toString();
        // The null test never fires because toString() has already produced a String; emptiness is
        // the real check.
        if (m == null || m.equals("")) {

            mobile.setError("Enter Mobile no.");
            mobile.requestFocus();
            return false;
        } else {
            strMobile = m;
            return true;
        }
    }


}
