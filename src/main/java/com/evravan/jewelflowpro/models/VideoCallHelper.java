/*
 * A mutable holder filled field by field through its setters; the text fields hold exactly what
 * was set. The two lists are created empty with the object and have no setters, so callers fill
 * them through the references the getters return. Because of the defaults, user name and number
 * can be shown without a null check, while the company name needs one.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

/**
 * One scheduled video call: its slot, status and duration, the customer it is with, the
 * label/value details and the products asked for. The user name and number default to "", the
 * company name stays null when the server sends none.
 */
public class VideoCallHelper {
    private String id;
    private String date;
    private String time_slot;
    private String status;
    private String start_time;
    private String end_time;
    private String duration;
    private String user_company_name;
    private String user_name = "";
    private String user_mobile_no = "";
    /**
     * Never null: created here and, lacking a setter, never replaced.
     */
    private ArrayList<DetailLabelValue> label_value_list = new ArrayList<>();
    private ArrayList<DetailDesiredProduct> desiredProductPriceRangeList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime_slot() {
        return time_slot;
    }

    public void setTime_slot(String time_slot) {
        this.time_slot = time_slot;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUser_company_name() {
        return user_company_name;
    }

    public void setUser_company_name(String user_company_name) {
        this.user_company_name = user_company_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_mobile_no() {
        return user_mobile_no;
    }

    public void setUser_mobile_no(String user_mobile_no) {
        this.user_mobile_no = user_mobile_no;
    }

    /**
     * Returns the field itself, not a copy, so entries a caller adds or removes change this
     * object.
     */
    public ArrayList<DetailLabelValue> getLabel_value_list() {
        return label_value_list;
    }

    /**
     * Same live list as the field; an empty list, not null, when nothing was added.
     */
    public ArrayList<DetailDesiredProduct> getDesiredProductPriceRangeList() {
        return desiredProductPriceRangeList;
    }
}
