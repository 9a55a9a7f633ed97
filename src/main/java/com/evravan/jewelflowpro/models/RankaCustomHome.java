/*
 * Maps one block record from JSON through Gson. Each @SerializedName gives the snake_case key that
 * fills the field, and @Expose keeps the field when Gson is built to include only exposed fields.
 * All fields are private strings, ids and product_count included, and they are read and changed
 * only through the getters and setters below.
 */
package com.evravan.jewelflowpro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankaCustomHome {

    /**
     * No field has an initializer, so any key missing from the JSON leaves its field null, and the
     * getter returns null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("block_name")
    @Expose
    private String blockName;
    /**
     * One of eight branding image fields that differ only by key: plain, 2x and 3x, iphone 1x to
     * 3x, web and android. The class stores each value as given and leaves choosing among them to
     * the caller.
     */
    @SerializedName("branding_img")
    @Expose
    private String brandingImg;
    @SerializedName("branding_img_2x")
    @Expose
    private String brandingImg2x;
    @SerializedName("branding_img_3x")
    @Expose
    private String brandingImg3x;
    @SerializedName("branding_iphone_1x")
    @Expose
    private String brandingIphone1x;
    @SerializedName("branding_iphone_2x")
    @Expose
    private String brandingIphone2x;
    @SerializedName("branding_iphone_3x")
    @Expose
    private String brandingIphone3x;
    @SerializedName("branding_web")
    @Expose
    private String brandingWeb;
    @SerializedName("branding_android")
    @Expose
    private String brandingAndroid;
    /**
     * image_link_to fills imageLinkTo as a plain string. Nothing here checks or interprets it.
     */
    @SerializedName("image_link_to")
    @Expose
    private String imageLinkTo;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("my_catalogue_id")
    @Expose
    private String myCatalogueId;
    /**
     * Kept as a string, so a count of 12 arrives as "12", and any arithmetic needs the caller to
     * parse it first. This field and which_master keep their snake_case Java names, so their
     * accessors are getProduct_count and getWhich_master.
     */
    @SerializedName("product_count")
    @Expose
    private String product_count;

    @SerializedName("which_master")
    @Expose
    private String which_master;


    public String getWhich_master() {
        return which_master;
    }

    public void setWhich_master(String which_master) {
        this.which_master = which_master;
    }


    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getBrandingImg() {
        return brandingImg;
    }

    public void setBrandingImg(String brandingImg) {
        this.brandingImg = brandingImg;
    }

    public String getBrandingImg2x() {
        return brandingImg2x;
    }

    public void setBrandingImg2x(String brandingImg2x) {
        this.brandingImg2x = brandingImg2x;
    }

    public String getBrandingImg3x() {
        return brandingImg3x;
    }

    public void setBrandingImg3x(String brandingImg3x) {
        this.brandingImg3x = brandingImg3x;
    }

    public String getBrandingIphone1x() {
        return brandingIphone1x;
    }

    public void setBrandingIphone1x(String brandingIphone1x) {
        this.brandingIphone1x = brandingIphone1x;
    }

    public String getBrandingIphone2x() {
        return brandingIphone2x;
    }

    public void setBrandingIphone2x(String brandingIphone2x) {
        this.brandingIphone2x = brandingIphone2x;
    }

    public String getBrandingIphone3x() {
        return brandingIphone3x;
    }

    public void setBrandingIphone3x(String brandingIphone3x) {
        this.brandingIphone3x = brandingIphone3x;
    }

    public String getBrandingWeb() {
        return brandingWeb;
    }

    public void setBrandingWeb(String brandingWeb) {
        this.brandingWeb = brandingWeb;
    }

    public String getBrandingAndroid() {
        return brandingAndroid;
    }

    public void setBrandingAndroid(String brandingAndroid) {
        this.brandingAndroid = brandingAndroid;
    }

    public String getImageLinkTo() {
        return imageLinkTo;
    }

    public void setImageLinkTo(String imageLinkTo) {
        this.imageLinkTo = imageLinkTo;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getMyCatalogueId() {
        return myCatalogueId;
    }

    public void setMyCatalogueId(String myCatalogueId) {
        this.myCatalogueId = myCatalogueId;
    }

}
