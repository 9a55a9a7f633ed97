/*
 * Lists past-order ("running style") categories and routes a tap either into a subcategory
 * fragment or to the product screen. onCreate applies font scale, orientation, optional screenshot
 * blocking and theme colours, then fetchRunningCat loads a JSON array of categories into catList.
 * loadList builds drawerItemList from catList in the same order, so one list position indexes both
 * lists in selectItem. Categories with subcategories open SubCatActSubCatFragment in
 * mainListFrame2 on the back stack. Leaf categories reset the shared catalogue search fields and
 * start ProductViewActivity in a past-orders mode.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.SubCatActCatListAdapter;
import com.evravan.jewelflowpro.fragment.SubCatActSubCatFragment;
import com.evravan.jewelflowpro.helper.Common;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class RunningStyleCatActivity extends AppCompatActivity {

    private ListView list_view_inside_nav;
    private RelativeLayout relative;
    private ImageView back;
    private List<DrawerItem> drawerItemList;
    private ArrayList<Category> catList = new ArrayList<>();
    private SubCatActCatListAdapter adapter;
    /**
     * Details of the last tapped category. They are overwritten on each selection and turned into
     * strings before going into the product intent.
     */
    private String catId = "", catProductCount = "", imagetype = "", title = "", sortPosition = "";
    private NetworkCommunication net;
    private FragmentManager frgManager;
    private FragmentTransaction frgTransaction;
    private int navigationBg;
    private int navigationFg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, this.getResources().getConfiguration());
        setContentView(R.layout.activity_running_style_cat);

        Common.init().setActivityOrientation(this);
        // When the shared setting blocks screenshots, FLAG_SECURE keeps the window out of
        // screenshots and non-secure displays.
        if (SingletonClass.getinstance() != null && Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        TextView cat_title = findViewById(R.id.cat_title);
        // On API 23 and later, a "light" status bar style switches the status bar icons to their
        // dark variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            cat_title.setSystemUiVisibility(cat_title.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Window window = getWindow();
        // let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The themed status bar colour is used only from API 23, the same level the light-icon
            // flag needs. Older versions get black.
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);

        }
        window.setNavigationBarColor(Color.BLACK);

        back = (ImageView) findViewById(R.id.img_back);

        // mutate gives this screen its own drawable state, so tinting does not affect other uses
        // of ic_back. The second setColorFilter replaces the first, leaving the nav bar foreground
        // colour.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back).mutate();
        drawable.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(drawable);


        relative = findViewById(R.id.relative);
        title = "RUNNING STYLES";
        cat_title.setText(title);
        relative.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        cat_title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        drawerItemList = new ArrayList<DrawerItem>();
        list_view_inside_nav = findViewById(R.id.list_view_inside_nav2);
        list_view_inside_nav.setDividerHeight(1);

        net = new NetworkCommunication(this);
        fetchRunningCat();
    }

    /**
     * Posts the user id and expects a top-level JSON array. Each element becomes one root Category
     * through generateCatRootNode, and the list is shown only after every element parses.
     */
    private void fetchRunningCat() {
        String url = net.Server + net.Folder + "/FetchCat/category_for_past_order";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "RunningStyleCatList", "fetch_running_style_cat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Cleared at request start so a refetch replaces the list rather than appending to
                // it.
                catList.clear();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        Category cat = Common.init().generateCatRootNode(jObject);
                        catList.add(cat);
                    }
                    loadList(catList, RunningStyleCatActivity.this);
                } catch (Exception e) {
                    // One bad element aborts the whole load with a toast. Categories parsed before
                    // it stay in catList but are never shown.
                    e.printStackTrace();
                    JfToast.makeText(RunningStyleCatActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(RunningStyleCatActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    private String getTotalCount(ArrayList<Category> catList) {
        int total_count = 0;
        for (Category c : catList) {
            try {
                total_count = total_count + Integer.parseInt(c.count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return total_count + "";
    }

    /**
     * Rebuilds drawerItemList with one entry per category in catList order. The label is just the
     * name when show_short_code_in_category is "no" in any case, otherwise the name plus the
     * upper-cased short code in brackets, such as "Rings (RG)". The click listener is reattached
     * on each load.
     */
    private void loadList(ArrayList<Category> catMainList, Context mContext) {
        drawerItemList.clear();
        for (int i = 0; i < catMainList.size(); i++) {
            Category catTemp = catMainList.get(i);
            if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no")) {
                drawerItemList.add(new DrawerItem(catTemp.cat_name, catTemp.count + ""));
            } else {
                drawerItemList.add(new DrawerItem(catTemp.cat_name + " (" + catTemp.short_code.toUpperCase() + ")", catTemp.count + ""));
            }
        }
        adapter = new SubCatActCatListAdapter(mContext, R.layout.custom_main_drawer_item2, drawerItemList);
        list_view_inside_nav.setAdapter(adapter);

        list_view_inside_nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
    }

    //******************* Select List Item *******************//
    private void selectItem(int position) {
        // Positions come from drawerItemList, which matches catList entry for entry. The check
        // ignores taps beyond the current list.
        if (position < drawerItemList.size()) {

            String selectedItemName = drawerItemList.get(position).getItemName();
            ArrayList<Category> sub_cat_array_list = catList.get(position).subcategories;
            catId = catList.get(position).id;
            catProductCount = catList.get(position).count + "";
            imagetype = catList.get(position).image_type + "";
            sortPosition = catList.get(position).default_sort + "";

            // has childs
            if (sub_cat_array_list != null && !sub_cat_array_list.isEmpty()) {
                addFragWithArray(sub_cat_array_list, selectedItemName);
            }
            // dont have child
            else {
                String selectedForProductActivity = "";

                //Check if String contains (
                if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") && selectedItemName.contains("(")) {
                    int indexOfBracket = selectedItemName.lastIndexOf('(') - 1;
                    selectedForProductActivity = selectedItemName.substring(0, indexOfBracket);
                } else {
                    selectedForProductActivity = selectedItemName;
                }
                Intent intent = new Intent(this, ProductViewActivity.class);
                intent.putExtra("cat_id", catId);
                intent.putExtra("cat_name", selectedForProductActivity);
                intent.putExtra("matrix_count", catProductCount);
                // A category named "all", in any case, opens every past order. Any other category
                // uses the per-category past-order mode.
                if (catList.get(position).cat_name.equalsIgnoreCase("all")) {
                    intent.putExtra("mode", "all_past_orders");
                } else {
                    intent.putExtra("mode", "past_orders");
                }
                intent.putExtra("image_type", imagetype);
                intent.putExtra("cat_branding_image", catList.get(position).cat_story_img);
                intent.putExtra("sort", sortPosition);
                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                // Clears the shared catalogue search state before ProductViewActivity opens:
                // design number, price code, weight range, selected categories, pieces, width and
                // keywords.
                if (SingletonClass.getinstance() != null) {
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
                startActivity(intent);
            }
            // Runs after every in-range tap on either branch.
            invalidateOptionsMenu();
        }
    }

    /**
     * Replaces mainListFrame2 with a fragment holding the tapped category's subcategories, its
     * display name and the mode running_style_cat. The four animations cover enter and exit plus
     * the reverse pair used when the entry is popped.
     */
    private void addFragWithArray(ArrayList<Category> sub_cat_array_list, String selectedItemName) {
        frgManager = getSupportFragmentManager();
        SubCatActSubCatFragment subCatFragment = new SubCatActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", sub_cat_array_list);
        bundle.putString("selectedCatName", selectedItemName);
        bundle.putString("mode", "running_style_cat");
        subCatFragment.setArguments(bundle);
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        frgTransaction.replace(R.id.mainListFrame2, subCatFragment);
        // The back-stack entry lets back pop the fragment and show the root category list again.
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the commit immediately instead of on a later main-loop pass.
        getSupportFragmentManager().executePendingTransactions();
    }
}
