/*
 * Builds a home screen with an auto-advancing banner pager on top and a two-tab pager below:
 * COLLECTION for browsing categories, SEARCH for a quick-search form. A button also jumps straight
 * to inventory results. Most state lives in the shared SingletonClass instance: category trees,
 * search options, the filter values the form saves and restores, and whichMaster, which picks
 * design or inventory data for each request. onCreateView must run before any nested fragment,
 * because it sets the static colors and the static listener those fragments read. JfServer
 * callbacks parse the JSON, update the singleton or the views, and open ProductViewActivity with
 * the chosen filters as intent extras.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.MultiCatSelectTreeActivity;
import com.evravan.jewelflowpro.MultiSelectionOptionList;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.SearchByKeywords;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnViewContentChangeListener;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.OptionHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DamaraHomeFragment extends Fragment {
    /**
     * Created in onCreateView from the host activity; its Server and Folder values prefix every
     * endpoint URL built below.
     */
    private NetworkCommunication net;
    /**
     * viewPager shows the banners filled by fetchHomeScreenBannerImages; pagerHomeScreen holds the
     * two tab pages that load_vp builds.
     */
    private ViewPager viewPager, pagerHomeScreen;
    private SmartTabLayout smartTabLayout;
    private ViewPagerAdapter adapter;
    /**
     * Banners keyed by the string form of their index in the server array, "0", "1" and so on,
     * which is also how ViewPagerAdapter looks them up by page position.
     */
    private HashMap<String, Branding> brandingList;
    /**
     * Static so the static nested fragments can reach it; each call to initializeViews replaces
     * it, so it points at the tab pager of the most recently created view.
     */
    private static OnViewContentChangeListener onViewContentChangeListener;
    private static int menuHeaderColor, menuTextColor,btnprimarycolor;
    /**
     * Menu text color with alpha 150 and 200; static because DamaraQuickSearchFragment reads them
     * for hints, cursors, borders and the range label.
     */
    private static int menuTextColor_100, menuTextColor_150;
    /**
     * Index of the next banner page; the timer runnable advances it and wraps it back to 0.
     */
    private int currentPage;
    /**
     * Tab page to show when load_vp sets a new adapter; setPrimaryItem keeps it equal to the page
     * on screen.
     */
    private int mCurrentPosition = 0;
    /**
     * Drives banner auto-advance; at most one is kept, cancelled before a new one starts and again
     * in onDestroyView.
     */
    private Timer swipeTimer;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public DamaraHomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fetchMenuTextColor supplies red, green and blue as strings at indices 0 to 2, and each
        // is trimmed and parsed, so a non-numeric entry throws NumberFormatException here. For
        // example "10 ", " 20" and "30" with alpha 150 give argb(150, 10, 20, 30).
        menuTextColor_100 = Color.argb(150, Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[2].trim()));

        menuTextColor_150 = Color.argb(200, Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[0].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[1].trim()),
                Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[2].trim()));


        // Used for tab text, tab backgrounds and borders; it must be set before initializeViews,
        // which reads it.
        menuTextColor = JfColors.get("menu_text_color");

        View view = inflater.inflate(R.layout.fragment_damara_home, container, false);
        initializeViews(view);

        // net must exist before the fetches below, which build their URLs from it.
        net = new NetworkCommunication(getLifecycleActivity());
        ConnectionDetector connectionDetector = new ConnectionDetector(getLifecycleActivity());
        connectionDetector.isConnectingToInternet();
        // With no connection only an alert is shown; the banners and quick-search options are then
        // not loaded for this view.
        if (!connectionDetector.isConnectingToInternet()) {

            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection", "You dont have internet connection");
                }
            });

        } else {
            // Both requests are started together and finish independently; fetchQuickSearchParams
            // fills the singleton piece and width option lists.
            fetchHomeScreenBannerImages(SingletonClass.getinstance().userId, "Android");
            fetchQuickSearchParams();
        }
        return view;
    }

    /**
     * Binds the views, styles the tab strip, builds the tab pager and wires the inventory button.
     * load_vp must set the pager adapter before smartTabLayout.setViewPager, because the tabs that
     * getTabAt returns are created from that adapter's pages and titles.
     */
    private void initializeViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        pagerHomeScreen = view.findViewById(R.id.pagerHomeScreen);
        smartTabLayout = view.findViewById(R.id.pager_indicator);

        LinearLayout LLtabs = (LinearLayout) view.findViewById(R.id.LLtabs);

        // Rounded frame around the whole tab strip.
        LLtabs.setBackground(make_border2(menuTextColor));

        // A state with a minus sign matches when that state is absent, so the second row covers
        // every tab that is not active.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{-android.R.attr.state_active},
        };

        int[] colors = new int[]{
                Color.BLACK,
                menuTextColor
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        // Only a default; the listener below sets each tab's text color directly whenever the page
        // changes.
        smartTabLayout.setDefaultTabTextColor(colorStateList);

        load_vp();

        smartTabLayout.setViewPager(pagerHomeScreen);

        // The page listener is registered only further down, so the first tab is styled here by
        // hand, the same way onPageSelected styles page 0.
        mCurrentPosition = 0;
        pagerHomeScreen.setCurrentItem(0);
        // Tab 0 gets a filled rounded background in the menu text color and black text; tab 1 is
        // left transparent.
        smartTabLayout.getTabAt(0).setBackground(make_back(menuTextColor));
        smartTabLayout.getTabAt(1).setBackgroundColor(getResources().getColor(R.color.transparent));

        ((TextView) smartTabLayout.getTabAt(0)).setTextColor(Color.BLACK);

        // Registered on the tab layout, which passes the pager's page changes on to it.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // With exactly two pages, any position other than 0 is the SEARCH tab. The
                // selected tab is filled and given black text; the other goes transparent with
                // menu-colored text.
                if (position == 0) {
                    smartTabLayout.getTabAt(0).setBackground(make_back(menuTextColor));
                    smartTabLayout.getTabAt(1).setBackgroundColor(getResources().getColor(R.color.transparent));

                    ((TextView) smartTabLayout.getTabAt(0)).setTextColor(Color.BLACK);
                    ((TextView) smartTabLayout.getTabAt(1)).setTextColor(menuTextColor);
                } else {
                    smartTabLayout.getTabAt(0).setBackgroundColor(getResources().getColor(R.color.transparent));
                    smartTabLayout.getTabAt(1).setBackground(make_back(menuTextColor));

                    ((TextView) smartTabLayout.getTabAt(1)).setTextColor(Color.BLACK);
                    ((TextView) smartTabLayout.getTabAt(0)).setTextColor(menuTextColor);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens inventory results without picking a category first.
        Button btnNavInventory = (Button) view.findViewById(R.id.nav_inventory_btn);

        // Hidden only when loginFlag is exactly "0"; any other value shows the button.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            btnNavInventory.setVisibility(View.GONE);
        } else {
            btnNavInventory.setVisibility(View.VISIBLE);
        }
        btnNavInventory.setTextColor(menuTextColor);
        btnNavInventory.setBackground(make_left_border(menuTextColor));

        btnNavInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If design categories are already loaded, the master switches to inventory and
                // the outer fetchQuickSearchCount runs, which opens ProductViewActivity. Otherwise
                // the category tree is fetched first for the current master; fetchCat does not
                // open the results itself.
                if (SingletonClass.getinstance().designMasterCategoryList != null) {
                    SingletonClass.getinstance().whichMaster = "inventory_master";
                    fetchQuickSearchCount();
                } else {
                    fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster);
                }
            }
        });
        // Brings the tab pager back to the COLLECTION page whenever DamaraCategoryFragment pushes
        // a sub list or a DamaraSubCategory creates its view.
        onViewContentChangeListener = new OnViewContentChangeListener() {
            @Override
            public void onViewContentChange() {
                pagerHomeScreen.setCurrentItem(0);
            }
        };
    }

    /**
     * Sets a new adapter on pagerHomeScreen, for example after fetchCat stores a new category
     * list, and returns to the page saved in mCurrentPosition. The child fragment manager makes
     * the page fragments belong to this fragment.
     */
    void load_vp() {
        CustomFragmentPagerAdapter pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        pagerHomeScreen.setAdapter(pagerAdapter);
        pagerHomeScreen.setCurrentItem(mCurrentPosition);
    }

    /**
     * Counts every product for the current master with no filter beyond its status, then opens
     * ProductViewActivity in quick_search mode with that count. The inventory button calls it
     * right after setting whichMaster to inventory_master.
     */
    public void fetchQuickSearchCount() {
        String url = net.Server + net.Folder + "Category_Count";
        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("mode", "quick_search");
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);

        // The status setting selected_design_status_master is sent under design_status or
        // inventory_status, depending on the table.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            params.put("table", "design_master");
            params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            params.put("table", "inventory_master");
            params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        }

        JfServer.request(getLifecycleActivity(), url, params, "DamaraHomeFragment", "Category_Count", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject result = new JSONObject(responseString);


                    // Every filter extra is sent empty, so the results screen gets only the mode,
                    // the count, and the master's image type and sort.
                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                    intent.putExtra("cat_id", "");
                    intent.putExtra("mode", "quick_search");
                    intent.putExtra("cat_name", "Inventory");

                    // A count that is present but not an integer makes getInt throw, which ends in
                    // the toast below instead of opening results; a missing count falls back to
                    // "0".
                    if (result.has("count")) {
                        String count = result.getInt("count") + "";
                        intent.putExtra("matrix_count", count);
                    } else {
                        intent.putExtra("matrix_count", "0");
                    }
                    intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                    intent.putExtra("state", "0");
                    intent.putExtra("item_code", "");
                    intent.putExtra("price_code", "");
                    intent.putExtra("min_weight", "");
                    intent.putExtra("max_weight", "");
                    // Both sets of saved filters are cleared, so neither the category search nor
                    // the quick-search form carries old values into these results.
                    // quickSearchDesigNoState becomes "0" here, while the reset button sets it to
                    // "".
                    if (SingletonClass.getinstance() != null) {
                        SingletonClass.getinstance().catSearchDesigNo = "";
                        SingletonClass.getinstance().catSearchDesigNoState = "";
                        SingletonClass.getinstance().catSearchPriceCode = "";
                        SingletonClass.getinstance().catSearchWeightMin = "";
                        SingletonClass.getinstance().catSearchWeightMax = "";
                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();

                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchDesigNoState = "0";
                        SingletonClass.getinstance().quickSearchPriceCode = "";
                        SingletonClass.getinstance().quickSearchWeightMin = "";
                        SingletonClass.getinstance().quickSearchWeightMax = "";
                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchSelectedCategories = "";
                    }
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure keeps the user on this screen, while the request error path
                    // below still opens the results.
                    JfToast.makeText(getLifecycleActivity(), "Something went wrong", Toast.LENGTH_LONG);
                }

            }

            @Override
            public void onError(VolleyError error) {
                // A failed request still opens the results, with count "0" and the title "Quick
                // Search" instead of "Inventory", after the same clearing of saved filters.
                Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                intent.putExtra("cat_id", "");
                intent.putExtra("mode", "quick_search");
                intent.putExtra("cat_name", "Quick Search");

                intent.putExtra("matrix_count", "0");

                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                intent.putExtra("state", "0");
                intent.putExtra("item_code", "");
                intent.putExtra("price_code", "");
                intent.putExtra("min_weight", "");
                intent.putExtra("max_weight", "");
                if (SingletonClass.getinstance() != null) {
                    SingletonClass.getinstance().catSearchDesigNo = "";
                    SingletonClass.getinstance().catSearchDesigNoState = "";
                    SingletonClass.getinstance().catSearchPriceCode = "";
                    SingletonClass.getinstance().catSearchWeightMin = "";
                    SingletonClass.getinstance().catSearchWeightMax = "";
                    SingletonClass.getinstance().catSearchSelectedCategories = "";
                    SingletonClass.getinstance().catSearchSelectedPieces.clear();
                    SingletonClass.getinstance().catSearchSelectedWidth.clear();
                    SingletonClass.getinstance().catSearchSelectedKeywords.clear();

                    SingletonClass.getinstance().quickSearchDesigNo = "";
                    SingletonClass.getinstance().quickSearchDesigNoState = "0";
                    SingletonClass.getinstance().quickSearchPriceCode = "";
                    SingletonClass.getinstance().quickSearchWeightMin = "";
                    SingletonClass.getinstance().quickSearchWeightMax = "";
                    SingletonClass.getinstance().quickSearchDesigNo = "";
                    SingletonClass.getinstance().quickSearchSelectedCategories = "";
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the banner list and starts the auto-advance; device is sent as given, and onCreateView
     * passes "Android". Errors are ignored, which leaves the banner pager without an adapter.
     */
    public void fetchHomeScreenBannerImages(final String userId, final String device) {
        String url = net.Server + net.Folder + "Homescreen";
        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("user_id", userId);
        params.put("company_code", Constants.getCompanyCode());
        params.put("device", device);

        JfServer.request(getLifecycleActivity(), url, params, "DamaraHomeFragment", "Homescreen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject result = new JSONObject(responseString);

                    // A missing branding array throws JSONException, and no banner is shown.
                    JSONArray jsonArray = result.getJSONArray("branding");
                    brandingList = new HashMap<String, Branding>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobCat = jsonArray.getJSONObject(i);
                        Branding b = new Branding();
                        b.img = jobCat.getString("branding_img");
                        b.position = jobCat.getString("position");

                        // Keys are the string form of the index, so the first banner is stored
                        // under "0".
                        brandingList.put(i + "", b);
                    }

                    if (brandingList != null) {
                        // With no banners, neither the adapter nor the timer is set up.
                        if (brandingList.size() > 0) {
                            adapter = new ViewPagerAdapter(getLifecycleActivity(), brandingList);
                            viewPager.setAdapter(adapter);

                            // The banner pager only changes pages through the timer below.
                            viewPager.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View arg0, MotionEvent arg1) {
                                    return true;
                                }
                            });

                            // Keeps pages in place and cross-fades them instead of sliding.
                            viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                                @Override
                                public void transformPage(@NonNull View page, float position) {
                                    // Shifting each page back by its own offset cancels the slide,
                                    // so all pages sit on top of each other. For position 0.25 the
                                    // page moves left by a quarter of its width and gets alpha
                                    // 0.75.
                                    page.setTranslationX(-position * (page.getWidth()));

                                    if (position <= -1.0f || position >= 1.0f) {
                                        page.setAlpha(0.0f);
                                    } else if (position == 0.0f) {
                                        page.setAlpha(1.0f);
                                    } else {
                                        page.setAlpha(1.0f - Math.abs(position));
                                    }
                                }
                            });

                            // Bound to the main looper, so the page change posted from the timer
                            // runs on the UI thread.
                            final Handler handler = new Handler(Looper.getMainLooper());
                            final Runnable Update = new Runnable() {
                                public void run() {
                                    // The page index wraps to 0 after the last banner is shown;
                                    // the main-thread handler is needed because TimerTask runs on
                                    // a background thread.
                                    if (currentPage >= brandingList.size()) {
                                        currentPage = 0;
                                    }
                                    // Post-increment shows the old value. With 3 banners the pages
                                    // go 0, 1, 2; currentPage is then 3, wraps to 0, and the cycle
                                    // repeats.
                                    viewPager.setCurrentItem(currentPage++, true);
                                }
                            };
                            // Cancelling first keeps a second call from leaving two timers that
                            // both advance the pager.
                            if (swipeTimer != null) {
                                swipeTimer.cancel();
                            }
                            swipeTimer = new Timer();
                            // The first tick comes after 100 ms and then one every 10000 ms; each
                            // tick only posts the runnable to the handler.
                            swipeTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(Update);
                                }
                            }, 100, 10000);
                        }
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
     * Loads the piece and width options for quick search from the current master's table and
     * stores them in the singleton. Errors are ignored, and the previous lists stay.
     */
    private void fetchQuickSearchParams() {
        String url = net.Server + net.Folder + "FetchParams";
        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("mode", "quick_search");
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("cat_id", "");
        params.put("table", SingletonClass.getinstance().whichMaster);

        JfServer.request(getLifecycleActivity(), url, params, false, "DamaraHomeFragment", "FetchParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    // The response is a JSON array whose first object holds data.piece and
                    // data.width; an empty array or a missing key throws and is only logged.
                    JSONArray jsonArray = new JSONArray(responseString);
                    JSONObject resultObj = jsonArray.getJSONObject(0);
                    JSONArray piecesArr = resultObj.getJSONObject("data").getJSONArray("piece");
                    JSONArray widthArr = resultObj.getJSONObject("data").getJSONArray("width");

                    if (piecesArr != null) {
                        // The list is replaced before it is filled, so a parse error partway
                        // through leaves only the entries read before it, and the width list is
                        // then not reached.
                        SingletonClass.getinstance().quickSearchPieces = new ArrayList<OptionHelper>();
                        for (int i = 0; i < piecesArr.length(); i++) {
                            JSONObject jobCat = piecesArr.getJSONObject(i);
                            OptionHelper list = new OptionHelper();
                            list.id = jobCat.getString("id");
                            // Each option keeps the server id and the display value from
                            // piece_value.
                            list.value = jobCat.getString("piece_value");
                            SingletonClass.getinstance().quickSearchPieces.add(list);
                        }
                    }
                    if (widthArr != null) {
                        SingletonClass.getinstance().quickSearchWidth = new ArrayList<OptionHelper>();
                        for (int i = 0; i < widthArr.length(); i++) {
                            JSONObject jobCat = widthArr.getJSONObject(i);
                            OptionHelper list = new OptionHelper();
                            list.id = jobCat.getString("id");
                            list.value = jobCat.getString("width_value");
                            SingletonClass.getinstance().quickSearchWidth.add(list);
                        }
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
     * Downloads the full category tree for whichMaster, stores it in the singleton, asks
     * MainActivity to rebuild its navigation, and resets the tab pager adapter. The loader shown
     * in onRequestStart is hidden on success, on a parse error and on a request error.
     */
    private void fetchCat(final String userId, final String whichMaster) {

        String url = net.Server + net.Folder + "FetchCat";
        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("user_id", userId);
        params.put("which_master", whichMaster);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url, params, false, "DamaraHomeFragment", "FetchCat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getLifecycleActivity());
            }

            @Override
            public void onSuccess(String responseString) {
                // Top-level categories are parsed here and deeper levels through
                // createSubCategory, all in server order.
                ArrayList<Category> list = new ArrayList<Category>();
                try {
                    JSONArray jsonArray = new JSONArray(responseString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobCat = jsonArray.getJSONObject(i);
                        Category c = new Category();
                        c.id = jobCat.getString("id");
                        c.cat_name = jobCat.getString("cat_name");
                        c.short_code = jobCat.getString("short_code");
                        c.position = jobCat.getString("position");
                        c.count = jobCat.getString("product_count");
                        c.image_type = jobCat.getString("img_type");
                        // story_android_img and category_img are optional; every other key is
                        // required, and a missing one throws and drops the whole list.
                        if (jobCat.has("story_android_img")) {
                            c.cat_story_img = jobCat.getString("story_android_img");
                        }
                        if (jobCat.has("category_img")) {
                            c.cat_image = jobCat.getString("category_img");
                        }
                        c.default_sort = jobCat.getString("default_sort");
                        c.showonHomescreen = jobCat.getString("show_homescreen");

                        JSONArray subArray = jobCat.getJSONArray("subcategory");
                        c.subcategories = new ArrayList<Category>();
                        // A category with children gets a leading "Back" entry in its sub list.
                        if (subArray.length() > 0) {
                            Category cBack = new Category();
                            cBack.id = "back";
                            cBack.cat_name = "Back";
                            cBack.short_code = "Back";
                            cBack.position = "-1";
                            // The Back entry copies the parent's count, image, sort and image
                            // type, has position "-1" and an empty sub list, and has
                            // show_homescreen "0".
                            cBack.count = c.count;
                            cBack.image_type = c.image_type;
                            cBack.cat_image = c.cat_image;
                            cBack.default_sort = c.default_sort;
                            cBack.cat_story_img = c.cat_story_img;
                            cBack.showonHomescreen = "0";
                            cBack.subcategories = new ArrayList<Category>();
                            c.subcategories.add(cBack);
                        }
                        // Example: a category with two children gets subcategories of size 3, Back
                        // first and then the two children in server order. A leaf keeps an empty
                        // list, which the click handlers treat as a request to open products.
                        for (int j = 0; j < subArray.length(); j++) {
                            JSONObject jsonElement = subArray.getJSONObject(j);
                            createSubCategory(jsonElement, c.subcategories);
                        }
                        list.add(c);
                    }
                    // A whichMaster that matches neither name parses the list and then discards
                    // it. The cast needs the host activity to be MainActivity.
                    if (whichMaster.equalsIgnoreCase("design_master")) {
                        SingletonClass.getinstance().designMasterCategoryList = list;
                        ((MainActivity) getLifecycleActivity()).setupLeftNavigationCategories(whichMaster);
                        load_vp();
                    } else if (whichMaster.equalsIgnoreCase("inventory_master")) {
                        SingletonClass.getinstance().inventoryMasterCategoryList = list;
                        ((MainActivity) getLifecycleActivity()).setupLeftNavigationCategories(whichMaster);
                        load_vp();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }
        });
    }

    /**
     * Parses one subcategory the same way as a top-level category and appends it to list. It
     * recurses into its own children, so every level with children starts with its own Back entry,
     * and the recursion is as deep as the nesting in the response.
     */
    private void createSubCategory(JSONObject jobCat, ArrayList<Category> list) throws JSONException {
        Category c = new Category();
        c.id = jobCat.getString("id");
        c.cat_name = jobCat.getString("cat_name");
        c.short_code = jobCat.getString("short_code");
        c.position = jobCat.getString("position");
        c.count = jobCat.getString("product_count");
        c.image_type = jobCat.getString("img_type");
        if (jobCat.has("story_android_img")) {
            c.cat_story_img = jobCat.getString("story_android_img");
        }
        if (jobCat.has("category_img")) {
            c.cat_image = jobCat.getString("category_img");
        }
        c.default_sort = jobCat.getString("default_sort");
        c.showonHomescreen = jobCat.getString("show_homescreen");

        JSONArray subArray = jobCat.getJSONArray("subcategory");
        c.subcategories = new ArrayList<Category>();
        if (subArray.length() > 0) {
            Category cBack = new Category();
            cBack.id = "back";
            cBack.cat_name = "Back";
            cBack.short_code = "Back";
            cBack.position = "-1";
            cBack.count = c.count;
            cBack.image_type = c.image_type;
            cBack.cat_image = c.cat_image;
            cBack.default_sort = c.default_sort;
            cBack.cat_story_img = c.cat_story_img;
            cBack.showonHomescreen = "0";
            cBack.subcategories = new ArrayList<Category>();
            c.subcategories.add(cBack);
        }

        for (int j = 0; j < subArray.length(); j++) {
            JSONObject jsonElement = subArray.getJSONObject(j);
            createSubCategory(jsonElement, c.subcategories);
        }
        list.add(c);
    }

    /**
     * Banner pager adapter; it is static, so it uses only the context and banner map it is given.
     */
    public static class ViewPagerAdapter extends PagerAdapter {

        Context context;
        private final HashMap<String, Branding> brandingList;
        LayoutInflater inflater;

        ViewPagerAdapter(Context context, HashMap<String, Branding> brandingList) {
            this.context = context;
            this.brandingList = brandingList;
            // The inflater is obtained only when a context is given.
            if (context != null)
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Page count equals banner count, so the keys must run from "0" to size minus 1 for
            // every page to find its banner.
            return brandingList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object each page returns is the inflated view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView;
            itemView = inflater.inflate(R.layout.custom_damara_banner_view, container, false);
            // Looks up the banner by the string form of the position, matching how
            // fetchHomeScreenBannerImages built the keys.
            Branding b = brandingList.get(position + "");
            KenBurnsView ivBrand = (KenBurnsView) itemView.findViewById(R.id.ivKenburn);
            // The image URL is the singleton branding folder followed by the file name from the
            // server; default_img shows while loading and on failure.
            Picasso.get().load(SingletonClass.getinstance().IMG_BRANDING_FOLDER + b.img)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .into(ivBrand);

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // The cast expects the root of custom_damara_banner_view to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Not static, so setPrimaryItem can record the visible page in mCurrentPosition. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, so
     * DamaraQuickSearchFragment gets onResume and onPause each time the SEARCH tab is entered or
     * left.
     */
    public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
        CustomFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        }

        @Override
        public Fragment getItem(int pos) {
            // Page 0 is the category list and page 1 the quick-search form; getCount limits
            // positions to these two.
            Fragment fragment = null;
            switch (pos) {
                case 0:
                    fragment = new DamaraCategoryFragment();
                    break;
                case 1:
                    fragment = new DamaraQuickSearchFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The container must be a CustomPager that has a tag, since the tag's string form is
            // checked; a tag containing "normal" makes it pass the current page's view to
            // measureCurrentView.
            super.setPrimaryItem(container, position, object);
            Fragment fragment = (Fragment) object;
            CustomPager pager = (CustomPager) container;
            // mCurrentPosition changes only once the page fragment has a view.
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                if (pager.getTag().toString().contains("normal"))
                    pager.measureCurrentView(fragment.getView());
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles shown on the two tabs; any other position gets an empty title.
            switch (position) {
                case 0:
                    return "COLLECTION";
                case 1:
                    return "SEARCH";
            }
            return "";
        }
    }

    /**
     * COLLECTION page: lists the current master's top-level categories as images. Tapping a leaf
     * opens its products, and tapping a parent pushes a DamaraSubCategory with its children.
     */
    public static class DamaraCategoryFragment extends Fragment {
        private RecyclerView rvDamaraCategory;
        private CustomDamaraCategoryAdapter adapter;
        private ArrayList<Category> catMainList;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.damara_category, container, false);

            // For inventory with no categories, only the empty message shows and the list is never
            // set up; the design master always gets a list.
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                if (SingletonClass.getinstance().inventoryMasterCategoryList == null || SingletonClass.getinstance().inventoryMasterCategoryList.size() == 0) {
                    TextView tv = (TextView) view.findViewById(R.id.empty_msg);
                    tv.setVisibility(View.VISIBLE);
                } else {
                    rvDamaraCategory = (RecyclerView) view.findViewById(R.id.rvDamaraCategory);
                    LinearLayoutManager linearLayout = new LinearLayoutManager(getLifecycleActivity());
                    linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
                    rvDamaraCategory.setLayoutManager(linearLayout);
                    rvDamaraCategory.setNestedScrollingEnabled(false);
                    // Called after the layout manager is set, since it is what attaches the
                    // adapter.
                    setupLeftNavigationCategories(SingletonClass.getinstance().whichMaster);
                }
            } else {
                rvDamaraCategory = (RecyclerView) view.findViewById(R.id.rvDamaraCategory);
                LinearLayoutManager linearLayout = new LinearLayoutManager(getLifecycleActivity());
                linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
                rvDamaraCategory.setLayoutManager(linearLayout);
                rvDamaraCategory.setNestedScrollingEnabled(false);
                setupLeftNavigationCategories(SingletonClass.getinstance().whichMaster);

            }

            return view;
        }

        /**
         * Picks the singleton list for whichMaster, treating design_master case-insensitively and
         * anything else as inventory, and gives it to a new adapter. The adapter gets that same
         * list object, so the click handler reads the entries the adapter shows.
         */
        public void setupLeftNavigationCategories(String whichMaster) {
            if (whichMaster.equalsIgnoreCase("design_master")) {
                catMainList = SingletonClass.getinstance().designMasterCategoryList;
            } else {
                catMainList = SingletonClass.getinstance().inventoryMasterCategoryList;
            }

            adapter = new CustomDamaraCategoryAdapter(catMainList);
            rvDamaraCategory.setAdapter(adapter);
        }

        public class CustomDamaraCategoryAdapter extends RecyclerView.Adapter<CustomDamaraCategoryAdapter.MyViewHolder> {
            private ArrayList<Category> categoryList;

            CustomDamaraCategoryAdapter(ArrayList<Category> categoryList) {
                this.categoryList = categoryList;
            }

            @Override
            public CustomDamaraCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_damara_category_view, parent, false);
                return new CustomDamaraCategoryAdapter.MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(CustomDamaraCategoryAdapter.MyViewHolder holder, final int position) {
                // Only the category image is bound here.
                Category catSubCat = categoryList.get(position);
                if (catSubCat != null) {
                    // The URL is the trimmed cdn setting, then uploads/branding_image/category/,
                    // then the category's image name.
                    GlideApp.with(getLifecycleActivity())
                            .load(SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/category/" + catSubCat.cat_image)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.default_img)
                                    .error(R.drawable.default_img))
                            .into(holder.ivDamaraCategory);
                }
            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }

            class MyViewHolder extends RecyclerView.ViewHolder {
                private ImageView ivDamaraCategory;
                private FragmentManager frgManager;
                private FragmentTransaction frgTransaction;
                private DamaraSubCategory fragment;

                MyViewHolder(View itemView) {
                    super(itemView);
                    ivDamaraCategory = (ImageView) itemView.findViewById(R.id.ivDamaraCategory);
                    ivDamaraCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // categoryList and catMainList refer to the same list here, so the
                            // name and the other fields all come from the same entry.
                            int pos = getLayoutPosition();
                            fragment = null;
                            if (pos < categoryList.size()) {
                                String selectedCatName = categoryList.get(pos).cat_name;
                                ArrayList<Category> subcat = catMainList.get(pos).subcategories;
                                String cat_id = catMainList.get(pos).id;
                                String count = catMainList.get(pos).count + "";
                                String image_type = catMainList.get(pos).image_type + "";
                                String default_sort = catMainList.get(pos).default_sort + "";
                                // A category with no children opens ProductViewActivity in simple
                                // mode with its own count, image type and sort. One with children,
                                // whose sub list starts with the Back entry, opens a sub list
                                // instead.
                                if (subcat == null || subcat.isEmpty()) {
                                    String names = "";
                                    // When short codes are hidden, the name is cut before the "("
                                    // and trimmed, so "Rings (RG)" becomes "Rings".
                                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                                        if (selectedCatName.contains("(")) {
                                            names = selectedCatName.substring(0, selectedCatName.indexOf('(')).trim();
                                        } else {
                                            names = selectedCatName;
                                        }
                                    } else {
                                        names = selectedCatName;
                                    }
                                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", cat_id);
                                    intent.putExtra("cat_name", names);
                                    intent.putExtra("matrix_count", count);
                                    intent.putExtra("mode", "simple");
                                    intent.putExtra("image_type", image_type);
                                    intent.putExtra("sort", default_sort);
                                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                    Log.wtf("!!!imagetypehome", image_type);
                                    // Only the category-search filters are cleared; the
                                    // quick-search values stay for the SEARCH tab.
                                    if (SingletonClass.getinstance() != null) {
                                        SingletonClass.getinstance().catSearchDesigNo = "";
                                        SingletonClass.getinstance().catSearchDesigNoState = "";
                                        SingletonClass.getinstance().catSearchPriceCode = "";
                                        SingletonClass.getinstance().catSearchWeightMin = "";
                                        SingletonClass.getinstance().catSearchWeightMax = "";
                                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                                    }
                                    startActivity(intent);
                                } else {
                                    addFragWithArray(subcat, selectedCatName);
                                }
                            }
                        }
                    });
                }

                /**
                 * Replaces the content of mainListFrameDamara with the child list and puts it on
                 * the back stack under subcat_damara, so Back pops it. executePendingTransactions
                 * runs the commit at once, before the pager returns to page 0.
                 * commitAllowingStateLoss lets the commit proceed even after state has been saved,
                 * though that step is then not restored.
                 */
                private void addFragWithArray(ArrayList<Category> subCatList, String selectedCatName) {
                    fragment = new DamaraSubCategory();
                    frgManager = getFragmentManager();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle bundle = new Bundle();
                    // Category must implement Parcelable for putParcelableArrayList to accept the
                    // list.
                    bundle.putParcelableArrayList("subcat", subCatList);
                    bundle.putString("selectedCatName", selectedCatName);
                    fragment.setArguments(bundle);
                    frgTransaction.replace(R.id.mainListFrameDamara, fragment);
                    frgTransaction.addToBackStack("subcat_damara");
                    frgTransaction.commitAllowingStateLoss();
                    getFragmentManager().executePendingTransactions();
                    onViewContentChangeListener.onViewContentChange();
                }
            }
        }

        // The host activity; null while this fragment is not attached.
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }
    }

    /**
     * SEARCH page: a form with three fold-out fields (design number with a checkbox, price code,
     * weight range) and links to screens that pick collections, pieces, widths and keywords. Typed
     * values are kept in the singleton's quickSearch fields across pauses, and Search sends them
     * all to Category_Count before opening the results.
     */
    public static class DamaraQuickSearchFragment extends Fragment {
        /**
         * Tick icons shown beside each filter when it has a value; chk_price follows the piece
         * selections.
         */
        ImageView chk_degine, chk_pricecode, chk_weight, chk_collection, chk_price, chk_width, chk_keyword;

        private LinearLayout llDesignNoContent, llDesignNo, llPriceCode, llWeight, llcollection, llpieces, llwidth, llkeyword;
        private RelativeLayout llWeightExpanded;
        private EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;
        private CheckBox cbDesignNo;
        private TextView tvCollection, tvDesignNo, tvPriceCode, tvWeight, tvweightmax, tvweightmin, tvrange;
        private TextView tvPieces, tvWidth, tvKeywords;
        private Button btnReset, btnSearch;
        /**
         * Which fold-out is open: "", "designNo", "priceCode" or "weight". It is static, so every
         * instance shares it and it outlives the view.
         */
        private static String expanded = "";
        private NetworkCommunication net;

        // Tints the text cursor through TextView's private fields; failures are ignored.
        public static void setCursorColor(@NonNull EditText view, @ColorInt int color) {
            try {
                // Reads the cursor drawable resource id from TextView, tints that drawable with
                // SRC_IN in the given color, and writes it twice into the editor's mCursorDrawable
                // array. A missing field or a null drawable throws into the empty catch, and the
                // default cursor stays.
                Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorDrawableRes.setAccessible(true);
                int mCursorDrawableRes = cursorDrawableRes.getInt(view);
                Field editor = TextView.class.getDeclaredField("mEditor");
                editor.setAccessible(true);
                Object obj = editor.get(view);
                Drawable drawable = ContextCompat.getDrawable(view.getContext(), mCursorDrawableRes);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                Drawable[] drawables = {drawable, drawable};
                Field cursorDrawable = obj.getClass().getDeclaredField("mCursorDrawable");
                cursorDrawable.setAccessible(true);
                cursorDrawable.set(obj, drawables);
            } catch (Exception ignored) {
            }
        }

        /**
         * Measures v to find its target height, grows it from 1 px to that height, and ends at
         * WRAP_CONTENT so later content changes still fit. The duration is one millisecond per
         * density-independent pixel, so 300 px at density 2.0 gives 150 ms. et then gets a Done
         * action, focus and the soft keyboard.
         */
        public static void expand(final View v, EditText et) {
            v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final int targetHeight = v.getMeasuredHeight();

            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    v.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            int i = (int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density);
            a.setDuration(i);
            v.startAnimation(a);

            et.setImeOptions(EditorInfo.IME_ACTION_DONE);
            et.requestFocus();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        }

        /**
         * Shrinks v from its last measured height to 0 and hides it with GONE on the final frame,
         * using the same duration rule as expand. expanded is cleared at once, before the
         * animation ends, so a caller that opens another section must set expanded after calling
         * this.
         */
        public static void collapse(final View v) {
            final int initialHeight = v.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        v.setVisibility(View.GONE);
                    } else {
                        v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            int i = (int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density);
            a.setDuration(i);
            v.startAnimation(a);
            expanded = "";
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.damara_quick_search, container, false);

            net = new NetworkCommunication(getLifecycleActivity());

            llDesignNoContent = (LinearLayout) view.findViewById(R.id.llDesignNoContent);
            tvDesignNo = (TextView) view.findViewById(R.id.tvDesignNo);
            cbDesignNo = (CheckBox) view.findViewById(R.id.cbDesignNo);
            tvPriceCode = (TextView) view.findViewById(R.id.tvPriceCode);
            tvWeight = (TextView) view.findViewById(R.id.tvWeight);
            tvCollection = (TextView) view.findViewById(R.id.tvCollection);
            tvPieces = (TextView) view.findViewById(R.id.tvPieces);
            tvWidth = (TextView) view.findViewById(R.id.tvWidth);
            tvKeywords = (TextView) view.findViewById(R.id.tvKeywords);

            tvrange = (TextView) view.findViewById(R.id.rang);

            tvDesignNo.setTextColor(JfColors.get("menu_text_color"));

            CompoundButtonCompat.setButtonTintList(cbDesignNo, ColorStateList.valueOf(JfColors.get("menu_text_color")));

            tvPriceCode.setTextColor(JfColors.get("menu_text_color"));
            tvWeight.setTextColor(JfColors.get("menu_text_color"));
            tvCollection.setTextColor(JfColors.get("menu_text_color"));
            tvPieces.setTextColor(JfColors.get("menu_text_color"));
            tvWidth.setTextColor(JfColors.get("menu_text_color"));
            tvKeywords.setTextColor(JfColors.get("menu_text_color"));

            // Alpha 200 version of the menu text color, set by the outer fragment, which must have
            // created its view first.
            tvrange.setTextColor(menuTextColor_150);

            btnSearch = (Button) view.findViewById(R.id.btnSearch);
            btnReset = (Button) view.findViewById(R.id.btnReset);

            btnReset.setBackgroundColor(JfColors.get("menu_text_color"));
            btnSearch.setBackgroundColor(JfColors.get("menu_text_color"));
            // The menu text color fills both buttons, and btn_primary_color colors their text.
            btnSearch.setTextColor(JfColors.get("btn_primary_color"));
            btnReset.setTextColor(JfColors.get("btn_primary_color"));

            llWeightExpanded = (RelativeLayout) view.findViewById(R.id.llWeightExpanded);
            etDesignNo = (EditText) view.findViewById(R.id.etDesignNo);
            etPriceCode = (EditText) view.findViewById(R.id.etPriceCode);
            etWeightMin = (EditText) view.findViewById(R.id.etWeightMin);
            etWeightMax = (EditText) view.findViewById(R.id.etWeightMax);

            // Inputs use the alpha 150 menu color for cursor and hints, and the alpha 200 one for
            // their borders further down.
            setCursorColor(etDesignNo, menuTextColor_100);
            setCursorColor(etPriceCode, menuTextColor_100);
            setCursorColor(etWeightMax, menuTextColor_100);
            setCursorColor(etWeightMin, menuTextColor_100);

            etDesignNo.setHintTextColor(menuTextColor_100);
            etPriceCode.setHintTextColor(menuTextColor_100);
            etWeightMin.setHintTextColor(menuTextColor_100);
            etWeightMax.setHintTextColor(menuTextColor_100);

            etDesignNo.setTextColor(JfColors.get("menu_text_color"));
            etPriceCode.setTextColor(JfColors.get("menu_text_color"));
            etWeightMax.setTextColor(JfColors.get("menu_text_color"));
            etWeightMin.setTextColor(JfColors.get("menu_text_color"));

            chk_degine = view.findViewById(R.id.ivs_design);
            chk_pricecode = view.findViewById(R.id.ivs_pricecode);
            chk_weight = view.findViewById(R.id.ivs_weight);
            chk_collection = view.findViewById(R.id.ivs_collection);
            chk_price = view.findViewById(R.id.ivs_price);
            chk_width = view.findViewById(R.id.ivs_width);
            chk_keyword = view.findViewById(R.id.ivs_keyword);

            tvweightmax = view.findViewById(R.id.tv_weightmax);
            tvweightmin = view.findViewById(R.id.tv_weightmin);

            // The min and max weight labels use the menu background color instead of the text
            // color.
            tvweightmax.setTextColor(JfColors.get("menu_bg_color"));
            tvweightmin.setTextColor(JfColors.get("menu_bg_color"));

            tvDesignNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accordion: at most one of the three fields is open. With weight open,
                    // tapping design number collapses the weight block, which resets expanded,
                    // then sets expanded to designNo and opens this block. Tapping the section
                    // that is already open collapses it.
                    if (expanded.isEmpty()) {
                        expanded = "designNo";
                        expand(llDesignNoContent, etDesignNo);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        collapse(llDesignNoContent);
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        collapse(etPriceCode);
                        expanded = "designNo";
                        expand(llDesignNoContent, etDesignNo);
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        collapse(llWeightExpanded);
                        expanded = "designNo";
                        expand(llDesignNoContent, etDesignNo);
                    }
                }
            });

            tvPriceCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rules as the design-number header; here the price code EditText itself
                    // is the view that folds.
                    if (expanded.isEmpty()) {
                        expanded = "priceCode";
                        expand(etPriceCode, etPriceCode);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        collapse(llDesignNoContent);
                        expanded = "priceCode";
                        expand(etPriceCode, etPriceCode);
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        collapse(etPriceCode);
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        collapse(llWeightExpanded);
                        expanded = "priceCode";
                        expand(etPriceCode, etPriceCode);
                    }
                }
            });

            tvWeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the weight block focuses the minimum field.
                    if (expanded.isEmpty()) {
                        expanded = "weight";
                        expand(llWeightExpanded, etWeightMin);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        collapse(llDesignNoContent);
                        expanded = "weight";
                        expand(llWeightExpanded, etWeightMin);
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        collapse(etPriceCode);
                        expanded = "weight";
                        expand(llWeightExpanded, etWeightMin);
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        collapse(llWeightExpanded);
                    }
                }
            });

            tvCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onResume shows the collection tick from quickSearchSelectedCategories when
                    // this page resumes.
                    Intent intent = new Intent(getLifecycleActivity(), MultiCatSelectTreeActivity.class);
                    intent.putExtra("from", "damara_home");
                    startActivity(intent);
                }
            });

            tvPieces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The same screen is opened for pieces and widths, with from set to Piece or
                    // Width and mode set to quick_search.
                    Intent intent = new Intent(getLifecycleActivity(), MultiSelectionOptionList.class);
                    intent.putExtra("from", "Piece");
                    intent.putExtra("mode", "quick_search");
                    startActivity(intent);
                }
            });

            tvWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getLifecycleActivity(), MultiSelectionOptionList.class);
                    intent.putExtra("from", "Width");
                    intent.putExtra("mode", "quick_search");
                    startActivity(intent);
                }
            });

            tvKeywords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getLifecycleActivity(), SearchByKeywords.class);
                    intent.putExtra("mode", "quick_search");
                    startActivity(intent);
                }
            });

            // The design-number tick follows whether the field has text.
            etDesignNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s.length() <= 0) {
                        chk_degine.setVisibility(View.GONE);

                    } else {
                        chk_degine.setVisibility(View.VISIBLE);

                    }

                }
            });
            etPriceCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() <= 0) {
                        chk_pricecode.setVisibility(View.GONE);
                    } else {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                }
            });
            etWeightMax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The weight tick stays on while either bound has text, so each watcher checks
                    // the other field: clearing max while min is "2" keeps it visible.
                    if (s.length() <= 0 && etWeightMin.getText().length() <= 0) {
                        chk_weight.setVisibility(View.GONE);
                    } else {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                }
            });

            etWeightMin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() <= 0 && etWeightMax.getText().length() <= 0) {
                        chk_weight.setVisibility(View.GONE);
                    } else {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                }
            });

            // Clears the form, every tick and the saved quick-search values, including the chosen
            // categories, pieces, widths and keywords.
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etDesignNo.setText("");
                    etPriceCode.setText("");
                    etWeightMin.setText("");
                    etWeightMax.setText("");

                    cbDesignNo.setChecked(false);

                    chk_degine.setVisibility(View.GONE);
                    chk_pricecode.setVisibility(View.GONE);
                    chk_weight.setVisibility(View.GONE);
                    chk_collection.setVisibility(View.GONE);
                    chk_price.setVisibility(View.GONE);
                    chk_width.setVisibility(View.GONE);
                    chk_keyword.setVisibility(View.GONE);

                    if (SingletonClass.getinstance() != null) {
                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchDesigNoState = "";
                        SingletonClass.getinstance().quickSearchPriceCode = "";
                        SingletonClass.getinstance().quickSearchWeightMin = "";
                        SingletonClass.getinstance().quickSearchWeightMax = "";
                        SingletonClass.getinstance().quickSearchSelectedCategories = "";
                        SingletonClass.getinstance().quickSearchSelectedPieces.clear();
                        SingletonClass.getinstance().quickSearchSelectedWidth.clear();
                        SingletonClass.getinstance().quickSearchSelectedKeywords.clear();
                    }
                }
            });
            // Runs this fragment's own fetchQuickSearchCount, which sends the form's filters, not
            // the outer fragment's unfiltered one.
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchQuickSearchCount();
                }
            });

            llDesignNo = (LinearLayout) view.findViewById(R.id.llDesignNo);
            llPriceCode = (LinearLayout) view.findViewById(R.id.llPriceCode);
            llWeight = (LinearLayout) view.findViewById(R.id.llWeight);
            llcollection = (LinearLayout) view.findViewById(R.id.llcollection);
            llpieces = (LinearLayout) view.findViewById(R.id.llpieces);
            llwidth = (LinearLayout) view.findViewById(R.id.llwidth);
            llkeyword = (LinearLayout) view.findViewById(R.id.llkeyword);

            // Section rows get a framed background in the menu text color; the inputs get one in
            // the alpha 200 color.
            llDesignNo.setBackground(make_border(JfColors.get("menu_text_color")));
            llPriceCode.setBackground(make_border(JfColors.get("menu_text_color")));
            llcollection.setBackground(make_border(JfColors.get("menu_text_color")));
            llpieces.setBackground(make_border(JfColors.get("menu_text_color")));
            llwidth.setBackground(make_border(JfColors.get("menu_text_color")));
            llkeyword.setBackground(make_border(JfColors.get("menu_text_color")));

            etDesignNo.setBackground(make_border(menuTextColor_150));
            etPriceCode.setBackground(make_border(menuTextColor_150));
            etWeightMin.setBackground(make_border(menuTextColor_150));
            etWeightMax.setBackground(make_border(menuTextColor_150));
            return view;
        }

        /**
         * Filled rectangle with a 2 px stroke in color and no rounding.
         */
        public Drawable make_border(int color) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor("#75000000"));
            shape.setStroke(2, color);
            return shape;
        }

        /**
         * setText fires the TextWatchers, which already set the design, price and weight ticks
         * from the restored text. The checks below repeat that and also set the ticks that depend
         * only on singleton selections. A state of "1" checks the box; any other value clears it.
         */
        @Override
        public void onResume() {
            super.onResume();
            if (SingletonClass.getinstance() != null) {
                etDesignNo.setText(SingletonClass.getinstance().quickSearchDesigNo + "");
                cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1"));
                etPriceCode.setText(SingletonClass.getinstance().quickSearchPriceCode + "");
                etWeightMin.setText(SingletonClass.getinstance().quickSearchWeightMin + "");
                etWeightMax.setText(SingletonClass.getinstance().quickSearchWeightMax + "");
                if (SingletonClass.getinstance().quickSearchDesigNo.isEmpty())
                    chk_degine.setVisibility(View.GONE);
                else
                    chk_degine.setVisibility(View.VISIBLE);

                if (SingletonClass.getinstance().quickSearchPriceCode.isEmpty())
                    chk_pricecode.setVisibility(View.GONE);
                else
                    chk_pricecode.setVisibility(View.VISIBLE);

                if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                    chk_weight.setVisibility(View.VISIBLE);
                }
                if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                    chk_weight.setVisibility(View.VISIBLE);
                }
                if (SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                    chk_collection.setVisibility(View.GONE);
                } else {
                    chk_collection.setVisibility(View.VISIBLE);
                }

                if (SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                    chk_price.setVisibility(View.GONE);
                } else {
                    chk_price.setVisibility(View.VISIBLE);
                }

                if (SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                    chk_width.setVisibility(View.GONE);
                } else {
                    chk_width.setVisibility(View.VISIBLE);
                }

                if (SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                    chk_keyword.setVisibility(View.GONE);
                } else {
                    chk_keyword.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // The form is saved to the singleton only for the design master; the outer onResume
            // clears these values when it finds inventory_master.
            if (!SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
            }
        }

        /**
         * Builds Category_Count parameters from the form and the singleton selections, adding a
         * key only when its filter has a value, then opens ProductViewActivity with the count. A
         * request error still opens the results, with count "0".
         */
        public void fetchQuickSearchCount() {
            String url = net.Server + net.Folder + "Category_Count";
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("mode", "quick_search");
            params.put("company_code", Constants.getCompanyCode());
            params.put("user_id", SingletonClass.getinstance().userId);

            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                params.put("table", "design_master");
                params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
            } else {
                params.put("table", "inventory_master");
                params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
            }

            String designNo = etDesignNo.getText().toString();
            boolean designState = cbDesignNo.isChecked();
            // state is sent only together with item_code, so a checked box with an empty design
            // number sends neither.
            if (!designNo.isEmpty()) {
                params.put("state", designState ? "1" : "0");
                params.put("item_code", designNo);
            }

            String pc = etPriceCode.getText().toString();
            if (!pc.isEmpty()) {
                params.put("price_code", pc);
            }

            String weightMin = etWeightMin.getText().toString();
            String weightMax = etWeightMax.getText().toString();
            // If either weight is given, both are sent and a blank bound becomes "0": min "2" with
            // a blank max sends min_weight 2 and max_weight 0. If both are blank, neither key is
            // sent.
            if (!weightMin.isEmpty() || !weightMax.isEmpty()) {
                if (weightMin.isEmpty()) {
                    params.put("min_weight", "0");
                } else {
                    params.put("min_weight", weightMin);
                }

                if (weightMax.isEmpty()) {
                    params.put("max_weight", "0");
                } else {
                    params.put("max_weight", weightMax);
                }
            }

            // Selected collections are sent as the stored string, unchanged.
            if (!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            }

            if (!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                // Lists are joined with commas, so selected pieces 3 and 7 go as "3,7"; the
                // matching values list goes alongside as piece_value.
                params.put("piece", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPieces));
                params.put("piece_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPiecesValues));
            }

            // Widths are sent only as values, under width_value.
            if (!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                params.put("width_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedWidth));
            }

            // Keywords are joined the same way and sent under keywords.
            if (!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                params.put("keywords", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedKeywords));
            }

            JfServer.request(getLifecycleActivity(), url, params, "DamaraHomeFragment", "Category_Count", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {
                }

                @Override
                public void onSuccess(String responseString) {
                    try {
                        JSONObject result = new JSONObject(responseString);

                        // The form is saved before leaving, so it reappears when this page
                        // resumes.
                        SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                        SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();

                        Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                        // The extras repeat the form as raw text, empty fields included, with
                        // cat_id taken from the saved category selection.
                        intent.putExtra("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
                        intent.putExtra("mode", "quick_search");
                        intent.putExtra("cat_name", "Quick Search");

                        if (result.has("count")) {
                            String count = result.getInt("count") + "";
                            intent.putExtra("matrix_count", count);
                        } else {
                            intent.putExtra("matrix_count", "0");
                        }

                        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                        intent.putExtra("state", !cbDesignNo.isChecked() ? "0" : "1");
                        intent.putExtra("item_code", etDesignNo.getText().toString());
                        intent.putExtra("price_code", etPriceCode.getText().toString());
                        intent.putExtra("min_weight", etWeightMin.getText().toString());
                        intent.putExtra("max_weight", etWeightMax.getText().toString());

                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        JfToast.makeText(getLifecycleActivity(), "Something went wrong", Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Same save and navigation as on success, with count "0", so the results
                    // screen opens even when the count request fails.
                    SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                    SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                    Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                    intent.putExtra("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
                    intent.putExtra("mode", "quick_search");
                    intent.putExtra("cat_name", "Quick Search");

                    intent.putExtra("matrix_count", "0");

                    intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                    intent.putExtra("state", !cbDesignNo.isChecked() ? "0" : "1");
                    intent.putExtra("item_code", etDesignNo.getText().toString());
                    intent.putExtra("price_code", etPriceCode.getText().toString());
                    intent.putExtra("min_weight", etWeightMin.getText().toString());
                    intent.putExtra("max_weight", etWeightMax.getText().toString());
                    startActivity(intent);
                }
            });
        }

        // The host activity; null while this fragment is not attached.
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }
    }

    /**
     * Child category list pushed by addFragWithArray, one level per instance on the back stack.
     * Row 0 is the Back entry and pops the stack; other rows open products for leaves or push
     * another level.
     */
    public static class DamaraSubCategory extends Fragment {
        private RecyclerView rvDamaraSubCategory;
        private CustomDamaraSubCategoryAdapter adapterSub;
        private ArrayList<Category> catsubCat;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.damara_subcategories, container, false);
            Bundle bundle = this.getArguments();
            // Without arguments, catsubCat stays null.
            if (bundle != null) {
                catsubCat = bundle.getParcelableArrayList("subcat");
            }

            rvDamaraSubCategory = (RecyclerView) view.findViewById(R.id.rvDamaraSubCategory);
            LinearLayoutManager linearLayout = new LinearLayoutManager(getLifecycleActivity());
            linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
            rvDamaraSubCategory.setLayoutManager(linearLayout);
            rvDamaraSubCategory.setNestedScrollingEnabled(false);

            adapterSub = new CustomDamaraSubCategoryAdapter(catsubCat);
            rvDamaraSubCategory.setAdapter(adapterSub);

            // Moves the tab pager back to COLLECTION each time a level is created, including
            // levels pushed from this fragment's own rows.
            onViewContentChangeListener.onViewContentChange();
            return view;
        }

        public class CustomDamaraSubCategoryAdapter extends RecyclerView.Adapter<CustomDamaraSubCategoryAdapter.MyViewHolder> {
            private ArrayList<Category> categoryList;

            CustomDamaraSubCategoryAdapter(ArrayList<Category> categoryList) {
                this.categoryList = categoryList;
            }

            @Override
            public CustomDamaraSubCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_damara_sub_category_view, parent, false);
                return new CustomDamaraSubCategoryAdapter.MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(CustomDamaraSubCategoryAdapter.MyViewHolder holder, final int position) {
                Category catSubCat = categoryList.get(position);

                if (catSubCat != null) {
                    // The name is shown as received, short code included.
                    holder.tvDamaraCatName.setText(catSubCat.cat_name + "");

                    // The first entry is the "Back" item.
                    if (position == 0) {
                        holder.tvDamaraCatName.setTypeface(null, Typeface.BOLD_ITALIC);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }

            /**
             * Same 2 px framed rectangle as the quick-search rows, used as each row's background.
             */
            public Drawable make_border(int color) {
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(Color.parseColor("#75000000"));
                shape.setStroke(2, color);
                return shape;
            }

            class MyViewHolder extends RecyclerView.ViewHolder {
                private TextView tvDamaraCatName;
                private FragmentManager frgManager;
                private FragmentTransaction frgTransaction;
                private DamaraSubCategory fragment;

                MyViewHolder(View itemView) {
                    super(itemView);
                    tvDamaraCatName = (TextView) itemView.findViewById(R.id.tvDamaraCatName);
                    // Color and border are set once per holder rather than per bind, since they do
                    // not depend on the row.
                    tvDamaraCatName.setTextColor(JfColors.get("menu_text_color"));
                    tvDamaraCatName.setBackground(make_border(JfColors.get("menu_text_color")));

                    tvDamaraCatName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = getLayoutPosition();
                            fragment = null;
                            if (pos < categoryList.size()) {
                                // Position 0 relies on the Back entry that fetchCat and
                                // createSubCategory put first in every non-empty sub list. Popping
                                // returns to the previous level, or to the top-level list from the
                                // first level.
                                if (pos == 0) {
                                    getFragmentManager().popBackStack();
                                } else {
                                    // Leaves are handled as in DamaraCategoryFragment, including
                                    // trimming the short code when show_short_code_in_category is
                                    // no.
                                    String selectedCatName = categoryList.get(pos).cat_name;
                                    ArrayList<Category> subcat = categoryList.get(pos).subcategories;
                                    String cat_id = categoryList.get(pos).id;
                                    String count = categoryList.get(pos).count + "";
                                    String image_type = categoryList.get(pos).image_type + "";
                                    String default_sort = categoryList.get(pos).default_sort + "";
                                    if (subcat == null || subcat.isEmpty()) {
                                        String names = "";
                                        if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                                            if (selectedCatName.contains("(")) {
                                                names = selectedCatName.substring(0, selectedCatName.indexOf('(')).trim();
                                            } else {
                                                names = selectedCatName;
                                            }
                                        } else {
                                            names = selectedCatName;
                                        }
                                        Intent intent = new Intent(getLifecycleActivity(), ProductViewActivity.class);
                                        intent.putExtra("cat_id", cat_id);
                                        intent.putExtra("cat_name", names);
                                        intent.putExtra("matrix_count", count);
                                        intent.putExtra("mode", "simple");
                                        intent.putExtra("image_type", image_type);
                                        intent.putExtra("sort", default_sort);
                                        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                        Log.wtf("!!!imagetypehome", image_type);
                                        if (SingletonClass.getinstance() != null) {
                                            SingletonClass.getinstance().catSearchDesigNo = "";
                                            SingletonClass.getinstance().catSearchDesigNoState = "";
                                            SingletonClass.getinstance().catSearchPriceCode = "";
                                            SingletonClass.getinstance().catSearchWeightMin = "";
                                            SingletonClass.getinstance().catSearchWeightMax = "";
                                            SingletonClass.getinstance().catSearchSelectedCategories = "";
                                            SingletonClass.getinstance().catSearchSelectedPieces.clear();
                                            SingletonClass.getinstance().catSearchSelectedWidth.clear();
                                            SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                                        }
                                        startActivity(intent);
                                    } else {
                                        addFragWithArray(subcat, selectedCatName);
                                    }
                                }
                            }
                        }
                    });
                }

                /**
                 * Works like the top-level version but adds slide animations: the new level enters
                 * from the right and the old one leaves to the left, reversed on Back. It does not
                 * call onViewContentChange itself, because the new fragment's onCreateView does.
                 */
                private void addFragWithArray(ArrayList<Category> subCatList, String selectedCatName) {
                    fragment = new DamaraSubCategory();
                    frgManager = getFragmentManager();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("subcat", subCatList);
                    bundle.putString("selectedCatName", selectedCatName);
                    fragment.setArguments(bundle);
                    frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    frgTransaction.replace(R.id.mainListFrameDamara, fragment);
                    frgTransaction.addToBackStack("subcat_damara");
                    frgTransaction.commitAllowingStateLoss();
                    getFragmentManager().executePendingTransactions();
                }
            }
        }

        // The host activity; null while this fragment is not attached.
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }
    }

    /**
     * Frame for the tab strip: 3 px stroke with 8 px corners on every side.
     */
    public Drawable make_border2(int color) {
        GradientDrawable shape = new GradientDrawable();

        shape.setColor(Color.parseColor("#75000000"));
        shape.setStroke(3, color);
        shape.setCornerRadius(8);
        return shape;
    }

    /**
     * Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * two right corners are rounded, by 8.
     */
    public Drawable make_left_border(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#75000000"));
        shape.setStroke(3, color);
        shape.setCornerRadii(new float[]{0, 0, 8, 8, 8, 8, 0, 0});
        return shape;
    }

    /**
     * Thinner 1 px variant of the rounded frame.
     */
    public Drawable make_border(int color) {
        GradientDrawable shape = new GradientDrawable();

        shape.setColor(Color.parseColor("#75000000"));
        shape.setStroke(1, color);
        shape.setCornerRadius(8);
        return shape;
    }

    /**
     * Solid fill in color with rounded corners and no stroke; it marks the selected tab.
     */
    public Drawable make_back(int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);

        shape.setCornerRadius(8);
        return shape;
    }
    /**
     * Stops the banner timer together with the view, so its ticks no longer post page changes to a
     * pager that has gone. Setting it to null lets the next banner load start with no timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning in inventory mode, for example from the results the inventory button opened,
        // wipes every saved quick-search and category-search value.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            if (SingletonClass.getinstance() != null) {
                SingletonClass.getinstance().quickSearchDesigNo = "";
                SingletonClass.getinstance().quickSearchDesigNoState = "0";
                SingletonClass.getinstance().quickSearchPriceCode = "";
                SingletonClass.getinstance().quickSearchWeightMin = "";
                SingletonClass.getinstance().quickSearchWeightMax = "";
                SingletonClass.getinstance().quickSearchSelectedPieces.clear();
                SingletonClass.getinstance().quickSearchSelectedPiecesValues.clear();
                SingletonClass.getinstance().quickSearchSelectedWidth.clear();
                SingletonClass.getinstance().quickSearchSelectedKeywords.clear();

                SingletonClass.getinstance().catSearchDesigNo = "";
                SingletonClass.getinstance().catSearchDesigNoState = "";
                SingletonClass.getinstance().catSearchPriceCode = "";
                SingletonClass.getinstance().catSearchWeightMin = "";
                SingletonClass.getinstance().catSearchWeightMax = "";
                SingletonClass.getinstance().catSearchSelectedCategories = "";
                SingletonClass.getinstance().catSearchSelectedPieces.clear();
                SingletonClass.getinstance().catSearchSelectedWidth.clear();
                SingletonClass.getinstance().catSearchSelectedKeywords.clear();

                SingletonClass.getinstance().quickSearchDesigNo = "";
                SingletonClass.getinstance().quickSearchDesigNoState = "0";
                SingletonClass.getinstance().quickSearchPriceCode = "";
                SingletonClass.getinstance().quickSearchWeightMin = "";
                SingletonClass.getinstance().quickSearchWeightMax = "";
            }
        }

        // Runs on every resume, whichever branch ran above, so this screen always comes back in
        // design mode; the inventory button switches the master only for its own request.
        SingletonClass.getinstance().whichMaster = "design_master";
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
