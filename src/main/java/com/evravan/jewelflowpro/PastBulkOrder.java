/*
 * Shows the signed-in client's past bulk orders as a list and lets the user open one in view mode
 * or start a new order. onCreate sets up the toolbar, the grid and the new-order button, then
 * fetches the orders by posting the client id to the server. The JSON reply is parsed into
 * PastBulkOrderItem rows, each holding its BulkOrderItem lines, in the shared pastBulkOrderList. A
 * tapped row is handed to BulkOrderActivity through the intent. onResume fetches again only when a
 * singleton flag asks for it.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.PastBulkOrderAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.PastBulkOrderCallBack;
import com.evravan.jewelflowpro.models.BulkOrderItem;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PastBulkOrder extends AppCompatActivity {

    /**
     * Holds the rows from the latest response. The same list instance is passed to the adapter, so
     * clearing or adding here changes what the adapter shows once it is notified.
     */
    private final ArrayList<PastBulkOrderItem> pastBulkOrderList = new ArrayList<>();
    private RecyclerView rv_past_order;
    private NetworkCommunication net;
    private TextView tv_error_title;
    private Button btn_new_order;
    private JfToolbar jfToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_bulk_order);


        // configuring the toolbar
        String ACTITLE = SingletonClass.getinstance().settings.get("bulk_order_module_title");
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this,
                null,
                ACTITLE,
                SingletonClass.getinstance().getNavFgColor(),
                SingletonClass.getinstance().getNavBgColor());


        this.net = new NetworkCommunication(this);
        this.tv_error_title = findViewById(R.id.tv_error_title);
        rv_past_order = findViewById(R.id.rv_past_order);
        rv_past_order.setHasFixedSize(true);
        // Two columns in landscape and one in portrait, so wider screens show order cards side by
        // side.
        int gridColumn = Common.init().isLandScapeMode(this) ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, gridColumn);
        rv_past_order.setLayoutManager(gridLayoutManager);


        btn_new_order = findViewById(R.id.btn_new_order);
        btn_new_order.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
        btn_new_order.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(),
                PorterDuff.Mode.SRC_IN);
        // Opens BulkOrderActivity with no extras, which separates it from a row click that passes
        // "item" and mode "VIEW".
        btn_new_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PastBulkOrder.this, BulkOrderActivity.class);
                startActivity(intent);
            }
        });

        // First load happens here; later reloads come only from onResume.
        this.fetchPastBulkOrderList();
    }

    private void fetchPastBulkOrderList() {
        String url = net.Server + net.Folder + "Bulk_order/past_bulk_order";
        HashMap<String, String> postData = new HashMap<>();
        // The client id from the stored login data is the only field posted; the server picks the
        // orders from it.
        postData.put("client_id", PrefManager.getLoginData(this, "client_id"));

        JfServer.request(this, url, postData, "BulkOrderItemActivity",
                "Bulk_order/past_bulk_order", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        // Clearing first keeps a repeat fetch from adding onto the previous rows,
                        // and notifying the existing adapter stops it from showing rows that are
                        // no longer in the list.
                        pastBulkOrderList.clear();
                        if (rv_past_order.getAdapter() != null) {
                            rv_past_order.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jo = new JSONObject(result);
                            // The server's message goes into the same view used for the empty
                            // state; it is seen only when no orders are parsed.
                            if (jo.has("error")) {
                                tv_error_title.setText(jo.getString("error"));
                            }
                            if (jo.has("past_order")) {
                                JSONArray jsonArray = jo.getJSONArray("past_order");
                                // For example, a past_order array of 2 objects, each with 3
                                // order_item entries, gives 2 rows in the list, each carrying 3
                                // BulkOrderItem lines.
                                for (int id = 0; id < jsonArray.length(); id++) {
                                    JSONObject object = jsonArray.getJSONObject(id);
                                    PastBulkOrderItem pastOrderItem = new PastBulkOrderItem();
                                    pastOrderItem.setId(object.getString("id"));
                                    pastOrderItem.setVoucher_date(object.getString("voucher_date"));
                                    pastOrderItem.setVoucher_no(object.getString("voucher_no"));
                                    pastOrderItem.setRemarks(object.getString("remarks"));
                                    pastOrderItem.setPdf_url(object.getString("pdf_link"));
                                    // Each item's line list is emptied before it is filled from
                                    // this object's order_item array.
                                    pastOrderItem.order_item.clear();
                                    for (int item = 0; item < object.getJSONArray("order_item").length();
                                            item++) {

                                        JSONObject obj1 = object.getJSONArray("order_item").getJSONObject(item);
                                        BulkOrderItem bulkPastItem = new BulkOrderItem();
                                        bulkPastItem.setId(obj1.getString("id"));
                                        bulkPastItem.setUser_id(obj1.getString("user_id"));
                                        bulkPastItem.setCat_id(obj1.getString("cat_id"));
                                        bulkPastItem.setCat_name(obj1.getString("cat_name"));
                                        bulkPastItem.setPieces(obj1.getString("pieces"));
                                        bulkPastItem.setWt_range_from(obj1.getString("wt_range_from"));
                                        bulkPastItem.setWt_range_to(obj1.getString("wt_range_to"));
                                        bulkPastItem.setCat_hierarchy(obj1.getString("cat_hierarchy"));
                                        bulkPastItem.setItem_remark(obj1.getString("item_remark"));
                                        bulkPastItem.setTotal_wt(obj1.getString("total_wt"));
                                        pastOrderItem.order_item.add(bulkPastItem);
                                    }

                                    // Without a "total" object the item keeps its defaults of "0"
                                    // pieces and "0.000" weight.
                                    if (object.has("total")) {
                                        pastOrderItem.setTotal_pieces(object.getJSONObject("total")
                                                .getString("total_pieces"));
                                        pastOrderItem.setTotal_wt(object.getJSONObject("total")
                                                .getString("total_wt"));
                                    }

                                    pastBulkOrderList.add(pastOrderItem);
                                }
                            }


                            // An error-only reply such as {"error": "..."} leaves the list empty,
                            // so the message view is shown and the list is hidden.
                            if (pastBulkOrderList == null || pastBulkOrderList.size() == 0) {
                                tv_error_title.setVisibility(View.VISIBLE);
                                rv_past_order.setVisibility(View.GONE);
                            } else {
                                tv_error_title.setVisibility(View.GONE);
                                rv_past_order.setVisibility(View.VISIBLE);
                                // A new adapter is built on each successful fetch, wrapping the
                                // same list.
                                setAdapter();
                            }
                        } catch (Exception je) {
                            je.printStackTrace();
                            tv_error_title.setVisibility(View.VISIBLE);
                            rv_past_order.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On a network failure the error view shows whatever text it already
                        // holds.
                        tv_error_title.setVisibility(View.VISIBLE);
                        rv_past_order.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Binds the current list to a new adapter; a tapped row goes to BulkOrderActivity in view mode
     * with the item itself as an extra.
     */
    private void setAdapter() {
        rv_past_order.setAdapter(new PastBulkOrderAdapter(pastBulkOrderList, new PastBulkOrderCallBack() {
            @Override
            public void onItemClicked(int pos, PastBulkOrderItem item) {
                Intent intent = new Intent(PastBulkOrder.this, BulkOrderActivity.class);
                // The whole order goes in as a Parcelable, including its nested order lines, so
                // the next screen needs no new request.
                intent.putExtra("item", item);
                intent.putExtra("mode", "VIEW");
                startActivity(intent);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag lives in the shared singleton and is reset before fetching, so each time it is
        // set it triggers only one reload.
        if (SingletonClass.getinstance().reload_past_bulk_order_list) {
            SingletonClass.getinstance().reload_past_bulk_order_list = false;
            fetchPastBulkOrderList();
        }
    }
}
