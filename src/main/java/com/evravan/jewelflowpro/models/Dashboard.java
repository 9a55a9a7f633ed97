package com.evravan.jewelflowpro.models;

/**
 * One order-status tile of the dashboard: the status, its id, the status it is linked to and the
 * number of orders in it (text).
 */
public class Dashboard {
    public String id;
    private String associated_status_id;
    private String order_status;
    private String count;

    public void setId(String id) {
        this.id = id;
    }

    public void setAssociated_status_id(String associated_status_id) {
        this.associated_status_id = associated_status_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
