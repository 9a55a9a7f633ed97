package com.evravan.jewelflowpro.widget.autoscroll;

/**
 * One tile of the auto-scrolling strip. shareQuantity holds the drawable resource the tile shows.
 */
public class StockListModel {
    private int shareQuantity;

    public int getShareQuantity() {
        return shareQuantity;
    }

    public void setShareQuantity(int shareQuantity) {
        this.shareQuantity = shareQuantity;
    }
}
