/*
 * Builds a custom-order form from a field list fetched from the server, lets the user attach up to
 * five reference images, and submits both. onCreateView reads the category passed through
 * newInstance and calls fetchFormData, which parses three field arrays into formFieldlist and then
 * calls createForm to turn each field into views registered in per-type maps keyed by short code.
 * The submit button runs validate over formFieldlist and those maps. On success, submitCustomOrder
 * uploads every image, and only once all uploads report completion does uploadKamDesign read each
 * active field's current value from the maps and post the order. The images list is shared by the
 * fragment, its ImageAdapter and the remove action, while selectedImageCount tracks how many more
 * images the picker may still add.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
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
import android.view.inputmethod.EditorInfo;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FeedbackActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ZoomImage;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfImagePicker;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FinalizedTextFieldWithDropDownHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.models.kamCategory;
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
 * Fragment hosting the order form. It must be created through newInstance, because onCreateView
 * calls getId on the category read from its arguments and has no fallback when that category is
 * missing.
 */
public class CustomOrderDetailsFragment extends Fragment {

    private RecyclerView rvImages;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Images chosen by the user, in display order. The same list object is handed to ImageAdapter,
     * so additions and removals here appear once the adapter is notified or replaced. Its size
     * also sets the number of files uploaded on submit and the remaining picker slots.
     */
    private ArrayList<Image> images;
    /**
     * Kept as a field so that onActivityResult and onRequestPermissionsResult can forward results
     * to the picker opened last. It stays null until the add cell has been tapped once.
     */
    private JfImagePicker imagePicker;
    private LinearLayout llFormHolder;
    /**
     * Rebuilt on every submit from the short codes of fields whose isActive flag is set, so hidden
     * conditional fields never reach the request map.
     */
    private ArrayList<String> keys;
    private Button btn_submit;
    /**
     * Field definitions in server order: default fields first, then category fields, then general
     * fields. createForm, validate and uploadKamDesign all walk this list, and the dependency
     * listeners change isActive and require on its entries at runtime. After a successful order,
     * uploadKamDesign clears it and refills it with feedback fields.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<>();
    private NetworkCommunication net;
    /**
     * Each map from here on holds the widget built for one control type, keyed by the field's
     * short code. uploadKamDesign probes these maps in a fixed order and takes the first one that
     * contains a short code, so a short code registered in two maps is read only from the earlier
     * one.
     */
    private HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    private HashMap<String, FinalizedTextFieldWithDropDownHolder> textFieldWithDropDownList = new HashMap<>();
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList = new HashMap<>();
    private HashMap<String, FinalizedMinMaxDropDownHolder> dropDownRangList = new HashMap<>();
    private HashMap<String, TextView> dateViewList = new HashMap<>();
    private HashMap<String, Spinner> dropDownList = new HashMap<>();
    private HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();
    /**
     * Labels of Textfield, quantity, Dropdown, TextArea and date fields, kept so the dependency
     * listeners can hide or show a field's label together with its input.
     */
    private HashMap<String, TextView> labelList = new HashMap<>();
    /**
     * Read-only Label controls. Their displayed text is itself submitted as the field's value.
     */
    private HashMap<String, TextView> labelViewList = new HashMap<>();
    private HashMap<String, MaterialEditText> textAreaList = new HashMap<>();
    /**
     * TextView from the layout whose typeface is copied onto every generated edit text, so the
     * generated inputs use the same font as the layout.
     */
    private TextView tv_font_holder;
    /**
     * Scratch list used while parsing feedback fields. A fresh list is created for each field, so
     * every FormFields keeps its own values.
     */
    private ArrayList<String> controlValue;
    /**
     * Widgets or holders recorded per control type and field index, such as "Textfield3". It is
     * rebuilt on each createForm call.
     */
    private HashMap<String, Object> tags;
    private CardView btn_cardview;
    private NestedScrollView scrollview_main;
    /**
     * Passed to setFloatingLabelTextSize on generated edit texts. onCreateView lowers it to 29 in
     * landscape before the form is requested, so the asynchronously built form picks up the
     * smaller value.
     */
    private int floatingLabelSize = 37;
    /**
     * Top gap in dp above each field label. It is converted to pixels through Common.getPixelsInDP
     * at each use.
     */
    private int marginTopAboveLabelInDp = 6;
    private static final String ARG_SELECTED_CAT = "cat_selected_name";
    /**
     * Remaining number of images the picker may return. It starts at the limit and is recomputed
     * as maxImageLimit minus images.size() after every pick or removal. For example, with 2 images
     * attached the next picker allows 3.
     */
    private int selectedImageCount = 5;
    /**
     * Upper bound on attached images. When images.size() reaches it, ImageAdapter hides the add
     * cell.
     */
    private int maxImageLimit = 5;
    private LinearLayout llBanner;
    private TextView tvTitle,tvimagetitle;
    private TextView tvStep;
    /**
     * HTML snippet appended to the name of each required field and rendered through Html.fromHtml,
     * which puts a red star after the label text.
     */
    private String requiredStar = "<font color='#EE0000'>  *</font>";
    private kamCategory selectedCat;
    /**
     * Sizes passed to TextView.setTextSize, which treats a bare float as scaled pixels. textSize
     * is used for inputs and labelSize for field captions.
     */
    private final int textSize = 16, labelSize = 14;
    private View rootView;

    /**
     * Creates the images list up front, so ImageAdapter, validate and the picker callback never
     * start from a null list.
     */
    public CustomOrderDetailsFragment() {
        // Required empty public constructor
        images = new ArrayList<>();
    }

    /**
     * Stores the category as a Parcelable under ARG_SELECTED_CAT. onCreate reads it back from the
     * arguments, which also lets the category survive re-creation of the fragment.
     */
    public static CustomOrderDetailsFragment newInstance(kamCategory cat_name) {
        CustomOrderDetailsFragment fragment = new CustomOrderDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SELECTED_CAT, cat_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, selectedCat stays null and onCreateView later calls getId
        // on it.
        if (getArguments() != null) {
            selectedCat = getArguments().getParcelable(ARG_SELECTED_CAT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_custom_order_details, container, false);
        // Gives the Server and Folder base used to build both the form-fetch URL and the order
        // URL.
        net = new NetworkCommunication(getLifecycleActivity());
        llBanner = rootView.findViewById(R.id.llBanner);
        llBanner.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tvStep = rootView.findViewById(R.id.tvStep);
        tvimagetitle = rootView.findViewById(R.id.tvimagetitle);
        tvimagetitle.setTextColor(JfColors.get("kam_cell_title_fg_color"));
        scrollview_main = rootView.findViewById(R.id.scrollview_main);

        scrollview_main.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        btn_cardview = rootView.findViewById(R.id.btn_cardview);
        btn_cardview.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        tvStep.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // Tints the step badge's background drawable with the bar's foreground color. SRC_IN keeps
        // the drawable's shape and replaces its pixels with that color.
        tvStep.getBackground().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
        rvImages = rootView.findViewById(R.id.rvImages);
        rvImages.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        // Tells the RecyclerView that its size does not depend on adapter content, so item changes
        // do not trigger a full relayout of the list.
        rvImages.setHasFixedSize(true);
        rvImages.addItemDecoration(new EqualSpacingItemDecoration(5));
        // The image grid shows 5 columns in landscape and 3 in portrait.
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            layoutManager = new GridLayoutManager(getContext(), 5);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 3);
        }
        rvImages.setLayoutManager(layoutManager);
        rvImages.setVisibility(View.VISIBLE);

        // The adapter receives the fragment's own images list, not a copy, so later
        // notifyDataSetChanged calls reflect additions and removals.
        ImageAdapter adapter = new ImageAdapter(images);
        rvImages.setAdapter(adapter);

