/*
 * Click handler for the collection tab, the mirror of CategoryTabClickListener: collection styled
 * active, category inactive, and the collection list shown instead of the category list.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class CollectionTabClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    CollectionTabClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.tab_collection.setTextColor(mainActivity.segmentControlFg);
        mainActivity.tab_collection.setBackground(mainActivity.make_tab_background(mainActivity.segmentControlBg));

        mainActivity.tab_category.setBackground(null);
        mainActivity.tab_category.setTextColor(mainActivity.segmentControlInactiveFg);
        mainActivity.tab_category.setBackgroundColor(Color.TRANSPARENT);
        mainActivity.tv_category_heading.setText("BROWSE BY");

        // Unlike the category tab, this fetches on every click with no cache check; the list swap
        // below happens once fetchCollection returns.
        mainActivity.fetchCollection(SingletonClass.getinstance().whichMaster, "sideBar", null);
        mainActivity.rv_cat_list.setVisibility(View.GONE);
        mainActivity.rv_col_list.setVisibility(View.VISIBLE);
    }
}
