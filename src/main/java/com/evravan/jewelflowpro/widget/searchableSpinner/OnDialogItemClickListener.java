/*
 * Callback for a tapped dialog row, given that row's id and value.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

public interface OnDialogItemClickListener {
    void OnDialogItemClick(String position, String name);
}
