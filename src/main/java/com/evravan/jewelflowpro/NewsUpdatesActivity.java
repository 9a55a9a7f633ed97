/*
 * Fetches news items from the server once when the screen opens and lists them, opening a video
 * player when one is tapped. onCreate reads an optional news_id, sets up the toolbar and list,
 * then calls fetchCompanyUpdateList. That method shows a loader, posts news_id, parses the JSON
 * array into CompanyUpdateHelper objects and passes them to setAdapter. setAdapter chooses between
 * the no-data message and the list, while a parse failure or network error shows the no-data
 * message directly.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.CompanyUpdatesAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCompanyUpdateClickListener;
import com.evravan.jewelflowpro.models.CompanyUpdateHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsUpdatesActivity extends AppCompatActivity {

    private RecyclerView rv_updates_list;
    private CompanyUpdatesAdapter updateAdapter;
    private ArrayList<CompanyUpdateHelper> updateList = new ArrayList<>();
    private TextView tv_noData;
    private NetworkCommunication net;
    /**
     * Holds an empty string when the intent carries no news_id; the value is sent unchanged as the
     * news_id parameter.
     */
    private String newsId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_updates_actvity);
        net = new NetworkCommunication(this);
        if (getIntent() != null && getIntent().hasExtra("news_id"))
            newsId = getIntent().getStringExtra("news_id");
        new JfToolbar().setUp(this, null, "News & Updates", SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());
        tv_noData = findViewById(R.id.tv_noData);
        rv_updates_list = findViewById(R.id.rv_updates_list);
        rv_updates_list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_updates_list.setLayoutManager(layoutManager);
        fetchCompanyUpdateList();
    }

    private void fetchCompanyUpdateList() {
        String routeURL = net.Server + net.Folder + "News_updates";
        HashMap<String, String> params = new HashMap<>();
        params.put("news_id", newsId);
        JfServer.request(this, routeURL, params, false, "CompanyUpdates", "News_updates", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(NewsUpdatesActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Cleared first so the list holds only the items from this response.
                    updateList.clear();
                    JSONArray outerJArray = new JSONArray(response);
                    for (int i = 0; i < outerJArray.length(); i++) {
                        JSONObject object = outerJArray.getJSONObject(i);
                        CompanyUpdateHelper item = new CompanyUpdateHelper();
                        // getString throws if any key is missing, so one incomplete object sends
                        // the whole response to the no-data branch.
                        item.setId(object.getString("id"));
                        item.setMedia_type(object.getString("media_type"));
                        item.setImage_name(object.getString("image_name"));
                        item.setVideo_name(object.getString("video_name"));
                        item.setTitle(object.getString("title"));
                        // Converts the server's year-month-day date into the day-name, day,
                        // month-name and year form shown in the list.
                        String formattedDate = Common.init().getFormattedDate("yyyy-MM-dd", "EEE, dd MMM yyyy", object.getString("news_date"));
                        item.setNews_date(formattedDate);
                        item.setDescription(object.getString("description"));
                        updateList.add(item);
                    }
                    setAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_noData.setVisibility(View.VISIBLE);
                    rv_updates_list.setVisibility(View.GONE);
                }
                // Runs after both the success path and the parse-failure path, so the loader is
                // hidden in either case.
                JfLoader.getInstance().hideLoader(NewsUpdatesActivity.this);
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(NewsUpdatesActivity.this);
                tv_noData.setVisibility(View.VISIBLE);
                rv_updates_list.setVisibility(View.GONE);
            }
        });

    }

    private void setAdapter() {
        // An empty array from the server reaches this branch and shows the no-data message instead
        // of an empty list.
        if (updateList == null || updateList.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            rv_updates_list.setVisibility(View.GONE);
        } else {
            tv_noData.setVisibility(View.GONE);
            rv_updates_list.setVisibility(View.VISIBLE);
            updateAdapter = new CompanyUpdatesAdapter(updateList, new OnCompanyUpdateClickListener() {
                @Override
                public void onCompanyUpdateClicked(CompanyUpdateHelper cuh) {
                    Intent intent = new Intent(NewsUpdatesActivity.this, VideoPlayerActivity.class);
                    // Passes the whole CompanyUpdateHelper as an extra, which requires it to be
                    // Serializable or Parcelable.
                    intent.putExtra("updateItem", cuh);
                    startActivity(intent);
                }
            });
            rv_updates_list.setAdapter(updateAdapter);
        }
    }
}
