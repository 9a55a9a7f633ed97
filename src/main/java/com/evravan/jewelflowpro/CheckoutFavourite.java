/*
 * Builds a screen of the user's default product and checkout preferences from a field list sent by
 * the server, and posts the edited values back. onCreate adds the two section headings and starts
 * getCheckoutFavouriteCommon. That method parses the response arrays "product_preferences" and
 * "finalise_preferences" into FormFields lists and hands each list to createForm. createForm turns
 * each field into widgets by its control type and records them in per-type maps keyed by the
 * field's short code. On Submit, setCheckoutFavouriteCommon walks both lists, reads each field's
 * current value through those maps and sends it under the same short code, so before a fetch has
 * completed only user_id and company_code are sent.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen whose fields are not fixed in the layout; its widgets are created at run time from the
 * server's field definitions and found again through the maps below.
 */
public class CheckoutFavourite extends AppCompatActivity {
    /**
     * Progress overlay shown when a request starts and hidden in every success and error callback,
     * so no request leaves it on screen.
     */
    private JfLoader loader;
    public int fsv_title_color;
    private TextView subTitle;

    public LinearLayout llHeadingProduct, llholderProduct, llHeadingCheckout, llholder;
    /**
     * Hallmark stamp input read by setCheckoutFavourite and cleared, shown or hidden by
     * HallmarkSelectListener; it is package-visible so that listener can reach it.
     */
    MaterialEditText hallmarkingEditText;
    private NetworkCommunication net;
    private MaterialEditText personMobile;
    private MaterialEditText personName;
    /**
     * Filled from the "id" key of the response in getCheckoutFavourite; it keeps the empty string
     * when the response has no "id".
     */
    private String DefPrefId = "";
    /**
     * Single-choice groups whose selected items setCheckoutFavourite sends as karat, length
     * preference, store, hallmarking and delivery.
     */
    public ToggleButtonGroup2 tbg_purity, tbg_len_pref, tbg_store, tbg_hellmarking, tbg_delivery_list;
    public int navigationFg;
    public int navigationBg;
    public int highLightColor;
    public int buttonPrimary;
    public int buttonForePrimary;
    public int buttonSecondary;
    public int buttonForeSecondary;

    private ArrayList<String> purity_list = new ArrayList<>();
    private ArrayList<String> length_pref_list = new ArrayList<>();

    /**
     * Label views of Dropdown fields, keyed by short code.
     */
    private HashMap<String, TextView> labelList = new HashMap<String, TextView>();
    /**
     * Registry of plain text fields keyed by short code; since put replaces, a later field with
     * the same short code takes over the entry of an earlier one.
     */
    private HashMap<String, MaterialEditText> textFieldList = new HashMap<String, MaterialEditText>();
    private HashMap<String, MaterialEditText> textAreaList = new HashMap<String, MaterialEditText>();
    /**
     * Min/max pairs of RangeTextfield fields; setCheckoutFavouriteCommon takes the value to send
     * from the holder rather than from either box.
     */
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList = new HashMap<String, FinalizedMinMaxHolder>();
    private HashMap<String, Spinner> dropDownList = new HashMap<String, Spinner>();
    /**
     * Min/max spinner pairs of RangeDropdown fields, keyed by short code.
     */
    private HashMap<String, FinalizedMinMaxDropDownHolder> DropDownRangList = new HashMap<String, FinalizedMinMaxDropDownHolder>();
    /**
     * Holds both the button-style single-choice Dropdown groups and the MultiselectDropdown
     * groups; isMultiSelect tells them apart when submitting.
     */
    private HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<String, ToggleButtonGroup2>();
    /**
     * Field definitions parsed from "product_preferences"; together with finalizeFormFieldList it
     * fixes which short codes are submitted and in what order.
     */
    private ArrayList<FormFields> productFormFieldList = new ArrayList<>();
    private ArrayList<FormFields> finalizeFormFieldList = new ArrayList<>();

