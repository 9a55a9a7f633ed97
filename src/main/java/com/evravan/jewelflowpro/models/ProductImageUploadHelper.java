package com.evravan.jewelflowpro.models;

import com.esafirm.imagepicker.model.Image;

/**
 * One picked image on the product upload screen, with its upload state (one of the constants
 * below, IN_QUEUE at first), the file name it is uploaded under and how much of it went up.
 */
public class ProductImageUploadHelper {
    public static final int IN_QUEUE = 0;
    public static final int UPLOADING = 1;
    public static final int UPLOADED = 2;
    public static final int FAILED = 3;

    private Image image;
    private String imageName;
    private int state = IN_QUEUE;
    private int totalUploaded;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalUploaded(int totalUploaded) {
        this.totalUploaded = totalUploaded;
    }
}
