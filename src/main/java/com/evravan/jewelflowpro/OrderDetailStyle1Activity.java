/*
 * Shows the items of one past order, grouped on the server by a grouping the user can switch.
 * onCreate binds and colours the views, builds the group-by toggle bar and starts
 * fetchCartProducts. A successful response is parsed into cartData (groups holding their
 * products), cartGroupBy (the grouping choices) and three stone lists. The flat list
 * cartProductList then gets one header row per group, and the summary totals are filled in.
 * Tapping a header removes all product rows, inserts that group's products right after it and
 * rebuilds the adapter, so at most one group is open at a time. The options menu opens a PDF view,
 * opens the finalize screen or posts a reorder.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.OrderDetailStyle1Adapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AchListener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.CartGroupBy;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every network callback, adapter callback and helper here reads and writes the same instance
 * lists, so they are only touched from the response and click callbacks.
 */
public class OrderDetailStyle1Activity extends AppCompatActivity {

    private RelativeLayout main_layout;
    /**
     * title is a fixed prefix shared by the toolbar and the PDF screen title. orderId, voucher_no
     * and voucher_type come from the launching intent, and orderId is sent to the server as
     * voucher_id.
     */
    private String title, orderId, voucher_no, voucher_type;
    private JfToolbar toolbar;
    private TextView tv_gruopby, tv_error;

    private LinearLayout ll_total_panel, ll_sub_totallayout, ll_total_details_col_2, ll_group_by;
    private RecyclerView rv_cart_list;
    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the options menu has been
     * created.
     */
    private Menu menu;
    private NetworkCommunication net;
    /**
     * One CartGroupHelper per entry of the response's cart_data, cleared at the start of every
     * successful response. The diamond, less and fine totals are read from here, and setAdapter
     * uses it to decide on auto-expanding a single group.
     */
    private ArrayList<CartGroupHelper> cartData = new ArrayList<>();
    /**
     * Grouping choices in response order. Their indexes match the toggle items because setGroupBy
     * adds the captions in this same order.
     */
    private ArrayList<CartGroupBy> cartGroupBy = new ArrayList<>();
    /**
     * The list handed to the adapter: a header row per group followed, for at most one expanded
     * group, by that group's product rows. Header clicks change it in place.
     */
    private ArrayList<CartStyle1Helper> cartProductList = new ArrayList<>();
    private TextView tv_ct_gross_wt, tv_ct_net_wt, tv_total_fine_wt, tv_ct_diamond_wt;
    private TextView tv_total_fine_wt_label, tv_total_price_value;
    private TextView tv_pcs_label;
    private LinearLayout ll_detail_pcs, ll_detail_net, ll_detail_gross, ll_detail_diamond, ll_total_fine_wt;
    private TextView tv_net_wt_label, tv_gross_wt_label;
    private TextView tv_ct_pcs, tv_stone_wt, tv_st_amt, tv_st_percentage;
    private TextView tv_st_amt_label, tv_st_percentage_label, tv_stone_label;
    private ToggleButtonGroup2 tbg_group_by;
    /**
     * Set true after each non-empty load and cleared by the delayed auto-click in setAdapter, so a
     * lone group is opened automatically just once per load.
     */
    private boolean openGroup = false;
    /**
     * The stone weight, amount and percentage lists are filled per product while parsing and
     * cleared with the other lists on each response. setTotals sums the first two and averages the
     * third.
     */
    private ArrayList<Double> stone_wt_list = new ArrayList<>();
    private ArrayList<Double> stone_amt_list = new ArrayList<>();
    private ArrayList<Double> stone_percentage_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after the font scale adjustment
        // has been applied.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_order_cart_style1);
        toolbar = new JfToolbar();
        title = "Order No";
        toolbar.setUp(this, null, title, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        // The three extras are read only when an intent is present. The toolbar title becomes the
        // prefix, " - #" and the voucher number.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("order_id");
            voucher_no = getIntent().getStringExtra("voucher_no");
            voucher_type = getIntent().getStringExtra("voucher_type");
            toolbar.setTitleText(title + " - #" + voucher_no);

            // Only has an effect if onCreateOptionsMenu has already stored the menu. For every
            // item with an icon, it tints the icon and hides the item when the voucher type is
            // inventory_master.
            if (menu != null) {
                for (int i = 0; i < menu.size(); i++) {
                    if (menu.getItem(i).getIcon() != null) {

                        menu.getItem(i).getIcon().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
                        menu.getItem(i).setVisible(voucher_type.equalsIgnoreCase("inventory_master") ? false : true);
                    }
                }
            }
        }
        // net supplies the Server and Folder parts of every URL built here: the grouped fetch, the
        // reorder and the PDF link.
        net = new NetworkCommunication(OrderDetailStyle1Activity.this);

        tv_error = findViewById(R.id.tv_error);
        main_layout = findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(JfColors.get("login_register_bg_color"));

        tv_gruopby = findViewById(R.id.tv_gruopby);
        tv_gruopby.setTextColor(JfColors.get("cart_group_by_label_color"));

        ll_total_details_col_2 = findViewById(R.id.ll_total_details_col_2);
        ll_total_panel = findViewById(R.id.ll_total_panel);
        ll_sub_totallayout = findViewById(R.id.ll_sub_totallayout);
        ll_detail_pcs = findViewById(R.id.ll_detail_pcs);
        ll_detail_net = findViewById(R.id.ll_detail_net);
        ll_detail_gross = findViewById(R.id.ll_detail_gross);
        ll_detail_diamond = findViewById(R.id.ll_detail_diamond);
        tv_pcs_label = findViewById(R.id.tv_pcs_label);
        tv_total_fine_wt_label = findViewById(R.id.tv_total_fine_wt_label);
        ll_total_fine_wt = findViewById(R.id.ll_total_fine_wt);
        tv_gross_wt_label = findViewById(R.id.tv_gross_wt_label);
        tv_net_wt_label = findViewById(R.id.tv_net_wt_label);


