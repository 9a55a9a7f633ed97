/*
 * Handles the answer to a category fetch started from the category tab. When a category comes
 * back, it marks the category tab as selected, clears the collection tab's styling and renders the
 * category list cached in SingletonClass in the home view under the CATEGORY label. Styling and
 * rendering are skipped when the fetch yields null.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;

import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnSubCatFetchedListener;
import com.evravan.jewelflowpro.models.Category;

class MixedHomeCategoryFetchedListener implements OnSubCatFetchedListener {
    final MixedHomeCategoryTabListener outer;

    MixedHomeCategoryFetchedListener(final MixedHomeCategoryTabListener tabListener) {
        outer = tabListener;
    }

    @Override
    public void onSubCatFetched(Category category) {
        if (category != null) {
            outer.tab_category.setTextColor(JfColors.get("btn_primary_foreground_color"));
            outer.tab_category.setBackground(outer.parent.owner.make_tab_background(JfColors.get("btn_primary_color")));
            outer.tab_collection.setBackground(null);
            outer.tab_collection.setTextColor(JfColors.get("btn_primary_color"));
            outer.tab_collection.setBackgroundColor(Color.TRANSPARENT);
            outer.parent.owner.create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, "CATEGORY");

        }
        // This sits outside the null check, so the loader shown by MixedHomeCategoryTabListener is
        // dismissed even when no category came back.
        JfLoader.getInstance().hideLoader(outer.parent.owner.getLifecycleActivity());
    }
}
