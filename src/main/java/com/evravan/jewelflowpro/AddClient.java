/*
 * Builds a client or retailer registration form at runtime from a field list that the server
 * returns, then validates it and submits it. onCreate reads the mode and client_id extras,
 * requests the field definitions and, at the same time, an initial city list. When the definitions
 * arrive, createForm adds one control per field to view_holder and records each control in a map
 * keyed by the field's short code. The country, state and city spinners chain through fetchStates
 * and fetchCities; they share the selected ids in fields and the location lists in SingletonClass.
 * On submit, validate turns the controls into index-aligned keys and values lists. In "Add Client"
 * mode these are posted at once; in any other mode a one-time code is requested and checked in a
 * dialog, and add_client then posts the retailer.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.LocationHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomSearchableSpinner;
import com.evravan.jewelflowpro.widget.customView.JfPinView;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in instance fields that the network callbacks and view listeners change.
 * Every method therefore assumes onCreate has already set net, view_holder and mode.
 */
public class AddClient extends AppCompatActivity {

    /**
     * view_holder receives every generated control, in the order of formFieldlist. llParent is
     * only given the background colour.
     */
    private LinearLayout llParent, view_holder;
    private NetworkCommunication net;
    final String astrick_icon = "&#42;";
    String redasrick;
    /**
     * labelSize is passed to the label TextViews' setTextSize, which takes sp. floatingLabelSize
     * is passed to the MaterialEditText floating labels of the telephone and text fields.
     */
    private int labelSize, label_color, textSize, floatingLabelSize;
    /**
     * requiredStar is HTML appended to a field name when its required flag is "1". mode selects
     * the endpoints and the submit path. countryCode holds the picker's dialling code without a
     * leading plus and is sent as country_code.
     */
    private String requiredStar,mode,countryCode;

    /**
     * Holds the picker of the last Telephone field built. Its listener keeps countryCode and
     * countryNameCode current.
     */
    private CountryCodePicker ccp;


    /**
     * Holds the parsed field definitions in server order. createForm, validate and the
     * dependant-dropdown listeners iterate this list, and those listeners change isActive and
     * require on its entries in place.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * These spinners are created by createForm. fetchStates and fetchCities later replace their
     * adapters. etShippingCity can still be null when the first city response arrives.
     */
    private CustomSearchableSpinner etShippingCountry, etShippingState, etShippingCity;
    /**
     * Ids of the current location selections. "0" is the id of the "Select" placeholder, and
     * validate rejects it just as it rejects "". The state id starts at "0", and onCreate passes
     * that value to fetchCities.
     */
    private String selectedCountryId = "",selectedStateId = "0" ,selectedCityId = "";
    /**
     * keys and values are rebuilt on every submit, and validate keeps them aligned so that
     * keys.get(i) pairs with values.get(i). controlValue is a scratch list that getFormFields
     * replaces for each parsed field.
     */
    private ArrayList<String> spcityList,spcountryList,spstateList,keys,values,controlValue;

    /**
     * citydataadapter is kept in a field so that a City spinner built after the cities response
     * can reuse it.
     */
    private ArrayAdapter<String> dataAdapter,statedataadapter,citydataadapter;
    /**
     * Each map goes from a field's short code to its control, so a repeated short code keeps only
     * the control built later. This map holds the Telephone and Textfield inputs that validate
     * reads.
     */
    private HashMap<String, MaterialEditText> textFieldList=new HashMap<>();
    /**
     * RangeTextfield min/max inputs, paired per short code.
     */
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList=new HashMap<>();
    /**
     * RangeDropdown min/max spinners, paired per short code.
     */
    private HashMap<String, FinalizedMinMaxDropDownHolder> textFieldDropDownRangList=new HashMap<>();
    /**
     * Plain Spinner dropdowns. The dependant-visibility logic of the spinner branch only shows or
     * hides fields found here.
     */
    private HashMap<String, Spinner> dropDownList=new HashMap<>();
    /**
     * Toggle groups for Dropdown fields in button mode and for MultiselectDropdown fields. The
     * toggle dependant logic only affects fields found here.
     */
    private HashMap<String, ToggleButtonGroup2> tbgList=new HashMap<>();
    /**
     * Labels of Textfield and Dropdown fields, shown or hidden together with their dependant
     * control.
     */
    private HashMap<String, TextView> labelList=new HashMap<>();
    private HashMap<String, MaterialEditText> textAreaList=new HashMap<>();
    private int navigationBg, navigationFg;
    /**
     * countryNameCode is the picker's region name code, used to check and format the phone number.
     * selectedDistributorId comes from the client_id extra and is sent only by add_client when
     * client_type is "4".
     */
    private String countryNameCode="",selectedDistributorId="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the helper's font-scale adjustment before the layout is inflated.
        Common.init().adjustFontScale(AddClient.this, getResources().getConfiguration());
        setContentView(R.layout.activity_add_client);
        // net supplies the Server and Folder parts that prefix every URL in this class.
        net = new NetworkCommunication(this);
        //textSize
        floatingLabelSize = 37;
        textSize = 16;
        labelSize = 14;
        requiredStar = "<font color='#EE0000'>  *</font>";
        view_holder = findViewById(R.id.view_holder);
        llParent = findViewById(R.id.llParent);
        view_holder.setBackgroundColor(JfColors.get("login_register_bg_color"));
        llParent.setBackgroundColor(JfColors.get("login_register_bg_color"));

        // client_id is optional, and selectedDistributorId stays "" when it is absent.
        if (getIntent() != null && getIntent().hasExtra("client_id")) {
            selectedDistributorId = getIntent().getStringExtra("client_id");
        }

