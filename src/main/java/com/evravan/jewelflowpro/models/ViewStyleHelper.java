/*
 * Pairs an image type string with an int image value, both fixed by the constructor; there are no
 * setters.
 */
package com.evravan.jewelflowpro.models;

public class ViewStyleHelper {

    private int image;
    private String imageType;

    public ViewStyleHelper(String imageType, int image) {
        this.image = image;
        this.imageType = imageType;
    }

    public int getImage() {
        return image;
    }

    public String getImageType() {
        return imageType;
    }

}
