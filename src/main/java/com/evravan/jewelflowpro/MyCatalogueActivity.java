/*
 * Shows the signed-in user's saved catalogues, or the company's PDF catalogues when started with
 * mode "pdf", in a one- or two-column grid filled from the server. onCreate applies colours, picks
 * the toolbar label and checks connectivity, then fetchMyCatalogueList parses the JSON array into
 * catalogueList or pdfCatalogueList and either builds the adapter or refreshes it. In normal mode
 * each row's actions come back through the adapter listener: open the catalogue, copy it under a
 * new name, send it, or manage it through a bottom sheet. Both bottom sheets share the
 * mBottomSheetDialog field, which is cleared on dismiss. State for the screens opened next goes
 * through SingletonClass fields, and onResume reloads the list when RELOAD_MY_CATALOGUE_LISTING
 * has been set.
 */
package com.evravan.jewelflowpro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.adapter.MyCatalogueAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.MyCatalogueListItemClickListener;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.models.PdfCatalogueItem;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter serves whichever list the launch mode selects, and it is kept across refetches so
 * repeated loads only notify it.
 */
public class MyCatalogueActivity extends AppCompatActivity {

    private LinearLayout main_layout;
    private RecyclerView recycle;
    /**
     * Rows for normal mode. Each successful fetch clears and refills this same list object instead
     * of replacing it, so the instance handed to the adapter stays the one being updated.
     */
    private ArrayList<DrawerItem> catalogueList = new ArrayList<>();
    /**
     * Stays null until the first non-empty response. After that, fetches call notifyDataSetChanged
     * instead of building a new adapter.
     */
    private MyCatalogueAdapter adapter;
    /**
     * Supplies the Server and Folder prefixes that start every endpoint URL built in this class.
     */
    private NetworkCommunication net;
    /**
     * Bottom bar holding the add-catalogue button. It is shown only when the singleton's
     * is_allow_mycatalogue flag is set.
     */
    private LinearLayout ll_btn;
    private Button btn_addcat;
    /**
     * Shown in place of the grid on an empty result, a JSON parse failure or a request error.
     */
    private LinearLayout llNoData;
    private ImageView oops_img;
    private TextView error_title;
    /**
     * Shared by the manage and send choosers. The dismiss listener sets it back to null, so every
     * handler checks for null before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Used only to raise the peek height of the sheet in landscape.
     */
    private BottomSheetBehavior<View> mDialogBehavior;
    /**
     * Stays "normal" unless the intent carries a "mode" extra. It is compared case-insensitively
     * with "pdf" to choose the label, the endpoint, the list and how the adapter is built.
     */
    private String mode = "normal";

    //Pdf Catalogue
    private ArrayList<PdfCatalogueItem> pdfCatalogueList = new ArrayList<>();

