/*
 * Plain holder for one client row: each value is set through a setter and read back through a
 * getter. Nothing is parsed or checked, so every value stays the string it was given and an unset
 * field is null.
 */
package com.evravan.jewelflowpro.models;

/**
 * A client of the logged-in salesperson, as listed by the client search.
 */
public class Data {
    private String user_id;
    private String client_master_id;
    private String user_name;
    private String company_name;
    private String email_id;
    private String mobile_no;
    private String city;

    public String getUser_id() {
        return user_id;
    }

    /**
     * Accepts any string, including null or empty, and getUser_id returns it unchanged.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setClient_master_id(String client_master_id) {
        this.client_master_id = client_master_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getCity() {
        return city;
    }

    /**
     * The city is kept as given, with no trimming or case change.
     */
    public void setCity(String city) {
        this.city = city;
    }
}
