/*
 * Shows one level of a category tree as a list under a themed toolbar, built from the "subcat"
 * Category list passed in the arguments. Row labels are built once in onCreateView into
 * drawerList, in the same order as catsubCat, so a clicked position indexes both lists. Tapping a
 * row that has subcategories replaces this fragment with a new instance of the same class for that
 * level and pushes it on the back stack. Tapping a leaf row opens ProductViewActivity. The extras
 * and whether it opens at all depend on the "mode" argument, the row's count and whether the row
 * is "all".
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.SubCatActCatListAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class SubCatActSubCatFragment extends Fragment {

    private ListView mDrawerList1;
    /**
     * catsubCat is the level this fragment shows; subCat is reused to hold the children of the row
     * last tapped.
     */
    private ArrayList<Category> subCat, catsubCat;
    public SubCatActCatListAdapter adapter;
    /**
     * Labels for the rows, index-aligned with catsubCat; the click listener reads both lists with
     * the same position.
     */
    List<DrawerItem> drawerList = new ArrayList<>();
    View view;
    public Intent intent;
    Fragment fragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    private SubCatActSubCatFragment childFragment;
    /**
     * Overwritten from the "mode" argument and handed unchanged to every child level, so a whole
     * drill-down shares one mode; "running_style_cat" selects the past-orders path on leaf taps.
     */
    private String mode = "cat";
