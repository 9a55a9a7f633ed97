/*
 * Takes product fields and picked images from a "start_product_upload" start command, stores them
 * in fields and runs startUploadProcess while shown as a foreground service. getScaledFle and
 * scaleBitmap write a JPEG copy of an image, shrunk so its longer side matches a target size, into
 * a size-named folder under the external cache. setMultiFileUpload pairs names, storage paths and
 * files into one batch for AwsMultiFileUploader. addProduct posts the stored fields with
 * fileNameString as the design file. actionComplete reports the result by local broadcast and
 * notification, stops the service and empties the external cache.
 */
package com.evravan.jewelflowpro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.ClearCacheDir;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadFullListener;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProductService extends Service {

    private NetworkCommunication net;

    /**
     * ID of the ongoing foreground notification; the result notifications use 1212 and 1213, so
     * they are posted as separate notifications.
     */
    private static final int notification_id = 3241;

    /**
     * Target longer-side sizes in pixels; getScaledFle also matches these exact values to choose
     * the small, thumb, large or zoom folder.
     */
    private final int scale_small = 150;
    private final int scale_thumb = 300;
    private final int scale_large = 600;
    private final int scale_zoom = 1600;

    /**
     * Sent as "design_file" by addProduct; it stays empty unless assigned before that call.
     */
    private String fileNameString = "";
    private String catId;
    private String mfgCode;
    private String selected_karat_name;
    private String gwt;
    private String lwt;
    private String nwt;

    /**
     * Replaced, not appended to, by the "imageList" parcelable extra of a start command.
     */
    private ArrayList<Image> images = new ArrayList<>();

    public AddProductService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before the first onStartCommand, so net exists for addProduct and the
        // foreground notification is up before any work begins.
        net = new NetworkCommunication(this);
        startInForeground("Uploading images");
    }

    /**
     * Guards against a second start command while an upload runs; it is set only once and never
     * reset here, so one instance of the service handles a single upload.
     */
    private boolean isUpdateProcessStarted = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null && !isUpdateProcessStarted) {
            // Only this action starts work; any other action leaves the flag unset, so a later
            // "start_product_upload" command can still begin the upload.
            if (intent.getAction().equalsIgnoreCase("start_product_upload")) {
                isUpdateProcessStarted = true;
                catId = intent.getStringExtra("cat_id");
                mfgCode = intent.getStringExtra("mfg_code");
                selected_karat_name = intent.getStringExtra("karat");
                gwt = intent.getStringExtra("gross_wt");
                lwt = intent.getStringExtra("less_wt");
                nwt = intent.getStringExtra("net_wt");
                images = intent.getParcelableArrayListExtra("imageList");

                startUploadProcess();
            }
        }
        // After its process is killed the system does not restart the service, so it is not left
        // in the foreground waiting on a null intent, which the null check above ignores.
        return START_NOT_STICKY;
    }

    private String getFileName() {
        // Each call gives a new random name, so using one name for several scaled copies means
        // calling this once and passing the result to each getScaledFle call.
        return "android_product_img_" + Common.init().genRandom() + ".jpeg";
    }

    /**
     * Decodes the image at filePath, shrinks it with scaleBitmap and writes it as a quality-90
     * JPEG to product/<folder>/file_name under the external cache; scale 300, for example, gives
     * product/thumb/<name>, and a scale matching none of the four constants writes directly into
     * product/. Write errors are only logged and the File is returned either way, so the return
     * value alone does not show that the write succeeded.
     */
    private File getScaledFle(String filePath, int scale, String file_name) {
        String path_def = getExternalCacheDir().toString() + File.separator + "product/";
        String path;
        if (scale == scale_small) {
            path = path_def + "small";
        } else if (scale == scale_thumb) {
            path = path_def + "thumb";
        } else if (scale == scale_large) {
            path = path_def + "large";
        } else if (scale == scale_zoom) {
            path = path_def + "zoom";
        } else {
            path = path_def;
        }
        // mkdirs creates product/ and the size folder on first use; without it the
        // FileOutputStream would throw FileNotFoundException.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String newPath = path + "/" + file_name;
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        Bitmap scaledImg = scaleBitmap(bmp, scale);

        FileOutputStream fileOutputStream = null;
        File file_out = new File(newPath);

        try {
            fileOutputStream = new FileOutputStream(file_out);
            scaledImg.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException ex) {
            Logger.d("FILE_CREATE", "File not found: " + ex.getMessage());
        } catch (IOException ex) {
            Logger.d("FILE_CREATE", "Error accessing file: " + ex.getMessage());
        }
        return file_out;
    }

    /*
     *  scale Bitmap according to device Dimension and Required Image size
     * */
    private Bitmap scaleBitmap(Bitmap realImage, int maxImageSize) {
        // An image whose longer side is already smaller than the target comes back unchanged, so
        // images are never enlarged; one exactly at the target size still goes through
        // createScaledBitmap.
        if (maxImageSize > Math.max(realImage.getWidth() , realImage.getHeight())) {
            return realImage;
        }
        float ratio = (float) realImage.getWidth() / (float) realImage.getHeight();
        // The local width ends up as the output height and height as the output width, which is
        // why they are passed in swapped order below. Example: a 2000x1000 image with target 600
        // has ratio 2, so width = round(600 / 2) = 300 and height = 600, giving a 600x300 bitmap;
        // a 1000x2000 image gives width 600 and height round(600 * 0.5) = 300, giving 300x600.
        int width = realImage.getWidth();
        if (width > realImage.getHeight())
            width = Math.round((float) maxImageSize / ratio);
        else
            width = maxImageSize;

        int height = realImage.getHeight();
        if (height > realImage.getWidth())
            height = Math.round((float) maxImageSize * ratio);
        else
            height = maxImageSize;

        // Arguments are destination width then height; true turns on filtering for smoother
        // downscaling.
        return Bitmap.createScaledBitmap(realImage, height, width, true);
    }

    /**
     * The three lists are matched by index and the loop length comes from fileName, so aws_Path
     * and fileToUpload need at least as many entries or get throws IndexOutOfBoundsException. The
     * whole batch goes to AwsMultiFileUploader in one call, and the caller learns the outcome
     * through the listener.
     */
    private void setMultiFileUpload(ArrayList<String> fileName, ArrayList<String> aws_Path, ArrayList<File> fileToUpload, OnMultiFileUploadFullListener onMultiFileUploadFullListener) {
        ArrayList<MultiFileUploadHelper> arr = new ArrayList<>();
        MultiFileUploadHelper multiFileUploadHelper;
        for (int i = 0; i < fileName.size(); ++i) {
            multiFileUploadHelper = new MultiFileUploadHelper();
            multiFileUploadHelper.fileName = fileName.get(i);
            multiFileUploadHelper.file = fileToUpload.get(i);
            multiFileUploadHelper.awsPath = aws_Path.get(i);
            Logger.d("AWS", aws_Path.get(i));
            arr.add(multiFileUploadHelper);
        }
        AwsMultiFileUploader.setMultiFileToUpload(this, arr, onMultiFileUploadFullListener);
    }

    private void startUploadProcess() {
    }

    private void addProduct() {
        // Endpoint path appended to the server base and folder held by NetworkCommunication.
        String url = net.Server + net.Folder + "ManageProduct/addProduct";
        HashMap<String, String> map = new HashMap<>();
        map.put("cat_id", catId);
        map.put("mfg_code", mfgCode);
        map.put("karat", selected_karat_name);
        map.put("gross_wt", gwt);
        map.put("less_wt", lwt);
        map.put("net_wt", nwt);
        // Carries fileNameString as it stands at the moment of this call.
        map.put("design_file", fileNameString);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.requestOnCtx(this, url, map, "add product", "ManageProduct/addProduct", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success means an "ack" value equal to "1", ignoring case. Any other reply
                    // is reported as an error.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        actionComplete(true, "");
                    } else {
                        actionComplete(false, "Error in adding product");
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON counts as the same failure.
                    actionComplete(false, "Error in adding product");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Volley network and HTTP errors give the same message, so receivers cannot tell
                // the kinds of failure apart.
                actionComplete(false, "Error in adding product");
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Called from each outcome of addProduct. The local broadcast carries isSucceed and error,
     * which is empty on success, to receivers in this app registered for
     * "product_upload_task_completed".
     */
    private void actionComplete(boolean isSucceed, String msg) {
        Intent goToMainLocal = new Intent("product_upload_task_completed");
        goToMainLocal.putExtra("isSucceed", isSucceed);
        goToMainLocal.putExtra("error", msg);
        LocalBroadcastManager.getInstance(this).sendBroadcast(goToMainLocal);
        // stopSelf only asks the system to stop the service; the rest of this method still runs,
        // so the result notification and cache clean-up happen before the service is destroyed.
        stopSelf();
        if (isSucceed) {
            setSuccessNotification();
        } else {
            setErrorNotification(msg);
        }
        // Removes the scaled copies under the external cache after both success and failure; the
        // false argument is interpreted by ClearCacheDir.
        ClearCacheDir.deleteAllDir(getExternalCacheDir(), false);
    }

    /**
     * Ongoing at minimum priority so it stays quiet and cannot be swiped away while the service
     * runs in the foreground.
     */
    private void startInForeground(String data) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = createNotificationChannel(manager);
        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setOngoing(true).setContentTitle("Adding products").setContentText(data)
                .setSmallIcon(R.drawable.ic_baseline_arrow_circle_up_24).setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE).build();
        startForeground(notification_id, notification);
    }

    private void setSuccessNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = createNotificationChannel(manager);
        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle("Adding products").setContentText("All product Added Successfully")
                .setSmallIcon(R.drawable.default_img).setPriority(NotificationCompat.PRIORITY_HIGH).setOngoing(false)
                .setCategory(Notification.CATEGORY_MESSAGE).build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(1212, notification);
    }

    private void setErrorNotification(String error) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = createNotificationChannel(manager);
        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle("Adding products").setContentText(error)
                .setSmallIcon(R.drawable.default_img).setPriority(NotificationCompat.PRIORITY_HIGH).setOngoing(false)
                .setCategory(Notification.CATEGORY_MESSAGE).build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(1213, notification);
    }

    /**
     * On Android 8 (API 26) and later this creates the app's channel with IMPORTANCE_LOW, or
     * reuses it if it exists, because creating an existing channel id does not reset its
     * importance. That low importance overrides the PRIORITY_HIGH set on the result notifications.
     * Below API 26 no channel is made and NotificationCompat does not use the channel id.
     */
    private String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = getString(R.string.app_name) + "_2323";
            String name = getString(R.string.app_name) + "_fg";
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            channel.setImportance(NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
        return channelId;
    }

}
