/*
 * Shows order counts per status from Kam/kam_dashboard as tiles in a two-column grid. onResume
 * fetches with the loader every time the screen comes to the front, and a swipe refetches without
 * it. Each request clears dashboardList when it starts and, on success, rebuilds it from
 * status_group and binds a new DashboardAdapter. The options menu offers logout.
 */
package com.evravan.jewelflowpro;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.view.GridSpacingItemDecoration;
import com.evravan.jewelflowpro.adapter.DashboardAdapter;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Dashboard;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity {

    private SwipeRefreshLayout sr_layout;
    private RecyclerView rv_dashboard_list;
    private NetworkCommunication net;

    /**
     * Shared by the request callbacks and the adapter; it is cleared when a request starts and
     * refilled when the response arrives.
     */
    private ArrayList<Dashboard> dashboardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "DashBoard", SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());

        net = new NetworkCommunication(this);


        sr_layout = (SwipeRefreshLayout) findViewById(R.id.sr_layout);
        sr_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh skips the full-screen loader; its own spinner is stopped in both
                // success and error.
                fetchDashboardist(false);
            }
        });

        rv_dashboard_list = (RecyclerView) findViewById(R.id.rv_dashboard_list);
        rv_dashboard_list.setHasFixedSize(true);

        int gridSize = 2;

        GridLayoutManager grid_manager = new GridLayoutManager(DashboardActivity.this, gridSize);
        rv_dashboard_list.setLayoutManager(grid_manager);
        // The spacing decoration's span count of 2 must match gridSize, or tiles would be spaced
        // for the wrong number of columns.
        rv_dashboard_list.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
    }

    private void fetchDashboardist(boolean isLoader) {

        String serverUrl = net.Server + net.Folder + "Kam/kam_dashboard";

        HashMap<String, String> params = new HashMap<>();

        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("session_id", SingletonClass.getinstance().session_id);
        if(SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))) {
            params.put("is_karigar", "yes");
        } else {
            params.put("is_karigar", "no");
        }
        params.put("client_master_id", PrefManager.getLoginData(this, "client_id"));
        params.put("company_code", Constants.getCompanyCode());

        // Unlike the order list, the loader choice is passed straight to JfServer instead of being
        // handled in the callbacks.
        JfServer.request(this, serverUrl, params, isLoader, "DashboardActivity", "Kam/kam_dashboard", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Tiles are emptied when the request starts, so stale counts never stay visible
                // while waiting. On the first load no adapter is set yet, so there is nothing to
                // notify.
                dashboardList.clear();
                if (rv_dashboard_list.getAdapter() != null) {
                    rv_dashboard_list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject job = new JSONObject(response);
                    if(job.has("status_group")) {

                        dashboardList.clear();
                        for (int i = 0; i < job.getJSONArray("status_group").length(); i++) {

                            JSONObject jo = job.getJSONArray("status_group").getJSONObject(i);
                            Dashboard obj = new Dashboard();

                            obj.setId(jo.getString("id"));
                            obj.setAssociated_status_id(jo.getString("associated_status_id"));
                            obj.setOrder_status(jo.getString("order_status"));
                            obj.setCount(jo.getString("count"));

                            dashboardList.add(obj);
                        }
                    }
                    // Runs even without a status_group key, binding an empty grid rather than
                    // leaving old tiles.
                    setAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing key in any status entry lands here; the list may be partly filled
                    // but no adapter is bound.
                    JfToast.makeText(DashboardActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
                sr_layout.setRefreshing(false);
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(DashboardActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                sr_layout.setRefreshing(false);
            }
        });
    }

    private void setAdapter() {
        rv_dashboard_list.setAdapter(new DashboardAdapter(DashboardActivity.this, dashboardList));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen refetches the counts, including the first showing, since
        // onCreate makes no request.
        fetchDashboardist(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bulk_order, menu);
        menu.findItem(R.id.action_logout_image).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_logout_image) {
            // After logout the call still falls through to the superclass handler.
            PrefManager.logoutUser(DashboardActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }
}
