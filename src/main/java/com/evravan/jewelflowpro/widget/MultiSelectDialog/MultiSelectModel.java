package com.evravan.jewelflowpro.widget.MultiSelectDialog;

/**
 * One choice of a MultiSelectDialog: the id reported back when it is ticked and the name shown.
 */
public class MultiSelectModel {
    private final int id;
    private final String name;

    public MultiSelectModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