private Toolbar toolbar;
    private LinearLayout subCatMain;

    protected TextView text;

    public SubCatActSubCatFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.subcat_frag2, container, false);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        final TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        ImageView img_left = (ImageView) toolbar.findViewById(R.id.ic_LeftNavBack);
        Drawable mDrawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.ic_back).mutate();
        mDrawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        img_left.setImageDrawable(mDrawable);
        img_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getLifecycleActivity().onBackPressed();
            }
        });

        subCatMain = (LinearLayout) view.findViewById(R.id.subCatMain);
        subCatMain.setBackgroundColor(getResources().getColor(R.color.white));
        mDrawerList1 = (ListView) view.findViewById(R.id.left_drawer1);
        ColorDrawable cd = new ColorDrawable(JfColors.get("menu_separator_color"));
        mDrawerList1.setDivider(cd);
        mDrawerList1.setDividerHeight(1);

        // Every creation of this view sets the shared back-stack counter to 1, whichever level it
        // shows.
        SingletonClass.getinstance().backStackCount = 1;
        mDrawerList1.setOnItemClickListener(new DrawerItemClickListener());
        Bundle extras = this.getArguments();
        if (extras != null) {
            catsubCat = extras.getParcelableArrayList("subcat");
            // When the setting is "no", the title drops everything from the first '(' and is
            // trimmed. "Rings (RG)" becomes "Rings".
            toolbarTitle.setText("" + ((SingletonClass.getinstance() != null) ? (((SingletonClass.getinstance().settings != null) && (SingletonClass.getinstance().settings.get("show_short_code_in_category") != null) && (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no"))) ? ((getArguments().getString("selectedCatName").contains("(")) ? getArguments().getString("selectedCatName").substring(0, getArguments().getString("selectedCatName").indexOf('(')).trim() : getArguments().getString("selectedCatName")) : getArguments().getString("selectedCatName")) : "").toUpperCase());
            // Read after the title, so a child fragment's title and mode both come from the
            // arguments addFragWithArray sets.
            mode = extras.getString("mode");
        }
        drawerList = new ArrayList<>();

        // Builds each label from cat_name, adding the upper-cased short code unless it is empty,
        // equals "ALL" in any case, or the setting is "no". For example, cat_name "Rings" with
        // short_code "rg" and the setting "yes" gives "Rings (RG)", but with short_code "" it
        // gives "Rings". An empty or missing list leaves the view with no rows.
        if (catsubCat != null && catsubCat.size() > 0) {
            for (int i = 0; i < catsubCat.size(); i++) {
                if (catsubCat.get(i).short_code.equals("") || catsubCat.get(i).short_code.toUpperCase().equals("ALL")) {
                    drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
                } else {
                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no"))
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
                    else
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name + " (" + catsubCat.get(i).short_code.toUpperCase() + ")", catsubCat.get(i).count));
                }

            }

        }

        adapter = new SubCatActCatListAdapter(getLifecycleActivity(),
                R.layout.custom_main_drawer_item2, drawerList);

        mDrawerList1.setAdapter(adapter);

        adapter.notifyDataSetChanged();


        return view;
    }


    /**
     * Opens the next level. The label passed as selectedCatName may still carry " (CODE)"; the
     * child's title logic strips it again when short codes are hidden.
     */
    private void addFragWithArray(ArrayList<Category> subcat, String selectedCatName) {

        frgManager = getFragmentManager();

        childFragment = new SubCatActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();

        Bundle args = new Bundle();
        args.putParcelableArrayList("subcat", subcat);
        args.putString("selectedCatName", selectedCatName);
        args.putString("mode", mode);

        childFragment.setArguments(args);
        // The four animations are for enter, exit, pop-enter and pop-exit, so going back slides
        // the other way.
        frgTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);

        // Replaces whatever is in mainListFrame2 and records the step under "subcat1", so Back
        // pops to the previous level.
        frgTransaction.replace(R.id.mainListFrame2, childFragment);
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the committed transaction at once instead of waiting for the next main-thread pass.
        getFragmentManager().executePendingTransactions();

    }


    /* click listener for drawer item */
    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * catName is the displayed label and may include " (CODE)". The other values are turned
         * into strings by concatenating with "", so a number such as count 12 becomes "12".
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            fragment = null;

            String catName = drawerList.get(position).getItemName();
            String catId;
            String catCount;
            String matrixImageType;
            String sort = catsubCat.get(position).default_sort + "";
            subCat = catsubCat.get(position).subcategories;
            catId = catsubCat.get(position).id;
            catCount = catsubCat.get(position).count + "";
            matrixImageType = catsubCat.get(position).image_type + "";

            // A row with a non-empty subcategory list always drills down, whatever the mode or
            // count. Only rows without children reach the activity launches below.
            if ((subCat != null) && (!subCat.isEmpty()))
                addFragWithArray(subCat, catName);
            else {

                // In this mode a leaf always opens, even with a count of 0.
                if (mode.equalsIgnoreCase("running_style_cat")) {
                    // The display name carries " (CODE)" only when short codes are shown; with
                    // them hidden it is the category's own name.
                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") && catName.contains("(")) {
                        catName = catsubCat.get(position).cat_name;
                    }
                    Intent intent = new Intent(getLifecycleActivity(),
                            ProductViewActivity.class);
                    intent.putExtra("cat_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    // Any row named "all" in any case gets "all_past_orders", whatever its
                    // position, unlike the filter path below.
                    if (catsubCat.get(position).cat_name.equalsIgnoreCase("all")) {
                        intent.putExtra("mode", "all_past_orders");
                    } else {
                        intent.putExtra("mode", "past_orders");
                    }
                    intent.putExtra("image_type", matrixImageType);
                    intent.putExtra("cat_branding_image", catsubCat.get(position).cat_story_img);
                    intent.putExtra("sort", sort);
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                    // Empties the category-search criteria held on the shared singleton before the
                    // product view starts.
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
                } else if (Integer.parseInt(catCount) > 0) {
                    Intent intent = new Intent(getLifecycleActivity(),
                            ProductViewActivity.class);
                    intent.putExtra("cat_id", catId);
                    // "all_filter" is used only when the "all" row is the first row. An "all" row
                    // at any other position gets plain "filter".
                    if ((position == 0) && (catsubCat.get(position).cat_name.equalsIgnoreCase("all"))) {
                        intent.putExtra("mode", "all_filter");
                    } else {
                        intent.putExtra("mode", "filter");
                    }
                    intent.putExtra("cat_name", ((SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) && (catName.contains("("))) ? catsubCat.get(position).cat_name : catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("image_type", matrixImageType);
                    intent.putExtra("cat_branding_image", catsubCat.get(position).cat_story_img);
                    intent.putExtra("sort", sort);
                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    startActivity(intent);
                }

            }


        }
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
