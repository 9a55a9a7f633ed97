/*
 * Shows a completion form for a Kam order passed in the launching Intent, lets the user attach up
 * to five photos, and sends both to the server. onCreate starts fetchFormData, whose response is
 * parsed into FormFields objects; createForm then builds one group of views per field and files
 * each input in a per-type map keyed by the field's short code. Pressing submit runs validate,
 * then a weight-tolerance check that may show a warning, then submitKamOrderCompletionDetail,
 * which uploads the photos first and only afterwards calls uploadKamDesign. uploadKamDesign reads
 * the active fields back out of the maps and returns RESULT_OK once the server acknowledges. The
 * per-field isActive and require flags are shared state: selection listeners change them at run
 * time, and both validate and uploadKamDesign read them.
 */
package com.evravan.jewelflowpro;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfImagePicker;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FinalizedTextFieldWithDropDownHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.KamOrderDetail;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that holds the whole form state in fields, so the build, validate and submit steps all
 * work on the same maps and the same image list.
 */
public class KamCompleteOrder extends AppCompatActivity {
    private JfToolbar jfToolbar;
    /**
     * Supplies the Server and Folder parts that are joined with an endpoint path to form both
     * request URLs.
     */
    private NetworkCommunication net;
    /**
     * Parcelable order read from the "order" extra; its number goes in the title, its weight
     * bounds drive the tolerance check, and its id is sent on submit.
     */
    private KamOrderDetail order;
    /**
     * Input text size and label text size, passed to setTextSize for every generated field and
     * label.
     */
    private final int textSize=16, labelSize=14;
    /**
     * Hidden view in the layout whose typeface is copied onto every generated MaterialEditText, so
     * the form uses the layout's font.
     */
    private TextView tv_font_holder;
    /**
     * Vertical container that receives every label and input in the same order as formFieldlist.
     */
    private LinearLayout llFormHolder;
    private Button btn_submit;
    /**
     * Parsed field definitions in server order; indices here also form the suffix of each view's
     * tag and of each key in tags.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * Single-line text inputs by short code; validate and uploadKamDesign look values up here, and
     * dependant-field toggles show or hide entries here.
     */
    private HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    /**
     * quantity_with_unit fields, each pairing a numeric input with a unit spinner.
     */
    private HashMap<String, FinalizedTextFieldWithDropDownHolder> textFieldWithDropDownList = new HashMap<>();
    /**
     * RangeTextfield fields, each holding a From and a To input.
     */
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList = new HashMap<>();
    /**
     * RangeDropdown fields, each holding a From spinner and a To spinner.
     */
    private HashMap<String, FinalizedMinMaxDropDownHolder> dropDownRangList = new HashMap<>();
    /**
     * date_picker fields, keyed by short code; the TextView text is the submitted date string.
     */
    private HashMap<String, TextView> dateViewList = new HashMap<>();
    /**
     * Spinner-style Dropdown fields; condition and dependant checks read the selection from here.
     */
    private HashMap<String, Spinner> dropDownList = new HashMap<>();
    /**
     * Toggle-button groups, both the single-select Dropdown variant and MultiselectDropdown;
     * isMultiSelect tells them apart on submit.
     */
    private HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();
    /**
     * Caption views shown above inputs, kept so dependant and conditional logic can hide a caption
     * together with its input.
     */
    private HashMap<String, TextView> labelList = new HashMap<>();
    /**
     * Label-type fields, whose displayed text is sent back unchanged on submit.
     */
    private HashMap<String, TextView> labelViewList = new HashMap<>();
    /**
     * Multi-line TextArea inputs by short code.
     */
    private HashMap<String, MaterialEditText> textAreaList = new HashMap<>();
    /**
     * Created fresh in createForm and keyed by control type plus field index; nothing else in this
     * class reads it.
     */
    private HashMap<String, Object> tags;
    private RecyclerView rvImages;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Number of photos the picker may still add, kept at maxImageLimit minus the current count;
     * for example 2 attached gives 3.
     */
    private int selectedImageCount = 5;
    /**
     * Upper bound on attached photos; once reached the add cell in the grid is hidden.
     */
    private int maxImageLimit = 5;
    /**
     * HTML fragment appended after the field name for required fields, rendered through
     * Html.fromHtml.
     */
    private String requiredStar = "<font color='#EE0000'>  *</font>";
    /**
     * Selected photos; the same list object is handed to ImageAdapter, so additions made there and
     * removals made here are both seen on submit.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Kept as a field so onActivityResult and onRequestPermissionsResult can forward results to
     * the picker that started them.
     */
    private JfImagePicker imagePicker;
    /**
     * Short codes of active fields, rebuilt on every call to uploadKamDesign.
     */
    private ArrayList<String> keys;
    /**
     * Floating label size for generated inputs; lowered to 29 in landscape before the form is
     * built.
     */
    private int floatingLabelSize = 37;
    /**
     * Sets up the toolbar, photo grid and submit handling, then starts the form download; the form
     * itself is built only when the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create View
        setContentView(R.layout.activity_kam_complete_order);
        // The order extra is read only when present; the title line below dereferences order
        // unconditionally.
        if(getIntent().hasExtra("order"))
            order = getIntent().getParcelableExtra("order");

        // Title shows the order number, for example "ORDER NO: " followed by getOrder_no().
        String title = "ORDER NO: "+order.getOrder_no();
        jfToolbar =  new JfToolbar();
        jfToolbar.setUp(this, null, title, SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());

        net = new NetworkCommunication(this);
        rvImages = (RecyclerView) findViewById(R.id.rvImages);
        rvImages.setHasFixedSize(true);
        rvImages.addItemDecoration(new EqualSpacingItemDecoration(5));
        // Photo grid uses 5 columns in landscape and 3 in portrait.
        if (Common.init().isLandScapeMode(this))
        {
            layoutManager = new GridLayoutManager(this, 5);
        }
        else
        {
            layoutManager = new GridLayoutManager(this, 3);
        }
        rvImages.setLayoutManager(layoutManager);
        rvImages.setVisibility(View.VISIBLE);

        // The adapter gets the activity's own images list, so the grid and the upload step share
        // one list.
        ImageAdapter adapter = new ImageAdapter(images);
        rvImages.setAdapter(adapter);

        tv_font_holder = (TextView) findViewById(R.id.tv_font_holder);

        // Set Form to LinearLayout
        llFormHolder = (LinearLayout) findViewById(R.id.llFormHolder);

        // Set before the form is built, because createForm passes this value to every
        // MaterialEditText.
        if (Common.init().isLandScapeMode(this))
        {
            floatingLabelSize = 29;
        }

        // Call Fetch Funtion
        fetchFormData();

        // Submit button tinted with the app-wide primary button colours.
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
        // SRC_IN replaces the background's colour with the primary colour while keeping its shape.
        btn_submit.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until every active required field passes validate; validate
                // shows its own error and focus.
                if(validate())
                {
                    // Weight tolerance applies only when the form has a text field with short code
                    // "weight" and the user entered a value.
                    if (textFieldList.containsKey("weight")) {
                        MaterialEditText weight = textFieldList.get("weight");
                        String weightValue = weight.getText().toString();
                        if (weightValue != null && !weightValue.equals("")) {
                            // Values pass through Common's numeric clean-up before parseDouble; a
                            // value that still is not numeric makes parseDouble throw here.
                            double newWeight = Double.parseDouble(Common.init().getNumericString(weightValue));

                            // Lower bound is from_wt reduced by the lower variation percent:
                            // from_wt 10 and lower percent 5 give 10 - 10*5/100 = 9.5.
                            double fromWeightRank = Double.parseDouble(Common.init().getNumericString(order.getFrom_wt()))
                                    - (
                                      ((Double.parseDouble(Common.init().getNumericString(order.getFrom_wt()))) * (Double.parseDouble(Common.init().getNumericString(order.getWt_variation_percent_lower()))) / 100)
                                    );
                            // Clamped so a percent above 100 cannot produce a negative lower
                            // bound.
                            if(fromWeightRank<0){
                                fromWeightRank = 0;
                            }

                            // Upper bound is to_wt raised by the upper variation percent: to_wt 12
                            // and upper percent 10 give 12 + 12*10/100 = 13.2.
                            double toWeightRank = Double.parseDouble(Common.init().getNumericString(order.getTo_wt()))
                                    + ((Double.parseDouble(Common.init().getNumericString(order.getTo_wt()))) * (Double.parseDouble(Common.init().getNumericString(order.getWt_variation_percent_upper()))) / 100);

                            // With the bounds above, a weight of 9 lands here; the alert only
                            // warns, and dismissing it still submits.
                            if (fromWeightRank > newWeight) {
                                String title = "";
                                String msg = "Final product wt is lower that expected. Contact QC Department immediately.";
                                JfAlerts.with(KamCompleteOrder.this)
                                        .setTitle(false, title)
                                        .setMessage(true, msg)
                                        .setPrimaryButton(true, "OK")
                                        .setCancelable(false)
                                        .setAlertType(4)
                                        .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                submitKamOrderCompletionDetail();
                                            }
                                        }).show();
                                // Return so that submission happens only once, from the dismiss
                                // listener, not also from the call at the end of this handler.
                                return;
                            }
                            else if (newWeight > toWeightRank) {
                                // Reached for weights above the upper bound, for example 13.5
                                // against 13.2; as with the low case, dismissal proceeds to
                                // submit.
                                String title = "";
                                String msg = "Final product wt is higher that expected. Contact QC Department immediately.";
                                JfAlerts.with(KamCompleteOrder.this)
                                        .setTitle(false, title)
                                        .setMessage(true, msg)
                                        .setPrimaryButton(true, "OK")
                                        .setCancelable(false)
                                        .setAlertType(4)
                                        .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                submitKamOrderCompletionDetail();
                                            }
                                        }).show();
                                // Same early return as the low-weight case, leaving the dismiss
                                // callback as the only submit path.
                                return;
                            }
                        }
                    }
                    // Direct submit when there is no weight field, it is empty, or the weight lies
                    // within the bounds, ends included.
                    submitKamOrderCompletionDetail();
                }
            }
        });
    }

    /**
     * Method to fetch Form data
     */
    private void fetchFormData()
    {
        // Posts with no parameters to the completion-fields endpoint; on success the JSON is
        // turned into FormFields and the form is built.
        JfServer.request(this, net.Server + net.Folder + "Kam/fetch_completion_fields_list",
                new HashMap<String, String>(), "customOrder", "Kam/fetch_completion_fields_list",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Any JSON error inside the loop aborts the whole parse and goes to
                            // the catch below, so no form is built at all.
                            JSONObject jsonObject = new JSONObject(response);
                            // If the array is missing or empty, createForm still runs below and
                            // the form stays empty.
                            if (jsonObject.has("kam_order_completion_fields") && jsonObject.getJSONArray("kam_order_completion_fields").length() > 0) {
                                for (int i = 0; i < jsonObject.getJSONArray("kam_order_completion_fields").length(); i++) {
                                    JSONObject singleFormObject = jsonObject.getJSONArray("kam_order_completion_fields").getJSONObject(i);
                                    FormFields singleFormField = new FormFields();
                                    singleFormField.fieldName = singleFormObject.getString("field_name");
                                    singleFormField.shortName = singleFormObject.getString("short_code");
                                    singleFormField.contorType = singleFormObject.getString("control_type");
                                    singleFormField.validationOptions = singleFormObject.getString("validation_options");
                                    // Fields without "required_field" default to "0", meaning
                                    // optional.
                                    singleFormField.require = (
                                            singleFormObject.has("required_field") ?
                                                    singleFormObject.getString("required_field") : "0");
                                    // Optional keys stay at the FormFields defaults when absent;
                                    // later code null-checks value, condition_shortcode,
                                    // condition_option and default_select.
                                    if (singleFormObject.has("value")) {
                                        singleFormField.value = singleFormObject.getString("value");
                                    }
                                    if (singleFormObject.has("has_child_param")) {
                                        singleFormField.has_child_param = singleFormObject.getString("has_child_param");
                                    }
                                    if (singleFormObject.has("condition_shortcode")) {
                                        singleFormField.condition_shortcode = singleFormObject.getString("condition_shortcode");
                                    }
                                    if (singleFormObject.has("condition_option")) {
                                        singleFormField.condition_option = singleFormObject.getString("condition_option");
                                    }
                                    if (singleFormObject.has("default_select")) {
                                        singleFormField.default_select = singleFormObject.getString("default_select");
                                    }

                                    // control_value may be an array of options or a single string;
                                    // getJSONArray throws on a string, so the catch wraps it as a
                                    // one-item list.
                                    ArrayList<String> optionList = new ArrayList<>();
                                    try {
                                        JSONArray jsonArray = singleFormObject.getJSONArray("control_value");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            optionList.add(jsonArray.getString(k));
                                        }
                                        singleFormField.controlValue = optionList;
                                    } catch (Exception e) {
                                        // Fallback for a plain string; for a Textfield or Label
                                        // this single entry becomes its preset text.
                                        optionList.add(singleFormObject.getString("control_value"));
                                        singleFormField.controlValue = optionList;
                                    }

                                    // Always non-null, so selection handlers can loop over it
                                    // without a null check.
                                    singleFormField.dependant_shortcodes = new ArrayList<>();
                                    if (singleFormObject.has("dependant_shortcodes")) {
                                        JSONArray dependantShortCodes = singleFormObject.getJSONArray("dependant_shortcodes");
                                        for (int k = 0; k < dependantShortCodes.length(); k++) {
                                            String dependantSCObj = dependantShortCodes.getString(k);
                                            singleFormField.dependant_shortcodes.add(dependantSCObj);
                                        }
                                    }
                                    // Fields are appended in response order, which sets the
                                    // on-screen order and the order of the condition checks in
                                    // createForm.
                                    formFieldlist.add(singleFormField);
                                }
                            }
                            // Built only after every field is parsed, so each view sees the
                            // complete formFieldlist.
                            createForm();
                        }
                        catch (Exception e)
                        {
                            // Parse failures are logged and shown as a toast; the screen stays on
                            // with an empty form.
                            e.printStackTrace();
                            JfToast.makeText(KamCompleteOrder.this, "Unable to load the form. Please try again.", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Network failures show the same toast as parse failures.
                        JfToast.makeText(KamCompleteOrder.this, "Unable to load the form. Please try again.", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onRequestStart() {

                    }
                });

    }
    /**
     * Method to create form based on response data
     */
    private void createForm()
    {
        // tags is recreated here on every build, while the per-type maps are only added to, never
        // cleared.
        tags = new HashMap<>();
        // Primary colour is read once and applied as the accent of every MaterialEditText.
        int btnPrimaryColor = SingletonClass.getinstance().getBtnPrimaryColor();
        int btnPrimaryFGColor = SingletonClass.getinstance().getBtnForePrimaryColor();
        // A field whose condition names another field can only see that field if it was built
        // earlier in this loop, because the lookups use maps that fill as the loop runs.
        for (int formIndex = 0; formIndex < formFieldlist.size(); formIndex++)
        {
            FormFields form = formFieldlist.get(formIndex);

            // Control types are matched ignoring case; a type matching no branch adds no view and
            // no map entry.
            if (form.contorType.equalsIgnoreCase("Textfield")) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tv_layoutParams.setMargins(0,20,0,0);
                textView.setLayoutParams(tv_layoutParams);
                // Required fields get the marker in their caption; optional ones show the plain
                // name.
                if (form.require.equalsIgnoreCase("1"))
                {
                    textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                }
                else
                {
                    textView.setText(form.fieldName);
                }
                textView.setTextSize(labelSize);
                textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                textView.setAlpha(0.8f);
                llFormHolder.addView(textView);
                // Caption stored so a dependant toggle can hide it together with the input.
                labelList.put(form.shortName, textView);

                MaterialEditText etText = new MaterialEditText(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                etText.setLayoutParams(layoutParams);
                etText.setTextSize(textSize);
                etText.setFloatingLabelText(form.fieldName);
                etText.setFloatingLabelTextColor(Color.BLACK);
                etText.setPaddings(10,0,0,0);
                etText.setFloatingLabel(0);
                etText.setPrimaryColor(btnPrimaryColor);
                etText.setFloatingLabelTextSize(floatingLabelSize);
                etText.setAccentTypeface(tv_font_holder.getTypeface());
                etText.setTypeface(tv_font_holder.getTypeface());
                etText.setSingleLine();
                // Preset value from the server fills the input first.
                if(form.value!=null && !form.value.isEmpty())
                {
                    etText.setText(form.value);
                }
                // "number" and "mobile_number" use a numeric keyboard; every other option,
                // including email, uses plain text input.
                if(form.validationOptions!=null && (form.validationOptions.equalsIgnoreCase("number")  || form.validationOptions.equalsIgnoreCase("mobile_number")))
                {
                    etText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                else
                {
                    etText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Tag is short code plus index, for example "weight3" for a field with short code
                // weight at index 3.
                etText.setTag(""+form.shortName+formIndex);

                // A non-empty first control value overwrites any preset value set above, so it
                // takes priority.
                if(form.controlValue!=null && form.controlValue.size()>0 && form.controlValue.get(0)!=null && !form.controlValue.get(0).isEmpty())
                {
                    etText.setText(form.controlValue.get(0));
                }

                // Conditional field: shown only when the toggle group named by condition_shortcode
                // currently has condition_option selected.
                if(form.condition_shortcode!=null && !form.condition_shortcode.isEmpty())
                {
                    if(form.condition_option!=null && !form.condition_option.isEmpty())
                    {
                        if(tbgList.containsKey(form.condition_shortcode))
                        {
                            ToggleButtonGroup2 tb = tbgList.get(form.condition_shortcode);
                            // Compared ignoring case; on a mismatch both caption and input are
                            // hidden and the field becomes optional and inactive, so validate and
                            // submit skip it.
                            if(!tb.getSelectedItem().equalsIgnoreCase(form.condition_option))
                            {
                                textView.setVisibility(View.GONE);
                                etText.setVisibility(View.GONE);
                                // Only the toggle-group map is checked here, so a Textfield whose
                                // condition names a spinner-based field stays visible.
                                form.isActive = false;
                                form.require = "0";
                            }
                        }
                    }
                }

                // The input view itself is stored under "Textfield" plus the index.
                tags.put("Textfield"+formIndex, etText);
                textFieldList.put(form.shortName, etText);
                llFormHolder.addView(etText);
            }
            else if (form.contorType.equalsIgnoreCase("quantity_with_unit") ) {
                // Numeric amount with a unit selector overlaid at its right end.
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tv_layoutParams.setMargins(0,20,0,0);
                textView.setLayoutParams(tv_layoutParams);
                if (form.require.equalsIgnoreCase("1"))
                {
                    textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                }
                else
                {
                    textView.setText(form.fieldName);
                }
                textView.setTextSize(labelSize);
                textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                textView.setAlpha(0.8f);
                llFormHolder.addView(textView);
                labelList.put(form.shortName, textView);

                // RelativeLayout lets the spinner sit on top of the full-width input, aligned to
                // the end edge.
                RelativeLayout rl = new RelativeLayout(this);
                LinearLayout.LayoutParams rl_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                rl.setLayoutParams(rl_layoutParams);

                MaterialEditText etText = new MaterialEditText(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                etText.setLayoutParams(layoutParams);
                etText.setTextSize(textSize);
                etText.setFloatingLabelText(form.fieldName);
                etText.setFloatingLabelTextColor(Color.BLACK);
                etText.setPaddings(10,0,0,0);
                etText.setFloatingLabel(0);
                etText.setPrimaryColor(btnPrimaryColor);
                etText.setFloatingLabelTextSize(floatingLabelSize);
                etText.setAccentTypeface(tv_font_holder.getTypeface());
                etText.setTypeface(tv_font_holder.getTypeface());
                etText.setSingleLine();
                // Amount always uses a numeric keyboard, whatever validationOptions says.
                etText.setInputType(InputType.TYPE_CLASS_NUMBER);
                etText.setTag(""+form.shortName+formIndex);
                if(form.value!=null && !form.value.isEmpty())
                {
                    etText.setText(form.value);
                }
                rl.addView(etText);

                Spinner sp = new Spinner(this);
                // Spinner is sized and attached only when options exist; with none it is created
                // but never added to the layout.
                if(form.controlValue!=null && form.controlValue.size()>0)
                {
                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, form.controlValue);
                    // 80dp by 40dp spinner, placed 3dp below the top and aligned to the parent's
                    // end.
                    RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(Common.init().getPixelsInDP(this,80), Common.init().getPixelsInDP(this,40));
                    spinnerParams.setMargins(0, Common.init().getPixelsInDP(this,3),0,0);
                    spinnerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    sp.setLayoutParams(spinnerParams);
                    sp.setAdapter(adapter);
                    sp.setBackground(ContextCompat.getDrawable(this, R.drawable.simple_spinner_bg));
                    sp.setSelection(0);
                    sp.setTag(""+form.shortName+formIndex);
                    rl.addView(sp);
                }
                // Holder keeps the input, the spinner and the option list so the amount and unit
                // can be read together on submit.
                FinalizedTextFieldWithDropDownHolder fullQuantityDetail = new FinalizedTextFieldWithDropDownHolder(etText, sp, form.controlValue);
                textFieldWithDropDownList.put(form.shortName, fullQuantityDetail);
                tags.put("quantity_with_unit"+formIndex, fullQuantityDetail);
                llFormHolder.addView(rl);
            }
            else if (form.contorType.equalsIgnoreCase("Dropdown") ) {
                // catalogue_selection_based_on picks the widget: anything other than "button" or
                // "buttonflow" gives a Spinner, those two give a toggle-button group.
                if( !(SingletonClass.getinstance().settings.get("catalogue_selection_based_on")).equalsIgnoreCase("button")
                        && !(SingletonClass.getinstance().settings.get("catalogue_selection_based_on")).equalsIgnoreCase("buttonflow"))
                {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    tv_layoutParams.setMargins(0,20,0,0);
                    textView.setLayoutParams(tv_layoutParams);
                    if (form.require.equalsIgnoreCase("1"))
                    {
                        textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                    }
                    else
                    {
                        textView.setText(form.fieldName);
                    }
                    textView.setTextSize(labelSize);
                    textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                    textView.setAlpha(0.8f);
                    llFormHolder.addView(textView);
                    labelList.put(form.shortName, textView);

                    // Start position: default_select if found, then value if set; for options [A,
                    // B, C] with default B and value C the result is 2.
                    int dropdownPosition = 0;
                    if (form.default_select != null && !form.default_select.isEmpty()) {
                        dropdownPosition =  form.controlValue.indexOf(form.default_select);
                    }
                    if(form.value!=null && !form.value.isEmpty())
                    {
                        dropdownPosition =  form.controlValue.indexOf(form.value);
                    }
                    // indexOf returns -1 for a missing entry, so an unknown default or value falls
                    // back to the first option.
                    if(dropdownPosition<0)
                    {
                        dropdownPosition = 0;
                    }

                    Spinner spinner = new Spinner(this);
                    // The adapter is backed directly by form.controlValue, so position i in the
                    // listener indexes the same list.
                    ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, form.controlValue);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this,40));
                    layoutParams.setMargins(0, 10,0,0);
                    spinner.setLayoutParams(layoutParams);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(dropdownPosition);
                    // Custom background drawn in the login/register colours for the dropdown.
                    Drawable drawable = Common.init().createDropDownDrawable(this,JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color") ,JfColors.get("login_register_fg_color") );
                    spinner.setBackground(drawable);
                    spinner.setTag(""+form.shortName+formIndex);
                    // On each selection, fields listed as dependants are shown or hidden to match
                    // the chosen option.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Selected option text, used to form the short code of the dependant
                            // field to reveal.
                            String selectedItem = form.controlValue.get(i);

                            // Only fields flagged with has_child_param "1" control dependants;
                            // this compares without a null check, so the flag must be present in
                            // the response for spinner fields.
                            if(form.has_child_param.equals("1"))
                            {
                                // show only the dependant fields that match the selected item
                                for (FormFields formfield : formFieldlist)
                                {
                                    // For each field and each dependant prefix: with prefix "size"
                                    // and selection "Ring", a field coded "size_Ring" is shown and
                                    // made required, while "size_Bangle" is hidden and made
                                    // optional.
                                    for (String ff_name :form.dependant_shortcodes) {
                                        // Substring test picks every field whose short code
                                        // contains the prefix; the exact prefix_selection
                                        // comparison below then decides show or hide.
                                        if(formfield.shortName.contains(ff_name))
                                        {
                                            if((ff_name+"_"+selectedItem).equalsIgnoreCase(formfield.shortName))
                                            {
                                                //check in drop down list
                                                if (dropDownList.containsKey(formfield.shortName))
                                                {
                                                    // Only spinner-based dependants are toggled from
                                                    // this handler; a dependant in another map is left
                                                    // unchanged.
                                                    if (labelList.containsKey(formfield.shortName))
                                                    {
                                                        TextView tv = labelList.get(formfield.shortName);
                                                        tv.setVisibility(View.VISIBLE);
                                                    }
                                                    Spinner tbs = dropDownList.get(formfield.shortName);
                                                    tbs.setVisibility(View.VISIBLE);
                                                    formfield.isActive = true;
                                                    formfield.require = "1";
                                                }
                                            }
                                            else
                                            {
                                                //check in drop down list
                                                if (dropDownList.containsKey(formfield.shortName))
                                                {
                                                    if (labelList.containsKey(formfield.shortName))
                                                    {
                                                        TextView tv = labelList.get(formfield.shortName);
                                                        tv.setVisibility(View.GONE);
                                                    }
                                                    // Hidden dependants are also made inactive, so their
                                                    // values are neither validated nor sent.
                                                    Spinner tb = dropDownList.get(formfield.shortName);
                                                    tb.setVisibility(View.GONE);
                                                    formfield.isActive = false;
                                                    formfield.require = "0";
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
                    tags.put("Dropdown"+formIndex, spinner);

                    // Conditional spinner: hidden unless the spinner named by condition_shortcode
                    // currently shows condition_option.
                    if(form.condition_shortcode!=null && form.condition_shortcode.isEmpty() == false)
                    {
                        if(form.condition_option!=null && form.condition_option.isEmpty() == false)
                        {
                            if(dropDownList.containsKey(form.condition_shortcode))
                            {
                                Spinner sp = dropDownList.get(form.condition_shortcode);
                                // Selected item is compared with equals, so here the case must
                                // match exactly, unlike the ignore-case test used for toggle
                                // groups.
                                if(!sp.getSelectedItem().equals(form.condition_option))
                                {
                                    textView.setVisibility(View.GONE);
                                    spinner.setVisibility(View.GONE);
                                    form.isActive = false;
                                    form.require = "0";
                                }
                            }
                        }
                    }

                    // Stored only after the condition check, so a field cannot use its own short
                    // code as its condition.
                    dropDownList.put(form.shortName, spinner);
                    llFormHolder.addView(spinner);
                }
                else
                {
                    // Button-based Dropdown: same caption as the spinner branch, but the options
                    // appear as a single-select toggle group.
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    tv_layoutParams.setMargins(0,20,0,0);
                    textView.setLayoutParams(tv_layoutParams);
                    if (form.require.equalsIgnoreCase("1"))
                    {
                        textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                    }
                    else
                    {
                        textView.setText(form.fieldName);
                    }
                    textView.setTextSize(labelSize);
                    textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                    textView.setAlpha(0.8f);
                    llFormHolder.addView(textView);
                    labelList.put(form.shortName, textView);

                    // Initial choice: first option, then default_select, then value; each later
                    // non-empty source overrides the earlier one.
                    String initialSelectedKey = "";
                    if(form.controlValue!=null && form.controlValue.size()>0)
                    {
                        initialSelectedKey = form.controlValue.get(0);
                    }
                    if(form.default_select!=null && !form.default_select.isEmpty())
                    {
                        initialSelectedKey = form.default_select;
                    }
                    if (form.value != null && !form.value.isEmpty()) {
                        initialSelectedKey = form.value;
                    }
                    // Single-select, horizontal group whose height wraps its content, with
                    // unselected and primary colours for background, text and border.
                    ToggleButtonGroup2 bg = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(form.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(initialSelectedKey)
                            .setColors(
                                    JfColors.get("button_unselected_bg_color"),
                                    JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"),
                                    JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"),
                                    JfColors.get("btn_primary_color")
                            )
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick( String item, int itemPosition) {
                                    // Same dependant logic as the spinner listener, but it toggles
                                    // dependants that are toggle groups or single-line text
                                    // fields.
                                    if(form.has_child_param.equals("1"))
                                    {
                                        // show only the dependant fields that match the selected item
                                        for (FormFields formfield : formFieldlist)
                                        {
                                            for (String ff_name :form.dependant_shortcodes) {
                                                if(formfield.shortName.contains(ff_name))
                                                {
                                                    // Exact match of prefix, underscore and the clicked
                                                    // item, ignoring case, reveals the dependant; every
                                                    // other field containing the prefix is hidden.
                                                    if((ff_name+"_"+item).equalsIgnoreCase(formfield.shortName))
                                                    {
                                                        //check in  ToggleButtonGroup
                                                        if (tbgList.containsKey(formfield.shortName))
                                                        {
                                                            if (labelList.containsKey(formfield.shortName))
                                                            {
                                                                TextView tv = labelList.get(formfield.shortName);
                                                                tv.setVisibility(View.VISIBLE);
                                                            }
                                                            ToggleButtonGroup2 tbs = tbgList.get(formfield.shortName);
                                                            tbs.getRvInstance().setVisibility(View.VISIBLE);
                                                            formfield.isActive = true;
                                                            formfield.require = "1";
                                                        }
                                                        // check in MaterialEditText
                                                        else if(textFieldList.containsKey(formfield.shortName))
                                                        {
                                                            // Every Textfield stores a caption in labelList when
                                                            // built, so this get returns a view for any
                                                            // text-field dependant.
                                                            labelList.get(formfield.shortName).setVisibility(View.VISIBLE);
                                                            MaterialEditText met_et_text = textFieldList.get(formfield.shortName);
                                                            met_et_text.setVisibility(View.VISIBLE);
                                                            formfield.isActive = true;
                                                            formfield.require = "1";
                                                        }
                                                    }
                                                    else
                                                    {
                                                        //check in  ToggleButtonGroup
                                                        if (tbgList.containsKey(formfield.shortName))
                                                        {
                                                            if (labelList.containsKey(formfield.shortName))
                                                            {
                                                                TextView tv = labelList.get(formfield.shortName);
                                                                tv.setVisibility(View.GONE);
                                                            }
                                                            ToggleButtonGroup2 tb = tbgList.get(formfield.shortName);
                                                            tb.getRvInstance().setVisibility(View.GONE);
                                                            formfield.isActive = false;
                                                            formfield.require = "0";
                                                        }
                                                        // check in MaterialEditText
                                                        else if(textFieldList.containsKey(formfield.shortName))
                                                        {
                                                            labelList.get(formfield.shortName).setVisibility(View.GONE);
                                                            MaterialEditText met_et_text = textFieldList.get(formfield.shortName);
                                                            met_et_text.setVisibility(View.GONE);
                                                            formfield.isActive = false;
                                                            formfield.require = "0";
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            });
                    // Registered before its own condition check so later fields can name this
                    // group as their condition.
                    tbgList.put(form.shortName, bg);
                    llFormHolder.addView(bg.createView());
                    // Conditional group: hidden and made optional unless the controlling group's
                    // selection equals condition_option, ignoring case.
                    if(form.condition_shortcode!=null && form.condition_shortcode.isEmpty() == false)
                    {
                        if(form.condition_option!=null && form.condition_option.isEmpty() == false)
                        {
                            if(tbgList.containsKey(form.condition_shortcode))
                            {
                                ToggleButtonGroup2 tb = tbgList.get(form.condition_shortcode);
                                if(!tb.getSelectedItem().equalsIgnoreCase(form.condition_option))
                                {
                                    textView.setVisibility(View.GONE);
                                    bg.getRvInstance().setVisibility(View.GONE);
                                    form.isActive = false;
                                    form.require = "0";
                                }
                            }
                        }
                    }
                    // The group object, not its view, is stored under "Buttons" plus the index.
                    tags.put("Buttons"+formIndex, bg);
                }
            }
            else if (form.contorType.equalsIgnoreCase("TextArea")) {
                // Multi-line free text field with a full border in place of an underline.
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tv_layoutParams.setMargins(0,20,0,0);
                textView.setLayoutParams(tv_layoutParams);
                if (form.require.equalsIgnoreCase("1"))
                {
                    textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                }
                else
                {
                    textView.setText(form.fieldName);
                }
                textView.setTextSize(labelSize);
                textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                textView.setAlpha(0.8f);
                llFormHolder.addView(textView);
                labelList.put(form.shortName, textView);

                MaterialEditText etText = new MaterialEditText(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                etText.setLayoutParams(layoutParams);
                // Minimum height of 90dp gives room for several lines; no preset value is applied
                // to this field.
                etText.setMinHeight(Common.init().getPixelsInDP(this,90));
                etText.setTextSize(textSize);
                etText.setFloatingLabelText(form.fieldName);
                etText.setTag(form.shortName+formIndex);

                etText.setFloatingLabel(0);
                etText.setFloatingLabelTextColor(Color.BLACK);
                etText.setFloatingLabelTextSize(floatingLabelSize);
                etText.setPaddings(10,0,0,0);
                etText.setPrimaryColor(btnPrimaryColor);
                etText.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                etText.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));

                // The underline is hidden and a bordered background with 2dp corner and 1dp stroke
                // arguments is drawn instead.
                etText.setHideUnderline(true);
                etText.setBackground(Common.init().makeFullBorder(this,
                        JfColors.get("matrix_fsv_textfield_border_color"),
                        JfColors.get("matrix_fsv_textfield_bg_color"),
                        Common.init().getPixelsInDP(this,2),
                        Common.init().getPixelsInDP(this,1)));

                etText.setAccentTypeface(tv_font_holder.getTypeface());
                etText.setTypeface(tv_font_holder.getTypeface());
                etText.setGravity(Gravity.START);

                // Unlike most branches, tags keeps the view's tag string here, not the view.
                tags.put("TextArea"+formIndex, etText.getTag());
                textAreaList.put(form.shortName, etText);
                llFormHolder.addView(etText);
            }
            else if (form.contorType.equalsIgnoreCase("Label") )
            {
                // Read-only text from the first control value; it is kept in labelViewList and
                // sent back unchanged when active.
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tv_layoutParams.setMargins(0,20,0,0);
                textView.setLayoutParams(tv_layoutParams);
                // Without any control value the label stays empty and an empty string is sent.
                if(form.controlValue!=null && form.controlValue.size()>0)
                {
                    textView.setText(form.controlValue.get(0));
                }
                textView.setTextSize(textSize);
                textView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                llFormHolder.addView(textView);
                labelViewList.put(form.shortName, textView);
                tags.put("Label"+formIndex, textView);
            }
            else if (form.contorType.equalsIgnoreCase("date_picker") ) {
                // Date field: a clickable TextView showing a dd-MM-yyyy date, with a calendar icon
                // at the end.
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tv_layoutParams.setMargins(0,20,0,0);
                textView.setLayoutParams(tv_layoutParams);
                if (form.require.equalsIgnoreCase("1"))
                {
                    textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                }
                else
                {
                    textView.setText(form.fieldName);
                }
                textView.setTextSize(labelSize);
                textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                textView.setAlpha(0.8f);
                llFormHolder.addView(textView);
                labelList.put(form.shortName, textView);

                TextView etText = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                etText.setLayoutParams(layoutParams);
                // First control value is the initial date text; it should match dd-MM-yyyy because
                // the click handler parses it in that format.
                if(form.controlValue!=null && form.controlValue.size()>0)
                {
                    etText.setText(form.controlValue.get(0));
                }
                etText.setTextSize(textSize);
                etText.setPadding(10,Common.init().getPixelsInDP(this, 8),0,Common.init().getPixelsInDP(this, 8));
                etText.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                etText.setBackgroundResource(R.drawable.bottom_line_grey);
                etText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_baseline_date_range_24,0);

                // Tapping opens a date picker that starts at the date currently shown.
                etText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar c = Calendar.getInstance();
                        // The current text is parsed with the same pattern the picker writes, so
                        // later taps reopen at the last chosen date.
                        Date date = Common.init().strToDate("dd-MM-yyyy", etText.getText().toString());
                        c.setTime(date);
                        openDatePickerDialog(etText, c);
                    }
                });
                // Stored so validate can check for empty text and uploadKamDesign can send it.
                dateViewList.put(form.shortName, etText);
                llFormHolder.addView(etText);
                tags.put("date_picker"+formIndex, etText);
            }
            else if (form.contorType.equalsIgnoreCase("MultiselectDropdown") )
            {
                // Multi-select option buttons; no caption is stored in labelList, so dependant
                // logic cannot hide this one.
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tv_layoutParams.setMargins(0,20,0,0);
                textView.setLayoutParams(tv_layoutParams);
                if (form.require.equalsIgnoreCase("1"))
                {
                    textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                }
                else
                {
                    textView.setText(form.fieldName);
                }
                textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                textView.setAlpha(0.8f);
                textView.setTextSize(labelSize);
                llFormHolder.addView(textView);

                // Starts with nothing selected; any preset value is not applied to this control.
                ArrayList<String> multiselected_index = new ArrayList<>();

                // Fixed height of 48 passed to the group, horizontal layout, multi-select enabled.
                ToggleButtonGroup2 bg = ToggleButtonGroup2.with(this)
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(form.controlValue)
                        .setSelectedItemList(multiselected_index)
                        .setColors(
                                JfColors.get("button_unselected_bg_color"),
                                JfColors.get("btn_primary_color"),
                                JfColors.get("button_unselected_fg_color"),
                                JfColors.get("btn_primary_foreground_color"),
                                JfColors.get("button_unselected_border_color"),
                                JfColors.get("btn_primary_color")
                        ).setMultiSelect(true);
                tbgList.put(form.shortName, bg);
                llFormHolder.addView(bg.createView());
                // Stored under the "Label" prefix plus the index.
                tags.put("Label"+formIndex, bg);
            }
            else if (form.contorType.equalsIgnoreCase("RangeTextfield") ) {
                // Pair of decimal inputs for a lower and upper value, split by a dash.
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tv_layoutParams.setMargins(0,20,0,0);
                textView.setLayoutParams(tv_layoutParams);
                if (form.require.equalsIgnoreCase("1"))
                {
                    textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                }
                else
                {
                    textView.setText(form.fieldName);
                }
                textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                textView.setAlpha(0.8f);
                textView.setTextSize(labelSize);
                llFormHolder.addView(textView);

                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0,0,0,15);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                ll.setGravity(Gravity.CENTER_VERTICAL);
                ll.setLayoutParams(layoutParams);

                // Width 0 with weight 1 on both inputs makes From and To share the row equally.
                MaterialEditText etText1 = new MaterialEditText(this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                );
                etText1.setLayoutParams(layoutParams1);
                etText1.setTextSize(textSize);
                etText1.setHint("From");
                etText1.setFloatingLabelText("From");
                etText1.setFloatingLabelTextColor(Color.BLACK);
                etText1.setPaddings(10,0,0,0);
                etText1.setFloatingLabel(2);
                etText1.setPrimaryColor(btnPrimaryColor);
                etText1.setFloatingLabelTextSize(floatingLabelSize);
                etText1.setAccentTypeface(tv_font_holder.getTypeface());
                etText1.setSingleLine();
                // Accepts decimals such as 2.5 as well as whole numbers.
                etText1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Tags end in "_from" and "_to", so both inputs share the field's short code and
                // index.
                etText1.setTag(""+form.shortName+formIndex+"_from");

                ll.addView(etText1);
                TextView dashText = new TextView(this);
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // 8dp margins either side of the dash separator.
                tvParams.setMargins(Common.init().getPixelsInDP(this,8), 0,Common.init().getPixelsInDP(this,8), 0);
                dashText.setText("-");
                dashText.setLayoutParams(tvParams);
                dashText.setTextColor(getResources().getColor(R.color.grey_60));

                ll.addView(dashText);
                MaterialEditText etText2 = new MaterialEditText(this);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                );
                etText2.setLayoutParams(layoutParams2);
                etText2.setTextSize(textSize);
                etText2.setHint("To");
                etText2.setFloatingLabelText("To");
                etText2.setFloatingLabelTextColor(Color.BLACK);
                etText2.setPaddings(10,0,0,0);
                etText2.setFloatingLabel(2);
                etText2.setPrimaryColor(btnPrimaryColor);
                etText2.setFloatingLabelTextSize(floatingLabelSize);
                etText2.setAccentTypeface(tv_font_holder.getTypeface());
                etText2.setSingleLine();
                etText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etText2.setTag(""+form.shortName+formIndex+"_to");
                ll.addView(etText2);

                llFormHolder.addView(ll);

                // Holder gives validate a range check and gives submit a two-element value array.
                FinalizedMinMaxHolder rangeTextfield = new FinalizedMinMaxHolder(etText1,etText2);
                tags.put("RangeTextfield"+formIndex, etText1.getTag());
                textFieldRangList.put(form.shortName, rangeTextfield);
            }
            else if (form.contorType.equalsIgnoreCase("RangeDropdown") ) {

                // Two spinners over the same option list, for a lower and an upper choice.
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tv_layoutParams.setMargins(0,20,0,0);
                textView.setLayoutParams(tv_layoutParams);
                if (form.require.equalsIgnoreCase("1"))
                {
                    textView.setText(Html.fromHtml(form.fieldName + requiredStar));
                }
                else
                {
                    textView.setText(form.fieldName);
                }
                textView.setTextSize(labelSize);
                textView.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                textView.setAlpha(0.8f);
                llFormHolder.addView(textView);

                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0,10,0,15);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                ll.setGravity(Gravity.CENTER_VERTICAL);
                ll.setLayoutParams(layoutParams);

                Spinner fromSpinner = new Spinner(this);

                // "From" is placed at position 0 as a placeholder, so real option k sits at
                // position k+1 and an untouched spinner still shows "From".
                ArrayList<String> from_controlValue = new ArrayList<>();
                from_controlValue.add("From");
                from_controlValue.addAll(form.controlValue);
                ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, from_controlValue);
                // Both spinners use weight 1 to split the row evenly, each 40dp high.
                LinearLayout.LayoutParams spinnerParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this,40), 1);
                spinnerParams1.setMargins(0, 10,0,4);
                fromSpinner.setLayoutParams(spinnerParams1);
                fromSpinner.setAdapter(adapter1);
                Drawable drawable = Common.init().createDropDownDrawable(this,JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color") ,JfColors.get("login_register_fg_color") );
                fromSpinner.setBackground(drawable);
                // Tags end in "_min" and "_max" for the two spinners.
                fromSpinner.setTag(""+form.shortName+formIndex+"_min");

                ll.addView(fromSpinner);
                TextView dashText = new TextView(this);
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                tvParams.setMargins(Common.init().getPixelsInDP(this,4), 0,Common.init().getPixelsInDP(this,4), 0);
                // Blank text view used only as a 4dp-margin spacer between the spinners.
                dashText.setText(" ");
                dashText.setLayoutParams(tvParams);
                dashText.setTextColor(getResources().getColor(R.color.grey_60));

                ll.addView(dashText);

                Spinner toSpinner = new Spinner(this);

                ArrayList<String> to_controlValue = new ArrayList<>();
                to_controlValue.add("To");
                to_controlValue.addAll(form.controlValue);
                ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, to_controlValue);
                LinearLayout.LayoutParams spinnerParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(this,40), 1);
                spinnerParams2.setMargins(0, 10,0,4);
                toSpinner.setLayoutParams(spinnerParams2);
                toSpinner.setAdapter(adapter2);
                Drawable drawable2 = Common.init().createDropDownDrawable(this,JfColors.get("login_register_bg_color"), JfColors.get("login_register_fg_color") ,JfColors.get("login_register_fg_color") );
                toSpinner.setBackground(drawable2);
                toSpinner.setTag(""+form.shortName+formIndex+"_max");

                ll.addView(toSpinner);
                llFormHolder.addView(ll);

                // Holder supplies the combined value on submit and the range check in validate.
                FinalizedMinMaxDropDownHolder rangeTextfield = new FinalizedMinMaxDropDownHolder(fromSpinner,toSpinner);
                dropDownRangList.put(form.shortName, rangeTextfield);
                tags.put("RangeDropdown"+formIndex, rangeTextfield);

            }
        }
    }

