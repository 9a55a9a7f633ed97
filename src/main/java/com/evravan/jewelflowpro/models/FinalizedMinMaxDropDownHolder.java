/*
 * Wraps a pair of min and max Spinners that bound a range filter. It checks whether both ends have
 * been chosen and builds a "min to max" text from their current selections.
 */
package com.evravan.jewelflowpro.models;

import android.widget.Spinner;

public class FinalizedMinMaxDropDownHolder {
    public Spinner spMin, spMax;

    public FinalizedMinMaxDropDownHolder(Spinner spMin, Spinner spMax) {
        this.spMin = spMin;
        this.spMax = spMax;
    }

    /**
     * True only when both spinners exist and neither still shows its "From" or "To" prompt,
     * checked by equals on the selected item.
     */
    public boolean hasValidRange() {
        if (spMin != null && spMax != null && !spMin.getSelectedItem().equals("From") && !spMax.getSelectedItem().equals("To"))
            return true;
        return false;
    }

    /**
     * Example: selections "10" and "20" give "10 to 20". If spMax is null the result is "10 to ",
     * and if spMin is null it is just the max value.
     */
    public String getValue() {
        String filterValue = "";
        if (spMin != null)
            filterValue += spMin.getSelectedItem() + " to ";
        if (spMax != null)
            filterValue += spMax.getSelectedItem();

        return filterValue;
    }
}
