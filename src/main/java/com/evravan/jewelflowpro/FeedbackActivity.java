/*
 * Builds a feedback screen whose form is described by a list of FormFields, then validates it and
 * posts the answers to a server. The "fromcome" and "feedbackType" extras decide where the list
 * comes from: it is either fetched by getfeedbackParams or passed in the intent. They also decide
 * the header text, colours, submit URL and where the screen goes when it closes. createForm turns
 * each descriptor into widgets and registers them in maps keyed by short code. validate and
 * submitFeedback later read those maps. applyCondition keeps conditional text fields, their active
 * flag and their required flag in step with a toggle-group selection.
 */
package com.evravan.jewelflowpro;

import android.animation.Animator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FinalizedTextFieldWithDropDownHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that renders, checks and sends one feedback form, with navigation that depends on the
 * screen that opened it.
 */
public class FeedbackActivity extends AppCompatActivity {
    /**
     * Label text size; TextView.setTextSize without a unit treats the value as scaled pixels.
     */
    private final int labelSize = 14;
    /**
     * Editable fields created for Telephone and Textfield entries, keyed by shortName; validate
     * and submitFeedback both read values from here.
     */
    private final HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    /**
     * Spinner-based dropdowns, filled only when catalogue_selection_based_on is neither button nor
     * buttonflow.
     */
    private final HashMap<String, Spinner> dropDownList = new HashMap<>();
    /**
     * Password fields are registered only here, so no other map lookup in this class finds them.
     */
    private final HashMap<String, MaterialEditText> passwordFieldList = new HashMap<>();
    JfSegmentControl sg_reg_type;
    Button signUp;
    LottieAnimationView animationView;
    private LinearLayout btnlayout;
    ScrollView scrollView;
    private LinearLayout linerlayout, llfeedback, llParent;
    private final int textSize = 16;
    /**
     * Floating label size for generated fields; onCreate lowers it from 37 to 29 in landscape
     * before any field is built.
     */
    private int floatingLabelSize = 37;
    /**
     * Last country dialling code with a leading plus, refreshed whenever the Telephone row's
     * picker changes.
     */
    private String countryCode;
    private CountryCodePicker ccp;
    /**
     * Short codes of the currently active fields, rebuilt from scratch on every submit so that
     * fields hidden by a condition are left out.
     */
    private ArrayList<String> keys;
    /**
     * Per-build record of generated controls, keyed by kind plus list index such as "Textfield3";
     * createForm replaces the whole map on each call.
     */
    private HashMap<String, Object> tags;
    private String fromcome = "";
    private String feedback_type = "";
    private String title = "";
    private String subtitle = "";
    private String nevigation_title = "";
    /**
     * HTML snippet appended to the labels of required fields and rendered through Html.fromHtml,
     * so the asterisk appears in red after the field name.
     */
    private String requiredStar = "<font color='#EE0000'>  *</font>";
    /**
     * Labels of Textfield and TextArea entries by shortName, so applyCondition can hide a label
     * together with its input.
     */
    private HashMap<String, TextView> labelList = new HashMap<>();
    /**
     * Toggle-button groups used for dropdowns in button mode; submitFeedback, validate and the
     * condition logic all read selections from here.
     */
    private HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();
    /**
     * Date picker display views by shortName; the chosen date is the text of the view.
     */
    private HashMap<String, TextView> textviewList = new HashMap<>();
    /**
     * Consulted by validate for required quantity_with_unit fields.
     */
    private HashMap<String, FinalizedTextFieldWithDropDownHolder> textFieldWithDropDownList = new HashMap<>();
    /**
     * Consulted by validate for required RangeTextfield fields.
     */
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList = new HashMap<>();
    /**
     * Consulted by validate for required RangeDropdown fields.
     */
    private HashMap<String, FinalizedMinMaxDropDownHolder> dropDownRangList = new HashMap<>();
    /**
     * Consulted by validate for required date_picker fields; a missing entry makes validation fail
     * without a message.
     */
    private HashMap<String, TextView> dateViewList = new HashMap<>();
    private HashMap<String, MaterialEditText> textAreaList = new HashMap<>();
    /**
     * Original require value of each conditional Textfield while it is hidden, so the value can be
     * restored when the field is shown again.
     */
    private final HashMap<String, String> conditionRequireList = new HashMap<>();
    private NetworkCommunication net;
    /**
     * Field descriptors in display order; createForm and applyCondition change isActive and
     * require on these objects in place, and validate and submitFeedback rely on those changes.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * Scratch list used while parsing; a new one is created for each field, so no two descriptors
     * share an options list.
     */
    private ArrayList<String> controlValue;
    private TextView tv_msg_label, tv_msg_subtest;
    /**
     * Hidden-style holder whose typeface is copied onto every generated input, so form fields use
     * the layout's font.
     */
    private TextView tv_font_holder;

    /**
     * Sets the enabled state on a view and then recurses depth-first into every descendant, so an
     * entire composite widget such as the country picker changes state at once.
     */
    public void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(group.getChildAt(i), enabled);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        // Landscape screens get a smaller floating label; this must run before createForm reads
        // floatingLabelSize.
        if (Common.init().isLandScapeMode(FeedbackActivity.this)) {
            floatingLabelSize = 29;
        }
        net = new NetworkCommunication(this);
        llParent = findViewById(R.id.llParent);
        llfeedback = findViewById(R.id.llfeedback);
        linerlayout = findViewById(R.id.linerlayout);
        tv_font_holder = findViewById(R.id.tv_font_holder);
        tv_msg_label = findViewById(R.id.tv_msg_label);
        tv_msg_label.setTextColor(JfColors.get("order_placed_title_fg_color"));
        tv_msg_subtest = findViewById(R.id.tv_msg_subtest);
        tv_msg_subtest.setTextColor(JfColors.get("order_placed_subtitle_fg_color"));
        sg_reg_type = findViewById(R.id.sg_reg_type);
        scrollView = findViewById(R.id.scrollview);
        animationView = findViewById(R.id.animationView);
        btnlayout = findViewById(R.id.ll_btn);
        btnlayout.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        signUp = findViewById(R.id.btn_submit);

