/*
 * A mutable holder of four text fields, each null until its setter runs; the getters return the
 * stored values unchanged.
 */
package com.evravan.jewelflowpro.models;

/**
 * A client or user a catalogue can be shared with.
 */
public class UsersCatlog {
    /**
     * The id is kept as text, so callers needing a number must parse it.
     */
    private String id;
    private String full_name;
    private String company_name;
    private String user_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }
}
