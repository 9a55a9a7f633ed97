/*
 * Parses the home-screen JSON response for MixedHomeFragment and builds each home section from it,
 * in a fixed order: branding banners, the shimmer login prompt, the limited-access panel, category
 * tabs, featured lists, testimonials, the live-rates header, social links, the USP heading and the
 * home-screen popup. Every step reads and writes fields of the owning fragment directly, reads
 * switches from SingletonClass settings, and shares rate lists with MainActivity. The loader shown
 * in onRequestStart is hidden at the end of onSuccess and in onError. All parsing in onSuccess
 * sits in one try block, so the first exception skips every later section, but the loader is still
 * hidden.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.BannerViewPagerAdapter;
import com.evravan.jewelflowpro.adapter.GoldRateAdapterHomeScreen;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.FollowUsHelper;
import com.evravan.jewelflowpro.models.GoldRateHelper;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.TestimonialHelper;
import com.evravan.jewelflowpro.models.UspPointsHelper;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for the home request; the fragment's fields are filled directly rather than returned,
 * so the fragment must already have inflated its views when a response arrives.
 */
class MixedHomeResponseListener implements JfServer.onJfSResponse {
    /**
     * Fragment whose views, lists and helpers every callback here reaches through; the listener
     * holds no view state of its own.
     */
    final MixedHomeFragment owner;

    MixedHomeResponseListener(MixedHomeFragment owner) {
        this.owner = owner;
    }

    /**
     * Marks views this listener adds to a container, so a later success can remove exactly those
     * views before adding fresh ones; children from the fragment's own layout carry no tag and
     * stay in place.
     */
    private static final String HOME_SECTION_TAG = "home_section_view";

