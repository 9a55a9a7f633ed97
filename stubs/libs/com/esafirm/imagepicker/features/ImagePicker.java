/* Stand-in for com.esafirm.imagepicker.features.ImagePicker of the esafirm image picker, which is not served
 * here. Only the members the app calls. start() opens ImagePickerActivity, this stand-in's own picker, for
 * result with RC_IMAGE_PICKER; it returns the chosen images as a Parcelable list under EXTRA_SELECTED_IMAGES,
 * which is where getImages reads them (a test can hand back such an intent itself). */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public class ImagePicker {

    public static final int RC_IMAGE_PICKER = 553;
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    static final String EXTRA_MULTI = "imagepicker.multi";
    static final String EXTRA_LIMIT = "imagepicker.limit";
    static final String EXTRA_FOLDER_MODE = "imagepicker.folderMode";
    static final String EXTRA_SHOW_CAMERA = "imagepicker.showCamera";
    static final String EXTRA_INCLUDE_VIDEO = "imagepicker.includeVideo";
    static final String EXTRA_CAMERA_ONLY = "imagepicker.cameraOnly";

    private final Activity activity;
    private boolean multi = true;
    private int limit = 999;
    private boolean folderMode;
    private boolean showCamera = true;
    private boolean includeVideo;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public static CameraOnly cameraOnly() {
        return new CameraOnly();
    }

    public ImagePicker single() {
        multi = false;
        return this;
    }

    public ImagePicker multi() {
        multi = true;
        return this;
    }

    public ImagePicker limit(int count) {
        limit = count;
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker includeVideo(boolean include) {
        includeVideo = include;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(EXTRA_MULTI, multi)
                .putExtra(EXTRA_LIMIT, limit)
                .putExtra(EXTRA_FOLDER_MODE, folderMode)
                .putExtra(EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EXTRA_INCLUDE_VIDEO, includeVideo);
        activity.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && requestCode == RC_IMAGE_PICKER && data != null;
    }

    public static List<Image> getImages(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
    }

    public static Image getFirstImageOrNull(Intent intent) {
        List<Image> images = getImages(intent);
        if (images == null || images.isEmpty()) {
            return null;
        }
        return images.get(0);
    }

    /** Takes one photo with the device camera, returned like a pick. */
    public static class CameraOnly {

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_CAMERA_ONLY, true), RC_IMAGE_PICKER);
        }
    }
}
