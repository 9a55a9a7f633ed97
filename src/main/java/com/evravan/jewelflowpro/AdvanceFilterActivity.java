/*
 * Shows an advance-filter screen with the filter names on the left and the selected filter's
 * choices on the right, then sends the chosen values to the product list. The filter state lives
 * in SingletonClass, so it survives between visits: the raw filter JSON, the list of filter
 * parameters, and the selected filter and category indexes. initialize sets up the views and, when
 * online, calls setupFilter, which loads the JSON once and hands it to createFilter. Picking a
 * category rebuilds the rest of the parameter list from that JSON. applyFilter turns every
 * filtered parameter into a key/value map and opens ProductViewActivity only when a category is
 * part of that map.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.AdvanceFilterListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnFilterItemClickListener;
import com.evravan.jewelflowpro.models.AdvanceFilterParams;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceFilterActivity extends AppCompatActivity {

    /**
     * Built once in initialize; setupFilter reads its Server and Folder fields to form the
     * AdvanceFilter request URL.
     */
    private NetworkCommunication net;

    /**
     * Left-hand list of filter names, backed by filterAdapter over
     * SingletonClass.advanceFilterParamList.
     */
    private RecyclerView rv_filter_list;
    private TextView tv_filterby;
    private TextView tv_header;
    /**
     * Right-hand container; showFilterLayoutAtPosition empties it and adds either the range inputs
     * or a toggle-button group.
     */
    private LinearLayout ll_rightView;
    /**
     * Shown only when the selected list-type filter has no option ids, and hidden again by
     * clearAllFilter.
     */
    private TextView tv_filter_no_data;
    /**
     * Stays null until createFilter runs, so clearAllFilter and onRangeValueSubmit check it before
     * notifying.
     */
    private AdvanceFilterListAdapter filterAdapter;

    private LinearLayout filterbylayout;
    private LinearLayout valuelayout;
    private LinearLayout ll_bottom_btns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_filter);
        // Font scaling is adjusted right after the layout is set and before any view is styled in
        // initialize.
        Common.init().adjustFontScale(this, getResources().getConfiguration());

        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "Advance Filter", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        // Must run after setContentView, since every findViewById in initialize depends on the
        // inflated layout.
        initialize();
    }

    public void initialize() {

        // NetworkCommunication is created before the connection check because setupFilter needs it
        // for the request URL.
        net = new NetworkCommunication(AdvanceFilterActivity.this);
        rv_filter_list = findViewById(R.id.rv_filter_list);
        tv_filterby = findViewById(R.id.tv_filterby);
        tv_header = findViewById(R.id.tv_header);
        ll_rightView = findViewById(R.id.ll_rightView);
        tv_filter_no_data = findViewById(R.id.tv_filter_no_data);

        tv_header.setTextColor(JfColors.get("filter_option_title_fg_color"));
        tv_filterby.setTextColor(JfColors.get("filter_option_title_fg_color"));

        filterbylayout = findViewById(R.id.filterbylayout);
        filterbylayout.setBackgroundColor(JfColors.get("filter_option_bg_color"));
        valuelayout = findViewById(R.id.valuelayout);
        valuelayout.setBackgroundColor(JfColors.get("filter_content_bg_color"));
        ll_bottom_btns  = findViewById(R.id.ll_bottom_btns);
        ll_bottom_btns.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        findViewById(R.id.divider_top).setBackgroundColor(JfColors.get("fsv_hairline_color"));
        findViewById(R.id.divider_bottom).setBackgroundColor(JfColors.get("fsv_hairline_color"));

        TextView btnApplyFilter = findViewById(R.id.btnApplyFilter);
        // SRC_IN tints the existing background drawable with the primary color, so the button
        // keeps its drawn shape.
        btnApplyFilter.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btnApplyFilter.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btnApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFilter();
            }
        });

        TextView btnClearFilter = findViewById(R.id.btnClearFilter);
        // The clear button gets a new bordered background built by Common (border color, fill
        // color and two size arguments) instead of being tinted.
        btnClearFilter.setBackground(Common.init().makeFullBorder(this, JfColors.get("btn_secondary_border_color"), JfColors.get("btn_secondary_color"), 4, 2));
        btnClearFilter.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        btnClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAllFilter();
            }
        });

        // A vertical LinearLayoutManager is attached here, before createFilter later sets the
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_filter_list.setLayoutManager(layoutManager);

        ConnectionDetector cd = new ConnectionDetector(AdvanceFilterActivity.this);
        cd.isConnectingToInternet();
        // With no connection, only an alert is shown and setupFilter is never called, so the
        // filter list stays empty for this visit.
        if (cd.isConnectingToInternet() == false) {

            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Common.init().showAlertDialog(AdvanceFilterActivity.this, "Internet Connection",
                                    "You dont have internet connection");
                        }
                    }
            );
        } else {
            setupFilter();
        }


    }

    /**
     * Clears all selected filters and keeps only the first (category) filter
     */
    private void clearAllFilter() {

        // Selection goes back to the first filter, and selectedCatIndex -1 matches no button
        // position, so the next category tap is never ignored as a repeat.
        SingletonClass.getinstance().selectedParamIndex = 0;
        SingletonClass.getinstance().selectedCatIndex = -1;

        tv_filter_no_data.setVisibility(View.GONE);

        // Only when the list holds at least one parameter is the first one reset; an empty or null
        // list skips straight to the adapter refresh.
        if (SingletonClass.getinstance().advanceFilterParamList != null && SingletonClass.getinstance().advanceFilterParamList.size() > 0) {

            // The parameter at index 0 is kept and every other one is dropped, so the
            // category-dependent filters (sub category, catalogue filters and weights) disappear
            // until a category is picked again.
            AdvanceFilterParams param = SingletonClass.getinstance().advanceFilterParamList.get(0);
            // Options are unchecked in place and not removed, so the loaded ids and values stay
            // cached in the parameter and are not fetched from the JSON again.
            for (int n = 0; n < param.checked.size(); n++) {
                param.checked.set(n, false);
            }


            param.isFiltered = false;
            param.selectedId.clear();
            param.selectedItem.clear();

            SingletonClass.getinstance().advanceFilterParamList.clear();
            SingletonClass.getinstance().advanceFilterParamList.add(param);

        }

        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }

        // Redraws the first filter's choices so the right-hand panel shows no selected buttons.
        if (SingletonClass.getinstance().advanceFilterParamList != null && SingletonClass.getinstance().advanceFilterParamList.size() > 0) {
            showFilterLayoutAtPosition(0);
        }
    }

    /**
     * Builds the filter map from the selected values and opens the product list
     */
    private void applyFilter() {

        // A fresh map is made on every apply, so values from an earlier apply never carry over.
        SingletonClass.getinstance().isfilter = true;
        SingletonClass.getinstance().advanceFilterSendMap = new HashMap<>();

        if (SingletonClass.getinstance().advanceFilterParamList != null && SingletonClass.getinstance().advanceFilterParamList.size() > 0) {

            for (int i = 0; i < SingletonClass.getinstance().advanceFilterParamList.size(); i++) {

                AdvanceFilterParams param = SingletonClass.getinstance().advanceFilterParamList.get(i);

                // Parameters the user never set are skipped entirely and add no key to the map.
                if (param != null && param.isFiltered) {

                    if (param.type.equals("range")) {
                        // A range is sent only when both ends are filled, as two keys; for example
                        // key "gross_wt" with 2 and 5 gives min_gross_wt=2 and max_gross_wt=5.
                        if (param.selectedMin != null && param.selectedMax != null && !param.selectedMin.isEmpty() && !param.selectedMax.isEmpty()) {

                            String key = "min_" + param.key;
                            SingletonClass.getinstance().advanceFilterSendMap.put(key, param.selectedMin);

                            key = "max_" + param.key;
                            SingletonClass.getinstance().advanceFilterSendMap.put(key, param.selectedMax);
                        }
                    } else {
                        String key = param.key;
                        if (param.selectedId != null && !param.selectedId.isEmpty()) {

                            // Ids are joined with commas; for example selected ids 12 and 7 build
                            // "12,7," and the trailing comma is then cut to give "12,7".
                            StringBuilder input = new StringBuilder();
                            for (int j = 0; j < param.selectedId.size(); j++) {
                                input.append(param.selectedId.get(j));
                                input.append(",");
                            }
                            // drop the trailing ","
                            String value = input.toString().substring(0, input.length() - 1);
                            SingletonClass.getinstance().advanceFilterSendMap.put(key, value);

                        } else {
                            // A parameter marked filtered with no selected ids is still sent, with
                            // an empty value.
                            SingletonClass.getinstance().advanceFilterSendMap.put(key, "");
                        }
                    }

                }
            }

        }

        // which_master is always added, along with one status value from settings: design_status
        // for "design_master", otherwise inventory_status.
        SingletonClass.getinstance().advanceFilterSendMap.put("which_master", SingletonClass.getinstance().whichMaster);

        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            SingletonClass.getinstance().advanceFilterSendMap.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            SingletonClass.getinstance().advanceFilterSendMap.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
        }

        // The "category" key exists only when the category parameter was filtered in the loop
        // above, so without a chosen category the screen stays open and a toast is shown.
        if (SingletonClass.getinstance().advanceFilterSendMap.containsKey("category")) {
            Intent intent = new Intent(AdvanceFilterActivity.this, ProductViewActivity.class);

            intent.putExtra("cat_id", "0");
            intent.putExtra("mode", "advance_filter");
            intent.putExtra("cat_name", "Advance filter");
            intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
            intent.putExtra("matrix_count", "0");
            intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
            intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

            // This test always passes here, because which_master and a status entry were put into
            // the map just above.
            if (SingletonClass.getinstance().advanceFilterSendMap != null && SingletonClass.getinstance().advanceFilterSendMap.size() > 0) {
                intent.putExtra("advanceFilterSendMap", SingletonClass.getinstance().advanceFilterSendMap);
            }

            // CLEAR_TOP brings back an existing ProductViewActivity instance in the task instead
            // of stacking a second one above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            Logger.d("filter_data_list : ", "\nprinting sending Data start**********************");
            // Each entry is cast to String for the log line, so the keys and values put above are
            // all expected to be strings.
            for (Map.Entry item : SingletonClass.getinstance().advanceFilterSendMap.entrySet()) {
                Logger.d("AdFilter ->", (String) item.getKey() + ":" + (String) item.getValue());
            }
            Logger.d("filter_data_list : ", "printing sending Data ends**********************\n");


            // The screen closes only after a successful launch; the else branch leaves it open so
            // the user can pick a category.
            finish();
        } else {
            JfToast.makeText(this, "Please select a category", Toast.LENGTH_LONG);
        }


    }


    /**
     * Uses the cached filter data if present, otherwise loads it from the server
     */
    private void setupFilter() {
        // The JSON is fetched from the server only once; later visits rebuild the screen from the
        // cached string.
        if (SingletonClass.getinstance().advanceFilterData != null && !SingletonClass.getinstance().advanceFilterData.isEmpty()) {

            createFilter();
        } else {

            String serverPvt = net.Server + net.Folder + "AdvanceFilter";
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", SingletonClass.getinstance().userId);
            params.put("which_master", SingletonClass.getinstance().whichMaster);
            params.put("company_code", Constants.getCompanyCode());


            // The request carries the user, the master type and the company code, and is labelled
            // "AdvanceFilter" twice; the two numeric arguments are passed on to JfServer.
            JfServer.request(AdvanceFilterActivity.this, serverPvt, params,
                    100000, 0, "AdvanceFilter", "AdvanceFilter", new JfServer.onJfSResponse() {
                        @Override
                        public void onRequestStart() {

                        }

                        @Override
                        public void onSuccess(String result) {

                            // The raw response is cached before createFilter runs, because
                            // createFilter and showFilterLayoutAtPosition read it from
                            // SingletonClass, not from this callback.
                            SingletonClass.getinstance().advanceFilterData = result;
                            createFilter();
                        }

                        @Override
                        public void onError(VolleyError volleyError) {

                        }
                    });
        }

    }

    /**
     * Builds the filter parameter list (adding the category filter if missing) and shows the first filter
     */
    private void createFilter() {
        if (SingletonClass.getinstance().advanceFilterData != null
                && !SingletonClass.getinstance().advanceFilterData.isEmpty()) {

            // The key match is a case-insensitive substring test, so a key like "12_subcategory"
            // also counts as a category entry here.
            if (getParamIndexByKey("category") >= 0) {

                // Both branches install the same click handler. A tap on the filter that is
                // already selected does nothing, and any other tap records the new index and
                // redraws the right-hand panel.
                filterAdapter = new AdvanceFilterListAdapter(SingletonClass.getinstance().advanceFilterParamList, new OnFilterItemClickListener() {
                    @Override
                    public void onFilterItemClicked(View view, int position) {
                        if (SingletonClass.getinstance().selectedParamIndex == position) {
                            return;
                        }
                        SingletonClass.getinstance().selectedParamIndex = position;
                        showFilterLayoutAtPosition(position);
                    }
                });
            } else {
                // With no category entry in the list, a multi_select "category" parameter with no
                // options is appended; its options are read from the JSON the first time it is
                // shown.
                AdvanceFilterParams param = new AdvanceFilterParams();

                param.key = "category";
                param.filterName = "Category";
                param.isFiltered = false;
                param.type = "multi_select";
                SingletonClass.getinstance().advanceFilterParamList.add(param);

                filterAdapter = new AdvanceFilterListAdapter(SingletonClass.getinstance().advanceFilterParamList, new OnFilterItemClickListener() {
                    @Override
                    public void onFilterItemClicked(View view, int position) {
                        if (SingletonClass.getinstance().selectedParamIndex == position) {
                            return;
                        }
                        SingletonClass.getinstance().selectedParamIndex = position;
                        showFilterLayoutAtPosition(position);
                    }
                });
            }
            rv_filter_list.setAdapter(filterAdapter);
            // The first filter in the list is always the one shown when the screen opens.
            SingletonClass.getinstance().selectedParamIndex = 0;
            showFilterLayoutAtPosition(0);
        }

    }


    /**
     * Shows the value view (range inputs or toggle buttons) of the filter at the given position
     */
    private void showFilterLayoutAtPosition(int position) {

        // The position must be a valid index into advanceFilterParamList; get throws for any other
        // value.
        final AdvanceFilterParams param = SingletonClass.getinstance().advanceFilterParamList.get(position);

        if (param != null) {
            // Any exception in building the panel, such as a JSON parse failure or a missing
            // field, is caught at the end, so the panel may be left empty or half built.
            try {

                // The previous filter's views are removed first, so only one filter's controls
                // show at a time.
                ll_rightView.removeAllViews();


                tv_header.setText(param.filterName);

                if (param.type.equals("range")) {

                    View view = getLayoutInflater().inflate(R.layout.range_filter_layout, null, false);

                    final EditText etFrom = (EditText) view.findViewById(R.id.etFrom);
                    etFrom.setText(param.selectedMin);
                    final EditText etTo = (EditText) view.findViewById(R.id.etTo);
                    etTo.setText(param.selectedMax);

                    // The From value is stored only when the field loses focus; an empty field
                    // stores "" so onRangeValueSubmit sees an unset end.
                    etFrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (!hasFocus) {

                                String value = etFrom.getText().toString();

                                if (!value.isEmpty()) {
                                    param.selectedMin = etFrom.getText().toString();
                                    onRangeValueSubmit(param, etFrom, etTo);

                                } else {
                                    param.selectedMin = "";
                                }
                            }
                        }
                    });
                    // Unlike the From listener, this one runs on both focus gain and focus loss,
                    // so the To value is stored and checked each time the field's focus changes.
                    etTo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {

                            String value = etTo.getText().toString();
                            if (!value.isEmpty()) {
                                param.selectedMax = etTo.getText().toString();
                                onRangeValueSubmit(param, etFrom, etTo);

                            } else {
                                param.selectedMax = "";
                            }


                            if (hasFocus) {
                                // On focus gain the cursor is put after the existing text so
                                // typing continues the number.
                                etTo.setSelection(etTo.getText().toString().length());
                            }
                        }
                    });

                    etFrom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Done on the From field moves focus to To, which fires the From
                            // focus-loss handler and stores the From value.
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                etFrom.clearFocus();
                                etTo.requestFocus();
                            }
                            // Returning false lets the keyboard's own Done handling run as well.
                            return false;
                        }
                    });

                    etTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                // Clearing focus makes the To field's focus listener store and
                                // check the range.
                                etTo.clearFocus();
                            }
                            return false;
                        }
                    });

                    ll_rightView.addView(view);

                    etFrom.setTextColor(JfColors.get("filter_content_fg_color"));
                    etFrom.setHintTextColor(JfColors.get("filter_content_fg_color"));
                    etTo.setTextColor(JfColors.get("filter_content_fg_color"));
                    etTo.setHintTextColor(JfColors.get("filter_content_fg_color"));

                    TextView tv_from = (TextView) view.findViewById(R.id.tv_from);
                    TextView tv_to = (TextView) view.findViewById(R.id.tv_to);
                    tv_from.setTextColor(JfColors.get("filter_content_fg_color"));
                    tv_to.setTextColor(JfColors.get("filter_content_fg_color"));

                } else {

                    // The cached JSON string is parsed again each time a list-type filter is
                    // shown.
                    JSONObject jsonObject = new JSONObject(SingletonClass.getinstance().advanceFilterData);

                    // Options are loaded only once per parameter, when its value list is empty.
                    // Each array element gives an "id" and a "<key>_value"; for the key "category"
                    // the label field is "category_value".
                    if (param.value.size() == 0 && jsonObject.has(param.key)) {
                        JSONArray jsonArray = jsonObject.getJSONArray(param.key);

                        param.id.clear();
                        param.value.clear();
                        param.checked.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            param.id.add(obj.getString("id"));
                            param.value.add(obj.getString(param.key + "_value"));
                            param.checked.add(false);
                        }
                    }

                    // The no-data text shows when the JSON has no array for this key or the array
                    // is empty.
                    if (param.id == null || param.id.size() == 0) {
                        tv_filter_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_filter_no_data.setVisibility(View.GONE);
                    }

                    ToggleButtonGroup2 toggleButtonGroup = null;

                    final ArrayList<String> temp = new ArrayList<String>();
                    final ArrayList<String> tempValues = new ArrayList<String>();

                    // tempValues collects the labels of checked options for the buttons. temp
                    // collects their ids, but uses the label where the id is "0".
                    for (int i = 0; i < param.id.size(); i++) {
                        if (param.checked.get(i)) {
                            tempValues.add(param.value.get(i));
                            if (param.id.get(i).equals("0")) {
                                temp.add(param.value.get(i));
                            } else {
                                temp.add(param.id.get(i));
                            }
                        }
                    }

                    if (param.key.equals("category")) {

                        // Category is single-select, so only the first checked label, or "" when
                        // none is checked, is passed as the selection.
                        String selectedItem = tempValues.size()>0? tempValues.get(0):"";

                        toggleButtonGroup = ToggleButtonGroup2.with(this).setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT).setLayout_manager(ToggleButtonGroup2.FLAX_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                                .setDataList(param.value)
                                .setIsItemBase(true)
                                .setSelectedItem(selectedItem)
                                .setColors(
                                        JfColors.get("button_unselected_bg_color"),
                                        JfColors.get("btn_primary_color"),
                                        JfColors.get("button_unselected_fg_color"),
                                        JfColors.get("btn_primary_foreground_color"),
                                        JfColors.get("button_unselected_border_color"),
                                        JfColors.get("btn_primary_color")
                                ).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                    @Override
                                    public void onItemClick(String text, int position) {

                                        // Tapping the category already chosen is ignored, so the
                                        // list below is not rebuilt.
                                        if (SingletonClass.getinstance().selectedCatIndex == position) {
                                            return;
                                        }
                                        // The old choice is cleared on the outer category
                                        // parameter before the list is trimmed.
                                        SingletonClass.getinstance().selectedCatIndex = position;

                                        for (int i = 0; i < param.checked.size(); i++) {
                                            param.checked.set(i, false);
                                        }

                                        param.selectedId.clear();
                                        param.selectedItem.clear();

                                        // keep only the category filter; the rest is rebuilt for the new category
                                        if (SingletonClass.getinstance().advanceFilterParamList != null && SingletonClass.getinstance().advanceFilterParamList.size() > 0) {
                                            // This local name hides the outer parameter only
                                            // inside this block; the list is cut down to its first
                                            // entry, and the lines after the block act on the
                                            // outer parameter again.
                                            AdvanceFilterParams param = SingletonClass.getinstance().advanceFilterParamList.get(0);

                                            SingletonClass.getinstance().advanceFilterParamList.clear();
                                            SingletonClass.getinstance().advanceFilterParamList.add(param);
                                        }

                                        // The tapped position indexes param.checked, id and value
                                        // together, which relies on the buttons being built from
                                        // param.value in the same order.
                                        param.checked.set(position, true);
                                        param.selectedId.add(param.id.get(position));
                                        param.selectedItem.add(param.value.get(position));

                                        int totalSubCategory = 0;
                                        // selectedId holds just the one id added above, so this
                                        // adds up the length of its "<id>_subcategory" array; a
                                        // bad JSON string only logs and leaves the total
                                        // unchanged.
                                        for (String catId : param.selectedId) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(SingletonClass.getinstance().advanceFilterData);
                                                if (jsonObject.has(catId + "_subcategory")) {
                                                    totalSubCategory += jsonObject.getJSONArray(catId + "_subcategory").length();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (totalSubCategory > 0) {
                                            AdvanceFilterParams subCategory = new AdvanceFilterParams();

                                            // The sub category parameter is keyed "<category
                                            // id>_subcategory", so when it is shown its options
                                            // come from that same JSON array.
                                            subCategory.key = param.id.get(position) + "_subcategory";
                                            subCategory.filterName = "Sub Category";
                                            subCategory.isFiltered = false;
                                            subCategory.type = "multi_select";
                                            // It goes in at index 1, right after the category,
                                            // ahead of the filters appended below.
                                            SingletonClass.getinstance().advanceFilterParamList.add(1, subCategory);
                                        }

                                        // filter params of the selected category are keyed as "<id>_filter_params"
                                        try {

                                            JSONObject jsonObject = new JSONObject(SingletonClass.getinstance().advanceFilterData);
                                            if (jsonObject.has(param.id.get(position) + "_filter_params")) {
                                                JSONArray jsonArrayFilterParam = jsonObject.getJSONArray(param.id.get(position) + "_filter_params");
                                                for (int i = 0; i < jsonArrayFilterParam.length(); i++) {
                                                    JSONObject obj = jsonArrayFilterParam.getJSONObject(i);
                                                    AdvanceFilterParams filterParams = new AdvanceFilterParams();
                                                    // Each catalogue filter is keyed
                                                    // "<catalogue_id>_<filter_type>"; for example
                                                    // catalogue_id 3 and filter_type size give "3_size",
                                                    // which is also the key its options are read from.
                                                    filterParams.key = obj.getString("catalogue_id") + "_" + obj.getString("filter_type");
                                                    filterParams.filterName = obj.getString("label");
                                                    filterParams.isFiltered = false;
                                                    filterParams.type = "multi_select";
                                                    SingletonClass.getinstance().advanceFilterParamList.add(filterParams);
                                                }
                                            }

                                            // Gross and net weight ranges are added for every
                                            // category, but only if the JSON above parses; a
                                            // JSONException skips them along with the catalogue
                                            // filters.
                                            AdvanceFilterParams gross = new AdvanceFilterParams();
                                            gross.key = "gross_wt";
                                            gross.filterName = "Gross Wt";
                                            gross.isFiltered = false;
                                            gross.type = "range";
                                            SingletonClass.getinstance().advanceFilterParamList.add(gross);

                                            AdvanceFilterParams net = new AdvanceFilterParams();
                                            net.key = "net_wt";
                                            net.filterName = "Net Wt";
                                            net.isFiltered = false;
                                            net.type = "range";
                                            SingletonClass.getinstance().advanceFilterParamList.add(net);

                                            // Stone weight is added only when this setting equals
                                            // "yes", ignoring case; the setting must be present in
                                            // settings.
                                            if (SingletonClass.getinstance().settings.get("advance_filter_show_stnwt").equalsIgnoreCase("yes")) {
                                                AdvanceFilterParams stwt = new AdvanceFilterParams();
                                                stwt.key = "stone_wt";
                                                stwt.filterName = "Stone Wt";
                                                stwt.isFiltered = false;
                                                stwt.type = "range";
                                                SingletonClass.getinstance().advanceFilterParamList.add(stwt);
                                            }

                                            if (SingletonClass.getinstance().settings.get("advance_filter_show_diawt").equalsIgnoreCase("yes")) {
                                                AdvanceFilterParams diawt = new AdvanceFilterParams();
                                                diawt.key = "diamond_wt";
                                                diawt.filterName = "Diamond Wt";
                                                diawt.isFiltered = false;
                                                diawt.type = "range";
                                                SingletonClass.getinstance().advanceFilterParamList.add(diawt);
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // After a tap one category is always selected, so this
                                        // sets isFiltered to true.
                                        param.isFiltered = (param.selectedItem != null && param.selectedItem.size() > 0);

                                        // The adapter refresh shows the rebuilt left-hand list
                                        // while the category panel stays on screen.
                                        filterAdapter.notifyDataSetChanged();

                                    }
                                });

                    } else {
                        toggleButtonGroup = ToggleButtonGroup2.with(this).setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT).setLayout_manager(ToggleButtonGroup2.FLAX_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                                .setDataList(param.value)
                                .setSelectedItemList(tempValues)// set selected
                                .setMultiSelect(true)
                                .setColors(
                                        JfColors.get("button_unselected_bg_color"),
                                        JfColors.get("btn_primary_color"),
                                        JfColors.get("button_unselected_fg_color"),
                                        JfColors.get("btn_primary_foreground_color"),
                                        JfColors.get("button_unselected_border_color"),
                                        JfColors.get("btn_primary_color")
                                ).setMultiSelectListener(new ToggleButtonGroup2.MultiSelectItemListener() {
                            @Override
                            public void onMultiSelectItemClick(ArrayList<String> selectedItems, int position, boolean isSelected) {
                                // On select, the option is checked and its id and label are
                                // recorded. On deselect, the option is unchecked and the first
                                // equal id and label are removed from the selections.
                                if (isSelected) {
                                    param.checked.set(position, true);
                                    if (!param.selectedItem.contains(param.id.get(position))) {
                                        param.selectedId.add(param.id.get(position));
                                        param.selectedItem.add(param.value.get(position));
                                    }
                                } else {
                                    param.checked.set(position, false);

                                    param.selectedId.remove(param.id.get(position));
                                    param.selectedItem.remove(param.value.get(position));
                                }

                                // The filter counts as applied while at least one option is
                                // selected.
                                param.isFiltered = param.selectedItem != null && param.selectedItem.size() > 0;

                                filterAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                    // createView builds the view from the settings chained above and adds it to
                    // the right-hand container.
                    ll_rightView.addView(toggleButtonGroup.createView());

                    // A "width" key (any case) stores its selected labels under "width_value";
                    // every other key stores temp under its lower-cased key.
                    if (param.key.equalsIgnoreCase("width")) {
                        SingletonClass.getinstance().filterHashMap.put("width_value", param.selectedItem);
                    } else {
                        SingletonClass.getinstance().filterHashMap.put(param.key.toLowerCase(), temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the index of the first parameter whose key contains the given text, ignoring case,
     * or -1 when none does; for example "category" matches both "category" and "5_subcategory".
     */
    private int getParamIndexByKey(String key) {
        int count = 0;
        for (AdvanceFilterParams param : SingletonClass.getinstance().advanceFilterParamList) {
            if (param.key.toLowerCase().contains(key.toLowerCase())) {
                return count;
            }
            count++;
        }
        return -1;
    }

    /**
     * check From and to value of range fields
     */
    private void onRangeValueSubmit(AdvanceFilterParams item, EditText etFrom, EditText etTo) {

        // If either end is empty the range is not applied, even though the other end stays stored.
        if (item.selectedMin.isEmpty() || item.selectedMax.isEmpty()) {
            item.isFiltered = false;
        } else {

            // Both ends are compared as doubles; for example From 5 and To 2 shows an error on To
            // and moves focus there, while From 2 and To 5 marks the range as filtered.
            if (Double.parseDouble(item.selectedMax) < Double.parseDouble(item.selectedMin)) {
                etTo.setError("To value should be grater then From value");
                etFrom.clearFocus();
                etTo.requestFocus();
                item.isFiltered = false;
            } else {
                item.isFiltered = true;
            }
        }
        // The adapter refresh lets the left-hand list show the range's new filtered state.
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
    }
}
