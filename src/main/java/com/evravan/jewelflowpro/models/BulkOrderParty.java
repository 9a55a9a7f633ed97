package com.evravan.jewelflowpro.models;

/**
 * A party a bulk order can be placed for: its id and display name.
 */
public class BulkOrderParty {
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
