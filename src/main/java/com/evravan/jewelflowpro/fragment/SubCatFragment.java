/*
 * Shows one level of a category tree as a list or grid and drills into it on tap. onCreateView
 * reads the level's categories and title from the arguments, styles the toolbar and background
 * from app colours and settings, and builds drawerList as display labels parallel to catsubCat. A
 * tap goes through openNext, which either pushes a new instance of this fragment holding the
 * tapped category's subcategories, or starts ProductViewActivity with the category's filter
 * extras. The mode argument, home_screen or the default sideBar, picks the layout, container and
 * adapter.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.DrawerCategoryAdapter;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;

public class SubCatFragment extends Fragment {

    View view;
    private RecyclerView rv_cat_list;
    /**
     * catsubCat is this level's category list from the "subcat" argument; subCat holds the
     * subcategories of the category last opened by openNext.
     */
    private ArrayList<Category> subCat, catsubCat;

    /**
     * Display labels, one per catsubCat entry in the same order, so a clicked position indexes
     * both lists.
     */
    private ArrayList<DrawerItem> drawerList = new ArrayList<>();

    private Toolbar toolbar;
    public DrawerCategoryAdapter adapter;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Fragment fragment;
    private SubCatFragment childFragment;

    private int navigationBg, navigationFg, menuBg;

    public Intent intent;

    /**
     * Either "home_screen" or the default "sideBar", always compared ignoring case.
     */
    String mode = "sideBar";
    /**
     * Only forwarded to child levels; nothing here reads it otherwise.
     */
    private String catMode = "category";
    private LinearLayout subCatMain;
    protected TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments override the defaults only for keys that are present, so a child created
        // without "mode" falls back to sideBar.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("mode")) {
                mode = bundle.getString("mode");
            }
            if (bundle.containsKey("catMode")) {
                catMode = bundle.getString("catMode");
            }
        }
        if (mode.equalsIgnoreCase("home_screen")) {
            view = inflater.inflate(R.layout.subcat_frag_home, container, false);
        } else {
            view = inflater.inflate(R.layout.subcat_frag, container, false);
        }

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        titleToolbar.setTextColor(JfColors.get("nav_bar_foreground_color"));


        ImageView backImage = toolbar.findViewById(R.id.ic_LeftNavBack);
        // mutate() gives this drawable its own state, so tinting it does not recolour other users
        // of the shared ic_back resource.
        Drawable back = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.ic_back).mutate();
        back.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        backImage.setImageDrawable(back);
        backImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delegates to the activity so the toolbar arrow behaves like the system
                        // back key.
                        getLifecycleActivity().onBackPressed();
                    }
                }
        );
        subCatMain = view.findViewById(R.id.subCatMain);

        // Home-screen image-button subcategories use the body background, other home-screen styles
        // use the home menu colour, and the sidebar uses the menu colour.
        if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
            subCatMain.setBackgroundColor(JfColors.get("body_background"));
        } else if (mode.equalsIgnoreCase("home_screen")) {
            subCatMain.setBackgroundColor(JfColors.get("homescreen_menu_bg_color"));
        } else {
            subCatMain.setBackgroundColor(JfColors.get("menu_bg_color"));
        }

        rv_cat_list = (RecyclerView) view.findViewById(R.id.rv_cat_list);
        rv_cat_list.setHasFixedSize(true);
        // Columns stay at one except for home-screen image buttons. There the mini
        // background-image styles get two, and large or extra-large screens get two in portrait or
        // three in landscape whatever the style; an extra-large tablet in landscape therefore gets
        // 3.
        int noOfColumns = 1;

        if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
            noOfColumns = 1;
            if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount")
                    || SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_centertitle_centercount") ||
                    SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount") ||
                    SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_centertitle_centercount")) {
                noOfColumns = 2;
            }

            if ((getLifecycleActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
                    || (getLifecycleActivity().getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                    noOfColumns = 3;
                } else {
                    noOfColumns = 2;
                }
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getLifecycleActivity(), noOfColumns);
        rv_cat_list.setLayoutManager(layoutManager);

        // Resets the shared back-stack counter to 1 whenever a level's view is built.
        SingletonClass.getinstance().backStackCount = 1;
        Bundle args = this.getArguments();
        if (args != null) {
            // Without a "subcat" argument, catsubCat keeps its previous value, which is null on
            // first creation and leaves drawerList empty.
            catsubCat = args.getParcelableArrayList("subcat");
            // For "Rings (RG)" this yields "RINGS"; the space before the bracket is trimmed.
            String title = getArguments().getString("selectedCatName");
            // Strip the " (SHORTCODE)" suffix from the title when short codes are hidden
            titleToolbar.setText("" + (SingletonClass.getinstance() != null ? (SingletonClass.getinstance().settings != null && SingletonClass.getinstance().settings.get("show_short_code_in_category") != null && SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) ? title.contains("(") ? getArguments().getString("selectedCatName").substring(0, getArguments().getString("selectedCatName").indexOf('(')).trim() : getArguments().getString("selectedCatName") : getArguments().getString("selectedCatName") : "").toUpperCase());

        }
        // Rebuilt on every view creation so that returning to this level from the back stack does
        // not append the labels a second time.
        drawerList = new ArrayList<>();
        if (catsubCat != null && catsubCat.size() > 0) {
            // A leading "All" entry is dropped when the setting for the active style says No; only
            // the first element is checked. Home-screen image buttons use
            // show_all_on_subcategory_imagebutton, and every other case uses all_category_button.
            if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
                if (SingletonClass.getinstance().settings.get("show_all_on_subcategory_imagebutton").equalsIgnoreCase("No"))
                    if (catsubCat.get(0).cat_name.toLowerCase().equalsIgnoreCase("all"))
                        catsubCat.remove(0);
            } else {
                if (SingletonClass.getinstance().settings.get("all_category_button").equalsIgnoreCase("No"))
                    if (catsubCat.get(0).cat_name.toLowerCase().equalsIgnoreCase("all"))
                        catsubCat.remove(0);
            }
            for (int i = 0; i < catsubCat.size(); i++) {
                // A label gets an upper-cased " (CODE)" suffix only when the short code is
                // non-empty, is not "ALL", and short codes are not hidden. For cat_name Rings and
                // short_code rg this gives "Rings (RG)".
                if (!catsubCat.get(i).short_code.equals("") && !catsubCat.get(i).short_code.toUpperCase().equals("ALL")) {

                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no"))
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
                    else
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name + " (" + catsubCat.get(i).short_code.toUpperCase() + ")", catsubCat.get(i).count));

                } else
                    drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
            }
        }

        if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
            // The image-button adapter works on catsubCat directly, so a click maps the category
            // back to its index. A category that is not found (-1) is clamped to 0 and opens the
            // first entry.
            HomeScreenCategoryTabAdapter adapter = new HomeScreenCategoryTabAdapter(getLifecycleActivity(), noOfColumns, catsubCat, "Home_screen_subcat", new OnCategoryClickListener() {
                @Override
                public void OnCategoryClick(Category category, ArrayList<Category> subCategories, String subCatName) {
                    int position = catsubCat.indexOf(category);
                    position = Math.max(position, 0);
                    openNext(position);
                }
            });
            // Padding of 4, 8, 4 and 16 dp, with clipToPadding off, lets items scroll through the
            // padded edges instead of being cut off there.
            rv_cat_list.setPadding(Common.init().getPixelsInDP(getContext(), 4), Common.init().getPixelsInDP(getContext(), 8), Common.init().getPixelsInDP(getContext(), 4), Common.init().getPixelsInDP(getContext(), 16));
            rv_cat_list.setClipToPadding(false);
            rv_cat_list.setAdapter(adapter);
        } else {
            // This adapter shows drawerList, whose positions line up with catsubCat, so the
            // clicked position is passed straight on.
            adapter = new DrawerCategoryAdapter(R.layout.custom_main_drawer_item, drawerList, mode, true, new OnDrawerCategoryItemClickListener() {
                @Override
                public void onDrawerCategoryItemClicked(int position) {
                    openNext(position);
                }
            });
            rv_cat_list.setAdapter(adapter);
        }
        return view;
    }


    /**
     * Pushes a child SubCatFragment for the given subcategories. In home-screen mode the mode is
     * forwarded and the child replaces the home container; otherwise the child defaults to sideBar
     * and replaces the main list frame.
     */
    private void addFragWithArray(ArrayList<Category> subCat, String mTitle) {

        fragmentManager = getFragmentManager();
        childFragment = new SubCatFragment();
        fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", subCat);
        bundle.putString("selectedCatName", mTitle);
        bundle.putString("catMode", catMode);
        if (mode.equalsIgnoreCase("home_screen"))
            bundle.putString("mode", "home_screen");
        childFragment.setArguments(bundle);
        // The four animations are enter, exit, pop-enter and pop-exit, so going back slides the
        // opposite way.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        if (mode.equalsIgnoreCase("home_screen"))
            fragmentTransaction.replace(R.id.subcatFragmentContiner, childFragment);
        else
            fragmentTransaction.replace(R.id.mainListFrame, childFragment);
        // Each push is named "subcat1" and is undone by a back press. executePendingTransactions
        // then runs the commit at once instead of on a later main-loop pass.
        fragmentTransaction.addToBackStack("subcat1");
        fragmentTransaction.commit();
        getFragmentManager().executePendingTransactions();


    }

    /**
     * Opens the category at position, which must be a valid index into both catsubCat and
     * drawerList.
     */
    private void openNext(int position) {

        fragment = null;

        // The title comes from drawerList, so it may carry the " (CODE)" suffix when short codes
        // are shown.
        String mTitle = drawerList.get(position).getItemName();

        subCat = catsubCat.get(position).subcategories;
        String cat_id = catsubCat.get(position).id;
        String matrix_count = catsubCat.get(position).count + "";
        String image_type = catsubCat.get(position).image_type + "";
        String sort = catsubCat.get(position).default_sort + "";
        Category category = catsubCat.get(position);
        boolean show_subCat = (catsubCat.get(position).show_subcat.equalsIgnoreCase("YES"));
        // In the sidebar, when use_show_subCat_in_menu is No, the category's own show_subcat flag
        // is ignored and subcategories always open.
        if ((mode.equalsIgnoreCase("sidebar") && SingletonClass.getinstance().settings.get("use_show_subCat_in_menu").equalsIgnoreCase("No"))) {
            show_subCat = true;
        }

        // A non-empty subcategory list that may be shown leads one level deeper. Otherwise,
        // including null or empty subcategories, the product list opens.
        if (subCat != null && !subCat.isEmpty() && show_subCat) {
            addFragWithArray(subCat, mTitle);
        } else {
            Intent i = new Intent(getLifecycleActivity(), ProductViewActivity.class);
            i.putExtra("cat_id", cat_id);
            // Only an "All" entry still at position 0 opens with all_filter; every other entry
            // uses filter.
            if (position == 0 && catsubCat.get(position).cat_name.equalsIgnoreCase("all")) {
                i.putExtra("mode", "all_filter");
            } else {
                i.putExtra("mode", "filter");
            }
            // When short codes are hidden and the label contains a bracket, the raw cat_name is
            // sent. Otherwise the label is sent, which carries the suffix, e.g. "Rings (RG)", when
            // short codes are shown.
            i.putExtra("cat_name", (
                    SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")
                            &&
                            mTitle.contains("(")) ? (catsubCat.get(position).cat_name) : mTitle);
            i.putExtra("matrix_count", matrix_count);
            i.putExtra("cat_branding_image", catsubCat.get(position).cat_story_img);
            i.putExtra("image_type", image_type);
            i.putExtra("sort", sort);
            i.putExtra("which_master", SingletonClass.getinstance().whichMaster);
            i.putExtra("collection_id", category.collection_id);
            startActivity(i);
        }
    }


    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