    /**
     * View tags by control type plus index; a new map replaces it on each createForm call, so
     * after both sections are built it holds only the checkout section's tags.
     */
    private HashMap<String, Object> tags;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = JfLoader.getNewInstance();
        Common.init().adjustFontScale(this, this.getResources().getConfiguration());
        setContentView(R.layout.activity_checkout_favourite);
        JfToolbar toolbar = new JfToolbar();
        // The toolbar title comes from the "user_preferences_title" setting and its colours from
        // the nav bar colour keys.
        toolbar.setUp(this, null, SingletonClass.getinstance().settings.get("user_preferences_title"), JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        net = new NetworkCommunication(this);
        // Once this screen opens with user preferences enabled (setting "1", any case),
        // "firstlogin" is stored as "0" in the shared preferences.
        if (SingletonClass.getinstance().settings.get("has_user_preferences").equalsIgnoreCase("1")) {
            SharedPreferences sp = PrefManager.getSp(this);
            SharedPreferences.Editor spe = sp.edit();
            if (spe != null) {
                spe.putString("firstlogin", "0");
                spe.apply();
            }

        }
        // The header rows are made visible later by getCheckoutFavouriteCommon, once its section
        // has at least one parsed field.
        subTitle = findViewById(R.id.subTitle);
        llHeadingProduct = findViewById(R.id.llHeadingProduct);
        llholderProduct = findViewById(R.id.llholderProduct);
        llHeadingCheckout = findViewById(R.id.llHeadingCheckout);
        llholder = findViewById(R.id.llholder);
        Button btnSubmit = findViewById(R.id.btnSubmit);

        subTitle.setVisibility(View.VISIBLE);
        llholderProduct.setVisibility(View.VISIBLE);
        llholder.setVisibility(View.VISIBLE);

        //******************head adding for product default*************************//
        final View v1 = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        v1.setBackgroundColor(Color.TRANSPARENT);
        TextView textView1 = (TextView) v1.findViewById(R.id.mycat_name);
        textView1.setText("Product Defaults");
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView1.setTextColor(JfColors.get("highlight_color"));
        // make_border draws the highlight colour as a thin strip under a grey fill, giving the
        // heading an underline.
        textView1.setBackground(make_border(JfColors.get("highlight_color"), getResources().getColor(R.color.grey_5)));
        v1.findViewById(R.id.space).setVisibility(View.VISIBLE);
        llHeadingProduct.addView(v1);
        //******************head adding for product default*************************//


        //******************head adding for Checkout default*************************//

        final View v2 = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        v2.setBackgroundColor(Color.TRANSPARENT);
        TextView textView2 = (TextView) v2.findViewById(R.id.mycat_name);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView2.setText("Checkout Defaults");
        textView2.setTextColor(JfColors.get("highlight_color"));
        textView2.setBackground(make_border(JfColors.get("highlight_color"), getResources().getColor(R.color.grey_5)));
        v2.findViewById(R.id.space).setVisibility(View.VISIBLE);
        llHeadingCheckout.addView(v2);
        //******************head adding for Checkout default*************************//
        getCheckoutFavouriteCommon();
        btnSubmit.setText("Submit");
        btnSubmit.setAllCaps(true);
        btnSubmit.setBackgroundColor(JfColors.get("btn_primary_color"));
        btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // Submit goes through the server-driven setCheckoutFavouriteCommon, which reads values
        // from the dynamic field maps.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckoutFavourite.this.setCheckoutFavouriteCommon();
            }
        });
    }


    /**
     * Calls the same endpoint as getCheckoutFavouriteCommon but builds no form; it only records
     * the returned "id" in DefPrefId.
     */
    private void getCheckoutFavourite() {
        // Endpoint URL is the server base plus folder plus the action path.
        String url = net.Server + net.Folder + "Finalize/myaccount_get_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "CheckOutFav", "myaccount_get_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                loader.showLoader(CheckoutFavourite.this);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    // A response without "id" leaves DefPrefId unchanged.
                    if (res.has("id")) {
                        DefPrefId = res.getString("id");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loader.hideLoader(CheckoutFavourite.this);
            }

            @Override
            public void onError(VolleyError error) {
                loader.hideLoader(CheckoutFavourite.this);
            }
        });
    }

    /**
     * Sends a fixed set of preferences taken from the toggle groups and the hallmark stamp field.
     * On an ack of "1" it caches karat and length preference locally and closes the screen; it is
     * called by SubmitClickListener.
     */
    final void setCheckoutFavourite() {
        String url = net.Server + net.Folder + "Finalize/myaccount_set_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("karat", tbg_purity.getSelectedItem());
        params.put("length_preference", tbg_len_pref.getSelectedItem());
        params.put("store", tbg_store.getSelectedItem());
        params.put("hallmarking", tbg_hellmarking.getSelectedItem());
        params.put("hallmarking_stamp", hallmarkingEditText.getText().toString());
        params.put("delivery_by", tbg_delivery_list.getSelectedItem());
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "CheckOutFav", "myaccount_set_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                loader.showLoader(CheckoutFavourite.this);
            }

            @Override
            public void onSuccess(String result) {
                // The loader is hidden before parsing, so a malformed response cannot leave it on
                // screen.
                loader.hideLoader(CheckoutFavourite.this);
                try {
                    JSONObject res = new JSONObject(result);
                    // The server message is shown whatever the ack is; a response with no "msg"
                    // throws and skips the ack check below.
                    JfToast.makeText(CheckoutFavourite.this, res.get("msg").toString(), Toast.LENGTH_LONG);
                    // Ack matched case-insensitively; on success the chosen karat and length are
                    // stored under "defaultkarat" and "lengthpref" before finishing.
                    if (res.getString("ack").equalsIgnoreCase("1")) {
                        SharedPreferences sharedPreferences = PrefManager.getSp(CheckoutFavourite.this);
                        SharedPreferences.Editor editor;
                        editor = sharedPreferences.edit();
                        editor.putString("defaultkarat", tbg_purity.getSelectedItem());
                        editor.putString("lengthpref", tbg_len_pref.getSelectedItem());
                        editor.apply();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loader.hideLoader(CheckoutFavourite.this);
            }
        });
    }

    /**
     * Fetches the saved preferences and builds both form sections from them. Every entry needs
     * field_name, short_code, control_type, validation_options, value and control_value, since
     * getString and getJSONArray throw when a key is absent; only "required" is optional.
     */
    private void getCheckoutFavouriteCommon() {
        String url = net.Server + net.Folder + "Finalize/myaccount_get_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "CheckOutFav_common", "myaccount_get_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                loader.showLoader(CheckoutFavourite.this);
            }

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject res = new JSONObject(result);

                    if (res.has("product_preferences")) {
                        // Cleared before refilling so a repeated fetch does not duplicate
                        // definitions in the list.
                        productFormFieldList.clear();
                        JSONArray productPreference = res.getJSONArray("product_preferences");
                        for (int i = 0; i < productPreference.length(); i++) {
                            JSONObject jsonObject = productPreference.getJSONObject(i);
                            FormFields formFields = new FormFields();
                            // field_name becomes the visible label or hint, and short_code becomes
                            // both the map key and the request parameter name on submit.
                            formFields.fieldName = jsonObject.getString("field_name");
                            formFields.shortName = jsonObject.getString("short_code");
                            if (jsonObject.has("required"))
                                formFields.require = jsonObject.getString("required");
                            // control_type selects the widget in createForm; validation_options
                            // only affects the keyboard of text fields.
                            formFields.contorType = jsonObject.getString("control_type");
                            formFields.validationOptions = jsonObject.getString("validation_options");
                            formFields.value = jsonObject.getString("value");
                            ArrayList<String> list = new ArrayList<>();
                            // Options for choice controls, e.g. ["18K","22K"], copied into a plain
                            // string list in server order.
                            JSONArray controlValueArray = jsonObject.getJSONArray("control_value");
                            for (int j = 0; j < controlValueArray.length(); j++) {
                                list.add(controlValueArray.getString(j));
                            }
                            formFields.controlValue = list;
                            productFormFieldList.add(formFields);
                        }
                        // A missing key in any entry throws before this call, so that section gets
                        // no widgets while earlier parsed definitions stay in the list.
                        createForm(productFormFieldList, llholderProduct);

                        // The heading is shown only when the section has at least one field, so an
                        // empty array leaves it hidden.
                        if (productFormFieldList.size() > 0) {
                            llHeadingProduct.setVisibility(View.VISIBLE);

                        }

                    }
                    if (res.has("finalise_preferences")) {
                        finalizeFormFieldList.clear();
                        // Same parsing as the product section; the variable name is reused but it
                        // holds the "finalise_preferences" array.
                        JSONArray productPreference = res.getJSONArray("finalise_preferences");
                        for (int i = 0; i < productPreference.length(); i++) {
                            JSONObject jsonObject = productPreference.getJSONObject(i);
                            FormFields formFields = new FormFields();
                            formFields.fieldName = jsonObject.getString("field_name");
                            formFields.shortName = jsonObject.getString("short_code");
                            if (jsonObject.has("required"))
                                formFields.require = jsonObject.getString("required");

                            formFields.contorType = jsonObject.getString("control_type");
                            formFields.validationOptions = jsonObject.getString("validation_options");
                            formFields.value = jsonObject.getString("value");
                            ArrayList<String> list = new ArrayList<>();
                            JSONArray controlValueArray = jsonObject.getJSONArray("control_value");
                            for (int j = 0; j < controlValueArray.length(); j++) {
                                list.add(controlValueArray.getString(j));
                            }
                            formFields.controlValue = list;
                            finalizeFormFieldList.add(formFields);
                        }
                        // createForm replaces the tags map, so the product section's tags are
                        // dropped here.
                        createForm(finalizeFormFieldList, llholder);
                        if (finalizeFormFieldList.size() > 0) {
                            llHeadingCheckout.setVisibility(View.VISIBLE);

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the loader is hidden whether or not parsing
                // succeeded.
                loader.hideLoader(CheckoutFavourite.this);
            }

            @Override
            public void onError(VolleyError error) {
                loader.hideLoader(CheckoutFavourite.this);
            }
        });
    }

    /**
     * Collects the current value of every known field and posts it under its short code along with
     * user and company. On ack "1" it marks the shared preferences as updated and closes; on any
     * other ack it only shows the message.
     */
    private void setCheckoutFavouriteCommon() {
        String url = net.Server + net.Folder + "Finalize/myaccount_set_user_checkout_favourites";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        // Product fields come first, then checkout fields; a short code present in both is sent
        // once, because params.put keeps only the last value.
        List<FormFields> list = new ArrayList<>();
        list.addAll(productFormFieldList);
        list.addAll(finalizeFormFieldList);


        // The maps are checked in a fixed order and the first one holding the short code wins;
        // Label fields and unknown control types are in no map, so nothing is sent for them.
        for (int i = 0; i < list.size(); i++) {
            if (textFieldList.containsKey(list.get(i).shortName)) {
                params.put(list.get(i).shortName, textFieldList.get(list.get(i).shortName).getText().toString());
            } else if (dropDownList.containsKey(list.get(i).shortName)) {
                // Sends the spinner's selected option text; selection starts at the saved value's
                // index or at 0.
                params.put(list.get(i).shortName, dropDownList.get(list.get(i).shortName).getSelectedItem().toString());
            } else if (textAreaList.containsKey(list.get(i).shortName)) {
                params.put(list.get(i).shortName, textAreaList.get(list.get(i).shortName).getText().toString());
            } else if (tbgList.containsKey(list.get(i).shortName)) {
                // Multi-select values are joined with commas, e.g. "18K" and "22K" become
                // "18K,22K", the same form createForm splits when preselecting; with nothing
                // selected the key is left out entirely.
                if (tbgList.get(list.get(i).shortName).isMultiSelect()) {
                    ArrayList<String> selectedItems = tbgList.get(list.get(i).shortName).getSelectedItemList();
                    if (selectedItems != null && selectedItems.size() > 0) {
                        String formatted = TextUtils.join(",", selectedItems);
                        params.put(list.get(i).shortName, formatted);
                    }
                } else {
                    // Single-choice groups send their one selected item.
                    params.put(list.get(i).shortName, tbgList.get(list.get(i).shortName).getSelectedItem());
                }
            } else if (textFieldRangList.containsKey(list.get(i).shortName)) {
                // Range fields send whatever value their min/max holder produces from its pair of
                // controls.
                params.put(list.get(i).shortName, textFieldRangList.get(list.get(i).shortName).getValue());
            } else if (DropDownRangList.containsKey(list.get(i).shortName)) {
                params.put(list.get(i).shortName, DropDownRangList.get(list.get(i).shortName).getValue());
            }
        }
        JfServer.request(this, url, params, false, "Checkout Fav", "myaccount_set_user_checkout_favourites", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                loader.showLoader(CheckoutFavourite.this);
            }

            @Override
            public void onSuccess(String result) {
                loader.hideLoader(CheckoutFavourite.this);
                try {

                    JSONObject res = new JSONObject(result);
                    // Here the ack must be exactly "1"; any other string, including a missing
                    // "msg", falls to the else branch or the catch.
                    if (res.getString("ack").equals("1")) {
                        String msg = res.getString("msg");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        // Marks the shared singleton so code elsewhere can tell the defaults
                        // changed after this screen closes.
                        SingletonClass.getinstance().default_pref_updated = true;
                        finish();
                    } else {
                        String msg = res.getString("msg");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loader.hideLoader(CheckoutFavourite.this);
            }
        });
    }

    /**
     * Appends widgets for each field, in list order, to the given holder and registers them in the
     * maps. Control types are matched case-insensitively against Textfield, Dropdown, TextArea,
     * Label, MultiselectDropdown, RangeTextfield and RangeDropdown; any other type produces no
     * view and no map entry, so it is never submitted.
     */
    private void createForm(ArrayList<FormFields> productFormFieldList, LinearLayout llHolder) {
        // Replaced on every call; the tags of a previous section are not kept.
        tags = new HashMap<>();
        for (int i = 0; i < productFormFieldList.size(); i++) {
            // The parameter shadows the field of the same name, so for the checkout section this
            // reads the finalize list.
            final FormFields formFields = productFormFieldList.get(i);
            if (formFields.contorType.equalsIgnoreCase("Textfield")) {
                MaterialEditText editText = new MaterialEditText(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(params);
                editText.setTextSize(16.0f);
                editText.setHint(formFields.fieldName);
                editText.setMetHintTextColor(getResources().getColor(R.color.textColorPrimary));
                editText.setFloatingLabelText(formFields.fieldName);

                editText.setFloatingLabelTextColor(Color.BLACK);
                editText.setPaddings(10, 0, 0, 0);
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                editText.setPrimaryColor(JfColors.get("btn_primary_color"));
                editText.setFloatingLabelTextSize(35);
                editText.setFloatingLabelFraction((float) 0.0);
                editText.setSingleLine();
                // A saved value is prefilled only when non-empty, so an empty value leaves the
                // hint visible.
                if (formFields.value != null && !formFields.value.isEmpty()) {
                    editText.setText(formFields.value);
                }
                // "number" or "mobile_number" (any case) gives a numeric keyboard; any other or
                // missing option gives plain text.
                if (formFields.validationOptions != null && (formFields.validationOptions.equalsIgnoreCase("number") || formFields.validationOptions.equalsIgnoreCase("mobile_number")))
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                else
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);


                // Tag is short code plus position, e.g. short code "karat" at index 3 gives
                // "karat3".
                editText.setTag(formFields.shortName + "" + i);
                tags.put("Textfield" + i, editText.getTag());
                textFieldList.put(formFields.shortName, editText);
                llHolder.addView(editText);
            } else if (formFields.contorType.equalsIgnoreCase("Dropdown")) {
                // When catalogue selection is "button" or "buttonflow", a Dropdown is drawn as
                // single-choice toggle buttons instead of a Spinner.
                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                    TextView textView = new TextView(this);
                    textView.setText(formFields.fieldName);
                    textView.setTextColor(Color.BLACK);
                    textView.setPadding(0, 20, 0, 15);
                    llHolder.addView(textView);
                    labelList.put(formFields.shortName, textView);
                    // The first option is the default, so this branch needs at least one option or
                    // get(0) throws.
                    String defaultValue = formFields.controlValue.get(0);
                    if (formFields.value != null && !formFields.value.isEmpty()) {
                        // A non-empty saved value replaces the first-option default as the
                        // preselected item.
                        defaultValue = formFields.value;
                    }
                    ToggleButtonGroup2 tbg = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(formFields.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(defaultValue)
                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                // Clicks need no handling here; the selection is read from the
                                // group when submitting.
                                @Override
                                public void onItemClick(String pos, int i) {
                                }
                            });
                    // Registered under the short code so setCheckoutFavouriteCommon finds it in
                    // tbgList and reads its selected item.
                    tbgList.put(formFields.shortName, tbg);
                    llHolder.addView(tbg.createView());
                    // The inner list may not exist, so the 6dp bottom padding is added only when
                    // it does.
                    if (tbg.getRvInstance() != null) {
                        tbg.getRvInstance().setPadding(0, 0, 0, Common.init().getPixelsInDP(this, 6));
                    }
                } else {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 0, 0);
                    textView.setText(formFields.fieldName);
                    textView.setLayoutParams(params);
                    textView.setTextColor(Color.BLACK);
                    llHolder.addView(textView);
                    labelList.put(formFields.shortName, textView);

                    // Starts at the first option; indexOf returns -1 for a saved value not among
                    // the options, which the check below turns back into 0. Example: options
                    // ["Yes","No"] with value "No" selects 1, with value "Maybe" selects 0.
                    int selIndex = 0;

                    if (formFields.value != null && !formFields.value.isEmpty()) {
                        String defaultValue = formFields.value;
                        selIndex = formFields.controlValue.indexOf(defaultValue);
                    }
                    if (selIndex < 0) {
                        selIndex = 0;
                    }
                    Spinner dropDownlist = new Spinner(this);
                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, formFields.controlValue);
                    // Fixed 40dp height converted to pixels for the current screen density.
                    LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40));
                    spinnerParams.setMargins(0, 10, 0, 0);
                    dropDownlist.setLayoutParams(spinnerParams);
                    dropDownlist.setAdapter(adapter);
                    dropDownlist.setSelection(selIndex);
                    // Spinner background is drawn from the login/register colour keys.
                    dropDownlist.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                    dropDownlist.setTag(formFields.shortName + "" + i);
                    tags.put("Dropdown" + i, dropDownlist.getTag());
                    dropDownList.put(formFields.shortName, dropDownlist);
                    llHolder.addView(dropDownlist);
                }
            } else if (formFields.contorType.equalsIgnoreCase("TextArea")) {
                MaterialEditText editText = new MaterialEditText(this);
                // Text areas get a fixed height of 200 pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
                editText.setLayoutParams(params);
                editText.setHint(formFields.fieldName);
                editText.setTag(formFields.shortName + "" + i);
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                editText.setSingleLine();
                editText.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
                editText.setPrimaryColor(JfColors.get("btn_primary_color"));
                if (formFields.value != null && !formFields.value.isEmpty()) {
                    editText.setText(formFields.value);
                }
                // Registered in textAreaList, which submit checks after text fields and dropdowns.
                tags.put("TextArea" + i, editText.getTag());
                textAreaList.put(formFields.shortName, editText);
                llHolder.addView(editText);
            } else if (formFields.contorType.equalsIgnoreCase("Label")) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setText(formFields.value);
                textView.setTextSize(14.0f);
                textView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                llHolder.addView(textView);
            } else if (formFields.contorType.equalsIgnoreCase("MultiselectDropdown")) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 0);
                textView.setText(formFields.fieldName);
                textView.setLayoutParams(params);
                textView.setTextColor(Color.BLACK);
                llHolder.addView(textView);

                // Options to preselect; it stays empty when there is no saved value, so nothing
                // starts selected.
                ArrayList<String> defaultVal = new ArrayList<>();
                if (formFields.value != null && !formFields.value.isEmpty()) {

                    // Each comma-separated part of the saved value must equal an option exactly,
                    // so a saved value "18K,22K" preselects only "18K" and "22K".
                    List<String> savedParts = new ArrayList<>();
                    for (String part : formFields.value.split(",")) {
                        savedParts.add(part.trim());
                    }
                    for (String option : formFields.controlValue) {
                        if (savedParts.contains(option.trim())) {
                            defaultVal.add(option);
                        }
                    }
                }
                // multiSelect is set true here, which makes submit join the selections with commas
                // instead of reading one item.
                ToggleButtonGroup2 tbg = ToggleButtonGroup2.with(this)
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(formFields.controlValue)
                        .setSelectedItemList(defaultVal)
                        .setColors(Color.WHITE, JfColors.get("btn_primary_color"),
                                JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"),
                                JfColors.get("btn_primary_color"), JfColors.get("btn_primary_color")).setMultiSelect(true);
                tbgList.put(formFields.shortName, tbg);
                llHolder.addView(tbg.createView());
            } else if (formFields.contorType.equalsIgnoreCase("RangeTextfield")) {

                // Builds a label, then one horizontal row of From box, "-" separator and To box;
                // saved values are not prefilled into range boxes.
                TextView textView1 = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 0);
                textView1.setText(formFields.fieldName);
                textView1.setLayoutParams(params);
                textView1.setTextColor(Color.BLACK);
                llHolder.addView(textView1);
                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, 10, 0, 15);
                params1.gravity = Gravity.CENTER_VERTICAL;
                ll.setGravity(Gravity.CENTER_VERTICAL);
                ll.setLayoutParams(params1);

                //******************add From view*************************///
                MaterialEditText editText = new MaterialEditText(this);
                // Zero width with weight 1 on both boxes makes them share the row width left over
                // after the separator equally.
                LinearLayout.LayoutParams fieldsParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                editText.setLayoutParams(fieldsParams);
                editText.setTextSize(16.0f);
                editText.setHint("From");
                editText.setMetHintTextColor(getResources().getColor(R.color.textColorPrimary));
                editText.setFloatingLabelText("From");
                editText.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
                editText.setPaddings(10, 0, 0, 0);/*Label not overlap*/
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                editText.setPrimaryColor(JfColors.get("btn_primary_color"));//text lines bottom
                editText.setFloatingLabelTextSize(42);
                editText.setFloatingLabelFraction((float) 0.0);
                editText.setSingleLine();
                // Each range end accepts decimal numbers.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Suffixes "_min" and "_max" tell the two boxes of one field apart, e.g.
                // "weight2_min" and "weight2_max".
                editText.setTag(formFields.shortName + "" + i + "_min");
                tags.put("Textfield" + i, editText.getTag());

                ll.addView(editText);

                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.setMargins(Common.init().getPixelsInDP(this, 8), 0, Common.init().getPixelsInDP(this, 8), 0);
                textView.setText("-");
                textView.setLayoutParams(params2);
                textView.setTextColor(getResources().getColor(R.color.grey_60));
                ll.addView(textView);
                //******************add To view*************************///
                MaterialEditText editText2 = new MaterialEditText(this);
                LinearLayout.LayoutParams fieldsParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                editText2.setLayoutParams(fieldsParams2);
                editText2.setTextSize(16.0f);
                editText2.setHint("To");
                editText2.setMetHintTextColor(getResources().getColor(R.color.textColorPrimary));
                editText2.setFloatingLabelText("To");
                editText2.setFloatingLabelTextColor(JfColors.get("btn_primary_color"));
                editText2.setPaddings(10, 0, 0, 0);/*Label not overlap*/
                editText2.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                editText2.setPrimaryColor(JfColors.get("btn_primary_color"));//text lines bottom
                editText2.setFloatingLabelTextSize(42);
                editText2.setFloatingLabelFraction((float) 0.0);
                editText2.setSingleLine();
                editText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText2.setTag(formFields.shortName + "" + i + "_max");
                // Same key as the From box, so the To tag replaces the From tag in the map.
                tags.put("Textfield" + i, editText2.getTag());
                ll.addView(editText2);

                llHolder.addView(ll);
                // The pair is stored under the short code; submit reads the range through this
                // holder.
                textFieldRangList.put(formFields.shortName, new FinalizedMinMaxHolder(editText, editText2));
            } else if (formFields.contorType.equalsIgnoreCase("RangeDropdown")) {
                TextView textView2 = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 0);
                textView2.setText(formFields.fieldName);
                textView2.setLayoutParams(params);
                textView2.setTextColor(Color.BLACK);
                llHolder.addView(textView2);
                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, 10, 0, 15);
                params1.gravity = Gravity.CENTER_VERTICAL;
                ll.setGravity(Gravity.CENTER_VERTICAL);
                ll.setLayoutParams(params1);

