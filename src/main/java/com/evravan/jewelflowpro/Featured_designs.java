/*
 * Loads the featured design sections for the company code from the server and parses each section
 * and its products into FeaturedProducts and Products objects. It then builds one header and one
 * horizontal product row per section inside layFeaturelist. onCreate looks up the views and then
 * starts the request. The success callback fills thmFeaturedProduct and calls setup_view only when
 * the list holds at least one section. The View All click handlers later read the same list by
 * section index. A request failure, a missing featured_list key or a parse exception hides the
 * scroll view and shows the no-data layout instead.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Featured_designs extends AppCompatActivity {

    private NestedScrollView scroll_view;
    private RelativeLayout main_continer;
    private LinearLayout layFeaturelist;
    private NetworkCommunication net;
    /**
     * Reassigned for every section that has products, so after setup_view it refers only to the
     * adapter of the last such section; each RecyclerView keeps its own adapter.
     */
    private HotProductAdapter hotadapter;
    /**
     * Parsed sections in server order; cleared and refilled on each successful response, then read
     * by setup_view and by each View All listener through the index captured when its button was
     * set up.
     */
    private ArrayList<FeaturedProducts> thmFeaturedProduct = new ArrayList<>();
    /**
     * Shown in place of scroll_view when there is nothing to display or the request or parsing
     * failed.
     */
    private LinearLayout llNoData;
    /**
     * Hidden together with llNoData only when sections are found; the no-data paths leave its
     * visibility as it is.
     */
    private ImageView oops_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_featured_designes);
        JfToolbar toolbar = new JfToolbar();
        toolbar.setUp(this, null, "Featured Designs", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        net = new NetworkCommunication(this);
        layFeaturelist = findViewById(R.id.layFeaturelist);
        scroll_view = findViewById(R.id.scroll_view);
        main_continer = findViewById(R.id.main_continer);
        main_continer.setBackgroundColor(JfColors.get("body_background"));
        llNoData = findViewById(R.id.llNoData);
        oops_img = findViewById(R.id.oops_img);
        // Called last because the response callbacks touch scroll_view, llNoData, oops_img and
        // layFeaturelist, which must already be looked up by then.
        fetch_featured_designs();
    }

    private void fetch_featured_designs() {
        // The endpoint is the server base, the folder and the fixed segment Featured joined with
        // no separator, so any slashes have to come from net.Server and net.Folder themselves.
        String url = net.Server + net.Folder + "Featured";

        HashMap<String, String> param = new HashMap<>();
        param.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, param, 100000, 1, false, "featured_design", "Featured", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // The loader shown here is hidden again at the end of onSuccess or at the start of
                // onError.
                JfLoader.getInstance().showLoader(Featured_designs.this);
            }

            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject res = new JSONObject(response);
                    if (res.has("featured_list")) {

                        JSONArray jsonArray = res.getJSONArray("featured_list");
                        // Both the list and the container are emptied before parsing, so a
                        // repeated response replaces earlier sections instead of appending to
                        // them.
                        thmFeaturedProduct.clear();
                        layFeaturelist.removeAllViewsInLayout();

                        // Keys read with getString or getJSONArray are required. If one is absent,
                        // a JSONException ends the whole loop and the catch below shows the
                        // no-data layout, while sections parsed so far stay in the list unshown.
                        // Keys guarded by has() are optional and leave the field at its default.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);

                            FeaturedProducts featuredProducts = new FeaturedProducts();
                            featuredProducts.id = object.getString("id");
                            featuredProducts.name = object.getString("name");
                            featuredProducts.align = object.getString("align");
                            featuredProducts.show_title = object.getString("show_title");
                            featuredProducts.imageType = object.getString("image_type");
                            featuredProducts.branding_img = object.getString("branding_img");
                            featuredProducts.position = object.getString("position");
                            if (object.has("show_view_all")) {
                                featuredProducts.show_view_all = object.getString("show_view_all");
                            }
                            if (object.has("view_all_based")) {
                                featuredProducts.view_all_based = object.getString("view_all_based");
                            }
                            if (object.has("view_all_cat_id")) {
                                featuredProducts.view_all_cat_id = object.getString("view_all_cat_id");
                            }
                            if (object.has("product_count")) {
                                featuredProducts.product_count = object.getString("product_count");
                            }

                            // dataArray holds the section's products; each becomes a Products
                            // object appended in server order.
                            JSONArray jsonArray2 = object.getJSONArray("dataArray");

                            featuredProducts.productList = new ArrayList<>();
                            for (int j = 0; j < jsonArray2.length(); j++) {

                                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                                Products productsTwo = new Products();

                                // The id source depends on design_inventory: inventory_master
                                // items take inventory_master_id, any other value takes
                                // design_master_id, and designType stores the raw value either
                                // way.
                                if (jsonObject2.getString("design_inventory").equals("inventory_master")) {
                                    productsTwo.designType = jsonObject2.getString("design_inventory");
                                    productsTwo.designMasterId = jsonObject2.getString("inventory_master_id");
                                } else {
                                    productsTwo.designType = jsonObject2.getString("design_inventory");
                                    productsTwo.designMasterId = jsonObject2.getString("design_master_id");

                                }

                                // An empty design_files value is swapped for a fixed non-empty
                                // string, so design_files is never empty after this step.
                                if (jsonObject2.getString("design_files") != null && jsonObject2.getString("design_files").length() > 0) {
                                    productsTwo.design_files = jsonObject2.getString("design_files");
                                } else {
                                    productsTwo.design_files = "asd";
                                }
                                if (jsonObject2.has("in_cart")) {
                                    productsTwo.inCart = jsonObject2.getString("in_cart");
                                }
                                // short_code, label and values are required arrays, each copied
                                // element by element into a new list in the same order.
                                JSONArray shortcode = jsonObject2.getJSONArray("short_code");

                                productsTwo.short_code = new ArrayList<>();

                                for (int k = 0; k < shortcode.length(); k++) {
                                    productsTwo.short_code.add(shortcode.getString(k));
                                }
                                JSONArray lables = jsonObject2.getJSONArray("label");

                                productsTwo.labels = new ArrayList<>();

                                for (int k = 0; k < lables.length(); k++) {
                                    productsTwo.labels.add(lables.getString(k));
                                }

                                JSONArray values = jsonObject2.getJSONArray("values");

                                productsTwo.values = new ArrayList<>();
                                for (int k = 0; k < values.length(); k++) {
                                    productsTwo.values.add(values.getString(k));
                                }

                                // default_indexes is optional, but once present its eight price
                                // and weight keys are required and only search_item_code and
                                // mfg_code may be missing; karat_cost is stored as
                                // indexGoldCharges.
                                if (jsonObject2.has("default_indexes")) {
                                    JSONObject indexobject = jsonObject2.getJSONObject("default_indexes");
                                    productsTwo.indexGrossWt = indexobject.getString("gross_wt");
                                    productsTwo.indexNetWt = indexobject.getString("net_wt");
                                    productsTwo.indexSize = indexobject.getString("size");
                                    productsTwo.indexKarat = indexobject.getString("karat");
                                    productsTwo.indexKaratRate = indexobject.getString("karat_rate");
                                    productsTwo.indexLabourCharges = indexobject.getString("labour_charges");
                                    productsTwo.indexGoldCharges = indexobject.getString("karat_cost");
                                    productsTwo.indexTotalCost = indexobject.getString("total_cost");

                                    if (indexobject.has("search_item_code")) {
                                        productsTwo.indexSearchItemCode = indexobject.getString("search_item_code");
                                    }

                                    if (indexobject.has("mfg_code")) {
                                        productsTwo.indexMFGCode = indexobject.getString("mfg_code");
                                    }
                                }
                                if (jsonObject2.has("status_details")) {
                                    // status_details is read only when it is a JSON object; any
                                    // other value type, such as an array or a string, leaves
                                    // status and both colours unset.
                                    if (jsonObject2.get("status_details") instanceof JSONObject) {
                                        JSONObject objectStatus = jsonObject2.getJSONObject("status_details");
                                        if (objectStatus != null) {
                                            productsTwo.status = objectStatus.getString("status_name");
                                            productsTwo.background_color = objectStatus.getString("background_color");
                                            productsTwo.foreground_color = objectStatus.getString("foreground_color");
                                        }
                                    }
                                }
                                featuredProducts.productList.add(productsTwo);
                            }
                            thmFeaturedProduct.add(featuredProducts);
                        }

                        // With at least one section the list is shown and built; an empty
                        // featured_list gets the same no-data view as a missing key.
                        if (thmFeaturedProduct.size() > 0) {
                            scroll_view.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            oops_img.setVisibility(View.GONE);
                            setup_view();
                        } else {
                            scroll_view.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        scroll_view.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    scroll_view.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // Placed after the try/catch so the loader is hidden on every success path,
                // including parse failures.
                JfLoader.getInstance().hideLoader(Featured_designs.this);
            }

            @Override
            public void onError(VolleyError error) {
                // A Volley error hides the loader and falls back to the no-data layout, with no
                // retry.
                JfLoader.getInstance().hideLoader(Featured_designs.this);
                scroll_view.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds one block per section in list order. A section adds views only when its productList
     * is non-empty. In that case its header is added if show_title is Yes. Then comes either the
     * bare product RecyclerView or, for image type 7, a horizontal scroll holding the branding
     * image and the RecyclerView side by side. The screen size is read once and used only to size
     * branding images.
     */
    private void setup_view() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        layFeaturelist.setBackgroundColor(JfColors.get("body_background"));
        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {
            for (int i = 0; i < thmFeaturedProduct.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                view.setBackgroundColor(JfColors.get("body_background"));
                TextView textView = view.findViewById(R.id.mycat_name);
                LinearLayout llheading = view.findViewById(R.id.llheading);
                textView.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                textView.setTextColor(JfColors.get("highlight_color"));
                // The heading background is the underline from make_border: highlight colour along
                // the bottom edge under a body-coloured fill.
                textView.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                // An align value of 2 centres the heading; any other value aligns it to the start.
                if (thmFeaturedProduct.get(i).align.equalsIgnoreCase("2")) {
                    llheading.setGravity(Gravity.CENTER);
                } else {
                    llheading.setGravity(Gravity.START);
                }

                // The View All button and its separator are made visible only for yes in any case;
                // otherwise they keep the visibility set in the inflated layout.
                if (thmFeaturedProduct.get(i).show_view_all.equalsIgnoreCase("yes")) {
                    View view_border = view.findViewById(R.id.space);
                    Button view_all_btn = view.findViewById(R.id.view_all_btn);
                    // Copied into a local because the listener below needs an effectively final
                    // index; it looks the section up again at click time.
                    int position = i;
                    view_border.setVisibility(View.VISIBLE);
                    view_all_btn.setVisibility(View.VISIBLE);
                    view_all_btn.setBackgroundResource(R.drawable.round_button_background);
                    // SRC_IN keeps only the shape of the round drawable and fills it with the nav
                    // bar background colour.
                    view_all_btn.getBackground().setColorFilter(JfColors.get("nav_bar_bg_color"), PorterDuff.Mode.SRC_IN);
                    view_all_btn.setTextColor(JfColors.get("nav_bar_foreground_color"));
                    view_all_btn.setText("View All");

                    view_all_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The value featured opens ProductViewActivity in featuredBased mode
                            // keyed by the section id; any other value opens it in filter mode
                            // keyed by view_all_cat_id. Both pass the name, product count, image
                            // type and the singleton's default sort and master.
                            if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                Intent myIntent = new Intent(Featured_designs.this, ProductViewActivity.class);
                                myIntent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                myIntent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                myIntent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                myIntent.putExtra("mode", "featuredBased");
                                myIntent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                myIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                myIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                Featured_designs.this.startActivity(myIntent);
                            } else {
                                Intent myIntent = new Intent(Featured_designs.this, ProductViewActivity.class);
                                myIntent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                myIntent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                myIntent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                myIntent.putExtra("mode", "filter");
                                myIntent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                myIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                myIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                Featured_designs.this.startActivity(myIntent);
                            }
                        }
                    });
                }

                HorizontalScrollView scroll = new HorizontalScrollView(this);
                scroll.setHorizontalScrollBarEnabled(false);
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Image type "7" shows a branding image beside the product row
                if (thmFeaturedProduct.get(i).imageType.equalsIgnoreCase("7")) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setPadding(0, 10, 0, 10);
                    // Worked sizes: on a 1080 by 1920 screen the image is 1080/2 - 10 = 530 px
                    // wide and 1920/2 - 1920/10 = 960 - 192 = 768 px tall, with the 10 px top and
                    // bottom padding inside that height.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(width / 2 - 10, height / 2 - (height / 10)));
                    // The URL is the branding folder followed by the section's file name;
                    // default_img shows while loading and if the load fails.
                    Picasso.get()
                            .load(SingletonClass.getinstance().IMG_FEATURED_BRANDING_FOLDER + thmFeaturedProduct.get(i).branding_img)
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .into(imageView);
                    layout.addView(imageView);
                }
                // A section with an empty productList adds nothing at all, not even its header or
                // branding image.
                if (thmFeaturedProduct.get(i).productList.size() != 0) {
                    RecyclerView recyclerView = new RecyclerView(this);
                    EqualSpacingItemDecoration decoration = new EqualSpacingItemDecoration(8, 0);
                    recyclerView.addItemDecoration(decoration);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                    layFeaturelist.setPadding(3, 3, 3, 3);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    recyclerView.setHasFixedSize(true);
                    // With nested scrolling off, the row does not pass its scrolls to the
                    // enclosing NestedScrollView as nested scroll events.
                    recyclerView.setNestedScrollingEnabled(false);
                    hotadapter = new HotProductAdapter(this, thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType);
                    recyclerView.setAdapter(hotadapter);

                    // The header is added before the row so it sits above it; with show_title
                    // other than Yes the row appears without its title or View All button.
                    if (thmFeaturedProduct.get(i).show_title.equalsIgnoreCase("Yes")) {
                        layFeaturelist.addView(view);
                    }
                    // For type 7 the RecyclerView goes into the horizontal layout after the
                    // branding image, and that layout goes into a HorizontalScrollView, so image
                    // and products scroll together.
                    if (thmFeaturedProduct.get(i).imageType.equalsIgnoreCase("7")) {
                        layout.addView(recyclerView);
                        scroll.addView(layout);
                        layFeaturelist.addView(scroll);
                    } else {
                        layFeaturelist.addView(recyclerView);
                    }
                }
            }
        }
    }

    /**
     * Builds an underline: lineColor fills the whole bounds and fillColor is drawn over it, inset
     * from the bottom by the pixel value of 1.5 dp. That leaves a strip of lineColor visible only
     * along the bottom edge. For example, if getPixelsInDP returns 3, a 40 px tall background
     * shows fillColor in rows 0 to 36 and lineColor in the last 3 rows.
     */
    private Drawable make_border(int lineColor, int fillColor) {
        Drawable myGradientDrawable = new ColorDrawable(lineColor);
        Drawable myGradientDrawable2 = new ColorDrawable(fillColor);
        Drawable[] layers = new Drawable[]{myGradientDrawable, myGradientDrawable2};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Layer 0 gets zero insets so the line colour covers the full bounds beneath layer 1.
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        int px = Common.init().getPixelsInDP(this, 1.5f);
        layerDrawable.setLayerInset(1, 0, 0, 0, px);

        return layerDrawable;
    }
}
