/*
 * Mode strings from the launching Intent, such as category, search, filter, catalogue, order or
 * past orders, decide almost every request key and Bundle entry here. onCreate copies the Intent
 * into fields, remaps the view style and stores the filter map in SingletonClass.filterSendMap
 * before any grid load reads it. Sort, view-style and tab choices rebuild the grid through a fresh
 * argument Bundle built from those fields, while product changes and filtered launches go through
 * fetchProductMatrixCount, whose reply calls loadMatrixFragment. Selected ids, held in
 * SingletonClass lists, feed the cart, shortlist, share, sold, available and delete actions, which
 * clear them through reset_multi_select.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.viewStyleAdapter;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.ClearCacheDir;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.OnViewStyleSelectListener;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.ViewStyleHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that shows products and holds the state for sorting, filtering, quick search,
 * multi-select and cart or shortlist actions.
 * <p>
 * Shows products as a matrix grid inside content_frame. It asks the server for a result count and
 * the sort options first, then builds MatrixGridViewFragment from the current mode, filters and
 * sort.
 * <p>
 * Catalogue product matrix screen; most of its state (search fields, filters, edit modes) lives in
 * SingletonClass, and this activity re-reads it on every resume rather than keeping its own copy.
 */
public class ProductViewActivity extends AppCompatActivity {
    /**
     * Same text that onCreate uses, written there as literals, both as the preferences key
     * recording whether the matrix guide was seen and as AppGuideHome's for_which argument.
     */
    public static final String KEY_MATRIX_GUIDE = "matrix";

    /**
     * Same file name that onCreate passes literally to getSharedPreferences when it reads the
     * matrix guide state.
     */
    private static final String PREF_SETTING_NAME = "jewelflowSettings";
    /**
     * Tick marks beside the quick-search sections, shown while a section holds a value. They, the
     * quick-search EditTexts, labels, checkbox and search button are found only when
     * isDamaraLandScape is 1, so they stay null otherwise, and every use of them in this class
     * sits behind that check.
     */
    ImageView chk_collection, chk_degine, chk_weight, chk_pricecode, chk_price, chk_width, chk_keyword;
    /**
     * Toolbar title prefix; setTitle appends the matrix count in brackets. onCreateOptionsMenu
     * also compares it with "All" when deciding whether the add-product item may show.
     */
    public String catName = "";
    /**
     * When 1, onCreate builds the sort tabs and binds the quick-search panel, and onResume refills
     * that panel from SingletonClass. It starts at 0 and onCreate reads it without assigning it.
     */
    public int isDamaraLandScape = 0;
    /**
     * View-style button; its visibility follows show_view_style_in_matrix and a tap opens
     * showViewStyleSheet.
     */
    LinearLayout ll_matrix_layout;
    /**
     * Layout code handed to MatrixGridViewFragment as image_type. onCreate may swap the Intent
     * value for a saved one and then remaps "7" and "9" by orientation; showViewStyleSheet
     * overwrites it with the picked style.
     */
    private String image_type;
    TabLayout tablayout;
    TextView matrix_cnt;
    FrameLayout content_frame;
    /**
     * Current content fragment. After onCreate shows the app guide it holds AppGuideHome, and each
     * matrix load replaces it with a new MatrixGridViewFragment. The multi-select, cart, shortlist
     * and reset code casts it to MatrixGridViewFragment, so those paths need a matrix to have
     * loaded first.
     */
    Fragment fragment;
    /**
     * Assigned in onCreate before any matrix load; loadMatrixFragment uses it as it stands, while
     * the tab, sort and quick-search loaders fetch it again first.
     */
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    /*
     * Filter and sort.
     * */
    LinearLayout tv_sort, tv_filter;
    ImageView img_Filte, iv_layout, img_Sort;
    private TextView tv_viewStyle_label, tvshare_image, tv_cart_shortList_separator;
    TextView tvSort, tvFilter;

    RelativeLayout llWeightExpanded;
    LinearLayout llDesignNoContent;
    /**
     * Quick-search inputs. DamaraMatrixFilterCount sends their text and, after each reply or
     * error, copies it into the quickSearch or catSearch fields of SingletonClass, from which
     * onResume fills them again.
     */
    EditText etDesignNo, etPriceCode, etWeightMax, etWeightMin;
    Button btnSearch;
    CheckBox cbDesignNo;
    TextView tvDesignNo, tvCollection, tvKeywords, tvWeight, tvPriceCode, tvPieces, tvWidth;

    /**
     * Sort, filter and view-style strip. It trades places with llMultiSelect when a selection
     * starts or ends, and the tab and quick-search loaders hide it.
     */
    private LinearLayout lay_header;
    private JfToolbar jfToolbar;
    /**
     * Shown by onActivityLoaded when it is non-null.
     */
    private JfAlerts jfalert;
    /**
     * Built anew in every onResume; the cart, remove, reorder and count replies push new totals
     * into it only when it is non-null.
     */
    public JfBottomBar bottomBar;
    /**
     * Catalogue edit and cancel menu items, found in onCreateOptionsMenu, so they are null until
     * the menu exists.
     */
    public MenuItem edit, cancel;
    /**
     * 0 is the value of Context.MODE_PRIVATE, used as the mode when the settings preferences are
     * opened.
     */
    int PRIVATE_MODE = 0;
    /**
     * Index of the add option picked in showAlertMultiSelectAddToCW's list: 0 sends
     * only_main_product, any other value sends with_subproduct. The direct add paths set it to 1
     * before calling prepareAddToCW, and ItemStringAdapter ticks the row whose position equals it.
     */
    int cwOptionIndexPosition = 0;
    /**
     * Position in sortSettingList whose value equals sortPosition, handed to ItemSortAdapter so
     * the current sort opens checked; it is 0 when nothing matches.
     */
    private int sortIndexPosition;

    /**
     * Shared by the sort, view-style and catalogue-edit sheets. Each show assigns a new dialog and
     * its dismiss listener sets the field back to null, which is why createChooser's buttons check
     * for null before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;
    /**
     * Upgrade banner; it is found only when the view-more-banner conditions in onCreate hold, so
     * it stays null otherwise.
     */
    public LinearLayout ll_product_req;
    /**
     * Last FileProvider URI made by shareItem, written on DownloadAndShareImage's background
     * thread.
     */
    Uri uri = null;

    private ImageView iv_product_req_wa, iv_product_req_call;
    private TextView tv_product_req_txt1, tv_product_req_txt2;

    /**
     * From the notification extra, false when absent. When true the toolbar's up arrow calls
     * finish instead of onBackPressed, so the advance-filter and catalogue cleanup in
     * onBackPressed does not run.
     */
    boolean isFromPushNotification;

    private LinearLayout ll_mark_as_sold;
    CoordinatorLayout main_layout;

    /**
     * Multi-select action bar, shown in place of lay_header while a selection is in progress.
     */
    private LinearLayout llMultiSelect;
    TextView ivMulti;

    /**
     * Supplies the Server and Folder prefix for the endpoint URLs built here; fetchWhatsAppNumber
     * and the options menu make their own instance instead.
     */
    private NetworkCommunication net;

    private LinearLayout tv_multi, tv_share_images, tv_AddToShortlist, tv_AddToCart;
    private TextView tvAddToShortlist, tvAddToCart;

    private LinearLayout ll_delete, ll_avl;
    private TextView tvDelete, tvAvl, tvMarkAsSold;
    private TextView tv_select_layout_separator, tv_sold_avl_separator, tv_delete_sold_separator, tv_filter_select_separator, tv_sort_filter_separator;

    //Done button
    private LinearLayout tv_Done;

    //Order status list
    private ArrayList<OrderStatus> orderStatusList;
    /*
     * Static listeners for adding and removing products from the cart...
     * */
    public static OnProductAddRemoveListener onProductAddToCartFromFullScreenListener, onProductAddRemoveToCartFromMatrixListener;

    /**
     * Launch values copied from the Intent. show_atc_matrix stays "-1" when the extra is absent,
     * sortPosition holds the value string of the chosen sort option, and expanded names the open
     * quick-search section: empty, designNo, priceCode or weight.
     */
    private String expanded = "", show_atc_matrix = "-1", featured_id = "", sortPosition = "", catId = "",
            collection_id = "", searchkey = "", matrix_count = "", mode = "", catalogueid = "", orderId = "";

    /**
     * Master named by the Intent. The catalogue and featured branches of the count and cart
     * requests read this field, while their other branches read SingletonClass.whichMaster
     * instead.
     */
    private String whichMaster = "";

    //Quick search item code state and value
    private String qsItemCodeState = "", qsItemCode = "";

    /*
     * Theme colors for the bottom bar, navigation, menu header and body...
     * */
    private int bottomBarFg, bottomBarBg, navigationBg, navigationFg, menuHeaderColor, highLightColor,
            bodyBg, buttonPrimary, buttonForePrimary, buttonForeSecondary;

    //Quick search price code and weight range
    private String qsPriceCode = "", qsWeightMin = "", qsWeightMax = "";

    /**
     * Forwarded in every fragment Bundle and to FilterActivity; empty when the Intent lacks it.
     */
    private String cat_branding_image = "";

    /**
     * Opened only when the app guide setting is YES.
     */
    SharedPreferences settingPref;

    /*
     * For Result of Filter search...
     * */
    private HashMap<String, String> searchDataMap = null;

    /*
     * For AdvanceFilter in send object in API
     * */
    private HashMap<String, String> advanceFilterSendMap = null;

    /**
     * When true, onCreate shows the multi-select, sold, available and delete controls and hides
     * cart and shortlist, and onCreateOptionsMenu lets the add-product item show. onCreate sets it
     * to false before reading it.
     */
    private boolean isSiyaRamSuperAdmin = false;

    /*To get selected category Tree ids...*/
    private String selectedCatTreeIds = "";

    /**
     * Order matters here: views are found before the Intent is read because Intent-driven branches
     * change their visibility, and filterSendMap is stored before the first matrix load or count
     * request because both read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        isSiyaRamSuperAdmin = false;

        setContentView(R.layout.activity_product_view);

        main_layout = (CoordinatorLayout) findViewById(R.id.main_content);
        main_layout.setBackgroundColor(JfColors.get("body_background"));
        navigationBg = JfColors.get("nav_bar_bg_color");

        // Placeholder title; once the Intent is read it becomes catName, and loadMatrixFragment
        // later appends the count.
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        jfToolbar.setTitleText("Products");
        jfToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isfilter and isMultiCategory before leaving stops the next
                // ProductViewActivity from taking the count-first path in onCreate for a filter or
                // category pick that no longer applies.
                SingletonClass.getinstance().isfilter = false;
                MultiCatSelectTreeActivity.isMultiCategory = false;
                if (isFromPushNotification) {
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });

        /* App Guide */

        if (SingletonClass.getinstance() != null && SingletonClass.getinstance().settings.get("show_app_guide") != null &&
                SingletonClass.getinstance().settings.get("show_app_guide").equalsIgnoreCase("YES")) {
            // The guide shows only when the setting is YES and the "matrix" preference is "0",
            // which is also its default when never written.
            settingPref = getSharedPreferences("jewelflowSettings", PRIVATE_MODE);
            String status = settingPref.getString("matrix", "0");
            FrameLayout layout = (FrameLayout) findViewById(R.id.frameAppGuide);
            if (status.equals("0")) {
                layout.setVisibility(View.VISIBLE);
                frgManager = getSupportFragmentManager();
                // fragment now points at the guide and stays so until a matrix load replaces it.
                fragment = new AppGuideHome();
                frgTransaction = frgManager.beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("for_which", "matrix");
                fragment.setArguments(bundle);
                frgTransaction.replace(R.id.frameAppGuide, fragment);
                frgTransaction.commit();
            } else {
                layout.setVisibility(View.GONE);
            }
        }

        // Both flags start false on every create and are cleared again in onDestroy;
        // addToCartShortlist sets one of them after a successful add.
        SingletonClass.getinstance().isCart = false;
        SingletonClass.getinstance().isCartWhishlist = false;

        // Views are bound before the Intent is read, since the mode checks below hide or show
        // several of them.
        lay_header = (LinearLayout) findViewById(R.id.lay_header);
        tv_sort = (LinearLayout) findViewById(R.id.tv_sort);
        tv_filter = (LinearLayout) findViewById(R.id.tv_filter);

        ll_matrix_layout = (LinearLayout) findViewById(R.id.ll_matrix_layout);
        tvSort = (TextView) findViewById(R.id.tvSort);
        tvFilter = (TextView) findViewById(R.id.tvFilter);
        ivMulti = (TextView) findViewById(R.id.ivMulti);

        img_Sort = (ImageView) findViewById(R.id.img_sort);
        img_Filte = (ImageView) findViewById(R.id.img_filter);

        iv_layout = (ImageView) findViewById(R.id.iv_layout);
        content_frame = (FrameLayout) findViewById(R.id.content_frame);
        content_frame.setBackgroundColor(JfColors.get("body_background"));
        tv_filter_select_separator = (TextView) findViewById(R.id.tv_filter_select_separator);

        tv_multi = (LinearLayout) findViewById(R.id.tv_multi);
        llMultiSelect = (LinearLayout) findViewById(R.id.llMultiSelect);

        tv_Done = (LinearLayout) findViewById(R.id.tv_done);
        ll_mark_as_sold = (LinearLayout) findViewById(R.id.ll_mark_as_sold);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        ll_avl = (LinearLayout) findViewById(R.id.ll_avl);
        tv_AddToCart = (LinearLayout) findViewById(R.id.tv_AddToCart);
        tvAddToCart = (TextView) findViewById(R.id.tvAddToCart);
        tv_AddToShortlist = (LinearLayout) findViewById(R.id.tv_AddToWishList);

        tv_share_images = (LinearLayout) findViewById(R.id.tv_share_images);
        tvshare_image = (TextView) findViewById(R.id.tvshare_image);

        tvAddToShortlist = (TextView) findViewById(R.id.tvAddToWishList);
        tvMarkAsSold = (TextView) findViewById(R.id.tvMarkAsSold);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        tvAvl = (TextView) findViewById(R.id.tvAvl);
        tv_viewStyle_label = (TextView) findViewById(R.id.tv_viewStyle_label);

        tv_sort_filter_separator = (TextView) findViewById(R.id.tv_sort_filter_separator);
        tv_cart_shortList_separator = (TextView) findViewById(R.id.tv_cart_shortList_separator);
        tv_delete_sold_separator = (TextView) findViewById(R.id.tv_delete_sold_separator);

        tv_select_layout_separator = (TextView) findViewById(R.id.tv_select_layout_separator);
        tv_sold_avl_separator = (TextView) findViewById(R.id.tv_sold_avl_separator);

