/*
 * Builds a scrollable home screen from one server response: an auto-advancing banner pager,
 * category sections for the current master, two tabs that switch between the first two inventory
 * master categories, featured product rows or branding cards, a social heading and expandable USP
 * cards. onCreateView binds views and sizes the banner in initialize, then, when a connection is
 * found, sends the Homescreen and SortParams requests. The Homescreen callback parses the JSON
 * into model lists and calls the builder methods in a fixed order. Shared state lives in
 * SingletonClass (settings, category lists, selected tab, sort list) and in the static
 * brandingList and refresh listener. The banner Timer started by the response is stopped in
 * onDestroyView.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.adapter.ViewPagerAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnRefreshClickedListener;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.UspPointsHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views exist only between onCreateView and onDestroyView. Every builder method writes into views
 * that initialize finds, so initialize must run before any request is sent.
 */
public class PravinMotiwalaHomeFragment extends Fragment {

    private View main_view;
    private CardView banner_card;
    private ViewPager banner_pager;
    private InkPageIndicator banner_indicator;
    private ViewPagerAdapter adapter;
    private NetworkCommunication net;
    private int width, navigationBg, menuBg ,bodyBg,highLightColor,navigationFg;
    /**
     * Banner data keyed by list position as strings ("0", "1", ...). It is static, so every
     * instance of this class shares it, and each Homescreen response replaces it as a whole.
     */
    public static HashMap<String, Branding> brandingList;
    /**
     * Static listener assigned in initialize. When fired, it asks the host activity, cast to
     * MainActivity, to reload categories for the current user and master. It reaches the host
     * through getLifecycleActivity, so it depends on the fragment being attached at the moment it
     * fires.
     */
    public static OnRefreshClickedListener OnRefreshClickedListener_pm;
    /**
     * The Timer thread only ticks; it posts runnable to handler, which runs on the main looper.
     * All banner page changes therefore happen on the UI thread.
     */
    private Timer timer;
    private Handler handler;
    private Runnable runnable;
    /**
     * Featured sections parsed from the latest Homescreen response. create_featured_list reads
     * them, and so do the View All click handlers, through the section index each one captures.
     */
    private ArrayList<FeaturedProducts> thmFeaturedProduct;
    LinearLayout homeLinear,homestyle1_bottom_holder, llFeaturedView,llFollowUsOn, llWhyBuyFromUs;
    /**
     * transit_sec holds the banner interval in milliseconds once initialize scales it.
     * transition_seconds is that value rounded, and it is used as both the first delay and the
     * period of the Timer.
     */
    float transit_sec;
    Integer transition_seconds;
    public Boolean status = false;
    LinearLayout Product_master_tabs;
    /**
     * One RecyclerView per shown category that has subcategories. exp_col_list gets one icon per
     * shown header, whether or not that header has subcategories, so the two lists are not
     * index-aligned.
     */
    ArrayList<RecyclerView> Catogeryslist = new ArrayList<>();
    ArrayList<ImageView> exp_col_list = new ArrayList<>();
    int expend_status = 0;
    /**
     * USP entries appended by each Homescreen response that carries a usp array. Nothing here
     * clears the list, so createUsp renders every entry collected so far.
     */
    private ArrayList<UspPointsHelper> uspList = new ArrayList<>();

    /**
     * Inflates the layout and binds views in initialize, then creates NetworkCommunication, which
     * supplies the Server and Folder parts of every request URL. Without a connection only an
     * alert is shown and no request is made, so banners, categories and featured rows stay empty.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        main_view = inflater.inflate(R.layout.fragment_home_pm, container, false);

        initialize();
        net = new NetworkCommunication(getLifecycleActivity());

        ConnectionDetector con = new ConnectionDetector(getLifecycleActivity());
        con.isConnectingToInternet();
        if (!con.isConnectingToInternet()) {
            // runOnUiThread executes the Runnable at once when called from the main thread, which
            // is where onCreateView runs.
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            // Both requests start together and complete independently. Nothing here makes
            // SortParams wait for Homescreen or the reverse.
            fetchHomeScreen(SingletonClass.getinstance().userId);
            fetchSortParams();
        }

        return main_view;
    }

    /**
     * Binds the views held in fields, reads the banner interval, sizes the banner card, and wires
     * the refresh listener and the three social icons. It runs before net is created, so it must
     * not send requests.
     */
    private void initialize() {
        banner_card = main_view.findViewById(R.id.banner_card);
        banner_pager = main_view.findViewById(R.id.banner_pager);
        banner_indicator = main_view.findViewById(R.id.banner_indicator);
        homeLinear = main_view.findViewById(R.id.home_scroll);
        homeLinear.setBackgroundColor(JfColors.get("body_background"));

        // transit_secs is read from settings in seconds and converted to milliseconds: "2.5"
        // becomes 2500.0f and rounds to 2500. A missing or non-numeric setting throws here, before
        // any request is sent.
        transit_sec = Float.parseFloat(SingletonClass.getinstance().settings.get("transit_secs"));
        transit_sec*=1000;
        transition_seconds = Math.round(transit_sec);
        Product_master_tabs = main_view.findViewById(R.id.Product_master_tabs);
        homestyle1_bottom_holder = main_view.findViewById(R.id.homestyle1_bottom_holder);
        llFeaturedView = main_view.findViewById(R.id.llFeaturedView);
        llFollowUsOn = main_view.findViewById(R.id.llFollowUsOn);
        llWhyBuyFromUs = main_view.findViewById(R.id.llWhyBuyFromUs);

        // Full screen width in pixels. The banner and the branding-card sizes in
        // create_featured_list are derived from it.
        width = getLifecycleActivity().getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams parms;
        // The banner height is always 65% of an inner width. In landscape that inner width is the
        // screen width minus 150dp; in portrait it is the full width.
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            // Example: a 2000px-wide screen at density 2 subtracts 300px, giving an inner width of
            // 1700 and a card height of 1105. The card itself still spans the full 2000px.
            int innerWidth1 = width - Common.init().getPixelsInDP(getLifecycleActivity(), 150);
            double height1 = innerWidth1 * (0.65);
            parms = new LinearLayout.LayoutParams(width, (int) height1);
            // A negative page margin pulls neighbouring pages 145dp into view, so adjacent banners
            // show at the sides of the wide landscape card.
            banner_pager.setPageMargin(-Common.init().getPixelsInDP(getLifecycleActivity(), 145));

        } else {
            // Example: a 1080px-wide portrait screen gives a card 1080 by 702 pixels.
            int innerWidth = width;
            double height = innerWidth * (0.65);
            parms = new LinearLayout.LayoutParams(width, (int) height);
        }
        banner_card.setLayoutParams(parms);

