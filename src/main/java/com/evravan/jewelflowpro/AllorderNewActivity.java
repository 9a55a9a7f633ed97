/*
 * Shows the signed-in user's orders as a paged grid, with a tab bar of order statuses and a
 * voucher-number search over the orders loaded so far. onCreate wires the views, picks a 1- or
 * 3-column grid and, when online, requests page 0. A scroll listener asks for the next page once
 * the end is near. fetchOrdersNewList parses each response into orderList, rebuilds the status
 * tabs and installs a new adapter. currentPage, userScrolled, numberOFProductsFetched and
 * totalNumberOforder are shared between the scroll listener and the response handlers to decide
 * when another page may be requested. Picking a status tab resets paging to page 0 and fetches
 * again.
 */
package com.evravan.jewelflowpro;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.MyOrdersNewAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.KamOrderStatus;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllorderNewActivity extends AppCompatActivity {

    private RecyclerView recycle;
    private ToggleButtonGroup2 tbg_allorder_by;
    private EditText etSearch;
    public LinearLayout llNoData;
    private LinearLayout ll_group_by;
    private RelativeLayout llSearch;
    private ImageView ivClearSearch, oops_img;
    private MyOrdersNewAdapter orderListAdapter;
    private NetworkCommunication net;
    /**
     * Zero-based page sent as "page". The scroll listener raises it, a status tab click resets it
     * to 0, and a failed load-more lowers it again.
     */
    public int currentPage = 0;
    /**
     * Sent as "page_size". A response holding at least this many orders counts as a full page,
     * which means another page may follow.
     */
    int pageSize = 20;
    int lastVisibleNumber = 0;
    /**
     * orderList accumulates every loaded page for the current status, and the grid normally shows
     * it. filteredList holds the search matches while the search field has text.
     */
    private ArrayList<OrderHelper> orderList = new ArrayList<>();
    private ArrayList<OrderHelper> filteredList = new ArrayList<>();
    /**
     * whichTab is the status id sent as "status_id", with "0" for the first request. mode defaults
     * to "all_order" unless the intent carries a "mode" extra.
     */
    private String whichTab = "0", mode = "all_order";
    /**
     * Set after each response, one above numberOFProductsFetched while full pages arrive; the
     * load-more test in the scroll listener needs it to exceed numberOFProductsFetched.
     */
    private int totalNumberOforder;
    /**
     * Equals the adapter's item count after the last successful response, so it is the number of
     * orders loaded so far.
     */
    public int numberOFProductsFetched;
    /**
     * Created in onCreate with 3 columns in landscape and 1 in portrait. The scroll listener reads
     * its item count and last visible position.
     */
    private GridLayoutManager glm;
    /**
     * Guard against duplicate page requests: set when a load-more request is sent and cleared when
     * a successful or failed response arrives.
     */
    private boolean userScrolled = false;
    /**
     * Filled in the same loop as orderStatusList, so a tab position picks both the label and the
     * matching KamOrderStatus.
     */
    private ArrayList<String> orderStatusNameList = new ArrayList<>();
    /**
     * Index of the status_group entry marked is_selected "1", or of the last tab clicked. It sets
     * the initial selection only when the tab bar is first built.
     */
    private int selectedStatusIndex = 0;
    private ArrayList<KamOrderStatus> orderStatusList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(AllorderNewActivity.this,getResources().getConfiguration());
        setContentView(R.layout.activity_allorder_new);
        // The optional "mode" extra replaces the default value of mode.
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
        }

        new JfToolbar().setUp(AllorderNewActivity.this, null, "All Orders", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        ll_group_by = findViewById(R.id.llStatus_allorder);
        llSearch = findViewById(R.id.llSearch);
        etSearch = findViewById(R.id.etSearch);
        ivClearSearch = findViewById(R.id.ivSearchClose);
        // orderList is still empty here, so the search bar always starts hidden. onSuccess shows
        // it once orders arrive.
        if (orderList != null && orderList.size() > 0) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
        }
        // Each edit rebuilds the list shown in the grid from orderList and installs a fresh
        // adapter over it. The search covers only the pages already loaded.
        etSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field length decides, so any text left in the field keeps the filter
                // applied.
                if (s.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    CharSequence search = s.toString().trim().toLowerCase();
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.VISIBLE);
                    filteredList = new ArrayList<>();
                    for (OrderHelper list : orderList) {
                        // The match ignores case on both sides. For example, typing "ab" keeps an
                        // order whose voucher_no is "JF-AB12". A field holding only spaces has a
                        // length above zero but trims to "", which every voucher number contains,
                        // so every order is kept.
                        if (list.voucher_no.toLowerCase().contains(search.toString().toLowerCase()))
                            filteredList.add(list);
                    }
                    orderListAdapter = new MyOrdersNewAdapter(AllorderNewActivity.this, filteredList);
                } else {
                    // The field is empty, so the full orderList is restored and the clear icon is
                    // hidden.
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.GONE);
                    orderListAdapter = new MyOrdersNewAdapter(AllorderNewActivity.this, orderList);
                }
                recycle.setAdapter(orderListAdapter);
                orderListAdapter.notifyDataSetChanged();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to empty fires onTextChanged with zero length, which restores
                // the unfiltered list.
                etSearch.setText("");
            }
        });
        //order tab
        llNoData = findViewById(R.id.llNoData);
        oops_img = findViewById(R.id.oops_img);
        recycle = findViewById(R.id.recycle_orders);
        recycle.addItemDecoration(new EqualSpacingItemDecoration(4, 0));
        recycle.setHasFixedSize(true);

        // The span count is fixed here from the orientation at creation.
        if (Common.init().isLandScapeMode(this))
            glm = new GridLayoutManager(this, 3);
        else
            glm = new GridLayoutManager(this, 1);

        glm.setOrientation(GridLayoutManager.VERTICAL);
        recycle.setLayoutManager(glm);

        net = new NetworkCommunication(this);
        ConnectionDetector c1 = new ConnectionDetector(this);
        // With no connection only an alert is shown, no request is sent, and the list stays empty.
        if (!c1.isConnectingToInternet()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Common.init().showAlertDialog(AllorderNewActivity.this, "Internet Connection", "You don't have internet connection");
                }
            });
        } else {
            // The first load always asks for status "0" at page 0.
            whichTab = "0";
            fetchOrdersNewList(SingletonClass.getinstance().userId, whichTab);
        }
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = glm.getItemCount();
                int lastVisible = glm.findLastVisibleItemPosition();
                // The end counts as reached within 3 items of the last one. For example, with 20
                // items and lastVisible 17, 17 + 3 = 20 >= 20, so it is reached.
                boolean endHasBeenReached = lastVisible + 3 >= totalItemCount;
                Logger.d("response", "totalItemCount " + totalItemCount);
                Logger.d("response", "lastVisible " + lastVisible);
                Logger.d("response", "lastVisible " + endHasBeenReached);
                Logger.d("response", "lastVisible " + (totalNumberOforder > numberOFProductsFetched));
                Logger.d("response", "lastVisible " + (userScrolled));
                Logger.d("response", "lastVisible " + (totalItemCount > 0 && endHasBeenReached));
                // A new page is requested only if the last page was full, the grid is not empty,
                // the end is near and no load-more is pending. userScrolled is set and currentPage
                // is raised before the call, so the request carries the next page and later scroll
                // events do not repeat it.
                if ((totalNumberOforder > numberOFProductsFetched) && totalItemCount > 0 && endHasBeenReached && !userScrolled) {
                    lastVisibleNumber = lastVisible;
                    userScrolled = true;
                    currentPage = currentPage + 1;
                    fetchOrdersNewList(SingletonClass.getinstance().userId, whichTab);

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }


    /**
     * Posts the paging and filter parameters to Orders/order_list through JfServer.request. The
     * page number comes from the currentPage field, not from a parameter, so callers must set
     * currentPage first. order_type is sent as status_id, and date_tab_index is always sent empty.
     */
    public void fetchOrdersNewList(final String userId, String order_type) {

        String urlt = net.Server + net.Folder + "Orders/order_list";

        HashMap<String, String> jp = new HashMap<String, String>();
        jp.put("user_id", userId);
        jp.put("date_tab_index","");
        jp.put("page",String.valueOf(currentPage));
        jp.put("page_size", String.valueOf(pageSize));
        jp.put("company_code", Constants.getCompanyCode());
        jp.put("status_id", order_type);

        JfServer.request(AllorderNewActivity.this, urlt, jp, "AllOrder", "Orders/order_list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject rootObject = new JSONObject(response);

                    // Page 0 replaces the list, and any later page appends to it.
                    if(currentPage == 0){
                        orderList.clear();
                    }
                    // Cleared on success and in onError; after a JSON failure it stays true,
                    // which blocks further load-more.
                    userScrolled = false;
                    Log.e("Check", "total"+rootObject.length());
                    // The tabs are rebuilt from every response that has status_group. is_selected
                    // is required, and the last entry equal to "1" wins. If no entry is "1", the
                    // previous selectedStatusIndex is kept.
                    if (rootObject.has("status_group")){
                        orderStatusList.clear();
                        orderStatusNameList.clear();
                        for (int tg = 0; tg < rootObject.getJSONArray("status_group").length(); tg++) {
                            JSONObject statusObject = rootObject.getJSONArray("status_group").getJSONObject(tg);
                            KamOrderStatus tabOb = new KamOrderStatus();

                            tabOb.setId(statusObject.getString("id"));
                            tabOb.setOrder_status(statusObject.getString("order_status"));
                            tabOb.setIsSelected(statusObject.getString("is_selected"));
                            if (statusObject.getString("is_selected").equalsIgnoreCase("1")) {
                                selectedStatusIndex = tg;
                            }
                            orderStatusNameList.add(statusObject.getString("order_status"));
                            orderStatusList.add(tabOb);

                        }

                        if (orderStatusList.size() > 0)
                            setStatusTabs();
                    }

                    // id, voucher_no, order_date, product_count, client_id, order_status_master_id
                    // and status_name are required, because getString throws when one is missing.
                    // client_name, session_name and cri_number default to "". distributor,
                    // retailer and voucher_type are set only when present.
                    if (rootObject.has("order_list")) {
                        for (int i = 0; i < rootObject.getJSONArray("order_list").length(); i++) {
                            JSONObject jb = rootObject.getJSONArray("order_list").getJSONObject(i);
                            OrderHelper ordn = new OrderHelper();
                            ordn.id = jb.getString("id");
                            ordn.voucher_no = jb.getString("voucher_no");
                            ordn.order_date = jb.getString("order_date");
                            ordn.product_count = jb.getString("product_count");
                            ordn.client_id = jb.getString("client_id");
                            ordn.status_id = jb.getString("order_status_master_id");
                            ordn.status_name = jb.getString("status_name");
                            ordn.voucher_no = jb.getString("voucher_no");
                            if (jb.has("client_name"))
                                ordn.client_name = jb.getString("client_name");
                            else ordn.client_name = "";
                            if (jb.has("session_name"))
                                ordn.session_name = jb.getString("session_name");
                            else ordn.session_name = "";
                            if (jb.has("distributor")) {
                                ordn.distributor = jb.getString("distributor");
                            }
                            if (jb.has("retailer")) {
                                ordn.retailer = jb.getString("retailer");
                            }
                            if (jb.has("voucher_type")) {
                                ordn.voucher_type = jb.getString("voucher_type");
                            }
                            if (jb.has("cri_number")) {
                                ordn.cri_number = jb.getString("cri_number");
                            }else {
                                ordn.cri_number = "";
                            }
                            // finalize_fields_data, key and value are required; a missing
                            // one throws JSONException and the rest of the response is dropped.
                            JSONArray finalizeArray = jb.getJSONArray("finalize_fields_data");
                            ordn.finalizeDataList = new ArrayList<>();
                            for (int ii = 0; ii < finalizeArray.length(); ii++) {
                                JSONObject finalObj = finalizeArray.getJSONObject(ii);
                                OrderHelper.FinalizeData finalizeObj = new OrderHelper.FinalizeData();
                                if(finalObj.has("visible_allorder_list")){
                                    finalizeObj.visible_allorder_list = finalObj.getString("visible_allorder_list");
                                }
                                finalizeObj.key =  finalObj.getString("key");
                                finalizeObj.value =  finalObj.getString("value");
                                if(finalObj.has("retailer")){
                                    finalizeObj.retailer =  finalObj.getString("retailer");
                                }
                                if(finalObj.has("distributor")){
                                    finalizeObj.distributor =  finalObj.getString("distributor");
                                }
                                ordn.finalizeDataList.add(finalizeObj);
                            }
                            ordn.labels = new ArrayList<>();
                            ordn.values = new ArrayList<>();
                            // Read only when present, so an order without total keeps empty lists.
                            if (jb.has("total")) {
                                JSONObject totalObject = jb.getJSONObject("total");
                                // Labels and values are paired by index, and the loop runs over
                                // the label count. A values array shorter than label makes get
                                // throw JSONException.
                                if (totalObject.has("label") && totalObject.has("values")) {
                                    for (int ii = 0; ii < totalObject.getJSONArray("label").length(); ii++) {
                                        ordn.labels.add(totalObject.getJSONArray("label").get(ii).toString());
                                        ordn.values.add(totalObject.getJSONArray("values").get(ii).toString());
                                    }
                                }
                            }
                            orderList.add(ordn);
                        }
                    }

                    // Both branches install a new adapter over the whole orderList. Any search
                    // text still in the field is not reapplied until the text changes again.
                    if (orderListAdapter == null) {
                        orderListAdapter = new MyOrdersNewAdapter(AllorderNewActivity.this, orderList);
                        recycle.setAdapter(orderListAdapter);
                    } else {
                        orderListAdapter = new MyOrdersNewAdapter(AllorderNewActivity.this, orderList);

                        recycle.setAdapter(orderListAdapter);
                        orderListAdapter.notifyDataSetChanged();
                    }
                    // Counts all orders loaded so far; a full page means another may follow.
                    numberOFProductsFetched = orderListAdapter.getItemCount();
                    int pageCount = rootObject.has("order_list") ? rootObject.getJSONArray("order_list").length() : 0;
                    // For example, page 1 returns 20 orders and the total is 40:
                    // totalNumberOforder becomes 41 > 40, so scrolling may load page 2. If page 2
                    // then returns 7 orders, both values are 47 and loading stops.
                    totalNumberOforder = pageCount >= pageSize ? numberOFProductsFetched + 1 : numberOFProductsFetched;

                    if (orderList != null && orderList.size() > 0) {
                        llSearch.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        // The empty view appears only for page 0. An empty later page leaves the
                        // orders already loaded on screen.
                        if (currentPage == 0) {
                            llSearch.setVisibility(View.GONE);
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (currentPage == 0) {
                        llSearch.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // As in onSuccess, only a failed page 0 replaces the grid with the empty view.
                if (currentPage == 0) {
                    llSearch.setVisibility(View.GONE);
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // userScrolled is true only while a scroll-triggered load is pending. Stepping
                // currentPage back lets the next scroll ask for the same page again.
                if (userScrolled) {
                    userScrolled = false;
                    if (currentPage > 0) currentPage = currentPage - 1;
                }
            }
        });

    }

    /**
     * On the first call it builds the ToggleButtonGroup2 and adds its view to ll_group_by. Later
     * calls only push the new label list into the existing group. Before the group is added, the
     * child at index 1 is removed when there are at least two, so the new group takes that
     * position.
     */
    private void setStatusTabs() {
        ll_group_by.setVisibility(View.VISIBLE);

        JfColors.get("btn_primary_color");

        if (tbg_allorder_by != null) {
            tbg_allorder_by.updateItemList(orderStatusNameList);
        } else {
            if (ll_group_by.getChildCount() >= 2) {
                ll_group_by.removeViewAt(1);
            }

            tbg_allorder_by = ToggleButtonGroup2.with(this)
                    .setRecyclerViewHeight(50)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(orderStatusNameList)
                    .setIsItemBase(false)
                    .setSelectedIndex(selectedStatusIndex)
                    .setGapInItem(12)
                    .setHasAutoScrolling(false)
                    .setHasEffectOfButtonFlowStyle(false)
                    .setColors(
                            JfColors.get("button_unselected_bg_color"),
                            JfColors.get("btn_primary_color"),
                            JfColors.get("button_unselected_fg_color"),
                            JfColors.get("btn_primary_foreground_color"),
                            JfColors.get("button_unselected_border_color"),
                            JfColors.get("btn_primary_color"))
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            // The search is cleared first, so the new status starts unfiltered.
                            etSearch.setText("");
                            selectedStatusIndex = position;
                            // position indexes orderStatusList, which is filled in the same order
                            // as the labels.
                            KamOrderStatus selectedOrderStatus = orderStatusList.get(position);
                            // The new status starts from the first page.
                            whichTab = selectedOrderStatus.getId();
                            currentPage = 0;
                            fetchOrdersNewList(SingletonClass.getinstance().userId, whichTab);
                        }

                    });
            ll_group_by.addView(tbg_allorder_by.createView());
        }

    }

    /**
     * Stacks two solid layers. The border layer fills the whole bounds, and the background layer
     * is inset from the bottom by 8 pixels in landscape or 15 in portrait. A strip of border color
     * is left showing along the bottom edge.
     */
    public Drawable make_border(int borderColor, int backgroundColor) {
        Drawable[] layers = {new ColorDrawable(borderColor), new ColorDrawable(backgroundColor)};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        if (Common.init().isLandScapeMode(this)) {
            layerDrawable.setLayerInset(1, 0, 0, 0, 8);
        } else {
            layerDrawable.setLayerInset(1, 0, 0, 0, 15);
        }
        return layerDrawable;
    }


}
