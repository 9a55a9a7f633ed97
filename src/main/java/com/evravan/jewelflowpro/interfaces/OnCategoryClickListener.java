/*
 * Receives the clicked Category, the list it belongs to and a caller-supplied tag.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;

public interface OnCategoryClickListener {
    void OnCategoryClick(Category category, ArrayList<Category> categoryList, String tag);
}
