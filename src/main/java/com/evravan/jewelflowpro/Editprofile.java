/*
 * Builds an edit-profile form at runtime from a field list the server returns, fills it with the
 * user's saved values, and posts the edited values back. onCreate calls getRegisterParams; its
 * response fills formFieldlist and the saved location ids, then calls createForm, which adds views
 * to llRegister, registers inputs in maps keyed by short code, and wires the submit button.
 * Country, state and city spinners are chained: a country choice calls fetchStates, a state choice
 * calls fetchCities, and both refill the SingletonClass lists the listeners index by position. On
 * submit, validate collects values in field order and upload_data pairs them with keys by
 * position.
 */
package com.evravan.jewelflowpro;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.LocationHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomSearchableSpinner;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Editprofile extends AppCompatActivity {
    /**
     * Set by validate to the text of a required email Textfield, but only after it matches the
     * email address pattern.
     */
    String emailVal = "";
    private LinearLayout llRegister, main_layout;
    NetworkCommunication net;
    ScrollView layout_scroll;
    /**
     * Holds the "msg" text of a successful update response, which is shown as a toast before the
     * activity closes.
     */
    String message;
    private TextView tv_font_holder;
    private LinearLayout ll_btn;
    /**
     * nameVal is filled only from a required Textfield whose short code is full_name. strLat and
     * strLon hold the last known fix as decimal strings and stay "" when no fix is read.
     */
    String nameVal = "", strLat = "", strLon = "";
    /**
     * spList and dataAdapter are shared scratch objects. The country branch, the currency branch,
     * fetchStates and fetchCities each build new ones, so a spinner that already holds an adapter
     * keeps its own.
     */
    private ArrayAdapter<String> dataAdapter;
    /**
     * controlValue is replaced for every parsed field, because each FormFields keeps the list it
     * was given. keys and values are replaced on every submit click, so a failed attempt leaves
     * nothing behind for the next one.
     */
    private ArrayList<String> controlValue, spList, keys, values;
    private CustomSearchableSpinner etCurrency;
    /**
     * These spinners are assigned in createForm. The fetch callbacks later swap the state and city
     * adapters for the lists they download.
     */
    private CustomSearchableSpinner etShippingCountry, etShippingState, etShippingCity;
    private LocationManager mLocationManager;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult reads the fix only for
     * this code.
     */
    private static final int REQUEST_LOCATION = 10;
    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Filled from the profile response. The ids come from the country_id, state_id, city_id and
     * currency_id keys, and the names from each field's value. The names are matched against
     * spinner entries; the ids become the submitted selection when a name matches.
     */
    String user_countryid = "", user_stateid = "", user_cityid = "", user_currencyid = "", user_country = "", user_state = "", user_city = "";
    /**
     * The ids validate submits for the location and currency fields. A state or city id of "0"
     * means the "Select" placeholder is chosen. localeCountry is the picker's country name code,
     * used to check and normalise phone numbers.
     */
    private String selectedCountryId = "", selectedStateId = "", selectedCityId = "", selectedCurrencyId = "", localeCountry;
    /**
     * Kept in server order. createForm adds views in this order, and the submit click builds keys
     * in it; validate builds values in it too.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<FormFields>();
    /**
     * textFieldList, textviewList, dropDownList and textAreaList are all keyed by short code. If
     * two fields share a code, the later view replaces the earlier one.
     */
    private HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    private HashMap<String, TextView> textviewList = new HashMap<>();
    private HashMap<String, Spinner> dropDownList = new HashMap<>();
    private HashMap<String, MaterialEditText> textAreaList = new HashMap<>();
    /**
     * Records each control's tag under its kind plus index. For example, a Textfield with short
     * code phone at index 3 is stored as key "Textfield3" with value "phone3".
     */
    private HashMap<String, Object> tags;
    /**
     * floatingLabelSize drops from 37 to 29 in landscape in onCreate. That happens before
     * createForm reads it, because createForm runs only after the network reply.
     */
    private int floatingLabelSize = 37, textSize = 16, labelSize = 14;
    private CountryCodePicker ccp;
    private String countryCode;
    /**
     * Appended to a required field's label and rendered through Html.fromHtml, which shows a red
     * asterisk after the name.
     */
    private String requiredStar = "<font color='#EE0000'>  *</font>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is adjusted before setContentView, so the inflated layout is measured with
        // the adjusted scale.
        Common.init().adjustFontScale(Editprofile.this, getResources().getConfiguration());
        setContentView(R.layout.activity_editprofile);
        if (Common.init().isLandScapeMode(this)) floatingLabelSize = 29;

        JfToolbar toolbar = new JfToolbar();
        toolbar.setUp(Editprofile.this, null, "Edit Profile", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        net = new NetworkCommunication(Editprofile.this);
        // tv_font_holder is never shown as a field. Its typeface is copied onto every generated
        // edit text, so the form uses the layout's font.
        llRegister = findViewById(R.id.llRegister);
        tv_font_holder = (TextView) findViewById(R.id.tv_font_holder);
        main_layout = findViewById(R.id.layout_main);
        layout_scroll = findViewById(R.id.layout_scroll);
        main_layout.setBackgroundColor(JfColors.get("login_register_bg_color"));
        layout_scroll.setBackgroundColor(JfColors.get("login_register_bg_color"));

        // Only starts the form request. Nothing is added to llRegister until that request returns
        // and createForm runs.
        getRegisterParams();

    }


    /**
     * Downloads the states of a country and puts them into etShippingState. The result is a
     * "Select" placeholder with id "0", followed by each state in response order. SingletonClass
     * states and the spinner entries keep the same indexes, which the state listener relies on
     * when it reads states.get(position). It is called both when a saved country is restored and
     * whenever a country is chosen.
     */
    public void fetchStates(final String countryid) {

        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        final HashMap<String, String> params = new HashMap<>();
        params.put("table", "states");
        params.put("company_code", Constants.getCompanyCode());
        params.put("id", countryid);

        JfServer.request(this, url, params, false, "EditProfile", "fetchState",new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The reply is expected to be a JSON array of objects with id and name. Any
                    // other shape throws JSONException, which is only printed, so the spinner
                    // keeps its old entries.
                    JSONArray array = new JSONArray(response);

                    // An empty array leaves SingletonClass states and the spinner unchanged, so
                    // the previous country's states stay listed.
                    if (array.length() > 0) {

                        SingletonClass.getinstance().states = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {

                            // The placeholder is added just before the first real entry, so it
                            // always sits at index 0. For example, [{id 5, Goa}, {id 7, Kerala}]
                            // becomes [Select/0, Goa/5, Kerala/7].
                            if (i == 0) {
                                LocationHelper.State s1 = new LocationHelper.State();
                                s1.id = "0";
                                s1.name = "Select";
                                SingletonClass.getinstance().states.add(s1);
                            }

                            JSONObject object = array.getJSONObject(i);
                            LocationHelper.State s = new LocationHelper.State();
                            s.id = object.getString("id");
                            s.name = object.getString("name");
                            SingletonClass.getinstance().states.add(s);

                        }

                        spList = new ArrayList<String>();
                        for (int i = 0; i < SingletonClass.getinstance().states.size(); i++) {
                            spList.add("" + SingletonClass.getinstance().states.get(i).name);
                        }

                        dataAdapter = new ArrayAdapter<String>(Editprofile.this, android.R.layout.simple_spinner_item, spList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etShippingState.setAdapter(dataAdapter);
                        int selectedInt = -1;
                        // Restores the saved state by a case-insensitive name match. In the
                        // example above, a saved name "kerala" gives selectedInt 2.
                        if (user_state != null && !user_state.equalsIgnoreCase("")) {
                            for (int j = 0; j < SingletonClass.getinstance().states.size(); j++) {

                                if (SingletonClass.getinstance().states.get(j).name.equalsIgnoreCase(user_state)) {
                                    selectedInt = j;
                                    break;
                                }

                            }
                        }
                        if (selectedInt >= 0) {
                            etShippingState.setSelection(selectedInt);
                            // The submitted id is taken from the profile response, not from the
                            // matched list entry. The two agree only if the server uses the same
                            // ids in both places.
                            selectedStateId = user_stateid;
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request does nothing here, so the state spinner keeps whatever it showed
            // before.
            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Downloads the cities of a state into SingletonClass cities and etShippingCity. The list
     * starts with a "Select" entry with id "0", so list and spinner indexes match for the city
     * listener. It is called from the state listener only when a real state, not the placeholder,
     * is chosen.
     */
    private void fetchCities(final String stateid) {
        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        final HashMap<String, String> params = new HashMap<>();
        params.put("table", "cities");
        params.put("company_code", Constants.getCompanyCode());
        params.put("id", stateid);

        JfServer.request(this, url, params, false, "EditProfile", "fetchCity",new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray array = new JSONArray(response);

                    if (array.length() > 0) {

                        SingletonClass.getinstance().cities = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Both branches give the same layout: the placeholder first, then each
                            // city in response order. A one-city reply becomes [Select, that
                            // city].
                            if (array.length() == 1) {

                                LocationHelper.City c1 = new LocationHelper.City();
                                c1.id = "0";
                                c1.name = "Select";
                                SingletonClass.getinstance().cities.add(c1);

                                LocationHelper.City c2 = new LocationHelper.City();
                                c2.id = object.getString("id");
                                c2.name = object.getString("name");
                                SingletonClass.getinstance().cities.add(c2);

                            } else {
                                if (i == 0) {
                                    LocationHelper.City c1 = new LocationHelper.City();
                                    c1.id = "0";
                                    c1.name = "Select";
                                    SingletonClass.getinstance().cities.add(c1);
                                }
                                LocationHelper.City s = new LocationHelper.City();
                                s.id = object.getString("id");
                                s.name = object.getString("name");
                                SingletonClass.getinstance().cities.add(s);
                            }

                        }

                        spList = new ArrayList<String>();
                        for (int i = 0; i < SingletonClass.getinstance().cities.size(); i++) {
                            spList.add("" + SingletonClass.getinstance().cities.get(i).name);
                        }

                        dataAdapter = new ArrayAdapter<String>(Editprofile.this, android.R.layout.simple_spinner_item, spList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        etShippingCity.setAdapter(dataAdapter);
                        int selectedInt = -1;
                        // Restores the saved city by a case-insensitive name match against the new
                        // list. When it matches, selectedCityId is set to the city id from the
                        // profile response.
                        if (user_city != null && !user_city.equalsIgnoreCase("")) {
                            for (int j = 0; j < SingletonClass.getinstance().cities.size(); j++) {

                                if (SingletonClass.getinstance().cities.get(j).name.equalsIgnoreCase(user_city)) {
                                    selectedInt = j;
                                    break;
                                }

                            }
                        }
                        if (selectedInt >= 0) {
                            etShippingCity.setSelection(selectedInt);
                            selectedCityId = user_cityid;
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Unlike fetchStates, a failed city request shows a toast. The spinner keeps its
                // previous entries.
                JfToast.makeText(Editprofile.this,"Sever Problem",Toast.LENGTH_SHORT);

            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Requests the field definitions with the user's current values and turns each array entry
     * into a FormFields. It records the saved country, state, city and currency ids for later
     * preselection, then calls createForm once the whole array has been read.
     */
    private void getRegisterParams() {
        String registerUrl = net.Server + net.Folder + "Register/edit_profile";

        // Unified projects read the form from a different endpoint. Both use the same user_id and
        // company_code parameters and expect the same array shape.
        if (Constants.is_unified_project) {
            registerUrl = net.Server + net.Folder + "UserRegistration/get_edit_profile_form_params";
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, registerUrl, params, "EditProfile","edit_profile",new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray rootJsonArray = new JSONArray(response);

                    for (int _i = 0; _i < rootJsonArray.length(); _i++) {
                        JSONObject object = rootJsonArray.getJSONObject(_i);
                        FormFields fields = new FormFields();
                        fields.fieldName = object.getString("field_name");
                        fields.shortName = object.getString("short_code");
                        fields.require = object.getString("required");
                        fields.contorType = object.getString("control_type");
                        // control_value must be a JSON array. A missing key or another type throws
                        // and aborts the whole parse.
                        JSONArray array = object.getJSONArray("control_value");
                        controlValue = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            String value = array.getString(i);
                            controlValue.add(value);
                        }
                        fields.controlValue = controlValue;
                        fields.validationOptions = object.getString("validation_options");
                        fields.value = object.getString("value");
                        // The checks are exclusive, so an entry carrying more than one of these
                        // keys records only the first in this order. Country, state and city keep
                        // their display name from value; currency keeps only its id.
                        if (object.has("country_id")) {
                            user_countryid = object.getString("country_id");
                            user_country = object.getString("value");
                        } else if (object.has("state_id")) {
                            user_stateid = object.getString("state_id");
                            user_state = object.getString("value");
                        } else if (object.has("city_id")) {
                            user_cityid = object.getString("city_id");
                            user_city = object.getString("value");
                        } else if (object.has("currency_id")) {
                            user_currencyid = object.getString("currency_id");
                        }
                        // Entries parsed before a JSONException stay in formFieldlist even though
                        // createForm is then skipped.
                        formFieldlist.add(fields);

                    }

                    // Views are built only after every entry parsed, so the country preselection
                    // can already use the saved ids recorded above.
                    createForm();
                } catch (JSONException e) {
                    JfToast.makeText(Editprofile.this, "Some error occurred, Please try after some time", Toast.LENGTH_LONG);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(Editprofile.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Walks formFieldlist in order and appends each field's submit value to values, so values line
     * up with keys. It stops at the first missing or invalid input, sets an error or shows a
     * toast, and returns false. Label fields add nothing, matching their absence from keys. It
     * returns true only if at least one non-email Textfield was reached; the required-email path
     * never sets _isReady.
     */
    private boolean validate() {

        boolean _isReady = false;
        for (int i = 0; i < formFieldlist.size(); i++) {
            if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                // Required email fields must be non-empty and match Patterns.EMAIL_ADDRESS; only
                // then is the text appended and kept in emailVal.
                if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("email")) {
                    String email = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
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
                } else {
                    // A required plain Textfield fails on empty text, and the error uses the
                    // field's hint, which createForm set to the field name.
                    if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString() == null || textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    if (formFieldlist.get(i).shortName.equalsIgnoreCase("full_name")) {
                        nameVal = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                    }
                    values.add(textFieldList.get(formFieldlist.get(i).shortName).getText().toString());
                    _isReady = true;
                }

            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield")) {
                if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString() == null || textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                    values.add("");
                } else {
                    values.add(textFieldList.get(formFieldlist.get(i).shortName).getText().toString());
                }
                _isReady = true;
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Country")) {
                if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // A required country only needs a non-empty id. State and city below also
                    // reject "0", the id of their "Select" placeholder.
                    if (selectedCountryId == null || selectedCountryId.isEmpty()) {
                        JfToast.makeText(Editprofile.this, "Please select country", Toast.LENGTH_LONG);
                        return false;
                    } else
                        values.add(selectedCountryId);

                } else {
                    values.add(selectedCountryId);
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("State")) {
                if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    if (selectedStateId == null || selectedStateId.isEmpty() || selectedStateId.equalsIgnoreCase("0")) {
                        JfToast.makeText(Editprofile.this, "Please select state", Toast.LENGTH_LONG);
                        return false;
                    } else
                        values.add(selectedStateId);

                } else {
                    values.add(selectedStateId);
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("City")) {
                if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    if (selectedCityId == null || selectedCityId.isEmpty() || selectedCityId.equalsIgnoreCase("0")) {
                        JfToast.makeText(Editprofile.this, "Please select city", Toast.LENGTH_LONG);
                        return false;
                    } else
                        values.add(selectedCityId);

                } else {
                    values.add(selectedCityId);
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("TextArea")) {
                // Text areas and currency are never checked. Currency appends selectedCurrencyId
                // even when no currency spinner was built, in which case it is "".
                values.add(textAreaList.get(formFieldlist.get(i).shortName).getText().toString());
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Currency")) {
                values.add(selectedCurrencyId);
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown")) {
                // Dropdowns submit the selected entry's text, not an id or index.
                values.add(dropDownList.get(formFieldlist.get(i).shortName).getSelectedItem().toString());
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Datepicker")) {
                if (formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // Reads the hidden date holder, which is empty until a date is set or a saved
                    // date is loaded. The "select" test catches the placeholder text if it ever
                    // ends up there.
                    if (textviewList.get(formFieldlist.get(i).shortName).getText().toString().equalsIgnoreCase("") || textviewList.get(formFieldlist.get(i).shortName).getText().toString().toLowerCase().contains("select")) {
                        JfToast.makeText(Editprofile.this, "Please select your " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                        return false;
                    } else {
                        values.add(textviewList.get(formFieldlist.get(i).shortName).getText().toString());
                    }
                } else {
                    if (textviewList.get(formFieldlist.get(i).shortName).getText().toString().equalsIgnoreCase("") || textviewList.get(formFieldlist.get(i).shortName).getText().toString().toLowerCase().contains("select"))
                        values.add("");
                    else
                        values.add(textviewList.get(formFieldlist.get(i).shortName).getText().toString());
                }
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Telephone")) {
                // Phone numbers are checked whatever the required flag says: empty or invalid text
                // for localeCountry fails. A valid number is submitted in the national form
                // returned by getValidNationalNumber.
                String cc = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();

                if (cc == null || cc.equals("")) {
                    textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                } else if (!Common.init().isValidTelephoneNumber(cc, localeCountry)) {
                    textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter valid number");
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                } else {
                    String phonenum = Common.init().getValidNationalNumber(cc, localeCountry);
                    values.add(phonenum);
                }
            }
        }
        return _isReady;

    }

    /**
     * Sends the collected values to update_profile as one form post, pairing keys.get(i) with
     * values.get(i). It needs the click handler and validate to have filled both lists in field
     * order first.
     */
    private void upload_data() {
        final String url_upload = net.Server + net.Folder + "UserRegistration/update_profile";

        final HashMap<String, String> params = new HashMap<>();

        for (int i = 0; i < keys.size(); i++)
            params.put(keys.get(i), values.get(i));

        // company_code and user_id are put after the form values, so they replace any form field
        // that uses the same key.
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(this, url_upload, params, "EditProfile", "update_profile",new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject obj = new JSONObject(response);

                    // A reply without ack counts as failure, the same as any ack other than "1".
                    String ack = "0";
                    if (obj.has("ack")) {
                        ack = obj.getString("ack");
                    }

                    if (ack.equals("1")) {
                        message = obj.getString("msg");
                        // The application context is used for toasts here, so a message can still
                        // show after finish() closes the activity.
                        JfToast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                        // The cached full name is updated only when nameVal was filled, which
                        // needs a required full_name Textfield.
                        if (!nameVal.isEmpty())
                            SingletonClass.getinstance().userFullname = nameVal;

                        finish();

                    } else {
                        if (obj.has("error")) {
                            String error = obj.getString("error");
                            JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                        } else
                            JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);

                    }

                } catch (JSONException e) {
                    // Reached for non-object replies too, and also when an ack of "1" comes
                    // without msg.
                    JfToast.makeText(getApplicationContext(), "Some error occurred, Please try after some time", Toast.LENGTH_LONG);

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Turns formFieldlist into views in llRegister in list order, then wires the submit button.
     * Control kinds are matched case-insensitively; an unknown kind adds no view but still gets a
     * key on submit. Each input is stored by short code in a map that validate reads. Location
     * spinners are preselected from the saved names, and the date field keeps a display view and a
     * hidden value view.
     */
    private void createForm() {
        tags = new HashMap<String, Object>();
        for (int i = 0; i < formFieldlist.size(); i++) {
            FormFields object = formFieldlist.get(i);
            if (object.contorType.equalsIgnoreCase("Textfield")) {
                MaterialEditText materialEditText = new MaterialEditText(Editprofile.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 20, 0, 0);
                materialEditText.setLayoutParams(layoutParams);
                materialEditText.setTextSize(textSize);
                materialEditText.setHint(object.fieldName);
                materialEditText.setText(object.value);
                materialEditText.setFloatingLabelText(object.fieldName);
                materialEditText.setPaddings(10, 0, 0, 15);
                materialEditText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                materialEditText.setFloatingLabelTextSize(floatingLabelSize);
                materialEditText.setSingleLine();
                // Tags are short code plus position, so two fields with the same short code still
                // get different tags.
                materialEditText.setTag(object.shortName + i);
                // A validation option of "number" gives a numeric keyboard; any other option gives
                // plain text.
                if (object.validationOptions.equalsIgnoreCase("number")) {
                    materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else
                    materialEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                materialEditText.setAccentTypeface(tv_font_holder.getTypeface());
                materialEditText.setTypeface(tv_font_holder.getTypeface());
                materialEditText.setSingleLine();
                materialEditText.setPrimaryColor(JfColors.get("login_register_fg_color"));
                materialEditText.setBaseColor(JfColors.get("login_register_fg_color"));
                materialEditText.setUnderlineColor(JfColors.get("login_register_fg_color"));
                materialEditText.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), (float) 0.8);
                materialEditText.setMetHintTextColor(JfColors.get("login_register_fg_color"), (float) 0.8);
                materialEditText.setMetTextColor(JfColors.get("login_register_fg_color"));

                // Indexed by position, so a Textfield and the Telephone or Datepicker field that
                // follows cannot overwrite each other's tag entry.
                tags.put("Textfield" + i, materialEditText.getTag());
                textFieldList.put(object.shortName, materialEditText);
                llRegister.addView(materialEditText);

            }
            else if(object.contorType.equalsIgnoreCase("Telephone"))
            {
                // Builds a horizontal row: the country code picker, a prefix text kept hidden with
                // GONE, and the number field, which takes the remaining width by weight.
                LinearLayout linearLayout=new LinearLayout(this);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView textView=new TextView(this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(JfColors.get("login_register_fg_color"));
                textView.setPadding(0,6,0,0);
                textView.setTextSize(18);
                textView.setVisibility(View.GONE);


                // The picker comes from an inflated layout and is moved into the new row. The ccp
                // field refers to the picker of the last Telephone field built.
                View mview=getLayoutInflater().inflate(R.layout.country_code_layout,null,false);
                 ccp =  mview.findViewById(R.id.ccp);
                ccp.setPadding(0,6,0,0);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.topMargin = Common.init().getPixelsInDP(this, 4);
                ccp.setLayoutParams(params1);
                enableDisableView(ccp,true);
                // Changing the country updates countryCode and localeCountry, which validate uses
                // to check the number. The hidden prefix text is updated too.
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        countryCode="+"+ccp.getSelectedCountryCode().toString();
                        localeCountry=ccp.getSelectedCountryNameCode();
                        for (int i = 0; i < formFieldlist.size(); i++) {
                            textView.setText(countryCode);
                        }
                    }
                });
                ccp.setFlagSize(40);
                // Starts from India and lets the picker auto-detect a country. The values read
                // just below are the picker's selection after these calls.
                ccp.setDefaultCountryUsingNameCode("IN");
                ccp.setAutoDetectedCountry(true);
                textView.setText("+" +ccp.getSelectedCountryCode().toString());
                // Sets countryCode and localeCountry now, so validate has a region even if the
                // user never opens the picker.
                countryCode="+" +ccp.getSelectedCountryCode().toString();
                localeCountry=ccp.getSelectedCountryNameCode();




                MaterialEditText materialEditText = new MaterialEditText(Editprofile.this);
                // Width 0 with weight 8 lets the field fill the rest of the row after the picker.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,8);
                layoutParams.setMargins(10, 0, 0, 0);
                materialEditText.setLayoutParams(layoutParams);
                materialEditText.setTextSize(textSize);
                materialEditText.setPaddings(10, 0, 0, 15);
                materialEditText.setHint(object.fieldName);
                materialEditText.setTag(object.shortName + i);
                materialEditText.setFloatingLabelText(object.fieldName);
                materialEditText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                materialEditText.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), (float) 0.8);
                materialEditText.setMetHintTextColor(JfColors.get("login_register_fg_color"), (float) 0.8);
                materialEditText.setPrimaryColor(JfColors.get("login_register_fg_color"));
                materialEditText.setFloatingLabelTextSize(floatingLabelSize);
                // Phone input is always numeric, whatever the field's validation option says.
                materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                materialEditText.setText(object.value);
                materialEditText.setTypeface(tv_font_holder.getTypeface());
                materialEditText.setAccentTypeface(tv_font_holder.getTypeface());
                materialEditText.setSingleLine();



                tags.put("Textfield" + i, materialEditText.getTag());
                textFieldList.put(object.shortName, materialEditText);
                linearLayout.addView(ccp);
                linearLayout.addView(textView);
                linearLayout.addView(materialEditText);
                llRegister.addView(linearLayout);
            }
            else if (object.contorType.equalsIgnoreCase("Country")) {

                final TextView label1 = new TextView(this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, 30, 0, 0);
                if (object.require.equalsIgnoreCase("1")) {
                    label1.setText(Html.fromHtml(object.fieldName + requiredStar));
                } else {
                    label1.setText(object.fieldName);
                }
                label1.setTextSize(labelSize);
                label1.setLayoutParams(layoutParams1);
                label1.setTextColor(JfColors.get("login_register_fg_color"));
                label1.setAlpha((float) 0.8);
                llRegister.addView(label1);

                // The country spinner lists SingletonClass countries in stored order, so spinner
                // position i is countries.get(i). It relies on that list being loaded before this
                // screen.
                etShippingCountry = new CustomSearchableSpinner(Editprofile.this);
                spList = new ArrayList<String>();
                for (int ci = 0; ci < SingletonClass.getinstance().countries.size(); ci++) {
                    spList.add("" + SingletonClass.getinstance().countries.get(ci).name);
                }

                dataAdapter = new ArrayAdapter<String>(Editprofile.this, android.R.layout.simple_spinner_item, spList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                lp.setMargins(0, 10, 0, 15);
                etShippingCountry.setLayoutParams(lp);
                etShippingCountry.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                etShippingCountry.setAdapter(dataAdapter);
                etShippingCountry.setTag(object.shortName + i);

                tags.put("Dropdown" + i, etShippingCountry.getTag());
                int selectedInt = -1;
                // Preselects the saved country by name. On a match the saved country id is used
                // and its states are fetched at once, which later lets fetchStates restore the
                // saved state.
                if (object.value != null && !object.value.equalsIgnoreCase("")) {
                    for (int j = 0; j < SingletonClass.getinstance().countries.size(); j++) {

                        if (SingletonClass.getinstance().countries.get(j).name.equalsIgnoreCase(object.value)) {
                            selectedInt = j;
                            break;
                        }

                    }
                }
                if (selectedInt >= 0) {
                    etShippingCountry.setSelection(selectedInt);

                    selectedCountryId = user_countryid;
                    fetchStates(selectedCountryId);
                }

                etShippingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The first child is the collapsed spinner's text view. It may not exist
                        // yet when this fires, hence the null check before recolouring.
                        if ((TextView) adapterView.getChildAt(0) != null) {
                            ((TextView) adapterView.getChildAt(0)).setTextColor(JfColors.get("login_register_fg_color"));
                        }
                        // This fires on the initial layout selection as well as on user choices,
                        // so states are fetched again then. The city id is reset to "0", and the
                        // state list is not cleared here.
                        selectedCountryId = SingletonClass.getinstance().countries.get(i).id;
                        selectedCityId = "0";
                        fetchStates(selectedCountryId);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                llRegister.addView(etShippingCountry);

            } else if (object.contorType.equalsIgnoreCase("State")) {

                final TextView label1 = new TextView(this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, 20, 0, 0);
                if (object.require.equalsIgnoreCase("1")) {
                    label1.setText(Html.fromHtml(object.fieldName + requiredStar));
                } else {
                    label1.setText(object.fieldName);
                }
                label1.setTextSize(labelSize);
                label1.setLayoutParams(layoutParams1);
                label1.setTextColor(JfColors.get("login_register_fg_color"));
                label1.setAlpha((float) 0.8);
                llRegister.addView(label1);

                // Starts with the server's control_value entries. fetchStates later replaces this
                // adapter with the downloaded list, and the listener indexes SingletonClass states
                // by spinner position.
                etShippingState = new CustomSearchableSpinner(Editprofile.this);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Editprofile.this, android.R.layout.simple_spinner_dropdown_item, object.controlValue);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                lp.setMargins(0, 10, 0, 0);
                etShippingState.setLayoutParams(lp);
                etShippingState.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                etShippingState.setAdapter(adapter);
                etShippingState.setTag(object.shortName + i);
                tags.put("Dropdown" + i, etShippingState.getTag());
                etShippingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                        if ((TextView) arg0.getChildAt(0) != null) {
                            ((TextView) arg0.getChildAt(0)).setTextColor(JfColors.get("login_register_fg_color"));
                        }
                        selectedStateId = SingletonClass.getinstance().states.get(position).id;

                        // Picking the placeholder ("select", any case) sets the city to "0"
                        // without a fetch. Any other state loads its cities.
                        if (!SingletonClass.getinstance().states.get(position).name.equalsIgnoreCase("select"))
                            fetchCities(selectedStateId);
                        else
                            selectedCityId = "0";
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
                llRegister.addView(etShippingState);

            } else if (object.contorType.equalsIgnoreCase("City")) {

                final TextView label1 = new TextView(this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, 20, 0, 0);
                if (object.require.equalsIgnoreCase("1")) {
                    label1.setText(Html.fromHtml(object.fieldName + requiredStar));
                } else {
                    label1.setText(object.fieldName);
                }
                label1.setTextSize(labelSize);
                label1.setLayoutParams(layoutParams1);
                label1.setTextColor(JfColors.get("login_register_fg_color"));
                label1.setAlpha((float) 0.8);
                llRegister.addView(label1);

                // Starts with the server's entries until fetchCities replaces the adapter. The
                // listener's position then indexes SingletonClass cities, whose entry 0 is the
                // "Select" placeholder with id "0".
                etShippingCity = new CustomSearchableSpinner(Editprofile.this);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Editprofile.this, android.R.layout.simple_spinner_dropdown_item, object.controlValue);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                lp.setMargins(0, 10, 0, 0);
                etShippingCity.setLayoutParams(lp);
                etShippingCity.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                etShippingCity.setAdapter(adapter);
                etShippingCity.setTag(object.shortName + i);
                tags.put("Dropdown" + i, etShippingCity.getTag());
                etShippingCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                        if ((TextView) arg0.getChildAt(0) != null) {
                            ((TextView) arg0.getChildAt(0)).setTextColor(JfColors.get("login_register_fg_color"));
                        }

                        selectedCityId = SingletonClass.getinstance().cities.get(position).id;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
                llRegister.addView(etShippingCity);

            } else if (object.contorType.equalsIgnoreCase("Dropdown")) {
                final TextView label1 = new TextView(this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, 20, 0, 0);
                if (object.require.equalsIgnoreCase("1")) {
                    label1.setText(Html.fromHtml(object.fieldName + requiredStar));
                } else {
                    label1.setText(object.fieldName);
                }
                label1.setTextSize(labelSize);
                label1.setLayoutParams(layoutParams1);
                label1.setTextColor(JfColors.get("login_register_fg_color"));
                label1.setAlpha((float) 0.8);
                llRegister.addView(label1);
                // A plain Spinner over control_value. It has no preselection, so it opens on the
                // first entry regardless of the saved value.
                Spinner spinner = new Spinner(Editprofile.this);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Editprofile.this, android.R.layout.simple_spinner_dropdown_item, object.controlValue);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                lp.setMargins(0, 10, 0, 0);
                spinner.setLayoutParams(lp);
                spinner.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                spinner.setAdapter(adapter);
                spinner.setTag(object.shortName + i);
                tags.put("Dropdown" + i, spinner.getTag());
                dropDownList.put(object.shortName, spinner);

                llRegister.addView(spinner);

            } else if (object.contorType.equalsIgnoreCase("Currency")) {
                // The currency row is built only when a currency list is cached. Without it
                // nothing is shown, and selectedCurrencyId stays as it was.
                if (SingletonClass.getinstance().currencies != null && SingletonClass.getinstance().currencies.size() != 0) {
                    final TextView label1 = new TextView(this);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(0, 20, 0, 0);
                    if (object.require.equalsIgnoreCase("1")) {
                        label1.setText(Html.fromHtml(object.fieldName + requiredStar));
                    } else {
                        label1.setText(object.fieldName);
                    }
                    label1.setTextSize(labelSize);
                    label1.setLayoutParams(layoutParams1);
                    label1.setTextColor(JfColors.get("login_register_fg_color"));
                    label1.setAlpha((float) 0.8);
                    llRegister.addView(label1);
                    etCurrency = new CustomSearchableSpinner(Editprofile.this);

                    // Entries show each currency's currency text, in list order, so spinner
                    // position i maps to currencies.get(i) in both the preselection and the
                    // listener.
                    spList = new ArrayList<String>();
                    for (int ii = 0; ii < SingletonClass.getinstance().currencies.size(); ii++) {
                        spList.add("" + SingletonClass.getinstance().currencies.get(ii).currency);
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(Editprofile.this, android.R.layout.simple_spinner_dropdown_item, spList);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                    lp.setMargins(0, 10, 0, 0);
                    etCurrency.setLayoutParams(lp);
                    etCurrency.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                    etCurrency.setAdapter(adapter);
                    etCurrency.setTag(object.shortName + i);
                    tags.put("Dropdown" + i, etCurrency.getTag());


                    int selectedInt = -1;
                    // The saved currency is matched by its name text and sets
                    // selectedCurrencyId. The spinner's visible selection is moved to it too.
                    if (object.value != null || !object.value.equals("")) {
                        for (int j = 0; j < SingletonClass.getinstance().currencies.size(); j++) {

                            if (SingletonClass.getinstance().currencies.get(j).currency.equalsIgnoreCase(object.value)) {
                                selectedInt = j;
                                break;
                            }

                        }
                        if (selectedInt >= 0) {
                            etCurrency.setSelection(selectedInt);
                            selectedCurrencyId = SingletonClass.getinstance().currencies.get(selectedInt).id;
                        }
                    }

                    // On first layout the listener fires for the selected position and sets that
                    // currency's id.
                    etCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if ((TextView) adapterView.getChildAt(0) != null) {
                                ((TextView) adapterView.getChildAt(0)).setTextColor(JfColors.get("login_register_fg_color"));
                            }
                            selectedCurrencyId = SingletonClass.getinstance().currencies.get(i).id;

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    llRegister.addView(etCurrency);
                }
            } else if (object.contorType.equalsIgnoreCase("TextArea")) {
                MaterialEditText materialEditText = new MaterialEditText(Editprofile.this);
                // Fixed height of 200 pixels. The single-line setting below keeps input on one
                // line inside that box.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);

                materialEditText.setLayoutParams(layoutParams);
                materialEditText.setTextSize(textSize);
                materialEditText.setHint(object.fieldName);
                materialEditText.setTag(object.shortName + i);
                materialEditText.setPaddings(10, 0, 0, 15);
                materialEditText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                materialEditText.setFloatingLabelText(object.fieldName);
                materialEditText.setMetHintTextColor(JfColors.get("login_register_fg_color"), (float) 0.8);
                materialEditText.setMetTextColor(JfColors.get("login_register_fg_color"));
                materialEditText.setHideUnderline(true);
                // The underline is hidden, and a full border drawn from the fsv text field
                // colours, with a 2dp corner and 1dp stroke, frames the box instead.
                materialEditText.setBackground(Common.init().makeFullBorder(this, JfColors.get("matrix_fsv_textfield_border_color"), JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(this, 2), Common.init().getPixelsInDP(this, 1)));
                materialEditText.setAccentTypeface(tv_font_holder.getTypeface());
                materialEditText.setTypeface(tv_font_holder.getTypeface());
                materialEditText.setSingleLine();
                tags.put("TextArea" + i, materialEditText.getTag());
                textAreaList.put(object.shortName, materialEditText);
                llRegister.addView(materialEditText);

            } else if (object.contorType.equalsIgnoreCase("Label")) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 0);
                textView.setLayoutParams(layoutParams);
                // Shows the name with the first control_value entry. Labels add no key and no
                // value on submit.
                textView.setText(object.fieldName + ": " + object.controlValue.get(0));
                textView.setTextSize(textSize);
                textView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                llRegister.addView(textView);


            } else if (object.contorType.equalsIgnoreCase("Datepicker")) {
                // The label uses the plain field name even when the field is required; no asterisk
                // is added here.
                TextView label = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 20, 0, 0);
                label.setText(object.fieldName);
                label.setTextSize(labelSize);
                label.setLayoutParams(layoutParams);
                label.setTextColor(JfColors.get("login_register_fg_color"));
                label.setAlpha((float) 0.8);
                llRegister.addView(label);

                // textView is never added to the layout. It holds the raw value that validate
                // reads, while myTextView shows the formatted date and handles clicks.
                final TextView textView = new TextView(this);
                final TextView myTextView = new TextView(this);
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                lparams.setMargins(0, 10, 0, 0);
                myTextView.setLayoutParams(lparams);

                // "0000-00-00" marks an unset date, which shows the "Select <name>" prompt at 0.8
                // colour alpha and leaves the hidden holder empty. Otherwise the saved value is
                // converted from yyyy-MM-dd to dd-MMM-yyyy for display.
                if (!object.value.equalsIgnoreCase("0000-00-00")) {
                    String date = Common.init().getFormattedDate("yyyy-MM-dd", "dd-MMM-yyyy", object.value);
                    myTextView.setText(date);
                    textView.setText(object.value);
                    myTextView.setTextColor(JfColors.get("login_register_fg_color"));
                } else {
                    myTextView.setText("Select " + object.fieldName);
                    myTextView.setTextColor(JfColors.get("login_register_fg_color", (float) 0.8));
                }
                myTextView.setGravity(Gravity.CENTER_VERTICAL);
                myTextView.setTextSize(textSize);
                myTextView.setTag(object.shortName + i);
                myTextView.setSingleLine();
                myTextView.setBackground(Common.init().createFormFieldBorderDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color")));
                myTextView.setPadding(25, 0, 25, 0);
                // Stored under "Textfield" plus index, so it shares the tag key pattern of text
                // fields.
                tags.put("Textfield" + i, myTextView.getTag());

                myTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens on today's date, not on the date already chosen.
                        final Calendar c = Calendar.getInstance();
                        int mYear = c.get(Calendar.YEAR);
                        int mMonth = c.get(Calendar.MONTH);
                        int mDay = c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(Editprofile.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                        // The month from DatePicker is 0-based, so 1 is added, and
                                        // no part is zero-padded; March, month index 2, becomes
                                        // "3". The stored text depends on the formatter to read
                                        // unpadded parts.
                                        String dtx = year + "-" + (month + 1) + "-" + dayOfMonth;
                                        textView.setText(dtx);
                                        String date = Common.init().getFormattedDate("yyyy-MM-dd", "dd-MMM-yyyy", dtx);
                                        myTextView.setText(date);

                                        myTextView.setTextColor(JfColors.get("login_register_fg_color"));
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();

                    }
                });

                // Registered by short code for validate, which reads the hidden raw value rather
                // than the displayed text.
                textviewList.put(object.shortName, textView);
                llRegister.addView(myTextView);
            }
        }
        ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        Button btn_prof_update = (Button) findViewById(R.id.btn_submit);
        btn_prof_update.setText("Update Profile");
        btn_prof_update.setTextColor(JfColors.get("btn_primary_foreground_color"));

        btn_prof_update.setBackgroundResource(R.drawable.button_background);
        // The cast assumes button_background inflates to a GradientDrawable, so the colour can be
        // set on the shape itself.
        GradientDrawable bgShape = (GradientDrawable) btn_prof_update.getBackground();
        bgShape.setColor(JfColors.get("btn_primary_color"));
        btn_prof_update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _v) {

                // keys gets the short code of every field except labels, in list order; validate
                // must fill values in the same order.
                keys = new ArrayList<>();
                values = new ArrayList<>();
                for (int _i = 0; _i < formFieldlist.size(); _i++) {
                    FormFields object = formFieldlist.get(_i);
                    if (!object.contorType.equalsIgnoreCase("Label"))
                        keys.add(formFieldlist.get(_i).shortName);
                }
                // With both fine and coarse location permissions the last known fix is read first;
                // without them they are requested. Location itself is optional: a null fix leaves
                // strLat and strLon as they were, and the form is validated and uploaded either way.
                if (ActivityCompat.checkSelfPermission(Editprofile.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Editprofile.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Runs the validation immediately. The coordinates are read first but are not
                    // part of the upload parameters.
                    Log.i("Fragment 1", "Location permission has already been granted. Fetching Location.");
                    Location location = getLastKnownLocation();
                    if (location != null) {
                        strLat = location.getLatitude() + "";
                        strLon = location.getLongitude() + "";
                    }

                } else {
                    // The permission request is asynchronous and does not hold up validation; any
                    // fix it brings arrives later in onRequestPermissionsResult.
                    requestLocationPermission();
                }
                // Nothing is uploaded unless validate returns true.
                if (validate())
                    upload_data();
            }
        });

    }


    /**
     * Reads a fix only for REQUEST_LOCATION and only when the first result, fine location, was
     * granted. An empty grant array is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION) {
            Logger.d("in frag 1", "On permission results");
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Location location = getLastKnownLocation();
                    if (location != null) {
                        strLat = location.getLatitude() + "";
                        strLon = location.getLongitude() + "";
                    }
                }
            }
        }
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(Editprofile.this, PERMISSIONS_LOCATION, REQUEST_LOCATION);
    }

    /**
     * Asks each enabled provider for its last known fix and keeps the one with the smallest
     * accuracy radius. For example, gps at 20 m beats network at 100 m. It returns null when no
     * provider has a fix or neither location permission is held.
     */
    private Location getLastKnownLocation() {
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        // Passing true lists only enabled providers, so disabled ones are never queried.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // Returns null only when both fine and coarse location are denied. Either one is
            // enough to continue.
            if (ActivityCompat.checkSelfPermission(Editprofile.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Editprofile.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // keep the most accurate fix among all enabled providers
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }
    /**
     * Sets the enabled state on a view and, recursively, on every descendant, so a compound widget
     * such as the country code picker is enabled throughout.
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);

        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }
}
