/*
 * Builds the request body for adding or updating a product in the cart or wishlist from the
 * product's current selections, and sends add, update and count requests to the server.
 * subProduct_generateJSONString gathers user, mode, weights, custom catalogue values, diamond
 * options and one row per material into a single JSONObject, whose text is then passed as
 * json_param to addToCart or json_body to updateCart. Both response handlers refresh the
 * full-screen badge icons from a returned cart_total or, when it is absent, fall back to
 * fetchCartProductsCount, which writes the counts into SingletonClass. Fields such as product,
 * mode, whichMaster, from_where and subProduct_etremark are read directly, so they must be set
 * before these methods run.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.widget.EditText;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding one product's selection state on the full-screen view, plus the network calls
 * that push that state to the cart or wishlist.
 */
public class SubProductFragment extends Fragment {

    /**
     * Its onAddToCartAndWishList listener is told about the product after every successful add, so
     * this must be non-null by then.
     */
    private FullScreenFragment fullScreenFragment;
    /**
     * Context passed to the shortlist badge refresh in updateCart.
     */
    private Activity activity;
    /**
     * Tone toggle group; updateToneSelection moves its selection and skips it when it is null.
     */
    public ToggleButtonGroup2 toneTbg;
    public Products product;
    /**
     * mode picks the design_inventory value and how "random" is set; whichMaster chooses between
     * the design and inventory master for most modes.
     */
    public String mode, whichMaster;
    public EditText subProduct_etremark;
    /**
     * Read when mode is UpdateCart; the value PAST_ORDER makes the request carry a fresh timestamp
     * instead of the caller's random value.
     */
    public String from_where;

