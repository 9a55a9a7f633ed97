/*
 * Data holder for a featured product section: display settings, view-all settings and its product
 * list. productList is null until assigned; show_view_all and show_atc_matrix start as "No" and
 * product_count as "0".
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class FeaturedProducts {

    public String id;
    public String name;
    public String branding_img;
    public String design_inventory;
    public String featured_display_type;
    public String show_title;
    public String view_all_cat_id;
    public String position;
    public String imageType;
    public String align;

    public String view_all_based;
    public String show_view_all = "No";
    public String product_count = "0";
    public ArrayList<Products> productList;
    public String show_atc_matrix = "No";
}
