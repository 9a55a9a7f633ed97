/*
 * Builds the app's main screen and its navigation drawer, and loads from the server the data they
 * show. onCreate sets up the toolbar and the drawer first. On a user's first start it then chains
 * three steps: the category tree request, the collections request and the home fragment. A cached
 * tree goes straight to the drawer and the home instead. Category and collection lists live on
 * SingletonClass and in the static catMainList, and drawer taps read them to open a sub-list in
 * the drawer's own frame or a product list. Some drawer rows, such as static pages, social links
 * and the catalogue request rows, appear only once their data arrives, and live rates combine one
 * HTTP snapshot with the JfLiveRates feed that runs between onResume and onPause.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.DrawerCategoryAdapter;
import com.evravan.jewelflowpro.adapter.SocialLinksAdapter;
import com.evravan.jewelflowpro.adapter.StaticPagesAdapter;
import com.evravan.jewelflowpro.databinding.ActivityMainBinding;
import com.evravan.jewelflowpro.databinding.KalashaCurrencyPickerDialogBinding;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.fragment.HomeFragment;
import com.evravan.jewelflowpro.fragment.MixedHomeFragment;
import com.evravan.jewelflowpro.fragment.PravinMotiwalaHomeFragment;
import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;
import com.evravan.jewelflowpro.fragment.SubCatFragment;
import com.evravan.jewelflowpro.fragment.staticPageSubCatFragment;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLiveRates;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.OnCollectionCategoryFetchedListener;
import com.evravan.jewelflowpro.interfaces.OnCollectionLoadedListener;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.interfaces.OnSocialLinkClickListener;
import com.evravan.jewelflowpro.interfaces.OnStaticPageClickListener;
import com.evravan.jewelflowpro.interfaces.OnSubCatFetchedListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.models.FollowUsHelper;
import com.evravan.jewelflowpro.models.GoldRateHelper;
import com.evravan.jewelflowpro.models.GoldRateHelper2;
import com.evravan.jewelflowpro.models.StaticPages;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: the home fragment, the toolbar with the left drawer (profile, design/inventory
 * switch, category/collection lists, shortcut rows, static pages and social links) and the bottom
 * bar. It loads the category tree and the collections once per user and keeps the live rates the
 * home fragments show.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to reload the categories once a vendor choice
     * comes back with RESULT_OK; any other request code or result is ignored there.
     */
    static final int REQUEST_VENDOR_SELECTION = 3662;

    /**
     * Top-level categories of the current master as shown in the drawer. It lives across
     * MainActivity instances; the login, registration and account screens clear it so the next
     * MainActivity loads the tree again for the new user or session.
     */
    public static ArrayList<Category> catMainList = new ArrayList<>();

    /**
     * Set by a featured-product row before it calls addToCartShortlist or removeToCartShortList;
     * the answer to that call is reported to it.
     */
    public static OnProductAddRemoveListener onProductAddRemoveToCartFromFeatured;

    /**
     * View binding for the whole screen, set in onCreate; the drawer layout, the nav view, the
     * fragment container and the guide frame are reached through it.
     */
    ActivityMainBinding binding;
    /**
     * Supplies the Server and Folder parts from which every endpoint URL in this class is built,
     * e.g. Server + Folder + "FetchCat".
     */
    private NetworkCommunication net;
    private JfToolbar jfToolbar;
    /**
     * Rebuilt on every onResume with "home" as the selected tab; the cart answers update its
     * counts or ask it to fetch them again.
     */
    private JfBottomBar bottomBar;
    Intent intent;

    // Drawer views (single_sidebar_layout or sectioned_sidebar_layout, the same ids in both)
    private View sidebar;
    /**
     * These drawer views are looked up in setupDrawer, so the category, collection and
     * sidebar-loader code may only run after setupDrawer has run.
     */
    Button tab_category, tab_collection;
    RecyclerView rv_cat_list, rv_col_list;
    LinearLayout ll_sidebar_loader;
    TextView tv_category_heading, tv_sidebar_loading_label;
    /**
     * Active and inactive segment colours, read once in setupDrawer; styleMasterTabs and the
     * category/collection tabs use them to mark which segment is selected.
     */
    int segmentControlBg, segmentControlFg, segmentControlInactiveFg;

    // Live rates: the per-rate list of the Live_rates answer, and the JfLiveRates feed (when the
    // company shows rates in the app)
    public ArrayList<GoldRateHelper> liveRateList = new ArrayList<>();
    public ArrayList<GoldRateHelper> updatedRateList = new ArrayList<>();
    /**
     * Created only when the setting show_gold_rate_in_app is "yes", so onResume, onPause and
     * reloadLiveRateOnce each check it for null first.
     */
    public JfLiveRates liveRates = null;
    /**
     * Set by reloadLiveRateOnce and cleared by any data change from the feed or by
     * setAlreadyLoadingRate; while it is true, further reload requests are dropped.
     */
    private boolean alreadyLoadingRate = false;
    /**
     * Holds the Live_rates subscription so that onDestroy can drop it, and an answer that arrives
     * after the screen is gone does not reach liveRateList.
     */
    private final CompositeDisposable cd = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state to restore, GlobalApplication has restarted the splash screen and
        // finished this one.
        if (isFinishing()) {
            // Nothing else is set up: binding, net and the drawer views stay null for a finishing
            // instance, so no later step may run.
            return;
        }
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        net = new NetworkCommunication(this);

        jfToolbar = new JfToolbar();
        // The toolbar is given the drawer layout, so setUp can only come after the binding is
        // inflated and set as the content view.
        jfToolbar.setUp(this, binding.drawerLayout, SingletonClass.getinstance().fetchAppName(),
                SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());

        // Has to come before any category or collection fetch, because their callbacks write into
        // rv_cat_list, rv_col_list and ll_sidebar_loader, which setupDrawer assigns.
        setupDrawer();

        if (isSetting("show_gold_rate_in_app", "yes")) {
            liveRates = new JfLiveRates(this);
            liveRates.setOnChangeListener(new JfLiveRates.OnChangeListener() {
                @Override
                public void onDataChanged(final ArrayList<GoldRateHelper2> gList, int changedIndex, String shortCode) {
                    // Any change from the feed clears the flag, including one the feed pushes on
                    // its own, so the next reloadLiveRateOnce call is let through.
                    alreadyLoadingRate = false;
                    // Socket pushes arrive off the main thread, so the home views are updated
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (MixedHomeFragment.rateListListener2 != null) {
                                MixedHomeFragment.rateListListener2.onLiveRateListUpdate(gList);
                            }
                        }
                    });
                    // RohtakChainHomeFragment's listener is only checked here; the tasks handed to
                    // runOnUiThread run on the main thread.
                    if (RohtakChainHomeFragment.onLiveRateUpdateListener != null) {
                        // A whole new list (index -1) and a single changed rate are handed on by
                        // the two tasks.
                        if (changedIndex == -1) {
                            runOnUiThread(new LiveRateUpdateTask(MainActivity.this, gList));
                        } else {
                            runOnUiThread(new LiveRateUpdateTaskSecond(MainActivity.this, gList));
                        }
                    }
                }
            });
            // A one-off HTTP snapshot that fills liveRateList; the socket feed itself starts only
            // in onResume.
            fetchLiveRateList();
        }

        // Without a connection, no category, static-page or WhatsApp request is made and no home
        // fragment is loaded in this instance; only the alert is shown.
        if (!new ConnectionDetector(this).isConnectingToInternet()) {
            Common.init().showAlertDialog(this, "Internet Connection", "You don't have internet connection");
        } else {
            ArrayList<Category> masterList = categoryListOf(SingletonClass.getinstance().whichMaster);
            // The tree is fetched again when the shared drawer list has been cleared (for example
            // by the login screens), or when the singleton holds no list for the current master,
            // even if the other of the two is still filled.
            if (catMainList.isEmpty() || masterList == null || masterList.isEmpty()) {
                // First start for this user: the category tree, then the collections, then the
                // home fragment (CollectionLoadedListener).
                JfLoader.getInstance().showLoader(this);
                // The listener is called with null after a failure as well, so the collections
                // request and the home fragment follow even when the categories could not be
                // loaded.
                fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, false, "0", null, new OnSubCatFetchedListener() {
                    @Override
                    public void onSubCatFetched(Category category) {
                        // The "startup" tag makes onCollectionsDone hide the full-screen loader
                        // opened just above, and CollectionLoadedListener then goes on to the
                        // home.
                        fetchCollection(SingletonClass.getinstance().whichMaster, "startup", new CollectionLoadedListener(MainActivity.this));
                    }
                });
            } else {
                // With a cached tree there is no loader and no collection request; the drawer is
                // rebuilt from the singleton's list and the home is shown at once.
                setupLeftNavigationCategories(SingletonClass.getinstance().whichMaster);
                loadHomeFragment();
            }
            fetchStaticPages();
            // A null message makes this a quiet request: it shows no number list and only wires
            // the catalogue request rows with the first number it gets.
            fetchWhatsAppNumber(null);
        }

        // Set by the order screens' "Call us" button before they restart this screen.
        if (SingletonClass.getinstance().openCallUs) {
            // Cleared before the request, so a later recreation of this screen does not open the
            // call-us dialog again.
            SingletonClass.getinstance().openCallUs = false;
            fetchCallUs();
        }

        // A forced order feedback left unanswered (FeedbackActivity keeps "feedback_open" until the
        // server has it) is asked again on the app's next start.
        if (SingletonClass.getinstance().orderfeedback && PrefManager.getFeedbackFromState(this, "feedback_open")) {
            Intent feedback = new Intent(this, FeedbackActivity.class);
            feedback.putExtra("fromcome", "MainActivity");
            // A stored feedback type of "kam_order" becomes "kamOrder" for FeedbackActivity; any
            // other stored value becomes "order".
            feedback.putExtra("feedbackType", PrefManager.getFeedbackType(this, "feedback_type").equals("kam_order") ? "kamOrder" : "order");
            // The {{order_no}} placeholder is passed as it is, without being filled in here.
            feedback.putExtra("title", "Your last order ({{order_no}})");
            feedback.putExtra("subtitle", "");
            startActivity(feedback);
        }

        // Empty cart, shortlist and product lists send the user here to browse the drawer.
        if (getIntent() != null && "true".equals(getIntent().getStringExtra("open_drawer"))) {
            // The extra is compared as the string "true"; a missing extra or any other text leaves
            // the drawer closed.
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Made anew on every resume, so the bottom bar shows the counts as they stand when the
        // user comes back from another screen.
        bottomBar = new JfBottomBar(this);
        bottomBar.setupBottomBar("home", JfColors.get("tab_bar_bg_color"), JfColors.get("tab_bar_foreground_color"), true);
        if (liveRates != null) {
            // Paired with stopLiveRateUpDate in onPause, so the feed runs only while this screen
            // is in the foreground.
            liveRates.startLiveRateUpdate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (liveRates != null) {
            liveRates.stopLiveRateUpDate();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the Live_rates callback cannot touch this activity's
        // list after it is destroyed.
        cd.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open drawer first goes back through its own sub-lists, then closes.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START) && getSupportFragmentManager().findFragmentById(R.id.mainListFrame) == null) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VendorSelectionActivity leaves the chosen vendors in SingletonClass.selected_vendors_list;
        // the categories, their counts and the home are loaded again for them.
        if (requestCode == REQUEST_VENDOR_SELECTION && resultCode == RESULT_OK) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // parentId "0" with no parent replaces the stored tree and rebuilds the drawer;
            // reloadHome true also redraws the home categories for the new vendor filter.
            fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0");
        }
    }

    //****************************** Home ******************************//

    /**
     * Puts the home fragment in the fragment container: MixedHomeFragment in this build, otherwise
     * HomeFragment, which draws the homescreen_style the company chose.
     */
    void loadHomeFragment() {
        Fragment home;
        // Fixed by the build's Constants, not by a server setting.
        if (Constants.HAS_MIXED_HOMESCREEN_STYLE) {
            home = new MixedHomeFragment();
        } else {
            home = new HomeFragment();
        }
        // commitAllowingStateLoss lets this run from a network callback that arrives after the
        // activity has saved its state, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, home)
                .commitAllowingStateLoss();
    }

    /**
     * Called by the home fragment once its content is built: the home guide and the first-start
     * currency choice come up then.
     */
    public void onActivityLoaded() {
        // The guide shows only when show_app_guide is "yes" and the home-guide key still holds its
        // default "0" in the jewelflowSettings preferences.
        if (isSetting("show_app_guide", "yes")
                && getSharedPreferences("jewelflowSettings", MODE_PRIVATE).getString(AppGuideHome.KEY_HOME_GUIDE, "0").equals("0")) {
            // frameAppGuide is made visible before the guide fragment is put in it.
            binding.frameAppGuide.setVisibility(View.VISIBLE);
            AppGuideHome guide = new AppGuideHome();
            Bundle bundle = new Bundle();
            bundle.putString("for_which", AppGuideHome.KEY_HOME_GUIDE);
            guide.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameAppGuide, guide).commitAllowingStateLoss();
        }
        // Called on every onActivityLoaded; openCurrencyPickerDialog decides for itself whether
        // the picker may show.
        openCurrencyPickerDialog();
    }

    // Rebuilds the category part of whichever home fragment is shown, after a category fetch.
    private void reloadHomeCategories(boolean fetched) {
        // Only MixedHomeFragment and RohtakChainHomeFragment have an error view; HomeFragment and
        // PravinMotiwalaHomeFragment are redrawn only on success, and any other fragment is left
        // alone.
        Fragment home = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (home instanceof MixedHomeFragment) {
            if (fetched) {
                ((MixedHomeFragment) home).reloadCategory();
            } else {
                ((MixedHomeFragment) home).reloadCategoryError();
            }
        } else if (home instanceof RohtakChainHomeFragment) {
            if (fetched) {
                ((RohtakChainHomeFragment) home).reloadCategory();
            } else {
                ((RohtakChainHomeFragment) home).reloadCategoryError();
            }
        } else if (home instanceof HomeFragment && fetched) {
            ((HomeFragment) home).reloadCategory();
        } else if (home instanceof PravinMotiwalaHomeFragment && fetched) {
            ((PravinMotiwalaHomeFragment) home).reloadCategory();
        }
    }

    //****************************** Categories and collections ******************************//

    public void fetchCat(String userId, String whichMaster, int level, boolean reloadHome, String parentId) {
        // The short form has no parent and no listener, so it always loads a whole tree for the
        // master and stores it on the singleton.
        fetchCat(userId, whichMaster, level, reloadHome, parentId, null, null);
    }

    /**
     * Loads the category tree of a master (FetchCat). With parentId "0" and no parent it is the
     * whole tree: it is stored on the singleton for that master and the drawer list is rebuilt;
     * with a parent, the answer becomes that category's subcategories. reloadHome rebuilds the
     * home fragment's categories afterwards. The listener gets the parent (or a root holding the
     * top categories), or null when the request failed.
     */
    public void fetchCat(final String userId, final String whichMaster, int level, final boolean reloadHome, final String parentId,
                         final Category parent, final OnSubCatFetchedListener listener) {
        String url = net.Server + net.Folder + "FetchCat";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("which_master", whichMaster);
        params.put("level", level + "");
        params.put("parent_id", parentId);
        params.put("session_id", sessionId());
        // The chosen vendors go as one comma-joined string, e.g. ["V1", "V2"] becomes "V1,V2";
        // with no vendor chosen, an empty string is sent.
        params.put("vendor", TextUtils.join(",", SingletonClass.getinstance().selected_vendors_list));
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, false, "MainActivity", "FetchCat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                ArrayList<Category> list = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Category cat = Common.init().generateCatRootNode(jsonArray.getJSONObject(i));
                        // Each root node is tagged with the master it was asked for, so the lists
                        // of the two masters stay apart once stored.
                        cat.which_master = whichMaster;
                        list.add(cat);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON array takes the same path as a network failure:
                    // the lists are made non-null and the listener gets null.
                    onError(null);
                    return;
                }

                Category result;
                if (parent != null) {
                    // With a parent, the answer only becomes that category's children; the
                    // singleton's trees and the drawer are not touched.
                    parent.subcategories = list;
                    result = parent;
                } else {
                    // Any master other than "inventory_master" (compared ignoring case) is stored
                    // as the design tree.
                    if (whichMaster.equalsIgnoreCase("inventory_master")) {
                        SingletonClass.getinstance().inventoryMasterCategoryList = list;
                    } else {
                        SingletonClass.getinstance().designMasterCategoryList = list;
                    }
                    // A tree for a master the user has already switched away from is kept for
                    // later, but the drawer is not redrawn with it.
                    if (whichMaster.equalsIgnoreCase(SingletonClass.getinstance().whichMaster)) {
                        setupLeftNavigationCategories(whichMaster);
                    }
                    // Listeners get a stand-alone root: its id is the parentId sent ("0" for a
                    // whole tree), its name is empty and its children are the fetched list.
                    result = new Category();
                    result.id = parentId;
                    result.cat_name = "";
                    result.which_master = whichMaster;
                    result.subcategories = list;
                }
                // The home shows one master's categories: a list of the other (the user switched while it
                // loaded) leaves it as it is.
                if (reloadHome && whichMaster.equalsIgnoreCase(SingletonClass.getinstance().whichMaster)) {
                    reloadHomeCategories(true);
                }
                if (listener != null) {
                    listener.onSubCatFetched(result);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The home fragments build from these lists, so a failed first load leaves them
                // empty rather than missing.
                if (SingletonClass.getinstance().designMasterCategoryList == null) {
                    SingletonClass.getinstance().designMasterCategoryList = new ArrayList<>();
                }
                if (SingletonClass.getinstance().inventoryMasterCategoryList == null) {
                    SingletonClass.getinstance().inventoryMasterCategoryList = new ArrayList<>();
                }
                if (reloadHome) {
                    reloadHomeCategories(false);
                }
                if (listener != null) {
                    listener.onSubCatFetched(null);
                }
            }
        });
    }

    /**
     * Loads the collections (FetchCollection) into SingletonClass.designMasterCollectionList and
     * the drawer's collection list. The tag names the caller: "sideBar" shows the drawer's loader,
     * "startup" closes the loader onCreate opened. The listener runs once the list is set, also
     * after a failure (then with the list empty).
     */
    public void fetchCollection(String whichMaster, final String tag, final OnCollectionLoadedListener listener) {
        String url = net.Server + net.Folder + "FetchCollection";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("which_master", whichMaster);
        params.put("session_id", sessionId());
        params.put("company_code", Constants.getCompanyCode());

        // The tag given by the caller is also passed to the request as its first label, where the
        // other requests pass "MainActivity".
        JfServer.request(this, url, params, false, tag, "FetchCollection", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Only the drawer's collection tab shows its own loader; the "startup" call relies
                // on the full-screen loader that onCreate opened.
                if (tag.equalsIgnoreCase("sideBar")) {
                    ll_sidebar_loader.setVisibility(View.VISIBLE);
                    tv_sidebar_loading_label.setText("Loading Collection");
                }
            }

            @Override
            public void onSuccess(String response) {
                ArrayList<Category> list = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Category collection = Common.init().generateCatRootNode(jsonArray.getJSONObject(i));
                        // Each collection is marked as a collection and keeps its own id as
                        // collection_id, which openProductList sends in place of a category id.
                        collection.mode = "collection";
                        collection.collection_id = collection.id;
                        list.add(collection);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SingletonClass.getinstance().designMasterCollectionList = list;
                onCollectionsDone(tag, listener);
            }

            @Override
            public void onError(VolleyError error) {
                // On failure an earlier collection list is kept as it was, and only a missing one
                // becomes empty.
                if (SingletonClass.getinstance().designMasterCollectionList == null) {
                    SingletonClass.getinstance().designMasterCollectionList = new ArrayList<>();
                }
                onCollectionsDone(tag, listener);
            }
        });
    }

    private void onCollectionsDone(String tag, OnCollectionLoadedListener listener) {
        // The drawer loader is hidden whatever the tag, since the answer, or the failure, has
        // arrived.
        ll_sidebar_loader.setVisibility(View.GONE);
        if (tag.equalsIgnoreCase("startup")) {
            JfLoader.getInstance().hideLoader(this);
        }
        // Captured once, so a tap reads the list these rows were built from, even if the
        // singleton's list is replaced later.
        final ArrayList<Category> collections = SingletonClass.getinstance().designMasterCollectionList;
        ArrayList<DrawerItem> rows = new ArrayList<>();
        for (Category collection : collections) {
            rows.add(new DrawerItem(collection.cat_name, collection.count));
        }
        rv_col_list.setAdapter(new DrawerCategoryAdapter(R.layout.custom_main_drawer_item, rows, "sideBar", true, new OnDrawerCategoryItemClickListener() {
            @Override
            public void onDrawerCategoryItemClicked(int position) {
                // A negative position from the adapter is ignored.
                if (position < 0) {
                    return;
                }
                final Category collection = collections.get(position);
                fetchCatOfCollection(collection, collection.id, collection.cat_name, "sideBar", new OnCollectionCategoryFetchedListener() {
                    @Override
                    public void onCollectionCategoryFetched(ArrayList<Category> categoryList, String name) {
                        // A collection without categories opens its products directly; one with
                        // categories opens them as a sub-list in the drawer, with the mode
                        // "collection".
                        if (categoryList.isEmpty()) {
                            openProductList(collection, collection.cat_name);
                        } else {
                            openDrawerSubList(categoryList, name, "collection");
                        }
                    }
                });
            }
        }));
        if (listener != null) {
            listener.onCollectionLoaded();
        }
    }

    /**
     * Loads the categories of one collection (FetchCat with collection_id) and hands them on with
     * the collection's name; they also become the collection's subcategories.
     */
    public void fetchCatOfCollection(final Category collection, final String collectionId, final String name, String tag,
                                     final OnCollectionCategoryFetchedListener listener) {
        String url = net.Server + net.Folder + "FetchCat";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        // The categories are asked for under the current master, not the master the collection was
        // loaded for, and without a vendor filter.
        params.put("which_master", SingletonClass.getinstance().whichMaster);
        params.put("collection_id", collectionId);
        params.put("session_id", sessionId());
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, tag, "FetchCat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                ArrayList<Category> list = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Category cat = Common.init().generateCatRootNode(jsonArray.getJSONObject(i));
                        cat.collection_id = collectionId;
                        cat.which_master = SingletonClass.getinstance().whichMaster;
                        list.add(cat);
                    }
                    // The listener is reached only after the whole answer has been parsed; on a
                    // parse failure the user sees a toast and nothing opens.
                    collection.subcategories = list;
                    listener.onCollectionCategoryFetched(list, name);
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Unlike fetchCat, a failure here gives no callback, so a tapped collection opens
                // nothing.
                JfToast.makeText(MainActivity.this, "Server error, Please try after some time", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fills the drawer's category list with the top categories of the given master.
     */
    public void setupLeftNavigationCategories(String whichMaster) {
        ArrayList<Category> list = categoryListOf(whichMaster);
        // The shared list is refilled in place rather than replaced, so it becomes a copy of the
        // singleton's tree; with no tree for the master, the drawer ends up empty.
        catMainList.clear();
        if (list != null) {
            catMainList.addAll(list);
        }
        ArrayList<DrawerItem> rows = new ArrayList<>();
        for (Category cat : catMainList) {
            rows.add(new DrawerItem(drawerName(cat), cat.count));
        }
        rv_cat_list.setAdapter(new DrawerCategoryAdapter(R.layout.custom_main_drawer_item, rows, "sideBar", true, new OnDrawerCategoryItemClickListener() {
            @Override
            public void onDrawerCategoryItemClicked(int position) {
                if (position < 0) {
                    return;
                }
                // Read from the shared list at tap time, which matches the adapter's rows because
                // both are rebuilt together here.
                Category cat = catMainList.get(position);
                // use_show_subCat_in_menu "No" opens the subcategories whatever the category's
                // show_subcat says, as SubCatFragment does in the drawer.
                boolean showSubCat = cat.show_subcat.equalsIgnoreCase("yes") || isSetting("use_show_subCat_in_menu", "no");
                // Only loaded, non-empty children can open a sub-list; a leaf always opens its
                // product list, whatever the settings.
                if (cat.subcategories != null && !cat.subcategories.isEmpty() && showSubCat) {
                    openDrawerSubList(cat.subcategories, drawerName(cat), "category");
                } else {
                    openProductList(cat, drawerName(cat));
                }
            }
        }));
    }

    private ArrayList<Category> categoryListOf(String whichMaster) {
        // Only "inventory_master", compared ignoring case, selects the inventory tree; anything
        // else reads the design tree, which may still be null.
        if (whichMaster.equalsIgnoreCase("inventory_master")) {
            return SingletonClass.getinstance().inventoryMasterCategoryList;
        }
        return SingletonClass.getinstance().designMasterCategoryList;
    }

    // "Rings (RG)" unless short codes are hidden or the code is empty or "ALL".
    private String drawerName(Category cat) {
        // A short code of "all" in any case is left out, and show_short_code_in_category set to
        // "No" in any case hides every code.
        if (cat.short_code != null && !cat.short_code.isEmpty() && !cat.short_code.equalsIgnoreCase("ALL")
                && !isSetting("show_short_code_in_category", "no")) {
            return cat.cat_name + " (" + cat.short_code.toUpperCase() + ")";
        }
        return cat.cat_name;
    }

    // The next level of the drawer: SubCatFragment in the drawer's list frame, on the back stack.
    private void openDrawerSubList(ArrayList<Category> subCategories, String title, String catMode) {
        SubCatFragment fragment = new SubCatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", subCategories);
        bundle.putString("selectedCatName", title);
        bundle.putString("catMode", catMode);
        fragment.setArguments(bundle);
        // The sub-list goes into mainListFrame on the back stack, which is what onBackPressed
        // checks to step back through it before closing the drawer.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.mainListFrame, fragment)
                .addToBackStack("subcat1")
                .commit();
    }

    private void openProductList(Category cat, String title) {
        Intent i = new Intent(this, ProductViewActivity.class);
        // Collections send cat_id "0" and pass their id only through collection_id; categories
        // inside a collection also carry collection_id, so both ids reach the product list.
        i.putExtra("cat_id", cat.mode.equalsIgnoreCase("collection") ? "0" : cat.id);
        i.putExtra("mode", "filter");
        i.putExtra("cat_name", title);
        i.putExtra("matrix_count", cat.count);
        i.putExtra("cat_branding_image", cat.cat_story_img);
        i.putExtra("image_type", cat.image_type);
        i.putExtra("sort", cat.default_sort);
        i.putExtra("which_master", SingletonClass.getinstance().whichMaster);
        if (cat.collection_id != null) {
            i.putExtra("collection_id", cat.collection_id);
        }
        startActivity(i);
    }

    //****************************** Drawer ******************************//

    private void setupDrawer() {
        // app_menu_breakup "single" uses the one-list drawer; any other value the sectioned one.
        int layout = isSetting("app_menu_breakup", "single") ? R.layout.single_sidebar_layout : R.layout.sectioned_sidebar_layout;
        // Inflated against navView for its layout parameters, then added by hand; each heading id
        // in the array below has to exist in the layout chosen.
        sidebar = getLayoutInflater().inflate(layout, binding.navView, false);
        binding.navView.addView(sidebar);
        sidebar.setBackgroundColor(JfColors.get("menu_bg_color"));
        int headerColor = JfColors.get("menu_header_text_color");
        int[] headings = {R.id.header_browse_by, R.id.header_filter_by, R.id.tv_account_heading, R.id.tv_manage_heading,
                R.id.tv_distributor_heading, R.id.tv_my_catalogue_heading, R.id.tv_other_heading,
                R.id.tv_static_page_heading, R.id.tv_social_links_heading};
        for (int id : headings) {
            ((TextView) sidebar.findViewById(id)).setTextColor(headerColor);
        }

        // Only loginFlag "1" counts as logged in; the profile, filter and most shortcut rows
        // depend on this value.
        boolean loggedIn = SingletonClass.getinstance().loginFlag.equals("1");

        // Profile header: the user's name and account screen, or the way to log in.
        sidebar.findViewById(R.id.ll_profile).setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        TextView tv_user_name = sidebar.findViewById(R.id.tv_user_name);
        tv_user_name.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tv_user_name.setText(loggedIn ? SingletonClass.getinstance().userFullname : "Welcome Guest");
        // The sign-up row shows only to guests and the edit button only to logged-in users, so
        // exactly one of the two is visible.
        row(R.id.tv_sing_up, !loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });
        row(R.id.editbtn, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent account = new Intent(MainActivity.this, MyAccountActivity.class);
                if (isSetting("is_new_account", "yes")) {
                    account = new Intent(MainActivity.this, MyAccountActivityNew.class);
                }
                account.putExtra("from", "home");
                startActivity(account);
                // This screen finishes once the account screen is started, so back from the
                // account screen does not return to this instance.
                finish();
            }
        });

        // Design / inventory switch, when the user may see both masters.
        segmentControlBg = SingletonClass.getinstance().fetch_menu_segment_active_bg();
        segmentControlFg = SingletonClass.getinstance().fetch_menu_segment_active_fg();
        segmentControlInactiveFg = SingletonClass.getinstance().fetch_menu_segment_inactive_fg();
        // The switch is shown or hidden by the singleton's flag; its background always uses the
        // inactive segment colour.
        sidebar.findViewById(R.id.ll_design_inventory_tabs).setVisibility(SingletonClass.getinstance().show_design_inventory_drawer ? View.VISIBLE : View.GONE);
        sidebar.findViewById(R.id.ll_design_inventory_tabs).setBackground(make_tab_background(SingletonClass.getinstance().fetch_menu_segment_inactive_bg()));
        ((Button) sidebar.findViewById(R.id.nav_design_btn)).setText("Designs");
        ((Button) sidebar.findViewById(R.id.nav_inventory_btn)).setText("Inventory");
        // Marks the tab of the master already in use before any tap, so the switch matches the
        // drawer's first contents.
        styleMasterTabs();
        sidebar.findViewById(R.id.nav_design_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMaster("design_master");
            }
        });
        sidebar.findViewById(R.id.nav_inventory_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMaster("inventory_master");
            }
        });

        // Category / collection lists
        tab_category = sidebar.findViewById(R.id.tab_cat);
        tab_collection = sidebar.findViewById(R.id.tab_col);
        rv_cat_list = sidebar.findViewById(R.id.rv_cat_list);
        rv_col_list = sidebar.findViewById(R.id.rv_col_list);
        ll_sidebar_loader = sidebar.findViewById(R.id.ll_sidebar_loader);
        tv_category_heading = sidebar.findViewById(R.id.tv_category_heading);
        tv_sidebar_loading_label = sidebar.findViewById(R.id.tv_sidebar_loading_label);
        rv_cat_list.setLayoutManager(new LinearLayoutManager(this));
        rv_col_list.setLayoutManager(new LinearLayoutManager(this));
        ll_sidebar_loader.setVisibility(View.GONE);
        sidebar.findViewById(R.id.ll_cat_col).setBackground(make_tab_background(SingletonClass.getinstance().fetch_menu_segment_inactive_bg()));
        tab_category.setText("Category");
        tab_collection.setText("Collection");
        tab_category.setOnClickListener(new CategoryTabClickListener(this));
        tab_collection.setOnClickListener(new CollectionTabClickListener(this));
        // Starts on the category tab without a fetch: the tree is loaded by onCreate.
        tab_category.setTextColor(segmentControlFg);
        tab_category.setBackground(make_tab_background(segmentControlBg));
        tab_collection.setTextColor(segmentControlInactiveFg);
        tab_collection.setBackgroundColor(Color.TRANSPARENT);
        tv_category_heading.setText("BROWSE BY");
        rv_cat_list.setVisibility(View.VISIBLE);
        rv_col_list.setVisibility(View.GONE);

        // Vendor filter for the product lists
        sidebar.findViewById(R.id.llFilterBy).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The filter row shows only to logged-in users, and a confirmed choice comes back through
        // onActivityResult with REQUEST_VENDOR_SELECTION.
        sidebar.findViewById(R.id.drawer_filter_btn).setOnClickListener(new VendorSelectionClickListener(this));

        // Shortcut rows
        boolean pastOrders = loggedIn && SingletonClass.getinstance().show_past_order.equals("1");
        row(R.id.ll_new_product, true, new NewProductsClickListener(this));
        row(R.id.ll_ordered_designs, pastOrders, new PastPurchaseClickListener(this));
        row(R.id.ll_running_style, pastOrders, new RunningStylesClickListener(this));
        row(R.id.ll_recently_selected, pastOrders, new AllOrdersClickListener(this));
        row(R.id.ll_default_pref, loggedIn && isSetting("has_user_preferences", "1"), opens(CheckoutFavourite.class));
        label(R.id.tv_default_pref, "user_preferences_title");
        // Shown only when syod_title has text, since isSetting treats a missing setting as "".
        row(R.id.btnSubmitYourDesign, !isSetting("syod_title", ""), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Karigar user types see the submitted designs, everyone else the submit form.
                if (!SingletonClass.getinstance().loginFlag.equals("1")) {
                    // A guest who taps the row is sent to log in first.
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else if (SingletonClass.getinstance().userType.equalsIgnoreCase("19") || SingletonClass.getinstance().userType.equalsIgnoreCase("14")) {
                    startActivity(new Intent(MainActivity.this, SubmitYourOwnDesignListing.class));
                } else {
                    startActivity(new Intent(MainActivity.this, SubmitYourOwnDesign.class));
                }
            }
        });
        label(R.id.tvSubmitYourDesign, "syod_title");
        String referralCode = SingletonClass.getinstance().referralCode;
        row(R.id.btnReferralCode, loggedIn && referralCode != null && !referralCode.isEmpty(), opens(ReferralCode.class));

        // Distributor, bulk order and custom (KAM) order rows
        boolean distributor = loggedIn && PrefManager.getLoginData(this, "client_type").equals("4");
        sidebar.findViewById(R.id.tv_distributor_heading).setVisibility(distributor ? View.VISIBLE : View.GONE);
        row(R.id.ll_retailer, distributor, new RetailerListClickListener(this));
        // Bulk and custom order rows need a login and a non-empty module title; that title also
        // becomes the row's label.
        row(R.id.llBulkOrder, loggedIn && !isSetting("bulk_order_module_title", ""), opens(PastBulkOrder.class));
        label(R.id.tvBulkOrder, "bulk_order_module_title");
        row(R.id.llKamOrder, loggedIn && !isSetting("kam_module_title", ""), opens(CustomOrderListing.class));
        label(R.id.tvKamOrder, "kam_module_title");

        // Catalogues
        boolean catalogues = loggedIn && SingletonClass.getinstance().is_allow_mycatalogue;
        sidebar.findViewById(R.id.tv_my_catalogue_heading).setVisibility(catalogues ? View.VISIBLE : View.GONE);
        row(R.id.ll_my_catalogue, catalogues, opens(MyCatalogueActivity.class));
        label(R.id.tv_my_catalogue, "my_catalogue_label");
        row(R.id.ll_my_catalogue_pdf, catalogues, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pdf = new Intent(MainActivity.this, MyCatalogueActivity.class);
                pdf.putExtra("mode", "pdf");
                startActivity(pdf);
            }
        });

        // Other rows
        row(R.id.ll_featured_designs, true, opens(Featured_designs.class));
        // Visible under the same setting that creates liveRates in onCreate, so liveRates is
        // already set when this row can be tapped.
        row(R.id.ll_gold_rates, isSetting("show_gold_rate_in_app", "yes"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rates = new Intent(MainActivity.this, GoldRateNewActivity.class);
                rates.putParcelableArrayListExtra("LiveRateList", liveRates.getLiveRateList());
                startActivity(rates);
            }
        });
        label(R.id.tv_gold_Rate, "gold_rate_page_title");
        row(R.id.ll_company_updates, loggedIn, opens(NewsUpdatesActivity.class));
        row(R.id.ll_category_tree, true, opens(SearchByCategoriesActivity.class));
        row(R.id.ll_help, true, opens(ContactUsActivity.class));
        row(R.id.tv_chat_with_us, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty but non-null message opens the number list for the user to pick from,
                // rather than the quiet wiring that onCreate asks for.
                fetchWhatsAppNumber("");
            }
        });

        // The catalogue request rows ask on WhatsApp, so they show once the number is known.
        row(R.id.ll_downLoad_18kt_gold_chain_report, false, null);
        row(R.id.ll_downLoad_22kt_gold_chain_report, false, null);
        row(R.id.ll_downLoad_22kt_casting_chain_report, false, null);
        row(R.id.ll_downLoad_report, false, null);

        // These sections stay hidden until fetchStaticPages or setSocialLinkInMenu has entries to
        // show.
        sidebar.findViewById(R.id.ll_static_pages).setVisibility(View.GONE);
        sidebar.findViewById(R.id.ll_social_links).setVisibility(View.GONE);
    }

    // Shows or hides one drawer row and sets what a tap on it does.
    private void row(int id, boolean visible, View.OnClickListener listener) {
        // The id has to exist in the inflated sidebar layout; the listener is set even on a hidden
        // row.
        View view = sidebar.findViewById(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setOnClickListener(listener);
    }

    // Labels a row with a setting's text, when the setting has one.
    private void label(int id, String settingKey) {
        // A missing or empty setting keeps the text the layout already has.
        String text = SingletonClass.getinstance().settings.get(settingKey);
        if (text != null && !text.isEmpty()) {
            ((TextView) sidebar.findViewById(id)).setText(text);
        }
    }

    private View.OnClickListener opens(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        };
    }

    private void switchMaster(String master) {
        // A tap on the tab already active does nothing, so it starts no second fetch.
        if (master.equalsIgnoreCase(SingletonClass.getinstance().whichMaster)) {
            return;
        }
        // The master is set before the fetch, so fetchCat's check for the current master lets it
        // rebuild the drawer and the home when the answer comes.
        SingletonClass.getinstance().whichMaster = master;
        styleMasterTabs();
        fetchCat(SingletonClass.getinstance().userId, master, 1, true, "0");
    }

    private void styleMasterTabs() {
        Button design = sidebar.findViewById(R.id.nav_design_btn);
        Button inventory = sidebar.findViewById(R.id.nav_inventory_btn);
        // Any master other than "inventory_master" counts as the design master here, as in
        // categoryListOf.
        boolean isDesign = !SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master");
        Button active = isDesign ? design : inventory;
        Button inactive = isDesign ? inventory : design;
        active.setTextColor(segmentControlFg);
        active.setBackground(make_tab_background(segmentControlBg));
        // The drawable is removed before the colour is set, so the inactive tab shows no rounded
        // shape.
        inactive.setBackground(null);
        inactive.setTextColor(segmentControlInactiveFg);
        inactive.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Rounded solid background for the active segment tab.
     */
    Drawable make_tab_background(int color) {
        GradientDrawable unpress = new GradientDrawable();
        unpress.setColor(color);
        // GradientDrawable takes the radius in pixels, so the corners look smaller on denser
        // screens.
        unpress.setCornerRadius(15);
        return unpress;
    }

    /**
     * Shows the home screen's social links in the drawer too.
     */
    public void setSocialLinkInMenu(ArrayList<FollowUsHelper> links) {
        // An empty list hides the whole section, but the adapter is still set.
        sidebar.findViewById(R.id.ll_social_links).setVisibility(links.isEmpty() ? View.GONE : View.VISIBLE);
        label(R.id.tv_social_links_heading, "social_links_title_text");
        RecyclerView rv_social_links = sidebar.findViewById(R.id.rv_social_links);
        rv_social_links.setLayoutManager(new LinearLayoutManager(this));
        rv_social_links.setAdapter(new SocialLinksAdapter(links, R.layout.static_page_item, new OnSocialLinkClickListener() {
            @Override
            public void onSocialLinkClicked(FollowUsHelper link) {
                // WhatsApp goes through the seller's number list, as on the home screen.
                if (link.getName().equalsIgnoreCase("WhatsApp")) {
                    fetchWhatsAppNumber("");
                } else {
                    // Starting the view intent throws when no app can open the link, and the catch
                    // drops that tap.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * Loads the seller's information pages (StaticPage/list) into the drawer. Pages with children
     * open the next level in the drawer; the others open in WebViewActivity.
     */
    private void fetchStaticPages() {
        String url = net.Server + net.Folder + "StaticPage/list";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "MainActivity", "StaticPage/list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // A body that cannot be parsed leaves whatever list the singleton already
                    // held, and that list is what gets shown below.
                    SingletonClass.getinstance().staticPagesList = parseStaticPages(new JSONArray(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final ArrayList<StaticPages> pages = SingletonClass.getinstance().staticPagesList;
                sidebar.findViewById(R.id.ll_static_pages).setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
                RecyclerView rv_static_pages = sidebar.findViewById(R.id.rv_static_pages);
                rv_static_pages.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                rv_static_pages.setAdapter(new StaticPagesAdapter(pages, R.layout.static_page_item, new OnStaticPageClickListener() {
                    @Override
                    public void onStaticPageClicked(int position) {
                        // Positions index the list captured just above, the one the adapter was
                        // built from.
                        openStaticPage(pages.get(position));
                    }
                }));
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Reads nested sub_pages at any depth; id, item and pages_id are required, and a missing one
     * abandons the whole parse.
     */
    private ArrayList<StaticPages> parseStaticPages(JSONArray array) throws JSONException {
        ArrayList<StaticPages> pages = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            StaticPages page = new StaticPages(object.getString("id"), object.getString("item"), object.optString("position"),
                    object.getString("pages_id"), object.optString("show_submenu", "0"));
            JSONArray subPages = object.optJSONArray("sub_pages");
            // Pages without sub_pages get an empty list, never null, so openStaticPage can call
            // size() on the children.
            page.staticPagesSubCategory = subPages != null ? parseStaticPages(subPages) : new ArrayList<StaticPages>();
            pages.add(page);
        }
        return pages;
    }

    private void openStaticPage(StaticPages page) {
        // A page with children opens the next level in the drawer; a leaf opens in WebViewActivity
        // with a URL such as …StaticPage?company_code=C&page=7&device=android.
        if (page.getStaticPagesSubCategory() != null && page.getStaticPagesSubCategory().size() > 0) {
            Fragment subPages = new staticPageSubCatFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("sub_page_list", page.getStaticPagesSubCategory());
            bundle.putString("selected_page_name", page.getItem());
            subPages.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.mainListFrame, subPages)
                    .addToBackStack("static_page_1")
                    .commit();
        } else {
            Intent web = new Intent(this, WebViewActivity.class);
            web.putExtra("title", page.getItem());
            web.putExtra("url", net.Server + net.Folder + "StaticPage?company_code=" + Constants.getCompanyCode() + "&page="
                    + page.getPages_id() + "&device=android");
            startActivity(web);
        }
    }

    //****************************** Call us, WhatsApp, currency ******************************//

    /**
     * Loads the seller's phone numbers (CallUs) and shows them in CallUsDialog.
     */
    public void fetchCallUs() {
        String url = net.Server + net.Folder + "CallUs";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "MainActivity", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> numberList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each number becomes a map with just two keys, "location" and "contact",
                        // the form that CallUsDialog is given.
                        Map<String, String> map = new HashMap<>(2);
                        map.put("location", jsonObject.getString("location"));
                        map.put("contact", jsonObject.getString("contact_no"));
                        numberList.add(map);
                    }
                    new CallUsDialog(MainActivity.this, numberList, SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());
                } catch (JSONException e) {
                    // A parse failure or a request failure shows nothing to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Loads the seller's WhatsApp numbers (Whatsapp). With a message it opens the number list to
     * send it; the first number also wires the drawer's catalogue request rows.
     */
    private void fetchWhatsAppNumber(final String msg) {
        String url = net.Server + net.Folder + "Whatsapp";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        // The boolean passed is true for any non-null message, so a quiet call passes false and a
        // tap passes true.
        JfServer.request(this, url, params, msg != null, "MainActivity", "Whatsapp", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> numberList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Map<String, String> map = new HashMap<>(2);
                        // The person's name goes under the "location" key, so the same dialog
                        // layout can list WhatsApp contacts.
                        map.put("location", jsonObject.getString("person_name"));
                        // The country code and the number are joined with nothing between, e.g.
                        // "1" and "5550100" give "15550100".
                        map.put("contact", jsonObject.getString("whatsapp_mobile_number_country_code") + jsonObject.getString("whatsapp_mobile_number"));
                        numberList.add(map);
                    }
                    // A quiet call only wires the catalogue rows and does nothing when no number
                    // comes back; a tap shows the list, or "No data found" when it is empty.
                    if (msg == null) {
                        if (numberList.size() > 0) {
                            setupCatalogueRequestRows(numberList.get(0).get("contact"));
                        }
                    } else if (numberList.size() > 0) {
                        new WhatAppNumberListDialog(MainActivity.this, numberList, msg);
                    } else {
                        JfToast.makeText(MainActivity.this, "No data found", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    private void setupCatalogueRequestRows(String number) {
        // All four rows send to the same first number.
        row(R.id.ll_downLoad_18kt_gold_chain_report, true, new Gold18ChainCatalogClickListener(this, number));
        row(R.id.ll_downLoad_22kt_gold_chain_report, true, new Gold22ChainCatalogClickListener(this, number));
        row(R.id.ll_downLoad_22kt_casting_chain_report, true, new CastingCzCatalogClickListener(this, number));
        row(R.id.ll_downLoad_report, true, new MachineChainOrderClickListener(this, number));
    }

    /**
     * The first time the app opens with two currencies on offer, the user picks one of them
     * (PrefManager.KEY_CURRENCY_OPEN records that the choice was offered).
     */
    private void openCurrencyPickerDialog() {
        final SharedPreferences sp = getSharedPreferences(PrefManager.PREF_NAME_CURRENCY, MODE_PRIVATE);
        // Skipped when show_currency is "no", when fewer than two currencies are known, or once
        // the choice has been offered before.
        if (isSetting("show_currency", "no") || SingletonClass.getinstance().currencies == null
                || SingletonClass.getinstance().currencies.size() < 2 || sp.getBoolean(PrefManager.KEY_CURRENCY_OPEN, false)) {
            return;
        }
        // Saved before the dialog shows, so the picker is offered only once even if the user
        // dismisses it without choosing.
        sp.edit().putBoolean(PrefManager.KEY_CURRENCY_OPEN, true).apply();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        KalashaCurrencyPickerDialogBinding picker = KalashaCurrencyPickerDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(picker.getRoot());
        picker.tvMsg.setText("Select your currency");
        // Index 1 highlights the ivUsd choice; any other index highlights ivInr, while the other
        // icon is tinted grey.
        boolean first = SingletonClass.getinstance().currencyIndexPosition != 1;
        picker.ivInr.setColorFilter(first ? SingletonClass.getinstance().getHighlightColor() : getResources().getColor(R.color.grey_80));
        picker.ivUsd.setColorFilter(first ? getResources().getColor(R.color.grey_80) : SingletonClass.getinstance().getHighlightColor());
        picker.llInr.setOnClickListener(new InrCurrencyClickListener(this, sp, picker.ivInr, picker.ivUsd, dialog));
        picker.llUsd.setOnClickListener(new UsdCurrencyClickListener(this, sp, picker.ivInr, picker.ivUsd, dialog));
        dialog.show();
    }

    //****************************** Cart from featured rows ******************************//

    /**
     * Adds a featured product to the cart (Cart/AddToCartMatrix) and reports the result to
     * onProductAddRemoveToCartFromFeatured.
     */
    public void addToCartShortlist(final String userId, final String table, final String selectedIds, final String quantity, final String modeMultiCW) {
        String url = net.Server + net.Folder + "Cart/AddToCartMatrix";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // Any master other than "inventory_master" is sent as "design_master".
        params.put("design_inventory", SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master") ? "inventory_master" : "design_master");
        params.put("table", table);
        params.put("mode", modeMultiCW);
        params.put("user_id", userId);
        params.put("type_of_user", "normal_user");
        params.put("session_id", sessionId());
        params.put("product_id", selectedIds);
        params.put("quantity", quantity);

        // On success the listener is told ("addToCart", 1); the featured row's own position is
        // unknown here, so -1 is passed.
        JfServer.request(this, url, params, "MainActivity", "Cart/AddToCartMatrix", cartAnswer(table, "addToCart", 1));
    }

    /**
     * Removes a featured product from the cart (Cart/Delete_From_Cart_Wishlist_Matrix) and reports
     * the result to onProductAddRemoveToCartFromFeatured.
     */
    public void removeToCartShortList(final String table, final String userId, final String designMasterId, final String design_inventory) {
        String url = net.Server + net.Folder + "Cart/Delete_From_Cart_Wishlist_Matrix";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("product_id", designMasterId);
        // The same id is sent both as product_id and as design_master_id.
        params.put("design_master_id", designMasterId);
        params.put("design_inventory", design_inventory);
        params.put("table", table);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, "MainActivity", "Delete_From_Cart_Wishlist_Matrix", cartAnswer(table, "removed", 0));
    }

    /**
     * The answer of both featured-row cart calls: shows its message, updates the bottom bar and
     * reports an acknowledged change (action, in cart 1 or 0) to onProductAddRemoveToCartFromFeatured
     * as it was when the request was made.
     */
    private JfServer.onJfSResponse cartAnswer(final String table, final String action, final int inCart) {
        // Read now rather than when the answer arrives, so a featured row that sets the static
        // field afterwards does not receive this answer.
        final OnProductAddRemoveListener featuredListener = onProductAddRemoveToCartFromFeatured;
        return new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An "error" key wins over "msg"; an answer with neither gets a generic
                    // message.
                    if (jsonObject.has("error")) {
                        JfToast.makeText(MainActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                    } else if (jsonObject.has("msg")) {
                        JfToast.makeText(MainActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG);
                        updateCartCounts(jsonObject, table);
                        // The listener hears only an acknowledged change with ack "1"; a "msg"
                        // with another ack still updates the counts but reports nothing.
                        if (jsonObject.getString("ack").equals("1") && featuredListener != null) {
                            featuredListener.onProductAddRemove(action, inCart, -1, "" + inCart);
                        }
                    } else {
                        JfToast.makeText(MainActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                    // Checked after any of the three branches, so an expired user is handled even
                    // when the answer also carried an error.
                    if (jsonObject.has("user_expired")) {
                        Common.init().isUserNotExpiredWithAction(MainActivity.this, "main", jsonObject.getString("user_expired"), "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request only asks the bottom bar to load the counts again; the featured
                // row is not told.
                bottomBar.fetchCartProductsCount(SingletonClass.getinstance().userId, MainActivity.this);
            }
        };
    }

    // The cart totals of the answer update the bottom bar; without them the counts are fetched.
    private void updateCartCounts(JSONObject answer, String table) throws JSONException {
        // Only temp_cart answers with cart_total set the counts from the answer; other tables, or
        // a missing total, make the bottom bar fetch them.
        if (answer.has("cart_total") && table.equalsIgnoreCase("temp_cart")) {
            Common.init().setCarData(answer.getJSONObject("cart_total"));
            bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
            bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
        } else {
            bottomBar.fetchCartProductsCount(SingletonClass.getinstance().userId, this);
        }
    }

    //****************************** Live rates ******************************//

    /**
     * Loads the rates once (Live_rates) into liveRateList, which the home's rate section and
     * GoldRateActivity start from.
     */
    private void fetchLiveRateList() {
        final String url = net.Server + net.Folder + "Live_rates";
        final HashMap<String, String> params = new HashMap<>();
        // The user id is read from PrefManager here, not from the singleton as the other requests
        // do.
        params.put("user_id", PrefManager.getUserId(this));
        // The callback request is wrapped in an Observable so it starts on the io scheduler and
        // its answer is parsed on the main thread.
        cd.add(Observable.<String>create(emitter -> JfServer.requestOnCtx(MainActivity.this, url, params, "MainActivity", "Live_rates",
                        new JfServerResponseListener(MainActivity.this, emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        JSONArray data = new JSONArray(response);
                        ArrayList<GoldRateHelper> rates = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject result = data.getJSONObject(i);
                            GoldRateHelper rate = new GoldRateHelper();
                            rate.setDisplay_name(result.getString("display_name"));
                            rate.setShort_code(result.getString("short_code"));
                            rate.setRate(result.getString("rate"));
                            rate.setTime(result.getString("time"));
                            rate.setDesc(result.optString("desc"));
                            rate.setLocation(result.optString("location"));
                            rate.setMcx_rate(result.optString("mcx_rate"));
                            rate.setRtgs_rate(result.optString("rtgs_rate"));
                            rate.setCash_rate(result.optString("cash_rate"));
                            rates.add(rate);
                        }
                        // The list is refilled in place, so views that already hold liveRateList
                        // see the new rates; after a parse failure the old rates stay.
                        liveRateList.clear();
                        liveRateList.addAll(rates);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Asks the live-rate feed for one fresh list; a second call while one is on its way is
     * ignored.
     */
    public void reloadLiveRateOnce() {
        // Without a feed (rates turned off) this does nothing.
        if (liveRates != null && !alreadyLoadingRate) {
            alreadyLoadingRate = true;
            liveRates.reloadOnceWs();
        }
    }

    /**
     * Lets a caller clear the flag, so a reload can be asked for again without waiting for the
     * feed to answer.
     */
    public void setAlreadyLoadingRate(boolean alreadyLoadingRate) {
        this.alreadyLoadingRate = alreadyLoadingRate;
    }

    //****************************** Helpers ******************************//

    // True when the setting equals the value, ignoring case; a missing setting counts as "".
    private boolean isSetting(String key, String value) {
        // E.g. "Yes" matches "yes", and a missing key matches only "".
        String setting = SingletonClass.getinstance().settings.get(key);
        return value.equalsIgnoreCase(setting == null ? "" : setting);
    }

    // Salespeople send the client session they work in; everyone else an empty one.
    private String sessionId() {
        // Only the user type "salesperson", ignoring case, sends the stored session id.
        return SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson") ? SingletonClass.getinstance().session_id : "";
    }
}
