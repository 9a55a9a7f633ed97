/*
 * Lets the user pair a necklace top with a bottom in two swipeable pagers, compare their values in
 * a table with totals, and place an order for the pair. onCreate builds the views and calls
 * fetchCounts, which stores the server's item counts and calls fetchProducts for the first page of
 * tops; that request's success then chains the first page of bottoms. Parsed items accumulate in
 * the two lists held by SingletonClass, which the pager adapters, changeDetail, the page-change
 * handlers and the order code all read by index. Swiping to the last loaded item requests the next
 * page. Submitting merges the two selected images into one JPEG, uploads it to S3, then posts both
 * items' values and totals to the server.
 */
package com.evravan.jewelflowpro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.helper.AwsFileUploader;
import com.evravan.jewelflowpro.helper.ClearCacheDir;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AwsFileUploadCallBacks;
import com.evravan.jewelflowpro.models.NecklaceBuilderHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.VerticalTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NecklaceBuilder extends AppCompatActivity {
    public int buttonPrimary, buttonForePrimary, buttonSecondary, buttonForeSecondary;
    public int navigationBtnBg, navigationBtnFg, fsv_title_color;
    TextView tvTopIndicator, tvBottomIndicator;
    VerticalTextView tvHandle, tvHandleBottom;
    Button btn_submit;
    LinearLayout llLabels, llValues, ll_views, ll_loader;
    ViewPager vp_top_image, vp_bottom_image;
    RelativeLayout rl_top_part, rl_bottom_part;
    /**
     * Screen size in pixels, read in onCreate; width sizes the two image panels and the value
     * columns built by createTv and createHeadingTv.
     */
    int height, width;
    /**
     * Positions of the chosen top and bottom in the shared lists; they stay valid across page
     * loads because the lists only grow.
     */
    int selectedTopIndex = 0, selectedBottomIndex = 0;
    /**
     * Total counts of tops and bottoms reported by the server, used for the "n/total" indicators
     * and to decide whether another page exists.
     */
    int sizeTopVp, sizeBottomVp;
    /**
     * Zero-based page numbers last requested for each category, and dataInPage is the page size
     * sent as "data".
     */
    int top_page = 0, bottom_page = 0, dataInPage = 96;
    NetworkCommunication net;
    private JfToolbar jfToolbar;
    /**
     * Holds only the current upload subscription; it is cleared when a new upload subscribes and
     * when the activity is destroyed.
     */
    CompositeDisposable cd = new CompositeDisposable();
    /**
     * Name of the merged order image; it is set on the io thread during upload, sent by
     * uploadData, and reset to "" when that request fails.
     */
    private String imageName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_necklace_builder);

        jfToolbar = new JfToolbar();
        // The toolbar's list button becomes an ORDERS button that opens the order history screen.
        jfToolbar.setUp(NecklaceBuilder.this, null, "MAKE YOUR NECKLACE", SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());
        Button List_btn = jfToolbar.List_btn;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(this, 70), Common.init().getPixelsInDP(this, 35));
        layoutParams.setMarginEnd(Common.init().getPixelsInDP(this, 8));
        List_btn.setLayoutParams(layoutParams);
        List_btn.setText("ORDERS");
        List_btn.setGravity(Gravity.CENTER);
        List_btn.setTextAppearance(this, R.style.bold_label);
        List_btn.setTextColor(SingletonClass.getinstance().getNavFgColor());
        List_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        List_btn.setPadding(Common.init().getPixelsInDP(this, 8), 0, Common.init().getPixelsInDP(this, 8), 0);
        List_btn.setVisibility(View.VISIBLE);
        List_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NecklaceBuilder.this, NecklaceBuilderHistory.class);
                startActivity(intent);
            }
        });


        net = new NetworkCommunication(this);
        ll_views = findViewById(R.id.ll_views);
        llLabels = findViewById(R.id.llLabels);
        llValues = findViewById(R.id.llValues);
        ll_loader = findViewById(R.id.ll_loader);
        rl_top_part = findViewById(R.id.rl_top_part);
        rl_bottom_part = findViewById(R.id.rl_bottom_part);
        vp_top_image = findViewById(R.id.vp_top_image);
        vp_bottom_image = findViewById(R.id.vp_bottom_image);
        // Keeps up to four pages on each side of the current one attached, so nearby item images
        // are not reloaded on every swipe.
        vp_top_image.setOffscreenPageLimit(4);
        vp_bottom_image.setOffscreenPageLimit(4);
        tvTopIndicator = findViewById(R.id.tvTopIndicator);
        tvBottomIndicator = findViewById(R.id.tvBottomIndicator);
        tvHandle = findViewById(R.id.tvHandle);
        tvHandleBottom = findViewById(R.id.tvHandleBottom);
        tvHandle.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
        tvHandle.setTextColor(SingletonClass.getinstance().getNavFgColor());
        tvHandle.setText("Tops");
        tvHandleBottom.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
        tvHandleBottom.setTextColor(SingletonClass.getinstance().getNavFgColor());
        tvHandleBottom.setText("Bottoms");

        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
        btn_submit.setBackgroundColor(SingletonClass.getinstance().getBtnPrimaryColor());

        // Starts the load chain; the views below are set up before any callback can arrive,
        // because the results come back through callbacks.
        fetchCounts();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // In landscape each panel takes half the screen width, in portrait the full width, and the
        // top and bottom panels get 60% and 40% of that width as height. For example, a portrait
        // width of 1080 gives a 648 px top panel and a 432 px bottom panel.
        if (Common.init().isLandScapeMode(NecklaceBuilder.this)) {
            int rl_top_part_height = (int) (((width / 2) * 0.60));
            LinearLayout.LayoutParams topPartParams = new LinearLayout.LayoutParams(width / 2, rl_top_part_height);
            rl_top_part.setLayoutParams(topPartParams);
            int rl_bottom_part_height = (int) (((width / 2) * 0.40));
            LinearLayout.LayoutParams bottomPartParams = new LinearLayout.LayoutParams(width / 2, rl_bottom_part_height);
            rl_bottom_part.setLayoutParams(bottomPartParams);
        } else {
            int rl_top_part_height = (int) (((width) * 0.60));
            LinearLayout.LayoutParams topPartParams = new LinearLayout.LayoutParams(width, rl_top_part_height);
            rl_top_part.setLayoutParams(topPartParams);
            int rl_bottom_part_height = (int) (((width) * 0.40));
            LinearLayout.LayoutParams bottomPartParams = new LinearLayout.LayoutParams(width, rl_bottom_part_height);
            rl_bottom_part.setLayoutParams(bottomPartParams);
        }
        // Only onPageSelected is used; it also fires when setCurrentItem moves the pager in code,
        // such as after returning from the grid screen.
        vp_top_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                topImageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp_bottom_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bottomImageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the grid screen for tops with the current page, selection and total; request code
        // 1234 is matched in onActivityResult.
        tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NecklaceBuilder.this, NecklaceBuilderMatrix.class);
                intent.putExtra("mode", "top");
                intent.putExtra("page", top_page);
                intent.putExtra("index", selectedTopIndex);
                intent.putExtra("maxSize", sizeTopVp);
                intent.putExtra("requestCode", 1234);
                startActivityForResult(intent, 1234);
            }
        });
        // Same as the tops handle, but for bottoms with request code 12345.
        tvHandleBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NecklaceBuilder.this, NecklaceBuilderMatrix.class);
                intent.putExtra("mode", "bottom");
                intent.putExtra("page", bottom_page);
                intent.putExtra("maxSize", sizeBottomVp);
                intent.putExtra("index", selectedBottomIndex);
                intent.putExtra("requestCode", 12345);
                startActivityForResult(intent, 12345);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPlaceDialog();
            }
        });
    }

    /**
     * Asks the server how many tops and bottoms exist. Loading starts only when both counts are
     * above zero; otherwise the full-screen loader is never faded out.
     */
    private void fetchCounts() {
        String url = net.Server + net.Folder + "samplejewellers/Necklace_Builder/count";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "Necklace_Builder", "samplejewellers/Necklace_Builder/count", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The lists live in the singleton beyond this activity, so they are emptied
                    // before new pages are appended.
                    SingletonClass.getinstance().NecklaceBuilderTopList.clear();
                    SingletonClass.getinstance().NecklaceBuilderBottomList.clear();
                    JSONObject jsonObject = new JSONObject(result);
                    sizeTopVp = Integer.parseInt(jsonObject.getString("count_top"));
                    sizeBottomVp = Integer.parseInt(jsonObject.getString("count_bottom"));
                    if (sizeTopVp > 0 && sizeBottomVp > 0) {
                        tvTopIndicator.setText((selectedTopIndex + 1) + "/" + sizeTopVp);
                        tvBottomIndicator.setText((selectedBottomIndex + 1) + "/" + sizeBottomVp);
                        fetchProducts("top", 0, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(NecklaceBuilder.this, "Unable to load items", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * mode selects category 25 or 26 and the matching page counter. show_loader 1 marks a
     * user-triggered page load: it shows and hides the loader and rolls the page back on failure.
     * stop 0 makes a successful call start the bottoms load with stop 1, so the chain runs only
     * once.
     */
    private void fetchProducts(final String mode, final int show_loader, final int stop) {
        String url = net.Server + net.Folder + "samplejewellers/Necklace_Builder/get_data";
        HashMap<String, String> params = new HashMap<>();
        if (mode.equalsIgnoreCase("top")) {
            params.put("cat_id", "25");
            params.put("page", "" + top_page);
        } else {
            params.put("cat_id", "26");
            params.put("page", "" + bottom_page);
        }
        params.put("data", "" + dataInPage);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "Necklace_Builder", "get_data", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                if (show_loader == 1) JfLoader.getInstance().showLoader(NecklaceBuilder.this);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The bottoms request goes out before the tops response is parsed, so both
                    // loads run on the first screen.
                    if (stop == 0) {
                        fetchProducts("bottom", 0, 1);
                    }
                    // Each item in the response array carries parallel "label", "values" and
                    // "files" arrays.
                    JSONArray returnObj = new JSONArray(result);
                    if (mode.equalsIgnoreCase("top")) {
                        for (int i = 0; i < returnObj.length(); i++) {
                            NecklaceBuilderHelper helper = new NecklaceBuilderHelper();
                            JSONArray labelArray = returnObj.getJSONObject(i).getJSONArray("label");
                            helper.label = new ArrayList<>();
                            for (int j = 0; j < labelArray.length(); j++) {
                                helper.label.add(labelArray.getString(j));
                            }
                            JSONArray valueArray = returnObj.getJSONObject(i).getJSONArray("values");
                            helper.value = new ArrayList<>();
                            for (int j = 0; j < valueArray.length(); j++) {
                                // Tops store empty or "null" values as "", while bottoms keep them
                                // as sent; createTv shows "-" for either, and parseValue counts
                                // either as 0.
                                if (valueArray.getString(j).isEmpty() || valueArray.getString(j).equalsIgnoreCase("null"))
                                    helper.value.add("");
                                else helper.value.add(valueArray.getString(j));
                            }
                            JSONArray fileArray = returnObj.getJSONObject(i).getJSONArray("files");
                            helper.imageName = new ArrayList<>();
                            for (int j = 0; j < fileArray.length(); j++) {
                                helper.imageName.add(fileArray.getString(j));
                            }
                            SingletonClass.getinstance().NecklaceBuilderTopList.add(helper);
                        }
                        // A fresh adapter over the same shared list is set after each page.
                        // setCurrentItem then puts the pager back on the remembered selection.
                        vp_top_image.setAdapter(new ViewPagerAdapter(NecklaceBuilder.this, SingletonClass.getinstance().NecklaceBuilderTopList));
                        vp_top_image.setCurrentItem(selectedTopIndex);
                        if (show_loader == 1)
                            JfLoader.getInstance().hideLoader(NecklaceBuilder.this);
                    } else if (mode.equalsIgnoreCase("bottom")) {
                        for (int i = 0; i < returnObj.length(); i++) {
                            NecklaceBuilderHelper helper = new NecklaceBuilderHelper();
                            JSONArray labelArray = returnObj.getJSONObject(i).getJSONArray("label");
                            helper.label = new ArrayList<>();
                            for (int j = 0; j < labelArray.length(); j++) {
                                helper.label.add(labelArray.getString(j));
                            }
                            JSONArray valueArray = returnObj.getJSONObject(i).getJSONArray("values");
                            helper.value = new ArrayList<>();
                            for (int j = 0; j < valueArray.length(); j++) {
                                helper.value.add(valueArray.getString(j));
                            }
                            JSONArray fileArray = returnObj.getJSONObject(i).getJSONArray("files");
                            helper.imageName = new ArrayList<>();
                            for (int j = 0; j < fileArray.length(); j++) {
                                helper.imageName.add(fileArray.getString(j));
                            }
                            SingletonClass.getinstance().NecklaceBuilderBottomList.add(helper);
                        }
                        // Mirrors the tops branch for the bottoms list and pager.
                        vp_bottom_image.setAdapter(new ViewPagerAdapter(NecklaceBuilder.this, SingletonClass.getinstance().NecklaceBuilderBottomList));
                        vp_bottom_image.setCurrentItem(selectedBottomIndex);
                        if (show_loader == 1)
                            JfLoader.getInstance().hideLoader(NecklaceBuilder.this);
                    }
                    // Runs only on the first load, when both lists have items and both page
                    // counters are 0. Whichever response lands second shows the first pair's
                    // details and fades the loader out over 500 ms, then sets it to GONE so it
                    // stops covering the screen.
                    if (SingletonClass.getinstance().NecklaceBuilderTopList.size() > 0 && SingletonClass.getinstance().NecklaceBuilderBottomList.size() > 0) {
                        if (top_page == 0 && bottom_page == 0) {
                            changeDetail(0, 0);
                            ll_loader.animate().alpha(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    ll_loader.setVisibility(View.GONE);
                                }
                            }).start();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only page loads triggered by the user undo their page increment, so the next swipe
            // to the end retries the same page. Failed initial loads stay silent.
            @Override
            public void onError(VolleyError error) {
                if (show_loader == 1) {
                    if (mode.equalsIgnoreCase("top")) top_page--;
                    else bottom_page--;
                    JfLoader.getInstance().hideLoader(NecklaceBuilder.this);
                }
            }
        });
    }

    /**
     * Rebuilds the label column and the Top/Bottom/Total rows for the given indexes into the
     * shared lists. The row count follows the top item's label list, and the same index reads both
     * value lists, so each item's values need at least that many entries. Headers go in before row
     * 0, and dividers go between rows but not after the last. Gravity 16 is CENTER_VERTICAL and 17
     * is CENTER; a third argument of 1 selects the fixed-width label column.
     */
    private void changeDetail(int top_pos, int pos) {
        llLabels.removeAllViews();
        for (int i = 0; i < SingletonClass.getinstance().NecklaceBuilderTopList.get(top_pos).label.size(); i++) {
            if (i == 0) {
                llLabels.addView(createHeadingTv("Labels", 16, 1));
            }
            llLabels.addView(createTv(SingletonClass.getinstance().NecklaceBuilderTopList.get(top_pos).label.get(i), 16, 1));
            if ((SingletonClass.getinstance().NecklaceBuilderTopList.get(top_pos).label.size() - 1) > i) {
                llLabels.addView(line());
            }
        }

        llValues.removeAllViews();
        for (int i = 0; i < SingletonClass.getinstance().NecklaceBuilderTopList.get(top_pos).label.size(); i++) {
            if (i == 0) {
                LinearLayout linearLayout = new LinearLayout(NecklaceBuilder.this);
                // The header row is 37 dp tall, and its weight of 1 shares space in llValues.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Common.init().getPixelsInDP(NecklaceBuilder.this, 37), 1));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(createHeadingTv("Top", 17, 0));
                linearLayout.addView(createHeadingTv("Bottom", 17, 0));
                linearLayout.addView(createHeadingTv("Total", 17, 0));
                llValues.addView(linearLayout);
            }

            LinearLayout linearLayout = new LinearLayout(NecklaceBuilder.this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            linearLayout.addView(createTv(SingletonClass.getinstance().NecklaceBuilderTopList.get(top_pos).value.get(i), 17, 0));
            linearLayout.addView(createTv(SingletonClass.getinstance().NecklaceBuilderBottomList.get(pos).value.get(i), 17, 0));
            // Row 0 holds the item code, so it has no total. Every other row adds the two values
            // and formats the sum to 3 decimals, for example 12.5 + 3.25 gives 15.750 if
            // decimalFormat pads to the given digits. A value that does not parse as a number,
            // such as "", counts as 0.
            if (i == 0) {
                linearLayout.addView(createTv("-", 17, 0));
            } else {
                linearLayout.addView(createTv(NumberFormatter.decimalFormat(String.valueOf(parseValue(SingletonClass.getinstance().NecklaceBuilderTopList.get(top_pos).value.get(i)) + parseValue(SingletonClass.getinstance().NecklaceBuilderBottomList.get(pos).value.get(i))), "3"), 17, 0));
            }
            llValues.addView(linearLayout);
            if ((SingletonClass.getinstance().NecklaceBuilderTopList.get(top_pos).label.size() - 1) > i) {
                llValues.addView(line());
            }
        }
    }

    /**
     * After confirmation, shows the loader and starts the merge and upload; the upload error path
     * or uploadData's callbacks hide the loader again.
     */
    private void orderPlaceDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Place order?");
        alertDialog.setMessage("Are you sure you want to place order");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                JfLoader.getInstance().showLoader(NecklaceBuilder.this);
                ArrayList<String> image = new ArrayList<>();
                // Uses the first file of each selected item, the same image the pager shows, and
                // assumes each item has at least one file.
                image.add(SingletonClass.getinstance().IMG_LARGE_FOLDER + SingletonClass.getinstance().NecklaceBuilderTopList.get(selectedTopIndex).imageName.get(0));
                image.add(SingletonClass.getinstance().IMG_LARGE_FOLDER + SingletonClass.getinstance().NecklaceBuilderBottomList.get(selectedBottomIndex).imageName.get(0));
                margeAndUploadObservable(image);

            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * The work runs on an io thread because CreateSingleImage downloads both images with blocking
     * I/O, and results come back on the main thread. true is emitted only when the S3 transfer
     * reaches COMPLETED, which leads to clearing the cache and calling uploadData. Uploader errors
     * go to onError. The stream never completes on its own; it ends when cd is cleared.
     */
    private void margeAndUploadObservable(ArrayList<String> image) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                if (!emitter.isDisposed()) {
                    // The timestamp uses 24-hour "HH". Two orders placed
                    // within the same second produce the same name.
                    imageName = "NBSingleImage_" + Common.init().getFormattedDate("dd-MM-yyyy-HH-mm-ss", new Date()) + ".jpeg";
                    File bmp = CreateSingleImage(image.get(0), image.get(1), imageName);
                    AwsFileUploader awsFileUploader = new AwsFileUploader(NecklaceBuilder.this, new AwsFileUploadCallBacks() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onProgressChange(int id, long bytesCurrent, long bytesTotal) {
                        }

                        @Override
                        public void onUploadStateChange(TransferState state) {
                            if (state == TransferState.COMPLETED) {
                                emitter.onNext(true);
                            }
                        }
                    });
                    // The merged file is uploaded under the "necklace_builder" folder of the
                    // configured bucket, using imageName as the key.
                    awsFileUploader.setFileToUpload(SingletonClass.getinstance().BUCKET_NAME + "/necklace_builder", imageName, bmp);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Disposes any earlier upload before tracking this one, so only the latest order's
                // callbacks reach the activity.
                cd.clear();
                cd.add(d);
            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // Empties the external cache directory, which also removes the merged JPEG written
                // there, once the upload is done.
                ClearCacheDir.deleteAllDir(getExternalCacheDir(), false);
                uploadData();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                JfLoader.getInstance().hideLoader(NecklaceBuilder.this);
                JfToast.makeText(NecklaceBuilder.this, "There is problem in uploading file", Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Downloads both images and draws them on a 1600×1600 black canvas: the top image in the upper
     * 960 px (1600 − 640) and the bottom image in the lower 640 px. Each ImageView uses the
     * default fit-center scaling, so each image keeps its aspect ratio inside its band. Writes a
     * JPEG at quality 90 into the external cache directory and returns that file, or null if any
     * step throws.
     */
    private File CreateSingleImage(String top, String bot, String imageName) {
        try {
            Bitmap img1;
            try (InputStream in1 = new URL(top).openConnection().getInputStream()) {
                img1 = BitmapFactory.decodeStream(in1);
            }
            Bitmap img2;
            try (InputStream in2 = new URL(bot).openConnection().getInputStream()) {
                img2 = BitmapFactory.decodeStream(in2);
            }
            Bitmap singleImage = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
            Canvas canvasSingleImage = new Canvas(singleImage);
            canvasSingleImage.drawColor(Color.BLACK, PorterDuff.Mode.SRC_OVER);
            ImageView iv_img1 = new ImageView(this);
            iv_img1.setImageBitmap(img1);

            iv_img1.measure(canvasSingleImage.getWidth(), canvasSingleImage.getHeight() - 640);
            iv_img1.layout(0, 0, canvasSingleImage.getWidth(), canvasSingleImage.getHeight() - 640);
            iv_img1.draw(canvasSingleImage);
            // Moves the origin down 960 px, so the second view, laid out at 0,0, lands in the
            // bottom band.
            canvasSingleImage.translate(0, canvasSingleImage.getHeight() - 640);
            ImageView iv_img2 = new ImageView(this);
            iv_img2.setImageBitmap(img2);
            iv_img2.measure(canvasSingleImage.getWidth(), 640);
            iv_img2.layout(0, 0, canvasSingleImage.getWidth(), 640);
            iv_img2.draw(canvasSingleImage);
            File file = new File(getExternalCacheDir(), imageName);
            FileOutputStream out = new FileOutputStream(file);
            singleImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            return file;
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the merged image name and the first five values of each selected item, by position: 0
     * code, 1 gross weight, 2 net weight, 3 diamond carats, 4 stone carats. Each total sums the
     * two values through parseValue and formats the sum to 3 decimals. For example, top gross
     * "10.2" and an empty bottom gross give 10.2 before formatting. Each value list needs at least
     * five entries.
     */
    private void uploadData() {
        String url = net.Server + net.Folder + "samplejewellers/Necklace_Builder/upload_data";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("image", imageName);
        ArrayList<String> top = SingletonClass.getinstance().NecklaceBuilderTopList.get(selectedTopIndex).value;
        ArrayList<String> bottom = SingletonClass.getinstance().NecklaceBuilderBottomList.get(selectedBottomIndex).value;
        params.put("top_code", top.get(0));
        params.put("top_grosswt", top.get(1));
        params.put("top_netwt", top.get(2));
        params.put("top_dia_cts", top.get(3));
        params.put("top_stone_cts", top.get(4));
        params.put("bottom_code", bottom.get(0));
        params.put("bottom_grosswt", bottom.get(1));
        params.put("bottom_netwt", bottom.get(2));
        params.put("bottom_dia_cts", bottom.get(3));
        params.put("bottom_stone_cts", bottom.get(4));
        params.put("total_grosswt", NumberFormatter.decimalFormat(String.valueOf(parseValue(top.get(1)) + parseValue(bottom.get(1))), "3"));
        params.put("total_netwt", NumberFormatter.decimalFormat(String.valueOf(parseValue(top.get(2)) + parseValue(bottom.get(2))), "3"));
        params.put("total_dia_cts", NumberFormatter.decimalFormat(String.valueOf(parseValue(top.get(3)) + parseValue(bottom.get(3))), "3"));
        params.put("total_stone_cts", NumberFormatter.decimalFormat(String.valueOf(parseValue(top.get(4)) + parseValue(bottom.get(4))), "3"));
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "Necklace_Builder", "upload_data", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            // An "ack" of "1" shows the server message, another ack value shows nothing, and a
            // response without "ack" shows its "error" field. The loader is hidden on every path.
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("ack")) {
                        if (jsonObject.getString("ack").equals("1")) {
                            JfToast.makeText(NecklaceBuilder.this, jsonObject.getString("msg"), Toast.LENGTH_LONG);
                        }
                    } else {
                        JfToast.makeText(NecklaceBuilder.this, jsonObject.getString("error"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    imageName = "";
                    e.printStackTrace();
                }
                JfLoader.getInstance().hideLoader(NecklaceBuilder.this);
            }

            @Override
            public void onError(VolleyError error) {
                imageName = "";
                JfLoader.getInstance().hideLoader(NecklaceBuilder.this);
            }
        });
    }

    /**
     * With i == 1 the view is a fixed 90 × 35 dp label header with a 2 dp bottom margin. Otherwise
     * it is one of three equal columns: the panel width (half the screen in landscape) less the 90
     * dp label column, divided by 3. For example, a portrait width of 1080, with 90 dp converting
     * to 270 px, gives (1080 − 270) / 3 = 270 px. The padding of 16 is in raw pixels.
     */
    private TextView createHeadingTv(String title, int gravity, int i) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setGravity(gravity);
        textView.setPadding(16, 0, 0, 0);
        if (i == 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(this, 90), Common.init().getPixelsInDP(this, 35));
            layoutParams.bottomMargin = Common.init().getPixelsInDP(this, 2);
            textView.setLayoutParams(layoutParams);
        } else {
            if (Common.init().isLandScapeMode(this)) {
                textView.setLayoutParams(new LinearLayout.LayoutParams(((width / 2) - Common.init().getPixelsInDP(NecklaceBuilder.this, 90)) / 3, Common.init().getPixelsInDP(this, 35)));
            } else {
                textView.setLayoutParams(new LinearLayout.LayoutParams((width - Common.init().getPixelsInDP(NecklaceBuilder.this, 90)) / 3, Common.init().getPixelsInDP(this, 35)));
            }
        }
        textView.setTextAppearance(this, R.style.bold_label);
        textView.setTextSize(14);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setAllCaps(true);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        // setElevation exists only from API 21, so older devices skip the shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.setElevation(Common.init().getPixelsInDP(this, 2));
        }
        return textView;
    }

    /**
     * Value cell with the same width rules as createHeadingTv but 30 dp tall and without the
     * margin; empty or "null" text is shown as "-".
     */
    private TextView createTv(String title, int gravity, int i) {
        TextView textView = new TextView(this);
        if (title.isEmpty() || title.equalsIgnoreCase("null")) {
            textView.setText("-");
        } else {
            textView.setText(title);
        }
        textView.setGravity(gravity);
        textView.setPadding(16, 0, 0, 0);
        if (i == 1) {
            textView.setLayoutParams(new LinearLayout.LayoutParams(Common.init().getPixelsInDP(this, 90), Common.init().getPixelsInDP(this, 30)));
        } else {
            if (Common.init().isLandScapeMode(this)) {
                textView.setLayoutParams(new LinearLayout.LayoutParams(((width / 2) - Common.init().getPixelsInDP(NecklaceBuilder.this, 90)) / 3, Common.init().getPixelsInDP(this, 30)));
            } else {
                textView.setLayoutParams(new LinearLayout.LayoutParams((width - Common.init().getPixelsInDP(NecklaceBuilder.this, 90)) / 3, Common.init().getPixelsInDP(this, 30)));
            }
        }
        textView.setTextSize(14);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(getResources().getColor(R.color.product_detail_color));
        return textView;
    }

    /**
     * A 1 px full-width divider placed between rows of both columns.
     */
    private View line() {
        View view = new View(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundColor(getResources().getColor(R.color.text_gray));
        return view;
    }

    /**
     * Parses a numeric value, treating "" or text as 0.
     */
    private static double parseValue(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Records the new top, redraws the table against the current bottom, and updates the 1-based
     * indicator. Reaching the last loaded item while fewer than the server total are loaded
     * requests the next page. For example, with 96 per page and a total of 200, selecting position
     * 95 loads page 1 (192 items), position 191 loads page 2 with the last 8, and position 199
     * loads nothing.
     */
    private void topImageChanged(int position) {
        selectedTopIndex = position;
        changeDetail(position, selectedBottomIndex);
        tvTopIndicator.setText((selectedTopIndex + 1) + "/" + sizeTopVp);
        if ((position + 1) == SingletonClass.getinstance().NecklaceBuilderTopList.size()) {
            if (SingletonClass.getinstance().NecklaceBuilderTopList.size() < sizeTopVp) {
                top_page++;
                fetchProducts("top", 1, 1);
            }
        }
    }

    /**
     * Mirror of topImageChanged for the bottom pager, redrawing against the current top.
     */
    private void bottomImageChanged(int position) {
        selectedBottomIndex = position;
        changeDetail(selectedTopIndex, position);
        tvBottomIndicator.setText((selectedBottomIndex + 1) + "/" + sizeBottomVp);
        if ((position + 1) == SingletonClass.getinstance().NecklaceBuilderBottomList.size()) {
            if (SingletonClass.getinstance().NecklaceBuilderBottomList.size() < sizeBottomVp) {
                bottom_page++;
                fetchProducts("bottom", 1, 1);
            }
        }
    }

    /**
     * The grid screen returns a page number and a selected index. notifyDataSetChanged makes the
     * pager re-read the shared list's size before jumping; a jump to a new position then runs the
     * usual page-selected handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            top_page = data.getIntExtra("page", top_page);
            vp_top_image.getAdapter().notifyDataSetChanged();
            vp_top_image.setCurrentItem(data.getIntExtra("selectedIndex", selectedTopIndex));
        } else if (requestCode == 12345) {
            bottom_page = data.getIntExtra("page", bottom_page);
            vp_bottom_image.getAdapter().notifyDataSetChanged();
            vp_bottom_image.setCurrentItem(data.getIntExtra("selectedIndex", selectedBottomIndex));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the upload subscription so its callbacks cannot run against a destroyed
        // activity.
        cd.clear();
        super.onDestroy();
    }

    /**
     * Pager pages are backed by the list reference it is given, so getCount reads the shared list
     * live. ViewPager requires notifyDataSetChanged or a new adapter whenever that count changes,
     * which fetchProducts and onActivityResult provide.
     */
    public static class ViewPagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        private ArrayList<NecklaceBuilderHelper> data;

        // constructor
        ViewPagerAdapter(Context context, ArrayList<NecklaceBuilderHelper> data) {
            this.context = context;
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.data = data;
        }


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = inflater.inflate(R.layout.necklace_builder_viewpager_item, container, false);

            // Locate the ImageView in necklace_builder_viewpager_item.xml
            ImageView imgflag = itemView.findViewById(R.id.bannr_img);
            // Items without files get a page with no image loaded.
            if (data.get(position).imageName.size() > 0) {
                Picasso.get()
                        .load(SingletonClass.getinstance().IMG_LARGE_FOLDER + data.get(position).imageName.get(0)).placeholder(R.drawable.loader)
                        .into(imgflag);
            }
            container.addView(itemView);
            return itemView;
        }

        /**
         * Casts the page to RelativeLayout, so the inflated item layout's root is expected to be
         * one.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Remove necklace_builder_viewpager_item.xml from ViewPager
            container.removeView((RelativeLayout) object);
        }
    }
}
