package com.evravan.jewelflowpro.interfaces;

/**
 * Separates a single click from product selection on a matrix item, both given position and key.
 */
public interface MatrixItemClickListener {
    void onSingleClick(int position, String key);
    void onProductSelected(int position, String key);
}
