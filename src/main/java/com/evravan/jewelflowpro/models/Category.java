/*
 * Category node for a browsable category tree, usable both as a Parcelable and as a parent row in
 * an expandable RecyclerView. getChildItemList exposes subcategories as the child rows, and
 * isInitiallyExpanded keeps every node collapsed at first. The Parcel constructor and
 * writeToParcel handle nineteen strings and then the subcategory list, which is rebuilt
 * recursively through CREATOR.
 */
package com.evravan.jewelflowpro.models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;

public class Category implements Parcelable, ParentListItem {
    public String id;
    public String cat_name;
    public String short_code;
    public String position;
    public String cat_image;
    public String count;
    public String category_desc = "";
    public String default_sort;
    public String image_type;
    public String which_master = "design_master";
    public String show_info_icon_gwt;
    public String show_atc_matrix;
    public String cat_story_img = "";
    /**
     * String defaults used by the empty constructor. The Parcel constructor overwrites all of them
     * except SubCatPresent with whatever was written.
     */
    public String mode = "category";
    public String collection_id;
    public String category_id;
    public String show_subcat = "yes";
    public String cat_parent_id;
    public ArrayList<Category> subcategories;
    public String available_range;
    /**
     * SubCatPresent, showonHomescreen and the two branding colors are not parcelled. After a round
     * trip they return to these defaults, or null for showonHomescreen.
     */
    public String SubCatPresent = "no";
    public String showonHomescreen;

    /**
     * Colors are packed ARGB ints from android.graphics.Color, black text on a white background by
     * default.
     */
    public int branding_text_fg_color = Color.BLACK;
    public int branding_text_bg_color = Color.WHITE;

    /**
     * Reads fields in the order writeToParcel writes them, including category_desc before count.
     * The subcategory list comes last.
     */
    public Category(Parcel in) {
        id = in.readString();
        cat_name = in.readString();
        short_code = in.readString();
        position = in.readString();
        cat_image = in.readString();
        category_desc = in.readString();
        count = in.readString();
        default_sort = in.readString();
        image_type = in.readString();
        which_master = in.readString();
        show_info_icon_gwt = in.readString();
        show_atc_matrix = in.readString();
        cat_story_img = in.readString();
        mode = in.readString();
        collection_id = in.readString();
        category_id = in.readString();
        show_subcat = in.readString();
        cat_parent_id = in.readString();
        available_range = in.readString();
        // Each child Category goes through this same constructor, so a tree of any depth is
        // rebuilt. A null list comes back as null.
        subcategories = in.createTypedArrayList(CREATOR);
    }

    public Category(){

    }

    @Override
    public ArrayList<Category> getChildItemList() {
        return subcategories;
    }

    public void setChildItemList(ArrayList<Category> subcategories) {
        this.subcategories = subcategories;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every category starts collapsed in the expandable list.
        return false;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cat_name);
        dest.writeString(short_code);
        dest.writeString(position);
        dest.writeString(cat_image);
        dest.writeString(category_desc);
        dest.writeString(count);
        dest.writeString(default_sort);
        dest.writeString(image_type);
        dest.writeString(which_master);
        dest.writeString(show_info_icon_gwt);
        dest.writeString(show_atc_matrix);
        dest.writeString(cat_story_img);
        dest.writeString(mode);
        dest.writeString(collection_id);
        dest.writeString(category_id);
        dest.writeString(show_subcat);
        dest.writeString(cat_parent_id);
        dest.writeString(available_range);
        dest.writeTypedList(subcategories);
    }
}
