/*
 * Picks images for an Activity from the gallery, the camera, or a bottom-sheet chooser offering
 * both, then sends the result to an OnImagePikedListener. Results come back through the host
 * Activity, so the host must forward its activity results to onActivityResult and its permission
 * results to onCameraPermissionResult on the same instance. Picked images pile up in one list
 * across picks, and the gallery limit shrinks by the number already collected. When cropping is on
 * and exactly one image is picked, it first goes through UCrop, and only the cropped file is
 * added.
 */
package com.evravan.jewelflowpro.helper;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class JfImagePicker {

    /**
     * onCameraPermissionResult acts only on this request code.
     */
    private final int MY_CAMERA_PERMISSION_CODE = 100;

    private Activity act;
    /**
     * Recomputed on every gallery open from mTotalImages and the images collected so far.
     */
    private int mImageLimit = 0;
    private int mTotalImages = 5;
    private boolean mIsCameraEnabled = true;
    private boolean mIsGalleryEnable = true;
    /**
     * Set only when this instance asks for the camera permission, so onCameraPermissionResult
     * reacts once per request it started, and only to that request.
     */
    private boolean mIsAskedForCamera = false;
    private boolean mHasImageCropOption = false;

    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;

    private OnImagePikedListener listener;

    /**
     * The same list is passed to the listener after each pick, so it holds the whole collection so
     * far; it is cleared only on a UCrop error result.
     */
    private ArrayList<Image> images = new ArrayList<>();


    /**
     * The caller must keep the returned instance, because results are delivered to it later.
     */
    public static JfImagePicker with(Activity ctx) {
        return new JfImagePicker(ctx);
    }

    private JfImagePicker(Activity context) {
        act = context;
    }

    public JfImagePicker setTotalImages(int totalImages) {
        this.mTotalImages = totalImages;
        return this;
    }

    public JfImagePicker setCameraEnabled(boolean cameraEnabled) {
        this.mIsCameraEnabled = cameraEnabled;
        return this;
    }

    public JfImagePicker setGalleryEnabled(boolean galleryEnabled) {
        this.mIsGalleryEnable = galleryEnabled;
        return this;
    }

    public JfImagePicker setHasImageCropOption(boolean hasImageCropOption) {
        this.mHasImageCropOption = hasImageCropOption;
        return this;
    }

    public JfImagePicker setOnImagePickedListener(OnImagePikedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With both sources disabled the call does nothing.
     */
    public void show() {
        if (mIsCameraEnabled && mIsGalleryEnable) {
            //both
            createChooser();
        } else if (mIsCameraEnabled) {
            openCamera();
        } else if (mIsGalleryEnable) {
            openGallery();
        }
    }

    private void createChooser() {
        View view = act.getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet,
            null);
        TextView tvCamera = view.findViewById(R.id.tvCamera);
        TextView tvGallery = view.findViewById(R.id.tvGallery);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked because the dismiss listener resets the field to null once the sheet
                // closes.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                openGallery();
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                openCamera();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(act);
        mBottomSheetDialog.setContentView(view);
        // The parent of the view exists only after setContentView, so this line must stay after
        // it.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        if (Common.init().isLandScapeMode(act)) {
            // In landscape the peek height is set to 600 pixels so the sheet shows more of its
            // options.
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(act.getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    private void openGallery() {
        if (images != null && images.size() > 0) {
            // With mTotalImages at 5 and 3 images already collected, the picker allows 2 more.
            mImageLimit = mTotalImages - images.size();
        } else {
            mImageLimit = mTotalImages;
        }
        ImagePicker.create(act)
                .multi()
                .limit(mImageLimit)
                .folderMode(true)
                .showCamera(false)
                .start();
    }

    private void openCamera() {
        // Without the camera permission this only asks for it; onCameraPermissionResult calls
        // openCamera again once it is granted.
        if (ContextCompat.checkSelfPermission(act.getApplicationContext(),
            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mIsAskedForCamera = true;
            ActivityCompat.requestPermissions(act,
                new String[]{Manifest.permission.CAMERA},
                MY_CAMERA_PERMISSION_CODE);
        } else {
            // The captured image arrives through onActivityResult like a gallery pick.
            ImagePicker.cameraOnly().start(act);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and leave the collected images unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {

                List<Image> imgs = ImagePicker.getImages(data);

                // Crop runs only for a single image; a multi-image pick skips cropping even when
                // the option is on.
                if (imgs != null && mHasImageCropOption && imgs.size() == 1) {
                    Uri srcUri = Uri.fromFile(new File(imgs.get(0).getPath()));
                    // The name carries the current time in whole seconds, so crops started within
                    // the same second get the same file name.
                    Uri destUri = Uri.fromFile(new File(act.getExternalCacheDir(),
                            "product_" + System.currentTimeMillis() / 1000L + ".jpg"));
                    UCrop.Options options = new UCrop.Options();
                    options.setFreeStyleCropEnabled(true);
                    options.setStatusBarColor(JfColors.get("android_status_bar_color"));
                    options.setToolbarColor(SingletonClass.getinstance().getNavBgColor());
                    options.setToolbarWidgetColor(SingletonClass.getinstance().getNavFgColor());
                    options.setActiveControlsWidgetColor(SingletonClass.getinstance().getBtnPrimaryColor());
                    // The crop opens square at 1:1, but free-style cropping lets the user change
                    // the frame. Its result comes back with UCrop.REQUEST_CROP.
                    UCrop.of(srcUri, destUri)
                        .withAspectRatio(1, 1)
                        .withOptions(options)
                        .start(act);
                } else if (listener != null) {
                    images.addAll(imgs);
                    listener.onImagePicked(images);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                File fImgCropped = new File(resultUri.getPath());
                // Each cropped Image gets a random id.
                Image img = new Image(new Random().nextLong(), fImgCropped.getName(), fImgCropped.getAbsolutePath());
                // The cropped image is added after any images collected on earlier picks.
                images.add(img);

                if (listener != null) {
                    listener.onImagePicked(images);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error drops every collected image, including those from earlier picks.
            images.clear();
        }
    }

    /**
     * The host Activity must forward its permission results here.
     */
    public void onCameraPermissionResult(int requestCode, int[] grantResults) {
        if (mIsAskedForCamera) {
            mIsAskedForCamera = false;
            if (requestCode == MY_CAMERA_PERMISSION_CODE) {
                // an interrupted permission request delivers no results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    JfToast.makeText(act, "camera permission granted", Toast.LENGTH_LONG);
                    // With the permission now granted, openCamera starts the camera straight away.
                    openCamera();
                } else {
                    JfToast.makeText(act, "camera permission denied", Toast.LENGTH_LONG);
                }
            }
        }
    }
}
