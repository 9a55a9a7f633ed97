package com.evravan.jewelflowpro;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductViewActivity extends AppCompatActivity {

    public String catName = "";
    public MenuItem cancel;
    LinearLayout ll_matrix_layout;
    FrameLayout content_frame;
    public int isDamaraLandScape = 0;
    CheckBox cbDesignNo;
    EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;
    TextView tvDesignNo, tvPriceCode, tvWeight, tvCollection, tvPieces, tvWidth, tvKeywords;
    Button btnSearch;
    LinearLayout llDesignNoContent;
    RelativeLayout llWeightExpanded;
    TabLayout tablayout;
    ImageView chk_degine, chk_pricecode, chk_weight, chk_collection, chk_price, chk_width, chk_keyword;
    int PRIVATE_MODE = 0;
    SharedPreferences settingPref;
    int cwOptionIndexPosition = 0;
    private NetworkCommunication net;
    private String expanded = "";    // designNo , priceCode , weight
    private String show_atc_matrix = "-1";
    private String featured_id = "";
    private String sortPosition = "";
    boolean isFromPushNotification;
    private LinearLayout ll_delete, ll_avl, ll_mark_as_sold;
    public LinearLayout ll_product_req;
    private LinearLayout lay_header, tv_AddToCart, tv_AddToShortlist, tv_multi, tv_share_images, llMultiSelect, tv_Done;
    LinearLayout tv_sort, tv_filter;
    private TextView tv_sort_filter_separator, tv_delete_sold_separator, tv_filter_select_separator,
            tv_cart_shortList_separator;
    private TextView tvAddToCart, tvAddToShortlist, tvshare_image, tvDelete, tvMarkAsSold, tvAvl, tv_product_req_txt1, tv_product_req_txt2, tv_viewStyle_label;
    TextView tvSort, tvFilter, ivMulti;
    private TextView tv_select_layout_separator, tv_sold_avl_separator;
    private ImageView iv_product_req_call, iv_product_req_wa;

    private int sortIndexPosition;
    private String catId = "";
    private String collection_id = "";
    private String searchkey = "";
    private String matrix_count = "";
    private String mode = "";

    Fragment fragment;
    ImageView iv_layout;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    private String catalogueid = "";
    private String orderId = "";
    private String whichMaster = "";

    private String qsItemCodeState = "";
    private String qsItemCode = "";
    private String qsPriceCode = "";
    private String qsWeightMin = "";
    private String qsWeightMax = "";
    private String cat_branding_image = "";
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;
    private String image_type;
    private boolean isSiyaRamSuperAdmin = false;

    private JfToolbar jfToolbar;
    ImageView img_Filte, img_Sort;
    CoordinatorLayout main_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        isSiyaRamSuperAdmin = false;

        setContentView(R.layout.activity_product_view);

        main_layout = (CoordinatorLayout) findViewById(R.id.main_content);
        main_layout.setBackgroundColor(JfColors.get("body_background"));

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        jfToolbar.setTitleText("Products");
        jfToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the screen clears the filter and multi-category flags, so the next
                // product list starts unfiltered.
                SingletonClass.getinstance().isfilter = false;
                MultiCatSelectTreeActivity.isMultiCategory = false;
                // A screen opened from a push notification is simply finished. Otherwise normal
                // back handling runs.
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
            // The app guide shows until "matrix" in the settings prefs is something other than
            // "0". A missing key counts as not seen yet.
            settingPref = getSharedPreferences("jewelflowSettings", PRIVATE_MODE);
            String status = settingPref.getString("matrix", "0");
            FrameLayout layout = (FrameLayout) findViewById(R.id.frameAppGuide);
            if (status.equals("0")) {
                layout.setVisibility(View.VISIBLE);
                frgManager = getSupportFragmentManager();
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

        // This screen is not the cart or cart/wishlist view, so both shared flags are cleared.
        SingletonClass.getinstance().isCart = false;
        SingletonClass.getinstance().isCartWhishlist = false;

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

        // With the shortlist disabled, its button and separator are hidden. Otherwise the Done
        // button gets a 0.80 layout weight to share the bar.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            tv_AddToShortlist.setVisibility(View.GONE);
            tv_cart_shortList_separator.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.80f);
            tv_Done.setLayoutParams(params);
        }

        tv_multi.setVisibility(View.GONE);
        tv_filter_select_separator.setVisibility(View.GONE);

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

        View toolbar_bottom_line = (View) findViewById(R.id.matrix_toolbar_bottom_line);
        toolbar_bottom_line.setBackgroundColor(JfColors.get("matrix_toolbar_hairline_color"));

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
        if (intent != null) {
            catId = intent.getStringExtra("cat_id");

            if (intent.hasExtra("collection_id") && intent.getStringExtra("collection_id") != null) {
                collection_id = intent.getStringExtra("collection_id");
            }

            mode = intent.getStringExtra("mode");

            // The "mode" extra is required: every branch below calls methods on it, so a launch
            // without it throws. Both online search modes use category "0" and the search key
            // instead of a real category id.
            if (mode.equals("product_search_online") || mode.equalsIgnoreCase("product_search_online_filter")) {
                searchkey = intent.getStringExtra("search_key");
                catId = "0";
            }

            if (intent.hasExtra("show_atc_matrix")) {
                show_atc_matrix = intent.getStringExtra("show_atc_matrix");
            }
            if (intent.hasExtra("cat_branding_image")) {
                cat_branding_image = intent.getStringExtra("cat_branding_image");
            }
            featured_id = intent.getStringExtra("featured_id");
            catalogueid = intent.getStringExtra("catalogueId");
            orderId = intent.getStringExtra("order_id");
            catName = intent.getStringExtra("cat_name");
            matrix_count = intent.getStringExtra("matrix_count");
            image_type = intent.getStringExtra("image_type");

            // When the setting is "Yes", the saved view style replaces the style passed in the
            // intent. The intent value is handed over as the fallback. This runs before the
            // "7"/"9" remap below, so a saved "7" or "9" is remapped too.
            if (SingletonClass.getinstance().settings.get("save_view_style_option").equalsIgnoreCase("Yes")) {
                image_type = PrefManager.getViewStyle(ProductViewActivity.this, image_type);
            }

            // Image type "7" never reaches the fragment as is: it becomes "1" in landscape and "2"
            // in portrait. Type "9" is rewritten to "2" only in landscape and stays "9" in
            // portrait. Any other value, including null, passes through unchanged.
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

            sortPosition = intent.getStringExtra("sort");
            // Defaults to false, so the back arrow uses normal back navigation unless the
            // notification flag is set.
            isFromPushNotification = intent.getBooleanExtra("notification", false);
            whichMaster = intent.getStringExtra("which_master");
            if (intent.hasExtra("searchDataMap")) {
                searchDataMap = (HashMap<String, String>) intent.getSerializableExtra("searchDataMap");
            }

            if (intent.hasExtra("advanceFilterSendMap")) {
                advanceFilterSendMap = (HashMap<String, String>) intent.getSerializableExtra("advanceFilterSendMap");
            }

            // When the caller sends no "filter_data", a default map is built. It holds one status
            // key chosen by the master type and a comma-joined vendor list, e.g. vendors [3, 7]
            // give "3,7". This path needs "which_master" to be non-null.
            HashMap<String, String> fm = (HashMap<String, String>) intent.getSerializableExtra("filter_data");
            if (fm == null) {
                fm = new HashMap<>();
                // The status key differs by master: design masters send "design_status", all
                // others send "inventory_master". The two are never both present in the default
                // map.
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    fm.put("design_status", (String) SingletonClass.getinstance().settings.get("selected_design_status_master"));
                } else {
                    fm.put("inventory_master", (String) SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }
                fm.put("vendor", TextUtils.join(",", SingletonClass.getinstance().selected_vendors_list));
            }

            // The singleton map is replaced on every launch. The sort tabs and the filter screen
            // read and forward SingletonClass.filterSendMap, not the local map, so this assignment
            // must come before them.
            SingletonClass.getinstance().filterSendMap = fm;

            qsItemCodeState = intent.getStringExtra("state");
            qsItemCode = intent.getStringExtra("item_code");
            qsPriceCode = intent.getStringExtra("price_code");
            qsWeightMin = intent.getStringExtra("min_weight");
            qsWeightMax = intent.getStringExtra("max_weight");

            if (mode.equalsIgnoreCase("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter")) {
                tv_sort.setVisibility(View.GONE);
                tv_sort_filter_separator.setVisibility(View.GONE);
            }

            // Only the exact setting "No" (any case) hides the view-style switch. Any other value
            // shows it.
            if (SingletonClass.getinstance().settings.get("show_view_style_in_matrix").equalsIgnoreCase("No")) {
                ll_matrix_layout.setVisibility(View.GONE);
                tv_select_layout_separator.setVisibility(View.GONE);
            } else {
                ll_matrix_layout.setVisibility(View.VISIBLE);
                tv_select_layout_separator.setVisibility(View.VISIBLE);
            }
            // Fetch Order Status if order
            if (mode.equals("order") || mode.equals("order_filter")) {
                fetchOrderStatus(orderId);
            }

            // Sort index maintain
            sortIndexPosition = 0;
            if (SingletonClass.getinstance().sortSettingList != null) {
                for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                    if (SingletonClass.getinstance().sortSettingList.get(i).value.equalsIgnoreCase(sortPosition)) {
                        sortIndexPosition = i;
                    }
                }
            }

            // Multi-selected positions start empty on each launch, so selections from an earlier
            // matrix screen do not carry over.
            SingletonClass.getinstance().multiSelectedPos = new ArrayList<>();
            // A null sort list means the sort options have not been loaded yet, and
            // fetchSortParams is asked for them first. The sort tabs are built only when the list
            // already exists and isDamaraLandScape is 1.
            if (SingletonClass.getinstance().sortSettingList == null) {
                // Sorting not yet fetched ; Fetching first.
                fetchSortParams();
            } else {
                if (isDamaraLandScape == 1) {
                    tablayout = (TabLayout) findViewById(R.id.tab_layout_pm);
                    tablayout.setSelectedTabIndicatorColor(JfColors.get("menu_bg_color"));

                    tablayout.setTabTextColors(Color.BLACK, JfColors.get("menu_bg_color"));
                    tablayout.setSelectedTabIndicatorHeight(5);
                    for (int sort_count = 0; sort_count < SingletonClass.getinstance().sortSettingList.size(); sort_count++) {
                        TabLayout.Tab tab = tablayout.newTab();
                        // Each tab label has the form "label ( type )". The selection listener
                        // below finds the sort option by rebuilding this same text, so the two
                        // formats must stay identical.
                        tab.setText(SingletonClass.getinstance().sortSettingList.get(sort_count).label +
                                " ( " + SingletonClass.getinstance().sortSettingList.get(sort_count).type + " )");
                        tablayout.addTab(tab);
                    }
                    tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {

                            for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                                // The selected tab is matched back to its option by label text,
                                // not by index. If two options share label and type, the last
                                // one's value is used.
                                if ((SingletonClass.getinstance().sortSettingList.get(i).label + " ( " +
                                        SingletonClass.getinstance().sortSettingList.get(i).type + " )").
                                        equals(tab.getText().toString())) {
                                    sortPosition = SingletonClass.getinstance().sortSettingList.get(i).value;
                                }
                            }

                            Bundle datab = new Bundle();
                            datab.putString("cat_id", catId);
                            datab.putString("collection_id", collection_id);
                            datab.putString("mode", mode);
                            // String concatenation turns a null matrix_count into the text "null"
                            // rather than passing null.
                            datab.putString("matrix_count", "" + matrix_count);
                            datab.putString("cat_branding_image", cat_branding_image);
                            datab.putString("sort", sortPosition);
                            datab.putString("search_key", searchkey);
                            datab.putString("image_type", image_type);
                            datab.putString("show_atc_matrix", show_atc_matrix);
                            // The catalogue id is added only for catalogue modes or while
                            // catalogue edit mode is on in the singleton. Other modes send no
                            // "catalogue" key.
                            if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") ||
                                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                                datab.putString("catalogue", "" + catalogueid);
                            }

                            datab.putString("which_master", "" + whichMaster);

                            // The order id travels only with the two order modes, matching the
                            // order status fetch done earlier in onCreate.
                            if (mode.equals("order") || mode.equals("order_filter")) {
                                datab.putString("order_id", "" + orderId);
                            }
                            // The fragment receives the shared filter map as it stands when the
                            // tab is selected, not as it was at launch.
                            datab.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);

                            frgManager = getSupportFragmentManager();
                            // The sort/filter header is hidden whenever a tab loads a fresh matrix
                            // fragment.
                            lay_header.setVisibility(View.GONE);
                            fragment = new MatrixGridViewFragment();
                            frgTransaction = frgManager.beginTransaction();
                            fragment.setArguments(datab);
                            // replace() swaps out any earlier matrix fragment, so only one matrix
                            // fragment sits in content_frame at a time.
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

            jfToolbar.setTitleText(catName);
            frgManager = getSupportFragmentManager();

            // Each of these branches asks the server for a product count first. The matrix is
            // loaded directly only when category counts are shown, no filter is active, the mode
            // is not one of the listed list modes, and more than one category was not chosen.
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
                // Multi-category selections also go through the count request. Only a single
                // category with known counts skips it.
                if (MultiCatSelectTreeActivity.isMultiCategory) {
                    fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
                } else {
                    loadMatrixFragment();
                }
            }
        }

        if (SingletonClass.getinstance() != null) {
            // Every launch starts in single "select" mode, not multi-select.
            SingletonClass.getinstance().multiSelectMode = "select";
        }

        // The "view more" banner appears only when the setting is on and outside catalogue screens
        // and catalogue edit mode. The user must also be logged out, or have no categories
        // allocated.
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

            // A blank banner text setting keeps the text from the layout.
            if (!SingletonClass.getinstance().settings.get("view_more_banner_text").isEmpty())
                tv_product_req_txt1.setText(SingletonClass.getinstance().settings.get("view_more_banner_text"));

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
                        String message = "Hi," +
                                "\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n";
                        // User name, company, city and mobile are appended only for logged-in
                        // users. For guests the message is just the fixed request text.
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
                // Past-order lists have no sort sheet, so taps on Sort are ignored in these two
                // modes.
                if (!mode.equals("all_past_orders") && !mode.equals("past_orders")) {
                    showSortBottomSheet();
                }
            }
        });

        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals("advance_filter")) {
                    if (!mode.equals("all_past_orders")) {
                        Intent in = new Intent(ProductViewActivity.this, AdvanceFilterActivity.class);
                        startActivity(in);
                    }
                } else {
                    // Filtering is disabled for both past-order modes. The tap returns before any
                    // intent is built.
                    if (mode.equals("all_past_orders") || mode.equals("past_orders"))
                        return;
                    Intent in = new Intent(ProductViewActivity.this, FilterActivity.class);
                    in.putExtra("cat_id", catId);
                    in.putExtra("collection_id", collection_id);
                    // Filter screens receive the base mode: the "_filter" variants are collapsed
                    // back, e.g. "newest_filter" is sent as "newest". The all-products filter is
                    // sent as "all". Featured modes keep their own name and force category "0"
                    // with the featured id.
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
                    // Only the exact mode "product_search_online" forwards the search key. The
                    // "_filter" variant does not.
                    if (mode.equals("product_search_online"))
                        in.putExtra("search_key", searchkey);
                    if (mode.equals("my_catalogue") || mode.equals("catalogue_filter"))
                        in.putExtra("catalogueId", "" + catalogueid);
                    if (mode.equals("order") || mode.equals("order_filter"))
                        in.putExtra("order_id", "" + orderId);

                    in.putExtra("matrix_count", matrix_count);
                    in.putExtra("cat_name", catName);
                    in.putExtra("image_type", image_type);
                    in.putExtra("cat_branding_image", cat_branding_image);
                    in.putExtra("sort", "" + sortPosition);
                    in.putExtra("show_atc_matrix", show_atc_matrix);

                    if (searchDataMap != null) {
                        in.putExtra("searchDataMap", searchDataMap);
                    }
                    // The current shared filter map goes along, so the filter screen starts from
                    // the active filters.
                    in.putExtra("filter_data", SingletonClass.getinstance().filterSendMap);
                    startActivity(in);
                }
            }
        });

        tv_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    // This cast assumes the held fragment is a MatrixGridViewFragment.
                    // Multi-select only starts once its list has an adapter.
                    if (((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter() != null) {
                        // Guests are sent to login instead of entering multi-select. The adapter
                        // is refreshed in both cases.
                        if (SingletonClass.getinstance().loginFlag.equals("0")) {
                            Intent loginIntent = new Intent(ProductViewActivity.this, LoginActivity.class);
                            startActivity(loginIntent);
                        } else {
                            if (SingletonClass.getinstance() != null) {
                                // Entering multi-select clears any earlier picked ids and
                                // products, so the counter starts at 0.
                                SingletonClass.getinstance().multiSelectMode = "multi_select";
                                SingletonClass.getinstance().multiSelectedIds.clear();
                                SingletonClass.getinstance().multiSelectedProducts.clear();
                            }
                            lay_header.setVisibility(View.GONE);
                            llMultiSelect.setVisibility(View.VISIBLE);
                            // The selection counter is shown as 0 on entering multi-select.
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

                // Confirming Done leaves multi-select and clears every selection. Cancel only
                // closes the dialog and keeps the selection.
                AlertDialog.Builder builder = new AlertDialog.Builder(ProductViewActivity.this);
                builder.setTitle("Alert!");
                builder.setMessage("Are you sure ,You want to clear all selection");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The mode goes back to "select" before reset_multi_select runs.
                        if (SingletonClass.getinstance() != null) {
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
                // Sold, delete and available act only on a non-empty id list. A null or empty list
                // shows the same toast.
                if (SingletonClass.getinstance().multiSelectedIds != null) {
                    if (SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                        JfAlerts.with(ProductViewActivity.this)
                                .setTitle(false, "Are you sure")
                                .setMessage(true, "You want to Mark these products as SOLD ?")
                                .setPrimaryButton(true, "Yes")
                                .setSecondaryButton(true, "No")
                                .setCancelable(false).setAlertType(4)
                                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                    @Override
                                    public void onPrimaryButtonClick() {
                                        // The ids are joined with commas and no trailing comma,
                                        // e.g. [12, 15, 20] gives "12,15,20".
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                            if ((SingletonClass.getinstance().multiSelectedIds.size() - 1) == i) {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            } else {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                                sb.append(",");
                                            }

                                        }

                                        // Sold and available use the same call and differ only by
                                        // the status string.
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
                                .setCancelable(false).setAlertType(4)
                                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                    @Override
                                    public void onPrimaryButtonClick() {
                                        // Same comma join as for marking, e.g. [12, 15] gives
                                        // "12,15", passed to deleteProduct.
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                            if ((SingletonClass.getinstance().multiSelectedIds.size() - 1) == i) {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            } else {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                                sb.append(",");
                                            }

                                        }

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
                                .setCancelable(false).setAlertType(4)
                                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                    @Override
                                    public void onPrimaryButtonClick() {
                                        // Same comma join, sent with status "available".
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                            if ((SingletonClass.getinstance().multiSelectedIds.size() - 1) == i) {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            } else {
                                                sb.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                                sb.append(",");
                                            }

                                        }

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
                // This collects the item codes of selected products already in the cart, to warn
                // about duplicates before adding.
                StringBuilder selectedOptionItemsDup = new StringBuilder();
                // Only logged-in users (loginFlag "1") can add to cart. Others get a login toast.
                if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                    StringBuilder sbIds = new StringBuilder();
                    if (SingletonClass.getinstance() != null) {
                        if (SingletonClass.getinstance().multiSelectedIds != null) {
                            if (SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                                // Unlike the sold/delete join, each id here is followed by a
                                // comma, e.g. [12, 15] gives "12,15,". The length check below only
                                // tests that something was selected.
                                for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                    sbIds.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                    sbIds.append(",");
                                }
                            }
                        }
                        if (SingletonClass.getinstance().multiSelectedProducts != null) {
                            if (SingletonClass.getinstance().multiSelectedProducts.size() > 0) {
                                for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {
                                    // Only products flagged inCart "1" count as duplicates. Their
                                    // codes are joined with ", ", e.g. "A1, B2, ".
                                    if (SingletonClass.getinstance().multiSelectedProducts.get(i).inCart.equalsIgnoreCase("1")) {
                                        selectedOptionItemsDup.append(SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code);
                                        selectedOptionItemsDup.append(", ");
                                    }
                                }
                            }
                        }

                        if (sbIds.length() > 0) {
                            // Multi-select mode is reset to "select" before any dialog shows, so
                            // cancelling a dialog below does not return to multi-select.
                            SingletonClass.getinstance().multiSelectMode = "select";
                            // With "multi_select_add_param" set to "yes", the parameter dialog
                            // handles adding. Otherwise the item is added directly with option
                            // index 1.
                            if(SingletonClass.getinstance().settings.get("multi_select_add_param").equalsIgnoreCase("yes")){
                                showAlertMultiSelectAddToCW("temp_cart",sbIds.toString());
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
                                    // The duplicate codes start the message, e.g. "A1, B2,
                                    // Product already added in Cart…".
                                    alertMsg.setText(selectedOptionItemsDup + " Product already added in Cart. Are you sure you want to add this product again ?");
                                    Button btnDialogAddToList = (Button) ShortListdialogView.findViewById(R.id.btnDialogContinue);
                                    Button btnDialogCancel = (Button) ShortListdialogView.findViewById(R.id.btnDialogCancel);
                                    btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Cancelling the duplicate warning drops the whole
                                            // selection, not only the duplicates.
                                            reset_multi_select();
                                            alertD.dismiss();
                                        }
                                    });

                                    // The id list is captured in a final string so the button
                                    // listener can use it after onClick returns.
                                    final String finalSelectedIds = sbIds.toString();
                                    btnDialogAddToList.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The single option index 1 matches
                                            // cwOptionIndexPosition set above.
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
        tv_AddToShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same flow as add-to-cart, but for the wishlist: duplicates are
                // products flagged inWishList "1".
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
                                    if (SingletonClass.getinstance().multiSelectedProducts.get(i).inWishList.equalsIgnoreCase("1")) {
                                        selectedOptionItemsDup.append(SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code);
                                        selectedOptionItemsDup.append(", ");
                                    }
                                }
                            }
                        }
                        if (sbIds.length() > 0) {
                            // Multi-select mode is reset before the dialogs, as in add-to-cart.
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
                                            prepareAddToCW(new int[]{1}, "temp_wishlist", finalSelectedIds1);
                                            ((MatrixGridViewFragment) fragment).gridAdapter.notifyDataSetChanged();
                                            alertD.dismiss();
                                        }
                                    });
                                } else {
                                    // Without duplicates the wishlist add runs at once. The grid
                                    // refresh below runs right after it, while the duplicate path
                                    // refreshes from the dialog button.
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
                    // Sharing needs at least one selected id. Image URLs come from the selected
                    // product list, one per product.
                    if (sbIds.length() > 0) {
                        if (SingletonClass.getinstance() != null) {
                            SingletonClass.getinstance().multiSelectMode = "select";
                        }
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {
                            // Each URL is the zoom folder prefix plus the product's design file
                            // name.
                            stringArrayList.add(SingletonClass.getinstance().IMG_ZOOM_FOLDER +
                                    SingletonClass.getinstance().multiSelectedProducts.get(i).designFiles);
                        }
                        // The URL list is built before the reset below, so clearing the selection
                        // does not change what is downloaded.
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

        // This search panel is set up only when isDamaraLandScape is 1. These views are not looked
        // up otherwise.
        if (isDamaraLandScape == 1) {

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

            CompoundButtonCompat.setButtonTintList(cbDesignNo,
                    ColorStateList.valueOf(getResources().getColor(R.color.black)));

            llWeightExpanded = (RelativeLayout) findViewById(R.id.llWeightExpanded);
            etDesignNo = (EditText) findViewById(R.id.etDesignNo);
            etPriceCode = (EditText) findViewById(R.id.etPriceCode);
            etWeightMin = (EditText) findViewById(R.id.etWeightMin);
            etWeightMax = (EditText) findViewById(R.id.etWeightMax);

            tvDesignNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The panel works as an accordion. "expanded" holds "", "designNo",
                    // "priceCode" or "weight", and at most one section is open. Tapping the open
                    // section closes it. Tapping another closes the open one first.
                    if (expanded.isEmpty()) {
                        expanded = "designNo";
                        Common.init().expand(llDesignNoContent);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        Common.init().collapse(llDesignNoContent);
                        expanded = "";
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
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
                    // Same accordion rule for the price code field.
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
                    // Same accordion rule for the weight range.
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

            etDesignNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each field's check mark is shown while that field holds text and hidden when
                    // it is emptied.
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
                    // The weight mark stays visible while either min or max holds text. It hides
                    // only when both are empty.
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
                    DamaraMatrixFilterCount();
                }
            });

            // The secondary button colour comes as at least three numeric strings: red, green,
            // blue, each 0–255, e.g. " 255", "128 ", "0" give rgb(255,128,0). Spaces are trimmed.
            // Non-numeric text throws NumberFormatException.
            int rgb = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[0].trim()),
                    Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[1].trim()),
                    Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[2].trim()));

            btnSearch.setBackgroundColor(rgb);
            btnSearch.setTextColor(JfColors.get("btn_primary_color"));
        }

        // The shaking animation starts once, when the screen is created.
        if (SingletonClass.getinstance().settings.get("animate_filter_button_matrix").equalsIgnoreCase("Yes")) {
            tv_filter.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shaking));
        }
    }

}
