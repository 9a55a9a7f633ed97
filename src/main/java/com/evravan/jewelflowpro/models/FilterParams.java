package com.evravan.jewelflowpro.models;

import android.widget.EditText;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.util.ArrayList;

/**
 * Holds one filter of the filter screen. For a list filter, id, value and checked are parallel
 * lists (the same index describes one option) and selectedCbId holds the chosen keys. For a range
 * filter ("range" type), min/max are the server's bounds, selectedMin/selectedMax the saved choice
 * and changedMin/changedMax the choice being edited; these stay null until set.
 */
public class FilterParams {
    public String type;
    public String key;
    public String filterName;
    public String mat_type_id;
    public String mat_calc_type = "Carat";
    public ArrayList<String> id = new ArrayList<>();
    public ArrayList<String> value = new ArrayList<>();
    public ArrayList<Boolean> checked = new ArrayList<>();
    public ArrayList<String> selectedCbId = new ArrayList<>();
    public boolean isFiltered;
    public String min;
    public String max;
    public String selectedMin;
    public String selectedMax;
    public String changedMin;
    public String changedMax;
    public ArrayList<CrystalRangeSeekbar> rangeList;
    public ArrayList<EditText> etFromList;
    public ArrayList<EditText> etToList;
}