        // settings values are dereferenced directly here and throughout, so each key read this way
        // must be present. With shortlists off the shortlist button and its separator go;
        // otherwise the Done button takes width 0 and weight 0.80, so LinearLayout sizes it from
        // the leftover space.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            tv_AddToShortlist.setVisibility(View.GONE);
            tv_cart_shortList_separator.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.80f);
            tv_Done.setLayoutParams(params);
        }

        // The multi-select entry starts hidden; only the isSiyaRamSuperAdmin branch below shows
        // it.
        tv_multi.setVisibility(View.GONE);
        tv_filter_select_separator.setVisibility(View.GONE);

        // Header, labels, icons and hairlines all take their colours from the matrix toolbar theme
        // keys.
        lay_header.setBackgroundColor(JfColors.get("matrix_toolbar_bg_color"));
        tvSort.setTextColor(JfColors.get("matrix_toolbar_fg_color"));
        tvFilter.setTextColor(JfColors.get("matrix_toolbar_fg_color"));
        ivMulti.setTextColor(JfColors.get("matrix_toolbar_fg_color"));

        tv_viewStyle_label.setTextColor(JfColors.get("matrix_toolbar_fg_color"));

        img_Sort.setColorFilter(JfColors.get("matrix_toolbar_fg_color"));
        img_Filte.setColorFilter(JfColors.get("matrix_toolbar_fg_color"));
        iv_layout.setColorFilter(JfColors.get("matrix_toolbar_fg_color"));

        tv_sort_filter_separator.setTextColor(JfColors.get("matrix_toolbar_hairline_color"));
        tv_filter_select_separator.setTextColor(JfColors.get("matrix_toolbar_hairline_color"));
        tv_select_layout_separator.setTextColor(JfColors.get("matrix_toolbar_hairline_color"));

        View toolbar_bottom_line = findViewById(R.id.matrix_toolbar_bottom_line);
        toolbar_bottom_line.setBackgroundColor(JfColors.get("matrix_toolbar_hairline_color"));

        // Admin layout: selection actions replace cart and shortlist, and the view-style label is
        // blanked.
        if (isSiyaRamSuperAdmin) {
            tv_viewStyle_label.setText("");
            tv_multi.setVisibility(View.VISIBLE);
            tv_filter_select_separator.setVisibility(View.VISIBLE);

            tv_AddToCart.setVisibility(View.GONE);
            tv_cart_shortList_separator.setVisibility(View.GONE);
            tv_AddToShortlist.setVisibility(View.GONE);
            ll_mark_as_sold.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.VISIBLE);
            ll_avl.setVisibility(View.VISIBLE);

            tv_delete_sold_separator.setVisibility(View.VISIBLE);
            tv_sold_avl_separator.setVisibility(View.VISIBLE);
        }

        net = new NetworkCommunication(this);

        Intent intent = getIntent();
        // Without an Intent, mode keeps its empty initial value and none of the launch fields
        // below are read.
        if (intent != null) {
            // catId may be null when the extra is absent; the online search modes below replace it
            // with "0".
            catId = intent.getStringExtra("cat_id");

            // collection_id keeps "" unless a non-null extra is given; the count requests send it
            // only when non-empty.
            if (intent.hasExtra("collection_id") && intent.getStringExtra("collection_id") != null) {
                collection_id = intent.getStringExtra("collection_id");
            }

            // The launching Intent must carry mode: it is dereferenced on the next line.
            mode = intent.getStringExtra("mode");

            // Online search keeps its text in searchkey, which the count request sends under
            // search_item_code, keyword or mfg_code depending on product_search_based_on.
            if (mode.equals("product_search_online") || mode.equalsIgnoreCase("product_search_online_filter")) {
                searchkey = intent.getStringExtra("search_key");
                catId = "0";
            }

            // Defaults to "-1" when the extra is absent and reaches the grid unchanged.
            if (intent.hasExtra("show_atc_matrix")) {
                show_atc_matrix = intent.getStringExtra("show_atc_matrix");
            }
            if (intent.hasExtra("cat_branding_image")) {
                cat_branding_image = intent.getStringExtra("cat_branding_image");
            }
            // These extras may be null when absent; the Bundle and Intent builders below pass them
            // on as they are, and some wrap them in "" + which turns a null into the text "null".
            featured_id = intent.getStringExtra("featured_id");
            catalogueid = intent.getStringExtra("catalogueId");
            orderId = intent.getStringExtra("order_id");
            catName = intent.getStringExtra("cat_name");
            matrix_count = intent.getStringExtra("matrix_count");
            image_type = intent.getStringExtra("image_type");

            // With save_view_style_option Yes the stored style takes over, the Intent value going
            // in as PrefManager's argument.
            if (SingletonClass.getinstance().settings.get("save_view_style_option").equalsIgnoreCase("Yes")) {
                image_type = PrefManager.getViewStyle(ProductViewActivity.this, image_type);
            }

            // Codes 7 and 9 are remapped by orientation: 7 becomes 1 in landscape and 2 in
            // portrait, while 9 becomes 2 in landscape and stays 9 in portrait.
            if (image_type != null && image_type.equalsIgnoreCase("7")) {
                if (Common.init().isLandScapeMode(this)) {
                    image_type = "1";
                } else {
                    image_type = "2";
                }
            } else if (image_type != null && image_type.equalsIgnoreCase("9")) {
                if (Common.init().isLandScapeMode(this)) {
                    image_type = "2";
                }
            }

            // May be null; fetchProductMatrixCount sends sort "0" when it is null or the text
            // "null".
            sortPosition = intent.getStringExtra("sort");
            isFromPushNotification = intent.getBooleanExtra("notification", false);
            whichMaster = intent.getStringExtra("which_master");
            // Unchecked cast: the extra must be a HashMap of String to String, as must
            // advanceFilterSendMap and filter_data below.
            if (intent.hasExtra("searchDataMap")) {
                searchDataMap = (HashMap<String, String>) intent.getSerializableExtra("searchDataMap");
            }

            if (intent.hasExtra("advanceFilterSendMap")) {
                advanceFilterSendMap = (HashMap<String, String>) intent.getSerializableExtra("advanceFilterSendMap");
            }

            // Without filter_data a default map is built: for design_master it holds design_status
            // from selected_design_status_master, otherwise inventory_master from
            // selected_inventory_status_master, plus vendor as the selected vendors joined with
            // commas, so vendors 3 and 7 give "3,7".
            HashMap<String, String> fm = (HashMap<String, String>) intent.getSerializableExtra("filter_data");
            if (fm == null) {
                fm = new HashMap<>();
                // This path dereferences whichMaster, so an Intent without filter_data must carry
                // which_master.
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    fm.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
                } else {
                    fm.put("inventory_master", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }
                fm.put("vendor", TextUtils.join(",", SingletonClass.getinstance().selected_vendors_list));
            }

            // Stored in SingletonClass, where the fragment Bundles, the FilterActivity Intent and
            // the count request read it.
            SingletonClass.getinstance().filterSendMap = fm;

            // Quick-search values from the Intent; only loadMatrixFragment forwards them to the
            // grid.
            qsItemCodeState = intent.getStringExtra("state");
            qsItemCode = intent.getStringExtra("item_code");
            qsPriceCode = intent.getStringExtra("price_code");
            qsWeightMin = intent.getStringExtra("min_weight");
            qsWeightMax = intent.getStringExtra("max_weight");

            // Client past orders hide the sort button here; the sort click listener separately
            // ignores all_past_orders and past_orders.
            if (mode.equalsIgnoreCase("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter")) {
                tv_sort.setVisibility(View.GONE);
                tv_sort_filter_separator.setVisibility(View.GONE);
            }

            if (SingletonClass.getinstance().settings.get("show_view_style_in_matrix").equalsIgnoreCase("No")) {
                ll_matrix_layout.setVisibility(View.GONE);
                tv_select_layout_separator.setVisibility(View.GONE);
            } else {
                ll_matrix_layout.setVisibility(View.VISIBLE);
                tv_select_layout_separator.setVisibility(View.VISIBLE);
            }
            // Fetch Order Status if order
            if (mode.equals("order") || mode.equals("order_filter")) {
                // Order screens load status counts now so the order-status menu dialog has data;
                // nothing waits for the reply.
                fetchOrderStatus(orderId);
            }

            // Sort index maintain
            sortIndexPosition = 0;
            // Picks the last entry whose value matches sortPosition ignoring case: values 0, 1, 2
            // with sortPosition "2" give index 2, and no match leaves 0.
            if (SingletonClass.getinstance().sortSettingList != null) {
                for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                    if (SingletonClass.getinstance().sortSettingList.get(i).value.equalsIgnoreCase(sortPosition)) {
                        sortIndexPosition = i;
                    }
                }
            }

            // A fresh list on each create, so positions picked on an earlier matrix screen do not
            // carry over.
            SingletonClass.getinstance().multiSelectedPos = new ArrayList<>();
            // The sort tabs are built in one of two places: here when the options are already
            // cached, or in fetchSortParams once they arrive.
            if (SingletonClass.getinstance().sortSettingList == null) {
                // Sorting not yet fetched ; Fetching first.
                fetchSortParams();
            } else {
                if (isDamaraLandScape == 1) {
                    tablayout = (TabLayout) findViewById(R.id.tab_layout_pm);
                    tablayout.setSelectedTabIndicatorColor(JfColors.get("menu_bg_color"));

                    tablayout.setTabTextColors(Color.BLACK, JfColors.get("menu_bg_color"));
                    // The indicator height is in pixels, as
                    // TabLayout.setSelectedTabIndicatorHeight takes it.
                    tablayout.setSelectedTabIndicatorHeight(5);
                    for (int sort_count = 0; sort_count < SingletonClass.getinstance().sortSettingList.size(); sort_count++) {
                        TabLayout.Tab tab = tablayout.newTab();
                        // Tab text is the label followed by the type in spaced brackets: label
                        // Weight with type desc reads "Weight ( desc )".
                        tab.setText(SingletonClass.getinstance().sortSettingList.get(sort_count).label +
                                " ( " + SingletonClass.getinstance().sortSettingList.get(sort_count).type + " )");
                        tablayout.addTab(tab);
                    }
                    tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {

                            // Maps the tab back to its option by rebuilding the same text; if two
                            // options share it the last one wins, and with no match sortPosition
                            // keeps its old value.
                            for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                                if ((SingletonClass.getinstance().sortSettingList.get(i).label + " ( " +
                                        SingletonClass.getinstance().sortSettingList.get(i).type + " )").
                                        equals(tab.getText().toString())) {
                                    sortPosition = SingletonClass.getinstance().sortSettingList.get(i).value;
                                }
                            }

                            // Unlike loadMatrixFragment, this Bundle carries no featured_id or
                            // quick-search values and includes filter_data for every mode.
                            Bundle datab = new Bundle();
                            datab.putString("cat_id", catId);
                            datab.putString("collection_id", collection_id);
                            datab.putString("mode", mode);
                            datab.putString("matrix_count", "" + matrix_count);
                            datab.putString("cat_branding_image", cat_branding_image);
                            datab.putString("sort", sortPosition);
                            datab.putString("search_key", searchkey);
                            datab.putString("image_type", image_type);
                            datab.putString("show_atc_matrix", show_atc_matrix);
                            if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") ||
                                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                                datab.putString("catalogue", "" + catalogueid);
                            }

                            datab.putString("which_master", "" + whichMaster);

                            if (mode.equals("order") || mode.equals("order_filter")) {
                                datab.putString("order_id", "" + orderId);
                            }
                            datab.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);

                            frgManager = getSupportFragmentManager();
                            // The header is hidden whenever a tab reloads the grid.
                            lay_header.setVisibility(View.GONE);
                            fragment = new MatrixGridViewFragment();
                            frgTransaction = frgManager.beginTransaction();
                            fragment.setArguments(datab);
                            frgTransaction.replace(R.id.content_frame, fragment);
                            frgTransaction.commit();
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
            }

            // Title becomes the category name; loadMatrixFragment appends the count.
            jfToolbar.setTitleText(catName);
            // Assigned here so loadMatrixFragment, which does not fetch it, can use it.
            frgManager = getSupportFragmentManager();

            // The count comes first when category counts are off, a filter is active, the mode has
            // no category count, or several categories were picked; fetchProductMatrixCount then
            // loads the grid from its reply. Otherwise the grid loads at once with the Intent's
            // matrix_count.
            if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
                fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
            } else if (SingletonClass.getinstance().isfilter) {
                fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
            } else if (mode.equals("product_search_online") || mode.equalsIgnoreCase("newest") ||
                    mode.equals("newest_filter") || mode.equalsIgnoreCase("client_past_order") ||
                    mode.equalsIgnoreCase("client_past_order_filter") || mode.equalsIgnoreCase("all_past_orders") ||
                    mode.equals("past_orders")) {
                // No Category Count
                fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
            } else {
                if (MultiCatSelectTreeActivity.isMultiCategory) {
                    fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
                } else {
                    loadMatrixFragment();
                }
            }
        }

        if (SingletonClass.getinstance() != null) {
            // Multi-select starts off; the select button switches this to multi_select.
            SingletonClass.getinstance().multiSelectMode = "select";
        }

        // The upgrade banner needs the setting Yes, a non-catalogue screen outside catalogue edit
        // mode, and a user who is logged out or whose is_cat_allocated is "0".
        if (SingletonClass.getinstance().settings.get("show_view_more_banner").equalsIgnoreCase("Yes") &&
                !mode.equalsIgnoreCase("my_catalogue") && !mode.equalsIgnoreCase("catalogue_filter") &&
                !SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED &&
                (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0") ||
                        SingletonClass.getinstance().is_cat_allocated.equalsIgnoreCase("0"))) {

            ll_product_req = (LinearLayout) findViewById(R.id.ll_product_req);
            tv_product_req_txt1 = (TextView) findViewById(R.id.tv_product_req_txt1);
            tv_product_req_txt2 = (TextView) findViewById(R.id.tv_product_req_txt2);
            iv_product_req_call = (ImageView) findViewById(R.id.iv_product_req_call);
            iv_product_req_wa = (ImageView) findViewById(R.id.iv_product_req_wa);

            // The layout's own text stays when the configured banner text is empty.
            if (!SingletonClass.getinstance().settings.get("view_more_banner_text").isEmpty())
                tv_product_req_txt1.setText(SingletonClass.getinstance().settings.get("view_more_banner_text"));

            // Colours and listeners are applied only when the layout has the banner view.
            if (ll_product_req != null) {
                tv_product_req_txt1.setTextColor(JfColors.get("btn_primary_foreground_color"));
                tv_product_req_txt2.setTextColor(JfColors.get("btn_primary_foreground_color"));
                ll_product_req.setBackgroundColor(JfColors.get("btn_primary_color"));
                ll_product_req.setVisibility(View.VISIBLE);
                iv_product_req_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchCallUs();
                    }
                });

                iv_product_req_wa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-in users also get their name, company, city and mobile appended,
                        // one per line, before the message goes to the WhatsApp contact picker.
                        String message = "Hi," +
                                "\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n";
                        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                            message += "\n" + SingletonClass.getinstance().userFullname + "\n"
                                    + SingletonClass.getinstance().company_name + " \n"
                                    + SingletonClass.getinstance().userCity + "\n"
                                    + SingletonClass.getinstance().userMobile + "";
                        }
                        fetchWhatsAppNumber(message);
                    }
                });
            }
        }

        tv_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mode.equals("all_past_orders") && !mode.equals("past_orders")) {
                    showSortBottomSheet();
                }
            }
        });

        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advance-filter screens open AdvanceFilterActivity with no extras.
                if (mode.equals("advance_filter")) {
                    if (!mode.equals("all_past_orders")) {
                        Intent in = new Intent(ProductViewActivity.this, AdvanceFilterActivity.class);
                        startActivity(in);
                    }
                } else {
                    // Past-order screens have no filter; the tap does nothing.
                    if (mode.equals("all_past_orders") || mode.equals("past_orders"))
                        return;
                    Intent in = new Intent(ProductViewActivity.this, FilterActivity.class);
                    // cat_id is put first; the featured branch below replaces it with "0", since a
                    // repeated putExtra key keeps the last value.
                    in.putExtra("cat_id", catId);
                    in.putExtra("collection_id", collection_id);
                    // The filter screen gets the base mode: catalogue_filter becomes my_catalogue,
                    // all_filter becomes all, newest_filter becomes newest and
                    // client_past_order_filter becomes client_past_order; featured modes and any
                    // other mode pass unchanged.
                    if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                        in.putExtra("mode", "my_catalogue");
                        in.putExtra("which_master", "" + whichMaster);
                    } else if (mode.equals("all_filter")) {
                        in.putExtra("mode", "all");
                        in.putExtra("which_master", "" + whichMaster);
                    } else if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
                        in.putExtra("cat_id", "0");
                        in.putExtra("featured_id", featured_id);
                        in.putExtra("mode", mode);
                        in.putExtra("which_master", "" + whichMaster);
                    } else if (mode.equals("newest") || mode.equals("newest_filter")) {
                        in.putExtra("mode", "newest");
                        in.putExtra("which_master", "" + whichMaster);
                    } else if (mode.equals("client_past_order") || mode.equals("client_past_order_filter")) {
                        in.putExtra("mode", "client_past_order");
                        in.putExtra("which_master", "" + whichMaster);
                    } else {
                        in.putExtra("mode", mode);
                        in.putExtra("which_master", "" + whichMaster);
                    }
                    // Search text, catalogue id and order id go along only for their own modes.
                    if (mode.equals("product_search_online"))
                        in.putExtra("search_key", searchkey);
                    if (mode.equals("my_catalogue") || mode.equals("catalogue_filter"))
                        in.putExtra("catalogueId", "" + catalogueid);
                    if (mode.equals("order") || mode.equals("order_filter"))
                        in.putExtra("order_id", "" + orderId);

                    // These go with every filter launch; sort is wrapped in "" + so a null
                    // sortPosition arrives as "null".
                    in.putExtra("matrix_count", matrix_count);
                    in.putExtra("cat_name", catName);
                    in.putExtra("image_type", image_type);
                    in.putExtra("cat_branding_image", cat_branding_image);
                    in.putExtra("sort", "" + sortPosition);
                    in.putExtra("show_atc_matrix", show_atc_matrix);

                    if (searchDataMap != null) {
                        in.putExtra("searchDataMap", searchDataMap);
                    }
                    in.putExtra("filter_data", SingletonClass.getinstance().filterSendMap);
                    startActivity(in);
                }
            }
        });

        tv_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering multi-select needs a loaded grid whose RecyclerView has an adapter,
                // since fragment is cast to MatrixGridViewFragment; logged-out users go to login
                // instead. Either way the adapter is refreshed so the rows redraw.
                if (fragment != null) {
                    if (((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter() != null) {
                        if (SingletonClass.getinstance().loginFlag.equals("0")) {
                            Intent loginIntent = new Intent(ProductViewActivity.this, LoginActivity.class);
                            startActivity(loginIntent);
                        } else {
                            if (SingletonClass.getinstance() != null) {
                                // Switching mode clears ids and products but not
                                // multiSelectedMinQty or multiSelectedPos; reset_multi_select
                                // clears all four.
                                SingletonClass.getinstance().multiSelectMode = "multi_select";
                                SingletonClass.getinstance().multiSelectedIds.clear();
                                SingletonClass.getinstance().multiSelectedProducts.clear();
                            }
                            lay_header.setVisibility(View.GONE);
                            // The action bar replaces the header, with zero counts on its labels.
                            llMultiSelect.setVisibility(View.VISIBLE);
                            updateProductSelectionCount(0);
                        }
                        ((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });

        ll_matrix_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showViewStyleSheet();
            }
        });
        tv_Done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Confirmation before the selection is dropped; cancel keeps it and stays in
                // multi-select.
                AlertDialog.Builder builder = new AlertDialog.Builder(ProductViewActivity.this);
                builder.setTitle("Alert!");
                builder.setMessage("Are you sure ,You want to clear all selection");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (SingletonClass.getinstance() != null) {
                            // Mode goes back to select before the lists are cleared, as
                            // reset_multi_select leaves the mode alone.
                            SingletonClass.getinstance().multiSelectMode = "select";
                        }
                        reset_multi_select();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        ll_mark_as_sold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sold, delete and available each need a non-empty selection; a null or empty list
                // only shows a toast.
                if (SingletonClass.getinstance().multiSelectedIds != null) {
                    if (SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                        JfAlerts.with(ProductViewActivity.this)
                                .setTitle(false, "Are you sure")
                                .setMessage(true, "You want to Mark these products as SOLD ?")
                                .setPrimaryButton(true, "Yes")
                                .setSecondaryButton(true, "No")
                                .setCancelable(false).setAlertType(JfAlerts.NOTICE)
                                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                    @Override
                                    public void onPrimaryButtonClick() {
                                        // Ids are joined with commas and no trailing comma, so 12
                                        // and 15 give "12,15"; the cart, shortlist and share paths
                                        // leave a trailing comma instead.
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                            if ((SingletonClass.getinstance().multiSelectedIds.size() - 1) == i) {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            } else {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                                sb.append(",");
                                            }

                                        }

                                        // markProduct picks the sold endpoint for any mode text
                                        // other than "available".
                                        markProduct(sb.toString(), "sold");
                                    }

                                    @Override
                                    public void onSecondaryButtonClick() {

                                    }
                                })
                                .show();
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                }
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingletonClass.getinstance().multiSelectedIds != null) {
                    if (SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                        JfAlerts.with(ProductViewActivity.this)
                                .setTitle(false, "Are you sure")
                                .setMessage(true, "You want to DELETE these products ?")
                                .setPrimaryButton(true, "Yes")
                                .setSecondaryButton(true, "No")
                                .setCancelable(false).setAlertType(JfAlerts.NOTICE)
                                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                    @Override
                                    public void onPrimaryButtonClick() {
                                        // Same comma join as for sold, so 12 and 15 give "12,15".
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                            if ((SingletonClass.getinstance().multiSelectedIds.size() - 1) == i) {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            } else {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                                sb.append(",");
                                            }

                                        }

                                        // deleteProduct refetches the count on success, and that
                                        // reply reloads the grid.
                                        deleteProduct(sb.toString());
                                    }

                                    @Override
                                    public void onSecondaryButtonClick() {

                                    }
                                })
                                .show();
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                }
            }
        });

        ll_avl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingletonClass.getinstance().multiSelectedIds != null) {
                    if (SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                        JfAlerts.with(ProductViewActivity.this)
                                .setTitle(false, "Are you sure")
                                .setMessage(true, "Are you sure you want to Mark these products as AVAILABLE ?")
                                .setPrimaryButton(true, "Yes")
                                .setSecondaryButton(true, "No")
                                .setCancelable(false).setAlertType(JfAlerts.NOTICE)
                                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                    @Override
                                    public void onPrimaryButtonClick() {
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                            if ((SingletonClass.getinstance().multiSelectedIds.size() - 1) == i) {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            } else {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                                sb.append(",");
                                            }

                                        }

                                        // "available" makes markProduct use the mark_as_available
                                        // endpoint.
                                        markProduct(sb.toString(), "available");
                                    }

                                    @Override
                                    public void onSecondaryButtonClick() {

                                    }
                                })
                                .show();
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }

                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                }
            }
        });
        tv_AddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects item codes of selected products already in the cart, each followed by
                // ", ", for the duplicate warning.
                StringBuilder selectedOptionItemsDup = new StringBuilder();
                // Cart adds need a logged-in user; others only get a toast.
                if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                    StringBuilder sbIds = new StringBuilder();
                    if (SingletonClass.getinstance() != null) {
                        if (SingletonClass.getinstance().multiSelectedIds != null) {
                            if (SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                                // Every id gets a trailing comma, so 12 and 15 give "12,15,";
                                // addToCartShortlist's split later drops the empty tail.
                                for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                    sbIds.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                    sbIds.append(",");
                                }
                            }
                        }
                        if (SingletonClass.getinstance().multiSelectedProducts != null) {
                            if (SingletonClass.getinstance().multiSelectedProducts.size() > 0) {
                                for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {
                                    // inCart must be non-null on each selected product, as it is
                                    // dereferenced.
                                    if (SingletonClass.getinstance().multiSelectedProducts.get(i).inCart.equalsIgnoreCase("1")) {
                                        selectedOptionItemsDup.append(SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code);
                                        selectedOptionItemsDup.append(", ");
                                    }
                                }
                            }
                        }

                        if (sbIds.length() > 0) {
                            // Mode returns to select before sending; the lists stay filled until
                            // the reply resets them, because prepareAddToCW still reads
                            // multiSelectedMinQty.
                            SingletonClass.getinstance().multiSelectMode = "select";
                            // With multi_select_add_param yes the user picks quantity and option
                            // in a dialog; otherwise the add goes out with quantity 1 and option
                            // index 1, with_subproduct.
                            if(SingletonClass.getinstance().settings.get("multi_select_add_param").equalsIgnoreCase("yes")){
                                showAlertMultiSelectAddToCW("temp_cart",sbIds.toString());
                            }else {
                                cwOptionIndexPosition = 1;
                                // If any pick is already in the cart, a non-cancelable alert asks
                                // before anything is sent.
                                if (selectedOptionItemsDup.length() > 0) {

                                    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View ShortListdialogView = li.inflate(R.layout.alert_duplicate_entry, null);

                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ProductViewActivity.this);
                                    alertBuilder.setView(ShortListdialogView);

                                    final AlertDialog alertD = alertBuilder.create();
                                    alertD.setCancelable(false);
                                    alertD.show();

                                    TextView txtWrnMsgAlertTitle = (TextView) ShortListdialogView.findViewById(R.id.alertTitle);
                                    txtWrnMsgAlertTitle.setText("Alert");
                                    txtWrnMsgAlertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                                    txtWrnMsgAlertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                                    TextView alertMsg = (TextView) ShortListdialogView.findViewById(R.id.alertMsg);
                                    // Codes keep their trailing ", ", so A1 and B2 read "A1, B2, "
                                    // followed by the fixed text.
                                    alertMsg.setText(selectedOptionItemsDup + " Product already added in Cart. Are you sure you want to add this product again ?");
                                    Button btnDialogAddToList = (Button) ShortListdialogView.findViewById(R.id.btnDialogContinue);
                                    Button btnDialogCancel = (Button) ShortListdialogView.findViewById(R.id.btnDialogCancel);
                                    btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Declining drops the whole selection without sending
                                            // anything.
                                            reset_multi_select();
                                            alertD.dismiss();
                                        }
                                    });

                                    // The ids are frozen as a String so the continue button sends
                                    // the selection as it stood when the alert opened.
                                    final String finalSelectedIds = sbIds.toString();
                                    btnDialogAddToList.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            prepareAddToCW(new int[]{1}, "temp_cart", finalSelectedIds);
                                            alertD.dismiss();
                                        }
                                    });
                                } else {
                                    prepareAddToCW(new int[]{1}, "temp_cart", sbIds.toString());
                                }
                            }
                        } else {
                            JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                        }
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please login!", Toast.LENGTH_SHORT);
                }
            }
        });
        // Same flow as the cart button, aimed at temp_wishlist and checking inWishList for
        // duplicates; here the grid adapter is also redrawn after the send starts.
        tv_AddToShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder selectedOptionItemsDup = new StringBuilder();
                if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {

                    StringBuilder sbIds = new StringBuilder();
                    if (SingletonClass.getinstance() != null) {
                        if (SingletonClass.getinstance().multiSelectedIds != null) {
                            if (SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                                for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                    sbIds.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                    sbIds.append(",");
                                }
                            }
                        }
                        if (SingletonClass.getinstance().multiSelectedProducts != null) {
                            if (SingletonClass.getinstance().multiSelectedProducts.size() > 0) {
                                for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {
                                    // inWishList must be non-null on each selected product, as it
                                    // is dereferenced.
                                    if (SingletonClass.getinstance().multiSelectedProducts.get(i).inWishList.equalsIgnoreCase("1")) {
                                        selectedOptionItemsDup.append(SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code);
                                        selectedOptionItemsDup.append(", ");
                                    }
                                }
                            }
                        }
                        if (sbIds.length() > 0) {
                            SingletonClass.getinstance().multiSelectMode = "select";
                            if(SingletonClass.getinstance().settings.get("multi_select_add_param").equalsIgnoreCase("yes")){
                                showAlertMultiSelectAddToCW("temp_wishlist",sbIds.toString());
                            }else {
                                cwOptionIndexPosition = 1;

                                if (selectedOptionItemsDup.length() > 0) {

                                    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View ShortListdialogView = li.inflate(R.layout.alert_duplicate_entry, null);

                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ProductViewActivity.this);
                                    alertBuilder.setView(ShortListdialogView);

                                    final AlertDialog alertD = alertBuilder.create();
                                    alertD.setCancelable(false);
                                    alertD.show();

                                    TextView txtWrnMsgAlertTitle = (TextView) ShortListdialogView.findViewById(R.id.alertTitle);
                                    txtWrnMsgAlertTitle.setText("Alert");
                                    txtWrnMsgAlertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                                    txtWrnMsgAlertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));

                                    TextView alertMsg = (TextView) ShortListdialogView.findViewById(R.id.alertMsg);
                                    alertMsg.setText(selectedOptionItemsDup + " Product already added in Wishlist. Are you sure you want to add this product again ?");
                                    Button btnDialogAddToList = (Button) ShortListdialogView.findViewById(R.id.btnDialogContinue);
                                    Button btnDialogCancel = (Button) ShortListdialogView.findViewById(R.id.btnDialogCancel);
                                    btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reset_multi_select();
                                            alertD.dismiss();
                                        }
                                    });

                                    final String finalSelectedIds1 = sbIds.toString();
                                    btnDialogAddToList.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The reply's reset_multi_select redraws the grid
                                            // again once the server answers.
                                            prepareAddToCW(new int[]{1}, "temp_wishlist", finalSelectedIds1);
                                            ((MatrixGridViewFragment) fragment).gridAdapter.notifyDataSetChanged();
                                            alertD.dismiss();
                                        }
                                    });
                                } else {
                                    prepareAddToCW(new int[]{1}, "temp_wishlist", sbIds.toString());
                                }
                                ((MatrixGridViewFragment) fragment).gridAdapter.notifyDataSetChanged();
                            }
                        } else {
                            JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                        }
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please login!", Toast.LENGTH_SHORT);
                }
            }


        });

        // Shares the image files of the selected products through the system share chooser.
        tv_share_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder selectedOptionItems = new StringBuilder();
                StringBuilder sbIds = new StringBuilder();
                if (SingletonClass.getinstance() != null) {
                    if (SingletonClass.getinstance().multiSelectedIds != null) {
                        if (SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                            for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                sbIds.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                sbIds.append(",");
                            }
                        }
                    }
                    if (SingletonClass.getinstance().multiSelectedProducts != null) {
                        if (SingletonClass.getinstance().multiSelectedProducts.size() > 0) {
                            for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {
                                if (SingletonClass.getinstance().multiSelectedProducts.get(i).inWishList.equalsIgnoreCase("1")) {
                                    selectedOptionItems.append(SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code);
                                    selectedOptionItems.append(", ");
                                }
                            }
                        }
                    }
                    // The id list only tests that something is picked; the URLs come from
                    // multiSelectedProducts.
                    if (sbIds.length() > 0) {
                        if (SingletonClass.getinstance() != null) {
                            SingletonClass.getinstance().multiSelectMode = "select";
                        }
                        // Each URL is IMG_ZOOM_FOLDER followed by the product's designFiles.
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {
                            stringArrayList.add(SingletonClass.getinstance().IMG_ZOOM_FOLDER +
                                    SingletonClass.getinstance().multiSelectedProducts.get(i).designFiles);
                        }
                        // The task gets its own list of URL strings, so clearing the selection
                        // straight after does not affect the download.
                        new DownloadAndShareImage().execute(stringArrayList);
                        reset_multi_select();

                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                }
            }

        });

        if (isDamaraLandScape == 1) {

            // Quick-search panel, bound only for the isDamaraLandScape layout.
            llDesignNoContent = (LinearLayout) findViewById(R.id.llDesignNoContent);

            tvDesignNo = (TextView) findViewById(R.id.tvDesignNo);
            cbDesignNo = (CheckBox) findViewById(R.id.cbDesignNo);
            tvPriceCode = (TextView) findViewById(R.id.tvPriceCode);
            tvWeight = (TextView) findViewById(R.id.tvWeight);
            tvCollection = (TextView) findViewById(R.id.tvCollection);
            tvPieces = (TextView) findViewById(R.id.tvPieces);
            tvWidth = (TextView) findViewById(R.id.tvWidth);
            tvKeywords = (TextView) findViewById(R.id.tvKeywords);
            btnSearch = (Button) findViewById(R.id.btnSearch);

            // Black tint for the design-number checkbox, applied through CompoundButtonCompat.
            CompoundButtonCompat.setButtonTintList(cbDesignNo,
                    ColorStateList.valueOf(getResources().getColor(R.color.black)));

            llWeightExpanded = (RelativeLayout) findViewById(R.id.llWeightExpanded);
            etDesignNo = (EditText) findViewById(R.id.etDesignNo);
            etPriceCode = (EditText) findViewById(R.id.etPriceCode);
            etWeightMin = (EditText) findViewById(R.id.etWeightMin);
            etWeightMax = (EditText) findViewById(R.id.etWeightMax);

            // The three labels act as an accordion over expanded: tapping the open section closes
            // it, and tapping another closes the open one first, so at most one of design number,
            // price code and weight is expanded.
            tvDesignNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded.isEmpty()) {
                        expanded = "designNo";
                        Common.init().expand(llDesignNoContent);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        Common.init().collapse(llDesignNoContent);
                        expanded = "";
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        // The price code section is the EditText itself, so it is collapsed
                        // directly.
                        Common.init().collapse(etPriceCode);
                        expanded = "designNo";
                        Common.init().expand(llDesignNoContent);
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        Common.init().collapse(llWeightExpanded);
                        expanded = "designNo";
                        Common.init().expand(llDesignNoContent);
                    }
                }
            });

            tvPriceCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded.isEmpty()) {
                        expanded = "priceCode";
                        Common.init().expand(etPriceCode);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        Common.init().collapse(llDesignNoContent);
                        expanded = "priceCode";
                        Common.init().expand(etPriceCode);
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        Common.init().collapse(etPriceCode);
                        expanded = "";
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        Common.init().collapse(llWeightExpanded);
                        expanded = "priceCode";
                        Common.init().expand(etPriceCode);
                    }
                }
            });

            tvWeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded.isEmpty()) {
                        expanded = "weight";
                        Common.init().expand(llWeightExpanded);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        Common.init().collapse(llDesignNoContent);
                        expanded = "weight";
                        Common.init().expand(llWeightExpanded);
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        Common.init().collapse(etPriceCode);
                        expanded = "weight";
                        Common.init().expand(llWeightExpanded);
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        Common.init().collapse(llWeightExpanded);
                        expanded = "";
                    }
                }
            });

            // Pieces, width and keywords open picker screens; their choices come back through
            // SingletonClass lists that onResume and DamaraMatrixFilterCount read.
            tvPieces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent pieceList = new Intent(ProductViewActivity.this, MultiSelectionOptionList.class);
                    pieceList.putExtra("from", "Piece");
                    pieceList.putExtra("mode", mode);
                    startActivity(pieceList);
                }
            });

            tvWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent widthList = new Intent(ProductViewActivity.this, MultiSelectionOptionList.class);
                    widthList.putExtra("from", "Width");
                    widthList.putExtra("mode", mode);
                    startActivity(widthList);
                }
            });

            tvKeywords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent keywordList = new Intent(ProductViewActivity.this, SearchByKeywords.class);
                    keywordList.putExtra("mode", mode);
                    startActivity(keywordList);
                }
            });

            // Black cursors on the four quick-search fields.
            Common.init().setCursorColor(etDesignNo, getResources().getColor(R.color.black));
            Common.init().setCursorColor(etPriceCode, getResources().getColor(R.color.black));
            Common.init().setCursorColor(etWeightMax, getResources().getColor(R.color.black));
            Common.init().setCursorColor(etWeightMin, getResources().getColor(R.color.black));

            chk_degine = (ImageView) findViewById(R.id.ivs_design);
            chk_pricecode = (ImageView) findViewById(R.id.ivs_pricecode);
            chk_weight = (ImageView) findViewById(R.id.ivs_weight);
            chk_collection = (ImageView) findViewById(R.id.ivs_collection);
            chk_price = (ImageView) findViewById(R.id.ivs_price);
            chk_width = (ImageView) findViewById(R.id.ivs_width);
            chk_keyword = (ImageView) findViewById(R.id.ivs_keyword);

            // Each watcher shows its tick while the field has text and hides it when emptied.
            etDesignNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() <= 0) {
                        chk_degine.setVisibility(View.GONE);
                    } else {
                        chk_degine.setVisibility(View.VISIBLE);
                    }
                }
            });

            etPriceCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() <= 0) {
                        chk_pricecode.setVisibility(View.GONE);
                    } else {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }
                }
            });

            etWeightMax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The weight tick stays while either bound has text and goes only when both
                    // are empty.
                    if (editable.length() <= 0 && etWeightMin.getText().length() <= 0) {
                        chk_weight.setVisibility(View.GONE);
                    } else {
                        chk_weight.setVisibility(View.VISIBLE);
                    }
                }
            });

            etWeightMin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() <= 0 && etWeightMax.getText().length() <= 0) {
                        chk_weight.setVisibility(View.GONE);
                    } else {
                        chk_weight.setVisibility(View.VISIBLE);
                    }
                }
            });

            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs the quick search, which reloads the grid from its reply.
                    DamaraMatrixFilterCount();
                }
            });

            // The first three entries of fetchBtnSecondryColor are trimmed and parsed as red,
            // green and blue; non-numeric text throws NumberFormatException.
            int rgb = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[0].trim()),
                    Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[1].trim()),
                    Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[2].trim()));

            btnSearch.setBackgroundColor(rgb);
            btnSearch.setTextColor(JfColors.get("btn_primary_color"));
        }

        // Shakes the filter button when animate_filter_button_matrix is Yes.
        if (SingletonClass.getinstance().settings.get("animate_filter_button_matrix").equalsIgnoreCase("Yes")) {
            tv_filter.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaking));
        }
    }

    /**
     * Shows the held JfAlerts dialog, if any.
     */
    public void onActivityLoaded() {
        if (jfalert != null) jfalert.show();
    }

    /**
     * Builds a new grid from the current fields and swaps it into content_frame without refetching
     * the count; paths that change products or filters call fetchProductMatrixCount, which ends
     * here. frgManager must already be set.
     */
    public void loadMatrixFragment() {
        // Title plus count: catName Rings with count 42 reads "Rings (42)".
        setTitle(matrix_count);
        fragment = new MatrixGridViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        bundle.putString("featured_id", featured_id);
        bundle.putString("cat_id", catId);
        bundle.putString("collection_id", collection_id);
        bundle.putString("matrix_count", matrix_count);
        bundle.putString("cat_branding_image", cat_branding_image);
        // A null sort or image type becomes the text "null" through the "" + join.
        bundle.putString("sort", "" + sortPosition);
        bundle.putString("image_type", "" + image_type);
        bundle.putString("which_master", "" + whichMaster);
        // Only this loader forwards the quick-search values from the Intent.
        bundle.putString("state", qsItemCodeState);
        bundle.putString("item_code", qsItemCode);
        bundle.putString("price_code", qsPriceCode);
        bundle.putString("min_weight", qsWeightMin);
        bundle.putString("max_weight", qsWeightMax);
        bundle.putString("show_atc_matrix", show_atc_matrix);

        if (mode.equals("product_search_online")) {
            bundle.putString("search_key", searchkey);
        }
        // Catalogue id goes with catalogue modes and also whenever catalogue edit mode is on.
        if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") ||
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
            bundle.putString("catalogue", "" + catalogueid);
        }
        if (mode.equals("order") || mode.equals("order_filter")) {
            bundle.putString("order_id", "" + orderId);
        }
        // filter_data is forwarded only for these filtered, search, past-order and newest modes;
        // the tab, sort and quick-search loaders send it for every mode.
        if (mode.equals("filter") || mode.equals("catalogue_filter") || mode.equals("all_filter") ||
                mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter") ||
                mode.equals("product_search_online") || mode.equalsIgnoreCase("featuredBased_filter") ||
                mode.equalsIgnoreCase("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter") ||
                mode.equalsIgnoreCase("newest") || mode.equals("newest_filter")) {
            bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
        }
        // Filter and advance-filter maps go along only when the Intent supplied them.
        if (searchDataMap != null) bundle.putSerializable("searchDataMap", searchDataMap);
        if (advanceFilterSendMap != null) bundle.putSerializable("advanceFilterSendMap", advanceFilterSendMap);
        fragment.setArguments(bundle);
        // replace removes whatever fragment content_frame held before.
        frgTransaction = frgManager.beginTransaction();
        frgTransaction.replace(R.id.content_frame, fragment);
        frgTransaction.commit();
    }

    /**
     * Dialog that sets a quantity and, when subproducts are enabled, a choice between the current
     * category and subproducts, then sends the add.
     */
    private void showAlertMultiSelectAddToCW(final String tableName, final String selectedIds) {
        // One-element array so the button listeners can change the value the submit listener
        // reads.
        final int quantity[] = {0};
        final ArrayList<String> cwOptionArrayList = new ArrayList<>();
        if (SingletonClass.getinstance() != null) SingletonClass.getinstance().multiSelectMode = "select";
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_add_to_cw);
        TextView title = dialog.findViewById(R.id.alertTitle);
        if (tableName.equalsIgnoreCase("temp_cart")) {
            title.setText("Add To Cart");
        } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
            title.setText("Add To ShortList");
        }
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        final EditText basicEt = dialog.findViewById(R.id.etQuantity);
        // The field is read-only; only the plus and minus buttons change it.
        basicEt.setFocusable(false);
        basicEt.setEnabled(false);
        basicEt.setText("1");
        basicEt.setTextColor(Color.BLACK);
        ImageView imgDec = dialog.findViewById(R.id.img_dec);
        ImageView imgInc = dialog.findViewById(R.id.img_inc);

        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.minus);
        mDrawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        imgDec.setImageDrawable(mDrawable);

        mDrawable = ContextCompat.getDrawable(this, R.drawable.add);
        mDrawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        imgInc.setImageDrawable(mDrawable);

        imgInc.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        imgDec.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        imgDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, empty counting as 1, and lowers it by one but not below 1: 3
                // gives 2, 1 stays 1.
                if (!basicEt.getText().toString().isEmpty())
                    quantity[0] = Integer.parseInt(basicEt.getText().toString());
                else
                    quantity[0] = 1;
                if (quantity[0] >= 2)
                    quantity[0]--;
                basicEt.setText("" + quantity[0]);
            }
        });
        imgInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, empty counting as 1, and adds one: 1 gives 2.
                if (!basicEt.getText().toString().isEmpty())
                    quantity[0] = Integer.parseInt(basicEt.getText().toString());
                else
                    quantity[0] = 1;
                quantity[0]++;
                basicEt.setText("" + quantity[0]);
            }
        });
        RecyclerView alertRv = dialog.findViewById(R.id.alertRecyclerView);
        TextView subProductNotes = dialog.findViewById(R.id.sub_product_notes);
        TextView subProductText = dialog.findViewById(R.id.sub_product_head);
        LinearLayout quntityBlock = dialog.findViewById(R.id.quntity_block);

        // With multi_select_add_param_subprod no the option list and its texts are hidden and the
        // quantity block gets padding 50 on each side.
        if (SingletonClass.getinstance().settings.get("multi_select_add_param_subprod").equalsIgnoreCase("no")) {
            alertRv.setVisibility(View.GONE);
            subProductNotes.setVisibility(View.GONE);
            subProductText.setVisibility(View.GONE);
            quntityBlock.setPadding(50, 50, 50, 50);
        } else {
            alertRv.setHasFixedSize(true);
            alertRv.setLayoutManager(new LinearLayoutManager(this));
            // List order fixes the meaning of cwOptionIndexPosition: row 0 adds only the current
            // category, row 1 adds with subproducts.
            cwOptionArrayList.add("Add Only Current Category");
            cwOptionArrayList.add("Add With Sub Products");
            ItemStringAdapter adapter = new ItemStringAdapter(this, cwOptionArrayList);
            alertRv.setAdapter(adapter);
        }
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnSubmit.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // Sends with the quantity last set by a button and the ticked option, then closes.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareAddToCW(quantity, tableName, selectedIds);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Turns one chosen quantity into a comma list with one entry per multiSelectedMinQty item,
     * raising it to each product's minimum, then sends it with the option chosen by
     * cwOptionIndexPosition. Logged-out users get a toast instead.
     */
    private void prepareAddToCW(int[] quantity, String tableName, String selectedIds) {
        StringBuilder modifiedQuantities = new StringBuilder();
        if (SingletonClass.getinstance() != null) {
            // Quantity 2 with minimums 1 and 5 gives "2,5,". An empty or null minimum list gives
            // an empty quantity string, and each minimum must parse as an integer.
            if (SingletonClass.getinstance().multiSelectedMinQty != null && SingletonClass.getinstance().multiSelectedMinQty.size() > 0) {
                for (int i = 0; i < SingletonClass.getinstance().multiSelectedMinQty.size(); i++) {
                    if (quantity[0] < Integer.parseInt(SingletonClass.getinstance().multiSelectedMinQty.get(i))) {
                        modifiedQuantities.append(SingletonClass.getinstance().multiSelectedMinQty.get(i));
                        modifiedQuantities.append(",");
                        ((MatrixGridViewFragment) fragment).gridAdapter.notifyItemChanged(i);
                    } else {
                        modifiedQuantities.append(quantity[0]);
                        modifiedQuantities.append(",");
                    }
                }
            }

            // Option 0 sends only_main_product, any other index with_subproduct; table names other
            // than temp_cart and temp_wishlist send nothing.
            if (cwOptionIndexPosition == 0) {
                if (tableName.equalsIgnoreCase("temp_cart")) {
                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", selectedIds, ""+modifiedQuantities, "only_main_product");
                    } else {
                        JfToast.makeText(this, "Please login!", Toast.LENGTH_SHORT);
                    }
                } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_wishlist", selectedIds, ""+modifiedQuantities, "only_main_product");
                    } else {
                        JfToast.makeText(this, "Please login!", Toast.LENGTH_SHORT);
                    }
                }
            } else {
                if (tableName.equalsIgnoreCase("temp_cart")) {
                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", selectedIds, ""+modifiedQuantities, "with_subproduct");
                    } else {
                        JfToast.makeText(this, "Please login!", Toast.LENGTH_SHORT);
                    }
                } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_wishlist", selectedIds, ""+modifiedQuantities, "with_subproduct");
                    } else {
                        JfToast.makeText(this, "Please login!", Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    /**
     * Puts the count on every action label, so 3 gives "+ CART (3)"; zero or less shows the plain
     * labels.
     */
    public void updateProductSelectionCount(int selectedCount) {
        if (selectedCount <= 0) {
            tvAddToCart.setText("+ CART");
            tvAddToShortlist.setText("+ Shortlist");
            tvshare_image.setText("SHARE");
            tvMarkAsSold.setText("SOLD");
            tvDelete.setText("DEL");
            tvAvl.setText("AVAIL");
        } else {
            tvAddToCart.setText("+ CART (" + selectedCount + ")");
            tvAddToShortlist.setText("+ Shortlist(" + selectedCount + ")");
            tvshare_image.setText("SHARE (" + selectedCount + ")");
            tvMarkAsSold.setText("SOLD (" + selectedCount + ")");
            tvDelete.setText("DEL (" + selectedCount + ")");
            tvAvl.setText("AVAIL (" + selectedCount + ")");
        }
    }

    /**
     * Clears the four selection lists and the grid's own selection, resets the labels and swaps
     * the action bar back to the header. multiSelectMode is left as it is, and fragment must hold
     * a MatrixGridViewFragment.
     */
    private void reset_multi_select() {
        SingletonClass.getinstance().multiSelectedMinQty.clear();
        SingletonClass.getinstance().multiSelectedIds.clear();
        SingletonClass.getinstance().multiSelectedProducts.clear();
        SingletonClass.getinstance().multiSelectedPos.clear();
        ((MatrixGridViewFragment) fragment).gridAdapter.clearSelection();
        updateProductSelectionCount(0);
        ((MatrixGridViewFragment) fragment).gridAdapter.notifyDataSetChanged();
        llMultiSelect.setVisibility(View.GONE);
        lay_header.setVisibility(View.VISIBLE);
    }

    /**
     * Enables or disables sort, filter, select, view style and share together.
     */
    public void enableDisableOptions(boolean flag) {
        // While a filter is active they stay enabled even for an empty result.
        if (SingletonClass.getinstance().isfilter) flag = true;
        tv_sort.setEnabled(flag);
        tv_filter.setEnabled(flag);
        tv_multi.setEnabled(flag);
        ll_matrix_layout.setEnabled(flag);
        tv_share_images.setEnabled(flag);
    }

    /**
     * Asks Product_Matrix_Count how many products match the mode, filters and sort, stores the
     * answer in matrix_count and loads the grid. Keys are chosen by the mode, and the Intent maps
     * and filter maps are merged last.
     */
    public void fetchProductMatrixCount(final String user_id, final String cat, final String theMode) {
        //To get the count
        String url = net.Server + net.Folder + "Product_Matrix_Count";

        HashMap<String, String> data = new HashMap<>();
        data.put("company_code", Constants.getCompanyCode());

        // With selected_design_status_master "0" only the mode is sent and no table; otherwise
        // each mode picks a table and the mode name the server receives.
        if (SingletonClass.getinstance().settings.get("selected_design_status_master").equalsIgnoreCase("0")) {
            data.put("mode", theMode);
        } else {
            if (theMode.equals("filter")) {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                    data.put("table", "design_master");
                else
                    data.put("table", "inventory_master");
                data.put("mode", theMode);
            } else if (theMode.equals("my_catalogue") || theMode.equals("catalogue_filter")) {
                // Both catalogue modes are sent as catalogue_filter on this screen's own
                // whichMaster.
                data.put("table", whichMaster);
                data.put("mode", "catalogue_filter");
            } else if (theMode.equals("all") || theMode.equals("all_filter")) {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                    data.put("table", "design_master");
                else
                    data.put("table", "inventory_master");
                // all is sent as all_filter.
                data.put("mode", "all_filter");
            } else if (theMode.equals("order") || theMode.equals("order_filter")) {
                // Order and past-order modes use design_master and keep their mode name.
                data.put("table", "design_master");
                data.put("mode", theMode);
            } else if (theMode.equals("all_past_orders") || theMode.equals("past_orders")) {
                data.put("table", "design_master");
                data.put("mode", theMode);
            } else if (theMode.equals("all_past_orders_filter")) {
                data.put("table", "design_master");
                data.put("mode", theMode);
            } else if (theMode.equalsIgnoreCase("featuredBased") || theMode.equalsIgnoreCase("featuredBased_filter")) {
                // Featured modes send the featured id and this screen's whichMaster as table.
                data.put("mode", theMode);
                data.put("table", "" + whichMaster);
                data.put("featured_id", featured_id);
            } else {
                // Search, newest, client past order and advance filter keep their name; any other
                // mode is sent as filter.
                if (theMode.equals("product_search_online")) {
                    data.put("mode", theMode);
                } else if (theMode.equals("newest") || theMode.equals("newest_filter")) {
                    data.put("mode", theMode);
                } else if (theMode.equals("client_past_order") || theMode.equalsIgnoreCase("client_past_order_filter")) {
                    data.put("mode", theMode);
                } else if (theMode.equals("advance_filter")) {
                    data.put("mode", theMode);
                } else {
                    data.put("mode", "filter");
                }
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                    data.put("table", "design_master");
                else
                    data.put("table", "inventory_master");
            }
        }
        // Modes whose request may take design_status from the active filter map.
        boolean isFilter = theMode.equals("filter") || theMode.equals("all_filter") || theMode.equals("catalogue_filter") ||
                theMode.equals("product_search_online") || theMode.equals("newest") || theMode.equals("newest_filter") ||
                theMode.equals("client_past_order") || theMode.equalsIgnoreCase("client_past_order_filter");

        // Design_master sends design_status for every mode but my_catalogue, taken from
        // filterSendMap when a filter is active, the map has the key and the mode is in isFilter,
        // else from the setting. Other masters skip both catalogue modes and send either that
        // filter design_status or inventory_status from the setting.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            // catalogue mode passes no design status
            if (!theMode.equals("my_catalogue")) {
                if (SingletonClass.getinstance().isfilter) {
                    if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null
                            && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && isFilter)
                        data.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                    else
                        data.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
                } else {
                    data.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
                }
            }
        } else {
            if (!theMode.equals("my_catalogue") && !theMode.equals("catalogue_filter")) {
                if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null
                        && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && isFilter)
                    data.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                else
                    data.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
            }
        }
        // Online search puts its text under search_item_code, keyword, or mfg_code for any other
        // product_search_based_on value.
        if (theMode.equals("product_search_online")) {
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("item_code"))
                data.put("search_item_code", searchkey);
            else if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword"))
                data.put("keyword", searchkey);
            else data.put("mfg_code", searchkey);
        }
        data.put("cat_id", cat);
        // Sent only when non-null and non-empty.
        if (collection_id != null && !collection_id.isEmpty()) data.put("collection_id", collection_id);
        data.put("user_id", user_id);

        // Salespersons send their session id; others send an empty one.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
            data.put("session_id", SingletonClass.getinstance().session_id);
        else
            data.put("session_id", "");

        // The text "null" counts as missing, since "" + null yields it, as in the filter Intent.
        if (sortPosition != null && !sortPosition.equals("null"))
            data.put("sort", sortPosition);
        else
            data.put("sort", "0");
        if (theMode.equals("my_catalogue") || theMode.equals("catalogue_filter"))
            data.put("catalogue_id", catalogueid);
        if (theMode.equals("order") || theMode.equals("order_filter")) {
            data.put("order_id", orderId);
        }
        // searchDataMap and then advanceFilterSendMap, both from the Intent, are merged with
        // putAll, so their keys replace any same-named key set above and advanceFilterSendMap wins
        // over searchDataMap.
        if (searchDataMap != null) data.putAll(searchDataMap);

        if (advanceFilterSendMap != null) data.putAll(advanceFilterSendMap);
        // With a filter active and a matching mode, the shared filter map and then filterHashMap
        // fill in further keys.
        if (SingletonClass.getinstance().isfilter) {
            if (theMode.equals("product_search_online") || theMode.equals("filter") || theMode.equals("catalogue_filter") ||
                    theMode.equals("all_filter") || theMode.equals("order_filter") || theMode.equals("all_past_orders") || theMode.equals("past_orders")
                    || theMode.equals("all_past_orders_filter") || theMode.equalsIgnoreCase("featuredBased_filter") ||
                    theMode.equals("newest") || theMode.equals("newest_filter") ||
                    theMode.equals("client_past_order") || theMode.equalsIgnoreCase("client_past_order_filter")) {
                if (SingletonClass.getinstance().filterSendMap != null) {
                    // existing keys are kept, except the weight ranges which the filter overrides
                    for (Map.Entry entry : SingletonClass.getinstance().filterSendMap.entrySet()) {
                        if (data.containsKey(entry.getKey())) {
                            if (entry.getKey().equals("min_gross_wt") || entry.getKey().equals("max_gross_wt") || entry.getKey().equals("min_net_wt") || entry.getKey().equals("max_net_wt"))
                                data.put(entry.getKey().toString(), entry.getValue().toString());
                        } else data.put(entry.getKey().toString(), entry.getValue().toString());
                    }
                }

                // Each filterHashMap key not already set is sent as its list joined by commas;
                // values must be ArrayLists of Strings for the casts.
                for (Map.Entry entry : SingletonClass.getinstance().filterHashMap.entrySet()) {
                    if (!data.containsKey(entry.getKey())) {
                        ArrayList list = (ArrayList) entry.getValue();
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < list.size(); j++) {
                            // The first element starts the builder and later ones follow a comma:
                            // ["2", "9"] gives "2,9", and an empty list gives "".
                            if (j == 0)
                                sb = new StringBuilder((String) list.get(j));
                            else {
                                sb.append(",");
                                sb.append((String) list.get(j));
                            }
                        }
                        data.put(entry.getKey().toString(), sb.toString());
                    }
                }
            }
        }
        JfServer.request(this, url, data, 100000, 1, "ProductViewActivity", "Product_Matrix_Count", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // An error key means zero products.
                    if (object.has("error")) {
                        matrix_count = "0";
                    } else {
                        // count must be present, else JSONException; an empty count becomes "0".
                        matrix_count = object.getString("count");
                        if(matrix_count!=null) {
                            if (matrix_count.isEmpty()) matrix_count = "0";
                        }
                    }
                    // Controls are enabled only for a non-zero count, then the grid loads with it.
                    enableDisableOptions(!matrix_count.equals("0"));
                    loadMatrixFragment();
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks count disables the controls and
                    // loads no grid.
                    enableDisableOptions(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError error) {
                // On network failure the controls are disabled and the current grid stays.
                enableDisableOptions(false);
            }
        });
    }

    /**
     * Counts products for the quick-search panel, saves the panel's values in SingletonClass, and
     * rebuilds the grid with the count, or with 0 when the request fails.
     */
    public void DamaraMatrixFilterCount() {
        String url = net.Server + net.Folder + "Product_Matrix_Count";
        HashMap<String, String> params = new HashMap<>();
        // all_past_orders and my_catalogue keep their mode, the latter with the catalogue id;
        // every other mode is sent as quick_search.
        if (mode.equals("all_past_orders")) {
            params.put("mode", "all_past_orders");
        } else if (mode.equals("my_catalogue")) {
            params.put("mode", "my_catalogue");
            params.put("catalogue_id", catalogueid);
        } else {
            params.put("mode", "quick_search");
        }
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("sort", "0");
        // quick_search screens start from the quick-search categories, others from catId; a
        // non-empty catSearch category list overrides catId further down.
        if (mode.equals("quick_search")) {
            params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
        } else {
            params.put("cat_id", catId);
        }
        if (collection_id != null && !collection_id.isEmpty()) {
            params.put("collection_id", collection_id);
        }
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            params.put("table", "design_master");
            params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            params.put("table", "inventory_master");
            params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
        }

        // The design number goes with state "1" when the box is ticked and "0" otherwise.
        String designNo = etDesignNo.getText().toString();
        boolean checked = cbDesignNo.isChecked();
        if (!designNo.isEmpty()) {
            params.put("state", (checked ? "1" : "0"));
            params.put("item_code", designNo);
        }

        String priceCode = etPriceCode.getText().toString();
        if (!priceCode.isEmpty()) {
            params.put("price_code", priceCode);
        }

        String weightMin = etWeightMin.getText().toString();
        String weightMax = etWeightMax.getText().toString();
        // Weights go only when either bound is filled, and an empty bound is sent as 0: min 5 with
        // empty max sends min_weight 5 and max_weight 0.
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

        // quick_search screens read the quickSearch lists; every other screen reads the catSearch
        // lists.
        if (mode.equals("quick_search")) {
            if (!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            }

            if (!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                // piece and piece_value come from two separate lists, each joined with commas in
                // its own order.
                params.put("piece", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPieces));
                params.put("piece_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPiecesValues));
            }

            if (!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                params.put("width_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedWidth));
            }

            if (!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                params.put("keywords", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedKeywords));
            }
        } else {
            if (!SingletonClass.getinstance().catSearchSelectedCategories.isEmpty()) {
                params.put("cat_id", SingletonClass.getinstance().catSearchSelectedCategories);
            }

            if (!SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()) {
                params.put("piece", TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedPieces));
                params.put("piece_value", TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedPiecesValues));
            }

            if (!SingletonClass.getinstance().catSearchSelectedWidth.isEmpty()) {
                params.put("width_value", TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedWidth));
            }

            if (!SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty()) {
                params.put("keywords", TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedKeywords));
            }
        }

        JfServer.request(this, url, params, 100000, 1, "ProductViewActivity", "Product_Matrix_Count", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonresponse = new JSONObject(response);
                    // Panel values are saved before the count is read, so they are kept even if
                    // reading the reply fails afterwards.
                    if (mode.equals("quick_search")) {
                        SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().quickSearchDesigNoState = (cbDesignNo.isChecked() ? "1" : "0");
                        SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                    } else {
                        SingletonClass.getinstance().catSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().catSearchDesigNoState = (cbDesignNo.isChecked() ? "1" : "0");
                        SingletonClass.getinstance().catSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().catSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().catSearchWeightMax = etWeightMax.getText().toString();
                    }
                    if (jsonresponse.has("count")) {
                        matrix_cnt.setText(String.valueOf(jsonresponse.getInt("count")));
                    } else {
                        matrix_cnt.setText("0");
                    }
                    // optInt gives 0 when count is absent.
                    matrix_count = String.valueOf(jsonresponse.optInt("count", 0));

                    // This Bundle carries search_key and filter_data for every mode but no
                    // quick-search values.
                    Bundle bundle = new Bundle();
                    bundle.putString("cat_id", catId);
                    bundle.putString("collection_id", collection_id);
                    bundle.putString("mode", mode);
                    bundle.putString("matrix_count", String.valueOf(matrix_count));
                    bundle.putString("cat_branding_image", cat_branding_image);
                    bundle.putString("sort", sortPosition);
                    bundle.putString("search_key", searchkey);
                    bundle.putString("image_type", image_type);
                    bundle.putString("show_atc_matrix", show_atc_matrix);
                    if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") ||
                            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                        bundle.putString("catalogue", "" + catalogueid);
                    }
                    bundle.putString("which_master", "" + whichMaster);
                    if (mode.equals("order") || mode.equals("order_filter")) {
                        bundle.putString("order_id", "" + orderId);
                    }
                    bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);


                    frgManager = getSupportFragmentManager();
                    lay_header.setVisibility(View.GONE);
                    fragment = new MatrixGridViewFragment();
                    frgTransaction = frgManager.beginTransaction();
                    fragment.setArguments(bundle);
                    frgTransaction.replace(R.id.content_frame, fragment);
                    frgTransaction.commit();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // On failure the panel values are still saved and the grid is rebuilt with count
                // 0.
                if (mode.equals("quick_search")) {
                    SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().quickSearchDesigNoState = (cbDesignNo.isChecked() ? "1" : "0");
                    SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                } else {
                    SingletonClass.getinstance().catSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().catSearchDesigNoState = (cbDesignNo.isChecked() ? "1" : "0");
                    SingletonClass.getinstance().catSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().catSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().catSearchWeightMax = etWeightMax.getText().toString();
                }
                Bundle b = new Bundle();
                b.putString("cat_id", catId);
                b.putString("collection_id", collection_id);
                b.putString("mode", mode);
                b.putString("matrix_count", "0");
                b.putString("cat_branding_image", cat_branding_image);
                b.putString("sort", sortPosition);
                b.putString("search_key", searchkey);
                b.putString("image_type", image_type);
                b.putString("show_atc_matrix", show_atc_matrix);
                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") ||
                        SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    b.putString("catalogue", "" + catalogueid);
                }
                b.putString("which_master", "" + whichMaster);
                if (mode.equals("order") || mode.equals("order_filter")) {
                    b.putString("order_id", "" + orderId);
                }
                b.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                frgManager = getSupportFragmentManager();
                lay_header.setVisibility(View.GONE);
                fragment = new MatrixGridViewFragment();
                frgTransaction = frgManager.beginTransaction();
                fragment.setArguments(b);
                frgTransaction.replace(R.id.content_frame, fragment);
                frgTransaction.commit();
            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Fetches the sort options into SingletonClass.sortSettingList and works out
     * sortIndexPosition; in the isDamaraLandScape layout it also builds the sort tabs.
     */
    private void fetchSortParams() {
        String url = net.Server + net.Folder + "SortParams";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // user_id is sent only when known.
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
            params.put("user_id", SingletonClass.getinstance().userId);
        }

        JfServer.request(this, url, params, false, "ProductViewActivity", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    // The list is replaced before parsing, so a missing key stops the loop and
                    // leaves the entries read so far in place.
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();

                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        SortSettings s = new SortSettings();
                        s.sort = jsonobject.getString("sort");
                        s.short_code = jsonobject.getString("short_code");
                        s.label = jsonobject.getString("label");
                        s.type = jsonobject.getString("type");
                        s.value = jsonobject.getString("value");
                        SingletonClass.getinstance().sortSettingList.add(s);
                    }
                    // Same last-match search as onCreate.
                    sortIndexPosition = 0;
                    if (SingletonClass.getinstance().sortSettingList != null) {
                        for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                            if (SingletonClass.getinstance().sortSettingList.get(i).value.equalsIgnoreCase(sortPosition)) {
                                sortIndexPosition = i;
                            }
                        }
                    }

                    if (isDamaraLandScape == 1) {
                        tablayout = findViewById(R.id.tab_layout_pm);
                        tablayout.setSelectedTabIndicatorColor(JfColors.get("menu_bg_color"));
                        tablayout.setTabTextColors(Color.BLACK, JfColors.get("menu_bg_color"));
                        tablayout.setSelectedTabIndicatorHeight(5);
                        for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                            TabLayout.Tab tab = tablayout.newTab();
                            tab.setText(SingletonClass.getinstance().sortSettingList.get(i).label + " ( " + SingletonClass.getinstance().sortSettingList.get(i).type + " )");
                            tablayout.addTab(tab);
                        }
                        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                                    // Tab text back to option value, the last match winning.
                                    if ((SingletonClass.getinstance().sortSettingList.get(i).label + " ( " + SingletonClass.getinstance().sortSettingList.get(i).type + " )").equals(tab.getText().toString())) {
                                        sortPosition = SingletonClass.getinstance().sortSettingList.get(i).value;
                                    }
                                }
                                // Unlike onCreate's tab Bundle, this one includes featured_id.
                                Bundle bundle = new Bundle();
                                bundle.putString("featured_id", featured_id);
                                bundle.putString("cat_id", catId);
                                bundle.putString("collection_id", collection_id);
                                bundle.putString("mode", mode);
                                bundle.putString("matrix_count", String.valueOf(matrix_count));
                                bundle.putString("cat_branding_image", cat_branding_image);
                                bundle.putString("sort", sortPosition);
                                bundle.putString("search_key", searchkey);
                                bundle.putString("image_type", image_type);
                                bundle.putString("show_atc_matrix", show_atc_matrix);
                                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") ||
                                        SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                                    bundle.putString("catalogue", "" + catalogueid);
                                }
                                bundle.putString("which_master", "" + whichMaster);
                                if (mode.equals("order") || mode.equals("order_filter")) {
                                    bundle.putString("order_id", "" + orderId);
                                }
                                bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                                frgManager = getSupportFragmentManager();
                                lay_header.setVisibility(View.GONE);
                                fragment = new MatrixGridViewFragment();
                                frgTransaction = frgManager.beginTransaction();
                                fragment.setArguments(bundle);
                                frgTransaction.replace(R.id.content_frame, fragment);
                                frgTransaction.commit();
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves sortSettingList as it was; if it was null the sort sheet
            // shows no rows and the next onCreate asks again.
            @Override
            public void onError(VolleyError volleyError) {
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Sends the selected ids and quantities to Cart/AddToCartMatrix for the cart or shortlist
     * table, updates totals and in-list ids from the reply, and resets the selection after any
     * reply or failure.
     */
    public void addToCartShortlist(final String userId, final String table, final String selectedIds, final String quantity, final String modeMultiCW){
        String url = net.Server + net.Folder + "Cart/AddToCartMatrix";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("company_code",Constants.getCompanyCode());
        // design_inventory follows the mode: catalogue and featured modes use this screen's
        // whichMaster, order and past-order modes design_master, the rest
        // SingletonClass.whichMaster.
        if (mode.equals("filter")) {
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                postData.put("design_inventory", "design_master");
            } else {
                postData.put("design_inventory", "inventory_master");
            }
        }else if(mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
            if(whichMaster.equalsIgnoreCase("design_master")){
                postData.put("design_inventory", "design_master");
            }else{
                postData.put("design_inventory", "inventory_master");
            }
        }else if (mode.equals("all") || mode.equals("all_filter")) {
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                postData.put("design_inventory", "design_master");
            } else {
                postData.put("design_inventory", "inventory_master");
            }
        } else if(mode.equals("order") || mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter")){
            postData.put("design_inventory", "design_master");
        }else if(mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")){
            // Sent as text, so a null whichMaster arrives as "null".
            postData.put("design_inventory", whichMaster+"");
        }
        else{
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                postData.put("design_inventory", "design_master");
            } else {
                postData.put("design_inventory", "inventory_master");
            }
        }
        postData.put("table",table);
        postData.put("mode",modeMultiCW);
        // user_id and type_of_user normal_user go only for logged-in users.
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            postData.put("user_id", userId);
            String userType= "normal_user";
            postData.put("type_of_user",userType);
        }
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            postData.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            postData.put("session_id", "");
        }
        // Both arrive as comma lists, the ids with a trailing comma.
        postData.put("product_id", selectedIds);
        postData.put("quantity", quantity);
        // The grid's callback for this request, taken now so a later tap's callback can't take its reply.
        final OnProductAddRemoveListener matrixListener = onProductAddRemoveToCartFromMatrixListener;
        JfServer.request(ProductViewActivity.this, url, postData,100000,1, "ProductViewActivity", "Cart/AddToCartMatrix", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {
                try {
                    JSONObject response = new JSONObject(Response);
                    // An error key shows the server text; a msg key needs ack as well, or
                    // JSONException skips the rest of the handling.
                    if (response.has("error")) {
                        String success = response.getString("error");
                        JfToast.makeText(ProductViewActivity.this, success, Toast.LENGTH_LONG);
                    } else if (response.has("msg")) {
                        String success = response.getString("ack");
                        String message = response.getString("msg");
                        int action;
                        // A missing action or action 2 becomes 1; any other value reaches the
                        // listener as is, so 3 stays 3. The short-circuit keeps getInt from
                        // running on a missing key.
                        if (!response.has("action") || (action = response.getInt("action")) == 2) {
                            action = 1;
                        }
                        JfToast.makeText(ProductViewActivity.this, message, Toast.LENGTH_LONG);
                        // A cart reply with cart_total updates the totals directly; otherwise a
                        // separate count request refreshes them.
                        if (response.has("cart_total") && table.equalsIgnoreCase("temp_cart")) {
                            Common.init().setCarData(response.getJSONObject("cart_total"));
                            if (bottomBar != null) {
                                bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                            }
                        } else {
                            fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                        }
                        if (success.equals("1")) {
                            // String.split drops trailing empty strings, so "12,15," gives two ids
                            // and "12," one.
                            String[] allId = selectedIds.split(",");
                            ArrayList<String> additionalId = new ArrayList<String>(Arrays.asList(allId));
                            if (table.equalsIgnoreCase("temp_cart")) {
                                SingletonClass.getinstance().isCart = true;
                                ((MatrixGridViewFragment) fragment).updateRecyclerView();
                                // For several ids, they are appended to the cart id list of the
                                // current master. A single id is reported to the listener
                                // taken for this request instead, with the action code worked out above.
                                if (additionalId.size() > 1) {
                                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                        SingletonClass.getinstance().in_cart_id_list_design.addAll(additionalId);
                                    } else {
                                        SingletonClass.getinstance().in_cart_id_list_inventory.addAll(additionalId);
                                    }
                                } else {
                                    if (matrixListener != null) {
                                        matrixListener.onProductAddRemove("addToCart", action, -1,"1");
                                    }
                                }
                            } else {
                                SingletonClass.getinstance().isCartWhishlist = true;
                                ((MatrixGridViewFragment) fragment).updateRecyclerView();
                                // Shortlist adds append every id, even a single one, to the list
                                // for the current master.
                                if (additionalId.size() > 0) {
                                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                        SingletonClass.getinstance().in_wishList_id_list_design.addAll(additionalId);
                                    } else {
                                        SingletonClass.getinstance().in_wishList_id_list_inventory.addAll(additionalId);
                                    }

                                }
                            }


                        }
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                    // Expiry is checked on every parsed reply, after the cart handling.
                    if (response.has("user_expired")) {
                        Common.init().isUserNotExpiredWithAction(ProductViewActivity.this, "main", response.getString("user_expired"), "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after any parse outcome, so the selection ends even on a malformed reply.
                reset_multi_select();
            }

            @Override
            public void onError(VolleyError volleyError) {
                // On network failure the selection ends and the totals are refreshed.
                reset_multi_select();
                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
            }

            @Override
            public void onRequestStart() {
            }


        });
    }

    /**
     * Removes one product from the cart or shortlist table, refreshes totals, reports "removed"
     * with action 0 and flag "0" to the captured matrix listener on ack 1, and resets the
     * selection.
     */
    public void removeToCartShortList( final String table, final String userId,final String designMasterId, final String design_inventory){

        String url = net.Server + net.Folder + "Cart/Delete_From_Cart_Wishlist_Matrix";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("user_id", userId);
        // The same id goes as both product_id and design_master_id.
        postData.put("product_id", designMasterId);
        postData.put("design_master_id", designMasterId);
        postData.put("design_inventory", design_inventory);
        postData.put("table", table);
        postData.put("company_code", Constants.getCompanyCode());
        final OnProductAddRemoveListener matrixListener = onProductAddRemoveToCartFromMatrixListener;


        JfServer.request(ProductViewActivity.this, url, postData,  "ProductViewActivity", "Delete_From_Cart_Wishlist_Matrix", new JfServer.onJfSResponse() {
            public void onSuccess(String Response) {
                try {
                    JSONObject response = new JSONObject(Response);
                    if (response.has("error")) {
                        String success = response.getString("error");
                        JfToast.makeText(ProductViewActivity.this, success, Toast.LENGTH_LONG);
                    } else if (response.has("msg")) {
                        String success = response.getString("ack");
                        String message = response.getString("msg");
                        JfToast.makeText(ProductViewActivity.this, message, Toast.LENGTH_LONG);
                        if (response.has("cart_total") && table.equalsIgnoreCase("temp_cart")) {
                            Common.init().setCarData(response.getJSONObject("cart_total"));
                            if (bottomBar != null) {
                                bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                            }
                        } else {
                            fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                        }
                        if (success.equals("1")) {

                            if (matrixListener != null) {
                                matrixListener.onProductAddRemove("removed", 0, -1,"0");
                            }
                        }

                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                reset_multi_select();
            }

            public void onError(VolleyError volleyError) {
                reset_multi_select();
                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
            }

            @Override
            public void onRequestStart() {

            }

        }
        );
    }

    /**
     * Asks Cart/CartCount for the totals of the given table, stores count, shortlist count and
     * total weight in SingletonClass, then shows them on the bottom bar.
     */
    private void fetchCartProductsCount(final String table, String userId) {
        String url = net.Server + net.Folder + "Cart/CartCount";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("table", table);
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            postData.put("user_id", userId);
        } else {
            postData.put("user_id", userId);
        }
        postData.put("company_code",Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            postData.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            postData.put("session_id", "");
        }
        JfServer.request(ProductViewActivity.this, url, postData, false, "ProductViewActivity", "Cart/CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {
                try {
                    JSONObject response = new JSONObject(Response);
                    Log.i("Response", "Cart Count: " + response.getString("count"));
                    SingletonClass.getinstance().cartCount = Integer.parseInt(response.getString("count"));
                    // shortlist_count defaults to 0 and total_weight to "0.00"; count is required.
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(response.has("shortlist_count") ? response.getString("shortlist_count") : "0");
                    SingletonClass.getinstance().totalWt = response.has("total_weight") ? response.getString("total_weight") : "0.00";

                    if (bottomBar != null) {
                        bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                        bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                    }
                }
                catch (JSONException e) {
                e.printStackTrace();
                }

            }
            // Failures keep the stored totals.
            @Override
            public void onError(VolleyError volleyError) {
                }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Loads per-status counts for an order into orderStatusList, which backs the order-status menu
     * dialog.
     */
    private void fetchOrderStatus(String orderId) {
        String url = net.Server + net.Folder + "Orders/get_order_status_count";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("order_id", orderId);
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            postData.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            postData.put("session_id", "");
        }
        postData.put("company_code",Constants.getCompanyCode());
        JfServer.request(ProductViewActivity.this, url, postData, "ProductViewActivity", "Orders/get_order_status_count", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {
                try {
                    JSONArray response = new JSONArray(Response);
                    // An empty array leaves the previous list in place, which is null until a
                    // non-empty reply arrives.
                    if (response.length() > 0) {
                        orderStatusList = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);
                            OrderStatus orderStatus = new OrderStatus();
                            orderStatus.orderId = obj.getString("order_id");
                            orderStatus.statusId = obj.getString("status_id");
                            orderStatus.name = obj.getString("status_name");
                            orderStatus.count = obj.getString("count");
                            orderStatusList.add(orderStatus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Re-adds an order's products to the cart through Cart/reorder, with the order id sent as
     * voucher_id.
     */
    private void reOrderThis() {
        String url = net.Server + net.Folder + "Cart/reorder";
        HashMap<String, String> post = new HashMap<>();
        // The user id comes from PrefManager here, not from SingletonClass.
        post.put("user_id",PrefManager.getUserId(this));
        post.put("voucher_id",orderId);
        post.put("company_code",Constants.getCompanyCode());

        JfServer.request(this, url, post, "Matrix", "cart/reorder", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {

                try {
                    JSONObject jsonObject = new JSONObject(Response);
                    // On ack 1 the key field is shown as the message and the cart totals update as
                    // in addToCartShortlist; otherwise the error field is shown, and a missing one
                    // ends in the broad catch.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        JfToast.makeText(ProductViewActivity.this, jsonObject.getString("key"), Toast.LENGTH_LONG);
                        if (jsonObject.has("cart_total")) {
                            Common.init().setCarData(jsonObject.getJSONObject("cart_total"));
                            if (bottomBar != null) {
                                bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                            }
                        } else {
                            fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                        }

                    } else {
                        JfToast.makeText(ProductViewActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Loads call-us numbers and hands CallUsDialog a location and contact for each entry.
     */
    final void fetchCallUs() {
        String folder = net.Server + net.Folder;
        String url = folder + "CallUs";
        HashMap<String, String> post = new HashMap<>();
        post.put("company_code",Constants.getCompanyCode());
        post.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(this, url, post, "ProductViewActivity", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {
                try {
                    List<Map<String, String>> numberList = new ArrayList<>();

                    JSONArray jsonArray = new JSONArray(Response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Map<String, String> map = new HashMap<>(2);
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        map.put("location", jsonObject.getString("location"));
                        map.put("contact", jsonObject.getString("contact_no"));
                        numberList.add(map);
                    }

                    // The dialog is created even for an empty list.
                    new CallUsDialog(ProductViewActivity.this, numberList, JfColors.get("nav_bar_foreground_color") , navigationBg);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Loads WhatsApp contacts and hands them with the prepared message to WhatAppNumberListDialog.
     */
    final void fetchWhatsAppNumber(final String msg) {
        NetworkCommunication net = new NetworkCommunication(this);
        String folder = net.Server + net.Folder;
        String url = folder + "Whatsapp";
        HashMap<String, String> post = new HashMap<>();
        post.put("company_code",Constants.getCompanyCode());
        post.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(this, url, post, "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {

                try {
                    List<Map<String, String>> numberList = new ArrayList<>();

                    JSONArray jsonArray = new JSONArray(Response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Map<String, String> map = new HashMap<>(2);
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        map.put("location", jsonObject.getString("person_name"));
                        // Country code and number are joined with no separator.
                        map.put("contact", jsonObject.getString("whatsapp_mobile_number_country_code")+jsonObject.getString("whatsapp_mobile_number"));
                        numberList.add(map);
                    }

                    if(numberList.size()>0) {

                        new WhatAppNumberListDialog(ProductViewActivity.this, numberList, msg);
                    }else{
                        // Duration 0 equals Toast.LENGTH_SHORT.
                        JfToast.makeText(ProductViewActivity.this,"No data found",0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Marks the comma-joined ids sold or available; on ack it flags a category reload, ends the
     * selection and refetches the count, which reloads the grid.
     */
    private void markProduct(final String selectedIds, final String mode) {

        String folder = net.Server + net.Folder;
        String url = folder + "ManageProduct/mark_as_sold";
        if(mode.equalsIgnoreCase("available")){
             url = folder+"ManageProduct/mark_as_available";
        }
        HashMap<String, String> params = new HashMap<>();

        params.put("design_master_id", selectedIds);
        params.put("company_code",Constants.getCompanyCode());

        JfServer.request(ProductViewActivity.this, url, params, "ProductViewActivity", "ManageProduct/mark_as_sold", new JfServer.onJfSResponse() {
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        SingletonClass.getinstance().reload_category_new_product=true;
                        SingletonClass.getinstance().multiSelectMode = "select";
                        reset_multi_select();
                        // The parameter mode shadows the field, so the screen's mode is reached
                        // through ProductViewActivity.this.
                        fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, ProductViewActivity.this.mode);
                    } else if (jsonObject.has("error")) {
                        String error = jsonObject.getString("error");
                        JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {

            }
        });


    }

    /**
     * Deletes the comma-joined ids and refreshes like markProduct; here mode is the field, as no
     * parameter shadows it.
     */
    private void deleteProduct(final String selectedIds) {

        String folder = net.Server + net.Folder;
        String url = folder + "ManageProduct/deleteProduct";

        HashMap<String, String> params = new HashMap<>();

        params.put("design_master_id", selectedIds);
        params.put("company_code",Constants.getCompanyCode());
        JfServer.request(ProductViewActivity.this, url, params, "ProductViewActivity", "ManageProduct/deleteProduct", new JfServer.onJfSResponse() {
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        SingletonClass.getinstance().reload_category_new_product=true;
                        SingletonClass.getinstance().multiSelectMode = "select";
                        reset_multi_select();
                        fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
                    } else if (jsonObject.has("error")) {
                        String error = jsonObject.getString("error");
                        JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {

            }
        });


    }

    /**
     * Overload taking a String, so calls with a String bind here instead of to Activity.setTitle.
     */
    public void setTitle(String title) {
        jfToolbar.setTitleText(catName + " (" + title + ")");
    }

    /**
     * Asks logged-out users to log in; ticking the box stops onResume from showing it again.
     */
    public void ShowLoginDialog() {
        // custom dialog
        View alertLayout = View.inflate(ProductViewActivity.this, R.layout.login_dialog, null);

        AlertDialog.Builder alert = new AlertDialog.Builder(ProductViewActivity.this);
        alert.setTitle("Alert!");
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setView(alertLayout);
        alert.setCancelable(false);
        final AlertDialog dialog = alert.create();
        dialog.show();

        CheckBox checkBox = alertLayout.findViewById(R.id.checkbox);
        // Any change of the box closes the dialog; only ticking clears login_dialog_status.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SingletonClass.getinstance().login_dialog_status = false;
            }
            dialog.dismiss();
        });
        Button alertTV = (Button) alertLayout.findViewById(R.id.dismiss);
        alertTV.setTextColor(JfColors.get("btn_primary_foreground_color"));
        alertTV.setBackgroundColor(JfColors.get("btn_secondary_foreground_color"));


        alertTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Bottom sheet of sort options. A pick stores the option's value and position and reloads the
     * grid with the old count, without a new count request.
     */
    private void showSortBottomSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        LinearLayout allBg = sheetView.findViewById(R.id.bottomSheet);
        allBg.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        TextView title = sheetView.findViewById(R.id.tvTitle);
        title.setTextColor(JfColors.get("highlight_color"));
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null option list gives no rows; the current index opens checked.
        ItemSortAdapter adapter = new ItemSortAdapter(SingletonClass.getinstance().sortSettingList, sortIndexPosition, new ItemSortAdapter.ItemListener() {
            @Override
            public void onItemClick(SortSettings item, int position, int selectedPosition, String id) {
                // id is the fourth argument, which ItemSortAdapter fills with the option's value.
                sortPosition = id;
                sortIndexPosition = position;
                Bundle args = new Bundle();
                args.putString("featured_id", featured_id);
                args.putString("cat_id", catId);
                args.putString("collection_id", collection_id);
                args.putString("mode", mode);
                args.putString("matrix_count", matrix_count);
                args.putString("cat_branding_image", cat_branding_image);
                args.putString("sort", id);
                args.putString("search_key", searchkey);
                args.putString("image_type", image_type);
                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    args.putString("catalogue", ""+catalogueid);
                }
                args.putString("which_master", ""+whichMaster);
                if (mode.equals("order") || mode.equals("order_filter")) {
                    args.putString("order_id", ""+orderId);
                }
                args.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                args.putString("show_atc_matrix", show_atc_matrix);
                if (searchDataMap != null) {
                    args.putSerializable("searchDataMap", searchDataMap);
                }
                if (advanceFilterSendMap != null) {
                    args.putSerializable("advanceFilterSendMap", advanceFilterSendMap);
                }
                // Unlike the tab path, the header stays visible here.
                frgManager = getSupportFragmentManager();
                fragment = new MatrixGridViewFragment();
                frgTransaction = frgManager.beginTransaction();
                fragment.setArguments(args);
                frgTransaction.replace(R.id.content_frame, fragment);
                frgTransaction.commit();
                // mBottomSheetDialog is assigned below before the sheet shows, so it is set when a
                // row is tapped.
                mBottomSheetDialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        ImageView ivClose = sheetView.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        // The parent view exists only after setContentView, so this must follow it.
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // Not hideable, so dragging down does not dismiss the sheet through hiding.
        mDialogBehavior.setHideable(false);
        if(Common.init().isLandScapeMode(this)) {
            // 600 pixels of peek height in landscape.
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // Clearing the field on dismiss lets the null checks elsewhere see that no sheet is open.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Bottom sheet of view styles; a pick becomes image_type, is saved when save_view_style_option
     * is Yes, and reloads the grid.
     */
    private void showViewStyleSheet() {

        View sheetView = getLayoutInflater().inflate(R.layout.view_style_bottomsheet, null);
        LinearLayout allBg = sheetView.findViewById(R.id.bottomSheet);
        allBg.setBackgroundColor(JfColors.get("viewstyle_popup_bg_color"));
        TextView title = sheetView.findViewById(R.id.tvTitle);
        title.setTextColor(JfColors.get("highlight_color"));
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        ArrayList<ViewStyleHelper> viewStyleArrayList = new ArrayList<>();
        // Landscape lists codes 0 to 6, one per entry; portrait entries carry comma-joined codes
        // such as "3,4,5", plus 9.
        if(Common.init().isLandScapeMode(this)) {
            viewStyleArrayList.add(new ViewStyleHelper("0", R.drawable.image_type_tab_0));
            viewStyleArrayList.add(new ViewStyleHelper("1", R.drawable.image_type_tab_1));
            viewStyleArrayList.add(new ViewStyleHelper("2", R.drawable.image_type_tab_2));
            viewStyleArrayList.add(new ViewStyleHelper("3", R.drawable.image_type_tab_3));
            viewStyleArrayList.add(new ViewStyleHelper("4", R.drawable.image_type_tab_4));
            viewStyleArrayList.add(new ViewStyleHelper("5", R.drawable.image_type_tab_5));
            viewStyleArrayList.add(new ViewStyleHelper("6", R.drawable.image_type_tab_6));
        } else {
            viewStyleArrayList.add(new ViewStyleHelper("0,1", R.drawable.image_type_01));
            viewStyleArrayList.add(new ViewStyleHelper("2,6", R.drawable.image_type_26));
            viewStyleArrayList.add(new ViewStyleHelper("3,4,5", R.drawable.image_type_345));
            viewStyleArrayList.add(new ViewStyleHelper("9", R.drawable.image_type_9));
        }
        // The adapter gets the current image_type and reports the chosen value through the
        // listener.
        viewStyleAdapter viewStyleAdapter = new viewStyleAdapter(this, image_type, JfColors.get("highlight_color"), viewStyleArrayList, new OnViewStyleSelectListener() {
            @Override
            public void onViewStyleSelected(String selectedViewStyle) {
                image_type = selectedViewStyle;
                if (SingletonClass.getinstance().settings.get("save_view_style_option").equalsIgnoreCase("Yes")) {
                    PrefManager.setViewStyle(ProductViewActivity.this, image_type);
                }
                mBottomSheetDialog.dismiss();
                // loadMatrixFragment keeps the current count.
                loadMatrixFragment();
            }
        });
        recyclerView.setAdapter(viewStyleAdapter);
        ImageView ivClose = sheetView.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        mDialogBehavior.setHideable(false);
        if(Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    /**
     * Shows order, catalogue and add-product items according to mode and tints every icon with the
     * navigation foreground colour.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.matrix, menu);
        int color = JfColors.get("nav_bar_foreground_color");
        for (int i = 0; i < menu.size(); i++) {
            // Each item in the matrix menu needs an icon, as getIcon() is dereferenced.
            menu.getItem(i).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        MenuItem pdf = menu.findItem(R.id.action_pdf);
        MenuItem reorder = menu.findItem(R.id.action_reorder);
        MenuItem view = menu.findItem(R.id.action_view);
        MenuItem status = menu.findItem(R.id.action_order_statuts);
        edit = menu.findItem(R.id.action_edit);
        cancel = menu.findItem(R.id.action_cancel);
        // Order screens show PDF and view, and status when view_order_status is Yes.
        if (mode.equals("order") || mode.equals("order_filter")) {
            pdf.setVisible(true);
            view.setVisible(true);
            if (SingletonClass.getinstance().settings.containsKey("view_order_status")) {
                if (SingletonClass.getinstance().settings.get("view_order_status").equalsIgnoreCase("Yes")) {
                    status.setVisible(true);
                }
            }
        } else if (SingletonClass.getinstance().is_allow_mycatalogue && (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED)) {
            // My catalogue: show the edit button, or cancel while managing products
            if(SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("")) {
                edit.setVisible(true);
                cancel.setVisible(false);
            } else {
                edit.setVisible(false);
                cancel.setVisible(true);
            }
        } else {
            // Other screens hide all six order and catalogue items.
            edit.setVisible(false);
            cancel.setVisible(false);
            pdf.setVisible(false);
            reorder.setVisible(false);
            view.setVisible(false);
            status.setVisible(false);
        }

        // Add product needs a category other than "0" and not named All, and the admin flag.
        if (catId != null && catName != null && !catId.equalsIgnoreCase("0") && !catName.equalsIgnoreCase("All")) {
            MenuItem addProduct = menu.findItem(R.id.action_add_product);
            addProduct.setVisible(isSiyaRamSuperAdmin);
        } else {
            MenuItem addProduct = menu.findItem(R.id.action_add_product);
            addProduct.setVisible(false);
        }

        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    /**
     * Handles the menu; every case ends by returning super's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        NetworkCommunication net = new NetworkCommunication(this);
        switch (id) {
          
            case R.id.action_pdf:
                Intent intent = new Intent(ProductViewActivity.this, WebViewActivity.class);
                intent.putExtra("title", catName);
                // The PDF opens in WebViewActivity with order_id and company_code in the query
                // string.
                intent.putExtra("url", net.Server + net.Folder + "Orders/order_pdf?order_id=" + orderId + "&company_code=" + Constants.getCompanyCode());
                startActivity(intent);
                break;
            case R.id.action_order_statuts:
                // Status dialog reuses the alert_currency layout; a null list shows no rows.
                Dialog statusDialog = new Dialog(this);
                statusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                statusDialog.setContentView(R.layout.alert_currency);
                TextView heading = statusDialog.findViewById(R.id.alertTitle);
                heading.setText("Order Status");
                heading.setBackgroundColor(navigationBg);
                heading.setTextColor(JfColors.get("nav_bar_foreground_color"));
                RecyclerView recyclerView = statusDialog.findViewById(R.id.alertRecyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(new OrderStatusAdapter(orderStatusList));
                statusDialog.show();
                break;

            case R.id.action_reorder:
                reOrderThis();
                break;

            case R.id.action_add_product:
                Intent intentProduct = new Intent(ProductViewActivity.this, AddUpdateProductActivity.class);
                intentProduct.putExtra("cat_id", catId);
                startActivity(intentProduct);
                break;
            case R.id.action_view:
                Intent viewIntent = new Intent(ProductViewActivity.this, FinalizeOrderActivity.class);
                viewIntent.putExtra("from", "orders");
                startActivity(viewIntent);
                break;
            case R.id.action_edit:
                createChooser();
                break;
            case R.id.action_cancel:
              // With nothing picked, edit mode ends and the screen closes; otherwise a
              // confirmation comes first, because the picks are cleared.
              if(SingletonClass.getinstance().myCatalogueSelectedProductIds.isEmpty()) {
                  // Exit MyCatalogue Edit Mode
                  SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                  SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                  SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                  finish();
              } else {
                  // Exit MyCatalogue Edit Mode
                  JfAlerts.with(ProductViewActivity.this)
                          .setTitle(true, "Are You Sure?")
                          .setMessage(true, "Your selection will be lost.")
                          .setPrimaryButton(true,"Yes")
                          .setSecondaryButton(true,"No")
                          .setCancelable(false)
                          .setAlertType(JfAlerts.NOTICE)
                          .setTheme(SingletonClass.getinstance().getBtnPrimaryColor(), SingletonClass.getinstance().getBtnForePrimaryColor(), SingletonClass.getinstance().getBtnPrimaryColor(), SingletonClass.getinstance().getBtnForePrimaryColor())
                          .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                              @Override
                              public void onPrimaryButtonClick() {
                                  // for exiting MyCatalogue Edit Mode
                                  SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                                  SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                                  SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                                  finish();
                              }

                              @Override
                              public void onSecondaryButtonClick() {

                              }
                          })
                          .show();
              }
              break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Catalogue edit sheet with three choices: edit the catalogue, manage its products, or add
     * products.
     */
    private void createChooser() {
        View sheetView = getLayoutInflater().inflate(R.layout.choose_from_bottomsheet, null);
        CardView cardView = sheetView.findViewById(R.id.cardview);
        LinearLayout allBg = sheetView.findViewById(R.id.catlog_layout);
        allBg.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        cardView.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        TextView camera = sheetView.findViewById(R.id.tvcatlog);
        TextView gallery = sheetView.findViewById(R.id.tvmanage_product);
        TextView video = sheetView.findViewById(R.id.tvadd_product);
        TextView cancel = sheetView.findViewById(R.id.tvCancel);
        camera.setTextColor(JfColors.get("sort_fg_color"));
        gallery.setTextColor(JfColors.get("sort_fg_color"));
        video.setTextColor(JfColors.get("sort_fg_color"));
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
              // tvcatlog opens AddCatalogueActivity in update_catalogue_matrix mode for this
              // catalogue.
              Intent intentCatalogue = new Intent(ProductViewActivity.this, AddCatalogueActivity.class);
                intentCatalogue.putExtra("mode","update_catalogue_matrix");
                intentCatalogue.putExtra("catalogue_id",catalogueid);
                startActivity(intentCatalogue);
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                // tvmanage_product turns on edit mode with remove_matrix and opens a new
                // ProductViewActivity in my_catalogue mode with cat id 0, the default sort and
                // image type; onBackPressed there clears the mode.
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "remove_matrix";
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                Intent intentaddmatrix = new Intent(ProductViewActivity.this, ProductViewActivity.class);
                intentaddmatrix.putExtra("cat_id","0");
                intentaddmatrix.putExtra("cat_name", catName);
                intentaddmatrix.putExtra("matrix_count", matrix_count);
                intentaddmatrix.putExtra("mode", "my_catalogue");
                intentaddmatrix.putExtra("catalogueId", catalogueid);
                intentaddmatrix.putExtra("sort", SingletonClass.getinstance().defaultSort);
                intentaddmatrix.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intentaddmatrix.putExtra("which_master", whichMaster);
                startActivity(intentaddmatrix);
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                // tvadd_product turns on edit mode with add_matrix and opens CatSelectionActivity
                // with this master's category list and selectedCatTreeIds, which starts empty.
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "add_matrix";
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                Bundle bundle = new Bundle();
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().designMasterCategoryList);
                } else {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().inventoryMasterCategoryList);
                }
                bundle.putString("selectedCatTreeIds", selectedCatTreeIds);
                bundle.putString("useMode", "my_catalogue_selection");
                bundle.putString("whichMaster", whichMaster);
                bundle.putString("catalogue_id", catalogueid);
                Intent intentCat = new Intent(ProductViewActivity.this, CatSelectionActivity.class);
                intentCat.putExtras(bundle);
                startActivity(intentCat);
            }
        });
        ImageView ivClose = sheetView.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        if(Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    /**
     * Downloads each image URL off the main thread into the external cache, wraps the files in
     * FileProvider URIs and opens a share chooser.
     */
    class DownloadAndShareImage extends AsyncTask<ArrayList<String>, Void, ArrayList<Uri>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            JfLoader.getInstance().showLoader(ProductViewActivity.this);
        }

        @Override
        @SafeVarargs
        protected final ArrayList<Uri> doInBackground(ArrayList<String>... src) {
            ArrayList<Uri> image_data = new ArrayList<Uri>();

            // file name suffix, advanced only for images that were saved
            int nameForImage = 1000;

            // Three URLs with the second failing produce item_1000 and item_1001.
            for (int index = 0; index < src[0].size(); index++) {
                Uri item_uri = shareItem(src[0].get(index), "" + nameForImage);

                if (item_uri != null) {
                    image_data.add(item_uri);

                    nameForImage++;
                }
            }

            return image_data;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> image_data) {
            JfLoader.getInstance().hideLoader(ProductViewActivity.this);

            // With at least one file a multiple-send chooser opens; with none the cache directory
            // is cleared and a toast shown.
            if (image_data.size() > 0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("image/*");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, image_data);
                // Read permission on the URIs is granted to the receiving app.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {
                ClearCacheDir.deleteAllDir(getExternalCacheDir(), false);
                JfToast.makeText(ProductViewActivity.this, "Sorry! problem in getting data.", Toast.LENGTH_LONG);
            }
        }

        /**
         * Downloads one image, re-encodes it as JPEG in the external cache and returns its URI, or
         * null on any failure.
         */
        Uri shareItem(String pathImg, final String nameForImage) {
            try {
                URL url = new URL(pathImg);
                Bitmap bmp;
                try (InputStream inputStream = url.openConnection().getInputStream()) {
                    // decodeStream returns null for data it cannot decode; the compress call then
                    // throws and the catch returns null.
                    bmp = BitmapFactory.decodeStream(inputStream);
                }

                File contextDir = getExternalCacheDir();

                // The leading dot hides the file from normal listings; the same names are reused,
                // so a later share overwrites earlier files.
                File file = new File(contextDir, "." + "item_" + nameForImage + ".jpeg");

                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Quality 90 on Bitmap.compress's 0 to 100 scale.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }

                if (file.setReadable(true, false)) {
                    // The authority is the package name plus ".provider", the FileProvider entry
                    // declared for the app; if getUriForFile throws, this image yields null.
                    uri = FileProvider.getUriForFile(ProductViewActivity.this, getPackageName() + ".provider", file);
                    return uri;
                }

                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Inner, not static, so its rows read and write the activity's cwOptionIndexPosition; it backs
     * the add-option list.
     */
    class ItemStringAdapter extends RecyclerView.Adapter<ItemStringAdapter.ViewHolder> {
        private Activity mContext;
        private ArrayList<String> mItems;
        private View itemView;

        public ItemStringAdapter(Activity context, ArrayList<String> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * Sets the tinted tick drawable on a row and hides it.
         */
        public void unhighlightCurrentRow(View currentViewrHolder) {

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
            drawable.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
            ImageView imageView = currentViewrHolder.findViewById(R.id.ivCheck);
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.GONE);

        }

        /**
         * Sets the tinted tick drawable on a row and shows it.
         */
        public void highlightCurrentRow(View currentViewrHolder) {

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
            drawable.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
            ImageView imageView = currentViewrHolder.findViewById(R.id.ivCheck);
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);


        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.setData(this, mItems.get(position));

            holder.textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            // Ticks the row matching cwOptionIndexPosition, so the default 0 ticks the
            // current-category option.
            if (position == cwOptionIndexPosition) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView textView;
            public ImageView check;
            public String item;

            private ItemStringAdapter adapter;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                textView = itemView.findViewById(R.id.textView);
                check = itemView.findViewById(R.id.ivCheck);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
                drawable.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
                check.setImageDrawable(drawable);
            }

            public void setData(ItemStringAdapter adapter, String item) {
                this.item = item;
                this.adapter = adapter;
                textView.setText("" + item);
            }

            @Override
            public void onClick(View view) {
                // getBindingAdapterPosition gives NO_POSITION, -1, for an unbound holder; that
                // ticks no row and counts as the subproduct option in prepareAddToCW.
                cwOptionIndexPosition = getBindingAdapterPosition();

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds the bottom bar, settles header or action bar, may prompt login, refills the
     * quick-search panel, and reloads when SingletonClass flags ask.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bottomBar = new JfBottomBar(ProductViewActivity.this);
        int active_footer_color = JfColors.get("tab_bar_bg_color");
        int icon_color = JfColors.get("tab_bar_foreground_color");
            // The last argument is false while catalogue edit mode is on.
            bottomBar.setupBottomBar("matrix", active_footer_color, icon_color, !SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED);

        if (SingletonClass.getinstance() != null) {

            // The selection check below runs second, so with no selection the header ends visible
            // even when the count is 0.
            if (matrix_count.equals("0")) {
                lay_header.setVisibility(View.GONE);
            } else {
                lay_header.setVisibility(View.VISIBLE);
            }
            if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                llMultiSelect.setVisibility(View.VISIBLE);
                lay_header.setVisibility(View.GONE);
            } else {
                llMultiSelect.setVisibility(View.GONE);
                lay_header.setVisibility(View.VISIBLE);
            }
            // Shown only to logged-out users, unless login_for_more_design_popup is no or the user
            // ticked the box.
            if (SingletonClass.getinstance() != null
                    && SingletonClass.getinstance().loginFlag.equals("0")
                    && !SingletonClass.getinstance().settings.get("login_for_more_design_popup").toLowerCase().equals("no")
                    && SingletonClass.getinstance().login_dialog_status) {
                ShowLoginDialog();
            }
        }

        if (isDamaraLandScape == 1) {
            // Any mode containing quick_search restores from the quickSearch fields and others
            // from catSearch; saving in DamaraMatrixFilterCount uses an exact match instead.
            if (mode.contains("quick_search")) {
                if (SingletonClass.getinstance() != null) {
                    // Only non-empty stored values are written back, so an empty one leaves the
                    // field's current text.
                    if (!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                        etDesignNo.setText("" + SingletonClass.getinstance().quickSearchDesigNo);
                    }
                    if (!SingletonClass.getinstance().quickSearchDesigNoState.isEmpty()) {
                        cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1") ? true : false);
                    }
                    if (!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                        etPriceCode.setText("" + SingletonClass.getinstance().quickSearchPriceCode);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                        etWeightMin.setText("" + SingletonClass.getinstance().quickSearchWeightMin);
                    }
                    if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                        etWeightMax.setText("" + SingletonClass.getinstance().quickSearchWeightMax);
                    }


                    // Ticks follow the stored values; chk_price follows the piece list.
                    if (!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                        chk_degine.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }
                    if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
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
            } else {
                if (SingletonClass.getinstance() != null) {

                    if (!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                        etDesignNo.setText("" + SingletonClass.getinstance().catSearchDesigNo);
                    }
                    if (!SingletonClass.getinstance().catSearchDesigNoState.isEmpty()) {
                        cbDesignNo.setChecked(SingletonClass.getinstance().catSearchDesigNoState.equals("1") ? true : false);
                    }
                    if (!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                        etPriceCode.setText("" + SingletonClass.getinstance().catSearchPriceCode);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                        etWeightMin.setText("" + SingletonClass.getinstance().catSearchWeightMin);
                    }
                    if (!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                        etWeightMax.setText("" + SingletonClass.getinstance().catSearchWeightMax);
                    }


                    if (!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                        chk_degine.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }
                    if (!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()) {
                        chk_price.setVisibility(View.GONE);
                    } else {
                        chk_price.setVisibility(View.VISIBLE);
                    }
                    if (SingletonClass.getinstance().catSearchSelectedWidth.isEmpty()) {
                        chk_width.setVisibility(View.GONE);
                    } else {
                        chk_width.setVisibility(View.VISIBLE);
                    }
                    if (SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty()) {
                        chk_keyword.setVisibility(View.GONE);
                    } else {
                        chk_keyword.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
        // A changed default preference reloads the grid once with the current count.
        if (SingletonClass.getinstance().default_pref_updated) {
            SingletonClass.getinstance().default_pref_updated = false;
            loadMatrixFragment();
        }
        // A product change reloads through a new count request.
        if (SingletonClass.getinstance().reload_matrix_new_product) {
            SingletonClass.getinstance().reload_matrix_new_product = false;
            fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
        }

    }

    /**
     * Leaves the screen, then drops the filter state and, on a remove screen, catalogue edit mode.
     */
    @Override
    public void onBackPressed() {
        SingletonClass.getinstance().isfilter = false;
        // The cleanup below still runs after super returns.
        super.onBackPressed();
        // Advance-filter lists and indexes reset only when show_advance_filter is Yes.
        if (SingletonClass.getinstance().settings.get("show_advance_filter").equalsIgnoreCase("Yes")) {
            if (SingletonClass.getinstance().advanceFilterParamList != null)
                SingletonClass.getinstance().advanceFilterParamList.clear();
            if (SingletonClass.getinstance().advanceFilterSendMap != null)
                SingletonClass.getinstance().advanceFilterSendMap.clear();
            SingletonClass.getinstance().selectedParamIndex = 0;
            SingletonClass.getinstance().selectedCatIndex = -1;
        }
        // Ends the remove mode that createChooser's manage option set.
        if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED && SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("remove")) {
            SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
            SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
        }

    }

    /**
     * Clears the cart flags this screen set.
     */
    @Override
    protected void onDestroy() {
        SingletonClass.getinstance().isCart = false;
        SingletonClass.getinstance().isCartWhishlist = false;
        super.onDestroy();

    }

    /**
     * Sort option list; a tap checks the row, redraws all rows and reports the option to the
     * listener.
     */
    static class ItemSortAdapter extends RecyclerView.Adapter<ItemSortAdapter.ViewHolder> {
        private ArrayList<SortSettings> mItems;
        private View itemView;

        private ItemListener mListener;
        /**
         * Checked row position, taken from the constructor and then from each tap.
         */
        private int SelectedIndex;

        public ItemSortAdapter(ArrayList<SortSettings> items, int sortPosi, ItemListener listener) {

            mItems = items;
            mListener = listener;
            SelectedIndex = sortPosi;
        }

        public void setListener(ItemListener listener) {
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_view, parent, false);
            return new ViewHolder(itemView);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Only the row at SelectedIndex is checked.
            holder.rbValue.setChecked(position == SelectedIndex ? true : false);
            holder.rbValue.setTextColor(JfColors.get("sort_fg_color"));
            holder.setData(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mItems == null ? 0 : mItems.size();
        }

        /**
         * The fourth argument carries the option's value; ProductViewActivity names it id.
         */
        public interface ItemListener {
            void onItemClick(SortSettings item, int position, int order, String title);

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public SortSettings item;
            public RadioButton rbValue;

            public ViewHolder(View itemView) {
                super(itemView);
                rbValue = itemView.findViewById(R.id.rbValue);
                // The highlight colour tints the radio button.
                rbValue.setButtonTintList(ColorStateList.valueOf(SingletonClass.getinstance().getHighlightColor()));
                rbValue.setHighlightColor(SingletonClass.getinstance().getHighlightColor());
                rbValue.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View view) {
                        // The check moves even when the listener is not called.
                        SelectedIndex = getBindingAdapterPosition();
                        notifyDataSetChanged();
                        if (mListener != null) {
                            // The listener runs only for an option with a non-empty value, and its
                            // sort field must parse as an integer.
                            if (item.value != null && !item.value.isEmpty()) {
                                String sort_title = item.value;
                                int sort_order = Integer.parseInt(item.sort);
                                mListener.onItemClick(item, SelectedIndex, sort_order, sort_title);
                            }
                        }
                    }
                });

            }

            /**
             * Label plus type with its first letter capitalised, so Weight with asc reads "Weight
             * Asc"; an empty type or append_asc_desc_in_sort no gives the label alone.
             */
            public void setData(SortSettings item) {
                this.item = item;
                if (item.type != null && !item.type.equalsIgnoreCase("") && !SingletonClass.getinstance().settings.get("append_asc_desc_in_sort").equalsIgnoreCase("no")) {
                    rbValue.setText(item.label + " " + Character.toTitleCase(item.type.charAt(0)) + item.type.substring(1));
                } else {
                    rbValue.setText(item.label);
                }
            }
        }
    }

    /**
     * Rows of status name and count for the order-status dialog.
     */
    static class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {
        private ArrayList<OrderStatus> mItems;
        private View itemView;

        public OrderStatusAdapter(ArrayList<OrderStatus> items) {
            mItems = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_order_status_adapter, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.setData(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list means no rows, as when fetchOrderStatus has no data yet.
            return mItems == null ? 0 : mItems.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public OrderStatus item;
            public TextView tvOrderStatusName;
            public TextView tvOrderStatusCount;

            public ViewHolder(View itemView) {
                super(itemView);
                tvOrderStatusName = itemView.findViewById(R.id.tvOrderStatusName);
                tvOrderStatusCount = itemView.findViewById(R.id.tvOrderStatusCount);

            }

            /**
             * Shows name and count in the sort foreground colour.
             */
            public void setData(OrderStatus item) {
                this.item = item;
                tvOrderStatusName.setText(item.name);
                tvOrderStatusCount.setText(item.count);
                tvOrderStatusName.setTextColor(JfColors.get("sort_fg_color"));
                tvOrderStatusCount.setTextColor(JfColors.get("sort_fg_color"));

            }
        }
    }
}
