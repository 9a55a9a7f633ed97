/*
 * Click handler for the category tab of the mixed home screen. When SingletonClass already holds
 * categories, it styles the tabs and renders them at once. Otherwise it shows a loader and asks
 * MainActivity to fetch them. MixedHomeCategoryFetchedListener then applies the same styling and
 * rendering when the fetch answers.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeCategoryTabListener implements View.OnClickListener {
    final MixedHomeResponseListener parent;
    final Button tab_category;
    final Button tab_collection;

    MixedHomeCategoryTabListener(final MixedHomeResponseListener responseListener, final Button btn_category, final Button btn_collection) {
        parent = responseListener;
        tab_category = btn_category;
        tab_collection = btn_collection;
    }


    public void onClick(final View v) {
        // A null list and an empty list are treated alike: both start a fresh fetch instead of
        // rendering an empty view.
        if (SingletonClass.getinstance().designMasterCategoryList == null || SingletonClass.getinstance().designMasterCategoryList.size() == 0) {
            JfLoader.getInstance().showLoader(parent.owner.getLifecycleActivity());
            ((MainActivity) parent.owner.getLifecycleActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0", null, new MixedHomeCategoryFetchedListener(this));
        } else {
            // In the selected look, the category tab gets a primary-colour fill with
            // foreground-colour text. The collection tab is reduced to primary-colour text on a
            // transparent background. These steps match MixedHomeCategoryFetchedListener, so a
            // style change must be made in both places.
            tab_category.setTextColor(JfColors.get("btn_primary_foreground_color"));
            tab_category.setBackground(parent.owner.make_tab_background(JfColors.get("btn_primary_color")));
            tab_collection.setBackground(null);
            tab_collection.setTextColor(JfColors.get("btn_primary_color"));
            tab_collection.setBackgroundColor(Color.TRANSPARENT);
            parent.owner.create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, "CATEGORY");

        }
    }
}
