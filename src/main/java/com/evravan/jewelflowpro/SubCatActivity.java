/*
 * Shows one level of a category tree as a tappable list and lets the user drill down. onCreate
 * styles the window and header with JfColors, reads the category list and title from the launching
 * Intent, and hands the list to loadList, which builds display rows and a fresh adapter. A tap
 * reaches selectItem, which uses one position to index both drawerItemList and the static catlist,
 * so the two lists must stay in the same order. A category without subcategories opens
 * ProductViewActivity with its details; one with subcategories is shown in a
 * SubCatActSubCatFragment replaced into the mainListFrame2 container and kept on the back stack.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.adapter.SubCatActCatListAdapter;
import com.evravan.jewelflowpro.fragment.SubCatActSubCatFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class SubCatActivity extends AppCompatActivity {
    /**
     * Replaced with a new adapter on every loadList call.
     */
    SubCatActCatListAdapter adapter;

    RelativeLayout relative;

    ImageView back;

    /**
     * Filled by selectItem from the tapped category; numbers are joined to "" to become strings,
     * so they go straight into Intent extras.
     */
    String catId = "";
    String catProductCount = "";
    String imagetype = "";
    String sortPosition = "";
    String title = "";

    Fragment fragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;

    /**
     * Display rows built by loadList; row i always comes from catlist index i, which selectItem
     * relies on.
     */
    List<DrawerItem> drawerItemList;
    /**
     * Static, so it holds the list from the most recently created SubCatActivity; selectItem reads
     * ids and subcategories from here rather than from the adapter.
     */
    public static ArrayList<Category> catlist;

    ListView list_view_inside_nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_catagory_hirarchy);
        Common.init().setActivityOrientation(SubCatActivity.this);
        // FLAG_SECURE stops screenshots and screen recording of this window, applied only when the
        // singleton exists and the setting asks for it.
        if (SingletonClass.getinstance() != null) {
            if (Common.init().isScreenShortBlocked()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        TextView title = findViewById(R.id.cat_title);
        // The light status bar flag exists from API 23, so older devices skip it; it is set
        // through the title view's system UI visibility.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                title.setSystemUiVisibility(title.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        Window window = this.getWindow();
        // A status bar color needs API 21 and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; below API 23 the
        // bar is always black.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(JfColors.get("android_status_bar_color"));
            } else {
                window.setStatusBarColor(Color.BLACK);
            }

            window.setNavigationBarColor(Color.BLACK);
        }

        back = findViewById(R.id.img_back);
        Drawable img;
        // mutate() gives this screen its own copy, so tinting it does not recolor ic_back wherever
        // else it is drawn.
        img = ContextCompat.getDrawable(SubCatActivity.this, R.drawable.ic_back).mutate();
        img.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        // Each setColorFilter replaces the previous one, so nav_bar_foreground_color is the tint
        // that shows.
        img.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(img);
        relative = findViewById(R.id.relative);

        // The extras must be present: "list" holds the categories and "selectedCat" the heading,
        // which defaults to "Categories".
        Bundle b = getIntent().getExtras();
        catlist = b.getParcelableArrayList("list");
        String catname = b.getString("selectedCat", "Categories");
        title.setText(catname);
        // The local TextView named title hides the String field, so this.title is needed to store
        // the name.
        this.title = catname;

        relative.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed first pops a shown subcategory fragment off the back stack and
                // only closes the activity once none is left.
                onBackPressed();
            }
        });
        drawerItemList = new ArrayList<DrawerItem>();
        list_view_inside_nav = (ListView) findViewById(R.id.list_view_inside_nav2);
        list_view_inside_nav.setDividerHeight(1);

        // Must run after drawerItemList is created and the list view is found, since loadList
        // fills the one and sets the adapter on the other.
        loadList(catlist, SubCatActivity.this);

        list_view_inside_nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
    }

    /**
     * Rebuilds every row from the given list: the category name plus its count as text, the name
     * shown with its upper-cased short code unless the setting is "no" in any case; e.g. "Rings",
     * "rg", 12 gives "Rings (RG)" and "12".
     */
    public void loadList(ArrayList<Category> catMainList, Context context) {
        drawerItemList.clear();
        for (int i = 0; i < catMainList.size(); i++) {
            Category cat = catMainList.get(i);
            if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no")){
                drawerItemList.add(new DrawerItem(cat.cat_name, "" + cat.count));
            }
            else {
                drawerItemList.add(new DrawerItem(cat.cat_name+" ("+ cat.short_code.toUpperCase()+")", "" + cat.count));
            }

        }
        adapter = new SubCatActCatListAdapter(context,
                R.layout.custom_main_drawer_item2, drawerItemList);
        list_view_inside_nav.setAdapter(adapter);

    }


    /**
     * Positions past the end of the rows are ignored; the name comes from the row, every other
     * value from catlist at the same index.
     */
    private void selectItem(int position) {
        fragment = null;
        if (position < drawerItemList.size()) {
            String itemName = drawerItemList.get(position).getItemName();
            ArrayList<Category> subcatList = catlist.get(position).subcategories;

            catId=catlist.get(position).id;
            catProductCount=""+catlist.get(position).count;
            imagetype = ""+catlist.get(position).image_type;
            sortPosition = ""+catlist.get(position).default_sort;

            if (subcatList == null || subcatList.isEmpty()) {

                // Removes the " (CODE)" suffix that loadList added: in "Rings (RG)" the "(" is at
                // 6, so substring(0, 5) gives "Rings" without the space.
                if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                    if (itemName.contains("(")) {
                        itemName = itemName.substring(0, itemName.indexOf('(') - 1);

                    }
                }
                Intent intent = new Intent(SubCatActivity.this, ProductViewActivity.class);
                intent.putExtra("cat_id", catId);
                intent.putExtra("cat_name",itemName);
                intent.putExtra("matrix_count",catProductCount);
                // "all_filter" is used only when the first row is named "All" in any case; every
                // other leaf opens in "filter" mode.
                if(position == 0 && itemName.equalsIgnoreCase("all")){
                    intent.putExtra("mode","all_filter");
                }
                else {
                    intent.putExtra("mode","filter");
                }
                intent.putExtra("image_type",imagetype);
                intent.putExtra("cat_branding_image",catlist.get(position).cat_story_img);
                intent.putExtra("sort",sortPosition);
                intent.putExtra("which_master",SingletonClass.getinstance().whichMaster);
                startActivity(intent);
            }
            else {
                addFragWithArray(subcatList, itemName);
            }

            // Runs after both branches so the options menu is rebuilt for the new selection.
            invalidateOptionsMenu();
        }

    }

    /**
     * Shows the given subcategories in a new SubCatActSubCatFragment, passing the list, the chosen
     * name and mode "cat" as arguments.
     */
    private void addFragWithArray(ArrayList<Category> subcatList, String itemName) {
        frgManager = getSupportFragmentManager();
        final SubCatActSubCatFragment fragment = new SubCatActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", subcatList);
        bundle.putString("selectedCatName", itemName);
        bundle.putString("mode", "cat");
        fragment.setArguments(bundle);
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so Back slides
        // the list back in from the left.
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        frgTransaction.replace(R.id.mainListFrame2, fragment);
        // Being on the back stack lets Back return to this list instead of closing the activity.
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the commit at once rather than later, so the fragment is in place when this method
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }

}
