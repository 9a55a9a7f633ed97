package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows products as a matrix grid inside content_frame. It asks the server for a result count and
 * the sort options first, then builds MatrixGridViewFragment from the current mode, filters and
 * sort.
 */
public class ProductViewActivity extends AppCompatActivity {
    FrameLayout content_frame;
    TabLayout tablayout;
    public int isDamaraLandScape = 0;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    Fragment fragment;
    private int sortIndexPosition;
    private LinearLayout lay_header;
    private String show_atc_matrix = "-1";
    private String featured_id = "", sortPosition = "", catId = "", collection_id = "", searchkey = "", matrix_count = "", mode = "", catalogueid = "", orderId = "", whichMaster = "", cat_branding_image = "";
    private String image_type;
    TextView matrix_cnt;
    EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;
    CheckBox cbDesignNo;
    private NetworkCommunication net;

    /**
     * Sends the current filter inputs to Product_Matrix_Count, then replaces the content with a
     * new MatrixGridViewFragment. The grid is shown on both success and error; on error its
     * matrix_count is "0".
     */
    public void DamaraMatrixFilterCount() {
        String url = net.Server + net.Folder + "Product_Matrix_Count";
        HashMap<String, String> params = new HashMap<>();
        // Only all_past_orders and my_catalogue are sent under their own names. Every other mode,
        // including order and catalogue_filter, is sent to the server as quick_search.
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
        // This cat_id is only a default. The category block further down puts the same key again
        // and replaces it whenever the matching selected-categories value is non-empty.
        if (mode.equals("quick_search")) {
            params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
        } else {
            params.put("cat_id", catId);
        }
        if (collection_id != null && !collection_id.isEmpty()) {
            params.put("collection_id", collection_id);
        }
        // The table name decides which of the two status settings goes with it. design_master
        // sends design_status; any other master sends inventory_status.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            params.put("table", "design_master");
            params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            params.put("table", "inventory_master");
            params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
        }

        String designNo = etDesignNo.getText().toString();
        boolean checked = cbDesignNo.isChecked();
        // state is sent only when a design number is typed. Ticking the checkbox with an empty
        // field adds nothing to the request.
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
        // If either weight bound is filled in, both keys are sent and the empty one becomes "0".
        // For example, min "2.5" with max empty sends min_weight=2.5 and max_weight=0. If both are
        // empty, neither key is sent.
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

        // The quick-search selections are used in quick_search mode and the category-search
        // selections in every other mode. A list is joined with commas only when it is non-empty,
        // so an empty selection omits its key.
        if (mode.equals("quick_search")) {
            if (!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            }

            // piece and piece_value are written together from two parallel lists. Their
            // comma-joined positions are expected to line up.
            if (!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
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
                    // The typed filters are copied into the singleton before the count is read.
                    // This keeps them even if parsing fails below, and the error path does the
                    // same.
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
                    // If count is present but not an integer, getInt throws. The catch then skips
                    // the fragment swap, so no grid is shown for that response.
                    if (jsonresponse.has("count")) {
                        matrix_cnt.setText(String.valueOf(jsonresponse.getInt("count")));
                    } else {
                        matrix_cnt.setText("0");
                    }
                    // optInt falls back to 0 when count is absent, which matches the "0" shown in
                    // matrix_cnt.
                    matrix_count = String.valueOf(jsonresponse.optInt("count", 0));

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
                    // The catalogue id goes to the fragment in catalogue modes and also whenever
                    // catalogue matrix edit mode is on, whatever the current mode is.
                    if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") ||
                            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                        bundle.putString("catalogue", "" + catalogueid);
                    }
                    bundle.putString("which_master", "" + whichMaster);
                    // order_id is only added for the two order modes. The fragment gets no order
                    // key otherwise.
                    if (mode.equals("order") || mode.equals("order_filter")) {
                        bundle.putString("order_id", "" + orderId);
                    }
                    bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);


                    frgManager = getSupportFragmentManager();
                    // The header is hidden every time the grid fragment is (re)placed.
                    lay_header.setVisibility(View.GONE);
                    fragment = new MatrixGridViewFragment();
                    frgTransaction = frgManager.beginTransaction();
                    fragment.setArguments(bundle);
                    // replace drops any earlier grid fragment in content_frame, so each response
                    // or tab change shows exactly one fresh grid.
                    frgTransaction.replace(R.id.content_frame, fragment);
                    frgTransaction.commit();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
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
                // The count request failed, so the grid is opened with a count of "0" instead of
                // leaving the screen empty.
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
     * Loads the sort options into the singleton. In landscape mode it also builds one tab per
     * option; selecting a tab rebuilds the grid with that option's sort value.
     */
    private void fetchSortParams() {
        String url = net.Server + net.Folder + "SortParams";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // user_id is omitted when missing or empty, so the sort options can still be fetched
        // without a logged-in user.
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
            params.put("user_id", SingletonClass.getinstance().userId);
        }

        JfServer.request(this, url, params, false, "ProductViewActivity", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    // The list is replaced on every successful response. Options from an earlier
                    // fetch never accumulate.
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
                    // Defaults to the first option when no option's value matches sortPosition. If
                    // several match, the last one wins.
                    sortIndexPosition = 0;
                    if (SingletonClass.getinstance().sortSettingList != null) {
                        for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                            if (SingletonClass.getinstance().sortSettingList.get(i).value.equalsIgnoreCase(sortPosition)) {
                                sortIndexPosition = i;
                            }
                        }
                    }

                    // Tabs are built only when isDamaraLandScape is 1. Otherwise the fetched
                    // options are only stored.
                    if (isDamaraLandScape == 1) {
                        tablayout = findViewById(R.id.tab_layout_pm);
                        tablayout.setSelectedTabIndicatorColor(JfColors.get("menu_bg_color"));
                        tablayout.setTabTextColors(Color.BLACK, JfColors.get("menu_bg_color"));
                        tablayout.setSelectedTabIndicatorHeight((int) (5));
                        for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                            TabLayout.Tab tab = tablayout.newTab();
                            // The tab text is the label followed by the type in parentheses. The
                            // selection handler matches on this exact string, so both must be
                            // built the same way.
                            tab.setText(SingletonClass.getinstance().sortSettingList.get(i).label + " ( " + SingletonClass.getinstance().sortSettingList.get(i).type + " )");
                            tablayout.addTab(tab);
                        }
                        // The listener is attached after the tabs are added. The automatic
                        // selection of the first added tab therefore does not rebuild the grid.
                        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                                    // A tab is mapped back to its option by comparing text. If two
                                    // options produce the same text, the last one's value is used;
                                    // if none match, sortPosition keeps its previous value.
                                    if ((SingletonClass.getinstance().sortSettingList.get(i).label + " ( " + SingletonClass.getinstance().sortSettingList.get(i).type + " )").equals(tab.getText().toString())) {
                                        sortPosition = SingletonClass.getinstance().sortSettingList.get(i).value;
                                    }
                                }
                                Bundle bundle = new Bundle();
                                // featured_id is passed only from tab changes. The grid built
                                // after the count request does not include it.
                                bundle.putString("featured_id", featured_id);
                                bundle.putString("cat_id", catId);
                                bundle.putString("collection_id", collection_id);
                                bundle.putString("mode", mode);
                                // This reuses the count from the last count response (or the
                                // initial value) instead of requesting it again for the new sort.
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

            @Override
            public void onError(VolleyError volleyError) {
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

}
