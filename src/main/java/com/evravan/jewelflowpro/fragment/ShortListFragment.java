/*
 * Shows the signed-in user's shortlist, the rows of the "temp_wishlist" table, as fetched from the
 * server, and lets the user clear it or move items between it and the cart from a popup menu.
 * onCreateView builds the list, a browse button that restarts MainActivity, and a menu button that
 * it places in the host ProductCartActivity's menu_shortlist bar. onResume and onReload call
 * fetchCartProducts, which posts to Cart/FetchCartList, parses each JSON entry into a Cart with
 * its selected products and per-material-type totals, then binds the list to a CartViewAdapter.
 * empty_cart_state hides the list and dims the bar. deleteAll posts to Cart/ClearCart and, on
 * success, resets the local list and the shared SingletonClass counters.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductCartActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.CartViewAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;
import com.evravan.jewelflowpro.interfaces.Oncart_shortlist_empty_listener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnReloadListener so the host can ask for a fresh fetch through onReload, which skips
 * the connectivity check and the isCartOpen test that onResume applies.
 */
public class ShortListFragment extends Fragment implements OnReloadListener {
    private RecyclerView rvShortList;
    /**
     * Created once in the constructor and never replaced. Fetches clear and refill this same
     * object in place, and it is the list object handed to CartViewAdapter when the adapter is
     * first built.
     */
    private ArrayList<Cart> productList_shortlist;
    private LinearLayoutManager mLayoutManager_shortlist;
    private CartViewAdapter cartAdapter_shortlist;
    private NetworkCommunication net;
    /**
     * Set by a cast in onCreateView. It supplies menu_shortlist, isCartOpen, bottomBar and
     * transferAll, so every use after onCreateView assumes the host is a ProductCartActivity.
     */
    private ProductCartActivity parentActivity;
    private TextView tvempty_txt_shortlist;
    private Button brawse_product;
    private ImageView oops_img;
    /**
     * The options button this fragment last added to the shared bar. It is kept so that a later
     * onCreateView can remove the old button before it adds the new one.
     */
    private ImageButton menuButton;
    /**
     * Table name sent as "table" in both the fetch and the clear requests, and passed to the
     * adapter.
     */
    String table = "temp_wishlist";
    /**
     * Holds the "ack" string from the most recent ClearCart response that contained one.
     */
    String ack = "";
    /**
     * The last user_expired value read from any fetched entry. An entry without the key leaves the
     * previous value, even one from an earlier fetch, and that value decides whether the list is
     * bound.
     */
    String user_expired = "";
    /**
     * Scratch lists, rebuilt for each parsed entry from label_temp_cart and values_temp_cart and
     * then appended to that entry's labels and values. They keep only the last entry's data
     * between fetches.
     */
    private ArrayList<String> selectedLabel;
    private ArrayList<String> selectedValue;

