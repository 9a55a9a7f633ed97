/*
 * Lists the retailers the server returns for the logged-in client and filters them by name as the
 * user types. Tapping a row records it as the selection and opens a dialog with up to four
 * actions: save it as the default retailer, edit its category allocation, toggle inventory
 * visibility, or toggle design visibility. Category allocation takes three steps: fetch the
 * current ids, open a picker for a result, then send the picked ids back in onActivityResult.
 * main_list keeps the full fetch result and list holds the rows the adapter shows. The selected id
 * and name fields are shared between the row taps, the dialog and the result handler.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.RetailerHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailerListActivity extends AppCompatActivity {

    private Button btn_Add_retailer;
    private EditText etSearch;
    private RecyclerView rv_retailer_list;
    private TextView tv_noData;
    private ImageView ivSearchClose;
    private NetworkCommunication net;

    private int navigationBg;
    private int navigationFg;
    private int buttonForePrimary;
    private int buttonPrimary;

    /**
     * Passed to startActivityForResult for the category picker and checked in onActivityResult, so
     * only that picker's result is handled there.
     */
    private final int MULTI_CATEGORY_SELECT_REQUEST_CODE = 3647;
    /**
     * main_list is filled only by fetchRetailer, while list is refilled by both the fetch and each
     * search edit. Both hold the same RetailerHelper objects, so a status change on one row shows
     * through either list.
     */
    private ArrayList<RetailerHelper> main_list = new ArrayList<>();
    private ArrayList<RetailerHelper> list = new ArrayList<>();

    /**
     * The selected id and name are seeded from the saved login data in onCreate, so the stored
     * default retailer shows its check mark, and are overwritten on each row tap.
     */
    private String selected_retailer_id="";
    private String selected_retailer_name="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_list);

        // Read before any adapter binds, because onBindViewHolder compares each row id with
        // selected_retailer_id.
        selected_retailer_id=PrefManager.getLoginData(RetailerListActivity.this, "retailer_id");
        selected_retailer_name=PrefManager.getLoginData(RetailerListActivity.this, "retailer_name");

        initToolbarAndOrientation();

        net = new NetworkCommunication(this);

        tv_noData = findViewById(R.id.tv_noData);
        etSearch = findViewById(R.id.etSearch);
        ivSearchClose = findViewById(R.id.ivSearchClose);
        rv_retailer_list = findViewById(R.id.rv_retailer_list);

        etSearch.setTextColor(getResources().getColor(R.color.grey_90));

        etSearch.requestFocus();
        ivSearchClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty query shows all of main_list again and hides the no-data text, so
                // clearing the box with the close icon restores the full list.
                if (s.length() == 0) {
                    ivSearchClose.setVisibility(View.INVISIBLE);
                    list.clear();
                    tv_noData.setVisibility(View.GONE);
                    rv_retailer_list.setAdapter(new RetailerAdapter(main_list));
                } else {
                    ivSearchClose.setVisibility(View.VISIBLE);
                    list.clear();
                    for (RetailerHelper client : main_list) {
                        // Case-insensitive substring match on the name; for example, typing "ab"
                        // keeps a retailer named "XABy" and drops "Xby".
                        if (client.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            list.add(client);
                        }
                    }

                    // The no-data text reports an empty filter result, as distinct from an empty
                    // fetch.
                    if (list.size() == 0) {
                        tv_noData.setVisibility(View.VISIBLE);
                    } else {
                        tv_noData.setVisibility(View.GONE);
                    }


                    // A new adapter is set on each edit rather than notifying the old one, so the
                    // list shown always matches the filtered rows.
                    rv_retailer_list.setAdapter(new RetailerAdapter(list));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rv_retailer_list.setHasFixedSize(true);
        rv_retailer_list.setLayoutManager(new LinearLayoutManager(this));

        // Fetched only after the search watcher is attached; the fetch result fills the list
        // without reapplying any text already in the search box.
        fetchRetailer();

        btn_Add_retailer = findViewById(R.id.btn_Add_retailer);
        btn_Add_retailer.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_Add_retailer.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_Add_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RetailerListActivity.this, AddClient.class);
                // AddClient gets the logged-in client id and the "Add Retailer" mode. Back here,
                // onResume refetches only if the shared retailer_added flag is set.
                intent.putExtra("client_id", PrefManager.getLoginData(RetailerListActivity.this, "client_id"));
                intent.putExtra("mode", "Add Retailer");
                startActivity(intent);
            }
        });
    }

    private void initToolbarAndOrientation() {

        if (Common.init().isScreenShortBlocked())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Common.init().setActivityOrientation(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The light status bar flag exists from API 23 on and is applied only when the configured
        // style is "light", which darkens the status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The themed status bar color is used on API 23 and up, and plain black below that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);

        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        // mutate() gives this drawable its own state, so the color filter does not tint other uses
        // of the shared ic_back resource.
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.ic_back).mutate();
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Keeps the list reference it was built with and does not copy it. The activity swaps in a new
     * adapter whenever the rows to show change.
     */
    class RetailerAdapter extends RecyclerView.Adapter<RetailerAdapter.ViewMaker> {

        private ArrayList<RetailerHelper> list;
        RetailerAdapter(ArrayList<RetailerHelper> list){
            this.list=list;
        }

        @NonNull
        @Override
        public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater inflater=LayoutInflater.from(parent.getContext());
            View v=inflater.inflate(R.layout.retailer_search_item,parent,false);

            return new ViewMaker(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewMaker holder, final int position) {

            holder.tvLabel.setText(list.get(position).getName());

            // The check mark goes on the row whose id equals the current selection; every other
            // row hides it with GONE.
            if(selected_retailer_id.equals(list.get(position).getId())){
                holder.iv_checked.setVisibility(View.VISIBLE);
            }else{
                holder.iv_checked.setVisibility(View.GONE);
            }

            holder.main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound. The selection fields
                    // change here, before the dialog opens, so the check mark moves to this row
                    // even if the dialog is then closed without saving. notifyDataSetChanged
                    // rebinds every row so the old check mark clears.
                    selected_retailer_id=list.get(position).getId();
                    selected_retailer_name=list.get(position).getName();
                    openManageOptionDialog(list.get(position));
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewMaker extends RecyclerView.ViewHolder {

            private TextView tvLabel;
            private LinearLayout main_layout;
            private ImageView iv_checked;

            ViewMaker(View v) {
                super(v);

                main_layout=v.findViewById(R.id.main_layout);
                tvLabel=v.findViewById(R.id.tvLabel);
                iv_checked=v.findViewById(R.id.iv_checked);
            }

        }
    }

    private void fetchRetailer(){

        // The list request sends the client type, the user id from SingletonClass and the
        // logged-in client id as the distributor id.
        String url =net.Server + net.Folder+"Finalize/get_retailer";
        HashMap<String,String> params=new HashMap<>();
        params.put("client_type",PrefManager.getLoginData(RetailerListActivity.this,"client_type"));
        params.put("user_id",SingletonClass.getinstance().userId);
        params.put("distributor_client_master_id",PrefManager.getLoginData(RetailerListActivity.this,"client_id"));

        JfServer.request(this, url, params, "Finalized", "Finalize/get-retailer-distributor", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

                // Both lists are emptied and the current adapter is refreshed as soon as the
                // request starts, so old rows disappear while the new response is pending.
                main_list.clear();
                list.clear();
                if (rv_retailer_list.getAdapter() != null) {
                    rv_retailer_list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject jsonObject=new JSONObject(responseString);
                    JSONArray jsonArray=jsonObject.getJSONArray("final_result");

                    // Each element must have id and name; if either is missing, getString throws,
                    // control jumps to the catch below, and the no-data text is shown.
                    if(jsonArray.length()>0){
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject obj=jsonArray.getJSONObject(i);

                            RetailerHelper helper=new RetailerHelper();
                            helper.setId(obj.getString("id"));
                            helper.setName(obj.getString("name"));
                            // show_inventory and show_design are optional; when one is absent the
                            // helper keeps its own default.
                            if(obj.has("show_inventory")){
                                helper.setInventory_status(obj.getString("show_inventory"));
                            }
                            if(obj.has("show_design")){
                                helper.setShow_design(obj.getString("show_design"));
                            }

                            // The same helper object goes into both lists, so a later status
                            // update through either list affects one shared model.
                            main_list.add(helper);
                            list.add(helper);
                        }
                    }

                    // With no rows the adapter is not replaced; the one cleared in onRequestStart
                    // keeps showing nothing under the no-data text.
                    if(main_list.size()==0){
                        tv_noData.setVisibility(View.VISIBLE);
                    }else{
                        tv_noData.setVisibility(View.GONE);
                        // The adapter is bound to list, the same ArrayList that the search watcher
                        // clears and refills before it sets its own adapter.
                        rv_retailer_list.setAdapter(new RetailerAdapter(list));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure shows only the no-data text, and the lists stay as
                // onRequestStart left them: empty.
                tv_noData.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Called with the tapped retailer's id. Error and cat_id are checked separately, so a response
     * carrying both shows the toast and still opens the picker.
     */
    private void fetchAlloCatId(String user_id) {
        String url = net.Server + net.Folder + "ProductAllocation/get_allocated_cat_id";

        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", user_id);

        JfServer.request(this, url, params, "Retailer list", "ProductAllocation/get_allocated_cat_id", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.has("error")) {
                        String message = object.getString("error");
                        JfToast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                    }
                    if (object.has("cat_id")) {
                        String catId = object.getString("cat_id");

                        // The picker opens in result mode with the retailer's current category ids
                        // preselected; its answer arrives in onActivityResult under
                        // MULTI_CATEGORY_SELECT_REQUEST_CODE.
                        Intent intent = new Intent(RetailerListActivity.this, MultiCatSelectTreeActivity.class);
                        intent.putExtra("mode", "ACT_FOR_RESULT");
                        intent.putExtra("selectedIds", catId);
                        intent.putExtra("showCount", false);
                        startActivityForResult(intent, MULTI_CATEGORY_SELECT_REQUEST_CODE);
                    }
                } catch (JSONException e) {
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

    /**
     * Sends the picked category ids for the given retailer. An error message takes precedence over
     * msg, and at most one toast is shown.
     */
    private void setCatId(String user_id, String catId) {
        String url = net.Server + net.Folder + "ProductAllocation/set_allocated_cat_id";

        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", user_id);
        params.put("cat_id", catId);

        JfServer.request(this, url, params, "Retailer list", "ProductAllocation/set_allocated_cat_id", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.has("error")) {
                        String message = object.getString("error");
                        JfToast.makeText(RetailerListActivity.this, message, Toast.LENGTH_LONG);
                    } else if (object.has("msg")) {
                        String message = object.getString("msg");
                        JfToast.makeText(RetailerListActivity.this, message, Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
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

    /**
     * newStatus is the opposite of the current value, as chosen in openManageOptionDialog. The
     * message toast and the model update are independent: the model changes only when ack is "1".
     */
    private void setInventoryStatus(final RetailerHelper model, final String newStatus) {
        String url = net.Server + net.Folder + "ProductAllocation/set_inventory_status";

        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", model.getId());
        params.put("show", newStatus);

        JfServer.request(this, url, params, "Retailer list", "ProductAllocation/set_inventory_status", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.has("error")) {
                        String message = object.getString("error");
                        JfToast.makeText(RetailerListActivity.this, message, Toast.LENGTH_LONG);
                    } else if (object.has("msg")) {
                        String message = object.getString("msg");
                        JfToast.makeText(RetailerListActivity.this, message, Toast.LENGTH_LONG);
                    }

                    if (object.has("ack")) {
                        String ack = object.getString("ack");
                        if (ack.equalsIgnoreCase("1")) {
                            // Updating the model lets the next dialog for this row show the
                            // opposite label. For example, "Yes" shows "Hide Inventory" and sends
                            // "No"; after ack "1" the model holds "No", so the next dialog offers
                            // "Show Inventory".
                            model.setInventory_status(newStatus);
                        }
                    }
                } catch (JSONException e) {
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

    /**
     * Works like setInventoryStatus, but for the design flag: the same toast precedence, and the
     * model changes only on ack "1".
     */
    private void setDesignStatus(final RetailerHelper model, final String newStatus){
        String url = net.Server + net.Folder + "ProductAllocation/set_design_status";
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", model.getId());
        params.put("show", newStatus);

        JfServer.request(this, url, params, "Retailer list", "ProductAllocation/set_design_status", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.has("error")) {
                        String message = object.getString("error");
                        JfToast.makeText(RetailerListActivity.this, message, Toast.LENGTH_LONG);
                    } else if (object.has("msg")) {
                        String message = object.getString("msg");
                        JfToast.makeText(RetailerListActivity.this, message, Toast.LENGTH_LONG);
                    }

                    if (object.has("ack")) {
                        String ack = object.getString("ack");
                        if (ack.equalsIgnoreCase("1")) {
                            model.setShow_design(newStatus);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });

    }

    /**
     * Builds the dialog from the row's current flags. Each toggle button is labelled with the
     * action it performs and sends the opposite value.
     */
    private void openManageOptionDialog(final RetailerHelper model){

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View v=getLayoutInflater().inflate(R.layout.manage_option_dialog,null);
        builder.setView(v);

        RelativeLayout llHeader = v.findViewById(R.id.llHeader);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        ImageView ivClose = v.findViewById(R.id.ivClose);
        Button btn_retailer = v.findViewById(R.id.btn_retailer);
        Button btn_cat_allocation = v.findViewById(R.id.btn_cat_allocation);
        Button btn_inventory = v.findViewById(R.id.btn_inventory);
        Button btn_design = v.findViewById(R.id.btn_design);

        // These locals hold the value to send, not the current value.
        String inventoryStatus = "Yes";
        String showDesignStatus = "Yes";
        if (model.getInventory_status().equalsIgnoreCase("Yes")) {
            btn_inventory.setText("Hide Inventory");
            inventoryStatus = "No";
        } else {
            btn_inventory.setText("Show Inventory");
            inventoryStatus = "Yes";
        }

        // Any design value other than "Yes", such as "No" or an empty string, leaves
        // showDesignStatus at "Yes", so the button offers to show.
        if (model.getShow_design().equalsIgnoreCase("Yes")){
            btn_design.setText("Hide Design");
            showDesignStatus = "No";
        }else {
            btn_design.setText("Show Design");
        }

        // When the tapped row is the logged-in client itself, only the select-retailer button
        // stays visible.
        if(model.getId().equals(PrefManager.getLoginData(RetailerListActivity.this, "client_id"))){
            btn_cat_allocation.setVisibility(View.GONE);
            btn_inventory.setVisibility(View.GONE);
            btn_design.setVisibility(View.GONE);
        }else{
            btn_cat_allocation.setVisibility(View.VISIBLE);
            btn_inventory.setVisibility(View.VISIBLE);
            btn_design.setVisibility(View.VISIBLE);
        }

        llHeader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tvTitle.setText("Select");

        ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));

        final AlertDialog dialog=builder.create();
        dialog.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Saves the id and name that the row tap just stored, and closes the screen only
                // when the id is non-empty.
                if(selected_retailer_id != null && !selected_retailer_id.isEmpty()){
                    PrefManager.saveDefaultRetailer(RetailerListActivity.this,selected_retailer_id, selected_retailer_name);
                    JfToast.makeText(RetailerListActivity.this,"Retailer Saved Successfully", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        });

        btn_cat_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes before the fetch; the picker opens only if the response
                // contains cat_id.
                fetchAlloCatId(model.getId());
            }
        });

        // inventoryStatus is reassigned above, so it is not effectively final and cannot be
        // captured by the anonymous listener; this final copy can.
        final String statusInv = inventoryStatus;
        btn_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setInventoryStatus(model, statusInv);
            }
        });

        final String statusDes = showDesignStatus;
        btn_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setDesignStatus(model, statusDes);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset after the refetch, so a later resume does not fetch again unless the
        // flag is set anew.
        if (SingletonClass.getinstance().retailer_added) {
            fetchRetailer();
            SingletonClass.getinstance().retailer_added = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is used only with data present, the selectedCatTreeIds extra present, the
        // picker's request code and RESULT_OK; a cancelled picker changes nothing.
        if (data != null) {
            if (data.hasExtra("selectedCatTreeIds")) {
                if (requestCode == MULTI_CATEGORY_SELECT_REQUEST_CODE) {
                    if (resultCode == Activity.RESULT_OK) {
                        String selectedCatIds = data.getStringExtra("selectedCatTreeIds");
                        // The target retailer is selected_retailer_id, which the row tap set
                        // before the dialog led to the picker.
                        setCatId(selected_retailer_id, selectedCatIds);
                    }
                }
            }
        }
    }
}
