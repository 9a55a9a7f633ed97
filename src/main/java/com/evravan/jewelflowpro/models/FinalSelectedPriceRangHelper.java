/*
 * Holds one selected price range: parent category id, category id and price range id. All three
 * are strings, null until set, with plain getters and setters.
 */
package com.evravan.jewelflowpro.models;

public class FinalSelectedPriceRangHelper {
    private String cat_parent_id;
    private String cat_id;
    private String price_rang_id;

    public String getCat_parent_id() {
        return cat_parent_id;
    }

    public void setCat_parent_id(String cat_parent_id) {
        this.cat_parent_id = cat_parent_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getPrice_rang_id() {
        return price_rang_id;
    }

    public void setPrice_rang_id(String price_rang_id) {
        this.price_rang_id = price_rang_id;
    }
}
