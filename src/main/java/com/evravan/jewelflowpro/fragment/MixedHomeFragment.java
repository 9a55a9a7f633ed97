/*
 * Builds the app's home screen inside its host activity. onCreateView inflates the layout and runs
 * initialize(), which wires the views and tailors them from the SingletonClass settings map and
 * JfColors. When a connection is present it then posts the home-screen and sort-parameter
 * requests, and the home-screen answer is handed to MixedHomeResponseListener. The package-visible
 * builders (create_homeStyle1_view, create_featured_list, createTestimonialView, createUsp,
 * setGoldRates, scheduleNextSlide) fill the layout's containers from fields such as brandingList,
 * thmFeaturedProduct and testimonialList. Live-rate and design-change updates arrive through
 * static listener fields that this instance sets and later clears only while they still hold its
 * own listeners. Pull-to-refresh and onResume ask MainActivity to refetch categories, and
 * reloadCategory or reloadCategoryError end that refresh by stopping the swipe spinner.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.AdvanceFilterActivity;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.GoldRateNewActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.NecklaceBuilder;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.BannerViewPagerAdapter;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.adapter.TestimonialAdapter;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLiveRates;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.HspLifeCycleEvent;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnCollectionCategoryFetchedListener;
import com.evravan.jewelflowpro.interfaces.OnInventoryDesignChangeListener;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener2;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.GoldRateHelper;
import com.evravan.jewelflowpro.models.GoldRateHelper2;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.TestimonialHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicatorForViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MixedHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Root of the inflated layout. initialize() finds every view through it, so it must be
     * assigned before initialize() runs.
     */
    View main_view;
    public CardView banner_card;
    /**
     * Static slot that other code can invoke to rebuild the category section after the design or
     * inventory master changes. initialize() fills it with this instance's listener, and
     * onDestroyView empties it only while it still holds that same listener.
     */
    public static OnInventoryDesignChangeListener InventoryDesignChangeListener_mix;
    private TextView tv_browse_by_title;
    private LinearLayout ll_more_product_req;
    ShimmerFrameLayout shimmer_view_container;
    private SwipeRefreshLayout sr_layout;
    private LinearLayout homeStyle1_bottom_holder;
    public LinearLayout homeLinear;
    private HomeScreenCategoryTabAdapter customRecycleAdapter;
    LinearLayout llFeaturedView;
    public LinearLayout llFollowUsOn;
    LinearLayout llWhyBuyFromUs;
    public LinearLayout llTestimonial;
    private LinearLayout ll_advance_filter;
    private LinearLayout ll_register;
    /**
     * Screen width in pixels, read in initialize(). The banner card, the necklace-builder card and
     * the featured branding images all take their sizes from it, so it must be set before
     * create_featured_list runs.
     */
    int width;
    /**
     * Banner entries for the top pager. scheduleNextSlide reads its size and each entry's
     * pause_duration, so it must hold at least one entry before a slide is scheduled.
     */
    public ArrayList<Branding> brandingList;
    private NetworkCommunication net;
    public Boolean status = false;
    /**
     * Featured sections read by create_featured_list. The "View Design(s)" click handlers index
     * this list by position when they are tapped, not when they are built, so replacing it
     * afterwards changes what those buttons open.
     */
    ArrayList<FeaturedProducts> thmFeaturedProduct;
    ArrayList<TestimonialHelper> testimonialList = new ArrayList();

    /**
     * One grid per category section, appended by create_homeStyle1_view in header order. A
     * header's tag is its index into this list and into exp_col_list, so both lists must be
     * cleared and refilled together.
     */
    ArrayList<RecyclerView> categoryList = new ArrayList<>();
    ArrayList<ImageView> exp_col_list = new ArrayList<>();
    /**
     * Set to 0 whenever create_homeStyle1_view expands a section.
     */
    int expend_status = 0;
    Boolean showCurrentRates = false;
    /**
     * Rates from the previous setGoldRates call. blinkGoldRate compares each new value against the
     * entry at the same index here to choose its colour.
     */
    ArrayList<GoldRateHelper> oldRateList = new ArrayList<>();
    private LinearLayout ll_gold_rates, ll_gold_info;
    LinearLayout ll_limit;
    private TextView tvRefreshDate;
    TextView limitedAppaccess_label, limitedAppaccess_subtext, tv_simmerView;
    private TextView tvMetalName1, tvMetalName2, tvMetalMcxRate1, tvMetalMcxRate2, tvMetalRtgsRate1, tvMetalRtgsRate2, tvMetalCashRate1, tvMetalCashRate2;
    ImageView iv_gold_rate_reload;
    RelativeLayout relative_limitedAppAccess;
    Button btn_requestacess;
    private FloatingActionButton fab_call_us;
    private ImageView iv_recommended, iv_recently_selected, iv_running_style;
    private CardView cv_recommended, cv_recently_selected;
    private CardView cv_running_style;
    public GoldRateHelper fineGhr;
    LinearLayout llCurrentRate;
    public ImageButton ib_reload_rates;
    public TextView tv_rate_text, tv_rate_time;
    ViewPager banner_pager;
    InkPageIndicator banner_indicator;
    BannerViewPagerAdapter adapter;


    public static OnLiveRateListUpdateListener rateListListener;
    public static OnLiveRateListUpdateListener2 rateListListener2;
    // The listeners this fragment put in the static fields, so that only they are cleared again.
    private OnInventoryDesignChangeListener ownDesignChangeListener;
    private OnLiveRateListUpdateListener2 ownRateListListener2;
    private CustomVideoView vv_necklace_builder;
    private CardView cv_nb;
    /**
     * Shared live-rate source taken from MainActivity. It stays null when the gold-rate row is
     * turned off in settings, and every click handler that reads it returns early on null.
     */
    private JfLiveRates liveRates = null;

    /**
     * Inflates the layout and configures it through initialize() before anything else, because the
     * fetch methods and their callbacks use the views and fields it sets. net must be created
     * before either fetch, since both build their URLs from it. With no connection only an alert
     * is shown and no request is sent, so the screen keeps whatever initialize() produced.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        main_view = inflater.inflate(R.layout.fragment_mixed_home, container, false);
        initialize();
        net = new NetworkCommunication(getLifecycleActivity());
        ConnectionDetector cn = new ConnectionDetector(getLifecycleActivity());
        cn.isConnectingToInternet();

        if (!cn.isConnectingToInternet()) {
            // runOnUiThread runs the dialog at once when called on the main thread, which is where
            // onCreateView runs.
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection",
                            "You don't have internet connection");
                }
            });
        } else {
            // The home-screen request uses the user id held in SingletonClass at this moment. The
            // sort parameters are fetched alongside it and stored in SingletonClass for other
            // screens.
            fetchHomesScreen(SingletonClass.getinstance().userId);
            fetchSortParams();
        }

        return main_view;
    }


    /**
     * Finds the views and applies the settings-driven layout rules, in the order the code needs:
     * the banner size depends on width, and the live-rate row depends on the host being
     * MainActivity. Every settings key read here is expected to be present, because each result of
     * get(...) is dereferenced directly.
     */
    private void initialize() {
        sr_layout = main_view.findViewById(R.id.sr_layout);
        sr_layout.setEnabled(true);
        sr_layout.setOnRefreshListener(this);
        ll_gold_rates = (LinearLayout) main_view.findViewById(R.id.ll_gold_rates);
        tvMetalName1 = (TextView) main_view.findViewById(R.id.tvMetalName1);
        tvMetalName2 = (TextView) main_view.findViewById(R.id.tvMetalName2);
        tvMetalMcxRate1 = (TextView) main_view.findViewById(R.id.tvMetalMcxRate1);
        tvMetalMcxRate2 = (TextView) main_view.findViewById(R.id.tvMetalMcxRate2);
        tvMetalRtgsRate1 = (TextView) main_view.findViewById(R.id.tvMetalRtgsRate1);
        tvMetalRtgsRate2 = (TextView) main_view.findViewById(R.id.tvMetalRtgsRate2);
        tvMetalCashRate1 = (TextView) main_view.findViewById(R.id.tvMetalCashRate1);
        tvMetalCashRate2 = (TextView) main_view.findViewById(R.id.tvMetalCashRate2);
        tvRefreshDate = (TextView) main_view.findViewById(R.id.tvRefreshDate);
        iv_gold_rate_reload = (ImageView) main_view.findViewById(R.id.iv_gold_rate_reload);
        banner_card = (CardView) main_view.findViewById(R.id.banner_card);
        banner_pager = (ViewPager) main_view.findViewById(R.id.banner_pager);
        banner_indicator = (InkPageIndicator) main_view.findViewById(R.id.banner_indicator);
        shimmer_view_container = (ShimmerFrameLayout) main_view.findViewById(R.id.shimmer_view_container);
        relative_limitedAppAccess = (RelativeLayout) main_view.findViewById(R.id.relative_limitedAppaccess);
        ll_limit = (LinearLayout) main_view.findViewById(R.id.ll_limit);
        tv_simmerView = (TextView) main_view.findViewById(R.id.tv_simmerView);
        limitedAppaccess_label = (TextView) main_view.findViewById(R.id.tv_appacess_label);
        limitedAppaccess_subtext = (TextView) main_view.findViewById(R.id.tv_appacess_subtext);
        btn_requestacess = (Button) main_view.findViewById(R.id.btn_requestacess);
        homeLinear = (LinearLayout) main_view.findViewById(R.id.home_scroll);
        homeLinear.setBackgroundColor(JfColors.get("body_background"));
        tv_browse_by_title = (TextView) main_view.findViewById(R.id.tv_browse_by_title);
        homeStyle1_bottom_holder = main_view.findViewById(R.id.homestyle1_bottom_holder);

        llFeaturedView = (LinearLayout) main_view.findViewById(R.id.llFeaturedView);
        llFollowUsOn = (LinearLayout) main_view.findViewById(R.id.llFollowUsOn);
        llCurrentRate = (LinearLayout) main_view.findViewById(R.id.llCurrentRate);
        llWhyBuyFromUs = (LinearLayout) main_view.findViewById(R.id.llWhyBuyFromUs);
        ll_advance_filter = main_view.findViewById(R.id.ll_advance_filter);

        llTestimonial = (LinearLayout) main_view.findViewById(R.id.llTestimonial);


        // Moves the featured block to sit right after the gold-rate row. The index is taken after
        // removal. For example, children [gold, categories, featured] become [gold, categories],
        // indexOfChild(gold) is 0, and featured is inserted at 1, giving [gold, featured,
        // categories].
        if (SingletonClass.getinstance().settings.get("featured_list_position_homescreen").equalsIgnoreCase("before_category")) {
            homeLinear.removeView(llFeaturedView);
            homeLinear.addView(llFeaturedView, homeLinear.indexOfChild(ll_gold_rates) + 1);
        }
        // The advance-filter button appears only for logged-in users (loginFlag "1") whose
        // settings say "Yes". SRC_IN keeps the background's shape and alpha and replaces its
        // colour with the primary button colour.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("show_advance_filter").equalsIgnoreCase("Yes")) {
            ll_advance_filter.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            ll_advance_filter.setVisibility(View.VISIBLE);
            ll_advance_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getLifecycleActivity(), AdvanceFilterActivity.class));
                }
            });
        }
        ll_register = (LinearLayout) main_view.findViewById(R.id.ll_register);
        // The register shortcut is decided only for logged-out users (loginFlag "0"). For any
        // other flag ll_register keeps whatever visibility the layout gives it.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
            if (SingletonClass.getinstance().settings.get("shimmer_view_login_action").equalsIgnoreCase("no")) {
                ll_register.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
                ll_register.setVisibility(View.VISIBLE);
                ll_register.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getLifecycleActivity(), LoginActivity.class));
                    }
                });
            } else {
                ll_register.setVisibility(View.GONE);
            }
        }


        // To Dynamically set banner height
        width = getLifecycleActivity().getResources().getDisplayMetrics().widthPixels;

        // Width-to-height ratio of the banner. A missing or unparsable setting makes parseFloat
        // throw, and the catch falls back to 1.538.
        float brandingRatio;
        try {
            brandingRatio = Float.parseFloat(SingletonClass.getinstance().settings.get("branding_height_ratio_android"));

        } catch (Exception e) {
            brandingRatio = 1.538f;
            e.printStackTrace();
        }

        // A zero ratio would make the height infinite and a negative one would make it negative,
        // so both also fall back to 1.538.
        if (brandingRatio <= 0) {
            brandingRatio = 1.538f;
        }

        LinearLayout.LayoutParams params;
        // In portrait the height is width / ratio; for example 1080 / 1.538 gives about 702 px. In
        // landscape 150 dp is taken off the width first; at density 2 that is 300 px, so a width
        // of 2000 gives (2000 - 300) / 1.538, about 1105 px. The card itself always spans the full
        // width.
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            double iHeight = (width - getPixelsInDP(150)) / brandingRatio;
            params = new LinearLayout.LayoutParams(width, (int) iHeight);
        } else {
            params = new LinearLayout.LayoutParams(width, (int) (width / brandingRatio));
        }
        banner_card.setLayoutParams(params);


        // Acts only when homescreen_style is "1". It fades the category holder in from transparent
        // and rebuilds it from the list that matches whichMaster. A whichMaster that is neither
        // design_master nor inventory_master gets the fade but no rebuild. The listener is also
        // kept in ownDesignChangeListener so that onDestroyView can tell whether the static slot
        // still belongs to this instance.
        InventoryDesignChangeListener_mix = ownDesignChangeListener = new OnInventoryDesignChangeListener() {
            @Override
            public void OnInventoryDesignChange() {
                if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                    fadeOutIn(homeStyle1_bottom_holder);
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                            String mTopCatName = SingletonClass.getinstance().settings.get("parent_category_text");
                            create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, mTopCatName);
                        } else {
                            create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, false, "");
                        }
                    } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                        if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                            String mTopCatName = SingletonClass.getinstance().settings.get("parent_category_text");
                            create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, true, mTopCatName);
                        } else {
                            create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, false, "");
                        }
                    }
                }
            }
        };

        // Each shortcut card and the call button get a listener object built with this fragment,
        // so those listeners can use the fragment's package-visible members.
        cv_running_style = (CardView) main_view.findViewById(R.id.cv_running_style);
        cv_running_style.setOnClickListener(new MixedHomeRunningStyleListener(this));
        cv_recently_selected = (CardView) main_view.findViewById(R.id.cv_recently_selected);
        cv_recently_selected.setOnClickListener(new MixedHomeRecentlySelectedListener(this));
        cv_recommended = (CardView) main_view.findViewById(R.id.cv_recommended);
        cv_recommended.setOnClickListener(new MixedHomeRecommendedListener(this));
        fab_call_us = (FloatingActionButton) main_view.findViewById(R.id.fab_call_us);
        fab_call_us.setOnClickListener(new MixedHomeCallUsListener(this));
        cv_nb = (CardView) main_view.findViewById(R.id.cv_nb);

        // Height of the necklace-builder card: the width less 16 dp, divided by 3.257. For
        // example, a width of 1080 at density 3 gives (1080 - 48) / 3.257, about 316 px, with 8 dp
        // side margins and a 25 dp top margin.
        int nb_h = (int) ((width - Common.init().getPixelsInDP(getContext(), 16)) / 3.257);

        LinearLayout.LayoutParams nb_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, nb_h);
        nb_params.setMargins(Common.init().getPixelsInDP(getContext(), 8), Common.init().getPixelsInDP(getContext(), 25), Common.init().getPixelsInDP(getContext(), 8), 0);
        cv_nb.setLayoutParams(nb_params);

        // The card is hidden before the video check. The video set-up and the click handler below
        // run whether or not the card is shown later.
        cv_nb.setVisibility(View.GONE);
        // getIdentifier returns 0 when the package has no raw resource named nb_video; in that
        // case the video and the card's click handler are both skipped.
        int id = getResources().getIdentifier("nb_video", "raw", getContext().getPackageName());
        if (id != 0) {
            String uri = "android.resource://" + getContext().getPackageName() + "/" + R.raw.nb_video;
            if (!(uri.isEmpty() || Uri.parse(uri) == null)) {

                vv_necklace_builder = main_view.findViewById(R.id.vv_necklace_builder);
                vv_necklace_builder.setVideoURI(Uri.parse(uri));
                vv_necklace_builder.setZOrderOnTop(false);
                vv_necklace_builder.requestFocus();
                vv_necklace_builder.start();
                // Restarting on completion makes the video loop for as long as it plays.
                vv_necklace_builder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        vv_necklace_builder.start();
                    }
                });

                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and does not call the completion listener. A broken video therefore just stops.
                vv_necklace_builder.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return true;
                    }
                });
            }
            cv_nb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Logged-out users are sent to login rather than to the builder.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        intent = new Intent(getLifecycleActivity(), LoginActivity.class);
                    } else {
                        intent = new Intent(getLifecycleActivity(), NecklaceBuilder.class);
                    }
                    startActivity(intent);
                }
            });
        }
        //Gold Rate Reload
        if (SingletonClass.getinstance().settings.get("show_gold_rate_in_app").equalsIgnoreCase("yes")) {
            // The host must be MainActivity when live rates are shown, or this cast throws
            // ClassCastException.
            liveRates = ((MainActivity) getLifecycleActivity()).liveRates;
            ll_gold_info = main_view.findViewById(R.id.ll_gold_info);
            ib_reload_rates = main_view.findViewById(R.id.ib_reload_rates);
            tv_rate_text = main_view.findViewById(R.id.tv_rate_text);
            tv_rate_text.setText("RATE: ");
            tv_rate_time = main_view.findViewById(R.id.tv_rate_time);

            // Works on a copy of the current list to fill the rate row once before any update
            // arrives. With no liveRates the row keeps its plain "RATE: " text and no time.
            ArrayList<GoldRateHelper2> rate_list = new ArrayList<>();
            if (liveRates != null) {
                rate_list.addAll(liveRates.getLiveRateList());
            }

            if (rate_list.size() > 0) {
                GoldRateHelper2 selected_rate = null;
                // Takes the first row that is not a section header and whose short code matches
                // the configured home-screen code, ignoring case. If nothing matches, the texts
                // stay as they were set above.
                for (GoldRateHelper2 rate_item : rate_list) {
                    if (!rate_item.isSection() && rate_item.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                        selected_rate = rate_item;
                        break;
                    }
                }

                if (selected_rate != null) {
                    String rateTxt = selected_rate.getDisplay_name() + " RATE: ";
                    tv_rate_text.setText(rateTxt + selected_rate.getAsk_rate());

                    // The time stamp is reformatted from month-first to day-first order and
                    // upper-cased, so the am/pm marker shows in capitals.
                    String formattedTime = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a",
                            "dd/MM/yyyy hh:mm:ss a", selected_rate.getTime_stamp());
                    tv_rate_time.setText(formattedTime.toUpperCase());
                }
            }

            // Pushed by the live-rate source through a static slot. It picks the rate with the
            // same rule as above and resets the reload button's visibility, which brings it back
            // after a manual reload hid it. A rate with a null or empty time stamp leaves the
            // texts as they are, so a partial update does not blank the row. ownRateListListener2
            // keeps the reference that onDestroyView compares against.
            rateListListener2 = ownRateListListener2 = new OnLiveRateListUpdateListener2() {
                @Override
                public void onLiveRateListUpdate(ArrayList<GoldRateHelper2> liveRateList) {

                    GoldRateHelper2 selected_rate = null;
                    for (GoldRateHelper2 rate_item : liveRateList) {
                        if (!rate_item.isSection() && rate_item.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                            selected_rate = rate_item;
                            break;
                        }
                    }

                    if (selected_rate != null) {
                        if (ib_reload_rates != null) {
                            if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
                                ib_reload_rates.setVisibility(View.GONE);
                            } else {
                                ib_reload_rates.setVisibility(View.VISIBLE);
                            }
                        }
                        if (tv_rate_text != null && tv_rate_time != null) {
                            if (selected_rate.getTime_stamp() != null && !selected_rate.getTime_stamp().equalsIgnoreCase("")) {
                                String rateTxt = selected_rate.getDisplay_name() + " RATE: ";
                                tv_rate_text.setText(rateTxt + selected_rate.getAsk_rate());
                                String formattedTime = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a",
                                        "dd/MM/yyyy hh:mm:ss a", selected_rate.getTime_stamp());
                                tv_rate_time.setText(formattedTime.toUpperCase());
                            }

                        }
                    }
                }
            };

            // The row is only shown and coloured once the rate-display setting is "yes". Otherwise
            // ll_gold_info is never looked up and its visibility is left to the layout.
            ll_gold_info.setVisibility(View.VISIBLE);

            ll_gold_info.setBackgroundColor(JfColors.get("live_rate_bg_color"));

            tv_rate_text.setTextColor(JfColors.get("live_rate_fg_color"));
            tv_rate_time.setTextColor(JfColors.get("live_rate_secondary_fg_color"));
            ib_reload_rates.setColorFilter(JfColors.get("live_rate_fg_color"));

            // Opens the full rate screen and passes it the current rate list as a parcelable
            // extra. The tap does nothing while no liveRates source exists.
            ll_gold_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveRates == null) {
                        return;
                    }
                    Intent intent = new Intent(getLifecycleActivity(), GoldRateNewActivity.class);
                    intent.putParcelableArrayListExtra("LiveRateList", liveRates.getLiveRateList());
                    startActivity(intent);
                }
            });

            // With socket-based rates no reload button is offered, and the time text takes 16 dp
            // of right padding in its place.
            if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
                ib_reload_rates.setVisibility(View.GONE);
                tv_rate_time.setPadding(0, 0, Common.init().getPixelsInDP(getContext(), 16), 0);
            } else {
                ib_reload_rates.setVisibility(View.VISIBLE);
                // A manual reload shows the selected rate's name with no value, clears the time
                // and asks liveRates for one reload. The value and time come back through
                // rateListListener2 once the reloaded rates arrive.
                ib_reload_rates.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (liveRates == null) {
                            return;
                        }
                        GoldRateHelper2 selected_rate = null;
                        for (GoldRateHelper2 rate_item : liveRates.getLiveRateList()) {
                            if (!rate_item.isSection() && rate_item.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                                selected_rate = rate_item;
                                break;
                            }
                        }

                        if (selected_rate != null) {
                            // INVISIBLE rather than GONE keeps the row layout from shifting while
                            // the reload runs. The next pushed update of this rate shows the
                            // button again.
                            ib_reload_rates.setVisibility(View.INVISIBLE);
                            String rateTxt = selected_rate.getDisplay_name() + " RATE: ";
                            tv_rate_text.setText(rateTxt);
                        }
                        tv_rate_time.setText("");

                        if (liveRates != null) {
                            liveRates.reloadOnceWs();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches the sort options and stores them in SingletonClass.sortSettingList. The old list is
     * replaced only after the response parses as a JSON array. If a later item lacks any of the
     * five keys, getString throws and the list keeps only the items before it. Network errors are
     * ignored, which leaves the previous list in place.
     */
    public void fetchSortParams() {
        String url = net.Server + net.Folder + "SortParams";
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("company_code", Constants.getCompanyCode());
        // user_id is sent only when it is set, so a logged-out request carries only the company
        // code.
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
            postDataParams.put("user_id", SingletonClass.getinstance().userId);
        }

        JfServer.request(getLifecycleActivity(), url, postDataParams, false, "mixedHomeFragment", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SortSettings s = new SortSettings();
                        s.sort = jsonObject.getString("sort");
                        s.short_code = jsonObject.getString("short_code");
                        s.label = jsonObject.getString("label");
                        s.type = jsonObject.getString("type");
                        s.value = jsonObject.getString("value");
                        SingletonClass.getinstance().sortSettingList.add(s);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        });
    }

    /**
     * Posts the user id, company code, device name and default karat to the Homescreen endpoint. A
     * null or empty karat name is sent as an empty value, so the key is always present.
     */
    private void fetchHomesScreen(final String userId) {
        String url = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("user_id", userId);
        postDataParams.put("company_code", Constants.getCompanyCode());
        postDataParams.put("device", "Android");
        if (SingletonClass.getinstance().karat_name == null || SingletonClass.getinstance().karat_name.equals("")) {
            postDataParams.put("default_karat_value", "");
        } else {
            postDataParams.put("default_karat_value", SingletonClass.getinstance().karat_name);
        }

        JfServer.request(getLifecycleActivity(), url, postDataParams, 100000, 1, false, "mixedHomeFragment", "Homescreen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                // The fragment may have been detached while the request ran. Without an activity
                // the section builders could not inflate views or load images, so the answer is
                // dropped.
                if (getLifecycleActivity() == null) {
                    return;
                }
                // MixedHomeResponseListener reads the answer and builds the sections in a fixed
                // order: banners, categories, featured lists, testimonials, rates, links, USPs.
                new MixedHomeResponseListener(MixedHomeFragment.this).onSuccess(response);
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Failures are only logged, and the screen keeps what initialize() laid out.
                volleyError.printStackTrace();
            }
        });
    }

    /**
     * Optional receiver of this fragment's onResume and onPause. It stays null unless another
     * class assigns it.
     */
    HspLifeCycleEvent hspLifeCycleEvent = null;

    /**
     * Fills at most two metal rows from the first two rates. Row 0 also sets the refresh time and
     * shows the reload icon. Each value is blinked against the previous call's value at the same
     * index, so the very first call blinks nothing. For example, if rate 0's MCX value goes from
     * 100 to 105, that cell turns green. A null or empty list changes neither the views nor
     * oldRateList.
     */
    final void setGoldRates(ArrayList<GoldRateHelper> mRates) {
        if (mRates != null && mRates.size() > 0) {
            for (int i = 0; i <= 1; i++) {
                if (mRates.size() > i) {
                    GoldRateHelper g = mRates.get(i);
                    if (i == 0) {
                        tvMetalName1.setText(replaceEmptyStringToDash(g.getDisplay_name()));
                        tvMetalMcxRate1.setText(replaceEmptyStringToDash(g.getMcx_rate()));
                        tvMetalRtgsRate1.setText(replaceEmptyStringToDash(g.getRtgs_rate()));
                        tvMetalCashRate1.setText(replaceEmptyStringToDash(g.getCash_rate()));
                        tvRefreshDate.setText(Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a",
                                "dd/MM/yyyy hh:mm:ss a", g.getTime()));
                        iv_gold_rate_reload.setVisibility(View.VISIBLE);
                        if (oldRateList != null) {
                            if (oldRateList.size() > i) {
                                blinkGoldRate(tvMetalMcxRate1, oldRateList.get(i).getMcx_rate(), g.getMcx_rate());
                                blinkGoldRate(tvMetalRtgsRate1, oldRateList.get(i).getRtgs_rate(), g.getRtgs_rate());
                                blinkGoldRate(tvMetalCashRate1, oldRateList.get(i).getCash_rate(), g.getCash_rate());
                            }
                        }
                    }

                    if (i == 1) {
                        tvMetalName2.setText(replaceEmptyStringToDash(g.getDisplay_name()));
                        tvMetalMcxRate2.setText(replaceEmptyStringToDash(g.getMcx_rate()));
                        tvMetalRtgsRate2.setText(replaceEmptyStringToDash(g.getRtgs_rate()));
                        tvMetalCashRate2.setText(replaceEmptyStringToDash(g.getCash_rate()));
                        if (oldRateList != null) {
                            if (oldRateList.size() > i) {
                                blinkGoldRate(tvMetalMcxRate2, oldRateList.get(i).getMcx_rate(), g.getMcx_rate());
                                blinkGoldRate(tvMetalRtgsRate2, oldRateList.get(i).getRtgs_rate(), g.getRtgs_rate());
                                blinkGoldRate(tvMetalCashRate2, oldRateList.get(i).getCash_rate(), g.getCash_rate());
                            }
                        }
                    }
                }
            }
            // Must come after the comparisons above, which read the previous values. The list now
            // holds this call's rates for the next call.
            oldRateList.clear();
            oldRateList.addAll(mRates);
        }
    }

    /**
     * Colours a rate cell by direction of change, using the numeric forms that getNumericString
     * returns. A rise, such as 100 to 105, shows green and a fall shows red; either fades back to
     * grey_30 after 2000 ms. An unchanged value turns grey at once, and a null or empty value on
     * either side leaves the colour untouched.
     */
    private void blinkGoldRate(final TextView tv_amount, String old_amount, String new_amount) {

        old_amount = Common.init().getNumericString(old_amount);
        new_amount = Common.init().getNumericString(new_amount);

        if (old_amount != null && new_amount != null && !old_amount.isEmpty() && !new_amount.isEmpty()) {
            if (Double.parseDouble(old_amount) < Double.parseDouble(new_amount)) {
                tv_amount.setTextColor(Color.parseColor("#309E48"));
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed reset checks for an attached activity because it needs its
                        // resources. If the fragment has detached by then, the colour stays as it
                        // was.
                        if (getLifecycleActivity() != null)
                            tv_amount.setTextColor(getLifecycleActivity().getResources().getColor(R.color.grey_30));
                    }
                }, 2000);
            } else if (Double.parseDouble(old_amount) > Double.parseDouble(new_amount)) {
                tv_amount.setTextColor(Color.RED);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getLifecycleActivity() != null)
                            tv_amount.setTextColor(getLifecycleActivity().getResources().getColor(R.color.grey_30));
                    }
                }, 2000);
            } else {
                if (getLifecycleActivity() != null) {
                    tv_amount.setTextColor(getLifecycleActivity().getResources().getColor(R.color.grey_30));
                }
            }
        }
    }


    /**
     * Treats null, "" and the literal text "null" in any letter case as missing, and shows "-" for
     * them.
     */
    private String replaceEmptyStringToDash(String value) {
        if (value == null || value.isEmpty() || value.equalsIgnoreCase("null")) {
            return "-";
        }
        return value;
    }

    /**
     * Rebuilds the category section from the list that matches whichMaster. Unlike the
     * design-change listener, any value other than design_master uses the inventory list, and
     * homescreen_style is not checked.
     */
    final void loadCategoryTabs() {

        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                String mTopCatName = SingletonClass.getinstance().settings.get("parent_category_text");
                create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, mTopCatName);
            } else {
                create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, false, "");
            }

        } else {
            if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                String mTopCatName = SingletonClass.getinstance().settings.get("parent_category_text");
                create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, true, mTopCatName);
            } else {
                create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, false, "");
            }
        }
    }

    /**
     * Finishes a successful category refresh. is_cat_allocated is reset to "0" when the
     * design-master list is null or empty, whichever master is active. The sections are then
     * rebuilt and the swipe spinner stops.
     */
    public void reloadCategory() {
        if ((SingletonClass.getinstance().designMasterCategoryList == null) || (SingletonClass.getinstance().designMasterCategoryList.size() == 0)) {
            SingletonClass.getinstance().is_cat_allocated = "0";
        }

        if (ll_more_product_req != null) {
            ll_more_product_req.setVisibility(View.GONE);
        }
        loadCategoryTabs();
        sr_layout.setRefreshing(false);
    }

    /**
     * Finishes a failed category refresh. It applies the same is_cat_allocated rule but leaves the
     * existing sections in place and only stops the spinner.
     */
    public void reloadCategoryError() {
        if ((SingletonClass.getinstance().designMasterCategoryList == null) || (SingletonClass.getinstance().designMasterCategoryList.size() == 0)) {
            SingletonClass.getinstance().is_cat_allocated = "0";
        }

        if (ll_more_product_req != null) {
            ll_more_product_req.setVisibility(View.GONE);
        }
        sr_layout.setRefreshing(false);
    }


    // === sub cat for homestyle 1=== //
    //sub-cat fragment having array of subcat-------------------------------
    private void addFragWithArray(Category selectedCat, ArrayList<Category> subcat, String selectedCatName, String catMode) {
        // Shows the subcategory screen in subcatFragmentContiner, replacing any fragment already
        // there, with slide animations. Because the transaction is on the back stack as "subcat1",
        // Back returns to the home view. executePendingTransactions runs the transaction at once
        // instead of on a later main-thread pass. The mode extra is always "home_screen", while
        // catMode tells category taps from collection taps.
        FragmentManager mFragmentManager = getLifecycleActivity().getSupportFragmentManager();
        SubCatFragment fragment = new SubCatFragment();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        Bundle b = new Bundle();
        b.putParcelableArrayList("subcat", subcat);
        b.putString("selectedCatName", selectedCatName);
        b.putString("mode", "home_screen");
        b.putString("catMode", catMode);
        fragment.setArguments(b);

        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_down, R.anim.slid_out_up, R.anim.slid_in_up, R.anim.slid_out_down);
        mFragmentTransaction.replace(R.id.subcatFragmentContiner, fragment);
        mFragmentTransaction.addToBackStack("subcat1");
        mFragmentTransaction.commit();
        getLifecycleActivity().getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Rebuilds the category grids. It works on a copy, so the caller's list (often a
     * SingletonClass list) is never changed. When wrapping is requested and at least one category
     * has showonHomescreen "1", the whole list becomes the children of one synthetic category with
     * id "0" named cat_name. Categories with no subcategories are then dropped, and each remaining
     * one with showonHomescreen "1" gets a header and a grid. For example, with no wrapping, [A
     * shown with 3 subs, B hidden with 2 subs, C shown with 0 subs] gives one section, A, with
     * header tag "0".
     */
    final void create_homeStyle1_view(ArrayList<Category> category_list, boolean need_to_add_top_category, String cat_name) {
        ArrayList<Category> c = new ArrayList<>(category_list);
        int categoryhome_size = 0;
        for (Category c2 : c) {
            if (c2.showonHomescreen.equalsIgnoreCase("1")) {
                categoryhome_size++;
            }
        }

        // With wrapping, the example above becomes one synthetic section whose children are A, B
        // and C. B is later filtered out of that grid because its showonHomescreen is "0". If no
        // category is marked for the home screen, nothing is wrapped.
        if (need_to_add_top_category && categoryhome_size > 0) {
            // clone data from category_list to copy_of_category_list
            ArrayList<Category> copy_of_category_list = new ArrayList<>(c);

            // remove the data from category_list
            c.clear();

            // creating new Category
            Category cat = new Category();
            cat.id = "0";
            cat.cat_name = cat_name;
            cat.short_code = cat_name;
            cat.position = "1";
            cat.count = "0";
            cat.image_type = "0";
            cat.cat_image = "";
            cat.default_sort = "0";
            cat.showonHomescreen = "1";
            cat.show_atc_matrix = "0";
            cat.cat_story_img = "";

            // make copy_of_category_list as subcategories of new category
            cat.subcategories = copy_of_category_list;

            // add new category to category_list
            c.add(cat);
        }

        // remove all categories which doesn't have any sub categories
        ArrayList<Category> categoryListc = new ArrayList<>(c);

        // Loops over a separate copy so that removing from c does not throw
        // ConcurrentModificationException.
        for (Category temp_cat : categoryListc) {

            if (temp_cat.subcategories == null || temp_cat.subcategories.size() == 0) {
                c.remove(temp_cat);
            }
        }
        categoryListc.clear();
        c.trimToSize();


        // Clearing the holder and both index lists together keeps header tags, which restart at 0,
        // lined up with categoryList and exp_col_list.
        homeStyle1_bottom_holder.removeAllViews();
        categoryList.clear();
        exp_col_list.clear();
        int mainContentId = 0;
        // mainContentId grows only for categories that are shown. Every remaining category has
        // subcategories, so each shown header gets exactly one grid, and a tag such as "2" points
        // at the third entry in categoryList.
        for (int i = 0; i < c.size(); i++) {
            if (c.get(i).showonHomescreen.equalsIgnoreCase("1")) {
                View header = getLayoutInflater().inflate(R.layout.cat_header, null, false);
                header.setBackgroundColor(JfColors.get("body_background"));
                LinearLayout navlayout = header.findViewById(R.id.llheading);
                navlayout.setTag("" + mainContentId);

                if (SingletonClass.getinstance().settings.get("parent_category_text_alignment").equalsIgnoreCase("Center")) {
                    header.findViewById(R.id.space).setVisibility(View.GONE);
                    navlayout.setGravity(Gravity.CENTER);
                }

                TextView navtitle = header.findViewById(R.id.mycat_name);
                navtitle.setTextColor(JfColors.get("highlight_color"));
                String shfnavtitle = c.get(i).cat_name;
                navtitle.setText(shfnavtitle);
                // The title gets the underline border built by make_border in the highlight
                // colour.
                navtitle.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                ImageView col_exp_btn = header.findViewById(R.id.col_exp_btn);
                col_exp_btn.setImageResource(R.drawable.add);
                col_exp_btn.setColorFilter(JfColors.get("highlight_color"));
                if (SingletonClass.getinstance().settings.get("show_category_title_homescreen").equalsIgnoreCase("Yes")) {
                    header.setVisibility(View.VISIBLE);
                } else {
                    header.setVisibility(View.GONE);
                }
                // The expand button is hidden and the header tap does nothing. Each section is
                // expanded by the block further down as soon as it is built.
                col_exp_btn.setVisibility(View.GONE);
                exp_col_list.add(col_exp_btn);
                navlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                    }
                });


                // Each grid starts GONE so the expand block below can fade it in.
                if (c.get(i).subcategories.size() > 0) {
                    homeStyle1_bottom_holder.setVisibility(View.VISIBLE);

                    RecyclerView catRecycle = new RecyclerView(getLifecycleActivity());
                    catRecycle.setVisibility(View.GONE);

                    // Column count: 1 by default, 2 for the two mini background-image styles. On
                    // large and extra-large screens it becomes 3 in landscape and 2 in portrait,
                    // whatever the style. For example, a large tablet in portrait always gets 2
                    // columns.
                    int rowcount = 1;
                    if (SingletonClass.getinstance().settings.get("homescreen_category_display_style")
                            .equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount")
                            || SingletonClass.getinstance().settings.get("homescreen_category_display_style")
                            .equalsIgnoreCase("minibgimg_centertitle_centercount")) {
                        rowcount = 2;
                    }
                    // tab screen
                    if ((getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                            (getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        rowcount = 3;
                        if (!Common.init().isLandScapeMode(getLifecycleActivity())) {
                            rowcount = 2;
                        }
                    }
                    // The grid does not scroll on its own, so the outer scrolling container moves
                    // it along with the rest of the page.
                    catRecycle.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), rowcount, GridLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(Common.init().getPixelsInDP(getLifecycleActivity(), 4), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 4), 0);
                    catRecycle.setLayoutParams(layoutParams);
                    catRecycle.setHasFixedSize(true);
                    catRecycle.setNestedScrollingEnabled(false);

                    // A copy, so that removing "All" or hidden items does not change the
                    // category's own subcategory list.
                    ArrayList<Category> cat_data = new ArrayList<>(c.get(i).subcategories);

                    // check condition for hide/show all category
                    if (SingletonClass.getinstance().settings.get("show_all_on_home").equalsIgnoreCase("No") &&
                            cat_data.get(0).cat_name.toLowerCase().equals("all")) {
                        cat_data.remove(0);
                    }

                    // remove sub-categories which have showonHomescreen=0
                    ArrayList<Category> remoHierachArrList = new ArrayList<>();
                    // Hidden items are collected first and removed afterwards with removeAll,
                    // which avoids changing the list while iterating over it.
                    for (Category c2 : cat_data) {
                        if (c2.showonHomescreen.equalsIgnoreCase("0")) {
                            remoHierachArrList.add(c2);
                        }
                    }
                    // removing data
                    cat_data.removeAll(remoHierachArrList);


                    // A tap on a one-item "collection" entry first has MainActivity fetch that
                    // collection's categories, then opens them in collection mode with no selected
                    // category. Every other tap opens the subcategory screen directly in category
                    // mode. Both paths need the host to be MainActivity.
                    customRecycleAdapter = new HomeScreenCategoryTabAdapter(
                            getLifecycleActivity(),
                            rowcount,
                            cat_data,
                            new OnCategoryClickListener() {
                                @Override
                                public void OnCategoryClick(Category selectedCat, ArrayList<Category> subcat, String selectedCatName) {
                                    if (subcat.size() == 1 && selectedCatName.equalsIgnoreCase("collection")) {
                                        MainActivity activity = (MainActivity) getLifecycleActivity();
                                        activity.fetchCatOfCollection(subcat.get(0), subcat.get(0).id, subcat.get(0).cat_name, "homeScreen", new OnCollectionCategoryFetchedListener() {
                                            @Override
                                            public void onCollectionCategoryFetched(ArrayList<Category> categories, String name) {
                                                addFragWithArray(null, categories, name, "collection");
                                            }
                                        });

                                    } else {
                                        addFragWithArray(selectedCat, subcat, selectedCatName, "category");
                                    }
                                }
                            });
                    catRecycle.setAdapter(customRecycleAdapter);
                    catRecycle.setNestedScrollingEnabled(false);
                    // The header goes in before its grid, and the grid is added to categoryList at
                    // the same moment, which keeps each grid's position equal to its header's tag.
                    homeStyle1_bottom_holder.addView(header);
                    homeStyle1_bottom_holder.addView(catRecycle);
                    categoryList.add(catRecycle);
                }

                // Expands the section named by this header's tag: it makes the grid visible and
                // fades it from alpha 0 to 1 over 500 ms after a 100 ms delay. It also sets the
                // minus icon on the section's button, which stays hidden.
                if (categoryList.size() > 0) {
                    if (categoryList.get(Integer.parseInt(navlayout.getTag().toString())).getVisibility() == View.GONE) {
                        expend_status = 0;
                        categoryList.get(Integer.parseInt(navlayout.getTag().toString())).setVisibility(View.VISIBLE);
                        categoryList.get(Integer.parseInt(navlayout.getTag().toString())).setAlpha(0);
                        categoryList.get(Integer.parseInt(navlayout.getTag().toString())).animate().alpha(1.0f).setStartDelay(100).setDuration(500).start();
                        Picasso.get().load(R.drawable.minus).into(exp_col_list.get(Integer.parseInt(navlayout.getTag().toString())));
                    }

                }
                mainContentId++;
            }
        }
    }


    //==== USP, Testimonial and featured product =========//
    final void createUsp() {

        Log.d("usp", String.valueOf(SingletonClass.getinstance().uspList == null ? null : SingletonClass.getinstance().uspList.size()));
        // The Log call above logs null when uspList is null.
        if (SingletonClass.getinstance().uspList != null && SingletonClass.getinstance().uspList.size() > 0) {

            for (int i = 0; i < SingletonClass.getinstance().uspList.size(); i++) {
                View usp_item = getLayoutInflater().inflate(R.layout.usp_card_item, null, false);
                CardView cv_usp_item = usp_item.findViewById(R.id.cv_usp_item);
                cv_usp_item.setBackgroundColor(JfColors.get("usp_bg_color"));


                usp_item.setTag("card_" + i);

                ImageView iv_usp_image = usp_item.findViewById(R.id.iv_usp_image);
                GlideApp.with(getLifecycleActivity()).load(SingletonClass.getinstance().settings.get("cdn") + "uploads/usp_uploads/" + SingletonClass.getinstance().uspList.get(i).getUsp_img()).into(iv_usp_image);

                TextView tv_usp_heading = usp_item.findViewById(R.id.tv_usp_heading);
                tv_usp_heading.setText(SingletonClass.getinstance().uspList.get(i).getTitle());
                tv_usp_heading.setTextColor(JfColors.get("usp_fg_color"));

                TextView tv_desc = usp_item.findViewById(R.id.tv_desc);
                tv_desc.setTextColor(JfColors.get("usp_fg_color"));
                tv_desc.setText(SingletonClass.getinstance().uspList.get(i).getDescription());

                ImageView iv_tic = usp_item.findViewById(R.id.iv_tic);
                iv_tic.setColorFilter(JfColors.get("usp_fg_color"));


                iv_usp_image.setBackgroundColor(JfColors.get("usp_bg_color"));

                // Passes the card's tag, so changeUspCardState can find which card was tapped.
                usp_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeUspCardState(view.getTag().toString());
                    }
                });


                llWhyBuyFromUs.addView(usp_item);

            }
            llWhyBuyFromUs.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Appends a header, a swipeable testimonial pager and a page indicator bound to that pager to
     * llTestimonial. It does nothing for a null or empty list and does not clear views added
     * earlier.
     */
    final void createTestimonialView() {
        if (testimonialList == null || testimonialList.size() <= 0) {
            return;
        }
        View header = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        header.setBackgroundColor(JfColors.get("body_background"));
        TextView header_text = header.findViewById(R.id.mycat_name);
        LinearLayout heading_ll = header.findViewById(R.id.llheading);
        header_text.setText("Customer Testimonial");
        header_text.setTextColor(JfColors.get("highlight_color"));
        header_text.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
        heading_ll.setGravity(Gravity.START);

        llTestimonial.addView(header);

        ViewPager2 viewPager2 = new ViewPager2(getLifecycleActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewPager2.setLayoutParams(layoutParams);

        TestimonialAdapter adapter = new TestimonialAdapter(getLifecycleActivity(), testimonialList);
        viewPager2.setAdapter(adapter);

        llTestimonial.addView(viewPager2);

        InkPageIndicatorForViewPager2 inkPageIndicator = new InkPageIndicatorForViewPager2(getLifecycleActivity());
        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inkPageIndicator.setLayoutParams(lparam);
        inkPageIndicator.setViewPager2(viewPager2);
        llTestimonial.addView(inkPageIndicator);
    }


    /**
     * Adds one block per featured entry to llFeaturedView, in list order. "product_based" entries
     * become an optional header over a horizontal product strip. Every other type becomes a
     * branding image layout whose form depends on orientation. A null or empty list adds nothing.
     */
    final void create_featured_list() {
        if (thmFeaturedProduct == null || thmFeaturedProduct.isEmpty()) {
            return;
        }
        for (int k = 0; k < thmFeaturedProduct.size(); k++) {
            if (thmFeaturedProduct.get(k).featured_display_type.equalsIgnoreCase("product_based")) {
                View header = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(0, Common.init().getPixelsInDP(getLifecycleActivity(), 8), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 8));
                header.setLayoutParams(layoutParams);

                header.setBackgroundColor(JfColors.get("body_background"));
                TextView header_text = header.findViewById(R.id.mycat_name);
                LinearLayout heading_ll = header.findViewById(R.id.llheading);
                header_text.setText(thmFeaturedProduct.get(k).name.toUpperCase());
                header_text.setTextColor(JfColors.get("highlight_color"));
                header_text.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                if (thmFeaturedProduct.get(k).align.equalsIgnoreCase("2")) {
                    heading_ll.setGravity(Gravity.CENTER);
                } else {
                    heading_ll.setGravity(Gravity.START);
                }
                View header_space = header.findViewById(R.id.space);
                header_space.setVisibility(View.VISIBLE);
                // "View Design" is offered only to logged-in users on entries with show_view_all
                // "yes". All other headers show a scroll hint in the highlight colour instead.
                if (thmFeaturedProduct.get(k).show_view_all.equalsIgnoreCase("yes") && SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                    Button viewAllBtn = header.findViewById(R.id.view_all_btn);
                    viewAllBtn.setVisibility(View.VISIBLE);
                    viewAllBtn.setBackgroundResource(R.drawable.round_border_button_background);
                    // A null state-list animator removes the default press elevation animation
                    // that buttons have from API 21.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        viewAllBtn.setStateListAnimator(null);
                    }
                    viewAllBtn.getBackground().setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_IN);

                    viewAllBtn.setTextColor(JfColors.get("highlight_color"));

                    viewAllBtn.setPadding(Common.init().getPixelsInDP(getLifecycleActivity(), 6), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 6), 0);
                    viewAllBtn.setText("View Design");
                    // The position is captured for the click handler, which reads
                    // thmFeaturedProduct only when tapped. Entries whose view_all_based is
                    // "featured" open the product screen by featured id in featuredBased mode; all
                    // others open it by category id in filter mode.
                    final int position = k;
                    viewAllBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                            intent.putExtra("which_master", thmFeaturedProduct.get(position).design_inventory);
                            startActivity(intent);
                        }
                    });
                } else {
                    ImageView iv_scroll_indicator = header.findViewById(R.id.iv_scroll_indicator);
                    iv_scroll_indicator.setColorFilter(JfColors.get("highlight_color"));
                    iv_scroll_indicator.setVisibility(View.VISIBLE);
                }
                // The header is added only inside this block, so an entry with an empty product
                // list shows nothing at all.
                if (thmFeaturedProduct.get(k).productList.size() != 0) {
                    LinearLayout matrix_container = new LinearLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams matrixContainerParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    matrix_container.setLayoutParams(matrixContainerParams);
                    matrix_container.setOrientation(LinearLayout.HORIZONTAL);
                    matrix_container.setPadding(getPixelsInDP(5), 0, 0, 0);
                    // Branding of featured product
                    if (thmFeaturedProduct.get(k).imageType.equalsIgnoreCase("7") &&
                            thmFeaturedProduct.get(k).branding_img != null && !thmFeaturedProduct.get(k).branding_img.isEmpty()) {
                        // Image type "7" entries with a branding image show it beside the strip.
                        // In landscape it is a separate image a quarter of the screen wide (270 px
                        // on a 1080 px width) and 288 dp tall. In portrait a marker product
                        // flagged isBrandingTypeProduct is inserted at index 0, copying
                        // designType, labels and values from the first real product.
                        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                            ImageView mini_image = new ImageView(getLifecycleActivity());
                            int iWidth = getResources().getDisplayMetrics().widthPixels / 4;
                            int iHeight = Common.init().getPixelsInDP(getLifecycleActivity(), 288);

                            mini_image.setLayoutParams(new LinearLayout.LayoutParams(iWidth, iHeight));
                            matrix_container.addView(mini_image);
                            Picasso.get()
                                    .load(SingletonClass.getinstance().settings.get("cdn") + "uploads/branding_image/featured/" + thmFeaturedProduct.get(k).branding_img)
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img)
                                    .into(mini_image);
                            mini_image.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        } else {
                            Products pro = new Products();
                            pro.design_files = thmFeaturedProduct.get(k).branding_img;
                            pro.designType = thmFeaturedProduct.get(k).productList.get(0).designType;
                            pro.isBrandingTypeProduct = true;
                            pro.labels = thmFeaturedProduct.get(k).productList.get(0).labels;
                            pro.values = thmFeaturedProduct.get(k).productList.get(0).values;
                            // This insert changes the entry's own productList, so each further
                            // build of the same data adds one more branding item at the front.
                            thmFeaturedProduct.get(k).productList.add(0, pro);
                        }
                    }

                    RecyclerView mini_list_recycler = new RecyclerView(getLifecycleActivity());
                    mini_list_recycler.addItemDecoration(new EqualSpacingItemDecoration(8, 0));
                    LinearLayoutManager mli = new LinearLayoutManager(getLifecycleActivity());
                    mli.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mini_list_recycler.setLayoutManager(mli);
                    llFeaturedView.setPadding(3, 3, 3, 3);
                    // Weight 1 lets the strip take the row's remaining width beside the landscape
                    // branding image.
                    mini_list_recycler.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    mini_list_recycler.setClipToPadding(false);
                    mini_list_recycler.setHasFixedSize(true);
                    mini_list_recycler.setNestedScrollingEnabled(false);
                    HotProductAdapter hotitemadapter = new HotProductAdapter(getLifecycleActivity(),
                            thmFeaturedProduct.get(k).productList, thmFeaturedProduct.get(k).imageType);
                    mini_list_recycler.setAdapter(hotitemadapter);
                    ViewCompat.setNestedScrollingEnabled(mini_list_recycler, false);

                    // show_title "Yes" decides only whether the header appears. The product strip
                    // is added either way.
                    if (thmFeaturedProduct.get(k).show_title.equalsIgnoreCase("Yes")) {
                        llFeaturedView.addView(header);
                    }
                    matrix_container.addView(mini_list_recycler);

                    llFeaturedView.addView(matrix_container);
                }
            } else {
                // The local main_view hides the field of the same name inside this block. The tab
                // layout is used in landscape and the phone layout otherwise.
                View main_view;
                if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                    main_view = getLayoutInflater().inflate(R.layout.branding_view_tab_layout, null, false);
                } else {
                    main_view = getLayoutInflater().inflate(R.layout.branding_view_layout, null, false);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(getLifecycleActivity(), 8));
                main_view.setLayoutParams(layoutParams);

                // Portrait image height: the width less 16 dp, divided by
                // featured_branding_height_ratio. The setting must parse as a float or parseFloat
                // throws here. For example, a width of 1080 at density 3 with a ratio of 2 gives
                // (1080 - 48) / 2 = 516 px.
                int bItemH_Temp = width - getPixelsInDP(16);
                int bItemH = (int) (bItemH_Temp / Float.parseFloat(SingletonClass.getinstance().settings.get("featured_branding_height_ratio")));

                LinearLayout branding_main_content = (LinearLayout) main_view.findViewById(R.id.main_content);
                ImageView brand_img = (ImageView) main_view.findViewById(R.id.branding_image);
                TextView brand_text = (TextView) main_view.findViewById(R.id.branding_name);

                if (brand_text != null) {
                    brand_text.setTextColor(JfColors.get("highlight_color"));
                }

                Button btn_view_all = (Button) main_view.findViewById(R.id.viewAll_btn);

                // Landscape: a header with a "View Designs" button is added above the branding
                // layout. The image is half the screen wide and (half width - 16 dp) / 1.538 tall;
                // a width of 2000 at density 2 gives (1000 - 32) / 1.538, about 629 px.
                if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                    View view = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                    view.setBackgroundColor(JfColors.get("body_background"));
                    TextView mycat_name = view.findViewById(R.id.mycat_name);
                    mycat_name.setText(thmFeaturedProduct.get(k).name.toUpperCase());
                    mycat_name.setTextColor(JfColors.get("highlight_color"));
                    mycat_name.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                    View space = view.findViewById(R.id.space);
                    Button viewAllBtn = view.findViewById(R.id.view_all_btn);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getPixelsInDP(35));
                    lp.setMargins(getPixelsInDP(2), getPixelsInDP(2), getPixelsInDP(2), getPixelsInDP(2));
                    viewAllBtn.setLayoutParams(lp);
                    viewAllBtn.setPadding(getPixelsInDP(8), 0, getPixelsInDP(8), 0);
                    space.setVisibility(View.VISIBLE);
                    viewAllBtn.setVisibility(View.VISIBLE);
                    viewAllBtn.setBackgroundResource(R.drawable.rohtak_home_view_all_btn);
                    viewAllBtn.setTextColor(getResources().getColor(R.color.grey_60));
                    viewAllBtn.setText("View Designs");
                    final int position = k;
                    viewAllBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                            intent.putExtra("which_master", thmFeaturedProduct.get(position).design_inventory);
                            startActivity(intent);
                        }
                    });
                    llFeaturedView.addView(view);

                    int mwidth = width / 2;

                    int mwidth2 = getPixelsInDP(16);
                    int mheight = (int) ((mwidth - mwidth2) / 1.538f);
                    LinearLayout.LayoutParams selp = new LinearLayout.LayoutParams(mwidth, mheight);
                    int pdp = getPixelsInDP(4);
                    selp.setMargins(0, pdp, 0, pdp);
                    brand_img.setLayoutParams(selp);
                    LinearLayout llFeaturedShortList = main_view.findViewById(R.id.llFeaturedShortList);
                    // The strip's holder is sized up front: a quarter of the width for each
                    // product plus 60 px, with width / 4 computed first in integer division. For
                    // example, a width of 2000 with 5 products gives 500 × 5 + 60 = 2560 px.
                    llFeaturedShortList.setLayoutParams(new LinearLayout.LayoutParams(width / 4 * thmFeaturedProduct.get(k).productList.size() + 60, LinearLayout.LayoutParams.WRAP_CONTENT));

                    if (thmFeaturedProduct.get(k).productList.size() != 0) {

                        RecyclerView mini_list_recycler = new RecyclerView(getLifecycleActivity());
                        mini_list_recycler.addItemDecoration(new EqualSpacingItemDecoration(8, 0));
                        LinearLayoutManager mli = new LinearLayoutManager(getLifecycleActivity());
                        mli.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mini_list_recycler.setLayoutManager(mli);
                        mini_list_recycler.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        int mwidthPadding = getPixelsInDP(2);
                        mini_list_recycler.setPadding(mwidthPadding, 0, 0, 0);
                        mini_list_recycler.setClipToPadding(false);
                        mini_list_recycler.setHasFixedSize(true);
                        mini_list_recycler.setNestedScrollingEnabled(false);
                        HotProductAdapter hotitemadapter = new HotProductAdapter(getLifecycleActivity(),
                                thmFeaturedProduct.get(k).productList, thmFeaturedProduct.get(k).imageType);
                        mini_list_recycler.setAdapter(hotitemadapter);
                        ViewCompat.setNestedScrollingEnabled(mini_list_recycler, false);
                        llFeaturedShortList.addView(mini_list_recycler);
                        Logger.d("data", "" + mini_list_recycler.getAdapter().getItemCount());
                    }
                } else {
                    // Portrait: the image spans the full width at the ratio-derived height, and
                    // the layout's own view-all button carries the same click rules as the
                    // landscape button.
                    brand_img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bItemH));
                    brand_text.setText(thmFeaturedProduct.get(k).name);
                    final int position = k;
                    btn_view_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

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
                            intent.putExtra("which_master", thmFeaturedProduct.get(position).design_inventory);
                            startActivity(intent);
                        }
                    });
                }
                // Both orientations load the branding image from the cdn's featured branding
                // folder, showing default_img while loading and on error. Then the layout is
                // appended.
                branding_main_content.setBackgroundColor(Color.TRANSPARENT);
                GlideApp
                        .with(getLifecycleActivity())
                        .load(SingletonClass.getinstance().settings.get("cdn") + "uploads/branding_image/featured/" + thmFeaturedProduct.get(k).branding_img)
                        .apply(new RequestOptions().error(R.drawable.default_img).placeholder(R.drawable.default_img))
                        .into(brand_img);

                llFeaturedView.addView(main_view);
            }
        }
    }

    /**
     * Two stacked colour layers. The fill layer is inset 1.5 dp from the bottom, so only a 1.5 dp
     * strip of the stroke colour shows along the lower edge, as an underline. At density 2 that
     * strip is 3 px.
     */
    final Drawable make_border(int stroke, int fill) {
        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(stroke);
        layers[1] = new ColorDrawable(fill);

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, getPixelsInDP(1.5f));
        return layerDrawable;
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero. For example, 16 dp
     * at density 2.75 is 44 px.
     */
    final int getPixelsInDP(float dipValue) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
        return px;
    }

    /**
     * The stroke width is 0, so no border is drawn. The fill is the given colour at alpha 25 of
     * 255 (about 10 percent), with 15 px rounded corners.
     */
    public Drawable makeFullBackground(int borderColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(0, borderColor);
        gd.setCornerRadius(15);
        gd.setColor(ColorUtils.setAlphaComponent(borderColor, 25));
        return gd;
    }

    public Drawable make_tab_background(int fill) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setCornerRadius(15);
        return shape;
    }

    /**
     * False for null, an empty string and the placeholder "#"; true for any other text.
     */
    final boolean isValidLink(String url) {
        return (url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("#"));

    }

    /**
     * Works as an accordion. The tapped card's description toggles, with the arrow at -90 degrees
     * when open and 90 degrees when closed, and every other card is closed. The loop starts at
     * child 1, so child 0 of the container is never touched.
     */
    private void changeUspCardState(String id) {
        if (llWhyBuyFromUs != null) {

            for (int i = 1; i < llWhyBuyFromUs.getChildCount(); i++) {

                if (id.equalsIgnoreCase(llWhyBuyFromUs.getChildAt(i).getTag().toString())) {
                    if (llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc).getVisibility() == View.GONE) {
                        TextView tv_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView iv_tic = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                        tv_desc.setVisibility(View.VISIBLE);
                        iv_tic.setRotation(-90);
                    } else {

                        TextView tv_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView iv_tic = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);

                        tv_desc.setVisibility(View.GONE);
                        iv_tic.setRotation(90);
                    }
                } else {

                    TextView tv_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView iv_tic = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);

                    tv_desc.setVisibility(View.GONE);
                    iv_tic.setRotation(90);

                }
            }
        }

    }

    /**
     * Sets the holder fully transparent and then fades it in through half opacity to full over 500
     * ms.
     */
    private void fadeOutIn(LinearLayout frame) {
        frame.setAlpha(0f);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(frame, View.ALPHA, 0f, 0.5f, 1f);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(frame, View.ALPHA, 0f);
        fadeOut.start();
        fadeIn.setDuration(500);
        set.play(fadeIn);
        set.start();
    }

    /**
     * Pending banner auto-advance. Both are replaced on each schedule and cleared in onDestroy.
     */
    private Handler bannerSlideHandler;
    private Runnable bannerSlideRunnable;
    private int brandingCurrentPosition = 0;

    /**
     * Cancels any pending advance, then posts one advance after the current banner's
     * pause_duration in milliseconds. The runnable schedules nothing after it moves the pager, so
     * each further slide needs another call. Past the last banner it wraps: with 3 banners at
     * position 2, 2 + 1 >= 3 gives 0. Otherwise it moves to the pager's current item plus one.
     */
    final void scheduleNextSlide() {
        if (bannerSlideHandler != null && bannerSlideRunnable != null) {
            bannerSlideHandler.removeCallbacks(bannerSlideRunnable);
            bannerSlideHandler = null;
            bannerSlideRunnable = null;
        }

        bannerSlideHandler = new Handler(Looper.getMainLooper());
        bannerSlideRunnable = new Runnable() {
            @Override
            public void run() {
                if (brandingCurrentPosition + 1 >= brandingList.size()) {
                    brandingCurrentPosition = 0;
                } else {
                    brandingCurrentPosition = banner_pager.getCurrentItem() + 1;
                }
                banner_pager.setCurrentItem(brandingCurrentPosition, true);
            }
        };
        bannerSlideHandler.postDelayed(bannerSlideRunnable, brandingList.get(brandingCurrentPosition).pause_duration);
    }

    /**
     * Fetches the WhatsApp contacts and shows the number picker, passing msg through to it. An
     * empty array shows a "No data found" toast. A malformed item throws before the dialog opens,
     * so no dialog appears at all.
     */
    final void fetchWhatsAppNumber(final String msg) {

        NetworkCommunication n = new NetworkCommunication(getLifecycleActivity());
        String url = n.Server + n.Folder + "Whatsapp";
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("company_code", Constants.getCompanyCode());
        postDataParams.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(getLifecycleActivity(), url, postDataParams, "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> endList = new ArrayList<>();
                    JSONArray whatsAppArray = new JSONArray(response);
                    for (int i = 0; i < whatsAppArray.length(); i++) {
                        Map<String, String> configMap = new HashMap<>(2);
                        JSONObject whatsApp = whatsAppArray.getJSONObject(i);
                        configMap.put("location", whatsApp.getString("person_name"));
                        // The contact is the country-code field joined directly to the number
                        // field, with nothing between them.
                        configMap.put("contact", whatsApp.getString("whatsapp_mobile_number_country_code") + whatsApp.getString("whatsapp_mobile_number"));
                        endList.add(configMap);
                    }
                    if (endList.size() > 0) {
                        new WhatAppNumberListDialog(getLifecycleActivity(), endList, msg);
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "No data found", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError volleyError) {
                volleyError.printStackTrace();
            }

            @Override
            public void onRequestStart() {

            }

        });


    }

    /**
     * Fetches call-us contacts as location and contact pairs and opens CallUsDialog in the
     * navigation bar colours. Unlike fetchWhatsAppNumber, it opens the dialog even for an empty
     * array, and request errors are ignored.
     */
    final void fetchCallUs() {

        String url = net.Server + net.Folder + "CallUs";
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("company_code", Constants.getCompanyCode());
        postDataParams.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(getLifecycleActivity(), url, postDataParams, "ProductViewActivity", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> endList = new ArrayList<>();
                    JSONArray callUsArray = new JSONArray(response);
                    for (int i = 0; i < callUsArray.length(); i++) {
                        Map<String, String> configMap = new HashMap<>(2);
                        JSONObject callUs = callUsArray.getJSONObject(i);
                        configMap.put("location", callUs.getString("location"));
                        configMap.put("contact", callUs.getString("contact_no"));
                        endList.add(configMap);
                    }
                    new CallUsDialog(getLifecycleActivity(), endList,JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color"));
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Resumes the banner video at the current page, forwards the event, and restarts the necklace
     * video. Each SingletonClass flag is cleared before it is acted on, so a category refetch or
     * subcategory close happens once per setting. The banner_pager access assumes onCreateView has
     * already run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (banner_pager.getAdapter() != null) {
            ((BannerViewPagerAdapter) (banner_pager.getAdapter())).changeVideoState(banner_pager.getCurrentItem());
        }
        if (hspLifeCycleEvent != null) {
            hspLifeCycleEvent.onResume();
        }
        if (SingletonClass.getinstance().reload_category_new_product) {
            SingletonClass.getinstance().reload_category_new_product = false;
            ((MainActivity) getLifecycleActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0");
        }
        if (vv_necklace_builder != null) {
            vv_necklace_builder.start();
        }
        if (SingletonClass.getinstance().should_close_subCat_fragment) {
            SingletonClass.getinstance().should_close_subCat_fragment = false;
            Fragment subcat = getLifecycleActivity().getSupportFragmentManager().findFragmentById(R.id.subcatFragmentContiner);
            if (subcat != null) {
                getLifecycleActivity().getSupportFragmentManager().beginTransaction()
                        .remove(subcat)
                        .commit();
            }
        }
    }


    /**
     * Only forwards the pause, so the necklace video is not stopped here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (hspLifeCycleEvent != null) {
            hspLifeCycleEvent.onPause();
        }
    }

    /**
     * Clearing here rather than in onDestroy means that no static slot still calls into this
     * fragment's views once they are gone.
     */
    @Override
    public void onDestroyView() {
        // A newer home fragment may already hold these fields; its listeners are kept.
        if (rateListListener2 == ownRateListListener2) {
            rateListListener2 = null;
        }
        if (InventoryDesignChangeListener_mix == ownDesignChangeListener) {
            InventoryDesignChangeListener_mix = null;
        }
        super.onDestroyView();
    }

    /**
     * Cancels a pending slide, so the runnable cannot move banner_pager after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (bannerSlideHandler != null && bannerSlideRunnable != null) {
            bannerSlideHandler.removeCallbacks(bannerSlideRunnable);
            bannerSlideHandler = null;
            bannerSlideRunnable = null;
        }
        super.onDestroy();
    }

    /**
     * Asks MainActivity to refetch categories. The swipe spinner keeps turning until
     * reloadCategory or reloadCategoryError stops it.
     */
    @Override
    public void onRefresh() {
        ((MainActivity) getLifecycleActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0");
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    // Set while a manual live-rate reload is running; cleared once every rate has arrived.
    boolean alreadyLoadingRate = false;
    boolean wasAlreadyRateLoading = false;

    /**
     * Package-visible setters, so other classes in this package can update the loading flags.
     */
    void setAlreadyLoadingRate(boolean alreadyLoadingRate) {
        this.alreadyLoadingRate = alreadyLoadingRate;
    }

    void setWasAlreadyRateLoading(boolean wasAlreadyRateLoading) {
        this.wasAlreadyRateLoading = wasAlreadyRateLoading;
    }

    // Shows the given image on the gold-rate reload icon: R.drawable.mm while rates reload,
    // R.drawable.rotation_normal once they are back. Glide plays it when it is animated.
    void startAnimationOnImage(int drawableRes) {
        // The icon is null before onCreateView. Glide.with(this) ties the load to the fragment's
        // lifecycle, so it is paused or cleared along with the fragment.
        if (iv_gold_rate_reload != null) {
            GlideApp.with(this).load(drawableRes).into(iv_gold_rate_reload);
        }
    }
}
