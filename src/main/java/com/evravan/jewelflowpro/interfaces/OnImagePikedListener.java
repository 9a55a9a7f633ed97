package com.evravan.jewelflowpro.interfaces;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * Delivers the list of images chosen with the esafirm image picker.
 */
public interface OnImagePikedListener {
    void onImagePicked(ArrayList<Image> images);
}
