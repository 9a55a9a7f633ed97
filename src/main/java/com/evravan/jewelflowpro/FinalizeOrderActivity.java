/*
 * Builds the order checkout form at run time from field definitions sent by the server, then
 * gathers the entered values and opens the review screen with them. onCreate reads the launch
 * extras to choose between normal entry and a read-only "orders" view, and getParams_2 requests
 * the field list. Its callback fills formFieldlist and calls createForm, which makes one control
 * per field and files it in a per-type map keyed by short code. validate and final_upload later
 * walk those same maps together with the selected*Id strings, which spinner listeners and
 * onActivityResult keep current. Country, state, city, retailer and distributor spinners are
 * filled asynchronously: their fetch helpers store lists on SingletonClass and swap in a fresh
 * adapter when a response arrives, so spinner position and list index stay aligned. A parallel
 * feedback path builds a dialog form from its own field list and posts it straight to the server.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.DistributorHelper;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.LocationHelper;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.models.RetailerHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomSearchableSpinner;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinalizeOrderActivity extends AppCompatActivity{
    /**
     * Request codes passed to startActivityForResult by the client row. onActivityResult treats a
     * result from either one the same way, copying the chosen client into selectedClientId and the
     * client label.
     */
    private final int CLIENT_SELECTION_REQUEST_CODE = 3555;
    private final int CLIENT_ADD_REQUEST_CODE = 3666;
    /**
     * 0 for normal entry, and 1 once onCreate sees the "from" extra equal "orders". A value of 1
     * adds voucher_id to the parameter request, swaps the retailer and distributor selectors for
     * disabled text fields, disables toggle groups and blocks the Add buttons. Several branches
     * test the from string directly instead of this flag; both come from the same extra and are
     * set together, so they agree.
     */
    int info_mode = 0;
    /**
     * A view from the layout used only as a source of a typeface. Every generated edit text copies
     * tv_font_holder.getTypeface(), so it has to be bound in onCreate before the parameter
     * response can reach createForm.
     */
    private TextView tv_font_holder;
    LinearLayout feedbackLayout, llFormHolder, ll_bottom_btns;
    private ScrollView sv_parent;
    private Button btn_place_order;
    private NetworkCommunication net;
    private CustomSearchableSpinner etShippingCity, etShippingState, etShippingCountry, etBillingCity, etBillingState, etBillingCountry, etRetailer, etDistributor;
    /**
     * Field definitions in server order, filled by getParams_2 and read by createForm, the
     * dependency listeners, the place-order click, validate and final_upload. Its index doubles as
     * the position used to read stored order values and to build view tags. Nothing in this class
     * clears it, so each further getParams_2 response appends to the entries already held.
     */
    ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * Definitions for the feedback dialog, appended by getFeedbackParams and read by
     * createFeedbackForm and validateFeedbackForm. It is kept apart from formFieldlist so the
     * feedback controls never enter the place-order key list.
     */
    private ArrayList<FormFields> feedbackFormlist = new ArrayList<>();
    /**
     * Per-type registries keyed by short code; a later put with the same short code replaces the
     * earlier control. textFieldList holds both Textfield and Telephone inputs. The feedback
     * dialog also writes into textFieldList, dropDownList and textAreaList, so a feedback field
     * that shares a short code with an order field takes over its slot.
     */
    private HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    /**
     * Range controls. Each holder pairs the From and To inputs of one RangeTextfield or
     * RangeDropdown field, and final_upload sends whatever the holder's getValue returns under the
     * field's short code.
     */
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList = new HashMap<>();
    private HashMap<String, FinalizedMinMaxDropDownHolder> textFieldDropDownRangList = new HashMap<>();
    /**
     * Feedback star ratings by short code; only createFeedbackForm fills this map and only
     * feedback_upload reads it.
     */
    private HashMap<String, RatingBar> ratingFieldList = new HashMap<>();
    private HashMap<String, Spinner> dropDownList = new HashMap<>();
    /**
     * Toggle groups keyed by short code. These are single-select groups made for Dropdown fields
     * when catalogue_selection_based_on is button or buttonflow, and multi-select groups for
     * MultiselectDropdown fields. final_upload tells the two apart with isMultiSelect.
     */
    private HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();
    /**
     * Label views kept per short code so the dependency and condition logic can hide or show a
     * label together with its control.
     */
    private HashMap<String, TextView> labelList = new HashMap<>();
    private HashMap<String, MaterialEditText> textAreaList = new HashMap<>();
    /**
     * Holds only the client_master display view. final_upload does not read its text; when this
     * map contains the key, it sends selectedClientId under client_user_id.
     */
    private HashMap<String, TextView> clientList = new HashMap<>();

    private ArrayAdapter<String> dataAdapter;
    ArrayAdapter<String> spinnerArrayAdapter_Retailer,spinnerArrayAdapter_Distributor;
    /**
     * Raw value of the "from" launch extra, compared case-insensitively with "orders" wherever
     * read-only behaviour is decided.
     */
    private String from = "";
    /**
     * Order id from the "orderId" extra. getParams_2 sends it as voucher_id, but only in info mode
     * and only when it is not empty; feedback_upload sends it as order_id.
     */
    String order_id = "";
    private AlertDialog feedbackDialog;
    private String compnay_name = "", username = "", client_user_id = "";
    private TextView clientTv;
    CountryCodePicker ccp;
    private MaterialEditText hallmarkingEditText_rohtak;
    /**
     * Shipping location ids chosen in the spinners. Each country or state selection stores its id
     * here and at once requests the child list with it. createForm passes the current value when
     * it first requests states or cities, so an empty string is sent if the parent branch has not
     * yet set one.
     */
    private String selectedCountryId = "", selectedStateId = "", selectedCityId = "";
    private ArrayList<String> spcountryList,spcountryList2,spstateList,spstateList2,spcityList,spcityList2;
    private ArrayAdapter<String> statedataadapter,citydataadapter,statebillingAdapter,citybillingAdapter;
    /**
     * Billing counterparts of the shipping ids, kept apart so the two address blocks load their
     * own lists; fetchStates and fetchCities get "1" instead of "0" for them.
     */
    private String selectedBillingCountryId = "", selectedBillingStateId = "", selectedBillingCityId = "";
    /**
     * Ids sent by final_upload and checked by validate in place of spinner text. The "Select"
     * placeholder carries an empty id, so a spinner that is left or reset on it makes a required
     * retailer or distributor fail validation.
     */
    private String selectedRetailerId = "", selectedDistributorId = "", selectedClientId = "";
    /**
     * Reassigned for every record parsed in getParams_2 and then stored into that record, so after
     * parsing it refers to the list of the last record.
     */
    ArrayList<String> controlValue;
    private ArrayList<String> custom_list;
    /**
     * Short codes to submit, rebuilt on every button press. For the order form it holds only
     * fields whose isActive is set; for the feedback form it holds every field. final_upload and
     * feedback_upload read values in this order.
     */
    private ArrayList<String> keys;
    private String selectedStore = "";
    private String selectedHallMark = "";
    private String selectedHallMarkStamp = "";
    private String selectedDelivery = "";
    /**
     * Maps a control type plus loop index to the view's tag. It is recreated at the start of
     * createForm and createFeedbackForm, and a later control with the same key, such as the To
     * half of a range, overwrites the earlier entry.
     */
    HashMap<String, Object> tags;
    private String selectedPersonName = "";
    private String selectedPersonMobile = "";
    /**
     * Most recently built single-select toggle group; later code reads the groups through tbgList,
     * not through this field.
     */
    private ToggleButtonGroup2 tbg;
    /**
     * Phone code and ISO name code of the picker, captured when each Telephone field is built and
     * on every country change. validate checks every Telephone field against countryNameCode, so
     * with several Telephone fields the picker changed or built last supplies it.
     */
    private String countryCode = "";
    private String countryNameCode = "";

    /**
     * Sets up the screen and starts the parameter request; no form controls exist until that
     * response reaches createForm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_finalizeoreder);
        // The default toolbar title comes from the confirm_order_button_text setting; read-only
        // mode replaces it below, before the toolbar is built.
        String toolbar_text = SingletonClass.getinstance().settings.get("confirm_order_button_text");

        if (getIntent() != null) {
            if (getIntent().getStringExtra("from") != null) {
                from = getIntent().getStringExtra("from");
                // equalsIgnoreCase means "Orders" or "ORDERS" also switch on read-only mode.
                // Example: the extra from = "orders" gives info_mode 1 and the title "Order
                // Information"; any other value keeps info_mode 0.
                if (from != null && from.equalsIgnoreCase("orders")) {
                    info_mode = 1;
                    toolbar_text = "Order Information";
                }
            }
            // Without this extra order_id stays "", so getParams_2 omits voucher_id even in
            // read-only mode.
            if (getIntent().hasExtra("orderId"))
                order_id = getIntent().getStringExtra("orderId");
        }

        new JfToolbar().setUp(this,null,toolbar_text,JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color"));
        // Must be created before getParams_2, which builds its URL from net.Server and net.Folder.
        net = new NetworkCommunication(this);

        tv_font_holder = findViewById(R.id.tv_font_holder);
        sv_parent = findViewById(R.id.sv_parent);
        sv_parent.setBackgroundColor(JfColors.get("login_register_bg_color"));

        // llFormHolder receives every generated control in the order of formFieldlist, so the
        // on-screen order equals the server order.
        llFormHolder = findViewById(R.id.llFormHolder);
        ll_bottom_btns = findViewById(R.id.ll_bottom_btns);
        ll_bottom_btns.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));


        // The only automatic load; everything else on the screen is built from its callback.
        getParams_2();
    }


    /**
     * Posts company code, client type and user id to Finalize/get_parameters and turns the JSON
     * array it returns into FormFields records. field_name, short_code, required, control_type,
     * validation_options and control_value are mandatory. getString or get throws JSONException on
     * any missing one, which ends the loop, keeps the records already appended and skips
     * createForm, leaving the form empty.
     */
    private void getParams_2() {
        String url = net.Server + net.Folder + "Finalize/get_parameters";
        Map<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("client_type", PrefManager.getLoginData(FinalizeOrderActivity.this,"client_type"));
        params.put("user_id",SingletonClass.getinstance().userId);
        // Added only in read-only mode with a real order id, so the response can describe that
        // order.
        if (info_mode == 1 && !order_id.isEmpty()) {
            params.put("voucher_id", order_id);
        }
        JfServer.request(this, url, params, "Finalize", "get_parameters", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Records are processed in array order and appended, which fixes both the
                    // on-screen order and the position used to read stored order values.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        FormFields form_fields = new FormFields();
                        form_fields.fieldName = obj.getString("field_name");
                        form_fields.shortName = obj.getString("short_code");
                        form_fields.require = obj.getString("required");
                        form_fields.contorType = obj.getString("control_type");
                        form_fields.validationOptions = obj.getString("validation_options");

                        // Optional keys are copied only when present; when one is absent, the
                        // field keeps whatever default FormFields gives it.
                        if (obj.has("value")) {
                            form_fields.value = obj.getString("value");
                        }
                        if (obj.has("has_child_param")){
                            form_fields.has_child_param = obj.getString("has_child_param");
                        }

                        if (obj.has("condition_shortcode")){
                            form_fields.condition_shortcode = obj.getString("condition_shortcode");
                        }

                        if (obj.has("condition_option")){
                            form_fields.condition_option = obj.getString("condition_option");
                        }

                        if (obj.has("default_select")){
                            form_fields.default_select = obj.getString("default_select");
                        }

                        controlValue = new ArrayList<>();
                        // control_value may be an array of options or a single string; any other
                        // JSON type, such as a number, leaves the list empty.
                        if (obj.get("control_value") instanceof JSONArray) {
                            JSONArray array1 = obj.getJSONArray("control_value");
                            for (int j = 0; j < array1.length(); j++) {
                                String s = array1.getString(j);
                                controlValue.add(s);
                            }
                        } else if (obj.get("control_value") instanceof String) {
                            String s = obj.getString("control_value");
                            // Example: control_value "44-20123" for a Telephone field becomes
                            // ["44", getNumericString("20123")]. Only the first two pieces of the
                            // split are kept, so "1-234-567" yields "1" and the numeric form of
                            // "234".
                            if (form_fields.contorType.equalsIgnoreCase("Telephone")) {
                                // "code-number" is split into country code and number
                                if (s.contains("-")) {
                                    String[] separated = s.split("-");
                                    controlValue.add(separated[0]);
                                    controlValue.add(Common.init().getNumericString(separated[1]));
                                } else {
                                    controlValue.add(s);
                                }
                            } else {
                                controlValue.add(s);
                            }
                        }
                        form_fields.controlValue = controlValue;
                        // Always given a list, possibly empty, so the selection listeners can loop
                        // over dependant_shortcodes without a null check.
                        form_fields.dependant_shortcodes = new ArrayList<>();
                        if (obj.has("dependant_shortcodes")) {
                            JSONArray array1 = obj.getJSONArray("dependant_shortcodes");
                            for (int j = 0; j < array1.length(); j++) {
                                String s = array1.getString(j);
                                form_fields.dependant_shortcodes.add(s);
                            }
                        }

                        formFieldlist.add(form_fields);
                    }
                    // Called once, after the whole array is parsed, so a conditional field can
                    // look up a controller that appears earlier in the list.
                    createForm();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Errors are only printed; no toast is shown and the form stays empty.
                error.printStackTrace();
            }
        });
    }

    /**
     * Requests feedback fields for an order and user from Feedback/get_parameters, appends them to
     * feedbackFormlist and opens the feedback dialog. The control type is read from the "control"
     * key, unlike the order parameters. A JSONException on any record stops the parse before
     * createDialog.
     */
    private void getFeedbackParams(final String userId, final String orderid) {
        String url = net.Server + net.Folder + "Feedback/get_parameters";

        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderid);
        params.put("user_id", userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "Finalize", "get_parameters", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        FormFields form_fields = new FormFields();
                        form_fields.fieldName = obj.getString("field_name");
                        form_fields.shortName = obj.getString("short_code");
                        form_fields.require = obj.getString("required");
                        form_fields.contorType = obj.getString("control");
                        form_fields.validationOptions = obj.getString("required");

                        feedbackFormlist.add(form_fields);
                    }
                    // The dialog is built only after all feedback records are in the list, because
                    // createFeedbackForm walks it once.
                    createDialog();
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
     * Loads the states of country cn_id and rebinds a state spinner. A type containing "0" targets
     * the shipping list (SingletonClass.states and etShippingState); any other type targets the
     * billing list (states2 and etBillingState). An empty response leaves the spinner and lists
     * untouched, and a network error shows a toast.
     */
    private void fetchStates(final String cn_id,final String type) {
        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        Map<String, String> params = new HashMap<>();
        params.put("table", "states");
        params.put("company_code", Constants.getCompanyCode());
        params.put("id", cn_id);
        JfServer.request(this, url, params, false, "Finalize", "fetchState", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        // Only the shipping list is recreated here; states2 is recreated in
                        // createForm's billing-state branch and appended to by each billing
                        // response.
                        SingletonClass.getinstance().states = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // Position 0 becomes a "Select" entry with id "1" in place of a
                            // record, so list index equals spinner position; the state listener
                            // reads states.get(position).id. Example: picking spinner row 3 sets
                            // selectedStateId to states.get(3).id and requests that state's
                            // cities.
                            if (i == 0) {
                                LocationHelper.State o = new LocationHelper.State();
                                o.id = "1";
                                o.name = "Select";
                                if (type.contains("0")) {
                                    SingletonClass.getinstance().states.add(o);
                                } else {
                                    SingletonClass.getinstance().states2.add(o);
                                }
                            } else {
                                JSONObject obj = array.getJSONObject(i);
                                LocationHelper.State s = new LocationHelper.State();
                                s.id = obj.getString("id");
                                s.name = obj.getString("name");
                                if (type.contains("0")) {
                                    SingletonClass.getinstance().states.add(s);
                                } else {
                                    SingletonClass.getinstance().states2.add(s);
                                }
                            }
                        }

                        // Names are copied from the same list in the same order, which keeps
                        // adapter positions aligned with the id list.
                        if (type.contains("0")) {
                            spstateList = new ArrayList<>();
                            for (int i = 0; i < SingletonClass.getinstance().states.size(); i++) {
                                spstateList.add(SingletonClass.getinstance().states.get(i).name + "");
                            }
                            statedataadapter = new ArrayAdapter<String>(FinalizeOrderActivity.this,
                                    android.R.layout.simple_spinner_item, spstateList);
                            statedataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Replaces the adapter that createForm built from the field's own
                            // control values, so the names shown now come from the id list the
                            // listener reads.
                            etShippingState.setAdapter(statedataadapter);
                        } else {
                            spstateList2 = new ArrayList<>();
                            for (int i = 0; i < SingletonClass.getinstance().states2.size(); i++) {
                                spstateList2.add(SingletonClass.getinstance().states2.get(i).name + "");
                            }
                            statebillingAdapter = new ArrayAdapter<String>(FinalizeOrderActivity.this,
                                    android.R.layout.simple_spinner_item, spstateList2);
                            statebillingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            etBillingState.setAdapter(statebillingAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request shows a toast; the spinner keeps the adapter it already had.
                JfToast.makeText(FinalizeOrderActivity.this, "Sever Problem", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Loads the cities of state_id and rebinds a city spinner. "0" selects the shipping list
     * (cities, etShippingCity) and anything else selects the billing list (cities2,
     * etBillingCity). An empty response changes nothing, and errors are ignored.
     */
    private void fetchCities(final String state_id,final String type) {
        String url = net.Server + net.Folder + "UserRegistration/get_loc_data";
        Map<String, String> params = new HashMap<>();
        params.put("table", "cities");
        params.put("company_code", Constants.getCompanyCode());
        params.put("id", state_id);
        JfServer.request(this, url, params, false, "Finalize", "fetchCity", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        // Only the shipping list is recreated here; cities2 is recreated in
                        // createForm's billing-city branch.
                        SingletonClass.getinstance().cities = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);

                            if (array.length() == 1) {
                                LocationHelper.City ct1 = new LocationHelper.City();
                                ct1.id = "0";
                                ct1.name = "Select";
                                SingletonClass.getinstance().cities.add(ct1);
                                LocationHelper.City ct = new LocationHelper.City();
                                ct.id = obj.getString("id");
                                ct.name = obj.getString("name");
                                if (type.equals("0")) {
                                    SingletonClass.getinstance().cities.add(ct1);
                                } else {
                                    SingletonClass.getinstance().cities2.add(ct1);
                                }
                            } else {
                                // With two or more records, position 0 becomes a "Select" entry
                                // with id "0" in place of the first record, so the city listeners
                                // can map spinner position straight to list index.
                                if (i == 0) {
                                    LocationHelper.City ct1 = new LocationHelper.City();
                                    ct1.id = "0";
                                    ct1.name = "Select";
                                    if (type.equals("0")) {
                                        SingletonClass.getinstance().cities.add(ct1);
                                    } else {
                                        SingletonClass.getinstance().cities2.add(ct1);
                                    }
                                } else {
                                    LocationHelper.City ct = new LocationHelper.City();
                                    ct.id = obj.getString("id");
                                    ct.name = obj.getString("name");
                                    if (type.equals("0")) {
                                        SingletonClass.getinstance().cities.add(ct);
                                    } else {
                                        SingletonClass.getinstance().cities2.add(ct);
                                    }
                                }
                            }



                        }

                        // Callers pass only "0" or "1", so contains("0") here and equals("0")
                        // above pick the same list.
                        if (type.contains("0")) {
                            spcityList = new ArrayList<>();
                            for (int i = 0; i < SingletonClass.getinstance().cities.size(); i++) {
                                spcityList.add(SingletonClass.getinstance().cities.get(i).name + "");
                            }
                            citydataadapter = new ArrayAdapter<String>(FinalizeOrderActivity.this,
                                    android.R.layout.simple_spinner_item, spcityList);
                            citydataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Replaces the adapter built from the field's control values; the
                            // shipping city listener then reads cities.get(position).id.
                            etShippingCity.setAdapter(citydataadapter);
                        } else {
                            spcityList2 = new ArrayList<>();
                            for (int i = 0; i < SingletonClass.getinstance().cities2.size(); i++) {
                                spcityList2.add(SingletonClass.getinstance().cities2.get(i).name + "");
                            }
                            citybillingAdapter = new ArrayAdapter<String>(FinalizeOrderActivity.this,
                                    android.R.layout.simple_spinner_item, spcityList2);
                            citybillingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            etBillingCity.setAdapter(citybillingAdapter);
                        }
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
     * Loads retailers ("R") or distributors ("D") into SingletonClass and rebinds the matching
     * searchable spinner. Both requests send selectedDistributorId as
     * distributor_client_master_id, so a retailer list is scoped to the distributor currently
     * chosen. The parameter shadows the activity's from field; inside this method it names the
     * list kind, not the launch source.
     */
    private void fetch_Retailer_or_distributor(final String from) {
        String url = net.Server + net.Folder;
        if (from.equalsIgnoreCase("R")) {
            // The old retailer entries are dropped before the request, so the list is empty while
            // the request is in flight.
            SingletonClass.getinstance().Retailer.clear();
            url = url + "Finalize/get_retailer";
        } else if (from.equalsIgnoreCase("D")) {
            url = url + "Finalize/get_distributor";
        }
        Map<String, String> map = new HashMap<>();
        map.put("client_type",PrefManager.getLoginData(FinalizeOrderActivity.this,"client_type"));
        map.put("user_id",SingletonClass.getinstance().userId);
        map.put("distributor_client_master_id",selectedDistributorId);
        JfServer.request(FinalizeOrderActivity.this, url, map, false, "Finalized", "Finalize/get-retailer-distributor", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                int selectedPosition = 0;
                try {
                    // The response must be an object holding a final_result array; anything else
                    // throws JSONException and goes to the catch block below.
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = obj.getJSONArray("final_result");
                    // An empty final_result leaves the adapter and selection as they were.
                    if (jsonArray.length() > 0) {
                        if (from.equalsIgnoreCase("R")) {
                            SingletonClass.getinstance().Retailer.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                obj = jsonArray.getJSONObject(i);
                                // A "Select" entry with an empty id is put at position 0 before
                                // the first record, so record i sits at position i + 1. Example:
                                // if selectedRetailerId is "17" and that id is record i = 2,
                                // selectedPosition becomes 3.
                                if (i == 0) {
                                    RetailerHelper retailerHelper = new RetailerHelper();
                                    retailerHelper.setId("");
                                    retailerHelper.setName("Select");
                                    SingletonClass.getinstance().Retailer.add(retailerHelper);
                                }
                                RetailerHelper retailerHelper = new RetailerHelper();
                                retailerHelper.setId(obj.getString("id"));
                                retailerHelper.setName(obj.getString("name"));
                                SingletonClass.getinstance().Retailer.add(retailerHelper);
                                if (selectedRetailerId.equalsIgnoreCase(obj.getString("id"))) {
                                    selectedPosition = i + 1;
                                }
                            }

                            custom_list = new ArrayList<>();
                            for (int i = 0; i < SingletonClass.getinstance().Retailer.size(); i++) {
                                custom_list.add(SingletonClass.getinstance().Retailer.get(i).getName());
                            }

                            spinnerArrayAdapter_Retailer = new ArrayAdapter<>(
                                    FinalizeOrderActivity.this, android.R.layout.simple_spinner_item,
                                    custom_list);
                            spinnerArrayAdapter_Retailer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The id is reset to the placeholder's empty id after the match above,
                            // so a choice made before this refresh has to be picked again.
                            // selectedPosition still reflects the old id for the read-only case.
                            selectedRetailerId = SingletonClass.getinstance().Retailer.get(0).getId();
                            if (etRetailer != null) {
                                etRetailer.setAdapter(spinnerArrayAdapter_Retailer);
                            }

                            // In read-only mode the spinner is disabled and moved to the stored
                            // retailer found above, or to the placeholder when none matched.
                            if (info_mode == 1) {
                                etRetailer.setEnabled(false);
                                etRetailer.setSelection(selectedPosition);
                            }

                            // Runs after the read-only block, so for client_type "4" the retailer
                            // spinner ends up enabled even in read-only mode.
                            if (PrefManager.getLoginData(FinalizeOrderActivity.this,"client_type").equalsIgnoreCase("4")) {
                                if (etRetailer != null)
                                    etRetailer.setEnabled(true);
                            }
                        } else if (from.equalsIgnoreCase("D")) {
                            // Same build as the retailer list: a placeholder at 0, records shifted
                            // by one, and the matched position kept for read-only mode.
                            SingletonClass.getinstance().Distributor.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                obj = jsonArray.getJSONObject(i);
                                if (i == 0) {
                                    DistributorHelper distributorHelper = new DistributorHelper();
                                    distributorHelper.setId("");
                                    distributorHelper.setName("Select");
                                    SingletonClass.getinstance().Distributor.add(distributorHelper);
                                }
                                DistributorHelper distributorHelper = new DistributorHelper();
                                distributorHelper.setId(obj.getString("id"));
                                distributorHelper.setName(obj.getString("name"));
                                SingletonClass.getinstance().Distributor.add(distributorHelper);

                                if (selectedDistributorId.equalsIgnoreCase(obj.getString("id"))) {
                                    selectedPosition =i+1;
                                }
                            }
                            custom_list = new ArrayList<>();
                            for (int i = 0; i < SingletonClass.getinstance().Distributor.size(); i++) {
                                custom_list.add(SingletonClass.getinstance().Distributor.get(i).getName());
                            }
                            spinnerArrayAdapter_Distributor = new ArrayAdapter<>(
                                    FinalizeOrderActivity.this, android.R.layout.simple_spinner_item,
                                    custom_list);
                            spinnerArrayAdapter_Distributor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // As with retailers, the stored id returns to the placeholder's empty
                            // id until the distributor listener records a new selection.
                            selectedDistributorId = SingletonClass.getinstance().Distributor.get(0).getId();
                            etDistributor.setAdapter(spinnerArrayAdapter_Distributor);

                            if (info_mode == 1) {
                                etDistributor.setEnabled(false);
                                etDistributor.setSelection(selectedPosition);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // On a malformed response, client_type "4" users get an empty, disabled
                    // retailer spinner, so no earlier retailer stays selectable.
                    e.printStackTrace();
                    if (PrefManager.getLoginData(FinalizeOrderActivity.this,"client_type").equalsIgnoreCase("4")) {
                        if (from.equalsIgnoreCase("R")) {
                            if (etRetailer != null) {
                                ArrayAdapter ad = new ArrayAdapter(FinalizeOrderActivity.this, android.R.layout.simple_spinner_item, new ArrayList());
                                etRetailer.setAdapter(ad);
                                etRetailer.setEnabled(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Only a toast; the lists and adapters keep their previous state.
                JfToast.makeText(FinalizeOrderActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Requests the user's checkout favourites. On success it calls getParams_2 before parsing the
     * body, so the parameter load starts even when the body is not valid JSON.
     */
    private void getCheckoutFavourite() {
        String url = net.Server + net.Folder + "Finalize/myaccount_get_user_checkout_favourites";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "Finalize", "myaccount_get_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    getParams_2();
                    JSONObject jsonObject = new JSONObject(response);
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
     * Set by final_upload from the fields with short codes shipping_email_id, shipping_mobile_no,
     * productinfo and shipping_full_name; the same values also go into the map handed to the
     * review screen.
     */
    public String email,name,phone,productinfo;

    /**
     * Collects the values of every short code in keys into a map and opens ReviewOrderActivity
     * with it (or, without a review screen, sends it to Finalize). It relies on the place-order
     * click having rebuilt keys from the active fields and on validate having just returned true.
     */
    private void final_upload() {
        HashMap<String, String> orderParams = new HashMap<>();
        orderParams.put("user_id", SingletonClass.getinstance().userId);
        // In this map, sales_person_id always equals user_id.
        orderParams.put("sales_person_id", SingletonClass.getinstance().userId);
        // toLowerCase makes the user-type check case-insensitive. Any type other than salesperson
        // sends an empty session_id rather than leaving the key out.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
            orderParams.put("session_id", SingletonClass.getinstance().session_id);
        else
            orderParams.put("session_id", "");
        orderParams.put("device", "android_mobile");
        // Each key is looked up in the registries in a fixed order: text fields, spinners, client
        // row, text areas, toggle groups, range text fields, then range spinners. The first map
        // that holds the key supplies the value, and a key found in none, such as a Label's, is
        // not written in this loop.
        for (int i = 0; i < keys.size(); i++) {
            if (textFieldList.containsKey(keys.get(i))) {
                // The switch only copies four values into the public fields; the put below still
                // adds every text field, including these four.
                switch (keys.get(i)){
                    case "shipping_email_id":
                       email=textFieldList.get(keys.get(i)).getText().toString();
                       break;
                    case "shipping_mobile_no":
                       phone=textFieldList.get(keys.get(i)).getText().toString();
                       break;
                    case "productinfo":
                       productinfo=textFieldList.get(keys.get(i)).getText().toString();
                       break;
                    case "shipping_full_name":
                       name=textFieldList.get(keys.get(i)).getText().toString();
                       break;
                }
                orderParams.put(keys.get(i), textFieldList.get(keys.get(i)).getText().toString());
            } else if (dropDownList.containsKey(keys.get(i))) {
                // Retailer and distributor send the stored id, not the displayed name. Every other
                // spinner, including the country, state and city spinners, sends the displayed
                // text of its selected item.
                if (keys.get(i).equalsIgnoreCase("retailer")) {
                    orderParams.put("retailer", selectedRetailerId);
                } else if (keys.get(i).equalsIgnoreCase("distributor")) {
                    orderParams.put("distributor", selectedDistributorId);
                } else {
                    orderParams.put(keys.get(i), dropDownList.get(keys.get(i)).getSelectedItem().toString());
                }
            } else if (clientList.containsKey(keys.get(i))) {
                // Only client_master is handled, and its value goes under client_user_id, so the
                // map carries no client_master entry.
                if (keys.get(i).equalsIgnoreCase("client_master")) {
                    orderParams.put("client_user_id", selectedClientId);
                }
            } else if (textAreaList.containsKey(keys.get(i))) {
                orderParams.put(keys.get(i), textAreaList.get(keys.get(i)).getText().toString());
            } else if (tbgList.containsKey(keys.get(i))) {
                // Multi-select values are joined with commas; for example ["Gold","Silver"] gives
                // "Gold,Silver". An empty selection leaves the key out entirely, while a
                // single-select group always writes its current item, which may be an empty
                // string.
                if (tbgList.get(keys.get(i)).isMultiSelect()) {
                    ArrayList<String> list = tbgList.get(keys.get(i)).getSelectedItemList();
                    if (list != null && list.size() > 0) {
                        String temp = TextUtils.join(",", list);
                        orderParams.put(keys.get(i), temp);
                    }
                } else {
                    orderParams.put(keys.get(i), tbgList.get(keys.get(i)).getSelectedItem());
                }

            } else if (textFieldRangList.containsKey(keys.get(i))) {
                orderParams.put(keys.get(i), textFieldRangList.get(keys.get(i)).getValue());
            } else if (textFieldDropDownRangList.containsKey(keys.get(i))) {
                orderParams.put(keys.get(i), textFieldDropDownRangList.get(keys.get(i)).getValue());
            }
        }
        // Written after the loop, so these values overwrite any form field whose short code is
        // client_type or company_code.
        orderParams.put("client_type", PrefManager.getLoginData(this, "client_type"));
        orderParams.put("company_code", Constants.getCompanyCode());

        // Label fields take no input and are in no registry, so the first control value of every
        // Label is added here, whether or not it is active.
        for (int k = 0; k < formFieldlist.size(); k++) {
            FormFields formFields = formFieldlist.get(k);
            if (formFields.contorType.equalsIgnoreCase("Label")) {
                orderParams.put(formFields.shortName, formFields.controlValue.get(0));

            }
        }

        // The review screen places the order; a build without it (Constants.has_review_order)
        // places it from here.
        if (!Constants.has_review_order) {
            JfServer.request(this, net.Server + net.Folder + "Finalize", orderParams, "Finalize", "Finalize", new FinalizeOrderResponseListener(this));
            return;
        }
        Intent intent = new Intent(this, ReviewOrderActivity.class);
        // A HashMap is Serializable, which lets the whole map travel as one intent extra.
        intent.putExtra("map", orderParams);
        startActivity(intent);
    }

    /**
     * Posts the feedback answers for order_id directly to the Feedback endpoint. Values come from
     * the registries in the order text fields, spinners, text areas, then ratings, and a short
     * code found in none of them is skipped.
     */
    private void feedback_upload() {

        String url = net.Server + net.Folder + "Feedback";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", SingletonClass.getinstance().userId);
        // The same session rule as final_upload: only salesperson users send their session id, and
        // everyone else sends an empty string.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
            params.put("session_id", SingletonClass.getinstance().session_id);
        else
            params.put("session_id", "");
        params.put("order_id", order_id);

        for (int i = 0; i < keys.size(); i++) {
            if (textFieldList.containsKey(keys.get(i))) {
                params.put(keys.get(i), textFieldList.get(keys.get(i)).getText().toString());
            } else if (dropDownList.containsKey(keys.get(i))) {
                params.put(keys.get(i), dropDownList.get(keys.get(i)).getSelectedItem().toString());
            } else if (textAreaList.containsKey(keys.get(i))) {
                params.put(keys.get(i), textAreaList.get(keys.get(i)).getText().toString());
            } else if (ratingFieldList.containsKey(keys.get(i))) {
                // Ratings are sent as float strings: three stars gives "3.0", and an untouched bar
                // gives "0.0".
                params.put(keys.get(i), String.valueOf(ratingFieldList.get(keys.get(i)).getRating()));
            }
        }
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, "Finalize", "Feedback", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // The response must contain feedback_data. Without it getString throws before
                    // the ack check, and no message is shown.
                    obj.getString("feedback_data");
                    if (obj.has("ack")) {
                        // Only ack "1" counts as success. The server's msg is shown and
                        // MainActivity is restarted with the task cleared, so back does not return
                        // here. Any other ack value shows nothing.
                        if (obj.getString("ack").equals("1")) {
                            String msg = obj.getString("msg");
                            JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                            Intent intent = new Intent(FinalizeOrderActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    } else {
                        // With no ack, the server's error text is shown when present; otherwise a
                        // generic retry message is shown.
                        if (obj.has("error")) {
                            String msg = obj.getString("error");
                            JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        } else {
                            JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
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
     * Builds and shows the feedback dialog. feedbackLayout is assigned from the inflated view before
     * createFeedbackForm runs, because that method adds every feedback control to it.
     */
    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.alert_feedback, null);
        feedbackLayout = view.findViewById(R.id.lay_feedback);
        builder.setView(view);

        TextView alertWindowTitle = view.findViewById(R.id.textView6);
        ImageView cancel_img = view.findViewById(R.id.cancel_img);
        alertWindowTitle.setText("Feedback");
        alertWindowTitle.setTextColor(JfColors.get("btn_primary_color"));
        createFeedbackForm();
        // The listener reads feedbackDialog only when clicked, and by then it has been assigned
        // below.
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
            }
        });

        feedbackDialog = builder.create();
        feedbackDialog.show();
    }

    /**
     * Turns formFieldlist into controls inside llFormHolder, with one branch per control type, and
     * registers each control in its map under the short code. Position i is used in tags and, in
     * read-only mode, to read stored order values by position. A conditional field is checked only
     * against controllers already in the maps, so its controller must come earlier in the list;
     * otherwise the field stays visible and active.
     */
    private void createForm() {
        tags = new HashMap<String, Object>();
        for (int i = 0; i < formFieldlist.size(); i++) {

            final FormFields fields = formFieldlist.get(i);
            if (fields.contorType.equalsIgnoreCase("Textfield")) {
                MaterialEditText textView = new MaterialEditText(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Margins and paddings given as plain numbers are pixels, not dp; only values
                // passed through getPixelsInDP scale with screen density.
                params.setMargins(0, 20, 0, 0);

                textView.setLayoutParams(params);
                textView.setTextSize(16);
                textView.setHint(fields.fieldName);
                textView.setFloatingLabelText(fields.fieldName);
                textView.setPaddings(10, 0, 0, 0);
                textView.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                textView.setFloatingLabelTextSize(37);
                textView.setAccentTypeface(tv_font_holder.getTypeface());
                textView.setTypeface(tv_font_holder.getTypeface());


                textView.setPrimaryColor(JfColors.get("login_register_fg_color"));
                textView.setBaseColor(JfColors.get("login_register_fg_color"));
                textView.setUnderlineColor(JfColors.get("login_register_fg_color"));
                textView.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetTextColor(JfColors.get("login_register_fg_color"));

                textView.setSingleLine();

                // Prefill order for a text field: the server's value comes first. In entry mode
                // the first control value overwrites it when present, and in read-only mode the
                // stored order value overwrites both. Example: value "A" with control_value "B"
                // shows "B".
                if (fields.value != null && !fields.value.isEmpty()) {
                    textView.setText(fields.value);
                }

                // number and mobile_number open a numeric keyboard; every other validation option
                // uses plain text input.
                if (fields.validationOptions != null && (fields.validationOptions.equalsIgnoreCase("number") || fields.validationOptions.equalsIgnoreCase("mobile_number"))) {
                    textView.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    textView.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                // The tag is the short code plus the position; for example, short code
                // shipping_pincode at position 4 gives "shipping_pincode4".
                textView.setTag(fields.shortName + i);

                // Read-only text is taken from finalizeDataList at the same position i, not
                // matched by key. Any exception, such as a shorter stored list, shows "-" instead.
                if (from != null && from.equalsIgnoreCase("orders")) {
                    try {
                        textView.setText("" + SingletonClass.getinstance().selectedOrder.finalizeDataList.get(i).value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        textView.setText("-");
                    }
                    textView.setFocusable(false);
                    textView.setEnabled(false);
                } else {
                    // In entry mode a field with no control values keeps the server's value or
                    // stays empty, and remains editable.
                    if (fields.controlValue.size() > 0) {
                        textView.setText(fields.controlValue.get(0));
                        textView.setFocusable(true);
                        textView.setEnabled(true);
                    }
                }

                // A field that has both condition_shortcode and condition_option is hidden, marked
                // inactive and made optional when the controlling toggle group's current item
                // differs, ignoring case. Example: condition delivery = "Courier" with the
                // delivery group on "Pickup" hides the field, so it leaves keys and is neither
                // validated nor sent. Only toggle groups are checked here.
                if (fields.condition_shortcode != null && !(fields.condition_shortcode.isEmpty())
                        && fields.condition_option != null && !(fields.condition_option.isEmpty())
                ) {
                    if (tbgList.containsKey(fields.condition_shortcode)) {
                        if (!tbgList.get(fields.condition_shortcode).getSelectedItem().equalsIgnoreCase(fields.condition_option)) {
                            textView.setVisibility(View.GONE);
                            fields.isActive = false;
                            fields.require = "0";
                        }
                    }
                }

                tags.put("Textfield" + i, textView.getTag());
                // Registered by short code; validate and final_upload find the input through this
                // entry.
                textFieldList.put(fields.shortName, textView);
                llFormHolder.addView(textView);
            } else if (fields.contorType.equalsIgnoreCase("Telephone")) {
                // Phone number row: a country-code picker on the left and a numeric field filling
                // the rest of the line.
                LinearLayout ll = new LinearLayout(this);
                ll.setGravity(Gravity.CENTER_VERTICAL);
                ll.setOrientation(LinearLayout.HORIZONTAL);

                // A new picker is inflated for every Telephone field and stored in ccp, replacing
                // the reference to any earlier one.
                View layout = getLayoutInflater().inflate(R.layout.country_code_layout, null, false);
                ccp = layout.findViewById(R.id.ccp);
                ccp.setPadding(0, 6, 0, 0);
                LinearLayout.LayoutParams codeparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                codeparam.topMargin = Common.init().getPixelsInDP(FinalizeOrderActivity.this, 4);
                ccp.setLayoutParams(codeparam);
                ccp.showFlag(false);

                // Whenever the country changes, the stored codes are refreshed and the number
                // already typed is checked against the new country; a number that fails is cleared
                // and flagged. The text field is looked up through textFieldList because it is
                // created after this listener.
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        countryCode = ccp.getSelectedCountryCode();
                        countryNameCode = ccp.getSelectedCountryNameCode();
                        if (textFieldList.containsKey(fields.shortName)) {
                            if (!Common.init().isValidTelephoneNumber(textFieldList.get(fields.shortName).getText().toString(), countryNameCode)) {
                                textFieldList.get(fields.shortName).setText("");
                                textFieldList.get(fields.shortName).setError("Please enter valid number");
                                textFieldList.get(fields.shortName).requestFocus();
                            }
                        }
                    }
                });
                ccp.setFlagSize(40);
                // Starts from the "IN" default and allows auto-detection, then copies whatever
                // country the picker settled on into countryCode and countryNameCode.
                ccp.setDefaultCountryUsingNameCode("IN");
                ccp.setAutoDetectedCountry(true);
                ccp.setContentColor(JfColors.get("login_register_fg_color"));
                countryNameCode = ccp.getSelectedCountryNameCode();
                countryCode = ccp.getSelectedCountryCode();


                MaterialEditText textView = new MaterialEditText(this);
                // Width 0 with weight 8 lets the text field take all the space the wrap-content
                // picker leaves in the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        8
                );
                params.setMargins(10, 0, 0, 0);

                textView.setLayoutParams(params);
                textView.setHint(fields.fieldName);
                textView.setTag(fields.shortName + i);
                textView.setFloatingLabelText(fields.fieldName);
                textView.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                textView.setFloatingLabelTextSize(37);
                textView.setInputType(InputType.TYPE_CLASS_NUMBER);
                textView.setAccentTypeface(tv_font_holder.getTypeface());
                textView.setTypeface(tv_font_holder.getTypeface());
                textView.setSingleLine();

                textView.setPrimaryColor(JfColors.get("login_register_fg_color"));
                textView.setUnderlineColor(JfColors.get("login_register_fg_color"));
                textView.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);

                textView.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetTextColor(JfColors.get("login_register_fg_color"));

                textFieldList.put(fields.shortName, textView);
                ll.addView(ccp);
                ll.addView(textView);
                llFormHolder.addView(ll);

                // Read-only: a stored entry whose key equals the field name must exist, but the
                // value shown is read at position i. "44-20123" sets the picker from the numeric
                // part of "44" and shows the numeric part of "20123". A value without "-" falls
                // back to phone code 91 and is shown as it is, and any exception shows "-".
                if (from != null && from.equalsIgnoreCase("orders")) {
                    try {
                        boolean isFound = false;
                        for (OrderHelper.FinalizeData finalizeData : SingletonClass.getinstance().selectedOrder.finalizeDataList) {
                            if (finalizeData.key.equalsIgnoreCase(fields.fieldName)) {
                                isFound = true;
                                break;
                            }
                        }
                        if (isFound) {
                            if (SingletonClass.getinstance().selectedOrder.finalizeDataList.get(i).value.contains("-")) {
                                String[] split_values = SingletonClass.getinstance().selectedOrder.finalizeDataList.get(i).value.split("-");
                                ccp.setCountryForPhoneCode(Integer.parseInt(Common.init().getNumericString(split_values[0])));
                                textView.setText(Common.init().getNumericString(split_values[1]));

                            } else {
                                ccp.setCountryForPhoneCode(91);
                                textView.setText(SingletonClass.getinstance().selectedOrder.finalizeDataList.get(i).value);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        textView.setText("-");
                    }

                    // The number, the picker and picker clicks are all disabled, and the picker is
                    // dimmed to 0.6 alpha.
                    textView.setFocusable(false);
                    textView.setEnabled(false);
                    ccp.setEnabled(false);
                    ccp.setAlpha(0.6f);
                    ccp.setCcpClickable(false);
                } else {
                    // When present, the control values hold the phone code at index 0 and the
                    // number at index 1, as split in getParams_2; the picker is moved to that
                    // code.
                    if (fields.controlValue.size() > 0) {
                        ccp.setCountryForPhoneCode(Integer.parseInt(Common.init().getNumericString(fields.controlValue.get(0))));
                        textView.setText((fields.controlValue.get(1)));
                    }
                }

            } else if (fields.contorType.equalsIgnoreCase("Dropdown")) {
                // Dropdowns are told apart by substrings of the lower-cased field name, tested in
                // this order, so a name containing two phrases takes the first branch that
                // matches.
                if (fields.fieldName.toLowerCase().contains("shipping country")) {
                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);

                    etShippingCountry = new CustomSearchableSpinner(this);
                    spcountryList = new ArrayList<>();
                    // Country names are listed in SingletonClass.countries order, so a spinner
                    // position is also the index of that country's id.
                    for (int k = 0; k < SingletonClass.getinstance().countries.size(); k++) {
                        spcountryList.add(SingletonClass.getinstance().countries.get(k).name + "");
                    }
                    dataAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, spcountryList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params1.setMargins(0, 10, 0, 0);

                    etShippingCountry.setLayoutParams(params1);
                    etShippingCountry.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    etShippingCountry.setAdapter(dataAdapter);


                    etShippingCountry.setTag(fields.shortName + i);
                    tags.put("Dropdown" + i, etShippingCountry.getTag());
                    // Position 100 is preselected and its id read from the same index, so the
                    // country list must hold at least 101 entries or get throws.
                    etShippingCountry.setSelection(100);
                    selectedCountryId = SingletonClass.getinstance().countries.get(100).id;
                    // Each selection stores the id and reloads the shipping states, which replaces
                    // the adapter of etShippingState.
                    etShippingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectedCountryId = SingletonClass.getinstance().countries.get(position).id;
                            fetchStates(selectedCountryId,"0");

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Registered in dropDownList, so final_upload sends the selected country name;
                    // selectedCountryId is used only to load states.
                    dropDownList.put(fields.shortName, etShippingCountry);
                    llFormHolder.addView(etShippingCountry);
                } else if (fields.fieldName.toLowerCase().contains("shipping state")) {
                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);

                    etShippingState = new CustomSearchableSpinner(this);

                    // Until fetchStates answers, the spinner shows the field's own control values,
                    // while the listener reads ids from SingletonClass.states by position.
                    ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params1.setMargins(0, 10, 0, 0);
                    etShippingState.setLayoutParams(params1);
                    etShippingState.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    etShippingState.setAdapter(adapter);

                    etShippingState.setTag(fields.shortName + i);
                    tags.put("Dropdown" + i, etShippingState.getTag());
                    etShippingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectedStateId = SingletonClass.getinstance().states.get(position).id;
                            fetchCities(selectedStateId,"0");
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    dropDownList.put(fields.shortName, etShippingState);
                    llFormHolder.addView(etShippingState);
                    // Sends the shipping country id known at this point. That id is set only if
                    // the country branch ran earlier in the list; otherwise "" is sent.
                    fetchStates(selectedCountryId,"0");
                } else if (fields.fieldName.toLowerCase().contains("shipping city")) {
                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);
                    etShippingCity = new CustomSearchableSpinner(this);
                    ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);

                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params3.setMargins(0, 10, 0, 0);
                    etShippingCity.setLayoutParams(params3);
                    etShippingCity.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    etShippingCity.setAdapter(adapter);

                    etShippingCity.setTag(fields.shortName + i);
                    tags.put("Dropdown" + i, etShippingCity.getTag());
                    etShippingCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // While the city list is still empty, a selection requests the cities
                            // again instead of storing an id.
                            if (!SingletonClass.getinstance().cities.isEmpty())
                                selectedCityId = SingletonClass.getinstance().cities.get(position).id;
                            else {
                                fetchCities(selectedStateId,"0");
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    dropDownList.put(fields.shortName, etShippingCity);
                    llFormHolder.addView(etShippingCity);
                    // Requests cities for selectedStateId as it stands now. The state response
                    // arrives later, so this first call may send an empty id; choosing a state
                    // requests the cities again with its real id.
                    fetchCities(selectedStateId,"0");
                } else if (fields.fieldName.toLowerCase().contains("billing country")) {
                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);
                    etBillingCountry = new CustomSearchableSpinner(this);
                    spcountryList2 = new ArrayList<>();
                    for (int j = 0; j < SingletonClass.getinstance().countries.size(); j++) {
                        spcountryList2.add(SingletonClass.getinstance().countries.get(j).name + "");
                    }
                    dataAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, spcountryList2);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params1.setMargins(0, 10, 0, 0);

                    etBillingCountry.setLayoutParams(params1);
                    etBillingCountry.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    etBillingCountry.setAdapter(dataAdapter);


                    etBillingCountry.setTag(fields.shortName + i);
                    tags.put("Dropdown" + i, etBillingCountry.getTag());
                    etBillingCountry.setSelection(100);
                    selectedBillingCountryId = SingletonClass.getinstance().countries.get(100).id;
                    etBillingCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectedBillingCountryId = SingletonClass.getinstance().countries.get(position).id;
                            fetchStates(selectedBillingCountryId,"1");
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    dropDownList.put(fields.shortName, etBillingCountry);
                    llFormHolder.addView(etBillingCountry);
                } else if (fields.fieldName.toLowerCase().contains("billing state")) {
                    // states2 is recreated here, not in fetchStates, so each later billing state
                    // response appends to this list.
                    SingletonClass.getinstance().states2 = new ArrayList<>();

                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);
                    etBillingState = new CustomSearchableSpinner(this);
                    ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params1.setMargins(0, 10, 0, 0);
                    etBillingState.setLayoutParams(params1);
                    etBillingState.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    etBillingState.setAdapter(adapter);

                    etBillingState.setTag(fields.shortName + i);
                    tags.put("Dropdown" + i, etBillingState.getTag());
                    etBillingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Guards against a selection arriving before any billing state was
                            // loaded, which would leave states2 empty.
                            if (!SingletonClass.getinstance().states2.isEmpty()) {
                                selectedBillingStateId = SingletonClass.getinstance().states2.get(position).id;
                                fetchCities(selectedBillingStateId,"1");
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    dropDownList.put(fields.shortName, etBillingState);
                    llFormHolder.addView(etBillingState);
                    fetchStates(selectedBillingCountryId,"1");
                } else if (fields.fieldName.toLowerCase().contains("billing city")) {
                    // cities2 is recreated once here for the billing city spinner.
                    SingletonClass.getinstance().cities2 = new ArrayList<>();
                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);
                    etBillingCity = new CustomSearchableSpinner(this);
                    ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);

                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params3.setMargins(0, 10, 0, 0);
                    etBillingCity.setLayoutParams(params3);
                    etBillingCity.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    etBillingCity.setAdapter(adapter);

                    etBillingCity.setTag(fields.shortName + i);
                    tags.put("Dropdown" + i, etBillingCity.getTag());
                    // Mirrors the shipping city listener: an empty billing list triggers a new
                    // request instead of storing an id.
                    etBillingCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (!SingletonClass.getinstance().cities2.isEmpty()) {
                                selectedBillingCityId = SingletonClass.getinstance().cities2.get(position).id;
                            } else {
                                fetchCities(selectedBillingStateId,"1");
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    dropDownList.put(fields.shortName, etBillingCity);
                    llFormHolder.addView(etBillingCity);
                    fetchCities(selectedBillingStateId,"1");
                } else if (fields.fieldName.toLowerCase().contains("retailer")) {
                    // Read-only mode shows the stored retailer only when a stored key equals the
                    // field name. The view is put in no map, so nothing is validated or sent, and
                    // continue skips building the selector.
                    if (info_mode == 1) {
                        // read-only display of the stored value instead of a selector
                        for (OrderHelper.FinalizeData finalizeData : SingletonClass.getinstance().selectedOrder.finalizeDataList) {
                            if (finalizeData.key.equalsIgnoreCase(fields.fieldName)) {
                                MaterialEditText textView = new MaterialEditText(this);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                params.setMargins(0, 20, 0, 0);

                                textView.setLayoutParams(params);
                                textView.setTextSize(16);
                                textView.setHint(fields.fieldName);
                                textView.setFloatingLabelText(fields.fieldName);
                                textView.setPaddings(10, 0, 0, 0);
                                textView.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);


                                textView.setPrimaryColor(JfColors.get("login_register_fg_color"));
                                textView.setUnderlineColor(JfColors.get("login_register_fg_color"));
                                textView.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                                textView.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                                textView.setMetTextColor(JfColors.get("login_register_fg_color"));

                                textView.setFloatingLabelTextSize(37);
                                textView.setAccentTypeface(tv_font_holder.getTypeface());
                                textView.setTypeface(tv_font_holder.getTypeface());
                                textView.setSingleLine();
                                textView.setText(finalizeData.value);
                                textView.setInputType(InputType.TYPE_CLASS_TEXT);


                                textView.setTag(fields.shortName + i);
                                textView.setFocusable(false);
                                textView.setEnabled(false);
                                llFormHolder.addView(textView);
                                break;
                            }
                        }
                        continue;
                    }

                    // The spinner exists before the request starts, so the response can attach its
                    // adapter; the Retailer list is replaced with an empty one first.
                    etRetailer = new CustomSearchableSpinner(this);
                    SingletonClass.getinstance().Retailer = new ArrayList<>();
                    fetch_Retailer_or_distributor("R");

                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("order_placed_subtitle_fg_color"));
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);

                    // The list was just emptied, so this first adapter is empty;
                    // fetch_Retailer_or_distributor installs the real one when the response
                    // arrives.
                    custom_list = new ArrayList<>();
                    for (int i1 = 0; i1 < SingletonClass.getinstance().Retailer.size(); i1++) {
                        custom_list.add(SingletonClass.getinstance().Retailer.get(i1).getName() + "");
                    }

                    LinearLayout layout = new LinearLayout(this);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    param4.setMargins(0, 10, 0, 15);
                    param4.gravity = Gravity.CENTER_VERTICAL;
                    layout.setGravity(Gravity.CENTER_VERTICAL);
                    layout.setLayoutParams(param4);

                    spinnerArrayAdapter_Retailer = new ArrayAdapter<>(
                            FinalizeOrderActivity.this, android.R.layout.simple_spinner_item,
                            custom_list);
                    spinnerArrayAdapter_Retailer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // Weight 1 gives the spinner the width left beside the fixed-size Add button.
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f

                    );

                    etRetailer.setLayoutParams(params3);
                    etRetailer.setTitle("Select " + fields.fieldName);

                    etRetailer.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    etRetailer.setAdapter(spinnerArrayAdapter_Retailer);

                    etRetailer.setTag(fields.shortName + i);
                    // The position maps straight to the Retailer list index. Position 0 is the
                    // placeholder with an empty id, which validate rejects for a required
                    // retailer.
                    etRetailer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (!SingletonClass.getinstance().Retailer.isEmpty()) {
                                selectedRetailerId = SingletonClass.getinstance().Retailer.get(position).getId();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    // A fixed 65 by 40 dp Add button; it opens the add-client screen in "Add
                    // Retailer" mode without waiting for a result.
                    final Button button = new Button(this);
                    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 65),
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 40)
                    );
                    param2.setMargins(Common.init().getPixelsInDP(FinalizeOrderActivity.this, 8), 0, 0, 0);
                    button.setLayoutParams(param2);
                    button.setGravity(Gravity.CENTER);
                    button.setPadding(Common.init().getPixelsInDP(FinalizeOrderActivity.this, 4), 0,
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 4), 0);
                    button.setText("Add");
                    button.setBackground(Common.init().makeFullBorder(FinalizeOrderActivity.this,
                            JfColors.get("nav_secondary_bar_button_border"),
                            JfColors.get("nav_secondary_bar_button_bg"),
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 2), 2));
                    button.setTextColor(JfColors.get("nav_secondary_bar_button_fg"));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (info_mode == 1)
                                return;

                            // For client_type "4" a distributor must be chosen first, and its id
                            // goes to the add screen as client_id.
                            if (PrefManager.getLoginData(FinalizeOrderActivity.this,"client_type").equalsIgnoreCase("4")) {
                                if (selectedDistributorId.isEmpty()) {
                                    JfToast.makeText(FinalizeOrderActivity.this, "Please select Distributor", Toast.LENGTH_LONG);
                                    return;
                                }
                            }

                            Intent i = new Intent(FinalizeOrderActivity.this, AddClient.class);
                            if (PrefManager.getLoginData(FinalizeOrderActivity.this,"client_type").equalsIgnoreCase("4"))
                                i.putExtra("client_id", selectedDistributorId);
                            i.putExtra("mode", "Add Retailer");
                            // No result is expected here. onResume reloads the retailer list when
                            // SingletonClass.retailer_added is true.
                            startActivity(i);
                        }
                    });

                    layout.addView(etRetailer);
                    layout.addView(button);

                    tags.put("Dropdown" + i, etRetailer.getTag());
                    dropDownList.put(fields.shortName, etRetailer);
                    llFormHolder.addView(layout);
                } else if (fields.fieldName.toLowerCase().contains("distributor")) {
                    // The same read-only swap as in the retailer branch: a disabled text field
                    // showing the stored value, not registered and not submitted.
                    if (info_mode == 1) {
                        // read-only display of the stored value instead of a selector
                        for (OrderHelper.FinalizeData finalizeData : SingletonClass.getinstance().selectedOrder.finalizeDataList) {
                            if (finalizeData.key.equalsIgnoreCase(fields.fieldName)) {
                                MaterialEditText textView = new MaterialEditText(this);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                params.setMargins(0, 20, 0, 0);

                                textView.setLayoutParams(params);
                                textView.setTextSize(16);
                                textView.setHint(fields.fieldName);
                                textView.setFloatingLabelText(fields.fieldName);
                                textView.setPaddings(10, 0, 0, 0);
                                textView.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);


                                textView.setPrimaryColor(JfColors.get("login_register_fg_color"));
                                textView.setUnderlineColor(JfColors.get("login_register_fg_color"));
                                textView.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                                textView.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                                textView.setMetTextColor(JfColors.get("login_register_fg_color"));

                                textView.setFloatingLabelTextSize(37);
                                textView.setAccentTypeface(tv_font_holder.getTypeface());
                                textView.setTypeface(tv_font_holder.getTypeface());
                                textView.setSingleLine();
                                textView.setText(finalizeData.value);
                                textView.setInputType(InputType.TYPE_CLASS_TEXT);


                                textView.setTag(fields.shortName + i);
                                textView.setFocusable(false);
                                textView.setEnabled(false);
                                llFormHolder.addView(textView);
                                break;
                            }
                        }
                        continue;
                    }

                    // As with retailers, the list is emptied and its request started before the
                    // spinner gets its first, empty adapter.
                    SingletonClass.getinstance().Distributor = new ArrayList<>();
                    fetch_Retailer_or_distributor("D");
                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);
                    etDistributor = new CustomSearchableSpinner(this);
                    custom_list = new ArrayList<>();
                    for (int i1 = 0; i1 < SingletonClass.getinstance().Distributor.size(); i1++) {
                        custom_list.add(SingletonClass.getinstance().Distributor.get(i1).getName() + "");
                    }
                    spinnerArrayAdapter_Distributor = new ArrayAdapter<>(
                            FinalizeOrderActivity.this, android.R.layout.simple_spinner_item,
                            custom_list);
                    spinnerArrayAdapter_Distributor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params1.setMargins(0, 10, 0, 15);
                    etDistributor.setLayoutParams(params1);
                    etDistributor.setTitle("Select " + fields.fieldName);

                    etDistributor.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    etDistributor.setAdapter(spinnerArrayAdapter_Distributor);

                    etDistributor.setTag(fields.shortName + i);
                    tags.put("Dropdown" + i, etDistributor.getTag());
                    etDistributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (!SingletonClass.getinstance().Distributor.isEmpty()) {
                                // For client_type "4", choosing a distributor reloads the retailer
                                // list scoped by the new id. That response also resets
                                // selectedRetailerId to the placeholder.
                                selectedDistributorId = SingletonClass.getinstance().Distributor.get(position).getId();
                                if (PrefManager.getLoginData(FinalizeOrderActivity.this,"client_type").equalsIgnoreCase("4")) {
                                    fetch_Retailer_or_distributor("R");
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    dropDownList.put(fields.shortName, etDistributor);
                    llFormHolder.addView(etDistributor);
                }
                else if (fields.shortName.equalsIgnoreCase("client_master")) {
                    // Client row: tapping the text opens SearchSelectClientActivity, and the Add
                    // button opens AddClient. Both return through onActivityResult, which fills
                    // selectedClientId and the text.
                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText("Client");
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);

                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    param3.setMargins(0, 10, 0, 15);
                    param3.gravity = Gravity.CENTER_VERTICAL;
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.setLayoutParams(param3);
                    clientTv = new TextView(this);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f

                    );
                    clientTv.setLayoutParams(params2);
                    clientTv.setText("SELECT CLIENT");
                    clientTv.setGravity(4);
                    clientTv.setPadding(15,18,0,0);
                    clientTv.setTextColor(JfColors.get("login_register_fg_color"));
                    clientTv.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));

                    clientTv.setTag(fields.shortName + i);
                    clientTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent selectClientIntent = new Intent(FinalizeOrderActivity.this, SearchSelectClientActivity.class);
                            startActivityForResult(selectClientIntent, CLIENT_SELECTION_REQUEST_CODE);
                        }
                    });

                    Button button = new Button(this);
                    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 65),
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 40)
                    );
                    param2.setMargins(Common.init().getPixelsInDP(FinalizeOrderActivity.this, 8), 0, 0, 0);
                    button.setLayoutParams(param2);
                    button.setGravity(Gravity.CENTER);
                    button.setPadding(Common.init().getPixelsInDP(FinalizeOrderActivity.this, 4), 0,
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 4), 0);
                    button.setText("Add");
                    button.setBackground(Common.init().makeFullBorder(FinalizeOrderActivity.this,
                            JfColors.get("nav_secondary_bar_button_border"),
                            JfColors.get("nav_secondary_bar_button_bg"),
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 2), 2));
                    button.setTextColor(JfColors.get("nav_secondary_bar_button_fg"));
                    button.setTypeface(button.getTypeface(), Typeface.BOLD);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Add does nothing in read-only mode, so an order being viewed cannot
                            // gain a client.
                            if (info_mode == 1)
                                return;

                            // Unlike the retailer Add button, this one waits for a result, so a
                            // newly added client becomes the selection straight away.
                            Intent i = new Intent(FinalizeOrderActivity.this, AddClient.class);
                            if (PrefManager.getLoginData(FinalizeOrderActivity.this,"client_type").equalsIgnoreCase("4"))
                                i.putExtra("client_id", selectedDistributorId);
                            i.putExtra("mode", "Add Client");
                            startActivityForResult(i, CLIENT_ADD_REQUEST_CODE);
                        }
                    });

                    linearLayout.addView(clientTv);
                    linearLayout.addView(button);

                    // Registered in clientList so final_upload sends selectedClientId under
                    // client_user_id.
                    tags.put("Textview" + i, clientTv.getTag());
                    clientList.put(fields.shortName, clientTv);
                    llFormHolder.addView(linearLayout);
                }

                else if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                    // A plain spinner used for all other dropdowns when
                    // catalogue_selection_based_on is neither button nor buttonflow, ignoring
                    // case.
                    TextView textViewLabel = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 20, 0, 0);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setLayoutParams(params);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);

                    // Initial position: default_select first, then the stored order value in
                    // read-only mode, then the server's value; the last one that applies wins. A
                    // value not in the list (indexOf gives -1) falls back to position 0. Example:
                    // options ["Yes","No"] with default_select "No" give 1, and a value of "Maybe"
                    // then gives -1 and so 0.
                    int selected_count = 0;
                    if (fields.default_select!= null && !fields.default_select.isEmpty())
                        selected_count = fields.controlValue.indexOf(fields.default_select);

                    if (info_mode == 1) {
                        if (SingletonClass.getinstance().selectedOrder.finalizeDataList != null) {
                            for (OrderHelper.FinalizeData data : SingletonClass.getinstance().selectedOrder.finalizeDataList) {
                                if (data.key.equalsIgnoreCase(fields.fieldName)) {
                                    selected_count = fields.controlValue.indexOf(data.value);
                                    break;
                                }
                            }
                        }
                    }
                    if (fields.value != null && !fields.value.isEmpty()) {
                        selected_count = fields.controlValue.indexOf(fields.value);
                    }
                    if (selected_count < 0)
                        selected_count = 0;

                    // A fixed 40 dp height, unlike the searchable location spinners, which wrap
                    // their content.
                    Spinner spinner = new Spinner(this);
                    ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            Common.init().getPixelsInDP(FinalizeOrderActivity.this, 40)
                    );
                    params1.setMargins(0, 10, 0, 0);
                    spinner.setLayoutParams(params1);

                    spinner.setAdapter(adapter);
                    spinner.setSelection(selected_count);

                    spinner.setBackground(Common.init().createDropDownDrawable(this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("login_register_fg_color"),
                            JfColors.get("login_register_fg_color")));
                    spinner.setTag(fields.shortName + i);
                    // For a parent with has_child_param "1", every field whose short code contains
                    // a dependant code is a child. The child named dependant + "_" + selected
                    // value is shown and made required, and the other children are hidden and made
                    // optional. Example: dependant "size" with "Ring" selected shows size_Ring and
                    // hides size_Bangle. Only children held in dropDownList are changed.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String controlValue = fields.controlValue.get(position);
                            if (fields.has_child_param.equals("1")) {
                                for (FormFields f_field : formFieldlist) {
                                    for (String str_dep : fields.dependant_shortcodes) {
                                        if (f_field.shortName.contains(str_dep)) {
                                            String shortCodeToShow = str_dep + "_" + controlValue;
                                            if (shortCodeToShow.equalsIgnoreCase(f_field.shortName)) {
                                                if (dropDownList.containsKey(f_field.shortName)) {
                                                    if (labelList.containsKey(f_field.shortName)) {
                                                        TextView textView = labelList.get(f_field.shortName);
                                                        textView.setVisibility(View.VISIBLE);
                                                    }
                                                    dropDownList.get(f_field.shortName).setVisibility(View.VISIBLE);
                                                    f_field.isActive = true;
                                                    f_field.require = "1";
                                                }
                                            } else {
                                                if (dropDownList.containsKey(f_field.shortName)) {
                                                    if (labelList.containsKey(f_field.shortName)) {
                                                        TextView textView = labelList.get(f_field.shortName);
                                                        textView.setVisibility(View.GONE);
                                                    }
                                                    dropDownList.get(f_field.shortName).setVisibility(View.GONE);
                                                    f_field.isActive = false;
                                                    f_field.require = "0";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    tags.put("Dropdown" + i, spinner.getTag());

                    // The same condition rule as for text fields, but here the controller must be
                    // a plain spinner already in dropDownList, and the comparison is
                    // case-sensitive.
                    if (fields.condition_shortcode != null && !(fields.condition_shortcode.isEmpty())
                            && fields.condition_option != null && !(fields.condition_option.isEmpty())
                    ) {
                        if (dropDownList.containsKey(fields.condition_shortcode)) {
                            if (!dropDownList.get(fields.condition_shortcode).getSelectedItem().equals(fields.condition_option)) {
                                textViewLabel.setVisibility(View.GONE);
                                spinner.setVisibility(View.GONE);
                                fields.isActive = false;
                                fields.require = "0";
                            }
                        }
                    }
                    dropDownList.put(fields.shortName, spinner);
                    llFormHolder.addView(spinner);
                }
                else {
                    // Toggle-button form of a dropdown, used when catalogue_selection_based_on is
                    // button or buttonflow.
                    TextView textViewLabel = new TextView(this);
                    textViewLabel.setText(fields.fieldName);
                    textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                    textViewLabel.setAlpha(0.8f);
                    textViewLabel.setPadding(0, 20, 0, 15);
                    llFormHolder.addView(textViewLabel);
                    labelList.put(fields.shortName, textViewLabel);

                    String default_select_value = "";


                    if (!controlValue.isEmpty() && fields.controlValue!=null && fields.controlValue.size() >= 0)
                        default_select_value = fields.controlValue.get(0);


                    // Preselection runs default_select, then the server's value, then the stored
                    // order value in read-only mode, each one overriding the one before.
                    if (fields.default_select != null && !fields.default_select.isEmpty()) {
                        default_select_value = fields.default_select;
                    }

                    if (fields.value != null && !fields.value.isEmpty()) {
                        default_select_value = fields.value;
                    }

                    if (info_mode == 1) {
                        if (SingletonClass.getinstance().selectedOrder.finalizeDataList != null) {
                            for (OrderHelper.FinalizeData data : SingletonClass.getinstance().selectedOrder.finalizeDataList) {
                                if (data.key.equalsIgnoreCase(fields.fieldName)) {
                                    default_select_value = data.value;
                                    break;
                                }
                            }
                        }
                    }

                    int orientation = ToggleButtonGroup2.ORIENTATION_HORIZONTAL;

                    tbg = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(orientation)
                            .setDataList(fields.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(default_select_value)
                            .setColors(
                                    JfColors.get("button_unselected_bg_color"),
                                    JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"),
                                    JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"),
                                    JfColors.get("btn_primary_color")
                            ).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                // Applies the plain spinner's dependency rule to taps: the child
                                // named dependant + "_" + tapped item is shown and made required,
                                // and the other children are hidden and made optional. A child may
                                // be a toggle group, whose label is switched too, or a text field.
                                @Override
                                public void onItemClick(String item, int pos) {
                                    if (fields.has_child_param.equals("1")) {
                                        for (FormFields f_field : formFieldlist) {
                                            for (String str_dep : fields.dependant_shortcodes) {
                                                if (f_field.shortName.contains(str_dep)) {
                                                    String shortCodeToShow = str_dep + "_" + item;
                                                    if (shortCodeToShow.equalsIgnoreCase(f_field.shortName)) {
                                                        if (tbgList.containsKey(f_field.shortName)) {
                                                            if (labelList.containsKey(f_field.shortName)) {
                                                                TextView textView = labelList.get(f_field.shortName);
                                                                textView.setVisibility(View.VISIBLE);
                                                            }
                                                            tbgList.get(f_field.shortName).getRvInstance().setVisibility(View.VISIBLE);
                                                            f_field.isActive = true;
                                                            f_field.require = "1";
                                                        } else {
                                                            if (textFieldList.containsKey(f_field.shortName)) {
                                                                textFieldList.get(f_field.shortName).setVisibility(View.VISIBLE);
                                                                f_field.isActive = true;
                                                                f_field.require = "1";
                                                            }
                                                        }
                                                    } else {
                                                        if (tbgList.containsKey(f_field.shortName)) {
                                                            if (labelList.containsKey(f_field.shortName)) {
                                                                TextView textView = labelList.get(f_field.shortName);
                                                                textView.setVisibility(View.GONE);
                                                            }
                                                            tbgList.get(f_field.shortName).getRvInstance().setVisibility(View.GONE);
                                                            f_field.isActive = false;
                                                            f_field.require = "0";
                                                        } else {
                                                            if (textFieldList.containsKey(f_field.shortName)) {
                                                                textFieldList.get(f_field.shortName).setVisibility(View.GONE);
                                                                f_field.isActive = false;
                                                                f_field.require = "0";
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });


                    // Registered before the condition check, so a later field can use this group
                    // as its controller.
                    tbgList.put(fields.shortName, tbg);
                    llFormHolder.addView(tbg.createView());

                    // Conditional visibility against a toggle-group controller, ignoring case. A
                    // hidden field is marked inactive and optional, so validate and final_upload
                    // skip it.
                    if (fields.condition_shortcode != null && !(fields.condition_shortcode.isEmpty())
                            && fields.condition_option != null && !(fields.condition_option.isEmpty())
                    ) {
                        if (tbgList.containsKey(fields.condition_shortcode)) {
                            if (!tbgList.get(fields.condition_shortcode).getSelectedItem().equalsIgnoreCase(fields.condition_option)) {
                                textViewLabel.setVisibility(View.GONE);
                                tbg.getRvInstance().setVisibility(View.GONE);
                                fields.isActive = false;
                                fields.require = "0";
                            }
                        }
                    }

                    // Read-only mode keeps the preselected item visible but ignores taps.
                    if (info_mode == 1)
                        tbg.setDisableClick(true);
                }
            } else if (fields.contorType.equalsIgnoreCase("TextArea")) {
                // A multi-line text area with a fixed 200 px height and a bordered background
                // instead of an underline.
                TextView textViewLabel = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0, 20, 0, 0);
                textViewLabel.setText(fields.fieldName);
                textViewLabel.setLayoutParams(params);
                textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                textViewLabel.setAlpha(0.8f);
                llFormHolder.addView(textViewLabel);
                labelList.put(fields.shortName, textViewLabel);
                MaterialEditText textView = new MaterialEditText(this);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        200
                );
                params1.setMargins(0, 20, 0, 0);
                textView.setLayoutParams(params1);

                textView.setTag(fields.shortName + i);
                textView.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                textView.setGravity(Gravity.START);
                textView.setPaddings(Common.init().getPixelsInDP(FinalizeOrderActivity.this, 8), 0, Common.init().getPixelsInDP(FinalizeOrderActivity.this, 8), 0);
                textView.setFloatingLabelTextSize(37);
                textView.setAccentTypeface(tv_font_holder.getTypeface());

                textView.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetTextColor(JfColors.get("login_register_fg_color"));

                textView.setHideUnderline(true);
                textView.setBackground(Common.init().makeFullBorder(FinalizeOrderActivity.this,
                        JfColors.get("matrix_fsv_textfield_border_color"),
                        JfColors.get("matrix_fsv_textfield_bg_color"),
                        Common.init().getPixelsInDP(FinalizeOrderActivity.this, 2),
                        Common.init().getPixelsInDP(FinalizeOrderActivity.this, 1)));
                tags.put("TextArea" + i, textView.getTag());

                // Read-only mode fills and disables the area only when a stored entry's key equals
                // the field name; with no match the area stays empty and editable.
                if (info_mode == 1) {
                    if (SingletonClass.getinstance().selectedOrder.finalizeDataList != null) {
                        for (OrderHelper.FinalizeData data : SingletonClass.getinstance().selectedOrder.finalizeDataList) {
                            if (data.key.equalsIgnoreCase(fields.fieldName)) {
                                textView.setText(data.value);
                                textView.setFocusable(false);
                                textView.setEnabled(false);
                                break;
                            }
                        }
                    }
                }

                // Registered by short code, so final_upload sends the area's text and validate
                // treats it like any other active field.
                textAreaList.put(fields.shortName, textView);
                llFormHolder.addView(textView);
            } else if (fields.contorType.equalsIgnoreCase("Label")) {
                // A static line of text. Label fields get no map entry, and final_upload adds
                // their first control value separately.
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                textView.setLayoutParams(layoutParams);
                textView.setText(controlValue.get(0));
                textView.setTextSize(14);
                textView.setTextColor(JfColors.get("login_register_fg_color"));
                llFormHolder.addView(textView);
            } else if (fields.contorType.equalsIgnoreCase("MultiselectDropdown")) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0, 20, 0, 0);
                textView.setText(fields.fieldName);
                textView.setLayoutParams(params);
                textView.setTextColor(JfColors.get("login_register_fg_color"));
                textView.setAlpha(0.8f);
                llFormHolder.addView(textView);
                ArrayList<String> multiselectList = new ArrayList<>();
                // In read-only mode the stored value is split on commas to preselect items; for
                // example, "Gold,Silver" selects both.
                if (info_mode == 1) {
                    if (SingletonClass.getinstance().selectedOrder.finalizeDataList != null) {
                        for (OrderHelper.FinalizeData data : SingletonClass.getinstance().selectedOrder.finalizeDataList) {
                            if (data.key.equalsIgnoreCase(fields.fieldName)) {
                                multiselectList.addAll(Arrays.asList(data.value.split(",")));
                                break;
                            }
                        }
                    }
                }

                // A multi-select group; final_upload joins its selected items with commas and
                // leaves the key out when none is selected.
                ToggleButtonGroup2 toggleButtonGroup = ToggleButtonGroup2.with(this)
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(fields.controlValue)
                        .setSelectedItemList(multiselectList)
                        .setColors(
                                Color.WHITE,
                                JfColors.get("btn_primary_color"),
                                JfColors.get("btn_primary_color"),
                                JfColors.get("btn_primary_foreground_color"),
                                JfColors.get("btn_primary_color"),
                                JfColors.get("btn_primary_color")
                        ).setMultiSelect(true);

                tbgList.put(fields.shortName, toggleButtonGroup);
                llFormHolder.addView(toggleButtonGroup.createView());
                if (info_mode == 1) {
                    toggleButtonGroup.setDisableClick(true);
                }
            } else if (fields.contorType.equalsIgnoreCase("RangeTextfield")) {
                // Numeric From and To fields side by side, each accepting decimals; the pair is
                // stored as one FinalizedMinMaxHolder under the field's short code.
                TextView textViewLabel = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0, 20, 0, 0);
                textViewLabel.setText(fields.fieldName);
                textViewLabel.setLayoutParams(params);
                textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                textViewLabel.setAlpha(0.8f);
                llFormHolder.addView(textViewLabel);

                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                param3.setMargins(0, 10, 0, 15);
                param3.gravity = Gravity.CENTER_VERTICAL;
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setLayoutParams(param3);

                MaterialEditText textView = new MaterialEditText(this);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                );
                textView.setLayoutParams(params1);

                textView.setTextSize(16);
                textView.setHint("From");
                textView.setFloatingLabelText("From");
                textView.setPaddings(10, 0, 0, 0);
                textView.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);


                textView.setPrimaryColor(JfColors.get("login_register_fg_color"));
                textView.setUnderlineColor(JfColors.get("login_register_fg_color"));
                textView.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetTextColor(JfColors.get("login_register_fg_color"));

                textView.setFloatingLabelTextSize(37);
                textView.setAccentTypeface(tv_font_holder.getTypeface());
                textView.setSingleLine();
                textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                // The two halves get "_min" and "_max" suffixes on the usual
                // short-code-plus-position tag.
                textView.setTag(fields.shortName + i + "_min");
                // Read-only mode fills the From field from the stored entry at position i and
                // disables it; the To field below does the same.
                if (from != null && from.equalsIgnoreCase("orders")) {
                    try {
                        textView.setText("" + SingletonClass.getinstance().selectedOrder.finalizeDataList.get(i).value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        textView.setText("-");
                    }
                    textView.setFocusable(false);
                    textView.setEnabled(false);
                }
                // The To field below is stored under the same tags key, so only its tag remains in
                // the map.
                tags.put("Textfield" + i, textView.getTag());
                linearLayout.addView(textView);

                TextView line = new TextView(this);
                LinearLayout.LayoutParams linit = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                linit.setMargins(Common.init().getPixelsInDP(this, 8), 0, Common.init().getPixelsInDP(this, 8), 0);
                line.setText("-");
                line.setLayoutParams(linit);
                line.setTextColor(getResources().getColor(R.color.grey_60));
                linearLayout.addView(line);

                MaterialEditText textView2 = new MaterialEditText(this);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                );
                textView2.setLayoutParams(params2);

                textView2.setTextSize(16);
                textView2.setHint("To");
                textView2.setFloatingLabelText("To");
                textView2.setPaddings(10, 0, 0, 0);
                textView2.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);

                textView2.setPrimaryColor(JfColors.get("login_register_fg_color"));
                textView2.setUnderlineColor(JfColors.get("login_register_fg_color"));
                textView2.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView2.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView2.setMetTextColor(JfColors.get("login_register_fg_color"));

                textView2.setFloatingLabelTextSize(37);
                textView2.setAccentTypeface(tv_font_holder.getTypeface());
                textView2.setSingleLine();
                textView2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                textView2.setTag(fields.shortName + i + "_max");
                if (from != null && from.equalsIgnoreCase("orders")) {
                    try {
                        textView2.setText("" + SingletonClass.getinstance().selectedOrder.finalizeDataList.get(i).value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        textView2.setText("-");
                    }
                    textView2.setFocusable(false);
                    textView2.setEnabled(false);
                }
                tags.put("Textfield" + i, textView2.getTag());
                linearLayout.addView(textView2);

                llFormHolder.addView(linearLayout);
                textFieldRangList.put(fields.shortName, new FinalizedMinMaxHolder(textView, textView2));
            } else if (fields.contorType.equalsIgnoreCase("RangeDropdown")) {
                // Two spinners for a range picked from the field's control values, each with a
                // leading placeholder.
                TextView textViewLabel = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0, 20, 0, 0);
                textViewLabel.setText(fields.fieldName);
                textViewLabel.setLayoutParams(params);
                textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                textViewLabel.setAlpha(0.8f);
                llFormHolder.addView(textViewLabel);

                // stored value has the form "<from> to <to>"; positions are offset by the "From"/"To" placeholder
                int fromSpinnerPosition = 0, toSpinnerPosition = 0;
                if (info_mode == 1) {
                    if (SingletonClass.getinstance().selectedOrder.finalizeDataList != null) {
                        for (OrderHelper.FinalizeData data : SingletonClass.getinstance().selectedOrder.finalizeDataList) {
                            if (data.key.equalsIgnoreCase(fields.fieldName)) {
                                try {
                                    // Example: options ["1","2","5"] and stored "2 to 5" split
                                    // into "2 " and " 5". After trim, indexOf gives 1 and 2, so
                                    // the spinners select 2 and 3. A value not in the options
                                    // gives -1 + 1 = 0, the placeholder.
                                    String[] split_from_to = data.value.split("to");
                                    fromSpinnerPosition = fields.controlValue.indexOf(split_from_to[0].trim()) + 1;
                                    toSpinnerPosition = fields.controlValue.indexOf(split_from_to[1].trim()) + 1;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    fromSpinnerPosition = 0;
                                    toSpinnerPosition = 0;
                                }
                                break;
                            }
                        }
                    }
                }

                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                param3.setMargins(0, 10, 0, 15);
                param3.gravity = Gravity.CENTER_VERTICAL;
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setLayoutParams(param3);

                Spinner spMin = new Spinner(this);
                // The placeholder at position 0 means nothing was chosen; validate looks for the
                // literal "From" and "To" texts to decide which side is missing.
                ArrayList<String> min_values = new ArrayList<>();
                min_values.add("From");
                min_values.addAll(fields.controlValue);
                ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, min_values);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Common.init().getPixelsInDP(FinalizeOrderActivity.this, 40),
                        1f
                );
                params1.setMargins(0, 10, 0, 4);
                spMin.setLayoutParams(params1);

                spMin.setAdapter(adapter);
                spMin.setBackground(Common.init().createDropDownDrawable(this,
                        JfColors.get("login_register_bg_color"),
                        JfColors.get("login_register_fg_color"),
                        JfColors.get("login_register_fg_color")));
                spMin.setTag(fields.shortName + i + "_min");
                // Stored positions are applied only in read-only mode; in entry mode both spinners
                // start on their placeholders.
                if (from != null && from.equalsIgnoreCase("orders")) {
                    spMin.setSelection(fromSpinnerPosition);
                    spMin.setFocusable(false);
                    spMin.setEnabled(false);
                }
                tags.put("Dropdown" + i, spMin.getTag());
                linearLayout.addView(spMin);

                TextView line = new TextView(this);
                LinearLayout.LayoutParams linit = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                linit.setMargins(Common.init().getPixelsInDP(this, 4), 0, Common.init().getPixelsInDP(this, 4), 0);
                line.setText(" ");
                line.setLayoutParams(linit);
                line.setTextColor(JfColors.get("login_register_fg_color"));
                linearLayout.addView(line);

                Spinner spMax = new Spinner(this);
                ArrayList<String> max_values = new ArrayList<>();
                max_values.add("To");
                max_values.addAll(fields.controlValue);
                ArrayAdapter adapterM = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, max_values);
                LinearLayout.LayoutParams paramsM = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Common.init().getPixelsInDP(FinalizeOrderActivity.this, 40),
                        1f
                );
                paramsM.setMargins(0, 10, 0, 4);
                spMax.setLayoutParams(paramsM);
                spMax.setAdapter(adapterM);
                spMax.setBackground(Common.init().createDropDownDrawable(this,
                        JfColors.get("login_register_bg_color"),
                        JfColors.get("login_register_fg_color"),
                        JfColors.get("login_register_fg_color")));
                spMax.setTag(fields.shortName + i + "_max");
                if (from != null && from.equalsIgnoreCase("orders")) {
                    spMax.setSelection(toSpinnerPosition);
                    spMax.setFocusable(false);
                    spMax.setEnabled(false);
                }
                tags.put("Dropdown" + i, spMax.getTag());
                linearLayout.addView(spMax);

                llFormHolder.addView(linearLayout);
                // The holder lets validate and final_upload treat the pair as one field.
                textFieldDropDownRangList.put(fields.shortName, new FinalizedMinMaxDropDownHolder(spMin, spMax));
            }
        }

        // The button is wired only after every control exists, since its click reads the
        // registries through validate and final_upload.
        btn_place_order = findViewById(R.id.btn_place_order);

        String button_text="Place Order";
        btn_place_order.setText(button_text);
        btn_place_order.setAllCaps(true);
        btn_place_order.setBackgroundResource(R.drawable.button_background);
        // Tints the shared button background with the primary colour; the feedback Confirm button
        // sets the colour on its GradientDrawable instead.
        btn_place_order.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_place_order.setTextColor(JfColors.get("btn_primary_foreground_color"));

        btn_place_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keys is rebuilt at click time from isActive, so fields shown or hidden by
                // dependency changes since the form was built are included or left out to match.
                keys = new ArrayList<>();
                for (int i = 0; i < formFieldlist.size(); i++) {
                    FormFields f = formFieldlist.get(i);
                    if (f.isActive) {
                        keys.add(f.shortName);
                    }
                }
                if (validate()) {
                    final_upload();
                }
            }
        });

        // Read-only mode hides the button, so final_upload cannot run there.
        if (from != null && from.equalsIgnoreCase("orders")) {
            btn_place_order.setVisibility(View.GONE);
        }
        // A hook run once the form is complete; it has no body.
        onActivityLoaded();
    }

    /**
     * Builds the feedback controls into feedbackLayout and registers them in the same maps as the order
     * form, so validateFeedbackForm and feedback_upload can find them by short code. It supports
     * Textfield, Rating, Dropdown, Text_Area and Label.
     */
    private void createFeedbackForm() {
        tags = new HashMap<String, Object>();
        for (int i = 0; i < feedbackFormlist.size(); i++) {
            FormFields fields = feedbackFormlist.get(i);
            if (fields.contorType.equalsIgnoreCase("Textfield")) {

                MaterialEditText textView = new MaterialEditText(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                textView.setLayoutParams(params);
                textView.setHint(fields.fieldName);
                textView.setTag(fields.shortName + i);
                textView.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                textView.setFloatingLabelTextSize(37);
                textView.setAccentTypeface(tv_font_holder.getTypeface());

                if (fields.validationOptions != null && (fields.validationOptions.equalsIgnoreCase("number") || fields.validationOptions.equalsIgnoreCase("mobile_number"))) {
                    textView.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    textView.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                textView.setSingleLine();


                textView.setPrimaryColor(JfColors.get("login_register_fg_color"));
                textView.setBaseColor(JfColors.get("login_register_fg_color"));
                textView.setUnderlineColor(JfColors.get("login_register_fg_color"));
                textView.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetTextColor(JfColors.get("login_register_fg_color"));

                // Read-only text is read from the selected order's finalizeDataList at position i.
                if (from != null && from.equalsIgnoreCase("orders")) {
                    textView.setText("" + SingletonClass.getinstance().selectedOrder.finalizeDataList.get(i).value);
                    textView.setFocusable(false);
                    textView.setEnabled(false);
                }
                tags.put("Textfield" + i, textView.getTag());
                textFieldList.put(fields.shortName, textView);
                feedbackLayout.addView(textView);
            } else if (fields.contorType.equalsIgnoreCase("Rating")) {
                TextView textViewLabel = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        100
                );
                params.setMargins(0, 50, 0, 0);
                textViewLabel.setText(fields.fieldName);
                feedbackLayout.addView(textViewLabel);

                RatingBar ratingBar = new RatingBar(this);
                ratingBar.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                ratingBar.setTag(fields.shortName + i);
                // Whole stars only, five stars, starting at zero, so an untouched bar submits
                // "0.0".
                ratingBar.setStepSize(1f);
                ratingBar.setNumStars(5);
                ratingBar.setRating(0);
                tags.put("Rating" + i, ratingBar.getTag());
                ratingFieldList.put(fields.shortName, ratingBar);
                feedbackLayout.addView(ratingBar);
            } else if (fields.contorType.equalsIgnoreCase("Dropdown")) {
                TextView textViewLabel = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        100
                );
                params.setMargins(0, 50, 0, 0);
                textViewLabel.setText(fields.fieldName);
                feedbackLayout.addView(textViewLabel);

                Spinner spinner = new Spinner(this);
                // Options come straight from the field's control values with no placeholder, so
                // the first option is the default answer.
                ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                spinner.setLayoutParams(params1);
                spinner.setAdapter(adapter);
                spinner.setTag(fields.shortName + i);

                tags.put("Dropdown" + i, spinner.getTag());

                dropDownList.put(fields.shortName, spinner);
                feedbackLayout.addView(spinner);
            } else if (fields.contorType.equalsIgnoreCase("Text_Area")) {
                TextView textViewLabel = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0, 20, 0, 0);
                textViewLabel.setText(fields.fieldName);
                textViewLabel.setLayoutParams(params);
                textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                textViewLabel.setAlpha(0.8f);
                llFormHolder.addView(textViewLabel);
                labelList.put(fields.shortName, textViewLabel);

                MaterialEditText textView = new MaterialEditText(this);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        200
                );
                textView.setLayoutParams(params1);
                textView.setTag(fields.shortName + i);
                textView.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                textView.setFloatingLabelTextSize(37);
                textView.setGravity(Gravity.START);
                textView.setAccentTypeface(tv_font_holder.getTypeface());

                textView.setPrimaryColor(JfColors.get("login_register_fg_color"));
                textView.setBaseColor(JfColors.get("login_register_fg_color"));
                textView.setUnderlineColor(JfColors.get("login_register_fg_color"));
                textView.setFloatingLabelTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetHintTextColor(JfColors.get("login_register_fg_color"), 0.8f);
                textView.setMetTextColor(JfColors.get("login_register_fg_color"));

                tags.put("TextArea" + i, textView.getTag());
                if (from != null && from.equalsIgnoreCase("orders")) {
                    textView.setText("" + SingletonClass.getinstance().selectedOrder.finalizeDataList.get(i).value);
                    textView.setFocusable(false);
                    textView.setEnabled(false);
                }

                textAreaList.put(fields.shortName, textView);
                feedbackLayout.addView(textView);
            } else if (fields.contorType.equalsIgnoreCase("Label")) {
                TextView textViewLabel = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                textViewLabel.setLayoutParams(layoutParams);
                textViewLabel.setText(controlValue.get(0));
                textViewLabel.setTextSize(14);
                textViewLabel.setTextColor(JfColors.get("login_register_fg_color"));
                feedbackLayout.addView(textViewLabel);
            }
        }

        // The Confirm button is appended after all fields so it sits at the bottom of the dialog.
        Button button = new Button(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 20, 0, 0);
        button.setLayoutParams(params);
        button.setText("Confirm");

        button.setAllCaps(true);
        button.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // The cast assumes button_background inflates as a GradientDrawable; the colour is set on
        // it directly.
        button.setBackgroundResource(R.drawable.button_background);
        ((GradientDrawable) button.getBackground()).setColor(JfColors.get("btn_primary_color"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every feedback field is submitted; unlike the order form, there is no isActive
                // filter.
                keys = new ArrayList<>();
                for (int i = 0; i < feedbackFormlist.size(); i++) {
                    FormFields f = feedbackFormlist.get(i);
                    keys.add(f.shortName);
                }
                // The upload happens only when validation returns true.
                if (validateFeedbackForm()) {
                    feedback_upload();
                }
            }
        });
        // Read-only mode hides the Confirm button, leaving the fields for display only.
        if (from != null && from.equalsIgnoreCase("orders")) {
            button.setVisibility(View.GONE);
        }
        feedbackLayout.addView(button);
    }

    // returns true when the number is NOT a 10-digit numeric string
    private boolean isValidTelephoneNumber(String valid_telephone) {
        Boolean result = true;
        // Examples: "9876543210" returns false and passes; "98765" or "+919876543210" returns true
        // and is rejected.
        if (valid_telephone.matches("[0-9]+") && valid_telephone.length() == 10) {
            result = false;
        }
        return result;
    }

    /**
     * Checks the active fields in list order and stops at the first failure, after flagging and
     * focusing the input or after a toast. Otherwise it returns status, which becomes true only
     * when some active field reaches a branch that sets it. If none does, as in a form of required
     * Labels only, the result is false and nothing is placed.
     */
    private boolean validate() {
        boolean status = false;
        for (int i = 0; i < formFieldlist.size(); i++) {
            if (formFieldlist.get(i).isActive) {
                if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // Text fields are checked only when required. email_send_mail needs a
                    // non-empty address matching Patterns.EMAIL_ADDRESS, mobile_number needs
                    // exactly ten digits, and any other option just needs some text.
                    if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("email_send_mail")) {
                        String email = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (email == null || email.equals("")) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid email address");
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    } else if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("mobile_number")) {

                        String mobile_number = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (mobile_number == null || mobile_number.equals("")) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                        if (isValidTelephoneNumber(mobile_number)) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid mobile number");
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    } else if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    status = true;
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Telephone")) {
                    // Telephone fields are always checked, whatever their required flag. They must
                    // be non-empty and make Common.init().isValidTelephoneNumber return true for
                    // the current countryNameCode; otherwise the text is cleared and flagged.
                    String phone_num = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                    if (phone_num == null || phone_num.equals("")) {
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + textFieldList.get(formFieldlist.get(i).shortName).getHint().toString());
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    if (!Common.init().isValidTelephoneNumber(phone_num, countryNameCode)) {
                        textFieldList.get(formFieldlist.get(i).shortName).setText("");
                        textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter valid number");
                        textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    status = true;
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // Retailer, distributor and client_master are judged by their stored ids, so
                    // the empty-id placeholder fails. Other required dropdowns are checked only in
                    // button or buttonflow mode, where an empty toggle selection fails. Plain
                    // spinners are not checked and do not set status.
                    if (formFieldlist.get(i).shortName.equalsIgnoreCase("distributor")) {
                        if (selectedDistributorId == null || selectedDistributorId.isEmpty()) {
                            JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                            return false;
                        }
                    } else if (formFieldlist.get(i).shortName.equalsIgnoreCase("retailer")) {
                        if (selectedRetailerId == null || selectedRetailerId.isEmpty()) {
                            JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                            return false;
                        }
                    } else if (formFieldlist.get(i).shortName.equalsIgnoreCase("client_master")) {
                        if (selectedClientId == null || selectedClientId.isEmpty()) {
                            JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                            return false;
                        }
                    } else if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                        if (tbgList.get(formFieldlist.get(i).shortName) != null && tbgList.containsKey(formFieldlist.get(i).shortName)) {
                            if (tbgList.get(formFieldlist.get(i).shortName).getSelectedItem().equalsIgnoreCase("")) {
                                JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                                return false;
                            }
                        }
                        status = true;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeTextfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // The holder's hasValidRange decides; false ends validation at once.
                    FinalizedMinMaxHolder rangeHolder = textFieldRangList.get(formFieldlist.get(i).shortName);
                    if (rangeHolder.hasValidRange()) {
                        status = rangeHolder.hasValidRange();
                        if (rangeHolder.etFrom != null && rangeHolder.etFrom.getText().toString().trim().isEmpty()) {
                            rangeHolder.etFrom.setError("Cannot empty");
                            rangeHolder.etFrom.requestFocus();
                        }
                        if (rangeHolder.etTo != null && rangeHolder.etTo.getText().toString().trim().isEmpty()) {
                            rangeHolder.etTo.setError("Cannot empty");
                            rangeHolder.etTo.requestFocus();
                        }
                    } else {
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeDropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // On an invalid range the toast names the missing side. From on its
                    // placeholder asks for From, and From chosen with To on its placeholder asks
                    // for To; for example, "5" and "To" gives the To message. With both sides
                    // chosen no toast is shown, but validation still fails.
                    FinalizedMinMaxDropDownHolder rangeHolder = textFieldDropDownRangList.get(formFieldlist.get(i).shortName);
                    if (rangeHolder.hasValidRange()) {
                        status = true;
                    } else {
                        if (rangeHolder.spMin != null && !rangeHolder.spMin.getSelectedItem().equals("From")) {
                            if (rangeHolder.spMax == null || rangeHolder.spMax.getSelectedItem().equals("To")) {
                                JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName + " To value", Toast.LENGTH_LONG);
                            }
                        } else {
                            JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName + " From value", Toast.LENGTH_LONG);
                        }
                        return false;
                    }
                } else if (formFieldlist.get(i).require.equalsIgnoreCase("0")) {
                    // Non-required fields of types not handled above count as passing.
                    status = true;
                }
            }
        }
        // Reached only when no field failed; see the method comment for when status is still
        // false.
        return status;
    }

    private boolean validateFeedbackForm() {
        // Applies the same text-field checks as validate to every feedback field, since the dialog
        // has no conditional fields.
        boolean status = false;
        for (int i = 0; i < feedbackFormlist.size(); i++) {
            if (feedbackFormlist.get(i).contorType.equalsIgnoreCase("Textfield") && feedbackFormlist.get(i).require.equalsIgnoreCase("1")) {
                if (feedbackFormlist.get(i).validationOptions.equalsIgnoreCase("email_send_mail")) {
                    String email = textFieldList.get(feedbackFormlist.get(i).shortName).getText().toString();
                    if (email == null || email.equals("")) {
                        textFieldList.get(feedbackFormlist.get(i).shortName).setError("Please enter " + textFieldList.get(feedbackFormlist.get(i).shortName).getHint().toString());
                        textFieldList.get(feedbackFormlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        textFieldList.get(feedbackFormlist.get(i).shortName).setError("Invalid email address");
                        textFieldList.get(feedbackFormlist.get(i).shortName).requestFocus();
                        return false;
                    }
                } else if (feedbackFormlist.get(i).validationOptions.equalsIgnoreCase("mobile_number")) {

                    String mobile_number = textFieldList.get(feedbackFormlist.get(i).shortName).getText().toString();
                    if (mobile_number == null || mobile_number.equals("")) {
                        textFieldList.get(feedbackFormlist.get(i).shortName).setError("Please enter " + textFieldList.get(feedbackFormlist.get(i).shortName).getHint().toString());
                        textFieldList.get(feedbackFormlist.get(i).shortName).requestFocus();
                        return false;
                    }
                    if (isValidTelephoneNumber(mobile_number)) {
                        textFieldList.get(feedbackFormlist.get(i).shortName).setError("Invalid mobile number");
                        textFieldList.get(feedbackFormlist.get(i).shortName).requestFocus();
                        return false;
                    }
                } else if (textFieldList.get(feedbackFormlist.get(i).shortName).getText().toString().isEmpty()) {
                    textFieldList.get(feedbackFormlist.get(i).shortName).setError("Please enter " + textFieldList.get(feedbackFormlist.get(i).shortName).getHint().toString());
                    textFieldList.get(feedbackFormlist.get(i).shortName).requestFocus();
                    return false;
                }
                status = true;
            } else if (feedbackFormlist.get(i).contorType.equalsIgnoreCase("Text_Area") && feedbackFormlist.get(i).require.equalsIgnoreCase("1")) {
                // A required text area must have text; its hint is used in the error message.
                if (textAreaList.get(feedbackFormlist.get(i).shortName).getText().toString().isEmpty()) {
                    textAreaList.get(feedbackFormlist.get(i).shortName).setError("Please enter " + textAreaList.get(feedbackFormlist.get(i).shortName).getHint().toString());
                    textAreaList.get(feedbackFormlist.get(i).shortName).requestFocus();
                    return false;
                }
                status = true;
            } else if ((feedbackFormlist.get(i).contorType.equalsIgnoreCase("Rating") && feedbackFormlist.get(i).require.equalsIgnoreCase("1"))
                    || feedbackFormlist.get(i).require.equalsIgnoreCase("0")) {
                // Ratings pass whatever their value, as do all non-required fields.
                status = true;
            }
        }
        // As in validate, the result is false unless at least one field reached a branch that set
        // status.
        return status;
    }

    private void order_placed_dialog(String order_response) {
        // Shows a non-cancelable thank-you alert with the server's message. Dismissing it restarts
        // MainActivity in a cleared task.
        JfAlerts.with(FinalizeOrderActivity.this)
                .setTitle(true, "THANK YOU FOR YOUR ORDER")
                .setMessage(true, order_response)
                .setPrimaryButton(true, "OK")
                .setCancelable(false)
                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent i = new Intent(FinalizeOrderActivity.this, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the reload starts, so each addition triggers exactly one
        // refresh.
        if (SingletonClass.getinstance().retailer_added) {
            fetch_Retailer_or_distributor("R");
            SingletonClass.getinstance().retailer_added = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default back handling.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, or a result from another request, is ignored, and the
        // client stays as it was.
        if (resultCode == RESULT_OK
                && (requestCode == CLIENT_SELECTION_REQUEST_CODE || requestCode == CLIENT_ADD_REQUEST_CODE)) {

            // A result without extras also leaves the earlier client in place.
            if (data != null && (data.getExtras() != null)) {
                compnay_name = data.getStringExtra("company_name");
                // Reads the "usernane" extra key exactly as spelled; the returning screen must use
                // the same key.
                username = data.getStringExtra("usernane");
                selectedClientId = data.getStringExtra("client_user_id");
                // clientTv exists only when the form has a client_master field, which is the only
                // place these requests start. Example: company_name "Shop" and user "shop01" show
                // "Shop (shop01)".
                clientTv.setText(compnay_name + " (" + username + ")");
            }
        }
    }

    /**
     * A hook called at the end of createForm. It has no body, so code added here runs once per
     * built form.
     */
    private void onActivityLoaded() {

    }

}
