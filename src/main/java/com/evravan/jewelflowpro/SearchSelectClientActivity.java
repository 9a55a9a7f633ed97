/*
 * Searches the client master on the server and lets the user pick one client, returning that
 * client to the calling screen as an activity result. A search is sent only when the keyboard's
 * search action fires and the text has at least four characters. Each request clears the shared
 * client list as it starts. On success the response is parsed into `Data` objects, the "No Result
 * Found" label is shown or hidden, and a fresh `ClientListAdapter` is attached. Tapping a row sets
 * `RESULT_OK` with the company name, user name and user id, then finishes; network or parse errors
 * show a toast.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.ClientListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;
import com.evravan.jewelflowpro.models.Data;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SearchSelectClientActivity extends AppCompatActivity {
    private ClientListAdapter adapter;
    private RecyclerView recycle;
    /**
     * Shared with each adapter built in `setAdapter`. It is cleared when every request starts and
     * refilled on success.
     */
    private ArrayList<Data> clientlist = new ArrayList<>();
    private NetworkCommunication net;
    /**
     * Shows "No Result Found" when a search returns nothing.
     */
    private TextView tv_datanot;
    private EditText etSearch;
    private ImageView ivSearchClose;
    private RelativeLayout main_layout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_select_client);
        initToolbarAndOrientation();
        net = new NetworkCommunication(SearchSelectClientActivity.this);
        recycle = findViewById(R.id.recycle_client_list);
        etSearch = findViewById(R.id.etSearch);
        ivSearchClose = findViewById(R.id.ivSearchClose);
        main_layout = findViewById(R.id.main_layout);
        tv_datanot = findViewById(R.id.tv_datanot);
        recycle.setHasFixedSize(true);
        recycle.setLayoutManager(new LinearLayoutManager(this));

        etSearch.setTextColor(SingletonClass.getinstance().getNavFgColor());
        etSearch.setHintTextColor(getResources().getColor(R.color.grey_20));
        etSearch.requestFocus();
        ivSearchClose.setColorFilter(SingletonClass.getinstance().getNavFgColor());

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });

        // Applies the same four-character minimum as the search action to any text present at
        // creation.
        if (etSearch.getText().toString().length() >= 4) {
            fetchClientList(etSearch.getText().toString());
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionid, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true), even when the text
                // is too short to send; for example "abc" sends nothing. Other actions return
                // false so the default handling still runs.
                if (actionid == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().length() >= 4) {
                        fetchClientList(etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initToolbarAndOrientation() {
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);
        /* TOOLBAR */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The window bar colours are set only on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color

            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
            window.setNavigationBarColor(Color.BLACK);
        }
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back).mutate();
        upArrow.setColorFilter(SingletonClass.getinstance().getNavFgColor(), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without `setResult` returns `RESULT_CANCELED` to the caller.
                finish();
            }
        });
    }

    private void fetchClientList(String select) {
        String url = net.Server + net.Folder + "Finalize/get_client_master";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("search_key", select);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, map, "SearchSelectClientActivity", "Finalize/get_client_master", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Old results are removed as soon as the request starts, so stale clients cannot
                // be picked while the new search is in flight.
                clientlist.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject o = new JSONObject(response);
                    // An "ack" of "1" means clients were found. Any other value shows the empty
                    // label, and since the list was cleared at request start it is empty by then.
                    if (o.getString("ack").equals("1")) {
                        if (o.has("data")) {
                            clientlist.clear();
                            // Each element must have all seven fields. A missing field throws,
                            // which jumps to the catch and its toast; clients parsed before the
                            // bad element stay in the list.
                            for (int i = 0; i < o.getJSONArray("data").length(); i++) {
                                JSONObject json = o.getJSONArray("data").getJSONObject(i);
                                Data client = new Data();
                                client.setClient_master_id(json.getString("client_master_id"));
                                client.setUser_id(json.getString("user_id"));
                                client.setCompany_name(json.getString("company_name"));
                                client.setUser_name(json.getString("user_name"));
                                client.setMobile_no(json.getString("mobile_no"));
                                client.setCity(json.getString("city"));
                                client.setEmail_id(json.getString("email_id"));
                                clientlist.add(client);
                                // Hides the soft keyboard, using the root layout's window token,
                                // once results arrive; this only runs on API 23 and up.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(main_layout.getWindowToken(), 0);
                                }
                            }
                            // When no clients come back, the label is shown but the list's
                            // visibility is left unchanged.
                            if (!clientlist.isEmpty()) {
                                recycle.setVisibility(View.VISIBLE);
                                tv_datanot.setVisibility(View.GONE);
                            } else if (clientlist.isEmpty()) {
                                tv_datanot.setVisibility(View.VISIBLE);
                                tv_datanot.setText("No Result Found");
                            }
                        }
                    } else {
                        if (clientlist.isEmpty()) {
                            tv_datanot.setVisibility(View.VISIBLE);
                            tv_datanot.setText("No Result Found");
                        }
                    }
                    // Runs on both the found and not-found paths, so the view always gets an
                    // adapter over the current `clientlist`.
                    setAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(SearchSelectClientActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SearchSelectClientActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    private void setAdapter() {
        // The click position indexes `clientlist` directly, which the new adapter also displays.
        adapter = new ClientListAdapter(SearchSelectClientActivity.this, clientlist, new ItemClickedListener() {
            @Override
            public void ItemClicked(int position) {
                Intent intent = new Intent();
                // The caller must read these exact extra keys, including "usernane" as spelled
                // here.
                intent.putExtra("company_name", clientlist.get(position).getCompany_name());
                intent.putExtra("usernane", clientlist.get(position).getUser_name());
                intent.putExtra("client_user_id", clientlist.get(position).getUser_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
