package com.evravan.jewelflowpro;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductViewActivity extends AppCompatActivity {
    Fragment fragment; // for storing fragment
    public JfBottomBar bottomBar;
    public String catName = "";
    private JfToolbar jfToolbar;
    private NetworkCommunication net;
    private String catId = "", mode = "";
    private int navigationBg;
    private String orderId = "";
    private ArrayList<OrderStatus> orderStatusList;
    public static OnProductAddRemoveListener onProductAddRemoveToCartFromMatrixListener;
    private String whichMaster = "";
    /**
     * Adds the selected products to the cart ("temp_cart") or to another table given by the
     * caller, then updates the bottom bar counts and the local in-cart or in-shortlist id lists.
     */
    public void addToCartShortlist(final String userId, final String table, final String selectedIds, final String quantity, final String modeMultiCW){
        String url = net.Server + net.Folder + "Cart/AddToCartMatrix";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("company_code",Constants.getCompanyCode());
        // "design_inventory" depends on mode. Catalogue modes use this activity's own whichMaster.
        // Order modes always send "design_master". Featured modes send whichMaster as is. Filter,
        // all and any other mode follow the singleton's master.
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
            // Appending "" turns a null whichMaster into the text "null" rather than a null map
            // value.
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
        // user_id and type_of_user are sent only when loginFlag is not "0"; otherwise the server
        // gets no user id for this call.
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            postData.put("user_id", userId);
            String userType= "normal_user";
            postData.put("type_of_user",userType);
        }
        // Only salesperson users send their session id; every other user type sends an empty
        // session_id. The comparison ignores case.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            postData.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            postData.put("session_id", "");
        }
        postData.put("product_id", selectedIds);
        postData.put("quantity", quantity);
        // Unlike the other requests here, this call passes its own numeric arguments to
        // JfServer.request.
        JfServer.request(ProductViewActivity.this, url, postData,100000,1, "ProductViewActivity", "Cart/AddToCartMatrix", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {
                try {
                    JSONObject response = new JSONObject(Response);
                    if (response.has("error")) {
                        String success = response.getString("error");
                        JfToast.makeText(ProductViewActivity.this, success, 1);
                    } else if (response.has("msg")) {
                        String success = response.getString("ack");
                        String message = response.getString("msg");
                        int action;
                        // When "action" is absent or equals 2, it is forced to 1, so the listener
                        // below never receives 2; any other value is passed through unchanged.
                        if (!response.has("action") || (action = response.getInt("action")) == 2) {
                            action = 1;
                        }
                        JfToast.makeText(ProductViewActivity.this, message, 1);
                        // The "cart_total" block updates the cart figures only for "temp_cart".
                        // For a shortlist call, or when the totals are missing, the counts are
                        // fetched again from the server instead.
                        if (response.has("cart_total") && table.equalsIgnoreCase("temp_cart")) {
                            Common.init().setCarData(response.getJSONObject("cart_total"));
                            if (bottomBar != null) {
                                bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                            }
                        } else {
                            fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                        }
                        // Local id lists and the grid are updated only when "ack" is "1". A
                        // response that has "msg" but a different ack shows the message and still
                        // refreshes the counts.
                        if (success.equals("1")) {
                            // selectedIds is a comma separated list, for example "12,15,20" gives
                            // three ids. split always returns at least one element, so the list is
                            // never empty.
                            String[] allId = selectedIds.split(",");
                            ArrayList<String> additionalId = new ArrayList<String>(Arrays.asList(allId));
                            if (table.equalsIgnoreCase("temp_cart")) {
                                SingletonClass.getinstance().isCart = true;
                                ((MatrixGridViewFragment) fragment).updateRecyclerView();
                                // For several ids, they are appended to the cart id list of the
                                // current master. A single id is reported through the shared
                                // listener instead, with the action code worked out above.
                                if (additionalId.size() > 1) {
                                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                        SingletonClass.getinstance().in_cart_id_list_design.addAll(additionalId);
                                    } else {
                                        SingletonClass.getinstance().in_cart_id_list_inventory.addAll(additionalId);
                                    }
                                } else {
                                    if (onProductAddRemoveToCartFromMatrixListener != null) {
                                        onProductAddRemoveToCartFromMatrixListener.onProductAddRemove("addToCart", action, -1,"1");
                                    }
                                }
                            } else {
                                SingletonClass.getinstance().isCartWhishlist = true;
                                ((MatrixGridViewFragment) fragment).updateRecyclerView();
                                // Because split never yields an empty array, this branch runs on
                                // every successful shortlist add. Ids go to the design or
                                // inventory list according to the singleton's master.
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
                        JfToast.makeText(ProductViewActivity.this, "Server error, Please try after some time", 1);
                    }
                    // The expiry check runs after whichever branch above handled the response, so
                    // an expired user is acted on even when an error or message toast was shown.
                    if (response.has("user_expired")) {
                        Common.init().isUserNotExpiredWithAction(ProductViewActivity.this, "main", response.getString("user_expired"), "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Multi-select is reset after every success callback, including when the JSON
                // could not be parsed.
                reset_multi_select();
            }

            @Override
            public void onError(VolleyError volleyError) {
                // On a network error nothing is shown to the user, but selection is cleared and
                // the counts are reloaded so the bottom bar matches the server.
                reset_multi_select();
                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
            }

            @Override
            public void onRequestStart() {
            }


        });
    }

    /**
     * Removes products from the cart or shortlist table. The caller chooses design_inventory here,
     * unlike the add call, which works it out from mode.
     */
    public void removeToCartShortList( final String table, final String userId,final String designMasterId, final String design_inventory){

        String url = net.Server + net.Folder + "Cart/Delete_From_Cart_Wishlist_Matrix";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("user_id", userId);
        // The same id string is sent both as product_id and as design_master_id.
        postData.put("product_id", designMasterId);
        postData.put("design_master_id", designMasterId);
        postData.put("design_inventory", design_inventory);
        postData.put("table", table);
        postData.put("company_code", Constants.getCompanyCode());


        JfServer.request(ProductViewActivity.this, url, postData,  "ProductViewActivity", "Delete_From_Cart_Wishlist_Matrix", new JfServer.onJfSResponse() {
            public void onSuccess(String Response) {
                try {
                    JSONObject response = new JSONObject(Response);
                    if (response.has("error")) {
                        String success = response.getString("error");
                        JfToast.makeText(ProductViewActivity.this, success, 1);
                    } else if (response.has("msg")) {
                        String success = response.getString("ack");
                        String message = response.getString("msg");
                        JfToast.makeText(ProductViewActivity.this, message, 1);
                        // As with adding, server totals are used only for "temp_cart"; any other
                        // table triggers a fresh count request.
                        if (response.has("cart_total") && table.equalsIgnoreCase("temp_cart")) {
                            Common.init().setCarData(response.getJSONObject("cart_total"));
                            if (bottomBar != null) {
                                bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                            }
                        } else {
                            fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                        }
                        // On ack "1" the listener is told of the removal with action 0.
                        if (success.equals("1")) {

                            if (onProductAddRemoveToCartFromMatrixListener != null) {
                                onProductAddRemoveToCartFromMatrixListener.onProductAddRemove("removed", 0, -1,"0");
                            }
                        }

                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Server error, Please try after some time", 1);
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
     * Reloads the cart count, shortlist count and total weight into the singleton and the bottom
     * bar. Errors are ignored, so the previous figures stay on screen.
     */
    private void fetchCartProductsCount(final String table, String userId) {
        String url = net.Server + net.Folder + "Cart/CartCount";
        HashMap<String, String> postData = new HashMap<>();
        postData.put("table", table);
        // Both branches send the same user_id, so loginFlag does not change this request.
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
                    // A missing shortlist_count becomes 0, and a missing total_weight becomes
                    // "0.00".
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
            @Override
            public void onError(VolleyError volleyError) {
                }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Loads per-status counts for one order into orderStatusList.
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
                    // The list is replaced only when the array has entries. An empty response
                    // keeps any earlier list, which may still be null.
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
     * Asks the server to put the items of the order stored in orderId back into the cart, sending
     * it as voucher_id.
     */
    private void reOrderThis() {
        String url = net.Server + net.Folder + "Cart/reorder";
        HashMap<String, String> post = new HashMap<>();
        post.put("user_id",PrefManager.getUserId(this));
        post.put("voucher_id",orderId);
        post.put("company_code",Constants.getCompanyCode());

        JfServer.request(this, url, post, "Matrix", "cart/reorder", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {

                try {
                    JSONObject jsonObject = new JSONObject(Response);
                    // Success requires "ack" to equal "1", ignoring case. The message shown then
                    // comes from "key"; any other reply shows "error".
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        JfToast.makeText(ProductViewActivity.this, jsonObject.getString("key"), 1);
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
                        JfToast.makeText(ProductViewActivity.this, jsonObject.getString("error"), 1);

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
     * Fetches location and phone pairs and opens CallUsDialog with the navigation colours. An
     * empty array still opens the dialog, just with no entries.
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

    final void fetchWhatsAppNumber(final String msg) {
        // This local instance shadows the field, so this method works even before the field is
        // set.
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
                        // The person's name is stored under "location" so that
                        // WhatAppNumberListDialog can read the same keys as the call-us list.
                        map.put("location", jsonObject.getString("person_name"));
                        // Country code and number are joined with no separator, for example "1"
                        // and "5550100" give "15550100".
                        map.put("contact", jsonObject.getString("whatsapp_mobile_number_country_code")+jsonObject.getString("whatsapp_mobile_number"));
                        numberList.add(map);
                    }

                    // The dialog opens only when there is at least one number; otherwise a short
                    // toast is shown.
                    if(numberList.size()>0) {

                        new WhatAppNumberListDialog(ProductViewActivity.this, numberList, msg);
                    }else{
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
     * Marks the selected products as sold, or as available when mode is "available" in any letter
     * case. Here mode is the parameter, which hides the field of the same name.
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

        final String finalUrl = url;
        // The tag text stays "mark_as_sold" even when the available endpoint is used.
        JfServer.request(ProductViewActivity.this, finalUrl, params, "ProductViewActivity", "ManageProduct/mark_as_sold", new JfServer.onJfSResponse() {
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // Any "ack" key counts as success whatever its value. On success the category
                    // list is flagged for reload, select mode is restored, and the matrix count is
                    // fetched again for the current mode.
                    if (jsonObject.has("ack")) {
                        SingletonClass.getinstance().reload_category_new_product=true;
                        SingletonClass.getinstance().multiSelectMode = "select";
                        reset_multi_select();
                        fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
                    } else if (jsonObject.has("error")) {
                        String error = jsonObject.getString("error");
                        JfToast.makeText(getApplicationContext(), error, 1);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", 1);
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
     * Deletes the selected products and then refreshes exactly as after marking them. This call
     * uses the activity's mode field.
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
                        JfToast.makeText(getApplicationContext(), error, 1);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", 1);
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
     * The title takes the form catName (title); for example "Rings" and "12" give "Rings (12)".
     */
    public void setTitle(String title) {
        jfToolbar.setTitleText(catName + " (" + title + ")");
    }

    /**
     * Shows a login prompt that can only be closed by its checkbox or button, because it cannot be
     * cancelled.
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
        // Any change to the checkbox dismisses the dialog. Only checking it clears
        // login_dialog_status so the prompt is suppressed later.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SingletonClass.getinstance().login_dialog_status = false;
            }
            dialog.dismiss();
        });
        Button alertTV = (Button) alertLayout.findViewById(R.id.dismiss);
        // Button text and background colours come from the JfColors theme keys named here.
        alertTV.setTextColor(JfColors.get("btn_primary_foreground_color"));
        alertTV.setBackgroundColor(JfColors.get("btn_secondary_foreground_color"));


        alertTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
