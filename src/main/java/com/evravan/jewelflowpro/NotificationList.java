/*
 * Shows the company's notifications in a vertical list fetched once when the screen opens. The
 * adapter is bound to NHList up front. fetchNotificationList clears that list when the request
 * starts, fills it from the JSON array in onSuccess and then tells the adapter that the whole data
 * set changed.
 */
package com.evravan.jewelflowpro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.NotificationListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.models.NotificationHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationList extends AppCompatActivity {

    private RecyclerView rv_notification;
    /**
     * Shared with NotificationListAdapter by reference, so entries added here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<NotificationHelper> NHList = new ArrayList<>();

    private NetworkCommunication net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_notification_list);
        new JfToolbar().setUp(this, null, "Notifications", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        net = new NetworkCommunication(this);

        rv_notification = findViewById(R.id.rv_notification);
        rv_notification.setHasFixedSize(true);
        rv_notification.setLayoutManager(new LinearLayoutManager(this));
        rv_notification.addItemDecoration(new EqualSpacingItemDecoration(12,0));
        rv_notification.setAdapter(new NotificationListAdapter(NHList));

        fetchNotificationList();
    }

    private void fetchNotificationList() {
        String routeURL = net.Server + net.Folder + "nList";
        HashMap<String, String> params = new HashMap<>();
        // The company code is the only request parameter.
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, routeURL, params, "NotificationListActivity", "nList", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // The list is cleared when each request starts; the answer fills it again.
                NHList.clear();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray list = new JSONArray(response);
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject object = list.getJSONObject(i);
                        NotificationHelper item = new NotificationHelper();
                        // optString returns an empty string for a missing key, so a notification
                        // lacking a field is still added instead of failing the parse.
                        item.setTitle(object.optString("title"));
                        item.setMessage(object.optString("message"));
                        item.setDate(object.optString("date"));
                        NHList.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs after the catch, so any rows parsed before a bad element are still
                // shown.
                rv_notification.getAdapter().notifyDataSetChanged();
            }

            // On error the list stays empty, because it was cleared when the request started.
            @Override
            public void onError(VolleyError error) {
            }
        });
    }
}