        ll_total_panel.setBackgroundColor(JfColors.get("cart_summary_section_bg_color"));
        ll_sub_totallayout.setBackgroundColor(JfColors.get("cart_summary_section_bg_color"));
        tv_gross_wt_label.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_net_wt_label.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_pcs_label.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_total_fine_wt_label.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));

        // When the setting is "No", the second totals column is made INVISIBLE rather than GONE,
        // so it keeps its space in the row.
        if (SingletonClass.getinstance().settings.get("show_material_summary_pastorder").equalsIgnoreCase("No")) {
            ll_total_details_col_2.setVisibility(View.INVISIBLE);
        }
        // The pieces and net rows are always hidden here, even though setTotals still writes text
        // into their value views.
        ll_detail_pcs.setVisibility(View.GONE);
        ll_detail_net.setVisibility(View.GONE);


        tv_ct_gross_wt = findViewById(R.id.tv_ct_gross_wt);
        tv_ct_net_wt = findViewById(R.id.tv_ct_net_wt);
        tv_ct_pcs = findViewById(R.id.tv_ct_pcs);
        tv_total_fine_wt = findViewById(R.id.tv_total_fine_wt);


        tv_ct_pcs.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_ct_net_wt.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_ct_gross_wt.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_total_fine_wt.setTextColor(JfColors.get("cart_total_value_color"));


        tv_stone_wt = findViewById(R.id.tv_stone_wt);
        tv_st_amt = findViewById(R.id.tv_st_amt);
        tv_st_percentage = findViewById(R.id.tv_st_percentage);

        tv_ct_diamond_wt = findViewById(R.id.tv_ct_diamond_wt);
        tv_total_price_value = findViewById(R.id.tv_total_price_value);
        tv_stone_label = findViewById(R.id.tv_stone_label);
        tv_st_amt_label = findViewById(R.id.tv_st_amt_label);
        tv_st_percentage_label = findViewById(R.id.tv_st_percentage_label);
        tv_stone_label.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_st_amt_label.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_st_percentage_label.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_stone_wt.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_st_amt.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
        tv_st_percentage.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));


        ll_group_by = findViewById(R.id.ll_group_by);
        ll_group_by.setBackgroundColor(JfColors.get("login_register_bg_color"));
        // The toggle bar starts with an empty item list; setGroupBy supplies the captions and the
        // selected index after each response. A tap refetches the order grouped by the tapped
        // choice's short code.
        tbg_group_by = ToggleButtonGroup2.with(this)
                .setRecyclerViewHeight(50)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(new ArrayList<>())
                .setGapInItem(12)
                .setIsItemBase(true)
                .setHasEffectOfButtonFlowStyle(false)
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String selectValue, int index) {
                        // The size check keeps a tap from indexing past cartGroupBy, for example
                        // while it is empty between a clear and the next parse.
                        if (cartGroupBy != null && cartGroupBy.size() > index) {
                            JfLoader.getInstance().showLoader(OrderDetailStyle1Activity.this);
                            fetchCartProducts(cartGroupBy.get(index).getShort_code(), PrefManager.getUserId(OrderDetailStyle1Activity.this));
                        }
                    }
                });


        // The view is built only after the whole builder chain has configured the group, then
        // added to the bar's container.
        ll_group_by.addView(tbg_group_by.createView());

        rv_cart_list = findViewById(R.id.rv_cart_list);
        rv_cart_list.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_cart_list.setLayoutManager(layoutManager);
        // The first load groups by the configured cart_group_based_on setting. The loader shown
        // here is hidden by both onSuccess and onError.
        JfLoader.getInstance().showLoader(OrderDetailStyle1Activity.this);
        fetchCartProducts(SingletonClass.getinstance().settings.get("cart_group_based_on"), PrefManager.getUserId(OrderDetailStyle1Activity.this));
    }

    /**
     * Posts to Orders/FetchOrderListGrouped with the company code, the user, the grouping code in
     * "type" and the order id as voucher_id. The response replaces all grouped data, group-by
     * choices, stone lists and totals.
     */
    private void fetchCartProducts(String type, String userId) {
        String url = net.Server + net.Folder + "Orders/FetchOrderListGrouped";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", userId);
        map.put("type", type);
        map.put("voucher_id", orderId);
        // The user type is lower-cased before comparing, so any casing of "salesperson" sends the
        // stored session id. Everyone else still sends a session_id key, with an empty value.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
            map.put("session_id", SingletonClass.getinstance().session_id);
        else
            map.put("session_id", "");

        // onRequestStart is left empty because the caller has already shown the loader.
        JfServer.request(OrderDetailStyle1Activity.this, url, map, 100000, 1, "ORDER DETAIL", "Orders/FetchOrderListGrouped", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Everything derived from a previous response is cleared first, so a refetch
                    // after a toggle tap does not append to old data. cartProductList is only
                    // rebuilt further down, on the non-empty path.
                    cartData.clear();
                    cartGroupBy.clear();
                    stone_wt_list.clear();
                    stone_amt_list.clear();
                    stone_percentage_list.clear();
                    // group_by is optional. Without it cartGroupBy stays empty and setGroupBy
                    // hides the toggle bar.
                    if (new JSONObject(response).has("group_by")) {
                        JSONArray array = new JSONObject(response).getJSONArray("group_by");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            CartGroupBy groupBy = new CartGroupBy();
                            groupBy.setCaption(object.getString("caption"));
                            groupBy.setShort_code(object.getString("short_code"));
                            groupBy.setIs_selected(object.getString("is_selected"));
                            cartGroupBy.add(groupBy);
                        }
                    }

                    // The bar is updated before cart_data is parsed. If that parse throws, the
                    // catch calls empty_state, which hides the bar again.
                    setGroupBy();

                    // cart_data is required: a missing key throws a JSONException, which the outer
                    // catch turns into the empty state.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("cart_data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        CartGroupHelper groupHelper = new CartGroupHelper();
                        groupHelper.labour_type = jsonObject.getString("labour_type");
                        groupHelper.total_gross_wt = jsonObject.getString("total_gross_wt");
                        groupHelper.total_net_wt = jsonObject.getString("total_net_wt");
                        groupHelper.total_quantity = jsonObject.getString("total_quantity");
                        groupHelper.labour_type_name = jsonObject.getString("labour_type_name");
                        groupHelper.cart_count = jsonObject.getString("cart_count");
                        groupHelper.wastage = jsonObject.getString("wastage");
                        // The same random code is stored on the group and on each of its products,
                        // which links product rows back to their header.
                        long headerCode = Common.init().generateRandomCode(8);
                        groupHelper.headerCode = headerCode;

                        JSONArray productArray = jsonObject.getJSONArray("product_details");
                        for (int j = 0; j < productArray.length(); j++) {
                            // Entries of product_details that are not JSON objects are skipped
                            // without notice.
                            if (productArray.get(j) instanceof JSONObject) {
                                JSONObject productObject = productArray.getJSONObject(j);
                                CartGroupHelper.CartProduct cartProduct = new CartGroupHelper.CartProduct();
                                cartProduct.id = productObject.getString("id");
                                cartProduct.which_master = productObject.getString("which_master");
                                // design_master_id is taken from design_master_id or from
                                // inventory_master_id depending on which_master, compared ignoring
                                // case. Any other which_master leaves it unset.
                                if (productObject.getString("which_master").equalsIgnoreCase("design_master"))
                                    cartProduct.design_master_id = productObject.getString("design_master_id");
                                else if (productObject.getString("which_master").equalsIgnoreCase("inventory_master"))
                                    cartProduct.design_master_id = productObject.getString("inventory_master_id");
                                // Keys read without a has() check are required. One missing key in
                                // any product throws, aborts the whole parse and shows the empty
                                // state.
                                cartProduct.parent_id = productObject.getString("parent_id");
                                cartProduct.cat_name = productObject.getString("cat_name");
                                if (productObject.has("search_item_code"))
                                    cartProduct.search_item_code = productObject.getString("search_item_code");
                                if (productObject.has("mfg_code"))
                                    cartProduct.mfg_code = productObject.getString("mfg_code");
                                if (productObject.has("product_name"))
                                    cartProduct.product_name = productObject.getString("product_name");

                                cartProduct.design_files = productObject.getString("design_files");
                                cartProduct.image_path = productObject.getString("image_path");
                                cartProduct.user_expired = productObject.getString("user_expired");
                                // Optional numeric and text fields fall back to fixed defaults
                                // when absent: "" for the popup text, "0" for fine weight, "0.0"
                                // for diamond weight and "0.00" for less amount.
                                cartProduct.user_expired_popup_txt = productObject.has("status_popup_text") ? productObject.getString("status_popup_text") : "";
                                cartProduct.quantity = productObject.getString("quantity");
                                cartProduct.gross_wt = productObject.getString("gross_wt");
                                cartProduct.total_fine_wt = productObject.has("total_fine_wt") ? productObject.getString("total_fine_wt") : "0";
                                cartProduct.nwt_wt = productObject.getString("nwt_wt");
                                cartProduct.dia_wt = productObject.has("dia_wt") ? productObject.getString("dia_wt") : "0.0";
                                cartProduct.remarks = productObject.getString("remarks");
                                cartProduct.total_less_amount = productObject.has("total_less_amount") ? productObject.getString("total_less_amount") : "0.00";
                                cartProduct.min_order_quantity = productObject.getString("min_order_quantity");
                                cartProduct.headerCode = headerCode;

                                // An unparsable stone_wt, such as "abc", is stored as 0.0 and
                                // still added, so the list gets one entry for every product that
                                // has the key.
                                if (productObject.has("stone_wt")) {
                                    try {
                                        cartProduct.stone_wt = Double.parseDouble(productObject.getString("stone_wt"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        cartProduct.stone_wt = 0.0;
                                    }
                                    stone_wt_list.add(cartProduct.stone_wt);
                                }
                                // Works like stone_wt: a parse failure stores 0.0 and still adds
                                // it to stone_amt_list.
                                if (productObject.has("stone_amt")) {
                                    try {
                                        cartProduct.stone_amt = Double.parseDouble(productObject.getString("stone_amt"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        cartProduct.stone_amt = 0.0;
                                    }
                                    stone_amt_list.add(cartProduct.stone_amt);
                                }

                                // checkboxes is optional. When present, it becomes a list of
                                // Cart.Product entries holding only identity fields, in array
                                // order.
                                if (productObject.has("checkboxes")) {
                                    JSONArray checkboxes = productObject.getJSONArray("checkboxes");
                                    cartProduct.checkboxes = new ArrayList<>();
                                    for (int k = 0; k < checkboxes.length(); k++) {
                                        JSONObject checkObject = checkboxes.getJSONObject(k);
                                        Cart.Product checkBox = new Cart.Product();
                                        checkBox.product_id = checkObject.getString("id");
                                        checkBox.in_cart = checkObject.getString("in_cart");
                                        checkBox.category = checkObject.getString("cat_name");
                                        checkBox.cat_alias = checkObject.getString("cat_alias");
                                        if (checkObject.has("search_item_code"))
                                            checkBox.search_item_code = checkObject.getString("search_item_code");
                                        if (checkObject.has("product_name"))
                                            checkBox.product_name = checkObject.getString("product_name");
                                        checkBox.mfg_code = checkObject.has("mfg_code") ? checkObject.getString("mfg_code") : "";
                                        cartProduct.checkboxes.add(checkBox);
                                    }
                                }

                                // default_selection_id is required and maps product ids to arrays
                                // of selections. The branch below decides which of its keys are
                                // read.
                                JSONObject defaultSelection = productObject.getJSONObject("default_selection_id");
                                cartProduct.productList = new ArrayList<>();
                                // With checkboxes, one Product is added per checkbox whose
                                // product_id is a key of defaultSelection, in checkbox order.
                                // Checkboxes without a matching key add nothing.
                                if (cartProduct.checkboxes != null && cartProduct.checkboxes.size() > 0) {
                                    for (int k = 0; k < cartProduct.checkboxes.size(); k++) {
                                        if (defaultSelection.has(cartProduct.checkboxes.get(k).product_id)) {
                                            JSONArray array = defaultSelection.getJSONArray(cartProduct.checkboxes.get(k).product_id);
                                            // Only the first element of each selection array is
                                            // read; further elements are ignored.
                                            JSONObject object = array.getJSONObject(0);
                                            Cart.Product product = new Cart.Product();
                                            product.product_id = object.getString("product_id");
                                            product.json = object.toString();
                                            product.in_cart = object.getString("in_cart");
                                            product.category = object.getString("cat_name");
                                            product.search_item_code = object.getString("search_item_code");
                                            product.random = object.getString("random");
                                            // The cart detail fields are read only when in_cart
                                            // equals "1", ignoring case. Otherwise the Product
                                            // keeps just its id, json copy, category, item code
                                            // and random value.
                                            if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {
                                                product.id = object.getString("id");
                                                product.grossWt = object.getString("selected_gross_wt");
                                                product.netWt = object.getString("net_wt");
                                                product.sizee = object.getString("size");
                                                product.karat = object.getString("karat");
                                                product.piece = object.getString("piece");
                                                product.tone = object.getString("tone");
                                                product.certi = object.getString("certification");
                                                product.hallmark = object.getString("hallmarking");
                                                product.price = object.getString("price");
                                                product.diamond = object.getString("diamond_catalogue_id");
                                                product.quantity = object.getString("quantity");
                                                // On this path remarks falls back to item_remarks,
                                                // and a product with neither key has no remarks. The
                                                // path without checkboxes requires remarks.
                                                if (object.has("remarks")) {
                                                    product.remarks = object.getString("remarks");
                                                } else if (object.has("item_remarks")) {
                                                    product.remarks = object.getString("item_remarks");
                                                }
                                                if (object.has("length_(inches)")) {
                                                    product.ccLength = object.getString("length_(inches)");
                                                }
                                                if (object.has("material_types")) {
                                                    JSONArray mtArray = object.getJSONArray("material_types");
                                                    for (int u = 0; u < mtArray.length(); u++) {
                                                        // Material types are collected across all selections
                                                        // of the product with duplicates skipped, keeping
                                                        // first-seen order.
                                                        if (!cartProduct.materialTypes.contains(mtArray.getString(u)))
                                                            cartProduct.materialTypes.add(mtArray.getString(u));
                                                    }
                                                }
                                                if (object.has("material_details")) {
                                                    JSONArray materialDetails = object.getJSONArray("material_details");
                                                    if (materialDetails.length() > 0) {
                                                        product.materialList = new ArrayList<>();
                                                        for (int l = 0; l < materialDetails.length(); l++) {
                                                            JSONObject jsonObject1 = materialDetails.getJSONObject(l);
                                                            Cart.Material material = new Cart.Material();
                                                            material.id = jsonObject1.getString("id");
                                                            material.cartId = jsonObject1.getString("cart_id");
                                                            material.materialTableId = jsonObject1.getString("material_table_id");
                                                            material.materialId = jsonObject1.getString("material_id");
                                                            material.weight = jsonObject1.getString("weight");
                                                            material.cts = jsonObject1.getString("cts");
                                                            material.pieces = jsonObject1.getString("pieces");
                                                            material.shapeId = jsonObject1.getString("shape_id");
                                                            material.cutId = jsonObject1.getString("cut_id");
                                                            material.colorId = jsonObject1.getString("color_id");
                                                            material.clarityId = jsonObject1.getString("clarity_id");
                                                            material.sieveSizeId = jsonObject1.getString("sieve_size_id");
                                                            material.material_type = jsonObject1.getString("material_type");
                                                            material.total = jsonObject1.getString("total");
                                                            // The same Material object goes into the product's
                                                            // own list and into cartProduct.allMaterials, so the
                                                            // product-level list spans every selection.
                                                            cartProduct.allMaterials.add(material);
                                                            product.materialList.add(material);
                                                        }
                                                    }
                                                }
                                            }
                                            cartProduct.productList.add(product);
                                        }
                                    }
                                } else {
                                    // Without checkboxes, only the first key that keys() returns
                                    // is used. An empty default_selection_id gives "" and leaves
                                    // productList empty.
                                    String key = defaultSelection.keys().hasNext() ? defaultSelection.keys().next() : "";

                                    if (!key.isEmpty()) {
                                        JSONArray array = defaultSelection.getJSONArray(key);
                                        JSONObject object = array.getJSONObject(0);
                                        Cart.Product product = new Cart.Product();
                                        product.product_id = object.getString("product_id");
                                        product.json = object.toString();
                                        product.in_cart = object.getString("in_cart");
                                        product.category = object.getString("cat_name");
                                        product.search_item_code = object.getString("search_item_code");
                                        product.random = object.getString("random");
                                        if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {
                                            product.id = object.getString("id");
                                            product.grossWt = object.getString("selected_gross_wt");
                                            product.netWt = object.getString("net_wt");
                                            product.sizee = object.getString("size");
                                            product.karat = object.getString("karat");
                                            product.piece = object.getString("piece");
                                            product.tone = object.getString("tone");
                                            product.certi = object.getString("certification");
                                            product.hallmark = object.getString("hallmarking");
                                            product.price = object.getString("price");
                                            product.diamond = object.getString("diamond_catalogue_id");
                                            product.quantity = object.getString("quantity");
                                            // Unlike the checkbox path, remarks is required here,
                                            // with no item_remarks fallback.
                                            product.remarks = object.getString("remarks");
                                            if (object.has("length_(inches)")) {
                                                product.ccLength = object.getString("length_(inches)");
                                            }
                                            if (object.has("material_types")) {
                                                JSONArray mtArray = object.getJSONArray("material_types");
                                                for (int u = 0; u < mtArray.length(); u++) {
                                                    if (!cartProduct.materialTypes.contains(mtArray.getString(u)))
                                                        cartProduct.materialTypes.add(mtArray.getString(u));
                                                }
                                            }
                                            // Same material parsing as the checkbox path: each
                                            // entry is added both to this selection and to the
                                            // product's allMaterials.
                                            if (object.has("material_details")) {
                                                JSONArray materialDetails = object.getJSONArray("material_details");
                                                if (materialDetails.length() > 0) {
                                                    product.materialList = new ArrayList<>();
                                                    for (int l = 0; l < materialDetails.length(); l++) {
                                                        JSONObject jsonObject1 = materialDetails.getJSONObject(l);
                                                        Cart.Material material = new Cart.Material();
                                                        material.id = jsonObject1.getString("id");
                                                        material.cartId = jsonObject1.getString("cart_id");
                                                        material.materialTableId = jsonObject1.getString("material_table_id");
                                                        material.materialId = jsonObject1.getString("material_id");
                                                        material.weight = jsonObject1.getString("weight");
                                                        material.cts = jsonObject1.getString("cts");
                                                        material.pieces = jsonObject1.getString("pieces");
                                                        material.shapeId = jsonObject1.getString("shape_id");
                                                        material.cutId = jsonObject1.getString("cut_id");
                                                        material.colorId = jsonObject1.getString("color_id");
                                                        material.clarityId = jsonObject1.getString("clarity_id");
                                                        material.sieveSizeId = jsonObject1.getString("sieve_size_id");
                                                        material.material_type = jsonObject1.getString("material_type");
                                                        material.total = jsonObject1.getString("total");
                                                        cartProduct.allMaterials.add(material);
                                                        product.materialList.add(material);
                                                    }
                                                }
                                            }
                                        }
                                        cartProduct.productList.add(product);
                                    }
                                }

                                //setting design status
                                if (productObject.has("status_details")) {
                                    // status_details may be an object with named fields or an
                                    // array read by position. Any other value leaves the status
                                    // and colour fields unset.
                                    if (productObject.get("status_details") instanceof JSONObject) {
                                        JSONObject statusDetails = productObject.optJSONObject("status_details");
                                        if (statusDetails != null) {
                                            cartProduct.status = statusDetails.getString("status_name");
                                            cartProduct.background_color = statusDetails.getString("background_color");
                                            cartProduct.foreground_color = statusDetails.getString("foreground_color");
                                        }
                                    } else if (productObject.get("status_details") instanceof JSONArray) {
                                        JSONArray sd = productObject.getJSONArray("status_details");
                                        // The array form is used only when it holds at least three
                                        // elements, read as status, background and foreground in
                                        // that order.
                                        if (!productObject.isNull("status_details") && productObject.getJSONArray("status_details").length() >= 3) {
                                            cartProduct.status = sd.getString(0);
                                            cartProduct.background_color = sd.getString(1);
                                            cartProduct.foreground_color = sd.getString(2);
                                        }
                                    }
                                }

                                // params is required, but only its first element is read. An empty
                                // array leaves paramsList empty.
                                JSONArray paramsArray = productObject.getJSONArray("params");
                                if (paramsArray.length() > 0) {

                                    JSONObject headerObject = paramsArray.getJSONObject(0);
                                    // params are keyed "1".."n"
                                    for (int d = 0; d < headerObject.length(); ) {
                                        // d is incremented before the key is built, so for a
                                        // header object of length 3 the keys read are "1", "2" and
                                        // "3". A gap in the numbering throws and aborts the parse.
                                        d = d + 1;
                                        JSONObject spaceObject = headerObject.getJSONObject("" + d);

                                        CartGroupHelper.Params params = new CartGroupHelper.Params();
                                        params.label = spaceObject.getString("label");
                                        params.selected_value = spaceObject.getString("selected_value");
                                        params.short_code = spaceObject.getString("short_code");
                                        // display_width defaults to "s" when the key is absent.
                                        params.display_width = spaceObject.has("display_width") ? spaceObject.getString("display_width") : "s";
                                        // Catalogue options sit on the product under the short
                                        // code plus "_catalogue". For short code "size", for
                                        // example, the key is "size_catalogue", and its strings
                                        // are copied in order.
                                        if (productObject.has(params.short_code + "_catalogue")) {
                                            JSONArray catalogue_array = productObject.getJSONArray(params.short_code + "_catalogue");
                                            for (int c = 0; c < catalogue_array.length(); c++) {
                                                params.catalogue.add(catalogue_array.getString(c));
                                            }
                                        }

                                        // paramsKeys and paramsList are appended together, so
                                        // index i of one matches index i of the other.
                                        cartProduct.paramsKeys.add(params.short_code);
                                        cartProduct.paramsList.add(params);

                                        // Only positive material percentages are collected. "12.5"
                                        // is added, "0" is skipped, and unparsable text is caught
                                        // and skipped.
                                        if (params.short_code.equalsIgnoreCase("material_percent_param")) {
                                            try {
                                                if (Double.parseDouble(params.selected_value) > 0) {
                                                    try {
                                                        stone_percentage_list.add(Double.parseDouble(params.selected_value));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }

                                // The product is added to its group only after every required
                                // field above has parsed, so a throw never leaves a half-built
                                // product in the list.
                                groupHelper.productList.add(cartProduct);
                            }
                        }

                        cartData.add(groupHelper);
                    }

                    // No groups means the empty state. Its views are hidden, so rows left over in
                    // cartProductList from an earlier load are not shown.
                    if (cartData.size() == 0) {
                        empty_state();
                    } else {
                        // Arms the single-group auto-expand that setAdapter schedules.
                        openGroup = true;

                        // The display list is rebuilt from headers only, so any group the user had
                        // open is closed after a refetch.
                        cartProductList.clear();
                        double tGross = 0.0, tNet = 0.0;
                        int tPcs = 0;
                        for (CartGroupHelper groupHelper : cartData) {
                            CartStyle1Helper helper = new CartStyle1Helper();
                            helper.setHeader(true);
                            helper.setExpanded(false);
                            helper.setLoader(false);
                            // cart_count is parsed outside the inner try, so a non-numeric count
                            // throws to the outer catch and shows the empty state.
                            helper.setProductCount(Integer.parseInt(groupHelper.cart_count));
                            helper.setCartGroupHeading(groupHelper);
                            cartProductList.add(helper);

                            // Totals are summed per group. If a field fails to parse, the rest of
                            // that group is skipped: an unparsable net weight leaves that group's
                            // gross added but not its net or pieces.
                            try {
                                tGross = tGross + Double.parseDouble(groupHelper.total_gross_wt);
                                tNet = tNet + Double.parseDouble(groupHelper.total_net_wt);
                                tPcs = tPcs + Integer.parseInt(groupHelper.total_quantity);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The views are shown first, then the adapter is set, then the totals are
                        // written from the sums just computed.
                        filled_state();
                        setAdapter();
                        setTotals(tGross, tNet, tPcs);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    empty_state();
                }
                // The loader is hidden after both the filled and the empty outcome.
                JfLoader.getInstance().hideLoader(OrderDetailStyle1Activity.this);
            }

            @Override
            public void onError(VolleyError error) {
                // Any network error shows the empty state and clears the loader shown by the
                // caller.
                empty_state();
                JfLoader.getInstance().hideLoader(OrderDetailStyle1Activity.this);
            }
        });
    }

    /**
     * Builds a new adapter over the shared cartProductList on every call. Only header clicks are
     * handled; the detail, quantity, remove, transfer, duplicate, image and remark callbacks are
     * left empty on this screen.
     */
    private void setAdapter() {
        OrderDetailStyle1Adapter adapter = new OrderDetailStyle1Adapter(cartProductList, new AchListener() {

            @Override
            public void onHeadingClickListener(boolean isExpended, CartStyle1Helper ach) {
                // All product rows are removed first, so opening one group closes any other. A
                // collapse (isExpended false) ends with headers only.
                removeAllProductsItem();
                if (isExpended && ach != null) {
                    // This local list has the same name as the field, which is why the field is
                    // reached below through OrderDetailStyle1Activity.this.
                    ArrayList<CartStyle1Helper> cartProductList = new ArrayList<>();
                    for (CartGroupHelper.CartProduct cartProducte : ach.getCartGroupHeading().productList) {
                        CartStyle1Helper helper = new CartStyle1Helper();
                        helper.setHeader(false);
                        helper.setExpanded(false);
                        helper.setLoader(false);
                        // Product rows carry zero counts; only the header's loaded count is set,
                        // after the insertion.
                        helper.setProductCount(0);
                        helper.setProductLoadedCount(0);
                        helper.setCartProduct(cartProducte);
                        cartProductList.add(helper);
                    }
                    // The index is taken after the removal, so it is the header's place among
                    // headers only. For the third group it is 2, and its products go in from
                    // position 3.
                    int pos = OrderDetailStyle1Activity.this.cartProductList.indexOf(ach);
                    if (pos >= 0) {
                        addElementFromIndex(pos, cartProductList);
                        // After the insertion the only non-header rows are this group's, so the
                        // count equals its number of products.
                        ach.setProductLoadedCount(getProductCount());
                    }
                }

                // The adapter is rebuilt instead of being notified of changes. The auto-expand
                // does not repeat because openGroup was cleared before its click.
                setAdapter();
                // Scrolls back to the tapped header, since a new adapter would otherwise show the
                // list from the top.
                int pos = OrderDetailStyle1Activity.this.cartProductList.indexOf(ach);
                if (pos >= 0)
                    rv_cart_list.getLayoutManager().scrollToPosition(pos);
            }

            @Override
            public void onDetailClickListener(int clicked_index, int param_index, CartStyle1Helper ach) {

            }

            @Override
            public void onQtyChange(int clicked_index, CartStyle1Helper ach, int quantity) {

            }

            @Override
            public void onRemoveClicked(int clicked_index, CartStyle1Helper ach) {

            }

            @Override
            public void onTransferClicked(int clicked_index, CartStyle1Helper ach) {

            }

            @Override
            public void onDuplicateClicked(int clicked_index, CartStyle1Helper ach) {

            }

            @Override
            public void onProductImageClicked(int clicked_index, CartStyle1Helper ach) {

            }

            @Override
            public void onRemarkClickListener(int clicked_index, CartStyle1Helper ach) {

            }
        });
        rv_cart_list.setAdapter(adapter);
        // When the order has exactly one group, its header is clicked after 200 ms, giving the
        // RecyclerView time to lay out row 0; if row 0 is still not laid out (or the screen has
        // closed), the group stays collapsed. openGroup is cleared before the click, so the
        // setAdapter that the click triggers does not schedule it again.
        if (cartData.size() == 1 && openGroup) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openGroup = false;
                    RecyclerView.ViewHolder header = rv_cart_list.findViewHolderForAdapterPosition(0);
                    if (header != null)
                        header.itemView.findViewById(R.id.ll_Header).performClick();
                }
            }, 200);
        }
    }

    /**
     * Captions are added in cartGroupBy order. The selected index is the last entry whose
     * is_selected is "1", or 0 when none is, and an empty list hides the bar.
     */
    private void setGroupBy() {
        if (cartGroupBy != null && cartGroupBy.size() > 0) {
            ll_group_by.setVisibility(View.VISIBLE);
            ArrayList<String> groupBys = new ArrayList<>();
            int selected = 0;
            for (int i = 0; i < cartGroupBy.size(); i++) {
                CartGroupBy groupBy = cartGroupBy.get(i);
                groupBys.add(groupBy.getCaption());
                if (groupBy.getIs_selected().equalsIgnoreCase("1"))
                    selected = i;
            }
            // The items are replaced before the selection is set, so the index refers to the new
            // list.
            tbg_group_by.updateItemList(groupBys);
            tbg_group_by.updateSelectedIndex(selected);
        } else {
            ll_group_by.setVisibility(View.GONE);
        }
    }

    /**
     * Gross and net use the decimal counts from settings with a " gms" suffix. Diamond weight
     * comes from getDiamondTotal, and pieces are shown as a plain integer.
     */
    private void setTotals(double tGross, double tNet, int tPcs) {
        tv_ct_gross_wt.setText(NumberFormatter.decimalFormat(tGross, SingletonClass.getinstance().settings.get("gwt_decimal_count")) + " gms");
        tv_ct_net_wt.setText(NumberFormatter.decimalFormat(tNet, SingletonClass.getinstance().settings.get("nwt_decimal_count")) + " gms");
        tv_ct_diamond_wt.setText(getDiamondTotal());
        tv_ct_pcs.setText(tPcs + "");

        // Stone weight and amount are summed, while the percentage is averaged over the collected
        // positive values. For example, 10 and 20 give 15, and an empty list stays 0 instead of
        // dividing by zero.
        double tst_wt = 0, tst_amt = 0, tst_percentage = 0;
        for (double d : stone_wt_list) {
            tst_wt += d;
        }
        for (double d : stone_amt_list) {
            tst_amt += d;
        }
        for (double d : stone_percentage_list) {
            tst_percentage += d;
        }
        if (!stone_percentage_list.isEmpty()) {
            tst_percentage = tst_percentage / stone_percentage_list.size();
        }


        // These three use fixed decimal counts of 3, 0 and 2 rather than the configured ones.
        tv_stone_wt.setText(NumberFormatter.decimalFormat(tst_wt, "3") + " gms");
        tv_st_amt.setText("\u20b9 " + NumberFormatter.decimalFormat(tst_amt, "0"));
        tv_st_percentage.setText(NumberFormatter.decimalFormat(tst_percentage, "2"));
    }

    /**
     * Sums dia_wt across every product of every group, passing each value through getNumericString
     * before parsing. Absent values were defaulted to "0.0" while parsing.
     */
    private String getDiamondTotal() {
        double diamond = 0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                diamond = diamond + Double.parseDouble(Common.init().getNumericString(product.dia_wt));
            }
        }
        return NumberFormatter.decimalFormat(diamond, SingletonClass.getinstance().settings.get("material_decimal_count")) + " cts";
    }

    /**
     * Same walk as the diamond total, over total_less_amount, whose absent values were defaulted
     * to "0.00". Returns the raw sum.
     */
    private double getLessTotal() {
        double less = 0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                less = less + Double.parseDouble(Common.init().getNumericString(product.total_less_amount));
            }
        }
        return less;
    }

    /**
     * Sums total_fine_wt, whose default was "0". The sum is then formatted with three decimals and
     * parsed back, so the returned double carries that rounding.
     */
    private double getFineWtTotal() {
        double fine = 0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                fine = fine + Double.parseDouble(Common.init().getNumericString(product.total_fine_wt));
            }
        }
        return Double.parseDouble(NumberFormatter.decimalFormat(fine, "3"));
    }

    /**
     * Hides the totals panel, the group-by bar and the list, and shows the error text.
     */
    private void empty_state() {
        ll_total_panel.setVisibility(View.GONE);
        ll_group_by.setVisibility(View.GONE);
        rv_cart_list.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the group-by bar alone, since setGroupBy has already shown or hidden it for this
     * response.
     */
    private void filled_state() {
        ll_total_panel.setVisibility(View.VISIBLE);
        rv_cart_list.setVisibility(View.VISIBLE);
        tv_error.setVisibility(View.GONE);
    }

    /**
     * Non-header rows are first collected and then removed by object, which avoids shifting
     * indexes during the loop. Nothing is removed before an adapter has been set.
     */
    private void removeAllProductsItem() {
        if (rv_cart_list != null && rv_cart_list.getAdapter() != null) {
            int counter;
            ArrayList<CartStyle1Helper> list = new ArrayList<>();
            for (counter = 0; counter < cartProductList.size(); counter++) {
                if (!cartProductList.get(counter).isHeader()) {
                    list.add(cartProductList.get(counter));
                }
            }
            for (counter = 0; counter < list.size(); counter++) {
                cartProductList.remove(list.get(counter));
            }
            list.clear();
            cartProductList.trimToSize();
        }
        Logger.d("list_size", "after remove all product : " + cartProductList.size());
    }

    /**
     * Counts rows that are not headers. Right after an expansion, that equals the expanded group's
     * product count.
     */
    private int getProductCount() {
        int counter, count = 0;
        for (counter = 0; counter < cartProductList.size(); counter++) {
            if (!cartProductList.get(counter).isHeader()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Rebuilds the list as the rows up to and including index, then elementToAdd, then the rest.
     * With [H0, H1, H2], index 1 and [P1, P2], the result is [H0, H1, P1, P2, H2].
     */
    private void addElementFromIndex(int index, ArrayList<CartStyle1Helper> elementToAdd) {
        if (cartProductList != null && cartProductList.size() >= index) {
            ArrayList<CartStyle1Helper> temp = new ArrayList<>(cartProductList);
            cartProductList.clear();
            cartProductList.trimToSize();
            for (int counter = 0; counter <= index; counter++) {
                cartProductList.add(temp.get(counter));
            }

            if (index >= 0) {
                // Drops the rows already copied back, so temp keeps only the rows after index for
                // the final append.
                temp.subList(0, index + 1).clear();
            }
            cartProductList.addAll(elementToAdd);
            cartProductList.addAll(temp);
            temp.clear();
        }
        Logger.d("list_size", "after add product" + cartProductList.size());
    }

    /**
     * Posts Cart/reorder with the user, the order id as voucher_id and the company code. A
     * successful acknowledgement shows a message and updates the cart totals and in-cart id lists.
     * A failure response shows its error text, and network errors are ignored.
     */
    private void reOrderThis() {
        String url = net.Server + net.Folder + "Cart/reorder";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", PrefManager.getUserId(OrderDetailStyle1Activity.this));
        map.put("voucher_id", orderId);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(OrderDetailStyle1Activity.this, url, map, "Matrix", "cart/reorder", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String Response) {
                try {
                    JSONObject object = new JSONObject(Response);
                    // Success requires an ack key equal to "1". Anything else shows the response's
                    // error string, and a missing error key is caught by the catch below.
                    if (object.has("ack") && object.getString("ack").equalsIgnoreCase("1")) {
                        JfToast.makeText(OrderDetailStyle1Activity.this, object.getString("key"), Toast.LENGTH_LONG);
                        if (object.has("cart_total")) {
                            JSONObject cobject = object.getJSONObject("cart_total");
                            Common.init().setCarData(cobject);
                        }

                        // Each in-cart id list is replaced only when its key is present in the
                        // response. An absent key leaves the previous ids in place.
                        if (object.has("in_cart_id_dm")) {
                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            JSONArray d_array = object.getJSONArray("in_cart_id_dm");
                            for (int i = 0; i < d_array.length(); i++) {
                                SingletonClass.getinstance().in_cart_id_list_design.add(d_array.getString(i));
                            }
                        }

                        if (object.has("in_cart_id_im")) {
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            JSONArray i_array = object.getJSONArray("in_cart_id_im");
                            for (int i = 0; i < i_array.length(); i++) {
                                SingletonClass.getinstance().in_cart_id_list_inventory.add(i_array.getString(i));
                            }
                        }

                    } else {
                        JfToast.makeText(OrderDetailStyle1Activity.this, object.getString("error"), Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;

        // For inventory_master vouchers nothing is inflated, so the menu stays empty. Otherwise
        // view and PDF are shown, icons are tinted with the nav bar colour and reorder is hidden.
        if (!this.voucher_type.equalsIgnoreCase("inventory_master")) {
            getMenuInflater().inflate(R.menu.order_detail_menu_new, menu);
            menu.findItem(R.id.action_view).setVisible(true);
            menu.findItem(R.id.action_pdf).setVisible(true);
            int color = JfColors.get("nav_bar_foreground_color");
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getIcon() != null) {
                    menu.getItem(i).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
            menu.findItem(R.id.action_reorder).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the order PDF in WebViewActivity. The order id and company code go in the query
        // string, and the title matches the toolbar text.
        if (id == R.id.action_pdf) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", title + " - #" + voucher_no);
            intent.putExtra("url", net.Server + net.Folder + "Orders/order_pdf?order_id=" + orderId + "&company_code=" + Constants.getCompanyCode());
            startActivity(intent);
        } else if (id == R.id.action_reorder) {
            reOrderThis();
        } else if (id == R.id.action_view) {
            // Opens FinalizeOrderActivity for this order, with "from" set to "orders".
            Intent confirmed = new Intent(this, FinalizeOrderActivity.class);
            confirmed.putExtra("from", "orders");
            confirmed.putExtra("orderId", orderId);
            startActivity(confirmed);
        }
        // The superclass is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
}
