/*
 * Shows the current user's enquiries from the server's Orders endpoint in a vertical list, with
 * two tabs that send a date_tab_index of "0" or "1" and a search box that filters the rows already
 * loaded. onCreate wires the views and, when a connection is present, fetches tab "0". Each tab
 * tap empties orderList and fetches again. fetchOrdersList parses the JSON array into OrderHelper
 * rows, appends them to orderList, puts a new adapter on recycle and toggles the empty view. The
 * search listener swaps the adapter between orderList and filteredList, and requestSeq lets only
 * the newest request's callbacks touch the screen.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.DamaraMyOrdersAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllEnquiries extends AppCompatActivity {

    RecyclerView recycle;
    private EditText etSearch;
    private ImageView ivClearSearch;
    private NetworkCommunication net;
    public LinearLayout llNoData;
    private Button btnLast30days;
    private Button btnPastEnquiries;
    private RelativeLayout llSearch;
    /**
     * Shared with every adapter built over the full list; onSuccess only appends to it, so each
     * tab handler clears it before fetching.
     */
    ArrayList<OrderHelper> orderList = new ArrayList<>();

    DamaraMyOrdersAdapter adapter;
    /**
     * Holds the search matches; it is rebuilt on each non-empty query and emptied when the query
     * is cleared.
     */
    ArrayList<OrderHelper> filteredList=new ArrayList<>();
    /**
     * Sent as date_tab_index; "0" goes with btnLast30days and "1" with btnPastEnquiries, and it
     * must be set before fetchOrdersList reads it.
     */
    private String whichTab="0";
    /**
     * Counter for the latest fetch; callbacks carrying an older number return without touching the
     * UI.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, this.getResources().getConfiguration());
        setContentView(R.layout.activity_all_enquiries);
        new JfToolbar().setUp(this, null, "All Enquiries", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        btnLast30days = (Button) findViewById(R.id.btnLast30days);
        btnPastEnquiries = (Button) findViewById(R.id.btnPastEnquiries);
        llSearch = (RelativeLayout) findViewById(R.id.llSearch);
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivClearSearch = (ImageView) findViewById(R.id.ivSearchClose);
        llNoData = (LinearLayout) findViewById(R.id.llNoData);

        // orderList is still empty when onCreate runs, so this hides the search bar until a
        // response adds rows.
        if(orderList!=null && orderList.size()>0){
            llSearch.setVisibility(View.VISIBLE);
        }else{
            llSearch.setVisibility(View.GONE);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The branch depends on the current text, so a deletion that still leaves text
                // keeps filtering on the remaining query.
                if (s.toString().trim().length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    String query = s.toString().trim().toLowerCase();
                    filteredList.clear();
                    Logger.d("All Enquiry", "Query: " + query);
                    ivClearSearch.setVisibility(View.VISIBLE);
                    filteredList = new ArrayList<>();
                    for (int i = 0; i < orderList.size(); i++) {
                        // The query and the fields are both lower-cased, so a match on
                        // voucher_no or order_name ignores case. A
                        // null field here throws.
                        if (orderList.get(i).voucher_no.toLowerCase().contains(query) || orderList.get(i).order_name.toLowerCase().contains(query)) {
                            filteredList.add(orderList.get(i));
                        }
                    }
                    // The adapter is replaced with the filtered result, which is empty when
                    // nothing matches.
                    if(filteredList!=null) {
                        adapter = new DamaraMyOrdersAdapter(AllEnquiries.this, filteredList);
                        recycle.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty or all-blank query puts back an adapter over the whole orderList
                    // and hides the clear icon.
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.GONE);
                    adapter = new DamaraMyOrdersAdapter(AllEnquiries.this, orderList);
                    recycle.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, whose empty branch restores the full
                // list, so no separate reset is needed here.
                etSearch.setText("");

            }
        });

        // recycle is looked up after the search listener is attached; the listener only reaches it
        // once the user types, which happens after onCreate returns.
        recycle = (RecyclerView) findViewById(R.id.recycle_orders);
        recycle.setHasFixedSize(true);

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(AllEnquiries.this);
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(horizontalLayoutManagaer);
        net = new NetworkCommunication(this);
        ConnectionDetector cd = new ConnectionDetector(AllEnquiries.this);
        cd.isConnectingToInternet();
        // With no connection only the dialog is shown and nothing is fetched, so the list stays
        // empty until a tab is tapped; the tab handlers fetch without this check.
        if (!cd.isConnectingToInternet()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(AllEnquiries.this, "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            whichTab="0";
            fetchOrdersList(SingletonClass.getinstance().userId);
        }




        // The starting look matches whichTab "0": Last 30 days gets the underlined border in the
        // foreground colour, Past Enquiries a flat fill with white text.
        btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color")));
        btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));
        btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnPastEnquiries.setTextColor(Color.WHITE);
        btnLast30days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler gives its own button the border and foreground-colour text and
                // returns the other button to the flat fill with white text.
                btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color")));
                btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));
                btnPastEnquiries.setBackground(null);
                btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnPastEnquiries.setTextColor(Color.WHITE);
                orderList.clear();
                if (recycle.getAdapter() != null) {
                    recycle.getAdapter().notifyDataSetChanged();
                }
                whichTab="0";
                fetchOrdersList(SingletonClass.getinstance().userId);
            }
        });
        btnPastEnquiries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnPastEnquiries.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color")));
                btnPastEnquiries.setTextColor(JfColors.get("nav_bar_foreground_color"));
                btnLast30days.setBackground(null);
                btnLast30days.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnLast30days.setTextColor(Color.WHITE);
                orderList.clear();
                // The adapter still holds orderList, which was just emptied, so it is notified
                // before the new fetch returns. The other tab's handler does the same.
                if (recycle.getAdapter() != null) {
                    recycle.getAdapter().notifyDataSetChanged();
                }
                whichTab="1";
                fetchOrdersList(SingletonClass.getinstance().userId);
            }
        });
    }

    public void fetchOrdersList(final String userId) {
        // The URL is net.Server + net.Folder + "Orders", and the request carries the user id, the
        // current whichTab and the company code.
        final String endPoint = net.Server + net.Folder + "Orders";
        // Pre-incrementing makes this call the newest. For example, tapping tab 0 (seq 1) and then
        // tab 1 (seq 2) means a late reply to seq 1 sees 1 != 2 and is dropped.
        final int seq = ++requestSeq;
        HashMap<String, String> params=new HashMap<>();
        params.put("user_id",userId);
        params.put("date_tab_index",whichTab);
        params.put("company_code",Constants.getCompanyCode());
        JfServer.request(this, endPoint, params, "AllEnquiries", "Orders", new JfServer.onJfSResponse(){

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                // A reply from an older request is ignored, so it cannot append its rows to a list
                // the other tab has since cleared.
                if (seq != requestSeq) return;
                try {
                    JSONArray ja=new JSONArray(response);
                    for(int i=0;i<ja.length();i++){
                        JSONObject jo=ja.getJSONObject(i);
                        OrderHelper orderHelper=new OrderHelper();
                        // getString throws JSONException when a key is missing, which skips the
                        // rest of the try block, including the adapter and visibility updates, and
                        // moves to the catch.
                        orderHelper.id=jo.getString("id");
                        orderHelper.voucher_no=jo.getString("voucher_no");
                        orderHelper.order_date=jo.getString("order_date");
                        orderHelper.product_count=jo.getString("product_count");
                        orderHelper.client_id=jo.getString("client_id");
                        orderHelper.client_name=jo.getString("client_name");
                        orderHelper.order_name=jo.getString("order_name");
                        // Only remarks is optional; when it is absent, session_name becomes an
                        // empty string rather than staying unset.
                        if(jo.has("remarks")){
                            orderHelper.session_name=jo.getString("remarks");
                        }else{
                            orderHelper.session_name="";
                        }
                        // Each key/value pair is copied in order into a fresh finalizeDataList,
                        // and an empty array leaves that list empty.
                        JSONArray finalize_fields_data=jo.getJSONArray("finalize_fields_data");
                        orderHelper.finalizeDataList=new ArrayList<>();
                        for (int j =0;j<finalize_fields_data.length();j++){
                            JSONObject finalizeJObject=finalize_fields_data.getJSONObject(j);
                            OrderHelper.FinalizeData finalizeDataobj=new OrderHelper.FinalizeData();
                            finalizeDataobj.key=finalizeJObject.getString("key");
                            finalizeDataobj.value=finalizeJObject.getString("value");
                            orderHelper.finalizeDataList.add(finalizeDataobj);
                        }
                        JSONObject jsonObject=jo.getJSONObject("total");
                        // label and values are read as parallel arrays paired by index. For
                        // example, label ["Gross","Net"] with values ["10","9"] gives labels
                        // [Gross, Net] and values [10, 9]. A values array shorter than label
                        // throws. Without a label key, labels and values are not assigned for that
                        // row.
                        if(jsonObject.has("label")){
                            orderHelper.labels=new ArrayList<>();
                            orderHelper.values=new ArrayList<>();
                            for(int k=0;k<jsonObject.getJSONArray("label").length();k++){
                                orderHelper.labels.add(jsonObject.getJSONArray("label").get(k).toString());
                                orderHelper.values.add(jsonObject.getJSONArray("values").get(k).toString());
                            }
                        }
                        orderList.add(orderHelper);
                    }
                    // The search bar is shown only once at least one row has been loaded.
                    if(orderList!=null && orderList.size()>0){
                        llSearch.setVisibility(View.VISIBLE);
                    }else{
                        llSearch.setVisibility(View.GONE);
                    }
                    // A new adapter is built over the shared orderList on every success, which
                    // drops any filtered adapter that the search box had installed.
                    adapter = new DamaraMyOrdersAdapter(AllEnquiries.this, orderList);

                        recycle.setAdapter(adapter);
                        // The empty state depends on this response's length, not on orderList's
                        // size. A response with rows makes recycle visible again and hides
                        // llNoData.
                        if (ja.length() == 0) {
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }

                } catch(JSONException e){
                    e.printStackTrace();
                    // a non-array response may be an error object
                    try {
                        // The response is parsed again as an object; an array or a malformed body
                        // throws here and is only logged, so no message is shown.
                        JSONObject jo=new JSONObject(response);
                        if(jo.has("error")){
                            JfToast.makeText(AllEnquiries.this,jo.getString("error"),Toast.LENGTH_LONG);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(VolleyError error) {
                // A stale failure is dropped as well, and the toast leaves whatever is already
                // listed in place.
                if (seq != requestSeq) return;
                JfToast.makeText(AllEnquiries.this, "Unable to load enquiries. Please try again.", Toast.LENGTH_LONG);

            }
        });
    }

    // the bottom inset of the top layer leaves a strip of the border colour as an underline
    public Drawable make_border(int border_color, int solid_color){

        // Layer 0 fills the whole bounds with border_color, and layer 1 is drawn over it with
        // solid_color.
        Drawable[] layers=new Drawable[2];
        layers[0]=new ColorDrawable(border_color);
        layers[1]=new ColorDrawable(solid_color);
        LayerDrawable layer_list=new LayerDrawable(layers);
        layer_list.setLayerInset(0, 0, 0, 0, 0);
        // The inset is in pixels. On a 100 px tall portrait button the solid fill covers the top
        // 85 px and the border colour shows in the bottom 15 px; in landscape the strip is 8 px.
        if(Common.init().isLandScapeMode(this)){
            layer_list.setLayerInset(1, 0, 0, 0, 8);
        }else{
            layer_list.setLayerInset(1, 0, 0, 0, 15);
        }
        return layer_list;
    }

}
