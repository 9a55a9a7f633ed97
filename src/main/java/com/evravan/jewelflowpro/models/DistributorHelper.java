package com.evravan.jewelflowpro.models;

/**
 * A distributor an order can be placed through: its id and name.
 */
public class DistributorHelper {
    private String id;
    private String name;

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
}
