package com.evravan.jewelflowpro.models;

/**
 * A retailer: its id, name, and the "show design" and inventory switches as the server sends them.
 */
public class RetailerHelper {
    private String id;
    private String name;
    private String show_design = "Yes";
    private String inventory_status = "Yes";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShow_design() {
        return show_design;
    }

    public void setShow_design(String show_design) {
        this.show_design = show_design;
    }

    public String getInventory_status() {
        return inventory_status;
    }

    public void setInventory_status(String inventory_status) {
        this.inventory_status = inventory_status;
    }
}
