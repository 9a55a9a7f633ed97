package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

/**
 * A product category a video call was booked for, with the price ranges chosen for it.
 */
public class DetailDesiredProduct {
    private String cat_parent_name;
    private String cat_name;
    private ArrayList<String> rangeList = new ArrayList<>();

    public String getCat_parent_name() {
        return cat_parent_name;
    }

    public void setCat_parent_name(String cat_parent_name) {
        this.cat_parent_name = cat_parent_name;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public ArrayList<String> getRangeList() {
        return rangeList;
    }
}
