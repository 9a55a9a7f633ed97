/*
 * Shows the signed-in user's orders in a paged list, with two date tabs, a group-by toggle row and
 * a search by order id. Each load starts with fetchCount, which posts the user id, the tab index
 * in whichTab and the company code to the count endpoint. A non-zero count is stored in
 * totalNumberOforder and leads to fetchOrdersList for page currentPage, whose rows are parsed into
 * OrderHelper objects and appended to orderList. The scroll listener compares
 * numberOFProductsFetched with that total and, guarded by userScrolled, raises currentPage and
 * asks for the next page. The tab buttons reset orderList and currentPage to 0 before counting
 * again.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.MyOrdersAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all paging state in fields shared by the UI listeners and the two network callbacks, so
 * each handler relies on the values the others leave behind.
 */
public class AllOrders extends AppCompatActivity {

    private RecyclerView recycle;
    private GridLayoutManager glm;
    public LinearLayout llNoData;
    private ImageView oops_img;
    /**
     * currentPage is the zero-based page sent as "page". numberOFProductsFetched is set to
     * orderList.size() after each page, and paging stops once it reaches totalNumberOforder.
     */
    public int currentPage = 0, numberOFProductsFetched;
    private Button btnLast30days,btnPastEnquiries;
    private LinearLayout layout_main, ll_group_by;
    private RelativeLayout llSearch;
    private ImageView ivClearSearch;
    private EditText etSearch;
    /**
     * orderList accumulates every row loaded for the current tab across pages, and it is the list
     * the paging adapter is built on.
     */
    private ArrayList<OrderHelper> orderList = new ArrayList<>();
    /**
     * Holds the search hits. The watcher assigns a fresh list on every non-empty query, so an
     * adapter built earlier keeps the older list object.
     */
    private ArrayList<OrderHelper> filteredList = new ArrayList<>();
    /**
     * pageSize is sent as page_size on every list request. lastVisibleNumber records the last
     * visible position at the moment a page was requested.
     */
    int pageSize = 20, lastVisibleNumber = 0;
    private int totalNumberOforder;
    /**
     * Set to "0" by the Last 30 Days button and "1" by the Past Enquiries button, and sent as
     * date_tab_index to both endpoints.
     */
    private String whichTab = "0";
    /**
     * Replaced by the launching intent's "mode" extra when it is present.
     */
    private String mode = "all_order";
    private ToggleButtonGroup2 tbg_allorder_by;
    private NetworkCommunication net;
    private int navigationFg, navigationBg, tabfg, tabbg, unselected_color;
    /**
     * Acts as the in-flight flag for page requests. It is set by the scroll listener and cleared
     * by the list response or its error callback.
     */
    private boolean userScrolled = false;
    /**
     * Stays null until the first page arrives. After that, fetchOrdersList only notifies it, while
     * the search watcher replaces it.
     */
    private MyOrdersAdapter orderListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_my_orders);

        unselected_color = Color.BLACK;
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
        }

        new JfToolbar().setUp(this, null,
                "All Orders", JfColors.get("nav_bar_foreground_color"),
                JfColors.get("nav_bar_bg_color"));

        LayerDrawable buttonDrawable;
        GradientDrawable shape;
        buttonDrawable = (LayerDrawable) ContextCompat.getDrawable(this, R.drawable.custom_damara_tab);
        shape = (GradientDrawable) buttonDrawable.findDrawableByLayerId(R.id.gradientDrawble);
        shape.setColor(Color.BLACK);
        shape.setColor(JfColors.get("nav_bar_bg_color"));

        layout_main = findViewById(R.id.layout_main);
        layout_main.setBackgroundColor(JfColors.get("all_order_bg_color"));

        btnLast30days = findViewById(R.id.btnLast30days);
        // Last 30 Days is the starting tab, so it gets the underlined background from make_border
        // and the foreground text color. The other button gets the plain bar color and black text.
        btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color")));
        btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));
        btnPastEnquiries = (Button) findViewById(R.id.btnPastEnquiries);
        btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnPastEnquiries.setTextColor(unselected_color);

        llSearch = (RelativeLayout) findViewById(R.id.llSearch);
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivClearSearch = (ImageView) findViewById(R.id.ivSearchClose);

        // On a fresh start orderList is still empty, so this hides the search bar. fetchOrdersList
        // shows it once rows arrive.
        if (orderList != null && orderList.size() > 0) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The query text decides the branch. Empty text takes the else branch, which
                // restores the full list.
                if (charSequence.toString().trim().length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    // The trimmed, lowercased query is used for matching, so surrounding spaces
                    // never affect the result.
                    final String searchString = charSequence.toString().trim().toLowerCase();
                    // Clearing the old list object first empties the adapter if it is currently
                    // showing filtered results. The loop below then fills a new list.
                    filteredList.clear();
                    if (orderListAdapter != null) {
                        orderListAdapter.notifyDataSetChanged();
                    }
                    ivClearSearch.setVisibility(View.VISIBLE);
                    filteredList = new ArrayList<>();
                    for (int i = 0; i < orderList.size(); i++) {
                        OrderHelper selected = orderList.get(i);
                        // The match is on the order id only and is case-sensitive against the
                        // lowercased query. If nothing matches, the adapter is not replaced and
                        // shows what it held after the clear above.
                        if (selected.id.contains(searchString)) {
                            filteredList.add(orderList.get(i));
                        }
                    }
                    if (filteredList != null && filteredList.size() > 0) {
                        // A new adapter over filteredList replaces the paging adapter. Later pages
                        // then go into orderList, while the screen follows the filtered list until
                        // the search is cleared.
                        orderListAdapter = new MyOrdersAdapter(AllOrders.this, filteredList);
                        recycle.setAdapter(orderListAdapter);
                        orderListAdapter.notifyDataSetChanged();

                    }
                } else {
                    // An empty or all-space query rebinds a new adapter over the full orderList,
                    // so rows loaded while a search was active become visible again.
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.GONE);
                    orderListAdapter = new MyOrdersAdapter(AllOrders.this, orderList);
                    recycle.setAdapter(orderListAdapter);
                    orderListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Setting empty text fires onTextChanged, which takes the else branch and restores the
        // full list.
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });

        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        oops_img = (ImageView) findViewById(R.id.oops_img);
        recycle = (RecyclerView) findViewById(R.id.recycle_orders);
        recycle.setBackgroundColor(JfColors.get("all_order_bg_color"));
        // The decoration spaces the cards. The column count depends on orientation, three in
        // landscape and one in portrait.
        recycle.addItemDecoration(new EqualSpacingItemDecoration(4, 0));
        recycle.setHasFixedSize(true);
        if (Common.init().isLandScapeMode(this)) {
            glm = new GridLayoutManager(this, 3);
        } else {
            glm = new GridLayoutManager(this, 1);
        }
        glm.setOrientation(GridLayoutManager.VERTICAL);
        recycle.setLayoutManager(glm);

        /*
        checking internet connection
         */
        net = new NetworkCommunication(this);
        // Without a connection only an alert is shown and no count is requested, so the screen
        // stays empty until a tab or toggle is tapped.
        final ConnectionDetector cd = new ConnectionDetector(this);
        cd.isConnectingToInternet();
        if (!cd.isConnectingToInternet()) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(AllOrders.this,
                            "Internet Connection",
                            "You don't have internet connection");
                }
            });

        } else {
            // The first load always uses the Last 30 Days tab, matching the button styled as
            // selected above.
            whichTab = "0";
            fetchCount(SingletonClass.getinstance().userId);

        }

        /*
            Last 30 days Tab click
         */
        btnLast30days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching tabs sets whichTab before fetchCount reads it, so both the count and
                // the first page ask for the new tab.
                whichTab = "0";
                // The list is cleared and the adapter notified before the new count arrives, so
                // the old tab's rows disappear at once.
                orderList.clear();
                if (orderListAdapter != null) {
                    orderListAdapter.notifyDataSetChanged();
                }
                // Resetting to page 0 makes the first list response clear orderList again before
                // appending.
                currentPage = 0;

                btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),
                        JfColors.get("nav_bar_bg_color")));
                btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));

                btnPastEnquiries.setBackground(null);
                btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnPastEnquiries.setTextColor(unselected_color);

                fetchCount(SingletonClass.getinstance().userId);

            }
        });

        /*
            Past Enquires Tab click
         */
        btnPastEnquiries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the Last 30 Days handler, but sends tab index "1" and swaps which button
                // carries the underlined style.
                whichTab = "1";
                orderList.clear();
                if (orderListAdapter != null) {
                    orderListAdapter.notifyDataSetChanged();
                }
                currentPage = 0;

                btnPastEnquiries.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),
                        JfColors.get("nav_bar_bg_color")));
                btnPastEnquiries.setTextColor(JfColors.get("nav_bar_foreground_color"));

                btnLast30days.setBackground(null);
                btnLast30days.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnLast30days.setTextColor(unselected_color);

                fetchCount(SingletonClass.getinstance().userId);

            }
        });


        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // getItemCount comes from the adapter currently attached, which is the filtered
                // one while a search is shown.
                int totalItemCount = glm.getItemCount();
                int lastVisible = glm.findLastVisibleItemPosition();
                // For example, with 20 items and the last visible row at 16, the sum 19 is below
                // 20 and nothing loads yet.
                boolean endHasBeenReached = lastVisible + 3 >= totalItemCount;

                Logger.d("response", "totalItemCount " + totalItemCount);
                Logger.d("response", "lastVisible " + lastVisible);
                Logger.d("response", "lastVisible " + endHasBeenReached);
                Logger.d("response", "lastVisible " + (totalNumberOforder > numberOFProductsFetched));
                Logger.d("response", "lastVisible " + userScrolled);
                Logger.d("response", "lastVisible " + (totalItemCount > 0 && endHasBeenReached));

                // Loads the next page only while the server count exceeds the rows already held,
                // the list is non-empty, the last visible row is within 3 of the end, and no page
                // request is in flight. userScrolled blocks a second request for the same page
                // until fetchOrdersList's response clears it. For example, with 20 rows
                // loaded and 45 in total, reaching row 17 requests page 1.
                if ((totalNumberOforder > numberOFProductsFetched) && (totalItemCount > 0) && endHasBeenReached && !userScrolled) {
                    lastVisibleNumber = lastVisible;
                    userScrolled = true;
                    // currentPage is raised before the request so fetchOrdersList sends the new
                    // page. onError lowers it again if the request fails.
                    currentPage = currentPage + 1;

                    fetchOrdersList(SingletonClass.getinstance().userId);
                }
            }
        });

        //setting up group by toggle
        ll_group_by = (LinearLayout) findViewById(R.id.llStatus_allorder);
        // These four labels fill the toggle row, and the first one starts selected to match the
        // default tab.
        ArrayList<String> group_by_list = new ArrayList<String>();
        group_by_list.add("Last 30 Days");
        group_by_list.add("Past Enquiries");
        group_by_list.add("Design Based");
        group_by_list.add("Inventory Based");
        tbg_allorder_by = ToggleButtonGroup2.with(AllOrders.this)
                .setRecyclerViewHeight(50)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(group_by_list)
                .setGapInItem(12)
                .setIsItemBase(true)
                .setSelectedItem("Last 30 Days")
                .setHasEffectOfButtonFlowStyle(false)
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String item, int pos) {
                        // Every group-by choice refetches with the current whichTab, since the
                        // item and pos are not used. Only the two buttons change whichTab or
                        // clear the list.
                        currentPage = 0;
                        fetchCount(SingletonClass.getinstance().userId);
                    }
                });
        // The toggle group builds its own view, which is added into the container from the layout.
        ll_group_by.addView(tbg_allorder_by.createView());
    }



    /*
    fetching Orders Counts
     */
    public void fetchCount(final String user_id) {
        // Both endpoint URLs are built as server plus folder plus a path taken from
        // NetworkCommunication.
        String server = net.Server;
        String folder = net.Folder;
        String url = server + folder + "Orders/get_order_count";

        // The count request carries no paging fields, only the user, the tab and the company code.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("date_tab_index", whichTab);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(AllOrders.this, url, map, "AllOrder", "get_order_count", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try{

                    JSONObject jsonObj =new JSONObject(response);
                    // getString throws JSONException when "count" is absent. The catch below then
                    // only logs, leaving the screen as it was and requesting no list.
                    String count = jsonObj.getString("count");
                    Logger.d("response","response--count "+count);
                    // parseInt throws NumberFormatException on a non-numeric count, and only
                    // JSONException is caught here. A count of "0" skips the list request and
                    // shows the no-data view.
                    totalNumberOforder =  Integer.parseInt(count);
                    // Only the exact text "0" counts as empty here. Any other number goes on to
                    // request page currentPage.
                    if (!count.equalsIgnoreCase("0")){
                        fetchOrdersList(SingletonClass.getinstance().userId);
                    } else {
                        llSearch.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }catch (JSONException e){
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

    /*
    fetching Order List
     */
    public void fetchOrdersList(final String user_id) {
        String server = net.Server;
        String folder = net.Folder;
        String url = server + folder + "Orders";

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("date_tab_index", whichTab);
        // The page number is read when the call is made, so callers must set currentPage first.
        // The scroll listener raises it and the count path relies on it being 0.
        map.put("page", String.valueOf(currentPage));
        map.put("page_size", String.valueOf(pageSize));
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(AllOrders.this, url, map, "AllOrder", "Orders", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONArray networkResponse = new JSONArray( response);
                    // Page 0 replaces the list rather than appending, so a refetch from a toggle
                    // or tab does not duplicate rows. Later pages append.
                    if(currentPage==0) {
                        orderList.clear();
                    }
                    // This clears the in-flight flag on a successful parse, and onError clears it
                    // too. If the JSON throws first, userScrolled stays true and no more pages
                    // load until a tab switch starts over at page 0.
                    userScrolled = false;
                    Log.e("Check", "total" + networkResponse.length());
                    for (int i = 0; i < networkResponse.length(); i++) {
                        JSONObject jsonObject = networkResponse.getJSONObject(i);
                        OrderHelper order =new OrderHelper();
                        // id, voucher_no, order_date, product_count and client_id are required. A
                        // missing one throws JSONException and parsing of the remaining rows stops
                        // in the catch below.
                        order.id= jsonObject.getString("id");
                        order.voucher_no= jsonObject.getString("voucher_no");
                        order.order_date= jsonObject.getString("order_date");
                        order.product_count= jsonObject.getString("product_count");
                        order.client_id= jsonObject.getString("client_id");

                        // client_name and session_name default to an empty string. distributor,
                        // retailer and voucher_type are left unset when absent.
                        if(jsonObject.has("client_name")){
                            order.client_name= jsonObject.getString("client_name");
                        }else {
                            order.client_name="";
                        }
                        if(jsonObject.has("session_name")){
                            order.session_name= jsonObject.getString("session_name");
                        }else {
                            order.session_name="";
                        }
                        if(jsonObject.has("distributor")){
                            order.distributor= jsonObject.getString("distributor");
                        }
                        if(jsonObject.has("retailer")){
                            order.retailer= jsonObject.getString("retailer");
                        }
                        if(jsonObject.has("voucher_type")){
                            order.voucher_type= jsonObject.getString("voucher_type");
                        }

                        // finalize_fields_data is required on every order. Each entry must have
                        // key and value, while retailer and distributor are optional.
                        JSONArray resultsArr = jsonObject.getJSONArray("finalize_fields_data");
                        order.finalizeDataList = new ArrayList<OrderHelper.FinalizeData>();
                        for (int k = 0; k < resultsArr.length(); k++) {
                            JSONObject jObject = resultsArr.getJSONObject(k);
                            OrderHelper.FinalizeData objModel = new OrderHelper.FinalizeData();

                            objModel.key = jObject.getString("key");
                            objModel.value = jObject.getString("value");
                            if (jObject.has("retailer")) {
                                objModel.retailer= jObject.getString("retailer");
                            }
                            if (jObject.has("distributor")) {
                                objModel.distributor = jObject.getString("distributor");
                            }
                            order.finalizeDataList.add(objModel);
                        }

                        // labels and values always start as empty lists, even when the order has
                        // no "total" object.
                        order.labels =new ArrayList<>();
                        order.values= new ArrayList<>();

                        if(jsonObject.has("total")) {
                            JSONObject jsonObj = jsonObject.getJSONObject("total");

                            if (jsonObj.has("label") && jsonObj.has("values")) {
                                // label and values are read as parallel arrays indexed by the
                                // label length. A values array shorter than label throws
                                // JSONException at the first missing index.
                                for (int j = 0; j < jsonObj.getJSONArray("label").length(); j++) {
                                    order.labels.add(jsonObj.getJSONArray("label").get(j).toString());
                                    order.values.add(jsonObj.getJSONArray("values").get(j).toString());

                                }
                            }
                        }

                        orderList.add(order);
                    }
                    // Only the first successful response creates and attaches the adapter. Later
                    // responses notify whichever adapter is attached, which may be a search
                    // adapter over filteredList.
                    if (orderListAdapter == null) {
                        orderListAdapter = new MyOrdersAdapter(AllOrders.this, orderList);
                        recycle.setAdapter(orderListAdapter);
                    } else {
                        orderListAdapter.notifyDataSetChanged();
                    }
                    // The paging limit compares against the rows held in orderList, whether or
                    // not a search filter is shown.
                    numberOFProductsFetched = orderList.size();

                    // Any rows at all show the search bar and the list. An empty result only
                    // switches to the no-data view on page 0, so an empty later page keeps the
                    // rows already shown.
                    if (orderList != null && orderList.size() > 0) {
                        llSearch.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        if (currentPage == 0) {
                            llSearch.setVisibility(View.GONE);
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (JSONException e){
                    // A parse failure on page 0 shows the no-data view. On later pages the view
                    // keeps the rows it already has.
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
                // On page 0 a failure leaves nothing to show, so the no-data view replaces the
                // list.
                if (currentPage == 0) {
                    llSearch.setVisibility(View.GONE);
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // Rolling back lets the next scroll request the same page again. For example, if
                // page 2 fails, currentPage returns to 1 and the next scroll near the end asks for
                // 2 once more.
                if (currentPage > 0) {
                    currentPage = currentPage - 1;
                }
                userScrolled = false;
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /*
    to make tab with border and without border
     */
    public Drawable make_border(int border, int backgroundc) {
        // Two solid color layers are stacked, with the border color underneath and the background
        // on top.
        Drawable outline = new ColorDrawable(border);
        Drawable background = new ColorDrawable(backgroundc);
        Drawable[] layerDrawables = new Drawable[2];
        layerDrawables[0] = outline;
        layerDrawables[1] = background;
        LayerDrawable layerDrawable = new LayerDrawable(layerDrawables);
        // Layer 0 fills the whole bounds. Layer 1 is inset only at the bottom, leaving a strip of
        // border color showing as an underline.
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);

        if (Common.init().isLandScapeMode(AllOrders.this)) {
            // setLayerInset takes pixels, so the underline is 8 px tall in landscape and 15 px in
            // portrait, whatever the screen density.
            layerDrawable.setLayerInset(1, 0, 0, 0, 8);
        } else {
            layerDrawable.setLayerInset(1, 0, 0, 0, 15);
        }
        return layerDrawable;
    }
}
