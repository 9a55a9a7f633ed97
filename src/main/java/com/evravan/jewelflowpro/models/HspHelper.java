/*
 * Mutable bean for popup settings: id, type, code, text, image, default status, image ratio,
 * catalogue link data, product count, which_master, a show-again checkbox value and a video, all
 * Strings with plain getters and setters and no validation. There is no explicit constructor, so
 * the implicit no-arg one leaves most fields null. Three fields have non-null defaults:
 * link_my_catalogue and my_catalogue_id start at "0", and show_again_checkbox starts at "1". Those
 * defaults hold until a setter replaces them, so a reader gets them instead of null when the
 * source never sets those values.
 */
package com.evravan.jewelflowpro.models;

public class HspHelper {
    private String id;
    private String popup_type;
    private String popup_code;
    private String popup_text;
    private String popup_image;
    private String default_status;
    private String image_ratio;
    /**
     * "0" here, and in my_catalogue_id below, is a string rather than an int, so comparisons must
     * use equals.
     */
    private String link_my_catalogue = "0";
    private String my_catalogue_id = "0";
    private String catalogue_name;
    /**
     * product_count is kept as text, so any numeric use needs parsing by the caller, which must
     * handle a null value.
     */
    private String product_count;
    private String which_master;
    /**
     * Default "1" applies whenever this value is never set; setting null replaces it with null.
     */
    private String show_again_checkbox = "1";
    private String popup_video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPopup_type() {
        return popup_type;
    }

    public void setPopup_type(String popup_type) {
        this.popup_type = popup_type;
    }

    public String getPopup_code() {
        return popup_code;
    }

    public void setPopup_code(String popup_code) {
        this.popup_code = popup_code;
    }

    public String getPopup_text() {
        return popup_text;
    }

    public void setPopup_text(String popup_text) {
        this.popup_text = popup_text;
    }

    public String getPopup_image() {
        return popup_image;
    }

    public void setPopup_image(String popup_image) {
        this.popup_image = popup_image;
    }

    public String getDefault_status() {
        return default_status;
    }

    public void setDefault_status(String default_status) {
        this.default_status = default_status;
    }

    public String getImage_ratio() {
        return image_ratio;
    }

    public void setImage_ratio(String image_ratio) {
        this.image_ratio = image_ratio;
    }

    public String getLink_my_catalogue() {
        return link_my_catalogue;
    }

    public void setLink_my_catalogue(String link_my_catalogue) {
        this.link_my_catalogue = link_my_catalogue;
    }

    public String getMy_catalogue_id() {
        return my_catalogue_id;
    }

    public void setMy_catalogue_id(String my_catalogue_id) {
        this.my_catalogue_id = my_catalogue_id;
    }

    public String getCatalogue_name() {
        return catalogue_name;
    }

    public void setCatalogue_name(String catalogue_name) {
        this.catalogue_name = catalogue_name;
    }

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public String getWhich_master() {
        return which_master;
    }

    public void setWhich_master(String which_master) {
        this.which_master = which_master;
    }

    public String getShow_again_checkbox() {
        return show_again_checkbox;
    }

    public void setShow_again_checkbox(String show_again_checkbox) {
        this.show_again_checkbox = show_again_checkbox;
    }

    public String getPopup_video() {
        return popup_video;
    }

    public void setPopup_video(String popup_video) {
        this.popup_video = popup_video;
    }
}
