/*
 * Hosts a custom-design enquiry screen with two modes, chosen by the "enq" extra. Without that
 * extra the user fills a form, picks up to five images from the gallery or camera, and submits.
 * With it, the saved enquiry is shown read-only, where some user types can accept or reject it and
 * later share its images with text added. onCreate finds the buttons and calls init_component,
 * which wires every field, picker and counter and, in read-only mode, fills and locks the form.
 * Submitting starts one upload per image, joins the generated file names with "@@" and passes them
 * to sendDesigns, whose success dialog closes the activity. Bottom sheets and server lists write
 * selection fields that the send methods later read, and the images list is the same object the
 * grid adapter shows and edits.
 */
package com.evravan.jewelflowpro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.helper.AwsFileUploader;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.DistributorHelper;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.models.RetailerHelper;
import com.evravan.jewelflowpro.models.SubmitYourOwnDesignHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are kept as fields so that init_component, the many click listeners and the several send
 * methods all read one shared form state. Each send variant reads a different subset of these
 * views.
 */
public class SubmitYourOwnDesign extends AppCompatActivity {
    private JfToolbar jfToolbar;
    private LinearLayout main_content;


    /**
     * Request code passed to requestPermissions in openCamera and matched again in
     * onRequestPermissionsResult; the value only has to differ from the other request codes this
     * activity uses.
     */
    private final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Request code for the system image-capture intent started after the camera permission is
     * granted. onActivityResult checks it only after ImagePicker.shouldHandle has declined the
     * result, so ImagePicker's own results never reach this branch.
     */
    private final int CAMERA_REQUEST = 1888;
    /**
     * Images picked so far. The very same list object is handed to ImageAdapter, so a delete
     * inside the grid changes what the submit button later uploads.
     */
    ArrayList<Image> images = new ArrayList<Image>();
    /**
     * Number of images the user may still pick, recomputed as chooseImage minus the current count
     * before each gallery launch and after each delete; with 2 images already chosen it becomes 3.
     */
    private int chooseImageCount = 0;
    /**
     * Upper bound on picked images: used as the ImagePicker limit base and to hide the add tile
     * once the grid holds this many.
     */
    private int chooseImage = 5;
    /**
     * Generated upload names joined with "@@"; reset at the start of every submit so a second tap
     * does not append to the first attempt's names.
     */
    String fileNameString = "";
    private EditText etPiece, etSize, etDesignNo, etLength, etWeight, etName, etItemDesc, etPurity, etSeal, etEnqName, etWeightWithUnit;
    EditText etWeightTotal;
    private EditText etQuantity_pp, etOrder_refno;
    private TextView tvOpenCamera, tvOpenGallery, tvCancel;
    private ImageView btnInc, btnDec;
    private TextView wt_lable, wt_lableTotal, piece_lable, size_label, delivery_date_lable, order_refno_lable, length_label, tvQuantity, tvpcs;

    private LinearLayout llPiece, llSize, llLength, llDesignNo, llWeight, llEnquiryName, llSizeSelect, llpcs;
    private LinearLayout llItemName, llref_code;
    private LinearLayout llName, llItemDesc, llPurity, llSeal, llWeightTotal, llWeightWithUnit;
    private LinearLayout llDateSelection, llOrder_refno, llQuantity_type, llDelivery_date;
    private LinearLayout llLengthPreference, llItemNameInput, llQuantity;
    private LinearLayout llDistributor, llRetailer, llremark;
    EditText etQuantity;
    private EditText etref_code;
    private TextView tvSelected_size, tvItemName, tvLengthPreference;
    private TextView tvDelivery_date, tvDateSelection, tvDistributor, tvRetailer, tv_Quantity_type;
    private SegmentedGroup pcs_or_pair;
    private Button btnSubmit, btn_add_retailer;
    private Button btnReject, btnAccept, btnShareImages;
    LinearLayout ll_worker_buttons;
    private NetworkCommunication net;
    private LinearLayout llKarat, llDiamond, llStamp, llStick;
    private TextView tvSelected_Karat, tvSelected_Diamond;
    private EditText etStamp, etStick;
    private TextView tv_stamp_label, tv_stick_label;
    RecyclerView.LayoutManager layoutManager;
    private RecyclerView rvImages;
    private TextView tvimagetitle;
    EditText etremarks;
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;
    private LinearLayout llBroadness;
    private TextView purity_label, seal_label;
    private TextView item_desc_label, name_label;
    private EditText etItemName;
    private EditText etBroadness;
    private TextView tv_distributor_label, tv_retailer_label;
    private LinearLayout StoreValue, GoldPurityValue, screw_type_value;
    private LinearLayout llStore, llGoldPurity, ll_screw_type;

    private LinearLayout llRhodiumSelect, llEnamelSelect, llEnamelSelectValue, llRhodiumSelectValue;
    private TextView label_remark, tvquantity_name, tvNote;
    /**
     * Karat labels from the server; stamp_list holds the stamp for the karat at the same index, so
     * the two lists must stay the same length and order.
     */
    private ArrayList<String> karat_list = new ArrayList<>();
    private ArrayList<String> stamp_list = new ArrayList<>();
    private String default_karat = "", selected_karat = "", default_stamp = "", selected_stamp = "", share_text = "";
    private ArrayList<String> size_list = new ArrayList<>();
    /**
     * Size picked in the Size sheet, starting at the server default; sendDesigns_oro sends this
     * value rather than the etSize text.
     */
    private String default_size = "", selectedt_size = "";
    private ArrayList<String> diamond_list = new ArrayList<>();
    private String default_diamond = "", selected_diamond = "";
    private ArrayList<String> itemName_list = new ArrayList<>();
    private String selected_itemName = "";
    private ArrayList<String> lengthPref_list = new ArrayList<>();
    private String selected_lengthPre = "";
    private ArrayList<String> qty_type_list = new ArrayList<>();
    private String selected_qty_type = "";
    private ArrayList<String> due_date_rang_list = new ArrayList<>();
    private String selected_date_Rang = "";
    /**
     * Non-null only when the activity was opened with an existing enquiry; that switches the
     * screen to read-only and changes how image names become URLs.
     */
    SubmitYourOwnDesignHelper syodEnquiry;
    /**
     * Read from the "enq_id" extra; while it is non-null, tapping the delivery-date row never
     * opens the date picker.
     */
    String enqId = null;