    /**
     * Walks children from last to first so a removal does not shift the indexes still to visit;
     * with children [A tagged, B, C tagged] it removes C at index 2, then A at index 0, leaving B.
     */
    private static void removeTaggedViews(LinearLayout parent) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (HOME_SECTION_TAG.equals(parent.getChildAt(i).getTag())) {
                parent.removeViewAt(i);
            }
        }
    }

    /**
     * Both values are trimmed and parsed as doubles, so " 3 " and "3.0" compare equal (0); if
     * either fails to parse, the untrimmed strings are compared ignoring case, so "5" against "x"
     * gives a negative result.
     */
    private static int compareSortingOrder(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a.trim()), Double.parseDouble(b.trim()));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    @Override
    public void onRequestStart() {
        // Paired with the hideLoader call at the end of onSuccess and the one in onError.
        JfLoader.getInstance().showLoader(owner.getLifecycleActivity());

    }

    @Override
    public void onSuccess(String result) {

        try {
            // Any missing required key below raises JSONException, which jumps to the catch at the
            // end and skips all later sections.
            JSONObject job = new JSONObject(result);

            // Banners are built only when show_branding_homescreen equals "Yes" in any case;
            // otherwise only the indicator is hidden.
            if(SingletonClass.getinstance().settings.get("show_branding_homescreen").equalsIgnoreCase("Yes")){
                JSONArray bannerList = job.getJSONArray("branding");
                // A new list replaces the previous one on each success, so banners from an earlier
                // response are not kept.
                owner.brandingList = new ArrayList<>();
                for (int j = 0; j < bannerList.length(); j++) {
                    JSONObject banner_jsonObject = bannerList.getJSONObject(j);
                    Branding brandingImg = new Branding();
                    if(banner_jsonObject.has("img_for")){
                        brandingImg.img_for = banner_jsonObject.getString("img_for");
                    }else {
                        // Entries without img_for default to "android".
                        brandingImg.img_for = "android";
                    }
                    // pause_duration arrives in seconds and is used only when above 1: "2.5"
                    // becomes 2500 ms, while "1" or "0.5" fall back to transit_secs, so a
                    // transit_secs of "3" gives 3000 ms. The int cast drops fractions of a
                    // millisecond.
                    if(banner_jsonObject.has("pause_duration") && Float.parseFloat(banner_jsonObject.getString("pause_duration"))>1){
                        brandingImg.pause_duration = (int)(Float.parseFloat(banner_jsonObject.getString("pause_duration"))*1000);
                    }else {
                        brandingImg.pause_duration = (int) (Float.parseFloat(SingletonClass.getinstance().settings.get("transit_secs")) * 1000);
                    }

                    brandingImg.img = banner_jsonObject.getString("branding_img");
                    brandingImg.position = banner_jsonObject.getString("position");
                    owner.brandingList.add(brandingImg);
                }

                // The offscreen limit equals the banner count so every page stays created while
                // paging.
                owner.banner_pager.setOffscreenPageLimit(owner.brandingList.size());
                // The card is shown even when the list is empty; then no adapter is set and no
                // slide is scheduled.
                owner.banner_card.setVisibility(View.VISIBLE);
                owner.banner_card.setBackgroundColor(JfColors.get("body_background"));
                if (owner.brandingList != null && !owner.brandingList.isEmpty()) {
                    owner.adapter = new BannerViewPagerAdapter(owner.getLifecycleActivity(), owner.brandingList);
                    owner.banner_pager.setAdapter(owner.adapter);
                    owner.banner_indicator.setViewPager(owner.banner_pager);
                    // A single banner has nothing to page through, so its indicator is hidden.
                    if (owner.brandingList.size() == 1) {
                        owner.banner_indicator.setVisibility(View.GONE);
                    }
                    owner.banner_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                            // Every page change, whether automatic or a swipe, schedules the next
                            // slide, which keeps the auto-advance running.
                            owner.scheduleNextSlide();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                    });

                    // Starts the auto-advance from the first page, since no page-selected event
                    // fires for the initial page.
                    owner.scheduleNextSlide();
                }

            }else {
                owner.banner_indicator.setVisibility(View.GONE);
            }

            // The prompt appears only when show_shimmer_view is "yes" and loginFlag is "0".
            if (SingletonClass.getinstance().settings.get("show_shimmer_view").equalsIgnoreCase("yes")
                    && SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) owner.shimmer_view_container.getLayoutParams();
                // shimmer_view_height is read as whole dp and converted to pixels; a value like
                // "120.5" throws NumberFormatException, caught below, which ends onSuccess early.
                params.height = Common.init().getPixelsInDP(owner.getLifecycleActivity(), Integer.parseInt(SingletonClass.getinstance().settings.get("shimmer_view_height")));
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                owner.shimmer_view_container.setVisibility(View.VISIBLE);
                owner.shimmer_view_container.setLayoutParams(params);

                owner.tv_simmerView.setText(SingletonClass.getinstance().settings.get("shimmer_view_title_text"));
                owner.tv_simmerView.setBackgroundColor(SingletonClass.getinstance().getSimmerViewBgColor());
                owner.tv_simmerView.setTextColor(SingletonClass.getinstance().getSimmerViewFgColor());

                // Taps open LoginActivity only when shimmer_view_login_action is "yes"; otherwise
                // the prompt does nothing when tapped.
                if (SingletonClass.getinstance().settings.get("shimmer_view_login_action").equalsIgnoreCase("yes")) {
                    owner.shimmer_view_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(owner.getLifecycleActivity(), LoginActivity.class);
                            owner.startActivity(intent);
                        }
                    });
                }
            }

            // The limited-access panel appears only when loginFlag is "1" and the stored login
            // data has app_block "1".
            if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1") && PrefManager.getLoginData(owner.getLifecycleActivity(), "app_block").equalsIgnoreCase("1")) {
                // When featured lists sit before the categories, the panel's bottom margin is set
                // to 0 dp.
                if (SingletonClass.getinstance().settings.get("featured_list_position_homescreen").equalsIgnoreCase("before_category")) {
                    LinearLayout.LayoutParams param1s = (LinearLayout.LayoutParams) owner.relative_limitedAppAccess.getLayoutParams();
                    param1s.bottomMargin = Common.init().getPixelsInDP(owner.getContext(), 0);
                    owner.relative_limitedAppAccess.setLayoutParams(param1s);
                }

                owner.relative_limitedAppAccess.setVisibility(View.VISIBLE);
                owner.ll_limit.setBackground(Common.init().makeFullBorder(owner.getLifecycleActivity(), JfColors.get("limitedaccess_border_color"), 0, 4, 4));
                owner.limitedAppaccess_label.setText(PrefManager.getLoginData(owner.getLifecycleActivity(), "app_block_title"));
                owner.limitedAppaccess_subtext.setText(PrefManager.getLoginData(owner.getLifecycleActivity(), "app_block_subtitle"));
                owner.limitedAppaccess_label.setTextColor(JfColors.get("limitedaccess_text_fg_color"));
                owner.limitedAppaccess_subtext.setTextColor(JfColors.get("limitedaccess_text_fg_color"));
                owner.btn_requestacess.setTextColor(JfColors.get("btn_primary_foreground_color"));
                owner.btn_requestacess.setBackgroundResource(R.drawable.button_background);
                owner.btn_requestacess.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
                // A new confirmation dialog is built on each tap, so its buttons and text never
                // carry state from an earlier tap.
                owner.btn_requestacess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialog1 = new Dialog(owner.getLifecycleActivity());
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.logout_dialogs_view);
                        Window window = dialog1.getWindow();
                        // Width is set after setContentView so the dialog spans the screen width
                        // and wraps its height.
                        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button btn_no_global = (Button) dialog1.findViewById(R.id.btn_no_global);
                        Button btn_yes_global = (Button) dialog1.findViewById(R.id.btn_yes_global);
                        TextView txt_crt = (TextView) dialog1.findViewById(R.id.txt_crt);
                        txt_crt.setText("Do you want to request access?");
                        btn_yes_global.setTextColor(JfColors.get("btn_primary_foreground_color"));
                        btn_yes_global.setBackgroundResource(R.drawable.button_background);
                        btn_yes_global.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
                        btn_yes_global.setText("Yes");
                        btn_yes_global.setTypeface(Common.init().getmedumFont(owner.getContext()));
                        btn_no_global.setTextColor(JfColors.get("btn_secondary_foreground_color"));
                        btn_no_global.setBackgroundResource(R.drawable.button_background);
                        btn_no_global.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
                        btn_no_global.setTypeface(Common.init().getmedumFont(owner.getContext()));
                        btn_no_global.setText("No");
                        btn_no_global.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                            }
                        });

                        // Yes sends the access request; on success the server's "samyakk" string
                        // is shown as a toast and the dialog closes, a parse failure also closes
                        // it, and a network error only hides the loader, leaving the dialog open.
                        btn_yes_global.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JfServer.getInstance().sendAccessRequest(owner.getContext(), new JfServer.onJfSResponse() {
                                    @Override
                                    public void onRequestStart() {
                                        JfLoader.getInstance().showLoader(owner.getLifecycleActivity());
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        try {
                                            JSONObject job = new JSONObject(result);
                                            Common.init().showToast(owner.getLifecycleActivity(), job.getString("samyakk"));
                                            JfLoader.getInstance().hideLoader(owner.getLifecycleActivity());
                                            dialog1.dismiss();
                                        } catch (Exception e) {
                                            dialog1.dismiss();
                                            JfLoader.getInstance().hideLoader(owner.getLifecycleActivity());
                                        }
                                    }

                                    @Override
                                    public void onError(VolleyError error) {
                                        JfLoader.getInstance().hideLoader(owner.getLifecycleActivity());
                                    }
                                });
                            }
                        });

                        dialog1.show();
                    }
                });
            }

            // Tabs are loaded first, then each tab button gets a listener holding this listener
            // and both buttons, with the clicked button passed first.
            owner.loadCategoryTabs();
            Button tab_cat = owner.main_view.findViewById(R.id.tab_cat), tab_col = owner.main_view.findViewById(R.id.tab_col);
            tab_cat.setOnClickListener(new MixedHomeCategoryTabListener(this, tab_cat, tab_col));
            tab_col.setOnClickListener(new MixedHomeCollectionTabListener(this, tab_col, tab_cat));

            // Featured lists are rebuilt only when the response has featured_list; the list is
            // replaced and the container emptied first, so repeated successes do not stack copies.
            if (job.has("featured_list")) {
                JSONArray mainJarImg = job.getJSONArray("featured_list");
                owner.thmFeaturedProduct = new ArrayList<>();
                owner.llFeaturedView.removeAllViewsInLayout();

                for (int i = 0; i < mainJarImg.length(); i++) {
                    JSONObject jobImg = mainJarImg.getJSONObject(i);
                    FeaturedProducts pro = new FeaturedProducts();

                    // These eight keys are required; the optional ones below keep the
                    // FeaturedProducts defaults when absent.
                    pro.id = jobImg.getString("id");
                    pro.name = jobImg.getString("name");
                    pro.featured_display_type = jobImg.getString("featured_display_type");
                    pro.align = jobImg.getString("align");
                    pro.show_title = jobImg.getString("show_title");
                    pro.imageType = jobImg.getString("image_type");
                    pro.branding_img = jobImg.getString("branding_img");
                    pro.position = jobImg.getString("position");

                    if (jobImg.has("show_view_all")) {
                        pro.show_view_all = jobImg.getString("show_view_all");
                    }
                    if (jobImg.has("view_all_based")) {
                        pro.view_all_based = jobImg.getString("view_all_based");
                    }
                    if (jobImg.has("view_all_cat_id")) {
                        pro.view_all_cat_id = jobImg.getString("view_all_cat_id");
                    }
                    if (jobImg.has("product_count")) {
                        pro.product_count = jobImg.getString("product_count");
                    }
                    if (jobImg.has("design_inventory")) {
                        pro.design_inventory = jobImg.getString("design_inventory");
                    }
                    // dataArray is required for each featured group; its products are added in
                    // response order.
                    JSONArray jarProducts = jobImg.getJSONArray("dataArray");
                    pro.productList = new ArrayList<>();

                    for (int k = 0; k < jarProducts.length(); k++) {
                        JSONObject json = jarProducts.getJSONObject(k);
                        Products products = new Products();

                        if (json.has("mfg_code")) {
                            products.mfg_code = json.getString("mfg_code");
                        }
                        if (json.has("product_name")) {
                            products.Product_name = json.getString("product_name");
                        }
                        // designType and designMasterId come in pairs: "inventory_master" reads
                        // inventory_master_id, any other value reads design_master_id, and a
                        // missing design_inventory sets "design_master" and reads
                        // design_master_id.
                        if (json.has("design_inventory")) {
                            if (json.getString("design_inventory").equals("inventory_master")) {
                                products.designType = json.getString("design_inventory");
                                products.designMasterId = json.getString("inventory_master_id");
                            } else {
                                products.designType = json.getString("design_inventory");
                                products.designMasterId = json.getString("design_master_id");
                            }

                        } else {
                            products.designType = "design_master";
                            products.designMasterId = json.getString("design_master_id");
                        }
                        // getString throws when design_files is missing, so the key is required;
                        // an empty value is replaced by the fixed text "asd".
                        if (json.getString("design_files") != null && json.getString("design_files").length() > 0) {
                            products.design_files = json.getString("design_files");
                        } else {
                            products.design_files = "asd";
                        }
                        if (json.has("image_path")) {
                            products.image_path = json.getString("image_path");
                        }
                        if (json.has("in_cart")) {
                            products.inCart = json.getString("in_cart");
                        }

                        // short_code, label and values are required arrays, each copied as strings
                        // in response order.
                        JSONArray short_code = json.getJSONArray("short_code");
                        products.short_code = new ArrayList<>();
                        for (int s = 0; s < short_code.length(); s++) {
                            products.short_code.add(short_code.getString(s));
                        }

                        JSONArray label = json.getJSONArray("label");
                        products.labels = new ArrayList<>();
                        for (int s = 0; s < label.length(); s++) {
                            products.labels.add(label.getString(s));
                        }

                        JSONArray values = json.getJSONArray("values");
                        products.values = new ArrayList<>();
                        for (int s = 0; s < values.length(); s++) {
                            products.values.add(values.getString(s));
                        }

                        // default_indexes is optional, but once present its eight price and weight
                        // keys are required; karat_cost is stored as indexGoldCharges.
                        if (json.has("default_indexes")) {
                            JSONObject indexes = json.getJSONObject("default_indexes");

                            products.indexGrossWt = indexes.getString("gross_wt");
                            products.indexNetWt = indexes.getString("net_wt");
                            products.indexSize = indexes.getString("size");
                            products.indexKarat = indexes.getString("karat");
                            products.indexKaratRate = indexes.getString("karat_rate");
                            products.indexLabourCharges = indexes.getString("labour_charges");
                            products.indexGoldCharges = indexes.getString("karat_cost");
                            products.indexTotalCost = indexes.getString("total_cost");
                            if (indexes.has("search_item_code")) {
                                products.indexSearchItemCode = indexes.getString("search_item_code");
                            }
                            if (indexes.has("mfg_code")) {
                                products.indexMFGCode = indexes.getString("mfg_code");
                            }
                        }

                        // Status fields are read only when status_details is a JSON object; any
                        // other type leaves status and both colours unset.
                        if (json.has("status_details")) {
                            if (json.get("status_details") instanceof JSONObject) {
                                JSONObject status_details = json.getJSONObject("status_details");
                                if (status_details != null) {
                                    products.status = status_details.getString("status_name");
                                    products.background_color = status_details.getString("background_color");
                                    products.foreground_color = status_details.getString("foreground_color");

                                }
                            }
                        }
                        pro.productList.add(products);

                    }
                    owner.thmFeaturedProduct.add(pro);
                }

                // The featured views are built once, after every group and its products are
                // parsed.
                owner.create_featured_list();
            }
            if (job.has("testimonial")) {
                // The existing testimonial list is cleared rather than replaced, so other holders
                // of that list see the new entries.
                owner.llTestimonial.removeAllViews();
                owner.testimonialList.clear();
                JSONArray mainJarImg = job.getJSONArray("testimonial");
                for (int n = 0; n < mainJarImg.length(); n++) {
                    JSONObject jobImg = mainJarImg.getJSONObject(n);
                    TestimonialHelper test = new TestimonialHelper();

                    test.setClient_name(jobImg.getString("client_name"));
                    test.setClient_image_name(jobImg.getString("client_image_name"));
                    test.setTestimonial_data(jobImg.getString("testimonial_data"));
                    test.setPosition(jobImg.getString("position"));

                    owner.testimonialList.add(test);
                }
                owner.createTestimonialView();
                // The container is shown whenever the key exists, even with an empty array.
                owner.llTestimonial.setVisibility(View.VISIBLE);
            }

            // The live-rate header is added at index 0 of llCurrentRate on each call after
            // removing any earlier one, so repeated successes keep a single header.
            if (owner.showCurrentRates) {

                // The same header layout is inflated for live rates, social links and USP, each
                // with its own title.
                View view = owner.getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                view.setBackgroundColor(JfColors.get("body_background"));

                TextView mycat_name = (TextView) view.findViewById(R.id.mycat_name);
                LinearLayout llheading = (LinearLayout) view.findViewById(R.id.llheading);

                mycat_name.setText("LIVE RATES");
                mycat_name.setTextColor(JfColors.get("highlight_color"));
                mycat_name.setBackground(owner.make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                llheading.setGravity(Gravity.START);

                // The rate list lives in the fragment's main view, not in the inflated header.
                RecyclerView rv_gold_Rate = (RecyclerView) owner.main_view.findViewById(R.id.rv_gold_Rate);
                rv_gold_Rate.setHasFixedSize(true);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(owner.getLifecycleActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                TextView interestTable = view.findViewById(R.id.tv_label);
                View space = view.findViewById(R.id.space);
                ImageView ib_reload = view.findViewById(R.id.ib_reload_rates);
                ib_reload.setVisibility(View.VISIBLE);

                // A tap enlarges the icon to 1.5x and requests fresh rates; the scale and
                // animation are reset in rateListListener once a full update arrives.
                ib_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            owner.startAnimationOnImage(R.drawable.mm);
                            ib_reload.setScaleX(1.5f);
                            ib_reload.setScaleY(1.5f);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("user_id", PrefManager.getLoginData(owner.getLifecycleActivity(), "user_id"));
                            // For user_id "42" the URL becomes baseUrl followed by
                            // "gold_rates/42.json".
                            params.put("url", Common.baseUrl() + "gold_rates/" + PrefManager.getLoginData(owner.getLifecycleActivity(), "user_id") + ".json");


                            JfServer.getInstance().reloadLiveRates(owner.getLifecycleActivity(), params);


                        }

                    }
                });
                // The timestamp label is 35 dp tall with 2 dp margins and 8 dp side padding.
                LinearLayout.LayoutParams flparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, owner.getPixelsInDP(35));
                flparams.setMargins(owner.getPixelsInDP(2), owner.getPixelsInDP(2), owner.getPixelsInDP(2), owner.getPixelsInDP(2));
                interestTable.setLayoutParams(flparams);
                interestTable.setPadding(owner.getPixelsInDP(8), 0, owner.getPixelsInDP(8), 0);

                space.setVisibility(View.VISIBLE);
                interestTable.setVisibility(View.VISIBLE);
                interestTable.setTextColor(owner.getResources().getColor(R.color.grey_60));
                interestTable.setAllCaps(false);

                rv_gold_Rate.setLayoutManager(linearLayoutManager);
                // The cast requires the hosting activity to be MainActivity; any other activity
                // throws ClassCastException, which ends onSuccess through the catch below.
                ArrayList<GoldRateHelper> rateList = ((MainActivity) owner.getLifecycleActivity()).liveRateList;
                if (rateList != null && rateList.size() > 0) {
                    // The first rate's time is reformatted from 24-hour "dd/MM/yyyy HH:mm:ss" to
                    // 12-hour "dd MMM yyyy hh:mm:ss a", so 14:07:09 shows as 02:07:09 PM.
                    interestTable.setText(Common.init().getFormattedDate(
                            "dd/MM/yyyy HH:mm:ss",
                            "dd MMM yyyy hh:mm:ss a",
                            rateList.get(0).getTime()));
                    rv_gold_Rate.setAdapter(new GoldRateAdapterHomeScreen(null, rateList));
                    // oldRateList is cleared and refilled rather than replaced, keeping the same
                    // list object on the fragment.
                    owner.oldRateList.clear();
                    owner.oldRateList.addAll(rateList);
                }

                removeTaggedViews(owner.llCurrentRate);
                view.setTag(HOME_SECTION_TAG);
                owner.llCurrentRate.addView(view, 0);
                owner.llCurrentRate.setVisibility(View.VISIBLE);

                // The static listener is replaced on each success, so updates reach only the views
                // of the latest header. Incoming rates are added to updatedRateList, and the table
                // refreshes only when its size equals liveRateList's: with 4 live rates, a batch
                // of 2 waits and a second batch of 2 triggers the refresh.
                MixedHomeFragment.rateListListener = viewType -> {

                    ((MainActivity) owner.getLifecycleActivity()).updatedRateList.addAll(viewType);
                    final ArrayList<GoldRateHelper> rateList1 = new ArrayList<>(((MainActivity) owner.getLifecycleActivity()).liveRateList);
                    final ArrayList<GoldRateHelper> rateList2 = ((MainActivity) owner.getLifecycleActivity()).updatedRateList;
                    // Only the size of rateList2 is compared here; the rows shown are a sorted
                    // copy of liveRateList.
                    if (rateList1.size() == rateList2.size()) {
                        // The sort compares sorting_order as a number when both values are
                        // numeric, so "2" sorts before "10"; otherwise as text without case.
                        Collections.sort(rateList1, (o1, o2) -> compareSortingOrder(o1.getSorting_order(), o2.getSorting_order()));
                        // oldRateList and liveRateList are both refilled from the same sorted
                        // copy, so the two stay in the same order.
                        owner.oldRateList.clear();
                        owner.oldRateList.addAll(rateList1);
                        ((MainActivity) owner.getLifecycleActivity()).liveRateList.clear();
                        ((MainActivity) owner.getLifecycleActivity()).liveRateList.addAll(rateList1);
                        interestTable.setText(Common.init().getFormattedDate(
                                "dd/MM/yyyy HH:mm:ss",
                                "dd MMM yyyy hh:mm:ss a",
                                rateList1.get(0).getTime()));
                        rv_gold_Rate.setAdapter(new GoldRateAdapterHomeScreen(null, rateList1));
                        ((MainActivity) owner.getLifecycleActivity()).updatedRateList.clear();
                        // Clearing the loading flags on the fragment and on the activity allows
                        // the next reload tap to start a new request.
                        owner.setWasAlreadyRateLoading(false);
                        owner.setAlreadyLoadingRate(false);
                        ((MainActivity) owner.getLifecycleActivity()).setAlreadyLoadingRate(false);
                        ib_reload.setScaleX(1);
                        ib_reload.setScaleY(1);
                        owner.startAnimationOnImage(R.drawable.rotation_normal);
                    }

                };

            }

            // One list feeds both the home grid and the menu, so both show the same links in the
            // same order.
            final ArrayList<FollowUsHelper> dataList = new ArrayList<>();

            // Links are collected when either the home or the menu setting is "Yes".
            if (SingletonClass.getinstance().settings.get("show_social_link").equalsIgnoreCase("Yes") ||
                    SingletonClass.getinstance().settings.get("show_social_link_in_menu").equalsIgnoreCase("Yes")) {
                // Each link is added only when its key exists and isValidLink accepts it; the
                // fixed check order (Facebook through Google Map, then WhatsApp) sets each item's
                // position in the grid.
                if (SingletonClass.getinstance().settings.containsKey("social_fb_link") && owner.isValidLink(SingletonClass.getinstance().settings.get("social_fb_link")))
                    dataList.add(new FollowUsHelper("Facebook", SingletonClass.getinstance().settings.get("social_fb_link"), R.drawable.fb_icon));

                if (SingletonClass.getinstance().settings.containsKey("social_insta_link") && owner.isValidLink(SingletonClass.getinstance().settings.get("social_insta_link")))
                    dataList.add(new FollowUsHelper("Instagram", SingletonClass.getinstance().settings.get("social_insta_link"), R.drawable.insta_icon));

                if (SingletonClass.getinstance().settings.containsKey("social_twitter_link") && owner.isValidLink(SingletonClass.getinstance().settings.get("social_twitter_link")))
                    dataList.add(new FollowUsHelper("Twitter", SingletonClass.getinstance().settings.get("social_twitter_link"), R.drawable.twitter_icon));

                if (SingletonClass.getinstance().settings.containsKey("social_youtube_link") && owner.isValidLink(SingletonClass.getinstance().settings.get("social_youtube_link")))
                    dataList.add(new FollowUsHelper("Youtube", SingletonClass.getinstance().settings.get("social_youtube_link"), R.drawable.youtube_icon));

                if (SingletonClass.getinstance().settings.containsKey("social_pinterest_link") && owner.isValidLink(SingletonClass.getinstance().settings.get("social_pinterest_link")))
                    dataList.add(new FollowUsHelper("Pinterest", SingletonClass.getinstance().settings.get("social_pinterest_link"), R.drawable.pinterest_icon));

                if (SingletonClass.getinstance().settings.containsKey("social_linkedin_link") && owner.isValidLink(SingletonClass.getinstance().settings.get("social_linkedin_link")))
                    dataList.add(new FollowUsHelper("Linkedin", SingletonClass.getinstance().settings.get("social_linkedin_link"), R.drawable.linkedin_icon));

                if (SingletonClass.getinstance().settings.containsKey("social_google_map_link") && owner.isValidLink(SingletonClass.getinstance().settings.get("social_google_map_link")))
                    dataList.add(new FollowUsHelper("Google Map", SingletonClass.getinstance().settings.get("social_google_map_link"), R.drawable.google_map_icon));

                // The same setting value that must equal "yes" is also passed as the link; a tap on
                // the WhatsApp entry goes through the seller's number list instead.
                if (SingletonClass.getinstance().settings.containsKey("show_whatsapp_in_social")
                        && SingletonClass.getinstance().settings.get("show_whatsapp_in_social").equalsIgnoreCase("yes")
                        && owner.isValidLink(SingletonClass.getinstance().settings.get("show_whatsapp_in_social")))
                    dataList.add(new FollowUsHelper("WhatsApp", SingletonClass.getinstance().settings.get("show_whatsapp_in_social"), R.drawable.whatsapp_icon));
            }

            // The grid and the menu are handled separately below, so either or both can apply.
            if (dataList.size() > 0) {

                if (SingletonClass.getinstance().settings.get("show_social_link").equalsIgnoreCase("Yes")) {
                    View view = owner.getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                    view.setBackgroundColor(JfColors.get("body_background"));

                    TextView mycat_name = (TextView) view.findViewById(R.id.mycat_name);
                    LinearLayout llheading = (LinearLayout) view.findViewById(R.id.llheading);

                    mycat_name.setText(SingletonClass.getinstance().settings.get("social_links_title_text"));
                    mycat_name.setTextColor(JfColors.get("highlight_color"));
                    mycat_name.setBackground(owner.make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                    llheading.setGravity(Gravity.START);

                    // This removes the earlier header and also the earlier item rows, since both
                    // carry the section tag.
                    removeTaggedViews(owner.llFollowUsOn);
                    view.setTag(HOME_SECTION_TAG);
                    owner.llFollowUsOn.addView(view, 0);
                    owner.llFollowUsOn.setVisibility(View.VISIBLE);

                    // Three items per row in portrait, five in landscape.
                    int chlnumber = 3;
                    if (Common.init().isLandScapeMode(owner.getLifecycleActivity())) {
                        chlnumber = 5;
                    }

                    // Item width is the fragment width less 28 dp, split evenly: with width 1080
                    // px and 28 dp = 84 px, (1080 - 84) / 3 = 332 px, the integer division
                    // dropping any remainder.
                    int widthWithoutPadding = owner.width - Common.init().getPixelsInDP(owner.getLifecycleActivity(), 28);
                    int itemW = widthWithoutPadding / chlnumber;
                    boolean isSecondItem = true;
                    LinearLayout linear2nd = null;

                    // Items are laid out in rows of chlnumber, a new row starts when the previous one is full
                    for (int i = 0; i < dataList.size(); i++) {
                        // isSecondItem starts true, so the first iteration always creates a row
                        // before any item is added.
                        if (isSecondItem) {


                            linear2nd = new LinearLayout(owner.getLifecycleActivity());
                            LinearLayout.LayoutParams parame = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            parame.setMargins(Common.init().getPixelsInDP(owner.getLifecycleActivity(), 8), Common.init().getPixelsInDP(owner.getLifecycleActivity(), 2),
                                    Common.init().getPixelsInDP(owner.getLifecycleActivity(), 8), Common.init().getPixelsInDP(owner.getLifecycleActivity(), 2));
                            parame.gravity = Gravity.CENTER_HORIZONTAL;
                            linear2nd.setLayoutParams(parame);
                            linear2nd.setGravity(Gravity.CENTER);

                            // The weight sum matches the column count, but items get fixed widths
                            // rather than weights.
                            linear2nd.setWeightSum(chlnumber);
                            linear2nd.setOrientation(LinearLayout.HORIZONTAL);
                            // Rows carry the section tag so the next success removes them along
                            // with the header.
                            linear2nd.setTag(HOME_SECTION_TAG);
                            owner.llFollowUsOn.addView(linear2nd);
                            isSecondItem = false;
                        }
                        if (linear2nd != null) {
                            final FollowUsHelper vacanHelper = dataList.get(i);
                            View vacanView = owner.getLifecycleActivity().getLayoutInflater().inflate(R.layout.follow_us_item_small_flat, null);
                            LinearLayout.LayoutParams parame = new LinearLayout.LayoutParams(
                                    itemW,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            parame.gravity = Gravity.CENTER_HORIZONTAL;
                            parame.setMargins(Common.init().getPixelsInDP(owner.getLifecycleActivity(), 2), Common.init().getPixelsInDP(owner.getLifecycleActivity(), 2),
                                    Common.init().getPixelsInDP(owner.getLifecycleActivity(), 2), Common.init().getPixelsInDP(owner.getLifecycleActivity(), 2));
                            vacanView.setLayoutParams(parame);
                            LinearLayout ll_item = (LinearLayout) vacanView.findViewById(R.id.ll_item);
                            ll_item.setBackgroundColor(JfColors.get("social_bg_color"));
                            ImageView iv_icon = (ImageView) vacanView.findViewById(R.id.iv_icon);
                            TextView tv_name = (TextView) vacanView.findViewById(R.id.tv_name);

                            // In landscape the name gets 4 dp margins above and below.
                            if (Common.init().isLandScapeMode(owner.getLifecycleActivity())) {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_name.getLayoutParams();
                                lp.setMargins(0, Common.init().getPixelsInDP(owner.getLifecycleActivity(), 4), 0, Common.init().getPixelsInDP(owner.getLifecycleActivity(), 4));
                                tv_name.setLayoutParams(lp);
                            }

                            tv_name.setText(vacanHelper.getName());
                            tv_name.setTextColor(JfColors.get("social_fg_color"));

                            iv_icon.setImageResource(vacanHelper.getImage());

                            // The action is chosen by the display name, so changing the names
                            // given when dataList is built changes which branch runs.
                            ll_item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Google Map links are sent to the Maps app component
                                    // directly; if that app is missing, startActivity throws
                                    // ActivityNotFoundException. WhatsApp asks for the seller's
                                    // numbers, as the menu does.
                                    if (vacanHelper.getName().equals("Google Map")) {
                                        Intent gMapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(vacanHelper.getLink()));
                                        gMapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                        owner.getLifecycleActivity().startActivity(gMapIntent);
                                    } else if (vacanHelper.getName().equals("WhatsApp")) {
                                        owner.fetchWhatsAppNumber("");
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vacanHelper.getLink()));
                                        owner.getLifecycleActivity().startActivity(intent);

                                    }
                                }
                            });
                            linear2nd.addView(vacanView);
                        }

                        // A new row starts after every chlnumber-th item: seven links with three
                        // columns give rows of 3, 3 and 1.
                        if ((i + 1) % chlnumber == 0) {
                            isSecondItem = true;
                        }

                    }
                }
                // The menu gets the same dataList even when the home grid is not shown.
                if (SingletonClass.getinstance().settings.get("show_social_link_in_menu").equalsIgnoreCase("Yes")) {
                    ((MainActivity) owner.getLifecycleActivity()).setSocialLinkInMenu(dataList);
                }

            }

            // The USP header is rebuilt on every success, whether or not the response has usp.
            View uspHeader = owner.getLayoutInflater().inflate(R.layout.featrured_header, null, false);
            uspHeader.setBackgroundColor(JfColors.get("body_background"));

            TextView mycat_name = (TextView) uspHeader.findViewById(R.id.mycat_name);
            LinearLayout llheading = (LinearLayout) uspHeader.findViewById(R.id.llheading);

            mycat_name.setText(SingletonClass.getinstance().settings.get("USP_HEADING"));
            mycat_name.setTextColor(JfColors.get("highlight_color"));
            mycat_name.setBackground(owner.make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
            llheading.setGravity(Gravity.START);

            removeTaggedViews(owner.llWhyBuyFromUs);
            uspHeader.setTag(HOME_SECTION_TAG);
            owner.llWhyBuyFromUs.addView(uspHeader, 0);
            // The USP container is set to GONE here; nothing later in this method makes it
            // visible.
            owner.llWhyBuyFromUs.setVisibility(View.GONE);
            if (job.has("usp")) {
                // The shared uspList in SingletonClass is cleared and refilled, so any screen
                // reading it sees this response's points.
                SingletonClass.getinstance().uspList.clear();

                JSONArray mainJarImg = job.getJSONArray("usp");
                for (int n = 0; n < mainJarImg.length(); n++) {
                    JSONObject jobImg = mainJarImg.getJSONObject(n);
                    UspPointsHelper pointsHelper = new UspPointsHelper();

                    pointsHelper.setUsp_img(jobImg.getString("usp_img"));
                    pointsHelper.setPosition(jobImg.getString("position"));
                    pointsHelper.setTitle(jobImg.getString("title"));
                    pointsHelper.setDescription(jobImg.getString("description"));

                    SingletonClass.getinstance().uspList.add(pointsHelper);
                }
                owner.createUsp();
            }
            if (job.has("homescreen_popup")) {

                JSONArray hscPopup = job.getJSONArray("homescreen_popup");

                // Only the first popup is used; an empty array throws JSONException here and skips
                // onActivityLoaded.
                JSONObject jobPopup = hscPopup.getJSONObject(0);

                HspHelper hspHelper = new HspHelper();

                hspHelper.setId(jobPopup.getString("id"));
                hspHelper.setPopup_type(jobPopup.getString("popup_type"));
                hspHelper.setPopup_code(jobPopup.getString("popup_code"));
                hspHelper.setPopup_image(jobPopup.getString("popup_image"));
                hspHelper.setImage_ratio(jobPopup.getString("image_ratio"));
                hspHelper.setPopup_text(jobPopup.getString("popup_text"));
                hspHelper.setDefault_status(jobPopup.getString("default_status"));

                if(jobPopup.has("popup_video")){
                    hspHelper.setPopup_video(jobPopup.getString("popup_video"));
                }
                if(jobPopup.has("show_again_checkbox")){
                    hspHelper.setShow_again_checkbox(jobPopup.getString("show_again_checkbox"));
                }
                if(jobPopup.has("link_my_catalogue")){
                    hspHelper.setLink_my_catalogue(jobPopup.getString("link_my_catalogue"));
                }
                if(jobPopup.has("my_catalogue_id")){
                    hspHelper.setMy_catalogue_id(jobPopup.getString("my_catalogue_id"));
                }
                if(jobPopup.has("catalogue_name")){
                    hspHelper.setCatalogue_name(jobPopup.getString("catalogue_name"));
                }
                if(jobPopup.has("product_count")){
                    hspHelper.setProduct_count(jobPopup.getString("product_count"));
                }
                if(jobPopup.has("which_master")){
                    hspHelper.setWhich_master(jobPopup.getString("which_master"));
                }
                // The popup data is kept in SingletonClass, and its lifecycle events are kept on
                // the fragment so the fragment can reach the dialog after it is shown.
                SingletonClass.getinstance().hspData = hspHelper;

                HomeScreenPopups hsp = new HomeScreenPopups(owner.getLifecycleActivity(), hspHelper);
                owner.hspLifeCycleEvent = hsp.getEvents();
                hsp.showDialog();

            }
            // isfinalize is reset and MainActivity notified only when every earlier step
            // succeeded; the exception path skips both.
            SingletonClass.getinstance().isfinalize = false;
            ((MainActivity) owner.getLifecycleActivity()).onActivityLoaded();

        } catch (Exception e) {
            // Failures are only printed; the screen keeps whichever sections were built before the
            // exception.
            e.printStackTrace();

        }

        // Runs after both the normal and the exception path, so the loader from onRequestStart
        // always closes on success.
        JfLoader.getInstance().hideLoader(owner.getLifecycleActivity());
    }

    @Override
    public void onError(VolleyError error) {
        // A failed request hides the loader and leaves every home section as it was.
        JfLoader.getInstance().hideLoader(owner.getLifecycleActivity());
    }
}
