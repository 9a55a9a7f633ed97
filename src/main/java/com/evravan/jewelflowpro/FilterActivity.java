/*
 * Loads the filter options for a product listing from the server and lets the user narrow that
 * listing, then opens the product view with the chosen filters. fetchFilterParams turns each key
 * of the response's "data" object into one FilterParams entry, and setData shows those entries as
 * a list of option names. Tapping an option calls showFilterLayoutAtPosition, which shows either
 * the single shared range seekbar with its From/To fields or a toggle-button group, and edits
 * there write back into that entry. applyFilter turns the entries marked isFiltered into a
 * key/value map and passes it, with the context taken from the starting intent, to
 * ProductViewActivity. Selections are also copied into the filterHashMap of SingletonClass, which
 * this screen clears on open, on clear and on back.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.evravan.jewelflowpro.adapter.FilterListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnFilterItemClickListener;
import com.evravan.jewelflowpro.models.FilterParams;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * filterParams is the working state of the screen; its index is the adapter position and the tag
 * put on the seekbar and the From/To fields, so all of these must stay aligned.
 */
public class FilterActivity extends AppCompatActivity {
	private NetworkCommunication net;
	/**
	 * Holds the option keys in the order the response's "data" object yields them; indexes into
	 * this list can differ from filterParams indexes, because keys with an empty array produce no
	 * entry.
	 */
	ArrayList<String> filterOptionsKeys = new ArrayList<>();
	/**
	 * One entry per option key whose row array was not empty, rebuilt from each response; null
	 * until the first successful parse.
	 */
	private ArrayList<FilterParams> filterParams;
	private LinearLayout filterbylayout, valuelayout;
	private TextView tv_filterby;
	private RecyclerView rv_filter_list;
	private TextView tv_header;
	private LinearLayout filter_range_view;

	private CrystalRangeSeekbar rangeFilter;
	private EditText etFrom;
	private EditText etTo;
	private TextView tvMin;
	private TextView tvMax;
	private String catId = "";
	private FilterListAdapter filterAdapter;
	private LinearLayout ll_filter_multiSelect_holder;

