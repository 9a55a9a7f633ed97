/*
 * Holds one group-by option for the cart: a caption, a short code and a selection flag, all kept
 * as strings with plain getters and setters.
 */
package com.evravan.jewelflowpro.models;

public class CartGroupBy {
    private String caption;
    private String short_code;
    private String is_selected;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }
}