//               From Drop Down
                Spinner dropDownlist = new Spinner(this);
                // A "From" placeholder is put ahead of the options, so option k sits at position
                // k+1; with no setSelection call, the placeholder is shown first.
                ArrayList<String> defaultFormValue = new ArrayList<>();
                defaultFormValue.add("From");
                defaultFormValue.addAll(formFields.controlValue);
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, defaultFormValue);
                LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40), 1f);
                spinnerParams.setMargins(0, 10, 0, 4);
                dropDownlist.setLayoutParams(spinnerParams);
                dropDownlist.setAdapter(adapter);
                dropDownlist.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                dropDownlist.setTag(formFields.shortName + "" + i + "_min");
                tags.put("Dropdown" + i, dropDownlist.getTag());
                ll.addView(dropDownlist);
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.setMargins(Common.init().getPixelsInDP(this, 4), 0, Common.init().getPixelsInDP(this, 4), 0);
                // A blank spacer with 4dp margins on each side separates the two spinners.
                textView.setText(" ");
                textView.setLayoutParams(params2);
                textView.setTextColor(getResources().getColor(R.color.grey_60));
                ll.addView(textView);

                //       To Drop Down
                Spinner dropDownlist2 = new Spinner(this);
                // The "To" list also starts with its placeholder, so both spinners share the same
                // position numbering.
                ArrayList<String> defaultFormValue2 = new ArrayList<>();
                defaultFormValue2.add("To");
                defaultFormValue2.addAll(formFields.controlValue);
                ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, defaultFormValue2);
                LinearLayout.LayoutParams spinnerParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this, 40), 1f);
                spinnerParams2.setMargins(0, 10, 0, 4);
                dropDownlist2.setLayoutParams(spinnerParams2);
                dropDownlist2.setAdapter(adapter2);
                dropDownlist2.setBackground(Common.init().createDropDownDrawable(this, JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color"), JfColors.get("login_register_fg_color")));
                dropDownlist2.setTag(formFields.shortName + "" + i + "_max");
                tags.put("Dropdown" + i, dropDownlist2.getTag());
                ll.addView(dropDownlist2);
                llHolder.addView(ll);
                // Both spinners are stored as one min/max pair under the short code for submit to
                // read.
                DropDownRangList.put(formFields.shortName, new FinalizedMinMaxDropDownHolder(dropDownlist, dropDownlist2));
            }
        }

    }

    /**
     * Stacks the border colour under the inner colour and insets the inner layer from the bottom
     * only, so the border shows as a strip along the bottom edge. At density 2.0, 1.5dp is 3.0
     * pixels; at density 1.5 it is 2.25, which the int cast truncates to 2.
     */
    private Drawable make_border(int color_border, int color_inner) {
        Drawable[] layers = {new ColorDrawable(color_border), new ColorDrawable(color_inner)};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        return layerDrawable;
    }
}