        // mode is effectively required: getFormFields calls mode.equals, so if this extra is
        // missing, onCreate throws a NullPointerException.
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
        }

        new JfToolbar().setUp(this, null, mode, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        redasrick = "<html>&#42;" + "\n" + "<font color='green'>";

        // The two requests are independent. If the cities arrive before the form is built,
        // createForm attaches the cached citydataadapter. If they arrive after, fetchCities
        // attaches the adapter directly. Either way the City spinner ends up with the list for
        // state id "0".
        getFormFields();
        fetchCities(selectedStateId);
    }

    /**
     * Requests the field definitions, parses each JSON object into a FormFields entry appended to
     * formFieldlist, and calls createForm once the whole array has been read.
     */
    private void getFormFields() {
        // Only the exact string "Add Client" selects the client endpoint; any other mode,
        // including null-free variants with different case, uses the retailer endpoint. No
        // parameters are sent.
        JfServer.request(AddClient.this, mode.equals("Add Client")?net.Server+net.Folder+"Finalize/add_client_get_parameters":net.Server+net.Folder+"Finalize/add_retailer_get_parameters", new HashMap<String, String>(), "Add retailer", "add retailer / client", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Each element must carry field_name, short_code, required, control_type,
                    // validation_options and a control_value array, because getString and
                    // getJSONArray throw when a key is missing. A throw stops the loop: fields
                    // parsed so far stay in formFieldlist, but createForm is never called and the
                    // form stays empty.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        FormFields fields = new FormFields();
                        fields.fieldName = obj.getString("field_name");
                        fields.shortName = obj.getString("short_code");
                        fields.require = obj.getString("required");
                        fields.contorType = obj.getString("control_type");
                        fields.validationOptions = obj.getString("validation_options");
                        // These four keys are optional. When absent, the FormFields defaults
                        // remain, which createForm checks for null or emptiness before use.
                        if (obj.has("has_child_param")) fields.has_child_param = obj.getString("has_child_param");
                        if (obj.has("condition_shortcode")) fields.condition_shortcode = obj.getString("condition_shortcode");
                        if (obj.has("condition_option")) fields.condition_option = obj.getString("condition_option");
                        if (obj.has("default_select")) fields.default_select = obj.getString("default_select");
                        // A new list for each field keeps every field's control values separate,
                        // even though the same member variable is reused.
                        controlValue = new ArrayList<>();
                        JSONArray controlValueArray = obj.getJSONArray("control_value");
                        for (int j = 0; j < controlValueArray.length(); j++) {
                            String controlItem = controlValueArray.getString(j);
                            controlValue.add(controlItem);
                        }
                        fields.controlValue = controlValue;
                        // Always initialised, even when the key is absent, so the dependant loops
                        // in createForm can iterate it without a null check.
                        fields.dependant_shortcodes = new ArrayList<>();
                        if (obj.has("dependant_shortcodes")){
                            JSONArray dep_array = obj.getJSONArray("dependant_shortcodes");
                            for (int k=0;k<dep_array.length();k++){
                                String dep_item = dep_array.getString(k);
                                fields.dependant_shortcodes.add(dep_item);
                            }
                        }
                        formFieldlist.add(fields);
                    }
                    // Runs only after every element parsed successfully, so the form never
                    // reflects a partial definition list.
                    createForm();
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(AddClient.this, "Something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network failure nothing is built, and only the toast tells the user.
                JfToast.makeText(AddClient.this, "Something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Fetches the states of the given country id and rebuilds SingletonClass states with a
     * "Select" placeholder first. It then replaces the state spinner's adapter with the matching
     * names.
     */
    private void fetchStates(String id) {
        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        HashMap<String, String> params = new HashMap<>();
        params.put("table", "states");
        params.put("company_code", Constants.getCompanyCode());
        params.put("id", id);

        JfServer.request(AddClient.this, url, params, false, "addClient", "getState", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty response leaves the previous state list and adapter unchanged.
                    if (jsonArray.length() > 0) {
                        SingletonClass.getinstance().states = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // At i == 0 the placeholder (id "0") is added before the first row, so
                            // the list holds one more entry than the response. For example, rows
                            // {5, A} and {6, B} give [Select/0, A/5, B/6].
                            if (i == 0) {
                                LocationHelper.State state = new LocationHelper.State();
                                state.id = "0";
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
                        // Names are copied in list order, so spinner position i names
                        // states.get(i). The state listener depends on this to look up ids by
                        // position.
                        spstateList = new ArrayList<>();
                        for (int i = 0; i < SingletonClass.getinstance().states.size(); i++) {
                            spstateList.add(SingletonClass.getinstance().states.get(i).name + "");
                        }
                        statedataadapter = new ArrayAdapter<>(AddClient.this, android.R.layout.simple_spinner_item, spstateList);
                        statedataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // etShippingState is used without a null check, so this method relies on
                        // the form containing a State field.
                        etShippingState.setAdapter(statedataadapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On error the old state list and adapter stay in place.
                JfToast.makeText(AddClient.this, "Sever Problem", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Fetches the cities of the given state id and rebuilds SingletonClass cities with a "Select"
     * placeholder first. The resulting adapter is kept in citydataadapter and attached to the city
     * spinner if one exists.
     */
    private void fetchCities(String id) {
        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        HashMap<String, String> params = new HashMap<>();
        params.put("table", "cities");
        params.put("company_code", Constants.getCompanyCode());
        params.put("id", id);

        JfServer.request(AddClient.this, url, params, false, "addClient", "city", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty response keeps the previous city list and adapter.
                    if (jsonArray.length() > 0) {
                        SingletonClass.getinstance().cities = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            LocationHelper.City city = new LocationHelper.City();
                            // At i == 0 the object allocated for this row becomes the placeholder
                            // (id "0"), and a second object holds the first row. Rows {7, X} and
                            // {8, Y} therefore give [Select/0, X/7, Y/8].
                            if (i == 0) {
                                city.id = "0";
                                city.name = "Select";
                                SingletonClass.getinstance().cities.add(city);

                                LocationHelper.City city1 = new LocationHelper.City();
                                city1.id = jsonObject.getString("id");
                                city1.name = jsonObject.getString("name");
                                SingletonClass.getinstance().cities.add(city1);
                            } else {
                                city.id = jsonObject.getString("id");
                                city.name = jsonObject.getString("name");
                                SingletonClass.getinstance().cities.add(city);
                            }
                        }
                        // The name list follows the city list order, so the city listener can map
                        // a spinner position straight to an id.
                        spcityList = new ArrayList<>();
                        for (int i = 0; i < SingletonClass.getinstance().cities.size(); i++) {
                            spcityList.add(SingletonClass.getinstance().cities.get(i).name+"");
                        }

                        // Stored in a field so that createForm can attach it when the City control
                        // is built after this response.
                        citydataadapter = new ArrayAdapter<>(AddClient.this, android.R.layout.simple_spinner_item, spcityList);
                        citydataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // onCreate calls this method before the form exists, so the spinner may
                        // not be created yet.
                        if (etShippingCity != null) etShippingCity.setAdapter(citydataadapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddClient.this, "Sever Problem", Toast.LENGTH_SHORT);

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Walks formFieldlist in order and builds a label and a control for each field, matching
     * control_type without regard to case; a type not listed here produces nothing on screen.
     * Because condition checks look only at controls already built, a conditioned dropdown must
     * come after its parent in the list. The method ends by wiring the submit button.
     */
    private void createForm() {

        for (int j = 0; j < formFieldlist.size(); j++) {
            FormFields fields = formFieldlist.get(j);

            // Telephone fields get a country picker, a hidden code TextView and a numeric input in
            // one horizontal row.
            if (fields.contorType.equalsIgnoreCase("Telephone")) {
                LinearLayout numberLayout = new LinearLayout(this);
                numberLayout.setGravity(Gravity.CENTER_VERTICAL);
                numberLayout.setOrientation(LinearLayout.HORIZONTAL);

                TextView countryCodeTV = new TextView(this);
                countryCodeTV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                countryCodeTV.setTextColor(Color.BLACK);
                countryCodeTV.setPadding(0, 10, 0, 0);
                countryCodeTV.setTextSize(18);
                // Kept GONE but still updated, so the dialling code is shown only by the picker
                // itself.
                countryCodeTV.setVisibility(View.GONE);

                LayoutInflater inflater = getLayoutInflater();
                // Inflated with no parent so that only the picker can be moved into the row below.
                View inflatedView = inflater.inflate(R.layout.country_code_layout, null, false);

                ccp = inflatedView.findViewById(R.id.ccp);
                ccp.setPadding(0, 6, 0, 0);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = Common.init().getPixelsInDP(this, 4);
                ccp.setLayoutParams(lp);

                // When the user picks a country, the dialling code and region code used by
                // validate and by the requests are refreshed.
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        countryCode = ccp.getSelectedCountryCode();
                        countryNameCode = ccp.getSelectedCountryNameCode();
                        for (int i = 0; i < formFieldlist.size(); i++) {
                            countryCodeTV.setText(countryCode);
                        }
                    }
                });

                ccp.setFlagSize(40);
                // The default name code is set before auto-detection is enabled. The values read
                // just after reflect whichever country the picker ends up selecting.
                ccp.setDefaultCountryUsingNameCode("IN");
                ccp.setAutoDetectedCountry(true);
                ccp.setContentColor(JfColors.get("login_register_fg_color"));

                // Reads the initial selection so that countryCode and countryNameCode hold values
                // even if the user never opens the picker.
                countryNameCode = ccp.getSelectedCountryNameCode();
                countryCodeTV.setText("+" + ccp.getSelectedCountryCode());
                countryCode = ccp.getSelectedCountryCode();
                MaterialEditText etMobileNumber = new MaterialEditText(this);
                // A width of 0 with weight 8 lets the number input take the room the picker leaves
                // in the row.
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 8);
                ll.setMargins(10, 0, 0, 0);
                etMobileNumber.setLayoutParams(ll);
                // Tags combine the short code with the list position, so they stay distinct even
                // when short codes repeat.
                etMobileNumber.setTag(fields.shortName+j);
                etMobileNumber.setFloatingLabelText(fields.fieldName);
                etMobileNumber.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                etMobileNumber.setFloatingLabelTextSize(floatingLabelSize);
                etMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                etMobileNumber.setSingleLine();
                etMobileNumber.setPrimaryColor(JfColors.get("login_register_fg_color"));
                etMobileNumber.setBaseColor(JfColors.get("login_register_fg_color"));
                etMobileNumber.setUnderlineColor(JfColors.get("login_register_fg_color"));
                etMobileNumber.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"),(float)0.8);
                etMobileNumber.setMetHintTextColor(JfColors.get("login_register_fg_color"),(float)0.8);
                etMobileNumber.setMetTextColor(JfColors.get("login_register_fg_color"));
                // Stored under the bare short code, which validate uses to find the input again.
                textFieldList.put(fields.shortName, etMobileNumber);

                numberLayout.addView(ccp);
                numberLayout.addView(countryCodeTV);
                numberLayout.addView(etMobileNumber);
                view_holder.addView(numberLayout);

            } else if (fields.contorType.equalsIgnoreCase("Textfield")) {
                TextView label_textfield = new TextView(this);
                LinearLayout.LayoutParams labellp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                labellp.setMargins(0, 10, 0, 0);
                label_textfield.setLayoutParams(labellp);
                // A required flag of exactly "1" (any case) appends the red star; other values
                // show the plain name.
                if (fields.require.equalsIgnoreCase("1")) {
                    label_textfield.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    label_textfield.setText(fields.fieldName);
                }
                label_textfield.setTextSize(labelSize);
                label_textfield.setTextColor(JfColors.get("login_register_fg_color"));
                label_textfield.setAlpha((float) 0.8);
                view_holder.addView(label_textfield);
                labelList.put(fields.shortName, label_textfield);

                MaterialEditText etIndustryDesc = new MaterialEditText(this);
                LinearLayout.LayoutParams llInd = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llInd.setMargins(0, 10, 0, 0);
                etIndustryDesc.setLayoutParams(llInd);
                etIndustryDesc.setTextSize(16);
                etIndustryDesc.setFloatingLabelText(fields.fieldName);
                etIndustryDesc.setFloatingLabelTextSize(floatingLabelSize);
                etIndustryDesc.setPaddings(10, 0, 0, 0);
                // The floating label is turned off because a separate label TextView sits above
                // this input.
                etIndustryDesc.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                etIndustryDesc.setPrimaryColor(JfColors.get("login_register_fg_color"));
                etIndustryDesc.setBaseColor(JfColors.get("login_register_fg_color"));
                etIndustryDesc.setUnderlineColor(JfColors.get("login_register_fg_color"));
                etIndustryDesc.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"),(float)0.8);
                etIndustryDesc.setMetHintTextColor(JfColors.get("login_register_fg_color"),(float)0.8);
                etIndustryDesc.setMetTextColor(JfColors.get("login_register_fg_color"));
                etIndustryDesc.setSingleLine();
                // The keyboard is numeric for the number and mobile_number options and plain text
                // for everything else, including null.
                if(fields.validationOptions != null && (fields.validationOptions.equalsIgnoreCase("number") || fields.validationOptions.equalsIgnoreCase("mobile_number"))){
                    etIndustryDesc.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else {
                    etIndustryDesc.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                etIndustryDesc.setTag(fields.shortName+j);
                // A preset control value fills the input and locks it; validate still reads this
                // text as the field's value.
                if(fields.controlValue.size()>0){
                    etIndustryDesc.setText(fields.controlValue.get(0));
                    etIndustryDesc.setFocusable(false);
                    etIndustryDesc.setEnabled(false);
                }
                textFieldList.put(fields.shortName, etIndustryDesc);
                view_holder.addView(etIndustryDesc);
            }
//COUNTRY
            else if (fields.contorType.equalsIgnoreCase("Country")) {

                // With no cached countries, this field gets neither label nor spinner.
                // selectedCountryId then stays "", so validate rejects the form with "Select
                // Country".
                if (SingletonClass.getinstance().countries == null || SingletonClass.getinstance().countries.size() == 0) continue;
                TextView label_textfield2 = new TextView(this);
                LinearLayout.LayoutParams labellp2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                labellp2.setMargins(0, 10, 0, 0);
                if (fields.require.equalsIgnoreCase("1")) {
                    label_textfield2.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    label_textfield2.setText(fields.fieldName);
                }
                label_textfield2.setTextSize(labelSize);
                label_textfield2.setLayoutParams(labellp2);
                label_textfield2.setTextColor(JfColors.get("login_register_fg_color"));
                label_textfield2.setAlpha((float) 0.8);
                view_holder.addView(label_textfield2);

                etShippingCountry = new CustomSearchableSpinner(this);
                spcountryList = new ArrayList<>();
                if (SingletonClass.getinstance().countries != null) {
                    for (int i = 0; i < SingletonClass.getinstance().countries.size(); i++) {
                        spcountryList.add(SingletonClass.getinstance().countries.get(i).name+"");
                    }
                }
                dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spcountryList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                LinearLayout.LayoutParams spllparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                spllparam.setMargins(0, 10, 0, 0);
                etShippingCountry.setTitle("Select Country");
                etShippingCountry.setLayoutParams(spllparam);
                etShippingCountry.setBackground(Common.init().createDropDownDrawable(this,JfColors.get("login_register_bg_color"),JfColors.get("login_register_fg_color"),JfColors.get("login_register_fg_color")));
                etShippingCountry.setAdapter(dataAdapter);
                etShippingCountry.setTag(fields.shortName+j);

                // The initial position is 100, or the last index when the list is shorter. With
                // 250 countries position 100 is chosen; with 40 countries position 39 is chosen.
                // This list has no placeholder row.
                int defaultCountryIndex = Math.min(100, SingletonClass.getinstance().countries.size() - 1);
                etShippingCountry.setSelection(defaultCountryIndex);
                selectedCountryId = SingletonClass.getinstance().countries.get(defaultCountryIndex).id;
                // States for the default country are requested right away, not only when the user
                // changes the country.
                fetchStates(selectedCountryId);
                etShippingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The child at index 0 is the view showing the current selection, so its
                        // text is recoloured to match the theme.
                        TextView selectedTextView = (TextView) adapterView.getChildAt(0);
                        if (selectedTextView != null) {
                            selectedTextView.setTextColor(JfColors.get("login_register_fg_color"));
                        }
                        // Position i indexes the country list directly, because spcountryList was
                        // built from that list in the same order.
                        selectedCountryId = SingletonClass.getinstance().countries.get(i).id;
                        fetchStates(selectedCountryId);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                view_holder.addView(etShippingCountry);
            } else if (fields.contorType.equalsIgnoreCase("State")) {
                TextView label_textfield3 = new TextView(this);
                LinearLayout.LayoutParams labellp3 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                labellp3.setMargins(0, 20, 0, 0);
                label_textfield3.setTextSize(labelSize);
                if (fields.require.equalsIgnoreCase("1")) {
                    label_textfield3.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    label_textfield3.setText(fields.fieldName);
                }
                label_textfield3.setLayoutParams(labellp3);
                label_textfield3.setTextColor(JfColors.get("login_register_fg_color"));
                label_textfield3.setAlpha((float) 0.8);
                view_holder.addView(label_textfield3);

                etShippingState = new CustomSearchableSpinner(this);
                // The control values are shown only until the first fetchStates response replaces
                // this adapter with the placeholder-led state names.
                ArrayAdapter<String> state_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);
                LinearLayout.LayoutParams spllparam3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                spllparam3.setMargins(0, 10, 0, 0);
                etShippingState.setTitle("Select State");
                etShippingState.setLayoutParams(spllparam3);
                etShippingState.setBackground(Common.init().createDropDownDrawable(this,JfColors.get("login_register_bg_color"),JfColors.get("login_register_fg_color"),JfColors.get("login_register_fg_color")));
                etShippingState.setAdapter(state_adapter);
                etShippingState.setTag(fields.shortName+j);

                etShippingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Choosing the "Select" placeholder stores id "0" and skips the city
                        // fetch, and validate later rejects that id.
                        selectedStateId = SingletonClass.getinstance().states.get(i).id;
                        if (!SingletonClass.getinstance().states.get(i).name.equalsIgnoreCase("select")) {
                            fetchCities(selectedStateId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                view_holder.addView(etShippingState);
            } else if (fields.contorType.equalsIgnoreCase("City")) {
                TextView label_textfield4 = new TextView(this);
                LinearLayout.LayoutParams labellp4 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                labellp4.setMargins(0, 20, 0, 0);
                if (fields.require.equalsIgnoreCase("1")) {
                    label_textfield4.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    label_textfield4.setText(fields.fieldName);
                }
                label_textfield4.setTextSize(labelSize);
                label_textfield4.setLayoutParams(labellp4);
                label_textfield4.setTextColor(JfColors.get("login_register_fg_color"));
                label_textfield4.setAlpha((float) 0.8);
                view_holder.addView(label_textfield4);

                etShippingCity = new CustomSearchableSpinner(this);
                ArrayAdapter<String> city_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new ArrayList<String>());
                LinearLayout.LayoutParams spllparam4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                spllparam4.setMargins(0, 10, 0, 10);
                etShippingCity.setTitle("Select City");
                etShippingCity.setLayoutParams(spllparam4);
                etShippingCity.setBackground(Common.init().createDropDownDrawable(this,JfColors.get("login_register_bg_color"),JfColors.get("login_register_fg_color"),JfColors.get("login_register_fg_color")));
                // Uses the cached city adapter if the cities response has already arrived;
                // otherwise an empty adapter is shown until fetchCities attaches one.
                etShippingCity.setAdapter(citydataadapter != null ? citydataadapter : city_adapter);
                etShippingCity.setTag(fields.shortName+j);

                etShippingCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i maps to SingletonClass cities, so the placeholder at position
                        // 0 gives id "0".
                        selectedCityId = SingletonClass.getinstance().cities.get(i).id;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                view_holder.addView(etShippingCity);
            } else if(fields.contorType.equalsIgnoreCase("Dropdown")){
                // The catalogue_selection_based_on setting decides between toggle buttons (button
                // or buttonflow, any case) and a plain Spinner. The setting must be present,
                // because its value is dereferenced here.
                if(SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                    TextView label_dropdown = new TextView(this);
                    LinearLayout.LayoutParams labelll = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelll.setMargins(0, 20, 0, 0);
                    label_dropdown.setText(fields.fieldName);
                    label_dropdown.setTextSize(labelSize);
                    label_dropdown.setLayoutParams(labelll);
                    label_dropdown.setTextColor(JfColors.get("login_register_fg_color"));
                    label_dropdown.setAlpha(new Float(0.8));
                    view_holder.addView(label_dropdown);
                    labelList.put(fields.shortName, label_dropdown);
                    // The default selection is the first control value, overridden by
                    // default_select when that is non-empty. It stays "" when both are empty.
                    String defaultValue ="";
                    if(fields.controlValue !=null && fields.controlValue.size() > 0){
                        defaultValue = fields.controlValue.get(0);
                    }
                    if(fields.default_select !=null && !fields.default_select.isEmpty()){
                        defaultValue = fields.default_select;
                    }
                    int orientation = ToggleButtonGroup2.ORIENTATION_HORIZONTAL;

                    // Single-select group built from the control values, with the default value
                    // pre-selected.
                    ToggleButtonGroup2 tbg = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(orientation)
                            .setDataList(fields.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(defaultValue)
                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String item, int pos) {
                                    // When has_child_param is "1", a tap updates every field whose
                                    // short code contains one of this field's dependant codes. The
                                    // field is shown and made required when its code equals
                                    // dependant code + "_" + the tapped item (any case); otherwise
                                    // it is hidden and made optional. For example, with dependant
                                    // code "size" and item "Ring", "size_Ring" is shown and
                                    // "size_Chain" is hidden. Only fields registered in tbgList
                                    // are touched.
                                    if(fields.has_child_param.equals("1")) {
                                        for (FormFields field : formFieldlist) {
                                            for (String dep_item:fields.dependant_shortcodes) {
                                                if (field.shortName.contains(dep_item)){
                                                    if(((dep_item+"_"+item).equalsIgnoreCase(field.shortName))){
                                                        if(tbgList.containsKey(field.shortName)){
                                                            if(labelList.containsKey(field.shortName)){
                                                                labelList.get(field.shortName).setVisibility(View.VISIBLE);
                                                            }
                                                            tbgList.get(field.shortName).getRvInstance().setVisibility(View.VISIBLE);
                                                            field.isActive = true;
                                                            field.require = "1";
                                                        }
                                                    }else {
                                                        if(tbgList.containsKey(field.shortName)){
                                                            if(labelList.containsKey(field.shortName)){
                                                                labelList.get(field.shortName).setVisibility(View.GONE);
                                                            }
                                                            tbgList.get(field.shortName).getRvInstance().setVisibility(View.GONE);
                                                            field.isActive = false;
                                                            field.require = "0";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                    // Registered before the condition check so that later fields can read this
                    // group's selection.
                    tbgList.put(fields.shortName, tbg);
                    view_holder.addView(tbg.createView());

                    // When both condition keys are set and the parent group has already been
                    // built, this field starts hidden and optional unless the parent's selection
                    // equals condition_option, compared without regard to case. If the parent is
                    // not built yet, the field stays visible.
                    if(fields.condition_shortcode != null && !fields.condition_shortcode.isEmpty()
                            && (fields.condition_option !=null && !fields.condition_option.isEmpty())){
                        if(tbgList.containsKey(fields.condition_shortcode)){
                            String selectItem = tbgList.get(fields.condition_shortcode).getSelectedItem();
                            if(!selectItem.equalsIgnoreCase(fields.condition_option)){
                                label_dropdown.setVisibility(View.GONE);
                                tbg.getRvInstance().setVisibility(View.GONE);
                                fields.isActive = false;
                                fields.require = "0";
                            }
                        }
                    }
                } else {
                    TextView label_dropdown = new TextView(this);
                    LinearLayout.LayoutParams labelll = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelll.setMargins(0, 20, 0, 0);
                    label_dropdown.setText(fields.fieldName);
                    label_dropdown.setTextSize(labelSize);
                    label_dropdown.setLayoutParams(labelll);
                    label_dropdown.setTextColor(JfColors.get("login_register_fg_color"));
                    label_dropdown.setAlpha(new Float(0.8));

                    view_holder.addView(label_dropdown);
                    labelList.put(fields.shortName, label_dropdown);
                    // default_select is converted to a position. With values [A, B, C], "C" gives
                    // 2, and an unknown value gives -1, which the next check turns into 0.
                    int index = 0;
                    if (fields.default_select != null && !fields.default_select.isEmpty()) {
                        index = fields.controlValue.indexOf(fields.default_select);
                    }

                    if (index < 0) {
                        index = 0;
                    }

                    Spinner spinner = new Spinner(AddClient.this);
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AddClient.this,
                            android.R.layout.simple_spinner_dropdown_item, fields.controlValue);

                    LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Common.init().getPixelsInDP(AddClient.this, 40));
                    llparam.setMargins(0, 10, 0, 0);
                    spinner.setLayoutParams(llparam);
                    spinner.setAdapter(arrayAdapter);
                    spinner.setSelection(index);
                    spinner.setBackground(Common.init().createDropDownDrawable(AddClient.this,JfColors.get("login_register_bg_color"),JfColors.get("login_register_fg_color"),JfColors.get("login_register_fg_color")));
                    spinner.setTag(fields.shortName+j);
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The spinner's position indexes controlValue directly, because the
                            // adapter wraps that same list.
                            String item = fields.controlValue.get(i);
                            if(fields.has_child_param.equals("1")) {
                                for (FormFields field : formFieldlist) {
                                    for (String dep_item:fields.dependant_shortcodes) {
                                        if (field.shortName.contains(dep_item)){
                                            // Applies the same show/hide rule as the toggle
                                            // branch, but only to fields registered in
                                            // dropDownList.
                                            if(((dep_item+"_"+item).equalsIgnoreCase(field.shortName))){
                                                if(dropDownList.containsKey(field.shortName)){
                                                    if(labelList.containsKey(field.shortName)){
                                                        labelList.get(field.shortName).setVisibility(View.VISIBLE);
                                                    }
                                                    dropDownList.get(field.shortName).setVisibility(View.VISIBLE);
                                                    field.isActive = true;
                                                    field.require = "1";
                                                }
                                            }else {
                                                if(dropDownList.containsKey(field.shortName)){
                                                    if(labelList.containsKey(field.shortName)){
                                                        labelList.get(field.shortName).setVisibility(View.GONE);
                                                    }
                                                    dropDownList.get(field.shortName).setVisibility(View.GONE);
                                                    field.isActive = false;
                                                    field.require = "0";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });

                    // Here the parent's selected item must equal condition_option exactly,
                    // including case, for this spinner to stay visible.
                    if(fields.condition_shortcode != null && !fields.condition_shortcode.isEmpty()
                            && (fields.condition_option !=null && !fields.condition_option.isEmpty())){
                        if(dropDownList.containsKey(fields.condition_shortcode)){
                            String selectItem = (String) dropDownList.get(fields.condition_shortcode).getSelectedItem();
                            if(!selectItem.equals(fields.condition_option)){
                                label_dropdown.setVisibility(View.GONE);
                                spinner.setVisibility(View.GONE);
                                fields.isActive = false;
                                fields.require = "0";
                            }
                        }
                    }
                    // Registered after its own condition check, so a field never tests itself as
                    // its own parent.
                    dropDownList.put(fields.shortName, spinner);
                    view_holder.addView(spinner);
                }
            } else if (fields.contorType.equalsIgnoreCase("TextArea")) {
                //description
                MaterialEditText etDescription = new MaterialEditText(this);
                // The height of 200 is in pixels, because LayoutParams take raw pixels.
                etDescription.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
                etDescription.setHint(fields.fieldName);
                etDescription.setTag(fields.shortName+j);
                etDescription.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                etDescription.setFloatingLabelText(fields.fieldName);
                etDescription.setMetHintTextColor(JfColors.get("login_register_fg_color"), (float) 0.8);
                etDescription.setMetTextColor(JfColors.get("login_register_fg_color"));
                // The underline is hidden because a full border drawable frames the input instead.
                etDescription.setHideUnderline(true);
                etDescription.setBackground(Common.init().makeFullBorder(this, JfColors.get("matrix_fsv_textfield_border_color"),JfColors.get("matrix_fsv_textfield_bg_color"),Common.init().getPixelsInDP(this, 2),
                        Common.init().getPixelsInDP(this, 1)));
                etDescription.setSingleLine();
                textAreaList.put(fields.shortName, etDescription);
                view_holder.addView(etDescription);
            }  else if (fields.contorType.equalsIgnoreCase("Label")) {
                TextView labelView = new TextView(this);
                labelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Shows the first control value, if there is one. Labels are not stored in any
                // map, so validate adds no value for them and their keys are dropped.
                if (fields.controlValue.size() > 0) labelView.setText(fields.controlValue.get(0));
                labelView.setTextSize(14);
                labelView.setTextColor(JfColors.get("login_register_fg_color"));
                view_holder.addView(labelView);
            } else if (fields.contorType.equalsIgnoreCase("MultiselectDropdown")) {

                //multi selection
                TextView hinttv = new TextView(this);
                LinearLayout.LayoutParams itemhint_ll2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                itemhint_ll2.setMargins(0, 20, 0, 0);
                hinttv.setText(fields.fieldName);
                hinttv.setLayoutParams(itemhint_ll2);
                hinttv.setTextColor(JfColors.get("login_register_fg_color"));
                hinttv.setAlpha(new Float(0.8));

                view_holder.addView(hinttv);

                // Selections start empty and are tracked by the group. validate has no branch for
                // this type, so its key is dropped from the submission.
                final ArrayList<String> selectedList = new ArrayList<>();
                ToggleButtonGroup2 tbg =  ToggleButtonGroup2.with(AddClient.this)
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(fields.controlValue)
                        .setSelectedItemList(selectedList)
                        .setColors(Color.WHITE, JfColors.get("btn_primary_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_color"))
                        .setMultiSelect(true);
                tbgList.put(fields.shortName, tbg);
                view_holder.addView(tbg.createView());
            } else if (fields.contorType.equalsIgnoreCase("RangeTextfield")) {
                //minMax fields
                //Input Range Label
                TextView hinttv = new TextView(this);
                LinearLayout.LayoutParams itemhint_ll2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                itemhint_ll2.setMargins(0, 20, 0, 0);
                hinttv.setText(fields.fieldName);
                hinttv.setLayoutParams(itemhint_ll2);
                hinttv.setTextColor(JfColors.get("login_register_fg_color"));
                hinttv.setAlpha(new Float(0.8));

                view_holder.addView(hinttv);
                LinearLayout inputLayout = new LinearLayout(this);
                inputLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams inputLayout_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                inputLayout_params.setMargins(0, 10, 0, 15);
                inputLayout_params.gravity = Gravity.CENTER_VERTICAL;
                inputLayout.setGravity(Gravity.CENTER_VERTICAL);
                inputLayout.setLayoutParams(inputLayout_params);

                final MaterialEditText etMin = new MaterialEditText(AddClient.this);
                LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                etMin.setLayoutParams(etParams);
                etMin.setTextSize(16);
                etMin.setHint("From");
                etMin.setFloatingLabelText("From");
                etMin.setPaddings(10, 0, 0, 0);

                etMin.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                etMin.setPrimaryColor(JfColors.get("login_register_fg_color"));
                etMin.setBaseColor(JfColors.get("login_register_fg_color"));
                etMin.setUnderlineColor(JfColors.get("login_register_fg_color"));
                etMin.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"),(float)0.8);
                etMin.setMetHintTextColor(JfColors.get("login_register_fg_color"),(float)0.8);
                etMin.setMetTextColor(JfColors.get("login_register_fg_color"));
                etMin.setFloatingLabelTextSize(42);
                etMin.setFloatingLabelFraction((float) (0.0));
                etMin.setSingleLine();
                // Accepts decimal numbers for both ends of the range.
                etMin.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                // The suffixes _min and _max keep the two inputs' tags distinct.
                etMin.setTag(fields.shortName+j+"_min");
                inputLayout.addView(etMin);


                TextView dash = new TextView(AddClient.this);
                LinearLayout.LayoutParams dashParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dashParams.setMargins(Common.init().getPixelsInDP(AddClient.this, 8), 0, Common.init().getPixelsInDP(AddClient.this, 8), 0);
                dash.setText("-");
                dash.setLayoutParams(dashParams);
                dash.setTextColor(getResources().getColor(R.color.grey_60));
                inputLayout.addView(dash);

                final MaterialEditText etMax = new MaterialEditText(AddClient.this);
                LinearLayout.LayoutParams etParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                etMax.setLayoutParams(etParams1);
                etMax.setTextSize(16);
                etMax.setHint("To");
                etMax.setFloatingLabelText("To");
                etMax.setPaddings(10, 0, 0, 0);

                etMax.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                etMax.setPrimaryColor(JfColors.get("login_register_fg_color"));
                etMax.setBaseColor(JfColors.get("login_register_fg_color"));
                etMax.setUnderlineColor(JfColors.get("login_register_fg_color"));
                etMax.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"),(float)0.8);
                etMax.setMetHintTextColor(JfColors.get("login_register_fg_color"),(float)0.8);
                etMax.setMetTextColor(JfColors.get("login_register_fg_color"));
                etMax.setFloatingLabelTextSize(42);
                etMax.setFloatingLabelFraction((float) (0.0));
                etMax.setSingleLine();
                etMax.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                etMax.setTag(fields.shortName+j+"_max");
                inputLayout.addView(etMax);

                view_holder.addView(inputLayout);
                // The pair is kept per short code; validate adds nothing for this type, so its key
                // is removed.
                textFieldRangList.put(fields.shortName, new FinalizedMinMaxHolder(etMin,etMax));
            } else if (fields.contorType.equalsIgnoreCase("RangeDropdown")) {
                //minMax drop-down fields
                //Input Range Label
                TextView hinttv = new TextView(this);
                LinearLayout.LayoutParams itemhint_ll2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                itemhint_ll2.setMargins(0, 20, 0, 0);
                hinttv.setText(fields.fieldName);
                hinttv.setLayoutParams(itemhint_ll2);
                hinttv.setTextColor(JfColors.get("login_register_fg_color"));
                hinttv.setAlpha(new Float(0.8));

                view_holder.addView(hinttv);

                //input
                LinearLayout inputLayout = new LinearLayout(this);
                inputLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams inputLayout_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                inputLayout_params.setMargins(0, 10, 0, 15);
                inputLayout_params.gravity = Gravity.CENTER_VERTICAL;
                inputLayout.setGravity(Gravity.CENTER_VERTICAL);
                inputLayout.setLayoutParams(inputLayout_params);

                final Spinner minSp = new Spinner(this);
                ArrayList <String> minList = new ArrayList<>();

                // The "From" placeholder occupies position 0, so spinner positions are one higher
                // than controlValue indexes: values [10, 20] show as [From, 10, 20].
                minList.add("From");
                minList.addAll(fields.controlValue);
                ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, minList);
                LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40), 1);
                llparam.setMargins(0, 10, 0, 4);
                minSp.setLayoutParams(llparam);
                minSp.setAdapter(arrayAdapter);
                minSp.setBackground(Common.init().createDropDownDrawable(this,JfColors.get("login_register_bg_color"),JfColors.get("login_register_fg_color"),JfColors.get("login_register_fg_color")));
                minSp.setTag(fields.shortName+j+"_min");
                inputLayout.addView(minSp);

                TextView dash = new TextView(AddClient.this);
                LinearLayout.LayoutParams dashParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dashParams.setMargins(Common.init().getPixelsInDP(this, 4), 0, Common.init().getPixelsInDP(this, 4), 0);
                // A blank TextView used only as spacing between the two spinners.
                dash.setText(" ");
                dash.setLayoutParams(dashParams);
                dash.setTextColor(getResources().getColor(R.color.grey_60));
                inputLayout.addView(dash);

                final Spinner maxSp = new Spinner(this);

                ArrayList <String> maxList = new ArrayList<>();

                // The "To" placeholder likewise shifts the max list by one position.
                maxList.add("To");
                maxList.addAll(fields.controlValue);
                ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, maxList);
                LinearLayout.LayoutParams llparam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40), 1);
                llparam2.setMargins(0, 10, 0, 4);
                maxSp.setLayoutParams(llparam2);
                maxSp.setAdapter(arrayAdapter2);
                maxSp.setBackground(Common.init().createDropDownDrawable(this,JfColors.get("login_register_bg_color"),JfColors.get("login_register_fg_color"),JfColors.get("login_register_fg_color")));
                maxSp.setTag(fields.shortName+j+"_max");
                inputLayout.addView(maxSp);

                view_holder.addView(inputLayout);
                // Stored as a pair for this short code; validate adds no value for range
                // dropdowns.
                textFieldDropDownRangList.put(fields.shortName, new FinalizedMinMaxDropDownHolder(minSp,maxSp));
            }
        }
        Button btnSend = findViewById(R.id.btn_submit);

        // The label is fixed, whatever the mode.
        btnSend.setText("Add client");
        btnSend.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btnSend.setBackgroundResource(R.drawable.button_background);

        // The cast requires button_background to inflate as a GradientDrawable; its fill is then
        // set to the primary button colour.
        GradientDrawable bgShape2 = (GradientDrawable) btnSend.getBackground();
        bgShape2.setColor(JfColors.get("btn_primary_color"));
        btnSend.setBackgroundResource(R.drawable.button_background);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click starts fresh lists and lists every field's short code. validate then
                // adds values and removes the keys of fields that produced none.
                keys = new ArrayList<>();
                values = new ArrayList<>();

                for (int i = 0; i < formFieldlist.size(); i++) {
                    FormFields fields = formFieldlist.get(i);
                    keys.add(fields.shortName);
                }

                // If validate fails, the lists are left partial, but the next click rebuilds them.
                if (validate()) {
                    // The same exact "Add Client" test as getFormFields sends the data directly;
                    // any other mode goes through the verification code first.
                    if(mode.equals("Add Client")){
                        addclientNew();
                    }else{
                        generateVerificationCode();
                    }

                }
            }
        });
    }

    /**
     * Posts the validated form for the client endpoint and, on success, returns the new client's
     * details to the calling activity.
     */
    private void addclientNew() {
        String url = net.Server + net.Folder + "Finalize/add_client_save_parameter";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        params.put("country_code", countryCode);
        Logger.d("Keys = ", keys.toString());
        Logger.d("Values", values.toString());

        // This relies on validate having left keys and values the same length and in step. A form
        // key named user_id, company_code or country_code overwrites the fixed value set above.
        for (int i = 0; i < keys.size(); i++) {
            params.put(keys.get(i), values.get(i));
        }

        JfServer.request(AddClient.this, url, params, "add client", "add_client_save_parameter", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // With ack "1" and a data object, the result intent carries the company name,
                    // user name and new user id, and the activity closes. With ack "1" and no data
                    // nothing happens, and the screen stays open.
                    if(jsonObject.getString("ack").equals("1")) {

                        if(jsonObject.has("data")){
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            Intent intent = new Intent();
                            intent.putExtra("company_name",dataObj.getString("company_name"));
                            intent.putExtra("usernane",dataObj.getString("user_name"));
                            intent.putExtra("client_user_id",dataObj.getString("user_id"));
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }else{
                        // The server's error text is shown. If the error key is missing, getString
                        // throws and the generic toast appears instead.
                        String error = jsonObject.getString("error");
                        JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    JfToast.makeText(AddClient.this, "Something went wrong", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
                JfToast.makeText(AddClient.this, "Something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    /**
     * Walks formFieldlist, checks each field that needs it, and appends exactly one value for each
     * field it accepts. It returns false at the first failure, after setting an error or showing a
     * toast, and true only after every field has been handled.
     */
    private boolean validate() {
        for (int i = 0; i < formFieldlist.size(); i++) {
            // The size before each field is recorded so the end of the loop can tell whether this
            // field added a value.
            int before = values.size();
            // The Telephone input must be non-empty and valid for the picked region code.
            if (formFieldlist.get(i).contorType.equalsIgnoreCase("Telephone")) {
                String mobileNumber = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                if (mobileNumber == null || mobileNumber.equals("")) {
                    textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                }else if(!Common.init().isValidTelephoneNumber(mobileNumber,countryNameCode)){

                    textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter valid number");
                    textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                    return false;
                }
                // The number is stored in the form that getValidNationalNumber returns for
                // countryNameCode, not as typed.
                values.add(Common.init().getValidNationalNumber(mobileNumber,countryNameCode));
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {

                // Email format is checked only for required fields; an optional email field falls
                // into the optional branch unchecked.
                if(formFieldlist.get(i).validationOptions.equalsIgnoreCase("email")){
                    String email = textFieldList.get(formFieldlist.get(i).shortName).getText().toString().trim();
                    if (email == null || email.equals("")) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid email address");
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    values.add(email);
                }else if(formFieldlist.get(i).shortName.equalsIgnoreCase("gst_number")){
                    // The GST value is trimmed and upper-cased before matching. The pattern is 2
                    // digits, 5 letters, 4 digits, 1 letter, 1 letter or digit, a literal Z, and 1
                    // letter or digit: 15 characters in all.
                    String gstNumber = textFieldList.get(formFieldlist.get(i).shortName).getText().toString().trim().toUpperCase();

                    if (gstNumber == null || gstNumber.equals("") || gstNumber.isEmpty()) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    } else if (!gstNumber.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z]{1}[A-Z\\d]{1}[Z]{1}[A-Z\\d]{1}")) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid Gst number address");
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    values.add(gstNumber);
                }else {
                    // Other required text must be non-empty. The text is not trimmed, so spaces
                    // alone pass and are sent as typed.
                    if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString() == null || textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    values.add(textFieldList.get(formFieldlist.get(i).shortName).getText().toString());
                }

            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("0")) {

                // An optional text field always contributes a value, "" when it is empty. A
                // Textfield whose required flag is neither "1" nor "0" matches no branch and loses
                // its key.
                if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString() == null || textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                    values.add("");
                } else {
                    values.add(textFieldList.get(formFieldlist.get(i).shortName).getText().toString());
                }

            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Country")) {
                // Country, State and City fail on "" or on the placeholder id "0".
                if (selectedCountryId.isEmpty() || selectedCountryId.equalsIgnoreCase("0")) {
                    JfToast.makeText(AddClient.this, "Select Country", Toast.LENGTH_LONG);
                    return false;
                }
                values.add(selectedCountryId);
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("State")) {
                if (selectedStateId.isEmpty() || selectedStateId.equalsIgnoreCase("0")) {
                    JfToast.makeText(AddClient.this, "Select State", Toast.LENGTH_LONG);
                    return false;
                }
                values.add(selectedStateId);
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("City")) {
                if (selectedCityId.isEmpty() || selectedCityId.equalsIgnoreCase("0")) {
                    JfToast.makeText(AddClient.this, "Select City", Toast.LENGTH_LONG);
                    return false;
                }
                values.add(selectedCityId);
            }else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown")) {
                String dropShortName = formFieldlist.get(i).shortName;
                // The spinner is preferred when one exists; otherwise the toggle group's selection
                // is used. Dependant dropdowns that are currently hidden still contribute their
                // selection.
                values.add(dropDownList.containsKey(dropShortName) ? dropDownList.get(dropShortName).getSelectedItem().toString() : tbgList.get(dropShortName).getSelectedItem());
            } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("TextArea")) {
                // Text areas are never required, so their text is added even when empty.
                values.add(textAreaList.get(formFieldlist.get(i).shortName).getText().toString());
            }
            // A field that added no value has its key removed, which keeps keys aligned with
            // values. For example, fields [name, note (Label), city] give keys [name, city] and
            // values [text, cityId]. Because remove(Object) deletes the first match, a repeated
            // short code removes its earlier occurrence.
            if (values.size() == before) {
                keys.remove(formFieldlist.get(i).shortName);
            }

        }
        return true;
    }

    /**
     * Sends the gst_number and mobile_no values to request a verification code; on success it
     * opens the code dialog.
     */
    private void generateVerificationCode(){
        // Both keys must still be present after validate. Otherwise indexOf returns -1 and
        // values.get throws, outside the request's try block.
        String gstNumber = values.get(keys.indexOf("gst_number"));
        String mobileNo = values.get(keys.indexOf("mobile_no"));

        String url = net.Server + net.Folder + "Finalize/add_retailer_check_sendOTP";

        HashMap<String,String> params = new HashMap<>();
        params.put("gst_number",gstNumber);
        params.put("mobile_no",mobileNo);
        params.put("country_code",countryCode);

        JfServer.request(this, url, params, "Add retailer", "generate otp", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success requires ack "1" and a non-empty mobile_key. The key, client_id and
                    // the server's mode are passed on to the dialog.
                    if(jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")){
                        String mobile_key = jsonObject.getString("mobile_key");
                        String client_id = jsonObject.getString("client_id");
                        // This local mode hides the activity's field, so add_client receives the
                        // server's mode value, not the intent's.
                        String mode = jsonObject.getString("mode");
                        if(mobile_key != null && !mobile_key.isEmpty()){
                            showVerifyMobile(mobileNo,mobile_key,client_id,mode);
                        }else {
                            JfToast.makeText(AddClient.this,"Something went wrong",Toast.LENGTH_LONG);
                        }
                    }else {
                        // A failure without an error key shows no message at all.
                        if(jsonObject.has("error")){
                            JfToast.makeText(AddClient.this,jsonObject.getString("error"),Toast.LENGTH_LONG);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(AddClient.this, "Something went wrong", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddClient.this, "Something went wrong", Toast.LENGTH_LONG);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled and that enables Verify only once six characters are
     * entered. On a matching code it calls add_client; the resend link dismisses the dialog and
     * requests a new code.
     */
    private void showVerifyMobile(String mobileNo,String otp,String client_id,String mode) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View otpView = inflater.inflate(R.layout.alert_verify_mobile_email, null);
        final JfPinView pinView = otpView.findViewById(R.id.pin_view);
        final Button btn_verify = otpView.findViewById(R.id.btn_verify);
        final TextView message = otpView.findViewById(R.id.message);
        // The number shown is the value taken from the form for mobile_no.
        message.setText("Please enter 6 digit code sent on \n " +mobileNo);

        TextView resendView = otpView.findViewById(R.id.tvResend);
        final TextView noCodeView = otpView.findViewById(R.id.tvNoCode);
        noCodeView.setVisibility(View.GONE);

        // The primary colour is read as an array whose first three entries must parse as integers
        // after trimming; they give the red, green and blue of both links.
        resendView.setTextColor(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[2].trim())));
        noCodeView.setTextColor(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[2].trim())));

        AlertDialog.Builder builder = new AlertDialog.Builder(AddClient.this);
        builder.setTitle("Verify Mobile Number");
        builder.setView(otpView);
        // With cancel disabled, the dialog closes only on a matching code or through the resend
        // link.
        builder.setCancelable(false);
        btn_verify.setAlpha((float) 0.6);
        btn_verify.setEnabled(false);

        pinView.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView jfPinView, boolean fromUser) {
                // Verify stays disabled and dimmed at any length other than exactly 6.
                if (jfPinView.getValue().length() == 6) {
                    btn_verify.setAlpha((float) 1.0);
                    btn_verify.setEnabled(true);
                } else {
                    btn_verify.setAlpha((float) 0.6);
                    btn_verify.setEnabled(false);
                }
            }
        });
        // show() both displays the dialog and returns it, and the click handlers below use that
        // reference to dismiss it.
        final AlertDialog verifyDialog = builder.show();

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredOTP = pinView.getValue();
                // The entered code is compared, ignoring case, with the mobile_key from the server
                // response; an empty entry never matches.
                if(!enteredOTP.isEmpty() && enteredOTP.equalsIgnoreCase(otp)){
                    // The retailer request is started before the dialog closes, and its response
                    // finishes the activity on success.
                    add_client(client_id,mode);
                    verifyDialog.dismiss();
                }else {
                    JfToast.makeText(AddClient.this, "Invalid Code", Toast.LENGTH_LONG);
                }
            }
        });

        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // generateVerificationCode reads the same keys and values again, so the new
                // request carries the data that was validated last.
                verifyDialog.dismiss();
                generateVerificationCode();
            }
        });
    }

    /**
     * Posts the validated form with distributor and retailer ids chosen by the logged-in client
     * type; user_id here is the client_id from the code response.
     */
    private void add_client(String user_id,String mode){
        String url = net.Server + net.Folder + "Finalize/add_retailer";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id",SingletonClass.getinstance().userId);
        params.put("company_code",Constants.getCompanyCode());
        params.put("country_code", countryCode);
        params.put("mode", mode);

        // With client_type "4", the distributor is the client_id extra. new_retailer sends an
        // empty retailer id, associate_retailer sends the returned id, and any other mode sends
        // neither id. For every other client type, the distributor is the logged-in client_id and
        // the retailer is the returned id.
        if(PrefManager.getLoginData(this,"client_type").equalsIgnoreCase("4")){
            if(mode.equalsIgnoreCase("new_retailer")){
                params.put("distributor_id",selectedDistributorId);
                params.put("retailer_id","");
            } else if(mode.equalsIgnoreCase("associate_retailer")){
                params.put("distributor_id",selectedDistributorId);
                params.put("retailer_id",user_id);
            }
        }else {
            params.put("distributor_id",PrefManager.getLoginData(this,"client_id"));
            params.put("retailer_id",user_id);
        }
        Logger.d("Keys = ", keys.toString());
        Logger.d("Values", values.toString());
        // Form values are added last, so a form key with the same name as a fixed parameter
        // replaces it.
        for (int i = 0; i < keys.size(); i++) {
            params.put(keys.get(i), values.get(i));
        }

        JfServer.request(this, url, params, "add retailer", "add_retailer", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the server's message is shown, SingletonClass.retailer_added is
                    // set for other screens to read, and the activity closes without calling
                    // setResult.
                    if(jsonObject.getString("ack").equals("1")) {
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG);
                        SingletonClass.getinstance().retailer_added = true;
                        finish();
                    }else{
                        // Failure shows the server's msg. If msg is missing, getString throws and
                        // the generic toast appears.
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    JfToast.makeText(AddClient.this, "Something went wrong", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
                JfToast.makeText(AddClient.this, "Something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }
}
