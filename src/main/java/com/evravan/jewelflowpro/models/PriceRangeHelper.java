/*
 * A mutable holder whose getters return what the matching setter stored; the id and both amounts
 * stay null until set.
 */
package com.evravan.jewelflowpro.models;

/**
 * One price range (from/to amount) offered for a category; selected follows its check box.
 */
public class PriceRangeHelper {
    private String id;
    /**
     * Both bounds are stored as text, with no parsing and no check between the from and to
     * amounts.
     */
    private String from_amt;
    private String to_amt;
    /**
     * False for every new object; only setSelected changes it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom_amt() {
        return from_amt;
    }

    public void setFrom_amt(String from_amt) {
        this.from_amt = from_amt;
    }

    public String getTo_amt() {
        return to_amt;
    }

    public void setTo_amt(String to_amt) {
        this.to_amt = to_amt;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
