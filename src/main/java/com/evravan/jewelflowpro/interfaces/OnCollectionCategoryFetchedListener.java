package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;

/**
 * Delivers a fetched list of collection categories along with the tag of the request.
 */
public interface OnCollectionCategoryFetchedListener {
    void onCollectionCategoryFetched(ArrayList<Category> categoryList, String tag);
}
