/*
 * Shows a form that either adds a new product or edits a saved one, chosen by the "mode" intent
 * extra. onCreate builds the image picker grid, the submit checks and the net weight watchers,
 * then loads from the server either the karat options (add) or the saved product (update).
 * Submitting with exactly one image first asks the server whether the Mfg code is unique. After
 * that, add mode hands the images and form values to UploadProductActivity. Update mode scales any
 * newly picked image into four sizes, uploads them and posts the product update with the new file
 * name.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.adapter.JfImagePickerAdapter;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.ClearCacheDir;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadFullListener;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.JfEditText;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields images, selected_karat_name, catId, productId and fileNameString are shared state:
 * server and picker callbacks fill them, and the submit path reads them.
 */
public class AddUpdateProductActivity extends AppCompatActivity {
    private RecyclerView.LayoutManager layoutManager;
    private JfToolbar jfToolbar;
    private NetworkCommunication net;
    private RecyclerView rvImages;
    private JfEditText etMfg, etGrossWt, etLessWt, etNetWt;
    private LinearLayout ll_karat;
    private Button btn_submit;
    private JfImagePickerAdapter imageAdapter;
    /**
     * The four scale values are the longest edge, in pixels, that scaleBitmap allows for each copy
     * of an upload. getScaledFle also matches on them to choose the sub-folder, so each constant
     * must stay distinct.
     */
    private final int scale_small = 150;
    private final int scale_thumb = 300;
    private final int scale_large = 600;
    private final int scale_zoom = 1600;
    /**
     * In update mode productId comes from the intent and is sent as design_master_id. Otherwise it
     * keeps its empty default unless the intent carried a mode extra.
     */
    private String mode = "add", productId = "";
    /**
     * Passed to the picker adapter and shown in the image title; update mode lowers it to 1 before
     * either of them is created.
     */
    private int maxImageLimit = 10;
    /**
     * The same list instance is given to the adapter, and the adapter's change callback refills
     * it. Submit validation and the upload steps read it.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private String catId = "0";
    /**
     * Set from the server's default or saved karat, then replaced whenever the user taps a karat
     * toggle. It is sent as the "karat" parameter on submit.
     */
    private String selected_karat_name;
    private ToggleButtonGroup2 karatTbg;
    private ArrayList<String> karat_name_list = new ArrayList<>();
    private String fileNameString = "";

