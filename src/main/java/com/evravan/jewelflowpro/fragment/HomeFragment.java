/*
 * Builds the home screen in one of several layouts chosen by the "homescreen_style" setting held
 * in SingletonClass. "1" shows a banner pager above collapsible category grids, "2" only the
 * category list, "3" a bundled looping video above subcategory grids, and any other value banners
 * above featured product rows. onCreateView inflates the layout and initialize binds views and
 * registers the static redraw listener. When online, fetchHomeScreen parses the server reply and
 * builds the views, and fetchSortParams fills the shared sort list. For salespersons a finished
 * load can chain fetchSessionList, ClientListDialog, CreateClient and createSession, which share
 * alertDialog1.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.adapter.HomeScreenStyle3CatListAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.adapter.ViewPagerAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnInventoryDesignChangeListener;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private HotProductAdapter hotadapter;
    private ArrayList<FeaturedProducts> thmFeaturedProduct;
    /**
     * Banner entries from the last home-screen response, keyed "0", "1", ... in response order. It
     * is static, so it outlives this fragment instance, and it is replaced on each parse unless
     * the style is "2".
     */
    public static HashMap<String,Branding> brandingList;
    private NetworkCommunication net;
    private LinearLayout llFeatureCatList, Product_master_tabs,ll_register,llFeatureList,homestyle1_bottom_holder;
    private ViewPagerAdapter adapter;
    private ViewPager banner_pager;
    private InkPageIndicator banner_indicator;
    private CardView banner_card;
    /**
     * Banner auto-advance: the Timer thread cannot touch the ViewPager, so each tick posts
     * runnable to this main-looper handler. onDestroyView cancels the timer and removes pending
     * posts.
     */
    private Handler handler;
    private Runnable runnable;
    private Timer timer;
    /**
     * Despite the name, this holds milliseconds: a "transit_secs" of "2.5" becomes 2500, used as
     * both the initial delay and the period of the banner timer.
     */
    private int transition_seconds;
    private float transit_sec;
    private View main_view;
    private SwipeRefreshLayout sr_layout;
    private VideoView video;
    private int buttonPrimary,highLightColor,menuBg,bodyBg,navigationFg,navigationBg,homestyle3;
    @SuppressLint("StaticFieldLeak")
    public static OnInventoryDesignChangeListener InventoryDesignChangeListener;
    /**
     * Same listener kept per instance, so onDestroyView clears the static hook only while it still
     * points here, not after a newer fragment has replaced it.
     */
    private OnInventoryDesignChangeListener ownDesignChangeListener;
    private LinearLayout homeLinear;
    private FrameLayout videoframe;
    /**
     * Window actually shown by ClientListDialog or CreateClient. Each constructor overwrites it,
     * and their click handlers cancel whatever was stored last.
     */
    private AlertDialog alertDialog1;
    public Boolean status=false;
    private SharedPreferences pref;
    private Editor editor;
    /**
     * SharedPreferences file that stores the chosen session; mode 0 is Context.MODE_PRIVATE.
     */
    private static final String PREF_NAME = "jewelflow";
    private int PRIVATE_MODE = 0;
    /**
     * One grid per shown category that has subcategories, in display order; createHomeStyle1View
     * clears and refills it and CollapseAnimationListener reads it.
     */
    ArrayList<RecyclerView> Catogeryslist=new ArrayList<>();
    /**
     * One expand/collapse icon per category shown on the home screen, including those without a
     * grid, so its index equals the header tag.
     */
    ArrayList<ImageView> exp_col_list=new ArrayList<>();
    /**
     * createHomeStyle1View sets this to 0 when it expands grids; CollapseAnimationListener only
     * hides a grid while it is 1.
     */
    int expend_status =0;
    /**
     * Last grid built by createHomeStyle1View; onStart resumes the video held by its adapter.
     */
    private RecyclerView rv_catList=null;

    /**
     * Returns the inflated layout at once; the content arrives later through the request
     * callbacks.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        main_view = inflater.inflate(R.layout.fragment_home, container, false);
        initialize();
        // Supplies Server and Folder for every request URL, so it must exist before any fetch
        // method runs.
        net = new NetworkCommunication(getLifecycleActivity());
        ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
        // The first result is discarded; only the second call decides which branch runs.
        cd.isConnectingToInternet();
        // Offline: only an alert is shown and neither request is sent, so the views keep their
        // layout defaults.
        if (!cd.isConnectingToInternet()) {
            // runOnUiThread runs the action immediately here, because onCreateView already runs on
            // the UI thread.
            getLifecycleActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            // Style "2" needs no home-screen request: the banner and featured views are hidden and
            // the category list container is shown.
            if (SingletonClass.getinstance().settings.get("homescreen_style").equals("2")) {
                llFeatureList.setVisibility(View.GONE);
                llFeatureCatList.setVisibility(View.VISIBLE);
                banner_pager.setVisibility(View.GONE);
                banner_card.setVisibility(View.GONE);
            } else {
                fetchHomeScreen(SingletonClass.getinstance().userId, "Android");
            }
            // Sort parameters are fetched for every style once online.
            fetchSortParams();
        }
        return main_view;
    }

    /**
     * Binds views, sizes the banner card, parses the banner interval and wires the register
     * banner. It must run before the fetches, which use the fields it sets.
     */
    private void initialize() {
        sr_layout = (SwipeRefreshLayout) main_view.findViewById(R.id.sr_layout);
        sr_layout.setEnabled(true);
        // Pull-to-refresh calls onRefresh on this fragment.
        sr_layout.setOnRefreshListener(this);
        video = (VideoView) main_view.findViewById(R.id.videoView);
        videoframe = (FrameLayout) main_view.findViewById(R.id.videoframe);
        banner_card = (CardView) main_view.findViewById(R.id.banner_card);
        banner_pager = (ViewPager) main_view.findViewById(R.id.banner_pager);
        banner_indicator = (InkPageIndicator) main_view.findViewById(R.id.banner_indicator);
        homeLinear = (LinearLayout) main_view.findViewById(R.id.home_scroll);

        homeLinear.setBackgroundColor(JfColors.get("body_background"));
        // Parsed as float seconds; a non-numeric value throws NumberFormatException and view
        // creation fails.
        transit_sec = Float.parseFloat(SingletonClass.getinstance().settings.get("transit_secs"));
        transit_sec = transit_sec * 1000; // in milli seconds
        transition_seconds = Math.round(transit_sec);

        Product_master_tabs = (LinearLayout) main_view.findViewById(R.id.Product_master_tabs);
        llFeatureList = (LinearLayout) main_view.findViewById(R.id.layFeaturelist);
        llFeatureCatList = (LinearLayout) main_view.findViewById(R.id.layFeatureCatlist);
        homestyle1_bottom_holder = (LinearLayout) main_view.findViewById(R.id.homestyle1_bottom_holder);

        // The screen width in pixels decides the banner card size below.
        DisplayMetrics metrics = getLifecycleActivity().getResources().getDisplayMetrics();
        int ScreenHeight = metrics.heightPixels;
        int ScreenWidth = metrics.widthPixels;
        LinearLayout.LayoutParams params;

        // Landscape: the height is half of the width minus 150 dp, e.g. 2000 px wide at density 2
        // gives (2000 - 300) / 2 = 850 px. The negative 145 dp page margin pulls neighbouring
        // pages 145 dp closer so they overlap the current one.
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            int Remaining = (ScreenWidth - getPixelsInDP(150)) / 2;
            params = new LinearLayout.LayoutParams(ScreenWidth, Remaining);
            banner_pager.setPageMargin(-getPixelsInDP(145));
        } else {
            // Portrait: a 2:1 banner, e.g. 1080 px wide gives 540 px high.
            params = new LinearLayout.LayoutParams(ScreenWidth, ScreenWidth / 2);
        }
        banner_card.setLayoutParams(params);

        // Registers this instance's redraw listener in the static hook. It acts only for style
        // "1": it fades the grid holder in and rebuilds it from the list matching whichMaster, and
        // it rebuilds nothing for any other master value.
        InventoryDesignChangeListener = ownDesignChangeListener = new OnInventoryDesignChangeListener() {
            @Override
            public void OnInventoryDesignChange() {
                if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                    fadeOutIn(homestyle1_bottom_holder);
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        createHomeStyle1View(SingletonClass.getinstance().designMasterCategoryList);
                    } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                        createHomeStyle1View(SingletonClass.getinstance().inventoryMasterCategoryList);
                    }
                }
            }
        };

        ll_register=(LinearLayout)main_view.findViewById(R.id.ll_register);
        // Guests (loginFlag "0") get a register banner tinted with btn_primary_color that opens
        // LoginActivity; otherwise the banner keeps its layout visibility.
        if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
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
     * Posts the user id, company code, device type and default karat to the Homescreen endpoint.
     * The success callback parses the JSON into fields and then builds the views for the current
     * style.
     */
    public void fetchHomeScreen(final String user_id, final String type) {
        String url = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        params.put("company_code", Constants.getCompanyCode());
        params.put("device", type);
        // A null or empty karat name both send an empty string, so the parameter is always
        // present.
        if (SingletonClass.getinstance().karat_name == null || SingletonClass.getinstance().karat_name.equals("")) {
            params.put("default_karat_value", "");
        } else {
            params.put("default_karat_value", SingletonClass.getinstance().karat_name);
        }
        JfServer.request(getLifecycleActivity(),url, params, 100000, 1, false, "HomeFragment", "home screen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Shows the shared loader that both outcomes below hide.
                JfLoader.getInstance().showLoader(getLifecycleActivity());
            }

            @Override
            public void onSuccess(String result) {
              // First stage, parsing only. A JSONException here skips the rest of the parsing, yet
              // the second stage still runs with whatever was filled before, or with values left
              // from an earlier response.
              try {
                  JSONObject jsonobject = new JSONObject(result);
                  // Featured rows are parsed for every style except "1".
                  if (!SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                      if (jsonobject.has("featured_list")) {
                          JSONArray featured_list = jsonobject.getJSONArray("featured_list");
                          thmFeaturedProduct = new ArrayList<>();
                          // Old featured rows are dropped before rebuilding, so a repeated
                          // response does not stack them.
                          llFeatureList.removeAllViewsInLayout();
                          for (int k = 0; k < featured_list.length(); k++) {
                              JSONObject obj = featured_list.getJSONObject(k);
                              FeaturedProducts isFeatureditems = new FeaturedProducts();
                              // These keys are required: a missing one throws and aborts parsing
                              // of this and all later groups. Keys checked with has() below are
                              // optional.
                              isFeatureditems.id = obj.getString("id");
                              isFeatureditems.name = obj.getString("name");
                              isFeatureditems.align = obj.getString("align");
                              isFeatureditems.show_title = obj.getString("show_title");
                              isFeatureditems.imageType = obj.getString("image_type");
                              isFeatureditems.branding_img = obj.getString("branding_img");
                              isFeatureditems.position = obj.getString("position");
                              if(obj.has("show_view_all")) {
                                  isFeatureditems.show_view_all = obj.getString("show_view_all");
                              }
                              if(obj.has("view_all_based")){
                                  isFeatureditems.view_all_based = obj.getString("view_all_based");
                              }
                              if(obj.has("view_all_cat_id")){
                                  isFeatureditems.view_all_cat_id = obj.getString("view_all_cat_id");
                              }
                              if (obj.has("product_count")) {
                                  isFeatureditems.product_count = obj.getString("product_count");
                              }
                              // Each product item needs a master id, "label" and "values"; its
                              // other fields are optional.
                              JSONArray dataarray = obj.getJSONArray("dataArray");
                              isFeatureditems.productList = new ArrayList<>();
                              for (int pp = 0; pp < dataarray.length(); pp++) {
                                  JSONObject item = dataarray.getJSONObject(pp);
                                  Products pr = new Products();
                                  if (item.has("product_name")) {
                                      pr.Product_name = item.getString("product_name");
                                  }
                                  // design_inventory picks the id key: "inventory_master" reads
                                  // inventory_master_id and any other value reads
                                  // design_master_id. When the key is absent the type defaults to
                                  // "design_master".
                                  if (item.has("design_inventory")) {
                                      if (item.getString("design_inventory").equals("inventory_master")) {
                                          pr.designType = item.getString("design_inventory");
                                          pr.designMasterId = item.getString("inventory_master_id");
                                      } else {
                                          pr.designType = item.getString("design_inventory");
                                          pr.designMasterId = item.getString("design_master_id");
                                      }
                                  } else {
                                      pr.designType = "design_master";
                                      pr.designMasterId = item.getString("design_master_id");
                                  }
                                  // An empty design_files value is replaced with a fixed non-empty
                                  // placeholder string.
                                  if (item.getString("design_files") != null && item.getString("design_files").length() > 0) {
                                      pr.design_files = item.getString("design_files");
                                  } else {
                                      pr.design_files = "asd";
                                  }
                                  // Labels and values are copied as parallel string lists in
                                  // response order.
                                  JSONArray label_array = item.getJSONArray("label");
                                  pr.labels = new ArrayList<>();
                                  for (int ii = 0; ii < label_array.length(); ii++) {
                                      pr.labels.add(label_array.getString(ii));
                                  }
                                  JSONArray values_array = item.getJSONArray("values");
                                  pr.values = new ArrayList<>();
                                  for (int jj = 0; jj < values_array.length(); jj++) {
                                      pr.values.add(values_array.getString(jj));
                                  }
                                  // default_indexes is optional, but when present its eight
                                  // pricing keys are required; only search_item_code and mfg_code
                                  // may be missing.
                                  if (item.has("default_indexes")) {
                                      JSONObject index_obj = item.getJSONObject("default_indexes");
                                      pr.indexGrossWt = index_obj.getString("gross_wt");
                                      pr.indexNetWt = index_obj.getString("net_wt");
                                      pr.indexSize = index_obj.getString("size");
                                      pr.indexKarat = index_obj.getString("karat");
                                      pr.indexKaratRate = index_obj.getString("karat_rate");
                                      pr.indexLabourCharges = index_obj.getString("labour_charges");
                                      pr.indexGoldCharges = index_obj.getString("karat_cost");
                                      pr.indexTotalCost = index_obj.getString("total_cost");
                                      if (index_obj.has("search_item_code")) {
                                          pr.indexSearchItemCode = index_obj.getString("search_item_code");
                                      }
                                      if (index_obj.has("mfg_code")) {
                                          pr.indexMFGCode = index_obj.getString("mfg_code");
                                      }
                                  }
                                  // status_details is read only when it is a JSON object; any
                                  // other type leaves the status and its colours unset.
                                  if (item.has("status_details") && item.get("status_details") instanceof JSONObject) {
                                      JSONObject statusObj = item.getJSONObject("status_details");
                                      if (statusObj != null) {
                                          pr.status = statusObj.getString("status_name");
                                          pr.background_color = statusObj.getString("background_color");
                                          pr.foreground_color = statusObj.getString("foreground_color");
                                      }
                                  }
                                  isFeatureditems.productList.add(pr);
                              }
                              thmFeaturedProduct.add(isFeatureditems);
                          }
                      }
                  }
                  // Banners are parsed for every style except "2"; a missing "branding" array
                  // throws and also skips the popup below.
                  if (!SingletonClass.getinstance().settings.get("homescreen_style").equals("2")) {
                      JSONArray array = jsonobject.getJSONArray("branding");
                      brandingList = new HashMap<>();
                      for (int j = 0; j < array.length(); j++) {
                          JSONObject theme_obj = array.getJSONObject(j);
                          Branding branding_obj = new Branding();
                          branding_obj.img = theme_obj.getString("branding_img");
                          branding_obj.position = theme_obj.getString("position");
                          // setOffscreenPageLimit is raised on each pass and ends at the banner
                          // count, e.g. 4 banners keep all 4 pages alive.
                          brandingList.put("" + j, branding_obj);
                          banner_pager.setOffscreenPageLimit(brandingList.size());
                      }
                  }
                  // Only the first popup entry is used, and an empty array throws JSONException.
                  // The data is kept on the singleton and the popup is shown at once.
                  if (jsonobject.has("homescreen_popup")) {
                      JSONArray hsp_array = jsonobject.getJSONArray("homescreen_popup");
                      JSONObject hsp_obj = hsp_array.getJSONObject(0);
                      HspHelper hspData = new HspHelper();
                      hspData.setId(hsp_obj.getString("id"));
                      hspData.setPopup_type(hsp_obj.getString("popup_type"));
                      hspData.setPopup_code(hsp_obj.getString("popup_code"));
                      hspData.setPopup_image(hsp_obj.getString("popup_image"));
                      hspData.setImage_ratio(hsp_obj.getString("image_ratio"));
                      hspData.setPopup_text(hsp_obj.getString("popup_text"));
                      hspData.setDefault_status(hsp_obj.getString("default_status"));
                      if (hsp_obj.has("show_again_checkbox")) {
                          hspData.setShow_again_checkbox(hsp_obj.getString("show_again_checkbox"));
                      }
                      if (hsp_obj.has("link_my_catalogue")) {
                          hspData.setLink_my_catalogue(hsp_obj.getString("link_my_catalogue"));
                      }
                      if (hsp_obj.has("my_catalogue_id")) {
                          hspData.setMy_catalogue_id(hsp_obj.getString("my_catalogue_id"));
                      }
                      if (hsp_obj.has("catalogue_name")) {
                          hspData.setCatalogue_name(hsp_obj.getString("catalogue_name"));
                      }
                      if (hsp_obj.has("product_count")) {
                          hspData.setProduct_count(hsp_obj.getString("product_count"));
                      }
                      if (hsp_obj.has("which_master")) {
                          hspData.setWhich_master(hsp_obj.getString("which_master"));
                      }
                      SingletonClass.getinstance().hspData = hspData;
                      new HomeScreenPopups(getLifecycleActivity(), hspData).showDialog();
                  }
              }catch (JSONException e) {
                  e.printStackTrace();
              }
                // Second stage, view building. Catching every Exception lets the loader still be
                // hidden below when building fails.
                try {

                    // Full screen pixels, used to size the type-7 branding image.
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    int screenHeight = metrics.heightPixels;
                    int screenWidth = metrics.widthPixels;
                    // Style "1": a banner pager plus collapsible category grids built by
                    // createHomeStyle1View.
                    if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                        llFeatureList.setVisibility(View.GONE);
                        llFeatureCatList.setVisibility(View.VISIBLE);
                        banner_card.setVisibility(View.VISIBLE);
                        banner_card.setBackgroundColor(JfColors.get("body_background"));
                        // Without banners no adapter or timer is set up, and the card stays
                        // visible but empty.
                        if (brandingList != null && !brandingList.isEmpty()) {
                            adapter = new ViewPagerAdapter(getLifecycleActivity(), brandingList);
                            banner_pager.setAdapter(adapter);
                            banner_indicator.setViewPager(banner_pager);

                            // A single banner needs no page dots.
                            if (brandingList.size() == 1) {
                                banner_indicator.setVisibility(View.GONE);
                            }

                            //This section provide capability to slide first images list
                            handler = new Handler(Looper.getMainLooper());
                            // Advances one page per tick and wraps. With 3 banners, page 0 gives
                            // 1, page 1 gives 2 and page 2 gives 3; the next tick sees 3 >= 3 and
                            // returns to page 0. The next page comes from the pager's current
                            // item, so manual swipes carry on from where the user left it.
                            runnable = new Runnable() {
                                private int position = 0;
                                @Override
                                public void run() {
                                    if (position >= brandingList.size()) {
                                        position = 0;
                                    } else {
                                        position = banner_pager.getCurrentItem() + 1;
                                    }
                                    banner_pager.setCurrentItem(position, true);
                                }
                            };
                            // The first tick comes after transition_seconds and then repeats every
                            // transition_seconds. A value of 0 makes Timer.schedule throw
                            // IllegalArgumentException; the catch below swallows it, and the
                            // category grids after this point are not built.
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(runnable);
                                }
                            }, transition_seconds, transition_seconds);
                        }

                        // Any master other than "design_master" falls back to the inventory list
                        // here.
                        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                            createHomeStyle1View(SingletonClass.getinstance().designMasterCategoryList);
                        } else {
                            createHomeStyle1View(SingletonClass.getinstance().inventoryMasterCategoryList);
                        }
                    } else if (SingletonClass.getinstance().settings.get("homescreen_style").equals("3")) {
                        banner_card.setBackgroundColor(JfColors.get("body_background"));
                        banner_card.setVisibility(View.GONE);
                        videoframe.setVisibility(View.VISIBLE);

                        // get default resource id of raw video file
                        @SuppressLint("DiscouragedApi") int id = getResources().getIdentifier("branding_video", "raw", getLifecycleActivity().getPackageName());
                        if (id != 0) {
                            // Resource URI made of the package name followed by the raw resource
                            // id.
                            String videoPath = "android.resource://" + getLifecycleActivity().getPackageName() + "/" + id;
                            if (!videoPath.isEmpty() && Uri.parse(videoPath) != null) {
                                video.setVideoURI(Uri.parse(videoPath));
                                video.requestFocus();
                                video.start();
                                video.seekTo(1);
                                // Looping is switched on once the media player is prepared, since
                                // the player is only reachable through this callback.
                                video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.setLooping(true);
                                    }
                                });
                            }
                        }
                        llFeatureList.setVisibility(View.VISIBLE);
                        llFeatureList.setBackgroundColor(JfColors.get("home_3_body_background"));
                        llFeatureCatList.setVisibility(View.GONE);
                        // Style 3 always uses the design-master list, whatever whichMaster holds.
                        ArrayList<Category> category_list = SingletonClass.getinstance().designMasterCategoryList;
                        // A category without subcategories adds nothing, not even its heading.
                        for (int i = 0; i < category_list.size(); i++) {
                            TextView textview = new TextView(getLifecycleActivity());
                            textview.setTextSize(15);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                                // Margins are in pixels; landscape uses tighter vertical spacing.
                                layoutParams.setMargins(10, 6, 10, 6);
                            } else {
                                layoutParams.setMargins(10, 10, 10, 10);
                            }
                            textview.setLayoutParams(layoutParams);
                            textview.setTypeface(Typeface.DEFAULT_BOLD);
                            textview.setGravity(Gravity.START);
                            textview.setTextColor(JfColors.get("highlight_color"));
                            textview.setText(category_list.get(i).cat_name);
                            if (category_list.get(i).subcategories.size() > 0) {
                                RecyclerView catlist = new RecyclerView(getLifecycleActivity());
                                GridLayoutManager layoutManager;
                                // Three columns in landscape, one in portrait.
                                if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    layoutManager = new GridLayoutManager(getLifecycleActivity(), 3);
                                } else {
                                    layoutManager = new GridLayoutManager(getLifecycleActivity(), 1);
                                }
                                layoutManager.setOrientation(RecyclerView.VERTICAL);
                                catlist.setLayoutManager(layoutManager);
                                catlist.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                catlist.setHasFixedSize(true);
                                catlist.setNestedScrollingEnabled(false);
                                ArrayList<Category> subcategories = new ArrayList<>(category_list.get(i).subcategories);
                                // The first subcategory is removed from a copy, so the shared list
                                // keeps it, and a category with exactly one subcategory ends up
                                // with an empty grid.
                                subcategories.remove(0);
                                HomeScreenStyle3CatListAdapter catListAdapter = new HomeScreenStyle3CatListAdapter(getLifecycleActivity(), subcategories);
                                catlist.setAdapter(catListAdapter);
                                llFeatureList.addView(textview);
                                llFeatureList.addView(catlist);
                            }
                        }
                    } else {
                        // Default style: a banner pager as in style "1", then one block per
                        // featured group.
                        banner_card.setBackgroundColor(JfColors.get("body_background"));
                        banner_card.setVisibility(View.VISIBLE);
                        banner_indicator.setVisibility(View.VISIBLE);
                        homeLinear.setBackgroundColor(JfColors.get("body_background"));
                        // Same banner and auto-advance setup as in style "1".
                        if (brandingList != null && !brandingList.isEmpty()) {
                            adapter = new ViewPagerAdapter(getLifecycleActivity(), brandingList);
                            banner_pager.setAdapter(adapter);
                            banner_indicator.setViewPager(banner_pager);

                            if (brandingList.size() == 1) {
                                banner_indicator.setVisibility(View.GONE);
                            }

                            //This section provide capability to slide first images list
                            handler = new Handler(Looper.getMainLooper());
                            // Wraps like the style-1 runnable: with 3 banners, page 2 targets 3
                            // and the next tick returns to 0.
                            runnable = new Runnable() {
                                private int position = 0;

                                @Override
                                public void run() {
                                    if (position >= brandingList.size()) {
                                        position = 0;
                                    } else {
                                        position = banner_pager.getCurrentItem() + 1;
                                    }
                                    banner_pager.setCurrentItem(position, true);
                                }
                            };

                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(runnable);
                                }
                            }, transition_seconds, transition_seconds);
                        }

                        // Here the featured container takes the body colour, unlike the style-3
                        // colour above.
                        llFeatureList.setVisibility(View.VISIBLE);
                        llFeatureList.setBackgroundColor(JfColors.get("body_background"));
                        llFeatureCatList.setVisibility(View.GONE);

                        // A group with no products adds nothing, so its header and branding image
                        // are skipped too.
                        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {
                            for (int k = 0; k < thmFeaturedProduct.size(); k++) {
                                View view = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                                view.setBackgroundColor(JfColors.get("body_background"));
                                TextView titletext = view.findViewById(R.id.mycat_name);
                                LinearLayout heading = view.findViewById(R.id.llheading);

                                titletext.setText(thmFeaturedProduct.get(k).name.toUpperCase());
                                titletext.setTextColor(JfColors.get("highlight_color"));
                                // make_border draws the title over the body colour with a 1.5 dp
                                // underline in the highlight colour.
                                titletext.setBackground(make_border(JfColors.get("highlight_color"),JfColors.get("body_background")));
                                // An align of "2" centres the heading; any other value starts it
                                // at the leading edge.
                                if (thmFeaturedProduct.get(k).align.equalsIgnoreCase("2")) {
                                    heading.setGravity(Gravity.CENTER);
                                } else {
                                    heading.setGravity(Gravity.START);
                                }
                                // The View All button and its spacer appear only when
                                // show_view_all is "yes" in any letter case.
                                if(thmFeaturedProduct.get(k).show_view_all.equalsIgnoreCase("yes")){
                                    View spaceview = view.findViewById(R.id.space);
                                    Button view_btn = view.findViewById(R.id.view_all_btn);
                                    spaceview.setVisibility(View.VISIBLE);
                                    view_btn.setVisibility(View.VISIBLE);
                                    view_btn.setBackgroundResource(R.drawable.round_button_background);
                                    view_btn.getBackground().setColorFilter(JfColors.get("nav_bar_bg_color"), PorterDuff.Mode.SRC_IN);
                                    view_btn.setTextColor(JfColors.get("nav_bar_foreground_color"));
                                    view_btn.setText("View All");
                                    // Copies k because the click listener can only capture an
                                    // effectively final local.
                                    int position = k;
                                    view_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Decided at click time. "featured" opens
                                            // ProductViewActivity by featured id in featuredBased
                                            // mode, and anything else opens it by view_all_cat_id
                                            // in filter mode. Both pass the count, image type,
                                            // default sort and whichMaster.
                                            if(thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")){
                                                Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                                intent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                                intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                                intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                                intent.putExtra("mode", "featuredBased");
                                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                                startActivity(intent);
                                            }else{
                                                Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                                intent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                                intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                                intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                                intent.putExtra("mode", "filter");
                                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }

                                // This horizontal scroll, with its scroll bar hidden, is attached
                                // only for type-7 rows.
                                HorizontalScrollView sc = new HorizontalScrollView(getLifecycleActivity());
                                sc.setHorizontalScrollBarEnabled(false);

                                LinearLayout linearLayout = new LinearLayout(getLifecycleActivity());
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                                // Image type "7" puts a branding image before the products in one
                                // horizontal scroll row. Its size is half the screen width minus
                                // 10 by 40% of the screen height, e.g. 1080 by 1920 gives 530 by
                                // 768 px.
                                if (thmFeaturedProduct.get(k).imageType.equalsIgnoreCase("7")) {
                                    ImageView iv = new ImageView(getLifecycleActivity());
                                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    iv.setPadding(0, 10, 0, 10);
                                    iv.setLayoutParams(new LinearLayout.LayoutParams((screenWidth / 2) - 10, (screenHeight / 2) - screenHeight / 10));
                                    // Loads from IMG_FEATURED_BRANDING_FOLDER plus the file name,
                                    // showing default_img while loading and on failure.
                                    Picasso.get().load(SingletonClass.getinstance().IMG_FEATURED_BRANDING_FOLDER + thmFeaturedProduct.get(k).branding_img).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(iv);
                                    linearLayout.addView(iv);
                                }
                                if (thmFeaturedProduct.get(k).productList.size() != 0) {
                                    RecyclerView mostviewedlist = new RecyclerView(getLifecycleActivity());
                                    mostviewedlist.addItemDecoration(new EqualSpacingItemDecoration(8, 0));

                                    LinearLayoutManager MLayoutManager = new LinearLayoutManager(getLifecycleActivity());
                                    MLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                    mostviewedlist.setLayoutManager(MLayoutManager);
                                    llFeatureList.setPadding(3, 3, 3, 3);
                                    mostviewedlist.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    mostviewedlist.setHasFixedSize(true);
                                    mostviewedlist.setNestedScrollingEnabled(false);
                                    hotadapter = new HotProductAdapter(getLifecycleActivity(), thmFeaturedProduct.get(k).productList, thmFeaturedProduct.get(k).imageType);
                                    mostviewedlist.setAdapter(hotadapter);

                                    // The header is added only when show_title is "Yes" in any
                                    // letter case, and before the row so it sits above it.
                                    if (thmFeaturedProduct.get(k).show_title.equalsIgnoreCase("Yes")) {
                                        llFeatureList.addView(view);
                                    }
                                    // Type 7 wraps the image and the product list in the
                                    // horizontal scroll; other types add the product list
                                    // directly.
                                    if (thmFeaturedProduct.get(k).imageType.equalsIgnoreCase("7")) {
                                        linearLayout.addView(mostviewedlist);
                                        sc.addView(linearLayout);
                                        llFeatureList.addView(sc);
                                    } else {
                                        llFeatureList.addView(mostviewedlist);
                                    }
                                }
                            }
                        }
                    }
                    // Salespersons with isfinalize set get the session chooser once. The flag is
                    // cleared for every user type so it does not fire again.
                    if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                        if (SingletonClass.getinstance().isfinalize) {
                            fetchSessionList(SingletonClass.getinstance().userId);
                            SingletonClass.getinstance().isfinalize = false;
                        }
                    } else {
                        SingletonClass.getinstance().isfinalize = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after both stages whatever failed in them, so the loader closes after a
                // success.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request only closes the loader; nothing is shown to the user.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }
          });
          }

    /**
     * Fetches the sort options into SingletonClass.sortSettingList. user_id is sent only when it
     * is known, and network errors are ignored.
     */
    private void fetchSortParams() {
        String url = net.Server + net.Folder + "SortParams";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
            params.put("user_id", SingletonClass.getinstance().userId);
        }
        JfServer.request(getLifecycleActivity(), url, params, false, "HomeFragment", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The response must be a JSON array. The list is replaced before parsing, so a
                    // bad item leaves a list holding only the items before it.
                    JSONArray rslt = new JSONArray(result);
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                    for (int i = 0; i < rslt.length(); i++) {
                        JSONObject obj = rslt.getJSONObject(i);
                        SortSettings sortItems = new SortSettings();
                        sortItems.sort = obj.getString("sort");
                        sortItems.short_code = obj.getString("short_code");
                        sortItems.label = obj.getString("label");
                        sortItems.type = obj.getString("type");
                        sortItems.value = obj.getString("value");
                        SingletonClass.getinstance().sortSettingList.add(sortItems);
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
     * Rebuilds the collapsible category section from scratch: the holder and both index lists are
     * cleared, so indexes restart at 0. Only categories whose showonHomescreen is "1" get a
     * header. index counts those headers and becomes the header tag that links each one to its
     * icon in exp_col_list. Each header with subcategories also gets a non-scrolling grid, which
     * is expanded with a fade right after it is added.
     */
    final void createHomeStyle1View(ArrayList<Category> category_list) {
        homestyle1_bottom_holder.removeAllViews();
        Catogeryslist.clear();
        exp_col_list.clear();
        int index=0;
        for (int k = 0; k < category_list.size(); k++) {
            if(category_list.get(k).showonHomescreen.equalsIgnoreCase("1")) {
                View view = getLayoutInflater().inflate(R.layout.cat_header, null, false);
                view.setBackgroundColor(JfColors.get("body_background"));
                LinearLayout lay = view.findViewById(R.id.llheading);
                lay.setTag(index + "");
                TextView titletext = view.findViewById(R.id.mycat_name);
                titletext.setTextColor(JfColors.get("highlight_color"));
                titletext.setText(category_list.get(k).cat_name);
                titletext.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                ImageView col_exp_btn = view.findViewById(R.id.col_exp_btn);
                col_exp_btn.setImageResource(R.drawable.add);
                col_exp_btn.setColorFilter(JfColors.get("highlight_color"));
                // The icon is hidden but still stored, keeping exp_col_list aligned with the tags.
                col_exp_btn.setVisibility(View.GONE);
                exp_col_list.add(col_exp_btn);
                lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                    }
                });

                // Only categories with subcategories get a grid; the holder becomes visible as
                // soon as one does.
                if (category_list.get(k).subcategories.size() > 0) {
                    homestyle1_bottom_holder.setVisibility(View.VISIBLE);
                    rv_catList = new RecyclerView(getLifecycleActivity());
                    rv_catList.setVisibility(View.GONE);
                    int colom;
                    if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                        colom = 3;
                    } else {
                        colom = 1;
                    }
                    // Vertical scrolling is disabled so the grid lays out all its rows and moves
                    // with the outer page instead.
                    GridLayoutManager layoutManager = new GridLayoutManager(getLifecycleActivity(), colom , GridLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rv_catList.setLayoutManager(layoutManager);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(8, 0, 8, 0);
                    rv_catList.setLayoutParams(layoutParams);
                    rv_catList.setHasFixedSize(false);
                    rv_catList.setNestedScrollingEnabled(false);
                    rv_catList.addItemDecoration(new EqualSpacingItemDecoration(15, 1));
                    // Copied so that removing the "All" entry leaves the shared category list
                    // untouched.
                    ArrayList<Category> catlist = new ArrayList<>(category_list.get(k).subcategories);
                    // With show_all_on_home "No", the first subcategory is dropped only if its
                    // name is "all" in any letter case. The enclosing check guarantees that get(0)
                    // exists.
                    if(SingletonClass.getinstance().settings.get("show_all_on_home").equalsIgnoreCase("No")){
                       if(catlist.get(0).cat_name.toLowerCase().equals("all")){
                           catlist.remove(0);
                       }
                    }
                    // Category taps open SubCatFragment with the list and name the adapter passes
                    // back.
                    HomeScreenCategoryTabAdapter catListAdapter = new HomeScreenCategoryTabAdapter(getLifecycleActivity(), colom, catlist, new OnCategoryClickListener() {
                        @Override
                        public void OnCategoryClick(Category clicked_category, ArrayList<Category> catList, String CatName) {
                            addFragWithArray(catList, CatName);
                        }
                    });
                    rv_catList.setAdapter(catListAdapter);
                    homestyle1_bottom_holder.addView(view);
                    homestyle1_bottom_holder.addView(rv_catList);
                    Catogeryslist.add(rv_catList);
                }
                // A shown category without subcategories still gets a tag, but no grid is added
                // for it, so the grid just added is taken from the end of Catogeryslist.
                if(category_list.get(k).subcategories.size() > 0 && Catogeryslist.get(Catogeryslist.size() - 1).getVisibility() == RecyclerView.GONE) {
                    // The grid was created GONE just above, so this runs for every new grid.
                    // expend_status goes to 0 and the grid fades from 0 to 1 over 500 ms after a
                    // 100 ms delay. The icon at the header's tag index shows the minus image.
                    expend_status = 0;
                    Catogeryslist.get(Catogeryslist.size() - 1).setVisibility(View.VISIBLE);
                    Catogeryslist.get(Catogeryslist.size() - 1).setAlpha(0f);
                    Catogeryslist.get(Catogeryslist.size() - 1).animate().alpha(1f).setStartDelay(100).setDuration(500).start();
                    Picasso.get().load(R.drawable.minus).into(exp_col_list.get(Integer.parseInt(lay.getTag().toString())));
                }
                index=index+1;
            }
        }
    }

    /**
     * Shows SubCatFragment in subcatFragmentContiner with the category list, the selected name and
     * mode "home_screen". The back-stack entry lets Back undo it with the reverse slide
     * animations, and executePendingTransactions applies the commit immediately.
     */
    private void addFragWithArray(ArrayList<Category> top_list, String cat_name) {
        FragmentManager mFragmentManager = getLifecycleActivity().getSupportFragmentManager();
        SubCatFragment subCatFragment = new SubCatFragment();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", top_list);
        bundle.putString("selectedCatName", cat_name);
        bundle.putString("mode", "home_screen");
        subCatFragment.setArguments(bundle);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_down, R.anim.slid_out_up, R.anim.slid_in_up, R.anim.slid_out_down);
        fragmentTransaction.replace(R.id.subcatFragmentContiner, subCatFragment);
        fragmentTransaction.addToBackStack("subcat1");
        fragmentTransaction.commit();
        getLifecycleActivity().getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Session chooser for salespersons. The Dialog superclass only holds the views: the
     * constructor builds an AlertDialog from clientlistlayout, shows it and stores it in
     * alertDialog1.
     */
    public class ClientListDialog extends Dialog implements android.view.View.OnClickListener {
        SimpleAdapter adapter = null;
        TextView title;
        TextView createnew;
        TextView notext;
        private EditText filterText;
        private ListView list;
        ClientListDialog(final Context con, List<Map<String, String>> sessionList) {
            super(con);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(con);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.clientlistlayout, null);
            dialogBuilder.setView(dialogView);
            setTitle("Select Client");
            filterText = (EditText) dialogView.findViewById(R.id.editBox);
            title = (TextView) dialogView.findViewById(R.id.listtitle);
            createnew = (TextView) dialogView.findViewById(R.id.createnew);
            notext = (TextView) dialogView.findViewById(R.id.notext);
            title.setTextColor(navigationFg);
            createnew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Select Client");
            filterText.addTextChangedListener(filterTextWatcher);
            list = (ListView) dialogView.findViewById(R.id.List);
            // A null list shows the no-sessions text instead of the list, and the adapter stays
            // null.
            if (sessionList == null) {
                list.setVisibility(list.GONE);
                notext.setVisibility(notext.VISIBLE);
            } else {
                list.setVisibility(list.VISIBLE);
                notext.setVisibility(notext.GONE);
                // Each map's session_name fills the first text line and its time_stamp the second.
                String[] from = {"session_name", "time_stamp"};
                int[] to = {android.R.id.text1, android.R.id.text2};
                adapter = new SimpleAdapter(con, sessionList, android.R.layout.simple_list_item_2, from, to);
                list.setAdapter(adapter);
                // Picking a session first removes the stored one. It then saves the new id and
                // name under "session" and "sessionname" in preferences and on the singleton, and
                // closes the chooser.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                        Object o = list.getItemAtPosition(position);
                        @SuppressWarnings("unchecked") Map<String, String> obj = (Map<String, String>) o;
                        String sessionId = obj.get("session_id");
                        String sessionName = obj.get("session_name");
                        pref = getLifecycleActivity().getSharedPreferences(PREF_NAME, PRIVATE_MODE);
                        editor = pref.edit();
                        SingletonClass.getinstance().session_id = "";
                        SingletonClass.getinstance().session_name = "";
                        editor.remove("session");
                        editor.remove("sessionname");
                        editor.apply();
                        if (editor != null) {
                            editor.putString("session", sessionId);
                            editor.putString("sessionname", sessionName);
                            editor.commit();
                            SingletonClass.getinstance().session_id = sessionId;
                            SingletonClass.getinstance().session_name = sessionName;
                        }
                        alertDialog1.cancel();
                    }
                });
            }
            // Create New closes the chooser and opens CreateClient, which replaces alertDialog1.
            createnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog1.cancel();
                    CreateClient content = new CreateClient(getLifecycleActivity());
                }
            });
            alertDialog1 = dialogBuilder.create();
            // The chooser cannot be dismissed by Back or an outside tap, so a session must be
            // picked or created.
            alertDialog1.setCancelable(false);
            alertDialog1.setCanceledOnTouchOutside(false);
            alertDialog1.show();
        }

        private TextWatcher filterTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs only while the list is shown. When sessionList was null the
                // adapter is null and the no-sessions text is visible, so this check avoids a
                // NullPointerException.
                if (notext.getVisibility() == TextView.GONE) {
                    adapter.getFilter().filter(s);
                }
            }
        };

        /**
         * Detaches the watcher from the filter field when this dialog stops.
         */
        @Override
        public void onStop() {
            filterText.removeTextChangedListener(filterTextWatcher);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Fetches the user's sessions and opens the chooser. The stored session is cleared before the
     * response is read, so the user holds no session until one is picked.
     */
    private void fetchSessionList(final String user_id) {
        String url = net.Server + net.Folder + "Session_Master";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        params.put("company_code",Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url, params, "HomeFragment", "Session_Master", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }
            @Override
            public void onSuccess(String result) {
                try {
                    pref = getLifecycleActivity().getSharedPreferences(PREF_NAME, PRIVATE_MODE);
                    editor = pref.edit();
                    SingletonClass.getinstance().session_id = "";
                    SingletonClass.getinstance().session_name = "";
                    editor.remove("session");
                    editor.remove("sessionname");
                    editor.apply();
                    // nextValue tells the top-level types apart: an object is an error reply and
                    // an array is the session list.
                    Object json = new JSONTokener(result).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject jsonobject = new JSONObject(result);
                        // An object with "error" shows it in a toast and opens the chooser empty;
                        // an object without it opens nothing.
                        if (jsonobject.has("error")) {
                            JfToast.makeText(getLifecycleActivity(), jsonobject.getString("error"), Toast.LENGTH_LONG);
                            ClientListDialog clientdialog = new ClientListDialog(getLifecycleActivity(),null);
                        }
                    } else if (json instanceof JSONArray) {
                        JSONArray array = new JSONArray(result);
                        List<Map<String, String>> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            Map<String, String> maplist = new HashMap<String, String>();
                            JSONObject obj = array.getJSONObject(i);
                            // The server's "id" is stored as session_id, the key the chooser reads
                            // on click.
                            maplist.put("session_id", obj.getString("id"));
                            maplist.put("time_stamp", obj.getString("time_stamp"));
                            maplist.put("session_name", obj.getString("session_name"));
                            list.add(maplist);
                        }
                        ClientListDialog clientdialog = new ClientListDialog(getLifecycleActivity(),list);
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
     * Creates a named session on the server. When ack is "1" it shows a toast and calls
     * fetchSessionList, which reopens the chooser with the new session listed. Any other ack, or a
     * network error, is silent.
     */
    private void createSession(final String user_id, final String session_name) {
        String url = net.Server + net.Folder + "Session_Master/addToSession";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        params.put("session_name", session_name);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url, params, "HomeFragment", "addToSession", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A reply without "ack" throws JSONException, which is only logged.
                    JSONObject jsonobject = new JSONObject(result);
                    if (jsonobject.getString("ack").equals("1")) {
                        JfToast.makeText(getLifecycleActivity(), "New session added successfully.", Toast.LENGTH_LONG);
                        fetchSessionList(user_id);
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
     * Dialog asking for a new client name, shown through alertDialog1 like ClientListDialog;
     * unlike the chooser it can be cancelled.
     */
    public class CreateClient extends Dialog implements android.view.View.OnClickListener {
        TextView title;
        TextView createnew;
        private EditText filterText;
        CreateClient(final Context context) {
            super(context);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.createmasterlayout, null);
            dialogBuilder.setView(dialogView);
            setTitle("Create Client");
            filterText = (EditText) dialogView.findViewById(R.id.editBox);
            title = (TextView) dialogView.findViewById(R.id.listtitle);
            createnew = (TextView) dialogView.findViewById(R.id.submitclient);
            title.setTextColor(navigationFg);
            createnew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Create Client");
            createnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty name only shows a toast and keeps the dialog open; any other text
                    // starts createSession and closes the dialog before the server answers.
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context, "Please Enter Client Name", Toast.LENGTH_SHORT);
                    } else {
                        createSession(SingletonClass.getinstance().userId, filterText.getText().toString());
                        alertDialog1.cancel();
                    }
                }
            });
            alertDialog1 = dialogBuilder.create();
            alertDialog1.show();
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Builds an underline. The bottom layer fills with color, and the top layer with bodybg is
     * inset 1.5 dp from the bottom, so only a 1.5 dp strip of color shows, e.g. 3 px at density 2.
     */
    public Drawable make_border(int color, int bodybg){
        Drawable[] layer = new Drawable[2];
        layer[0] = new ColorDrawable(color);
        layer[1] = new ColorDrawable(bodybg);
        LayerDrawable layerDrawable = new LayerDrawable(layer);
        layerDrawable.setLayerInset(0, 0,0,0,0);
        layerDrawable.setLayerInset(1, 0,0,0,getPixelsInDP((float)1.5));
        return layerDrawable;
    }

    /**
     * Converts dp to pixels for the current density and truncates the result, e.g. 150 dp at
     * density 2 gives 300.
     */
    private int getPixelsInDP( float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Rounded rectangle with a 3 px border in color, 8 px corners and a menu_bg_color fill.
     */
    private Drawable make_fullBorder(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(3, color);
        gd.setCornerRadius(8);
        gd.setColor(JfColors.get("menu_bg_color"));
        return gd;
    }

    /**
     * Rounded rectangle filled with color, with 8 px corners; the tab listeners use it for the
     * selected tab.
     */
    final Drawable make_back(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(8);
        return shape;
    }

    /**
     * Hides the view at once, then fades its alpha from 0 to 0.5 to 1 over 500 ms.
     */
    private void fadeOutIn(LinearLayout mview) {
        mview.setAlpha(0);
        final AnimatorSet mAnimSet = new AnimatorSet();
        final ObjectAnimator fade = ObjectAnimator.ofFloat(mview, "alpha", 0.f, 0.5f, 1.0f);
        final ObjectAnimator alphaOut = ObjectAnimator.ofFloat(mview, "alpha", 0.0f);
        alphaOut.start();
        fade.setDuration(500);
        mAnimSet.play(fade);
        mAnimSet.start();
    }

    /**
     * Restarts the home video and, when the last category grid exists, the video held by its
     * adapter. The cast holds because rv_catList is only ever given a
     * HomeScreenCategoryTabAdapter.
     */
    @Override
    public void onStart() {
        super.onStart();
        video.start();
        if(rv_catList != null && rv_catList.getAdapter() != null ){
            if( ((HomeScreenCategoryTabAdapter)rv_catList.getAdapter()).videoView != null){
                ((HomeScreenCategoryTabAdapter)rv_catList.getAdapter()).videoView.requestFocus();
                ((HomeScreenCategoryTabAdapter)rv_catList.getAdapter()).videoView.start();
            }
        }
    }

    /**
     * Stops the banner timer and any pending page posts so they do not touch the destroyed views.
     * The static hook is cleared only if this instance still owns it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (InventoryDesignChangeListener == ownDesignChangeListener) {
            InventoryDesignChangeListener = null;
        }
        ownDesignChangeListener = null;
    }

    /**
     * Rebuilds the style-1 grids from the list matching whichMaster, and ends the pull-to-refresh
     * spinner for every style.
     */
    public void reloadCategory(){
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                createHomeStyle1View(SingletonClass.getinstance().designMasterCategoryList);
            }
        } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                createHomeStyle1View(SingletonClass.getinstance().inventoryMasterCategoryList);
            }
        }
        sr_layout.setRefreshing(false);
    }

    /**
     * Asks the host to reload the categories; the cast requires the host to be MainActivity.
     */
    @Override
    public void onRefresh() {
        ((MainActivity)getLifecycleActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1,true,"0");
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