        // Cleared before the extras are read, so a stale list never feeds the form.
        formFieldlist.clear();
        if (getIntent() != null) {
            fromcome = getIntent().getStringExtra("fromcome");
            feedback_type = getIntent().getStringExtra("feedbackType");
            title = getIntent().getStringExtra("title");
            subtitle = getIntent().getStringExtra("subtitle");
            Logger.d("fromcome", fromcome);
            // MainActivity and myaccount sources fetch the form asynchronously, while KamOrder and
            // order sources receive the descriptor list as a serializable extra under
            // "FeedbackParam".
            if (fromcome.equals("MainActivity")) {

                if (feedback_type.equals("order")) {
                    // Opening the forced order feedback resets this shared flag on the singleton.
                    SingletonClass.getinstance().orderfeedback = false;
                }
                getfeedbackParams();

            } else if (fromcome.equals("KamOrder")) {
                formFieldlist = (ArrayList<FormFields>) getIntent().getSerializableExtra("FeedbackParam");

            } else if (fromcome.equals("order")) {
                formFieldlist = (ArrayList<FormFields>) getIntent().getSerializableExtra("FeedbackParam");
            } else if (fromcome.equals("myaccount")) {
                getfeedbackParams();
            }
        }
        // KamOrder uses the kam_form colour for the whole screen; every other source uses the
        // order_placed colour.
        if (fromcome.equals("KamOrder")) {
            llParent.setBackgroundColor(JfColors.get("kam_form_bg_color"));
            llfeedback.setBackgroundColor(JfColors.get("kam_form_bg_color"));
            scrollView.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        } else {
            llParent.setBackgroundColor(JfColors.get("order_placed_bg_color"));
            llfeedback.setBackgroundColor(JfColors.get("order_placed_bg_color"));
            scrollView.setBackgroundColor(JfColors.get("order_placed_bg_color"));
        }
        // Shown by default; the branches below that show no form set the labels INVISIBLE again,
        // and onAnimationEnd makes them visible.
        tv_msg_label.setVisibility(View.VISIBLE);
        tv_msg_subtest.setVisibility(View.VISIBLE);
        llfeedback.setVisibility(View.VISIBLE);
        // Header content per source; for MainActivity the title, button and animation are set only
        // when the matching force_* setting is "Yes", otherwise nevigation_title stays empty.
        if (fromcome.equals("MainActivity")) {
            if (feedback_type.equals("kamOrder")) {
                if (SingletonClass.getinstance().settings.get("force_kam_feedback").equalsIgnoreCase("Yes")) {
                    nevigation_title = "CUSTOM ORDER FEEDBACK";
                    animationView.setAnimation(R.raw.success_lumina);
                    signUp.setVisibility(View.VISIBLE);
                    tv_msg_label.setText(title);
                    tv_msg_subtest.setText(subtitle);
                }
            } else if (feedback_type.equals("order")) {
                if (SingletonClass.getinstance().settings.get("force_order_feedback").equalsIgnoreCase("Yes")) {
                    animationView.setAnimation(R.raw.success_lumina);
                    nevigation_title = "PAST ORDER FEEDBACK";
                    signUp.setVisibility(View.VISIBLE);
                    // Fills the order number placeholder from preferences; for example, title
                    // "Rate your order ({{order_no}})" with stored voucher 1234 becomes "Rate your
                    // order (#1234)".
                    String titleText = title.replace("({{order_no}})", "(#" + PrefManager.getFeedbackvoucheId(this, "kam_feedback_Voucher") + ")");

                    tv_msg_label.setText(titleText);
                    tv_msg_subtest.setText(subtitle);
                }
            }
        } else if (fromcome.equals("KamOrder")) {
            // When show_kam_feedback is not "Yes", the form is skipped and only a centred
            // confirmation with the animation is shown.
            if (SingletonClass.getinstance().settings.get("show_kam_feedback").equalsIgnoreCase("Yes")) {
                animationView.setAnimation(R.raw.success_lumina);
                nevigation_title = "ORDER SUCCESSFULLY PLACED";
                signUp.setVisibility(View.VISIBLE);
                tv_msg_label.setText(title);
                tv_msg_subtest.setText(subtitle);
            } else {
                animationView.setAnimation(R.raw.success_lumina);
                // The header layout is detached from the scroll view before it is added to
                // llParent, because a view with a parent cannot be added to another ViewGroup.
                scrollView.removeView(linerlayout);
                scrollView.setVisibility(View.GONE);
                llParent.addView(linerlayout);
                // After addView, llParent has given the view layout params of its own type, which
                // this cast depends on; weight 1 makes it fill the leftover height, and the
                // negative 72dp top margin pulls it upward.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) linerlayout.getLayoutParams();
                param.setMargins(0, -Common.init().getPixelsInDP(FeedbackActivity.this, 72), 0, 0);
                param.weight = 1;
                linerlayout.setLayoutParams(param);
                linerlayout.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams param_label = (LinearLayout.LayoutParams) tv_msg_label.getLayoutParams();
                param_label.setMargins(0, -Common.init().getPixelsInDP(FeedbackActivity.this, 24), 0, 0);
                tv_msg_label.setLayoutParams(param_label);
                signUp.setVisibility(View.GONE);
                tv_msg_label.setText(title);
                tv_msg_subtest.setText(subtitle);
                // INVISIBLE rather than GONE keeps their space reserved, so the layout does not
                // jump when the animation end listener reveals them.
                tv_msg_label.setVisibility(View.INVISIBLE);
                tv_msg_subtest.setVisibility(View.INVISIBLE);
                tv_msg_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                tv_msg_subtest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_msg_label.setPadding(Common.init().getPixelsInDP(FeedbackActivity.this, 12), 0, Common.init().getPixelsInDP(FeedbackActivity.this, 12), 0);
                tv_msg_subtest.setPadding(Common.init().getPixelsInDP(FeedbackActivity.this, 12), 0, Common.init().getPixelsInDP(FeedbackActivity.this, 12), 0);
                nevigation_title = "ORDER SUCCESSFULLY PLACED";
                findViewById(R.id.ll_btn).setVisibility(View.GONE);
            }
        } else if (fromcome.equals("order")) {
            // Same split as the KamOrder branch: the form is shown when show_order_feedback is
            // "Yes", otherwise a centred confirmation without form or button bar is shown.
            if (SingletonClass.getinstance().settings.get("show_order_feedback").equalsIgnoreCase("Yes")) {
                animationView.setAnimation(R.raw.success_lumina);
                nevigation_title = "ORDER SUCCESSFULLY PLACED";
                signUp.setVisibility(View.VISIBLE);
                tv_msg_label.setText(title);
                tv_msg_subtest.setText(subtitle);
            } else {
                animationView.setAnimation(R.raw.success_lumina);
                scrollView.removeView(linerlayout);
                scrollView.setVisibility(View.GONE);
                llParent.addView(linerlayout);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) linerlayout.getLayoutParams();
                param.setMargins(0, -Common.init().getPixelsInDP(FeedbackActivity.this, 72), 0, 0);
                param.weight = 1;
                linerlayout.setLayoutParams(param);
                linerlayout.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams param_label = (LinearLayout.LayoutParams) tv_msg_label.getLayoutParams();
                param_label.setMargins(0, -Common.init().getPixelsInDP(FeedbackActivity.this, 24), 0, 0);
                tv_msg_label.setLayoutParams(param_label);
                signUp.setVisibility(View.GONE);
                // Here the placeholder is removed rather than filled, so "Rate your order
                // ({{order_no}})" becomes "Rate your order " with a trailing space.
                String titleText = title.replace("({{order_no}})", "");

                tv_msg_label.setText(titleText);
                tv_msg_subtest.setText(subtitle);
                tv_msg_label.setVisibility(View.INVISIBLE);
                tv_msg_subtest.setVisibility(View.INVISIBLE);
                tv_msg_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                tv_msg_subtest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_msg_label.setPadding(Common.init().getPixelsInDP(FeedbackActivity.this, 12), 0, Common.init().getPixelsInDP(FeedbackActivity.this, 12), 0);
                tv_msg_subtest.setPadding(Common.init().getPixelsInDP(FeedbackActivity.this, 12), 0, Common.init().getPixelsInDP(FeedbackActivity.this, 12), 0);
                // Overrides the title set a few lines above, so this branch ends up with "ORDER
                // CONFIRMATION" in the toolbar.
                nevigation_title = "ORDER CONFIRMATION";
                findViewById(R.id.ll_btn).setVisibility(View.GONE);
            }
        } else if (fromcome.equals("myaccount")) {
            // General feedback takes its toolbar title from settings and uses the star animation
            // instead of the success one.
            nevigation_title = SingletonClass.getinstance().settings.get("general_feedback_title_text");
            animationView.setAnimation(R.raw.star_smash);
            signUp.setVisibility(View.VISIBLE);
            tv_msg_label.setText(title);
            tv_msg_subtest.setText(subtitle);
        }
        // Runs only after every branch above has chosen nevigation_title, so the toolbar shows the
        // final value.
        new JfToolbar().setUp(FeedbackActivity.this, null, nevigation_title, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        // The animation spans the full screen width at half that height; on a 1080px-wide screen
        // it is 1080 by 540 pixels.
        int width = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width / 2);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        animationView.setLayoutParams(params);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();

        // Registered right after playAnimation starts; the end callback still fires later and
        // reveals the labels that the no-form branches hid.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationView.setVisibility(View.VISIBLE);
                tv_msg_label.setVisibility(View.VISIBLE);
                tv_msg_subtest.setVisibility(View.VISIBLE);
                llfeedback.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // For forced feedback, the open state and type are saved to preferences; a successful
        // submit later sets feedback_open back to false.
        if (fromcome.equals("KamOrder")) {

            if (SingletonClass.getinstance().settings.get("force_kam_feedback").equalsIgnoreCase("Yes")) {
                PrefManager.saveFeedBackFromState(FeedbackActivity.this, "feedback_open", true);
                PrefManager.saveFeedBackType(FeedbackActivity.this, "feedback_type", "kam_order");
            }
        } else if (fromcome.equals("order")) {
            if (SingletonClass.getinstance().settings.get("force_order_feedback").equalsIgnoreCase("Yes")) {
                PrefManager.saveFeedBackFromState(FeedbackActivity.this, "feedback_open", true);
                PrefManager.saveFeedBackType(FeedbackActivity.this, "feedback_type", "order");
            }
        }
        // Builds the form with whatever list exists now; for fetched forms the list is still empty
        // here, so only the submit button is wired until onSuccess calls createForm again.
        createForm();
    }

    /**
     * Picks the form-definition endpoint from the source, posts company_code and user_id, then
     * parses "feedback_data" into formFieldlist and rebuilds the form; for a MainActivity
     * feedback_type other than kamOrder or order, the URL stays empty.
     */
    private void getfeedbackParams() {
        String url = "";
        if (fromcome.equals("MainActivity")) {
            if (feedback_type.equals("kamOrder")) {
                url = net.Server +
                        net.Folder +
                        "Kam/force_feedback_form";
            } else if (feedback_type.equals("order")) {
                url = net.Server +
                        net.Folder +
                        "Finalize/force_feedback_form";
            }
        } else if (fromcome.equals("myaccount")) {
            url = net.Server +
                    net.Folder +
                    "Finalize/general_feedback_form";
        }
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("company_code", Constants.getCompanyCode());
        parameters.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(this, url, parameters, "FeedBackActivity", "force_feedback_form", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Cleared so that a repeated response replaces the list instead of appending
                    // to it.
                    formFieldlist.clear();
                    JSONObject object = new JSONObject(response);
                    // A response without "feedback_data" leaves the list empty, and the rebuilt
                    // form then holds only the submit button wiring.
                    if (object.has("feedback_data")) {
                        for (int i = 0; i < object.getJSONArray("feedback_data").length(); i++) {
                            JSONObject feedback_data = object.getJSONArray("feedback_data").getJSONObject(i);
                            FormFields fieldData = new FormFields();
                            fieldData.fieldName = feedback_data.getString("field_name");
                            fieldData.shortName = feedback_data.getString("short_code");
                            fieldData.require = feedback_data.getString("required_field");
                            fieldData.contorType = feedback_data.getString("control_type");
                            // control_value must be a JSON array; if it or any other required key
                            // is missing, the JSONException path shows a toast, createForm is not
                            // called, and fields parsed before the failure stay in the list.
                            JSONArray control_value = feedback_data.getJSONArray("control_value");
                            controlValue = new ArrayList<>();
                            for (int j = 0; j < control_value.length(); j++) {
                                String data_value = control_value.getString(j);
                                controlValue.add(data_value);
                            }
                            fieldData.controlValue = controlValue;

                            fieldData.validationOptions = feedback_data.getString("validation_options");
                            formFieldlist.add(fieldData);
                        }
                    }
                    // Rebuilding here replaces the empty form that onCreate created before the
                    // response arrived.
                    createForm();

                } catch (JSONException e) {
                    Toast.makeText(FeedbackActivity.this.getApplicationContext(), "Some error occurred, Please try after some time", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network failures only show a toast; the form stays as it was, usually empty for
                // fetched forms.
                Toast.makeText(FeedbackActivity.this.getApplicationContext(), "Some error occurred, Please try after some time", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Builds the request from the active fields only. The same shortName is looked up in each
     * widget map in a fixed order: text fields, dropdowns, toggle groups, text areas, then date
     * views. A key held in none of them, such as a Password field, is not sent.
     */
    private void submitFeedback() {
        // Inactive fields, meaning conditional fields currently hidden, are left out, so their
        // stale values are never sent.
        keys = new ArrayList<>();
        for (int i = 0; i < formFieldlist.size(); i++) {
            FormFields fields = formFieldlist.get(i);
            if (fields.isActive) {
                keys.add(fields.shortName);
            }
        }
        // Submit endpoint per source; KamOrder and order sources reuse the kam and order endpoints
        // of the matching MainActivity feedback types.
        String url = "";
        if (fromcome.equals("MainActivity")) {
            if (feedback_type.equals("kamOrder")) {
                url = net.Server +
                        net.Folder +
                        "Kam/set_kam_feedback";
            } else if (feedback_type.equals("order")) {
                url = net.Server +
                        net.Folder +
                        "Finalize/set_order_feedback";
            }
        } else if (fromcome.equals("KamOrder")) {
            url = net.Server +
                    net.Folder +
                    "Kam/set_kam_feedback";
        } else if (fromcome.equals("order")) {
            url = net.Server +
                    net.Folder +
                    "Finalize/set_order_feedback";
        } else if (fromcome.equals("myaccount")) {
            url = net.Server +
                    net.Folder +
                    "Finalize/set_general_feedback";
        }

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("user_id", SingletonClass.getinstance().userId);
        // Every source except myaccount is tied to an order, whose id is read from preferences.
        if (!fromcome.equals("myaccount")) {
            parameters.put("order_id", PrefManager.getFeedbackorderId(FeedbackActivity.this, "kam_feedback_order"));
        }
        parameters.put("company_code", Constants.getCompanyCode());

        for (int i = 0; i < keys.size(); i++) {
            if (textFieldList.containsKey(keys.get(i))) {
                parameters.put(keys.get(i), textFieldList.get(keys.get(i)).getText().toString());
            } else if (dropDownList.containsKey(keys.get(i))) {
                parameters.put(keys.get(i), dropDownList.get(keys.get(i)).getSelectedItem().toString());
            } else if (tbgList.containsKey(keys.get(i))) {
                // Multi-select groups send their items joined by commas, for example ["Gold",
                // "Silver"] becomes "Gold,Silver"; an empty selection leaves the key out entirely.
                if (tbgList.get(keys.get(i)).isMultiSelect()) {
                    ArrayList<String> data = tbgList.get(keys.get(i)).getSelectedItemList();
                    if (data != null && data.size() > 0) {
                        String data_value = TextUtils.join(",", data);
                        parameters.put(keys.get(i), data_value);
                    }
                } else {
                    // A single-select group always sends its current item, which may be an empty
                    // string.
                    parameters.put(keys.get(i), tbgList.get(keys.get(i)).getSelectedItem());
                }
            } else if (textAreaList.containsKey(keys.get(i))) {
                parameters.put(keys.get(i), textAreaList.get(keys.get(i)).getText().toString());
            } else if (textviewList.containsKey(keys.get(i))) {
                parameters.put(keys.get(i), textviewList.get(keys.get(i)).getText().toString());
            }
        }
        JfServer.request(this, url, parameters, false, "FeedbackActivity", "feedback", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                // Hides the loader that the submit button showed before calling this method.
                JfLoader.getInstance().hideLoader(FeedbackActivity.this);
                try {
                    JSONObject object = new JSONObject(response);
                    Logger.d("data", "" + object.toString());
                    // Both default to "0", so a response without "ack" goes to the error branches
                    // below.
                    String ack = "0";
                    String msg = "0";
                    if (object.has("ack")) {
                        ack = object.getString("ack");
                        msg = object.getString("msg");
                    }
                    // Only ack "1" counts as success; the forced-feedback flag is cleared, and a
                    // non-cancelable alert shows the server message, whose dismissal navigates
                    // according to the source.
                    if (ack.equals("1")) {
                        PrefManager.saveFeedBackFromState(FeedbackActivity.this, "feedback_open", false);
                        JfAlerts.with(FeedbackActivity.this)
                                .setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        if (fromcome.equals("MainActivity")) {
                                            finish();
                                        } else if (fromcome.equals("KamOrder")) {
                                            // The flag asks the custom order list to reload;
                                            // CLEAR_TOP with SINGLE_TOP reuses an existing listing
                                            // instance and removes the activities above it.
                                            SingletonClass.getinstance().reload_kam_order_list = true;
                                            Intent intent = new Intent(FeedbackActivity.this, CustomOrderListing.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        } else if (fromcome.equals("order")) {
                                            Intent intent = new Intent(FeedbackActivity.this, MainActivity.class);
                                            // NEW_TASK with CLEAR_TASK discards the current task,
                                            // so MainActivity becomes the only activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            startActivity(intent);
                                        } else if (fromcome.equals("myaccount")) {
                                            finish();
                                        }
                                    }
                                }).show();

                    } else if (object.has("error")) {
                        String message = object.getString("error");
                        Toast.makeText(FeedbackActivity.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FeedbackActivity.this.getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(FeedbackActivity.this.getApplicationContext(), "Some error occurred, Please try after some time", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the loader is hidden and no message is shown, so the user can press
                // submit again.
                JfLoader.getInstance().hideLoader(FeedbackActivity.this);
            }
        });

    }

    /**
     * Walks formFieldlist in order and, for each recognised control type, appends a label and
     * input to llfeedback and registers the input in the matching map by shortName; unknown types
     * add nothing. It ends by styling the submit button and wiring it to validate and then
     * submitFeedback.
     */
    private void createForm() {
        // Removes the previous build's views so a second call, after the fetch, replaces the form;
        // the widget maps are not cleared, and a shortName seen again simply overwrites its entry.
        llfeedback.removeAllViews();
        tags = new HashMap<>();
        for (int i = 0; i < formFieldlist.size(); i++) {
            FormFields fields = formFieldlist.get(i);
            // Telephone row: country picker, a hidden text holding the dialling code, and a
            // numeric field that takes the remaining width.
            if (fields.contorType.equalsIgnoreCase("Telephone")) {
                LinearLayout layout = new LinearLayout(this);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                final TextView textView = new TextView(this);
                LinearLayout.LayoutParams layout_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layout_param);
                textView.setTextColor(Color.BLACK);
                textView.setPadding(0, 6, 0, 0);
                textView.setTextSize(18);
                // Kept GONE but still updated with the dialling code; only the field's own text is
                // submitted, so the code is not sent.
                textView.setVisibility(View.GONE);
                LayoutInflater inflater = this.getLayoutInflater();
                View view = inflater.inflate(R.layout.country_code_layout, null, false);
                ccp = view.findViewById(R.id.ccp);
                ccp.setPadding(0, 6, 0, 0);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = Common.init().getPixelsInDP(FeedbackActivity.this, 4);
                ccp.setLayoutParams(lp);

                // Starts on India and then lets the picker auto-detect the country; if India stays
                // selected, the initial code below is "+91".
                ccp.setDefaultCountryUsingNameCode("IN");
                ccp.setAutoDetectedCountry(true);
                ccp.setContentColor(JfColors.get("order_placed_title_fg_color"));
                enableDisableView(ccp, true);
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        countryCode = "+" + ccp.getSelectedCountryCode();
                        for (int v = 0; v < formFieldlist.size(); v++) {
                            textView.setText(countryCode);

                        }
                    }
                });

                ccp.setFlagSize(40);
                textView.setText("+" + ccp.getSelectedCountryCode());
                countryCode = "+" + ccp.getSelectedCountryCode();


                //textfield create
                MaterialEditText text = new MaterialEditText(this);
                // Zero width with weight 8 lets the field take the row space left after the
                // wrap-content picker and code view.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 8);
                param.setMargins(10, 0, 0, 0);
                text.setLayoutParams(param);
                text.setTextSize(textSize);
                text.setPaddings(10, 0, 0, 15);
                text.setHint(fields.fieldName);
                // Tag is shortName plus list index, for example "phone2", so two fields sharing a
                // shortName still get distinct tags.
                text.setTag(fields.shortName + i);
                text.setFloatingLabelText(fields.fieldName);
                text.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                text.setPrimaryColor(JfColors.get("order_placed_title_fg_color"));
                text.setBaseColor(JfColors.get("order_placed_title_fg_color"));
                text.setUnderlineColor(JfColors.get("order_placed_title_fg_color"));
                text.setFloatingLabelTextColor(JfColors.get("order_placed_title_fg_color"), 0.8f);
                text.setMetHintTextColor(JfColors.get("order_placed_title_fg_color"), 0.8f);
                text.setMetTextColor(JfColors.get("order_placed_title_fg_color"));
                text.setFloatingLabelTextSize(floatingLabelSize);
                text.setInputType(InputType.TYPE_CLASS_NUMBER);
                text.setTypeface(tv_font_holder.getTypeface());
                text.setAccentTypeface(tv_font_holder.getTypeface());

                text.setSingleLine(true);

                tags.put("Textfield" + i, text.getTag());

                // Stored under shortName in the text field map, so validate and submitFeedback
                // treat it like a Textfield entry.
                textFieldList.put(fields.shortName, text);

                layout.addView(ccp);
                layout.addView(textView);
                layout.addView(text);
                llfeedback.addView(layout);
            } else if (fields.contorType.equalsIgnoreCase("Password")) {
                LinearLayout layout = new LinearLayout(this);
                layout.setWeightSum(10.0f);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                final TextView show_hide = new TextView(this);
                MaterialEditText finalMyEditText = new MaterialEditText(FeedbackActivity.this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 8.5f);
                finalMyEditText.setLayoutParams(param);
                finalMyEditText.setTextSize(textSize);
                finalMyEditText.setPaddings(10, 0, 0, 15);
                finalMyEditText.setTag(fields.shortName + i);
                finalMyEditText.setFloatingLabelText(fields.fieldName);
                finalMyEditText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                finalMyEditText.setFloatingLabelTextSize(floatingLabelSize);
                finalMyEditText.setTypeface(tv_font_holder.getTypeface());
                finalMyEditText.setAccentTypeface(tv_font_holder.getTypeface());
                finalMyEditText.setPrimaryColor(JfColors.get("order_placed_title_fg_color"));
                finalMyEditText.setBaseColor(JfColors.get("order_placed_title_fg_color"));
                finalMyEditText.setUnderlineColor(JfColors.get("order_placed_title_fg_color"));
                finalMyEditText.setFloatingLabelTextColor(JfColors.get("order_placed_title_fg_color"), 0.8f);
                finalMyEditText.setMetHintTextColor(JfColors.get("order_placed_title_fg_color"), 0.8f);
                finalMyEditText.setMetTextColor(JfColors.get("order_placed_title_fg_color"));
                finalMyEditText.setSingleLine(true);
                tags.put("Textfield" + i, finalMyEditText.getTag());
                // In mpin style the field accepts at most 4 digits and is masked as a numeric
                // password; the hint depends on whether the shortName contains "confirm".
                if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                    if (fields.shortName.contains("confirm")) {
                        finalMyEditText.setHint("confirm M-PIN");
                    } else {
                        finalMyEditText.setHint("M-PIN");
                    }
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(4);
                    finalMyEditText.setFilters(FilterArray);
                    finalMyEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                } else {
                    finalMyEditText.setHint(fields.fieldName);
                    finalMyEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Re-applied after setInputType, because switching to a password variation can
                // replace the field's typeface.
                finalMyEditText.setTypeface(tv_font_holder.getTypeface());
                passwordFieldList.put(fields.shortName, finalMyEditText);


                LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f);
                show_hide.setLayoutParams(param1);
                show_hide.setText("show");
                show_hide.setTextAppearance(this, R.style.bold_label);
                show_hide.setGravity(Gravity.CENTER);
                show_hide.setTextColor(ContextCompat.getColor(FeedbackActivity.this, R.color.textColorPrimary));
                show_hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles between masked and plain input of the same class, numeric for
                        // mpin and text otherwise, and flips the label between "show" and "hide".
                        if (show_hide.getText().toString().equalsIgnoreCase("show")) {
                            show_hide.setText("hide");

                            if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                                finalMyEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else {

                                finalMyEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                        } else {
                            show_hide.setText("show");
                            if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                                finalMyEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                            } else {
                                finalMyEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            }
                        }
                        // Needed again after each input type change for the same reason as when
                        // the field was created.
                        finalMyEditText.setTypeface(tv_font_holder.getTypeface());
                    }
                });

                layout.addView(finalMyEditText);
                layout.addView(show_hide);
                llfeedback.addView(layout);

            } else if (fields.contorType.equalsIgnoreCase("Textfield")) {
                TextView text = new TextView(this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 20, 0, 0);
                text.setLayoutParams(param);
                if (fields.require.equalsIgnoreCase("1")) {
                    text.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    text.setText(fields.fieldName);
                }
                text.setTextSize(labelSize);
                text.setTextColor(JfColors.get("order_placed_title_fg_color"));
                text.setAlpha(0.8f);
                llfeedback.addView(text);
                labelList.put(fields.shortName, text);

                EditText editText = new MaterialEditText(this);
                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                editText.setTextSize(textSize);
                ((MaterialEditText) editText).setFloatingLabelText(fields.fieldName);
                ((MaterialEditText) editText).setPaddings(10, 0, 0, 0);
                ((MaterialEditText) editText).setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                ((MaterialEditText) editText).setFloatingLabelTextSize(floatingLabelSize);
                ((MaterialEditText) editText).setPrimaryColor(JfColors.get("order_placed_title_fg_color"));
                ((MaterialEditText) editText).setBaseColor(JfColors.get("order_placed_title_fg_color"));
                ((MaterialEditText) editText).setUnderlineColor(JfColors.get("order_placed_title_fg_color"));
                ((MaterialEditText) editText).setFloatingLabelTextColor(JfColors.get("order_placed_title_fg_color"), 0.8f);
                ((MaterialEditText) editText).setMetHintTextColor(JfColors.get("order_placed_title_fg_color"), 0.8f);
                ((MaterialEditText) editText).setMetTextColor(JfColors.get("order_placed_title_fg_color"));
                ((MaterialEditText) editText).setAccentTypeface(tv_font_holder.getTypeface());
                ((MaterialEditText) editText).setTypeface(tv_font_holder.getTypeface());

                editText.setSingleLine(true);

                // A saved value is shown first, but a non-empty controlValue overrides it just
                // below; with value "A" and options ["B"], the field shows "B".
                if (fields.value != null && !fields.value.isEmpty()) {
                    editText.setText(fields.value);
                }
                // number and mobile_number validation switch to the numeric keyboard; any other
                // option, or null, uses plain text.
                if (fields.validationOptions != null && (fields.validationOptions.equalsIgnoreCase("number") || fields.validationOptions.equalsIgnoreCase("mobile_number"))) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                editText.setTag(fields.shortName + i);

                if (fields.controlValue != null && fields.controlValue.size() > 0) {
                    editText.setText(fields.controlValue.get(0));
                }
                // Conditional field: if its controlling toggle group already exists, because it
                // appears earlier in the list, and its selection differs from condition_option,
                // the field and label are hidden, marked inactive, and made optional with the
                // original require value saved. A controller placed later in the list leaves the
                // field visible until applyCondition runs.
                if (fields.condition_shortcode != null && !fields.condition_shortcode.isEmpty() && fields.condition_option != null && !fields.condition_option.isEmpty()) {
                    if (tbgList.containsKey(fields.condition_shortcode) && !tbgList.get(fields.condition_shortcode).getSelectedItem().equalsIgnoreCase(fields.condition_option)) {
                        editText.setVisibility(View.GONE);
                        text.setVisibility(View.GONE);
                        fields.isActive = false;
                        conditionRequireList.put(fields.shortName, fields.require);
                        fields.require = "0";
                    }
                }
                // Unlike the other entries, this one stores the edit text itself rather than its
                // tag.
                tags.put("Textfield" + i, editText);
                textFieldList.put(fields.shortName, (MaterialEditText) editText);
                llfeedback.addView(editText);

            } else if (fields.contorType.equalsIgnoreCase("Dropdown")) {
                // Button mode renders options as a toggle group; otherwise a Spinner is used.
                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                    TextView text = new TextView(this);
                    text.setText(fields.fieldName);
                    text.setTextColor(JfColors.get("order_placed_title_fg_color"));
                    text.setAlpha(0.8f);
                    text.setPadding(0, 20, 0, 15);
                    llfeedback.addView(text);


                    // Initial selection takes the most specific value available: the first option,
                    // then default_select if set, then a saved value if set.
                    String selected_data = "";
                    if (fields.controlValue != null && fields.controlValue.size() > 0) {
                        selected_data = fields.controlValue.get(0);
                    }
                    if (fields.default_select != null && !fields.default_select.isEmpty()) {
                        selected_data = fields.default_select;
                    }
                    if (fields.value != null && !fields.value.isEmpty()) {
                        selected_data = fields.value;
                    }
                    ToggleButtonGroup2 tg = ToggleButtonGroup2.with(this)
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(fields.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(selected_data)
                            .setColors(
                                    JfColors.get("button_unselected_bg_color"),
                                    JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"),
                                    JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"),
                                    JfColors.get("btn_primary_color"))
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                // Each selection re-evaluates the text fields that depend on this
                                // group.
                                @Override
                                public void onItemClick(String item, int pos) {
                                    applyCondition(fields.shortName, item);
                                }

                            });
                    llfeedback.addView(tg.createView());
                    tbgList.put(fields.shortName, tg);
                } else {

                    TextView dropdownLabel = new TextView(this);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.setMargins(0, 20, 0, 0);
                    dropdownLabel.setTextSize(labelSize);
                    dropdownLabel.setTextAppearance(FeedbackActivity.this, R.style.form_label);
                    dropdownLabel.setText(fields.fieldName);
                    dropdownLabel.setLayoutParams(labelParams);
                    dropdownLabel.setTextColor(JfColors.get("order_placed_title_fg_color"));
                    dropdownLabel.setAlpha(0.8f);
                    llfeedback.addView(dropdownLabel);

                    //Creating the Spinner
                    Spinner spinner = new Spinner(this);

                    //Creating the ArrayAdapter instance holding the field's options
                    ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, fields.controlValue);

                    LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(FeedbackActivity.this, 40));
                    spinnerParams.setMargins(0, 10, 0, 0);
                    spinner.setLayoutParams(spinnerParams);
                    spinner.setBackground(Common.init().createDropDownDrawable(
                            FeedbackActivity.this,
                            JfColors.get("login_register_bg_color"),
                            JfColors.get("order_placed_title_fg_color"),
                            JfColors.get("order_placed_title_fg_color")));
                    spinner.setAdapter(aa);

                    spinner.setTag(fields.shortName + i);
                    tags.put("Dropdown" + i, spinner.getTag());
                    dropDownList.put(fields.shortName, spinner);
                    llfeedback.addView(spinner);
                }
            } else if (fields.contorType.equalsIgnoreCase("TextArea")) {
                // TextArea: a label plus a bordered multi-line field at least 90dp tall with no
                // underline; it is not set single-line, so text can wrap.
                TextView text = new TextView(FeedbackActivity.this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 20, 0, 0);
                text.setLayoutParams(param);
                if (fields.require.equalsIgnoreCase("1")) {
                    text.setText(Html.fromHtml(fields.fieldName + requiredStar));
                } else {
                    text.setText(fields.fieldName);
                }
                text.setTextSize(labelSize);
                text.setTextColor(JfColors.get("order_placed_title_fg_color"));
                text.setAlpha(0.8f);
                llfeedback.addView(text);
                labelList.put(fields.shortName, text);

                EditText editText = new MaterialEditText(this);
                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                editText.setMinHeight(Common.init().getPixelsInDP(FeedbackActivity.this, 90));
                editText.setTextSize(textSize);
                ((MaterialEditText) editText).setFloatingLabelText(fields.fieldName);
                editText.setTag(fields.shortName + i);
                ((MaterialEditText) editText).setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                ((MaterialEditText) editText).setFloatingLabelTextSize(floatingLabelSize);
                ((MaterialEditText) editText).setPaddings(10, 0, 0, 0);
                ((MaterialEditText) editText).setMetHintTextColor(JfColors.get("order_placed_title_fg_color"), 0.8f);
                ((MaterialEditText) editText).setMetTextColor(JfColors.get("order_placed_title_fg_color"));

                ((MaterialEditText) editText).setHideUnderline(true);
                ((MaterialEditText) editText).setBackground(Common.init().makeFullBorder(
                        FeedbackActivity.this,
                        JfColors.get("matrix_fsv_textfield_border_color"),
                        JfColors.get("matrix_fsv_textfield_bg_color"),
                        Common.init().getPixelsInDP(FeedbackActivity.this, 2),
                        Common.init().getPixelsInDP(FeedbackActivity.this, 1)
                ));
                ((MaterialEditText) editText).setAccentTypeface(tv_font_holder.getTypeface());
                ((MaterialEditText) editText).setTypeface(tv_font_holder.getTypeface());
                // Text starts at the top-left of the box rather than being vertically centred.
                editText.setGravity(Gravity.START);
                tags.put("TextArea" + i, editText.getTag());
                textAreaList.put(fields.shortName, (MaterialEditText) editText);
                llfeedback.addView(editText);
            } else if (fields.contorType.equalsIgnoreCase("Label")) {
                TextView text = new TextView(this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 20, 0, 0);
                text.setLayoutParams(param);
                text.setText(fields.fieldName + ": " + fields.controlValue.get(0));
                text.setTextSize(textSize);
                text.setTextColor(JfColors.get("order_placed_title_fg_color"));
                llfeedback.addView(text);
            } else if (fields.contorType.equalsIgnoreCase("Datepicker")) {
                TextView text = new TextView(this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 20, 0, 0);
                text.setText(fields.fieldName);
                text.setTextSize(labelSize);
                text.setLayoutParams(param);
                text.setTextColor(JfColors.get("order_placed_title_fg_color"));
                text.setAlpha(0.8f);
                llfeedback.addView(text);

                final TextView myTextView = new TextView(this);
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(FeedbackActivity.this, 40));
                parms.setMargins(0, 10, 0, 0);
                myTextView.setLayoutParams(parms);
                myTextView.setHint("Select " + fields.fieldName);
                myTextView.setHintTextColor(JfColors.get("order_placed_title_fg_color"));
                myTextView.setTextColor(JfColors.get("order_placed_title_fg_color"));
                myTextView.setGravity(Gravity.CENTER_VERTICAL);
                myTextView.setTextSize(textSize);
                myTextView.setTag(fields.shortName + i);
                myTextView.setSingleLine(true);
                myTextView.setBackgroundResource(R.drawable.form_field_border);
                myTextView.setPadding(25, 0, 25, 0);
                tags.put("Textfield" + i, myTextView.getTag());
                myTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog opens on today's date each time, not on a previously chosen
                        // date.
                        Calendar cldr = Calendar.getInstance();
                        int currentYear = cldr.get(Calendar.YEAR);
                        int currentMonth = cldr.get(Calendar.MONTH);
                        int currentDay = cldr.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog picker = new DatePickerDialog(FeedbackActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // monthOfYear is zero-based, so 1 is added, and nothing is
                                        // zero-padded: month index 2 with day 5 produces "-3-5"
                                        // after the year.
                                        myTextView.setText(year + "-"
                                                + (monthOfYear + 1) + "-" + dayOfMonth);
                                        myTextView.setTextColor(getResources().getColor(R.color.black));
                                    }
                                }, currentYear, currentMonth, currentDay);
                        picker.show();
                    }
                });
                // The date view goes into textviewList, which submitFeedback reads.
                textviewList.put(fields.shortName, myTextView);
                llfeedback.addView(myTextView);
            }
        }
        // This is the same button as signUp; its listener is replaced on every createForm call, so
        // only the latest build's wiring is active.
        Button button = findViewById(R.id.btn_submit);
        button.setTextColor(JfColors.get("btn_primary_foreground_color"));
        button.setBackgroundResource(R.drawable.button_background);
        button.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is shown only after validation passes, and submitFeedback's callbacks
                // hide it.
                boolean valid = validate();
                if (valid) {
                    // Send request to server
                    JfLoader.getInstance().showLoader(FeedbackActivity.this);
                    submitFeedback();
                }
            }
        });

    }

    /**
     * Walks the active fields; the first required field that fails gets an error or toast and the
     * method returns false. Otherwise it returns true only if at least one active field reached
     * the final assignment, so an empty or fully inactive list returns false.
     */
    private boolean validate() {
        boolean isValid = false;
        for (int i = 0; i < formFieldlist.size(); i++) {
            if (formFieldlist.get(i).isActive) {
                if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && (formFieldlist.get(i).require.equalsIgnoreCase("1"))) {
                    // Required email fields must be non-empty and match Android's EMAIL_ADDRESS
                    // pattern.
                    if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("email_send_mail")) {
                        String email = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (email == null || email.equals("")) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid email address");
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    } else if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("mobile_number")) {
                        String mobileNumber = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (mobileNumber == null || mobileNumber.equals("")) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                        // The helper returns true for a bad number, so this branch rejects
                        // anything other than exactly ten digits.
                        if (isValidTelephoneNumber(mobileNumber)) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid mobile number");
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    } else {
                        if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter the field");
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }

                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("quantity_with_unit") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // quantity_with_unit fails without any message if no holder is registered, and
                    // with an error on the field if its text is empty.
                    if (textFieldWithDropDownList.get(formFieldlist.get(i).shortName) == null) {
                        return false;
                    } else {
                        if (textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.getText().toString().isEmpty()) {
                            textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.requestFocus();
                            return false;
                        }
                    }

                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // In button mode a required group with an empty selection shows a toast; a
                    // group missing from tbgList is skipped.
                    if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                        if (tbgList.get(formFieldlist.get(i).shortName) != null) {
                            if (tbgList.containsKey(formFieldlist.get(i).shortName) && tbgList.get(formFieldlist.get(i).shortName).getSelectedItem().equalsIgnoreCase("")) {
                                Toast.makeText(FeedbackActivity.this, "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG).show();
                                return false;
                            }
                        }
                    } else {
                        // With a Spinner-based dropdown a selection always exists, so there is
                        // nothing to validate and the field counts as valid.
                        isValid = true;
                        continue;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeTextfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // Both range ends get an error when empty, so focus ends on the To field if
                    // both are missing.
                    FinalizedMinMaxHolder holder = textFieldRangList.get(formFieldlist.get(i).shortName);
                    if (!holder.hasValidRange()) {
                        if (holder.etFrom == null || holder.etFrom.getText().toString().trim().equalsIgnoreCase("")) {
                            holder.etFrom.setError("Please enter From " + formFieldlist.get(i).fieldName);
                            holder.etFrom.requestFocus();
                        }
                        if (holder.etTo == null || holder.etTo.getText().toString().trim().equalsIgnoreCase("")) {
                            holder.etTo.setError("Please enter To " + formFieldlist.get(i).fieldName);
                            holder.etTo.requestFocus();
                        }
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeDropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    FinalizedMinMaxDropDownHolder holder = dropDownRangList.get(formFieldlist.get(i).shortName);
                    if (!holder.hasValidRange()) {
                        // "From" and "To" are the placeholder items of the range spinners; only
                        // the first missing end is reported.
                        if (holder.spMin == null || holder.spMin.getSelectedItem().equals("From")) {
                            Toast.makeText(FeedbackActivity.this, "Please select " + formFieldlist.get(i).fieldName + " From value", Toast.LENGTH_LONG).show();
                        } else if (holder.spMax == null || holder.spMax.getSelectedItem().equals("To")) {
                            Toast.makeText(FeedbackActivity.this, "Please select " + formFieldlist.get(i).fieldName + " To value", Toast.LENGTH_LONG).show();
                        }
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("date_picker") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // Fails silently with no message when the view is absent or no date has been
                    // chosen.
                    TextView textView = dateViewList.get(formFieldlist.get(i).shortName);
                    if (textView == null) {
                        return false;
                    } else {
                        if (textView.getText().toString().isEmpty()) {
                            return false;
                        }

                    }

                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textarea") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    if (textAreaList.get(formFieldlist.get(i).shortName) == null) {
                        return false;
                    } else {
                        if (textAreaList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                            textAreaList.get(formFieldlist.get(i).shortName).setError("Please enter the field");
                            textAreaList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    }

                } else if (!formFieldlist.get(i).require.equalsIgnoreCase("0")) {
                    continue;
                }
                isValid = true;
            }
        }

        return isValid;
    }

    /**
     * Returns true when the input is not exactly ten ASCII digits: "9876543210" gives false and is
     * accepted, while "98765-43210" or "12345" give true.
     */
    private boolean isValidTelephoneNumber(String valid_telephone) {
        String numberPatternStr = "[0-9]+";
        if (!(valid_telephone.matches(numberPatternStr) && valid_telephone.length() == 10))
            return true;
        else
            return false;
    }

    /**
     * Shows or hides the Textfields whose condition depends on the given toggle group after its
     * selection changes, keeping their active and required state in step.
     */
    private void applyCondition(String shortcode, String item) {
        for (FormFields f : formFieldlist) {
            // Only Textfields tied to this shortcode, with a non-empty condition_option and an
            // existing widget, are affected.
            if (shortcode.equals(f.condition_shortcode) && f.condition_option != null && !f.condition_option.isEmpty()
                    && f.contorType.equalsIgnoreCase("Textfield") && textFieldList.containsKey(f.shortName)) {
                // Matching ignores case; a null item hides the field.
                boolean show = item != null && item.equalsIgnoreCase(f.condition_option);
                textFieldList.get(f.shortName).setVisibility(show ? View.VISIBLE : View.GONE);
                if (labelList.containsKey(f.shortName)) {
                    labelList.get(f.shortName).setVisibility(show ? View.VISIBLE : View.GONE);
                }
                f.isActive = show;
                // The original require value is saved only once while the field is hidden and
                // restored when it is shown, so repeated hides cannot overwrite it with "0". For
                // example, require "1" becomes "0" when hidden, stays "0" on a second hide, and
                // returns to "1" when shown.
                if (show && conditionRequireList.containsKey(f.shortName)) {
                    f.require = conditionRequireList.remove(f.shortName);
                } else if (!show && !conditionRequireList.containsKey(f.shortName)) {
                    conditionRequireList.put(f.shortName, f.require);
                    f.require = "0";
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bulk_order, menu);
        menu.findItem(R.id.action_close_image).setVisible(true);
        menu.findItem(R.id.action_close_image).getIcon().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close_image) {

            if (fromcome.equals("MainActivity") || fromcome.equals("myaccount")) {
                finish();
            } else if (fromcome.equals("KamOrder")) {
                Intent intent = new Intent(FeedbackActivity.this, CustomOrderListing.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if (fromcome.equals("order")) {
                // Leaving an order confirmation clears the order feedback flag and sets the
                // rate-app flag before MainActivity restarts as a fresh task.
                SingletonClass.getinstance().orderfeedback = false;
                SingletonClass.getinstance().orderRateApp = true;
                Intent intent = new Intent(FeedbackActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromcome.equals("MainActivity") || fromcome.equals("myaccount")) {
            finish();
        } else if (fromcome.equals("KamOrder")) {
            Intent intent = new Intent(FeedbackActivity.this, CustomOrderListing.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (fromcome.equals("order")) {
            SingletonClass.getinstance().orderfeedback = false;
            SingletonClass.getinstance().orderRateApp = true;
            Intent intent = new Intent(FeedbackActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }
}