    /**
     * Holds the background scaling subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable cd = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // The category id is optional. In update mode fetchData overwrites it with the product's
        // saved cat_id.
        if (getIntent() != null && getIntent().hasExtra("cat_id")) {
            catId = getIntent().getStringExtra("cat_id");
        }
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            // productId is read only when a mode is supplied, so an add launch without a mode
            // keeps the empty default.
            mode = getIntent().getStringExtra("mode");
            productId = getIntent().getStringExtra("productId");
        }
        String str_title = "Add Product";
        // The title and image limit must be settled here, before the adapter below is built with
        // maxImageLimit and the title text is set.
        if (mode.equalsIgnoreCase("update")) {
            str_title = "Edit Product";
            maxImageLimit = 1;
        }
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, str_title, SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());
        net = new NetworkCommunication(this);

        rvImages = findViewById(R.id.rvImages);
        etMfg = findViewById(R.id.etMfg);
        etGrossWt = findViewById(R.id.etGrossWt);
        ll_karat = findViewById(R.id.ll_karat);
        etLessWt = findViewById(R.id.etLessWt);
        etNetWt = findViewById(R.id.etNetWt);
        TextView tvimagetitle = findViewById(R.id.tvimagetitle);
        tvimagetitle.setText("Attach upto " + maxImageLimit + " images");
        rvImages.setHasFixedSize(true);
        rvImages.addItemDecoration(new EqualSpacingItemDecoration(5));
        // Five columns in landscape and three in portrait.
        if (Common.init().isLandScapeMode(this)) {
            layoutManager = new GridLayoutManager(this, 5);
        } else {
            layoutManager = new GridLayoutManager(this, 3);
        }
        rvImages.setLayoutManager(layoutManager);
        rvImages.setVisibility(View.VISIBLE);
        imageAdapter = new JfImagePickerAdapter(this, images, maxImageLimit, new JfImagePickerAdapter.OnImageListChangedListener() {
            @Override
            public void onImageListChanged(ArrayList<Image> selectedImages) {
                images.clear();
                images.addAll(selectedImages);
                // The Mfg code only applies to a single image. With two or more, the field is
                // hidden and cleared so no stale code is submitted; with zero or one it is shown
                // again.
                if (selectedImages.size() > 1) {
                    etMfg.setVisibility(View.GONE);
                    etMfg.getEdittext().setText("");
                } else {
                    etMfg.setVisibility(View.VISIBLE);
                }
            }
        });
        rvImages.setAdapter(imageAdapter);
        btn_submit = findViewById(R.id.btn_submit);
        if (mode.equalsIgnoreCase("update")) {
            btn_submit.setText("Edit Product");
        }
        btn_submit.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
        btn_submit.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: an image is required, then an
                // Mfg code (only when exactly one image is selected), then gross weight, then less
                // weight. The net weight is not checked because updateNetWt fills it in.
                if (images.size() == 0) {
                    JfToast.makeText(AddUpdateProductActivity.this, "Please select an image", Toast.LENGTH_SHORT);
                } else if ((images.size() == 1) && etMfg.getEdittext().getText().toString().equalsIgnoreCase("")) {
                    etMfg.getEdittext().setError("Please enter Mfg Code");
                    etMfg.getEdittext().requestFocus();
                } else if (etGrossWt.getEdittext().getText().toString().equalsIgnoreCase("")) {
                    etGrossWt.getEdittext().setError("Please enter Gross Weight");
                    etGrossWt.getEdittext().requestFocus();
                } else if (etLessWt.getEdittext().getText().toString().equalsIgnoreCase("")) {
                    etLessWt.getEdittext().setError("Please enter Less Weight");
                    etLessWt.getEdittext().requestFocus();
                } else {
                    // A single image carries an Mfg code, which must pass the server's uniqueness
                    // check before startProcess runs. Several images skip that check.
                    if (images.size() == 1) {
                        checkMfgCode();
                    } else {
                        startProcess();
                    }
                }
            }
        });
        // Update mode loads the saved product, which also brings its karat options; add mode only
        // needs the karat list.
        if (mode.equalsIgnoreCase("update")) {
            fetchData();
        } else {
            fetchKarat();
        }
        // Attached last, so the watchers exist before any user edits.
        grossNetChangeListener();
    }

    /**
     * Loads a saved product by design_master_id and fills every form field, the karat toggle group
     * and the image list from the JSON response. A missing key throws a JSONException, which is
     * only printed, so the fields set before that key stay filled. A network error closes the
     * screen, since editing cannot go on without the saved data.
     */
    private void fetchData() {
        String url = net.Server + net.Folder + "ManageProduct/get_product_data";
        HashMap<String, String> params = new HashMap<>();
        params.put("design_master_id", productId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "addProduct", "ManageProduct/get_product_data", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    catId = jsonObject.getString("cat_id");
                    etMfg.getEdittext().setText(jsonObject.getString("mfg_code"));
                    // The list is cleared before refilling so a second response does not duplicate
                    // options. Each call still adds a new toggle view to ll_karat.
                    karat_name_list.clear();
                    selected_karat_name = jsonObject.getString("karat");
                    JSONArray jsonArray = jsonObject.getJSONArray("karat_options");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        karat_name_list.add(jsonArray.getString(i));
                    }
                    karatTbg = ToggleButtonGroup2.with(AddUpdateProductActivity.this).setRecyclerViewHeight(48)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(karat_name_list)
                            .setSelectedItem(selected_karat_name)
                            .setIsItemBase(true)
                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String itemValue, int position) {
                                    selected_karat_name = itemValue;
                                }
                            });
                    ll_karat.addView(karatTbg.createView());
                    etGrossWt.getEdittext().setText(jsonObject.getString("gross_wt"));
                    // An empty less_wt is shown as "0.000" so that the less weight check on submit
                    // passes and updateNetWt has a number.
                    etLessWt.getEdittext().setText((jsonObject.getString("less_wt").isEmpty() ? "0.000" : jsonObject.getString("less_wt")));
                    // If the weight watchers already fired on the two setText calls above, this
                    // line still runs after them, so the server's net_wt is what is shown.
                    etNetWt.getEdittext().setText(jsonObject.getString("net_wt"));
                    if (null != imageAdapter) {
                        images.clear();
                        // Id -1 marks the image as the one already saved on the server.
                        // startUpdateProductProcess uses it to skip scaling and uploading when the
                        // user keeps that image. Its path is the thumb folder plus the saved file
                        // name.
                        images.add(new Image(-1, jsonObject.getString("design_file"), SingletonClass.getinstance().IMG_THUMB_FOLDER + jsonObject.getString("design_file")));
                        imageAdapter.setImageList(images);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddUpdateProductActivity.this, "Unable to load product details, please try again", Toast.LENGTH_LONG);
                finish();
            }
        });
    }

    /**
     * Fetches the karat choices and the default karat, then builds the same toggle group fetchData
     * builds. Unlike fetchData, it sends no parameters. A failure closes the screen, because no
     * karat could be chosen.
     */
    private void fetchKarat() {
        String url = net.Server + net.Folder + "ManageProduct/get_metal_karat";
        HashMap<String, String> params = new HashMap<>();
        JfServer.request(this, url, params, false, "addProduct", "ManageProduct/get_metal_karat", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    karat_name_list.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    // Becomes the preselected toggle. It stays the submitted value unless the user
                    // taps another.
                    selected_karat_name = jsonObject.getString("default_karat_value");
                    JSONArray jsonArray = jsonObject.getJSONArray("value");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        karat_name_list.add(jsonArray.getString(i));
                    }
                    karatTbg = ToggleButtonGroup2.with(AddUpdateProductActivity.this).setRecyclerViewHeight(48)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(karat_name_list)
                            .setSelectedItem(selected_karat_name)
                            .setIsItemBase(true)
                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String itemValue, int position) {
                                    selected_karat_name = itemValue;
                                }
                            });
                    ll_karat.addView(karatTbg.createView());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(AddUpdateProductActivity.this, "Unable to load karat list, please try again", Toast.LENGTH_LONG);
                finish();
            }
        });
    }

    /**
     * Sends the typed Mfg code with the current productId, so the server can compare it against
     * other products. An "ack" of "1" lets the submit go on through startProcess. An "error" key
     * is shown as a toast and the submit stops. Any other reply, a parse failure or a network
     * error leaves the form as it was, without a message.
     */
    private void checkMfgCode() {
        String url = net.Server + net.Folder + "ManageProduct/check_unique_mfg_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mfg_code", etMfg.getEdittext().getText().toString());
        map.put("design_master_id", productId);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, map, "add product", "ManageProduct/check_unique_mfg_code", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        startProcess();
                    } else if (jsonObject.has("error")) {
                        JfToast.makeText(AddUpdateProductActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });

    }

    /**
     * Update mode goes to the scale, upload and update path. Add mode passes everything to
     * UploadProductActivity and closes this screen, so Back does not return to a form already
     * handed off.
     */
    private void startProcess() {
        if (mode.equalsIgnoreCase("update")) {
            startUpdateProductProcess();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("cat_id", catId);
            map.put("karat", selected_karat_name);
            map.put("company_code", Constants.getCompanyCode());
            map.put("mfg_code", etMfg.getEdittext().getText().toString());
            map.put("gross_wt", etGrossWt.getEdittext().getText().toString());
            map.put("less_wt", etLessWt.getEdittext().getText().toString());
            map.put("net_wt", etNetWt.getEdittext().getText().toString());
            Intent intent = new Intent(AddUpdateProductActivity.this, UploadProductActivity.class);
            // The images go as a parcelable list, and the form values go as a serializable
            // HashMap. The cast is valid because map was created as a HashMap.
            intent.putParcelableArrayListExtra("images_list", images);
            intent.putExtra("params", (HashMap<String, String>) map);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Does the same four-size scaling as startUpdateProductProcess, but off the main thread
     * through an Observable. Bitmap decoding and file writes run on the io scheduler, and the
     * upload starts from onNext on the main thread.
     */
    private void startAddProductProcessBck() {
        ArrayList<String> tempFileName = new ArrayList<>();
        ArrayList<String> awsPath = new ArrayList<>();
        ArrayList<File> tempFile = new ArrayList<>();
        // The three lists are filled in step, four entries per image. Index i in each list
        // describes the same upload.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                if (!emitter.isDisposed()) {
                    fileNameString = "";
                    // Each image gets one name, reused in all four size folders. For example, one
                    // image becomes four entries: small, thumb, large and zoom, all with the same
                    // fname.
                    for (int i = 0; i < images.size(); i++) {
                        String fname = getFileName();
                        if (i == 0) {
                            fileNameString += fname;
                        } else {
                            fileNameString += "@@" + fname;
                        }
                        tempFileName.add(fname);
                        tempFile.add(getScaledFle(images.get(i).getPath(), scale_small, fname));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/small_image");

                        tempFileName.add(fname);
                        tempFile.add(getScaledFle(images.get(i).getPath(), scale_thumb, fname));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/thumb_image");

                        tempFileName.add(fname);
                        tempFile.add(getScaledFle(images.get(i).getPath(), scale_large, fname));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/large_image");

                        tempFileName.add(fname);
                        tempFile.add(getScaledFle(images.get(i).getPath(), scale_zoom, fname));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/zoom_image");
                    }
                    emitter.onNext(true);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Clearing first disposes any earlier run still in progress, so only the newest
                // subscription is tracked and onDestroy can dispose it.
                cd.clear();
                cd.add(d);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                setMultiFileUpload(tempFileName, awsPath, tempFile, new OnMultiFileUploadFullListener() {
                    @Override
                    public void onFileUpload(int fileUploaded, int totalCount) {
                        Logger.d("AWS_FILE_UPLOAD", fileUploaded + " / " + totalCount + " Images Uploaded");
                    }

                    @Override
                    public void onAllFileUpload() {
                        // An empty name list is replaced by "@@". This happens when images is
                        // empty, because the loop then adds nothing.
                        if ((null == fileNameString) || (fileNameString.length() <= 0)) {
                            fileNameString = "@@";
                        }
                    }

                    @Override
                    public void onFailedToUploadAllFile() {
                        JfToast.makeText(AddUpdateProductActivity.this, "Some Images are not uploaded, please try again", Toast.LENGTH_LONG);
                        JfLoader.getInstance().hideLoader(AddUpdateProductActivity.this);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JfToast.makeText(AddUpdateProductActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT);
                JfLoader.getInstance().hideLoader(AddUpdateProductActivity.this);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the loader, then decides whether an upload is needed. If the only image still has id
     * -1, the saved server image was kept, so editProduct receives its existing name and nothing
     * is uploaded. Otherwise the new picture is scaled and uploaded, and only when every file
     * succeeds does editProduct get the new name. The loader is hidden by editProduct's callbacks
     * or by the failure branch.
     */
    private void startUpdateProductProcess() {
        JfLoader.getInstance().showLoader(AddUpdateProductActivity.this);
        // Only index 0 is checked; update mode allows one image through maxImageLimit = 1.
        if (images.get(0).getId() == -1) {
            editProduct(images.get(0).getName());
        } else {
            ArrayList<String> tempFileName = new ArrayList<>();
            ArrayList<String> awsPath = new ArrayList<>();
            ArrayList<File> tempFile = new ArrayList<>();
            fileNameString = "";
            // This runs on the calling thread, so each image is decoded and compressed four times
            // before the upload begins.
            for (int i = 0; i < images.size(); i++) {
                String fname = getFileName();
                if (i == 0) {
                    fileNameString += fname;
                } else {
                    fileNameString += "@@" + fname;
                }
                tempFileName.add(fname);
                tempFile.add(getScaledFle(images.get(i).getPath(), scale_small, fname));
                awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/small_image");

                tempFileName.add(fname);
                tempFile.add(getScaledFle(images.get(i).getPath(), scale_thumb, fname));
                awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/thumb_image");

                tempFileName.add(fname);
                tempFile.add(getScaledFle(images.get(i).getPath(), scale_large, fname));
                awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/large_image");

                tempFileName.add(fname);
                tempFile.add(getScaledFle(images.get(i).getPath(), scale_zoom, fname));
                awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/zoom_image");
            }
            setMultiFileUpload(tempFileName, awsPath, tempFile, new OnMultiFileUploadFullListener() {
                @Override
                public void onFileUpload(int fileUploaded, int totalCount) {
                    Logger.d("AWS_FILE_UPLOAD", fileUploaded + " / " + totalCount + " Images Uploaded");

                }

                @Override
                public void onAllFileUpload() {
                    // If no name was built, "@@" is sent instead of an empty design_file.
                    if ((null == fileNameString) || (fileNameString.length() <= 0)) {
                        fileNameString = "@@";
                    }
                    editProduct(fileNameString);
                }

                @Override
                public void onFailedToUploadAllFile() {
                    JfToast.makeText(AddUpdateProductActivity.this, "All Images Are not Uploaded", Toast.LENGTH_SHORT);
                    JfLoader.getInstance().hideLoader(AddUpdateProductActivity.this);
                }
            });
        }
    }

    /**
     * Posts every form value, the user id and the design file name or names to the update
     * endpoint. With an "ack" of "1", it flags two reload markers on the singleton, deletes the
     * scaled temp files in the external cache and closes the screen. With an "error" key, it shows
     * that message instead. The loader is hidden on success, on a parse failure and on a network
     * error alike.
     */
    private void editProduct(String fileNames) {
        String url = net.Server + net.Folder + "ManageProduct/updateProduct";
        HashMap<String, String> params = new HashMap<>();
        params.put("cat_id", catId);
        params.put("mfg_code", etMfg.getEdittext().getText().toString());
        params.put("karat", selected_karat_name);
        params.put("gross_wt", etGrossWt.getEdittext().getText().toString());
        params.put("less_wt", etLessWt.getEdittext().getText().toString());
        params.put("net_wt", etNetWt.getEdittext().getText().toString());
        params.put("design_master_id", productId);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("design_file", fileNames);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, false, "add_product", "ManageProduct/updateProduct", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        SingletonClass.getinstance().reload_fsv_new_product = true;
                        SingletonClass.getinstance().reload_matrix_new_product = true;
                        // The scaled copies under the cache's product folders are only needed for
                        // the upload, so they are removed once the server accepts the update.
                        ClearCacheDir.deleteAllDir(getExternalCacheDir(), false);
                        finish();
                    } else if (jsonObject.has("error")) {
                        JfToast.makeText(AddUpdateProductActivity.this, jsonObject.getString("error"), Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JfLoader.getInstance().hideLoader(AddUpdateProductActivity.this);
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(AddUpdateProductActivity.this);
            }
        });
    }

    /**
     * Builds names like "and_prodImg_" + timestamp + "_" + genRandom() + ".jpeg". Names made
     * within the same second share the timestamp, so only the genRandom part can tell them apart.
     */
    private String getFileName() {
        return "and_prodImg_" + Common.init().getFormattedDate("yy_MM_dd_HH_mm_ss", Calendar.getInstance()) + "_" + Common.init().genRandom() + ".jpeg";
    }

    /**
     * Decodes the source file, scales it so its longest edge is at most scaledSize, and writes it
     * as JPEG at quality 90. The output goes to
     * externalCache/product/<small|thumb|large|zoom>/file_name. Because each size has its own
     * folder, the four copies with the same name do not overwrite each other. A size that is not
     * one of the four constants writes straight into the product folder. Write errors are only
     * logged, and the File is returned either way.
     */
    private File getScaledFle(String filepath, int scaledSize, String file_name) {
        String tempDirPath = this.getExternalCacheDir().toString() + File.separator + "product/";
        if (scaledSize == scale_small) {
            tempDirPath += "small";
        } else if (scaledSize == scale_thumb) {
            tempDirPath += "thumb";
        } else if (scaledSize == scale_large) {
            tempDirPath += "large";
        } else if (scaledSize == scale_zoom) {
            tempDirPath += "zoom";
        }
        File dir = new File(tempDirPath);
        if (!dir.exists()) {
            // Created on first use. mkdirs also creates the parent "product" folder.
            dir.mkdirs();
        }
        String destFolderPath = tempDirPath + "/" + file_name;
        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        bitmap = scaleBitmap(bitmap, scaledSize);
        File destFile = new File(destFolderPath);
        try {
            FileOutputStream out = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (FileNotFoundException e) {
            Logger.d("FILE_CREATE", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Logger.d("FILE_CREATE", "Error accessing file: " + e.getMessage());
        }
        return destFile;
    }

    /**
     * Keeps the aspect ratio and fixes the longer edge to maxImageSize. For example, 4000x3000
     * with max 600 gives ratio 1.333, width 600 and height 450; 3000x4000 gives height 600 and
     * width 450. A square image takes the else branch and becomes max x max. The image is never
     * enlarged: one whose longest edge is smaller than max is returned as is. An edge exactly
     * equal to max still goes through createScaledBitmap at the same size.
     */
    private Bitmap scaleBitmap(Bitmap realImage, int maxImageSize) {
        if (maxImageSize > Math.max(realImage.getWidth(), realImage.getHeight())) {
            return realImage;
        }
        float ratio = (float) realImage.getWidth() / (float) realImage.getHeight();
        int width = maxImageSize;
        int height = maxImageSize;
        if (realImage.getWidth() > realImage.getHeight()) {
            height = Math.round((float) width / ratio);
        } else {
            width = Math.round((float) height * ratio);
        }
        return Bitmap.createScaledBitmap(realImage, width, height, true);
    }

    /**
     * Zips three parallel lists into upload entries by index, so all three must be at least as
     * long as fileNames and ordered alike. The finished list and the listener are handed to
     * AwsMultiFileUploader, whose callbacks drive the next step.
     */
    private void setMultiFileUpload(ArrayList<String> fileNames, ArrayList<String> awsPath, ArrayList<File> uploadFileList, OnMultiFileUploadFullListener listener) {
        ArrayList<MultiFileUploadHelper> fileList = new ArrayList<>();
        for (int i = 0; i < fileNames.size(); i++) {
            MultiFileUploadHelper obj = new MultiFileUploadHelper();
            obj.fileName = fileNames.get(i);
            obj.file = uploadFileList.get(i);
            obj.awsPath = awsPath.get(i);
            Logger.d("AWS", awsPath.get(i));
            fileList.add(obj);
        }
        AwsMultiFileUploader.setMultiFileToUpload(AddUpdateProductActivity.this, fileList, listener);
    }

    /**
     * Both weight fields recompute the net weight on every text change. The net field itself has
     * no watcher, so writing to it cannot loop back here.
     */
    private void grossNetChangeListener() {
        etGrossWt.getEdittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNetWt();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLessWt.getEdittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNetWt();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Net weight is gross minus less, each parsed after passing through getNumericString. For
     * example, gross 10.5 and less 2.25 give 8.25. If less exceeds gross, for example 12 against
     * 10.5, the negative result is dropped and the gross weight 10.5 is shown instead.
     */
    private void updateNetWt() {
        double grossWt = Double.parseDouble(Common.init().getNumericString(etGrossWt.getEdittext().getText().toString()));
        double lessWt = Double.parseDouble(Common.init().getNumericString(etLessWt.getEdittext().getText().toString()));
        double netWt = grossWt - lessWt;
        if (netWt >= 0) {
            // The value is formatted through NumberFormatter with the "3" argument before it is
            // displayed.
            etNetWt.setText(NumberFormatter.decimalFormat(netWt, "3"));
        } else {
            etNetWt.setText(NumberFormatter.decimalFormat(grossWt, "3"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageAdapter != null) {
            if (imageAdapter.getImagePicker() != null) {
                imageAdapter.getImagePicker().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imageAdapter != null) {
            if (imageAdapter.getImagePicker() != null) {
                imageAdapter.getImagePicker().onCameraPermissionResult(requestCode, grantResults);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cd.clear();
    }
}
