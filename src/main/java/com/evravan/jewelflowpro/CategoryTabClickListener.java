/*
 * Click handler for the category side of MainActivity's two-tab sidebar switch. It styles the
 * category tab as active and the collection tab as inactive, then shows the category list in place
 * of the collection list. Categories are fetched only when the shared SingletonClass list is null
 * or empty, with a loading label that CategoryFetchedListener hides again.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class CategoryTabClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    CategoryTabClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.tab_category.setTextColor(mainActivity.segmentControlFg);
        mainActivity.tab_category.setBackground(mainActivity.make_tab_background(mainActivity.segmentControlBg));

        // Clearing the drawable and then setting a transparent color removes the active-tab
        // background that make_tab_background produced.
        mainActivity.tab_collection.setBackground(null);
        mainActivity.tab_collection.setTextColor(mainActivity.segmentControlInactiveFg);
        mainActivity.tab_collection.setBackgroundColor(Color.TRANSPARENT);
        mainActivity.tv_category_heading.setText("BROWSE BY");
        mainActivity.rv_cat_list.setVisibility(View.VISIBLE);
        mainActivity.rv_col_list.setVisibility(View.GONE);

        // Categories already cached are reused, so clicks after a successful load start no fetch;
        // the null test comes first so size() is never called on null.
        if (SingletonClass.getinstance().designMasterCategoryList == null || SingletonClass.getinstance().designMasterCategoryList.size() == 0) {
            mainActivity.ll_sidebar_loader.setVisibility(View.VISIBLE);
            mainActivity.tv_sidebar_loading_label.setText("Loading Category");

            mainActivity.fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0", null, new CategoryFetchedListener(this));
        }
    }
}