    /**
     * Opens a date picker at the given date and writes the chosen date into the view in dd-MM-yyyy
     * form.
     */
    private void openDatePickerDialog(TextView etTextEnlarge, Calendar cal)
    {
        // A null calendar falls back to the current date and time.
        if(cal==null)
        {
            cal = Calendar.getInstance();
        }
        // On confirmation the picked day, month and year are turned into a zero-padded string.
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Parsing and then formatting with the same pattern pads single digits: day 5 with
                // month index 0 gives text starting "5-1-", which becomes "05-01-".
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = null;
                try {
                    // DatePicker months run from 0, so one is added before parsing.
                    date = sdf.parse(day+"-"+(month+1)+"-"+year);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
                String dateString = format.format(date);
                etTextEnlarge.setText(dateString);
            }
        };
        // Dialog opens on the calendar's year, month and day.
        DatePickerDialog dialog = new DatePickerDialog(this, listener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Minimum date is the starting date itself, so nothing earlier than the date shown can be
        // picked.
        dialog.getDatePicker().setMinDate(cal.getTime().getTime());
        dialog.show();
    }

    /**
     * Method to validate fields
     * @return true for validate else false
     */
    private boolean validate()
    {
        // Starts true so a form with no required active fields passes.
        boolean submitResult = true;
        // Walks fields in form order and returns at the first failure, so only one error is shown
        // at a time.
        for (int i = 0; i < formFieldlist.size(); i++) {
            // Inactive fields, hidden by a condition or a dependant toggle, are skipped entirely.
            if (formFieldlist.get(i).isActive) {
                // Only required fields are checked; for Textfield the value must exist and, for
                // email_send_mail, must also look like an email.
                if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // validationOptions is dereferenced here, so required text fields need it in
                    // the response.
                    if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("email_send_mail"))
                    {
                        String editEmail = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();

                        if(editEmail!=null && !editEmail.equals(""))
                        {
                            // Uses Android's built-in email address pattern; on a mismatch the
                            // field shows an error and takes focus.
                            if(Patterns.EMAIL_ADDRESS.matcher(editEmail).matches() == false)
                            {
                                textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid email address");
                                textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                                return false;
                            }
                            submitResult = true;
                        }
                        else
                        {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter "+formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    }
                    else {
                        // Other required text fields only need to be non-empty; any content, even
                        // a space, passes.
                        if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            submitResult = false;
                            return submitResult;
                        } else {
                            submitResult = true;
                        }
                    }
                }
                else if(formFieldlist.get(i).contorType.equalsIgnoreCase("quantity_with_unit") && formFieldlist.get(i).require.equalsIgnoreCase("1") )
                {
                    // Required quantity fields fail with no message if no holder exists, and with
                    // a field error if the amount is empty; the unit is not checked.
                    FinalizedTextFieldWithDropDownHolder fullQuantityDetail = textFieldWithDropDownList.get(formFieldlist.get(i).shortName);
                    if(fullQuantityDetail==null)
                    {
                        return false;
                    }
                    else if(!fullQuantityDetail.editText.getText().toString().isEmpty())
                    {
                        submitResult = true;
                    }
                    else
                    {
                        fullQuantityDetail.editText.setError("Please enter "+formFieldlist.get(i).fieldName);
                        fullQuantityDetail.editText.requestFocus();
                        return false;
                    }
                }
                else if(formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1") ) {
                    // A spinner-based required Dropdown fails when it has no option or an empty
                    // one selected.
                    if( ( (SingletonClass.getinstance().settings.get("catalogue_selection_based_on")).equalsIgnoreCase("button")
                            || (SingletonClass.getinstance().settings.get("catalogue_selection_based_on")).equalsIgnoreCase("buttonflow")))
                    {
                        // In button mode a required Dropdown passes unless its group's selected
                        // item is the empty string.
                        if (!(tbgList.get(formFieldlist.get(i).shortName) == null))
                        {
                            ToggleButtonGroup2 tb = tbgList.get(formFieldlist.get(i).shortName);
                            if(tbgList.containsKey(formFieldlist.get(i).shortName))
                            {
                                // An empty selection shows a toast, since a toggle group has no
                                // text error to show.
                                if(tb.getSelectedItem().equalsIgnoreCase("")) {
                                    JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                                    submitResult = false;
                                    return submitResult;
                                }
                            }
                        }
                        submitResult = true;
                    }
                    else
                    {
                        // A spinner with no selected item or empty text fails with a toast; a
                        // missing spinner passes.
                        Spinner sp = dropDownList.get(formFieldlist.get(i).shortName);
                        if (sp != null && (sp.getSelectedItem() == null || sp.getSelectedItem().toString().isEmpty()))
                        {
                            JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                            return false;
                        }
                    }
                }
                else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeTextfield") && formFieldlist.get(i).require.equalsIgnoreCase("1"))
                {
                    // When the holder reports an invalid range, each empty side gets its own
                    // error, and focus ends on the last one set.
                    FinalizedMinMaxHolder rt = textFieldRangList.get(formFieldlist.get(i).shortName);
                    if(!rt.hasValidRange())
                    {
                        if(rt.etFrom==null || rt.etFrom.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            rt.etFrom.setError("Please enter From "+formFieldlist.get(i).fieldName);
                            rt.etFrom.requestFocus();
                        }
                        if(rt.etTo==null || rt.etTo.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            rt.etTo.setError("Please enter To "+formFieldlist.get(i).fieldName);
                            rt.etTo.requestFocus();
                        }
                        submitResult = false;
                        return submitResult;
                    }
                    submitResult = true;
                }
                else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeDropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1"))
                {
                    FinalizedMinMaxDropDownHolder rt = dropDownRangList.get(formFieldlist.get(i).shortName);
                    if(!rt.hasValidRange())
                    {
                        // Placeholders at position 0 mean nothing was chosen; only the first
                        // missing side is reported in the toast.
                        if(rt.spMin==null || rt.spMin.getSelectedItem().equals("From"))
                        {
                            JfToast.makeText(this,"Please select "+formFieldlist.get(i).fieldName+" From value", Toast.LENGTH_LONG);
                        }
                        else if(rt.spMax==null || rt.spMax.getSelectedItem().equals("To"))
                        {
                            JfToast.makeText(this,"Please select "+formFieldlist.get(i).fieldName+" To value", Toast.LENGTH_LONG);
                        }
                        submitResult = false;
                        return submitResult;
                    }
                    submitResult = true;
                }
                else if(formFieldlist.get(i).contorType.equalsIgnoreCase("date_picker") && formFieldlist.get(i).require.equalsIgnoreCase("1") ) {
                    // A required date fails if its view is missing or empty, returning false with
                    // no toast or field error.
                    TextView date = dateViewList.get(formFieldlist.get(i).shortName);
                    if(date==null || date.getText().toString().isEmpty() )
                    {
                        return false;
                    }
                    submitResult = true;
                }
                else if (formFieldlist.get(i).contorType.equalsIgnoreCase("TextArea") && formFieldlist.get(i).require.equalsIgnoreCase("1"))
                {
                    // Required TextArea must be non-empty; a missing view passes.
                    MaterialEditText ta = textAreaList.get(formFieldlist.get(i).shortName);
                    if (ta != null && ta.getText().toString().isEmpty())
                    {
                        ta.setError("Please enter " + formFieldlist.get(i).fieldName);
                        ta.requestFocus();
                        return false;
                    }
                }
                else if (formFieldlist.get(i).contorType.equalsIgnoreCase("MultiselectDropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1"))
                {
                    // Required multi-select needs at least one chosen button; a missing group
                    // passes.
                    ToggleButtonGroup2 mtb = tbgList.get(formFieldlist.get(i).shortName);
                    if (mtb != null && (mtb.getSelectedItemList() == null || mtb.getSelectedItemList().isEmpty()))
                    {
                        JfToast.makeText(this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                        return false;
                    }
                }
                else if (formFieldlist.get(i).require.equalsIgnoreCase("0"))
                {
                    // Optional fields of any type pass.
                    submitResult = true;
                }
            }
        }
        // Reaching the end means no required active field failed.
        return submitResult;
    }

