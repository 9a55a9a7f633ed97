/*
 * Uploads a batch of picked product images and registers each one as a product on the server,
 * showing each image's progress in a grid. The intent supplies the images and a parameter map.
 * startProductAddProcess handles one image at a time: on an IO thread it writes four scaled JPEG
 * copies and uploads them to the bucket through AwsMultiFileUploader, then addProduct posts the
 * shared file name. Each state change of the image's ProductImageUploadHelper is emitted to the
 * main thread, where the grid is refreshed and the next image is started, the batch ends, or a
 * completion dialog is shown. The images list, the params map, the isUploadingImage flag and the
 * CompositeDisposable are shared by all of these steps, and a failed image can be retried by
 * tapping its card.
 */
package com.evravan.jewelflowpro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.adapter.ImageUploadAdapter;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadFullListener;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.models.ProductImageUploadHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadProductActivity extends AppCompatActivity {
    private JfToolbar jfToolbar;
    private RecyclerView rvImages;
    private GridLayoutManager layoutManager;
    private ImageUploadAdapter adapter;
    private NetworkCommunication net;
    /**
     * Target pixel length of the longest side for each copy. getScaledFle also compares against
     * these values to pick the cache subfolder for a copy.
     */
    private final int scale_small = 150;
    private final int scale_thumb = 300;
    private final int scale_large = 600;
    private final int scale_zoom = 1600;

    /**
     * Request fields for the add-product call. The map from the intent replaces this one, and
     * addProduct writes design_file into it again for each image.
     */
    HashMap<String, String> params = new HashMap<>();
    /**
     * Set while an image is being processed, and checked by the card click handler so that a retry
     * cannot start a second stream at the same time.
     */
    private boolean isUploadingImage = false;
    /**
     * One holder per picked image, in the order the images were picked. The adapter is built from
     * this list, and every state change is followed by notifyDataSetChanged.
     */
    private ArrayList<ProductImageUploadHelper> images = new ArrayList<>();
    /**
     * Holds only the stream that is currently running, because onSubscribe clears it before adding
     * the new disposable.
     */
    private CompositeDisposable cd = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_product);

        // Without the images_list extra, images stays empty and params stays the empty map.
        // startProductAddProcess(0, true) then only clears the flag.
        if(getIntent() != null && getIntent().hasExtra("images_list")){
            ArrayList<Image> list = getIntent().getParcelableArrayListExtra("images_list");
            images.clear();
            for (Image image : list) {
                ProductImageUploadHelper holder = new ProductImageUploadHelper();
                holder.setImage(image);
                images.add(holder);
            }

            params = (HashMap<String, String>) getIntent().getSerializableExtra("params");
        }

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "Adding Product",SingletonClass.getinstance().getNavFgColor(),SingletonClass.getinstance().getNavBgColor());
        net = new NetworkCommunication(this);

        rvImages = findViewById(R.id.rvImages);
        rvImages.setHasFixedSize(true);

        // The grid shows three columns in landscape and two in portrait.
        if(Common.init().isLandScapeMode(this)) {
            layoutManager = new GridLayoutManager(this, 3);
        }else {
            layoutManager = new GridLayoutManager(this, 2);
        }

        rvImages.setLayoutManager(layoutManager);

        adapter = new ImageUploadAdapter(this, images, new ImageUploadAdapter.onImageCardClickedListener() {
            @Override
            public void onImageCardClicked(int i) {
                // Only FAILED cards respond to a tap. Resetting the progress count and the image
                // name makes the retry start from zero, and a fresh file name is generated. Single
                // mode (false) processes just this index and then clears isUploadingImage instead
                // of moving on to the next card.
                if(images.get(i).getState() == ProductImageUploadHelper.FAILED){
                    if(!isUploadingImage) {
                        images.get(i).setState(ProductImageUploadHelper.IN_QUEUE);
                        images.get(i).setTotalUploaded(0);
                        images.get(i).setImageName("");
                        adapter.notifyDataSetChanged();
                        startProductAddProcess(i, false);
                    }else {
                        JfToast.makeText(UploadProductActivity.this, "Please wait", Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        rvImages.setAdapter(adapter);


        startProductAddProcess(0, true);
    }

    /**
     * Processes images[index], and in multi mode chains to index + 1 once that image ends as
     * UPLOADED or FAILED. An index past the end stops the chain by clearing the flag. For three
     * images, the calls run 0 → 1 → 2 → 3, and the call with 3 resets isUploadingImage unless the
     * completion dialog was shown first.
     */
    private void startProductAddProcess(final int index, boolean isMultiMode) {
        if(images.size() > index) {
            isUploadingImage = true;

            Observable.create(new ObservableOnSubscribe<ProductImageUploadHelper>() {
                @Override
                public void subscribe(@io.reactivex.rxjava3.annotations.NonNull final ObservableEmitter<ProductImageUploadHelper> emitter) throws Throwable {
                    if (!emitter.isDisposed()) {
                        // This block runs on an IO thread because of subscribeOn, so decoding,
                        // scaling and writing the files stay off the main thread.
                        final ProductImageUploadHelper imgHolder = images.get(index);
                        final ArrayList<String> filename = new ArrayList<>();
                        final ArrayList<File> filePath = new ArrayList<>();
                        final ArrayList<String> awsPath = new ArrayList<>();

                        // One generated name is used for all four sizes. The copies differ by
                        // cache subfolder locally and by bucket folder remotely, so the server
                        // needs only this single name as design_file.
                        final String file = getFileName();

                        filename.add(file);
                        filePath.add(getScaledFle(imgHolder.getImage().getPath(), scale_small, file));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/small_image");

                        filename.add(file);
                        filePath.add(getScaledFle(imgHolder.getImage().getPath(), scale_thumb, file));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/thumb_image");

                        filename.add(file);
                        filePath.add(getScaledFle(imgHolder.getImage().getPath(), scale_large, file));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/large_image");

                        filename.add(file);
                        filePath.add(getScaledFle(imgHolder.getImage().getPath(), scale_zoom, file));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/zoom_image");

                        imgHolder.setImageName(file);
                        imgHolder.setState(ProductImageUploadHelper.UPLOADING);
                        // This first emission moves the card to UPLOADING before any file is sent.
                        emitter.onNext(imgHolder);

                        setMultiFileUpload(filename, awsPath, filePath, new OnMultiFileUploadFullListener() {
                            @Override
                            public void onFileUpload(int uploaded, int total) {
                                Logger.d("AWS_FILE_UPLOAD", uploaded + " / " + total + " Images Uploaded");
                                imgHolder.setState(ProductImageUploadHelper.UPLOADING);
                                imgHolder.setTotalUploaded(uploaded);
                                emitter.onNext(imgHolder);
                            }

                            @Override
                            public void onAllFileUpload() {
                                // Once all four files are up, the product record is created.
                                // addProduct finishes the stream's work by emitting UPLOADED or
                                // FAILED.
                                addProduct(emitter, imgHolder);
                            }

                            @Override
                            public void onFailedToUploadAllFile() {
                                imgHolder.setState(ProductImageUploadHelper.FAILED);
                                emitter.onNext(imgHolder);
                            }
                        });
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ProductImageUploadHelper>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                            // Clearing disposes any earlier stream, so later emissions from an old
                            // emitter are dropped and only the newest image updates the UI.
                            cd.clear();
                            cd.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull ProductImageUploadHelper imgHolder) {
                            adapter.notifyDataSetChanged();

                            if(imgHolder.getState() == ProductImageUploadHelper.UPLOADED || imgHolder.getState() == ProductImageUploadHelper.FAILED) {
                                // The dialog appears only when every holder is UPLOADED. A batch
                                // with any FAILED item instead keeps chaining, or in single mode
                                // waits for the user to retry.
                                if (checkAllProductsAreUploaded()) {
                                    JfAlerts.with(UploadProductActivity.this)
                                            .setTitle(true, "Products Uploaded")
                                            .setMessage(true, "All product uploaded successfully")
                                            .setPrimaryButton(true, "OK")
                                            .setCancelable(false)
                                            .setAlertType(JfAlerts.NOTICE)
                                            .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                                @Override
                                                public void onDismiss() {
                                                    // These flags are set both here and on a confirmed
                                                    // back press, so the rest of the app can see that
                                                    // products may have been added.
                                                    SingletonClass.getinstance().reload_matrix_new_product = true;
                                                    SingletonClass.getinstance().reload_category_new_product = true;
                                                    finish();
                                                }
                                            })
                                            .show();
                                } else {
                                    if (isMultiMode) {
                                        startProductAddProcess(index + 1, true);
                                    } else {
                                        isUploadingImage = false;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            e.printStackTrace();
                            images.get(index).setState(ProductImageUploadHelper.FAILED);
                            adapter.notifyDataSetChanged();
                            if (isMultiMode) {
                                startProductAddProcess(index + 1, true);
                            } else {
                                isUploadingImage = false;
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }else {
            isUploadingImage = false;
        }
    }

    /**
     * Returns true only when every holder is UPLOADED. For example, 3 of 3 gives true, while 2 of
     * 3 gives false. An empty list also gives true.
     */
    private boolean checkAllProductsAreUploaded() {
        int total = 0;
        for (ProductImageUploadHelper holder : images) {
            if(holder.getState() == ProductImageUploadHelper.UPLOADED) total++;
        }

        if(images.size() == total) return true;
        else return false;
    }

    private String getFileName() {
        String fileName = "and_prodImg";
        // The name combines a fixed prefix, a timestamp down to the second and a random part from
        // Common, and ends in .jpeg.
        fileName = fileName + "_" + Common.init().getFormattedDate("yy_MM_dd_HH_mm_ss", Calendar.getInstance()) + "_" + Common.init().genRandom() + ".jpeg";
        return fileName;
    }

    /**
     * Writes a scaled JPEG copy at quality 90 to external cache under product/<size>/<file_name>
     * and returns that File. The File is returned even when writing failed, because the two
     * exceptions are only logged.
     */
    private File getScaledFle(String img, int scale, String file_name) {
        String main_path = getExternalCacheDir().toString() + File.separator + "product/";
        // The folder is chosen by comparing the value with the four scale fields, so a value that
        // matches none of them writes straight into product/.
        if (scale == scale_small) {
            main_path += "small";
        } else if (scale == scale_thumb) {
            main_path += "thumb";
        } else if (scale == scale_large) {
            main_path += "large";
        } else if (scale == scale_zoom) {
            main_path += "zoom";
        }

        File thumb = new File(main_path);
        // mkdirs also creates the product parent folder the first time it is needed.
        if (!thumb.exists()) {
            thumb.mkdirs();
        }
        main_path += "/" + file_name;

        Bitmap realImage = BitmapFactory.decodeFile(img);

        Bitmap scaledImage = scaleBitmap(realImage, scale);
        File file = new File(main_path);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            scaledImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Logger.d("FILE_CREATE", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Logger.d("FILE_CREATE", "Error accessing file: " + e.getMessage());
        }
        return file;
    }

    // Fits the longer side to the given size, keeping the aspect ratio; smaller images are left as they are.
    private Bitmap scaleBitmap(Bitmap realImage, int scale) {
        // The image is scaled whenever the target is not larger than the longest side, so a target
        // equal to that side still produces a copy of the same size. For example, a 4000x3000
        // image with scale 600 has a ratio of 1.333, so its height becomes round(600 / 1.333) =
        // 450, giving 600x450. A 3000x4000 image becomes 450x600, and a 500x400 image is returned
        // unchanged. A square image goes through the else branch and becomes scale x scale.
        if (!(scale > Math.max(realImage.getWidth(), realImage.getHeight()))) {

            float ratioBitmap = (float) realImage.getWidth() / (float) realImage.getHeight();
            int finalWidth = scale;
            int finalHeight = scale;
            if (realImage.getWidth() > realImage.getHeight()) {
                finalHeight = Math.round((float) scale / ratioBitmap);
            } else {
                finalWidth = Math.round((float) scale * ratioBitmap);
            }
            return Bitmap.createScaledBitmap(realImage, finalWidth, finalHeight, true);
        } else {
            return realImage;
        }
    }

    /**
     * The three lists are parallel, and entry i of each one describes the same upload. filename
     * sets the length, so the other two lists must be at least that long.
     */
    private void setMultiFileUpload(ArrayList<String> filename, ArrayList<String> awsPath, ArrayList<File> fileToUpload, OnMultiFileUploadFullListener listener) {
        ArrayList<MultiFileUploadHelper> list = new ArrayList<>();
        for (int i = 0; i < filename.size(); i++) {
            MultiFileUploadHelper multiFileUploadHelper = new MultiFileUploadHelper();
            multiFileUploadHelper.fileName = filename.get(i);
            multiFileUploadHelper.file = fileToUpload.get(i);
            multiFileUploadHelper.awsPath = awsPath.get(i);
            Logger.d("AWS", awsPath.get(i));
            list.add(multiFileUploadHelper);
        }

        AwsMultiFileUploader.setMultiFileToUpload(this, list, listener);
    }

    private void addProduct(final ObservableEmitter<ProductImageUploadHelper> emitter, final ProductImageUploadHelper imgHolder) {
        // The endpoint is built from the server and folder values held by NetworkCommunication.
        String url = net.Server + net.Folder + "ManageProduct/addProduct";

        // This key is overwritten for each image, while the other intent parameters are sent again
        // unchanged.
        params.put("design_file",imgHolder.getImageName());

        JfServer.request(UploadProductActivity.this, url, params, 0, 0, false, "add product", "ManageProduct/addProduct", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    if (!emitter.isDisposed()) {
                        JSONObject obj = new JSONObject(response);
                        // An ack of "1" (compared case-insensitively) marks success. Otherwise, an
                        // error key marks failure. Nothing is emitted once the stream has been
                        // disposed, for example after onDestroy.
                        if (obj.has("ack") && obj.getString("ack").equalsIgnoreCase("1")) {
                            imgHolder.setState(ProductImageUploadHelper.UPLOADED);
                            emitter.onNext(imgHolder);
                        } else if (obj.has("error")) {
                            imgHolder.setState(ProductImageUploadHelper.FAILED);
                            emitter.onNext(imgHolder);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    imgHolder.setState(ProductImageUploadHelper.FAILED);
                    emitter.onNext(imgHolder);
                }
            }

            @Override
            public void onError(VolleyError error) {
                imgHolder.setState(ProductImageUploadHelper.FAILED);
                emitter.onNext(imgHolder);
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the current stream here means that upload or server callbacks arriving after
        // the activity is gone no longer reach the observer.
        cd.clear();
    }

    @Override
    public void onBackPressed() {
        // The confirmation dialog cannot be dismissed by tapping outside it. Yes leaves the screen
        // and sets the reload flags even while uploads are running, and No does nothing.
        JfAlerts.with(this)
                .setTitle(true,"Are you sure")
                .setMessage(true,"You want to go back, product adding process will be stop")
                .setPrimaryButton(true,"Yes")
                .setSecondaryButton(true,"No")
                .setCancelable(false)
                .setAlertType(JfAlerts.NOTICE)
                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                    @Override
                    public void onPrimaryButtonClick() {
                        SingletonClass.getinstance().reload_matrix_new_product = true;
                        SingletonClass.getinstance().reload_category_new_product = true;
                        finish();
                    }

                    @Override
                    public void onSecondaryButtonClick() {

                    }

                })
                .show();
    }
}
