/*
 * Callback receiving the chosen item's id and text from the spinner.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

public interface ItemSelectedListener {
    void OnItemSelected(String position, String selected_item);
}
