/*
 * Holds one quote row with ask, bid, high and low rates, an old value for each, a short code, a
 * description, a time stamp and an isSection flag, and carries it between Android components as a
 * Parcelable. The defaults come from field initializers: old rates "0", time_stamp "" and
 * isSection false, while the current rates, name, code and description start null. The Parcel
 * constructor reads twelve strings and then one byte in the order writeToParcel writes them, so
 * changing either method means changing the other to match.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldRateHelper2 implements Parcelable {
    private String display_name;
    private String ask_rate;
    private String bid_rate;
    private String high_rate;
    private String low_rate;
    /**
     * These "0" defaults come from field initializers, so they also exist briefly before the
     * Parcel constructor runs; the constructor then overwrites them with the parcelled values,
     * nulls included.
     */
    private String old_ask_rate = "0";
    private String old_bid_rate = "0";
    private String old_high_rate = "0";
    private String old_low_rate = "0";
    private String short_code;
    private String desc;
    private String time_stamp = "";
    /**
     * isSection travels as one byte: writeToParcel writes 1 or 0, and reading treats any non-zero
     * byte as true.
     */
    private boolean isSection = false;

    public GoldRateHelper2(){

    }

    /**
     * Because this constructor assigns every field from the parcel, a null time_stamp written out
     * reads back as null, not as the "" initializer.
     */
    protected GoldRateHelper2(Parcel in) {
        display_name = in.readString();
        ask_rate = in.readString();
        bid_rate = in.readString();
        high_rate = in.readString();
        low_rate = in.readString();
        old_ask_rate = in.readString();
        old_bid_rate = in.readString();
        old_high_rate = in.readString();
        old_low_rate = in.readString();
        short_code = in.readString();
        desc = in.readString();
        time_stamp = in.readString();
        isSection = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds instances through the protected
     * Parcel constructor.
     */
    public static final Creator<GoldRateHelper2> CREATOR = new Creator<GoldRateHelper2>() {
        @Override
        public GoldRateHelper2 createFromParcel(Parcel in) {
            return new GoldRateHelper2(in);
        }

        @Override
        public GoldRateHelper2[] newArray(int size) {
            return new GoldRateHelper2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_name);
        dest.writeString(ask_rate);
        dest.writeString(bid_rate);
        dest.writeString(high_rate);
        dest.writeString(low_rate);
        dest.writeString(old_ask_rate);
        dest.writeString(old_bid_rate);
        dest.writeString(old_high_rate);
        dest.writeString(old_low_rate);
        dest.writeString(short_code);
        dest.writeString(desc);
        dest.writeString(time_stamp);
        dest.writeByte((byte) (isSection ? 1 : 0));
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getAsk_rate() {
        return ask_rate;
    }

    public void setAsk_rate(String ask_rate) {
        this.ask_rate = ask_rate;
    }

    public String getBid_rate() {
        return bid_rate;
    }

    public void setBid_rate(String bid_rate) {
        this.bid_rate = bid_rate;
    }

    public String getHigh_rate() {
        return high_rate;
    }

    public void setHigh_rate(String high_rate) {
        this.high_rate = high_rate;
    }

    public String getLow_rate() {
        return low_rate;
    }

    public void setLow_rate(String low_rate) {
        this.low_rate = low_rate;
    }

    public String getOld_ask_rate() {
        return old_ask_rate;
    }

    public void setOld_ask_rate(String old_ask_rate) {
        this.old_ask_rate = old_ask_rate;
    }

    public String getOld_bid_rate() {
        return old_bid_rate;
    }

    public void setOld_bid_rate(String old_bid_rate) {
        this.old_bid_rate = old_bid_rate;
    }

    public String getOld_high_rate() {
        return old_high_rate;
    }

    public void setOld_high_rate(String old_high_rate) {
        this.old_high_rate = old_high_rate;
    }

    public String getOld_low_rate() {
        return old_low_rate;
    }

    public void setOld_low_rate(String old_low_rate) {
        this.old_low_rate = old_low_rate;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    /**
     * The getter and setter use isSection() and setSection(boolean) rather than get/set names, so
     * bean-style tools that look up properties by name see a property called "section".
     */
    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }
}