	/**
	 * On entry, this holds the previous selection from the "filter_data" extra and is used to
	 * pre-select values; applyFilter replaces it with the new selection. Keys look like
	 * "min_price", "max_price", "min_<mat_type_id>[_pcs]" or an option key mapped to comma-joined
	 * ids.
	 */
	private HashMap<String, String> filterSendMap;
	private String sortPosition;
	private String catName;
	/**
	 * The listing context passed in by the caller; it decides which extra request params are sent
	 * and which mode the product view is opened with.
	 */
	private String mode = "";
	private LinearLayout ll_bottom_btns;
	private String matrix_count;
	private String image_type;
	private String catalogue_id = "";
	private String orderId;
	private HashMap<String, String> guideMsgMap;
	private TextView tv_from, tv_to;
	private String whichMaster = "";
	private String featured_id = "";
	private String cat_branding_image="";
	private String collection_id = "";
	/**
	 * Extra search criteria from the caller, copied into the request first and forwarded unchanged
	 * to the product view.
	 */
	private HashMap<String, String> searchDataMap = null;
	/**
	 * Stays "No" unless the caller supplies the extra; it is only forwarded to the product view.
	 */
	private String show_atc_matrix = "No";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.init().adjustFontScale(this, getResources().getConfiguration());
		setContentView(R.layout.activity_filter);
		new JfToolbar().setUp(this, null, "Filter By", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
		// The shared map is rebuilt as options are shown and toggled here, so entries left by an
		// earlier visit are dropped first.
		SingletonClass.getinstance().filterHashMap.clear();
		if (getIntent() != null) {
			catId = getIntent().getStringExtra("cat_id");
			collection_id = getIntent().getStringExtra("collection_id");
			featured_id = getIntent().getStringExtra("featured_id");
			mode = getIntent().getStringExtra("mode");
			catName = getIntent().getStringExtra("cat_name");
			matrix_count = getIntent().getStringExtra("matrix_count");
			image_type = getIntent().getStringExtra("image_type");
			sortPosition = getIntent().getStringExtra("sort");
			catalogue_id = getIntent().getStringExtra("catalogueId");
			orderId = getIntent().getStringExtra("order_id");
			cat_branding_image=getIntent().getStringExtra("cat_branding_image");
			whichMaster = getIntent().getStringExtra("which_master");
			// Null when the caller sent no "filter_data"; the parsing code checks for null before
			// each lookup in this map.
			filterSendMap = (HashMap<String, String>) getIntent().getSerializableExtra("filter_data");
			// search_key is read only in online search mode; in other modes searchkey keeps its ""
			// default from the field initializer, which runs when the object is created, before
			// onCreate.
			if (mode.equals("product_search_online")) {
				searchkey = getIntent().getStringExtra("search_key");
			}

			// The map is copied only when the extra exists, so searchDataMap stays null otherwise
			// and is then neither sent nor forwarded.
			if (getIntent().hasExtra("searchDataMap")) {
				searchDataMap = (HashMap<String, String>) getIntent().getSerializableExtra("searchDataMap");
			}
			if (getIntent().hasExtra("show_atc_matrix"))
				show_atc_matrix = getIntent().getStringExtra("show_atc_matrix");
		}
		printFilterData(filterSendMap, "given", "filter_data_list: ");
		// Views must be bound before the request, because the response callback fills
		// rv_filter_list and the option panels.
		initialize();
		ConnectionDetector connectionDetector = new ConnectionDetector(this);
		connectionDetector.isConnectingToInternet();
		boolean isNetworkAvailable = connectionDetector.isConnectingToInternet();
		// With no connection only an alert is shown and no request is made, so the option list
		// stays empty. runOnUiThread runs the Runnable at once because onCreate is already on the
		// UI thread.
		if (!isNetworkAvailable) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Common.init().showAlertDialog(FilterActivity.this, "Internet Connection", "You dont have internet connection");
				}
			});
		} else {
			fetchFilterParams(SingletonClass.getinstance().userId, catId, whichMaster);
		}
	}

	/**
	 * Binds the views, applies the theme colours from JfColors and wires the Apply and Clear
	 * buttons. The range panel and the toggle holder start hidden, and showFilterLayoutAtPosition
	 * makes one of them visible.
	 */
	public void initialize() {
		net = new NetworkCommunication(this);
		rv_filter_list = (RecyclerView) findViewById(R.id.rv_filter_list);
		tv_header = (TextView) findViewById(R.id.tv_header);
		tv_filterby = (TextView) findViewById(R.id.tv_filterby);
		tv_header.setTextColor(JfColors.get("filter_option_title_fg_color"));
		tv_filterby.setTextColor(JfColors.get("filter_option_title_fg_color"));
		ll_filter_multiSelect_holder = findViewById(R.id.ll_filter_multiSelect_holder);
		ll_filter_multiSelect_holder.setVisibility(View.GONE);
		filterbylayout = (LinearLayout) findViewById(R.id.filterbylayout);
		filterbylayout.setBackgroundColor(JfColors.get("filter_option_bg_color"));
		valuelayout = (LinearLayout) findViewById(R.id.valuelayout);
		valuelayout.setBackgroundColor(JfColors.get("filter_content_bg_color"));
		ll_bottom_btns = (LinearLayout) findViewById(R.id.ll_bottom_btns);
		ll_bottom_btns.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
		findViewById(R.id.divider_top).setBackgroundColor(JfColors.get("fsv_hairline_color"));
		findViewById(R.id.divider_bottom).setBackgroundColor(JfColors.get("fsv_hairline_color"));

		filter_range_view = (LinearLayout) findViewById(R.id.filter_range_view);
		filter_range_view.setVisibility(View.GONE);
		rangeFilter = findViewById(R.id.rangeFilter);
		tvMin = (TextView) findViewById(R.id.tvMin);
		tvMax = (TextView) findViewById(R.id.tvMax);
		etFrom = findViewById(R.id.etFrom);
		etTo = findViewById(R.id.etTo);
		tv_from = findViewById(R.id.tv_from);
		tv_to = findViewById(R.id.tv_to);

		etFrom.setTextColor(JfColors.get("filter_content_fg_color"));
		etFrom.setHintTextColor(JfColors.get("filter_content_fg_color"));
		etTo.setTextColor(JfColors.get("filter_content_fg_color"));
		etTo.setHintTextColor(JfColors.get("filter_content_fg_color"));
		tv_from.setTextColor(JfColors.get("filter_content_fg_color"));
		tv_to.setTextColor(JfColors.get("filter_content_fg_color"));
		tvMin.setTextColor(JfColors.get("filter_content_fg_color"));
		tvMax.setTextColor(JfColors.get("filter_content_fg_color"));

		//primary button
		TextView btnApply = findViewById(R.id.btnApplyFilter);
		// SRC_IN tints the button's existing background drawable with the primary colour and keeps
		// its shape.
		btnApply.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
		btnApply.setTextColor(JfColors.get("btn_primary_foreground_color"));
		btnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				applyFilter();
			}
		});

		//Secondary Button
		TextView btnClear = findViewById(R.id.btnClearFilter);
		btnClear.setBackground(Common.init().makeFullBorder(this, JfColors.get("btn_secondary_border_color"), JfColors.get("btn_secondary_color"), 4, 2));
		btnClear.setTextColor(JfColors.get("btn_secondary_foreground_color"));
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearAllFilter();
			}
		});
		// The option names are shown as a vertical list; the adapter is set later in setData.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		rv_filter_list.setLayoutManager(layoutManager);
	}

	/**
	 * Builds the request params from the listing context, sends them to the FetchParams endpoint
	 * and parses the reply into filterParams. The loader is shown when the request starts and
	 * hidden on both success and error.
	 */
	private void fetchFilterParams(final String userId, final String catId, final String tablemaster) {
		String url = net.Server + net.Folder + "FetchParams";

		HashMap<String, String> params = new HashMap<>();
		// searchDataMap goes in first, so any of its keys that are also set below (table, cat_id,
		// mode and so on) are overwritten by the values chosen here.
		if (searchDataMap != null)
			params.putAll(searchDataMap);

		params.put("table", tablemaster);
		params.put("cat_id", catId);
		params.put("collection_id", collection_id);
		params.put("user_id", userId);
		// "mode" is sent only for these listing modes; online search and the featured modes set it
		// in their own blocks below, and any other mode, such as "filter", sends no mode.
		if (mode.equals("all") || mode.equals("my_catalogue") || mode.equals("order") || mode.equals("order_filter")
				|| mode.equals("past_orders") ||mode.equals("all_past_orders")||mode.equals("all_past_orders_filter")
				||mode.equals("newest")||mode.equals("newest_filter")||mode.equals("client_past_order")) {
			params.put("mode", mode);
		}
		if (mode.equals("my_catalogue")) {
			params.put("catalogue_id", catalogue_id);
		}
		if (mode.equals("order") || mode.equals("order_filter")) {
			params.put("order_id", orderId);
		}
		// The setting "product_search_based_on" names the search field: "item_code" sends
		// search_item_code, "keyword" (case-insensitive) sends keyword, and any other value sends
		// mfg_code.
		if (mode.equals("product_search_online")) {
			params.put("mode", mode);
			if (SingletonClass.getinstance().settings.get("product_search_based_on").equals("item_code"))
				params.put("search_item_code", searchkey);
			else if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword")) {
				params.put("keyword", searchkey);
			} else {
				params.put("mfg_code", searchkey);
			}
		}
		// Both featured modes send the base value "featuredBased" together with the featured id.
		if(mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")){
			params.put("mode", "featuredBased");
			params.put("featured_id", featured_id);
		}

		params.put("company_code",Constants.getCompanyCode());
		// Only the design master sends a design status; every other master sends an inventory
		// status.
		if(whichMaster.equalsIgnoreCase("design_master")) {
			params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
		}else{
			params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
		}

		JfServer.request(this, url, params, 100000, 1, false, "FilterActivity", "FetchParams", new JfServer.onJfSResponse() {
			@Override
			public void onSuccess(String response) {
				try {
					// The reply is expected to be a JSON array whose first element has a "data"
					// object, mapping each option key to its array of rows, and a "sort" array
					// that supplies display labels.
					JSONObject obj = new JSONArray(response).getJSONObject(0).getJSONObject("data");
					JSONArray sortObj = new JSONArray(response).getJSONObject(0).getJSONArray("sort");

					// An empty "data" object leaves filterParams unset and skips setData, so the
					// screen stays open with no options.
					if (obj != null && obj.length() > 0) {
						Iterator keyIterator = obj.keys();
						while (keyIterator.hasNext()) {
							String key = (String) keyIterator.next();
							filterOptionsKeys.add(key);
						}
						// The list is rebuilt for each response; filterOptionsKeys itself is only
						// appended to.
						filterParams = new ArrayList<>();

						// Each key gathers all of its rows into one FilterParams; the name and key
						// are written again for every row, with the same values.
						for (int ik = 0; ik < filterOptionsKeys.size(); ik++) {
							FilterParams filterParams1 = new FilterParams();

							JSONArray respArray = obj.getJSONArray(filterOptionsKeys.get(ik));
							// Keys with no rows are skipped, so they never reach the option list.
							if (respArray.length() > 0) {
								for (int jk = 0; jk < respArray.length(); jk++) {
									JSONObject object = respArray.getJSONObject(jk);


									// The label comes from the "sort" array entry whose "field"
									// matches the key.
									filterParams1.filterName = getFilterCustomLabel(sortObj,filterOptionsKeys.get(ik));
									filterParams1.key = filterOptionsKeys.get(ik);
									// A plain range row carries "min_<key>"; for example key
									// "price" with {"min_price":"100"} gives min "100.000". Rows
									// without that field but with "mat_type_id" are material
									// ranges whose bounds sit under the lower-cased mat_calc_type.
									if (object.has("min_" + filterOptionsKeys.get(ik))) {
										if (filterSendMap != null && filterSendMap.containsKey("min_" + filterOptionsKeys.get(ik))) {
											filterParams1.selectedMin = rangeFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("min_" + filterOptionsKeys.get(ik))));
											filterParams1.changedMin = filterParams1.selectedMin;
										}
										filterParams1.min = rangeFormat(range_value_pattern).format(Float.parseFloat(object.getString("min_" + filterOptionsKeys.get(ik))));
									} else if (object.has("mat_type_id")) {
										// Previous material bounds are looked up under the same
										// key forms applyFilter writes; when both the plain and
										// the "_pcs" key exist, the "_pcs" value wins because it
										// is assigned second.
										if (filterSendMap != null && filterSendMap.containsKey("min_" + object.getString("mat_type_id"))) {
											filterParams1.selectedMin = rangeFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("min_" + object.getString("mat_type_id"))));
											filterParams1.changedMin = filterParams1.selectedMin;
										}
										if (filterSendMap != null && filterSendMap.containsKey("min_" + object.getString("mat_type_id") + "_pcs")) {
											filterParams1.selectedMin = rangeFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("min_" + object.getString("mat_type_id") + "_pcs")));
											filterParams1.changedMin = filterParams1.selectedMin;
										}
										if (object.has("mat_calc_type")) {
											String mat_calctype = object.getString("mat_calc_type").toLowerCase();
											if (object.has("min_" + mat_calctype)) {
												String[] splits = object.getString("min_" + mat_calctype).split(".");
												if (splits.length > 0)
													filterParams1.min = rangeFormat(range_value_pattern).format(Float.parseFloat(splits[0]));
												else if (object.getString("min_" + mat_calctype) != null)
													filterParams1.min = rangeFormat(range_value_pattern).format(Float.parseFloat(object.getString("min_" + mat_calctype)));
												else
													filterParams1.min = rangeFormat(range_value_pattern).format(Float.parseFloat("0"));
												// mat_type_id and mat_calc_type are stored only when
												// the material bound field is present; applyFilter
												// then builds keys from mat_type_id instead of the
												// option key.
												filterParams1.mat_type_id = object.getString("mat_type_id");
												filterParams1.mat_calc_type = object.getString("mat_calc_type");
											}
										}
									}
									// The maximum follows the same two shapes as the minimum
									// above.
									if (object.has("max_" + filterOptionsKeys.get(ik))) {
										if (filterSendMap != null && filterSendMap.containsKey("max_" + filterOptionsKeys.get(ik))) {
											filterParams1.selectedMax = rangeFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("max_" + filterOptionsKeys.get(ik))));
										}
										filterParams1.changedMax = filterParams1.selectedMax;
										filterParams1.max = rangeFormat(range_value_pattern).format(Float.parseFloat(object.getString("max_" + filterOptionsKeys.get(ik))));
									} else if (object.has("mat_type_id")) {
										if (filterSendMap != null && filterSendMap.containsKey("max_" + object.getString("mat_type_id"))) {
											filterParams1.selectedMax = rangeFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("max_" + object.getString("mat_type_id"))));
											filterParams1.changedMax = filterParams1.selectedMax;
										}
										if (filterSendMap != null && filterSendMap.containsKey("max_" + object.getString("mat_type_id") + "_pcs")) {
											filterParams1.selectedMax = rangeFormat(range_value_pattern).format(Float.parseFloat(filterSendMap.get("max_" + object.getString("mat_type_id") + "_pcs")));
											filterParams1.changedMax = filterParams1.selectedMax;
										}
										if (object.has("mat_calc_type")) {
											String mat_calctype = object.getString("mat_calc_type").toLowerCase();
											if (object.has("max_" + mat_calctype)) {
												String[] splits = object.getString("max_" + mat_calctype).split(".");
												if (splits.length > 0)
													filterParams1.max = rangeFormat(range_value_pattern).format(Float.parseFloat(splits[0]));
												else
													filterParams1.max = rangeFormat(range_value_pattern).format(Float.parseFloat(object.getString("max_" + mat_calctype)));
												filterParams1.mat_type_id = object.getString("mat_type_id");
												filterParams1.mat_calc_type = object.getString("mat_calc_type");
											}
										}
									}
									// A row without "type" gets "", so the option is treated as a
									// value list; only the exact text "range" selects the seekbar
									// panel.
									if (object.has("type"))
										filterParams1.type = object.getString("type");
									else
										filterParams1.type = "";
									// Rows with "id" are list values. An id of "0" means the value
									// is identified by its "<key>_value" text, so that text is
									// stored as both id and selection key; any other id is used as
									// is.
									if (object.has("id")) {
										if (object.getString("id").equals("0")) {
											filterParams1.id.add(object.getString(filterOptionsKeys.get(ik) + "_value"));
											// A previous selection takes precedence over the
											// server's "selected" flag. For example, "metal" =>
											// "3,7" and a row with id "7" gives checked true and
											// selectedCbId "7".
											if (filterSendMap != null && filterSendMap.containsKey(filterOptionsKeys.get(ik))) {
												String[] selected = filterSendMap.get(filterOptionsKeys.get(ik)).split(",");
												List<String> list = new ArrayList<String>(Arrays.asList(selected));
												if (list.contains(object.getString(filterOptionsKeys.get(ik) + "_value"))) {
													filterParams1.checked.add(true);
													filterParams1.selectedCbId.add(object.getString(filterOptionsKeys.get(ik) + "_value"));
												} else {
													filterParams1.checked.add(false);
												}
											} else if (object.has("selected") && object.getString("selected").equalsIgnoreCase("1")) {
												filterParams1.checked.add(true);
												filterParams1.selectedCbId.add(object.getString(filterOptionsKeys.get(ik) + "_value"));
											} else
												filterParams1.checked.add(false);
										} else {
											filterParams1.id.add(object.getString("id"));
											if (filterSendMap != null && filterSendMap.containsKey(filterOptionsKeys.get(ik))) {
												String[] selected = filterSendMap.get(filterOptionsKeys.get(ik)).split(",");
												List<String> list = new ArrayList<String>(Arrays.asList(selected));
												if (list.contains(object.getString("id"))) {
													filterParams1.checked.add(true);
													filterParams1.selectedCbId.add(object.getString("id"));
												} else {
													filterParams1.checked.add(false);
												}
											} else {
												if(filterOptionsKeys.get(ik).equalsIgnoreCase("width") && filterSendMap != null && filterSendMap.containsKey("width_value")){
												}
												// Without a previous selection the server's
												// "selected" == "1" decides; for the width key the
												// value text is stored as the selection rather than
												// the id.
												if (object.has("selected") && object.getString("selected").equalsIgnoreCase("1")) {
													filterParams1.checked.add(true);
													if(filterParams1.key.equalsIgnoreCase("width")) {
														filterParams1.selectedCbId.add(object.getString(filterOptionsKeys.get(ik) + "_value"));
													}else
														filterParams1.selectedCbId.add(object.getString("id"));
												}
												else
													filterParams1.checked.add(false);
											}
										}
									}
									// id, checked and value are appended once per row, so index i
									// of all three lists refers to the same row when every row
									// carries both id and value.
									if (object.has(filterOptionsKeys.get(ik) + "_value")) {
										filterParams1.value.add(object.getString(filterOptionsKeys.get(ik) + "_value"));
									}
								}
								// The entry is added only after all rows of the key have been
								// merged into it.
								filterParams.add(filterParams1);
							}
						}
						setData();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				JfLoader.getInstance().hideLoader(FilterActivity.this);
			}

			@Override
			public void onError(VolleyError error) {
				JfLoader.getInstance().hideLoader(FilterActivity.this);
			}

			@Override
			public void onRequestStart() {
				JfLoader.getInstance().showLoader(FilterActivity.this);
			}
		});

	}

	/**
	 * Marks which options already hold a selection, so the adapter can show a check mark, then
	 * shows the list and opens the first option. With no options it shows a toast and closes the
	 * screen.
	 */
	private void setData() {
		if (filterParams != null && !filterParams.isEmpty()) {
			for (int i = 0; i < filterParams.size(); i++) {
				// Both sides are formatted with the same "#0.000" pattern, so text equality works.
				// For example, min "0.000", selectedMin "0.000", max "5000.000" and selectedMax
				// "2500.000" give isFiltered true.
				if (filterParams.get(i).type.equals("range") && filterParams.get(i).selectedMin != null && filterParams.get(i).selectedMax != null) {
					filterParams.get(i).isFiltered = !(filterParams.get(i).selectedMin.equals(filterParams.get(i).min)) || !(filterParams.get(i).selectedMax.equals(filterParams.get(i).max));
				} else {
					// List options count as filtered as soon as one value is selected; range
					// options without both selected bounds also take this branch.
					filterParams.get(i).isFiltered = filterParams.get(i).selectedCbId != null && filterParams.get(i).selectedCbId.size() > 0;
				}
			}
			filterAdapter = new FilterListAdapter(FilterActivity.this, filterParams, guideMsgMap, new OnFilterItemClickListener() {
				@Override
				public void onFilterItemClicked(View v, int position) {
					showFilterLayoutAtPosition(position);
				}
			});
			rv_filter_list.setAdapter(filterAdapter);
			showFilterLayoutAtPosition(0);
		} else {
			JfToast.makeText(this,"Filter not available", Toast.LENGTH_SHORT);
			finish();
		}
	}

	/**
	 * One seekbar and one pair of From/To fields are reused for every range option. Each call
	 * therefore sets their tags to this position and replaces their listeners, and the listeners
	 * capture this call's filter, so edits always go to the option shown last.
	 */
	private void showFilterLayoutAtPosition(final int position) {
		final FilterParams filter = filterParams.get(position);
		if (filter != null) {
			// These lists are recreated on each call and hold only the shared views bound below.
			filter.rangeList = new ArrayList<>();
			filter.etFromList = new ArrayList<>();
			filter.etToList = new ArrayList<>();
			tv_header.setText(filter.filterName);

			if (filter.type.equals("range")) {
				filter_range_view.setVisibility(View.VISIBLE);
				ll_filter_multiSelect_holder.setVisibility(View.GONE);
				// The seekbar listener reads its tag to find the FilterParams entry to update.
				etFrom.setTag("" + position);
				etTo.setTag("" + position);

				rangeFilter.invalidate();
				rangeFilter.setTag("" + position);
				rangeFilter.setBarColor(JfColors.get("filter_content_fg_color"));
				rangeFilter.setLeftThumbColor(JfColors.get("highlight_color"));
				rangeFilter.setRightThumbColor(JfColors.get("highlight_color"));
				rangeFilter.setLeftThumbhighLightColor(JfColors.get("highlight_color"));
				rangeFilter.setRightThumbhighLightColor(JfColors.get("highlight_color"));
				rangeFilter.setBarhighLightColor(JfColors.get("highlight_color"));
				rangeFilter.setCornerRadius(5f);
				// piece counts are whole numbers, everything else is fractional
				if (filter.mat_calc_type.equalsIgnoreCase("Pieces"))
					rangeFilter.setDataType(2);
				else
					rangeFilter.setDataType(1);
				filter.rangeList.add(rangeFilter);
				filter.etFromList.add(etFrom);
				filter.etToList.add(etTo);

				// The bounds go onto the seekbar and the labels first, and the From/To texts
				// default to them before any selection is applied.
				if (filter.max != null && !filter.max.isEmpty()) {
					rangeFilter.setMaxValue(Float.parseFloat(filter.max));
					etTo.setText(filter.max);
					tvMax.setText(filter.max);
				}
				if (filter.min != null && !filter.min.isEmpty()) {
					rangeFilter.setMinValue(Float.parseFloat(filter.min));
					etFrom.setText(filter.min);
					tvMin.setText(filter.min);
				}
				// Start values are chosen in this order: values changed on this screen, then
				// bounds from the incoming selection, then the full range. A changedMin below the
				// current min falls back to the full range.
				if (filter.changedMin != null && filter.changedMax != null) {
					if (Float.parseFloat(filter.changedMin) >= Float.parseFloat(filter.min)) {
						rangeFilter.setMinStartValue(Float.parseFloat(filter.changedMin)).setMaxStartValue(Float.parseFloat(filter.changedMax)).apply();
					} else {
						rangeFilter.setMinStartValue(Float.parseFloat(filter.min)).setMaxStartValue(Float.parseFloat(filter.max)).apply();
					}
				} else if (filter.selectedMin != null) {
					etFrom.setText(filter.selectedMin);
					etTo.setText(filter.selectedMax);
					tvMin.setText(filter.selectedMin);
					tvMax.setText(filter.selectedMax);
					filter.changedMin = filter.selectedMin;
					filter.changedMax = filter.selectedMax;

					// The row view is null when that list row is not laid out; then the check icon
					// is left for the adapter to draw.
					View view = rv_filter_list.getLayoutManager().findViewByPosition(position);
					if (view != null) {
						ImageView imageView = view.findViewById(R.id.filt_check);
						// The check icon is hidden only when both selected bounds equal the server
						// bounds exactly.
						if (filter.changedMin.equals(filter.min) && filter.changedMax.equals(filter.max)) {
							imageView.setVisibility(View.GONE);
						} else {
							imageView.setVisibility(View.VISIBLE);
						}
					}
					if (filter.selectedMin != null || filter.selectedMax != null) {
						rangeFilter.setMinStartValue(Float.parseFloat(filter.selectedMin)).setMaxStartValue(Float.parseFloat(filter.selectedMax)).apply();
					}

				} else if (filter.min != null || filter.max != null) {
					rangeFilter.setMinStartValue(Float.parseFloat(filter.min)).setMaxStartValue(Float.parseFloat(filter.max)).apply();
				}

				// Applied when the From field loses focus: a value inside [min, max] moves the
				// left thumb and keeps the right one, and empty text resets it to min. Unparseable
				// text becomes NaN, which fails both comparisons and shows the error.
				etFrom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!hasFocus) {
							if (!etFrom.getText().toString().isEmpty()) {
								float minFloat = parseRangeInput(etFrom.getText().toString());
								if (minFloat >= Float.parseFloat(filter.min) && minFloat <= Float.parseFloat(filter.max)) {
									rangeFilter.setMinStartValue(minFloat).setMaxStartValue(Float.parseFloat("" + rangeFilter.getSelectedMaxValue())).apply();
								} else {
									etFrom.setError("Please enter value in between given range");
								}
							} else {
								rangeFilter.setMinStartValue(Float.parseFloat(filter.min)).setMaxStartValue(Float.parseFloat("" + rangeFilter.getSelectedMaxValue())).apply();
							}
						}
					}
				});
				// Unlike From, this runs on both focus gain and loss; on gain it also puts the
				// cursor at the end of the text.
				etTo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!etTo.getText().toString().isEmpty()) {
							float maxFloat = parseRangeInput(etTo.getText().toString());
							if (maxFloat >= Float.parseFloat(filter.min) && maxFloat <= Float.parseFloat(filter.max)) {
								rangeFilter.setMinStartValue(Float.parseFloat("" + rangeFilter.getSelectedMinValue())).setMaxStartValue(maxFloat).apply();
							} else {
								etTo.setError("Please enter value in between given range");
							}
						} else {
							rangeFilter.setMinStartValue(Float.parseFloat("" + rangeFilter.getSelectedMinValue())).setMaxStartValue(Float.parseFloat(filter.max)).apply();
						}
						if (hasFocus) {
							etTo.setSelection(etTo.getText().toString().length());
						}
					}
				});
				// Done on From moves focus to To, which fires From's focus-loss handler and
				// applies its value. Returning false lets the default editor action run as well.
				etFrom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							etFrom.clearFocus();
							etTo.requestFocus();
						}
						return false;
					}
				});
				etTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							etTo.clearFocus();
						}
						return false;
					}
				});
				// Called while the thumbs move. It formats both values with three decimals, or as
				// whole numbers for "Pieces" (12.4 gives "12"), writes them to the fields, labels
				// and changedMin/changedMax, and refreshes the list so the check mark follows.
				rangeFilter.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
					@Override
					public void valueChanged(CrystalRangeSeekbar rangeSeekbar, Number minValue, Number maxValue) {
						int myPosition = Integer.parseInt(rangeSeekbar.getTag().toString());
						String minValueFinal = "" + rangeFormat(range_value_pattern).format(Float.parseFloat("" + minValue));
						String maxValueFinal = "" + rangeFormat(range_value_pattern).format(Float.parseFloat("" + maxValue));

						if (filter.mat_calc_type.equalsIgnoreCase("Pieces")) {
							minValueFinal = "" + rangeFormat("#0").format(Float.parseFloat("" + minValue));
							maxValueFinal = "" + rangeFormat("#0").format(Float.parseFloat("" + maxValue));

						}

						if (filterParams != null) {
							if (filterParams.get(myPosition) != null) {
								etFrom.setText("" + minValueFinal);
								etTo.setText("" + maxValueFinal);

								tvMin.setText("" + minValueFinal);
								tvMax.setText("" + maxValueFinal);
							}
							filterParams.get(myPosition).changedMin = minValueFinal;
							filterParams.get(myPosition).changedMax = maxValueFinal;
							// isFiltered compares the numeric values, so whole-number piece text
							// such as "12" compares equal to a bound of "12.000".
							filterParams.get(myPosition).isFiltered = Float.parseFloat(filterParams.get(myPosition).changedMin) != Float.parseFloat(filterParams.get(myPosition).min) || Float.parseFloat(filterParams.get(myPosition).changedMax) != Float.parseFloat(filterParams.get(myPosition).max);
							filterAdapter.notifyDataSetChanged();
						}
					}
				});

			} else {
				// List options are shown as a toggle-button group in a holder that is emptied
				// first, so only the current option's buttons are present.
				filter_range_view.setVisibility(View.GONE);

				ll_filter_multiSelect_holder.setVisibility(View.VISIBLE);
				ToggleButtonGroup2 group2 = null;
				ll_filter_multiSelect_holder.removeAllViews();
				// selectedArray holds the display texts used to pre-select buttons;
				// selectedArrayKey holds the matching keys, which are the value text for id "0"
				// and the id otherwise.
				ArrayList<String> selectedArray = new ArrayList<>();
				ArrayList<String> selectedArrayKey = new ArrayList<>();

				for (int ik = 0; ik < filter.id.size(); ik++) {
					if (filter.checked.get(ik)) {
						selectedArray.add(filter.value.get(ik));
						if (filter.id.get(ik).equals("0")) {
							selectedArrayKey.add(filter.value.get(ik));
						} else {
							selectedArrayKey.add(filter.id.get(ik));
						}
					}
				}
				boolean isMultiSelect = true;

				// Only the size option can be single-select, when the setting
				// "filter_size_multiselect" is "No"; every other key is multi-select.
				if (filter.key.equalsIgnoreCase("size"))
					isMultiSelect = !SingletonClass.getinstance().settings.get("filter_size_multiselect").equalsIgnoreCase("No");

				if (isMultiSelect) {
					group2 = ToggleButtonGroup2.with(FilterActivity.this)
							.setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT)
							.setLayout_manager(ToggleButtonGroup2.FLAX_LAYOUT_MANAGER)
							.setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
							.setDataList(filter.value)
							.setSelectedItemList(selectedArray)
							.setMultiSelect(isMultiSelect)
							.setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"),
									JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
									JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
							.setMultiSelectListener(new ToggleButtonGroup2.MultiSelectItemListener() {
								@Override
								public void onMultiSelectItemClick(ArrayList<String> selectedItems, int selectedPosition, boolean isChecked) {
									// A toggle updates checked at the tapped index and adds or
									// removes its key, using the value text for id "0" and for
									// width and the id otherwise. The list is then stored in the
									// shared map under "width_value" or the lower-cased key.
									if (isChecked) {
										filterParams.get(position).checked.set(selectedPosition, true);
										if (filterParams.get(position).id.get(selectedPosition).equals("0"))
											filterParams.get(position).selectedCbId.add(filterParams.get(position).value.get(selectedPosition));
										else {
											if (filterParams.get(position).key.equalsIgnoreCase("width"))
												filterParams.get(position).selectedCbId.add(filterParams.get(position).value.get(selectedPosition));
											else if (!filterParams.get(position).selectedCbId.contains(filterParams.get(position).id.get(selectedPosition)))
												filterParams.get(position).selectedCbId.add(filterParams.get(position).id.get(selectedPosition));
										}
										if (filterParams.get(position).key.equalsIgnoreCase("width"))
											SingletonClass.getinstance().filterHashMap.put("width_value", filterParams.get(position).selectedCbId);
										else
											SingletonClass.getinstance().filterHashMap.put(filterParams.get(position).key.toLowerCase(), filterParams.get(position).selectedCbId);
									} else {
										filterParams.get(position).checked.set(selectedPosition, false);
										if (filterParams.get(position).id.get(selectedPosition).equals("0"))
											filterParams.get(position).selectedCbId.remove(filterParams.get(position).value.get(selectedPosition));
										else {
											if (filterParams.get(position).key.equalsIgnoreCase("width"))
												filterParams.get(position).selectedCbId.remove(filterParams.get(position).value.get(selectedPosition));
											else
												filterParams.get(position).selectedCbId.remove(filterParams.get(position).id.get(selectedPosition));
										}
										if (filterParams.get(position).key.equalsIgnoreCase("width"))
											SingletonClass.getinstance().filterHashMap.put("width_value", filterParams.get(position).selectedCbId);
										else
											SingletonClass.getinstance().filterHashMap.put(filterParams.get(position).key.toLowerCase(), filterParams.get(position).selectedCbId);
									}
									filterParams.get(position).isFiltered = filterParams.get(position).selectedCbId != null && filterParams.get(position).selectedCbId.size() > 0;

									filterAdapter.notifyDataSetChanged();
								}
							});

				} else {
					// A single-select group can pre-select only one value, so only the first
					// checked value is passed.
					String selectedItem = selectedArray.size() > 0 ? selectedArray.get(0) : "";

					group2 = ToggleButtonGroup2.with(FilterActivity.this)
							.setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_MATCH_PARENT)
							.setLayout_manager(ToggleButtonGroup2.FLAX_LAYOUT_MANAGER)
							.setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
							.setDataList(filter.value)
							.setSelectedItem(selectedItem)
							.setIsItemBase(true)
							.setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"),
									JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
									JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
							.setSelectListener(new ToggleButtonGroup2.ItemListener() {

								@Override
								public void onItemClick(String itemName, int selectedPosition) {
									// Single select: all previous choices are cleared before the
									// tapped option is added, so selectedCbId holds at most one
									// entry. Earlier checked flags are reset too.
									for (int ik = 0; ik < filterParams.get(position).checked.size(); ik++)
										filterParams.get(position).checked.set(ik, false);
									filterParams.get(position).selectedCbId.clear();
									filterParams.get(position).checked.set(selectedPosition, true);
									if (filterParams.get(position).id.get(selectedPosition).equals("0"))
										filterParams.get(position).selectedCbId.add(filterParams.get(position).value.get(selectedPosition));
									else {
										if (filterParams.get(position).key.equalsIgnoreCase("width"))
											filterParams.get(position).selectedCbId.add(filterParams.get(position).value.get(selectedPosition));
										else if (!filterParams.get(position).selectedCbId.contains(filterParams.get(position).id.get(selectedPosition)))
											filterParams.get(position).selectedCbId.add(filterParams.get(position).id.get(selectedPosition));
									}
									if (filterParams.get(position).key.equalsIgnoreCase("width"))
										SingletonClass.getinstance().filterHashMap.put("width_value", filterParams.get(position).selectedCbId);
									else
										SingletonClass.getinstance().filterHashMap.put(filterParams.get(position).key.toLowerCase(), filterParams.get(position).selectedCbId);
									filterParams.get(position).isFiltered = filterParams.get(position).selectedCbId != null && filterParams.get(position).selectedCbId.size() > 0;

									filterAdapter.notifyDataSetChanged();
								}
							});
				}
				// The group is built only after all its settings are chosen.
				View groupView = group2.createView();
				ll_filter_multiSelect_holder.addView(groupView);
				// The shared map is refreshed when an option is opened: width stores its live
				// selection list, other keys store the freshly built key list until a tap replaces
				// it with selectedCbId.
				if (filterParams.get(position).key.equalsIgnoreCase("width"))
					SingletonClass.getinstance().filterHashMap.put("width_value", filterParams.get(position).selectedCbId);
				else
					SingletonClass.getinstance().filterHashMap.put(filter.key.toLowerCase(), selectedArrayKey);
			}
		}
	}

	/**
	 * Resets every selection on this screen and in the shared singleton state, then redraws the
	 * first option. design_status is the exception: it is reset to its "Available" values and
	 * stays marked as filtered.
	 */
	private void clearAllFilter() {
		SingletonClass.getinstance().filterSendMap.clear();
		SingletonClass.getinstance().filterHashMap.clear();
		filterSendMap.clear();
		SingletonClass.getinstance().isfilter = false;

		for (FilterParams filter : filterParams) {
			if (filter.key.equalsIgnoreCase("design_status")) {
				filter.isFiltered = true;
				filter.selectedCbId.clear();
				filter.checked.clear();
				// For design_status, checked gets one entry per value and selectedCbId the ids of
				// values named "Available" (case-insensitive); the value and id lists are read at
				// the same index.
				for (int ik = 0; ik < filter.value.size(); ik++) {
					if (filter.value.get(ik).equalsIgnoreCase("Available")) {
						filter.selectedCbId.add(filter.id.get(ik));
						filter.checked.add(true);
					} else
						filter.checked.add(false);
				}
				filter.changedMax = null;
				filter.changedMin = null;
				filter.selectedMin = null;
				filter.selectedMin = null;

			} else {
				filter.isFiltered = false;
				filter.selectedCbId.clear();
				filter.checked.clear();
				// checked is rebuilt with one false per id, so the toggle callbacks can still set
				// any index.
				for (int ik = 0; ik < filter.id.size(); ik++) {
					filter.checked.add(false);
				}
				// Clearing the changed and selected bounds makes showFilterLayoutAtPosition fall
				// back to the full range for range options.
				filter.changedMax = null;
				filter.changedMin = null;
				filter.selectedMin = null;
				filter.selectedMin = null;
			}
		}


		filterAdapter.notifyDataSetChanged();
		// The first option is shown again so the visible panel reflects the cleared state.
		showFilterLayoutAtPosition(0);
	}

	/**
	 * Declared here but set by its initializer when the object is created, before onCreate runs.
	 */
	private String searchkey = "";

	/**
	 * Builds a new selection map from the options marked isFiltered only, then opens the product
	 * view with it and closes this screen.
	 */
	private void applyFilter() {
		SingletonClass.getinstance().isfilter = true;
		filterSendMap = new HashMap<>();

		if (filterParams != null) {
			for (int position = 0; position < filterParams.size(); position++) {
				final FilterParams filter = filterParams.get(position);
				if (filter != null) {
					if (filter.isFiltered) {
						if (filter.type.equals("range")) {
							if (filter.changedMin != null && filter.changedMax != null) {
								if (!filter.changedMin.isEmpty() && !filter.changedMax.isEmpty()) {
									// Material ranges use the material type in the key, with a
									// "_pcs" suffix for the Diamond_pcs option; other ranges use
									// the option key. For example, price "100.000"/"2500.000"
									// gives min_price=100.000 and max_price=2500.000.
									if (filter.mat_type_id != null && !filter.mat_type_id.isEmpty()) {
										String keyMin = "min_" + filter.mat_type_id;
										if (filter.key.equalsIgnoreCase("Diamond_pcs")) {
											keyMin = keyMin + "_pcs";
										}
										filterSendMap.put(keyMin, filter.changedMin);
										String keyMax = "max_" + filter.mat_type_id;
										if (filter.key.equalsIgnoreCase("Diamond_pcs")) {
											keyMax = keyMax + "_pcs";
										}
										filterSendMap.put(keyMax, filter.changedMax);
									} else {
										String keyMin = "min_" + filter.key;
										filterSendMap.put(keyMin, filter.changedMin);
										String keyMax = "max_" + filter.key;
										filterSendMap.put(keyMax, filter.changedMax);
									}
								}
							}
						} else {
							String key = filter.key;
							if(filter.selectedCbId != null && !filter.selectedCbId.isEmpty()) {
								StringBuilder value = new StringBuilder();
								for(int ik=0;ik<filter.selectedCbId.size();ik++){
									value.append(filter.selectedCbId.get(ik)).append(",");
								}
								// The loop leaves a trailing comma, which this substring drops;
								// ["3","7"] gives "3,7".
								String valueStr = value.substring(0,value.length()-1);

								filterSendMap.put(key, valueStr);
							}else{
								// A filtered option with no selected value is still sent, with an
								// empty string.
								filterSendMap.put(key, "");
							}
						}
					}
				}
			}
		}

		// An empty keywords entry is removed so the product view does not receive a blank keyword.
		if(filterSendMap !=null &&filterSendMap.containsKey("keywords")){
			if(filterSendMap.get("keywords").equals("") || filterSendMap.get("keywords").isEmpty()){
				filterSendMap.remove("keywords");
			}
		}

		Intent intent = new Intent(FilterActivity.this, ProductViewActivity.class);
		// Each listing mode is mapped to its filtered form; unknown modes become "filter".
		switch (mode) {
			case "all":
				intent.putExtra("mode", "all_filter");
				break;
			case "all_past_orders":
			case "past_orders":
			case "all_past_orders_filter":
				intent.putExtra("mode", "all_past_orders_filter");
				break;
			case "my_catalogue":
			case "catalogue_filter":
				intent.putExtra("mode", "catalogue_filter");
				break;
			case "product_search_online":
				intent.putExtra("mode", "product_search_online");
				break;
			case "newest":
				intent.putExtra("mode", "newest_filter");
				break;
			case "client_past_order":
				intent.putExtra("mode", "client_past_order_filter");
				break;
			case "order":
			case "order_filter":
				intent.putExtra("mode", "order_filter");
				break;
			default:
				intent.putExtra("mode", "filter");
				break;
		}

		if (mode.equals("product_search_online")) {
			intent.putExtra("search_key", searchkey);
		}
		// putExtra on the same key replaces the mode set by the switch, so the featured modes
		// always end up as "featuredBased_filter".
		if(mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
			intent.putExtra("mode", "featuredBased_filter");
			intent.putExtra("featured_id", featured_id);
		}

		intent.putExtra("cat_id", catId);
		intent.putExtra("collection_id", collection_id);
		intent.putExtra("cat_name", catName);
		intent.putExtra("image_type", image_type);
		intent.putExtra("matrix_count", matrix_count);
		intent.putExtra("cat_branding_image",cat_branding_image);
		intent.putExtra("sort", sortPosition);
		intent.putExtra("filter_data", filterSendMap);
		intent.putExtra("catalogueId", catalogue_id);
		intent.putExtra("which_master", whichMaster);
		intent.putExtra("order_id", orderId);
		intent.putExtra("show_atc_matrix",show_atc_matrix);
		if(searchDataMap != null)
			intent.putExtra("searchDataMap", searchDataMap);
		// CLEAR_TOP removes the activities above an existing ProductViewActivity in the task
		// instead of stacking another copy on top of them.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// finish() only schedules the close, so the log call below still runs.
		finish();
		printFilterData(filterSendMap, "sending", "filter_data_list : ");
	}

	/**
	 * Range text is kept to three decimals, which matches the stored server bounds so string
	 * comparisons in setData line up.
	 */
	private String range_value_pattern = "#0.000";

	/**
	 * Locale.US keeps "." as the decimal separator, so Float.parseFloat can read the formatted
	 * text back on any device locale.
	 */
	private DecimalFormat rangeFormat(String pattern) {
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
	}

	/**
	 * Returns NaN for text that is not a number, so every range comparison fails and the caller
	 * shows its error.
	 */
	private float parseRangeInput(String text) {
		try {
			return Float.parseFloat(text);
		} catch (NumberFormatException e) {
			return Float.NaN;
		}
	}

	/**
	 * Returns the "custom_label" of the first "sort" entry whose "field" matches the key, ignoring
	 * case; it returns "" when no entry matches and the text "null" when an entry cannot be read.
	 */
	private String getFilterCustomLabel(JSONArray sortObj, String key) {
		for (int position = 0; position < sortObj.length(); position++) {
			try {
				JSONObject object = sortObj.getJSONObject(position);
				if (object.getString("field").equalsIgnoreCase(key))
					return object.getString("custom_label");
			} catch (JSONException e) {
				e.printStackTrace();
				return "null";
			}
		}
		return "";
	}

	/**
	 * Writes each entry of the map to the debug log between start and end marker lines.
	 */
	private void printFilterData(HashMap<String, String> filterData, String msg, String tag) {
		Logger.d(tag, "\nprinting " + msg + " Data start**********************");
		for (String key : filterData.keySet()) {
			Logger.d(tag, key + " => " + filterData.get(key));
		}
		Logger.d(tag, "printing " + msg + " Data ends**********************\n");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SingletonClass.getinstance().filterHashMap.clear();
	}
}
