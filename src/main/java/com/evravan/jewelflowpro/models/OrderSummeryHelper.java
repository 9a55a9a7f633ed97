/*
 * A plain mutable holder: every field starts null and changes only through its setter, and each
 * getter hands back exactly what was last set.
 */
package com.evravan.jewelflowpro.models;

/**
 * One summary row of the order review: title, pieces and the weights, all kept as text.
 */
public class OrderSummeryHelper {
    private String title;
    private String pcs;
    /**
     * Weights are held as strings, so nothing here parses, rounds or checks units; a caller doing
     * sums must convert them itself.
     */
    private String grossWt;
    private String netWt;
    private String stoneWt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getGrossWt() {
        return grossWt;
    }

    public void setGrossWt(String grossWt) {
        this.grossWt = grossWt;
    }

    public String getNetWt() {
        return netWt;
    }

    public void setNetWt(String netWt) {
        this.netWt = netWt;
    }

    public String getStoneWt() {
        return stoneWt;
    }

    public void setStoneWt(String stoneWt) {
        this.stoneWt = stoneWt;
    }
}
