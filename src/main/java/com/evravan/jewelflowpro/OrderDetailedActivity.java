/*
 * Shows the line items of one order. onCreate reads the order id, voucher number and voucher type
 * from the launching Intent, themes the views, picks the list orientation and then calls
 * fetchOrderDetail, which needs the NetworkCommunication and order id set just before it. The
 * success callback turns the JSON array response into one Cart per line item. Each Cart carries
 * label/value pairs, status colours, default indexes, checkbox variants, the selected product rows
 * with their materials, and per-material-type totals, and the list goes to a DetailedOrderAdapter,
 * with the error text shown instead when the list is empty or parsing fails. The options menu
 * tints its icons, hides them for inventory vouchers, and its view action opens
 * FinalizeOrderActivity.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.DetailedOrderAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single order. Every network and parsing step runs from onCreate through
 * fetchOrderDetail, so there is no refresh path other than recreating the activity.
 */
public class OrderDetailedActivity extends AppCompatActivity {

    private JfToolbar toolbar;
    private RecyclerView rvOrderDetails;
    private LinearLayoutManager mLayoutManager;
    private NetworkCommunication net;
    /**
     * Copied from the Intent extras "order_id", "voucher_no" and "voucher_type" in onCreate; each
     * stays null when the extra is absent. orderId is sent as voucher_id, voucher_no goes into the
     * title, and voucher_type drives menu visibility.
     */
    private String orderId, voucher_no, voucher_type;
    /**
     * Rebuilt from scratch on every successful response, so a second response replaces the items
     * rather than appending to them.
     */
    private ArrayList<Cart> productList;
    private DetailedOrderAdapter orderAdapter;
    private TextView tv_error;
    private LinearLayout main_layout;
    /**
     * Scratch lists that are overwritten for every item inside the parse loop. They hold only that
     * item's temp-cart labels and values until these are appended to the item's own lists, so
     * after parsing they reflect the last item only.
     */
    private ArrayList<String> selectedLabel, selectedValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the adjustment is in place when the layout inflates.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_damara_order_details);

        toolbar = new JfToolbar();
        // The title starts as "Order Details" and is replaced below once the voucher number is
        // known. Colours come from JfColors keys, so the toolbar follows the same theme keys as
        // the rest of the screen.
        toolbar.setUp(this, null, "Order Details", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        if(getIntent() != null){
            orderId = getIntent().getStringExtra("order_id");
            voucher_no = getIntent().getStringExtra("voucher_no");
            voucher_type = getIntent().getStringExtra("voucher_type");
            // The voucher number is concatenated directly; when the extra is missing, Java string
            // concatenation yields "Order Details - #null".
            toolbar.setTitleText("Order Details - #"+voucher_no);
        }

        main_layout = (LinearLayout) findViewById(R.id.main_layout);
        // The background and error-text colours use the login/register theme keys rather than the
        // nav-bar ones.
        main_layout.setBackgroundColor(JfColors.get("login_register_bg_color"));

        // tv_error and rvOrderDetails are shown alternately: exactly one of them is made visible
        // by every outcome of the request.
        tv_error = (TextView) findViewById(R.id.tv_error);
        tv_error.setTextColor(JfColors.get("login_register_fg_color"));

        rvOrderDetails = (RecyclerView) findViewById(R.id.rvOrderDetails);

        rvOrderDetails.setHasFixedSize(true);
        // In landscape the items scroll sideways in one row. In portrait the default vertical
        // LinearLayoutManager is used.
        if (Common.init().isLandScapeMode(OrderDetailedActivity.this)) {
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        } else {
            mLayoutManager = new LinearLayoutManager(this);
        }
        rvOrderDetails.setHasFixedSize(true);
        rvOrderDetails.setLayoutManager(mLayoutManager);


        // net must exist before fetchOrderDetail runs, because the request URL is built from its
        // Server and Folder fields.
        net = new NetworkCommunication(OrderDetailedActivity.this);
        fetchOrderDetail();
    }

    private void fetchOrderDetail() {
        // The endpoint is the server base plus folder plus the fixed path Orders/OrderDetails.
        String url = net.Server + net.Folder + "Orders/OrderDetails";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        // The order id taken from the "order_id" extra is sent under the key voucher_id. user_id
        // comes from the app-wide singleton and company_code from Constants.
        params.put("voucher_id", orderId);
        // The callback pairs the loader: onRequestStart shows it, and both onSuccess (after
        // parsing, whatever the outcome) and onError hide it.
        JfServer.request(this, url, params, 100000, 1, false, "OrderDetailsActivity", "Orders/OrderDetails", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(OrderDetailedActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response must be a top-level JSON array with one object per order line.
                    // Anything else throws JSONException and ends in the catch below, which shows
                    // the error text.
                    JSONArray dashArray = new JSONArray(response);
                    productList = new ArrayList<>();
                    // An empty array skips the loop and the adapter and goes straight to the error
                    // text in the else branch at the bottom.
                    if (dashArray.length() > 0) {
                        for (int i = 0; i < dashArray.length(); i++) {
                            JSONObject soObj = dashArray.getJSONObject(i);
                            Cart productdata = new Cart();
                            // getString and getJSONArray throw JSONException when a key is
                            // missing. A single required key absent from any one item therefore
                            // aborts the whole parse, and no item is shown.
                            productdata.id = soObj.getString("id");
                            // which_master chooses which id becomes designMasterId: design_master
                            // reads design_master_id, and inventory_master reads
                            // inventory_master_id. Any other value leaves designMasterId unset.
                            // When the key is absent, design_master_id is used.
                            if(soObj.has("which_master")) {
                                productdata.which_master = soObj.getString("which_master");
                                if (soObj.getString("which_master").equalsIgnoreCase("design_master")) {
                                    productdata.designMasterId = soObj.getString("design_master_id");
                                }
                                else if (soObj.getString("which_master").equalsIgnoreCase("inventory_master")) {
                                    productdata.designMasterId = soObj.getString("inventory_master_id");
                                }
                            }else {
                                productdata.designMasterId = soObj.getString("design_master_id");
                            }
                            productdata.parentId = soObj.getString("parent_id");
                            productdata.designFiles = soObj.getString("design_files");
                            productdata.category = soObj.getString("cat_name");
                            productdata.search_item_code = soObj.getString("search_item_code");
                            // user_expired is optional and stays unset when the key is absent.
                            if(soObj.has("user_expired"))
                            productdata.user_expired = soObj.getString("user_expired");



                            // label, values and short_code are required arrays copied into fresh
                            // lists. labels and values are read as parallel lists, so the entry at
                            // index i of each belongs together.
                            JSONArray labelsArray = soObj.getJSONArray("label");
                            productdata.labels =  new ArrayList<String>();
                            for(int k = 0; k < labelsArray.length(); k++)
                            {
                                productdata.labels.add(labelsArray.getString(k));
                            }

                            JSONArray valuesArray = soObj.getJSONArray("values");
                            productdata.values =  new ArrayList<String>();
                            for(int k = 0; k < valuesArray.length(); k++)
                            {
                                productdata.values.add(valuesArray.getString(k));
                            }

                            JSONArray shortCodeArray = soObj.getJSONArray("short_code");
                            productdata.short_code =  new ArrayList<String>();
                            for(int k = 0; k < shortCodeArray.length(); k++)
                            {
                                productdata.short_code.add(shortCodeArray.getString(k));
                            }

                            // The temp-cart arrays are also required. Their entries are appended
                            // after the base ones, so base labels [Gross, Net] plus temp [Size]
                            // give [Gross, Net, Size], and values grow the same way. The pairs
                            // stay aligned only while each label array matches its value array in
                            // length.
                            JSONArray labelsArray_selected = soObj.getJSONArray("label_temp_cart");
                            selectedLabel =  new ArrayList<String>();
                            for(int k = 0; k < labelsArray_selected.length(); k++)
                            {
                                selectedLabel.add(labelsArray_selected.getString(k));
                            }

                            JSONArray valuesArray_selected = soObj.getJSONArray("values_temp_cart");
                            selectedValue =  new ArrayList<String>();
                            for(int k = 0; k < valuesArray_selected.length(); k++)
                            {
                                selectedValue.add(valuesArray_selected.getString(k));
                            }

                            if(selectedLabel != null)
                            {
                                productdata.labels.addAll(selectedLabel);
                            }

                            if(selectedValue != null)
                            {
                                productdata.values.addAll(selectedValue);
                            }


                            // status_details may be present in a form other than an object. Only
                            // the object form is read, and otherwise status, background_color and
                            // foreground_color stay unset for the adapter.
                            if(soObj.has("status_details")) {
                                Object statusObj = soObj.get("status_details");
                                if (statusObj instanceof JSONObject) {
                                    JSONObject jsonObj = soObj.optJSONObject("status_details");
                                    if (jsonObj != null) {
                                        productdata.status = jsonObj.getString("status_name");
                                        productdata.background_color = jsonObj.getString("background_color");
                                        productdata.foreground_color = jsonObj.getString("foreground_color");
                                    }
                                }
                            }

                            // When default_indexes is present, all its keys are required except
                            // total_cost, which stays unset when missing.
                            if (soObj.has("default_indexes")) {
                                JSONObject indexJsonObject = soObj.getJSONObject("default_indexes");
                                productdata.indexGrossWt = indexJsonObject.getString("gross_wt");
                                productdata.indexNetWt = indexJsonObject.getString("net_wt");
                                productdata.indexSize = indexJsonObject.getString("size");
                                productdata.indexSize = indexJsonObject.getString("size");
                                productdata.indexKarat = indexJsonObject.getString("karat");
                                productdata.indexKaratRate = indexJsonObject.getString("karat_rate");
                                productdata.indexLabourCharges = indexJsonObject.getString("labour_charges");
                                productdata.indexGoldCharges = indexJsonObject.getString("karat_cost");
                                if (indexJsonObject.has("total_cost")) {
                                    productdata.indexTotalCost = indexJsonObject.getString("total_cost");
                                }
                            }
                            // checkboxes lists the variant products of the item. search_item_code
                            // and product_name are optional, and mfg_code falls back to an empty
                            // string rather than staying null.
                            if (soObj.has("checkboxes")) {
                                JSONArray jsonProductArray = soObj.getJSONArray("checkboxes");
                                productdata.checkboxes = new ArrayList<Cart.Product>();
                                for (int k = 0; k < jsonProductArray.length(); k++) {
                                    JSONObject jsonProduct = jsonProductArray.getJSONObject(k);
                                    Cart.Product product = new Cart.Product();
                                    product.product_id = jsonProduct.getString("id");
                                    product.in_cart = jsonProduct.getString("in_cart");
                                    product.category = jsonProduct.getString("cat_name");
                                    product.cat_alias = jsonProduct.getString("cat_alias");
                                    if (jsonProduct.has("search_item_code")) {
                                        product.search_item_code = jsonProduct.getString("search_item_code");
                                    }

                                    if (jsonProduct.has("product_name")) {
                                        product.product_name = jsonProduct.getString("product_name");
                                    }
                                    product.mfg_code = jsonProduct.has("mfg_code") ? jsonProduct.getString("mfg_code") : "";
                                    productdata.checkboxes.add(product);
                                }
                            }
                            // combined_custom_catalogues is optional, and catalogueKeys remains
                            // null when it is absent.
                            if (soObj.has("combined_custom_catalogues")) {
                                JSONArray keyArray = soObj.getJSONArray("combined_custom_catalogues");
                                productdata.catalogueKeys = new ArrayList<>();
                                for (int k = 0; k < keyArray.length(); k++) {
                                    productdata.catalogueKeys.add(keyArray.getString(k));
                                }
                            }
                            // The material accumulators are created fresh for each item, so
                            // materials and totals never carry over from one order line to the
                            // next.
                            productdata.allMaterials = new ArrayList<Cart.Material>();
                            productdata.materialCTSTotal = new ArrayList<>();
                            productdata.materialWeightTotal = new ArrayList<>();
                            productdata.materialPiecesTotal = new ArrayList<>();
                            productdata.materialGrandTotal = new ArrayList<>();
                            productdata.materialTypes = new ArrayList<>();
                            // default_selection_id is required. It maps a product id to an array
                            // whose first element is the selected row for that product.
                            JSONObject jsonObjOfProduct = soObj.getJSONObject("default_selection_id");
                            Iterator iter;
                            productdata.productList = new ArrayList<>();

                            // Two ways to pick selected rows. With checkboxes, each checkbox id is
                            // looked up in default_selection_id, ids not found there are skipped,
                            // and productList follows checkbox order. Without checkboxes, only one
                            // entry of default_selection_id is used (else branch).
                            if (productdata.checkboxes != null && productdata.checkboxes.size() > 0) {
                                for (int k = 0; k < productdata.checkboxes.size(); k++) {
                                    if (jsonObjOfProduct.has(productdata.checkboxes.get(k).product_id)) {
                                        JSONArray jsonArray = jsonObjOfProduct.getJSONArray(productdata.checkboxes.get(k).product_id);
                                        // Only element 0 of each array is read; any further rows
                                        // are ignored.
                                        JSONObject jsonProduct = jsonArray.getJSONObject(0);
                                        Cart.Product product = new Cart.Product();
                                        product.product_id = jsonProduct.getString("product_id");
                                        // The raw row is kept as text alongside the parsed fields.
                                        product.json = jsonProduct.toString();
                                        product.in_cart = jsonProduct.getString("in_cart");
                                        product.category = jsonProduct.getString("cat_name");
                                        product.search_item_code = jsonProduct.getString("search_item_code");
                                        product.random = jsonProduct.getString("random");
                                        // The detailed fields are read only when in_cart equals
                                        // "1", ignoring case. Otherwise the product carries just
                                        // its ids, category, item code and random value, but it is
                                        // still added to productList.
                                        if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {
                                            product.id = jsonProduct.getString("id");
                                            product.grossWt = jsonProduct.getString("selected_gross_wt");
                                            product.netWt = jsonProduct.getString("net_wt");
                                            product.sizee = jsonProduct.getString("size");
                                            product.karat = jsonProduct.getString("karat");
                                            product.piece = jsonProduct.getString("piece");
                                            product.tone = jsonProduct.getString("tone");
                                            product.certi = jsonProduct.getString("certification");
                                            product.hallmark = jsonProduct.getString("hallmarking");
                                            // In this branch price, remarks, item_remarks and
                                            // length are optional. In the single-key branch below,
                                            // price and remarks are required.
                                            if (jsonProduct.has("price")) {
                                                product.price = jsonProduct.getString("price");
                                            }
                                            product.diamond = jsonProduct.getString("diamond_catalogue_id");
                                            product.quantity = jsonProduct.getString("quantity");
                                            if (jsonProduct.has("remarks")) {
                                                product.remarks = jsonProduct.getString("remarks");
                                            }
                                            // item_remarks is read after remarks, so when both
                                            // keys exist the item_remarks text is the one kept.
                                            if (jsonProduct.has("item_remarks")) {
                                                product.remarks = jsonProduct.getString("item_remarks");
                                            }
                                            if (jsonProduct.has("length_(inches)")) {
                                                product.ccLength = jsonProduct.getString("length_(inches)");
                                            }

                                            // Material types are collected across all selected
                                            // products of the item, with duplicates dropped and
                                            // first-seen order kept. That order later indexes the
                                            // four total lists.
                                            if (jsonProduct.has("material_types")) {
                                                JSONArray materialTypesArray = jsonProduct.getJSONArray("material_types");
                                                for (int l = 0; l < materialTypesArray.length(); l++) {
                                                    if (!productdata.materialTypes.contains(materialTypesArray.getString(l))) {
                                                        productdata.materialTypes.add(materialTypesArray.getString(l));
                                                    }
                                                }
                                            }
                                            // Each material goes into both the product's own
                                            // materialList and the item-wide allMaterials used for
                                            // totals. materialList stays null when
                                            // material_details is missing or empty.
                                            if (jsonProduct.has("material_details")) {
                                                JSONArray materialDetailsArray = jsonProduct.getJSONArray("material_details");
                                                if (materialDetailsArray.length() > 0) {
                                                    product.materialList = new ArrayList<>();
                                                    for (int l = 0; l < materialDetailsArray.length(); l++) {
                                                        Cart.Material material = new Cart.Material();
                                                        JSONObject materialObject = materialDetailsArray.getJSONObject(l);
                                                        material.id = materialObject.getString("id");
                                                        // cart_id is optional here but required in the
                                                        // single-key branch below.
                                                        if (materialObject.has("cart_id"))
                                                            material.cartId = materialObject.getString("cart_id");
                                                        material.materialTableId = materialObject.getString("material_table_id");
                                                        material.materialId = materialObject.getString("material_id");
                                                        material.weight = materialObject.getString("weight");
                                                        material.cts = materialObject.getString("cts");
                                                        material.pieces = materialObject.getString("pieces");
                                                        material.shapeId = materialObject.getString("shape_id");
                                                        material.cutId = materialObject.getString("cut_id");
                                                        material.colorId = materialObject.getString("color_id");
                                                        material.clarityId = materialObject.getString("clarity_id");
                                                        material.sieveSizeId = materialObject.getString("sieve_size_id");
                                                        material.material_type = materialObject.getString("material_type");
                                                        material.total = materialObject.getString("total");
                                                        productdata.allMaterials.add(material);
                                                        product.materialList.add(material);

                                                    }
                                                }
                                            }
                                        }
                                        productdata.productList.add(product);
                                    }
                                }
                            } else {
                                // Without checkboxes, only the first key returned by the keys
                                // iterator is used. An empty default_selection_id leaves
                                // keyFromHash empty, and the item ends up with no selected
                                // product.
                                String keyFromHash = "";
                                iter = jsonObjOfProduct.keys();
                                if (iter.hasNext()) {
                                    keyFromHash = (String) iter.next();
                                }
                                if (!keyFromHash.isEmpty()) {
                                    JSONArray jsonArray = jsonObjOfProduct.getJSONArray(keyFromHash);
                                    JSONObject jsonProduct = jsonArray.getJSONObject(0);
                                    Cart.Product product = new Cart.Product();
                                    product.product_id = jsonProduct.getString("product_id");
                                    product.json = jsonProduct.toString();
                                    product.in_cart = jsonProduct.getString("in_cart");
                                    product.category = jsonProduct.getString("cat_name");
                                    product.search_item_code = jsonProduct.getString("search_item_code");
                                    product.random = jsonProduct.getString("random");
                                    if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {
                                        product.id = jsonProduct.getString("id");
                                        product.grossWt = jsonProduct.getString("selected_gross_wt");
                                        product.netWt = jsonProduct.getString("net_wt");
                                        product.sizee = jsonProduct.getString("size");
                                        product.karat = jsonProduct.getString("karat");
                                        product.piece = jsonProduct.getString("piece");
                                        product.tone = jsonProduct.getString("tone");
                                        product.certi = jsonProduct.getString("certification");
                                        product.hallmark = jsonProduct.getString("hallmarking");
                                        // Unlike the checkbox branch, price and remarks are read
                                        // unconditionally here, so a missing key aborts the whole
                                        // parse.
                                        product.price = jsonProduct.getString("price");
                                        product.diamond = jsonProduct.getString("diamond_catalogue_id");
                                        product.quantity = jsonProduct.getString("quantity");
                                        product.remarks = jsonProduct.getString("remarks");
                                        if (jsonProduct.has("length_(inches)")) {
                                            product.ccLength = jsonProduct.getString("length_(inches)");
                                        }

                                        if (jsonProduct.has("material_types")) {
                                            JSONArray materialTypesArray = jsonProduct.getJSONArray("material_types");
                                            for (int j = 0; j < materialTypesArray.length(); j++) {
                                                if (!productdata.materialTypes.contains(materialTypesArray.getString(j))) {
                                                    productdata.materialTypes.add(materialTypesArray.getString(j));
                                                }
                                            }
                                        }
                                        if (jsonProduct.has("material_details")) {
                                            JSONArray materialDetailsArray = jsonProduct.getJSONArray("material_details");
                                            if (materialDetailsArray.length() > 0) {
                                                product.materialList = new ArrayList<>();
                                                for (int j = 0; j < materialDetailsArray.length(); j++) {
                                                    Cart.Material material = new Cart.Material();
                                                    JSONObject materialObject = materialDetailsArray.getJSONObject(j);
                                                    material.id = materialObject.getString("id");
                                                    // cart_id is required in this branch.
                                                    material.cartId = materialObject.getString("cart_id");
                                                    material.materialTableId = materialObject.getString("material_table_id");
                                                    material.materialId = materialObject.getString("material_id");
                                                    material.weight = materialObject.getString("weight");
                                                    material.cts = materialObject.getString("cts");
                                                    material.pieces = materialObject.getString("pieces");
                                                    material.shapeId = materialObject.getString("shape_id");
                                                    material.cutId = materialObject.getString("cut_id");
                                                    material.colorId = materialObject.getString("color_id");
                                                    material.clarityId = materialObject.getString("clarity_id");
                                                    material.sieveSizeId = materialObject.getString("sieve_size_id");
                                                    material.material_type = materialObject.getString("material_type");
                                                    material.total = materialObject.getString("total");
                                                    productdata.allMaterials.add(material);
                                                    product.materialList.add(material);

                                                }
                                            }
                                        }
                                    }
                                    productdata.productList.add(product);
                                }
                            }

                            // Builds one total per material type. For each type, the weight, cts,
                            // pieces and total of every material in allMaterials whose
                            // material_type matches (ignoring case) are summed. A value that is
                            // null, empty or the text "null" counts as 0, and any other value must
                            // parse as a double. The four total lists stay index-aligned with
                            // materialTypes.
                            if (productdata.materialTypes != null) {
                                for (int y = 0; y < productdata.materialTypes.size(); y++) {
                                    double totalWeight = 0;
                                    double totalCts = 0;
                                    double totalPieces = 0;
                                    double totalGrandtotal = 0;
                                    for (int z = 0; z < productdata.allMaterials.size(); z++) {
                                        Cart.Material material = productdata.allMaterials.get(z);
                                        if (productdata.materialTypes.get(y).equalsIgnoreCase(material.material_type)) {
                                            // The text "null" is checked because getString returns
                                            // a JSON null as the string "null".
                                            if (material.weight != null)
                                                totalWeight += (material.weight == null || material.weight.equalsIgnoreCase("null") || material.weight.isEmpty()) ? 0.0 : Double.parseDouble(material.weight);
                                            else
                                                totalWeight += 0.0;
                                            if (material.cts != null)
                                                totalCts += (material.cts == null || material.cts.equalsIgnoreCase("null") || material.cts.isEmpty()) ? 0.0 : Double.parseDouble(material.cts);
                                            else
                                                totalCts += 0.0;
                                            totalPieces += (material.pieces != null) ? (((material.pieces == null || material.pieces.equalsIgnoreCase("null") || material.pieces.isEmpty()) ? 0.0 : Double.parseDouble(material.pieces))) : 0.0;
                                            if (material.total != null && !material.total.equalsIgnoreCase("null") && !material.total.isEmpty())
                                                totalGrandtotal += Double.parseDouble(material.total);
                                            else
                                                totalGrandtotal += 0.0;
                                        }

                                    }
                                    // Totals are stored as text by concatenating the double. For
                                    // example, weights "0.5" and "" for type Diamond give "0.5",
                                    // and pieces "1" and "1" give "2.0".
                                    productdata.materialWeightTotal.add("" + totalWeight);
                                    productdata.materialCTSTotal.add("" + totalCts);
                                    productdata.materialPiecesTotal.add("" + totalPieces);
                                    productdata.materialGrandTotal.add("" + totalGrandtotal);
                                }
                            }

                            // An item is added only after all of its fields have parsed, so a
                            // partly read item is never in the list.
                            productList.add(productdata);
                        }
                        // A new adapter is built for each successful response, replacing any
                        // previous one; nothing is updated in place.
                        orderAdapter = new DetailedOrderAdapter(OrderDetailedActivity.this, productList);
                        rvOrderDetails.setAdapter(orderAdapter);

                        if (productList.size() > 0) {
                            tv_error.setVisibility(View.GONE);
                            rvOrderDetails.setVisibility(View.VISIBLE);
                        } else {
                            tv_error.setVisibility(View.VISIBLE);
                            rvOrderDetails.setVisibility(View.GONE);
                        }
                    } else {
                        tv_error.setVisibility(View.VISIBLE);
                        rvOrderDetails.setVisibility(View.GONE);
                    }

                } catch (JSONException je) {
                    je.printStackTrace();
                    tv_error.setVisibility(View.VISIBLE);
                    rvOrderDetails.setVisibility(View.GONE);
                }

                // Runs after both success outcomes and the JSONException path, so the loader shown
                // in onRequestStart is closed.
                JfLoader.getInstance().hideLoader(OrderDetailedActivity.this);
            }

            @Override
            public void onError(VolleyError volleyError) {
                // A failed request shows the error text in place of the list, and no retry is
                // made.
                tv_error.setVisibility(View.VISIBLE);
                rvOrderDetails.setVisibility(View.GONE);
                JfLoader.getInstance().hideLoader(OrderDetailedActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_detail_menu, menu);
        int textColor = JfColors.get("nav_bar_foreground_color");
        for (int k = 0; k < menu.size(); k++) {
            if (menu.getItem(k).getIcon() != null) {
                menu.getItem(k).getIcon().setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);

                // voucher_type is dereferenced directly here, so it relies on the "voucher_type"
                // extra having been supplied.
                if(voucher_type.equalsIgnoreCase("inventory_master")) {
                    menu.getItem(k).setVisible(false);
                }
                else{
                    menu.getItem(k).setVisible(true);
                }

            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only action_view is handled here. Every item, including that one, then falls through to
        // the superclass handler, whose result is returned.
        int id = item.getItemId();

        if (id == R.id.action_view) {
            // FinalizeOrderActivity receives only the extra "from" = "orders"; no order id or
            // voucher data is passed with it.
            Intent payNow = new Intent(OrderDetailedActivity.this, FinalizeOrderActivity.class);
            payNow.putExtra("from", "orders");
            startActivity(payNow);
        }
        return super.onOptionsItemSelected(item);
    }

}