        tv_font_holder = rootView.findViewById(R.id.tv_font_holder);
        llFormHolder = rootView.findViewById(R.id.llFormHolder);
        // Runs before fetchFormData so that createForm, which runs later in the response callback,
        // builds its inputs with the landscape label size.
        if (Common.init().isLandScapeMode(getLifecycleActivity()))
            floatingLabelSize = 29;
        // Asynchronous: the form views appear only when the response arrives. If the button is
        // tapped before then, validate walks an empty field list.
        fetchFormData(selectedCat.getId());
        btn_submit = rootView.findViewById(R.id.btn_submit);
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        // Submission happens only when validate returns true. The loader is shown inside
        // submitCustomOrder, so a failed validation leaves the screen interactive.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    submitCustomOrder();
                }
            }
        });
        return rootView;
    }

    /**
     * Gives each attached image a generated server name, pairs the names by index with files at
     * the images' local paths, and starts a batch upload. The order post is made from the batch's
     * completion callback, so field values are read only after every file has gone up.
     */
    private void submitCustomOrder() {
        ArrayList<String> filename = new ArrayList<>();
        ArrayList<File> fileToUpload = new ArrayList<>();
        String finalFileNameList = "";
        for (int i = 0; i < images.size(); i++) {
            String fileName=getFileName();
            // Names are joined with a trailing separator. Two images named a and b produce
            // "a@@b@@", which onAllFileUpload trims later.
            finalFileNameList += fileName + "@@";
            filename.add(fileName);
            fileToUpload.add(new File(images.get(i).getPath()));
        }
        // The loader is hidden only by the response callbacks in uploadKamDesign, so it stays on
        // screen for the whole upload-and-post sequence.
        JfLoader.getInstance().showLoader(getLifecycleActivity(), "Please wait while we are submitting your order");
        // finalFileNameList is reassigned inside the loop, so the anonymous listener cannot
        // capture it. This copy is never reassigned and can be captured.
        String finalFileNameList1 = finalFileNameList;
        setMultiFileUpload(filename, fileToUpload, new OnMultiFileUploadListener() {
            @Override
            public void onFileUpload(int count, int total) {
                // Progress is only logged. The loader text is not updated per file.
                Logger.d("syod_file_upload", count + " / " + total + " Images Uploaded");
            }

            @Override
            public void onAllFileUpload() {
                // Strips the final two-character separator: "a@@b@@" becomes "a@@b". With no
                // images the string is empty, and the literal "@@" is sent as image_name instead.
                if (finalFileNameList1 != null && finalFileNameList1.length() > 0) {
                    uploadKamDesign(finalFileNameList1.substring(0, finalFileNameList1.length() - 2));

                } else {
                    uploadKamDesign( "@@");
                }
            }
        });
    }

    /**
     * Builds the order request from the category, user, company and image names, then adds one or
     * two entries per active field by finding its widget in the type maps. Depending on settings
     * and the response, it then opens FeedbackActivity with a feedback form or a plain
     * confirmation.
     */
    public void uploadKamDesign(String fileName) {
        keys = new ArrayList<>();
        for (int i = 0; i < formFieldlist.size(); i++) {
            FormFields fields = formFieldlist.get(i);
            // Fields hidden by a condition have isActive set to false, so their values are left
            // out of the request entirely.
            if (fields.isActive)
                keys.add(fields.shortName);
        }

        String url = net.Server + net.Folder + "Kam/order";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        map.put("cat_id", selectedCat.getId());
        map.put("device_type", "android");
        map.put("image_name", fileName);

        // The map checks below run in a fixed order, and each key takes its value from the first
        // map that holds it.
        for (int i = 0; i < keys.size(); i++) {
            if (textFieldList.containsKey(keys.get(i))) {
                map.put(keys.get(i), textFieldList.get(keys.get(i)).getText().toString());
            } else if (textFieldWithDropDownList.containsKey(keys.get(i))) {
                // Index 0 holds the typed quantity and index 1 the chosen unit. The unit always
                // goes under the single key unit_of_measurement, so with several quantity fields
                // the last one processed supplies that value.
                String[] valueArr = textFieldWithDropDownList.get(keys.get(i)).getValueArray();
                map.put(keys.get(i), valueArr[0]);
                map.put("unit_of_measurement", valueArr[1]);
            } else if (dropDownList.containsKey(keys.get(i))) {
                map.put(keys.get(i), dropDownList.get(keys.get(i)).getSelectedItem().toString());
            } else if (tbgList.containsKey(keys.get(i))) {
                // For a multi-select group the choices are comma-joined: Gold and Rose become
                // "Gold,Rose". If nothing is selected, the key is omitted from the request rather
                // than sent empty.
                if (tbgList.get(keys.get(i)).isMultiSelect()) {
                    ArrayList<String> selectedTemp = tbgList.get(keys.get(i)).getSelectedItemList();
                    if (selectedTemp != null && selectedTemp.size() > 0) {
                        String selectedList = TextUtils.join(",", selectedTemp);
                        map.put(keys.get(i), selectedList);
                    }
                } else {
                    map.put(keys.get(i), tbgList.get(keys.get(i)).getSelectedItem());
                }
            } else if (textAreaList.containsKey(keys.get(i))) {
                map.put(keys.get(i), textAreaList.get(keys.get(i)).getText().toString());
            } else if (labelViewList.containsKey(keys.get(i))) {
                map.put(keys.get(i), labelViewList.get(keys.get(i)).getText().toString());
            } else if (textFieldRangList.containsKey(keys.get(i))) {
                // A range field sends two keys built from its short code. The short code weight,
                // for example, yields from_weight and to_weight, and there is no entry under the
                // bare short code.
                String[] valueArr = textFieldRangList.get(keys.get(i)).getValueArray();
                map.put("from_" + keys.get(i), valueArr[0]);
                map.put("to_" + keys.get(i), valueArr[1]);
            } else if (dropDownRangList.containsKey(keys.get(i))) {
                map.put(keys.get(i), dropDownRangList.get(keys.get(i)).getValue());
            } else if (dateViewList.containsKey(keys.get(i))) {
                map.put(keys.get(i), dateViewList.get(keys.get(i)).getText().toString());
            }
        }
        // These entries are added after the field loop, so a form field whose short code collides
        // with client_master_id or company_code is overwritten by these values.
        map.put("client_master_id", PrefManager.getLoginData(getLifecycleActivity(), "client_id"));
        map.put("company_code", Constants.getCompanyCode());

        // The loader is hidden in both onSuccess and onError, which ends the sequence started in
        // submitCustomOrder.
        JfServer.request(getLifecycleActivity(), url, map, false, "Custom Order", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
                try {
                    JSONObject object = new JSONObject(response);
                    // A response without ack throws a JSONException, which the catch below
                    // reports. The user then stays on the form with the loader already hidden.
                    String ack = object.getString("ack");
                    String order_id = "";
                    if (object.has("order_id")) {
                        order_id = object.getString("order_id");
                    }
                    // The list is cleared once ack reports success, and is then reused to carry
                    // feedback fields into FeedbackActivity.
                    if (ack.equals("1")) {
                        formFieldlist.clear();
                        // This reads the show_kam_feedback setting. When it is Yes and
                        // feedback_data is a non-empty value, feedback questions are parsed and
                        // sent. When it is Yes and feedback_data is an empty string, a plain
                        // confirmation opens, as it also does when feedback_data is absent.
                        // When the setting is anything else, the plain confirmation opens.
                        if (SingletonClass.getinstance().settings.get("show_kam_feedback").equalsIgnoreCase("Yes")) {
                            if (object.has("feedback_data")) {
                                // feedback_data is first read as a string to test emptiness, and
                                // only then re-read as an array. A non-empty value that is not an
                                // array makes getJSONArray throw into the JSONException handler.
                                if (!object.getString("feedback_data").isEmpty()) {
                                    for (int i = 0; i < object.getJSONArray("feedback_data").length(); i++) {
                                        JSONObject formObject = object.getJSONArray("feedback_data").getJSONObject(i);
                                        FormFields fields = new FormFields();
                                        fields.fieldName = formObject.getString("field_name");
                                        fields.shortName = formObject.getString("short_code");
                                        fields.require = formObject.getString("required_field");
                                        fields.contorType = formObject.getString("control_type");
                                        JSONArray arr = formObject.getJSONArray("control_value");
                                        // A new list per feedback field, because FormFields keeps
                                        // a reference to controlValue rather than copying it.
                                        controlValue = new ArrayList<>();

                                        for (int j = 0; j < arr.length(); j++) {
                                            String name_ = arr.getString(j);
                                            controlValue.add(name_);
                                        }
                                        fields.controlValue = controlValue;
                                        fields.validationOptions = formObject.getString("validation_options");
                                        formFieldlist.add(fields);
                                    }
                                    // The created order's id is stored under the
                                    // kam_feedback_order key before the feedback screen opens. If
                                    // the response had no order_id, an empty string is stored.
                                    PrefManager.saveFeedBackorderid(getLifecycleActivity(), "kam_feedback_order", order_id);
                                    Intent intent = new Intent(getLifecycleActivity(), FeedbackActivity.class);
                                    intent.putExtra("fromcome", "KamOrder");
                                    intent.putExtra("title", object.getString("title"));
                                    intent.putExtra("subtitle", object.getString("subtitle"));
                                    // The extra carries the freshly parsed feedback definitions.
                                    // FeedbackActivity receives them together with the
                                    // server-supplied title and subtitle.
                                    intent.putExtra("FeedbackParam", formFieldlist);
                                    startActivity(intent);
                                } else {
                                    // This flag is set on both confirmation-only paths but not on
                                    // the feedback path.
                                    SingletonClass.getinstance().reload_kam_order_list = true;
                                    Intent intent = new Intent(getLifecycleActivity(), FeedbackActivity.class);
                                    intent.putExtra("fromcome", "KamOrder");
                                    intent.putExtra("title", SingletonClass.getinstance().settings.get("kam_confirmation_alert_title_without_feedback"));
                                    intent.putExtra("subtitle", SingletonClass.getinstance().settings.get("kam_confirmation_alert_subtitle_without_feedback"));
                                    intent.putExtra("FeedbackParam", formFieldlist);
                                    startActivity(intent);

                                }
                            } else {
                                SingletonClass.getinstance().reload_kam_order_list = true;
                                Intent intent = new Intent(getLifecycleActivity(), FeedbackActivity.class);
                                intent.putExtra("fromcome", "KamOrder");
                                intent.putExtra("title", SingletonClass.getinstance().settings.get("kam_confirmation_alert_title_without_feedback"));
                                intent.putExtra("subtitle", SingletonClass.getinstance().settings.get("kam_confirmation_alert_subtitle_without_feedback"));
                                intent.putExtra("FeedbackParam", formFieldlist);
                                startActivity(intent);
                            }
                        } else {
                            SingletonClass.getinstance().reload_kam_order_list = true;
                            Intent intent = new Intent(getLifecycleActivity(), FeedbackActivity.class);
                            intent.putExtra("fromcome", "KamOrder");
                            // The confirmation title and subtitle come from app settings, and the
                            // FeedbackParam list sent along is empty because it was cleared above.
                            intent.putExtra("title", SingletonClass.getinstance().settings.get("kam_confirmation_alert_title_without_feedback"));
                            intent.putExtra("subtitle", SingletonClass.getinstance().settings.get("kam_confirmation_alert_subtitle_without_feedback"));
                            intent.putExtra("FeedbackParam", formFieldlist);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is logged and reported to the user. Navigation does not
                    // happen, and the loader has already been hidden.
                    e.printStackTrace();
                    JfToast.makeText(getContext(), "Your order status could not be confirmed. Please check your order list before submitting again.", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure hides the loader without showing any message, leaving the form
                // and images in place so the user can submit again.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Builds a server file name from the user id and a random part, for example
     * "android_42-<random>.jpeg" for user 42. Whether names stay distinct depends on
     * Common.genRandom.
     */
    private String getFileName() {
        return "android_" + SingletonClass.getinstance().userId + "-" + Common.init().genRandom() + ".jpeg";
    }

    /**
     * Pairs each generated name with its file by index, so both lists must have the same length.
     * Every helper gets the same remote folder under the configured bucket name, and the
     * compressing uploader reports progress and completion through the supplied listener.
     */
    private void setMultiFileUpload(ArrayList<String> filename, ArrayList<File> fileToUpload, OnMultiFileUploadListener listener) {
        ArrayList<MultiFileUploadHelper> helperList = new ArrayList<>();
        for (int i = 0; i < filename.size(); i++) {
            MultiFileUploadHelper helper = new MultiFileUploadHelper();
            helper.fileName = filename.get(i);
            helper.file = fileToUpload.get(i);
            String awsPath = (SingletonClass.getinstance().BUCKET_NAME + "/") + "uploads" + "/" + "kam_order_images";
            Logger.d("AWS", awsPath);
            helper.awsPath = awsPath;
            helperList.add(helper);
        }
        AwsMultiFileUploader.setMultiFileToUploadWithCompress(getLifecycleActivity(), helperList, listener);
    }

    /**
     * Posts the category id and turns the three field arrays in the response into FormFields,
     * appending default_fields, then category_fields, then general_fields. That order fixes the
     * on-screen order of fields and decides which conditions can be resolved while the form is
     * built. createForm runs only if every field parses.
     */
    private void fetchFormData(String cat_id) {
        String url = net.Server + net.Folder + "Kam/fetch_fields_list";
        HashMap<String, String> map = new HashMap<>();
        map.put("cat_id", cat_id);
        JfServer.request(getLifecycleActivity(), url, map, "customOrder", "Kam/fetch_fields_list", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing or empty section is skipped, so a response holding only
                    // category_fields still produces a form.
                    if (object.has("default_fields") && object.getJSONArray("default_fields").length() > 0) {
                        for (int i = 0; i < object.getJSONArray("default_fields").length(); i++) {
                            JSONObject formObject = object.getJSONArray("default_fields").getJSONObject(i);
                            FormFields fields = new FormFields();
                            // field_name, short_code, control_type and validation_options are
                            // mandatory. If any is missing, getString throws, the outer catch
                            // swallows it, and createForm never runs, so no form appears at all.
                            fields.fieldName = formObject.getString("field_name");
                            fields.shortName = formObject.getString("short_code");
                            fields.contorType = formObject.getString("control_type");
                            fields.validationOptions = formObject.getString("validation_options");
                            // A missing required_field counts as optional ("0"), which keeps the
                            // later require.equalsIgnoreCase calls on a non-null value.
                            if (formObject.has("required_field"))
                                fields.require = formObject.getString("required_field");
                            else
                                fields.require = "0";
                            if (formObject.has("value"))
                                fields.value = formObject.getString("value");
                            if (formObject.has("has_child_param"))
                                fields.has_child_param = formObject.getString("has_child_param");
                            if (formObject.has("condition_shortcode"))
                                fields.condition_shortcode = formObject.getString("condition_shortcode");
                            if (formObject.has("condition_option"))
                                fields.condition_option = formObject.getString("condition_option");
                            if (formObject.has("default_select"))
                                fields.default_select = formObject.getString("default_select");

                            // control_value may be an array or a single value. If getJSONArray
                            // fails, the outer catch stores the plain string as a one-element
                            // list, so "Gold" becomes ["Gold"]. If the key is absent, the
                            // getString inside that catch throws too, and parsing of the whole
                            // response stops.
                            ArrayList<String> tempArr = new ArrayList<>();
                            try {
                                JSONArray arr = formObject.getJSONArray("control_value");
                                try {
                                    for (int j = 0; j < arr.length(); j++) {
                                        tempArr.add(arr.getString(j));
                                    }
                                    fields.controlValue = tempArr;
                                } catch (Exception e) {
                                    tempArr.add(formObject.getString("control_value"));
                                    fields.controlValue = tempArr;
                                }

                            } catch (Exception e) {
                                tempArr.add(formObject.getString("control_value"));
                                fields.controlValue = tempArr;
                            }
                            // Always a non-null list, even when the server sends no dependants, so
                            // the dependency listeners can iterate it without a check.
                            fields.dependant_shortcodes = new ArrayList<>();
                            if (formObject.has("dependant_shortcodes")) {
                                JSONArray dependantArr = formObject.getJSONArray("dependant_shortcodes");
                                for (int j = 0; j < dependantArr.length(); j++) {
                                    String tempText = dependantArr.getString(j);
                                    fields.dependant_shortcodes.add(tempText);
                                }
                            }
                            formFieldlist.add(fields);
                        }
                    }
                    // Same parsing as for default_fields. These entries follow the default ones in
                    // formFieldlist.
                    if (object.has("category_fields") && object.getJSONArray("category_fields").length() > 0) {
                        for (int i = 0; i < object.getJSONArray("category_fields").length(); i++) {
                            JSONObject formObject = object.getJSONArray("category_fields").getJSONObject(i);
                            FormFields fields = new FormFields();
                            fields.fieldName = formObject.getString("field_name");
                            fields.shortName = formObject.getString("short_code");
                            fields.contorType = formObject.getString("control_type");
                            fields.validationOptions = formObject.getString("validation_options");
                            if (formObject.has("required_field"))
                                fields.require = formObject.getString("required_field");
                            else
                                fields.require = "0";
                            if (formObject.has("value"))
                                fields.value = formObject.getString("value");
                            if (formObject.has("has_child_param"))
                                fields.has_child_param = formObject.getString("has_child_param");
                            if (formObject.has("condition_shortcode"))
                                fields.condition_shortcode = formObject.getString("condition_shortcode");
                            if (formObject.has("condition_option"))
                                fields.condition_option = formObject.getString("condition_option");
                            if (formObject.has("default_select"))
                                fields.default_select = formObject.getString("default_select");

                            // Same array-or-single-value handling as above for control_value.
                            ArrayList<String> tempArr = new ArrayList<>();
                            try {
                                JSONArray arr = formObject.getJSONArray("control_value");
                                try {
                                    for (int j = 0; j < arr.length(); j++) {
                                        tempArr.add(arr.getString(j));
                                    }
                                    fields.controlValue = tempArr;
                                } catch (Exception e) {
                                    tempArr.add(formObject.getString("control_value"));
                                    fields.controlValue = tempArr;
                                }

                            } catch (Exception e) {
                                tempArr.add(formObject.getString("control_value"));
                                fields.controlValue = tempArr;
                            }
                            fields.dependant_shortcodes = new ArrayList<>();
                            if (formObject.has("dependant_shortcodes")) {
                                JSONArray dependantArr = formObject.getJSONArray("dependant_shortcodes");
                                for (int j = 0; j < dependantArr.length(); j++) {
                                    String tempText = dependantArr.getString(j);
                                    fields.dependant_shortcodes.add(tempText);
                                }

                            }
                            formFieldlist.add(fields);
                        }
                    }
                    // Same parsing again for general_fields, which are appended last and are drawn
                    // at the bottom of the form.
                    if (object.has("general_fields") && object.getJSONArray("general_fields").length() > 0) {
                        for (int i = 0; i < object.getJSONArray("general_fields").length(); i++) {
                            JSONObject formObject = object.getJSONArray("general_fields").getJSONObject(i);
                            FormFields fields = new FormFields();
                            fields.fieldName = formObject.getString("field_name");
                            fields.shortName = formObject.getString("short_code");
                            fields.contorType = formObject.getString("control_type");
                            fields.validationOptions = formObject.getString("validation_options");
                            if (formObject.has("required_field"))
                                fields.require = formObject.getString("required_field");
                            else
                                fields.require = "0";
                            if (formObject.has("value"))
                                fields.value = formObject.getString("value");
                            if (formObject.has("has_child_param"))
                                fields.has_child_param = formObject.getString("has_child_param");
                            if (formObject.has("condition_shortcode"))
                                fields.condition_shortcode = formObject.getString("condition_shortcode");
                            if (formObject.has("condition_option"))
                                fields.condition_option = formObject.getString("condition_option");
                            if (formObject.has("default_select"))
                                fields.default_select = formObject.getString("default_select");

                            // Same array-or-single-value handling as above for control_value.
                            ArrayList<String> tempArr = new ArrayList<>();
                            try {
                                JSONArray arr = formObject.getJSONArray("control_value");
                                try {
                                    for (int j = 0; j < arr.length(); j++) {
                                        tempArr.add(arr.getString(j));
                                    }
                                    fields.controlValue = tempArr;
                                } catch (Exception e) {
                                    tempArr.add(formObject.getString("control_value"));
                                    fields.controlValue = tempArr;
                                }
                            } catch (Exception e) {
                                tempArr.add(formObject.getString("control_value"));
                                fields.controlValue = tempArr;
                            }
                            fields.dependant_shortcodes = new ArrayList<>();
                            if (formObject.has("dependant_shortcodes")) {
                                JSONArray dependantArr = formObject.getJSONArray("dependant_shortcodes");
                                for (int j = 0; j < dependantArr.length(); j++) {
                                    String tempText = dependantArr.getString(j);
                                    fields.dependant_shortcodes.add(tempText);
                                }
                            }
                            formFieldlist.add(fields);
                        }
                    }
                    // Runs only after all three sections have parsed. An exception anywhere above
                    // skips it, leaving an empty form.
                    createForm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(getContext(), "Unable to load the order form. Please try again.", Toast.LENGTH_LONG);
            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Walks formFieldlist in order and, for each recognised control type, appends a label and an
     * input to llFormHolder, then registers the input in that type's map. A control type that
     * matches none of the branches adds nothing. A conditional field can only be evaluated against
     * a controlling field built earlier in this loop, so server order matters.
     */
    private void createForm() {
        tags = new HashMap<>();
        for (int i = 0; i < formFieldlist.size(); i++) {
            final FormFields fields = formFieldlist.get(i);
            if (fields.contorType.equalsIgnoreCase("Textfield")) {
                TextView tvLabel = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParamLabel = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParamLabel.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                tvLabel.setLayoutParams(llParamLabel);
                // Required fields render their name followed by the red star snippet. Optional
                // fields use plain text.
                if (fields.require.equalsIgnoreCase("1"))
                    tvLabel.setText(Html.fromHtml(fields.fieldName + requiredStar));
                else
                    tvLabel.setText(fields.fieldName);

                tvLabel.setTextSize(labelSize);
                tvLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tvLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tvLabel.setAlpha(0.80f);
                llFormHolder.addView(tvLabel);
                labelList.put(fields.shortName, tvLabel);

                MaterialEditText editText = new MaterialEditText(getLifecycleActivity());
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(llParam);
                editText.setTextSize(textSize);
                editText.setFloatingLabelText(fields.fieldName);
                editText.setPaddings(10, 0, 0, 0);
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                editText.setPrimaryColor(JfColors.get("kam_cell_title_fg_color"));
                editText.setBaseColor(JfColors.get("kam_cell_title_fg_color"));
                editText.setUnderlineColor(JfColors.get("kam_cell_title_fg_color"));
                editText.setFloatingLabelTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                editText.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                editText.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                editText.setFloatingLabelTextSize(floatingLabelSize);
                editText.setAccentTypeface(tv_font_holder.getTypeface());
                editText.setTypeface(tv_font_holder.getTypeface());
                editText.setSingleLine();
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                // Pre-fills the input with the server value. A non-empty first control value set
                // further down replaces it.
                if (fields.value != null && !fields.value.isEmpty()) {
                    editText.setText(fields.value);
                }
                // number and mobile_number request a numeric keyboard, and every other option gets
                // plain text input.
                if (fields.validationOptions != null && (fields.validationOptions.equalsIgnoreCase("number") || fields.validationOptions.equalsIgnoreCase("mobile_number"))) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // The tag is the short code plus the field's list index, for example "size3". The
                // field maps are keyed by short code alone.
                editText.setTag(fields.shortName + i);
                // Because this runs after the value pre-fill, a non-empty first control value
                // takes precedence over value when both are present.
                if (fields.controlValue != null && fields.controlValue.size() > 0 && !fields.controlValue.get(0).isEmpty())
                    editText.setText(fields.controlValue.get(0));
                // The field starts hidden only when its controlling short code is already in
                // tbgList, meaning a button-style Dropdown earlier in the list, and that group's
                // current selection differs case-insensitively from condition_option.
                if (fields.condition_shortcode != null && !fields.condition_shortcode.isEmpty() && fields.condition_option != null && !fields.condition_option.isEmpty()) {
                    if (tbgList.containsKey(fields.condition_shortcode)) {
                        if (!(tbgList.get(fields.condition_shortcode).getSelectedItem()).equalsIgnoreCase(fields.condition_option)) {
                            tvLabel.setVisibility(View.GONE);
                            editText.setVisibility(View.GONE);
                            // Hiding also clears isActive and require, so validate skips the field
                            // and uploadKamDesign does not send it. A dependency listener can
                            // later reactivate it.
                            fields.isActive = false;
                            fields.require = "0";
                        }
                    }
                }

                tags.put("Textfield" + i, editText);
                textFieldList.put(fields.shortName, editText);
                llFormHolder.addView(editText);
            } else if (fields.contorType.equalsIgnoreCase("quantity_with_unit")) {
                TextView tvLabel = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParamLabel = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParamLabel.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                tvLabel.setLayoutParams(llParamLabel);
                if (fields.require.equalsIgnoreCase("1"))
                    tvLabel.setText(Html.fromHtml(fields.fieldName + requiredStar));
                else
                    tvLabel.setText(fields.fieldName);

                tvLabel.setTextSize(labelSize);
                tvLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tvLabel.setAlpha(0.80f);
                tvLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                llFormHolder.addView(tvLabel);
                labelList.put(fields.shortName, tvLabel);

                RelativeLayout layout = new RelativeLayout(getLifecycleActivity());
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(llParam);
                MaterialEditText editText = new MaterialEditText(getLifecycleActivity());
                RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(rlParam);
                editText.setTextSize(textSize);
                editText.setFloatingLabelText(fields.fieldName);
                editText.setPaddings(10, 0, 0, 0);
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);

                editText.setPrimaryColor(JfColors.get("kam_cell_title_fg_color"));
                editText.setBaseColor(JfColors.get("kam_cell_title_fg_color"));
                editText.setUnderlineColor(JfColors.get("kam_cell_title_fg_color"));
                editText.setFloatingLabelTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                editText.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                editText.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                editText.setFloatingLabelTextSize(floatingLabelSize);
                editText.setAccentTypeface(tv_font_holder.getTypeface());
                editText.setTypeface(tv_font_holder.getTypeface());
                editText.setSingleLine();
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                editText.setTag(fields.shortName + i);
                if (fields.value != null && !fields.value.isEmpty()) {
                    editText.setText(fields.value);
                }
                layout.addView(editText);

                Spinner spinner = new Spinner(getLifecycleActivity());
                ArrayAdapter<String> spinnerArrayAdapter = null;
                // The spinner gets an adapter, size and position only when there are units.
                // Otherwise the holder receives a bare spinner that was never added to the layout.
                if (fields.controlValue != null && fields.controlValue.size() > 0) {
                    spinnerArrayAdapter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_dropdown_item, fields.controlValue) {

                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // The collapsed spinner draws its selected unit in the form's title
                            // color instead of the default theme text color.
                            View view = super.getView(position, convertView, parent);
                            ((TextView) view).setTextColor(JfColors.get("kam_cell_title_fg_color"));
                            return view;
                        }


                    };


                    // The spinner is 80 by 40 dp and pinned to the parent's end, so it sits over
                    // the trailing edge of the full-width edit text.
                    RelativeLayout.LayoutParams spParam = new RelativeLayout.LayoutParams(
                            Common.init().getPixelsInDP(getContext(), 80),
                            Common.init().getPixelsInDP(getContext(), 40));
                    spParam.setMargins(0, Common.init().getPixelsInDP(getContext(), 3), 0, 0);
                    spParam.addRule(RelativeLayout.ALIGN_PARENT_END);
                    spinner.setLayoutParams(spParam);
                    spinner.setAdapter(spinnerArrayAdapter);
                    spinner.setBackground(Common.init().createDropDownDrawable(getContext(), JfColors.get("kam_form_bg_color"), JfColors.get("kam_form_bg_color"), JfColors.get("kam_cell_title_fg_color")));
                    // The first unit is preselected, so a unit is always chosen when units exist.
                    spinner.setSelection(0);
                    spinner.setTag(fields.shortName + i);
                    layout.addView(spinner);
                }
                FinalizedTextFieldWithDropDownHolder textHolder = new FinalizedTextFieldWithDropDownHolder(editText, spinner, fields.controlValue);
                textFieldWithDropDownList.put(fields.shortName, textHolder);
                tags.put("quantity_with_unit" + i, textHolder);
                llFormHolder.addView(layout);
            } else if (fields.contorType.equalsIgnoreCase("Dropdown")) {
                // The catalogue_selection_based_on setting picks the rendering. button or
                // buttonflow draws a ToggleButtonGroup2 row, and anything else draws a Spinner.
                // validate makes the same check, so its Dropdown rule matches what was built.
                if(SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") ||
                        SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                    TextView tvLabel = new TextView(getLifecycleActivity());
                    LinearLayout.LayoutParams llParamLabel = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    llParamLabel.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);

                    tvLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                    tvLabel.setLayoutParams(llParamLabel);
                    if (fields.require.equalsIgnoreCase("1"))
                        tvLabel.setText(Html.fromHtml(fields.fieldName + requiredStar));
                    else
                        tvLabel.setText(fields.fieldName);

                    tvLabel.setTextSize(labelSize);
                    tvLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                    tvLabel.setAlpha(0.80f);
                    llFormHolder.addView(tvLabel);
                    labelList.put(fields.shortName, tvLabel);

                    String selectedValue = "";
                    if (fields.controlValue != null && fields.controlValue.size() > 0)
                        selectedValue = fields.controlValue.get(0);
                    // Precedence of the initial selection: default_select replaces the earlier
                    // choice, and a non-empty value replaces default_select.
                    if (fields.default_select != null && !fields.default_select.isEmpty())
                        selectedValue = fields.default_select;
                    if (fields.value != null && !fields.value.isEmpty())
                        selectedValue = fields.value;
                    // A horizontal single-select button row over the control values, with the
                    // initial selection applied and colors taken from the theme settings.
                    ToggleButtonGroup2 toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(fields.controlValue)
                            .setIsItemBase(true)
                            .setSelectedItem(selectedValue)
                            .setColors(JfColors.get("button_unselected_bg_color"),
                                    JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"),
                                    JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"),
                                    JfColors.get("btn_primary_color"))
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String selected_one, int positionAdapter) {
                                    // When this field has child parameters, each tap re-evaluates
                                    // every field whose short code contains one of the dependant
                                    // codes. The field whose short code equals dependant + "_" +
                                    // tapped value is shown, made active and made required, and
                                    // the other matching fields are hidden and deactivated. For
                                    // example, with dependant metal and Gold tapped, metal_Gold is
                                    // shown and metal_Silver is hidden.
                                    if (fields.has_child_param.equals("1")) {
                                        for (FormFields fields_temp : formFieldlist) {
                                            for (String str : fields.dependant_shortcodes) {
                                                if (fields_temp.shortName.contains(str)) {
                                                    if ((str + "_" + selected_one).equalsIgnoreCase(fields_temp.shortName)) {
                                                        // Only button groups and plain text fields are
                                                        // toggled here. Spinner-style dependants are handled
                                                        // by the spinner listener in the other branch.
                                                        if (tbgList.containsKey(fields_temp.shortName)) {
                                                            if (labelList.containsKey(fields_temp.shortName))
                                                                labelList.get(fields_temp.shortName).setVisibility(View.VISIBLE);

                                                            tbgList.get(fields_temp.shortName).getRvInstance().setVisibility(View.VISIBLE);
                                                            fields_temp.isActive = true;
                                                            fields_temp.require = "1";
                                                        } else if (textFieldList.containsKey(fields_temp.shortName)) {
                                                            if (labelList.containsKey(fields_temp.shortName))
                                                                labelList.get(fields_temp.shortName).setVisibility(View.VISIBLE);
                                                            textFieldList.get(fields_temp.shortName).setVisibility(View.VISIBLE);
                                                            fields_temp.isActive = true;
                                                            fields_temp.require = "1";
                                                        }
                                                    } else {
                                                        if (tbgList.containsKey(fields_temp.shortName)) {
                                                            if (labelList.containsKey(fields_temp.shortName))
                                                                labelList.get(fields_temp.shortName).setVisibility(View.GONE);

                                                            tbgList.get(fields_temp.shortName).getRvInstance().setVisibility(View.GONE);
                                                            fields_temp.isActive = false;
                                                            fields_temp.require = "0";
                                                        } else if (textFieldList.containsKey(fields_temp.shortName)) {
                                                            if (labelList.containsKey(fields_temp.shortName))
                                                                labelList.get(fields_temp.shortName).setVisibility(View.GONE);
                                                            textFieldList.get(fields_temp.shortName).setVisibility(View.GONE);
                                                            fields_temp.isActive = false;
                                                            fields_temp.require = "0";
                                                        }

                                                    }
                                                }
                                            }

                                        }
                                    }

                                }
                            });
                    // The group is registered before its own condition is checked, so fields later
                    // in the list can use it as their controlling field.
                    tbgList.put(fields.shortName, toggleButtonGroup2);
                    llFormHolder.addView(toggleButtonGroup2.createView());
                    toggleButtonGroup2.getRvInstance().setPadding(0, 0, 0, Common.init().getPixelsInDP(getContext(), 3));
                    // The same earlier-field condition as for text fields. Here the label and the
                    // button row are hidden together.
                    if (fields.condition_shortcode != null && !fields.condition_shortcode.isEmpty() && fields.condition_option != null && !fields.condition_option.isEmpty()) {
                        if (tbgList.containsKey(fields.condition_shortcode)) {
                            if (!(tbgList.get(fields.condition_shortcode).getSelectedItem()).equalsIgnoreCase(fields.condition_option)) {
                                tvLabel.setVisibility(View.GONE);
                                toggleButtonGroup2.getRvInstance().setVisibility(View.GONE);
                                fields.isActive = false;
                                fields.require = "0";
                            }
                        }
                    }

                    // Stored under "Buttons" plus the field index.
                    tags.put("Buttons" + i, toggleButtonGroup2);
                }else {
                    TextView tvLabel = new TextView(getLifecycleActivity());
                    LinearLayout.LayoutParams llParamLabel = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    llParamLabel.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                    tvLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                    tvLabel.setLayoutParams(llParamLabel);
                    if (fields.require.equalsIgnoreCase("1"))
                        tvLabel.setText(Html.fromHtml(fields.fieldName + requiredStar));
                    else
                        tvLabel.setText(fields.fieldName);

                    tvLabel.setTextSize(labelSize);
                    tvLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                    tvLabel.setAlpha(0.80f);
                    llFormHolder.addView(tvLabel);
                    labelList.put(fields.shortName, tvLabel);
                    // Initial position: the index of default_select, replaced by the index of
                    // value when present, falling back to 0 when the text is not a control value.
                    // With [S, M, L], default M gives 1, and a value XL gives -1 and so 0.
                    int selectedIndex = 0;
                    if (fields.default_select != null && !fields.default_select.isEmpty())
                        selectedIndex = fields.controlValue.indexOf(fields.default_select);
                    if (fields.value != null && !fields.value.isEmpty())
                        selectedIndex = fields.controlValue.indexOf(fields.value);
                    if (selectedIndex < 0)
                        selectedIndex = 0;
                    Spinner spinner = new Spinner(getLifecycleActivity());
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getLifecycleActivity(),
                            android.R.layout.simple_spinner_dropdown_item, fields.controlValue);
                    LinearLayout.LayoutParams spParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            Common.init().getPixelsInDP(getLifecycleActivity(), 40));
                    spParam.setMargins(0, 10, 0, 0);
                    spinner.setLayoutParams(spParam);
                    spinner.setAdapter(spinnerArrayAdapter);

                    // The initial position is applied before the selection listener is attached.
                    spinner.setSelection(selectedIndex);
                    spinner.setBackground(Common.init().createDropDownDrawable(getContext(), JfColors.get("kam_form_bg_color"), JfColors.get("kam_cell_title_fg_color"), JfColors.get("kam_cell_title_fg_color")));
                    spinner.setTag(fields.shortName + i);
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                            // The position indexes fields.controlValue directly, which matches
                            // because the adapter was built on that same list.
                            String selectedString = fields.controlValue.get(pos);
                            // This is the spinner counterpart of the button-group dependency rule.
                            // It shows the dropdown whose short code equals dependant + "_" +
                            // selection and hides the other matching dropdowns, touching only
                            // fields registered in dropDownList.
                            if (fields.has_child_param.equals("1")) {
                                for (FormFields fields_temp : formFieldlist) {
                                    for (String str : fields.dependant_shortcodes) {
                                        if (fields_temp.shortName.contains(str)) {
                                            if ((str + "_" + selectedString).equalsIgnoreCase(fields_temp.shortName)) {
                                                if (dropDownList.containsKey(fields_temp.shortName)) {
                                                    if (labelList.containsKey(fields_temp.shortName))
                                                        labelList.get(fields_temp.shortName).setVisibility(View.VISIBLE);

                                                    dropDownList.get(fields_temp.shortName).setVisibility(View.VISIBLE);
                                                    fields_temp.isActive = true;
                                                    fields_temp.require = "1";
                                                }
                                            } else {
                                                if (dropDownList.containsKey(fields_temp.shortName)) {
                                                    if (labelList.containsKey(fields_temp.shortName))
                                                        labelList.get(fields_temp.shortName).setVisibility(View.GONE);

                                                    dropDownList.get(fields_temp.shortName).setVisibility(View.GONE);
                                                    fields_temp.isActive = false;
                                                    fields_temp.require = "0";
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
                    tags.put("Dropdown" + i, spinner);
                    // Unlike the button-group check, this comparison is case-sensitive, and only a
                    // spinner registered earlier in the list can act as the controlling field.
                    if (fields.condition_shortcode != null && !fields.condition_shortcode.isEmpty() && fields.condition_option != null && !fields.condition_option.isEmpty()) {
                        if (dropDownList.containsKey(fields.condition_shortcode)) {
                            if (!(dropDownList.get(fields.condition_shortcode).getSelectedItem()).equals(fields.condition_option)) {
                                tvLabel.setVisibility(View.GONE);
                                spinner.setVisibility(View.GONE);
                                fields.isActive = false;
                                fields.require = "0";
                            }
                        }
                    }

                    // Registered only after its own condition check, so a field cannot be its own
                    // controlling field.
                    dropDownList.put(fields.shortName, spinner);
                    llFormHolder.addView(spinner);
                }

            } else if (fields.contorType.equalsIgnoreCase("TextArea")) {
                TextView tvLabel = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParamLabel = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParamLabel.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                tvLabel.setLayoutParams(llParamLabel);
                if (fields.require.equalsIgnoreCase("1"))
                    tvLabel.setText(Html.fromHtml(fields.fieldName + requiredStar));
                else
                    tvLabel.setText(fields.fieldName);

                tvLabel.setTextSize(labelSize);
                tvLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tvLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tvLabel.setAlpha(0.80f);
                llFormHolder.addView(tvLabel);
                labelList.put(fields.shortName, tvLabel);

                // Multi-line free text: no single-line limit, a 90 dp minimum height, text
                // starting at the top-left, and a full border drawn instead of the underline.
                MaterialEditText textArea = new MaterialEditText(getLifecycleActivity());
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                textArea.setLayoutParams(llParam);
                textArea.setMinHeight(Common.init().getPixelsInDP(getContext(), 90));
                textArea.setTextSize(textSize);
                textArea.setFloatingLabelText(fields.fieldName);
                textArea.setTag(fields.shortName + i);
                textArea.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                textArea.setFloatingLabelTextSize(floatingLabelSize);
                textArea.setPaddings(10, 0, 0, 0);
                textArea.setAccentTypeface(tv_font_holder.getTypeface());
                textArea.setTypeface(tv_font_holder.getTypeface());
                textArea.setGravity(Gravity.START);
                textArea.setImeOptions(EditorInfo.IME_ACTION_DONE);
                textArea.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                textArea.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                textArea.setHideUnderline(true);
                textArea.setBackground(Common.init().makeFullBorder(getLifecycleActivity(),
                        JfColors.get("matrix_fsv_textfield_border_color"),
                        JfColors.get("matrix_fsv_textfield_bg_color"),
                        Common.init().getPixelsInDP(getLifecycleActivity(), 2),
                        Common.init().getPixelsInDP(getLifecycleActivity(), 1)
                ));
                // For this type the map records the tag string rather than the view.
                tags.put("TextArea" + i, textArea.getTag());
                textAreaList.put(fields.shortName, textArea);
                llFormHolder.addView(textArea);

            } else if (fields.contorType.equalsIgnoreCase("Label")) {
                // A read-only line showing the first control value. uploadKamDesign submits that
                // same text as the field's value.
                TextView viewLabel = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParam.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                viewLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                viewLabel.setLayoutParams(llParam);
                if (fields.controlValue != null && fields.controlValue.size() > 0)
                    viewLabel.setText(fields.controlValue.get(0));

                viewLabel.setTextSize(textSize);
                viewLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                llFormHolder.addView(viewLabel);
                labelViewList.put(fields.shortName, viewLabel);
                tags.put("Label" + i, viewLabel);

            } else if (fields.contorType.equalsIgnoreCase("date_picker")) {
                // The caption for a date field, registered in labelList like other labels.
                TextView tv = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                if (fields.require.equalsIgnoreCase("1"))
                    tv.setText(Html.fromHtml(fields.fieldName + requiredStar));
                else
                    tv.setText(fields.fieldName);
                llParam.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tv.setTextSize(labelSize);
                tv.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tv.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tv.setAlpha(0.80f);
                llFormHolder.addView(tv);
                labelList.put(fields.shortName, tv);

                TextView dateView = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParambtn = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParambtn.setMargins(0, 0, 0, Common.init().getPixelsInDP(getContext(), 12));
                dateView.setLayoutParams(llParambtn);

                // The date view starts with the first control value. The click handler parses the
                // view's text with the dd-MM-yyyy pattern, so server values are expected in that
                // form.
                if (fields.controlValue != null && fields.controlValue.size() > 0)
                    dateView.setText(fields.controlValue.get(0));
                dateView.setTextSize(textSize);
                dateView.setPadding(Common.init().getPixelsInDP(getContext(), 8),
                        Common.init().getPixelsInDP(getContext(), 8),
                        Common.init().getPixelsInDP(getContext(), 8),
                        Common.init().getPixelsInDP(getContext(), 8));
                dateView.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.textColorPrimary));
                dateView.setBackgroundResource(R.drawable.bottom_line_grey);
                dateView.setBackground(Common.init().makeFullBorder(getContext(), JfColors.get("kam_cell_title_fg_color"), JfColors.get("kam_form_bg_color"), 2, 2));
                dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_date_range_24, 0);
                dateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Seeds the picker from the date currently shown, so reopening starts on
                        // the last chosen date.
                        Calendar cal = Calendar.getInstance();
                        Date date = Common.init().strToDate("dd-MM-yyyy", dateView.getText().toString());
                        cal.setTime(date);
                        openDatePickerDialog(dateView, cal);
                    }
                });
                // uploadKamDesign submits the displayed text as-is, and validate only checks that
                // it is non-empty.
                dateViewList.put(fields.shortName, dateView);
                llFormHolder.addView(dateView);
                tags.put("date_picker" + i, dateView);
            } else if (fields.contorType.equalsIgnoreCase("MultiselectDropdown")) {
                // A multi-select button row 48 high with nothing preselected. It is registered in
                // tbgList but not in labelList and has no condition check, so dependency rules
                // never hide it.
                TextView tvLabel = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParamLabel = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParamLabel.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tvLabel.setLayoutParams(llParamLabel);
                if (fields.require.equalsIgnoreCase("1"))
                    tvLabel.setText(Html.fromHtml(fields.fieldName + requiredStar));
                else
                    tvLabel.setText(fields.fieldName);
                tvLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tvLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tvLabel.setAlpha(0.80f);
                tvLabel.setTextSize(labelSize);
                llFormHolder.addView(tvLabel);

                // This empty list is the starting selection. uploadKamDesign later reads the
                // chosen items through getSelectedItemList and comma-joins them.
                ArrayList<String> selectedItemList = new ArrayList<>();
                ToggleButtonGroup2 toggleButtonGroup = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(fields.controlValue)
                        .setSelectedItemList(selectedItemList)
                        .setColors(JfColors.get("button_unselected_bg_color"),
                                JfColors.get("btn_primary_color"),
                                JfColors.get("button_unselected_fg_color"),
                                JfColors.get("btn_primary_foreground_color"),
                                JfColors.get("button_unselected_border_color"),
                                JfColors.get("btn_primary_color"))
                        .setMultiSelect(true);
                tbgList.put(fields.shortName, toggleButtonGroup);
                llFormHolder.addView(toggleButtonGroup.createView());
                tags.put("Label" + i, toggleButtonGroup);


            } else if (fields.contorType.equalsIgnoreCase("RangeTextfield")) {
                // Two decimal-number inputs, From and To, with equal weights so they split the
                // row, separated by a hyphen. Both go into a FinalizedMinMaxHolder that validate
                // and uploadKamDesign read.
                TextView tvLabel = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParamLabel = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParamLabel.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                tvLabel.setLayoutParams(llParamLabel);
                if (fields.require.equalsIgnoreCase("1"))
                    tvLabel.setText(Html.fromHtml(fields.fieldName + requiredStar));
                else
                    tvLabel.setText(fields.fieldName);
                tvLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tvLabel.setAlpha(0.80f);
                tvLabel.setTextSize(labelSize);
                llFormHolder.addView(tvLabel);

                LinearLayout rangeLayout = new LinearLayout(getLifecycleActivity());
                rangeLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llParam.gravity = Gravity.CENTER_VERTICAL;
                rangeLayout.setGravity(Gravity.CENTER_VERTICAL);
                rangeLayout.setLayoutParams(llParam);

                MaterialEditText editTextMin = new MaterialEditText(getLifecycleActivity());
                LinearLayout.LayoutParams rlParamTxtMin = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                editTextMin.setLayoutParams(rlParamTxtMin);
                editTextMin.setTextSize(textSize);
                editTextMin.setHint("From");
                editTextMin.setFloatingLabelText("From");
                editTextMin.setPaddings(10, 0, 0, 0);
                editTextMin.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                editTextMin.setFloatingLabelTextSize(floatingLabelSize);
                editTextMin.setAccentTypeface(tv_font_holder.getTypeface());
                editTextMin.setSingleLine();
                editTextMin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // The Next action on From moves focus on to the To field, and To ends with Done.
                editTextMin.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                editTextMin.setTag(fields.shortName + i + "_from");
                editTextMin.setPrimaryColor(JfColors.get("kam_cell_title_fg_color"));
                editTextMin.setFloatingLabelTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                editTextMin.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                editTextMin.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                editTextMin.setBaseColor(JfColors.get("kam_cell_title_fg_color"));
                editTextMin.setUnderlineColor(JfColors.get("kam_cell_title_fg_color"));
                rangeLayout.addView(editTextMin);

                TextView hyphen = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams hyphenParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                hyphenParam.setMargins(Common.init().getPixelsInDP(getLifecycleActivity(), 8), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 8), 0);
                hyphen.setText("-");
                hyphen.setLayoutParams(hyphenParam);
                hyphen.setTextColor(getResources().getColor(R.color.grey_60));
                rangeLayout.addView(hyphen);


                MaterialEditText editTextMax = new MaterialEditText(getLifecycleActivity());
                LinearLayout.LayoutParams rlParamTxtMax = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                editTextMax.setLayoutParams(rlParamTxtMax);
                editTextMax.setTextSize(textSize);
                editTextMax.setHint("To");
                editTextMax.setFloatingLabelText("To");
                editTextMax.setPaddings(10, 0, 0, 0);
                editTextMax.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                editTextMax.setFloatingLabelTextSize(floatingLabelSize);
                editTextMax.setAccentTypeface(tv_font_holder.getTypeface());
                editTextMax.setSingleLine();
                editTextMax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editTextMax.setImeOptions(EditorInfo.IME_ACTION_DONE);
                editTextMax.setTag(fields.shortName + i + "_to");
                editTextMax.setPrimaryColor(JfColors.get("kam_cell_title_fg_color"));
                editTextMax.setFloatingLabelTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                editTextMax.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.80f);
                editTextMax.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                editTextMax.setBaseColor(JfColors.get("kam_cell_title_fg_color"));
                editTextMax.setUnderlineColor(JfColors.get("kam_cell_title_fg_color"));
                rangeLayout.addView(editTextMax);
                llFormHolder.addView(rangeLayout);
                // validate reads etFrom and etTo from this holder and relies on its hasValidRange
                // result.
                FinalizedMinMaxHolder minMaxHolder = new FinalizedMinMaxHolder(editTextMin, editTextMax);
                tags.put("RangeTextfield" + i, editTextMin.getTag());
                textFieldRangList.put(fields.shortName, minMaxHolder);
            } else if (fields.contorType.equalsIgnoreCase("RangeDropdown")) {
                // Two spinners for a range choice. Each list starts with a placeholder, From or
                // To, followed by the control values, and validate treats a placeholder selection
                // as no choice.
                TextView tvLabel = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams llParamLabel = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParamLabel.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tvLabel.setLayoutParams(llParamLabel);
                if (fields.require.equalsIgnoreCase("1"))
                    tvLabel.setText(Html.fromHtml(fields.fieldName + requiredStar));
                else
                    tvLabel.setText(fields.fieldName);

                tvLabel.setTextSize(labelSize);
                tvLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tvLabel.setAlpha(0.80f);
                llFormHolder.addView(tvLabel);

                LinearLayout rangeLayout = new LinearLayout(getLifecycleActivity());
                rangeLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llParam.gravity = Gravity.CENTER_VERTICAL;
                rangeLayout.setGravity(Gravity.CENTER_VERTICAL);
                rangeLayout.setLayoutParams(llParam);

                Spinner spMin = new Spinner(getLifecycleActivity());
                // A new list is built, so inserting the placeholder does not alter
                // fields.controlValue, which the other spinner copies as well.
                ArrayList<String> arrentList = new ArrayList<>();
                arrentList.add("From");
                arrentList.addAll(fields.controlValue);
                ArrayAdapter<String> spinnerAdpter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_dropdown_item, arrentList);
                LinearLayout.LayoutParams spParamMin = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Common.init().getPixelsInDP(getLifecycleActivity(), 40),
                        1.0f);
                spParamMin.setMargins(0, 10, 0, 4);
                spMin.setLayoutParams(spParamMin);
                spMin.setAdapter(spinnerAdpter);
                spMin.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.spinner_bg));
                spMin.setTag(fields.shortName + i + "_min");
                rangeLayout.addView(spMin);

                TextView hyphen = new TextView(getLifecycleActivity());
                LinearLayout.LayoutParams hyphenParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                hyphenParam.setMargins(Common.init().getPixelsInDP(getLifecycleActivity(), 4), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 4), 0);
                // A blank text view used only as a small horizontal gap between the two spinners.
                hyphen.setText(" ");
                hyphen.setLayoutParams(hyphenParam);
                hyphen.setTextColor(getResources().getColor(R.color.grey_60));
                rangeLayout.addView(hyphen);

                Spinner spMax = new Spinner(getLifecycleActivity());
                ArrayList<String> maxlist = new ArrayList<>();
                maxlist.add("To");
                maxlist.addAll(fields.controlValue);
                ArrayAdapter<String> spinnerAdpterMax = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_dropdown_item, maxlist);
                LinearLayout.LayoutParams spParamMax = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Common.init().getPixelsInDP(getLifecycleActivity(), 40),
                        1.0f);
                spParamMax.setMargins(0, 10, 0, 4);
                spMax.setLayoutParams(spParamMax);
                spMax.setAdapter(spinnerAdpterMax);
                spMax.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.spinner_bg));
                spMax.setTag(fields.shortName + i + "_max");
                rangeLayout.addView(spMax);

                llFormHolder.addView(rangeLayout);

                // uploadKamDesign sends this holder's getValue result under the bare short code,
                // unlike RangeTextfield, which sends separate from_ and to_ keys.
                FinalizedMinMaxDropDownHolder ddHolder = new FinalizedMinMaxDropDownHolder(spMin, spMax);
                dropDownRangList.put(fields.shortName, ddHolder);
                tags.put("RangeDropdown" + i, ddHolder);
            }
        }
    }

    /**
     * Checks the image requirement and then each active field in list order. It returns false at
     * the first failure, usually after setting an error or showing a toast. isAllFine becomes true
     * once any active field passes its checks, so a list without active fields yields false.
     */
    private boolean validate() {
        boolean isAllFine = false;
        // When the syod_image_required setting is Yes, at least one attached image is needed
        // before any field is checked.
        if (SingletonClass.getinstance().settings.get("syod_image_required").equalsIgnoreCase("Yes")) {
            if (images == null || images.size() == 0) {
                JfToast.makeText(getContext(), "Please attach at least 1 image", Toast.LENGTH_LONG);
                return false;
            }
        }


        for (int i = 0; i < formFieldlist.size(); i++) {
            if (formFieldlist.get(i).isActive) {
                if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // email_send_mail fields must be non-empty and must match Android's
                    // EMAIL_ADDRESS pattern. The error is placed on the field and focus moves
                    // there.
                    if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("email_send_mail")) {
                        String email = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (email == null || email.equals("")) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid email address");
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    } else if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("mobile_number")) {
                        String phone = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (phone == null || phone.equals("")) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        } else if (isValidTelephoneNumber(phone)) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid mobile number");
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    } else {
                        // Any other required text field only needs to be non-empty.
                        if (textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            return false;
                        }
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("quantity_with_unit") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // A missing holder fails validation without any message.
                    if (textFieldWithDropDownList.get(formFieldlist.get(i).shortName) == null)
                        return false;
                    if (textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.getText().toString().isEmpty()) {
                        textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.setError("Please enter " + formFieldlist.get(i).fieldName);
                        textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.requestFocus();
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    if(SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") ||
                            SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                        // A button-style Dropdown fails only when its group exists and its
                        // selection is an empty string.
                        if (tbgList.get(formFieldlist.get(i).shortName) != null && tbgList.containsKey(formFieldlist.get(i).shortName) && tbgList.get(formFieldlist.get(i).shortName).getSelectedItem().equalsIgnoreCase("")) {
                            JfToast.makeText(getContext(), "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                            return false;
                        }
                    } else {
                        // In spinner mode a Dropdown fails when it has no option or an empty one
                        // selected.
                        Spinner sp = dropDownList.get(formFieldlist.get(i).shortName);
                        if (sp != null && (sp.getSelectedItem() == null || sp.getSelectedItem().toString().isEmpty())) {
                            JfToast.makeText(getContext(), "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                            return false;
                        }
                    }

                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeTextfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    FinalizedMinMaxHolder textFieldWithDropDownHolder = textFieldRangList.get(formFieldlist.get(i).shortName);
                    // When the range is not valid, each empty side gets an error. Focus ends on To
                    // when both are empty, because it is requested last. If both sides are filled
                    // but the range still fails, false is returned with no visible message.
                    if (!textFieldWithDropDownHolder.hasValidRange()) {
                        if (textFieldWithDropDownHolder.etFrom == null || textFieldWithDropDownHolder.etFrom.getText().toString().trim().equalsIgnoreCase("")) {
                            textFieldWithDropDownHolder.etFrom.setError("Please enter From " + formFieldlist.get(i).fieldName);
                            textFieldWithDropDownHolder.etFrom.requestFocus();
                        }
                        if (textFieldWithDropDownHolder.etTo == null || textFieldWithDropDownHolder.etTo.getText().toString().trim().equalsIgnoreCase("")) {
                            textFieldWithDropDownHolder.etTo.setError("Please enter To " + formFieldlist.get(i).fieldName);
                            textFieldWithDropDownHolder.etTo.requestFocus();
                        }
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeDropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    FinalizedMinMaxDropDownHolder ddHolder = dropDownRangList.get(formFieldlist.get(i).shortName);
                    if (!ddHolder.hasValidRange()) {
                        // A From value chosen with To still on its placeholder asks for the To
                        // value, and a From placeholder asks for the From value. Two chosen values
                        // that still fail hasValidRange return false with no toast.
                        if (ddHolder.spMin != null && !ddHolder.spMin.getSelectedItem().equals("From")) {
                            if (ddHolder.spMax == null || ddHolder.spMax.getSelectedItem().equals("To")) {
                                JfToast.makeText(getContext(), "Please select " + formFieldlist.get(i).fieldName + " To value", Toast.LENGTH_LONG);
                            }
                        } else {
                            JfToast.makeText(getContext(), "Please select " + formFieldlist.get(i).fieldName + " From value", Toast.LENGTH_LONG);
                        }
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("date_picker") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    TextView dateView = dateViewList.get(formFieldlist.get(i).shortName);
                    // An empty required date fails silently, with no error or toast.
                    if (dateView == null || dateView.getText().toString().isEmpty()) {
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("TextArea") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    MaterialEditText textArea = textAreaList.get(formFieldlist.get(i).shortName);
                    if (textArea != null && textArea.getText().toString().isEmpty()) {
                        textArea.setError("Please enter " + formFieldlist.get(i).fieldName);
                        textArea.requestFocus();
                        return false;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("MultiselectDropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    ToggleButtonGroup2 group = tbgList.get(formFieldlist.get(i).shortName);
                    if (group != null) {
                        ArrayList<String> selectedTemp = group.getSelectedItemList();
                        if (selectedTemp == null || selectedTemp.size() == 0) {
                            JfToast.makeText(getContext(), "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                            return false;
                        }
                    }
                } else if (!formFieldlist.get(i).require.equalsIgnoreCase("0")) {
                    continue;
                }
                isAllFine = true;
            }
        }

        return isAllFine;
    }

    /**
     * Returns true when the text is not exactly ten digits. validate treats true as an invalid
     * number. "12345" returns true, and "0123456789" returns false.
     */
    private boolean isValidTelephoneNumber(final String valid_telephone) {
        return !(valid_telephone.matches("[0-9]+") && valid_telephone.length() == 10);
    }

    /**
     * Opens a date picker on the given calendar, or on today when it is null, and writes the
     * chosen date back to the text view as dd-MM-yyyy. The minimum selectable date is the starting
     * date itself, so the user cannot move earlier than the date the dialog opens on.
     */
    private void openDatePickerDialog(final TextView textview, Calendar cal) {
        if (cal == null)
            cal = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dp_listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                Date date = null;
                try {

                    // The picker's month is zero-based, hence the + 1. Parsing the unpadded string
                    // and formatting it again yields zero-padded text: day 5 of month index 0
                    // becomes "5-1-<year>" and then "05-01-<year>".
                    date = sdf.parse(dayOfMonth + "-" + (month + 1) + "-" + year);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String date_txt = sdf2.format(date);
                textview.setText(date_txt);
            }
        };

        DatePickerDialog dpDialog =
                new DatePickerDialog(getLifecycleActivity(), dp_listener,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DATE));
        // The minimum is set from the same calendar used to open the dialog, which makes the
        // opening date the earliest choice.
        dpDialog.getDatePicker().setMinDate(cal.getTime().getTime());
        dpDialog.show();
    }

    /**
     * Reuses the camera and gallery bottom-sheet layout, relabelled as View Image and Remove
     * Image, for an image cell. The tapped view's tag holds the image's adapter position as text,
     * set in onBindViewHolder.
     */
    private void showImageActionBottomSheet(View btn) {
        final View view = getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Select Action");
        TextView txt_camera = view.findViewById(R.id.tvCamera);
        txt_camera.setText("View Image");
        TextView txt_gallery = view.findViewById(R.id.tvGallery);
        txt_gallery.setText("Remove Image");
        TextView txt_cancel = view.findViewById(R.id.tvCancel);

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getLifecycleActivity());
        txt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setMessage("Are you sure, you want to remove this image?");
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The position comes from the tag set at bind time. notifyDataSetChanged
                        // rebinds every cell, so the tags are reassigned to the shifted positions.
                        // Remaining slots are recomputed afterwards: with 3 images, removing one
                        // leaves 2 and raises selectedImageCount to 3.
                        final int posDel = Integer.parseInt(btn.getTag().toString());
                        images.remove(posDel);
                        rvImages.getAdapter().notifyDataSetChanged();

                        if (images != null && images.size() > 0) {
                            selectedImageCount = maxImageLimit - images.size();
                        } else {
                            selectedImageCount = maxImageLimit;
                        }

                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.create().show();
            }
        });
        txt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // All attached image paths go to ZoomImage in uri mode, always starting at the
                // first image, whichever cell was tapped.
                if (images != null && images.size() > 0) {
                    ArrayList<String> imagePath = new ArrayList<>();
                    for (Image temp : images) {
                        imagePath.add(temp.getPath());
                    }
                    Intent intent = new Intent(getLifecycleActivity(), ZoomImage.class);
                    intent.putExtra("img_names", imagePath);
                    intent.putExtra("mode", "uri");
                    intent.putExtra("position_vp", 0);
                    startActivity(intent);
                }
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.setContentView(view);
        // The sheet's parent view exists only after setContentView, so the behavior and the
        // transparent background must be set after that call. A peek height of 600 pixels is
        // applied only in landscape.
        final BottomSheetBehavior<View> mBehavior = BottomSheetBehavior.from((View) view.getParent());
        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
            mBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();

    }

    /**
     * Lists the attached images followed by one trailing add cell. It shares the fragment's images
     * list, and the fragment's selectedImageCount and maxImageLimit govern the add cell.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        private ArrayList<Image> images;


        ImageAdapter(ArrayList<Image> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_own_desgins, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // The position equal to the list size is the add cell. At the limit it is hidden: with
            // 5 images there are 6 items and the sixth shows nothing.
            if (images.size() == position) {
                if (images.size() == maxImageLimit) {
                    holder.ivImage.setVisibility(View.GONE);
                } else {
                    holder.ivImage.setVisibility(View.VISIBLE);
                }
                holder.ivImage.setImageResource(R.drawable.add_img_btn);
                holder.ivImage.setColorFilter(JfColors.get("kam_cell_title_fg_color"));
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.ivImageDelete.setVisibility(View.GONE);
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker is limited to the remaining slot count. Picked images are
                        // appended to the shared list, a new adapter replaces the old one so every
                        // cell is rebound, and the remaining count is recomputed from the new
                        // size.
                        imagePicker = JfImagePicker.with(getLifecycleActivity())
                                .setCameraEnabled(true)
                                .setGalleryEnabled(true)
                                .setTotalImages(selectedImageCount)
                                .setOnImagePickedListener(new OnImagePikedListener() {
                                    @Override
                                    public void onImagePicked(ArrayList<Image> imVals) {
                                        if (images == null)
                                            images = new ArrayList<>();
                                        images.addAll(imVals);

                                        ImageAdapter adapter = new ImageAdapter(images);
                                        rvImages.setAdapter(adapter);

                                        if (images != null && images.size() > 0) {
                                            selectedImageCount = maxImageLimit - images.size();
                                        } else {
                                            selectedImageCount = maxImageLimit;
                                        }
                                    }
                                });
                        imagePicker.show();
                    }
                });
            } else {
                // Image cells load the local path as a URI and store their position as text in
                // both tags. The delete icon stays hidden, and removal goes through the bottom
                // sheet opened on tap.
                holder.ivImage.setImageURI(Uri.parse(images.get(position).getPath()));
                holder.ivImage.setTag("" + position);
                holder.ivImageDelete.setTag("" + position);
                holder.ivImageDelete.setVisibility(View.GONE);
                holder.ivImageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                    }
                });
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImageActionBottomSheet(v);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One more than the image count, to make room for the trailing add cell, so an empty
            // list still shows the add button.
            return images.size() + 1;
        }

        /**
         * Holds the thumbnail and delete-icon views from the custom_own_desgins item layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivImage;
            private ImageView ivImageDelete;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                ivImageDelete = itemView.findViewById(R.id.ivImageDelete);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("CUSTOM_ORDER", "Activity result in fragment");
        if(imagePicker!=null){
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(imagePicker!=null){
            imagePicker.onCameraPermissionResult(requestCode, grantResults);
        }
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
