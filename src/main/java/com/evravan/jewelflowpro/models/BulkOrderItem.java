/*
 * Parcelable data holder for one bulk-order line: category, piece count, weight range, total
 * weight and remark, all kept as strings. Android rebuilds it through CREATOR, which calls the
 * Parcel constructor. That constructor must read the ten strings in the same order writeToParcel
 * writes them. The getters and setters read and write the fields directly, with no checks.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BulkOrderItem implements Parcelable {
    private String id;
    private String user_id;
    private String cat_id;
    private String cat_name;
    private String pieces;
    private String wt_range_from;
    private String wt_range_to;
    private String cat_hierarchy;
    private String item_remark;
    private String total_wt;

    /**
     * Empty constructor; every field stays null until its setter is called.
     */
    public BulkOrderItem(){

    }

    /**
     * Reads the ten fields in the exact order writeToParcel writes them. Swapping any two reads
     * would put values into the wrong fields, because a Parcel stores strings by position and not
     * by name.
     */
    protected BulkOrderItem(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        cat_id = in.readString();
        cat_name = in.readString();
        pieces = in.readString();
        wt_range_from = in.readString();
        wt_range_to = in.readString();
        cat_hierarchy = in.readString();
        item_remark = in.readString();
        total_wt = in.readString();
    }

    /**
     * Android uses this to rebuild items from a Parcel, for example when a list of them is passed
     * between screens.
     */
    public static final Creator<BulkOrderItem> CREATOR = new Creator<BulkOrderItem>() {
        @Override
        public BulkOrderItem createFromParcel(Parcel in) {
            return new BulkOrderItem(in);
        }

        @Override
        public BulkOrderItem[] newArray(int size) {
            return new BulkOrderItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeString(cat_id);
        dest.writeString(cat_name);
        dest.writeString(pieces);
        dest.writeString(wt_range_from);
        dest.writeString(wt_range_to);
        dest.writeString(cat_hierarchy);
        dest.writeString(item_remark);
        dest.writeString(total_wt);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getPieces() {
        return pieces;
    }

    public void setPieces(String pieces) {
        this.pieces = pieces;
    }

    public String getWt_range_from() {
        return wt_range_from;
    }

    public void setWt_range_from(String wt_range_from) {
        this.wt_range_from = wt_range_from;
    }

    public String getWt_range_to() {
        return wt_range_to;
    }

    public void setWt_range_to(String wt_range_to) {
        this.wt_range_to = wt_range_to;
    }

    public String getCat_hierarchy() {
        return cat_hierarchy;
    }

    public void setCat_hierarchy(String cat_hierarchy) {
        this.cat_hierarchy = cat_hierarchy;
    }

    public String getItem_remark() {
        return item_remark;
    }

    public void setItem_remark(String item_remark) {
        this.item_remark = item_remark;
    }

    public String getTotal_wt() {
        return total_wt;
    }

    public void setTotal_wt(String total_wt) {
        this.total_wt = total_wt;
    }
}
