/*
 * Builds a self-registration screen whose fields are defined by the server. getRegisterParams
 * fetches the field definitions, and createForm turns each one into a widget and records that
 * widget in a per-type map keyed by the field's short code. The Create Account button reads
 * location and then runs validate, which fills the parallel keys and values lists in form order.
 * Country, state and city pickers chain through fetchStates and fetchCities, which cache lists in
 * SingletonClass. When settings require it, a code sent by the server is checked in a mobile
 * and/or email dialog. After that, uploadFileAndRegister pushes any chosen images through
 * AwsFileUploader and then registration posts the form.
 */
package com.evravan.jewelflowpro;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.android.volley.VolleyError;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;
import com.evravan.jewelflowpro.helper.AwsFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.OtpReceiver;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AwsFileUploadCallBacks;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.FileToUploadModel;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.ImageHelper;
import com.evravan.jewelflowpro.models.LocationHelper;
import com.evravan.jewelflowpro.models.VisitingCardHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomSearchableSpinner;
import com.evravan.jewelflowpro.widget.customView.JfPinView;
import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity {
    /**
     * Both location permissions are requested together under REQUEST_LOCATION. The submit handler
     * continues only when both are granted, so a coarse-only grant still sends the user back to
     * the permission request.
     */
    private static final String[] PERMISSIONS_LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Field definitions in the order the server sent them. This one order drives widget placement
     * in createForm, key order in the submit handler and value order in validate, so all three
     * must walk it the same way for keys and values to pair up.
     */
    private final ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * Holds Telephone, Textfield and TextArea inputs keyed by shortName. If two fields share a
     * shortName, the later widget replaces the earlier entry, and validate reads only that one.
     */
    private final HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    /**
     * Holds password inputs keyed by shortName. validate looks up the exact short codes "password"
     * and "confirm_password" here.
     */
    private final HashMap<String, MaterialEditText> passwordFieldList = new HashMap<>();
    /**
     * Holds plain Spinner dropdowns. They are created only when catalogue selection is not button
     * based, and validate sends their selected item text.
     */
    private final HashMap<String, Spinner> dropDownList = new HashMap<>();
    /**
     * Holds ProfilePic slots keyed by shortName. registration posts each slot's uploaded image
     * name, or an empty string, under that same shortName.
     */
    private final HashMap<String, ImageHelper> imageViewList = new HashMap<>();
    /**
     * Holds VisitingCard slots keyed by shortName. registration posts their names under shortName
     * + "_front" and shortName + "_back".
     */
    private final HashMap<String, VisitingCardHelper> visitingCardList = new HashMap<>();
    private final int textSize = 16;
    private final int labelSize = 14;
    /**
     * Holds checkboxes keyed by shortName. validate sends "1" or "0" for each one and turns a
     * required, unchecked box red.
     */
    private final HashMap<String, CheckBox> checkboxList = new HashMap<>();

    /**
     * This request code is matched in onRequestPermissionsResult to cache a location once the user
     * grants access.
     */
    private static final int REQUEST_LOCATION = 10;
    ScrollView main_scrollview;
    private JfSegmentControl sg_reg_type;
    private Button btn_verify;
    private LinearLayout llRegister;
    private CustomSearchableSpinner etShippingCountry, etShippingState, etShippingCity, etCurrency;
    private ArrayAdapter<String> dataAdapter;
    private ArrayList<String> spList;
    private NetworkCommunication net;
    /**
     * This HTML fragment is appended to the labels of required Country, State, City and Currency
     * fields and rendered by Html.fromHtml as a red asterisk.
     */
    private String requiredStar = "<font color='#EE0000'>  *</font>";
    private String message;
    private LocationManager mLocationManager;
    private CountryCodePicker ccp;
    /**
     * Dialing code with a leading plus, such as "+91". The OTP calls strip the plus with
     * substring(1), so "+91" becomes "91", while registration sends the value with the plus.
     */
    private String countryCode;
    /**
     * keys and values are parallel lists rebuilt on every submit. registration pairs keys.get(i)
     * with values.get(i), so validate must add exactly one value per key in the same order.
     * controlValue is reused while parsing fields.
     */
    private ArrayList<String> keys, values, controlValue;
    /**
     * validate captures these values. They are reused for the OTP request, the verification dialog
     * text and the automatic login after a successful registration.
     */
    private String mobileVal = "", passVal = "", emailVal = "", nameVal = "";
    private TextView tv_font_holder, tv_userType_label;
    private ImageView iv_login_logo;
    /**
     * Stays empty when no location fix is available, and the empty strings are then sent as lat
     * and long.
     */
    private String strLat = "", strLon = "";
    /**
     * Country, city and currency ids start as "" and the state id starts as "0", which onCreate
     * passes to fetchCities. The "Select" placeholders use id "1" for states and "0" for cities,
     * and validate compares against these ids to spot a required picker left unchosen.
     */
    private String selectedCountryId = "", selectedStateId = "0", selectedCityId = "", selectedCurrencyId = "";
    private LinearLayout ll_btn;
    /**
     * The mobile verification dialog's pin view and button are kept in fields so otpAutoFill can
     * fill them when an SMS code arrives after the dialog is already open.
     */
    private JfPinView pinView;
    /**
     * Set to null by the dismiss listener, which is why each bottom-sheet button checks for null
     * before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;
    /**
     * Holds the Datepicker display views keyed by shortName. Their text is either the "Select ..."
     * placeholder or the chosen date.
     */
    private HashMap<String, TextView> textviewList = new HashMap<>();
    /**
     * Holds button-group dropdowns keyed by shortName. validate reads getSelectedItem from each.
     */
    private HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();
    /**
     * activeImgTag is the picker tag of the image slot waiting for a picker or crop result.
     * onActivityResult uses it to find the slot's helper in tags and then clears it to "".
     */
    private String pushNotificationPlayerId = "", localeCountry = "", androidId = "", activeImgTag = "";
    /**
     * Floating label size for form inputs. onCreate lowers it from 37 to 29 in landscape, which
     * has to happen before createForm reads it.
     */
    private int floatingLabelSize = 37;

    /**
     * Sets the enabled state on the view itself and then recurses into every child when the view
     * is a ViewGroup, so a whole subtree changes together. For a layout with two plain children
     * this makes three setEnabled calls, and nested groups add their own descendants. Here it is
     * applied only to the country code picker, with true.
     */
    public void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Rebuilt by createForm. Text and dropdown entries map keys such as "Textfield3" to the view's
     * tag string. Image entries map picker tags such as "ProfilePic5" or "VisitingCard2_front" to
     * helper objects. Only the image entries are read back, by onActivityResult.
     */
    private HashMap<String, Object> tags;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Filled by the SMS listener. otpAutoFill applies it only when it is exactly six characters
     * long.
     */
    private String receivedOtp = "";


    /**
     * Order matters here. The landscape label size is set before the form is built, and net is
     * created before getRegisterParams and fetchCities read net.Server and net.Folder. Both
     * requests are asynchronous, so the form is built later, when the parameters arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(RegistrationActivity.this, getResources().getConfiguration());
        setContentView(R.layout.activity_registration);
        if (Common.init().isLandScapeMode(this)) {
            floatingLabelSize = 29;
        }
        JfToolbar jdt = new JfToolbar();
        // The toolbar takes its title and colors from JfColors theme keys, and the list button is
        // hidden because this screen has no list to open.
        jdt.setUp(this, null, "Register", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        jdt.List_btn.setVisibility(View.GONE);
        tv_font_holder = findViewById(R.id.tv_font_holder);
        main_scrollview = findViewById(R.id.main_scrollview);
        main_scrollview.setBackgroundColor(JfColors.get("login_register_bg_color"));
        ll_btn = findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("login_register_bg_color"));
        net = new NetworkCommunication(RegistrationActivity.this);
        // The device's ANDROID_ID is read once and later sent as device_id both in the
        // registration post and in the automatic login.
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The OneSignal player id is kept only when it is non-null and not the text "false".
        // Otherwise pushNotificationPlayerId stays "", and registration sends that under
        // "one-signal-user-id".
        if (OneSignal.getDeviceState().getUserId() != null && !OneSignal.getDeviceState().getUserId().equalsIgnoreCase("false")) {
            pushNotificationPlayerId = OneSignal.getDeviceState().getUserId();
        }
        llRegister = (LinearLayout) findViewById(R.id.llRegister);
        iv_login_logo = findViewById(R.id.iv_login_logo);
        iv_login_logo.setVisibility(View.VISIBLE);
        getRegisterParams();
        // Starts fetching cities for state id "0" before any form exists. The result is cached in
        // SingletonClass, and the callback null-checks the city spinner because it may not have
        // been created yet.
        fetchCities(selectedStateId);
    }

    /**
     * Posts table=states with a country id to get_loc_data. On a non-empty JSON array it replaces
     * SingletonClass states with a "Select" placeholder (id "1") followed by the server rows, then
     * rebinds the State spinner with the names, so spinner position i always matches
     * states.get(i). An empty array leaves the previous list and adapter in place. Parse errors
     * are only printed, and a network error shows a toast.
     */
    private void fetchStates(String id) {
        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        HashMap<String, String> map = new HashMap<>();
        map.put("table", "states");
        map.put("company_code", Constants.getCompanyCode());
        map.put("id", id);
        JfServer.request(this, url, map, false, "RegistrationActivity", "fetchState", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {
                        SingletonClass.getinstance().states = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // The placeholder is added inside the first iteration, so it appears
                            // once and only when the server returned rows. For rows [A, B] the
                            // list becomes [Select, A, B].
                            if (i == 0) {
                                //Adding select to index[0] for state
                                LocationHelper.State state = new LocationHelper.State();
                                state.id = "1";
                                state.name = "Select";
                                SingletonClass.getinstance().states.add(state);
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                LocationHelper.State st = new LocationHelper.State();
                                st.id = jsonObject.getString("id");
                                st.name = jsonObject.getString("name");
                                SingletonClass.getinstance().states.add(st);
                            } else {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                LocationHelper.State st = new LocationHelper.State();
                                st.id = jsonObject.getString("id");
                                st.name = jsonObject.getString("name");
                                SingletonClass.getinstance().states.add(st);

                            }

                        }
                        // The names are rebuilt from the same cached list the listener indexes,
                        // which keeps spinner positions aligned with state ids.
                        spList = new ArrayList<String>();
                        for (int i = 0; i < SingletonClass.getinstance().states.size(); i++) {
                            spList.add("" + SingletonClass.getinstance().states.get(i).name);
                        }
                        dataAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_item, spList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Callers are the Country widget's setup and its selection listener, so
                        // this expects the form to also contain a State field. etShippingState is
                        // assigned by createForm before this callback runs.
                        etShippingState.setAdapter(dataAdapter);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(RegistrationActivity.this, "Sever Problem", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Posts table=cities with a state id to get_loc_data. On a non-empty array it replaces
     * SingletonClass cities with a "Select" placeholder (id "0") followed by the server rows, and
     * rebinds the City spinner when one exists. An empty array keeps the old list.
     */
    private void fetchCities(String id) {
        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        HashMap<String, String> map = new HashMap<>();
        map.put("table", "cities");
        map.put("company_code", Constants.getCompanyCode());
        map.put("id", id);

        JfServer.request(this, url, map, false, "RegistrationActivity", "fetchCity", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {
                        SingletonClass.getinstance().cities = new ArrayList<>();
                        //Adding Select to index [0] of city list
                        LocationHelper.City ct = new LocationHelper.City();
                        // The placeholder is added before the loop. For rows [X, Y] the list
                        // becomes [Select(0), X, Y], and validate treats a selected city id of "0"
                        // as unchosen.
                        ct.id = "0";
                        ct.name = "Select";
                        SingletonClass.getinstance().cities.add(ct);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            LocationHelper.City city = new LocationHelper.City();
                            city.id = jsonObject.getString("id");
                            city.name = jsonObject.getString("name");
                            SingletonClass.getinstance().cities.add(city);
                        }

                        spList = new ArrayList<String>();
                        for (int i = 0; i < SingletonClass.getinstance().cities.size(); i++) {
                            spList.add("" + SingletonClass.getinstance().cities.get(i).name);
                        }
                        dataAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_item, spList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // The first call comes from onCreate before createForm, and some forms
                        // have no City field at all. In those cases the cities are cached but no
                        // spinner is bound.
                        if (etShippingCity != null) {
                            etShippingCity.setAdapter(dataAdapter);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(RegistrationActivity.this, "Sever Problem", Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Chooses the parameters endpoint by Constants.is_unified_project and posts the company code.
     * Each array element must contain field_name, short_code, required, control_type, a
     * control_value array and validation_options. A single missing key throws JSONException, which
     * stops parsing before createForm runs, so no form is shown. Network errors are ignored here.
     */
    final void getRegisterParams() {
        String url = net.Server + net.Folder + "Register/get_parameters";
        if (Constants.is_unified_project)
            url = net.Server + net.Folder + "UserRegistration/get_registration_form_params";
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, mMap, "RegistrationActivity", "Register/get_parameters", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // Clearing first means a repeated call replaces the definitions instead of
                    // appending duplicates.
                    formFieldlist.clear();
                    FormFields fields;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        fields = new FormFields();
                        fields.fieldName = jsonObject.getString("field_name");
                        fields.shortName = jsonObject.getString("short_code");
                        fields.require = jsonObject.getString("required");
                        fields.contorType = jsonObject.getString("control_type");
                        JSONArray controlValueArray = jsonObject.getJSONArray("control_value");
                        // A new list is created for every field, so each FormFields keeps its own
                        // options even though the controlValue field is shared.
                        controlValue = new ArrayList<String>();
                        for (int j = 0; j < controlValueArray.length(); j++) {
                            String condition = controlValueArray.getString(j);
                            controlValue.add(condition);
                        }
                        fields.controlValue = controlValue;
                        fields.validationOptions = jsonObject.getString("validation_options");
                        formFieldlist.add(fields);

                    }
                    Log.e("formFieldlist", String.valueOf(formFieldlist.size()));
                    // The form is built only after every definition parsed, so createForm always
                    // sees the complete list.
                    createForm();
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
     * Clears the container and tags, then creates one widget group per definition, choosing by a
     * case-insensitive match on contorType. Unknown types add nothing. The per-type maps are not
     * cleared, so a rebuild overwrites entries with the same shortName and leaves others in place.
     * It finishes by wiring the Create Account button, whose handler depends on all the maps
     * filled here.
     */
    private void createForm() {
        llRegister.removeAllViews();
        tags = new HashMap<>();
        MaterialEditText mytextfield_text;

        for (int i = 0; i < formFieldlist.size(); i++) {

            final FormFields field = formFieldlist.get(i);
            // A Telephone field becomes a horizontal row holding the country code picker, a hidden
            // code label and a numeric input with weight 8. ccp is a field, so if there were
            // several Telephone definitions only the last picker would be kept.
            if (field.contorType.equalsIgnoreCase("Telephone")) {
                final int finalI = i;
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                final TextView textView = new TextView(this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(JfColors.get("login_register_fg_color"));
                textView.setPadding(0, 6, 0, 0);
                textView.setTextSize(18);
                textView.setVisibility(View.GONE);
                View cLayout = getLayoutInflater().inflate(R.layout.country_code_layout, null, false);
                ccp = cLayout.findViewById(R.id.ccp);
                ccp.setPadding(0, 6, 0, 0);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.topMargin = Common.init().getPixelsInDP(this, 4);
                ccp.setLayoutParams(param);
                // The picker defaults to India and may then switch to an auto-detected country.
                // localeCountry is read afterwards, so it matches whatever ended up selected.
                ccp.setDefaultCountryUsingNameCode("IN");
                ccp.setAutoDetectedCountry(true);
                ccp.setContentColor(JfColors.get("login_register_fg_color"));
                localeCountry = ccp.getSelectedCountryNameCode();
                enableDisableView(ccp, true);

                // Changing the country updates both countryCode and localeCountry. validate uses
                // localeCountry to judge and normalise the number, so the same digits can pass
                // under one country and fail under another.
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        countryCode = "+" + ccp.getSelectedCountryCode();
                        localeCountry = ccp.getSelectedCountryNameCode();
                        for (int i = 0; i < formFieldlist.size(); i++) {

                            textView.setText(countryCode);
                        }
                    }
                });
                ccp.setFlagSize(40);
                textView.setText("+" + ccp.getSelectedCountryCode());
                // Set here as well so that a submit without touching the picker still has a
                // dialing code for the OTP request and for registration.
                countryCode = "+" + ccp.getSelectedCountryCode();
                mytextfield_text = new MaterialEditText(RegistrationActivity.this);
                LinearLayout.LayoutParams tparam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 8);
                tparam.setMargins(10, 0, 0, 0);
                mytextfield_text.setLayoutParams(tparam);
                mytextfield_text.setTextSize(textSize);
                mytextfield_text.setPaddings(10, 0, 0, 15);
                mytextfield_text.setHint(field.fieldName);
                // Tags join shortName with the loop index, so a short code "mobile" at index 0
                // gets the tag "mobile0".
                mytextfield_text.setTag(field.shortName + "" + finalI);
                mytextfield_text.setFloatingLabelText(field.fieldName);
                mytextfield_text.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                mytextfield_text.setPrimaryColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setBaseColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setUnderlineColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), .80f);
                mytextfield_text.setMetHintTextColor(JfColors.get("login_register_fg_color"), .80f);
                mytextfield_text.setMetTextColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setFloatingLabelTextSize(floatingLabelSize);
                // Only digits are typed here, because the dialing code is chosen separately in the
                // picker.
                mytextfield_text.setInputType(InputType.TYPE_CLASS_NUMBER);
                mytextfield_text.setTypeface(tv_font_holder.getTypeface());
                mytextfield_text.setAccentTypeface(tv_font_holder.getTypeface());
                mytextfield_text.setSingleLine();

                tags.put("Textfield" + i, mytextfield_text.getTag());
                textFieldList.put(field.shortName, mytextfield_text);
                linearLayout.addView(ccp);
                linearLayout.addView(textView);
                linearLayout.addView(mytextfield_text);
                llRegister.addView(linearLayout);
            } else if (field.contorType.equalsIgnoreCase("Password")) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setWeightSum(10);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                final MaterialEditText finalMyEditText = new MaterialEditText(RegistrationActivity.this);
                finalMyEditText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 8.5f));
                finalMyEditText.setTextSize(textSize);
                finalMyEditText.setPaddings(10, 0, 0, 15);
                finalMyEditText.setTag(field.shortName + "" + i);
                finalMyEditText.setFloatingLabelText(field.fieldName);
                finalMyEditText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                finalMyEditText.setFloatingLabelTextSize(floatingLabelSize);
                finalMyEditText.setTypeface(tv_font_holder.getTypeface());
                finalMyEditText.setAccentTypeface(tv_font_holder.getTypeface());
                finalMyEditText.setPrimaryColor(JfColors.get("login_register_fg_color"));
                finalMyEditText.setBaseColor(JfColors.get("login_register_fg_color"));
                finalMyEditText.setUnderlineColor(JfColors.get("login_register_fg_color"));
                finalMyEditText.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), .80f);
                finalMyEditText.setMetHintTextColor(JfColors.get("login_register_fg_color"), .80f);
                finalMyEditText.setMetTextColor(JfColors.get("login_register_fg_color"));
                finalMyEditText.setSingleLine();

                tags.put("Textfield" + i, finalMyEditText.getTag());

                // register_password_style is read from settings on every use. In "mpin" mode the
                // hint depends on whether shortName contains "confirm". The length filter stops
                // typing after four characters, and isValidMPin later requires exactly four
                // digits.
                if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                    if (field.shortName.contains("confirm")) {
                        finalMyEditText.setHint("confirm M-PIN");
                    } else {
                        finalMyEditText.setHint("M-PIN");
                    }

                    finalMyEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    finalMyEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                } else {
                    finalMyEditText.setHint(field.fieldName);
                    finalMyEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                finalMyEditText.setTypeface(tv_font_holder.getTypeface());
                passwordFieldList.put(field.shortName, finalMyEditText);
                // The label's own text ("show" or "hide") records the current visibility state, so
                // the click handler decides which input type to apply by reading it.
                final TextView textview = new TextView(this);
                textview.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f));
                textview.setText("show");
                textview.setAllCaps(true);
                textview.setTextAppearance(this, R.style.bold_label);
                textview.setGravity(Gravity.CENTER);
                textview.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (textview.getText().toString().equalsIgnoreCase("show")) {
                            textview.setText("hide");
                            if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                                finalMyEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {
                                finalMyEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                            }

                        } else {
                            textview.setText("show");
                            if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                                finalMyEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                            } else {
                                finalMyEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            }
                        }
                        // Changing the input type, especially to a password variation, can change
                        // the typeface, so the holder font is applied again after every toggle.
                        finalMyEditText.setTypeface(tv_font_holder.getTypeface());
                    }
                });

                linearLayout.addView(finalMyEditText);
                linearLayout.addView(textview);
                llRegister.addView(linearLayout);
            } else if (field.contorType.equalsIgnoreCase("Textfield")) {
                mytextfield_text = new MaterialEditText(RegistrationActivity.this);
                mytextfield_text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mytextfield_text.setTextSize(textSize);
                mytextfield_text.setPaddings(10, 0, 0, 15);
                mytextfield_text.setHint(field.fieldName);
                mytextfield_text.setTag(field.shortName + "" + i);
                mytextfield_text.setFloatingLabelText(field.fieldName);
                mytextfield_text.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                mytextfield_text.setFloatingLabelTextSize(floatingLabelSize);
                if (field.validationOptions.equalsIgnoreCase("number")) {
                    mytextfield_text.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    mytextfield_text.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                mytextfield_text.setTypeface(tv_font_holder.getTypeface());
                mytextfield_text.setAccentTypeface(tv_font_holder.getTypeface());
                mytextfield_text.setPrimaryColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setBaseColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setUnderlineColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), .80f);
                mytextfield_text.setMetHintTextColor(JfColors.get("login_register_fg_color"), .80f);
                mytextfield_text.setMetTextColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setSingleLine();

                tags.put("Textfield" + i, mytextfield_text.getTag());
                textFieldList.put(field.shortName, mytextfield_text);
                llRegister.addView(mytextfield_text);
            } else if (field.contorType.equalsIgnoreCase("Country")) {

                if (SingletonClass.getinstance().countries != null && SingletonClass.getinstance().countries.size() != 0) {
                    TextView tv3 = new TextView(this);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (field.require.equalsIgnoreCase("1")) {
                        tv3.setText(Html.fromHtml(field.fieldName + requiredStar));
                    } else {
                        tv3.setText(field.fieldName);
                    }
                    params3.setMargins(0, 20, 0, 0);
                    tv3.setTextSize(14);
                    tv3.setTextAppearance(RegistrationActivity.this, R.style.form_label);
                    tv3.setLayoutParams(params3);
                    tv3.setTextColor(JfColors.get("login_register_fg_color"));
                    tv3.setAlpha(0.8f);

                    llRegister.addView(tv3);

                    etShippingCountry = new CustomSearchableSpinner(this);

                    spList = new ArrayList<String>();

                    if (SingletonClass.getinstance().countries != null) {
                        for (int i3 = 0; i3 < SingletonClass.getinstance().countries.size(); i3++) {
                            spList.add("" + SingletonClass.getinstance().countries.get(i3).name);
                        }
                    }
                    dataAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_item, spList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    LinearLayout.LayoutParams ParamsSpinner = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                    ParamsSpinner.setMargins(0, 10, 0, 0);
                    etShippingCountry.setTitle("Select Country");
                    etShippingCountry.setLayoutParams(ParamsSpinner);
                    etShippingCountry.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                    etShippingCountry.setAdapter(dataAdapter);
                    etShippingCountry.setTag(field.shortName + "" + i);
                    tags.put("Dropdown" + i, etShippingCountry.getTag());
                    // Preselect the country at index 100 and load its states
                    etShippingCountry.setSelection(100);
                    selectedCountryId = SingletonClass.getinstance().countries.get(100).id;

                    fetchStates(selectedCountryId);
                    etShippingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            // Child 0 of the spinner is the view showing the current item. It is
                            // recolored so the selected text uses the screen's foreground color
                            // instead of the default.
                            TextView tv_item = (TextView) parentView.getChildAt(0);
                            if (tv_item != null) {
                                tv_item.setTextColor(JfColors.get("login_register_fg_color"));
                            }
                            selectedCountryId = SingletonClass.getinstance().countries.get(position).id;
                            fetchStates(selectedCountryId);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
                    llRegister.addView(etShippingCountry);
                }

            } else if (field.contorType.equalsIgnoreCase("State")) {
                TextView tv4 = new TextView(this);
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params4.setMargins(0, 20, 0, 0);
                tv4.setTextSize(labelSize);
                tv4.setTextAppearance(RegistrationActivity.this, R.style.form_label);
                if (field.require.equalsIgnoreCase("1")) {
                    tv4.setText(Html.fromHtml(field.fieldName + requiredStar));
                } else {
                    tv4.setText(field.fieldName);
                }
                tv4.setLayoutParams(params4);
                tv4.setTextColor(JfColors.get("login_register_fg_color"));
                tv4.setAlpha(0.8f);
                llRegister.addView(tv4);
                etShippingState = new CustomSearchableSpinner(this);
                ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, field.controlValue);
                LinearLayout.LayoutParams ParamsSpinner4 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                ParamsSpinner4.setMargins(0, 10, 0, 0);
                etShippingState.setTitle("Select State");
                etShippingState.setLayoutParams(ParamsSpinner4);
                etShippingState.setBackground(Common.init().createDropDownDrawable(this,  JfColors.get("login_register_bg_color"),  JfColors.get("login_register_fg_color"),  JfColors.get("login_register_fg_color")));
                etShippingState.setAdapter(stateAdapter);
                etShippingState.setTag(field.shortName + "" + i);
                tags.put("Dropdown" + i, etShippingState.getTag());
                etShippingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        TextView tv_item = (TextView) parentView.getChildAt(0);
                        if (tv_item != null)
                            tv_item.setTextColor(JfColors.get("login_register_fg_color"));


                        selectedStateId = SingletonClass.getinstance().states.get(position).id;
                        if (!SingletonClass.getinstance().states.get(position).name.equalsIgnoreCase("select")) {
                            fetchCities(selectedStateId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });
                llRegister.addView(etShippingState);
            } else if (field.contorType.equalsIgnoreCase("City")) {
                TextView tv5 = new TextView(this);
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params5.setMargins(0, 20, 0, 0);
                tv5.setTextSize(labelSize);
                tv5.setTextAppearance(RegistrationActivity.this, R.style.form_label);
                if (field.require.equalsIgnoreCase("1")) {
                    tv5.setText(Html.fromHtml(field.fieldName + requiredStar));
                } else {
                    tv5.setText(field.fieldName);
                }
                tv5.setLayoutParams(params5);
                tv5.setTextColor(JfColors.get("login_register_fg_color"));
                tv5.setAlpha(0.8f);
                llRegister.addView(tv5);
                etShippingCity = new CustomSearchableSpinner(this);
                ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, new ArrayList<String>());
                LinearLayout.LayoutParams ParamsSpinner5 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                ParamsSpinner5.setMargins(0, 10, 0, 0);
                etShippingCity.setTitle("Select City");
                etShippingCity.setLayoutParams(ParamsSpinner5);
                etShippingCity.setBackground(Common.init().createDropDownDrawable(this,  JfColors.get("login_register_bg_color"),  JfColors.get("login_register_fg_color"),  JfColors.get("login_register_fg_color")));
                etShippingCity.setAdapter(cityAdapter);
                etShippingCity.setTag(field.shortName + "" + i);
                tags.put("Dropdown" + i, etShippingCity.getTag());
                etShippingCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        TextView tv_item = (TextView) parentView.getChildAt(0);
                        if (tv_item != null)
                            tv_item.setTextColor(JfColors.get("login_register_fg_color"));


                        selectedCityId = SingletonClass.getinstance().cities.get(position).id;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });

                llRegister.addView(etShippingCity);


            } else if (field.contorType.equalsIgnoreCase("Dropdown")) {
                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                    TextView dropdownTitle = new TextView(this);
                    dropdownTitle.setText(field.fieldName);
                    dropdownTitle.setTextColor(JfColors.get("login_register_fg_color"));
                    dropdownTitle.setAlpha(0.8f);
                    llRegister.addView(dropdownTitle);

                    String selected_item = "";
                    if (field.controlValue != null && field.controlValue.size() > 0) {
                        selected_item = field.controlValue.get(0);
                    }
                    if (field.default_select != null && !field.default_select.isEmpty()) {
                        selected_item = field.default_select;
                    }
                    if (field.value != null && !field.value.isEmpty()) {
                        selected_item = field.value;
                    }
                    ToggleButtonGroup2 tbg = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(field.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(selected_item)
                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                // No action is needed on click because validate reads the
                                // selection from the group at submit time.
                                @Override
                                public void onItemClick(String selectedItem, int position) {
                                }
                            });
                    View v = tbg.createView();
                    llRegister.addView(v);
                    tbgList.put(field.shortName, tbg);

                } else {
                    TextView tv6 = new TextView(this);
                    LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params6.setMargins(0, 20, 0, 0);
                    tv6.setTextSize(labelSize);
                    tv6.setTextAppearance(RegistrationActivity.this, R.style.form_label);
                    tv6.setText(field.fieldName);
                    tv6.setLayoutParams(params6);
                    tv6.setTextColor(JfColors.get("login_register_fg_color"));
                    tv6.setAlpha(0.8f);
                    llRegister.addView(tv6);

                    Spinner spinner = new Spinner(this);
                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, field.controlValue);
                    LinearLayout.LayoutParams ParamsSpinner6 = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                    ParamsSpinner6.setMargins(0, 10, 0, 0);
                    spinner.setLayoutParams(ParamsSpinner6);
                    spinner.setBackground(Common.init().createDropDownDrawable(this,  JfColors.get("login_register_bg_color"),  JfColors.get("login_register_fg_color"),  JfColors.get("login_register_fg_color")));
                    spinner.setAdapter(cityAdapter);
                    spinner.setTag(field.shortName + "" + i);
                    tags.put("Dropdown" + i, spinner.getTag());
                    dropDownList.put(field.shortName, spinner);
                    llRegister.addView(spinner);
                }


            } else if (field.contorType.equalsIgnoreCase("Currency")) {
                TextView tv7 = new TextView(this);
                LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params7.setMargins(0, 20, 0, 0);
                tv7.setTextSize(labelSize);
                tv7.setTextAppearance(RegistrationActivity.this, R.style.form_label);
                if (field.require.equalsIgnoreCase("1")) {
                    tv7.setText(Html.fromHtml(field.fieldName + requiredStar));
                } else {
                    tv7.setText(field.fieldName);
                }
                tv7.setLayoutParams(params7);
                tv7.setTextColor(JfColors.get("login_register_fg_color"));
                tv7.setAlpha(0.8f);
                llRegister.addView(tv7);
                etCurrency = new CustomSearchableSpinner(this);
                spList = new ArrayList<String>();
                for (int i3 = 0; i3 < SingletonClass.getinstance().currencies.size(); i3++) {
                    spList.add("" + SingletonClass.getinstance().currencies.get(i3).currency);
                }
                ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(RegistrationActivity.this, android.R.layout.simple_spinner_dropdown_item, spList);
                LinearLayout.LayoutParams ParamsSpinner7 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                ParamsSpinner7.setMargins(0, 10, 0, 0);
                etCurrency.setTitle("Select Currency");
                etCurrency.setLayoutParams(ParamsSpinner7);
                etCurrency.setBackground(Common.init().createDropDownDrawable(this,  JfColors.get("login_register_bg_color"),  JfColors.get("login_register_fg_color"),  JfColors.get("login_register_fg_color")));
                etCurrency.setAdapter(currencyAdapter);
                etCurrency.setTag(field.shortName + "" + i);
                tags.put("Dropdown" + i, etCurrency.getTag());
                etCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        TextView tv_item = (TextView) parentView.getChildAt(0);
                        if (tv_item != null)
                            tv_item.setTextColor(JfColors.get("login_register_fg_color"));


                        selectedCurrencyId = SingletonClass.getinstance().currencies.get(position).id;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });

                llRegister.addView(etCurrency);
            } else if (field.contorType.equalsIgnoreCase("TextArea")) {
                mytextfield_text = new MaterialEditText(RegistrationActivity.this);
                mytextfield_text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                mytextfield_text.setTextSize(textSize);
                mytextfield_text.setPaddings(10, 0, 0, 15);
                mytextfield_text.setHint(field.fieldName);
                mytextfield_text.setTag(field.shortName + "" + i);
                mytextfield_text.setFloatingLabelText(field.fieldName);
                mytextfield_text.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                mytextfield_text.setFloatingLabelTextSize(floatingLabelSize);
                mytextfield_text.setMetHintTextColor(JfColors.get("login_register_fg_color"), .80f);
                mytextfield_text.setMetTextColor(JfColors.get("login_register_fg_color"));
                mytextfield_text.setHideUnderline(true);
                mytextfield_text.setBackground(Common.init().makeFullBorder(this,  JfColors.get("matrix_fsv_textfield_border_color"),  JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(this, 2), Common.init().getPixelsInDP(this, 1)));
                mytextfield_text.setTypeface(tv_font_holder.getTypeface());
                mytextfield_text.setAccentTypeface(tv_font_holder.getTypeface());
                mytextfield_text.setSingleLine();

                tags.put("TextArea" + i, mytextfield_text.getTag());
                textFieldList.put(field.shortName, mytextfield_text);
                llRegister.addView(mytextfield_text);


            } else if (field.contorType.equalsIgnoreCase("Label")) {
                TextView tv8 = new TextView(this);
                LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params8.setMargins(0, 20, 0, 0);
                tv8.setLayoutParams(params8);
                tv8.setText(field.fieldName + ": " + field.controlValue.get(0));
                tv8.setTextSize(16);
                tv8.setTextColor(JfColors.get("login_register_fg_color"));
                llRegister.addView(tv8);

            } else if (field.contorType.equalsIgnoreCase("VisitingCard")) {
                int imgPadding = Common.init().getPixelsInDP(this, 4);

                VisitingCardHelper vch = new VisitingCardHelper();
                TextView vctv = new TextView(this);
                LinearLayout.LayoutParams vcparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vcparams.setMargins(0, Common.init().getPixelsInDP(this, 8), 0, 0);
                vctv.setTextSize(14);
                vctv.setTextAppearance(RegistrationActivity.this, R.style.form_label);
                vctv.setText(field.fieldName);
                vctv.setLayoutParams(vcparams);
                vctv.setTextColor(JfColors.get("login_register_fg_color"));
                vctv.setAlpha(0.8f);
                llRegister.addView(vctv);

                LinearLayout llVC_Holder = new LinearLayout(this);
                llVC_Holder.setOrientation(LinearLayout.HORIZONTAL);
                /**Front Column (Visiting Card Front Side)**/
                LinearLayout llvc_front = new LinearLayout(this);
                llvc_front.setOrientation(LinearLayout.VERTICAL);
                llvc_front.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                // The loop index is copied to a final local because the anonymous click listeners
                // can only capture effectively final variables, and i changes on every pass.
                final int finalI = i;
                ImageView imageFront = new ImageView(this);
                LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 100));
                imgLayoutParams.setMargins(0, 20, 8, 0);
                imageFront.setLayoutParams(imgLayoutParams);
                imageFront.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
                imageFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageFront.setBackgroundResource(R.drawable.upload_image_border);
                imageFront.setImageResource(R.drawable.ic_visiting_card);
                imageFront.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImagePickerBsDialog(field.fieldName + " Front", "VisitingCard" + finalI + "_front");
                    }
                });
                llvc_front.addView(imageFront);

                TextView tv_remove_front = new TextView(this);
                LinearLayout.LayoutParams removeFrontImgParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                removeFrontImgParam.setMargins(0, Common.init().getPixelsInDP(this, 6), 0, Common.init().getPixelsInDP(this, 4));
                tv_remove_front.setText("Remove");
                tv_remove_front.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_remove_front.setLayoutParams(removeFrontImgParam);
                tv_remove_front.setTextColor(JfColors.get("login_register_fg_color"));
                tv_remove_front.setGravity(Gravity.CENTER);
                tv_remove_front.setVisibility(View.GONE);
                tv_remove_front.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vch.img_path_front = null;
                        vch.img_front.setImageResource(R.drawable.ic_visiting_card);
                        tv_remove_front.setVisibility(View.GONE);
                    }
                });
                llvc_front.addView(tv_remove_front);
                llVC_Holder.addView(llvc_front);
                /**End Front Column**/

                /**Back Column (Visiting Card Back Side)**/

                LinearLayout llvc_back = new LinearLayout(this);
                llvc_back.setOrientation(LinearLayout.VERTICAL);
                llvc_back.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                ImageView imageBack = new ImageView(this);
                LinearLayout.LayoutParams imgBackLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 100), 1f);
                imgBackLayoutParams.setMargins(8, 20, 0, 0);
                imageBack.setLayoutParams(imgBackLayoutParams);
                imageBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageBack.setBackgroundResource(R.drawable.upload_image_border);
                imageBack.setImageResource(R.drawable.ic_visiting_card);
                imageBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImagePickerBsDialog(field.fieldName + " Back", "VisitingCard" + finalI + "_back");
                    }
                });
                llvc_back.addView(imageBack);

                TextView tv_remove_back = new TextView(this);
                LinearLayout.LayoutParams removeBackImgParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                removeBackImgParam.setMargins(0, Common.init().getPixelsInDP(this, 6), 0, Common.init().getPixelsInDP(this, 4));
                tv_remove_back.setText("Remove");
                tv_remove_back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_remove_back.setLayoutParams(removeBackImgParam);
                tv_remove_back.setTextColor(Color.RED);
                tv_remove_back.setGravity(Gravity.CENTER);
                tv_remove_back.setVisibility(View.GONE);
                tv_remove_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vch.img_path_back = null;
                        vch.img_back.setImageResource(R.drawable.ic_visiting_card);
                        tv_remove_back.setVisibility(View.GONE);
                    }
                });
                llvc_back.addView(tv_remove_back);
                llVC_Holder.addView(llvc_back);


                /**End Back Column**/
                llRegister.addView(llVC_Holder);

                vch.img_front = imageFront;
                vch.img_path_front = null;
                vch.tv_remove_front = tv_remove_front;
                vch.img_back = imageBack;
                vch.img_path_back = null;
                vch.tv_remove_back = tv_remove_back;

                // Both tags point to the same helper. onActivityResult tells the sides apart by
                // the tag suffix, not by the object.
                tags.put("VisitingCard" + i + "_front", vch);
                tags.put("VisitingCard" + i + "_back", vch);

                visitingCardList.put(field.shortName, vch);
            } else if (field.contorType.equalsIgnoreCase("ProfilePic")) {
                int imgPadding = Common.init().getPixelsInDP(this, 8);
                ImageHelper ih = new ImageHelper();

                TextView pptv = new TextView(this);
                LinearLayout.LayoutParams vcparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vcparams.setMargins(0, Common.init().getPixelsInDP(this, 8), 0, 0);
                pptv.setTextSize(14);
                pptv.setTextAppearance(RegistrationActivity.this, R.style.form_label);
                pptv.setText(field.fieldName);
                pptv.setLayoutParams(vcparams);
                pptv.setTextColor(JfColors.get("login_register_fg_color"));
                pptv.setAlpha(0.8f);
                llRegister.addView(pptv);

                LinearLayout llProfilePic = new LinearLayout(this);
                llProfilePic.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams llProfilePicParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                llProfilePic.setLayoutParams(llProfilePicParam);
                final int finalI1 = i;
                ImageView imageFront = new ImageView(this);
                LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(this, 150), Common.init().getPixelsInDP(this, 150));
                imgLayoutParams.setMargins(0, 20, 8, 0);
                imageFront.setLayoutParams(imgLayoutParams);
                imageFront.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
                imageFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageFront.setBackgroundResource(R.drawable.upload_image_border);
                imageFront.setImageResource(R.drawable.ic_profile_photo_placeholder);
                imageFront.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImagePickerBsDialog(field.fieldName, "ProfilePic" + finalI1);

                    }
                });
                llProfilePic.addView(imageFront);
                TextView tv_remove = new TextView(this);
                LinearLayout.LayoutParams removeImgParam = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(this, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
                removeImgParam.setMargins(0, Common.init().getPixelsInDP(this, 6), 0, Common.init().getPixelsInDP(this, 4));
                tv_remove.setText("Remove");
                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_remove.setLayoutParams(removeImgParam);
                tv_remove.setTextColor(JfColors.get("login_register_fg_color"));
                tv_remove.setGravity(Gravity.CENTER);
                tv_remove.setVisibility(View.GONE);
                tv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ih.img_path = null;
                        ih.img.setImageResource(R.drawable.ic_profile_photo_placeholder);
                        tv_remove.setVisibility(View.GONE);
                    }
                });
                llProfilePic.addView(tv_remove);


                llRegister.addView(llProfilePic);

                ih.img = imageFront;
                ih.img_path = null;
                ih.tv_remove = tv_remove;

                tags.put("ProfilePic" + i, ih);

                imageViewList.put(field.shortName, ih);
            } else if (field.contorType.equalsIgnoreCase("Datepicker")) {
                final TextView tv6 = new TextView(this);

                LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params6.setMargins(0, 20, 0, 0);
                tv6.setText(field.fieldName);
                tv6.setTextSize(labelSize);
                tv6.setLayoutParams(params6);
                tv6.setTextColor(JfColors.get("login_register_fg_color"));
                tv6.setAlpha(0.8f);
                llRegister.addView(tv6);
                final TextView myTextView = new TextView(this);
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));

                params4.setMargins(0, 10, 0, 0);
                myTextView.setLayoutParams(params4);
                myTextView.setText("Select " + field.fieldName);
                myTextView.setTextColor(JfColors.get("login_register_fg_color"));
                myTextView.setGravity(Gravity.CENTER_VERTICAL);
                myTextView.setTextSize(16);
                myTextView.setTag(field.shortName + "" + i);
                myTextView.setSingleLine();
                myTextView.setBackground(Common.init().makeFullBorder(this, JfColors.get("login_register_fg_color"), JfColors.get("login_register_bg_color"), 2, 2));
                myTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_date_range_24, 0);
                myTextView.setPadding(Common.init().getPixelsInDP(this, 8), Common.init().getPixelsInDP(this, 8), Common.init().getPixelsInDP(this, 8), Common.init().getPixelsInDP(this, 8));
                tags.put("Textfield" + i, myTextView.getTag());
                myTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar c = Calendar.getInstance();
                        int cYear = c.get(Calendar.YEAR);
                        int cMonth = c.get(Calendar.MONTH);
                        int cDay = c.get(Calendar.DAY_OF_MONTH);
                        new DatePickerDialog(RegistrationActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // DatePicker months start at 0, hence the + 1. Parts are not
                                // zero-padded, so month index 0 and day 7 produce "-1-7" after the
                                // year.
                                myTextView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                                myTextView.setTextColor(getResources().getColor(R.color.black));

                            }
                        }, cYear, cMonth, cDay).show();
                    }
                });
                textviewList.put(field.shortName, myTextView);
                llRegister.addView(myTextView);
            } else if (field.contorType.equalsIgnoreCase("CheckBox")) {
                CheckBox cb = new CheckBox(this);
                cb.setText("Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.");
                cb.setChecked(false);
                cb.setGravity(Gravity.TOP);
                cb.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                cb.setPadding(20, 5, 5, 0);
                cb.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.textColorPrimary)));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 30, 0, 20);
                cb.setLayoutParams(params);
                checkboxList.put(field.shortName, cb);
                llRegister.addView(cb);
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking the box restores the primary tint after validate has turned it
                        // red.
                        if (isChecked)
                            cb.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.textColorPrimary)));
                    }
                });

            }

        }
        // The Create Account button comes from the layout, not from the generated form, so its
        // listener is simply replaced each time createForm runs.
        final Button button = findViewById(R.id.btn_create);
        button.setText("Create Account");
        button.setTextColor(JfColors.get("btn_primary_foreground_color"));
        button.setBackgroundResource(R.drawable.button_background);
        button.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keys is rebuilt on each tap in field order, skipping Label, VisitingCard and
                // ProfilePic, the types for which validate adds no value. Image names are posted
                // separately by registration.
                keys = new ArrayList<>();
                values = new ArrayList<>();

                for (int i = 0; i < formFieldlist.size(); i++) {
                    FormFields ff = formFieldlist.get(i);
                    if (!ff.contorType.equalsIgnoreCase("Label") && !ff.contorType.equalsIgnoreCase("VisitingCard") && !ff.contorType.equalsIgnoreCase("ProfilePic")) {
                        keys.add(ff.shortName);
                    }
                }

                // Submission goes ahead only when both location permissions are granted. Otherwise
                // it requests them and stops, and because the permission callback does not resume,
                // the user has to tap again.
                if (ActivityCompat.checkSelfPermission(RegistrationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(RegistrationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The location is read before validation. A null fix leaves strLat and strLon
                    // unchanged, which is empty unless an earlier read succeeded.
                    Location location = getLastKnownLocation();
                    if (location != null) {
                        double locationLatitude = location.getLatitude();
                        double locationLongitude = location.getLongitude();
                        strLat = "" + locationLatitude;
                        strLon = "" + locationLongitude;
                    }
                    // validate shows its own error when it fails. On success the server-sent code
                    // path runs when app_otp_required is "Yes", and otherwise the upload and
                    // registration start directly.
                    if (validate()) {
                        if (SingletonClass.getinstance().settings.get("app_otp_required").equalsIgnoreCase("Yes")) {
                            generateVerificationCode(mobileVal, emailVal, nameVal, countryCode.substring(1));
                        } else
                            uploadFileAndRegister();
                    }
                } else {
                    requestLocationPermission();
                }

            }
        });
    }

    /**
     * Walks the fields in order and appends values. The first failing check sets an error with
     * focus, or shows a toast, and returns false. isValid becomes true only in the Textfield,
     * Country, State, City, button-group Dropdown, VisitingCard, ProfilePic and CheckBox branches,
     * so a form with only a Telephone and a Password field returns false even when both are valid.
     */
    private boolean validate() {
        boolean isValid = false;
        for (int i = 0; i < formFieldlist.size(); i++) {
            // An empty number or one that is invalid for localeCountry stops validation. A valid
            // number is normalised by getValidNationalNumber and stored both in mobileVal and in
            // values.
            if (formFieldlist.get(i).contorType.equalsIgnoreCase("Telephone")) {
                String mobile = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                if (mobile == null || mobile.equals("")) {
                    textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                } else if (!Common.init().isValidTelephoneNumber(mobile, localeCountry)) {
                    textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter valid number");
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                } else {
                    mobileVal = Common.init().getValidNationalNumber(mobile, localeCountry);
                    values.add(Common.init().getValidNationalNumber(mobile, localeCountry));
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Password") && formFieldlist.get(i).shortName.equalsIgnoreCase("password")) {
                if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                    String pass = passwordFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                    if (pass == null || pass.equals("")) {
                        passwordFieldList.get(formFieldlist.get(i).shortName).setError("Please enter M-PIN");
                        passwordFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else if (!isValidMPin(pass, passwordFieldList.get(formFieldlist.get(i).shortName))) {
                        passwordFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else {
                        passVal = pass;
                        values.add(pass);
                    }
                } else {
                    String pass = passwordFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                    if (pass == null || pass.equals("")) {
                        passwordFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + passwordFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                        passwordFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else if (!isValidPassword(pass, passwordFieldList.get(formFieldlist.get(i).shortName))) {
                        passwordFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else {
                        passVal = pass;
                        values.add(pass);
                    }
                }


            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Password") && formFieldlist.get(i).shortName.equalsIgnoreCase("confirm_password")) {
                String confPass = passwordFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                    if (confPass == null || confPass.equals("")) {
                        passwordFieldList.get(formFieldlist.get(i).shortName).setError("Please enter confirm M-PIN");
                        passwordFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else if (isValidConfPassword(confPass, passwordFieldList.get(formFieldlist.get(i).shortName))) {
                        passwordFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else {
                        passVal = confPass;
                        values.add(confPass);
                    }
                } else {
                    if (confPass == null || confPass.equals("")) {
                        passwordFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + passwordFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                        passwordFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else if (isValidConfPassword(confPass, passwordFieldList.get(formFieldlist.get(i).shortName))) {
                        passwordFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else {
                        passVal = confPass;
                        values.add(confPass);
                    }
                }


            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {

                if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("email")) {
                    // The trimmed value is matched against Patterns.EMAIL_ADDRESS and then kept in
                    // emailVal for the OTP request and the dialog text.
                    String email = textFieldList.get(formFieldlist.get(i).shortName).getText().toString().trim();
                    if (email == null || email.equals("")) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid email address");
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else {
                        emailVal = email;
                        values.add(email);
                    }
                } else if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("gst_and_aadhar")) {
                    // The input is trimmed and uppercased, then accepted if it matches either
                    // pattern. The first is 15 characters: 2 digits, 5 letters, 4 digits, a
                    // letter, a letter or digit, a literal Z, and a letter or digit. The second is
                    // 12 digits with the first from 2 to 9. "29abcde1234f1z5" uppercases to match
                    // the first, and "123456789012" fails the second because it starts with 1.
                    String gstAadhar = textFieldList.get(formFieldlist.get(i).shortName).getText().toString().trim().toUpperCase();
                    if (gstAadhar == null || gstAadhar.equals("") || gstAadhar.isEmpty()) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else if (!gstAadhar.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z]{1}[A-Z\\d]{1}[Z]{1}[A-Z\\d]{1}") && !gstAadhar.matches("^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}$")) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid Gst or Aadhar number address");
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else {
                        values.add(gstAadhar);
                    }
                } else if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString() == null || textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                    textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                } else {
                    if (formFieldlist.get(i).shortName.equalsIgnoreCase("full_name")) {
                        nameVal = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                    }
                    values.add(textFieldList.get(formFieldlist.get(i).shortName).getText().toString());
                    isValid = true;
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("0")) {

                if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("gst_and_aadhar")) {
                    String gstAadhar = textFieldList.get(formFieldlist.get(i).shortName).getText().toString().trim().toUpperCase();
                    if (gstAadhar != null && !gstAadhar.equals("") && !gstAadhar.isEmpty()) {

                        if (!gstAadhar.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z]{1}[A-Z\\d]{1}[Z]{1}[A-Z\\d]{1}") && !gstAadhar.matches("^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}$")) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        } else {
                            values.add(gstAadhar);
                            isValid = true;
                        }
                    } else {
                        values.add(gstAadhar);
                        isValid = true;
                    }

                } else if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString() == null || textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                    values.add("");
                    isValid = true;
                } else {
                    values.add(textFieldList.get(formFieldlist.get(i).shortName).getText().toString());
                    isValid = true;
                }

            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Country")) {
                // "0" is the unselected country id checked here. A country that was never chosen
                // leaves "" and passes this check.
                if (formFieldlist.get(i).require.equalsIgnoreCase("1") && selectedCountryId.equals("0")) {
                    JfToast.makeText(this, "Please  select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                    return false;
                } else {
                    values.add(selectedCountryId);
                    isValid = true;
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("State")) {
                // "1" is the id fetchStates gives its "Select" placeholder, so a required state
                // still on "Select" fails here.
                if (formFieldlist.get(i).require.equalsIgnoreCase("1") && selectedStateId.equals("1")) {
                    JfToast.makeText(this, "Please  select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                    return false;
                } else {
                    values.add(selectedStateId);
                    isValid = true;
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("City")) {
                // "0" is the id fetchCities gives its "Select" placeholder.
                if (formFieldlist.get(i).require.equalsIgnoreCase("1") && selectedCityId.equals("0")) {
                    JfToast.makeText(this, "Please  select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                    return false;
                } else {
                    values.add(selectedCityId);
                    isValid = true;
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Currency")) {
                // Currency has no required check, and the id is sent as it is, possibly "".
                values.add(selectedCurrencyId);
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown")) {
                // In button mode a required group with an empty selection shows a toast. Either
                // way the selected item text is added. In spinner mode the selected item's
                // toString is sent.
                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                    if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                        if (tbgList.get(formFieldlist.get(i).shortName) != null && tbgList.containsKey(formFieldlist.get(i).shortName)) {
                            if (tbgList.get(formFieldlist.get(i).shortName).getSelectedItem().equalsIgnoreCase("")) {
                                JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                                return false;
                            }
                        }

                        values.add(tbgList.get(formFieldlist.get(i).shortName).getSelectedItem());
                        isValid = true;
                    } else {
                        values.add(tbgList.get(formFieldlist.get(i).shortName).getSelectedItem());
                    }

                } else {
                    values.add(dropDownList.get(formFieldlist.get(i).shortName).getSelectedItem().toString());
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Datepicker")) {
                if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // The date text is empty or still the "Select ..." placeholder until a date is
                    // chosen. A required field stops here, and an optional one sends "".
                    if (textviewList.get(formFieldlist.get(i).shortName).getText().toString().equalsIgnoreCase("") || textviewList.get(formFieldlist.get(i).shortName).getText().toString().toLowerCase().contains("select")) {
                        JfToast.makeText(this, "Please select your " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                        return false;
                    } else {
                        values.add(textviewList.get(formFieldlist.get(i).shortName).getText().toString());
                    }
                } else {
                    if (textviewList.get(formFieldlist.get(i).shortName).getText().toString().equalsIgnoreCase("") || textviewList.get(formFieldlist.get(i).shortName).getText().toString().toLowerCase().contains("select")) {
                        values.add("");
                    } else {
                        values.add(textviewList.get(formFieldlist.get(i).shortName).getText().toString());
                    }
                }

            } else if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("gst_and_aadhar")) {
                String gstAadhar = textFieldList.get(formFieldlist.get(i).shortName).getText().toString().trim().toUpperCase();
                if (gstAadhar == null || gstAadhar.equals("") || gstAadhar.isEmpty()) {
                    textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                } else if (!gstAadhar.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z]{1}[A-Z\\d]{1}[Z]{1}[A-Z\\d]{1}") && !gstAadhar.matches("^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}$")) {
                    textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid Gst or Aadhar number address");
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                } else {
                    values.add(gstAadhar);
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("VisitingCard")) {
                // A required card needs at least one side, front or back. No value is added
                // because the uploaded names are posted separately.
                VisitingCardHelper vch = visitingCardList.get(formFieldlist.get(i).shortName);
                if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    if (vch.img_path_front == null && vch.img_path_back == null) {
                        JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName + " image", Toast.LENGTH_LONG);
                        return false;
                    }
                }
                isValid = true;
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("ProfilePic")) {
                // A required profile picture must have a cropped image path, and like the card it
                // adds no value.
                ImageHelper ih = imageViewList.get(formFieldlist.get(i).shortName);
                if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    if (ih.img_path == null) {
                        JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                        return false;
                    }
                }
                isValid = true;
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("CheckBox")) {
                CheckBox cb = checkboxList.get(formFieldlist.get(i).shortName);
                if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    if (!cb.isChecked()) {
                        cb.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.red_400)));
                        JfToast.makeText(this, "Please check this " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                        return false;
                    }
                }
                // The checkbox state is sent as "1" or "0" after the required check.
                values.add(cb.isChecked() ? "1" : "0");
                isValid = true;
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("TextArea")) {
                values.add(textFieldList.get(formFieldlist.get(i).shortName).getText().toString());
            }
        }

        // True only when no check failed and at least one branch that sets isValid ran.
        return isValid;
    }

    /**
     * Shows the loader and queues every chosen image with a mode: 0 for a profile picture, 1 for a
     * card front and 2 for a card back. With a profile picture and only a card front chosen, two
     * uploads start with modes 0 and 1. With nothing chosen, registration runs at once.
     */
    private void uploadFileAndRegister() {
        JfLoader.getInstance().showLoader(this);
        ArrayList<FileToUploadModel> fileToUploadList = new ArrayList<>();

        for (Map.Entry<String, ImageHelper> entry : imageViewList.entrySet()) {
            if (entry.getValue().img_path != null) {
                fileToUploadList.add(new FileToUploadModel(entry.getValue().img_path, entry.getValue(), 0));
            }
        }

        for (Map.Entry<String, VisitingCardHelper> entry : visitingCardList.entrySet()) {
            if (entry.getValue().img_path_front != null) {
                fileToUploadList.add(new FileToUploadModel(entry.getValue().img_path_front, entry.getValue(), 1));
            }
            if (entry.getValue().img_path_back != null) {
                fileToUploadList.add(new FileToUploadModel(entry.getValue().img_path_back, entry.getValue(), 2));
            }
        }


        if (fileToUploadList.size() > 0) {
            uploadImage(fileToUploadList, new OnMultiFileUploadListener() {
                @Override
                public void onAllFileUpload() {
                    // The callback fires once every file has settled. If any of them is not marked
                    // 1, the loader is hidden, a toast asks the user to retry, and registration is
                    // not sent.
                    for (FileToUploadModel fum : fileToUploadList) {
                        if (fum.isUploaded != 1) {
                            JfLoader.getInstance().hideLoader(RegistrationActivity.this);
                            JfToast.makeText(RegistrationActivity.this, "Image upload failed, Please try again", Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    registration(strLat, strLon, pushNotificationPlayerId);
                }

                @Override
                public void onFileUpload(int uploadedFiles, int totalFiles) {

                }
            });
        } else {
            registration(strLat, strLon, pushNotificationPlayerId);
        }
    }

    /**
     * Builds the post from keys and values paired by index, adds device, location, push and
     * company fields plus uploaded image names, and sends it to UserRegistration. On success it
     * shows a welcome alert and then either opens the login screen or logs in automatically with
     * the captured mobile number and password.
     */
    private void registration(String strLat, String strLon, String deviceId) {
        String url = net.Server + net.Folder + "UserRegistration";
        final HashMap mMap = new HashMap();
        Log.wtf("Keys = ", "" + keys);
        // Index pairing assumes values has at least as many entries as keys. A values list that is
        // too short would throw IndexOutOfBoundsException here.
        for (int i = 0; i < keys.size(); i++) {
            mMap.put(keys.get(i), values.get(i));
        }
        // These are put after the form values, so a form field whose short code matches one of
        // these names, such as country_code, is replaced by the value set here.
        mMap.put("device_model", SingletonClass.getinstance().model);
        mMap.put("device_ip", Common.init().getIPAddress());
        mMap.put("login_from", "android_mobile");
        mMap.put("country_code", countryCode);
        mMap.put("one-signal-user-id", deviceId);
        mMap.put("lat", strLat);
        mMap.put("long", strLon);
        mMap.put("company_code", Constants.getCompanyCode());
        mMap.put("device_id", androidId);

        // Each card posts two keys, shortName + "_front" and shortName + "_back", holding the
        // uploaded file name or "" when that side was not uploaded. A short code "vc" gives
        // vc_front and vc_back.
        for (Map.Entry<String, VisitingCardHelper> iv : visitingCardList.entrySet()) {
            if (iv.getValue().front_image_name != null && !iv.getValue().front_image_name.isEmpty()) {
                mMap.put(iv.getKey() + "_front", iv.getValue().front_image_name);
            } else {
                mMap.put(iv.getKey() + "_front", "");
            }

            if (iv.getValue().back_image_name != null && !iv.getValue().back_image_name.isEmpty()) {
                mMap.put(iv.getKey() + "_back", iv.getValue().back_image_name);
            } else {
                mMap.put(iv.getKey() + "_back", "");
            }
        }

        for (Map.Entry<String, ImageHelper> iv : imageViewList.entrySet()) {
            if (iv.getValue().image_name != null && !iv.getValue().image_name.isEmpty()) {
                mMap.put(iv.getKey(), iv.getValue().image_name);
            } else {
                mMap.put(iv.getKey(), "");
            }
        }

        JfServer.request(this, url, mMap, false, "RegistrationActivity", "UserRegistration", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(RegistrationActivity.this);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "ack" counts as "0", so only an explicit "1" is treated as
                    // success. Otherwise an "error" message is shown if present, or a generic one.
                    String status = jsonObject.has("ack") ? jsonObject.getString("ack") : "0";
                    if (status.equals("1")) {
                        message = jsonObject.getString("msg");

                        JfAlerts.with(RegistrationActivity.this)
                                .setTitle(true, "Welcome")
                                .setMessage(true, message)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // With login_on_startup_online set to "yes", the user goes
                                        // to the login screen with the task cleared. Otherwise
                                        // Common.login signs in with mobileVal and passVal, which
                                        // hold the validated number and password.
                                        boolean isLoginOnStartup = SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes");
                                        if (isLoginOnStartup) {
                                            Intent i = new Intent(RegistrationActivity.this, LoginActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(i);
                                            finish();
                                        } else {
                                            JfLoader.getInstance().showLoader(RegistrationActivity.this);
                                            Common.init().login(RegistrationActivity.this, mobileVal, passVal, strLat, strLon, deviceId, Build.MODEL, Common.init().getIPAddress(), androidId, new OnLoginCompleteListener() {
                                                @Override
                                                public void onComplete(String responseType, String message) {
                                                    // On SUCCESS or ACTION_EXPIRED the cached personal
                                                    // data and MainActivity's category list are cleared
                                                    // so the new account starts fresh, and then the main
                                                    // screen opens.
                                                    if (responseType.equalsIgnoreCase("SUCCESS") || responseType.equalsIgnoreCase("ACTION_EXPIRED")) {
                                                        PrefManager.deletePersonalCData(RegistrationActivity.this);
                                                        if (MainActivity.catMainList != null) {
                                                            MainActivity.catMainList.clear();
                                                        }
                                                        JfLoader.getInstance().showLoader(RegistrationActivity.this);
                                                        startMainActivity();
                                                    }
                                                    // On these error types the message is shown and the
                                                    // user is sent to the login screen to sign in
                                                    // manually.
                                                    if (responseType.equalsIgnoreCase("API_ERROR") || responseType.equalsIgnoreCase("API_CRASH") || responseType.equalsIgnoreCase("VOLLEY_ERROR")) {
                                                        JfToast.makeText(RegistrationActivity.this, message, Toast.LENGTH_LONG);
                                                        JfLoader.getInstance().showLoader(RegistrationActivity.this);
                                                        startLoginActivity();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }).show();
                    } else if (jsonObject.has("error")) {
                        String errormsg = jsonObject.getString("error");
                        JfToast.makeText(RegistrationActivity.this.getApplicationContext(), errormsg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(RegistrationActivity.this.getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    JfToast.makeText(RegistrationActivity.this.getApplicationContext(), "Some error occurred, Please try after some time", Toast.LENGTH_LONG);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure only hides the loader, so the user stays on the filled form
                // with no message and can submit again.
                JfLoader.getInstance().hideLoader(RegistrationActivity.this);
            }
        });
    }

    /**
     * Starts the SMS listener before asking the server for codes, so a code that arrives quickly
     * is still caught. The stored keys are cleared first so codes from an earlier request cannot
     * be matched. The mobile dialog opens when mobile_key is present (with or without email_key),
     * and the email dialog opens when only email_key is present. An "error" key shows a toast
     * instead of a dialog.
     */
    private void generateVerificationCode(String mobile_no, String email, String name, String countryCode) {
        startOtpListener();
        SingletonClass.getinstance().mobile_key = "";
        SingletonClass.getinstance().email_key = "";
        String url = net.Server + net.Folder + "UserRegistration/generate_verification_keys";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile_no", mobile_no);
        map.put("email_id", email);
        map.put("full_name", name);
        map.put("country_code", countryCode);
        map.put("company_code", Constants.getCompanyCode());
        map.put("device", "android_mobile");

        JfServer.request(this, url, map, 100000, 1, "RegistrationActivity", "UserRegistration/generate_verification_keys", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    Logger.d("xd", response);
                    if (jsonObject.has("mobile_key")) {
                        SingletonClass.getinstance().mobile_key = jsonObject.getString("mobile_key");
                    }
                    if (jsonObject.has("email_key")) {
                        SingletonClass.getinstance().email_key = jsonObject.getString("email_key");
                    }

                    if (jsonObject.has("error")) {
                        String errormsg = jsonObject.getString("error");
                        JfToast.makeText(RegistrationActivity.this.getApplicationContext(), errormsg, Toast.LENGTH_LONG);
                    } else {
                        if (jsonObject.has("mobile_key") && jsonObject.has("email_key")) {
                            showVerifyMobile();
                        } else if (jsonObject.has("mobile_key")) {
                            showVerifyMobile();
                        } else if (jsonObject.has("email_key")) {
                            showVerifyEmail();
                        } else
                            JfToast.makeText(RegistrationActivity.this, "Some Problem Occurred", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(RegistrationActivity.this.getApplicationContext(), "Some error occurred, Please try after some time", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Shows the mobile code dialog. Its pin view and button are stored in fields so otpAutoFill
     * can reach them. The button is enabled only at six digits. A code equal to mobile_key
     * finishes verification when no email key exists, and otherwise opens the email dialog on top.
     */
    private void showVerifyMobile() {
        androidx.appcompat.app.AlertDialog alertDialog;
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.alert_verify_mobile_email, null);
        LinearLayout ll_root = view.findViewById(R.id.ll_reg_otp);
        ll_root.setBackgroundColor(JfColors.get("login_register_bg_color"));
        final JfPinView pinView = (JfPinView) view.findViewById(R.id.pin_view);
        Button btn_verify = (Button) view.findViewById(R.id.btn_verify);
        TextView tv = view.findViewById(R.id.message);
        btn_verify.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
        btn_verify.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        this.pinView = pinView;
        this.btn_verify = btn_verify;
        // For "+91" the message shows the mobile number. For any other code, emailVal is shown in
        // both places.
        String mobile = countryCode.equalsIgnoreCase("+91") ? mobileVal : emailVal;
        tv.setText("Please enter 6 digit code sent on \n " + countryCode + "-" + mobile + " and on " + emailVal);
        tv.setTextColor(JfColors.get("login_register_fg_color"));
        TextView tvResend = view.findViewById(R.id.tvResend);
        TextView tvNoCode = view.findViewById(R.id.tvNoCode);
        tvResend.setTextColor(JfColors.get("btn_primary_color"));
        tvNoCode.setTextColor(JfColors.get("btn_primary_color"));
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setView(view);
        btn_verify.setAlpha(0.6f);
        btn_verify.setEnabled(false);
        alertDialogBuilder.setCancelable(false);

        LinearLayout ll_title = view.findViewById(R.id.ll_title);
        ll_title.setVisibility(View.VISIBLE);
        view.findViewById(R.id.close_btn).setVisibility(View.GONE);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        pinView.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
        pinView.setPinBackgroundColor(JfColors.get("matrix_fsv_textfield_fg_color"));
        pinView.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView pinview, boolean fromUser) {
                if (pinview.getValue().length() == 6) {
                    btn_verify.setAlpha(1f);
                    btn_verify.setEnabled(true);
                } else {
                    btn_verify.setAlpha(0.6f);
                    btn_verify.setEnabled(false);
                }
            }
        });
        // Called right after the fields are set, so a code that arrived before the dialog opened
        // is filled in at once.
        otpAutoFill();
        alertDialog = alertDialogBuilder.show();

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = pinView.getValue();
                if (!val.isEmpty()) {
                    if (val.equals(SingletonClass.getinstance().mobile_key)) {
                        if (SingletonClass.getinstance().email_key == null || SingletonClass.getinstance().email_key.isEmpty()) {
                            alertDialog.dismiss();
                            uploadFileAndRegister();
                        } else {
                            showVerifyEmail();
                        }
                    } else {
                        JfToast.makeText(RegistrationActivity.this, "Invalid Code", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
        androidx.appcompat.app.AlertDialog finalAlertDialog = alertDialog;
        tvNoCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
                openCallDialog();
            }
        });

        // Resending closes this dialog and repeats the whole request, which restarts the SMS
        // listener and clears the stored keys.
        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
                generateVerificationCode(mobileVal, emailVal, nameVal, countryCode.substring(1));
            }
        });
    }

    /**
     * Shows the email code dialog. It does not replace the pinView and btn_verify fields, so SMS
     * auto-fill still targets the mobile dialog. A code equal to email_key closes the dialog and
     * starts the upload and registration.
     */
    private void showVerifyEmail() {
        androidx.appcompat.app.AlertDialog alertDialog;
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.alert_verify_mobile_email, null);
        final JfPinView pinView = (JfPinView) view.findViewById(R.id.pin_view);
        Button btn_verify = (Button) view.findViewById(R.id.btn_verify);
        TextView tv = view.findViewById(R.id.message);
        tv.setText("Please enter 6 digit code sent on \n " + emailVal);
        TextView tvResend = view.findViewById(R.id.tvResend);
        TextView tvNoCode = view.findViewById(R.id.tvNoCode);
        tvResend.setTextColor(JfColors.get("btn_primary_color"));
        tvNoCode.setTextColor(JfColors.get("btn_primary_color"));
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Verify Email Number");
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(false);
        btn_verify.setAlpha(0.6f);
        btn_verify.setEnabled(false);
        pinView.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView pinview, boolean fromUser) {
                if (pinview.getValue().length() == 6) {
                    btn_verify.setAlpha(1f);
                    btn_verify.setEnabled(true);
                } else {
                    btn_verify.setAlpha(0.6f);
                    btn_verify.setEnabled(false);
                }
            }
        });
        alertDialog = alertDialogBuilder.show();

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = pinView.getValue();
                if (!val.isEmpty()) {
                    if (val.equals(SingletonClass.getinstance().email_key)) {
                        if (SingletonClass.getinstance().email_key != null) {
                            alertDialog.dismiss();
                            uploadFileAndRegister();
                        }
                    } else {
                        JfToast.makeText(RegistrationActivity.this, "Invalid Code", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
        androidx.appcompat.app.AlertDialog finalAlertDialog = alertDialog;
        tvNoCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
                openCallDialog();
            }
        });

        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalAlertDialog.dismiss();
                generateVerificationCode(mobileVal, emailVal, nameVal, countryCode.substring(1));
            }
        });

    }

    /**
     * Offers a phone call as the fallback when no code arrived. ACTION_DIAL opens the dialer with
     * the push_no setting filled in, without placing the call, so no call permission is needed.
     */
    private void openCallDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.call_dialog, null);
        builder.setView(v);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
        TextView alertTitleTV = (TextView) v.findViewById(R.id.alertTitle);
        alertTitleTV.setText("Give us a Call");
        alertTitleTV.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        alertTitleTV.setTextColor(JfColors.get("nav_bar_foreground_color"));
        TextView alertMsgTV = (TextView) v.findViewById(R.id.alertMsg);
        alertMsgTV.setText("No code/ No worries! Give us a call and we will verify your number.");
        Button continueBtn = (Button) v.findViewById(R.id.btnDialogContinue);
        Button cancelBtn = (Button) v.findViewById(R.id.btnDialogCancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent call_intent = new Intent(Intent.ACTION_DIAL);
                call_intent.setData(Uri.parse("tel:" + SingletonClass.getinstance().settings.get("push_no")));
                startActivity(call_intent);
            }
        });

    }

    /**
     * Starts the Play services SMS retriever. Once it is running, an OtpReceiver callback stores
     * any received code and tries to auto-fill it. A failure to start is only printed, and the
     * user can still type the code.
     */
    private void startOtpListener() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(this, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                receivedOtp = "";
                OtpReceiver otpReceiver = new OtpReceiver();
                otpReceiver.initOTPListener(new OtpReceiver.OTPReceiveListener() {
                    @Override
                    public void onOTPReceived(String otp) {
                        receivedOtp = otp;
                        otpAutoFill();

                    }

                    @Override
                    public void onOTPTimeOut() {

                    }
                });
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Clearing the task means Back cannot return to this registration screen after sign-in.
     */
    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    //Location Permission
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, REQUEST_LOCATION);
    }

    /**
     * Checks every enabled provider and keeps the cached fix with the smallest accuracy radius,
     * skipping providers that have none. With gps at 12 m and network at 40 m, gps is kept. It
     * returns null when both permissions are missing or when no provider has a fix.
     */
    private Location getLastKnownLocation() {
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            } else {
                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }

            }

        }
        return bestLocation;
    }

    /**
     * Accepts 6 to 20 characters inclusive: 5 fails, 6 and 20 pass, 21 fails. On failure it sets
     * the error and focus on the given input.
     */
    private boolean isValidPassword(String pass, EditText confpass) {
        if (pass.length() > 5 && pass.length() <= 20) {
            return true;
        } else
            confpass.setError("Minimum 6 or maximum 20 characters required");
        confpass.requestFocus();
        return false;
    }

    /**
     * Passes exactly four characters that isNumeric accepts, so "1234" passes and "123" or "12a4"
     * fails.
     */
    private boolean isValidMPin(String pass, EditText confpass) {
        if (pass.length() == 4 && isNumeric(pass)) {
            return true;
        } else
            confpass.setError("M-PIN should have 4 digits");
        confpass.requestFocus();
        return false;
    }

    /**
     * Returns false when the confirmation equals passVal. On a difference it sets "Password not
     * match" and returns true, so callers treat true as failure.
     */
    private boolean isValidConfPassword(String pass, EditText confpass) {
        if (pass.equals(passVal)) {
            return false;
        } else
            confpass.setError("Password not match");
        return true;

    }

    /**
     * Matches an optional minus sign, digits and an optional decimal part: "12" and "12.5" pass,
     * "1e3" and "" fail. A null input returns false.
     */
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return Pattern.compile("-?\\d+(\\.\\d+)?").matcher(str).matches();
    }

    /**
     * Shows a bottom sheet to choose gallery or camera for one image slot. activeImgTag is set
     * only when a source is picked, so Cancel leaves any earlier tag. If camera permission is
     * missing, the camera choice only requests it, and the user must pick again.
     */
    private void showImagePickerBsDialog(String title, final String tag) {
        View bsView = getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);
        TextView tv_title = bsView.findViewById(R.id.tv_title);
        tv_title.setText("Select " + title);
        TextView tvCamera = bsView.findViewById(R.id.tvCamera);
        TextView tvGallery = bsView.findViewById(R.id.tvGallery);
        TextView tvCancel = bsView.findViewById(R.id.tvCancel);

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                activeImgTag = tag;
                ImagePicker.create(RegistrationActivity.this)
                        .single()
                        .showCamera(false)
                        .includeVideo(false)
                        .start();
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                activeImgTag = tag;
                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(RegistrationActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_CAMERA_PERMISSION_CODE);
                } else {
                    //Camera Activity Without multiple choice option
                    ImagePicker.cameraOnly().start(RegistrationActivity.this);
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });


        // A new sheet is created on each call and replaces the field. In landscape the peek height
        // is 600 pixels so more of the sheet shows. The parent's background is made transparent so
        // the layout's own background shows.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(bsView);
        mDialogBehavior = BottomSheetBehavior.from((View) bsView.getParent());
        if (Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) bsView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        Window bottomSheetWindow = mBottomSheetDialog.getWindow();
        bottomSheetWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Starts one AwsFileUploader per file, all at once. Modes 1 and 2 go to the visiting_card
     * folder and other modes to profile_picture. Names combine a second-resolution timestamp with
     * genRandom, so files started in the same second differ only by the random part.
     */
    private void uploadImage(ArrayList<FileToUploadModel> fileList, OnMultiFileUploadListener listener) {

        for (FileToUploadModel fm : fileList) {
            String dateString = Common.init().getFormattedDate("yyyy-MM-dd-HH:mm:ss", Calendar.getInstance());
            String fileName = null;
            String bucketName = null;
            if (fm.mode == 1) {
                fileName = "visiting_card_" + dateString + "_" + Common.init().genRandom() + ".jpeg";
                bucketName = SingletonClass.getinstance().BUCKET_NAME + "/" + "visiting_card";
            } else if (fm.mode == 2) {
                fileName = "visiting_card_" + dateString + "_" + Common.init().genRandom() + ".jpeg";
                bucketName = SingletonClass.getinstance().BUCKET_NAME + "/" + "visiting_card";
            } else {
                fileName = "profile_picture_" + dateString + "_" + Common.init().genRandom() + ".jpeg";
                bucketName = SingletonClass.getinstance().BUCKET_NAME + "/" + "profile_picture";
            }
            String finalFileName = fileName;
            AwsFileUploader awsFileUploader = new AwsFileUploader(RegistrationActivity.this, new AwsFileUploadCallBacks() {
                @Override
                public void onSuccess() {
                    // onSuccess and onError only set the flag. The completion check runs in
                    // onUploadStateChange.
                    fm.isUploaded = 1;
                }

                @Override
                public void onError(Exception ex) {
                    ex.printStackTrace();
                    fm.isUploaded = 0;
                }

                @Override
                public void onProgressChange(int id, long bytesCurrent, long bytesTotal) {

                }

                @Override
                public void onUploadStateChange(TransferState state) {
                    if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        fm.isUploaded = 0;
                    } else if (state == TransferState.COMPLETED) {
                        // When an upload completes, its final file name is written to the helper
                        // field for its mode. registration posts these names.
                        fm.isUploaded = 1;
                        if (fm.modal instanceof VisitingCardHelper) {
                            if (fm.mode == 1) {
                                ((VisitingCardHelper) fm.modal).front_image_name = finalFileName;
                            } else if (fm.mode == 2) {
                                ((VisitingCardHelper) fm.modal).back_image_name = finalFileName;
                            }
                        }
                        if (fm.modal instanceof ImageHelper) {
                            ((ImageHelper) fm.modal).image_name = finalFileName;
                        }
                    }

                    // Counts files whose isUploaded is 0 or more, meaning settled as success (1)
                    // or failure (0). With three files, two completed and one failed, the count
                    // reaches 3, onAllFileUpload runs, finds the 0 and stops registration.
                    int ufc = 0;
                    for (FileToUploadModel fum : fileList) {
                        if (fum.isUploaded >= 0) {
                            ufc++;
                        }
                    }
                    if (listener != null) {
                        listener.onFileUpload(ufc, fileList.size());
                    }
                    if (ufc == fileList.size()) {
                        Logger.d("registration", "All images uploaded");
                        if (listener != null) {
                            listener.onAllFileUpload();
                        }
                    }
                }
            });
            // Starts the compressed upload of this file's cropped image into the chosen folder
            // path under the generated name.
            awsFileUploader.setFileToUploadWithCompress(bucketName, fileName, fm.uri);
        }
    }

    /**
     * Fills the mobile dialog's pin view only when a six-character code has arrived and the
     * dialog's views exist. It also enables the verify button, because setting the value here may
     * not go through the typing listener.
     */
    private void otpAutoFill() {
        if (receivedOtp != null && receivedOtp.length() == 6) {
            if (pinView != null && btn_verify != null) {
                pinView.setValue(receivedOtp);
                btn_verify.setAlpha(1f);
                btn_verify.setEnabled(true);
            }
        }

    }

    /**
     * A location grant caches coordinates but does not resume the submit, and only the first
     * result is checked. A camera denial shows a toast, and a grant does not reopen the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Location location = getLastKnownLocation();
                    if (location != null) {
                        double locationLatitude = location.getLatitude();
                        double locationLongitude = location.getLongitude();
                        strLat = "" + locationLatitude;
                        strLon = "" + locationLongitude;
                    }
                }
                break;

            case MY_CAMERA_PERMISSION_CODE:

                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    JfToast.makeText(this, "camera permission denied", Toast.LENGTH_LONG);

                }

                return;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // First step after picking: the chosen image is sent to uCrop. A cancelled or empty pick
        // does nothing.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            if (image != null) {
                Uri sourceUri = Uri.fromFile(new File(image.getPath()));
                // The cropped copy goes to the external cache, named from the slot tag and the
                // current time in whole seconds, for example "ProfilePic4_<seconds>.jpg", so each
                // slot keeps its own file.
                Uri mDestinationUri = Uri.fromFile(new File(getExternalCacheDir(), activeImgTag + "_" + System.currentTimeMillis() / 1000 + ".jpg"));

                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);
                options.setStatusBarColor(JfColors.get("android_status_bar_color"));
                options.setToolbarColor(JfColors.get("nav_bar_bg_color"));
                options.setToolbarWidgetColor(JfColors.get("nav_bar_foreground_color"));
                options.setActiveControlsWidgetColor(JfColors.get("btn_primary_color"));

                // The crop starts at a square ratio, but free-style cropping is enabled so the
                // user can change it.
                UCrop.of(sourceUri, mDestinationUri)
                        .withAspectRatio(1f, 1f)
                        .withOptions(options)
                        .start(this);
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop result is routed through tags using activeImgTag. A profile slot takes the
            // URI directly, and a card slot picks its side by whether the lowercased tag contains
            // "_front" or "_back".
            Uri resultUri = UCrop.getOutput(data);
            if (tags.get(activeImgTag) instanceof ImageHelper) {
                ImageHelper ih = (ImageHelper) tags.get(activeImgTag);
                ih.img_path = resultUri;
                ih.img.setImageURI(resultUri);
                ih.tv_remove.setVisibility(View.VISIBLE);
            } else if (tags.get(activeImgTag) instanceof VisitingCardHelper) {
                VisitingCardHelper vch = (VisitingCardHelper) tags.get(activeImgTag);
                if (activeImgTag.toLowerCase().contains("_front")) {
                    vch.img_path_front = resultUri;
                    vch.img_front.setImageURI(resultUri);
                    vch.tv_remove_front.setVisibility(View.VISIBLE);
                } else if (activeImgTag.toLowerCase().contains("_back")) {
                    vch.img_path_back = resultUri;
                    vch.img_back.setImageURI(resultUri);
                    vch.tv_remove_back.setVisibility(View.VISIBLE);
                }
            }
            // Cleared so a later result cannot be applied to this slot by mistake.
            activeImgTag = "";
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            cropError.printStackTrace();
            if (tags.get(activeImgTag) instanceof ImageHelper) {
                ImageHelper ih = (ImageHelper) tags.get(activeImgTag);
                ih.img_path = null;
                ih.img.setImageResource(R.drawable.ic_profile_photo_placeholder);
                ih.tv_remove.setVisibility(View.GONE);
            } else if (tags.get(activeImgTag) instanceof VisitingCardHelper) {
                VisitingCardHelper vch = (VisitingCardHelper) tags.get(activeImgTag);
                if (activeImgTag.toLowerCase().contains("_front")) {
                    vch.img_path_front = null;
                    vch.img_front.setImageResource(R.drawable.ic_visiting_card);
                    vch.tv_remove_front.setVisibility(View.GONE);
                } else if (activeImgTag.toLowerCase().contains("_back")) {
                    vch.img_path_back = null;
                    vch.img_back.setImageResource(R.drawable.ic_visiting_card);
                    vch.tv_remove_back.setVisibility(View.GONE);
                }
            }
            activeImgTag = "";
        }
    }
}
