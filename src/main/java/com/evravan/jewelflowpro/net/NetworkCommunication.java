/*
 * Fetches product detail data from the server's Fullscreen endpoint and turns the JSON reply into
 * Products models. fetchFullScreen builds a parameter map from the requested mode, the chosen
 * master table, settings held in SingletonClass, and any search, filter or advanced-filter maps.
 * It posts that map through JSONParser and passes each returned object without an error key to
 * addProduct. addProduct copies required and optional fields into a Products object, calls itself
 * for nested subproducts, and builds lighter Products for recommended groups. Both methods read
 * the shared settings map, and addProduct also writes the current image paths into the singleton.
 * The server base and folder are chosen once, in the constructor.
 */
package com.evravan.jewelflowpro.net;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JSONParser;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.VRC;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.Products;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are not reset between calls: productList and the server address live for the whole
 * object, so results from repeated fetches on one instance end up in the same list.
 */
public class NetworkCommunication {

    public boolean DEMO_MODE = false;
    /**
     * Server and Folder are joined directly with the endpoint name, as in Server + Folder +
     * "Fullscreen", so each part has to carry its own trailing slash for the request URL to be
     * well formed.
     */
    public String Server = "http://store.example/";
    public String Folder = "online_api/2.0/";

    /**
     * Filled by fetchFullScreen and returned as the same object each time; nothing here clears it,
     * so a second fetch on this instance appends after the first fetch's products.
     */
    ArrayList<Products> productList = new ArrayList<Products>();
    /**
     * Replaced with a new parser at the start of each fetchFullScreen call, so this initial
     * instance only matters until the first fetch.
     */
    JSONParser json = new JSONParser();
    public Activity activity;
    Context ctx;

    /**
     * The Activity constructor keeps the activity and takes its base context for preference reads;
     * in the debug build the server and folder come from stored global preferences instead of the
     * defaults above.
     */
    public NetworkCommunication(Activity act) {
        this.ctx = act.getBaseContext();
        activity = act;
        if (Common.init().isJewelflowDebugApp()) {
            this.Server = PrefManager.getGlobalData(ctx, "key_server");
            this.Folder = PrefManager.getGlobalData(ctx, "key_folder");
        } else  if (DEMO_MODE) {
            // The demo branch also flips the global unified-project flag in Constants, which is a
            // side effect seen by all code that reads that flag, not just by this instance.
            Constants.is_unified_project = true;
            this.Server = "http://demo.example/";
            this.Folder = "online_api/2.0/";
        }
    }

    /**
     * The Context constructor applies the same server selection as the Activity one but leaves the
     * activity field null, so code that needs an Activity must not use an instance built this way.
     */
    public NetworkCommunication(Context ctx) {
        this.ctx = ctx;
        if (Common.init().isJewelflowDebugApp()) {
            this.Server = PrefManager.getGlobalData(ctx, "key_server");
            this.Folder = PrefManager.getGlobalData(ctx, "key_folder");
        } else if (DEMO_MODE) {
            Constants.is_unified_project = true;
            this.Server = "http://demo.example/";
            this.Folder = "online_api/2.0/";
        }
    }