    /**
     * The fragment framework recreates fragments through a public no-argument constructor.
     * Creating the list here makes it non-null before any view exists or any fetch runs.
     */
    public ShortListFragment() {
        productList_shortlist = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the view this method returns to the
        // container.
        View v = inflater.inflate(R.layout.fragemnt_shortlist, container, false);
        setHasOptionsMenu(true);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        parentActivity = (ProductCartActivity) getLifecycleActivity();
        rvShortList = v.findViewById(R.id.rvShortList);
        // In landscape the list scrolls horizontally. Otherwise the single-argument constructor
        // gives the default vertical list.
        if(Common.init().isLandScapeMode(getLifecycleActivity())){
            mLayoutManager_shortlist = new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false);
        }else{
            mLayoutManager_shortlist = new LinearLayoutManager(getLifecycleActivity());
        }
        // Tells RecyclerView that adapter content changes do not change the RecyclerView's own
        // size, so it can skip a relayout of itself on updates.
        rvShortList.setHasFixedSize(true);
        rvShortList.setLayoutManager(mLayoutManager_shortlist);
        net = new NetworkCommunication(getLifecycleActivity());
        brawse_product = (Button) v.findViewById(R.id.brawse_product);
        // Fills the button with a rounded shape in the nav bar background colour and sets its text
        // to the nav bar foreground colour, both read from JfColors.
        brawse_product.setBackground(make_browse_product_background(JfColors.get("nav_bar_bg_color")));
        brawse_product.setTextColor(JfColors.get("nav_bar_foreground_color"));
        brawse_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent=new Intent(getLifecycleActivity(),MainActivity.class);
                    intent.putExtra("open_drawer","true");
                    // NEW_TASK with CLEAR_TASK finishes the current task, this activity included,
                    // so MainActivity starts as the only activity. The "open_drawer" extra is the
                    // string "true", not a boolean.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
            }
        });
        tvempty_txt_shortlist = (TextView) v.findViewById(R.id.tvempty_txt_shortlist);
        // The label comes from the shared settings map, so the text reads "No products in "
        // followed by whatever shortlist_label holds.
        tvempty_txt_shortlist.setText("No products in " + SingletonClass.getinstance().settings.get("shortlist_label"));
        oops_img = (ImageView) v.findViewById(R.id.oops_img);
        // Built by Common with the more-vert icon and the secondary bar colours. It is not placed
        // in this fragment's layout; it goes into the host's shared bar at the end of this method.
        ImageButton setting_btn = Common.init().createImgBtn(getLifecycleActivity(), R.drawable.ic_more_vert_black_24dp, null, JfColors.get("nav_secondary_bar_button_fg"), JfColors.get("nav_secondary_bar_button_bg"), JfColors.get("nav_secondary_bar_button_border"));
        setting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(getLifecycleActivity(), v);
                // Uses reflection to find PopupMenu's private "mPopup" field and calls
                // setForceShowIcon(true) on the helper object it holds, so that menu items show
                // their icons. Any failure is printed and skipped, and the popup still opens
                // without icons.
                try {
                    Field[] fields = popup.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popup);
                            // Looking the class up by its own name returns the same class as
                            // getClass(), so getMethod searches the helper's runtime class for the
                            // public setter.
                            Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                    .getClass().getName());
                            Method setForceIcons = classPopupHelper.getMethod(
                                    "setForceShowIcon", boolean.class);
                            setForceIcons.invoke(menuPopupHelper, true);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The menu is inflated before the visibility check below, because findItem only
                // finds items that are already in the menu.
                popup.getMenuInflater().inflate(R.menu.menu_cart, popup.getMenu());
                Menu menu = popup.getMenu();
                // When the setting equals "no", ignoring case, the "delete all" item is hidden.
                // Any other value leaves it visible.
                if (SingletonClass.getinstance().settings.get("show_remove_all_cartshortlist").equalsIgnoreCase("no")) {
                    menu.findItem(R.id.menu_delete).setVisible(false);
                }
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Every branch returns true, so each click, including an unknown item,
                        // counts as handled.
                        switch (item.getItemId()) {
                            case R.id.menu_delete:
                                // Deleting everything needs confirmation. Only the positive button
                                // calls deleteAll, and the negative button just closes the dialog.
                                AlertDialog alertDialog = new AlertDialog.Builder(
                                        getLifecycleActivity()).create();
                                alertDialog.setTitle("Delete Products");
                                alertDialog.setMessage("Are you sure you want to delete all product");
                                Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), android.R.drawable.ic_dialog_alert);
                                // Tints the stock alert icon opaque red, ARGB 0xFFFF0000. SRC_ATOP
                                // keeps the icon's shape and replaces its colour.
                                drawable.setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP);
                                alertDialog.setIcon(drawable);

                                // Setting Yes Button
                                alertDialog.setButton(
                                        DialogInterface.BUTTON_POSITIVE,
                                        "Yes",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                // Sends the clear request and closes the dialog at
                                                // once. The result arrives later in deleteAll's
                                                // callback, which updates the list and the bar.
                                                deleteAll(table, SingletonClass.getinstance().userId);

                                                dialog.dismiss();
                                            }
                                        });
                                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                //showing the dialog
                                alertDialog.show();
                                return true;

                            case R.id.menu_trans_to_cart:
                                // The move itself is done by the host activity: "temp_wishlist" is
                                // the source table and "temp_cart" the target.
                                parentActivity.transferAll("temp_wishlist", "temp_cart");
                                return true;
                            case R.id.menu_trans_to_short:
                                // The same host call with the tables reversed moves cart items
                                // into the shortlist.
                                parentActivity.transferAll("temp_cart", "temp_wishlist");
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                //Showing the popup menu
                popup.show();
            }
        });
        // Every call to onCreateView replaces this fragment's button in the activity's shared menu bar.
        // empty_cart_state and the success path then enable or disable every child in that bar,
        // not just this button.
        if (menuButton != null) {
            parentActivity.menu_shortlist.removeView(menuButton);
        }
        menuButton = setting_btn;
        // The button goes into the host's bar, not into v, so it lives outside this fragment's
        // view tree.
        parentActivity.menu_shortlist.addView(setting_btn);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();


        // When the device reports no connection, an alert is shown and nothing is fetched. The
        // list keeps whatever it last showed.
        ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
        // The result of this first call is not used; the test on the next line calls it again.
        cd.isConnectingToInternet();
        if (!cd.isConnectingToInternet()) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                public void run() {

                    Common.init().showAlertDialog(getLifecycleActivity(),
                            "Internet Connection",
                            "You dont have internet connection");
                }
            });
        } else {
            // While the host's isCartOpen flag is set, resuming does not fetch. onReload still
            // fetches at any time.
            if (!parentActivity.isCartOpen) {
                // Both arguments come from fields: the table name and the shared user id.
                fetchCartProducts(table, SingletonClass.getinstance().userId);
            }

        }


    }

    @Override
    public void onReload() {
        // Fetches without checking the connection. A request that fails is handled by the error
        // callback in fetchCartProducts.
        fetchCartProducts(table, SingletonClass.getinstance().userId);
    }

    /**
     * Posts to Cart/FetchCartList and rebuilds productList_shortlist from the JSON array in the
     * reply. When the "enable_shortlist" setting equals "no", ignoring case, it does nothing and
     * the list and view keep their last state.
     */
    public void fetchCartProducts(final String table, final String user_id) {
        if (!SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            // The URL is the server base, then the folder, then the endpoint path, joined in that
            // order.
            String urlCartList = net.Server;
            urlCartList += net.Folder;
            urlCartList += "Cart/FetchCartList";
            HashMap<String, String> post_data = new HashMap<>();
            post_data.put("table", table);
            // user_id is sent with the same value whether loginFlag is "0" or not.
            if (SingletonClass.getinstance().loginFlag.equals("0")) {
                post_data.put("user_id", user_id);
            } else {
                post_data.put("user_id", user_id);
            }
            post_data.put("company_code", Constants.getCompanyCode());
            // Only a user whose type is "salesperson", in any letter case, sends the stored
            // session_id. Every other user sends an empty string.
            if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                post_data.put("session_id", SingletonClass.getinstance().session_id);
            } else {
                post_data.put("session_id", "");
            }

            // The loader is shown when the request starts and hidden again at the end of both
            // onSuccess and onError.
            JfServer.request(getLifecycleActivity(), urlCartList, post_data,5 * 20000, 1, false, "ShortListFrag", "FetchCartList", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {
                    JfLoader.getInstance().showLoader(getLifecycleActivity());
                }

                @Override
                public void onSuccess(String response) {
                    JSONArray jsonArray;
                    try {
                        // The reply must be a JSON array. Any other body throws JSONException,
                        // which leads to empty_cart_state below.
                        jsonArray = new JSONArray(response);
                        // Clearing first stops repeated fetches from adding the same entries
                        // again.
                        productList_shortlist.clear();
                        // An empty array is not bound to the adapter. The already-cleared list is
                        // hidden by empty_cart_state instead.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonobject = jsonArray.getJSONObject(i);
                                Cart cart = new Cart();

                                cart.id = jsonobject.getString("id");
                                // which_master decides which key supplies designMasterId. For
                                // example, "inventory_master" reads inventory_master_id. A value
                                // matching neither leaves designMasterId unset, and when the key
                                // is absent design_master_id is used.
                                if (jsonobject.has("which_master")) {
                                    cart.which_master = jsonobject.getString("which_master");
                                    if (jsonobject.getString("which_master").equalsIgnoreCase("design_master")) {
                                        cart.designMasterId = jsonobject.getString("design_master_id");
                                    } else if (jsonobject.getString("which_master").equalsIgnoreCase("inventory_master")) {
                                        cart.designMasterId = jsonobject.getString("inventory_master_id");
                                    }

                                } else {
                                    cart.designMasterId = jsonobject.getString("design_master_id");
                                }

                                // getString throws on a missing key. Any missing required key ends
                                // the whole parse in the catch block, and the entries added before
                                // it stay in the list while the view is hidden.
                                cart.parentId = jsonobject.getString("parent_id");
                                cart.designFiles = jsonobject.getString("design_files");
                                cart.category = jsonobject.getString("cat_name");
                                cart.search_item_code = jsonobject.getString("search_item_code");
                                // When present, the value is copied both into this entry and into
                                // the fragment field that later gates binding.
                                if (jsonobject.has("user_expired")) {
                                    cart.user_expired = jsonobject.getString("user_expired");
                                    user_expired = cart.user_expired;
                                }


                                // label, values and short_code are required arrays. Each is copied
                                // element by element as strings into fresh lists.
                                JSONArray jsonArray_labels = jsonobject.getJSONArray("label");
                                cart.labels = new ArrayList<>();
                                for (int k = 0; k < jsonArray_labels.length(); k++) {
                                    cart.labels.add(jsonArray_labels.getString(k));
                                }

                                JSONArray jsonArray_values = jsonobject.getJSONArray("values");
                                cart.values = new ArrayList<>();
                                for (int k = 0; k < jsonArray_values.length(); k++) {
                                    cart.values.add(jsonArray_values.getString(k));
                                }

                                JSONArray jsonArray_short_code = jsonobject.getJSONArray("short_code");
                                cart.short_code = new ArrayList<>();
                                for (int k = 0; k < jsonArray_short_code.length(); k++) {
                                    cart.short_code.add(jsonArray_short_code.getString(k));
                                }


                                // The labels and values chosen for the cart follow the entry's own
                                // labels and values. For example, label ["Gross Wt"] with
                                // label_temp_cart ["Size"] gives labels ["Gross Wt", "Size"].
                                JSONArray jsonArray_selectedLabel = jsonobject.getJSONArray("label_temp_cart");
                                selectedLabel = new ArrayList<String>();
                                for (int k = 0; k < jsonArray_selectedLabel.length(); k++) {
                                    selectedLabel.add(jsonArray_selectedLabel.getString(k));
                                }
                                JSONArray jsonArray_selectedValues = jsonobject.getJSONArray("values_temp_cart");
                                selectedValue = new ArrayList<String>();
                                for (int k = 0; k < jsonArray_selectedValues.length(); k++) {
                                    selectedValue.add(jsonArray_selectedValues.getString(k));
                                }

                                if (selectedLabel != null) {
                                    cart.labels.addAll(selectedLabel);
                                }
                                if (selectedValue != null) {
                                    cart.values.addAll(selectedValue);
                                }

                                // status_details is optional. optJSONObject returns null when the
                                // value is not an object, and in that case the status and colour
                                // fields stay unset.
                                if (jsonobject.has("status_details")) {
                                    JSONObject jsonobj = jsonobject.optJSONObject("status_details");
                                    if (jsonobj != null) {
                                        cart.status = jsonobj.getString("status_name");
                                        cart.background_color = jsonobj.getString("background_color");
                                        cart.foreground_color = jsonobj.getString("foreground_color");
                                    }
                                }

                                JSONObject jsonobject_default_indexes;
                                // default_indexes is optional. When it is present, seven of its
                                // keys are required and total_cost is optional.
                                if (jsonobject.has("default_indexes")) {
                                    jsonobject_default_indexes = jsonobject.getJSONObject("default_indexes");
                                    cart.indexGrossWt = jsonobject_default_indexes.getString("gross_wt");
                                    cart.indexNetWt = jsonobject_default_indexes.getString("net_wt");
                                    cart.indexSize = jsonobject_default_indexes.getString("size");
                                    cart.indexKarat = jsonobject_default_indexes.getString("karat");
                                    cart.indexKaratRate = jsonobject_default_indexes.getString("karat_rate");
                                    cart.indexLabourCharges = jsonobject_default_indexes.getString("labour_charges");
                                    cart.indexGoldCharges = jsonobject_default_indexes.getString("karat_cost");
                                    if (jsonobject_default_indexes.has("total_cost")) {
                                        cart.indexTotalCost = jsonobject_default_indexes.getString("total_cost");
                                    }

                                }

                                // Each checkbox describes one product in the entry.
                                // search_item_code and product_name are read only when present,
                                // and mfg_code defaults to an empty string.
                                if (jsonobject.has("checkboxes")) {
                                    JSONArray checkboxesArray = jsonobject.getJSONArray("checkboxes");
                                    cart.checkboxes = new ArrayList<>();
                                    for (int jj = 0; jj < checkboxesArray.length(); jj++) {
                                        JSONObject jsonobjectv = checkboxesArray.getJSONObject(jj);
                                        Cart.Product obj = new Cart.Product();
                                        obj.product_id = jsonobjectv.getString("id");
                                        obj.in_cart = jsonobjectv.getString("in_cart");
                                        obj.category= jsonobjectv.getString("cat_name");
                                        obj.cat_alias=jsonobjectv.getString("cat_alias");
                                        if(jsonobjectv.has("search_item_code")) {
                                            obj.search_item_code = jsonobjectv.getString("search_item_code");
                                        }
                                        if(jsonobjectv.has("product_name")) {
                                            obj.product_name = jsonobjectv.getString("product_name");

                                        }
                                        obj.mfg_code = jsonobjectv.has("mfg_code") ? jsonobjectv.getString("mfg_code") : "";
                                        cart.checkboxes.add(obj);
                                    }
                                }
                                // Optional list of catalogue keys, copied as strings.
                                if (jsonobject.has("combined_custom_catalogues")) {
                                    JSONArray catalogueKeysArray = jsonobject.getJSONArray("combined_custom_catalogues");
                                    cart.catalogueKeys = new ArrayList<String>();
                                    for (int jj = 0; jj < catalogueKeysArray.length(); jj++) {
                                        cart.catalogueKeys.add(catalogueKeysArray.getString(jj));
                                    }

                                }
                                // Fresh lists for each entry: the selection parsing below fills
                                // allMaterials and materialTypes, and the totals loop fills the
                                // four total lists.
                                cart.allMaterials = new ArrayList<Cart.Material>();
                                cart.materialCTSTotal = new ArrayList<String>();
                                cart.materialWeightTotal = new ArrayList<String>();
                                cart.materialPiecesTotal = new ArrayList<String>();
                                cart.materialGrandTotal = new ArrayList<String>();
                                cart.materialTypes = new ArrayList<String>();

                                // default_selection_id is required. It is an object keyed by
                                // product id, each value an array whose first element describes
                                // the selected product.
                                JSONObject jsonobject_default_selection = jsonobject.getJSONObject("default_selection_id");
                                cart.productList = new ArrayList<>();
                                // When there are checkboxes, one Product is built for each
                                // checkbox whose product_id is a key of the selection object, in
                                // checkbox order. Checkboxes without a matching key add nothing.
                                if (cart.checkboxes != null && cart.checkboxes.size() > 0) {
                                    for (int z = 0; z < cart.checkboxes.size(); z++) {
                                        if (jsonobject_default_selection.has(cart.checkboxes.get(z).product_id)) {
                                            JSONArray jsonArray_selection = jsonobject_default_selection.getJSONArray(cart.checkboxes.get(z).product_id);
                                            // Only element 0 is used. An empty array throws here
                                            // and ends the parse.
                                            JSONObject jsonObject = jsonArray_selection.getJSONObject(0);
                                            Cart.Product product = new Cart.Product();
                                            product.product_id = jsonObject.getString("product_id");
                                            product.json = jsonObject.toString();
                                            product.in_cart = jsonObject.getString("in_cart");
                                            product.category = jsonObject.getString("cat_name");

                                            product.search_item_code = jsonObject.getString("search_item_code");
                                            product.random = jsonObject.getString("random");
                                            // The detail fields are read only when in_cart equals
                                            // "1", ignoring case. Otherwise the product keeps only
                                            // its id, json, category, item code and random fields.
                                            if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {
                                                product.id = jsonObject.getString("id");
                                                product.grossWt = jsonObject.getString("selected_gross_wt");
                                                product.netWt = jsonObject.getString("net_wt");
                                                product.sizee = jsonObject.getString("size");
                                                product.karat = jsonObject.getString("karat");
                                                product.piece = jsonObject.getString("piece");
                                                product.tone = jsonObject.getString("tone");
                                                product.certi = jsonObject.getString("certification");
                                                product.hallmark = jsonObject.getString("hallmarking");
                                                product.price = jsonObject.getString("price");
                                                product.diamond = jsonObject.getString("diamond_catalogue_id");
                                                product.quantity = jsonObject.getString("quantity");
                                                product.remarks = jsonObject.getString("remarks");
                                                if (jsonObject.has("length_(inches)")) {
                                                    product.ccLength = jsonObject.getString("length_(inches)");
                                                }
                                                if (jsonObject.has("material_types")) {
                                                    // Material Type
                                                    JSONArray jsonArray_materialTypes = jsonObject.getJSONArray("material_types");
                                                    for (int j = 0; j < jsonArray_materialTypes.length(); j++) {
                                                        // Collects material types without duplicates, in the
                                                        // order first seen. For example, ["Diamond","Gold"]
                                                        // followed by ["Gold","Stone"] gives
                                                        // ["Diamond","Gold","Stone"]. The contains test is
                                                        // case-sensitive.
                                                        if (!cart.materialTypes.contains(jsonArray_materialTypes.getString(j))) {
                                                            cart.materialTypes.add(jsonArray_materialTypes.getString(j));
                                                        }
                                                    }
                                                }

                                                if (jsonObject.has("material_details")) {


                                                    // Material Detail
                                                    JSONArray jsonArray_materialDetails;
                                                    jsonArray_materialDetails = jsonObject.getJSONArray("material_details");
                                                    // Each material is added both to this product's
                                                    // materialList and to the entry-wide allMaterials
                                                    // used for the totals. materialList stays null when
                                                    // the array is empty.
                                                    if (jsonArray_materialDetails.length() > 0) {
                                                        product.materialList = new ArrayList<Cart.Material>();
                                                        for (int j = 0; j < jsonArray_materialDetails.length(); j++) {
                                                            JSONObject object = jsonArray_materialDetails.getJSONObject(j);
                                                            Cart.Material material = new Cart.Material();
                                                            material.id = object.getString("id");
                                                            material.cartId = object.getString("cart_id");
                                                            material.materialTableId = object.getString("material_table_id");
                                                            material.materialId = object.getString("material_id");
                                                            material.weight = object.getString("weight");

                                                            material.cts = object.getString("cts");
                                                            material.pieces = object.getString("pieces");
                                                            material.shapeId = object.getString("shape_id");
                                                            material.cutId = object.getString("cut_id");
                                                            material.colorId = object.getString("color_id");
                                                            material.clarityId = object.getString("clarity_id");
                                                            material.sieveSizeId = object.getString("sieve_size_id");
                                                            material.material_type = object.getString("material_type");
                                                            material.total = object.getString("total");

                                                            cart.allMaterials.add(material);
                                                            product.materialList.add(material);
                                                        }
                                                    }
                                                }
                                            }

                                            cart.productList.add(product);
                                        }
                                    }
                                } else {
                                    // When checkboxes are absent or empty, only the selection
                                    // under the first key the iterator yields is parsed. An empty
                                    // selection object adds no product at all.
                                    String firstproductId = "";
                                    // Each keys() call returns a new iterator, so next() on the
                                    // second one returns the same first key that hasNext() tested.
                                    if (jsonobject_default_selection.keys().hasNext()) {
                                        firstproductId = jsonobject_default_selection.keys().next();
                                    }

                                    // From here the steps match the checkbox branch above, applied
                                    // to this single product.
                                    if (!firstproductId.isEmpty()) {
                                        JSONArray jsonArray_selection = jsonobject_default_selection.getJSONArray(firstproductId);
                                        JSONObject jsonObject = jsonArray_selection.getJSONObject(0);
                                        Cart.Product product = new Cart.Product();
                                        product.product_id = jsonObject.getString("product_id");
                                        product.json = jsonObject.toString();
                                        product.in_cart = jsonObject.getString("in_cart");
                                        product.category = jsonObject.getString("cat_name");

                                        product.search_item_code = jsonObject.getString("search_item_code");
                                        product.random = jsonObject.getString("random");
                                        if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {
                                            product.id = jsonObject.getString("id");
                                            product.grossWt = jsonObject.getString("selected_gross_wt");
                                            product.netWt = jsonObject.getString("net_wt");
                                            product.sizee = jsonObject.getString("size");
                                            product.karat = jsonObject.getString("karat");
                                            product.piece = jsonObject.getString("piece");
                                            product.tone = jsonObject.getString("tone");
                                            product.certi = jsonObject.getString("certification");
                                            product.hallmark = jsonObject.getString("hallmarking");
                                            product.price = jsonObject.getString("price");
                                            product.diamond = jsonObject.getString("diamond_catalogue_id");
                                            product.quantity = jsonObject.getString("quantity");
                                            product.remarks = jsonObject.getString("remarks");
                                            if (jsonObject.has("length_(inches)")) {
                                                product.ccLength = jsonObject.getString("length_(inches)");
                                            }
                                            if (jsonObject.has("material_types")) {

                                                // Material Type
                                                JSONArray jsonArray_materialTypes = jsonObject.getJSONArray("material_types");
                                                for (int j = 0; j < jsonArray_materialTypes.length(); j++) {
                                                    if (!cart.materialTypes.contains(jsonArray_materialTypes.getString(j))) {
                                                        cart.materialTypes.add(jsonArray_materialTypes.getString(j));
                                                    }
                                                }
                                            }

                                            if (jsonObject.has("material_details")) {


                                                // Material Detail
                                                JSONArray jsonArray_materialDetails;
                                                jsonArray_materialDetails = jsonObject.getJSONArray("material_details");
                                                if (jsonArray_materialDetails.length() > 0) {
                                                    product.materialList = new ArrayList<Cart.Material>();
                                                    for (int j = 0; j < jsonArray_materialDetails.length(); j++) {
                                                        JSONObject object = jsonArray_materialDetails.getJSONObject(j);
                                                        Cart.Material material = new Cart.Material();
                                                        material.id = object.getString("id");
                                                        material.cartId = object.getString("cart_id");
                                                        material.materialTableId = object.getString("material_table_id");
                                                        material.materialId = object.getString("material_id");
                                                        material.weight = object.getString("weight");

                                                        material.cts = object.getString("cts");
                                                        material.pieces = object.getString("pieces");
                                                        material.shapeId = object.getString("shape_id");
                                                        material.cutId = object.getString("cut_id");
                                                        material.colorId = object.getString("color_id");
                                                        material.clarityId = object.getString("clarity_id");
                                                        material.sieveSizeId = object.getString("sieve_size_id");
                                                        material.material_type = object.getString("material_type");
                                                        material.total = object.getString("total");

                                                        cart.allMaterials.add(material);
                                                        product.materialList.add(material);
                                                    }
                                                }
                                            }
                                        }

                                        cart.productList.add(product);
                                    }
                                }
                                // For each material type, in list order, sums weight, cts, pieces
                                // and total over allMaterials whose material_type matches ignoring
                                // case. The four total lists stay parallel to materialTypes.
                                if (cart.materialTypes != null) {
                                    for (int j = 0; j < cart.materialTypes.size(); j++) {
                                        double weight = 0, cts = 0, peices = 0, total = 0;
                                        for (int k = 0; k < cart.allMaterials.size(); k++) {
                                            Cart.Material materialDetail = cart.allMaterials.get(k);
                                            if (cart.materialTypes.get(j).equalsIgnoreCase(materialDetail.material_type)) {
                                                if (materialDetail.weight != null) {
                                                    // A null, "null" or empty value counts as 0. For
                                                    // example, Diamond weights "0.5" and "0.25" sum to
                                                    // 0.75.
                                                    weight += (materialDetail.weight == null || materialDetail.weight.equalsIgnoreCase("null") || materialDetail.weight.isEmpty() == true) ? 0 : Double.parseDouble(materialDetail.weight);
                                                } else {
                                                    weight += 0;
                                                }

                                                // CTS
                                                if (materialDetail.pieces != null) {
                                                    cts += (materialDetail.cts == null || materialDetail.cts.equalsIgnoreCase("null") || materialDetail.cts.isEmpty() == true) ? 0 : Double.parseDouble(materialDetail.cts);
                                                } else {
                                                    cts += 0;
                                                }
                                                // Pieces
                                                if (materialDetail.pieces != null) {
                                                    peices += (materialDetail.pieces == null || materialDetail.pieces.equalsIgnoreCase("null") || materialDetail.pieces.isEmpty() == true) ? 0 : Double.parseDouble(materialDetail.pieces);
                                                } else {
                                                    peices += 0;
                                                }

                                                // total is checked in a different order from the
                                                // fields above, but null, "null" and empty still add
                                                // 0.
                                                if (materialDetail.total != null && !materialDetail.total.equalsIgnoreCase("null")) {
                                                    total += materialDetail.total.isEmpty() ? 0 : Double.parseDouble(materialDetail.total);
                                                } else {
                                                    total += 0;
                                                }
                                            }
                                        }
                                        // Adding a double to "" stores its Java string form: 0.75
                                        // becomes "0.75", and a zero sum becomes "0.0".
                                        cart.materialWeightTotal.add(weight + "");
                                        cart.materialCTSTotal.add(cts + "");
                                        cart.materialPiecesTotal.add(peices + "");
                                        cart.materialGrandTotal.add(total + "");
                                    }
                                }
                                // The entry is added before the check below, so it stays in the
                                // list even when binding is skipped.
                                productList_shortlist.add(cart);
                                // Runs once per parsed entry, using the latest user_expired. When
                                // the check fails, the list is neither bound nor shown and the bar
                                // is not enabled. The "main" argument is passed to Common
                                // unchanged.
                                if(Common.init().isUserNotExpiredWithAction(getLifecycleActivity(), "main",user_expired, "")) {
                                    if (rvShortList.getAdapter() == null) {
                                        // The first successful pass creates the adapter over the
                                        // shared list. Its empty callback runs empty_cart_state
                                        // when the adapter reports the list has become empty.
                                        cartAdapter_shortlist = new CartViewAdapter(getLifecycleActivity(), productList_shortlist, table, parentActivity.bottomBar, new Oncart_shortlist_empty_listener() {
                                            @Override
                                            public void Oncart_shortlist_empty() {
                                                empty_cart_state();
                                            }
                                        });
                                        rvShortList.setAdapter(cartAdapter_shortlist);
                                    } else {
                                        // Later entries and later fetches reuse the existing
                                        // adapter and only tell it that the data changed.
                                        rvShortList.getAdapter().notifyDataSetChanged();
                                    }

                                    rvShortList.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < parentActivity.menu_shortlist.getChildCount(); j++) {
                                        View menu_option = parentActivity.menu_shortlist.getChildAt(j);
                                        menu_option.setEnabled(true);
                                        // Full opacity here matches the 0.6 alpha that
                                        // empty_cart_state applies.
                                        menu_option.setAlpha(1);
                                    }
                                }
                            }

                        } else {
                            empty_cart_state();
                        }

                    } catch (JSONException e) {
                        // A parse failure hides the list and dims the bar. Entries parsed before
                        // the failure stay in productList_shortlist.
                        empty_cart_state();
                        e.printStackTrace();
                    }
                    // The loader is hidden after success handling whatever the parse outcome was.
                    JfLoader.getInstance().hideLoader(getLifecycleActivity());
                }

                @Override
                public void onError(VolleyError error) {
                    // A network failure only hides the loader. The list, the adapter and the bar
                    // keep their previous state.
                    JfLoader.getInstance().hideLoader(getLifecycleActivity());

                }
            });
        }
    }

    /**
     * Shared "nothing to show" state, used on an empty reply, on a parse failure, by the adapter's
     * empty callback and after a successful clear. INVISIBLE keeps the list's layout space, unlike
     * GONE.
     */
    private void empty_cart_state() {
        rvShortList.setVisibility(View.INVISIBLE);
        for (int j = 0; j < parentActivity.menu_shortlist.getChildCount(); j++) {
            View menu_option = parentActivity.menu_shortlist.getChildAt(j);
            menu_option.setEnabled(false);
            // Disabled controls are drawn at 60% opacity and ignore clicks until a successful
            // fetch enables them again.
            menu_option.setAlpha((float) 0.6);
        }
    }

    /**
     * Builds a solid rounded rectangle in the given colour. GradientDrawable takes the corner
     * radius in pixels, so 8 is not scaled for screen density.
     */
    private Drawable make_browse_product_background(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(8);
        return shape;
    }

    /**
     * Posts to Cart/ClearCart for the given table. Unlike the fetch, user_id is sent only when
     * loginFlag is not "0". No loader is shown, because onRequestStart is empty.
     */
    private void deleteAll(final String table, final String userId) {
        String urlClearCart = net.Server;
        urlClearCart += net.Folder;
        urlClearCart += "Cart/ClearCart";
        HashMap<String, String> post_data = new HashMap<String, String>();
        post_data.put("table", table);
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            post_data.put("user_id", userId);
        }
        post_data.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            post_data.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            post_data.put("session_id", "");
        }

        JfServer.request(getLifecycleActivity(), urlClearCart, post_data, false, "ShortListFrag", "ClearCart", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {
                    // The reply must be a JSON object. It is read for an "ack" key first and an
                    // "error" key second.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        ack = jsonObject.getString("ack");
                        // Only ack "1" clears local state: the list, the adapter, the counter, and
                        // both wishlist id sets. Any other response keeps the list and
                        // cartCount.
                        if (ack.equals("1")) {
                            JfToast.makeText(getLifecycleActivity(), "Product deleted successfully",
                                    Toast.LENGTH_LONG);
                            productList_shortlist.clear();
                            // The adapter exists only after a fetch has created it. If no adapter
                            // was set yet, it is null here and is skipped.
                            if (cartAdapter_shortlist != null) {
                                cartAdapter_shortlist.notifyDataSetChanged();
                            }
                            // Resets the shared counter in SingletonClass, which other screens can
                            // read.
                            SingletonClass.getinstance().cartCount = 0;
                            SingletonClass.getinstance().in_wishList_id_list_design.clear();
                            SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
                            empty_cart_state();
                        } else if (ack.equals("0")) {
                            JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time",
                                    Toast.LENGTH_LONG);
                        }
                    } else if (jsonObject.has("error")) {
                        // The server's error text is shown to the user exactly as received.
                        String error = jsonObject.getString("error");
                        JfToast.makeText(getLifecycleActivity(), error,
                                Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time",
                                Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed. The user sees no message and local state
                    // stays unchanged.
                    e.printStackTrace();
                }
            }

            // A network failure is ignored: no message is shown and the list stays as it was.
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // The popup, dialog and server callbacks in this class call this later, so it may return
        // null by the time they run.
        return getActivity();
    }
}
