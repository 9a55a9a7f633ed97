/*
 * Shows a category's subcategories as an expandable list. Each Category in the "subcat" argument
 * becomes a group, and its subcategories become that group's children, kept in argument order by a
 * LinkedHashMap. Tapping a child, or a group with no children, opens ProductViewActivity in filter
 * mode for that category. Tapping a group with children expands or collapses it by hand, and
 * opening a different group closes the one opened before. The toolbar title is selectedCatName,
 * with the short code stripped by getCatName when the setting hides short codes.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.SubCatExpandableAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SubCatExpandableFragment extends Fragment {

    private View rootView;
    Toolbar toolbar;
    private ExpandableListView expandableListView;
    private ArrayList<Category> expandableParentCat = new ArrayList<>();
    private SubCatExpandableAdapter subCatExpandableAdapter;
    private LinkedHashMap<Category, ArrayList<Category>> expandableList;
    ArrayList<Category> catList;

    public SubCatExpandableFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_cat_expandable, container, false);
        Bundle extras = this.getArguments();
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // Before Lollipop the toolbar's layout margins are set to zero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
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
        if (extras != null) {
            toolbarTitle.setText("" + getCatName(getArguments().getString("selectedCatName")).toUpperCase());
            catList = extras.getParcelableArrayList("subcat");
            // Builds the group-to-children map; every value is non-null afterwards because getData
            // fills in empty lists.
            expandableList = getData(catList);
        }
        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        // Group order follows the map's insertion order, so group index i is the index of the same
        // Category in catList.
        expandableParentCat = new ArrayList<Category>(expandableList.keySet());
        subCatExpandableAdapter = new SubCatExpandableAdapter(getLifecycleActivity(), expandableParentCat, expandableList);
        expandableListView.setAdapter(subCatExpandableAdapter);
        // The first group starts expanded, which matches the listener's starting previousGroup of
        // 0.
        expandableListView.expandGroup(0);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // The group last expanded or toggled through this listener. It is not updated when a
            // childless group is tapped.
            int previousGroup = 0;

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true stops the list's default toggle, so expansion is done only here.
                // For example, with group 0 open, tapping group 1 collapses 0, scrolls to 1,
                // expands it and sets previousGroup to 1. Tapping 1 again collapses it.
                if (expandableList.get(expandableParentCat.get(i)).size() == 0) {
                    // A childless group acts as a leaf; passing its group index means "all_filter"
                    // applies only to a first group named "all".
                    goToMatrix(expandableParentCat.get(i), i);
                } else {
                    if (i != previousGroup) {
                        expandableListView.collapseGroup(previousGroup);
                        expandableListView.smoothScrollToPosition(i);
                        expandableListView.expandGroup(i);
                    } else {
                        if (expandableListView.isGroupExpanded(i)) {
                            expandableListView.collapseGroup(previousGroup);
                        } else {
                            expandableListView.expandGroup(i);
                        }
                    }
                    previousGroup = i;
                }
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // childPosition is passed as the position, so an "all" child at the top of any
                // group gets "all_filter". Returning false leaves the click unconsumed.
                goToMatrix(expandableList.get(expandableParentCat.get(groupPosition)).get(childPosition), childPosition);
                return false;
            }
        });
        return rootView;
    }


    /**
     * Unlike the list fragment, this opens the product view without a count check. The extras
     * carry count, image_type and default_sort as their own field types instead of strings.
     * cat_name is the plain name, never the " (CODE)" form.
     */
    private void goToMatrix(Category category, int position) {
        Intent intent = new Intent(getLifecycleActivity(),
                ProductViewActivity.class);
        intent.putExtra("cat_id", category.id);
        if ((position == 0) && (category.cat_name.equalsIgnoreCase("all"))) {
            intent.putExtra("mode", "all_filter");
        } else {
            intent.putExtra("mode", "filter");
        }
        intent.putExtra("cat_name", category.cat_name);
        intent.putExtra("matrix_count", category.count);
        intent.putExtra("image_type", category.image_type);
        intent.putExtra("cat_branding_image", category.cat_story_img);
        intent.putExtra("sort", category.default_sort);
        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
        startActivity(intent);
    }


    /**
     * Replaces a null subcategories list with an empty one on the Category object itself. That way
     * each group maps to a non-null list, which the size() check in onGroupClick depends on.
     */
    private LinkedHashMap<Category, ArrayList<Category>> getData(ArrayList<Category> catList) {
        LinkedHashMap<Category, ArrayList<Category>> expandableList = new LinkedHashMap<Category, ArrayList<Category>>();

        for (Category group : catList) {
            if (group.subcategories == null)
                group.subcategories = new ArrayList<Category>();
            expandableList.put(group, group.subcategories);
        }

        return expandableList;


    }
    /**
     * When the setting is "no", cuts the name at the first '(' and trims it, so "Chains (CH)"
     * gives "Chains". A name without '(' is returned as given, and a missing singleton gives "".
     */
    private String getCatName(String catName) {
        if (SingletonClass.getinstance() != null) {
            if ((SingletonClass.getinstance().settings != null) && (SingletonClass.getinstance().settings.get("show_short_code_in_category") != null) && (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no"))) {
                if(catName.contains("("))
                catName = catName.substring(0, catName.indexOf('(')).trim();
            }
        } else
            catName = "";

        return catName;
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
