/*
 * Turns a file, a content Uri or a decoded picture into an S3 upload: the compressing entry points
 * first re-encode the picture into the app cache, then each successful path reaches upload, which
 * splits the bucket path, builds a fresh client and attaches a listener that forwards transfer
 * events. Any exception before the transfer starts, including a failed decode, goes through fail
 * instead.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.evravan.jewelflowpro.interfaces.AwsFileUploadCallBacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Uploads one file to S3 with TransferUtility and reports through AwsFileUploadCallBacks (which
 * may be null). The target is given as "bucket/folder" (callers pass BUCKET_NAME + "/folder") and
 * a file name; the object key is "folder/fileName".
 * Credentials come from the Cognito identity pool in SingletonClass.AMAZON_POOL_ID, whose
 * "region:id" form also names the region. With no pool the requests go unsigned, and the optional
 * setting "aws_s3_endpoint" sends them to another S3 endpoint with path-style addressing.
 */
public class AwsFileUploader {

    /**
     * JPEG quality on the 0 to 100 scale used by Bitmap.compress.
     */
    private static final int COMPRESS_QUALITY = 70;

    private final Context context;
    private final AwsFileUploadCallBacks callBacks;

    public AwsFileUploader(Context context, AwsFileUploadCallBacks callBacks) {
        // The application context is kept so the uploader never holds an Activity; TransferUtility
        // and the content resolver both use it.
        this.context = context.getApplicationContext();
        this.callBacks = callBacks;
    }

    public void setFileToUpload(String bucketPath, String fileName, File file) {
        upload(bucketPath, fileName, file);
    }

    /**
     * Re-encodes the image as a JPEG before uploading it.
     */
    public void setFileToUploadWithCompress(String bucketPath, String fileName, File file) {
        try {
            // decodeFile returns null for a file that is not an image, so compress throws and the
            // callbacks get onError and then FAILED.
            upload(bucketPath, fileName, compress(BitmapFactory.decodeFile(file.getAbsolutePath()), fileName));
        } catch (Exception e) {
            fail(e);
        }
    }

    public void setFileToUploadWithCompress(String bucketPath, String fileName, Uri uri) {
        // The stream is closed by try-with-resources even when decoding or uploading throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            upload(bucketPath, fileName, compress(BitmapFactory.decodeStream(in), fileName));
        } catch (Exception e) {
            fail(e);
        }
    }

    private File compress(Bitmap bitmap, String fileName) throws Exception {
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + fileName);
        }
        // The output is named after fileName in the cache directory, so a later upload with the
        // same name overwrites it.
        File out = new File(context.getCacheDir(), fileName);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, stream);
        }
        return out;
    }

    private void upload(String bucketPath, String fileName, File file) {
        String bucket = bucketPath;
        String key = fileName;
        // For example "media/images/rings" and "a.jpg" give bucket "media" and key
        // "images/rings/a.jpg"; with no slash the whole path is the bucket and the key is the file
        // name alone.
        int slash = bucketPath.indexOf('/');
        if (slash >= 0) {
            bucket = bucketPath.substring(0, slash);
            key = bucketPath.substring(slash + 1) + "/" + fileName;
        }

        try {
            // A new client is built per upload, so a changed pool id or endpoint setting applies
            // to the next call.
            TransferUtility transferUtility = TransferUtility.builder()
                    .context(context)
                    .s3Client(createClient())
                    .defaultBucket(bucket)
                    .build();
            TransferObserver observer = transferUtility.upload(bucket, key, file);
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (callBacks == null) {
                        return;
                    }
                    // For COMPLETED, onSuccess runs before onUploadStateChange; other states reach
                    // only onUploadStateChange.
                    if (state == TransferState.COMPLETED) {
                        callBacks.onSuccess();
                    }
                    callBacks.onUploadStateChange(state);
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    if (callBacks != null) {
                        callBacks.onProgressChange(id, bytesCurrent, bytesTotal);
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    Logger.d("AWS", "Upload " + id + " failed: " + ex.getMessage());
                    if (callBacks != null) {
                        callBacks.onError(ex);
                    }
                }
            });
        } catch (Exception e) {
            fail(e);
        }
    }

    private AmazonS3Client createClient() {
        String poolId = SingletonClass.getinstance().AMAZON_POOL_ID;
        Regions region = Regions.US_EAST_1;
        AWSCredentialsProvider credentials;
        if (poolId != null && poolId.contains(":")) {
            // For a pool id "us-east-2:abc" the region is "us-east-2"; an unknown region name
            // makes fromName throw, which upload's catch sends to fail.
            region = Regions.fromName(poolId.substring(0, poolId.indexOf(':')));
            credentials = new CognitoCachingCredentialsProvider(context, poolId, region);
        } else {
            credentials = new StaticCredentialsProvider(new AnonymousAWSCredentials());
        }
        AmazonS3Client s3 = new AmazonS3Client(credentials, Region.getRegion(region));
        String endpoint = SingletonClass.getinstance().settings.get("aws_s3_endpoint");
        // A blank or whitespace-only setting is ignored; path-style puts the bucket in the URL
        // path instead of the host name.
        if (endpoint != null && !endpoint.trim().isEmpty()) {
            s3.setEndpoint(endpoint.trim());
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3;
    }

    private void fail(Exception e) {
        e.printStackTrace();
        if (callBacks != null) {
            callBacks.onError(e);
            // The error is reported first, then the FAILED state, matching what a listener sees
            // from a failed transfer.
            callBacks.onUploadStateChange(TransferState.FAILED);
        }
    }
}
