package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Category;

/**
 * Delivers a Category whose subcategories have been fetched.
 */
public interface OnSubCatFetchedListener {
    void onSubCatFetched(Category category);
}
