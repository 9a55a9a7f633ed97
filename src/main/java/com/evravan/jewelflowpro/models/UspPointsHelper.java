/*
 * A mutable holder of four text fields, all null until set; the getters return whatever the
 * setters last stored, with no checks.
 */
package com.evravan.jewelflowpro.models;

/**
 * One USP card of the home screen: image, title, description and its position.
 */
public class UspPointsHelper {
    /**
     * Kept as the given text; the class neither loads nor checks it.
     */
    private String usp_img;
    private String title;
    private String description;
    private String position;

    public String getUsp_img() {
        return usp_img;
    }

    public void setUsp_img(String usp_img) {
        this.usp_img = usp_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