    /**
     * Shows a loader, then either submits right away without photos or uploads every photo first
     * and submits when all are done.
     */
    private void submitKamOrderCompletionDetail()
    {
        // Loader stays up until uploadKamDesign's request succeeds or fails.
        JfLoader.getInstance().showLoader(this,"Please wait while we are submitting your order");
        // With no photos the images parameter is sent as the bare separator "@@".
        if(images == null || images.size() == 0)
        {
            uploadKamDesign("@@");
            return;
        }
        // Each generated file name gets "@@" appended; with two photos this gives "a@@b@@",
        // trimmed later.
        String finalFileNameList="";
        ArrayList<String> fileNames = new ArrayList<>();
        ArrayList<File> fileToUpload = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            // A new random name per photo; the name used in storage and the name sent to the
            // server are the same string.
            String filename = getFileName();
            finalFileNameList += (filename+"@@");
            fileNames.add(filename);
            fileToUpload.add(new File(images.get(i).getPath()));
        }
        // Copied into a new local so the anonymous listener below can capture it.
        String finalFileNameList1 = finalFileNameList;
        // Submission waits for onAllFileUpload, so the form is sent only after the upload helper
        // reports every file done.
        setMultiFileUpload(fileNames, fileToUpload, new OnMultiFileUploadListener() {
            @Override
            public void onFileUpload(int uploaded, int total) {
                // Per-file progress goes only to the debug log.
                Logger.d("syod_file_upload", ""+uploaded+" / "+total+" Images Uploaded");
            }

            @Override
            public void onAllFileUpload() {
                // Removes the last two characters, the trailing "@@": "a@@b@@" becomes "a@@b".
                String uploadedFileNames = finalFileNameList1;
                if(uploadedFileNames!=null && uploadedFileNames.length()>0) {
                    // drop the trailing "@@" separator
                    uploadedFileNames = uploadedFileNames.substring(0, uploadedFileNames.length() - 2);
                }
                uploadKamDesign(uploadedFileNames);
            }
        });
    }
    /**
     * Builds "android_", the user id, a dash, a random number and ".jpeg" into one file name.
     */
    private String getFileName() {
        int rendomNum = Common.init().genRandom();
        String orderNum = "android_"+SingletonClass.getinstance().userId+"-"+rendomNum+".jpeg";
        return orderNum;
    }

    /**
     * Pairs each name with its file by index, so both lists must be the same length and in the
     * same order.
     */
    private void setMultiFileUpload(ArrayList<String> filename, ArrayList<File> fileToUpload, OnMultiFileUploadListener listener) {
        ArrayList<MultiFileUploadHelper> multiFileUploadHelpers = new ArrayList<>();
        for(int i=0; i< filename.size(); i++)
        {
            MultiFileUploadHelper amh = new MultiFileUploadHelper();
            amh.fileName = filename.get(i);
            amh.file = fileToUpload.get(i);
            // Every photo goes under the bucket name followed by
            // "uploads/kam_order_images/completed".
            String temp = SingletonClass.getinstance().BUCKET_NAME+"/";
            amh.awsPath = temp + "uploads/kam_order_images/completed";
            multiFileUploadHelpers.add(amh);
        }
        // Hands the list to the AWS helper, which compresses and uploads and reports through the
        // listener.
        AwsMultiFileUploader.setMultiFileToUploadWithCompress(this, multiFileUploadHelpers, listener);
    }

    /**
     * Sends company code, order id, the photo name string and the value of every active field,
     * then finishes with RESULT_OK when the server replies ack "1".
     */
    public void uploadKamDesign(String images)
    {
        String url = net.Server + net.Folder + "Kam/complete_kam_order";
        HashMap<String, String> params = new HashMap<>();
        // Company code comes from Constants, sent alongside the order id to identify the order.
        params.put("company_code", Constants.getCompanyCode());

        params.put("kam_order_id", order.getId());

        // Photo names joined by "@@", or "@@" alone when there are none.
        params.put("images", images);

            // Only fields still active at submit time are collected, so hidden conditional and
            // dependant fields send nothing.
            keys = new ArrayList<>();
            for(int keyIndex = 0; keyIndex < formFieldlist.size(); keyIndex++)
            {
                FormFields obj = formFieldlist.get(keyIndex);
                if(obj.isActive)
                    keys.add(obj.shortName);
            }
            // Each key is looked up in the maps in a fixed order and the first map holding it
            // decides how the value is read.
            for (int keyLoop = 0; keyLoop < keys.size(); keyLoop++)
            {
                if (textFieldList.containsKey(keys.get(keyLoop)))
                {
                    MaterialEditText et = textFieldList.get(keys.get(keyLoop));
                    params.put(keys.get(keyLoop), et.getText().toString());
                }
                else if (textFieldWithDropDownList.containsKey(keys.get(keyLoop)))
                {
                    FinalizedTextFieldWithDropDownHolder fd = textFieldWithDropDownList.get(keys.get(keyLoop));
                    // Element 0 is the amount, sent under the field's short code; element 1 is the
                    // unit.
                    String[] values = fd.getValueArray();
                    params.put(keys.get(keyLoop), values[0]);
                    // Unit goes under the fixed key "unit_of_measurement", so with several
                    // quantity fields the last one processed wins.
                    params.put("unit_of_measurement", values[1]);
                }
                else if (dropDownList.containsKey(keys.get(keyLoop)))
                {
                    Spinner sp = dropDownList.get(keys.get(keyLoop));
                    params.put(keys.get(keyLoop), sp.getSelectedItem().toString());
                }
                else if (tbgList.containsKey(keys.get(keyLoop)))
                {
                    // Multi-select choices are joined with commas, for example A and B give "A,B";
                    // with none chosen the key is left out.
                    if(tbgList.get(keys.get(keyLoop)).isMultiSelect()) {
                        ArrayList<String> textValue = tbgList.get(keys.get(keyLoop)).getSelectedItemList();
                        if(textValue!=null && textValue.size()>0)
                        {
                            String result = TextUtils.join(",", textValue);
                            params.put(keys.get(keyLoop), result);
                        }
                    }
                    else {
                        // Single-select groups send the selected item text, which may be empty.
                        params.put(keys.get(keyLoop), tbgList.get(keys.get(keyLoop)).getSelectedItem());
                    }
                }
                else if (textAreaList.containsKey(keys.get(keyLoop)))
                {
                    params.put(keys.get(keyLoop), textAreaList.get(keys.get(keyLoop)).getText().toString());
                }
                else if (labelViewList.containsKey(keys.get(keyLoop)))
                {
                    params.put(keys.get(keyLoop), labelViewList.get(keys.get(keyLoop)).getText().toString());
                }
                else if (textFieldRangList.containsKey(keys.get(keyLoop)))
                {
                    FinalizedMinMaxHolder rt = textFieldRangList.get(keys.get(keyLoop));
                    String[] rtnValueArray = rt.getValueArray();
                    // Range inputs become two keys, "from_" and "to_" plus the short code, with no
                    // key under the plain short code.
                    params.put("from_"+keys.get(keyLoop), rtnValueArray[0]);
                    params.put("to_"+keys.get(keyLoop), rtnValueArray[1]);
                }
                else if (dropDownRangList.containsKey(keys.get(keyLoop)))
                {
                    FinalizedMinMaxDropDownHolder dd = dropDownRangList.get(keys.get(keyLoop));
                    // Both range spinners are reduced to one string by the holder and sent under
                    // the plain short code.
                    String value = dd.getValue();
                    params.put(keys.get(keyLoop), value);
                }
                else if (dateViewList.containsKey(keys.get(keyLoop)))
                {
                    TextView dv = dateViewList.get(keys.get(keyLoop));
                    // Date sent as shown, in dd-MM-yyyy form.
                    params.put(keys.get(keyLoop), dv.getText().toString());
                }
            }

        // Posts the params; the loader is hidden in both callbacks.
        JfServer.request(this, url,  params ,
                false, "Custom Order" ,
                "complete_kam_order",new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        JfLoader.getInstance().hideLoader(KamCompleteOrder.this);
                        try {
                            JSONObject Jobject = new JSONObject(response);
                            // "ack" and "msg" must both be present, otherwise getString throws and
                            // the generic error toast below is shown.
                            String ack = Jobject.getString("ack");
                            String msg = Jobject.getString("msg");
                            // Success shows the server message in a non-cancellable alert; the
                            // screen closes only when it is dismissed.
                            if(ack.equals("1"))
                            {
                                JfAlerts.with(KamCompleteOrder.this)
                                        .setTitle(false,"")
                                        .setMessage(true,msg)
                                        .setPrimaryButton(true,"OK")
                                        .setCancelable(false)
                                        .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                // Flag in the shared singleton telling the order
                                                // list to reload.
                                                SingletonClass.getinstance().reload_kam_order_list = true;
                                                Intent data = new Intent();
                                                data.putExtra("action", true);
                                                // Caller gets RESULT_OK with "action" set to true.
                                                setResult(RESULT_OK,data);
                                                finish();
                                            }
                                        }).show();
                            }
                            else
                            {
                                // Failure text comes from the response's "error" key.
                                JfToast.makeText(KamCompleteOrder.this, Jobject.getString("error"), Toast.LENGTH_LONG);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed or incomplete JSON ends up here with a generic toast.
                            JfToast.makeText(KamCompleteOrder.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Network errors only hide the loader, leaving the form as filled in so
                        // the user can retry.
                        JfLoader.getInstance().hideLoader(KamCompleteOrder.this);
                    }

                    @Override
                    public void onRequestStart() {

                    }
                });
    }

    /**
     * Bottom sheet for a tapped photo, offering to view all photos or remove this one; btn is the
     * tapped ImageView, whose tag holds its position.
     */
    private void showImageActionBottomSheet(final View btn)
    {
        // View is of the custom Bottom Sheet Layout
        View view = getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("Select Action");
        // The layout's camera and gallery rows are relabelled as View Image and Remove Image.
        TextView viewImg = (TextView) view.findViewById(R.id.tvCamera);
        viewImg.setText("View Image");
        TextView removeImg = (TextView) view.findViewById(R.id.tvGallery);
        removeImg.setText("Remove Image");
        TextView cancel = (TextView) view.findViewById(R.id.tvCancel);

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        removeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sheet closes first, then a Yes/No confirmation decides the removal.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(KamCompleteOrder.this);
                builder.setMessage("Are you sure, you want to remove this image?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Position comes from the tag set in onBindViewHolder, for example "2"
                        // removes the third photo.
                        int position = Integer.parseInt(btn.getTag().toString());
                        images.remove(position);

                        // Adapter shares this list, so refreshing it redraws the grid without the
                        // removed photo.
                        rvImages.getAdapter().notifyDataSetChanged();
                        // Remaining picks restored: 3 photos left gives 5 - 3 = 2.
                        if(images!=null && images.size()>0)
                            selectedImageCount = maxImageLimit - images.size();
                        else
                            selectedImageCount = maxImageLimit;
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        viewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                // Opens the zoom screen with every photo path in uri mode, starting at position 0
                // rather than the tapped photo.
                if(images!=null && images.size()>0)
                {
                    ArrayList<String> tempImages = new ArrayList<>();
                    for (Image img:images) {
                        tempImages.add(img.getPath());
                    }
                    Intent intent = new Intent(KamCompleteOrder.this, ZoomImage.class);
                    intent.putExtra("img_names", tempImages);
                    intent.putExtra("mode", "uri");
                    intent.putExtra("position_vp", 0);

                    startActivity(intent);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

            }
        });

        mBottomSheetDialog.setContentView(view);
        // Behaviour of the sheet's container, used to set a taller peek height.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        if (Common.init().isLandScapeMode(KamCompleteOrder.this)) {
            // Landscape gets a 600-pixel peek height.
            mBehavior.setPeekHeight(600);
        }
        // To remove the background color of the modal
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Translucent status flag applied to the sheet's window before it is shown.
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
    }

    /**
     * Grid adapter: one cell per photo plus a trailing add-photo cell.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder>
    {
        /**
         * Same list object as the activity's images field, not a copy.
         */
        private ArrayList<Image> images;
        ImageAdapter(ArrayList<Image> images)
        {
            this.images = images;
        }

        @Override
        public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each cell inflates the shared design-thumbnail layout.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_own_desgins, viewGroup,false);
            ViewHolder viewHolder = new ViewHolder(v);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i)
        {
            // Position equal to the photo count is the extra trailing cell used as the add button.
            if(images.size()==i)
            {
                // At the limit the add image is hidden, so no more photos can be requested.
                if(images.size() == maxImageLimit)
                {
                    viewHolder.ivImage.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.ivImage.setVisibility(View.VISIBLE);
                }
                viewHolder.ivImage.setImageResource(R.drawable.add_img_btn);
                viewHolder.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                viewHolder.ivImageDelete.setVisibility(View.GONE);
                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picker allows camera and gallery and caps the batch at the number of
                        // photos still allowed.
                        imagePicker = JfImagePicker.with(KamCompleteOrder.this)
                                .setCameraEnabled(true)
                                .setGalleryEnabled(true)
                                .setTotalImages(selectedImageCount)
                                .setOnImagePickedListener(new OnImagePikedListener() {
                                    @Override
                                    public void onImagePicked(ArrayList<Image> selectedImages) {
                                        if(ImageAdapter.this.images==null) {
                                            ImageAdapter.this.images = new ArrayList<>();
                                        }
                                        // New picks are appended to the shared list, so they are
                                        // included in the next submission.
                                        ImageAdapter.this.images.addAll(selectedImages);

                                        // A fresh adapter over the same list is attached to redraw
                                        // the grid.
                                        ImageAdapter adapter = new ImageAdapter(ImageAdapter.this.images);
                                        rvImages.setAdapter(adapter);

                                        // Remaining picks recomputed: 4 photos gives 5 - 4 = 1.
                                        if(ImageAdapter.this.images!=null && ImageAdapter.this.images.size()>0)
                                            selectedImageCount = maxImageLimit - ImageAdapter.this.images.size();
                                        else
                                            selectedImageCount = maxImageLimit;
                                    }
                                });
                        imagePicker.show();
                    }
                });
            }
            else
            {
                // Photo shown from its file path as a Uri.
                viewHolder.ivImage.setImageURI(Uri.parse(images.get(i).getPath()));
                // Position stored as text in the tag; showImageActionBottomSheet reads it back to
                // know which photo to remove.
                viewHolder.ivImage.setTag(i+"");
                viewHolder.ivImageDelete.setTag(i+"");
                // Delete icon stays hidden; tapping the photo opens the action sheet instead.
                viewHolder.ivImageDelete.setVisibility(View.GONE);
                viewHolder.ivImageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                    }
                });
                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImageActionBottomSheet(v);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One more than the photo count for the add cell: 0 photos gives 1 item, 5 photos
            // gives 6 with the add image hidden.
            return images.size() + (1);
        }
        /**
         * Holds the thumbnail and delete icon views from the inflated cell.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private ImageView ivImage, ivImageDelete;
            public ViewHolder(View itemView) {
                super(itemView);

                ivImage = itemView.findViewById(R.id.ivImage);
                ivImageDelete = itemView.findViewById(R.id.ivImageDelete);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results from the camera or gallery are forwarded to the active picker so it can deliver
        // the chosen images.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("CUSTOM_ORDER", "Activity result in fragment");
        // Null until the add cell is first tapped, so earlier results are only logged.
        if (imagePicker != null)
        {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Permission results are forwarded so the picker can continue to the camera once access is
        // granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(imagePicker != null) {
            imagePicker.onCameraPermissionResult(requestCode, grantResults);
        }
    }
}