        // Replaced each time initialize runs, so the static field always refers to the most
        // recently created view of this fragment.
        OnRefreshClickedListener_pm = new OnRefreshClickedListener() {
            @Override
            public void OnRefreshClicked() {
                ((MainActivity)getLifecycleActivity()).fetchCat(SingletonClass.getinstance().userId,SingletonClass.getinstance().whichMaster,  1, true,"0");
            }
        };
        // All three icons follow the same pattern. Each reads its own link key from settings and
        // opens it with ACTION_VIEW.
        ImageView fb = main_view.findViewById(R.id.facebook);
        ImageView insta = main_view.findViewById(R.id.instagram);
        ImageView twitter = main_view.findViewById(R.id.twitter);

        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure, such as a missing setting or no app that can handle the URL, is
                // caught and only printed. In that case the tap does nothing visible.
                try {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_fb_link")));
                    startActivity(webIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Same handling as the Facebook icon, reading social_insta_link.
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_insta_link")));
                    startActivity(webIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Same handling as the Facebook icon, reading social_twitter_link.
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_twitter_link")));
                    startActivity(webIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the sort options into SingletonClass.sortSettingList. Other screens can then read them
     * from there without another request.
     */
    private void fetchSortParams() {
        String url = net.Server + net.Folder + "SortParams";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // user_id is sent only when it is non-null and non-empty. company_code is always sent.
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
            params.put("user_id", SingletonClass.getinstance().userId);
        }


        // onRequestStart is empty, so this request runs without showing the loader.
        JfServer.request(getLifecycleActivity(), url, params, false, "PmHomeFragment", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jSort = new JSONArray(response);
                    // The shared list is replaced before parsing begins. If an entry lacks any of
                    // the five keys, getString throws, and the list keeps only the entries parsed
                    // before that one.
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                    for (int i = 0; i < jSort.length(); i++) {
                        JSONObject jO = jSort.getJSONObject(i);
                        SortSettings sortSettings = new SortSettings();
                        sortSettings.sort = jO.getString("sort");
                        sortSettings.short_code = jO.getString("short_code");
                        sortSettings.label = jO.getString("label");
                        sortSettings.type = jO.getString("type");
                        sortSettings.value = jO.getString("value");

                        SingletonClass.getinstance().sortSettingList.add(sortSettings);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored. The singleton keeps whatever sort list it held before the
            // request.
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Sends the Homescreen request and, on success, builds every dynamic section in this order:
     * banners, category sections, master tabs, featured rows, USP cards. Each step reads data the
     * earlier steps left in fields or in SingletonClass.
     */
    private void fetchHomeScreen(String userId) {
        String url = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("company_code", Constants.getCompanyCode());
        params.put("device", "Android");
        // A null or empty karat_name is sent as an empty default_karat_value rather than being
        // left out.
        if (SingletonClass.getinstance().karat_name == null || SingletonClass.getinstance().karat_name.equals("")){
            params.put("default_karat_value", "");
        }else {
            params.put("default_karat_value", SingletonClass.getinstance().karat_name);
        }

        // The loader shown in onRequestStart is hidden on both success and error. On success it is
        // hidden after the try block, so a parse exception cannot leave it showing.
        JfServer.request(getLifecycleActivity(), url, params, 100000, 1, false, "PmHomeFragment", "Homescreen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getLifecycleActivity());
            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jO = new JSONObject(response);

                    // branding is required. If the key is missing, the JSONException jumps
                    // straight to the catch, so none of the sections below are built.
                    JSONArray branding = jO.getJSONArray("branding");

                    brandingList = new HashMap<>();
                    for (int i = 0; i < branding.length(); i++) {
                        JSONObject bO = branding.getJSONObject(i);
                        Branding brand = new Branding();
                        brand.img = bO.getString("branding_img");
                        brand.position = bO.getString("position");

                        // Keys are the loop index as strings, so three entries give "0", "1" and
                        // "2". The position value is stored but does not affect the key.
                        brandingList.put("" + i, brand);
                        // This runs on every pass with the growing map size. The final value
                        // equals the banner count, so every banner page stays alive off-screen.
                        banner_pager.setOffscreenPageLimit(brandingList.size());
                    }

                    //Home screen banners start

                    banner_card.setVisibility(View.VISIBLE);
                    banner_card.setBackgroundColor(JfColors.get("body_background"));
                    // The indicator is bound to the pager only after the adapter is set, so it
                    // sees the real page count.
                    if (brandingList != null && !brandingList.isEmpty()) {
                        adapter = new ViewPagerAdapter(getLifecycleActivity(), brandingList);
                        banner_pager.setAdapter(adapter);
                        banner_indicator.setViewPager(banner_pager);

                        // A single banner gets no dots. The timer below still runs for it.
                        if (brandingList.size() == 1) {
                            banner_indicator.setVisibility(View.GONE);
                        }

                        // Bound to the main looper, so posts from the Timer thread run where view
                        // changes are allowed.
                        handler = new Handler(Looper.getMainLooper());///Main thread

                        // position is kept per Runnable and reset only by its own wrap rule. A new
                        // response creates a new Runnable that starts again at 0.
                        runnable = new Runnable() {
                            private int position = 0;

                            public void run() {
                                // Trace with three banners: successive ticks move to 1, then 2,
                                // then ask for 3. ViewPager keeps a too-large index on the last
                                // page, so the page stays on 2. The next tick sees 3 >= 3 and
                                // jumps back to page 0.
                                if (position >= brandingList.size()) {
                                    position = 0;
                                } else {
                                    position = banner_pager.getCurrentItem() + 1;
                                }
                                banner_pager.setCurrentItem(position, true);
                            }
                        };

                        // A repeated response cancels the earlier timer first, so only one timer
                        // advances the pager.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();  //Support to schedule the task(Thread)
                        // The first tick comes after one interval, and later ticks follow at the
                        // same interval. For example, 2500 gives ticks at 2.5s, 5s, 7.5s and so
                        // on.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() //run on the timer's background thread
                            {
                                handler.post(runnable); //Add runnable task in queue which is run on Main thread via looper associate with it
                            }
                        }, transition_seconds, transition_seconds);
                    }
                    // design_master shows every design master category. Any other master shows
                    // only the first inventory master category, which the tabs below then switch.
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")){
                        create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList);
                    } else {
                        ArrayList<Category> firstList = new ArrayList<>();
                        // The else branch reads index 0 directly, so it expects
                        // inventoryMasterCategoryList to hold at least one category.
                        firstList.add(SingletonClass.getinstance().inventoryMasterCategoryList.get(0));
                        create_homeStyle1_view(firstList);
                    }

                    // The tabs are set up only when inventory categories exist. The selected tab
                    // is reset to 0 to match the single category shown above for non-design
                    // masters.
                    if (SingletonClass.getinstance().inventoryMasterCategoryList != null  && SingletonClass.getinstance().inventoryMasterCategoryList.size() > 0) {
                        SingletonClass.getinstance().pm_selected_tab = 0;
                        Product_master_tabs.setBackground(make_fullBorder(JfColors.get("nav_bar_bg_color")));

                        final Button btn1 = main_view.findViewById(R.id.btn1);
                        final Button btn2 = main_view.findViewById(R.id.btn2);

                        btn1.setText(SingletonClass.getinstance().inventoryMasterCategoryList.get(0).cat_name);
                        // Selected styling is a filled nav-bar color with white text. btn1 always
                        // uses left-rounded corners and btn2 right-rounded ones, so together they
                        // read as one segmented control.
                        btn1.setBackground(make_back( JfColors.get("nav_bar_bg_color"),true));
                        btn1.setTextColor(Color.WHITE);

                        // With only one inventory category, btn2 is hidden and gets no click
                        // listener.
                        if (SingletonClass.getinstance().inventoryMasterCategoryList.size() >= 2) {
                            btn2.setText(SingletonClass.getinstance().inventoryMasterCategoryList.get(1).cat_name);
                            btn2.setBackground(make_back( Color.WHITE,false));
                            btn2.setTextColor(JfColors.get("nav_bar_bg_color"));
                        } else {
                            btn2.setVisibility(View.GONE);
                        }

                        Product_master_tabs.setVisibility(View.VISIBLE);

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tabs keep their corner shapes and only swap fill and text
                                // colors. The section is rebuilt from the category at the newly
                                // selected index, and that index is stored in pm_selected_tab so
                                // reloadCategory can rebuild the same tab later.
                                btn1.setBackground(null);
                                btn1.setBackground(make_back( JfColors.get("nav_bar_bg_color"),true));
                                btn1.setTextColor(Color.WHITE);
                                btn2.setBackground(null);
                                btn2.setBackground(make_back( Color.WHITE,false));
                                btn2.setTextColor( JfColors.get("nav_bar_bg_color"));
                                SingletonClass.getinstance().pm_selected_tab = 0;
                                ArrayList<Category> firstList = new ArrayList<>();
                                firstList.add(SingletonClass.getinstance().inventoryMasterCategoryList.get(SingletonClass.getinstance().pm_selected_tab));
                                create_homeStyle1_view( firstList);
                            }
                        });
                        if (SingletonClass.getinstance().inventoryMasterCategoryList.size() >= 2) {
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btn1.setBackground(null);
                                    // btn1 keeps isleft true even when unselected, so its corners
                                    // stay on the left while its fill turns white.
                                    btn1.setBackground(make_back(Color.WHITE,true));
                                    btn1.setTextColor(JfColors.get("nav_bar_bg_color"));
                                    btn2.setBackground(null);
                                    btn2.setBackground(make_back(JfColors.get("nav_bar_bg_color"),false));
                                    btn2.setTextColor(Color.WHITE);
                                    SingletonClass.getinstance().pm_selected_tab = 1;
                                    ArrayList<Category> firstList = new ArrayList<>();
                                    firstList.add(SingletonClass.getinstance().inventoryMasterCategoryList.get(SingletonClass.getinstance().pm_selected_tab));
                                    create_homeStyle1_view(firstList);
                                }
                            });
                        }
                    }

                    //filter buttons end

                    if (jO.has("featured_list")) {
                        // Rebuilds all featured sections. The old rows are removed from
                        // llFeaturedView first, so a repeated response does not stack duplicates.
                        JSONArray jsonArray = jO.getJSONArray("featured_list");
                        thmFeaturedProduct = new ArrayList<>();
                        llFeaturedView.removeAllViewsInLayout();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject j = jsonArray.getJSONObject(i);
                            FeaturedProducts featuredProducts = new FeaturedProducts();


                            // These eight keys are required in every section. A missing one
                            // throws, and the outer catch then stops the whole parse.
                            featuredProducts.id = j.getString("id");
                            featuredProducts.name = j.getString("name");
                            featuredProducts.featured_display_type = j.getString("featured_display_type");
                            featuredProducts.align = j.getString("align");
                            featuredProducts.show_title = j.getString("show_title");
                            featuredProducts.imageType = j.getString("image_type");
                            featuredProducts.branding_img = j.getString("branding_img");
                            featuredProducts.position = j.getString("position");

                            // These keys are optional. When a key is absent, its field keeps the
                            // default that FeaturedProducts gives it.
                            if (j.has("show_view_all")){
                                featuredProducts.show_view_all  = j.getString("show_view_all");
                            }
                            if (j.has("view_all_based")){
                                featuredProducts.view_all_based  = j.getString("view_all_based");
                            }
                            if (j.has("view_all_cat_id")){
                                featuredProducts.view_all_cat_id  = j.getString("view_all_cat_id");
                            }
                            if (j.has("product_count")){
                                featuredProducts.product_count  = j.getString("product_count");
                            }
                            if (j.has("design_inventory")){
                                featuredProducts.design_inventory  = j.getString("design_inventory");
                            }


                            // Every section must carry a dataArray, even an empty one. An empty
                            // array leads create_featured_list to skip that section's product row.
                            JSONArray dataArray = j.getJSONArray("dataArray");
                            featuredProducts.productList = new ArrayList<>();
                            for (int k = 0; k < dataArray.length(); k++) {
                                JSONObject j1 = dataArray.getJSONObject(k);
                                Products products = new Products();

                                // The id key depends on the product type. An "inventory_master"
                                // product reads inventory_master_id, any other type reads
                                // design_master_id, and a missing type is treated as
                                // "design_master".
                                if (j1.has("design_inventory")){
                                    if (j1.getString("design_inventory").equals("inventory_master")) {
                                        products.designType = j1.getString("design_inventory");
                                        products.designMasterId = j1.getString("inventory_master_id");
                                    } else {
                                        products.designType = j1.getString("design_inventory");
                                        products.designMasterId = j1.getString("design_master_id");
                                    }
                                } else {
                                    products.designType = "design_master";
                                    products.designMasterId = j1.getString("design_master_id");
                                }

                                // An empty design_files value is replaced by the fixed literal
                                // "asd", so the stored field is never empty.
                                if (j1.getString("design_files") != null && j1.getString("design_files").length()>0){
                                    products.design_files = j1.getString("design_files");
                                } else {
                                    products.design_files = "asd";
                                }
                                if (j1.has("in_cart")){
                                    products.inCart = j1.getString("in_cart");
                                }

                                // short_code, label and values are copied into three lists in
                                // array order. Each array is required.
                                JSONArray shortCodeArray = j1.getJSONArray("short_code");
                                products.short_code = new ArrayList<>();
                                for (int l = 0; l < shortCodeArray.length(); l++) {
                                    products.short_code.add(shortCodeArray.getString(l));
                                }
                                JSONArray labelArray = j1.getJSONArray("label");
                                products.labels = new ArrayList<>();
                                for (int m = 0; m < labelArray.length(); m++) {
                                    products.labels.add(labelArray.getString(m));
                                }
                                JSONArray valuesArray = j1.getJSONArray("values");
                                products.values = new ArrayList<>();
                                for (int n = 0; n < valuesArray.length(); n++) {
                                    products.values.add(valuesArray.getString(n));
                                }


                                // The default_indexes fields are copied as strings. Note that
                                // karat_cost lands in indexGoldCharges; search_item_code and
                                // mfg_code are optional.
                                if (j1.has("default_indexes")){
                                    JSONObject object = j1.getJSONObject("default_indexes");

                                    products.indexGrossWt = object.getString("gross_wt");
                                    products.indexNetWt = object.getString("net_wt");
                                    products.indexSize = object.getString("size");
                                    products.indexKarat = object.getString("karat");
                                    products.indexKaratRate = object.getString("karat_rate");
                                    products.indexLabourCharges = object.getString("labour_charges");
                                    products.indexGoldCharges = object.getString("karat_cost");
                                    products.indexTotalCost = object.getString("total_cost");
                                    if (object.has("search_item_code")){

                                        products.indexSearchItemCode = object.getString("search_item_code");
                                    }
                                    if (object.has("mfg_code")){
                                        products.indexMFGCode = object.getString("mfg_code");
                                    }
                                }

                                // The instanceof check means status fields are read only when
                                // status_details is an object. A JSON null or a string value is
                                // ignored.
                                if(j1.has("status_details") && j1.get("status_details") instanceof JSONObject) {
                                    JSONObject obj_details = j1.getJSONObject("status_details");
                                    if (obj_details != null) {
                                        products.status = obj_details.getString("status_name");
                                        products.background_color = obj_details.getString("background_color");
                                        products.foreground_color = obj_details.getString("foreground_color");
                                    }
                                }

                                featuredProducts.productList.add(products);
                            }
                            thmFeaturedProduct.add(featuredProducts);
                        }
                        // Called once, after every section is parsed. It also adds the social
                        // heading and the USP heading, so those headings appear only when
                        // featured_list is present.
                        create_featured_list();
                    }

                    // Entries are appended to uspList, not assigned to a fresh list. Each of the
                    // four keys is required.
                    if (jO.has("usp")) {
                        JSONArray jsp = jO.getJSONArray("usp");
                        for (int i = 0; i < jsp.length(); i++) {
                            JSONObject obj = jsp.getJSONObject(i);
                            UspPointsHelper usp = new UspPointsHelper();
                            usp.setUsp_img(obj.getString("usp_img"));
                            usp.setPosition(obj.getString("position"));
                            usp.setTitle(obj.getString("title"));
                            usp.setDescription(obj.getString("description"));
                            uspList.add(usp);
                        }
                        // Runs after create_featured_list has put the USP heading at index 0 of
                        // llWhyBuyFromUs, so the cards are appended below it.
                        createUsp();
                    }

                    // Reached only when the whole parse succeeds. An exception earlier leaves
                    // isfinalize unchanged.
                    SingletonClass.getinstance().isfinalize = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            @Override
            public void onError(VolleyError error) {
                // The request failed, so nothing is built. Only the loader is dismissed.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }
        });
    }

    /**
     * Rebuilds the category section from the inventory category at pm_selected_tab. It expects
     * that list and index to be valid, as set by the tab handlers or the Homescreen response.
     */
    public void reloadCategory() {
        ArrayList<Category> firstList = new ArrayList<>();
        firstList.add(SingletonClass.getinstance().inventoryMasterCategoryList.get(SingletonClass.getinstance().pm_selected_tab));
        create_homeStyle1_view(firstList);
    }


    /**
     * Opens SubCatFragment for a tapped category, passing the sibling list, the chosen name and
     * mode "home_screen" as arguments.
     */
    private void addFragWithArray(ArrayList<Category> catList, String cat_name) {
        FragmentManager fragmentManager = getLifecycleActivity().getSupportFragmentManager();

        SubCatFragment subCatFragment = new SubCatFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Bundle bundles = new Bundle();
        bundles.putParcelableArrayList("subcat", catList);
        bundles.putString("selectedCatName", cat_name);
        bundles.putString("mode", "home_screen");
        subCatFragment.setArguments(bundles);

        // Android's order for these four animations is enter, exit, pop enter, pop exit. Pressing
        // back therefore slides the subcategory view out the opposite way.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_down, R.anim.slid_out_up,
                R.anim.slid_in_up, R.anim.slid_out_down);

        fragmentTransaction.replace(R.id.subcatFragmentContiner, subCatFragment);
        // The back-stack entry lets back remove the subcategory fragment and reveal the previous
        // content of subcatFragmentContiner.
        fragmentTransaction.addToBackStack("subcat1");
        fragmentTransaction.commit();
        // Runs the commit at once instead of on a later main-loop pass, so the new fragment is in
        // place when the click returns.
        getLifecycleActivity().getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Rebuilds the category section from scratch. Each category flagged for the home screen gets a
     * grid of its subcategories, and each new grid is faded in already expanded.
     */
    private void create_homeStyle1_view(ArrayList<Category> categoryList) {
        // Clears both the views and the tracking lists, so k and the icon indexes restart at 0 on
        // every rebuild.
        homestyle1_bottom_holder.removeAllViews();
        Catogeryslist.clear();
        exp_col_list.clear();
        int k = 0;
        for (int j = 0; j < categoryList.size(); j++) {
            // Only categories whose showonHomescreen is "1" (case-insensitive) get a header, an
            // icon entry and an increment of k.
            if (categoryList.get(j).showonHomescreen.equalsIgnoreCase("1")) {
                // The header is styled and its icon recorded, but only cat_recycler is added to
                // homestyle1_bottom_holder.
                View headerView = getLayoutInflater().inflate(R.layout.cat_header, null, false);

                headerView.setBackgroundColor(JfColors.get("body_background"));

                LinearLayout llheading = headerView.findViewById(R.id.llheading);
                // This tag is read back below as an integer index into exp_col_list.
                llheading.setTag("" + k);

                TextView cat_name = headerView.findViewById(R.id.mycat_name);
                cat_name.setTextColor(JfColors.get("highlight_color"));
                cat_name.setText(categoryList.get(j).cat_name);
                cat_name.setBackground(make_border(JfColors.get("highlight_color"),JfColors.get("body_background")));

                ImageView col_exp_btn = headerView.findViewById(R.id.col_exp_btn);
                col_exp_btn.setImageResource(R.drawable.add);
                col_exp_btn.setColorFilter(JfColors.get("highlight_color"));
                // The expand/collapse icon starts hidden. It is still stored, so the minus image
                // loaded below has a target.
                col_exp_btn.setVisibility(View.GONE);
                exp_col_list.add(col_exp_btn);

                if (categoryList.get(j).subcategories.size() > 0) {
                    homestyle1_bottom_holder.setVisibility(View.VISIBLE);
                    RecyclerView cat_recycler = new RecyclerView(getLifecycleActivity());

                    // Every new grid starts GONE, so the check below always finds the newest grid
                    // hidden and fades it in.
                    cat_recycler.setVisibility(View.GONE);
                    int columns = 2;
                    // Large and xlarge screens get two columns, and all others get one. The
                    // starting value of 2 is always overwritten.
                    if (((getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) || (getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        columns = 2;
                    } else {
                        columns = 1;
                    }
                    // The grid does not scroll on its own. With nested scrolling also off, it
                    // scrolls as part of the surrounding home layout.
                    RecyclerView.LayoutManager mng = new GridLayoutManager(getLifecycleActivity(), columns, GridLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };

                    cat_recycler.setLayoutManager(mng);

                    LinearLayout.LayoutParams recyclerLayoutParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    recyclerLayoutParms.setMargins(Common.init().getPixelsInDP(getLifecycleActivity(), 4), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 4), 0);
                    cat_recycler.setLayoutParams(recyclerLayoutParms);
                    cat_recycler.setHasFixedSize(true);
                    cat_recycler.setNestedScrollingEnabled(false);
                    // A copy is taken, so removing the "all" entry below does not change the
                    // shared category's subcategories.
                    ArrayList<Category> categoryArrayList = new ArrayList<>(categoryList.get(j).subcategories);
                    // Because of the size check above, get(0) is safe here. The first subcategory
                    // is dropped only when the setting is "No" and its name is "all" in any case.
                    if (SingletonClass.getinstance().settings.get("show_all_on_home").equalsIgnoreCase("No") && categoryArrayList.get(0).cat_name.toLowerCase().equals("all")){
                        categoryArrayList.remove(0);
                    }
                    // The adapter reports the tapped category's sibling list and a text, and these
                    // open the subcategory fragment.
                    HomeScreenCategoryTabAdapter adapter = new HomeScreenCategoryTabAdapter(getLifecycleActivity(), columns, categoryArrayList, new OnCategoryClickListener() {
                        @Override
                        public void OnCategoryClick(Category category, ArrayList<Category> categoryArrayList, String text) {

                            addFragWithArray(categoryArrayList, text);
                        }
                    });

                    cat_recycler.setAdapter(adapter);
                    homestyle1_bottom_holder.addView(cat_recycler);
                    Catogeryslist.add(cat_recycler);
                }
                // This fires only when the last grid is still GONE, which means the current header
                // just added one. For a header without subcategories, the last grid belongs to an
                // earlier header, is already visible, and is left alone.
                if (Catogeryslist.size() > 0) {
                    if (Catogeryslist.get(Catogeryslist.size() - 1).getVisibility() == View.GONE) {
                        expend_status = 0;
                        Catogeryslist.get(Catogeryslist.size() - 1).setVisibility(View.VISIBLE);
                        Catogeryslist.get(Catogeryslist.size() - 1).setAlpha(0.0f);
                        // Alpha goes from 0 to 1 over 500ms after a 100ms delay. The grid is made
                        // visible first, so it takes its space at once and then fades in.
                        Catogeryslist.get(Catogeryslist.size() - 1).animate().alpha(1.0f).setStartDelay(100).setDuration(500).start();
                        // The header tag holds k, the index of this header's icon in exp_col_list.
                        // The icon switches to the minus image to show the expanded state.
                        Picasso.get().load(R.drawable.minus).into(exp_col_list.get(Integer.parseInt(llheading.getTag().toString())));
                    }
                }
                // k counts shown headers only, so skipped categories leave no gaps in the tag
                // indexes.
                k++;
            }
        }
    }

    /**
     * Adds one card per entry in uspList to llWhyBuyFromUs. Tapping a card opens its description
     * and closes the others.
     */
    private void createUsp() {
        for (int i = 0; i < uspList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.usp_card_item, null, false);

            // The tag "card_0", "card_1" and so on identifies the card to changeUspCardState. For
            // example, a tap on the third card sends "card_2".
            view.setTag("card_" + i);
            ImageView iv_usp_image = view.findViewById(R.id.iv_usp_image);
            // The image URL is the cdn setting, followed by a fixed uploads path, followed by the
            // image name from the response.
            String imgUrl1 = SingletonClass.getinstance().settings.get("cdn") + "uploads/usp_uploads/" + uspList.get(i).getUsp_img();
            GlideApp.with(getLifecycleActivity())
                    .load(imgUrl1)
                    .into(iv_usp_image);

            TextView tv_usp_heading = view.findViewById(R.id.tv_usp_heading);
            tv_usp_heading.setText(uspList.get(i).getTitle());
            tv_usp_heading.setTextColor(JfColors.get("nav_bar_bg_color"));

            TextView tv_desc = view.findViewById(R.id.tv_desc);
            tv_desc.setText(uspList.get(i).getDescription());


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeUspCardState(view.getTag().toString());
                }
            });

            llWhyBuyFromUs.addView(view);
        }
    }

    /**
     * Adds one block to llFeaturedView per featured section, following the server order.
     * product_based sections become a horizontal product row, and every other type becomes a
     * branding card. After that it adds the social and USP headings.
     */
    private void create_featured_list() {
        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {
            for (int i = 0; i < thmFeaturedProduct.size(); i++) {
                // The comparison ignores case. Any other value, including an empty one, takes the
                // branding-card branch.
                if (thmFeaturedProduct.get(i).featured_display_type.equalsIgnoreCase("product_based")) {
                    View view = getLayoutInflater().inflate(R.layout.featrured_header, null, false);

                    view.setBackgroundColor(JfColors.get("body_background"));
                    TextView txtHeading = view.findViewById(R.id.mycat_name);
                    LinearLayout llHeading = view.findViewById(R.id.llheading);

                    txtHeading.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                    txtHeading.setTextColor(JfColors.get("highlight_color"));
                    txtHeading.setBackground(make_border( JfColors.get("highlight_color"),JfColors.get("body_background")));

                    // An align value of "2" centres the heading, and any other value aligns it to
                    // the start.
                    if (thmFeaturedProduct.get(i).align.equalsIgnoreCase("2")) {
                        llHeading.setGravity(Gravity.CENTER);
                    } else {
                        llHeading.setGravity(Gravity.START);
                    }

                    // The View All button and its spacer stay hidden unless show_view_all is "yes"
                    // in any case.
                    if (thmFeaturedProduct.get(i).show_view_all.equalsIgnoreCase("yes")){
                        View space = view.findViewById(R.id.space);
                        Button view_all_btn = view.findViewById(R.id.view_all_btn);
                        space.setVisibility(View.VISIBLE);
                        view_all_btn.setVisibility(View.VISIBLE);
                        view_all_btn.setBackgroundResource(R.drawable.round_button_background);
                        // SRC_IN tints the round background with the nav-bar color and keeps its
                        // shape.
                        view_all_btn.getBackground().setColorFilter(JfColors.get("nav_bar_bg_color"), PorterDuff.Mode.SRC_IN);
                        view_all_btn.setTextColor(JfColors.get("nav_bar_foreground_color"));
                        view_all_btn.setText("View All");

                        // The loop index is copied into a final local so the click handler reads
                        // this section from thmFeaturedProduct when tapped.
                        int finalI = i;
                        view_all_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "featured" opens ProductViewActivity by featured id in
                                // featuredBased mode. Any other value opens it by view_all_cat_id
                                // in filter mode. Both pass the same name, count, image type,
                                // default sort and master.
                                if (thmFeaturedProduct.get(finalI).view_all_based.equalsIgnoreCase("featured")){
                                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(finalI).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);

                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(finalI).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "filter");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);

                                    startActivity(intent);
                                }
                            }
                        });

                    }

                    HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getLifecycleActivity());
                    horizontalScrollView.setHorizontalScrollBarEnabled(false);
                    LinearLayout sliderLayoutView = new LinearLayout(getLifecycleActivity());
                    sliderLayoutView.setOrientation(LinearLayout.HORIZONTAL);
                    // A section with no products adds nothing, not even its heading.
                    if (thmFeaturedProduct.get(i).productList.size() != 0) {
                        final RecyclerView rvList = new RecyclerView(getLifecycleActivity());
                        // The 8 and 0 are passed to EqualSpacingItemDecoration to space the
                        // product cards.
                        rvList.addItemDecoration(new EqualSpacingItemDecoration(8, 0));
                        LinearLayoutManager lm = new LinearLayoutManager(getLifecycleActivity());
                        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvList.setLayoutManager(lm);

                        // This sets the container's padding again for each product section. The
                        // value is the same every time.
                        llFeaturedView.setPadding(3, 3, 3, 3);
                        rvList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        rvList.setPadding(Common.init().getPixelsInDP(getLifecycleActivity(),5), 0, 0, 0);
                        rvList.setClipToPadding(false);
                        rvList.setHasFixedSize(true);
                        rvList.setNestedScrollingEnabled(false);

                        HotProductAdapter adapter = new HotProductAdapter(getLifecycleActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType);

                        rvList.setAdapter(adapter);

                        // The heading is added before the row only when show_title is "Yes" in any
                        // case. The row itself is always added.
                        if (thmFeaturedProduct.get(i).show_title.equalsIgnoreCase("Yes")) {
                            llFeaturedView.addView(view);
                        }
                        llFeaturedView.addView(rvList);
                    }
                } else {
                    // Branding-card branch. Large and xlarge screens use the tab layout, with a
                    // separate heading and a product strip next to the image. Smaller screens use
                    // the plain layout, with a name and a View All button.
                    View v;
                    if (((getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) || (getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        v = getLayoutInflater().inflate(R.layout.branding_view_tab_layout, null, false);
                    } else {
                        // on a small screen device ...
                        v = getLayoutInflater().inflate(R.layout.branding_view_layout, null, false);

                    }
                    // Example: a 1080px phone at density 3 gives 1080 − 48 = 1032 and a height of
                    // 670. A 1600px tablet at density 2 gives 800 − 32 = 768 and a half-width
                    // height of 499.
                    int finalWidth = width - Common.init().getPixelsInDP(getLifecycleActivity(), 16);
                    double height = finalWidth * (0.65);

                    int finalWidth1 = width/2 - Common.init().getPixelsInDP(getLifecycleActivity(), 16);
                    double height1 = finalWidth1 * (0.65);

                    LinearLayout main_content = v.findViewById(R.id.main_content);
                    ImageView ivBranding = v.findViewById(R.id.branding_image);
                    TextView tvBranding = v.findViewById(R.id.branding_name);
                    // The null check guards the text color. The tab layout may lack branding_name.
                    if (tvBranding != null) {
                        tvBranding.setTextColor(JfColors.get("nav_bar_bg_color"));
                    }
                    Button viewAll = v.findViewById(R.id.viewAll_btn);

                    if (((getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) || (getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        View view = getLayoutInflater().inflate(R.layout.featrured_header, null, false);

                        view.setBackgroundColor(JfColors.get("body_background"));
                        TextView txtHeading = view.findViewById(R.id.mycat_name);
                        txtHeading.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                        txtHeading.setTextColor(JfColors.get("highlight_color"));
                        txtHeading.setBackground(make_border( JfColors.get("highlight_color"),JfColors.get("body_background")));
                        View space1 = view.findViewById(R.id.space);
                        Button view_designs_btn = view.findViewById(R.id.view_all_btn);


                        // The View Designs button gets a fixed 35dp height, a 2dp margin and 8dp
                        // side padding. Its width wraps its text.
                        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Common.init().getPixelsInDP(getLifecycleActivity(), 35));
                        parms.setMargins(Common.init().getPixelsInDP(getLifecycleActivity(), 2), Common.init().getPixelsInDP(getLifecycleActivity(), 2), Common.init().getPixelsInDP(getLifecycleActivity(), 2), Common.init().getPixelsInDP(getLifecycleActivity(), 2));
                        view_designs_btn.setLayoutParams(parms);
                        view_designs_btn.setPadding(Common.init().getPixelsInDP(getLifecycleActivity(), 8), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 8), 0);

                        space1.setVisibility(View.VISIBLE);
                        view_designs_btn.setVisibility(View.VISIBLE);
                        view_designs_btn.setBackgroundResource(R.drawable.rohtak_home_view_all_btn);
                        view_designs_btn.setTextColor(getResources().getColor(R.color.grey_60));
                        view_designs_btn.setText("View Designs");

                        int finalI = i;
                        view_designs_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (thmFeaturedProduct.get(finalI).view_all_based.equalsIgnoreCase("featured")){
                                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(finalI).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(finalI).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "filter");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                }
                            }
                        });
                        llFeaturedView.addView(view);


                        // On tablets the image takes half the screen width and height1 as its
                        // height, for example 800 by 499 on a 1600px screen at density 2.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 2, (int) height1);
                        params.setMargins(0, Common.init().getPixelsInDP(getLifecycleActivity(), 4), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 4));
                        ivBranding.setLayoutParams(params);

                        LinearLayout fShortList = v.findViewById(R.id.llFeaturedShortList);
                        // The strip is width/2 pixels per product plus 40. Integer division
                        // happens first, so a 1600px screen with 3 products gives 800 × 3 + 40 =
                        // 2440.
                        LinearLayout.LayoutParams params_short_list = new LinearLayout.LayoutParams((width / 2 * thmFeaturedProduct.get(i).productList.size()) + 40, LinearLayout.LayoutParams.WRAP_CONTENT);
                        fShortList.setLayoutParams(params_short_list);
                        if (thmFeaturedProduct.get(i).productList.size() != 0) {
                            final RecyclerView rvList = new RecyclerView(getLifecycleActivity());
                            rvList.addItemDecoration(new EqualSpacingItemDecoration(8, 0));
                            LinearLayoutManager lm = new LinearLayoutManager(getLifecycleActivity());
                            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rvList.setLayoutManager(lm);
                            rvList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            rvList.setPadding(Common.init().getPixelsInDP(getLifecycleActivity(), 2), 0, 0, 0);
                            rvList.setClipToPadding(false);
                            rvList.setHasFixedSize(true);
                            rvList.setNestedScrollingEnabled(false);
                            HotProductAdapter adapter = new HotProductAdapter(getLifecycleActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType);
                            rvList.setAdapter(adapter);
                            fShortList.addView(rvList);
                            // Logs the adapter's item count under the tag "data".
                            Logger.d("data", "" + rvList.getAdapter().getItemCount());
                        }

                    } else {
                        // on a small screen device ...

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
                        // On phones the image fills the width and uses the full-width height, for
                        // example 670px on a 1080px screen at density 3.
                        ivBranding.setLayoutParams(params);
                        // This branch sets the name without the null check used for its color
                        // above, so the phone layout must contain branding_name.
                        tvBranding.setText(thmFeaturedProduct.get(i).name);

                        int finalI = i;
                        viewAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (thmFeaturedProduct.get(finalI).view_all_based.equalsIgnoreCase("featured")){
                                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(finalI).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(finalI).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "filter");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    // Runs for both screen sizes before the card is added.
                    main_content.setBackgroundColor(JfColors.get("body_background"));
                    // The branding URL is the cdn setting plus a fixed featured-branding path plus
                    // the section's image name. default_img shows while loading and on failure.
                    GlideApp.with(getLifecycleActivity())
                            .load(SingletonClass.getinstance().settings.get("cdn") + "uploads/branding_image/featured/" + thmFeaturedProduct.get(i).branding_img)
                            .apply(new RequestOptions().error(R.drawable.default_img).placeholder(R.drawable.default_img))
                            .into(ivBranding);

                    // On tablets the heading was added above, so each branding section takes two
                    // children of llFeaturedView. On phones it takes one.
                    llFeaturedView.addView(v);
                }
            }
        }

        // The social heading is added only when show_social_link is "Yes" in any case. Inserting
        // at index 0 puts it above the icons already in the layout.
        if (SingletonClass.getinstance().settings.get("show_social_link").equalsIgnoreCase("Yes")) {
            View view = getLayoutInflater().inflate(R.layout.featrured_header, null, false);

            view.setBackgroundColor(JfColors.get("body_background"));
            TextView txtHeading = view.findViewById(R.id.mycat_name);
            LinearLayout llHeading = view.findViewById(R.id.llheading);

            txtHeading.setText("Follow Us On");
            txtHeading.setTextColor(JfColors.get("highlight_color"));
            txtHeading.setBackground(make_border( JfColors.get("highlight_color"),JfColors.get("body_background")));

            llHeading.setGravity(Gravity.START);
            llFollowUsOn.addView(view, 0);
            llFollowUsOn.setVisibility(View.VISIBLE);
        }

        // The USP heading is always inserted at index 0 of llWhyBuyFromUs. It carries no tag, so
        // changeUspCardState skips it.
        View view = getLayoutInflater().inflate(R.layout.featrured_header, null, false);

        view.setBackgroundColor(JfColors.get("body_background"));
        TextView txtHeading = view.findViewById(R.id.mycat_name);
        LinearLayout llHeading = view.findViewById(R.id.llheading);

        // The heading text comes straight from the USP_HEADING setting.
        txtHeading.setText(SingletonClass.getinstance().settings.get("USP_HEADING"));
        txtHeading.setTextColor(JfColors.get("highlight_color"));
        txtHeading.setBackground(make_border( JfColors.get("highlight_color"),JfColors.get("body_background")));

        llHeading.setGravity(Gravity.START);
        llWhyBuyFromUs.addView(view, 0);
        // The USP container is shown even when uspList ends up empty, leaving only the heading.
        llWhyBuyFromUs.setVisibility(View.VISIBLE);

    }

    /**
     * Works as an accordion over llWhyBuyFromUs. The card whose tag matches toggles its
     * description, and every other tagged card is collapsed. The arrow shows the state: −90° when
     * open and 90° when closed.
     */
    private void changeUspCardState(String tag) {
        if (llWhyBuyFromUs != null) {
            // The heading inserted by create_featured_list carries no tag and is skipped. Only
            // the USP cards carry "card_" tags.
            for (int i = 0; i < llWhyBuyFromUs.getChildCount(); i++) {
                if (llWhyBuyFromUs.getChildAt(i).getTag() == null) {
                    continue;
                }
                // Tags are compared ignoring case. Only the matching card can end up open, so at
                // most one description is visible after a tap.
                if (tag.equalsIgnoreCase(llWhyBuyFromUs.getChildAt(i).getTag().toString())) {
                    // Visibility decides the direction. Tapping an open card closes it, and
                    // tapping a closed card opens it.
                    if (llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc).getVisibility() == View.GONE) {
                        TextView tv_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView iv_tick = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                        tv_desc.setVisibility(View.VISIBLE);
                        iv_tick.setRotation(-90);
                    } else {
                        TextView tv_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView iv_tick = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                        tv_desc.setVisibility(View.GONE);
                        iv_tick.setRotation(90);
                    }
                } else {
                    // Non-matching cards are forced closed even if they were already closed, which
                    // keeps their arrows in step.
                    TextView tv_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView iv_tick = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                    tv_desc.setVisibility(View.GONE);
                    iv_tick.setRotation(90);

                }
            }
        }

    }

    /**
     * Draws an underline. The bottom layer is solid in the border color, and the top layer, in the
     * background color, stops 1.5dp short of the bottom edge. Only a 1.5dp strip of the border
     * color shows under the text.
     */
    public Drawable make_border(int bord, int back) {
        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(bord);

        layers[1]= new ColorDrawable(back);

        LayerDrawable item = new LayerDrawable(layers);
        // Layer 0 fills the whole bounds. The insets are left, top, right and bottom.
        item.setLayerInset( 0,0,0,0,0);

        item.setLayerInset(1,0,0,0,Common.init().getPixelsInDP(getLifecycleActivity(),1.5f));

        return item;
    }

    /**
     * A 3px stroke in the given color with 8px corners, filled with menu_text_color. It frames the
     * two tab buttons as one bordered control.
     */
    private Drawable make_fullBorder(int borColor) {
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setStroke(3, borColor);
        backgroundShape.setCornerRadius(8);
        backgroundShape.setColor(JfColors.get("menu_text_color"));
        return backgroundShape;
    }

    /**
     * Builds a tab background in one color with only one side rounded. isleft rounds the left side
     * for btn1, and false rounds the right side for btn2.
     */
    private Drawable make_back(int color, boolean isleft){
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setColor(color);
        if (isleft) {
            // The radii go in x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. So {8,8,0,0,0,0,8,8} rounds only the two left corners by 8px.
            backgroundShape.setCornerRadii(new float[]{8, 8, 0, 0, 0, 0, 8, 8});
        } else {
            backgroundShape.setCornerRadii(new float[]{0, 0, 8, 8, 8, 8, 0, 0});
        }
        return backgroundShape;
    }

    /**
     * Stops the banner auto-advance before the views are released. The timer is cancelled first so
     * no new ticks arrive, then any queued page change is removed from the main looper.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Both are null when no Homescreen response has built banners, and then there is nothing
        // to remove.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
