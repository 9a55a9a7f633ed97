/*
 * Holds one static page menu entry and its child entries, nested to any depth through
 * staticPagesSubCategory. The five strings are set only by the constructor and read through
 * getters. Only the child list is public and can be assigned afterwards. Parceling writes the five
 * strings and then the child list. The Parcel constructor reads them back in that order and
 * rebuilds each child recursively through CREATOR.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StaticPages implements Parcelable {

    public static final Creator<StaticPages> CREATOR = new Creator<StaticPages>() {
        @Override
        public StaticPages createFromParcel(Parcel in) {
            return new StaticPages(in);
        }

        @Override
        public StaticPages[] newArray(int size) {
            return new StaticPages[size];
        }
    };
    public ArrayList<StaticPages> staticPagesSubCategory;
    private String id;
    private String item;
    private String position;
    private String pages_id;
    private String show_submenu;

    /**
     * Leaves staticPagesSubCategory null. writeTypedList writes a null list as null, so a parceled
     * copy then has null children too.
     */
    public StaticPages(String id, String item, String position, String pages_id, String show_submenu) {
        this.id = id;
        this.item = item;
        this.position = position;
        this.pages_id = pages_id;
        this.show_submenu = show_submenu;
    }

    private StaticPages(Parcel in) {
        id = in.readString();
        item = in.readString();
        position = in.readString();
        pages_id = in.readString();
        show_submenu = in.readString();
        // Rebuilds the child list through this same CREATOR, so a nested tree comes back level by
        // level in its original order.
        staticPagesSubCategory = in.createTypedArrayList(StaticPages.CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public String getPosition() {
        return position;
    }

    public String getPages_id() {
        return pages_id;
    }

    public String getShow_submenu() {
        return show_submenu;
    }

    public ArrayList<StaticPages> getStaticPagesSubCategory() {
        return staticPagesSubCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(item);
        dest.writeString(position);
        dest.writeString(pages_id);
        dest.writeString(show_submenu);
        dest.writeTypedList(staticPagesSubCategory);
    }
}
