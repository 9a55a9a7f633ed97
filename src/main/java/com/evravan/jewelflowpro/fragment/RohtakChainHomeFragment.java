/*
 * Builds a catalogue home screen from one server reply: an auto-advancing banner carousel, a live
 * fine gold rate strip, horizontal category rows, featured product and branding sections,
 * expandable "Why buy from us" cards and an optional popup. onCreateView runs initialize to bind
 * views and listeners, then, when online, requests the home screen and the sort parameters. The
 * home reply is parsed into model lists, which create_homeStyle1_view, create_featured_list and
 * createUsp turn into views. Settings, user, category lists and popup data live in SingletonClass,
 * and the host must be MainActivity because several calls cast to it.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.GoldRateNewActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.BannerViewPagerAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnLiveRateUpdateListener;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.GoldRateHelper2;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.UspPointsHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the swipe-refresh callback itself, and initialize registers this instance on
 * sr_layout, so onRefresh below runs on each pull.
 */
public class RohtakChainHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies the server and folder prefix for both requests. It is assigned in onCreateView
     * after initialize, so neither fetch method may run before that assignment.
     */
    private NetworkCommunication net;
    /**
     * Public, and its click handler is reused by onRefresh through performClick. A handler is
     * attached only when live rates are not socket based.
     */
    public ImageButton ib_reload_rates;
    public TextView tv_rate_text;
    public TextView tv_rate_time;
    /**
     * Static entry point for live rate pushes. initialize points it at this instance's listener,
     * so the most recently created view receives pushes, and onDestroyView clears it only while it
     * still refers to this instance's listener.
     */
    public static OnLiveRateUpdateListener onLiveRateUpdateListener;
    /**
     * Instance copy of the listener stored in the static field, kept so onDestroyView can tell
     * whether the static slot still belongs to this fragment.
     */
    private OnLiveRateUpdateListener liveRateListener;
    /**
     * Banners parsed from the home reply. scheduleNextSlide reads its size for wrap-around and
     * each entry's pause_duration, in milliseconds, for the delay.
     */
    private ArrayList<Branding> brandingList;
    private ViewPager banner_pager;
    private InkPageIndicator banner_indicator;

    private LinearLayout homestyle1_bottom_holder, ll_gold_info;
    public LinearLayout homeLinear;

    private BannerViewPagerAdapter adapter;

    //recycleview for category
    ArrayList<RecyclerView> categoryList = new ArrayList<>();
    /**
     * Expand/collapse icons of the shown category headers, indexed by each header's position among
     * the shown categories. It is cleared together with categoryList on every rebuild.
     */
    ArrayList<ImageView> exp_col_list = new ArrayList<>();

    public SwipeRefreshLayout sr_layout;

    private LinearLayout llFeaturedView, llWhyBuyFromUs;
    public LinearLayout llFollowUsOn;
    /**
     * Display width in pixels, captured in initialize. The banner height and the featured branding
     * sizes are derived from it.
     */
    private int width;
    public CardView banner_card;

    private ImageView facebook, instagram, twitter, youtube;

    private LinearLayout ll_register;

    /**
     * Written only in create_homeStyle1_view, which sets it to 0 whenever a row is made visible.
     */
    int expend_status = 0;
    private View main_view;
    /**
     * Handler and runnable of the pending banner advance. Both are set together and cleared
     * together, so at most one advance is queued.
     */
    private Handler bannerSlideHandler;

    private Runnable bannerSlideRunnable;
    /**
     * Featured sections from the home reply. The view-all click handlers read it later by the
     * position captured when their view was built.
     */
    private ArrayList<FeaturedProducts> thmFeaturedProduct;

    /**
     * Filled from the usp array of the home reply, and createUsp adds one card per entry in it.
     */
    private ArrayList<UspPointsHelper> uspList = new ArrayList<>();
    /**
     * RecyclerViews built for featured sections. It is cleared at the start of each
     * create_featured_list run.
     */
    private ArrayList<RecyclerView> featuredListMap = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstancesState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // view. initialize needs main_view set first, since it finds every child through it.
        main_view = inflater.inflate(R.layout.fragment_rohrak_chain, container, false);
        initialize();
        // Created after initialize because only the fetch methods below use it.
        net = new NetworkCommunication(getLifecycleActivity());
        ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
        cd.isConnectingToInternet();


        // When offline, nothing is requested and only an alert is shown. The screen keeps only
        // what initialize set up.
        if (!cd.isConnectingToInternet()) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection", "You don't have internet connection");
                }
            });
        } else {
            // The home reply drives most of the screen. The sort parameters are fetched
            // independently and stored in SingletonClass.sortSettingList.
            fetchHomeScreen(SingletonClass.getinstance().userId);
            fetchSortParams();
        }
        return main_view;
    }

    private void initialize() {
        // The refresh listener is this fragment itself, so a pull gesture calls onRefresh.
        sr_layout = main_view.findViewById(R.id.sr_layout);
        sr_layout.setOnRefreshListener(this);

        banner_card = main_view.findViewById(R.id.banner_card);
        banner_pager = main_view.findViewById(R.id.banner_pager);
        banner_indicator = main_view.findViewById(R.id.banner_indicator);
        homeLinear = main_view.findViewById(R.id.home_scroll);
        // body_background from JfColors themes the scroll content. The same color is reused for
        // the headers, the cards and the fill inside make_border.
        homeLinear.setBackgroundColor(JfColors.get("body_background"));
        homestyle1_bottom_holder = main_view.findViewById(R.id.homestyle1_bottom_holder);
        llFeaturedView = main_view.findViewById(R.id.llFeaturedView);
        llFollowUsOn = main_view.findViewById(R.id.llFollowUsOn);
        llWhyBuyFromUs = main_view.findViewById(R.id.llWhyBuyFromUs);

        ll_gold_info = main_view.findViewById(R.id.ll_gold_info);
        ib_reload_rates = main_view.findViewById(R.id.ib_reload_rates);
        tv_rate_text = main_view.findViewById(R.id.tv_rate_text);
        tv_rate_time = main_view.findViewById(R.id.tv_rate_time);

        // Seeds the rate strip from rates MainActivity already holds, so a value shows before any
        // push arrives. When liveRates is null or empty, the strip keeps the text from its layout.
        ArrayList<GoldRateHelper2> liveRateList = null;
        if (((MainActivity) getLifecycleActivity()).liveRates != null) {
            liveRateList = ((MainActivity) getLifecycleActivity()).liveRates.getLiveRateList();
        }
        if (liveRateList != null && liveRateList.size() > 0) {
            GoldRateHelper2 data = null;
            // Picks the first rate whose short code matches the
            // live_rate_homescreen_default_shortcode setting, ignoring case. If none matches,
            // nothing is written to the strip.
            for (GoldRateHelper2 lr : liveRateList) {
                if (lr.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                    data = lr;
                    break;
                }
            }
            if (data != null) {
                tv_rate_text.setText("FINE GOLD RATE: " + data.getAsk_rate());
                // The two patterns differ only in the order of day and month, so the clock part
                // passes through unchanged. Upper-casing makes the AM/PM marker uniform whatever
                // case the locale produces.
                String timeToDisplay = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", data.getTime_stamp());
                tv_rate_time.setText(timeToDisplay.toUpperCase());
            }
        }
        // Runs the same lookup as above on each push. The reload button is shown again here after
        // its own click hid it, unless rates arrive over a socket. Text is written only when the
        // matched rate has a non-empty timestamp and the strip views are still set.
        onLiveRateUpdateListener = liveRateListener = new OnLiveRateUpdateListener() {
            @Override
            public void onLiveRateUpdate(ArrayList<GoldRateHelper2> liveRateList) {
                GoldRateHelper2 data = null;
                for (GoldRateHelper2 lr : liveRateList) {
                    if (lr.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                        data = lr;
                        break;
                    }
                }
                if (data != null) {
                    if (ib_reload_rates != null) {
                        if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
                            ib_reload_rates.setVisibility(View.GONE);
                        } else {
                            ib_reload_rates.setVisibility(View.VISIBLE);
                        }
                    }
                    if (tv_rate_text != null && tv_rate_time != null && data.getTime_stamp() != null && !data.getTime_stamp().equalsIgnoreCase("")) {
                        tv_rate_text.setText("FINE GOLD RATE: " + data.getAsk_rate());
                        String timeToDisplay = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", data.getTime_stamp());
                        tv_rate_time.setText(timeToDisplay.toUpperCase());
                    }
                }
            }
        };

        // Fixed strip colors, independent of the JfColors theme used everywhere else on this
        // screen.
        ll_gold_info.setBackgroundColor(Color.parseColor("#003d8e"));
        tv_rate_text.setTextColor(Color.parseColor("#ffcd00"));
        tv_rate_time.setTextColor(Color.WHITE);

        // Opens the full rate screen with MainActivity's current list. A tap before MainActivity
        // holds any rates does nothing.
        ll_gold_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((MainActivity) getLifecycleActivity()).liveRates == null) {
                    return;
                }
                Intent intent = new Intent(getLifecycleActivity(), GoldRateNewActivity.class);
                intent.putParcelableArrayListExtra("LiveRateList", ((MainActivity) getLifecycleActivity()).liveRates.getLiveRateList());
                startActivity(intent);
            }
        });

        // With socket rates there is no manual reload, so the button is hidden and the time text
        // gets 16dp of right padding in its place. Otherwise a tap hides the button, blanks the
        // values and asks MainActivity for one reload, and the listener above shows the button
        // again when new rates arrive.
        if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
            ib_reload_rates.setVisibility(View.GONE);
            tv_rate_time.setPadding(0, 0, Common.init().getPixelsInDP(getContext(), 16), 0);
        } else {
            ib_reload_rates.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ib_reload_rates.setVisibility(View.INVISIBLE);
                    tv_rate_text.setText("FINE GOLD RATE:");
                    tv_rate_time.setText("");
                    ((MainActivity) getLifecycleActivity()).reloadLiveRateOnce();
                }
            });
        }

        width = getLifecycleActivity().getResources().getDisplayMetrics().widthPixels;

        // branding_height_ratio_android is height divided by width. A missing or unparsable
        // setting keeps the 1.538 default, and zero or negative values fall back to it too.
        // Example: a width of 1080 px and a ratio of 1.538 give a 1080 × 1661 px banner card,
        // because the int cast truncates 1661.04.
        float value = 1.538f;
        try {
            value = Float.parseFloat(SingletonClass.getinstance().settings.get("branding_height_ratio_android"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value <= 0) {
            value = 1.538f;
        }

        LinearLayout.LayoutParams bannerParam;
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            bannerParam = new LinearLayout.LayoutParams(width, (int) (width * value));
        } else {
            bannerParam = new LinearLayout.LayoutParams(width, (int) (width * value));
        }
        banner_card.setLayoutParams(bannerParam);

        facebook = main_view.findViewById(R.id.facebook);
        instagram = main_view.findViewById(R.id.instagram);
        twitter = main_view.findViewById(R.id.twitter);
        youtube = main_view.findViewById(R.id.youtube);

        // Each social icon opens its settings link in whatever app handles ACTION_VIEW. A missing
        // setting (Uri.parse throws on null) or no handling app (ActivityNotFoundException) is
        // caught and only logged, so the tap does nothing.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_fb_link")));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_insta_link")));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_twitter_link")));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_youtube_link")));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        ll_register = main_view.findViewById(R.id.ll_register);

        // When loginFlag is "0", the register button's own background is tinted with
        // btn_primary_color through SRC_IN, shown, and set to open LoginActivity. Any other value
        // leaves the button as the layout defines it.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
            ll_register.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            ll_register.setVisibility(View.VISIBLE);
            ll_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getLifecycleActivity(), LoginActivity.class));
                }
            });
        }
    }

    /**
     * Fetches SortParams and fills SingletonClass.sortSettingList with one SortSettings per array
     * element. user_id is sent only when it is set and non-empty. A network error is ignored and
     * leaves the previous list untouched.
     */
    public void fetchSortParams() {

        String serverAddress = net.Server + net.Folder + "SortParams";
        HashMap<String, String> params = new HashMap<>();
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty())
            params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(getLifecycleActivity(), serverAddress, params, false,
                "RohtakHomeFrag", "SortParams", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        try {

                            JSONArray jsonArray = new JSONArray(response);

                            // The list is replaced before parsing starts. A malformed element (a
                            // missing key or a non-object) ends the loop through the
                            // JSONException, leaving only the elements parsed before it.
                            SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject obj = jsonArray.getJSONObject(i);
                                SortSettings sort = new SortSettings();
                                sort.sort = obj.getString("sort");
                                sort.short_code = obj.getString("short_code");
                                sort.label = obj.getString("label");
                                sort.type = obj.getString("type");
                                sort.value = obj.getString("value");

                                SingletonClass.getinstance().sortSettingList.add(sort);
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
     * Requests the home screen and builds every dynamic section from the reply. The loader appears
     * when the request starts and is hidden on error and after success, whether or not parsing
     * worked. Parsing runs in one try block, so any JSON or number error skips every section after
     * the failing one, including the popup and the onActivityLoaded call.
     */
    private void fetchHomeScreen(final String user_id) {

        String serverAdress = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", user_id);
        param.put("company_code", Constants.getCompanyCode());
        param.put("device", "Android");
        // An unset or empty karat_name is sent as an empty default_karat_value rather than left
        // out, so the key is always present.
        if (SingletonClass.getinstance().karat_name == null || SingletonClass.getinstance().karat_name.equals("")) {
            param.put("default_karat_value", "");
        } else {
            param.put("default_karat_value", SingletonClass.getinstance().karat_name);
        }

        JfServer.request(getLifecycleActivity(), serverAdress, param, 100000, 1, false, "RohtakHomeFrag", "Homescreen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getLifecycleActivity());
            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject mainObj = new JSONObject(response);
                    // The rate strip is shown only once a reply arrives and parses as a JSON
                    // object.
                    ll_gold_info.setVisibility(View.VISIBLE);

                    JSONArray branding = mainObj.getJSONArray("branding");

                    brandingList = new ArrayList<>();
                    for (int i = 0; i < branding.length(); i++) {
                        JSONObject dObj = branding.getJSONObject(i);
                        Branding bBranding = new Branding();

                        // A missing img_for defaults to "android". pause_duration comes in seconds
                        // from the reply, or from the transit_secs setting when the reply lacks
                        // it, and is converted to milliseconds, so "4" becomes 4000. A non-numeric
                        // value throws and aborts the rest of the parsing.
                        bBranding.img_for = dObj.has("img_for") ? dObj.getString("img_for") : "android";
                        bBranding.pause_duration = dObj.has("pause_duration") ? Integer.parseInt(dObj.getString("pause_duration")) * 1000 : Integer.parseInt(SingletonClass.getinstance().settings.get("transit_secs")) * 1000;
                        bBranding.img = dObj.getString("branding_img");
                        bBranding.position = dObj.getString("position");

                        brandingList.add(bBranding);
                    }

                    // The offscreen limit equals the banner count, so the pager keeps every banner
                    // page instantiated instead of recreating pages while swiping.
                    banner_pager.setOffscreenPageLimit(brandingList.size());
                    banner_card.setVisibility(View.VISIBLE);
                    banner_card.setBackgroundColor(JfColors.get("body_background"));

                    // An empty branding array leaves the pager without an adapter, and no slide is
                    // scheduled. onResume checks for the adapter because of this case.
                    if (brandingList != null && !brandingList.isEmpty()) {

                        adapter = new BannerViewPagerAdapter(getLifecycleActivity(), brandingList);

                        banner_pager.setAdapter(adapter);
                        banner_indicator.setViewPager(banner_pager);

                        // With a single banner the indicator dots are hidden.
                        if (brandingList.size() == 1)
                            banner_indicator.setVisibility(View.GONE);

                        // Every page change, whether from a swipe or the timer, updates the video
                        // state and restarts the timer, so each delay belongs to the page now
                        // shown.
                        banner_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                ((BannerViewPagerAdapter) banner_pager.getAdapter()).changeVideoState(position);
                                scheduleNextSlide();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Starts the cycle for the first page. Later cycles are chained through
                        // onPageSelected.
                        scheduleNextSlide();
                    }

                    // Any whichMaster other than design_master uses the inventory list here, while
                    // reloadCategory acts only on the two explicit values.
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList);
                    } else {
                        create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList);
                    }


                    // Each featured entry's dataArray becomes its product list. Optional keys stay
                    // unset when absent, and missing required keys such as name, align or
                    // dataArray throw and stop the parsing.
                    if (mainObj.has("featured_list")) {

                        JSONArray featuredList = mainObj.getJSONArray("featured_list");

                        thmFeaturedProduct = new ArrayList<>();

                        // Empties the featured container without requesting a layout pass.
                        // create_featured_list then adds the new views.
                        llFeaturedView.removeAllViewsInLayout();
                        for (int i = 0; i < featuredList.length(); i++) {
                            JSONObject fObj = featuredList.getJSONObject(i);

                            FeaturedProducts featuredProduct = new FeaturedProducts();
                            featuredProduct.id = fObj.getString("id");
                            featuredProduct.name = fObj.getString("name");
                            featuredProduct.featured_display_type = fObj.getString("featured_display_type");
                            featuredProduct.align = fObj.getString("align");
                            featuredProduct.show_title = fObj.getString("show_title");
                            featuredProduct.imageType = fObj.getString("image_type");
                            featuredProduct.branding_img = fObj.getString("branding_img");
                            featuredProduct.position = fObj.getString("position");
                            if (fObj.has("show_view_all")) {
                                featuredProduct.show_view_all = fObj.getString("show_view_all");
                            }
                            if (fObj.has("view_all_based")) {
                                featuredProduct.view_all_based = fObj.getString("view_all_based");
                            }
                            if (fObj.has("view_all_cat_id")) {
                                featuredProduct.view_all_cat_id = fObj.getString("view_all_cat_id");
                            }
                            if (fObj.has("product_count")) {
                                featuredProduct.product_count = fObj.getString("product_count");
                            }
                            if (fObj.has("show_atc_matrix")) {
                                featuredProduct.show_atc_matrix = fObj.getString("show_atc_matrix");
                            }

                            JSONArray datalist = fObj.getJSONArray("dataArray");

                            featuredProduct.productList = new ArrayList<>();
                            for (int j = 0; j < datalist.length(); j++) {
                                JSONObject obj = datalist.getJSONObject(j);
                                Products catProduct = new Products();
                                // Each product records which master it belongs to. Without
                                // design_inventory it is treated as design_master, and its id is
                                // read from inventory_master_id only for inventory_master.
                                if (obj.has("design_inventory")) {
                                    if (obj.getString("design_inventory").equals("inventory_master")) {
                                        catProduct.designType = obj.getString("design_inventory");
                                        catProduct.designMasterId = obj.getString("inventory_master_id");
                                    } else {
                                        catProduct.designType = obj.getString("design_inventory");
                                        catProduct.designMasterId = obj.getString("design_master_id");
                                    }
                                } else {
                                    catProduct.designType = "design_master";
                                    catProduct.designMasterId = obj.getString("design_master_id");
                                }
                                // An empty design_files string is replaced by a fixed non-empty
                                // placeholder, so design_files is never empty after this step.
                                if (obj.getString("design_files") != null && obj.getString("design_files").length() > 0) {
                                    catProduct.design_files = obj.getString("design_files");
                                } else {
                                    catProduct.design_files = "asd";
                                }
                                if (obj.has("in_cart")) {
                                    catProduct.inCart = obj.getString("in_cart");
                                }

                                // short_code, label and values are parallel arrays, copied element
                                // by element in their original order.
                                JSONArray short_code_array = obj.getJSONArray("short_code");
                                catProduct.short_code = new ArrayList<>();
                                for (int k = 0; k < short_code_array.length(); k++) {
                                    catProduct.short_code.add(short_code_array.getString(k));
                                }
                                JSONArray label_array = obj.getJSONArray("label");
                                catProduct.labels = new ArrayList<>();
                                for (int k = 0; k < label_array.length(); k++) {
                                    catProduct.labels.add(label_array.getString(k));
                                }
                                JSONArray values_array = obj.getJSONArray("values");
                                catProduct.values = new ArrayList<>();
                                for (int k = 0; k < values_array.length(); k++) {
                                    catProduct.values.add(values_array.getString(k));
                                }

                                // Default index values are copied only when default_indexes is
                                // present. search_item_code and mfg_code are optional inside it.
                                if (obj.has("default_indexes")) {
                                    JSONObject indexObj = obj.getJSONObject("default_indexes");
                                    catProduct.indexGrossWt = indexObj.getString("gross_wt");
                                    catProduct.indexNetWt = indexObj.getString("net_wt");
                                    catProduct.indexSize = indexObj.getString("size");
                                    catProduct.indexKarat = indexObj.getString("karat");
                                    catProduct.indexKaratRate = indexObj.getString("karat_rate");
                                    catProduct.indexLabourCharges = indexObj.getString("labour_charges");
                                    catProduct.indexGoldCharges = indexObj.getString("karat_cost");
                                    catProduct.indexTotalCost = indexObj.getString("total_cost");
                                    if (indexObj.has("search_item_code")) {
                                        catProduct.indexSearchItemCode = indexObj.getString("search_item_code");
                                    }
                                    if (indexObj.has("mfg_code")) {
                                        catProduct.indexMFGCode = indexObj.getString("mfg_code");
                                    }
                                }

                                // status_details is read only when it is a JSON object, so a null
                                // or any other value leaves the status fields unset.
                                if (obj.has("status_details") && obj.get("status_details") instanceof JSONObject) {
                                    JSONObject statusObj = obj.getJSONObject("status_details");
                                    if (statusObj != null) {
                                        catProduct.status = statusObj.getString("status_name");
                                        catProduct.background_color = statusObj.getString("background_color");
                                        catProduct.foreground_color = statusObj.getString("foreground_color");
                                    }
                                }

                                featuredProduct.productList.add(catProduct);
                            }

                            thmFeaturedProduct.add(featuredProduct);
                        }
                        create_featured_list();
                    }

                    // USP points are appended to uspList, and createUsp then builds a card for
                    // every entry in it.
                    if (mainObj.has("usp")) {

                        JSONArray usp_list = mainObj.getJSONArray("usp");

                        for (int i = 0; i < usp_list.length(); i++) {
                            JSONObject obj = usp_list.getJSONObject(i);

                            UspPointsHelper uspPoints = new UspPointsHelper();
                            uspPoints.setUsp_img(obj.getString("usp_img"));
                            uspPoints.setPosition(obj.getString("position"));
                            uspPoints.setTitle(obj.getString("title"));
                            uspPoints.setDescription(obj.getString("description"));

                            uspList.add(uspPoints);
                        }
                        createUsp();
                    }

                    // Only the first popup entry is used, and an empty array throws here and skips
                    // what follows. The helper is stored in SingletonClass.hspData before the
                    // dialog is shown.
                    if (mainObj.has("homescreen_popup")) {
                        JSONArray hsp = mainObj.getJSONArray("homescreen_popup");
                        JSONObject obj = hsp.getJSONObject(0);
                        HspHelper hspHelper = new HspHelper();

                        hspHelper.setId(obj.getString("id"));
                        hspHelper.setPopup_type(obj.getString("popup_type"));
                        hspHelper.setPopup_code(obj.getString("popup_code"));
                        hspHelper.setPopup_image(obj.getString("popup_image"));
                        hspHelper.setImage_ratio(obj.getString("image_ratio"));
                        hspHelper.setPopup_text(obj.getString("popup_text"));
                        if (obj.has("show_again_checkbox")) {
                            hspHelper.setShow_again_checkbox(obj.getString("show_again_checkbox"));
                        }
                        hspHelper.setDefault_status(obj.getString("default_status"));
                        if (obj.has("link_my_catalogue")) {
                            hspHelper.setLink_my_catalogue(obj.getString("link_my_catalogue"));
                        }
                        if (obj.has("my_catalogue_id")) {
                            hspHelper.setMy_catalogue_id(obj.getString("my_catalogue_id"));
                        }
                        if (obj.has("catalogue_name")) {
                            hspHelper.setCatalogue_name(obj.getString("catalogue_name"));
                        }
                        if (obj.has("product_count")) {
                            hspHelper.setProduct_count(obj.getString("product_count"));
                        }
                        if (obj.has("which_master")) {
                            hspHelper.setWhich_master(obj.getString("which_master"));
                        }

                        SingletonClass.getinstance().hspData = hspHelper;

                        new HomeScreenPopups(getLifecycleActivity(), hspHelper).showDialog();
                    }

                    //Resetting the finalize mode
                    SingletonClass.getinstance().isfinalize = false;

                    ((MainActivity) getLifecycleActivity()).onActivityLoaded();

                } catch (Exception e) {
                    // After a caught error, the sections already built stay on screen.
                    e.printStackTrace();
                }
                // Runs after both the normal path and a caught error, so the loader never stays up
                // after a reply.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }
        });
    }

    /**
     * Rebuilds the category rows from the current master's list and stops the refresh spinner. A
     * whichMaster that matches neither value leaves the rows unchanged but still stops the
     * spinner.
     */
    public void reloadCategory() {
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList);
        } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList);
        }
        sr_layout.setRefreshing(false);
    }

    /**
     * Failure counterpart of reloadCategory: it only stops the spinner and leaves the rows
     * unchanged.
     */
    public void reloadCategoryError() {
        sr_layout.setRefreshing(false);
    }

    /**
     * Rebuilds the category area from scratch. Example: with A (shown, 3 subcategories), B
     * (hidden), C (shown, none) and D (shown, 2), count gives A=0, C=1, D=2. exp_col_list gets 3
     * icons but categoryList gets only 2 rows, and only A and D appear, each as a header followed
     * by a row.
     */
    private void create_homeStyle1_view(ArrayList<Category> category) {

        homestyle1_bottom_holder.removeAllViews();
        categoryList.clear();
        exp_col_list.clear();
        int count = 0;

        for (int i = 0; i < category.size(); i++) {

            if (category.get(i).showonHomescreen.equalsIgnoreCase("1")) {


                View header = getLayoutInflater().inflate(R.layout.cat_header, null, false);
                header.setBackgroundColor(JfColors.get("body_background"));

                LinearLayout llheading = header.findViewById(R.id.llheading);
                // The tag holds this header's index among the shown categories. It is used below
                // to find its icon in exp_col_list.
                llheading.setTag(count + "");
                TextView headername = header.findViewById(R.id.mycat_name);
                headername.setTextColor(JfColors.get("highlight_color"));
                headername.setText(category.get(i).cat_name);
                headername.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                ImageView exp_col_btn = header.findViewById(R.id.col_exp_btn);
                exp_col_btn.setImageResource(R.drawable.add);
                exp_col_btn.setColorFilter(JfColors.get("highlight_color"));

                ImageView scroll_indicator = header.findViewById(R.id.iv_scroll_indicator);
                scroll_indicator.setColorFilter(JfColors.get("highlight_color"));
                scroll_indicator.setVisibility(View.VISIBLE);
                exp_col_btn.setVisibility(View.GONE);

                exp_col_list.add(exp_col_btn);

                llheading.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                    }
                });

                // A category with no subcategories still adds an icon to exp_col_list but no
                // RecyclerView to categoryList, so the row just added is read from the end of
                // categoryList below.
                if (category.get(i).subcategories.size() > 0) {

                    // The holder becomes visible only when at least one shown category has
                    // subcategories.
                    homestyle1_bottom_holder.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = new RecyclerView(getLifecycleActivity());
                    // Each row starts hidden. The block below reveals it right after it is added,
                    // with a 500 ms fade-in that starts after a 100 ms delay.
                    recyclerView.setVisibility(View.GONE);

                    recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, getPixelsInDP(130f));
                    layoutParams.setMargins(Common.init().getPixelsInDP(getLifecycleActivity(), 4), 0, 0, 0);
                    recyclerView.setLayoutParams(layoutParams);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, 1));
                    } else {
                        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(12, 1));
                    }


                    // Copying the list means removing "All" does not change the shared category
                    // model. Removal happens only when show_all_on_home is "No" and the first
                    // subcategory is named "all" in any letter case, and later entries named "all"
                    // stay.
                    ArrayList<Category> subcategories = new ArrayList<>(category.get(i).subcategories);

                    if (SingletonClass.getinstance().settings.get("show_all_on_home").equalsIgnoreCase("No") && subcategories.get(0).cat_name.toLowerCase().equals("all")) {
                        subcategories.remove(0);
                    }

                    // A tap on a subcategory that has its own children opens SubCatFragment
                    // through addFragWithArray. Taps on leaves are handled inside the adapter.
                    recyclerView.setAdapter(new CustomRecycleTabAdapter(getLifecycleActivity(), subcategories, new OnCategoryClickListener() {
                        @Override
                        public void OnCategoryClick(Category category, ArrayList<Category> catList, String catName) {
                            addFragWithArray(catList, catName);
                        }
                    }));

                    homestyle1_bottom_holder.addView(header);
                    homestyle1_bottom_holder.addView(recyclerView);
                    categoryList.add(recyclerView);
                }

                // The row just added is the last element of categoryList, and the header's tag
                // indexes its icon, which is switched to the minus drawable as the row opens.
                if (category.get(i).subcategories.size() > 0) {
                    if (categoryList.get(categoryList.size() - 1).getVisibility() == View.GONE) {

                        expend_status = 0;
                        categoryList.get(categoryList.size() - 1).setVisibility(View.VISIBLE);
                        categoryList.get(categoryList.size() - 1).setAlpha(0f);
                        categoryList.get(categoryList.size() - 1).animate().alpha(1f).setStartDelay(100).setDuration(500).start();
                        Picasso.get().load(R.drawable.minus).into(exp_col_list.get(Integer.parseInt(llheading.getTag().toString())));
                    }
                }
                // count advances for every shown category, with or without subcategories, which
                // keeps the tags aligned with exp_col_list.
                count++;
            }
        }
    }

    /**
     * Replaces the subcatFragmentContiner content with a SubCatFragment for the tapped
     * subcategory's children, in home_screen mode, and records it on the back stack as "subcat1"
     * so Back returns here. executePendingTransactions runs the commit at once instead of on a
     * later main-thread pass.
     */
    private void addFragWithArray(ArrayList<Category> catList, String catName) {

        FragmentManager fragmentManager = getLifecycleActivity().getSupportFragmentManager();
        SubCatFragment fragment = new SubCatFragment();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", catList);
        bundle.putString("selectedCatName", catName);
        bundle.putString("mode", "home_screen");
        fragment.setArguments(bundle);
        ft.setCustomAnimations(R.anim.slide_in_down, R.anim.slid_out_up, R.anim.slid_in_up, R.anim.slid_out_down);
        ft.replace(R.id.subcatFragmentContiner, fragment);
        ft.addToBackStack("subcat1");
        ft.commit();
        getLifecycleActivity().getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Builds each featured section into llFeaturedView, then adds the "Follow Us On" and "Why buy
     * from us" headers. product_based sections become a header plus a horizontal product row, and
     * every other type becomes a branding card whose layout depends on orientation. A
     * product_based section with an empty product list adds no views.
     */
    private void create_featured_list() {
        featuredListMap.clear();

        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {

            for (int i = 0; i < thmFeaturedProduct.size(); i++) {
                if (thmFeaturedProduct.get(i).featured_display_type.equalsIgnoreCase("product_based")) {

                    View header = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                    header.setBackgroundColor(JfColors.get("body_background"));

                    TextView title = header.findViewById(R.id.mycat_name);
                    LinearLayout heading = header.findViewById(R.id.llheading);

                    title.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                    title.setTextColor(JfColors.get("highlight_color"));
                    title.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                    if (thmFeaturedProduct.get(i).align.equalsIgnoreCase("2")) {
                        heading.setGravity(Gravity.CENTER);
                    } else {
                        heading.setGravity(Gravity.START);
                    }
                    header.findViewById(R.id.space).setVisibility(View.VISIBLE);

                    // When show_view_all is "yes", a "View Designs" button replaces the scroll
                    // hint. A view_all_based of "featured" opens ProductViewActivity in
                    // featuredBased mode with featured_id, and any other value opens filter mode
                    // on view_all_cat_id. The sort and master are read from SingletonClass at
                    // click time.
                    if (thmFeaturedProduct.get(i).show_view_all.equalsIgnoreCase("yes")) {

                        final Button view_all_btn = header.findViewById(R.id.view_all_btn);
                        view_all_btn.setVisibility(View.VISIBLE);
                        view_all_btn.setBackgroundResource(R.drawable.rohtak_home_view_all_btn);
                        // setStateListAnimator exists only from Lollipop on. Clearing it removes
                        // the button's default pressed elevation animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            view_all_btn.setStateListAnimator(null);
                        }
                        view_all_btn.setTextColor(getLifecycleActivity().getResources().getColor(R.color.grey_60));
                        view_all_btn.setText("View Designs");
                        view_all_btn.setPadding(Common.init().getPixelsInDP(getLifecycleActivity(), 8), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 8), 0);
                        final int position = i;
                        view_all_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                } else {
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "filter");
                                }
                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                intent.putExtra("show_atc_matrix", thmFeaturedProduct.get(position).show_atc_matrix);
                                startActivity(intent);
                            }
                        });
                    } else {
                        final ImageView scroll_indicator = header.findViewById(R.id.iv_scroll_indicator);
                        scroll_indicator.setColorFilter(JfColors.get("highlight_color"));
                        scroll_indicator.setVisibility(View.VISIBLE);
                    }

                    HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getLifecycleActivity());
                    horizontalScrollView.setHorizontalScrollBarEnabled(false);
                    LinearLayout linearLayout = new LinearLayout(getLifecycleActivity());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                    // A section with products gets a RecyclerView backed by HotProductAdapter. The
                    // header is added only when show_title is "Yes", so a titleless section shows
                    // just the row.
                    if (thmFeaturedProduct.get(i).productList.size() != 0) {
                        RecyclerView recyclerView = new RecyclerView(getLifecycleActivity());
                        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, 0));
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(layoutManager);
                        llFeaturedView.setPadding(3, 3, 3, 3);
                        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        recyclerView.setLayoutParams(listParams);
                        recyclerView.setPadding(getPixelsInDP(5), 0, 0, 0);
                        recyclerView.setClipToPadding(false);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(new HotProductAdapter(getLifecycleActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType));
                        featuredListMap.add(recyclerView);
                        if (thmFeaturedProduct.get(i).show_title.equalsIgnoreCase("Yes")) {
                            llFeaturedView.addView(header);
                        }
                        llFeaturedView.addView(recyclerView);
                    }
                } else {
                    View branding_item;
                    if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                        branding_item = getLayoutInflater().inflate(R.layout.branding_view_tab_layout, null, false);
                    } else {
                        branding_item = getLayoutInflater().inflate(R.layout.branding_view_layout, null, false);
                    }
                    // Sizes for the branding image. Example at a width of 1080 px and density 3
                    // (16dp = 48 px): portrait is 1032 × 670, and the tablet half is 492 wide with
                    // a height of 319. The local width shadows the field, so this.width below is
                    // the full screen width.
                    int width_portrait = (width - getPixelsInDP(16f));
                    int height_portrait = (int) (width_portrait * .65);

                    int width = (this.width / 2 - getPixelsInDP(16f));
                    int height_tab = (int) (width * .65);

                    LinearLayout mainContent = branding_item.findViewById(R.id.main_content);
                    ImageView branding_image = branding_item.findViewById(R.id.branding_image);
                    TextView branding_name = branding_item.findViewById(R.id.branding_name);
                    final Button viewAll_btn = branding_item.findViewById(R.id.viewAll_btn);

                    if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                        View featuredTabHeader = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                        featuredTabHeader.setBackgroundColor(JfColors.get("body_background"));

                        TextView customer_name = featuredTabHeader.findViewById(R.id.mycat_name);
                        customer_name.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                        customer_name.setTextColor(JfColors.get("highlight_color"));
                        customer_name.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                        final View space = featuredTabHeader.findViewById(R.id.space);
                        final Button view_all_btn = featuredTabHeader.findViewById(R.id.view_all_btn);
                        LinearLayout.LayoutParams viewAll_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixelsInDP(35f));
                        viewAll_Params.setMargins(getPixelsInDP(2f), getPixelsInDP(2f), getPixelsInDP(2f), getPixelsInDP(2f));
                        view_all_btn.setLayoutParams(viewAll_Params);
                        view_all_btn.setPadding(getPixelsInDP(8f), 0, getPixelsInDP(8f), 0);
                        space.setVisibility(View.VISIBLE);
                        view_all_btn.setVisibility(View.VISIBLE);
                        view_all_btn.setBackgroundResource(R.drawable.rohtak_home_view_all_btn);
                        view_all_btn.setTextColor(getResources().getColor(R.color.grey_60));
                        view_all_btn.setText("View Designs");
                        final int position = i;
                        view_all_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                } else {
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "filter");
                                }
                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                intent.putExtra("show_atc_matrix", thmFeaturedProduct.get(position).show_atc_matrix);
                                startActivity(intent);
                            }
                        });
                        llFeaturedView.addView(featuredTabHeader);

                        LinearLayout.LayoutParams branding_lay_tab = new LinearLayout.LayoutParams(this.width / 2, height_tab);
                        branding_lay_tab.setMargins(0, getPixelsInDP(4f), 0, getPixelsInDP(4f));
                        branding_image.setLayoutParams(branding_lay_tab);

                        LinearLayout featured_list = branding_item.findViewById(R.id.llFeaturedShortList);
                        // The short list is this.width / 4 per product plus 60 px, with integer
                        // division. A width of 1920 with 5 products gives 480 × 5 + 60 = 2460 px.
                        LinearLayout.LayoutParams featuredListParam = new LinearLayout.LayoutParams(this.width / 4 * thmFeaturedProduct.get(i).productList.size() + 60, ViewGroup.LayoutParams.WRAP_CONTENT);
                        featured_list.setLayoutParams(featuredListParam);
                        if (thmFeaturedProduct.get(i).productList.size() != 0) {

                            RecyclerView recyclerView = new RecyclerView(getLifecycleActivity());
                            recyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, 0));
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(layoutManager);
                            LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            recyclerView.setLayoutParams(listParams);
                            recyclerView.setPadding(getPixelsInDP(2f), 0, 0, 0);
                            recyclerView.setClipToPadding(false);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setAdapter(new HotProductAdapter(getLifecycleActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType));
                            featured_list.addView(recyclerView);
                            featuredListMap.add(recyclerView);

                            Logger.d("data", recyclerView.getAdapter().getItemCount() + "");
                        }
                    } else {
                        // In portrait the image spans the full width at height_portrait, the
                        // section name is shown, and the card's own view-all button uses the same
                        // intent rules as above.
                        branding_image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_portrait));
                        branding_name.setText(thmFeaturedProduct.get(i).name);
                        final int position = i;
                        viewAll_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                } else {
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "filter");
                                }
                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                intent.putExtra("show_atc_matrix", thmFeaturedProduct.get(position).show_atc_matrix);
                                startActivity(intent);
                            }
                        });
                    }
                    mainContent.setBackgroundColor(JfColors.get("body_background"));

                    // Featured branding images load from a fixed CDN folder joined with
                    // branding_img. default_img shows while loading and when loading fails.
                    GlideApp.with(getLifecycleActivity())
                            .load("http://cdn.shop.example/uploads/branding_image/featured/" +
                                    thmFeaturedProduct.get(i).branding_img)
                            .apply(new RequestOptions()
                                    .error(R.drawable.default_img)
                                    .placeholder(R.drawable.default_img))
                            .into(branding_image);
                    llFeaturedView.addView(branding_item);
                }
            }
        }
        // Both headers are inserted at index 0, ahead of any children already there. They are
        // added on every call, and this method runs once per home reply that contains
        // featured_list.
        View header = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        header.setBackgroundColor(JfColors.get("body_background"));

        TextView title = header.findViewById(R.id.mycat_name);
        LinearLayout heading = header.findViewById(R.id.llheading);

        title.setText("Follow Us On");
        title.setTextColor(JfColors.get("highlight_color"));
        title.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

        heading.setGravity(Gravity.START);

        llFollowUsOn.addView(header, 0);
        llFollowUsOn.setVisibility(View.VISIBLE);

        View uspHeader = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        uspHeader.setBackgroundColor(JfColors.get("body_background"));

        TextView usp_title = uspHeader.findViewById(R.id.mycat_name);
        LinearLayout usp_heading = uspHeader.findViewById(R.id.llheading);

        usp_title.setText("Why buy from us");
        usp_title.setTextColor(JfColors.get("highlight_color"));
        usp_title.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

        usp_heading.setGravity(Gravity.START);

        llWhyBuyFromUs.addView(uspHeader, 0);
        llWhyBuyFromUs.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one card per uspList entry, tagged card_<index> so changeUspCardState can find it.
     * Images load from the cdn setting plus uploads/usp_uploads/, and tapping a card passes its
     * tag.
     */
    private void createUsp() {

        for (int i = 0; i < uspList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.usp_card_item, null, false);
            view.setTag("card_" + i);
            ImageView usp_img = view.findViewById(R.id.iv_usp_image);
            GlideApp.with(getLifecycleActivity())
                    .load(SingletonClass.getinstance().settings.get("cdn") + "uploads/usp_uploads/" + uspList.get(i).getUsp_img())
                    .into(usp_img);
            TextView tv_usp_header = view.findViewById(R.id.tv_usp_heading);
            tv_usp_header.setText(uspList.get(i).getTitle());
            tv_usp_header.setTextColor(getLifecycleActivity().getResources().getColor(R.color.grey_90));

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
     * An expanded card shows tv_desc with iv_tic rotated to -90, and a collapsed one hides tv_desc
     * with iv_tic at 90. Tags are compared ignoring case.
     */
    private void changeUspCardState(String tag) {
        if (llWhyBuyFromUs != null) {
            // The header inserted by create_featured_list carries no tag and is skipped. The
            // tapped card toggles, and every other card collapses, so at most one description is
            // open.
            for (int i = 0; i < llWhyBuyFromUs.getChildCount(); i++) {
                if (llWhyBuyFromUs.getChildAt(i).getTag() == null) {
                    continue;
                }
                if (tag.equalsIgnoreCase(llWhyBuyFromUs.getChildAt(i).getTag().toString())) {
                    if (llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc).getVisibility() == View.GONE) {
                        TextView usp_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView usp_tic = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                        usp_desc.setVisibility(View.VISIBLE);
                        usp_tic.setRotation(-90.0f);
                    } else {
                        TextView usp_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView usp_tic = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                        usp_desc.setVisibility(View.GONE);
                        usp_tic.setRotation(90f);
                    }
                } else {
                    TextView usp_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView usp_tic = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                    usp_desc.setVisibility(View.GONE);
                    usp_tic.setRotation(90f);
                }
            }
        }
    }

    /**
     * Static nested adapter, so it holds no reference to the fragment, and taps reach the fragment
     * only through the listener passed in. It keeps the given list as is and shows one card per
     * element.
     */
    public static class CustomRecycleTabAdapter extends RecyclerView.Adapter<CustomRecycleTabAdapter.ViewHolder> {

        private Context context;
        private final ArrayList<Category> orderList;
        private OnCategoryClickListener listener;

        CustomRecycleTabAdapter(Context context, ArrayList<Category> catalogueList, OnCategoryClickListener listener) {
            this.context = context;
            this.orderList = catalogueList;
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rohtak_master_category_child_view, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {

            final Category subCatCategory = orderList.get(i);
            // Every card gets a white background, regardless of the theme colors.
            holder.cardBack.setCardBackgroundColor(Color.WHITE);

            holder.tvChildCatTitle.setText(subCatCategory.cat_name);

            // A null or empty cat_image shows home_default. Otherwise the URL is cdn +
            // category_image_path + cat_image, with home_default as the fallback on failure.
            if (subCatCategory.cat_image == null || subCatCategory.cat_image.equalsIgnoreCase("")) {
                GlideApp.with(context).load(R.drawable.home_default).into(holder.ivChildCat);
            } else {
                GlideApp.with(context)
                        .load(SingletonClass.getinstance().settings.get("cdn") + SingletonClass.getinstance().category_image_path + subCatCategory.cat_image)
                        .apply(new RequestOptions().error(R.drawable.home_default))
                        .into(holder.ivChildCat);
            }

            holder.cardBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Categories with children go to the listener. Leaves open ProductViewActivity
                    // in filter mode with the category's own default_sort, count and image type,
                    // started from the adapter's context.
                    if (subCatCategory.subcategories != null && !subCatCategory.subcategories.isEmpty()) {
                        listener.OnCategoryClick(subCatCategory, subCatCategory.subcategories, subCatCategory.cat_name);
                    } else {
                        Intent intent = new Intent(context, ProductViewActivity.class);
                        intent.putExtra("cat_id", subCatCategory.id);
                        intent.putExtra("mode", "filter");
                        intent.putExtra("cat_name", subCatCategory.cat_name);
                        intent.putExtra("matrix_count", subCatCategory.count);
                        intent.putExtra("cat_branding_image", subCatCategory.cat_story_img);
                        intent.putExtra("image_type", subCatCategory.image_type);
                        intent.putExtra("sort", subCatCategory.default_sort);
                        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                        intent.putExtra("show_atc_matrix", subCatCategory.show_atc_matrix);
                        context.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Java runs field initializers after super(v), so itemView is already set when these
         * lookups execute.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivChildCat = itemView.findViewById(R.id.ivChildCat);
            private TextView tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
            private CardView cardBack = itemView.findViewById(R.id.cardback);

            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Stacks the accent color under the background color and insets the top layer 1.5dp from the
     * bottom, so only a 1.5dp underline in the accent color shows. At density 2 the line is 3 px.
     */
    public Drawable make_border(int color, int backgroundColor) {
        ColorDrawable[] layers = {new ColorDrawable(color), new ColorDrawable(backgroundColor)};
        LayerDrawable ld = new LayerDrawable(layers);
        ld.setLayerInset(0, 0, 0, 0, 0);
        ld.setLayerInset(1, 0, 0, 0, getPixelsInDP(1.5f));
        return ld;
    }

    /**
     * Converts dp to pixels with the current display metrics and truncates the result: 130dp at
     * density 2.75 is 357.5, giving 357. getResources needs the fragment to be attached.
     */
    private int getPixelsInDP(float value) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, r.getDisplayMetrics());
        return px;
    }

    /**
     * Cancels any pending advance, then posts a new one on the main looper after the current
     * banner's pause_duration. The advance wraps around: with 3 banners, page 2 goes to 0 and page
     * 0 goes to 1.
     */
    private void scheduleNextSlide() {
        if (bannerSlideHandler != null && bannerSlideRunnable != null) {
            bannerSlideHandler.removeCallbacks(bannerSlideRunnable);
            bannerSlideHandler = null;
            bannerSlideRunnable = null;
        }

        bannerSlideHandler = new Handler(Looper.getMainLooper());
        bannerSlideRunnable = new Runnable() {
            @Override
            public void run() {
                int nextItem = (((banner_pager.getCurrentItem() + 1) >= brandingList.size()) ? 0 : banner_pager.getCurrentItem() + 1);
                banner_pager.setCurrentItem(nextItem, true);
            }
        };
        // Reads brandingList at the current item, so it runs only after the adapter is set with a
        // non-empty list, as fetchHomeScreen arranges.
        bannerSlideHandler.postDelayed(bannerSlideRunnable, brandingList.get(banner_pager.getCurrentItem()).pause_duration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the video state for the visible banner when the fragment resumes. It is
        // skipped when no banners were loaded.
        if (banner_pager.getAdapter() != null) {
            ((BannerViewPagerAdapter) banner_pager.getAdapter()).changeVideoState(banner_pager.getCurrentItem());
        }
    }

    /**
     * Pull to refresh reuses the rate reload button's handler, which does nothing in socket mode
     * where none is attached. It ends the spinner at once and asks MainActivity to reload the
     * categories, and it does not call fetchHomeScreen.
     */
    @Override
    public void onRefresh() {
        ib_reload_rates.performClick();
        sr_layout.setRefreshing(false);
        ((MainActivity) getLifecycleActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, false, "0");
    }

    @Override
    public void onDestroyView() {
        // Clears the static slot only if it still holds this instance's listener, so a newer
        // fragment's registration survives this teardown.
        if (onLiveRateUpdateListener == liveRateListener) {
            onLiveRateUpdateListener = null;
        }
        liveRateListener = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        // Stops the banner timer so its runnable cannot advance the pager after the fragment is
        // destroyed.
        if (bannerSlideHandler != null && bannerSlideRunnable != null) {
            bannerSlideHandler.removeCallbacks(bannerSlideRunnable);
            bannerSlideHandler = null;
            bannerSlideRunnable = null;
        }
        super.onDestroy();
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
