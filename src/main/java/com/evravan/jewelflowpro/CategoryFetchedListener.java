/*
 * Callback that CategoryTabClickListener hands to fetchCat; when a subcategory result arrives it
 * hides the sidebar loader the tab click showed, without using the Category passed in.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.interfaces.OnSubCatFetchedListener;
import com.evravan.jewelflowpro.models.Category;

class CategoryFetchedListener implements OnSubCatFetchedListener {

    final CategoryTabClickListener owner;

    CategoryFetchedListener(final CategoryTabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubCatFetched(Category category) {
        owner.mainActivity.ll_sidebar_loader.setVisibility(View.GONE);
    }
}