    /**
     * Scratch value for the plus and minus buttons; each tap re-reads tvpcs first, so the number
     * on screen, not this field, is the source of truth.
     */
    private int quantity = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, this.getResources().getConfiguration());
        setContentView(R.layout.activity_create_own_design);
        // The toolbar title comes from the "syod_title" server setting rather than a string
        // resource.
        String custom_designs_title = SingletonClass.getinstance().settings.get("syod_title");
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, custom_designs_title, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        net = new NetworkCommunication(this);
        // The size and karat lists are only needed to build a new enquiry; a saved enquiry already
        // carries its own values, so the requests are skipped in that case.
        if (getIntent() != null) {
            syodEnquiry = getIntent().getParcelableExtra("enq");
            if (syodEnquiry == null)
                get_size_and_karat_Diamond();
        } else {
            get_size_and_karat_Diamond();
        }
        btnSubmit = findViewById(R.id.btnSubmit);
        ll_worker_buttons = findViewById(R.id.ll_worker_buttons);
        btnReject = findViewById(R.id.btnReject);
        btnAccept = findViewById(R.id.btnAccept);
        btnShareImages = findViewById(R.id.btnShareImages);
        btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        // Must run after the buttons above are found, because in read-only mode it hides btnSubmit
        // and may show ll_worker_buttons.
        init_component();
        btnAccept.setOnClickListener(new WorkerStatusListener(this));
        btnReject.setOnClickListener(new DeclineClickListener(this));
        btnShareImages.setOnClickListener(new ShareImagesListener(this));
        btnSubmit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any missing connection is reported in a dialog and nothing else happens;
                        // no validation or upload runs.
                        ConnectionDetector cd = new ConnectionDetector(SubmitYourOwnDesign.this);
                        cd.isConnectingToInternet();
                        // Because && binds tighter than ||, the form continues when at least one
                        // image is picked or when the "syod_image_required" setting is "NO" in any
                        // letter case; otherwise the last branch asks for an image.
                        if (!cd.isConnectingToInternet()) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Common.init().showAlertDialog(SubmitYourOwnDesign.this, "Internet Connection",
                                            "You dont have internet connection");
                                }
                            });
                        } else if (images != null && images.size() > 0 || SingletonClass.getinstance().settings.get("syod_image_required").equalsIgnoreCase("NO")) {
                            // Fields are checked in order (enquiry name, piece, size, weight) and
                            // only the first empty one gets an error, so the user fixes them one
                            // tap at a time.
                            if (etEnqName.getText().toString().isEmpty()) {
                                etEnqName.setError("Please enter Enquiry name");
                            } else if (etPiece.getText().toString().isEmpty()) {
                                etPiece.setError("Please enter piece");
                            } else if (etSize.getText().toString().isEmpty()) {
                                etSize.setError("Please enter size");
                            } else if (etWeight.getText().toString().isEmpty()) {
                                etWeight.setError("Please enter weight");
                            } else {
                                fileNameString = "";
                                // For each picked image a fresh name is generated, appended with a
                                // trailing "@@" separator, and an upload of that file under the
                                // name is started at once.
                                for (int count = 0; count < images.size(); count++) {
                                    String fileName = getFileName();
                                    fileNameString = fileNameString + fileName + "@@";
                                    setFileToUpload(fileName, new File(images.get(count).getPath()));
                                }
                                // With no images the string is still empty here; setting it to
                                // "@@" lets the substring below yield "" instead of failing on a
                                // negative end index.
                                if (fileNameString == null || fileNameString.length() <= 0) {
                                    fileNameString = "@@";
                                }
                                // The last two characters are always a trailing "@@". For example
                                // "a.jpeg@@b.jpeg@@" is sent as "a.jpeg@@b.jpeg", and "@@" (no
                                // images) is sent as an empty name.
                                sendDesigns(SingletonClass.getinstance().userId, etremarks.getText().toString(), fileNameString.substring(0, fileNameString.length() - 2));
                            }
                        } else {
                            JfToast.makeText(SubmitYourOwnDesign.this, "please upload at least 1 image", Toast.LENGTH_SHORT);
                        }
                    }
                }
        );

    }

    /**
     * After a fetch both selections point at a "Select" placeholder whose id is "", so an empty id
     * means nothing has been chosen yet.
     */
    private RetailerHelper selectedRetailer;
    DistributorHelper selectedDistributor;

    ArrayList<String> stores = new ArrayList<>();
    ArrayList<String> screw_type = new ArrayList<>();
    String selected_screw_type = "NA";

    /**
     * Finds every form view and sets up the image grid and the quantity counter. It also attaches
     * the listeners that open each bottom-sheet picker. When the intent carries an enquiry, it
     * then fills the form from that enquiry, locks every input, and swaps the grid to URL-loaded
     * images.
     */
    private void init_component() {
        tvimagetitle = findViewById(R.id.tvimagetitle);
        rvImages = findViewById(R.id.rvImages);
        main_content = findViewById(R.id.main_content);
        llremark = findViewById(R.id.llremark);
        llStore = findViewById(R.id.llStore);
        ll_screw_type = findViewById(R.id.ll_screw_type);
        StoreValue = findViewById(R.id.StoreValue);
        screw_type_value = findViewById(R.id.screw_type_value);
        llGoldPurity = findViewById(R.id.llGoldPurity);
        GoldPurityValue = findViewById(R.id.GoldPurityValue);
        llItemName = findViewById(R.id.llItemName);
        llEnquiryName = findViewById(R.id.llEnquiryName);
        llPiece = findViewById(R.id.llPiece);

        llSize = findViewById(R.id.llSize);
        llLength = findViewById(R.id.llLength);
        llLengthPreference = findViewById(R.id.llLengthPreference);
        llDesignNo = findViewById(R.id.llDesignNo);
        llWeight = findViewById(R.id.llWeight);
        llSizeSelect = findViewById(R.id.llSizeSelect);
        llref_code = findViewById(R.id.llref_code);
        llKarat = findViewById(R.id.llKarat);
        llDiamond = findViewById(R.id.llDiamond);
        llStamp = findViewById(R.id.llStamp);
        llStick = findViewById(R.id.llStick);
        llpcs = findViewById(R.id.llpcs);
        llWeightTotal = findViewById(R.id.llWeightTotal);
        llItemNameInput = findViewById(R.id.llItemNameInput);
        llWeightWithUnit = findViewById(R.id.llWeightWithUnit);
        llQuantity = findViewById(R.id.llQuantity);
        llQuantity_type = findViewById(R.id.llQuantity_type);
        llDelivery_date = findViewById(R.id.llDelivery_date);
        llDateSelection = findViewById(R.id.llDateSelection);
        llOrder_refno = findViewById(R.id.llOrder_refno);
        llName = findViewById(R.id.llName);
        llItemDesc = findViewById(R.id.llItemDesc);
        llPurity = findViewById(R.id.llPurity);
        llSeal = findViewById(R.id.llSeal);
        llDistributor = findViewById(R.id.llDistributor);
        llRetailer = findViewById(R.id.llRetailer);
        llBroadness = findViewById(R.id.llBroadness);
        llRhodiumSelect = findViewById(R.id.llRhodiumSelect);
        llRhodiumSelectValue = findViewById(R.id.llRhodiumSelectValue);
        llEnamelSelect = findViewById(R.id.llEnamelSelect);
        llEnamelSelectValue = findViewById(R.id.llEnamelSelectValue);

        etEnqName = findViewById(R.id.etEnqName);
        etPiece = findViewById(R.id.etPiece);
        etSize = findViewById(R.id.etSize);
        etLength = findViewById(R.id.etLength);
        etDesignNo = findViewById(R.id.etDesignNo);
        etWeight = findViewById(R.id.etWeight);
        tvSelected_size = findViewById(R.id.tvSelected_size);
        etref_code = findViewById(R.id.etref_code);
        tvItemName = findViewById(R.id.tvItemName);
        tvLengthPreference = findViewById(R.id.tvLengthPreference);
        tv_Quantity_type = findViewById(R.id.tv_Quantity_type);
        tvSelected_Karat = findViewById(R.id.tvKarat);
        tvSelected_Diamond = findViewById(R.id.tvDiamond);
        etStamp = findViewById(R.id.etStamp);
        tv_stamp_label = findViewById(R.id.tv_stamp_label);
        etStick = findViewById(R.id.etStick);
        tv_stick_label = findViewById(R.id.tv_stick_label);
        wt_lableTotal = findViewById(R.id.wt_lableTotal);
        tvQuantity = findViewById(R.id.tvQuantity);
        tvpcs = findViewById(R.id.tvpcs);
        etOrder_refno = findViewById(R.id.etOrder_refno);
        tvDelivery_date = findViewById(R.id.tvDelivery_date);
        tvDateSelection = findViewById(R.id.tvDateSelection);
        etQuantity_pp = findViewById(R.id.etQuantity_pp);
        etWeightTotal = findViewById(R.id.etWeightTotal);
        etWeightWithUnit = findViewById(R.id.etWeightWithUnit);
        etItemName = findViewById(R.id.etItemName);
        etQuantity = findViewById(R.id.etQuantity);
        pcs_or_pair = findViewById(R.id.pcs_or_pair);
        etName = findViewById(R.id.etName);
        name_label = findViewById(R.id.name_label);
        etItemDesc = findViewById(R.id.etItemDesc);
        item_desc_label = findViewById(R.id.item_desc_label);
        etPurity = findViewById(R.id.etPurity);
        purity_label = findViewById(R.id.purity_label);
        etSeal = findViewById(R.id.etSeal);
        seal_label = findViewById(R.id.seal_label);
        tvDistributor = findViewById(R.id.tvDistributor);
        tv_distributor_label = findViewById(R.id.tv_distributor_label);
        tvRetailer = findViewById(R.id.tvRetailer);
        tv_retailer_label = findViewById(R.id.tv_retailer_label);
        etBroadness = findViewById(R.id.etBroadness);
        btnDec = findViewById(R.id.img_dec);
        btnInc = findViewById(R.id.img_inc);
        etremarks = findViewById(R.id.etremark);
        wt_lable = findViewById(R.id.wt_lable);
        piece_lable = findViewById(R.id.piece_lable);
        size_label = findViewById(R.id.size_label);
        length_label = findViewById(R.id.length_label);
        delivery_date_lable = findViewById(R.id.delivery_date_lable);
        order_refno_lable = findViewById(R.id.order_refno_lable);
        tvquantity_name = findViewById(R.id.tvquantity_name);
        label_remark = findViewById(R.id.label_remark);
        tvNote = findViewById(R.id.tvNote);


        // The note appears only when the running application has one specific package name; every
        // other build hides it.
        if (this.getApplication().getPackageName().equalsIgnoreCase("com.evravan.jewelflowpro.thediamondstore")) {
            tvNote.setVisibility(View.VISIBLE);
        } else {
            tvNote.setVisibility(View.GONE);
        }

        rvImages.setHasFixedSize(true);
        rvImages.addItemDecoration(new SpacesItemDecoration(5));
        // Landscape shows five image tiles per row and portrait three, so the add tile wraps to a
        // new row after that many images.
        if (Common.init().isLandScapeMode(this)) {
            layoutManager = new GridLayoutManager(this, 5);
        } else {
            layoutManager = new GridLayoutManager(this, 3);
        }

        rvImages.setLayoutManager(layoutManager);
        rvImages.setVisibility(View.VISIBLE);
        // The adapter gets the images list itself, not a copy, so both the grid and the submit
        // handler see the same additions and removals.
        ImageAdapter imageAdapter = new ImageAdapter(images);
        rvImages.setAdapter(imageAdapter);
        tvimagetitle.setVisibility(View.VISIBLE);

        // Segments are tinted with the toolbar foreground colour and the checked segment's text is
        // drawn white.
        pcs_or_pair.setTintColor(JfColors.get("nav_bar_foreground_color"), Color.WHITE);
        pcs_or_pair.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    }
                }
        );

        // Enquiry name, piece, size and weight stay shown: the submit button requires them.
        llDesignNo.setVisibility(View.GONE);
        // The hidden rows keep their views, so the read-only fill further down can still write
        // values such as the design number and karat into them.
        llSizeSelect.setVisibility(View.GONE);
        llref_code.setVisibility(View.GONE);
        llKarat.setVisibility(View.GONE);
        llStamp.setVisibility(View.GONE);
        llpcs.setVisibility(View.GONE);
        // Black tint on both counter icons so they stay visible whatever colour the drawables
        // carry.
        btnInc.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        btnDec.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

        btnDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty counter is treated as 1 before stepping.
                if (!tvpcs.getText().toString().isEmpty()) {
                    quantity = Integer.parseInt(tvpcs.getText().toString());
                } else {
                    quantity = 1;
                }
                // The counter never goes below 1: a value of 3 becomes 2, and 1 stays 1.
                if (quantity >= 2) {
                    quantity--;
                }
                tvpcs.setText("" + quantity);
            }
        });

        btnInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same empty-as-1 rule as the minus button, so an empty counter becomes 2 after
                // one tap.
                if (!tvpcs.getText().toString().isEmpty()) {
                    quantity = Integer.parseInt(tvpcs.getText().toString());
                } else {
                    quantity = 1;
                }
                quantity++;
                tvpcs.setText("" + quantity);
            }
        });

        // Each of these taps opens the shared bottom sheet in a different mode; the mode string
        // must match one of the branches in showBottomSheetDialog.
        tvItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("ItemName");
            }
        });
        tvLengthPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("LengthPref");
            }
        });
        tv_Quantity_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("qty_type");
            }
        });
        tvDateSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("due_date");
            }
        });

        llDelivery_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker only opens for a new enquiry whose due-date range is "Custom Date"
                // (compared ignoring case); the fixed 15- and 20-day ranges set their date without
                // it.
                if (enqId == null && selected_date_Rang.equalsIgnoreCase("custom date")) {
                    OpenDatePickerDialog();
                }
            }
        });

        tvSelected_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("Size");
            }
        });
        tvSelected_Karat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("Karat");
            }
        });
        tvSelected_Diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("Diamond");
            }
        });
        tvRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // For client type "4" a distributor must be chosen before retailers; the "Select"
                // placeholder has an empty id, so it counts as not chosen and only a toast is
                // shown.
                if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("4") && (selectedDistributor == null || selectedDistributor.getId().isEmpty())) {
                    JfToast.makeText(SubmitYourOwnDesign.this, "Please select Distributor", Toast.LENGTH_LONG);
                } else {
                    showBottomSheetDialog("Retailer");
                }
            }
        });


        tvDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the distributor sheet; for client type "4" a choice there also reloads the
                // retailer list.
                showBottomSheetDialog("Distributor");
            }
        });
        if (getIntent() != null) {
            // Both extras are read again here because this method's read-only branch and the
            // delivery-date listener depend on them.
            enqId = getIntent().getStringExtra("enq_id");
            syodEnquiry = getIntent().getParcelableExtra("enq");
            if (syodEnquiry != null) {
                // A saved enquiry cannot be submitted again; only the worker buttons, if shown,
                // act on it.
                btnSubmit.setVisibility(View.GONE);
                // A karigar (user types 19 and 14, as in the side menu) answers a pending ("0")
                // enquiry with Accept or Reject.
                String userType = SingletonClass.getinstance().userType;
                if ((userType.equalsIgnoreCase("19") || userType.equalsIgnoreCase("14")) && "0".equals(syodEnquiry.karigar_approval)) {
                    ll_worker_buttons.setVisibility(View.VISIBLE);
                }
                etEnqName.setText(syodEnquiry.enquiry_name);
                etItemName.setText(syodEnquiry.item_name);
                etPiece.setText(syodEnquiry.piece);
                // The piece count is written into every quantity view (etPiece, etQuantity_pp,
                // etQuantity and tvpcs) because the send methods each read a different one of
                // them.
                etQuantity_pp.setText(syodEnquiry.piece);
                etSize.setText(syodEnquiry.size);
                etLength.setText(syodEnquiry.length);
                etQuantity.setText(syodEnquiry.piece);
                etQuantity.setEnabled(false);
                // Only "pair" (any case) selects the pair segment; any other value, including
                // null, shows Pieces. The labels match the qty_type_list entries exactly.
                if (syodEnquiry.qty_type != null && syodEnquiry.qty_type.equalsIgnoreCase("pair")) {
                    pcs_or_pair.check(R.id.btn_pair);
                    selected_qty_type = "Pair";
                } else {
                    pcs_or_pair.check(R.id.but_pieces);
                    selected_qty_type = "Pieces";
                }
                // The quantity-type picker is disabled, greyed, and its trailing arrow drawable
                // removed, so it no longer looks tappable.
                tv_Quantity_type.setEnabled(false);
                tv_Quantity_type.setClickable(false);
                tv_Quantity_type.setTextColor(Color.parseColor("#BDBDBD"));
                tv_Quantity_type.setText(selected_qty_type);
                tv_Quantity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                etWeight.setText(syodEnquiry.weight);
                etWeightWithUnit.setText(syodEnquiry.weight);
                etWeightTotal.setText(syodEnquiry.total_weight);

                etremarks.setText(syodEnquiry.remarks);
                // An empty date, a missing one, or the all-zero date "0000-00-00" leaves the
                // delivery date blank; otherwise the value is reformatted from year-month-day into
                // day-abbreviated-month-year.
                if (syodEnquiry.due_date != null && !syodEnquiry.due_date.isEmpty() && !syodEnquiry.due_date.equalsIgnoreCase("0000-00-00")) {
                    String showDATE = Common.init().getFormattedDate("yyyy-MM-d", "dd-MMM-yyyy", syodEnquiry.due_date);
                    tvDelivery_date.setText(showDATE);
                    tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                }
                // The range picker is hidden because a saved enquiry's due date is fixed.
                llDateSelection.setVisibility(View.GONE);

                etOrder_refno.setText(syodEnquiry.order_ref_no);
                etDesignNo.setText(syodEnquiry.design_no);
                tvSelected_size.setText(syodEnquiry.size);
                etref_code.setText(syodEnquiry.ref_code);
                tvSelected_Karat.setText(syodEnquiry.karat);
                tvSelected_Diamond.setText(syodEnquiry.diamond);
                etStamp.setText(syodEnquiry.stamp);
                tvpcs.setText(syodEnquiry.piece);
                // Making the rows non-clickable keeps the distributor and retailer sheets from
                // opening, so the names written below cannot be replaced.
                llDistributor.setClickable(false);
                tvDistributor.setClickable(false);
                llRetailer.setClickable(false);
                tvRetailer.setClickable(false);
                // The null check skips the add-retailer button when it has not been set.
                if (btn_add_retailer != null)
                    btn_add_retailer.setClickable(false);

                // Missing or empty names leave the text blank rather than showing "null".
                if (syodEnquiry.distributor != null && !syodEnquiry.distributor.isEmpty()) {
                    tvDistributor.setText(syodEnquiry.distributor);
                } else {
                    tvDistributor.setText("");
                }
                if (syodEnquiry.retailer != null && !syodEnquiry.retailer.isEmpty()) {
                    tvRetailer.setText(syodEnquiry.retailer);
                } else {
                    tvRetailer.setText("");
                }


                // Every input is disabled so the saved enquiry is displayed exactly as stored.
                etEnqName.setEnabled(false);
                etItemName.setEnabled(false);
                etPiece.setEnabled(false);
                etQuantity_pp.setEnabled(false);
                pcs_or_pair.setClickable(false);
                pcs_or_pair.setEnabled(false);
                // Disabling the group alone does not disable its segment buttons, so both children
                // (the pieces and pair segments) are disabled one by one; the group is assumed to
                // hold exactly these two.
                pcs_or_pair.getChildAt(0).setEnabled(false);
                pcs_or_pair.getChildAt(1).setEnabled(false);
                etSize.setEnabled(false);
                etLength.setEnabled(false);
                etWeight.setEnabled(false);
                etWeightWithUnit.setEnabled(false);
                etWeightTotal.setEnabled(false);
                etremarks.setEnabled(false);
                tvDelivery_date.setClickable(false);
                tvDelivery_date.setEnabled(false);
                etOrder_refno.setEnabled(false);
                etDesignNo.setEnabled(false);
                tvSelected_size.setEnabled(false);
                tvSelected_size.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                etref_code.setEnabled(false);
                tvSelected_Karat.setEnabled(false);
                tvSelected_Karat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSelected_Diamond.setEnabled(false);
                tvSelected_Diamond.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                etStamp.setEnabled(false);
                // INVISIBLE rather than GONE keeps the counter row's spacing unchanged while
                // hiding the controls.
                btnDec.setVisibility(View.INVISIBLE);
                btnInc.setVisibility(View.INVISIBLE);

                rvImages.setVisibility(View.VISIBLE);
                // The URL adapter replaces the local-file grid; it has no add tile and hides the
                // delete icon, so the shown images cannot be changed.
                ImageAdapterUrl imageAdapterUrl = new ImageAdapterUrl(syodEnquiry.images);
                rvImages.setAdapter(imageAdapterUrl);
            }
        }
    }

    /**
     * Hides the accept and reject buttons before sending, so the enquiry cannot be answered twice,
     * then reports status "2" with the reason typed in the dialog.
     */
    final void openDeclineDialog(final String order_id) {
        openDeclineDialog(this, reason -> {
            ll_worker_buttons.setVisibility(View.GONE);
            ChangeWorkerStatus(order_id, "2", reason);
        });
    }

    /**
     * Asks for the reason of a decline; onDecline gets it (it may not be blank) as the dialog
     * closes.
     */
    static void openDeclineDialog(final AppCompatActivity act, final Consumer<String> onDecline) {
        View mView = act.getLayoutInflater().inflate(R.layout.decline_dialog, null, false);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(act).setView(mView);
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through the
        // close icon, cancel, or a valid decline.
        mBuilder.setCancelable(false);
        mBuilder.create();
        final AlertDialog box = mBuilder.show();
        // In landscape the dialog width is fixed at 500 dp; in portrait the window keeps its
        // default size.
        if (Common.init().isLandScapeMode(act)) {
            box.getWindow().setLayout(Common.init().getPixelsInDP(act, 500),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView title = mView.findViewById(R.id.title);
        ImageView ivClose = mView.findViewById(R.id.ivClose);
        Button btn_cancel = mView.findViewById(R.id.btn_cancel);
        Button btn_decline = mView.findViewById(R.id.btn_decline);
        EditText et_reason = mView.findViewById(R.id.et_reason);

        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btn_decline.setTextColor(JfColors.get("nav_bar_foreground_color"));

        ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.dismiss();
            }
        });

        btn_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty reason keeps the dialog open, focuses the field and shows an error; the
                // callback is not run.
                if (et_reason.getText().toString().isEmpty()) {
                    et_reason.requestFocus();
                    et_reason.setError("Reason can not be blank");
                } else {
                    String reason = et_reason.getText().toString();
                    // The reason is handed to the caller before the dialog closes, so the caller's
                    // request starts even if dismissing fails.
                    onDecline.accept(reason);
                    box.dismiss();
                }
            }
        });


    }

    /**
     * Fixed list for the quantity-type sheet; the spellings match those set in read-only mode so
     * the adapter can highlight the current choice.
     */
    private void getQtyType() {
        qty_type_list.clear();
        qty_type_list.add("Pieces");
        qty_type_list.add("Pair");
    }

    /**
     * Fixed list for the due-date sheet; its handler compares these labels ignoring case, so
     * renaming an entry requires the same change there.
     */
    private void getDueDateRange() {
        due_date_rang_list.clear();
        due_date_rang_list.add("Select");
        due_date_rang_list.add("15 Days");
        due_date_rang_list.add("20 Days");
        due_date_rang_list.add("Custom Date");
    }

    private ArrayList<String> goldp = new ArrayList<>();
    private String selected_goldPurity = "";

    /**
     * Rebuilds the gold-purity toggle row for the current item name: two options for "Diamond
     * Jewellery", two for "Gold Jewellery", and three for anything else.
     */
    private void set_gold_purity() {
        goldp.clear();

        if (selected_itemName.equalsIgnoreCase("Diamond Jewellery")) {
            goldp.add("60.00");
            goldp.add("76.00");
        } else if (selected_itemName.equalsIgnoreCase("Gold Jewellery")) {
            goldp.add("75.50");
            goldp.add("92.00");
        } else {
            goldp.add("75.50");
            goldp.add("81.00");
            goldp.add("92.00");
        }
        // The old row and selection are cleared first so a purity picked for a previous item is
        // not sent with the new one.
        GoldPurityValue.removeAllViews();
        selected_goldPurity = "";
        // Index -1 starts the row with no option selected, so the user must tap one before
        // selected_goldPurity is set.
        RecyclerView view = ToggleButtonGroup2.with(this)
                .setRecyclerViewHeight(48)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(goldp)
                .setSelectedIndex(-1)
                .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // A negative position is treated as deselection and clears the stored
                        // purity.
                        if (position >= 0) {
                            selected_goldPurity = goldp.get(position);
                        } else {
                            selected_goldPurity = "";
                        }
                    }
                })
                .createView();
        GoldPurityValue.addView(view);
    }

    ArrayList<String> rhodium_list = new ArrayList<>();
    String selected_rhodium = "";

    ArrayList<String> enamel_list = new ArrayList<>();
    String selected_enamel = "";

    String Selected_store = "";

    /**
     * Starts two independent requests, one for sizes and one for karats and stamps. Each fills its
     * lists and shows the server default. Failures are ignored and leave the lists empty, and the
     * two responses may arrive in either order.
     */
    private void get_size_and_karat_Diamond() {
        String url = net.Server + net.Folder + "oro/CustomDesign/get_size";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(SubmitYourOwnDesign.this, url, map, false, "syod", "oro/CustomDesign/get_size", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The list is cleared before parsing, so a malformed response leaves it empty
                    // or half filled rather than holding stale entries.
                    size_list.clear();
                    JSONObject jObj = new JSONObject(response);

                    // The default size is both displayed and stored as the current selection, so
                    // the Size sheet opens with it highlighted.
                    default_size = jObj.getString("default_size_id");
                    selectedt_size = jObj.getString("default_size_id");
                    JSONObject objjson_size = jObj.getJSONObject("final_result");
                    JSONArray array_size = objjson_size.getJSONArray("value");
                    for (int i = 0; i < array_size.length(); i++) {
                        size_list.add(array_size.getString(i));
                    }
                    tvSelected_size.setText(default_size);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });

        // The karat request sends no parameters, unlike the size request, which sends the company
        // code.
        String url2 = net.Server + net.Folder + "oro/CustomDesign/get_karat";
        HashMap<String, String> map2 = new HashMap<>();

        JfServer.request(SubmitYourOwnDesign.this, url2, map2, false, "syod", "oro/CustomDesign/get_karat", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    karat_list.clear();
                    stamp_list.clear();
                    JSONObject jObj = new JSONObject(response);

                    default_karat = jObj.getString("default_karat_id");
                    default_stamp = jObj.getString("default_stamp_id");
                    // Only the karat selection is initialised here; the default stamp goes
                    // straight into etStamp, which is what sendDesigns_oro reads.
                    selected_karat = jObj.getString("default_karat_id");

                    JSONObject objjson_karat = jObj.getJSONObject("final_result");
                    JSONArray array_karat = objjson_karat.getJSONArray("value");
                    for (int i = 0; i < array_karat.length(); i++) {
                        karat_list.add(array_karat.getString(i));
                    }

                    // The stamp array is read from the same "final_result" object and is indexed
                    // in parallel with the karat values.
                    JSONArray array_stamp = objjson_karat.getJSONArray("stamp");
                    for (int i = 0; i < array_stamp.length(); i++) {
                        stamp_list.add(array_stamp.getString(i));
                    }
                    tvSelected_Karat.setText(default_karat);
                    etStamp.setText(default_stamp);


                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Fills the fixed item-name and length-preference lists and selects the first entry of each.
     * The item name later decides both the gold-purity options and whether length or size is
     * shown.
     */
    private void get_itemName() {
        itemName_list.clear();
        itemName_list.add("Gold Chains");
        itemName_list.add("Gold Jewellery");
        itemName_list.add("Diamond Jewellery");
        selected_itemName = itemName_list.get(0);
        tvItemName.setText(selected_itemName);

        lengthPref_list.clear();
        lengthPref_list.add("Ready With Kunda");
        lengthPref_list.add("Length Without Kunda");
        selected_lengthPre = lengthPref_list.get(0);
        tvLengthPreference.setText(selected_lengthPre);
    }


    /**
     * Sends a karigar's answer (order_status "1" or "2") for an enquiry along with an optional
     * reason, the user and the company. On an ack of "1" it shows the server message and informs
     * the listing screen through its static listener.
     */
    final void ChangeWorkerStatus(final String order_id, final String order_status, final String reason) {
        String url = net.Server + net.Folder + "CustomDesign/ack_order";
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("karigar_approval", order_status);
        map.put("reason", reason);
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(SubmitYourOwnDesign.this, url, map, "syod", "CustomDesign/ack_order", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String ack = jObj.getString("ack");
                    String msg = jObj.getString("msg");
                    // The listing is told the status the server returns, which may differ from the
                    // one requested.
                    String orderStatus = jObj.getString("order_status");

                    if (ack.equals("1")) {
                        JfToast.makeText(SubmitYourOwnDesign.this, "" + msg, Toast.LENGTH_SHORT);
                        // The listener is a static field on the listing screen and may be unset
                        // when that screen is not alive, hence the null check.
                        if (SubmitYourOwnDesignListing.workerStatusChangeListener != null) {
                            SubmitYourOwnDesignListing.workerStatusChangeListener.WorkerStatusChange(order_id, orderStatus);
                        }
                        // The share button appears only after a successful acceptance, identified
                        // by the requested status "1".
                        if (order_status.equalsIgnoreCase("1")) {
                            btnShareImages.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Loads retailers (mode "R") or distributors (mode "D") into the matching list. Index 0 is
     * always a "Select" placeholder, and the current selection is reset to it. An empty response
     * leaves the previous list and selection unchanged.
     */
    private void fetch_Retailer_or_distributor(final String mode) {

        // Nothing is fetched in read-only mode, because the retailer and distributor are fixed
        // there.
        if (syodEnquiry == null) {
            String url = net.Server + net.Folder;
            // Any mode other than "R" or "D" is posted to the bare base URL, and its response is
            // parsed but stored nowhere.
            if (mode.equalsIgnoreCase("R")) {
                url = url + "Finalize/get_retailer";
            } else if (mode.equalsIgnoreCase("D")) {
                url = url + "Finalize/get_distributor";
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("client_type", PrefManager.getLoginData(this, "client_type"));
            map.put("user_id", SingletonClass.getinstance().userId);
            // Client type "4" retailers are filtered by the chosen distributor; the id sent may be
            // "" when only the placeholder is selected.
            if (PrefManager.getLoginData(this, "client_type").equalsIgnoreCase("4")) {
                if (selectedDistributor != null) {
                    map.put("distributor_client_master_id", selectedDistributor.getId());
                }
            }
            JfServer.request(this, url, map, false, "Finalized", "Finalize/get-retailer-distributor", new JfServer.onJfSResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jObject = new JSONObject(response);
                        JSONArray jArray = jObject.getJSONArray("final_result");
                        if (jArray.length() > 0) {
                            if (mode.equalsIgnoreCase("R")) {
                                RetailerList.clear();
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject objLocation = jArray.getJSONObject(i);
                                    // The placeholder is inserted once, before the first real
                                    // entry, so two server rows give [Select, A, B] and sheet
                                    // positions line up with list indexes.
                                    if (i == 0) {
                                        RetailerHelper helper = new RetailerHelper();
                                        helper.setId("");
                                        helper.setName("Select");
                                        RetailerList.add(helper);
                                    }

                                    RetailerHelper helper = new RetailerHelper();
                                    helper.setId(objLocation.getString("id"));
                                    helper.setName(objLocation.getString("name"));
                                    RetailerList.add(helper);
                                }

                                // Any non-empty response resets the selection to the placeholder,
                                // so a retailer picked earlier has to be chosen again.
                                if (RetailerList.size() > 0) {
                                    selectedRetailer = RetailerList.get(0);
                                    tvRetailer.setText(selectedRetailer.getName());
                                }
                            } else if (mode.equalsIgnoreCase("D")) {
                                DistributorList.clear();
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject objLocation = jArray.getJSONObject(i);
                                    if (i == 0) {
                                        DistributorHelper helper = new DistributorHelper();
                                        helper.setId("");
                                        helper.setName("Select");
                                        DistributorList.add(helper);
                                    }
                                    DistributorHelper helper = new DistributorHelper();
                                    helper.setId(objLocation.getString("id"));
                                    helper.setName(objLocation.getString("name"));
                                    DistributorList.add(helper);
                                }

                                if (DistributorList.size() > 0) {
                                    selectedDistributor = DistributorList.get(0);
                                    tvDistributor.setText(selectedDistributor.getName());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A failed request leaves the old list in place and only shows a toast.
                    JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
                }

                @Override
                public void onRequestStart() {

                }
            });
        }
    }

    private ArrayList<DistributorHelper> DistributorList = new ArrayList<>();
    private ArrayList<RetailerHelper> RetailerList = new ArrayList<>();

    /**
     * Posts the basic enquiry fields with the "@@"-joined image names to the CustomDesign
     * endpoint. On an ack of "1" it shows the server message in a non-cancelable alert; any other
     * ack shows nothing.
     */
    public void sendDesigns(final String user_id, final String remarks, final String image_name) {
        String url = net.Server + net.Folder + "CustomDesign";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("enquiry_name", etEnqName.getText().toString());
        map.put("piece", etPiece.getText().toString());
        map.put("size", etSize.getText().toString());
        map.put("weight", etWeight.getText().toString());
        map.put("remarks", remarks);
        map.put("image_name", image_name);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(SubmitYourOwnDesign.this, url, map, true, "syod", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String ack = jObj.getString("ack");
                    String msg = jObj.getString("msg");

                    if (ack.equals("1")) {
                        JfAlerts.with(SubmitYourOwnDesign.this).setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // The activity closes only once the user dismisses the
                                        // success alert, so the message is always seen first.
                                        finish();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Variant of the submit request with item name, reference number, quantity, weights, due date
     * and quantity type. On an ack of "1" it toasts and finishes at once; other acks are only
     * logged.
     */
    public void sendDesigns_arihanth(final String user_id, final String remarks, final String image_name) {
        String url = net.Server + net.Folder + "CustomDesign";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("item_name", etItemName.getText().toString());
        map.put("ref_no", etOrder_refno.getText().toString());
        map.put("quantity", etQuantity.getText().toString());
        // The length field is filled from etSize, so this form uses the size input to hold the
        // length.
        map.put("length", etSize.getText().toString());

        map.put("weight", etWeightWithUnit.getText().toString());
        map.put("total_weight", etWeightTotal.getText().toString());
        map.put("remarks", remarks);
        // The due date is sent exactly as displayed, in day-abbreviated-month-year form in the
        // device locale, or as "" when no range was chosen.
        map.put("due_date", tvDelivery_date.getText().toString());
        map.put("image_name", image_name);
        map.put("type", selected_qty_type);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(SubmitYourOwnDesign.this, url, map, "syod", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String ack = jObj.getString("ack");
                    String msg = jObj.getString("msg");

                    if (ack.equals("1")) {
                        JfToast.makeText(SubmitYourOwnDesign.this, "" + msg, Toast.LENGTH_SHORT);
                        finish();
                    } else {
                        Log.i("Unexpected", msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Variant for the item-name form, which sends store, item, purity, weight and the counter
     * quantity. The item name decides whether the length fields or the size field are sent.
     */
    public void sendDesigns_rohtak(final String user_id, final String remarks, final String image_name) {
        String url = net.Server + net.Folder + "CustomDesign";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("remarks", remarks);
        map.put("image_name", image_name);
        map.put("store", Selected_store);
        map.put("item_name", selected_itemName);
        map.put("gold_purity", selected_goldPurity);
        // "Gold Chains" sends length and length preference and omits size; every other item sends
        // size only, which matches the rows the ItemName sheet shows.
        if (selected_itemName.equalsIgnoreCase("Gold Chains")) {
            map.put("length", etLength.getText().toString());
            map.put("lengthPref", selected_lengthPre);
        } else {
            map.put("size", etSize.getText().toString());
        }
        map.put("weight", etWeight.getText().toString());
        // The quantity comes from the plus and minus counter, not from a text field.
        map.put("quantity", tvpcs.getText().toString());
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(SubmitYourOwnDesign.this, url, map, false, "syod", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                // The loader is hidden on both success and error so it never outlives the request.
                JfLoader.getInstance().hideLoader(SubmitYourOwnDesign.this);
                try {
                    JSONObject jObj = new JSONObject(response);
                    String ack = jObj.getString("ack");
                    String msg = jObj.getString("msg");

                    if (ack.equals("1")) {
                        JfAlerts.with(SubmitYourOwnDesign.this).setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(SubmitYourOwnDesign.this);
                JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Variant for the oro endpoint that adds distributor and retailer ids, size, reference code,
     * karat, stamp and piece count. The ids to send depend on the logged-in client type.
     */
    public void sendDesigns_oro(final String user_id, final String remarks, final String image_name) {
        String url = net.Server + net.Folder + "oro/CustomDesign";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("image_name", image_name);
        map.put("remarks", remarks);
        map.put("company_code", Constants.getCompanyCode());
        // Type "1" sends both ids empty. Type "2" sends the chosen distributor, type "3" sends its
        // own client id as distributor plus the chosen retailer, and type "4" sends both chosen
        // ids. Any other type sends neither key, so types 2 to 4 need their selections loaded
        // first.
        if (PrefManager.getLoginData(this, "client_type").equalsIgnoreCase("1")) {
            map.put("distributor_id", "");
            map.put("retailer_id", "");
        } else if (PrefManager.getLoginData(this, "client_type").equalsIgnoreCase("2")) {
            map.put("distributor_id", selectedDistributor.getId());
            map.put("retailer_id", "");
        } else if (PrefManager.getLoginData(this, "client_type").equalsIgnoreCase("3")) {
            map.put("distributor_id", PrefManager.getLoginData(this, "client_id"));
            map.put("retailer_id", selectedRetailer.getId());
        } else if (PrefManager.getLoginData(this, "client_type").equalsIgnoreCase("4")) {
            map.put("distributor_id", selectedDistributor.getId());
            map.put("retailer_id", selectedRetailer.getId());
        }
        map.put("weight", etWeight.getText().toString());
        // The size comes from the Size sheet selection (initially the server default), not from
        // etSize.
        map.put("size", selectedt_size);
        map.put("ref_code", etref_code.getText().toString());
        map.put("karat", selected_karat);
        map.put("stamp", etStamp.getText().toString());
        // The piece count is the counter value, at least 1 when set through the buttons.
        map.put("piece", tvpcs.getText().toString());
        JfServer.request(SubmitYourOwnDesign.this, url, map, "syod", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String ack = jObj.getString("ack");
                    String msg = jObj.getString("msg");

                    if (ack.equals("1")) {
                        JfAlerts.with(SubmitYourOwnDesign.this).setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Variant for the veera endpoint that sends purity, stamp and stick values with the images and
     * remarks, and reuses the same alert-then-finish success flow.
     */
    public void sendDesigns_veera(final String user_id, final String remarks, final String image_name) {
        String url = net.Server + net.Folder + "veera/CustomDesign";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("image_name", image_name);
        map.put("purity", etPurity.getText().toString());
        map.put("stamp", etStamp.getText().toString());
        map.put("stick", etStick.getText().toString());
        map.put("remarks", remarks);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(SubmitYourOwnDesign.this, url, map, true, "syod", "veera/CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String ack = jObj.getString("ack");
                    String msg = jObj.getString("msg");

                    if (ack.equals("1")) {

                        JfAlerts.with(SubmitYourOwnDesign.this).setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Builds and shows one bottom sheet for the given mode; the choices are image, Size, Karat,
     * Diamond, ItemName, LengthPref, Retailer, Distributor, qty_type and due_date, matched
     * ignoring case. Each branch sets mBottomSheetDialog and mDialogBehavior, which the shared
     * code after the chain needs. A selection writes the chosen value into its field and label,
     * then closes the sheet.
     */
    private void showBottomSheetDialog(final String mode) {

        View view = null;
        if (mode.equalsIgnoreCase("image")) {
            view = getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);
            tvOpenCamera = view.findViewById(R.id.tvCamera);
            tvOpenGallery = view.findViewById(R.id.tvGallery);
            tvCancel = view.findViewById(R.id.tvCancel);

            tvOpenGallery.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The sheet is closed before the picker starts, and the null check
                            // covers a sheet that is already gone.
                            if (mBottomSheetDialog != null) {
                                mBottomSheetDialog.dismiss();
                            }
                            openGallery();
                        }
                    }
            );

            tvOpenCamera.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mBottomSheetDialog != null) {
                                mBottomSheetDialog.dismiss();
                            }
                            openCamera();
                        }
                    }
            );

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            // The behaviour is taken from the view's parent, which only exists after
            // setContentView places the view inside the dialog's bottom-sheet container.
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        } else if (mode.equalsIgnoreCase("Size")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Size");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The current selection is passed so the adapter can mark it; the click stores the
            // chosen label, not its index.
            ItemOptionsAdapter adapter = new ItemOptionsAdapter(size_list, selectedt_size, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selectedt_size = item;
                    tvSelected_size.setText(selectedt_size);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

        } else if (mode.equalsIgnoreCase("Karat")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Karat");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ItemOptionsAdapter adapter = new ItemOptionsAdapter(karat_list, selected_karat, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selected_karat = item;
                    tvSelected_Karat.setText(selected_karat);
                    // The stamp is looked up at the same position as the chosen karat, which
                    // relies on the two server arrays being parallel.
                    etStamp.setText(stamp_list.get(position));
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        } else if (mode.equalsIgnoreCase("Diamond")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Diamond");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ItemOptionsAdapter adapter = new ItemOptionsAdapter(diamond_list, selected_diamond, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selected_diamond = item;
                    tvSelected_Diamond.setText(selected_diamond);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        } else if (mode.equalsIgnoreCase("ItemName")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Item Name");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ItemOptionsAdapter adapter = new ItemOptionsAdapter(itemName_list, selected_itemName, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {

                    selected_itemName = item;
                    tvItemName.setText(selected_itemName);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }

                    // Changing the item rebuilds the purity options and clears any earlier purity
                    // before the length or size rows are switched.
                    set_gold_purity();
                    // Chains show length and length preference and hide size; other items do the
                    // reverse, matching what sendDesigns_rohtak sends.
                    if (selected_itemName.equalsIgnoreCase("Gold Chains")) {
                        llLength.setVisibility(View.VISIBLE);
                        llLengthPreference.setVisibility(View.VISIBLE);
                        llSize.setVisibility(View.GONE);
                    } else {
                        llLength.setVisibility(View.GONE);
                        llLengthPreference.setVisibility(View.GONE);
                        llSize.setVisibility(View.VISIBLE);
                    }

                }
            });
            recyclerView.setAdapter(adapter);
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

        } else if (mode.equalsIgnoreCase("LengthPref")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Length Preference");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ItemOptionsAdapter adapter = new ItemOptionsAdapter(lengthPref_list, selected_lengthPre, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selected_lengthPre = item;
                    tvLengthPreference.setText(selected_lengthPre);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        } else if (mode.equalsIgnoreCase("Retailer")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Retailer");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Names are copied in list order, so a clicked position indexes the same entry in
            // RetailerList, placeholder included.
            ArrayList<String> nameList = new ArrayList<>();
            for (RetailerHelper helper : RetailerList) {
                nameList.add(helper.getName());
            }
            // With no loaded retailers no adapter is attached, and the sheet opens empty with only
            // its close button.
            if (nameList.size() > 0) {
                String def = nameList.get(0);
                if (selectedRetailer != null) {
                    def = selectedRetailer.getName();
                }
                ItemOptionsAdapter adapter = new ItemOptionsAdapter(nameList, def, new ItemOptionsAdapter.ItemListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        selectedRetailer = RetailerList.get(position);
                        tvRetailer.setText(item);
                        if (mBottomSheetDialog != null)
                            mBottomSheetDialog.dismiss();
                    }
                });
                recyclerView.setAdapter(adapter);
            }
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

        } else if (mode.equalsIgnoreCase("Distributor")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Distributor");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ArrayList<String> nameList = new ArrayList<>();
            for (DistributorHelper helper : DistributorList) {
                nameList.add(helper.getName());
            }
            if (nameList.size() > 0) {
                String def = nameList.get(0);
                if (selectedDistributor != null) {
                    def = selectedDistributor.getName();
                }
                ItemOptionsAdapter adapter = new ItemOptionsAdapter(nameList, def, new ItemOptionsAdapter.ItemListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        selectedDistributor = DistributorList.get(position);
                        tvDistributor.setText(item);
                        // For client type "4" the retailer list depends on the distributor, so it
                        // is reloaded, which also resets the retailer choice to the placeholder.
                        if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("4")) {
                            fetch_Retailer_or_distributor("R");
                        }
                        if (mBottomSheetDialog != null)
                            mBottomSheetDialog.dismiss();
                    }
                });
                recyclerView.setAdapter(adapter);
            }
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

        } else if (mode.equalsIgnoreCase("qty_type")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ItemOptionsAdapter adapter = new ItemOptionsAdapter(qty_type_list, selected_qty_type, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selected_qty_type = item;
                    tv_Quantity_type.setText(selected_qty_type);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

        } else if (mode.equalsIgnoreCase("due_date")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Due Date");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ItemOptionsAdapter adapter = new ItemOptionsAdapter(due_date_rang_list, selected_date_Rang, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selected_date_Rang = item;
                    tvDateSelection.setText(selected_date_Rang);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                    // "Select" clears the date. The 15- and 20-day ranges compute a fixed date
                    // from the server's today date and keep the field disabled. "Custom Date"
                    // enables the field and opens the picker right away.
                    if (item.equalsIgnoreCase("select")) {
                        tvDelivery_date.setEnabled(false);
                        tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                        tvDelivery_date.setText("");
                    } else if (item.equalsIgnoreCase("15 days")) {
                        tvDelivery_date.setEnabled(false);
                        tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                        // The offset counts from the server's "today_date" setting, not the device
                        // clock, and yields "" when that setting is missing.
                        String Next_15 = nextDate(15);
                        tvDelivery_date.setText(Next_15);
                        tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                    } else if (item.equalsIgnoreCase("20 days")) {
                        tvDelivery_date.setEnabled(false);
                        tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                        String Next_20 = nextDate(20);
                        tvDelivery_date.setText(Next_20);
                    } else if (item.equalsIgnoreCase("custom date")) {
                        tvDelivery_date.setEnabled(true);
                        tvDelivery_date.setTextColor(Color.parseColor("#000000"));
                        OpenDatePickerDialog();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            ImageView close = view.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
            );
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

        }
        // Only the image sheet can be dragged away; the others close through a selection, the
        // close icon, or the dialog's own dismissal.
        mDialogBehavior.setHideable(mode.equalsIgnoreCase("image"));
        // In landscape the collapsed sheet is given a 600-pixel peek height so more of the list
        // shows before it is expanded.
        if (Common.init().isLandScapeMode(SubmitYourOwnDesign.this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        Window window = mBottomSheetDialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing the container's background lets the inflated layout's own background define how
        // the sheet looks.
        if (view != null)
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // The field is cleared on dismiss, which is why the selection and picker handlers check it
        // for null before dismissing.
        mBottomSheetDialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        mBottomSheetDialog = null;
                    }
                }
        );
    }

    /**
     * Opens a date picker at today's device date and writes the chosen day into the delivery date
     * as day-abbreviated-month-year.
     */
    private void OpenDatePickerDialog() {
        Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                SimpleDateFormat sdf_send = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                // DatePicker months are zero-based, so 1 is added; day 5 of month index 2 becomes
                // "5-3-" plus the year, which "dd-MM-yyyy" still parses, and the format below
                // turns it into "05-Mar-" plus the year.
                String someDate = dayOfMonth + "-" + (month + 1) + "-" + year;
                Date d = null;
                try {
                    d = sdf_send.parse(someDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The month abbreviation follows the device locale, so the displayed and submitted
                // text can differ between devices.
                SimpleDateFormat sdf_show = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                String newDateStr = sdf_show.format(d);
                tvDelivery_date.setText(newDateStr);
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(SubmitYourOwnDesign.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Returns the server's "today_date" (year-month-day) moved forward by add_days, formatted as
     * day-abbreviated-month-year. A missing or empty setting returns "".
     */
    private String nextDate(int add_days) {
        String old_date = "";
        if (SingletonClass.getinstance().settings.get("today_date") != null && !SingletonClass.getinstance().settings.get("today_date").isEmpty()) {
            Calendar cal = Calendar.getInstance();
            old_date = SingletonClass.getinstance().settings.get("today_date");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                // If parsing fails, the calendar keeps the current device time and the offset is
                // still applied to it.
                cal.setTime(sdf.parse(old_date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Calendar carries the overflow into the next month or year, so the 25th of a 30-day
            // month plus 15 days gives the 10th of the following month.
            cal.add(Calendar.DAY_OF_MONTH, add_days);

            SimpleDateFormat sdf_send = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            old_date = sdf_send.format(new Date(cal.getTimeInMillis()));
        }

        return old_date;
    }

    /**
     * Builds "android_" + user id + "-" + a random value + ".jpeg"; whether two names can collide
     * depends only on that random value.
     */
    private String getFileName() {
        String file_name = "android_" + SingletonClass.getinstance().userId + "-" + Common.init().genRandom();
        file_name = file_name + ".jpeg";
        return file_name;
    }


    /**
     * Saves the bitmap into the shared MediaStore image collection under the title "Title" and
     * returns the content URI of the new entry, which getRealPathFromURI then resolves to a file
     * path.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file path from the DATA column of the first row the query returns and closes the
     * cursor before returning.
     */
    private String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    /**
     * Starts the multi-select gallery picker limited to the free slots: with 2 of 5 images picked,
     * at most 3 more can be chosen. Folder browsing is on and its camera tile is off, because the
     * camera has its own entry.
     */
    private void openGallery() {
        if (images != null && images.size() > 0) {
            chooseImageCount = chooseImage - images.size();
        } else {
            chooseImageCount = chooseImage;
        }
        ImagePicker.create(SubmitYourOwnDesign.this)
                .multi()
                .limit(chooseImageCount)// max images can be selected (accepts -> int)
                .folderMode(true)
                .showCamera(false)
                .start();
    }

    private void openCamera() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without the camera permission the request is made here and the capture intent is
            // started from onRequestPermissionsResult; with it, ImagePicker's camera mode runs and
            // its result comes back through shouldHandle.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    MY_CAMERA_PERMISSION_CODE);
        } else {
            ImagePicker.cameraOnly().start(SubmitYourOwnDesign.this);
        }
    }

    /**
     * Turns each image name into a full URL using the same order-type rules as the URL grid. It
     * then builds the caption from the enquiry and downloads, captions and shares the images in
     * the background. The enquiry must be non-null, because the caption reads its fields.
     */
    final void shareImages(ArrayList<String> images, SubmitYourOwnDesignHelper syodEnquiry) {

        ArrayList<String> imagesList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String imageName = null;
            if (syodEnquiry != null) {
                // Stock orders use the large-image folder prefix and customer orders a fixed CDN
                // path; every other type, and a null enquiry, uses the bucket's custom_design
                // folder.
                if (syodEnquiry.order_type.equalsIgnoreCase("stock_order")) {
                    imageName = SingletonClass.getinstance().IMG_LARGE_FOLDER + images.get(i);
                } else if (syodEnquiry.order_type.equalsIgnoreCase("customer_order")) {
                    imageName = "http://cdn.vendor-one.example/uploads/cm_oms/" + images.get(i);
                } else {
                    imageName = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + images.get(i);
                }
            } else {
                imageName = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + images.get(i);
            }
            imagesList.add(imageName);
        }

        // The loader shown here is hidden in onPostExecute once every download has been tried.
        JfLoader.getInstance().showLoader(this);
        String showDATE = "";
        showDATE = Common.init().getFormattedDate("yyyy-MM-d", "dd-MMM-yyyy", syodEnquiry.due_date);


        // The caption is kept in a field because CreateShareItem reads it on the background thread
        // for every image.
        share_text = "V. no : " + syodEnquiry.enquiry_name + " | Item Name : " + syodEnquiry.item_name +
                "\nQuantity : " + syodEnquiry.piece + " " + syodEnquiry.qty_type +
                "\nSize/Length : " + syodEnquiry.size +
                "\nWeight : " + syodEnquiry.weight + " | Total Weight : " + syodEnquiry.total_weight +
                "\nRemarks : " + syodEnquiry.remarks +
                "\nDue Date : " + showDATE;
        new DownloadAndShareImage().execute(imagesList);
    }

    /**
     * Downloads each URL, draws the image with the caption below it into a new JPEG in the
     * external cache, and shares every file that succeeded in a single chooser.
     */
    class DownloadAndShareImage extends AsyncTask<ArrayList<String>, Void, ArrayList<Uri>> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SafeVarargs
        @Override
        protected final ArrayList<Uri> doInBackground(ArrayList<String>... bitmaps) {

            ArrayList<Uri> uris = new ArrayList<>();

            // Output files are numbered from 1000 and the number advances only on success, so with
            // three URLs where the second fails the files are 1000 and 1001.
            int fileName = 1000;
            for (int i = 0; i < bitmaps[0].size(); i++) {
                Uri bmpUri = CreateShareItem(bitmaps[0].get(i), "" + fileName);
                if (bmpUri != null) {
                    uris.add(bmpUri);
                    fileName++;
                }
            }

            return uris;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> image_data) {
            JfLoader.getInstance().hideLoader(SubmitYourOwnDesign.this);

            // With no image processed successfully only an error toast is shown; otherwise all
            // URIs go in one send-multiple intent.
            if (image_data.size() > 0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("image/*");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, image_data);
                // The read grant lets the receiving app open the FileProvider URIs, which are not
                // readable by other apps otherwise.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {
                JfToast.makeText(SubmitYourOwnDesign.this, "Sorry! problem in getting data.", Toast.LENGTH_LONG);
            }

        }


        /**
         * Downloads one image and renders it above a block of caption text on a white canvas. The
         * result is saved as JPEG and returned as a FileProvider URI. Any failure, such as a bad
         * URL, a network error or an undecodable stream, is caught, and null is returned.
         */
        Uri CreateShareItem(String imageName, final String fileName) {
            try {

                URL url = new URL(imageName);
                InputStream in = url.openConnection().getInputStream();
                Bitmap image;
                // The stream is closed even when decoding throws.
                try {
                    image = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }

                // The canvas is at least 512 pixels wide so the caption stays legible under small
                // images.
                int full_width = image.getWidth();
                if (full_width < 512)
                    full_width = 512;

                int full_height = 0;
                // Margin and font size are both 1.5% of the width, and the caption area is 24
                // font-heights plus 20 pixels. A 1000-pixel image gives margin 15, font 15 and
                // area 380, so the canvas is 1000 by the image height plus 380.
                int txt_margin = (int) (full_width * 0.015);
                int txt_font_size = txt_margin;
                full_height = txt_font_size * 24;
                full_height = full_height + 20;


                final Bitmap bmp_shareItem = Bitmap.createBitmap(full_width, image.getHeight() + full_height, Bitmap.Config.ARGB_8888);
                Canvas bmpCanvas = new Canvas(bmp_shareItem);
                // The canvas is filled with white first so the margins and the caption area are
                // not transparent, which JPEG would render black.
                bmpCanvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_OVER);


                // The image is drawn through an ImageView laid out at the canvas width and the
                // image height, so a narrow image is scaled to fit that box instead of being
                // stretched.
                ImageView imgAttach = new ImageView(SubmitYourOwnDesign.this);
                imgAttach.setImageBitmap(image);
                imgAttach.measure(bmpCanvas.getWidth(), image.getHeight());
                imgAttach.layout(0, 0, bmpCanvas.getWidth(), image.getHeight());
                imgAttach.draw(bmpCanvas);

                TextView textView = new TextView(SubmitYourOwnDesign.this);
                // Moving the origin down by the image height makes the TextView, laid out at 0,0,
                // draw directly below the picture.
                bmpCanvas.translate(0, image.getHeight());
                textView.setText(share_text);
                textView.setTextColor(Color.BLACK);
                // The font size is given in raw pixels so it scales with the image width rather
                // than the screen density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txt_font_size);
                textView.setPadding(txt_margin, txt_margin, txt_margin, 0);
                textView.measure(bmpCanvas.getWidth(), full_height - 20);
                textView.layout(0, 0, bmpCanvas.getWidth(), full_height - 20);
                textView.draw(bmpCanvas);

                // Each output file name includes the running number, so files from one share do
                // not overwrite each other, though a later share reuses the same names.
                File file = new File(SubmitYourOwnDesign.this.getExternalCacheDir(), ".customer_order_img_" + fileName + ".jpeg");
                FileOutputStream out = new FileOutputStream(file);

                try {
                    bmp_shareItem.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // FileProvider.getUriForFile throws when no provider with this authority covers
                // the cache directory, and the catch below turns that into null.
                Uri bmpUri = FileProvider.getUriForFile(SubmitYourOwnDesign.this,
                        "com.evravan.jewelflowpro.rakshikajewels.provider", file);
                return bmpUri;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }


    }

    /**
     * Returns a rounded rectangle with the given fill and a 2-pixel border in the stroke colour,
     * with corners of 4 dp converted to pixels.
     */
    private Drawable make_full_border(int stroke_color, int fill_color) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill_color); // fill color
        drawable.setStroke(2, stroke_color); // border
        drawable.setCornerRadius(Common.init().getPixelsInDP(this, 4));
        return drawable;
    }

    /**
     * Uploads one file, compressed, into the bucket's custom_design folder under the generated
     * name. The uploader gets a null listener, so the caller learns nothing about completion or
     * failure.
     */
    private void setFileToUpload(String fileName, File fileObject) {
        String path = SingletonClass.getinstance().BUCKET_NAME + "/custom_design";
        Logger.d("AWS", path);
        AwsFileUploader awsFileUploader = new AwsFileUploader(this,
                null);
        awsFileUploader.setFileToUploadWithCompress(path,
                fileName, fileObject);
    }

    /**
     * Pairs the names and files by index into upload helpers aimed at the same custom_design
     * folder, then uploads them together and reports to the given listener. fileObject must have
     * at least as many entries as fileName.
     */
    private void setMultiFileUpload(ArrayList<String> fileName, ArrayList<File> fileObject,
                                    OnMultiFileUploadListener awsFileUploadListener) {
        ArrayList<MultiFileUploadHelper> helpers = new ArrayList<>();
        for (int i = 0; i < fileName.size(); i++) {
            MultiFileUploadHelper helper = new MultiFileUploadHelper();
            helper.fileName = fileName.get(i);
            helper.file = fileObject.get(i);
            String path = SingletonClass.getinstance().BUCKET_NAME + "/custom_design";
            Logger.d("AWS", path);
            helper.awsPath = path;
            helpers.add(helper);
        }
        AwsMultiFileUploader.setMultiFileToUploadWithCompress(this, helpers,
                awsFileUploadListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen sets this flag after adding a retailer; the list is reloaded once and the
        // flag cleared so later resumes do not fetch again.
        if (SingletonClass.getinstance().retailer_added) {

            fetch_Retailer_or_distributor("R");
            SingletonClass.getinstance().retailer_added = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker results, from the gallery or its camera mode, are appended to the existing
        // images rather than replacing them.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> imgList = ImagePicker.getImages(data);
            images.addAll(imgList);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Without EXTRA_OUTPUT the capture intent returns only a small thumbnail bitmap in the
            // "data" extra. It is saved to MediaStore so it has a real file path that can be
            // uploaded like a picked image.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Uri tempUri = getImageUri(getApplicationContext(), photo);
            File finalFile = new File(getRealPathFromURI(tempUri));
            // A random id is used only because Image needs one; the path is what the grid and the
            // upload use.
            Image imgObj = new Image(new Random().nextLong(),
                    finalFile.getName(), finalFile.getAbsolutePath());
            images.add(imgObj);
        }
        // The grid is rebuilt for every result, cancelled ones included, so it always reflects the
        // current list.
        rvImages.setVisibility(View.VISIBLE);
        ImageAdapter imageAdapter = new ImageAdapter(images);
        rvImages.setAdapter(imageAdapter);
        tvimagetitle.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            // an interrupted permission request delivers an empty result
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                JfToast.makeText(this, "camera permission granted", Toast.LENGTH_LONG);
                // After the grant the system camera is started directly with CAMERA_REQUEST, not
                // ImagePicker's camera mode, so this photo arrives through the second branch of
                // onActivityResult.
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } else {
                JfToast.makeText(this, "camera permission denied", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Shows the picked local images plus one trailing add tile. Tapping an image or its delete
     * icon asks whether to remove it, and the add tile opens the gallery.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        private ArrayList<Image> images;

        public class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivImage;
            private ImageView ivImageDelete;

            public ViewHolder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                ivImageDelete = itemView.findViewById(R.id.ivImageDelete);
            }

        }

        ImageAdapter(ArrayList<Image> image_list) {
            this.images = image_list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_own_desgins,
                    viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
            // Position equal to the list size is the extra add tile; its image is hidden once
            // chooseImage (5) images are picked, though the empty cell remains.
            if (images.size() == i) {// Set add icon here
                if (images.size() == chooseImage) {
                    viewHolder.ivImage.setVisibility(View.GONE);
                } else {
                    viewHolder.ivImage.setVisibility(View.VISIBLE);
                }

                viewHolder.ivImage.setImageResource(R.drawable.add_image);
                viewHolder.ivImage.setColorFilter(Color.BLACK);
                viewHolder.ivImageDelete.setVisibility(View.GONE);
                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGallery();
                    }
                });
            } else {
                viewHolder.ivImage.setImageURI(Uri.parse(images.get(i).getPath()));
                // The position is stored as a tag so the delete confirmation knows which entry to
                // remove after the dialog closes.
                viewHolder.ivImage.setTag("" + i);
                viewHolder.ivImageDelete.setTag("" + i);
                viewHolder.ivImageDelete.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                androidx.appcompat.app.AlertDialog.Builder builder =
                                        new androidx.appcompat.app.AlertDialog.Builder(SubmitYourOwnDesign.this);
                                builder.setMessage("Are you sure, you want to remove this image?");
                                builder.setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialogInterface,
                                                    int i) {
                                                // The whole grid is refreshed after removing the
                                                // entry, which rebinds every tile and rewrites the
                                                // tags to the new positions.
                                                int tagId =
                                                        Integer.parseInt(view.getTag().toString());
                                                images.remove(tagId);
                                                notifyDataSetChanged();
                                                viewHolder.ivImage.setImageResource(R.drawable.default_img);
                                                if (images != null && images.size() > 0) {
                                                    // The remaining-slot count is updated so the next
                                                    // gallery launch allows the freed slot.
                                                    chooseImageCount = chooseImage - images.size();
                                                } else {
                                                    chooseImageCount = chooseImage;
                                                }
                                            }
                                        }
                                );

                                builder.setNegativeButton(
                                        "No",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        }
                                );
                                androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }
                );

                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the image reuses the delete icon's handler, so it also opens the
                        // removal prompt.
                        viewHolder.ivImageDelete.performClick();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // One more than the image count, for the add tile; an empty list still shows that
            // single tile.
            int count = images.size() + 1;
            return count;
        }
    }

    /**
     * Read-only grid for a saved enquiry's image names. It builds each URL from the enquiry's
     * order type, loads it with Glide using a default image on error, and opens the zoom screen
     * when tapped.
     */
    class ImageAdapterUrl extends RecyclerView.Adapter<ImageAdapterUrl.ViewHolder> {

        private ArrayList<String> images;

        public class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivImage;
            private ImageView ivImageDelete;

            public ViewHolder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                ivImageDelete = itemView.findViewById(R.id.ivImageDelete);
                // The delete icon is hidden when the holder is created, since saved images cannot
                // be removed here.
                ivImageDelete.setVisibility(View.GONE);
            }

        }

        public ImageAdapterUrl(ArrayList<String> image_list) {
            this.images = image_list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_own_desgins,
                    viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
            String thumbImage = null;
            // The URL prefix follows the same order-type rules as shareImages, so the thumbnails
            // and the shared files come from the same place.
            if (syodEnquiry != null) {
                if (syodEnquiry.order_type.equalsIgnoreCase("stock_order")) {
                    thumbImage = SingletonClass.getinstance().IMG_LARGE_FOLDER + images.get(i);
                    GlideApp.with(SubmitYourOwnDesign.this)
                            .load(thumbImage)
                            .apply(new RequestOptions().error(R.drawable.default_img))
                            .into(viewHolder.ivImage);
                } else if (syodEnquiry.order_type.equalsIgnoreCase("customer_order")) {
                    thumbImage = "http://cdn.vendor-one.example/uploads/cm_oms/" + images.get(i);
                    GlideApp.with(SubmitYourOwnDesign.this)
                            .load(thumbImage)
                            .apply(new RequestOptions().error(R.drawable.default_img))
                            .into(viewHolder.ivImage);
                } else {
                    thumbImage = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + images.get(i);
                    GlideApp.with(SubmitYourOwnDesign.this)
                            .load(thumbImage)
                            .apply(new RequestOptions().error(R.drawable.default_img))
                            .into(viewHolder.ivImage);
                }
            } else {
                thumbImage = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + images.get(i);

                GlideApp.with(SubmitYourOwnDesign.this)
                        .load(thumbImage)
                        .apply(new RequestOptions().error(R.drawable.default_img))
                        .into(viewHolder.ivImage);
            }

            viewHolder.ivImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent openZoomImage = new Intent(SubmitYourOwnDesign.this.getApplicationContext(), ZoomImage.class);
                            // The zoom screen receives all names plus a mode matching the order
                            // type, so it can build the same URLs itself.
                            openZoomImage.putExtra("img_names", ImageAdapterUrl.this.images);
                            if (syodEnquiry != null) {
                                if (syodEnquiry.order_type.equalsIgnoreCase("stock_order")) {
                                    openZoomImage.putExtra("mode", "stock_order");
                                } else if (syodEnquiry.order_type.equalsIgnoreCase("customer_order")) {
                                    openZoomImage.putExtra("mode", "customer_order");
                                } else {
                                    openZoomImage.putExtra("mode", "syod");
                                }
                            } else {
                                openZoomImage.putExtra("mode", "syod");
                            }
                            // The adapter position at click time is sent, so the zoom screen opens
                            // on the tapped image.
                            openZoomImage.putExtra("position_vp", viewHolder.getBindingAdapterPosition());
                            startActivity(openZoomImage);
                        }
                    }
            );
        }

        @Override
        public int getItemCount() {

            return images.size();
        }
    }

    /**
     * Adds a fixed pixel gap to the left, right and bottom of every grid tile and none at the top.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Neighbouring tiles each add their own side gap, so a space of 5 leaves 10 pixels
            // between two tiles in a row and 5 at the outer edges.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

        }
    }

}
