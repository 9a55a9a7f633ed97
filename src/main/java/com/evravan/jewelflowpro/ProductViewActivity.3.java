package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductViewActivity extends AppCompatActivity {

    private String featured_id = "", sortPosition = "", catId = "", image_type;
    LinearLayout tv_sort, tv_filter, ll_matrix_layout;
    int cwOptionIndexPosition = 0;
    private LinearLayout tv_multi;
    private String whichMaster = "";
    private TextView tvAddToCart, tvAddToShortlist;
    private TextView tvshare_image;
    private TextView tvMarkAsSold;
    private TextView tvDelete;
    private TextView tvAvl;
    private LinearLayout lay_header;
    private LinearLayout llMultiSelect;
    private String mode = "";
    Fragment fragment;
    private String matrix_count = "";
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    private String orderId = "";
    private String catalogueid = "";
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;
    private String collection_id = "";
    private LinearLayout tv_share_images;
    private String qsItemCodeState = "", qsItemCode = "", qsPriceCode = "", qsWeightMin = "", qsWeightMax = "";
    private NetworkCommunication net;
    private JfAlerts jfalert;
    private String searchkey = "";
    private String cat_branding_image = "";

    private String show_atc_matrix="-1";

    public void onActivityLoaded() {
        if (jfalert != null) jfalert.show();
    }

    public void loadMatrixFragment() {
        // The title shows the raw count string fetched from the server.
        setTitle(matrix_count);
        fragment = new MatrixGridViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        bundle.putString("featured_id", featured_id);
        bundle.putString("cat_id", catId);
        bundle.putString("collection_id", collection_id);
        bundle.putString("matrix_count", matrix_count);
        bundle.putString("cat_branding_image", cat_branding_image);
        bundle.putString("sort", "" + sortPosition);
        bundle.putString("image_type", "" + image_type);
        bundle.putString("which_master", "" + whichMaster);
        bundle.putString("state", qsItemCodeState);
        bundle.putString("item_code", qsItemCode);
        bundle.putString("price_code", qsPriceCode);
        bundle.putString("min_weight", qsWeightMin);
        bundle.putString("max_weight", qsWeightMax);
        bundle.putString("show_atc_matrix", show_atc_matrix);

        if (mode.equals("product_search_online")) {
            bundle.putString("search_key", searchkey);
        }
        // The catalogue id is also passed in any mode while catalogue matrix edit mode is on.
        if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") ||
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
            bundle.putString("catalogue", "" + catalogueid);
        }
        if (mode.equals("order") || mode.equals("order_filter")) {
            bundle.putString("order_id", "" + orderId);
        }
        // This mode list differs from the one in fetchProductMatrixCount. For example,
        // "featuredBased_filter" gets filter_data here, but its count request is not in isFilter.
        if (mode.equals("filter") || mode.equals("catalogue_filter") || mode.equals("all_filter") ||
                mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter") ||
                mode.equals("product_search_online") || mode.equalsIgnoreCase("featuredBased_filter") ||
                mode.equalsIgnoreCase("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter") ||
                mode.equalsIgnoreCase("newest") || mode.equals("newest_filter")) {
            bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
        }
        if (searchDataMap != null) bundle.putSerializable("searchDataMap", searchDataMap);
        if (advanceFilterSendMap != null) bundle.putSerializable("advanceFilterSendMap", advanceFilterSendMap);
        fragment.setArguments(bundle);
        // Each call replaces the fragment in content_frame with a new instance, so the grid state
        // is rebuilt.
        frgTransaction = frgManager.beginTransaction();
        frgTransaction.replace(R.id.content_frame, fragment);
        frgTransaction.commit();
    }

    private void showAlertMultiSelectAddToCW(final String tableName, final String selectedIds) {
        // A one-element array is used so the click listeners can update the quantity from inside
        // anonymous classes.
        final int quantity[] = {0};
        final ArrayList<String> cwOptionArrayList = new ArrayList<>();
        // Opening this dialog puts multi-select into "select" mode.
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
        // The quantity field cannot be edited directly. It changes only through the plus and minus
        // buttons, starting at 1.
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
                // An empty field counts as 1.
                if (!basicEt.getText().toString().isEmpty())
                    quantity[0] = Integer.parseInt(basicEt.getText().toString());
                else
                    quantity[0] = 1;
                // Decrement stops at 1. For example, 2 becomes 1, and 1 stays 1.
                if (quantity[0] >= 2)
                    quantity[0]--;
                basicEt.setText("" + quantity[0]);
            }
        });
        imgInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!basicEt.getText().toString().isEmpty())
                    quantity[0] = Integer.parseInt(basicEt.getText().toString());
                else
                    quantity[0] = 1;
                // Increment has no upper bound.
                quantity[0]++;
                basicEt.setText("" + quantity[0]);
            }
        });
        RecyclerView alertRv = dialog.findViewById(R.id.alertRecyclerView);
        TextView subProductNotes = dialog.findViewById(R.id.sub_product_notes);
        TextView subProductText = dialog.findViewById(R.id.sub_product_head);
        LinearLayout quntityBlock = dialog.findViewById(R.id.quntity_block);

        // When sub-product options are hidden, the option list is never filled and
        // cwOptionIndexPosition decides the mode on its own.
        if (SingletonClass.getinstance().settings.get("multi_select_add_param_subprod").equalsIgnoreCase("no")) {
            alertRv.setVisibility(View.GONE);
            subProductNotes.setVisibility(View.GONE);
            subProductText.setVisibility(View.GONE);
            quntityBlock.setPadding(50, 50, 50, 50);
        } else {
            alertRv.setHasFixedSize(true);
            alertRv.setLayoutManager(new LinearLayoutManager(this));
            cwOptionArrayList.add("Add Only Current Category");
            cwOptionArrayList.add("Add With Sub Products");
            ItemStringAdapter adapter = new ItemStringAdapter(this, cwOptionArrayList);
            alertRv.setAdapter(adapter);
        }
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnSubmit.setTextColor(JfColors.get("nav_bar_foreground_color"));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity captured at submit time is used. The dialog closes whether or not
                // the add request is made.
                prepareAddToCW(quantity, tableName, selectedIds);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void prepareAddToCW(int[] quantity, String tableName, String selectedIds) {
        StringBuilder modifiedQuantities = new StringBuilder();
        // If multiSelectedMinQty is null or empty, modifiedQuantities stays "" and the request is
        // still sent with an empty quantity list.
        if (SingletonClass.getinstance() != null) {
            if (SingletonClass.getinstance().multiSelectedMinQty != null && SingletonClass.getinstance().multiSelectedMinQty.size() > 0) {
                for (int i = 0; i < SingletonClass.getinstance().multiSelectedMinQty.size(); i++) {
                    // This builds one comma-terminated quantity per selected product, in
                    // multiSelectedMinQty order. A product's minimum is used whenever the chosen
                    // quantity is below it. For example, quantity 1 with minimums ["3","1"] gives
                    // "3,1,". A non-numeric minimum makes parseInt throw.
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

            // Index 0 of the dialog options is "Add Only Current Category". Any other value sends
            // "with_subproduct".
            if (cwOptionIndexPosition == 0) {
                if (tableName.equalsIgnoreCase("temp_cart")) {
                    // Only a loginFlag of "1" counts as logged in. Otherwise nothing is sent and a
                    // toast is shown.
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

    public void updateProductSelectionCount(int selectedCount) {
        // Zero or a negative count shows the plain labels without a count.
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
     * The shared selection lists are cleared before the adapter is cleared and redrawn, so the
     * grid does not show stale selections. The multi-select bar is then swapped back for the
     * header.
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

    public void enableDisableOptions(boolean flag) {
        // While a filter is active the options stay enabled even with no results, so the user can
        // still change or clear the filter.
        if (SingletonClass.getinstance().isfilter) flag = true;
        tv_sort.setEnabled(flag);
        tv_filter.setEnabled(flag);
        tv_multi.setEnabled(flag);
        ll_matrix_layout.setEnabled(flag);
        tv_share_images.setEnabled(flag);
    }

    public void fetchProductMatrixCount(final String user_id, final String cat, final String theMode) {
        //To get the count
        String url = net.Server + net.Folder + "Product_Matrix_Count";

        HashMap<String, String> data = new HashMap<>();
        data.put("company_code", Constants.getCompanyCode());

        // A setting of "0" sends only the mode, with no "table" key, and leaves the mode name as
        // given.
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
                data.put("table", whichMaster);
                data.put("mode", "catalogue_filter");
            } else if (theMode.equals("all") || theMode.equals("all_filter")) {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                    data.put("table", "design_master");
                else
                    data.put("table", "inventory_master");
                data.put("mode", "all_filter");
            } else if (theMode.equals("order") || theMode.equals("order_filter")) {
                data.put("table", "design_master");
                data.put("mode", theMode);
            } else if (theMode.equals("all_past_orders") || theMode.equals("past_orders")) {
                data.put("table", "design_master");
                data.put("mode", theMode);
            } else if (theMode.equals("all_past_orders_filter")) {
                data.put("table", "design_master");
                data.put("mode", theMode);
            } else if (theMode.equalsIgnoreCase("featuredBased") || theMode.equalsIgnoreCase("featuredBased_filter")) {
                data.put("mode", theMode);
                data.put("table", "" + whichMaster);
                data.put("featured_id", featured_id);
            } else {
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
        // isFilter limits when a design_status taken from filterSendMap replaces the status from
        // settings. Modes outside this list always use the settings value.
        boolean isFilter = theMode.equals("filter") || theMode.equals("all_filter") || theMode.equals("catalogue_filter") ||
                theMode.equals("product_search_online") || theMode.equals("newest") || theMode.equals("newest_filter") ||
                theMode.equals("client_past_order") || theMode.equalsIgnoreCase("client_past_order_filter");

        // The design master sends design_status and skips it only for "my_catalogue". Other
        // masters skip both catalogue modes. They send inventory_status unless the filter supplies
        // design_status, in which case only design_status is sent.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            // catalogue mode passes no design status
            if (!theMode.equals("my_catalogue")) {
                if (SingletonClass.getinstance().isfilter) {
                    // isfilter is checked again here, so this condition does not rely on the
                    // enclosing if.
                    if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null
                            && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && isFilter)
                        data.put("design_status", (String) SingletonClass.getinstance().filterSendMap.get("design_status"));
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
                    data.put("design_status", (String) SingletonClass.getinstance().filterSendMap.get("design_status"));
                else
                    data.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
            }
        }
        if (theMode.equals("product_search_online")) {
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("item_code"))
                data.put("search_item_code", searchkey);
            else if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword"))
                data.put("keyword", searchkey);
            else data.put("mfg_code", searchkey);
        }
        data.put("cat_id", cat);
        // collection_id is sent only when it is non-empty.
        if (collection_id != null && !collection_id.isEmpty()) data.put("collection_id", collection_id);
        data.put("user_id", user_id);

        // Only salesperson users send a real session id. Everyone else sends an empty one.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
            data.put("session_id", SingletonClass.getinstance().session_id);
        else
            data.put("session_id", "");

        // The literal text "null" is treated the same as a missing sort, and both fall back to
        // "0".
        if (sortPosition != null && !sortPosition.equals("null"))
            data.put("sort", sortPosition);
        else
            data.put("sort", "0");
        if (theMode.equals("my_catalogue") || theMode.equals("catalogue_filter"))
            data.put("catalogue_id", catalogueid);
        if (theMode.equals("order") || theMode.equals("order_filter")) {
            data.put("order_id", orderId);
        }
        // The order of these merges matters. searchDataMap can overwrite any key set above, and
        // advanceFilterSendMap can then overwrite searchDataMap. Both run before the filter merge,
        // so the filter can only override their weight keys.
        if (searchDataMap != null) data.putAll(searchDataMap);

        if (advanceFilterSendMap != null) data.putAll(advanceFilterSendMap);
        if (SingletonClass.getinstance().isfilter) {
            if (theMode.equals("product_search_online") || theMode.equals("filter") || theMode.equals("catalogue_filter") ||
                    theMode.equals("all_filter") || theMode.equals("order_filter") || theMode.equals("all_past_orders") || theMode.equals("past_orders")
                    || theMode.equals("all_past_orders_filter") || theMode.equalsIgnoreCase("featuredBased_filter") ||
                    theMode.equals("newest") || theMode.equals("newest_filter") ||
                    theMode.equals("client_past_order") || theMode.equalsIgnoreCase("client_past_order_filter")) {
                // Filter values are merged into the request without replacing keys already set by
                // the mode logic, searchDataMap or advanceFilterSendMap. The only exceptions are
                // the four gross and net weight bounds, where the filter value always wins. For
                // example, a "cat_id" in the filter is ignored, but its "min_gross_wt" replaces
                // any earlier one.
                if (SingletonClass.getinstance().filterSendMap != null) {
                    // existing keys are kept, except the weight ranges which the filter overrides
                    for (Map.Entry entry : SingletonClass.getinstance().filterSendMap.entrySet()) {
                        if (data.containsKey(entry.getKey())) {
                            if (entry.getKey().equals("min_gross_wt") || entry.getKey().equals("max_gross_wt") || entry.getKey().equals("min_net_wt") || entry.getKey().equals("max_net_wt"))
                                data.put(entry.getKey().toString(), entry.getValue().toString());
                        } else data.put(entry.getKey().toString(), entry.getValue().toString());
                    }
                }

                // Each list-valued filter entry is sent as one comma-joined string, for example
                // ["12","15"] becomes "12,15". An empty list is sent as "". Keys already present
                // in data, including ones just copied from filterSendMap, are left untouched.
                for (Map.Entry entry : SingletonClass.getinstance().filterHashMap.entrySet()) {
                    if (!data.containsKey(entry.getKey())) {
                        ArrayList list = (ArrayList) entry.getValue();
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < list.size(); j++) {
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
                    // An "error" key in the response is read as zero matches, not as a failure.
                    if (object.has("error")) {
                        matrix_count = "0";
                    } else {
                        matrix_count = object.getString("count");
                        // An empty count is normalised to "0", so the zero check below disables
                        // the options.
                        if(matrix_count!=null) {
                            if (matrix_count.isEmpty()) matrix_count = "0";
                        }
                    }
                    // Sort, filter, multi-select, matrix layout and share are enabled only when
                    // the count is not "0". The fragment is loaded either way.
                    enableDisableOptions(!matrix_count.equals("0"));
                    loadMatrixFragment();
                } catch (JSONException e) {
                    enableDisableOptions(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError error) {
                // A network error also leaves the options disabled and the fragment unloaded.
                enableDisableOptions(false);
            }
        });
    }

}