    /**
     * Puts every key into one JSONObject in a fixed order, so later puts win over earlier ones
     * with the same key. The subProductFragment argument supplies changeMaterialList, while this
     * fragment's own product supplies groupedMaterialList. A JSONException stops the build and the
     * partly filled object is still returned.
     */
    private JSONObject subProduct_generateJSONString(String qty, String remarks, SubProductFragment subProductFragment,
                                                     String userid, String table, String productid, String parent,
                                                     String grosswt, String netwt, String selectedgrosswt,
                                                     String selectedsize, String selectedpiece, String selectedkarat,
                                                     String selectedtone, String diamond, String selectedDiamondClarity,
                                                     String selectedDiamondColor, String certification,
                                                     String hallmark, String random, String changedAmount,
                                                     ArrayList<Products.CustomCatalogue> modifiedCustCat) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userid);
            jsonObject.put("type_of_user", "normal_user");
            // The user type is lowercased before the comparison, so any casing of salesperson
            // sends the stored session id; every other user sends an empty session_id.
            if(SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                jsonObject.put("session_id", SingletonClass.getinstance().session_id);
            } else jsonObject.put("session_id", "");
            jsonObject.put("table", table);
            jsonObject.put("product_id", productid);
            jsonObject.put("parent_id", parent);
            // Every mode branch except the order-related one follows whichMaster, and an
            // unrecognised mode falls through to the final else and also follows whichMaster.
            if(mode.equals("filter")){
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }else if(mode.equals("my_catalogue")||mode.equals("catalogue_filter")){
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }else if(mode.equals("UpdateCart")){
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }else if(mode.equals("all")||mode.equals("all_filter")) {
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }else if(mode.equals("order")||mode.equals("order_filter") ||
                    mode.equals("all_past_orders")|| mode.equals("past_orders")
                    || mode.equals("all_past_orders_filter")){
                // Order and past-order modes always send design_master, whatever whichMaster
                // holds.
                jsonObject.put("design_inventory", "design_master");
            }
            else if(mode.equalsIgnoreCase("featuredBased")||
                    mode.equalsIgnoreCase("featuredBased_filter")){
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");

            }
            else{
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }
            /**
             * If updation of cart start...
             */
            if (selectedgrosswt.isEmpty()) {
                // gross_wt takes the user's selected weight when one exists, while
                // selected_gross_wt always gets the catalogue value. Example: grosswt "10.5" with
                // selectedgrosswt "" sends gross_wt "10.5"; with selectedgrosswt "12" it sends
                // gross_wt "12" and selected_gross_wt "10.5".
                jsonObject.put("gross_wt", grosswt);
            } else {
                jsonObject.put("gross_wt", selectedgrosswt);

            }

            jsonObject.put("net_wt", netwt);
            jsonObject.put("selected_gross_wt", grosswt);
            jsonObject.put("size", selectedsize);
            jsonObject.put("piece", selectedpiece);
            jsonObject.put("karat", selectedkarat);
            jsonObject.put("tone", selectedtone);
            jsonObject.put("certification", certification);
            jsonObject.put("hallmarking", hallmark);

            // Each custom catalogue entry becomes a top-level key named by its shortCode. A
            // repeated shortCode keeps the last value, and a shortCode matching a fixed key such
            // as size replaces the value set above.
            if (modifiedCustCat != null) {
                for (int i = 0; i < modifiedCustCat.size(); i++) {
                    jsonObject.put(modifiedCustCat.get(i).shortCode, modifiedCustCat.get(i).selectedCustomCatalgueValue);
                }
            }
            // diamond
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                // Individual mode sends separate clarity and color ids with an empty catalogue id.
                jsonObject.put("diamond_catalogue_id", "");
                jsonObject.put("diamond_clarity_id", selectedDiamondClarity);
                jsonObject.put("diamond_color_id", selectedDiamondColor);
            } else {
                // The diamond_group setting sends only the catalogue id. Any other setting sends
                // all three keys empty, so the keys are always present in the body.
                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                    jsonObject.put("diamond_catalogue_id", diamond);
                    jsonObject.put("diamond_clarity_id", "");
                    jsonObject.put("diamond_color_id", "");
                } else {
                    jsonObject.put("diamond_catalogue_id", "");
                    jsonObject.put("diamond_clarity_id", "");
                    jsonObject.put("diamond_color_id", "");
                }
            }


            jsonObject.put("price", changedAmount);
            // The quantity key is left out entirely when qty is empty.
            if (!qty.isEmpty())
                jsonObject.put("quantity", qty);
            jsonObject.put("remarks", remarks);
            if (mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                // For cart updates the caller's random value is kept unless from_where is
                // PAST_ORDER, in which case the current time replaces it. from_where must be
                // non-null here.
                jsonObject.put("random", random);
                if(from_where.equalsIgnoreCase("PAST_ORDER"))
                    jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
            } else {
                // Outside UpdateCart, random is always the current time in dd-MM-yyyy HH:mm:ss
                // form.
                jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
            }
            jsonObject.put("device", "android-mobile");

            /**
             * If updation of cart end...
             */

            JSONArray jsonArray = new JSONArray();
            // A null changeMaterialList leaves "materials" as an empty array.
            if (subProductFragment.product.changeMaterialList != null) {
                for (int i = 0; i < subProductFragment.product.changeMaterialList.size(); i++) {
                    // A missing weight is filled from the first group of groupedMaterialList at
                    // the same index. This happens only when there are at least as many groups as
                    // changed materials and that first group has an entry at index i. Example:
                    // with 3 changed materials, 3 groups and 2 entries in the first group, items 0
                    // and 1 can be filled, but item 2 keeps a null weight.
                    if (subProductFragment.product.changeMaterialList.get(i).weight == null) {
                        if (product.groupedMaterialList.size() >= subProductFragment.product.changeMaterialList.size()) {
                            if (product.groupedMaterialList.get(0).size() >= i + 1) {
                                subProductFragment.product.changeMaterialList.get(i).weight = product.groupedMaterialList.get(0).get(i).weight;
                            }
                        }
                    }
                    JSONObject mtrlObject = new JSONObject();
                    // Each value is concatenated with an empty string so it is sent as text. A
                    // weight still null at this point is sent as the text "null".
                    mtrlObject.put("material_table_id", subProductFragment.product.changeMaterialList.get(i).id + "");
                    mtrlObject.put("material_id", subProductFragment.product.changeMaterialList.get(i).material_master_id + "");
                    mtrlObject.put("weight", subProductFragment.product.changeMaterialList.get(i).weight + "");
                    mtrlObject.put("cts", subProductFragment.product.changeMaterialList.get(i).cts + "");
                    mtrlObject.put("pieces", subProductFragment.product.changeMaterialList.get(i).pieces + "");
                    // Optional ids that are null are sent as empty strings rather than omitted, so
                    // every material row has the same keys.
                    mtrlObject.put("shape_id", subProductFragment.product.changeMaterialList.get(i).shape_id == null ? "" : subProductFragment.product.changeMaterialList.get(i).shape_id);
                    mtrlObject.put("cut_id", subProductFragment.product.changeMaterialList.get(i).cut_id == null ? "" : subProductFragment.product.changeMaterialList.get(i).cut_id);
                    mtrlObject.put("color_id", subProductFragment.product.changeMaterialList.get(i).exColor_id == null ? "" : subProductFragment.product.changeMaterialList.get(i).exColor_id);
                    mtrlObject.put("clarity_id", subProductFragment.product.changeMaterialList.get(i).exClarity_id == null ? "" : subProductFragment.product.changeMaterialList.get(i).exClarity_id);
                    mtrlObject.put("sieve_size_id", subProductFragment.product.changeMaterialList.get(i).seive_size_name == null ? "" : subProductFragment.product.changeMaterialList.get(i).seive_size_name);
                    jsonArray.put(mtrlObject);
                }
            }

            jsonObject.put("materials", jsonArray);

        } catch (JSONException e) {
            // The exception is only printed, and the caller receives whatever keys were added
            // before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Running counter that findId advances; it starts at 1, so the first probe is id 2.
     */
    public int ids = 1;
    public ArrayList<Products.CustomCatalogue> customCatalogueList;

    public String size="";


    /**
     * table chooses the target list: "temp_cart" means the cart, and any other value is treated as
     * the wishlist in the success handling.
     */
    public void addToCart(String json_param, final String table) {
        NetworkCommunication networkCommunication = new NetworkCommunication(getLifecycleActivity());
        String URL = networkCommunication.Server + networkCommunication.Folder + "Cart/AddtoCart";
        HashMap<String,String>map=new HashMap<>();
        // The whole JSON body travels as one form field, Add_Cart, alongside the company code.
        map.put("Add_Cart", json_param);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), URL, map, "SubProductFragment",
                "AddtoCart", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A msg key marks a handled reply and is always shown as a toast, but
                            // the local state changes only when ack is "1". A reply with only an
                            // error key shows that error, and any other reply shows a generic
                            // server error.
                            if (jsonObject.has("msg")) {
                                String ack = jsonObject.getString("ack");
                                String msg = jsonObject.getString("msg");
                                JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                                if (ack.equalsIgnoreCase("1")) {
                                    // On success the product's inCart or inWishList flag becomes
                                    // "1" and its designMasterId is added to the matching id list.
                                    // That list is chosen by the singleton's whichMaster, not this
                                    // fragment's field.
                                    if (table.equalsIgnoreCase("temp_cart")) {
                                        product.inCart = "1";
                                        if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")){
                                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design,product.designMasterId);
                                        }else {
                                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory,product.designMasterId);
                                        }

                                        // The static listener is optional. For the cart it
                                        // receives the remark text and matrix_position; for the
                                        // wishlist it receives "1" in place of the remark.
                                        if(ProductViewActivity.onProductAddToCartFromFullScreenListener!=null)
                                            ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("cart",1,matrix_position,subProduct_etremark.getText().toString());
                                    } else {
                                        product.inWishList = "1";
                                        if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")){
                                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design,product.designMasterId);
                                        }else {
                                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory,product.designMasterId);
                                        }
                                        if(ProductViewActivity.onProductAddToCartFromFullScreenListener!=null)
                                            ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("wishlist",1,matrix_position,"1");
                                    }
                                    fullScreenFragment.onAddToCartAndWishList.onAddToCartAndWishList(product);
                                    // A cart_total in the reply lets both badges update without a
                                    // second request; without it, fetchCartProductsCount fetches
                                    // the counts.
                                    if (jsonObject.has("cart_total")) {
                                        Common.init().setCarData(jsonObject.getJSONObject("cart_total"));
                                        Common.init().setFsvCartBadgeCount(getLifecycleActivity(),FullScreenActivity.cartIcon, "" +SingletonClass.getinstance().cartCount,"fullScreen");
                                        Common.init().setFsvCartBadgeCount(getLifecycleActivity(),FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount,"fullScreen");
                                    } else {
                                        fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                                    }
                                }
                            } else if(jsonObject.has("error")){
                                String msg = jsonObject.getString("error");
                                JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                            }else
                                JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);

                            // Checked after every parsed reply, whatever branch handled msg or
                            // error.
                            if (jsonObject.has("user_expired"))
                                Common.init().isUserNotExpiredWithAction(getLifecycleActivity(), "main", jsonObject.getString("user_expired"), "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, so no state or badge changes after a failed add.
                    @Override
                    public void onError(VolleyError error) {

                    }

                    @Override
                    public void onRequestStart() {

                    }
                });
       }

    /**
     * Unlike addToCart, there is no ack check: any reply with msg refreshes the badges.
     */
    public void updateCart(String json_body) {
        NetworkCommunication networkCommunication = new NetworkCommunication(getLifecycleActivity());
        String URL = networkCommunication.Server + networkCommunication.Folder + "Cart/UpdateCart";
        HashMap<String,String>map=new HashMap<>();
        // The body travels under the form field Update_Cart together with the company code.
        map.put("Update_Cart", json_body);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), URL, map, "Style1CartShortListFragment",
                "UpdateCart", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("msg")) {
                                String msg = jsonObject.getString("msg");
                                JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                                if (jsonObject.has("cart_total")) {
                                    Common.init().setCarData(jsonObject.getJSONObject("cart_total"));
                                    Common.init().setFsvCartBadgeCount(getLifecycleActivity(),FullScreenActivity.cartIcon, "" +SingletonClass.getinstance().cartCount,"fullScreen");
                                    Common.init().setFsvCartBadgeCount(activity,FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount,"fullScreen");
                                } else {
                                    fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                                }
                            } else if(jsonObject.has("error")){
                                String msg = jsonObject.getString("error");
                                JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                            }else
                                JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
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
     * count is the badge drawable for the cart figure, while the shortlist figure always goes to
     * FullScreenActivity.shortListIcon.
     */
    public void fetchCartProductsCount(final String table, final String userid, final LayerDrawable count) {
        NetworkCommunication networkCommunication = new NetworkCommunication(getLifecycleActivity());
        String URL = networkCommunication.Server + networkCommunication.Folder + "Cart/CartCount";
        HashMap<String,String>map=new HashMap<>();
        map.put("table", table);
        map.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().loginFlag.equals("0"))
            map.put("user_id", userid);
        else
            map.put("user_id", userid);
        // Salesperson users send their session id, matching the rule used when building the cart
        // body.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else
            map.put("session_id", "");
        JfServer.request(getLifecycleActivity(), URL, map, "SubProductFragment",
                "CartCount", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // "count" is required: if it is missing, the JSONException is caught
                            // before any singleton field or badge changes.
                            SingletonClass.getinstance().cartCount = Integer.parseInt(jsonObject.getString("count"));
                            // The optional fields default to shortlist count 0 and total weight
                            // "0.00" when the reply leaves them out.
                            SingletonClass.getinstance().shortlistCount = Integer.parseInt(jsonObject.has("shortlist_count") ? jsonObject.getString("shortlist_count") : "0");
                            SingletonClass.getinstance().totalWt = jsonObject.has("total_weight") ? jsonObject.getString("total_weight") : "0.00";
                            Common.init().setFsvCartBadgeCount(getLifecycleActivity(),count, "" + SingletonClass.getinstance().cartCount,"fullScreen");
                            Common.init().setFsvCartBadgeCount(getLifecycleActivity(),FullScreenActivity.shortListIcon, "" +SingletonClass.getinstance().shortlistCount,"fullScreen");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On a network error both counts reset to zero, but the badges are not
                        // redrawn here.
                        SingletonClass.getinstance().cartCount = 0;
                        SingletonClass.getinstance().shortlistCount = 0;
                    }

                    @Override
                    public void onRequestStart() {

                    }
                });



      }

    /**
     * find the unused id on the form.
     *
     * @return a suitable integer
     */
    private int findId() {
        // Pre-increments ids and probes the activity's views until an id has no view. Example:
        // with ids at 1, a view with id 2 and none with id 3, the loop stops at 3, the method
        // returns 3 and leaves ids at 4, so the next call starts probing from 5.
        while (getLifecycleActivity().findViewById(ids += 1) != null)
            ;

        return ids++;
    }

    /**
     * Grid position passed to the cart and wishlist listener so the caller can locate the changed
     * item.
     */
    public int matrix_position=0;

    public void updateToneSelection(String tone) {
        // Does nothing when there is no product or its multiTone list is null or empty.
        if (product != null && product.multiTone!=null && product.multiTone.size() > 0) {
            int selectedPos = 0;
            // An unknown tone falls back to index 0. Example: with multiTone [Y, W, R], tone "W"
            // selects 1 and tone "X" selects 0.
            if (product.multiTone.contains(tone))
                selectedPos = product.multiTone.indexOf(tone);
            if (toneTbg != null)
                toneTbg.updateSelectedIndex(selectedPos);
            // The catalogue change is reported under the key "tone" with the resolved index and
            // the full tone list, even when toneTbg is null.
            OnCatalogueValueChange("tone", selectedPos, 0, product.multiTone, null);

        }
    }
}
