/*
 * Holds a category, its parent category and the list of price ranges offered for it. All fields
 * stay null until set. getPrice_range returns the stored list itself, so changes made through it
 * show up in this object.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class CatPriceRangeHelper {
    private String cat_parent_id;
    private String cat_parent_name;
    private String cat_id;
    private String cat_name;
    private ArrayList<PriceRangeHelper> price_range;

    public String getCat_parent_id() {
        return cat_parent_id;
    }

    public void setCat_parent_id(String cat_parent_id) {
        this.cat_parent_id = cat_parent_id;
    }

    public String getCat_parent_name() {
        return cat_parent_name;
    }

    public void setCat_parent_name(String cat_parent_name) {
        this.cat_parent_name = cat_parent_name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public ArrayList<PriceRangeHelper> getPrice_range() {
        return price_range;
    }

    public void setPrice_range(ArrayList<PriceRangeHelper> price_range) {
        this.price_range = price_range;
    }
}
