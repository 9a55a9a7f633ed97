package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.adapter.viewStyleAdapter;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnViewStyleSelectListener;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.ViewStyleHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductViewActivity extends AppCompatActivity {
    FrameLayout content_frame;
    public String catName = "";
    Fragment fragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    public MenuItem edit,cancel;
    private String image_type, show_atc_matrix = "-1", featured_id = "",
            sortPosition = "",catId="", collection_id="",
            searchkey = "",matrix_count="",mode="",catalogueid = "",orderId = "",whichMaster = "";
    private String cat_branding_image = "";
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;
    private ArrayList<OrderStatus> orderStatusList;
    private int sortIndexPosition;
    private int navigationBg;
    private boolean isSiyaRamSuperAdmin = false;
    private String selectedCatTreeIds = "";

    private BottomSheetDialog mBottomSheetDialog ;
    private BottomSheetBehavior<View> mDialogBehavior;

    private void showSortBottomSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        LinearLayout allBg = sheetView.findViewById(R.id.bottomSheet);
        allBg.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        TextView title = sheetView.findViewById(R.id.tvTitle);
        title.setTextColor(JfColors.get("highlight_color"));
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given sortIndexPosition so the current choice is highlighted, and it is
        // updated on each click so the next sheet opens on the last choice.
        ItemSortAdapter adapter = new ItemSortAdapter(SingletonClass.getinstance().sortSettingList, sortIndexPosition, new ItemSortAdapter.ItemListener() {
            @Override
            public void onItemClick(SortSettings item, int position, int selectedPosition, String id) {
                sortPosition = id;
                sortIndexPosition = position;
                Bundle args = new Bundle();
                args.putString("featured_id", featured_id);
                args.putString("cat_id", catId);
                args.putString("collection_id", collection_id);
                args.putString("mode", mode);
                args.putString("matrix_count", matrix_count);
                args.putString("cat_branding_image", cat_branding_image);
                args.putString("sort", id);
                args.putString("search_key", searchkey);
                args.putString("image_type", image_type);
                // The catalogue id is sent only in catalogue modes or while the catalogue edit
                // mode flag is on, so an order view never receives a catalogue id.
                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    args.putString("catalogue", ""+catalogueid);
                }
                args.putString("which_master", ""+whichMaster);
                // The order id is sent only in order modes, so a catalogue view never receives an
                // order id.
                if (mode.equals("order") || mode.equals("order_filter")) {
                    args.putString("order_id", ""+orderId);
                }
                args.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                args.putString("show_atc_matrix", show_atc_matrix);
                if (searchDataMap != null) {
                    args.putSerializable("searchDataMap", searchDataMap);
                }
                if (advanceFilterSendMap != null) {
                    args.putSerializable("advanceFilterSendMap", advanceFilterSendMap);
                }
                // Each sort choice builds a new MatrixGridViewFragment and replaces the one in
                // content_frame, so the grid reloads with the new "sort" value and the fragment
                // reads all state from these arguments.
                frgManager = getSupportFragmentManager();
                fragment = new MatrixGridViewFragment();
                frgTransaction = frgManager.beginTransaction();
                fragment.setArguments(args);
                frgTransaction.replace(R.id.content_frame, fragment);
                frgTransaction.commit();
                // The dismiss listener below sets mBottomSheetDialog to null, so this field must
                // still refer to the sheet that was shown when the callback runs.
                mBottomSheetDialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        ImageView ivClose = sheetView.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        // The dialog is created after the click listeners above but before they can fire, since
        // they only run once the sheet is shown and they read the mBottomSheetDialog field.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        // The parent of the content view is the design bottom sheet container, which exists only
        // after setContentView, so this lookup must follow it.
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // Not hideable, so dragging down cannot hide the sheet.
        mDialogBehavior.setHideable(false);
        if(Common.init().isLandScapeMode(this)) {
            // In landscape the default peek height can leave most of the list off screen, so a
            // fixed peek height of 600 pixels is used.
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // The listener is set after show(), and every dismiss path clears the field, so a later
        // sheet can safely create a new dialog in the same field.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Shows the layout picker. Landscape lists seven single layouts with ids 0 to 6. Portrait
     * lists four groups with ids "0,1", "2,6", "3,4,5" and "9", and the chosen id string is stored
     * as image_type.
     */
    private void showViewStyleSheet() {

        View sheetView = getLayoutInflater().inflate(R.layout.view_style_bottomsheet, null);
        LinearLayout allBg = sheetView.findViewById(R.id.bottomSheet);
        allBg.setBackgroundColor(JfColors.get("viewstyle_popup_bg_color"));
        TextView title = sheetView.findViewById(R.id.tvTitle);
        title.setTextColor(JfColors.get("highlight_color"));
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        ArrayList<ViewStyleHelper> viewStyleArrayList = new ArrayList<>();
        if(Common.init().isLandScapeMode(this)) {
            viewStyleArrayList.add(new ViewStyleHelper("0", R.drawable.image_type_tab_0));
            viewStyleArrayList.add(new ViewStyleHelper("1", R.drawable.image_type_tab_1));
            viewStyleArrayList.add(new ViewStyleHelper("2", R.drawable.image_type_tab_2));
            viewStyleArrayList.add(new ViewStyleHelper("3", R.drawable.image_type_tab_3));
            viewStyleArrayList.add(new ViewStyleHelper("4", R.drawable.image_type_tab_4));
            viewStyleArrayList.add(new ViewStyleHelper("5", R.drawable.image_type_tab_5));
            viewStyleArrayList.add(new ViewStyleHelper("6", R.drawable.image_type_tab_6));
        } else {
            viewStyleArrayList.add(new ViewStyleHelper("0,1", R.drawable.image_type_01));
            viewStyleArrayList.add(new ViewStyleHelper("2,6", R.drawable.image_type_26));
            viewStyleArrayList.add(new ViewStyleHelper("3,4,5", R.drawable.image_type_345));
            viewStyleArrayList.add(new ViewStyleHelper("9", R.drawable.image_type_9));
        }
        viewStyleAdapter viewStyleAdapter = new viewStyleAdapter(this, image_type, JfColors.get("highlight_color"), viewStyleArrayList, new OnViewStyleSelectListener() {
            @Override
            public void onViewStyleSelected(String selectedViewStyle) {
                image_type = selectedViewStyle;
                // get() returns null when the "save_view_style_option" key is absent, and this
                // call would then throw, so the settings map must hold that key.
                if (SingletonClass.getinstance().settings.get("save_view_style_option").equalsIgnoreCase("Yes")) {
                    PrefManager.setViewStyle(ProductViewActivity.this, image_type);
                }
                // The sheet is dismissed before loadMatrixFragment, so the grid rebuilds with the
                // new image_type once the sheet has closed.
                mBottomSheetDialog.dismiss();
                loadMatrixFragment();
            }
        });
        recyclerView.setAdapter(viewStyleAdapter);
        ImageView ivClose = sheetView.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        mDialogBehavior.setHideable(false);
        if(Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.matrix, menu);
        int color = JfColors.get("nav_bar_foreground_color");
        for (int i = 0; i < menu.size(); i++) {
            // Each item's icon is tinted with the nav bar colour. getIcon() returns null for an
            // item with no icon, so every item in R.menu.matrix needs one.
            menu.getItem(i).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        MenuItem pdf = menu.findItem(R.id.action_pdf);
        MenuItem reorder = menu.findItem(R.id.action_reorder);
        MenuItem view = menu.findItem(R.id.action_view);
        MenuItem status = menu.findItem(R.id.action_order_statuts);
        edit = menu.findItem(R.id.action_edit);
        cancel = menu.findItem(R.id.action_cancel);
        // The order branch comes first, so an order mode never shows edit or cancel, even if the
        // catalogue flag is set.
        if (mode.equals("order") || mode.equals("order_filter")) {
            pdf.setVisible(true);
            view.setVisible(true);
            if (SingletonClass.getinstance().settings.containsKey("view_order_status")) {
                if (SingletonClass.getinstance().settings.get("view_order_status").equalsIgnoreCase("Yes")) {
                    status.setVisible(true);
                }
            }
        } else if (SingletonClass.getinstance().is_allow_mycatalogue && (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED)) {
            // My catalogue: show the edit button, or cancel while managing products
            if(SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("")) {
                edit.setVisible(true);
                cancel.setVisible(false);
            } else {
                edit.setVisible(false);
                cancel.setVisible(true);
            }
        } else {
            edit.setVisible(false);
            cancel.setVisible(false);
            pdf.setVisible(false);
            reorder.setVisible(false);
            view.setVisible(false);
            status.setVisible(false);
        }

        // Add product is offered only inside a real category: not id "0" and not the name "All",
        // and only for the super admin flag.
        if (catId != null && catName != null && !catId.equalsIgnoreCase("0") && !catName.equalsIgnoreCase("All")) {
            MenuItem addProduct = menu.findItem(R.id.action_add_product);
            addProduct.setVisible(isSiyaRamSuperAdmin);
        } else {
            MenuItem addProduct = menu.findItem(R.id.action_add_product);
            addProduct.setVisible(false);
        }

        // The icons are tinted a second time after the visibility changes, which leaves every icon
        // with the same colour whatever branch ran.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A NetworkCommunication is created on every menu click, but only the pdf case reads its
        // Server and Folder values.
        NetworkCommunication net = new NetworkCommunication(this);
        switch (id) {
          
            case R.id.action_pdf:
                Intent intent = new Intent(ProductViewActivity.this, WebViewActivity.class);
                intent.putExtra("title", catName);
                // The pdf url is built from Server, Folder, the order id and the company code. An
                // empty orderId still yields a request with an empty order_id.
                intent.putExtra("url", net.Server + net.Folder + "Orders/order_pdf?order_id=" + orderId + "&company_code=" + Constants.getCompanyCode());
                startActivity(intent);
                break;
            case R.id.action_order_statuts:
                Dialog statusDialog = new Dialog(this);
                statusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                statusDialog.setContentView(R.layout.alert_currency);
                TextView heading = statusDialog.findViewById(R.id.alertTitle);
                heading.setText("Order Status");
                heading.setBackgroundColor(navigationBg);
                heading.setTextColor(JfColors.get("nav_bar_foreground_color"));
                RecyclerView recyclerView = statusDialog.findViewById(R.id.alertRecyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                // orderStatusList is passed as it stands. Whatever fills it must have run before
                // this item is tapped.
                recyclerView.setAdapter(new OrderStatusAdapter(orderStatusList));
                statusDialog.show();
                break;

            case R.id.action_reorder:
                reOrderThis();
                break;

            case R.id.action_add_product:
                Intent intentProduct = new Intent(ProductViewActivity.this, AddUpdateProductActivity.class);
                intentProduct.putExtra("cat_id", catId);
                startActivity(intentProduct);
                break;
            case R.id.action_view:
                Intent viewIntent = new Intent(ProductViewActivity.this, FinalizeOrderActivity.class);
                viewIntent.putExtra("from", "orders");
                startActivity(viewIntent);
                break;
            case R.id.action_edit:
                createChooser();
                break;
            case R.id.action_cancel:
              // With nothing selected, edit mode is left at once. Otherwise the user confirms
              // first, because leaving clears myCatalogueSelectedProductIds.
              if(SingletonClass.getinstance().myCatalogueSelectedProductIds.isEmpty()) {
                  // Exit MyCatalogue Edit Mode
                  SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                  SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                  SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                  finish();
              } else {
                  // Exit MyCatalogue Edit Mode
                  JfAlerts.with(ProductViewActivity.this)
                          .setTitle(true, "Are You Sure?")
                          .setMessage(true, "Your selection will be lost.")
                          .setPrimaryButton(true,"Yes")
                          .setSecondaryButton(true,"No")
                          .setCancelable(false)
                          .setAlertType(4)
                          .setTheme(SingletonClass.getinstance().getBtnPrimaryColor(), SingletonClass.getinstance().getBtnForePrimaryColor(), SingletonClass.getinstance().getBtnPrimaryColor(), SingletonClass.getinstance().getBtnForePrimaryColor())
                          .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                              @Override
                              public void onPrimaryButtonClick() {
                                  // for exiting MyCatalogue Edit Mode
                                  SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                                  SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                                  SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                                  finish();
                              }

                              @Override
                              public void onSecondaryButtonClick() {

                              }
                          })
                          .show();
              }
              break;
            default:
                break;
        }
        // Every case falls through to the superclass call, so this method returns what the
        // superclass returns, even for items handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The edit chooser has three actions: edit the catalogue details, remove products, and add
     * products. The last two put the singleton into edit mode with an empty selection before the
     * next screen opens.
     */
    private void createChooser() {
        View sheetView = getLayoutInflater().inflate(R.layout.choose_from_bottomsheet, null);
        CardView cardView = sheetView.findViewById(R.id.cardview);
        LinearLayout allBg = sheetView.findViewById(R.id.catlog_layout);
        allBg.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        cardView.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        TextView camera = sheetView.findViewById(R.id.tvcatlog);
        TextView gallery = sheetView.findViewById(R.id.tvmanage_product);
        TextView video = sheetView.findViewById(R.id.tvadd_product);
        TextView cancel = sheetView.findViewById(R.id.tvCancel);
        camera.setTextColor(JfColors.get("sort_fg_color"));
        gallery.setTextColor(JfColors.get("sort_fg_color"));
        video.setTextColor(JfColors.get("sort_fg_color"));
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check is needed because the dismiss listener clears the field, and a
                // second tap can arrive after the sheet is already gone.
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
              Intent intentCatalogue = new Intent(ProductViewActivity.this, AddCatalogueActivity.class);
                intentCatalogue.putExtra("mode","update_catalogue_matrix");
                intentCatalogue.putExtra("catalogue_id",catalogueid);
                startActivity(intentCatalogue);
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "remove_matrix";
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                // Remove mode opens a new ProductViewActivity with cat_id "0". This hides add
                // product, and mode "my_catalogue" leads onCreateOptionsMenu to show cancel.
                Intent intentaddmatrix = new Intent(ProductViewActivity.this, ProductViewActivity.class);
                intentaddmatrix.putExtra("cat_id","0");
                intentaddmatrix.putExtra("cat_name", catName);
                intentaddmatrix.putExtra("matrix_count", matrix_count);
                intentaddmatrix.putExtra("mode", "my_catalogue");
                intentaddmatrix.putExtra("catalogueId", catalogueid);
                intentaddmatrix.putExtra("sort", SingletonClass.getinstance().defaultSort);
                // The default image type is read from the settings map and may be null if that key
                // is absent.
                intentaddmatrix.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intentaddmatrix.putExtra("which_master", whichMaster);
                startActivity(intentaddmatrix);
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "add_matrix";
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                Bundle bundle = new Bundle();
                // The category list depends on whichMaster. Any value other than "design_master"
                // uses the inventory list.
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().designMasterCategoryList);
                } else {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().inventoryMasterCategoryList);
                }
                bundle.putString("selectedCatTreeIds", selectedCatTreeIds);
                bundle.putString("useMode", "my_catalogue_selection");
                bundle.putString("whichMaster", whichMaster);
                bundle.putString("catalogue_id", catalogueid);
                Intent intentCat = new Intent(ProductViewActivity.this, CatSelectionActivity.class);
                intentCat.putExtras(bundle);
                startActivity(intentCat);
            }
        });
        ImageView ivClose = sheetView.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        // This sheet does not call setHideable(false) the way the other two do, so it can be
        // dragged away.
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        if(Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // getWindow() is read after setContentView, once the dialog has its window, and the
        // translucent status flag lets the sheet draw behind the status bar.
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }
}