    /**
     * Builds the request for one product listing and returns productList with every parsed product
     * appended. whatToFetch selects the mode and is rewritten along the way (for example
     * my_catalogue becomes catalogue_filter), and that rewritten value is both sent as mode and
     * passed to addProduct. whichMaster is the per-call table choice, while several branches use
     * the global SingletonClass whichMaster instead. Any exception while building the map, sending
     * the request or reading the array is caught below, so the caller gets the list as it stood at
     * the point of failure.
     */
    public ArrayList<Products> fetchFullScreen(String userId, String prodId, String whatToFetch, String catId, String featured_id, String viewPagerPostion, String page, String data,
                                               String catalogueID, String orderId,
                                               HashMap<String, String> filterSendMap, String whichMaster, String productSearchKey,
                                               String collection_id, HashMap<String, String> searchDataMap, HashMap<String, String> advanceFilterSendMap) {

        // A fresh parser per call, so no state from a previous request is carried into this one.
        json = new JSONParser();
        JSONArray jsonArray = new JSONArray();

        try {

            HashMap<String, String> map = new HashMap<String, String>();

            // The online search map is copied in first, so the fixed keys put after it (user_id,
            // sort, company_code, table, mode and the rest) win over any same-named entries it
            // carries.
            if (whatToFetch.equals("product_search_online")) {
                if (searchDataMap != null) {
                    map.putAll(searchDataMap);
                }
            }

            map.put("user_id", userId);
            // The sort value sent to the server is whatever the caller passes as viewPagerPostion;
            // it is not validated here.
            map.put("sort", viewPagerPostion);
            map.put("company_code", Constants.getCompanyCode());

            // UpdateCart is sent to the server as the homescreen mode; its table is picked from
            // the per-call master, and the branch below may put the same table again.
            if (whatToFetch.equals("UpdateCart")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
                whatToFetch = "homescreen";
            }

            // table and mode depend on the selected design status master
            String disabled_master =  SingletonClass.getinstance().settings.get("selected_design_status_master");
            // Any value other than "0" for this setting enables the per-mode table and mode
            // rewriting below; with "0", only the table is set from the global master and the mode
            // is sent as given.
            if(!disabled_master.equalsIgnoreCase("0")){
                // Because UpdateCart was already rewritten above, only homescreen can match here
                // in practice; the table follows the per-call whichMaster with an exact,
                // case-sensitive comparison.
                if(whatToFetch.equals("UpdateCart") || whatToFetch.equals("homescreen")){
                    if (whichMaster.equals("design_master")) {
                        map.put("table", "design_master");
                    } else {
                        map.put("table", "inventory_master");
                    }

                }
                else if (whatToFetch.equalsIgnoreCase("scanMode")){
                    if (whichMaster.equals("design_master")) {
                        map.put("table", "design_master");
                    } else {
                        map.put("table", "inventory_master");
                    }
                    whatToFetch = "scanMode";
                }
                else if (whatToFetch.equals("filter")){
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        map.put("table", "design_master");
                    } else {
                        map.put("table", "inventory_master");
                    }
                    whatToFetch = "filter";
                }
                else if (whatToFetch.equals("my_catalogue")||whatToFetch.equals("catalogue_filter")){
                    if (whichMaster.equalsIgnoreCase("design_master")) {
                        map.put("table", "design_master");
                    } else {
                        map.put("table", "inventory_master");
                    }
                    whatToFetch = "catalogue_filter";

                } else if (whatToFetch.equals("order") || whatToFetch.equalsIgnoreCase("order_filter")){
                    map.put("table", "design_master");
                    whatToFetch = "order_filter";
                }
                else if (whatToFetch.equals("all")||whatToFetch.equals("all_filter")){
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        map.put("table", "design_master");
                    } else {
                        map.put("table", "inventory_master");
                    }
                    whatToFetch = "all_filter";
                }
                else if (whatToFetch.equals("all_past_orders")||whatToFetch.equals("past_orders")||whatToFetch.equals("all_past_orders_filter")){
                    map.put("table", "design_master");
                }
                else if (whatToFetch.equals("quick_search")){
                    if (whichMaster.equals("design_master")) {
                        map.put("table", "design_master");
                    } else {
                        map.put("table", "inventory_master");
                    }
                    map.put("mode", whatToFetch);
                }

                else if (whatToFetch.equalsIgnoreCase("featuredBased") || whatToFetch.equalsIgnoreCase("featuredBased_filter")) {
                    if (whichMaster.equalsIgnoreCase("design_master")) {
                        map.put("table", "design_master");
                    } else {
                        map.put("table", "inventory_master");
                    }
                    map.put("featured_id", featured_id);
                }

                else{
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        map.put("table", "design_master");
                    } else {
                        map.put("table", "inventory_master");
                    }

                    if (whatToFetch.equals("product_search_online")) {
                        map.put("mode", whatToFetch);
                    }
                    else if (whatToFetch.equals("newest")||whatToFetch.equals("newest_filter")) {
                        map.put("mode", whatToFetch);
                    } else if(whatToFetch.equals("client_past_order") || whatToFetch.equalsIgnoreCase("client_past_order_filter")){
                        map.put("mode", whatToFetch);
                    }
                    else if (whatToFetch.equals("advance_filter")) {
                        map.put("mode", whatToFetch);
                    } else {
                        // Example: a mode such as "homescreen_other" that matches none of the
                        // branches reaches here and is sent as filter, which also means
                        // filterSendMap gets merged further down.
                        whatToFetch = "filter";
                    }
                }

            }
            else {
                // With the setting at "0", no mode is rewritten, so values such as my_catalogue or
                // all are sent exactly as the caller passed them.
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                    map.put("table", "design_master");
                } else {
                    map.put("table", "inventory_master");
                }
            }

            // This is the final mode value, written after all rewriting, so it replaces any mode
            // put in the branches above.
            map.put("mode", whatToFetch);

            // Status filtering depends on both masters: with the global master on design_master,
            // the per-call master chooses between the design and the inventory status setting;
            // otherwise the inventory status is always sent. The catalogue_filter mode sends
            // neither.
            if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")){
                if(!whatToFetch.equals("catalogue_filter")){
                    if(whichMaster.equalsIgnoreCase("design_master"))
                        map.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
                    else
                        map.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }
            }else{
                if(!whatToFetch.equals("catalogue_filter"))
                    map.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
            }

            // The search key goes into exactly one of three parameters chosen by the
            // product_search_based_on setting: item_code gives search_item_code, keyword (any
            // case) gives keyword, and every other value falls back to mfg_code.
            if (whatToFetch.equals("product_search_online")) {
                // product search based on item code, keyword or MFG code
                if(SingletonClass.getinstance().settings.get("product_search_based_on").equals("item_code")){
                    map.put("search_item_code", productSearchKey);
                } else if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword")) {
                    map.put("keyword", productSearchKey);
                }
                else{
                    map.put("mfg_code", productSearchKey);
                }
            }


            map.put("cat_id", catId);
            // collection_id is only sent when it has text, so a null or empty value leaves the key
            // out rather than sending an empty parameter.
            if (collection_id != null && !collection_id.isEmpty()) {
                map.put("collection_id", collection_id);
            }
            map.put("page", page);
            // The data parameter is always sent as "1"; the data argument of this method does not
            // affect it.
            map.put("data", "1");
            map.put("product_id", prodId);
            // These are the modes that take the caller's filter map; its entries are copied last
            // among the common keys, so a filter entry named like page or cat_id replaces the
            // value set just above.
            if (whatToFetch.equals("filter") ||
                    whatToFetch.equals("catalogue_filter") || whatToFetch.equals("all_filter") || whatToFetch.equals("order_filter")
                    || whatToFetch.equals("all_past_orders_filter") || whatToFetch.equalsIgnoreCase("featuredBased_filter") ||
                    whatToFetch.equals("product_search_online")|| whatToFetch.equalsIgnoreCase("client_past_order_filter") ||
                    whatToFetch.equalsIgnoreCase("newest_filter")) {

                if (filterSendMap != null) {
                    for (Map.Entry<String, String> entry : filterSendMap.entrySet()) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }


            // catalogue_id is added only for the catalogue modes, which after rewriting means
            // catalogue_filter or, when the setting is "0", my_catalogue as passed in.
            if (whatToFetch.equals("my_catalogue") || whatToFetch.equals("catalogue_filter")) {
                map.put("catalogue_id", catalogueID);
            }

            // order_id is added only when the final mode is order or order_filter; with the
            // setting enabled, order has already been rewritten to order_filter.
            if (whatToFetch.equals("order") || whatToFetch.equals("order_filter")) {
                map.put("order_id", orderId);
            }

            // Advanced filter entries are copied last of all, so they override any key set
            // earlier, including mode and table.
            if (whatToFetch.equals("advance_filter")) {

                if (advanceFilterSendMap != null) {

                    map.putAll(advanceFilterSendMap);

                }
            }


            // This URL is built only for the log line below; the real request is sent by
            // requestJSONArray with the same map.
            VRC vrc = new VRC(Server + Folder + "Fullscreen", map);
            String url = "";
            url = vrc.getRequestedUrl();
            Logger.d("mydate", url);

            // In the debug build the map is changed before sending: company_code is replaced with
            // the Base64 form of the company code stored in preferences, and the full request is
            // added to the singleton's URL list and shown in the log view.
            if (Common.init().isJewelflowDebugApp()) {

                // Base64.DEFAULT ends its output with a line break, so the outer trim removes it;
                // the inner trim strips spaces from the stored value before encoding. The request
                // at the next step uses this replaced value because it is the same map.
                map.put("company_code", Base64.encodeToString(PrefManager.getGlobalData(ctx, "key_company_code").trim().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                String message = "FullScreenActivity => " + "Fullscreen" + " : " + new VRC(Server + Folder + "Fullscreen", map).getRequestedUrl();
                SingletonClass.getinstance().urlList.add(message);
                Common.init().updateWSLogView(ctx);

            }

            // The request is sent as POST with the final map; a failure here throws into the catch
            // below and no products are added.
            jsonArray = json.requestJSONArray(Server + Folder + "Fullscreen", "POST", map);
            Logger.d(NetworkCommunication.this.getClass().getName(), map.toString());

            // The instanceof test is also false for a null result, so a null reply simply leaves
            // productList unchanged.
            if (jsonArray instanceof JSONArray) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Objects carrying an error key are skipped silently, so a reply holding only
                    // errors yields no new products rather than an exception.
                    if (!jsonObject.has("error")) {

                        // addProduct gets the rewritten mode, not the original argument, which
                        // decides which id field it reads as designMasterId.
                        Products products = addProduct(jsonObject, whatToFetch, whichMaster);
                        productList.add(products);
                    }

                }
            }


        } catch (Exception e) {
            // Errors are only logged; the method still returns productList, possibly holding
            // products added before the failure.
            e.printStackTrace();
            Logger.d("Exception", "network communication" + e.getMessage());
        }
        return productList;
    }


    /**
     * Maps one product JSON object to a Products model, reading required keys with getString or
     * getJSONArray and optional ones behind has checks. A missing required key throws
     * JSONException, which the catch at the end swallows, so the caller still gets a partly filled
     * Products with every field set before the failure. The method reads the shared settings map
     * for the CDN prefix, decimal counts and visibility flags, and calls itself for each
     * subproduct.
     */
    private Products addProduct(JSONObject data, String whatToFetch, String whichMaster) {

        Products products = new Products();
        // The raw object is kept on the model, so fields not copied below are still reachable from
        // it.
        products.JSONData = data;

        try {

            // For the filter mode the per-call master is also stored as designType; in every
            // branch the id comes from design_master_id for design_master and from
            // inventory_master_id otherwise.
            if (whatToFetch.equals("filter")) {

                products.designType = whichMaster;

                if (whichMaster.equalsIgnoreCase("design_master"))
                    products.designMasterId = data.getString("design_master_id");
                else
                    products.designMasterId = data.getString("inventory_master_id");

            } else if (whatToFetch.equals("my_catalogue") || whatToFetch.equals("catalogue_filter")) {

                if (whichMaster.equalsIgnoreCase("design_master"))
                    products.designMasterId = data.getString("design_master_id");
                else
                    products.designMasterId = data.getString("inventory_master_id");
            } else if (whatToFetch.equals("all") || data.equals("all_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master"))
                    products.designMasterId = data.getString("design_master_id");
                else
                    products.designMasterId = data.getString("inventory_master_id");
            } else if
            (whatToFetch.equals("order") || whatToFetch.equals("order_filter") || whatToFetch.equals("past_orders") ||
                    whatToFetch.equals("all_past_orders") || whatToFetch.equals("all_past_orders_filter")) {
                // Order modes always read design_master_id, matching the design_master table the
                // request used for them.
                products.designMasterId = data.getString("design_master_id");
            } else if (whatToFetch.equalsIgnoreCase("featuredBased") || whatToFetch.equalsIgnoreCase("featuredBased_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master"))
                    products.designMasterId = data.getString("design_master_id");
                else
                    products.designMasterId = data.getString("inventory_master_id");
            } else {
                if (whichMaster.equalsIgnoreCase("design_master"))
                    products.designMasterId = data.getString("design_master_id");
                else
                    products.designMasterId = data.getString("inventory_master_id");
            }

            // search_item_code, category_name, cat_alias, video_url and user_expired are read with
            // getString and so are required; if any is absent the remaining fields below stay
            // unset.
            products.search_item_code = data.getString("search_item_code");

            products.mfg_code = data.has("mfg_code") ? data.getString("mfg_code") : "";
            // Both the minimum order quantity and the starting quantity default to "1" when the
            // key is absent or empty; example: "3" sets both to "3", and "" sets both to "1".
            products.min_order_quantity = (data.has("min_order_quantity") && !data.getString("min_order_quantity").isEmpty()) ? data.getString("min_order_quantity") : "1";
            products.product_current_quantity = (data.has("min_order_quantity") && !data.getString("min_order_quantity").isEmpty()) ? data.getString("min_order_quantity") : "1";
            products.category_name = data.getString("category_name");
            products.cat_alias = data.getString("cat_alias");

            if (data.has("product_name")) {
                products.Product_name = data.getString("product_name");

            }
            // Image paths are built as the trimmed CDN setting plus the relative path, stored
            // first in the singleton and then copied to the product, so the singleton ends up
            // holding the paths of the last product parsed, including subproducts.
            if (data.has("large_image_path")) {

                SingletonClass.getinstance().large_image_path = SingletonClass.getinstance().settings.get("cdn").trim() + data.getString("large_image_path");

            } else {

                // A product without a path gets an empty string here, which also clears the value
                // left in the singleton by an earlier product.
                SingletonClass.getinstance().large_image_path = "";

            }
            products.large_image_path = SingletonClass.getinstance().large_image_path;
            if (data.has("small_image_path")) {

                SingletonClass.getinstance().small_image_path = SingletonClass.getinstance().settings.get("cdn").trim() + data.getString("small_image_path");

            } else {

                SingletonClass.getinstance().small_image_path = "";

            }
            products.small_image_path = SingletonClass.getinstance().small_image_path;
            if (data.has("zoom_image_path")) {

                SingletonClass.getinstance().zoom_image_path = SingletonClass.getinstance().settings.get("cdn").trim() + data.getString("zoom_image_path");

            } else {

                SingletonClass.getinstance().zoom_image_path = "";

            }
            products.zoom_image_path = SingletonClass.getinstance().zoom_image_path;

            products.video_url = data.getString("video_url");
            products.user_expired = data.getString("user_expired");
            // The expired popup text comes from status_popup_text, with an empty string when it is
            // absent.
            products.user_expired_popup_txt = data.has("status_popup_text") ? data.getString("status_popup_text") : "";


            products.inCart = data.has("in_cart") ? data.getString("in_cart") : "0";
            products.inWishList = data.has("in_wishlist") ? data.getString("in_wishlist") : "0";
            products.mirrar_status = data.has("mirrar_status") ? data.getString("mirrar_status") : "0";
            products.mirrar_type = data.has("mirrar_type") ? data.getString("mirrar_type") : "";
            // Unlike the neighbouring fields, cart_quantity defaults to null rather than to a
            // string, so readers must check for null.
            products.cart_quantity = data.has("cart_quantity") ? data.getString("cart_quantity") : null;
            products.show_vendor_mfgcode = data.has("show_vendor_mfgcode") ? data.getString("show_vendor_mfgcode") : "0";
            products.vendor_mfg_code = data.has("vendor_mfg_code") ? data.getString("vendor_mfg_code") : "";
            // The flag becomes true only for "1" in any case; when the key is absent the field
            // keeps whatever value Products gives it.
            if(data.has("show_info_icon_gwt")){
                products.show_info_icon_gwt = data.getString("show_info_icon_gwt").equalsIgnoreCase("1");
            }

            // when the product is already in cart, start from the cart quantity
            if(data.has("in_cart_qty")){
                // The cart quantity overrides the starting quantity only when in_cart is "1" and
                // the value is neither empty nor "0"; example: min_order_quantity "2", in_cart
                // "1", in_cart_qty "5" gives a current quantity of "5", while the minimum stays
                // "2".
                products.in_cart_qty = data.getString("in_cart_qty");
                if(products.inCart.equalsIgnoreCase("1")){
                    if(products.in_cart_qty != null && !products.in_cart_qty.equalsIgnoreCase("") && !products.in_cart_qty.equalsIgnoreCase("0")){
                        products.product_current_quantity = products.in_cart_qty;
                    }
                }
            }

            // To parse design_files
            JSONArray jsonArray = data.getJSONArray("design_files");
            // design_files is required and its entries are stored as they come, without the CDN
            // prefix that the image paths above receive.
            products.imgArr = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.getString(i);
                products.imgArr.add(value);
            }

            // Each tone entry needs id, value, tone_image, is_selected and its own design_files;
            // only tone_image is prefixed with the CDN setting.
            if (data.has("image_based_on_tone")) {

                products.imageToneList = new ArrayList<>();
                JSONArray jsonToneArray = data.getJSONArray("image_based_on_tone");
                for (int i = 0; i < jsonToneArray.length(); i++) {
                    JSONObject jsonObject = jsonToneArray.getJSONObject(i);

                    Products.ImageBasedOnTone imageBasedOnTone = new Products.ImageBasedOnTone();
                    imageBasedOnTone.id = jsonObject.getString("id");
                    imageBasedOnTone.value = jsonObject.getString("value");
                    imageBasedOnTone.tone_image = SingletonClass.getinstance().settings.get("cdn").trim() + jsonObject.getString("tone_image");
                    imageBasedOnTone.is_selected = jsonObject.getString("is_selected");
                    // for images
                    JSONArray jsonImageArray = jsonObject.getJSONArray("design_files");
                    imageBasedOnTone.design_files = new ArrayList<>();
                    for (int tone = 0; tone < jsonImageArray.length(); tone++) {
                        String toneImageValue = jsonImageArray.getString(tone);
                        imageBasedOnTone.design_files.add(toneImageValue);
                    }

                    products.imageToneList.add(imageBasedOnTone);
                }
            }


            // To parse JSON label array
            JSONArray label = data.getJSONArray("label");
            // label and values are required and are stored as two separate lists in server order;
            // any pairing by index between them is up to the server's data.
            products.labels = new ArrayList<>();

            for (int i = 0; i < label.length(); i++) {
                String value = label.getString(i);
                products.labels.add(value);
            }

            // To parse JSON values array
            JSONArray values = data.getJSONArray("values");
            products.values = new ArrayList<>();

            for (int i = 0; i < values.length(); i++) {
                String value = values.getString(i);
                products.values.add(value);
            }

            // To parse short_code array
            JSONArray shortCodes = data.getJSONArray("short_code");
            products.short_code = new ArrayList<>();

            for (int i = 0; i < shortCodes.length(); i++) {
                String value = shortCodes.getString(i);
                products.short_code.add(value);
            }

            // To parse selection_multiple_grosswt array
            JSONArray selection_multiple_grosswt = data.getJSONArray("selection_multiple_grosswt");
            // multiGross holds the raw gross-weight choices as strings; no formatting is applied
            // here.
            products.multiGross = new ArrayList<>();

            for (int i = 0; i < selection_multiple_grosswt.length(); i++) {
                String value = selection_multiple_grosswt.getString(i);
                products.multiGross.add(value);
            }
            // To parse selection_karat_catalogue array
            JSONArray selection_karat_catalogue = data.getJSONArray("selection_karat_catalogue");
            // multiKarat must be filled before karat_rate_change is parsed further down, because
            // that step only looks up karat names present in this list.
            products.multiKarat = new ArrayList<>();

            for (int i = 0; i < selection_karat_catalogue.length(); i++) {
                String value = selection_karat_catalogue.getString(i);
                products.multiKarat.add(value);
            }

            //To parse diamond selected groups name and diamond details
            //parse in key With json value
            JSONObject object = data.optJSONObject("selection_diamond_catalogue");
            // optJSONObject yields null when the key is missing or not an object, so the lists are
            // created empty first and stay empty in that case instead of throwing.
            products.multiDiamond = new ArrayList<>();
            products.multiDiamondArr = new ArrayList<>();
            Log.wtf("!!!DIAMOND", object + "");
            if (object != null) {
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();                                                         //group name
                    // multiDiamond and multiDiamondArr are filled in step, so index i of the names
                    // matches index i of the Diamond entries, in the key order the JSON object
                    // reports.
                    products.multiDiamond.add(key);                                                     //list of group names
                    Products.Diamond diamond = new Products.Diamond();
                    diamond.group_name = key;
                    diamond.clarity_id = object.getJSONObject(key).getString("clarity_id");
                    diamond.clarity_name = object.getJSONObject(key).getString("clarity_name");
                    diamond.color_id = object.getJSONObject(key).getString("color_id");
                    diamond.color_name = object.getJSONObject(key).getString("color_name");
                    products.multiDiamondArr.add(diamond);                                      //list of diamond group with all parameters
                }
            }
            //To parse diamond colors ids and names
            JSONObject object_color = data.optJSONObject("selection_diamond_color_catalogue");
            // Same pattern as the diamond groups: an empty list when the key is missing or not an
            // object; each entry needs color_id and color_name.
            products.multiDiamondColor = new ArrayList<>();
            products.multiDiamondColorArr = new ArrayList<>();
            Log.wtf("!!!DIAMOND Color", object_color + "");
            if (object_color != null) {
                Iterator<String> iterator = object_color.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    products.multiDiamondColor.add(key);
                    Products.Diamond diamond = new Products.Diamond();
                    diamond.color_id = object_color.getJSONObject(key).getString("color_id");
                    diamond.color_name = object_color.getJSONObject(key).getString("color_name");
                    products.multiDiamondColorArr.add(diamond);
                }
            }
            //To parse diamond clarity ids and names
            JSONObject object_clarity = data.optJSONObject("selection_diamond_clarity_catalogue");
            // Clarity entries need clarity_id and clarity_name; the key list and the Diamond list
            // stay aligned by index.
            products.multiDiamondClarity = new ArrayList<>();
            products.multiDiamondClarityArr = new ArrayList<>();
            Log.wtf("!!!DIAMOND Clarity", object_clarity + "");
            if (object_clarity != null) {
                Iterator<String> iterator = object_clarity.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    products.multiDiamondClarity.add(key);
                    Products.Diamond diamond = new Products.Diamond();
                    diamond.clarity_id = object_clarity.getJSONObject(key).getString("clarity_id");
                    diamond.clarity_name = object_clarity.getJSONObject(key).getString("clarity_name");
                    products.multiDiamondClarityArr.add(diamond);
                }
            }

            // Certification and hallmark choices are only assigned when present, so without those
            // keys the lists keep the values Products starts with.
            if (data.has("certification_selection_query")) {
                JSONArray certificationArray = data.getJSONArray("certification_selection_query");
                products.multiCertifications = new ArrayList<>();
                for (int i = 0; i < certificationArray.length(); i++) {
                    String c = certificationArray.getString(i);
                    products.multiCertifications.add(c);
                }
            }

            if (data.has("hallmarking_selection_query")) {
                JSONArray hallmarkArray = data.getJSONArray("hallmarking_selection_query");
                products.multiHallmarks = new ArrayList<>();
                for (int i = 0; i < hallmarkArray.length(); i++) {
                    String h = hallmarkArray.getString(i);
                    products.multiHallmarks.add(h);
                }
            }

            if (data.has("karat_rates")) {
                JSONArray KaratsArray = data.getJSONArray("karat_rates");
                products.multiKaratRates = new ArrayList<>();
                // Each karat rate entry needs karat_value and rate; an empty array leaves an empty
                // list.
                if (KaratsArray.length() > 0) {
                    for (int i = 0; i < KaratsArray.length(); i++) {
                        JSONObject jsonObject = KaratsArray.getJSONObject(i);
                        Products.KaratRate karatRate = new Products.KaratRate();
                        if (jsonObject.getString("karat_value") != null) {
                            karatRate.karat_value = jsonObject.getString("karat_value");
                        }
                        karatRate.rate = jsonObject.getString("rate");
                        products.multiKaratRates.add(karatRate);
                    }
                }
            }
            if (data.has("product_mrp_discount")) {
                // The MRP block becomes a list with one entry, whose mrp and discount stay unset
                // when their keys are missing.
                JSONObject jsonMRPObj = data.getJSONObject("product_mrp_discount");
                products.productMRPDiscount = new ArrayList<>();
                Products.MRPDiscount mrpDis = new Products.MRPDiscount();
                if (jsonMRPObj.has("product_mrp")) {
                    mrpDis.mrp = jsonMRPObj.getString("product_mrp");
                }
                if (jsonMRPObj.has("product_discount")) {
                    mrpDis.discount = jsonMRPObj.getString("product_discount");
                }
                products.productMRPDiscount.add(mrpDis);
            }

            if (data.has("size_change_values")) {
                JSONArray JSONSizeArray = data.getJSONArray("size_change_values");
                for (int i = 0; i < JSONSizeArray.length(); i++) {
                    JSONObject sizeRate = JSONSizeArray.getJSONObject(i);
                    products.multiSizeRates = new ArrayList<>();
                    String DecreaseRate = sizeRate.getString("rate_decrease");
                    String IncreaseRate = sizeRate.getString("rate_increase");
                    products.multiSizeRates.add(DecreaseRate);
                    products.multiSizeRates.add(IncreaseRate);
                }
            }
            // Only karat names found in multiKarat are looked up in each change object, skipping
            // null and the text "null". Example: multiKarat ["18K","22K"] and an object
            // {"18K":[{"karat_name":"22K","rate":"100"}]} give one entry from 18K to 22K with rate
            // "100"; 22K has no key and adds nothing.
            if (data.has("karat_rate_change")) {
                JSONArray JSONKaratChanes = data.getJSONArray("karat_rate_change");
                products.multiKaratChangesRates = new ArrayList<>();
                for (int i = 0; i < JSONKaratChanes.length(); i++) {
                    // optJSONObject skips entries that are not objects instead of failing the
                    // whole product.
                    JSONObject karatChange = JSONKaratChanes.optJSONObject(i);
                    if (karatChange != null) {
                        for (int j = 0; j < products.multiKarat.size(); j++) {
                            String karatName = products.multiKarat.get(j);
                            if (karatName != null && !karatName.equals("null") && karatChange.has(karatName)) {
                                JSONArray array = karatChange.getJSONArray(karatName);
                                if (array != null) {
                                    for (int k = 0; k < array.length(); k++) {
                                        JSONObject object1 = array.getJSONObject(k);
                                        Products.KaratRateInfo info = new Products.KaratRateInfo();
                                        info.karat_from_name = karatName;
                                        info.karat_name = object1.getString("karat_name");
                                        info.rate = object1.getString("rate");
                                        products.multiKaratChangesRates.add(info);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (data.has("karat_fine_perc")) {
                // This block has its own catch, so a malformed karat_fine_perc only loses this
                // list and parsing continues with the fields after it.
                try {
                    JSONObject jsonObject_fine_perc = data.getJSONObject("karat_fine_perc");
                    // An empty object leaves karatFinePercentList as Products initialises it;
                    // otherwise each key is a karat and its value the percentage string.
                    if (jsonObject_fine_perc.length() > 0) {
                        products.karatFinePercentList = new ArrayList<>();
                        Iterator<String> iterator = jsonObject_fine_perc.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();                                                         //karat name
                            Products.KaratFinePercent karatFinePercent = new Products.KaratFinePercent();
                            karatFinePercent.karat = key;
                            karatFinePercent.percent = jsonObject_fine_perc.getString(key);
                            products.karatFinePercentList.add(karatFinePercent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (data.has("labour_details")) {
                // Each labour entry needs type, labour_name, rate and amount; karat_type_rate is
                // optional.
                JSONArray labourArray = data.getJSONArray("labour_details");
                products.multiLabour = new ArrayList<>();
                for (int i = 0; i < labourArray.length(); i++) {
                    JSONObject l = labourArray.getJSONObject(i);
                    Products.Labour labour = new Products.Labour();
                    labour.type = l.getString("type");
                    labour.labour_name = l.getString("labour_name");
                    labour.rate = l.getString("rate");
                    labour.amount = l.getString("amount");
                    if (l.has("karat_type_rate")) {
                        labour.karat_type_rate = l.getString("karat_type_rate");
                    }
                    products.multiLabour.add(labour);
                }
            }
            if (data.has("cert_rates")) {
                JSONArray certRateArray = data.getJSONArray("cert_rates");
                products.multiCertificationRates = new ArrayList<>();
                for (int i = 0; i < certRateArray.length(); i++) {
                    // Non-object entries in cert_rates are skipped; object entries need name,
                    // certification_calc_type, rate and cts.
                    JSONObject cert = certRateArray.optJSONObject(i);
                    if (cert != null) {
                        Products.Certifcation certifcation = new Products.Certifcation();
                        certifcation.name = cert.getString("name");
                        certifcation.certification_calc_type = cert.getString("certification_calc_type");
                        certifcation.rate = cert.getString("rate");
                        certifcation.cts = cert.getString("cts");
                        products.multiCertificationRates.add(certifcation);
                    }
                }
            }
            if (data.has("hallmarking_rates")) {
                JSONArray hallmarkRateArray = data.getJSONArray("hallmarking_rates");
                products.multiHallmarkingRates = new ArrayList<>();
                for (int i = 0; i < hallmarkRateArray.length(); i++) {
                    // Hallmarking rate entries need name and rate; a missing one throws and ends
                    // parsing of this product.
                    JSONObject obj = hallmarkRateArray.getJSONObject(i);
                    Products.Hallmarking hallmarking = new Products.Hallmarking();
                    hallmarking.name = obj.getString("name");
                    hallmarking.rate = obj.getString("rate");
                    products.multiHallmarkingRates.add(hallmarking);
                }
            }

            // To parse JSON other_label array
            JSONArray other_label = data.getJSONArray("other_label");
            // other_label and other_values are required, like label and values above, and are kept
            // as separate lists.
            products.otherLabel = new ArrayList<>();

            for (int i = 0; i < other_label.length(); i++) {
                String value = other_label.getString(i);
                products.otherLabel.add(value);
            }

            // To parse JSON other_values array
            JSONArray other_values = data.getJSONArray("other_values");
            products.otherValues = new ArrayList<>();

            for (int i = 0; i < other_values.length(); i++) {
                String value = other_values.getString(i);
                products.otherValues.add(value);
            }

            if (data.has("taxes")) {
                JSONArray taxArray = data.getJSONArray("taxes");
                products.multiTaxes = new ArrayList<>();
                for (int i = 0; i < taxArray.length(); i++) {
                    // Each tax entry needs all five keys; the costs are kept as the server's
                    // strings with no arithmetic here.
                    JSONObject taxObj = taxArray.getJSONObject(i);
                    Products.Tax tax = new Products.Tax();
                    tax.id = taxObj.getString("id");
                    tax.tax_name = taxObj.getString("tax_name");
                    tax.tax_percentage = taxObj.getString("tax_percentage");
                    tax.total_cost = taxObj.getString("total_cost");
                    tax.final_cost = taxObj.getString("final_cost");
                    products.multiTaxes.add(tax);
                }
            }


            // To parse selection_size_catalogue array
            JSONArray selection_size_catalogue = data.getJSONArray("selection_size_catalogue");
            // The size, piece and tone choice arrays are required; a product lacking any of them
            // stops parsing at that point.
            products.multiSize = new ArrayList<>();

            for (int i = 0; i < selection_size_catalogue.length(); i++) {
                String value = selection_size_catalogue.getString(i);
                products.multiSize.add(value);
            }

            // Without these keys the custom size input is off ("0") and its placeholder defaults
            // to "Enter".
            products.show_custom_input_for_size = data.has("show_custom_input_for_size") ? data.getString("show_custom_input_for_size") : "0";
            products.custom_input_placeholder_for_size = data.has("custom_input_placeholder_for_size") ? data.getString("custom_input_placeholder_for_size") : "Enter";
            // To parse selection_piece_catalogue array
            JSONArray selection_piece_catalogue = data.getJSONArray("selection_piece_catalogue");
            products.multiPiece = new ArrayList<>();

            for (int i = 0; i < selection_piece_catalogue.length(); i++) {
                String value = selection_piece_catalogue.getString(i);
                products.multiPiece.add(value);
            }
            // To parse selection_tone_catalogue array
            JSONArray selection_tone_catalogue = data.getJSONArray("selection_tone_catalogue");
            products.multiTone = new ArrayList<>();

            for (int i = 0; i < selection_tone_catalogue.length(); i++) {
                String value = selection_tone_catalogue.getString(i);
                products.multiTone.add(value);
            }
            if (data.has("size_calculation_type")) {
                JSONObject sizeObj = data.getJSONObject("size_calculation_type");
                String tempName = sizeObj.getString("calculation_type");
                // An empty calculation_type is stored as "custom"; any other value is kept as
                // sent.
                String sizeCalculationType = (tempName.isEmpty()) ? "custom" : sizeObj.getString("calculation_type");
                products.sizeCalculationType = sizeCalculationType;
            }

            // defaults is required, and so are gross_wt, net_wt, karat, piece, size, tone,
            // certification, hallmarking and diamond_group inside it.
            JSONObject defaults = data.getJSONObject("defaults");
            String tempName = defaults.getString("gross_wt");
            // Weights are formatted with the decimal counts from settings; example: with
            // gwt_decimal_count "3", a gross weight of "5.5" is passed through NumberFormatter
            // with "3" as its second argument.
            String default_gross_wt = NumberFormatter.decimalFormat(tempName, SingletonClass.getinstance().settings.get("gwt_decimal_count"));
            products.default_gross_wt = default_gross_wt;
            String tempNetWName = defaults.getString("net_wt");
            String default_net_wt = NumberFormatter.decimalFormat(tempNetWName, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
            products.default_net_wt = default_net_wt;
            products.default_karat_id = defaults.getString("karat");
            products.default_piece_id = defaults.getString("piece");
            products.default_size_id = defaults.getString("size");
            products.default_tone_id = defaults.getString("tone");
            products.default_certi_id = defaults.getString("certification");
            products.default_hallmark_id = defaults.getString("hallmarking");
            products.default_diamond_id = defaults.getString("diamond_group");
            products.default_diamond_color = defaults.has("diamond_color") ? defaults.getString("diamond_color") : "";
            products.default_diamond_clarity = defaults.has("diamond_clarity") ? defaults.getString("diamond_clarity") : "";
            // The size divider defaults to "1" when absent, while the diamond color and clarity
            // defaults fall back to empty strings.
            products.default_size_divider = defaults.has("size_divider") ? defaults.getString("size_divider") : "1";

            // default_indexes is optional as a whole, but once present its gross_wt, net_wt, size,
            // karat, karat_rate, labour_charges, karat_cost, certification_charges and
            // hallmarking_charges are required; the rest are read only when present.
            if (data.has("default_indexes")) {
                JSONObject indexes = data.getJSONObject("default_indexes");
                products.indexGrossWt = indexes.getString("gross_wt");
                products.indexNetWt = indexes.getString("net_wt");
                products.indexSize = indexes.getString("size");
                products.indexKarat = indexes.getString("karat");
                products.indexKaratRate = indexes.getString("karat_rate");
                products.indexLabourCharges = indexes.getString("labour_charges");
                products.indexGoldCharges = indexes.getString("karat_cost");
                if (indexes.has("total_cost"))
                    products.indexTotalCost = indexes.getString("total_cost");
                products.indexCertification = indexes.getString("certification_charges");
                products.indexHallmarking = indexes.getString("hallmarking_charges");
                if (indexes.has("length_preference"))
                    products.indexLengthPreference = indexes.getString("length_preference");
                if (indexes.has("length"))
                    products.indexLength = indexes.getString("length");
                if (indexes.has("weight_variant"))
                    products.indexWeightVariant = indexes.getString("weight_variant");
                if (indexes.has("division_factor"))
                    products.division_factor = indexes.getString("division_factor");
                if (indexes.has("material_percent"))
                    products.indexMaterialPercent = indexes.getString("material_percent");

            }

            if (data.has("status_details")) {
                // status_details is only parsed when it is an object
                if (data.get("status_details") instanceof JSONObject) {
                    JSONObject statusDetailsObject = data.getJSONObject("status_details");
                    if (statusDetailsObject != null) {
                        products.status = statusDetailsObject.getString("status_name");
                        products.background_color = statusDetailsObject.getString("background_color");
                        products.foreground_color = statusDetailsObject.getString("foreground_color");
                    }
                }
            }
            ArrayList<String> totalNames = new ArrayList<>();
            if (data.has("total")) {
                JSONArray totalArray = data.getJSONArray("total");
                products.totalList = new ArrayList<>();
                for (int i = 0; i < totalArray.length(); i++) {
                    totalNames.add(totalArray.getJSONObject(i).getString("name"));
                }
            }
            // Each material column's visibility starts from the global setting named by its
            // short_code and is overridden by the entry's own visible value when present; an
            // unknown short_code starts at "0".
            if (data.has("material_position")) {
                JSONArray positionArray = data.getJSONArray("material_position");
                products.materialPositionArrayList = new ArrayList<>();
                for (int i = 0; i < positionArray.length(); i++) {
                    JSONObject positionObj = positionArray.getJSONObject(i);
                    String short_code = positionObj.getString("short_code");
                    String custom_label = positionObj.getString("custom_label");
                    String visible = "0";
                    switch (short_code) {
                        case "material":
                            visible = SingletonClass.getinstance().settings.get("material");
                            break;
                        case "shape":
                            visible = SingletonClass.getinstance().settings.get("shape");
                            break;
                        case "color":
                            visible = SingletonClass.getinstance().settings.get("color");
                            break;
                        case "clarity":
                            visible = SingletonClass.getinstance().settings.get("clarity");
                            break;
                        case "cut":
                            visible = SingletonClass.getinstance().settings.get("cut");
                            break;
                        case "cts":
                            visible = SingletonClass.getinstance().settings.get("cts");
                            break;
                        case "weight":
                            visible = SingletonClass.getinstance().settings.get("weight");
                            break;
                        case "pieces":
                            visible = SingletonClass.getinstance().settings.get("pieces");
                            break;
                        case "rate":
                            visible = SingletonClass.getinstance().settings.get("rate");
                            break;
                        case "subtotal":
                            visible = SingletonClass.getinstance().settings.get("subtotal");
                            break;
                        case "total":
                            visible = SingletonClass.getinstance().settings.get("total");
                            break;
                        case "sieve_size":
                            visible = SingletonClass.getinstance().settings.get("sieve_size");
                            break;
                    }

                    // Example: with the global cts setting "1" and an entry
                    // {"short_code":"cts","visible":"0"}, the column ends up with visible "0"
                    // because the entry's value wins.
                    if (positionObj.has("visible")) {
                        visible = positionObj.getString("visible");
                    }

                    Products.MaterialPosition materialPosition = new Products.MaterialPosition();
                    materialPosition.short_code = short_code;
                    materialPosition.custom_label = custom_label;
                    materialPosition.visible = visible;

                    products.materialPositionArrayList.add(materialPosition);
                }
            }

            if (data.has("selection_position")) {
                // Short codes and custom labels go into two lists filled in step, so index i of
                // one matches index i of the other.
                JSONArray selection_position = data.getJSONArray("selection_position");
                products.selectionPosiList = new ArrayList<>();
                products.selectionPosiLabelList = new ArrayList<>();
                for (int i = 0; i < selection_position.length(); i++) {
                    JSONObject selObj = selection_position.getJSONObject(i);
                    String short_code = selObj.getString("short_code");
                    String custom_label = selObj.getString("custom_label");

                    products.selectionPosiList.add(short_code);
                    products.selectionPosiLabelList.add(custom_label);
                }
            }

            // material is required; only its first object is read, and each key of that object is
            // one material group.
            JSONArray material = data.getJSONArray("material");

            if (material != null && material.length() > 0) {
                // The name list is cleared before refilling; Material_name_List and
                // groupedMaterialList are then filled in the same names() order, so index i names
                // the group stored at index i.
                products.Material_name_List.clear();
                JSONObject materialObj = material.getJSONObject(0);
                products.groupedMaterialList = new ArrayList<>();

                for (int i = 0; i < materialObj.length(); i++) {
                    // A new list per group, so products.materialList ends pointing at the last
                    // group built while every group stays in groupedMaterialList.
                    products.materialList = new ArrayList<>();

                    products.Material_name_List.add(materialObj.names().get(i).toString());
                    JSONArray materialArr = materialObj.getJSONArray(materialObj.names().get(i).toString());

                    for (int j = 0; j < materialArr.length(); j++) {
                        JSONObject material_dtl = materialArr.getJSONObject(j);
                        Products.Material material_obj = new Products.Material();
                        // Apart from id, every listed key is required for each material row; both
                        // total and amount are set from the row's total value.
                        if (material_dtl.has("id"))
                            material_obj.id = material_dtl.getString("id");

                        material_obj.material_master_id = material_dtl.getString("material_master_id");
                        material_obj.cts = material_dtl.getString("cts");
                        material_obj.weight = material_dtl.getString("weight");
                        material_obj.pieces = material_dtl.getString("pieces");
                        material_obj.other_charges = material_dtl.getString("other_charges");
                        material_obj.slab_id = material_dtl.getString("slab_id");
                        material_obj.mat_name = material_dtl.getString("mat_name");
                        material_obj.mat_type_id = material_dtl.getString("mat_type_id");
                        material_obj.mat_calc_type = material_dtl.getString("mat_calc_type");
                        material_obj.mat_unit = material_dtl.getString("mat_unit");
                        material_obj.rate = material_dtl.getString("rate");
                        material_obj.type = material_dtl.getString("type");
                        material_obj.subtotal = material_dtl.getString("subtotal");
                        material_obj.total = material_dtl.getString("total");
                        material_obj.amount = material_dtl.getString("total");
                        material_obj.shape_id = material_dtl.getString("shape_id");
                        material_obj.shape_name = material_dtl.getString("shape_name");

                        // Diamond rows, matched ignoring case, also need cut_id, cut_name and
                        // seive_size_name; color and clarity fields and the individual selections
                        // default to empty strings.
                        if (material_obj.type.equalsIgnoreCase("Diamond")) {
                            material_obj.cut_id = material_dtl.getString("cut_id");
                            material_obj.cut_name = material_dtl.getString("cut_name");
                            material_obj.color_id = material_dtl.has("color_id") ? material_dtl.getString("color_id") : "";
                            material_obj.clarity_id = material_dtl.has("clarity_id") ? material_dtl.getString("clarity_id") : "";

                            material_obj.color_name = material_dtl.has("color_name") ? material_dtl.getString("color_name") : "";
                            material_obj.clarity_name = material_dtl.has("clarity_name") ? material_dtl.getString("clarity_name") : "";

                            material_obj.individual_selected_color = material_dtl.has("individual_selected_color") ? material_dtl.getString("individual_selected_color") : "";
                            material_obj.individual_selected_clarity = material_dtl.has("individual_selected_clarity") ? material_dtl.getString("individual_selected_clarity") : "";

                            material_obj.seive_size = material_dtl.getString("seive_size_name");

                            if (material_dtl.has("sieve_size_id")) {
                                material_obj.seive_size_name = material_dtl.getString("sieve_size_id");
                            }
                            // Diamond group rates become name and rate pairs in the object's key
                            // order; a missing or empty object leaves an empty list.
                            JSONObject multiDiamondRatesObj = material_dtl.optJSONObject("diamond_group_rates");
                            material_obj.multiDiamondRates = new ArrayList<>();

                            if (multiDiamondRatesObj != null && multiDiamondRatesObj.length() > 0) {
                                Iterator<String> iterator = multiDiamondRatesObj.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    Products.Material.DiamondRates diamondRates = new Products.Material.DiamondRates();
                                    diamondRates.name = key;
                                    diamondRates.rate = multiDiamondRatesObj.getString(key);
                                    material_obj.multiDiamondRates.add(diamondRates);
                                }
                            }
                        }

                        products.materialList.add(material_obj);
                    }
                    products.groupedMaterialList.add(products.materialList);
                }
            }


            // Each total entry needs mat_type_id, name, cts, weight and pieces; other_charges and
            // total are optional.
            if (data.has("total")) {
                JSONArray totalArray = data.getJSONArray("total");
                products.totalList = new ArrayList<>();
                for (int i = 0; i < totalArray.length(); i++) {
                    JSONObject total_model = totalArray.getJSONObject(i);
                    Products.Total total = new Products.Total();
                    total.material_type_id = total_model.getString("mat_type_id");
                    total.material_name = total_model.getString("name");
                    total.cts = total_model.getString("cts");
                    total.weight = total_model.getString("weight");
                    total.pieces = total_model.getString("pieces");
                    if (total_model.has("other_charges")) {
                        total.other_charges = total_model.getString("other_charges");
                    }
                    if (total_model.has("total")) {
                        total.total = total_model.getString("total");
                    }
                    products.totalList.add(total);
                }
            }
            if (data.has("subproducts")) {
                JSONArray subproducts = data.getJSONArray("subproducts");
                // Subproducts are parsed recursively with the same mode and master, so each child
                // follows the same required-key rules and also overwrites the image paths stored
                // in the singleton.
                if (subproducts != null && subproducts.length() > 0) {
                    products.subProductList = new ArrayList<>();
                    products.subProductCount = subproducts.length();
                    for (int i = 0; i < subproducts.length(); i++) {
                        JSONObject jsonObject = subproducts.getJSONObject(i);
                        // A child whose parsing fails is still added, partly filled, because the
                        // recursive call catches its own exceptions.
                        Products childProduct = addProduct(jsonObject, whatToFetch, whichMaster);
                        products.subProductList.add(childProduct);
                    }
                }
            }
            if (data.has("no_pcs")) {
                products.no_pcs = data.getString("no_pcs");
            }
            // Per-karat weights need karat_name and weight in each entry; an empty array leaves
            // karatWeightList as Products starts it.
            if (data.has("wt_value_based_on_karat")) {
                JSONArray array = data.getJSONArray("wt_value_based_on_karat");
                if (array != null && array.length() > 0) {
                    products.karatWeightList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        Products.WeightKaratVise weightKaratVise = new Products.WeightKaratVise();
                        JSONObject jsonObject = array.getJSONObject(i);
                        weightKaratVise.name = jsonObject.getString("karat_name");
                        weightKaratVise.weight = jsonObject.getString("weight");
                        products.karatWeightList.add(weightKaratVise);
                    }
                }
            }

            // Here the list is created even for an empty array, so it is empty rather than left as
            // before; each entry needs size_value and dia_val_mm.
            if (data.has("diameter_for_size")) {
                JSONArray array = data.getJSONArray("diameter_for_size");
                products.diameterForSizesList = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        Products.DiameterForSize diameterForSize = new Products.DiameterForSize();
                        JSONObject jsonObject = array.getJSONObject(i);
                        diameterForSize.size = jsonObject.getString("size_value");
                        diameterForSize.diameter = jsonObject.getString("dia_val_mm");
                        products.diameterForSizesList.add(diameterForSize);
                    }
                }
            }

            // The material total visibility starts from the global settings for every product and
            // is only replaced below when the product carries its own non-empty settings object.
            products.mtvSetting = new Products.MaterialTotalVisibilitySetting();
            products.mtvSetting.material = SingletonClass.getinstance().settings.get("material");
            products.mtvSetting.shape = SingletonClass.getinstance().settings.get("shape");
            products.mtvSetting.color = SingletonClass.getinstance().settings.get("color");
            products.mtvSetting.clarity = SingletonClass.getinstance().settings.get("clarity");
            products.mtvSetting.cut = SingletonClass.getinstance().settings.get("cut");
            products.mtvSetting.cts = SingletonClass.getinstance().settings.get("cts");
            products.mtvSetting.weight = SingletonClass.getinstance().settings.get("weight");
            products.mtvSetting.pieces = SingletonClass.getinstance().settings.get("pieces");
            products.mtvSetting.rate = SingletonClass.getinstance().settings.get("rate");
            products.mtvSetting.subtotal = SingletonClass.getinstance().settings.get("subtotal");
            products.mtvSetting.total = SingletonClass.getinstance().settings.get("total");
            products.mtvSetting.sieve_size = SingletonClass.getinstance().settings.get("sieve_size");

            if (data.has("total_material_visible_setting")) {
                // Once a non-empty object is present, all twelve keys are required; a missing one
                // throws, leaving the fields read so far from the object and skipping
                // recommended_products.
                if (data.get("total_material_visible_setting") instanceof JSONObject) {
                    JSONObject mtvObj = data.getJSONObject("total_material_visible_setting");
                    if (mtvObj.length() > 0) {
                        products.mtvSetting.material = mtvObj.getString("material");
                        products.mtvSetting.shape = mtvObj.getString("shape");
                        products.mtvSetting.color = mtvObj.getString("color");
                        products.mtvSetting.clarity = mtvObj.getString("clarity");
                        products.mtvSetting.cut = mtvObj.getString("cut");
                        products.mtvSetting.cts = mtvObj.getString("cts");
                        products.mtvSetting.weight = mtvObj.getString("weight");
                        products.mtvSetting.pieces = mtvObj.getString("pieces");
                        products.mtvSetting.rate = mtvObj.getString("rate");
                        products.mtvSetting.subtotal = mtvObj.getString("subtotal");
                        products.mtvSetting.total = mtvObj.getString("total");
                        products.mtvSetting.sieve_size = mtvObj.getString("sieve_size");
                    }
                }
            }

            // Recommended groups are built as FeaturedProducts with lighter Products inside; id,
            // name, featured_display_type, align, show_title, image_type, branding_img, position
            // and dataArray are required per group.
            if (data.has("recommended_products")) {
                JSONArray array = data.getJSONArray("recommended_products");
                products.recommended_products = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject recommended_product = array.getJSONObject(i);
                    FeaturedProducts fProduct = new FeaturedProducts();
                    fProduct.id = recommended_product.getString("id");
                    fProduct.name = recommended_product.getString("name");
                    fProduct.featured_display_type = recommended_product.getString("featured_display_type");
                    fProduct.align = recommended_product.getString("align");
                    fProduct.show_title = recommended_product.getString("show_title");
                    fProduct.imageType = recommended_product.getString("image_type");
                    fProduct.branding_img = recommended_product.getString("branding_img");
                    fProduct.position = recommended_product.getString("position");


                    if (recommended_product.has("show_view_all"))
                        fProduct.show_view_all = recommended_product.getString("show_view_all");
                    if (recommended_product.has("view_all_based"))
                        fProduct.view_all_based = recommended_product.getString("view_all_based");
                    if (recommended_product.has("view_all_cat_id"))
                        fProduct.view_all_cat_id = recommended_product.getString("view_all_cat_id");
                    if (recommended_product.has("product_count"))
                        fProduct.product_count = recommended_product.getString("product_count");

                    JSONArray dataArray = recommended_product.getJSONArray("dataArray");
                    fProduct.productList = new ArrayList<>();
                    for (int j = 0; j < dataArray.length(); j++) {
                        JSONObject jsonObject = dataArray.getJSONObject(j);

                        Products pdata = new Products();

                        if (jsonObject.has("mfg_code"))
                            pdata.mfg_code = jsonObject.getString("mfg_code");
                        if (jsonObject.has("product_name"))
                            pdata.Product_name = jsonObject.getString("product_name");
                        // design_inventory decides both designType and which id key to read:
                        // inventory_master reads inventory_master_id, any other value reads
                        // design_master_id, and without the key the item is treated as
                        // design_master.
                        if (jsonObject.has("design_inventory")) {

                            if (jsonObject.getString("design_inventory").equals("inventory_master")) {
                                pdata.designType = jsonObject.getString("design_inventory");
                                pdata.designMasterId = jsonObject.getString("inventory_master_id");

                            } else {
                                pdata.designType = jsonObject.getString("design_inventory");
                                pdata.designMasterId = jsonObject.getString("design_master_id");
                            }
                        } else {
                            pdata.designType = "design_master";
                            pdata.designMasterId = jsonObject.getString("design_master_id");
                        }
                        // design_files is read as a plain string here and is required; when it is
                        // empty, a fixed non-empty placeholder is stored instead.
                        if (jsonObject.getString("design_files") != null && jsonObject.getString("design_files").length() > 0) {
                            pdata.design_files = jsonObject.getString("design_files");
                        } else {
                            pdata.design_files = "asd";
                        }
                        if (jsonObject.has("image_path"))
                            pdata.image_path = jsonObject.getString("image_path");
                        if (jsonObject.has("in_cart"))
                            pdata.inCart = jsonObject.getString("in_cart");

                        // To parse short_code array
                        JSONArray shortCode = jsonObject.getJSONArray("short_code");
                        pdata.short_code = new ArrayList<>();

                        for (int k = 0; k < shortCode.length(); k++) {
                            String value = shortCode.getString(k);
                            pdata.short_code.add(value);
                        }
                        // To parse JSON label array
                        JSONArray otherLabels = jsonObject.getJSONArray("label");
                        pdata.labels = new ArrayList<>();

                        for (int k = 0; k < otherLabels.length(); k++) {
                            String value = otherLabels.getString(k);
                            pdata.labels.add(value);
                        }

                        // To parse JSON values array
                        JSONArray otherValues = jsonObject.getJSONArray("values");
                        pdata.values = new ArrayList<>();

                        for (int k = 0; k < otherValues.length(); k++) {
                            String value = otherValues.getString(k);
                            pdata.values.add(value);
                        }

                        // Unlike the main product, total_cost is required in these indexes;
                        // search_item_code and mfg_code are optional.
                        if (jsonObject.has("default_indexes")) {
                            JSONObject indexes = jsonObject.getJSONObject("default_indexes");
                            pdata.indexGrossWt = indexes.getString("gross_wt");
                            pdata.indexNetWt = indexes.getString("net_wt");
                            pdata.indexSize = indexes.getString("size");
                            pdata.indexKarat = indexes.getString("karat");
                            pdata.indexKaratRate = indexes.getString("karat_rate");
                            pdata.indexLabourCharges = indexes.getString("labour_charges");
                            pdata.indexGoldCharges = indexes.getString("karat_cost");
                            pdata.indexTotalCost = indexes.getString("total_cost");
                            if (indexes.has("search_item_code"))
                                pdata.indexSearchItemCode = indexes.getString("search_item_code");
                            if (indexes.has("mfg_code"))
                                pdata.indexMFGCode = indexes.getString("mfg_code");
                        }

                        if (jsonObject.has("status_details")) {
                            // As for the main product, status_details is read only when it is a
                            // JSON object.
                            if (jsonObject.get("status_details") instanceof JSONObject) {
                                JSONObject statusDetailsObject = jsonObject.getJSONObject("status_details");
                                if (statusDetailsObject != null) {
                                    pdata.status = statusDetailsObject.getString("status_name");
                                    pdata.background_color = statusDetailsObject.getString("background_color");
                                    pdata.foreground_color = statusDetailsObject.getString("foreground_color");
                                }
                            }
                        }

                        fProduct.productList.add(pdata);
                    }
                    products.recommended_products.add(fProduct);
                }
            }

        } catch (Exception e) {
            // Any failure above ends parsing but is only logged, so the product is returned with
            // the fields filled before the failing key.
            e.printStackTrace();
            Logger.d("Exception", "network Communication : " + e.getMessage());
        }

        // The returned object is never null, even when parsing failed at its first required key.
        return products;
    }

}
