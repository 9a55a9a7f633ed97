/*
 * Lists the top-level design categories held by SingletonClass and lets the user drill into them.
 * onCreate themes the header and list, then loadList turns each Category into a DrawerItem row
 * that CustomAdapter shows. Tapping a row name calls selectItem with the row position, which
 * indexes both dataList and the static catMainList, so the two must stay in the same order. A
 * category without subcategories opens ProductViewActivity. One with subcategories slides in a
 * SubcatSearchFragment over the list and adds it to the back stack.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.fragment.SubcatSearchFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class SearchByCategoriesActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity instance. onCreate points it at the same list loadList
     * reads, so a row position is also an index here.
     */
    public static ArrayList<Category> catMainList;
    private RelativeLayout relative;
    private ImageView back;
    private List<DrawerItem> dataList;
    private CustomAdapter adapter;
    private ListView list_view;
    /**
     * Filled by selectItem from the chosen category and sent on as intent extras. The count, image
     * type and default sort are turned into strings first.
     */
    private String catId = "", catProductCount = "", imagetype = "", sortPosition = "";
    private ArrayList<Category> subCatList;

    private FragmentManager frgManager;
    private SubcatSearchFragment subcatSearchFragment;
    private FragmentTransaction frgTransaction;


    private int navigationBg;
    private int navigationFg;
    private int menuSeparatorColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(SearchByCategoriesActivity.this, getResources().getConfiguration());
        setContentView(R.layout.searchcategories);

        // FLAG_SECURE keeps this window out of screenshots and non-secure displays while the app's
        // screenshot block is on.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        TextView title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.img_back);


        Drawable dr = ContextCompat.getDrawable(SearchByCategoriesActivity.this,R.drawable.ic_back).mutate();
        dr.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        // Each setColorFilter call replaces the previous filter, so the arrow shows
        // nav_bar_foreground_color.
        dr.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(dr);

        relative = (RelativeLayout) findViewById(R.id.relative);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        title.setText("Search By Categories");


        relative.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));


        list_view = (ListView) findViewById(R.id.list_categories);

        // Rows are separated by a one-pixel divider in menu_separator_color.
        ColorDrawable rainbow = new ColorDrawable(JfColors.get("menu_separator_color"));
        list_view.setDivider(rainbow);
        list_view.setDividerHeight(1);

        catMainList = SingletonClass.getinstance().designMasterCategoryList;
        loadList(SingletonClass.getinstance().designMasterCategoryList, SearchByCategoriesActivity.this);


    }

    /**
     * Rebuilds dataList on every call and, when designList is non-null, installs a fresh adapter
     * over it. A null list leaves whatever adapter was set before.
     */
    public void loadList(ArrayList<Category> designList, Context context) {

        dataList = new ArrayList<DrawerItem>();
        if (designList != null) {

            for (int i = 0; i < designList.size(); i++) {

                Category cat_list_design = designList.get(i);
                // A row is added only while the show_short_code_in_category setting exists;
                // without it the list stays empty. The value no, in any letter case, gives the
                // bare category name.
                if (SingletonClass.getinstance().settings.get("show_short_code_in_category") != null) {
                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no")) {

                        dataList.add(new DrawerItem(cat_list_design.cat_name, "" + cat_list_design.count));
                    } else {
                        // Any other value appends the upper-cased short code, so the name Rings
                        // with short code rg becomes Rings (RG). The count becomes the badge text
                        // as a string.
                        dataList.add(new DrawerItem(cat_list_design.cat_name + " (" + cat_list_design.short_code.toUpperCase() + ")", "" + cat_list_design.count));
                    }
                }
            }
            adapter = new CustomAdapter(context, R.layout.custom_search_item, dataList);
            list_view.setAdapter(adapter);
        }
    }

    /**
     * Does nothing for a position past the end of dataList. Using the same position in catMainList
     * holds only because loadList adds a row for every category or for none.
     */
    private void selectItem(int positionOfSelectedItem) {

        if (positionOfSelectedItem < dataList.size()) {

            String selectedCatName = dataList.get(positionOfSelectedItem).getItemName();

            subCatList = catMainList.get(positionOfSelectedItem).subcategories;
            catId = catMainList.get(positionOfSelectedItem).id;
            catProductCount = "" + catMainList.get(positionOfSelectedItem).count;
            imagetype = "" + catMainList.get(positionOfSelectedItem).image_type;
            sortPosition = "" + catMainList.get(positionOfSelectedItem).default_sort;


            // A null or empty subcategory list marks a leaf category, whose products open
            // directly. Any other category shows its subcategories in a fragment instead.
            if (subCatList == null || subCatList.isEmpty()) {

                // When short codes are hidden, a label containing '(' is cut from the '(' onward
                // and its spaces are trimmed: Rings (Gold) becomes Rings. The setting is read here without a null check. Rows exist only if
                // loadList found the setting, so it is present whenever a row can be tapped.
                if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") && selectedCatName.contains("(")) {

                    selectedCatName = selectedCatName.substring(0, selectedCatName.indexOf('(')).trim();
                }

                // The extras carry the category id, the trimmed name and the strings captured
                // above, plus the branding image, mode and current master. The key names are what
                // the receiving activity must read.
                Intent intent = new Intent(SearchByCategoriesActivity.this, ProductViewActivity.class);
                intent.putExtra("cat_id", catId);
                intent.putExtra("cat_name", selectedCatName);
                intent.putExtra("matrix_count", catProductCount);
                intent.putExtra("mode", "simple");
                intent.putExtra("image_type", imagetype);
                intent.putExtra("cat_branding_image", catMainList.get(positionOfSelectedItem).cat_story_img);
                intent.putExtra("sort", sortPosition);
                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                Log.wtf("!!!imagetypehome", imagetype);
                startActivity(intent);

            } else


            {
                addFragWithArray(subCatList, selectedCatName);

            }

            // Asks the framework to rebuild the options menu after every valid selection.
            invalidateOptionsMenu();
        }
    }


    /**
     * The arguments bundle carries the subcategory list as parcelables, together with the tapped
     * label. The four animations are enter, exit, pop-enter and pop-exit, in that order: the
     * fragment slides in from the right, and on back the list slides back in from the left.
     */
    private void addFragWithArray(ArrayList<Category> addedArrayList, String selectedCatName) {
        frgManager = getSupportFragmentManager();
        subcatSearchFragment = new SubcatSearchFragment();
        frgTransaction = frgManager.beginTransaction();

        Bundle b = new Bundle();
        b.putParcelableArrayList("subcat", addedArrayList);
        b.putString("selectedCatName", selectedCatName);

        subcatSearchFragment.setArguments(b);

        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        frgTransaction.replace(R.id.mainListFrame, subcatSearchFragment);
        // The back-stack entry means a back press pops the subcategory fragment and shows the
        // category list again, instead of finishing the activity.
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the commit immediately, so the fragment is attached before this method returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Row adapter for the category list; the menu and badge colours are read once, when the
     * adapter is built.
     */
    public class CustomAdapter extends ArrayAdapter<DrawerItem> {

        int menuTextColor = JfColors.get("menu_text_color");
        int badgeBgColor = JfColors.get("count_badge_background");
        int badgeFGColor = JfColors.get("count_badge_foreground");

        Context context;
        List<DrawerItem> drawerItemList;
        int layoutResID;

        public CustomAdapter(Context context, int layoutResourceID,
                             List<DrawerItem> listItems) {

            super(context, layoutResourceID, listItems);

            this.context = context;

            this.drawerItemList = listItems;
            this.layoutResID = layoutResourceID;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            DrawerItemHolder holder = null;
            View view = convertView;

            // A row is inflated, and its holder cached in the view tag, only when no recycled view
            // is offered. Colours and listeners are therefore set once per row view.
            if (view == null) {

                // The inflater is taken from the context cast to Activity, so the adapter must be
                // built with an Activity context.
                LayoutInflater inflater = ((Activity) context)
                        .getLayoutInflater();
                view = inflater.inflate(layoutResID, parent, false);
                holder = new DrawerItemHolder();

                holder.ItemName = (TextView) view.findViewById(R.id.drawer_itemName);
                holder.ItemCount = (TextView) view.findViewById(R.id.drawer_itemCount);
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);

                holder.checkBox.setTag(position);
                holder.ItemName.setTag(position);

                holder.ItemName.setTextColor(menuTextColor);
                holder.ItemCount.setTextColor(badgeFGColor);
                holder.ItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            JfToast.makeText(context, "Clicked " + buttonView.getTag(), Toast.LENGTH_LONG);
                        }
                    }
                });

                holder.ItemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the row may be recycled, so the tag holds its current position
                        selectItem((Integer) v.getTag());
                    }
                });


                ((GradientDrawable) holder.ItemCount.getBackground()).setColor(badgeBgColor);

                view.setTag(holder);

            } else {
                holder = (DrawerItemHolder) view.getTag();

            }
            holder.ItemName.setTag(position);
            holder.checkBox.setTag(position);

            DrawerItem dItem = drawerItemList.get(position);

            Logger.d("Category", "CatName : " + dItem.getItemName());

            String itemTitle = dItem.getItemName();
            holder.ItemName.setText(itemTitle);

            // A show_category_count value of no, in any letter case, hides the badge; any other
            // value shows the count text. The setting must exist, because it is read without a
            // null check.
            if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
                holder.ItemCount.setVisibility(View.GONE);
            } else {
                holder.ItemCount.setText(dItem.getItemCount());

            }

            return view;

        }

        /**
         * Caches a row's views so a recycled row skips findViewById.
         */
        private class DrawerItemHolder {
            TextView ItemName, ItemCount;
            CheckBox checkBox;

        }
    }

}
