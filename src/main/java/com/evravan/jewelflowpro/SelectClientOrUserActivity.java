/*
 * Lets the user pick which users or clients a catalogue is sent to, then creates or updates that
 * catalogue on the server. onCreate reads the catalogue details from the launching intent and
 * loads the candidate list from the server; typing in the search box filters that list locally,
 * while clearing it reloads from the server. Picked ids live in a shared collection on
 * SingletonClass, not in this activity; the adapter and the server load both change it, and
 * addCatalogue sends it on submit. The intent's "selection" value, "Selective Users" or "Selective
 * Clients", picks the list type, the search field and the request keys throughout.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.ClientUserAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.UsersCatlog;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SelectClientOrUserActivity extends AppCompatActivity {
    private RecyclerView recycle;
    /**
     * Rows the adapter shows. A search replaces this field with a new filtered list, so the object
     * the adapter holds can change between searches.
     */
    private ArrayList<UsersCatlog> list = new ArrayList<>();
    /**
     * Full last server result, kept so each search keystroke filters from every loaded row, not
     * from an earlier filtered subset.
     */
    private ArrayList<UsersCatlog> mFilteredList =new ArrayList<>();
    private ClientUserAdapter adapter;
    private LinearLayout ll_btn;
    private EditText etSearch;
    private ImageView ivSearchClose;
    private Button btn_submit;
    private String send_whom,catalogue_name,show_catalogue_in_app,show_in_offline,expiry_date
            ,mobile_no,mobile_country_code,catalogue_id,selection,mode;
    private String catalogue_type;
    /**
     * Starts false and is only ever set to true, when the search box is emptied. From then on,
     * later loads keep the shared picked ids instead of resetting them from the server's
     * "selected" flags.
     */
    private boolean checkstateSavedID=false;
    private NetworkCommunication net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(SelectClientOrUserActivity.this,getResources().getConfiguration());
        setContentView(R.layout.activity_select_client_and_user);
        initToolbarAndOrientation();
        // Empties the shared ids on each open, so picks left over from an earlier visit are not
        // sent with this catalogue.
        SingletonClass.getinstance().myCatalogueSelectedUserIds.clear();
        net=new NetworkCommunication(SelectClientOrUserActivity.this);
        if (getIntent() != null) {
            selection=getIntent().getStringExtra("selection");
            mode=getIntent().getStringExtra("mode");
            catalogue_id=getIntent().getStringExtra("catalogue_id");
            send_whom=getIntent().getStringExtra("send_whom");
            catalogue_name=getIntent().getStringExtra("catalogue_name");
            show_catalogue_in_app=getIntent().getStringExtra("show_catalogue_in_app");
            show_in_offline=getIntent().getStringExtra("show_in_offline");
            catalogue_type=getIntent().getStringExtra("catalogue_type");
            expiry_date=getIntent().getStringExtra("expiry_date");
            mobile_no=getIntent().getStringExtra("mobile_no");
            mobile_country_code=getIntent().getStringExtra("mobile_country_code");

            // Only these two exact selection values start a load; any other value leaves the list
            // empty.
            if (selection.equals("Selective Users")){
                fetchList("3");
            }else if (selection.equals("Selective Clients")){
                fetchList("4");
            }
        }

        recycle = (RecyclerView) findViewById(R.id.recycle_list);
        recycle.setBackgroundColor(JfColors.get("mycatalogue_bg_color"));
        ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        btn_submit = (Button) findViewById(R.id.btn_submit);
        etSearch = findViewById(R.id.etSearch);
        ivSearchClose = findViewById(R.id.ivSearchClose);
        if (selection.equals("Selective Users")){
            etSearch.setHint("Search Users");
        }else if (selection.equals("Selective Clients")){
            etSearch.setHint("Search Clients");
        }
        etSearch.setTextColor(SingletonClass.getinstance().getNavFgColor());
        etSearch.setHintTextColor(getResources().getColor(R.color.grey_20));
        // Focuses the search box so the user can type a filter at once.
        etSearch.requestFocus();
        ivSearchClose.setColorFilter(SingletonClass.getinstance().getNavFgColor());
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The flag is set before the text is cleared, so it is already true when the
               // text-change handler below runs and reloads the list.
               checkstateSavedID=true;
                etSearch.setText("");

                }

        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (recycle!=null){
                    // An empty query means a server reload, not a local filter. This runs when the
                    // close icon is tapped and when the last character is deleted.
                    if (s.length()==0){
                        ivSearchClose.setVisibility(View.INVISIBLE);
                        if (selection.equals("Selective Users")){
                            fetchList("3");
                            checkstateSavedID=true;
                        }else if (selection.equals("Selective Clients")){
                            fetchList("4");
                            checkstateSavedID=true;
                        }
                        // Refreshes whatever adapter is attached now; the reload later attaches a
                        // new adapter of its own through setAdapter.
                        if (recycle.getAdapter()!=null){
                            recycle.getAdapter().notifyDataSetChanged();
                        }
                    }else {
                        // Any non-empty query filters the full copy in memory with no network
                        // call.
                        ivSearchClose.setVisibility(View.VISIBLE);
                        list.clear();
                        ArrayList<UsersCatlog> filterList=new ArrayList<>();
                        // Matching is a case-insensitive substring test. For example, the query
                        // "an" keeps a user whose full name is "Anita" and drops "Ravi". Clients
                        // are matched on company name instead.
                        for (UsersCatlog usersCatlog:mFilteredList){
                            if (selection.equals("Selective Users")){
                                if (usersCatlog.getFull_name().toLowerCase().contains(s.toString().toLowerCase())){
                                    filterList.add(usersCatlog);
                                }
                            }else if (selection.equals("Selective Clients")){
                                if (usersCatlog.getCompany_name().toLowerCase().contains(s.toString().toLowerCase())){
                                    filterList.add(usersCatlog);
                                }
                            }

                        }
                        // The field now points at the filtered list. A later server load clears
                        // and fills this new object.
                        list=filterList;
                        // Each keystroke attaches a new adapter. Picks live in the shared id
                        // collection, not in the adapter, so they survive the swap.
                        adapter = new ClientUserAdapter(SelectClientOrUserActivity.this, list,selection);
                        recycle.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recycle.setHasFixedSize(true);
        // Each catalogue is built with a single vertical list.
        recycle.setLayoutManager(new LinearLayoutManager(SelectClientOrUserActivity.this));
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // SRC_IN tints the button's background drawable with the primary color.
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name comes from the intent, not from this screen. An empty name blocks
                // submission before any selection check.
                if (catalogue_name.equals("")){
                    JfToast.makeText(SelectClientOrUserActivity.this, "Please enter name", Toast.LENGTH_SHORT);
                }else {
                    // At least one picked id is needed before the create or update request is
                    // sent.
                    if (SingletonClass.getinstance().myCatalogueSelectedUserIds.isEmpty()) {
                        JfToast.makeText(SelectClientOrUserActivity.this, "Please select one", Toast.LENGTH_SHORT);
                    } else {
                         addCatalogue();

                    }
                }

            }
        });
    }

    private void initToolbarAndOrientation() {
        // FLAG_SECURE keeps the window out of screenshots when the shared setting asks for it.
        if (Common.init().isScreenShortBlocked()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        }
        Common.init().setActivityOrientation(SelectClientOrUserActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A "light" style sets dark status bar icons, which needs API 23 or later.
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // places that use the same back icon.
        Drawable drawable = ContextCompat.getDrawable(SelectClientOrUserActivity.this, R.drawable.ic_back).mutate();
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Loads the users ("3") or clients ("4") that can be attached to the catalogue.
     */
    private void fetchList(String send_whom) {
        // The parameter shadows the send_whom field. The list code, "3" or "4", goes only to this
        // request, while the intent's send_whom is what addCatalogue sends.
        final String url = net.Server + net.Folder + "My_Catalogue/get_users_clients";
        HashMap<String, String> params = new HashMap<>();
        params.put("send_whom",send_whom);
        params.put("company_code",Constants.getCompanyCode());
        // The catalogue id lets the server flag rows already attached to this catalogue; those
        // flags seed the picks on the first load.
        params.put("catalogue_id",catalogue_id);
        JfServer.request(this, url, params, "SelectClientOrUserActivity", "get_users_clients", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Clears the shown rows as the request starts. mFilteredList is kept until the
                // success branch.
                list.clear();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String ack = jsonObject.getString("ack");

                    // Any ack other than "1" shows the server's msg. setAdapter still runs, so the
                    // list shown is what is left in list.
                    if (ack.equals("1")) {

                        if (jsonObject.has("data")) {
                            list.clear();
                            mFilteredList.clear();
                            // On the first load, the server's flags replace any picks. After a
                            // search reset, the picks the user made on screen are kept.
                            if (!checkstateSavedID){
                                SingletonClass.getinstance().myCatalogueSelectedUserIds.clear();
                            }
                            for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                                JSONObject object = jsonObject.getJSONArray("data").getJSONObject(i);
                                UsersCatlog usersCatlog = new UsersCatlog();
                                usersCatlog.setId(object.getString("id"));

                                // Users carry a full name and clients carry a user count. Company
                                // name is read for both, because the client search filters on it.
                                if (selection.equals("Selective Users")){
                                usersCatlog.setFull_name(object.getString("full_name"));
                                }else if (selection.equals("Selective Clients")){
                                    usersCatlog.setUser_count(object.getString("user_count"));
                                }
                                // Ids come from the server's "selected" flag and are added to the
                                // shared collection as they are read, on the first load only; a
                                // search reload keeps the user's current picks as they are.
                                if (!checkstateSavedID && object.getString("selected").equals("1")){
                                    SingletonClass.getinstance().myCatalogueSelectedUserIds.add(object.getString("id"));
                                }
                                usersCatlog.setCompany_name(object.getString("company_name"));
                                // Each row goes into both lists, so the shown list and the search
                                // source start out the same.
                                list.add(usersCatlog);
                                mFilteredList.add(usersCatlog);
                            }
                        }
                    } else {
                        JfToast.makeText(SelectClientOrUserActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                    }

                    setAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(SelectClientOrUserActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SelectClientOrUserActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Attaches a new adapter over the current list; rows already attached become invisible to it.
     */
    private void setAdapter() {
        // Logs the shared picked ids each time the list is rebuilt.
        Log.e("myCatalogueSedUserIds",SingletonClass.getinstance().myCatalogueSelectedUserIds.toString());
        adapter = new ClientUserAdapter(SelectClientOrUserActivity.this, list,selection);
        recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
    private void addCatalogue() {
        final String url = net.Server+net.Folder+"My_Catalogue/make_catalogue";
        HashMap<String, String> params = new HashMap<>();
        params.put("send_whom", send_whom);
        params.put("catalogue_name", catalogue_name);
        params.put("show_catalogue_in_app", show_catalogue_in_app);
        params.put("show_in_offline", show_in_offline);
        params.put("catalogue_type", catalogue_type);
        params.put("expiry_date", expiry_date);
        params.put("mobile_no", mobile_no);
        params.put("mobile_country_code", mobile_country_code);
        params.put("company_code", Constants.getCompanyCode());
        // The current user id from SingletonClass goes with every create or update request.
        params.put("user_id", SingletonClass.getinstance().userId);



        // Both update modes send "update" with the catalogue id; any other mode sends "add" with
        // no id. The two modes differ only after success, in the flag set on dismiss.
        if (mode.equalsIgnoreCase("update_catalogue") || mode.equalsIgnoreCase("update_catalogue_matrix")){
            params.put("mode","update");
            params.put("catalogue_id", catalogue_id);
        }else {
            params.put("mode","add");
        }
        if(selection.equals("Selective Users")) {
            // The collection's printed form is sent with its brackets removed. For example, [12,
            // 15] becomes "12, 15", ids separated by a comma and a space.
            String ids = String.valueOf(SingletonClass.getinstance().myCatalogueSelectedUserIds).trim().replace("[", "").replace("]", "");
            params.put("userlist", ids);
        }else if(selection.equals("Selective Clients")) {
            String ids = String.valueOf(SingletonClass.getinstance().myCatalogueSelectedUserIds).trim().replace("[", "").replace("]", "");
            params.put("clientlist", ids);
        }
        JfServer.request(this, url, params, "SelectClientOrUserActivity", "make_catalogue", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    JfLoader.getInstance().hideLoader(SelectClientOrUserActivity.this);
                    JSONObject jsonObject = new JSONObject(result);
                    String ack = jsonObject.getString("ack");
                    if (ack.equals("1")) {
                        // Picks are cleared only after the server accepts them; on failure or
                        // error they stay in the shared collection.
                        SingletonClass.getinstance().myCatalogueSelectedUserIds.clear();
                        JfAlerts.with(SelectClientOrUserActivity.this).setTitle(false, "").setMessage(true, jsonObject.getString("msg")).setPrimaryButton(true, "OK").setCancelable(false).setOnDismissListener(new JfAlerts.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // These shared flags are left for other screens to read after this
                                // activity finishes; the matrix flag is set only in the matrix
                                // update mode.
                                if (mode.equalsIgnoreCase("update_catalogue_matrix")){
                                    SingletonClass.getinstance().CATALOGUE_UPDATED_MATRIX=true;
                                }
                                SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING=true;
                                finish();

                            }
                        }).show();
                    } else {
                        // Any non-success ack is recorded as an already-existing catalogue. The
                        // activity then closes and the server's "error" text is shown as a toast.
                        SingletonClass.getinstance().MY_CATALOGUE_ALREADY_EXIST=true;
                        finish();
                        JfToast.makeText(SelectClientOrUserActivity.this, jsonObject.getString("error"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed, or that lacks "ack", "msg" or "error", gives
                    // a generic toast and leaves the screen open.
                    e.printStackTrace();
                    JfToast.makeText(SelectClientOrUserActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network failures leave the screen and the picks as they are, so the user can
                // submit again.
                JfToast.makeText(SelectClientOrUserActivity.this, "something went wrong", Toast.LENGTH_SHORT);

            }
        });

    }

}
