package com.evravan.jewelflowpro.models;

/**
 * An order status tab for key-account orders; isSelected is "1" or "0" as sent by the server.
 */
public class KamOrderStatus {
    private String id;
    private String order_status;
    private String isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
