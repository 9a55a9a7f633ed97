/*
 * Shows the user's custom orders for one status, loaded from Kam/kam_order_list, with a horizontal
 * row of status toggles above a grid of order cards. fetchData sends the client id, the status id,
 * the user id and a karigar flag. Its success handler rebuilds the status lists and the order list
 * from the reply, then draws the toggles through setStatusTabs and the cards through setAdapter.
 * selectedStatusIndex is shared state: the server's is_selected flag or a toggle tap sets it, and
 * pull-to-refresh and onResume read it to choose which status to reload.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.CustomOrderAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCustomOrderListItemClickListener;
import com.evravan.jewelflowpro.models.KamOrderDetail;
import com.evravan.jewelflowpro.models.KamOrderStatus;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomOrderListing extends AppCompatActivity {

    private RecyclerView rv_past_custom_order;
    private NetworkCommunication net;
    /**
     * Index into orderStatusList of the status being shown; read by refresh and onResume, so it
     * must stay in step with that list.
     */
    private int selectedStatusIndex = 0;
    private ArrayList<KamOrderStatus> orderStatusList = new ArrayList<>();
    /**
     * Holds only the status display names, in the same order as orderStatusList, because the
     * toggle group works on plain strings and reports taps by position.
     */
    private ArrayList<String> orderStatusNameList = new ArrayList<>();
    private ArrayList<KamOrderDetail> orderList = new ArrayList<>();

    private Button neworder;

    private SwipeRefreshLayout sr_reload_list;
    private JfToolbar jfToolbar;
    private LinearLayout llNoData, llStatus, ll_neworder_action_btn;
    private TextView tvError, tvTitle;
    /**
     * Status id from the launching Intent's "id" extra, or "" when there is none; it is the status
     * filter until a status_group has arrived.
     */
    private String dashId = "";

    private ToggleButtonGroup2 tbgStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order_listing);

        if (getIntent() != null && getIntent().hasExtra("id")) {
            dashId = getIntent().getStringExtra("id");
        }

        String title = SingletonClass.getinstance().settings.get("kam_module_title");
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, title, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        LinearLayout ll_kam_list_main = (LinearLayout) findViewById(R.id.ll_kam_list_main);
        ll_kam_list_main.setBackgroundColor(JfColors.get("kam_bg_color"));

        ll_neworder_action_btn = (LinearLayout) findViewById(R.id.ll_neworder_action_btn);
        ll_neworder_action_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        neworder = (Button) findViewById(R.id.btn_neworder);
        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        llStatus = (LinearLayout) findViewById(R.id.llStatus);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llStatus.setBackgroundColor(JfColors.get("cart_group_by_bg_color"));
        tvTitle.setTextColor(JfColors.get("kam_cell_title_fg_color"));
        tvError = (TextView) findViewById(R.id.tvError);
        tvError.setTextColor(JfColors.get("kam_cell_title_fg_color"));

        rv_past_custom_order = (RecyclerView) findViewById(R.id.rv_past_custom_order);
        rv_past_custom_order.setHasFixedSize(true);

        // One column in portrait; landscape switches to three columns of order cards.
        int gridSize = 1;
        if (Common.init().isLandScapeMode(this)) {
            gridSize = 3;
        }

        GridLayoutManager grid_manager = new GridLayoutManager(CustomOrderListing.this, gridSize);
        rv_past_custom_order.setLayoutManager(grid_manager);

        net = new NetworkCommunication(CustomOrderListing.this);


        // The new-order button is shown and wired only when the user type differs, ignoring case,
        // from the karigar role setting; for karigar users the container keeps the visibility set
        // in the layout.
        if(!SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))) {
            ll_neworder_action_btn.setVisibility(View.VISIBLE);
            neworder.setTextColor(SingletonClass.getinstance().getBtnForePrimaryColor());
            neworder.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);

            neworder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomOrderListing.this, CustomOrder.class);
                    startActivity(intent);

                }
            });
        }

        // The first load shows the full-screen loader and filters by the status id from the
        // Intent.
        fetchData(dashId, true);

        sr_reload_list = findViewById(R.id.sr_reload_list);
        sr_reload_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Once statuses are known, a swipe reloads the selected status; before that it
                // falls back to dashId. No loader is shown, since the swipe spinner already shows
                // progress.
                if (orderStatusList != null && orderStatusList.size() != 0) {
                    fetchData(orderStatusList.get(selectedStatusIndex).getId(), false);
                } else {
                    fetchData(dashId, false);
                }
            }
        });
    }

    /**
     * isLoader decides whether the full-screen loader is shown on start and hidden on success or
     * error; refresh paths pass false so only the swipe spinner shows.
     */
    private void fetchData(String id, boolean isLoader) {
        String serverURL = net.Server + net.Folder + "Kam/kam_order_list";


        HashMap<String, String> params = new HashMap<String, String>();
        params.put("client_master_id", PrefManager.getLoginData(CustomOrderListing.this, "client_id"));
        params.put("status", id);
        params.put("user_id", SingletonClass.getinstance().userId);


        // Same role test as the new-order button: karigar users are sent is_karigar "yes",
        // everyone else "no".
        if(SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))) {
            params.put("is_karigar", "yes");
        } else {
            params.put("is_karigar", "no");
        }

        JfServer.request(CustomOrderListing.this, serverURL, params, 100000, 2, false, "Custom order list", "Kam/kam_order_list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                if (isLoader) {
                    JfLoader.getInstance().showLoader(CustomOrderListing.this);
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject job = new JSONObject(response);
                    // status_group is optional. When it is present, both status lists are rebuilt
                    // and selectedStatusIndex moves to the last entry whose is_selected is "1".
                    // For example, flags "0","1","0" give index 1. If no entry is flagged, the
                    // previous index is kept.
                    if (job.has("status_group")) {
                        orderStatusList.clear();
                        orderStatusNameList.clear();
                        for (int i = 0; i < job.getJSONArray("status_group").length(); i++) {
                            JSONObject jo = job.getJSONArray("status_group").getJSONObject(i);
                            KamOrderStatus obj = new KamOrderStatus();
                            obj.setId(jo.getString("id"));
                            obj.setOrder_status(jo.getString("order_status"));
                            obj.setIsSelected(jo.getString("is_selected"));
                            if(jo.getString("is_selected").equalsIgnoreCase("1")) {
                                selectedStatusIndex = i;
                            }
                            orderStatusNameList.add(jo.getString("order_status"));
                            orderStatusList.add(obj);
                        }
                        // Toggles are drawn only for a non-empty group; an empty group leaves the
                        // old toggles on screen.
                        if (orderStatusList.size() > 0) {
                            setStatusTabs();
                        }
                    }
                    // orderList is rebuilt from order_list, but setAdapter, which shows the grid
                    // and hides the no-data panel, runs only when at least one order was parsed.
                    if (job.has("order_list")) {
                        orderList.clear();
                        for (int i = 0; i < job.getJSONArray("order_list").length(); i++) {
                            JSONObject jo = job.getJSONArray("order_list").getJSONObject(i);
                            orderList.add(parseOrder(jo));
                        }
                        if (orderList.size() > 0) {
                            setAdapter();
                        }
                    }
                    // Checked after the lists, so an "error" key switches to the no-data panel
                    // with the server's text even if orders were parsed above.
                    if(job.has("error")) {
                        tvError.setText(job.getString("error"));
                        rv_past_custom_order.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    rv_past_custom_order.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                // Runs after both the parsed and the failed paths, so the swipe spinner and the
                // loader are always cleared after a response.
                sr_reload_list.setRefreshing(false);
                if (isLoader) {
                    JfLoader.getInstance().hideLoader(CustomOrderListing.this);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (isLoader) {
                    JfLoader.getInstance().hideLoader(CustomOrderListing.this);
                }
                rv_past_custom_order.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                // Guarded because the first fetchData call comes before sr_reload_list is assigned
                // in onCreate.
                if (sr_reload_list != null) {
                    sr_reload_list.setRefreshing(false);
                }
            }
        });
    }

    /**
     * One order as Kam/kam_order_list (and Kam/kam_order_detail) sends it.
     */
    static KamOrderDetail parseOrder(JSONObject jo) throws JSONException {
        // Every field read with getString is required and throws JSONException if absent. Only
        // cat_name (default "") and the two weight-variation percents (default "0") may be
        // missing. The images, selected_value and status_log arrays must also exist, even if
        // empty.
        KamOrderDetail obj = new KamOrderDetail();
        obj.setId(jo.getString("id"));
        obj.setOrder_no_prefix(jo.getString("order_no_prefix"));
        obj.setOrder_no(jo.getString("order_no"));
        obj.setOrder_no_suffix(jo.getString("order_no_suffix"));
        obj.setCat_id(jo.getString("cat_id"));
        if (jo.has("cat_name")) {
            obj.setCat_name(jo.getString("cat_name"));
        } else {
            obj.setCat_name("");
        }
        obj.setOrder_date(jo.getString("order_date"));
        obj.setClient_due_date(jo.getString("client_due_date"));
        obj.setKarigar_due_date(jo.getString("karigar_due_date"));
        obj.setClient_master_id(jo.getString("client_master_id"));
        obj.setOrder_status_id(jo.getString("order_status_id"));
        obj.setKarigar_status_id(jo.getString("karigar_status_id"));
        obj.setReference_no(jo.getString("reference_no"));
        obj.setQuantity(jo.getString("quantity"));
        obj.setUnit_of_measurement(jo.getString("unit_of_measurement"));
        obj.setFrom_wt(jo.getString("from_wt"));
        obj.setTo_wt(jo.getString("to_wt"));
        obj.setDevice_type(jo.getString("device_type"));
        obj.setIs_in_Order_Default_status(jo.getString("is_in_Order_Default_status"));
        obj.setIs_in_karigar_Default_status(jo.getString("is_in_karigar_Default_status"));
        obj.setOrder_status_name(jo.getString("order_status_name"));
        obj.setKarigar_status_name(jo.getString("karigar_status_name"));
        obj.setWt_variation_percent_lower(jo.has("wt_variation_percent_lower")?jo.getString("wt_variation_percent_lower"):"0");
        obj.setWt_variation_percent_upper(jo.has("wt_variation_percent_upper")?jo.getString("wt_variation_percent_upper"):"0");

        // Image names are appended in server order; the photo-tap handler opens the first one.
        for (int j = 0; j < jo.getJSONArray("images").length(); j++) {
            obj.images.add(jo.getJSONArray("images").getString(j));
        }

        // Each selected_value entry becomes one field id/name/value/short-code record on the
        // order.
        for (int k = 0; k < jo.getJSONArray("selected_value").length(); k++) {
            JSONObject json2 = jo.getJSONArray("selected_value").getJSONObject(k);
            KamOrderDetail.selectedValues obj2 = new KamOrderDetail.selectedValues();
            obj2.setField_id(json2.getString("field_id"));
            obj2.setField_name(json2.getString("field_name"));
            obj2.setField_value(json2.getString("field_value"));
            obj2.setShort_code(json2.getString("short_code"));
            obj.selectedValuesList.add(obj2);
        }

        // status_log entries are copied in server order into logList, with no sorting by date.
        for (int k = 0; k < jo.getJSONArray("status_log").length(); k++) {
            JSONObject json2 = jo.getJSONArray("status_log").getJSONObject(k);
            KamOrderDetail.statusLog obj2 = new KamOrderDetail.statusLog();
            obj2.setCreated_date(json2.getString("created_date"));
            obj2.setOrder_status(json2.getString("order_status"));
            obj2.setStatus_id(json2.getString("status_id"));
            obj2.setType(json2.getString("type"));
            obj.logList.add(obj2);
        }
        return obj;
    }

    /**
     * The first call builds the toggle group and adds its view to llStatus. Later calls only push
     * the new names into the existing group.
     */
    private void setStatusTabs() {
        llStatus.setVisibility(View.VISIBLE);

        
        // On an update only the names are passed; the group's selected index is not reset here.
        if(tbgStatus != null) {

            tbgStatus.updateItemList(orderStatusNameList);
        } else {
            // If llStatus already has a second child, it is removed first, so llStatus ends up
            // with its first child plus exactly one toggle group.
            if (llStatus.getChildCount() >= 2) {
                llStatus.removeViewAt(1);
            }

            tbgStatus = ToggleButtonGroup2.with(this)
                    .setRecyclerViewHeight(50)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(orderStatusNameList)
                    .setIsItemBase(false)
                    .setSelectedIndex(selectedStatusIndex)
                    .setGapInItem(12)
                    .setHasAutoScrolling(false)
                    .setHasEffectOfButtonFlowStyle(false)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int pos) {
                            // Tapping the toggle that is already selected does nothing. Otherwise
                            // the index is updated before the fetch, so a later refresh or resume
                            // reloads the new status.
                            if(selectedStatusIndex != pos) {
                                selectedStatusIndex = pos;
                                fetchData(orderStatusList.get(pos).getId(), true);
                            }
                        }
                    });

            llStatus.addView(tbgStatus.createView());
        }
    }

    /**
     * A new adapter is bound over orderList on each call, and the grid replaces the no-data panel.
     */
    private void setAdapter() {
        rv_past_custom_order.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        CustomOrderAdapter adapter = new CustomOrderAdapter(CustomOrderListing.this, orderList, new OnCustomOrderListItemClickListener() {
            @Override
            public void onCustomOrderListItemPhotoClicked(KamOrderDetail item) {
                // Orders with no images ignore the photo tap. Otherwise ZoomImage opens in "kam"
                // mode at position 0 with the full image list.
                if (item.images != null && item.images.size() > 0) {
                    Intent intent = new Intent(getApplicationContext(), ZoomImage.class);
                    intent.putExtra("img_names", item.images);
                    intent.putExtra("mode", "kam");
                    intent.putExtra("position_vp", 0);
                    startActivity(intent);
                }
            }

            @Override
            public void onCustomOrderListItemClicked(KamOrderDetail item) {
                // The tapped order itself is passed as an extra, so KamOrderDetail must be
                // Serializable or Parcelable for putExtra to accept it.
                Intent i = new Intent(CustomOrderListing.this, CustomOrderTrackingActivity.class);
                i.putExtra("order", item);
                startActivity(i);

            }
        });
        rv_past_custom_order.setAdapter(adapter);
    }

    /**
     * Builds a rounded-rectangle background with the given fill and a 2-pixel border of the given
     * colour, with corners 4 dp converted to pixels.
     */
    private Drawable make_full_border(int btn_border_color, int btn_bg_color) {
        GradientDrawable draw = new GradientDrawable();
        draw.setColor(btn_bg_color);
        draw.setStroke(2, btn_border_color);
        draw.setCornerRadius(Common.init().getPixelsInDP(CustomOrderListing.this, 4));
        return draw;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared reload flag is cleared before fetching, so each raise of the flag causes
        // exactly one reload here. A known status reloads with the loader; the dashId fallback
        // reloads without it.
        if (SingletonClass.getinstance().reload_kam_order_list) {
            SingletonClass.getinstance().reload_kam_order_list = false;

            if (orderStatusList != null && orderStatusList.size() != 0) {
                fetchData(orderStatusList.get(selectedStatusIndex).getId(), true);
            } else {
                fetchData(dashId, false);
            }
        }
    }

}
