/*
 * Shows the user's custom design enquiries as a list, with two date tabs, a text search and a
 * status filter dialog. Each tab click stores its index in whichTab and calls fetchSYODList, which
 * posts the user, tab and company code to the server, parses the JSON array into syodList and
 * shows either the list or the no-data view. The search box and the filter dialog each build a new
 * adapter over a subset of syodList. reloadAdapter clears the search text before applying the
 * status filter, and the search always scans all of syodList, so the two never narrow each other.
 * A static listener field lets other screens reach this activity while it exists, and onDestroy
 * clears it.
 */
package com.evravan.jewelflowpro;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.SyodEnquiriesAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.WorkerStatusChangeListener;
import com.evravan.jewelflowpro.models.SubmitYourOwnDesignHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitYourOwnDesignListing extends AppCompatActivity {
    private int navigationFg;
    private int navigationBg;
    private int buttonfg;
    private JfToolbar jfToolbar;
    private ImageView ivClearSearch;
    /**
     * Rows from the latest fetch; fetchSYODList empties it first, and both the search and the
     * status filter read from it without changing it.
     */
    ArrayList<SubmitYourOwnDesignHelper> syodList = new ArrayList<>();
    private RecyclerView recycle;
    private NetworkCommunication net;
    public LinearLayout llNoData;

    private RelativeLayout llSearch;
    private EditText etSearch;
    SyodEnquiriesAdapter adapter;
    private Button btnLast30days,btnPastEnquiries;
    private int tabfg, tabbg,unselected_color;
    private TextView filterBtn;
    /**
     * Subset currently shown after a search or a status filter; it is replaced by a new list each
     * time rather than edited in place.
     */
    private ArrayList<SubmitYourOwnDesignHelper> filteredList=new ArrayList<>();
    /**
     * Sent as date_tab_index: "0" when the first tab is selected (the default), "1" after the
     * second tab is pressed.
     */
    private String whichTab="0";
    private ImageView oops_img;
    /**
     * Status chosen in the filter dialog: -1 shows every row, and 0 to 3 are compared as text with
     * each row's karigar_approval.
     */
    private int filtered_status=-1;


    /**
     * Static so other code can reach the live screen without holding a reference to it; onCreate
     * sets it and onDestroy sets it back to null.
     */
    public static WorkerStatusChangeListener workerStatusChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_submit_your_own_design_listing);
        // An enquiry the karigar accepts or declines on the enquiry screen changes its row here.
        workerStatusChangeListener = new SyodListingWorkerStatusListener(this);
        unselected_color=Color.BLACK;

        // The toolbar title comes from server-side settings, so it is null if the key is missing.
        String title = SingletonClass.getinstance().settings.get("syod_pastorder_title");

        jfToolbar=new JfToolbar();
        jfToolbar.setUp(this, null, title ,
                JfColors.get("nav_bar_foreground_color"),JfColors.get("nav_bar_bg_color"));

        llNoData = findViewById(R.id.llNoData);
        oops_img = findViewById(R.id.oops_img);

        btnLast30days=findViewById(R.id.btnLast30days);
        btnPastEnquiries=findViewById(R.id.btnPastEnquiries);
        btnPastEnquiries.setTextColor(unselected_color);

        llSearch = findViewById(R.id.llSearch);
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivClearSearch = (ImageView) findViewById(R.id.ivSearchClose);

        // syodList is still the empty list from its field initializer here, so this hides the
        // search bar until a successful fetch shows it.
        if (this.syodList != null && this.syodList.size() > 0) {
            llSearch.setVisibility(View.VISIBLE);
        }else{
            llSearch.setVisibility(View.GONE);

        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The search lowercases and trims the text, then keeps the rows whose id or
                // lowercased enquiry_name contains it; for example "Ring " becomes "ring", which
                // matches the name "Gold Ring".
                if (charSequence.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    String search = charSequence.toString().trim().toLowerCase();
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.VISIBLE);
                    filteredList = new ArrayList<>();
                    // It always scans the full syodList, not the status-filtered rows, so typing
                    // after a filter choice searches every fetched row.
                    for (int index = 0; index < syodList.size(); index++) {
                        if (syodList.get(index).id.contains(search) ||
                                syodList.get(index).enquiry_name.toLowerCase().contains(search.toLowerCase())) {
                            filteredList.add(syodList.get(index));
                        }
                    }
                    if (filteredList != null) {
                        adapter = new SyodEnquiriesAdapter(SubmitYourOwnDesignListing.this, filteredList);
                        recycle.setAdapter(adapter);
                    }
                }else{
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.GONE);
                    adapter = new SyodEnquiriesAdapter(SubmitYourOwnDesignListing.this, syodList);
                    recycle.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged above, which hides this icon and restores
                // the full list.
                etSearch.setText("");
            }
        });

        // The search watcher reads recycle only when the text changes, so it is fine for recycle
        // to be assigned after the watcher is attached.
        recycle = (RecyclerView) findViewById(R.id.recycle_syod);
        recycle.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = null;
        // Landscape shows the enquiries in two columns and portrait in one.
        if(Common.init().isLandScapeMode(this)){
            mLayoutManager = new GridLayoutManager(this, 2);
        } else {
            mLayoutManager = new GridLayoutManager(this, 1);
        }

        recycle.setLayoutManager(mLayoutManager);
        net = new NetworkCommunication(this);
        ConnectionDetector cd = new ConnectionDetector(this);
        cd.isConnectingToInternet();

        // With no connection the alert is shown and nothing is fetched, so the list stays empty
        // until a tab is pressed.
        if (!cd.isConnectingToInternet()) {
            // onCreate already runs on the UI thread, so runOnUiThread runs this alert at once.
            runOnUiThread(new Runnable() {
                public void run() {
                    Common.init().showAlertDialog(SubmitYourOwnDesignListing.this, "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            whichTab="0";
            fetchSYODList(SingletonClass.getinstance().userId);
        }

        // Start state: the first tab has the bordered look, matching whichTab "0", and the other
        // tab has plain background colour with black text.
        btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),
                JfColors.get("nav_bar_bg_color")));
        btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));

        btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnPastEnquiries.setTextColor(unselected_color);

        btnLast30days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tab pressed gets the bordered drawable and foreground text colour, and the
                // other tab is reset to the unselected look before the list is fetched again.
                btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),
                        JfColors.get("nav_bar_bg_color")));
                btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));

                // Dropping the bordered drawable first makes the other tab's background a plain
                // colour again.
                btnPastEnquiries.setBackground(null);
                btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnPastEnquiries.setTextColor(unselected_color);

                whichTab="0";
                fetchSYODList(SingletonClass.getinstance().userId);
            }
        });

        btnPastEnquiries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirror of the first tab's handler, with whichTab "1" so the server returns the
                // other date range.
                btnPastEnquiries.setBackground(make_border(JfColors.get("nav_bar_foreground_color"),
                        JfColors.get("nav_bar_bg_color")));
                btnPastEnquiries.setTextColor(JfColors.get("nav_bar_foreground_color"));

                btnLast30days.setBackground(null);
                btnLast30days.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnLast30days.setTextColor(unselected_color);

                whichTab="1";
                fetchSYODList(SingletonClass.getinstance().userId);
            }
        });
    }

    /**
     * Builds the status filter dialog on each call and marks the current filtered_status; picking
     * a row stores the new status, refilters through reloadAdapter and closes the dialog.
     */
    final void openFilterDialog() {
        final View view = getLayoutInflater().inflate(R.layout.syod_list_filter_dialog, null, false);
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this).setView(view);
        // Not cancelable, so Back and outside taps do nothing; only the close icon or a status row
        // dismisses the dialog.
        builder.setCancelable(false);
        builder.create();
        final android.app.AlertDialog box = builder.show();

        // In landscape the dialog width is fixed at 500 dp, converted to pixels, with the height
        // wrapping its content.
        if(Common.init().isLandScapeMode(this)) {
            box.getWindow().setLayout(Common.init().getPixelsInDP(this, 500),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView title=(TextView) view.findViewById(R.id.title);
       TextView tv_all=(TextView) view.findViewById(R.id.tv_all);
        TextView tv_pending=(TextView) view.findViewById(R.id.tv_pending);
        TextView tv_approved=(TextView) view.findViewById(R.id.tv_approved);
        TextView tv_declined=(TextView) view.findViewById(R.id.tv_declined);
        TextView tv_completed=(TextView) view.findViewById(R.id.tv_completed);

        ImageView ivCheck_all=(ImageView) view.findViewById(R.id.ivCheck_all);
        ImageView ivCheck_pending=(ImageView) view.findViewById(R.id.ivCheck_pending);
        ImageView ivCheck_approved=(ImageView) view.findViewById(R.id.ivCheck_approved);
        ImageView ivCheck_decline=(ImageView) view.findViewById(R.id.ivCheck_decline);
        ImageView ivCheck_completed=(ImageView) view.findViewById(R.id.ivCheck_completed);
        ImageView ivClose=(ImageView) view.findViewById(R.id.ivClose);

        ivCheck_all.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivCheck_pending.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivCheck_approved.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivCheck_decline.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        ivCheck_completed.setColorFilter(JfColors.get("nav_bar_foreground_color"));


        // Only one check mark is shown: -1 marks All, and 0, 1, 2 and 3 mark pending, approved,
        // declined and completed; any other value leaves every mark hidden.
        if(filtered_status==-1){
            ivCheck_all.setVisibility(View.VISIBLE);
            ivCheck_pending.setVisibility(View.GONE);
            ivCheck_approved.setVisibility(View.GONE);
            ivCheck_decline.setVisibility(View.GONE);
            ivCheck_completed.setVisibility(View.GONE);
        }else if(filtered_status==0){
            ivCheck_all.setVisibility(View.GONE);
            ivCheck_pending.setVisibility(View.VISIBLE);
            ivCheck_approved.setVisibility(View.GONE);
            ivCheck_decline.setVisibility(View.GONE);
            ivCheck_completed.setVisibility(View.GONE);
        }
        else if(filtered_status==1) {
            ivCheck_all.setVisibility(View.GONE);
            ivCheck_pending.setVisibility(View.GONE);
            ivCheck_approved.setVisibility(View.VISIBLE);
            ivCheck_decline.setVisibility(View.GONE);
            ivCheck_completed.setVisibility(View.GONE);
        }
        else if(filtered_status==2) {
            ivCheck_all.setVisibility(View.GONE);
            ivCheck_pending.setVisibility(View.GONE);
            ivCheck_approved.setVisibility(View.GONE);
            ivCheck_decline.setVisibility(View.VISIBLE);
            ivCheck_completed.setVisibility(View.GONE);
        }
        else if(filtered_status==3) {
            ivCheck_all.setVisibility(View.GONE);
            ivCheck_pending.setVisibility(View.GONE);
            ivCheck_approved.setVisibility(View.GONE);
            ivCheck_decline.setVisibility(View.GONE);
            ivCheck_completed.setVisibility(View.VISIBLE);
        }


        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
        // The close icon only dismisses the dialog and keeps the filter as it was.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.dismiss();
            }
        });

        // All sets -1, which makes reloadAdapter keep every row of syodList.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtered_status=-1;

                reloadAdapter();
                box.dismiss();
            }
        });

        // Each status row stores its number, so the row's karigar_approval must be that number as
        // text ("0" here) for it to pass.
        tv_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtered_status=0;
                reloadAdapter();
                box.dismiss();
            }
        });
        tv_approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtered_status=1;
                reloadAdapter();
                box.dismiss();
            }
        });
        tv_declined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtered_status=2;
                reloadAdapter();
                box.dismiss();
            }
        });
        tv_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtered_status=3;
                reloadAdapter();
                box.dismiss();
            }
        });
    }

    /**
     * Clears the search (which itself swaps in a full-list adapter) and then rebuilds the adapter
     * over the rows of syodList whose karigar_approval is filtered_status (all rows for -1).
     */
    private void reloadAdapter() {
        // Must run before the filtered adapter is set: clearing the text fires the watcher, which
        // installs a full-list adapter that the code below then replaces.
        etSearch.setText("");
        // The list is made visible even when no row matches, so an empty filter shows an empty
        // list rather than the no-data view.
        llSearch.setVisibility(View.VISIBLE);
        recycle.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);

        filteredList = new ArrayList<>();
        for (int index = 0; index < syodList.size(); index++) {
            // For example filtered_status 2 keeps only rows whose karigar_approval is exactly "2";
            // rows without that key keep it null and pass only when the status is -1.
            if (filtered_status == -1 || String.valueOf(filtered_status).equals(syodList.get(index).karigar_approval)) {
                filteredList.add(syodList.get(index));
            }
        }
        adapter = new SyodEnquiriesAdapter(SubmitYourOwnDesignListing.this, filteredList);
        recycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads syodList for the current whichTab and shows it; the status filter and search text
     * are not reapplied, so the new adapter lists every fetched row.
     */
    public void fetchSYODList(final String userId) {

        // Emptied before the request so rows from the previous tab are not mixed with the reply.
        syodList.clear();
        String url = net.Server + net.Folder + "CustomDesign/list_custom_designs";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("date_tab_index",whichTab);
        params.put("company_code", Constants.getCompanyCode());

        // "syodList" and the endpoint path are passed to JfServer along with the URL and
        // parameters; the response comes back through the callbacks below.
        JfServer.request(SubmitYourOwnDesignListing.this, url, params, "syodList", "CustomDesign/list_custom_designs", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The reply must be a JSON array of enquiry objects; anything else throws and
                    // falls into the catch below.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        SubmitYourOwnDesignHelper helper=new SubmitYourOwnDesignHelper();
                        // id and file_name are read without a has() check, so an object missing
                        // either throws JSONException and stops parsing; rows parsed before it
                        // stay in syodList but the no-data view is shown.
                        helper.id = object.getString("id");
                        if (object.has("enquiry_name"))
                            helper.enquiry_name = object.getString("enquiry_name");
                        if (object.has("piece"))
                            helper.piece = object.getString("piece");
                        if (object.has("size"))
                            helper.size = object.getString("size");
                        if (object.has("length"))
                            helper.length = object.getString("length");
                        if (object.has("weight"))
                            helper.weight = object.getString("weight");
                        if (object.has("remarks"))
                            helper.remarks = object.getString("remarks");
                        if (object.has("created_stamp"))
                            helper.created_stamp = object.getString("created_stamp");
                        if (object.has("user_id"))
                            helper.user_id = object.getString("user_id");
                        if (object.has("design_no"))
                            helper.design_no = object.getString("design_no");
                        if (object.has("karat"))
                            helper.karat = object.getString("karat");
                        if (object.has("diamond"))
                            helper.diamond = object.getString("diamond");
                        if (object.has("ref_code"))
                            helper.ref_code = object.getString("ref_code");
                        // Several server keys are stored under other field names: ref_no as
                        // order_ref_no, total as total_weight, karigar_client_name as
                        // karigar_company and worker_name as karigar_name.
                        if (object.has("ref_no"))
                            helper.order_ref_no = object.getString("ref_no");
                        if (object.has("stamp"))
                            helper.stamp = object.getString("stamp");
                        if (object.has("karigar_approval"))
                            helper.karigar_approval = object.getString("karigar_approval");
                        if (object.has("order_status"))
                            helper.order_status = object.getString("order_status");
                        if (object.has("qty_type"))
                            helper.qty_type = object.getString("qty_type");
                        if (object.has("item_name"))
                            helper.item_name = object.getString("item_name");
                        if (object.has("total"))
                            helper.total_weight = object.getString("total");
                        if (object.has("due_date"))
                            helper.due_date = object.getString("due_date");
                        if (object.has("order_type"))
                            helper.order_type = object.getString("order_type");
                        if (object.has("party_name"))
                            helper.party_name = object.getString("party_name");

                        if (object.has("karigar_client_name"))
                            helper.karigar_company = object.getString("karigar_client_name");

                        if (object.has("worker_name"))
                            helper.karigar_name = object.getString("worker_name");

                        if (object.has("omsa_order_no"))
                            helper.omsa_order_no = object.getString("omsa_order_no");

                        if (object.has("distributor"))
                            helper.distributor = object.getString("distributor");

                        if (object.has("retailer"))
                            helper.retailer = object.getString("retailer");

                        // file_name must be an array; each entry is kept as a string, so an empty
                        // array gives a row with no images.
                        JSONArray fileNames = object.getJSONArray("file_name");
                        helper.images=new ArrayList<>();
                        for(int j=0;j<fileNames.length();j++){
                            helper.images.add(fileNames.getString(j));
                        }

                        syodList.add(helper);
                    }
                    // A non-empty reply shows the search bar and a fresh adapter over syodList; an
                    // empty array hides both and shows the no-data view.
                    if (syodList != null && syodList.size()>0) {
                        llSearch.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);

                        adapter = new SyodEnquiriesAdapter(SubmitYourOwnDesignListing.this, syodList);
                        recycle.setAdapter(adapter);
                    } else {
                        llSearch.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network or server error the list is hidden and the no-data view is shown;
                // syodList was already emptied at the start of the fetch.
                recycle.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }




    // Two stacked colour layers; the inset top layer leaves a bottom strip of the border colour visible.
    public Drawable make_border(int b,int bg) {

        // Layer 0 fills the whole bounds with the border colour, and layer 1 is drawn over it with
        // the background colour.
        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(b);
        layers[1] = new ColorDrawable(bg);
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);

        // setLayerInset takes pixels, so the strip is 8 px in landscape and 15 px in portrait; for
        // example a 48 px high portrait button shows background over the top 33 px and the border
        // colour in the bottom 15 px.
        if(Common.init().isLandScapeMode(this)){
            layerDrawable.setLayerInset(1, 0, 0, 0, 8);
        }else {
            layerDrawable.setLayerInset(1, 0, 0, 0, 15);
        }
        return layerDrawable;
    }

    @Override
    protected void onDestroy() {
        // Setting the static field to null means status updates sent after this point no longer
        // reach this finished screen, and the field no longer keeps it reachable.
        workerStatusChangeListener = null;
        super.onDestroy();
    }

    /**
     * Builds a filled rectangle in bg with a 2 px stroke in the stroke colour and 4 dp rounded
     * corners, converted to pixels.
     */
    private Drawable make_full_border(int stroke,int bg) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(bg);
        gd.setStroke(2, stroke);
        gd.setCornerRadius(Common.init().getPixelsInDP(this,4));
        return gd;
    }


}
