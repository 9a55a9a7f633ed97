package com.evravan.jewelflowpro.interfaces;

/**
 * Reports the position of the tapped drawer category item.
 */
public interface OnDrawerCategoryItemClickListener {
   void onDrawerCategoryItemClicked(int position);
}
