/*
 * Lets the user pick a category from a tree passed in the launching intent. Top-level categories
 * fill a list; tapping one that has subcategories opens a sliding fragment on the back stack,
 * while tapping a leaf submits it. In the default mode the chosen ids and name go back as an
 * activity result. In "my_catalogue_selection" mode the leaf is looked up in a category list held
 * by SingletonClass and ProductViewActivity is opened for it instead. A bottom bar posts the
 * product ids held in SingletonClass to the catalogue endpoint. Edit-mode flags on that same
 * singleton decide whether this screen stays open on resume and on Back.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.CatSelectionAdapter;
import com.evravan.jewelflowpro.fragment.CatSelectActSubCatFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CatSelectionActivity extends AppCompatActivity {

    LinearLayout ll_add_remove;
    Button btn_add_remove;
    ImageView back;

    RelativeLayout relative;
    /**
     * Categories from the "list" extra. Positions match drawerItemList and the adapter rows one to
     * one, so a click position indexes this list directly.
     */
    ArrayList<Category> catList;
    /**
     * One row per entry in catList: the category name and its subcategory count as a string.
     * loadList fills it.
     */
    List<DrawerItem> drawerItemList;
    CatSelectionAdapter adapter;


    FragmentManager frgManager;
    FragmentTransaction frgTransaction;

    ListView list_view_inside_nav;
    /**
     * selectedCatTreeIds is a comma-separated id path used to preselect rows. useMode
     * "result_activity" returns a result, and "my_catalogue_selection" opens products. whichMaster
     * picks the singleton category list and is sent as the "table" parameter.
     */
    private String selectedCatTreeIds, useMode="result_activity", whichMaster="design_master", catalogue_id;
    private NetworkCommunication net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(CatSelectionActivity.this,getResources().getConfiguration());
        setContentView(R.layout.activity_catagory_hirarchy);
        Common.init().setActivityOrientation(this);
        net = new NetworkCommunication(this);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        final TextView cattitle = findViewById(R.id.cat_title);
        //for black text in status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            cattitle.setSystemUiVisibility(cattitle.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(JfColors.get("android_status_bar_color"));
            } else {
                // finally change the color
                window.setStatusBarColor(Color.BLACK);
            }
            window.setNavigationBarColor(Color.BLACK);
        }

        LinearLayout ll_main = findViewById(R.id.ll_main);
        ll_main.setBackgroundColor(JfColors.get("menu_bg_color"));
        back = findViewById(R.id.img_back);
        // mutate() gives this view its own drawable state, so the color filter does not tint other
        // users of ic_back.
        Drawable backarrow = ContextCompat.getDrawable(CatSelectionActivity.this, R.drawable.ic_back).mutate();
        backarrow.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        backarrow.setColorFilter(SingletonClass.getinstance().getNavFgColor(), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(backarrow);
        relative = findViewById(R.id.relative);


        Bundle bundle = getIntent().getExtras();
        // The extras must hold a "list" of categories. Each optional key below replaces its
        // field's default only when present.
        catList = bundle.getParcelableArrayList("list");

        if(bundle.containsKey("selectedCatTreeIds")){
            selectedCatTreeIds = bundle.getString("selectedCatTreeIds");
        }
        if(bundle.containsKey("useMode")){
            useMode = bundle.getString("useMode");
        }
        if(bundle.containsKey("whichMaster")){
            whichMaster = bundle.getString("whichMaster");
        }
        if(bundle.containsKey("catalogue_id")){
            catalogue_id = bundle.getString("catalogue_id");
        }

        cattitle.setText("Select Category");
        relative.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
        cattitle.setTextColor(SingletonClass.getinstance().getNavFgColor());


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ll_add_remove = (LinearLayout) findViewById(R.id.ll_add_remove);
        ll_add_remove.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        btn_add_remove = (Button) findViewById(R.id.btn_add_remove);
        // SRC_IN keeps the button background's shape and paints it with the primary button color.
        btn_add_remove.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_add_remove.setTextColor( JfColors.get("btn_primary_foreground_color"));
        btn_add_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    addProductInCatalogue();
            }
        });



        // Created before loadList, which clears it and fills it from catList.
        drawerItemList = new ArrayList<>();

        list_view_inside_nav = findViewById(R.id.list_view_inside_nav2);
        list_view_inside_nav.setDividerHeight(1);

        loadList(catList, CatSelectionActivity.this);
        list_view_inside_nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows backed by a category are handled, so a position past the list does
                // nothing.
                if (position < drawerItemList.size()) {
                    ArrayList<Category> subcat = catList.get(position).subcategories;
                    String catTreeIds = catList.get(position).id;
                    String catName =catList.get(position).cat_name;

                    // A category with children opens a fragment for the next level. A top-level
                    // leaf is submitted with its own id as both the tree path and the category id.
                    if(subcat != null && !subcat.isEmpty()){
                        addFragWithArray(subcat, catTreeIds, catName);
                    }else {
                        submitResult(catTreeIds, catTreeIds, catName);
                    }
                }
            }
        });

        //by default select item
        for(int i =0; i<catList.size(); i++){
            // The commas on both sides make the match work on whole ids. With selected "3,12", id
            // "1" gives ",1,", which ",3,12," does not contain, so "12" does not match "1".
            if (("," + selectedCatTreeIds + ",").contains("," + catList.get(i).id + ",")) {
                // Clicking a selected parent runs the click listener above, so the fragment for
                // its subcategories opens at once. A selected leaf only scrolls into view, since
                // loadList has already highlighted it.
                if(catList.get(i).subcategories.size() > 0) {
                    list_view_inside_nav.performItemClick(list_view_inside_nav.getAdapter().getView(i, null, null), i, list_view_inside_nav.getAdapter().getItemId(i));
                }else{
                    list_view_inside_nav.setSelection(i);
                }
            }
        }



    }

    private void loadList(ArrayList<Category> catMainList, Context mContext) {
        drawerItemList.clear();
        // -1 tells the adapter that no row is highlighted.
        int selectedIndex = -1;
        for(int i=0; i<catMainList.size(); i++){
            drawerItemList.add(new DrawerItem(catMainList.get(i).cat_name, "" + catMainList.get(i).subcategories.size()));
            // Only a leaf on the selected path gets the highlight. A matching parent is opened by
            // the loop in onCreate instead.
            if(("," + selectedCatTreeIds + ",").contains("," + catMainList.get(i).id + ",") && catMainList.get(i).subcategories.size() == 0){
                selectedIndex = i;
            }
        }

        adapter = new CatSelectionAdapter(mContext, drawerItemList, selectedIndex);

        // setting the nav drawer list adapter
        list_view_inside_nav.setAdapter(adapter);

    }

    /**
     * The parameter selectedCatTreeIds hides the field of the same name, so the path used here is
     * the one passed by the caller. The method is public, so code outside this class can submit a
     * choice too.
     */
    public void submitResult(String selectedCatTreeIds, String selectedCatId, String selectedCatName){
        if(useMode.equals("my_catalogue_selection")){
            Category category = null;
            // search product count
            if(whichMaster.equalsIgnoreCase("design_master")){
                // The tree path is walked through the full master list to get the leaf's product
                // count, which is sent as "matrix_count".
                category = findCatById(selectedCatTreeIds, 0, SingletonClass.getinstance().designMasterCategoryList);
            }else {
                category = findCatById(selectedCatTreeIds, 0, SingletonClass.getinstance().inventoryMasterCategoryList);
            }
            if(category != null) {
                Intent intent = new Intent(CatSelectionActivity.this, ProductViewActivity.class);
                intent.putExtra("cat_id", selectedCatId);
                intent.putExtra("cat_name", selectedCatName);
                intent.putExtra("matrix_count",category.count );
                intent.putExtra("mode", "all_filter");
                intent.putExtra("catalogueId", catalogue_id);
                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("which_master", whichMaster);
                // The activity stays open under ProductViewActivity. onResume closes it later if
                // catalogue edit mode has been turned off.
                startActivity(intent);
            }else{
                Toast.makeText(this, "Category not found", Toast.LENGTH_SHORT).show();
            }
        }else {
            // In result mode the three values go back with RESULT_OK and the screen closes.
            Intent intent = new Intent();
            intent.putExtra("selectedCatTreeIds", selectedCatTreeIds);
            intent.putExtra("selectedCatId", selectedCatId);
            intent.putExtra("selectedCatName", selectedCatName);
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Walks the tree one id per level: ids[position] is matched among searchCatSubcats. On a match
     * with children it recurses one level deeper, and a matching leaf is returned. For "5,9", id 5
     * with children leads to a search of its subcategories for 9; a leaf 9 is returned. A path
     * that ends on a parent gives null, because the next call has ids.length <= position. A leaf
     * reached before the path ends is returned early.
     */
    private Category findCatById(String searchCatId, int position,  ArrayList<Category> searchCatSubcats){
        if(searchCatId.isEmpty()){
            return null;
        }
        String [] ids = searchCatId.split(",");
        if(ids.length <= position){
            return null;
        }
        for(int i=0; i<searchCatSubcats.size(); i++){
            if(searchCatSubcats.get(i).id.equals(ids[position])){
                // A null subcategory list is treated like having children, so the walk goes on to
                // the next level.
                if(searchCatSubcats.get(i).subcategories == null || searchCatSubcats.get(i).subcategories.size() > 0){
                    return findCatById(searchCatId, position+1, searchCatSubcats.get(i).subcategories);
                }else {
                    return searchCatSubcats.get(i);
                }
            }
        }
        return null;
    }

    private void addFragWithArray(ArrayList<Category> cList, String catTreeIds, String catName) {
        // The fragment replaces the contents of mainListFrame2 and is added to the back stack, so
        // Back pops it before onBackPressed closes the activity.
        frgManager = getSupportFragmentManager();
        CatSelectActSubCatFragment frag = new CatSelectActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", cList);
        // The activity's field is passed, not catTreeIds, so the fragment can keep preselecting
        // along the original path. catTreeIds is the path up to the tapped category.
        bundle.putString("selectedCatTreeIds", selectedCatTreeIds);
        bundle.putString("catTreeIds", catTreeIds);
        bundle.putString("catName", catName);
        frag.setArguments(bundle);
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        frgTransaction.replace(R.id.mainListFrame2, frag);
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // commit() is asynchronous. Running it now puts the fragment in place at once, including
        // during the preselection loop in onCreate.
        getSupportFragmentManager().executePendingTransactions();
    }

    private void addProductInCatalogue(){
        // Endpoint is Server + Folder + "My_Catalogue/add_catalogue_product".
        String url = net.Server + net.Folder + "My_Catalogue" +"/" ;
        url += "add_catalogue_product";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", catalogue_id);
        // The brackets are stripped from the collection's string form, so a toString such as "[1,
        // 2]" is sent as "1, 2", with a space after each comma.
        map.put("product_id", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedProductIds).trim().replace("[","").replace("]",""));
        map.put("table", whichMaster);

        JfServer.request(CatSelectionActivity.this, url, map, "CatSelectionActivity","add_catalogue_product", new JfServer.onJfSResponse() {

            @Override
            public void onSuccess(String strResponse) {
                try {
                    JSONObject object = new JSONObject(strResponse);
                    // "ack" equal to "1" means the products were added. "data" carries the message
                    // shown in either case.
                    if (object.getString("ack").equals("1")) {

                        // Only in "add_matrix" mode is the matrix marked for reload with the new
                        // products.
                        if(SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("add_matrix")){
                            SingletonClass.getinstance().reload_matrix_new_product = true;
                        }

                        SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                        // Resetting these shared flags ends the catalogue edit session. Other
                        // screens in catalogue mode that check this flag on resume, as onResume
                        // below does, will close.
                        SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                        SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;
                        SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";

                        JfAlerts.with(CatSelectionActivity.this).setTitle(false, "")
                                .setMessage(true, object.getString("data")).setPrimaryButton(true, "OK").setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // The screen closes only after the user dismisses the
                                        // success alert.
                                        finish();
                                    }

                                }).show();
                    }else{
                        JfToast.makeText(CatSelectionActivity.this, object.getString("data"), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(CatSelectionActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError e) {
                JfToast.makeText(CatSelectionActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });

    }


    @Override
    public void onBackPressed() {
        // A subcategory fragment is open, so Back returns to the previous level.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            // At the top level outside catalogue mode, Back closes the activity without a result.
            if (useMode.equals("my_catalogue_selection")) {
                // With nothing selected, Back just clears the edit-mode state and leaves. With
                // products selected, the user must confirm first.
                if (SingletonClass.getinstance().myCatalogueSelectedProductIds.isEmpty()) {
                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                    finish();
                } else {
                    JfAlerts.with(this).setTitle(true, "Are You Sure?").setMessage(true, "Your selection will be lost.")
                            .setPrimaryButton(true, "Yes").setSecondaryButton(true, "No").setCancelable(false).setAlertType(JfAlerts.NOTICE).setTheme(SingletonClass.getinstance().getBtnPrimaryColor(), SingletonClass.getinstance().getBtnForePrimaryColor(), SingletonClass.getinstance().getBtnPrimaryColor(), SingletonClass.getinstance().getBtnForePrimaryColor()).setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                        @Override
                        public void onPrimaryButtonClick() {
                            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                            SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                            SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                            // After confirming, this screen closes and MyCatalogueActivity is
                            // started in its place.
                            CatSelectionActivity.this.finish();
                            Intent i1 = new Intent(CatSelectionActivity.this, MyCatalogueActivity.class);
                            CatSelectionActivity.this.startActivity(i1);
                        }

                        @Override
                        public void onSecondaryButtonClick() {

                        }
                    }).show();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the bar and its product count follow changes made to the
        // selection on other screens.
        if (SingletonClass.getinstance().myCatalogueSelectedProductIds != null && !SingletonClass.getinstance().myCatalogueSelectedProductIds.isEmpty()) {
            ll_add_remove.setVisibility(View.VISIBLE);
            btn_add_remove.setText("Add "+SingletonClass.getinstance().myCatalogueSelectedProductIds.size()+" product(s)");
        } else {
            ll_add_remove.setVisibility(View.GONE);
        }
        // In catalogue selection this screen lives only inside catalogue edit mode. If another
        // screen has turned that mode off, returning here closes it.
        if (useMode.equals("my_catalogue_selection") && !SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
            finish();
        }
    }
}
