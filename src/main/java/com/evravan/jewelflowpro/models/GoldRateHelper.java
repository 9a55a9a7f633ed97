/*
 * Holds one rate row: a display name, current rate, MCX, RTGS and cash rates, an old value for
 * each of those four, plus short code, description, location and time, all as Strings. The no-arg
 * constructor starts the current rates as empty strings and the old rates as "0", and leaves the
 * name, code, description, location and time null. For Parcelable transport, the Parcel
 * constructor reads thirteen strings in the same order writeToParcel writes them, so the two lists
 * must stay aligned field for field. Plain getters and setters accept any string, including null,
 * with no check that a rate is numeric.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldRateHelper implements Parcelable {
    private String display_name;
    private String rate;
    private String mcx_rate;
    private String rtgs_rate;
    private String cash_rate;
    /**
     * Each old_ field is the earlier counterpart of the current rate with the same suffix, for
     * example old_mcx_rate to mcx_rate; this class only stores the pairs and never compares them.
     */
    private String old_rate;
    private String old_mcx_rate;
    private String old_rtgs_rate;
    private String old_cash_rate;
    private String short_code;
    private String desc;
    private String location;
    private String time;
    // Display order of the rate list; kept in memory only, not parcelled.
    private String sorting_order = "";

    /**
     * Starting old rates at "0" rather than null gives a new item a defined previous value for
     * every current rate.
     */
    public GoldRateHelper(){
        rate = "";
        mcx_rate = "";
        rtgs_rate = "";
        cash_rate = "";
        old_rate = "0";
        old_mcx_rate = "0";
        old_rtgs_rate = "0";
        old_cash_rate = "0";
    }

    /**
     * This constructor skips the no-arg defaults, so any string written as null comes back null
     * instead of "" or "0"; sorting_order keeps its field initializer "".
     */
    protected GoldRateHelper(Parcel in) {
        display_name = in.readString();
        rate = in.readString();
        mcx_rate = in.readString();
        rtgs_rate = in.readString();
        cash_rate = in.readString();
        old_rate = in.readString();
        old_mcx_rate = in.readString();
        old_rtgs_rate = in.readString();
        old_cash_rate = in.readString();
        short_code = in.readString();
        desc = in.readString();
        location = in.readString();
        time = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds instances through the protected
     * Parcel constructor.
     */
    public static final Creator<GoldRateHelper> CREATOR = new Creator<GoldRateHelper>() {
        @Override
        public GoldRateHelper createFromParcel(Parcel in) {
            return new GoldRateHelper(in);
        }

        @Override
        public GoldRateHelper[] newArray(int size) {
            return new GoldRateHelper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_name);
        dest.writeString(rate);
        dest.writeString(mcx_rate);
        dest.writeString(rtgs_rate);
        dest.writeString(cash_rate);
        dest.writeString(old_rate);
        dest.writeString(old_mcx_rate);
        dest.writeString(old_rtgs_rate);
        dest.writeString(old_cash_rate);
        dest.writeString(short_code);
        dest.writeString(desc);
        dest.writeString(location);
        dest.writeString(time);
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMcx_rate() {
        return mcx_rate;
    }

    public void setMcx_rate(String mcx_rate) {
        this.mcx_rate = mcx_rate;
    }

    public String getRtgs_rate() {
        return rtgs_rate;
    }

    public void setRtgs_rate(String rtgs_rate) {
        this.rtgs_rate = rtgs_rate;
    }

    public String getCash_rate() {
        return cash_rate;
    }

    public void setCash_rate(String cash_rate) {
        this.cash_rate = cash_rate;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOld_rate() {
        return old_rate;
    }

    public void setOld_rate(String old_rate) {
        this.old_rate = old_rate;
    }

    public String getOld_mcx_rate() {
        return old_mcx_rate;
    }

    public void setOld_mcx_rate(String old_mcx_rate) {
        this.old_mcx_rate = old_mcx_rate;
    }

    public String getOld_rtgs_rate() {
        return old_rtgs_rate;
    }

    public void setOld_rtgs_rate(String old_rtgs_rate) {
        this.old_rtgs_rate = old_rtgs_rate;
    }

    public String getOld_cash_rate() {
        return old_cash_rate;
    }

    public void setOld_cash_rate(String old_cash_rate) {
        this.old_cash_rate = old_cash_rate;
    }

    public String getSorting_order() {
        return sorting_order;
    }

    public void setSorting_order(String sorting_order) {
        this.sorting_order = sorting_order;
    }
}
