/*
 * Lists the current user's past necklace builder orders. onCreate styles the window and toolbar,
 * picks a two-column grid in landscape or a single column otherwise, then calls fetchNbHistory.
 * That method sends the user id and company code through JfServer and parses the reply, a JSON
 * array, into NbHistoryHelper rows. An empty result, a parse failure or a request error shows the
 * no-data panel in place of the list; otherwise a new NbHistoryAdapter is attached.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.NbHistoryAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.NbHistoryHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NecklaceBuilderHistory extends AppCompatActivity {

    private NetworkCommunication net;
    private LinearLayout ll_noData;
    private RecyclerView rv_nbHistory;
    /**
     * Cleared at the start of each successful response so a repeated load does not append
     * duplicate rows.
     */
    private ArrayList<NbHistoryHelper> NbHistoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_necklace_builder_history);

        initToolbarAndOrientation();
        net = new NetworkCommunication(this);
        ll_noData = findViewById(R.id.ll_noData);

        rv_nbHistory = findViewById(R.id.rv_nbHistory);
        // Declares that the RecyclerView's own size does not change with its contents, letting it
        // skip relayout on item changes.
        rv_nbHistory.setHasFixedSize(true);
        if (Common.init().isLandScapeMode(this)) {
            rv_nbHistory.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            rv_nbHistory.setLayoutManager(new LinearLayoutManager(this));
        }
        rv_nbHistory.addItemDecoration(new EqualSpacingItemDecoration(12, 0));

        // Runs after the layout manager is set, so the adapter attached in the callback always has
        // one.
        fetchNbHistory();
    }

    private void initToolbarAndOrientation() {

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        Common.init().setActivityOrientation(this);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        // The light status bar flag exists only from API 23, so dark icons are requested only
        // there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                int flags = mToolbar.getSystemUiVisibility(); // get current flag
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;   // add LIGHT_STATUS_BAR to flag
                mToolbar.setSystemUiVisibility(flags);
            }
        }
        Window window = getWindow();
        // let the window draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Below API 23 the icons stay light, so black replaces the themed colour to keep them
            // readable.
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }

        // Nav bar Color code
        window.setNavigationBarColor(Color.BLACK);

        TextView tv_title = mToolbar.findViewById(R.id.toolbar_title);
        // Makes the toolbar the action bar; the navigation icon and its listener are set on it
        // afterwards.
        setSupportActionBar(mToolbar);

        mToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tv_title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back).mutate(); // get your drawable
        // Tints the back arrow to match the title colour. The drawable is mutated first so the
        // tint does not reach other users of ic_back.
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP); // set color filter
        mToolbar.setNavigationIcon(drawable);
        // The back arrow takes the same path as the system back button.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_title.setText("Past orders");
    }

    private void fetchNbHistory() {

        String url = net.Server + net.Folder + "solitaadiamonds/Necklace_Builder/list_orders";

        // Sent as the request parameters; the list is scoped to this user and company.
        HashMap<String, String> hparams = new HashMap<String, String>();
        hparams.put("user_id", SingletonClass.getinstance().userId);
        hparams.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, hparams, "Necklace_Builder_order", "list_orders", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    NbHistoryList.clear();
                    // The reply must be a top-level JSON array whose objects each hold all six
                    // string keys; a missing key makes getString throw and the whole list is
                    // hidden. A reply of "[]" gives zero rows and the no-data panel.
                    JSONArray rootArray = new JSONArray(response);
                    for (int i = 0; i < rootArray.length(); i++) {
                        JSONObject obj = rootArray.getJSONObject(i);
                        NbHistoryHelper helper = new NbHistoryHelper(obj.getString("filename"), obj.getString("code"),
                                obj.getString("total_grosswt"), obj.getString("total_netwt"), obj.getString("total_dia_cts"),
                                obj.getString("total_stone_cts"));
                        NbHistoryList.add(helper);
                    }

                    if (NbHistoryList.size() == 0) {
                        ll_noData.setVisibility(View.VISIBLE);
                        rv_nbHistory.setVisibility(View.GONE);
                    } else {
                        ll_noData.setVisibility(View.GONE);
                        rv_nbHistory.setVisibility(View.VISIBLE);
                        // A fresh adapter is attached on every successful load rather than
                        // updating an existing one.
                        rv_nbHistory.setAdapter(new NbHistoryAdapter(NbHistoryList));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rows parsed before the failure stay in NbHistoryList but are not shown.
                    ll_noData.setVisibility(View.VISIBLE);
                    rv_nbHistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request only shows the no-data panel; nothing retries the fetch.
                ll_noData.setVisibility(View.VISIBLE);
                rv_nbHistory.setVisibility(View.GONE);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }
}