    //Manage
    private String selectedCatTreeIds = "";
    /**
     * Mode is read from the intent before the label is picked and before the fetch, because both
     * branch on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_my_catalogue);
        // Without the extra the screen keeps "normal" and loads the user's own catalogues.
        if(getIntent() != null && getIntent().hasExtra("mode")){
            mode = getIntent().getStringExtra("mode");
        }
        main_layout = (LinearLayout) findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(JfColors.get("mycatalogue_bg_color"));
        //No data
        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        oops_img = (ImageView) findViewById(R.id.oops_img);
        error_title = (TextView) findViewById(R.id.error_title);
        // The empty-state title uses the cell button foreground colour from the theme table.
        error_title.setTextColor(JfColors.get("mycatalogue_cell_button_fg_color"));
        // For example, mode "pdf" gives "PDF Catalogue". Otherwise a non-empty my_catalogue_label
        // setting replaces the default, and any exception while reading that setting leaves "My
        // Catalogue".
        String cat_label = "My Catalogue";
        if(mode.equalsIgnoreCase("pdf"))
            cat_label = "PDF Catalogue";
        else{
            try {
                if (!SingletonClass.getinstance().settings.get("my_catalogue_label").isEmpty())
                    cat_label = SingletonClass.getinstance().settings.get("my_catalogue_label");
            } catch (Exception e) {}
        }
        // Toolbar with the chosen label, coloured with the singleton's navigation foreground and
        // background colours.
        new JfToolbar().setUp(this, null, cat_label, SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());

        ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        btn_addcat = (Button) findViewById(R.id.btn_addcat);
        btn_addcat.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // SRC_IN keeps the button background's shape and alpha but paints it in the primary button
        // colour.
        btn_addcat.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        recycle = (RecyclerView) findViewById(R.id.recycle_catalogue);
        // The RecyclerView's own size does not depend on its contents, so item changes need no
        // relayout of the view itself.
        recycle.setHasFixedSize(true);

        // Column count comes from orientation: portrait gives 1 column (a plain list) and
        // landscape gives 2 side by side.
        int span_count = 1;
        if(Common.init().isLandScapeMode(MyCatalogueActivity.this)){
            span_count = 2;
        }

        GridLayoutManager gm = new GridLayoutManager(MyCatalogueActivity.this,span_count);
        // The grid scrolls vertically, so the span count sets how many items share a row.
        gm.setOrientation(LinearLayoutManager.VERTICAL);

        recycle.setLayoutManager(gm);
        net = new NetworkCommunication(this);
        ConnectionDetector con = new ConnectionDetector(this);
        // The first result is discarded; only the second call decides the branch below.
        con.isConnectingToInternet();
        // When offline, no fetch is made here. The list is loaded again only through onResume with
        // the reload flag or after a successful duplicate.
        if (!con.isConnectingToInternet()) {

            // onCreate already runs on the UI thread, so runOnUiThread executes the alert at once
            // rather than queueing it.
            MyCatalogueActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(MyCatalogueActivity.this, "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            // The user id is only sent by the normal-mode request; the PDF branch ignores it.
            fetchMyCatalogueList(SingletonClass.getinstance().userId);
        }
        btn_addcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts AddCatalogueActivity with no extras. The manage sheet reuses the same
                // screen with mode "update_catalogue" and a catalogue_id.
                Intent i = new Intent(MyCatalogueActivity.this, AddCatalogueActivity.class);
                startActivity(i);
            }
        });


        // Hides the add button bar for users whose is_allow_mycatalogue flag is false.
        if (SingletonClass.getinstance().is_allow_mycatalogue) {
            ll_btn.setVisibility(View.VISIBLE);
        } else {
            ll_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches follow the same steps: build the URL from net.Server plus net.Folder plus an
     * endpoint name, send company_code (and user_id in normal mode), parse a JSON array, then
     * switch between the grid and the no-data view.
     */
    @SuppressLint("SetTextI18n")
    private void fetchMyCatalogueList(String user_id) {
        String cat_url;
        if(mode.equalsIgnoreCase("pdf")){
            // PDF catalogues are requested per company only, with no user id.
            cat_url = net.Server + net.Folder + "Pdf_catalogue";
            HashMap<String, String> query = new HashMap<>();
            query.put("company_code", Constants.getCompanyCode());

            JfServer.request(this , cat_url , query , "MyCatalogueActivity", "Pdf_catalogue", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {}
                @Override
                public void onSuccess(String response) {
                    try{
                        // Cleared first so that a refetch replaces the rows instead of appending
                        // to them.
                        pdfCatalogueList.clear();
                        JSONArray result = new JSONArray(response);
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jo = result.getJSONObject(i);
                            PdfCatalogueItem cat = new PdfCatalogueItem();
                            // getString throws JSONException when id, file_display_name or
                            // file_name_saved is missing. That aborts the loop and lands in the
                            // catch, which hides the grid.
                            cat.setId(jo.getString("id"));
                            cat.setFile_display_name(jo.getString("file_display_name"));
                            cat.setFile_name_saved(jo.getString("file_name_saved"));
                            // pdf_icon is optional and is only set when the key is present.
                            if(jo.has("pdf_icon")){
                                cat.setPdf_icon(jo.getString("pdf_icon"));
                            }
                            pdfCatalogueList.add(cat);
                        }
                        // An empty array shows the no-data view with the title "PDF Not Found".
                        // The other empty cases keep whatever title the layout holds.
                        if (result.length() == 0) {
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            error_title.setText("PDF Not Found");
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            if(adapter == null){
                                // The adapter is given the mode so it can tell it is rendering PDF
                                // items; no click listener is attached in this branch.
                                adapter = new MyCatalogueAdapter(MyCatalogueActivity.this,pdfCatalogueList,mode);
                                recycle.setAdapter(adapter);
                            }else{
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }catch (JSONException e) {
                        // A malformed response is treated like an empty one for display purposes.
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(VolleyError error) {
                    // Request failures show only the no-data view, with no message to the user.
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            });
        }else{
            // Normal mode fetches the catalogues that belong to this user within the company.
            cat_url = net.Server + net.Folder + "MyCatalogue";
            HashMap<String, String> query = new HashMap<>();
            query.put("user_id", user_id);
            query.put("company_code", Constants.getCompanyCode());

            JfServer.request(this , cat_url , query , "MyCatalogueActivity", "MyCatalogue", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {}

                @Override
                public void onSuccess(String response) {
                    try{
                        // Cleared before parsing so that a reload after a duplicate or a resume
                        // does not leave stale rows.
                        catalogueList.clear();
                        JSONArray result = new JSONArray(response);
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jo = result.getJSONObject(i);
                            DrawerItem cat = new DrawerItem();
                            cat.catalogueId = jo.getString("id");
                            cat.catalogueName = jo.getString("catalogue_name");
                            // product_count is kept as a string. The manage sheet later compares
                            // it with "0" and forwards it as matrix_count.
                            cat.catalogueProductCount = jo.getString("product_count");
                            // which_master is optional and is left untouched on the new item when
                            // absent. It later chooses the category list and is sent as the
                            // "table" parameter.
                            if(jo.has("which_master")){
                                cat.whichMaster = jo.getString("which_master");
                            }
                            catalogueList.add(cat);
                        }
                        if (result.length() == 0) {
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            // setAdapter builds the adapter on the first non-empty load and only
                            // notifies it after that.
                            setAdapter();

                        }
                    }catch (JSONException e) {
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * The listener given to the adapter handles the four row actions. It is attached only when the
     * adapter is first built, so later calls just refresh the rows.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new MyCatalogueAdapter(MyCatalogueActivity.this, catalogueList, new MyCatalogueListItemClickListener() {
                @Override
                public void openCatalogue(DrawerItem catalogue) {
                    // Clears the stored catalogue search values (design number, price code, weight
                    // range, categories, pieces, widths, keywords), so that none from an earlier
                    // search are still set when the product view opens.
                    if(SingletonClass.getinstance() != null){
                        SingletonClass.getinstance().catSearchDesigNo = "";
                        SingletonClass.getinstance().catSearchDesigNoState = "";

                        SingletonClass.getinstance().catSearchPriceCode = "";

                        SingletonClass.getinstance().catSearchWeightMin = "";
                        SingletonClass.getinstance().catSearchWeightMax = "";
                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                    }
                    Intent io = new Intent(MyCatalogueActivity.this, ProductViewActivity.class);
                    // cat_id "0", together with mode "my_catalogue" and catalogueId, selects a
                    // saved catalogue. The manage sheet's remove option sends the same set of
                    // extras.
                    io.putExtra("cat_id", "0");
                    io.putExtra("cat_name", catalogue.catalogueName);
                    io.putExtra("matrix_count",catalogue.catalogueProductCount);
                    io.putExtra("mode","my_catalogue");
                    io.putExtra("catalogueId",catalogue.catalogueId);
                    io.putExtra("sort",SingletonClass.getinstance().defaultSort);
                    // The image type comes from the default_image_type_matrix setting and the sort
                    // from the singleton's defaultSort.
                    io.putExtra("image_type",SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    io.putExtra("which_master",catalogue.whichMaster);
                    startActivity(io);
                }

                @Override
                public void copyCatalogue(DrawerItem catalogue) {
                    // Copy reuses the rename dialog layout. The entered name becomes the name of
                    // the duplicate created on the server.
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(MyCatalogueActivity.this);
                    LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View view = mInflater.inflate(R.layout.rename_catalog_dialog, null);
                    dialog.setView(view);
                    // The dialog is created before the click handlers are wired, so the submit and
                    // close handlers can dismiss it.
                    final AlertDialog catalogueDailog = dialog.create();
                    LinearLayout llhrader = (LinearLayout) view.findViewById(R.id.llhrader);
                    llhrader.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
                    TextView listtitle = (TextView) view.findViewById(R.id.listtitle);
                    listtitle.setTextColor(SingletonClass.getinstance().getNavFgColor());
                    listtitle.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());

                    Button submit = (Button) view.findViewById(R.id.btn_submit);

                    final JfEditText edit_name = (JfEditText) view.findViewById(R.id.et_cat_name);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String name;
                            name = edit_name.edittext.getText().toString();

                            // An empty name shows a toast and keeps the dialog open. Text made
                            // only of spaces is accepted, because no trim is applied.
                            if (name.equalsIgnoreCase("")) {
                                JfToast.makeText(MyCatalogueActivity.this, "Please enter name", Toast.LENGTH_SHORT);
                            } else {
                                // The dialog closes before the request is sent. The result is
                                // reported later by an alert or a toast from duplicateCatalogue.
                                catalogueDailog.dismiss();
                                duplicateCatalogue(catalogue,edit_name.edittext.getText().toString());

                            }
                        }
                    });

                    final ImageView close_popup = (ImageView) view.findViewById(R.id.ivClose);
                    close_popup.setColorFilter(SingletonClass.getinstance().getNavFgColor(), PorterDuff.Mode.SRC_IN);

                    close_popup.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            catalogueDailog.dismiss();
                        }
                    });
                    catalogueDailog.show();
                }

                @Override
                public void sendCatalogue(DrawerItem catalogue) {
                    // Send and manage both open bottom sheets built per row, so each sheet's
                    // handlers act on that row's item.
                    createSendChooser(catalogue);
                }

                @Override
                public void manageCatalogue(DrawerItem catalogue) {
                    createManageChooser(catalogue);
                }


            });
            // The grid starts showing rows only once this adapter is attached.
            recycle.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Offers three actions for one catalogue: edit its details, add products, or remove products.
     * A fresh sheet is inflated on every call.
     */
    private void createManageChooser(DrawerItem item) {
        View vw = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.choose_from_bottomsheet , null);
        TextView catalog = (TextView) vw.findViewById(R.id.tvcatlog);
        TextView addproduct = (TextView) vw.findViewById(R.id.tvadd_product);

        TextView manage_product = (TextView) vw.findViewById(R.id.tvmanage_product);
        TextView tvCancel = (TextView) vw.findViewById(R.id.tvCancel);

        catalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field may already be null if the sheet was dismissed, because the dismiss
                // listener clears it.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent i = new Intent(MyCatalogueActivity.this, AddCatalogueActivity.class);
                // The same screen as the add button, but in update mode and told which catalogue
                // to edit.
                i.putExtra("mode","update_catalogue");
                i.putExtra("catalogue_id",item.catalogueId);
                startActivity(i);
            }
        });
        addproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // Puts the shared matrix edit state into "add" mode and clears any leftover
                // selected product ids before category selection starts.
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "add";

                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();

                Bundle makeorder = new Bundle();
                // "design_master" (in any case) picks the design category list; any other value
                // picks the inventory category list.
                if(item.whichMaster.equalsIgnoreCase("design_master")){
                    makeorder.putParcelableArrayList("list", SingletonClass.getinstance().designMasterCategoryList);
                }else{
                    makeorder.putParcelableArrayList("list", SingletonClass.getinstance().inventoryMasterCategoryList);
                }
                // Carries the field's initial empty value, since nothing in this class reassigns
                // it.
                makeorder.putString("selectedCatTreeIds",selectedCatTreeIds);
                makeorder.putString("useMode","my_catalogue_selection");
                makeorder.putString("whichMaster",item.whichMaster);
                makeorder.putString("catalogue_id",item.catalogueId);
                Intent io = new Intent(MyCatalogueActivity.this, CatSelectionActivity.class);
                io.putExtras(makeorder);
                startActivity(io);
            }
        });
        manage_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // A count of "0" only shows a toast. Any other string, such as "5", enters remove
                // mode and opens the product view.
                if(item.catalogueProductCount.equalsIgnoreCase("0")){
                    Toast.makeText(MyCatalogueActivity.this, item.catalogueName + " is empty. You can not remove more product", Toast.LENGTH_LONG).show();
                }else{
                    // Same shared flags as the add path, but set to "remove", with the selection
                    // cleared before the product view opens.
                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "remove";
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                    Intent io = new Intent(MyCatalogueActivity.this, ProductViewActivity.class);
                    io.putExtra("cat_id", "0");
                    io.putExtra("cat_name", item.catalogueName);
                    io.putExtra("matrix_count",item.catalogueProductCount);
                    io.putExtra("mode","my_catalogue");
                    io.putExtra("catalogueId",item.catalogueId);
                    io.putExtra("sort",SingletonClass.getinstance().defaultSort);
                    io.putExtra("image_type",SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    io.putExtra("which_master",item.whichMaster);
                    startActivity(io);
                }
            }
        });

        // The close icon is forced visible here. It only dismisses the sheet and has no other
        // effect.
        final ImageView close_popup = (ImageView) vw.findViewById(R.id.ivClose);
        close_popup.setVisibility(View.VISIBLE);
        close_popup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        //Set Bottom Dialog
        mBottomSheetDialog = new BottomSheetDialog(this);
        // The content view gets a parent container only once setContentView has run, which is why
        // the behavior is looked up after this call.
        mBottomSheetDialog.setContentView(vw);
        mDialogBehavior = BottomSheetBehavior.from((View) vw.getParent());
        if(Common.init().isLandScapeMode(MyCatalogueActivity.this)){
            // setPeekHeight takes pixels, so landscape shows 600 px of the sheet before it has to
            // be dragged up.
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) vw.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();

        // Remove mBottomSheetDialog reference on dismiss
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }
    /**
     * Send options for one catalogue. Email, SMS and push become visible only when their
     * show_*_option_on_app setting equals "Yes" (ignoring case); otherwise they keep the layout's
     * visibility. Copy URL is wired unconditionally.
     */
    private void createSendChooser(DrawerItem item) {
        View vw = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.choose_sendoption_bottomsheet , null);

        CardView cardView = (CardView) vw.findViewById(R.id.cardview);
        LinearLayout ll_send = (LinearLayout) vw.findViewById(R.id.ll_send);
        // The container and the card both take the sort popup background colour, so the sheet
        // matches the sort popup.
        ll_send.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        cardView.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        TextView email = (TextView) vw.findViewById(R.id.tvemail);
        TextView sms = (TextView) vw.findViewById(R.id.tvsms);
        TextView push = (TextView) vw.findViewById(R.id.tvpush);
        TextView copy_url = (TextView) vw.findViewById(R.id.tvcopy_url);

        email.setTextColor(JfColors.get("sort_fg_color"));
        sms.setTextColor(JfColors.get("sort_fg_color"));
        push.setTextColor(JfColors.get("sort_fg_color"));
        copy_url.setTextColor(JfColors.get("sort_fg_color"));

        if (SingletonClass.getinstance().settings.get("show_email_option_on_app").equalsIgnoreCase("Yes"))
            email.setVisibility(View.VISIBLE);
        if (SingletonClass.getinstance().settings.get("show_sms_option_on_app").equalsIgnoreCase("Yes"))
            sms.setVisibility(View.VISIBLE);
        if (SingletonClass.getinstance().settings.get("show_push_option_on_app").equalsIgnoreCase("Yes"))
            push.setVisibility(View.VISIBLE);


        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // Email and SMS share one two-step flow: smsEmailCatalogue fetches the product
                // count first, then smsEmail sends with that count.
                smsEmailCatalogue("email",item);
            }
        });
        sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                smsEmailCatalogue("sms",item);
            }
        });
        push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                pushCatalogue(item);
            }
        });
        copy_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // Copy URL asks the server for the catalogue link and writes it to the clipboard
                // only after a successful reply.
                copyURLCatalogue(item);
            }
        });
        final ImageView close_popup = (ImageView) vw.findViewById(R.id.ivClose);
        close_popup.setColorFilter(JfColors.get("sort_fg_color"));
        close_popup.setVisibility(View.VISIBLE);
        close_popup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        //Set Bottom Dialog
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(vw);
        mDialogBehavior = BottomSheetBehavior.from((View) vw.getParent());
        if(Common.init().isLandScapeMode(MyCatalogueActivity.this)){
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) vw.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();

        // Remove mBottomSheetDialog reference on dismiss
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }
    /**
     * Asks the server to copy a catalogue under a new name. On ack "1" an alert shows the server's
     * msg; any other ack shows a toast with the "error" field, while the other calls in this class
     * read "err".
     */
    private void duplicateCatalogue(DrawerItem item, String catalogue_name) {
        String duplicate_url;
        duplicate_url = net.Server + net.Folder + "My_Catalogue/make_duplicate";

        HashMap<String, String> query = new HashMap<>();
        query.put("company_code", Constants.getCompanyCode());
        query.put("user_id", SingletonClass.getinstance().userId);
        query.put("catalogue_id", item.catalogueId);
        query.put("catalogue_name", catalogue_name);

        JfServer.request(this , duplicate_url , query , "MyCatalogueActivity", "My_Catalogue/make_duplicate", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {}
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject jo = new JSONObject(response);
                    if(jo.getString("ack").equals("1")){
                        JfAlerts.with(MyCatalogueActivity.this)
                                .setTitle(false, "")
                                .setMessage(true, jo.getString("msg"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // The reload runs when the alert closes, so the new copy
                                        // appears only after the user confirms the message.
                                        fetchMyCatalogueList(SingletonClass.getinstance().userId);
                                    }
                                })
                        .show();

                    }else{
                        JfToast.makeText(MyCatalogueActivity.this, jo.getString("error"), Toast.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }

            }
            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * First of two requests. An ack of "1" passes the returned count, the chosen type and the item
     * on to smsEmail; any other ack shows the server's err text.
     */
    private void smsEmailCatalogue(String type, DrawerItem item) {
        String url;
        url = net.Server + net.Folder + "My_Catalogue/get_product_count";

        HashMap<String, String> query = new HashMap<>();
        query.put("company_code", Constants.getCompanyCode());
        query.put("user_id", SingletonClass.getinstance().userId);
        query.put("catalogue_id", item.catalogueId);

        JfServer.request(this , url , query , "MyCatalogueActivity", "get_product_count", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {}
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject jo = new JSONObject(response);
                    if(jo.getString("ack").equals("1")){
                        // For example, choosing "email" for a catalogue whose count comes back as
                        // "12" sends type "email" with product_count "12".
                        smsEmail(jo.getString("count"),type,item);
                    }else{
                        JfToast.makeText(MyCatalogueActivity.this, jo.getString("err"), Toast.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }

            }
            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Sends the catalogue through the chosen channel. table carries the item's whichMaster and
     * product_count the count from the previous step.
     */
    private void smsEmail(String count,String type,DrawerItem item){
        String url;
        url = net.Server + net.Folder + "My_Catalogue/send_message";

        HashMap<String, String> query = new HashMap<>();
        query.put("company_code", Constants.getCompanyCode());
        query.put("user_id", SingletonClass.getinstance().userId);
        query.put("catalogue_id", item.catalogueId);
        query.put("table", item.whichMaster);
        query.put("type", type);
        query.put("product_count", count);

        JfServer.request(this , url , query , "MyCatalogueActivity", "send_message", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {}
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject jo = new JSONObject(response);
                    // Only ack "0" produces feedback. Any other ack finishes silently, and a parse
                    // failure shows the generic toast.
                    if(jo.getString("ack").equals("0")){
                        JfToast.makeText(MyCatalogueActivity.this, jo.getString("err"), Toast.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }

            }
            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });

    }
    /**
     * Requests a push notification for the catalogue. On ack "1" the server's msg appears in an
     * alert whose dismiss listener does nothing.
     */
    private void pushCatalogue(DrawerItem item){
        String url;
        url = net.Server + net.Folder + "My_Catalogue/send_push";

        HashMap<String, String> query = new HashMap<>();
        query.put("company_code", Constants.getCompanyCode());
        query.put("user_id", SingletonClass.getinstance().userId);
        query.put("catalogue_id", item.catalogueId);

        JfServer.request(this , url , query , "MyCatalogueActivity", "send_push", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {}
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject jo = new JSONObject(response);
                    if(jo.getString("ack").equals("1")){
                        JfAlerts.with(MyCatalogueActivity.this)
                                .setTitle(false, "")
                                .setMessage(true, jo.getString("msg"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                    }
                                })
                                .show();
                    }else{
                        JfToast.makeText(MyCatalogueActivity.this, jo.getString("err"), Toast.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }

            }
            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Fetches a shareable URL for the catalogue and puts it on the clipboard as plain text
     * labelled "jf_catalogue".
     */
    private void copyURLCatalogue(DrawerItem item) {
        String url;
        url = net.Server + net.Folder + "My_Catalogue/copy_url";

        HashMap<String, String> query = new HashMap<>();
        query.put("company_code", Constants.getCompanyCode());
        query.put("user_id", SingletonClass.getinstance().userId);
        query.put("catalogue_id", item.catalogueId);

        JfServer.request(this , url , query , "MyCatalogueActivity", "copy_url", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {}
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject jo = new JSONObject(response);
                    if(jo.getString("ack").equals("1")){
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("jf_catalogue", jo.getString("url"));
                        clipboard.setPrimaryClip(clip);
                        // The confirmation toast is built with the application context, unlike the
                        // error toasts, which use the activity.
                        JfToast.makeText(getApplicationContext(), "Copied to Clipboard!", Toast.LENGTH_SHORT);
                    }else{
                        JfToast.makeText(MyCatalogueActivity.this, jo.getString("err"), Toast.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }

            }
            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * RELOAD_MY_CATALOGUE_LISTING is set outside this class. It is cleared before fetching so that
     * a single request to reload leads to one refetch, not one on every later resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING){
            SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = false;
            fetchMyCatalogueList(SingletonClass.getinstance().userId);
        }
    }
}
