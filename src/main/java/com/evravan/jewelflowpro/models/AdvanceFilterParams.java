/*
 * Plain data holder for one filter option with its choices, the user's picks and a min/max text
 * range. All five lists start empty rather than null, mat_calc_type starts as "Carat" and both
 * range ends start as empty strings.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class AdvanceFilterParams {
    public String type;
    public ArrayList<String> id = new ArrayList<>();
    public ArrayList<String> value = new ArrayList<>();
    public String key;
    public String filterName;
    public String mat_type_id;
    public String mat_calc_type = "Carat";
    public ArrayList<String> selectedId = new ArrayList<>();
    public ArrayList<String> selectedItem = new ArrayList<>();
    public ArrayList<Boolean> checked = new ArrayList<>();
    public boolean isFiltered;
    public String selectedMin = "";
    public String selectedMax = "";
}
