/*
 * Downloads a URL into a file in the public Downloads folder and reports the outcome through
 * system notifications. startDownload creates or reuses the target file, posts an indeterminate
 * progress notification, stores the MIME type and subscribes to downloadObserver. downloadObserver
 * makes a blocking OkHttp call and copies the body on an io thread, then delivers the result on
 * the main thread. On success the file becomes a FileProvider content URI in a notification that
 * opens it. Any thrown error posts a red failure notification, and all three notifications share
 * one id, so each replaces the previous one.
 */
package com.evravan.jewelflowpro.widget.fileDownloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class Downloader {
    public static final String FILE_TYPE_EXCEL = "application/vnd.ms-excel";
    public static final String FILE_TYPE_IMAGE = "image/png";
    /**
     * All three notify calls use this id, so the success or failure notification replaces the
     * progress one rather than adding a second.
     */
    private final int nId = 3662;

    private CompositeDisposable cd = new CompositeDisposable();
    private OkHttpClient client = new OkHttpClient();

    private Context ctx;

    private int color;

    /**
     * Written by startDownload before subscribing and read later by alertNotificationSuccess for
     * the view intent.
     */
    private String mimeType;


    public Downloader(Context context, int color) {
        this.ctx = context;
        this.color = color;
    }

    public void startDownload(final String file_name, final String minType, final String url) {
        File file = null;
        try {
            file = createFile(ctx, minType, file_name);
        } catch (IOException e) {
            e.printStackTrace();
            JfToast.makeText(ctx, "Could not the download file something went wrong", Toast.LENGTH_LONG);
        }
        // When createFile throws, file stays null and this else branch runs too, so two toasts
        // appear.
        if (file != null && file.exists()) {
            alertNotification(ctx, color, "Downloading file");
            mimeType = minType;
            Downloader.this.downloadObserver(url, file).subscribe(new Observer<File>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Disposes any subscription an earlier startDownload left in cd, so one
                    // instance delivers results for at most one download.
                    cd.clear();
                    cd.add(d);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(File file) {
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for the app. getUriForFile throws if the file lies
                    // outside that provider's configured paths.
                    Uri uri = FileProvider.getUriForFile(ctx, ctx.getApplicationContext().getPackageName() + ".provider", file);
                    Downloader.this.alertNotificationSuccess(ctx, color, "Downloaded", "File Downloaded Successfully", uri);
                }

                @Override
                public void onError(Throwable e) {
                    Downloader.this.alertNotificationField(ctx, Color.RED, "Failed", "File Download failed");
                    e.printStackTrace();
                }
            });
        }
        else {
            JfToast.makeText(ctx,"file not exist",0);
        }
    }

    /**
     * Disposes the current subscription, so its results no longer reach the observer. The
     * notification already shown is left in place.
     */
    public void stopDownload() {
        cd.clear();
    }

    private Observable<File> downloadObserver(final String url, final File out) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Throwable {
                if (!e.isDisposed()) {
                    Request request = new Request.Builder().url(url).build();
                    Response response = client.newCall(request).execute();
                    try {
                        // Only a successful response body is copied to the file.
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        // readAll streams the whole body into the file. Okio.sink writes from the
                        // start of the file, so a reused file's old contents are replaced.
                        BufferedSource bs = Okio.buffer(response.body().source());
                        BufferedSink bt = Okio.buffer(Okio.sink(out));
                        try {
                            bs.readAll(bt);
                        } finally {
                            // The nested finally closes the sink even if closing the source
                            // throws. Closing the sink flushes its buffer into the file.
                            try {
                                bs.close();
                            } finally {
                                bt.close();
                            }
                        }
                    } finally {
                        response.close();
                    }
                    // Emitted only after both streams and the response are closed, so the file is
                    // complete when onNext runs.
                    e.onNext(out);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    private File createFile(Context ctx, String minType, String file_name) throws IOException {
        // The target is Downloads/file_name. An existing file with that name is reused rather than
        // renamed.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        File file = new File(path, file_name);
        if (!file.exists()) file.createNewFile();
        return file;
    }

    private void alertNotification(Context ctx, int color, String heading) {
        // The channel id is the app name plus "_channel" and is shared by all three notification
        // methods. Only this method creates the channel (on Android O and later), and
        // startDownload calls it before either of the others can run.
        String channel_id = SingletonClass.getinstance().fetchAppName() + "_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, channel_id, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = ctx.getSystemService(NotificationManager.class);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }

        // setProgress(100, 0, true) shows an indeterminate bar because no byte count is reported.
        // setOngoing(false) lets the user dismiss it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channel_id)
                .setSmallIcon(R.drawable.ic_file_download_black_24dp)
                .setContentTitle(heading)
                .setColor(color)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColorized(true)
                .setProgress(100, 0, true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setOngoing(false);
        NotificationManagerCompat.from(ctx).notify(nId, builder.build());
    }

    private void alertNotificationSuccess(Context ctx, int color, String heading, String content, Uri uri) {
        String channel_id = SingletonClass.getinstance().fetchAppName() + "_channel";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The view intent uses the MIME type the download was started with.
        intent.setDataAndType(uri, mimeType);
        // Grants the app that handles the view intent read access to the content URI; without it
        // the viewer could not open the FileProvider file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 2222, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channel_id)
                .setSmallIcon(R.drawable.ic_file_download_black_24dp)
                .setContentTitle(heading)
                .setColor(color)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColorized(true)
                .setContentText(content)
                .setOngoing(false);
        NotificationManagerCompat.from(ctx).notify(nId, builder.build());
    }

    /**
     * Same as alertNotificationSuccess but with no tap action; startDownload passes Color.RED as
     * its color.
     */
    private void alertNotificationField(Context ctx, int color, String heading, String content) {
        String channel_id = SingletonClass.getinstance().fetchAppName() + "_channel";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channel_id)
                .setSmallIcon(R.drawable.ic_file_download_black_24dp)
                .setContentTitle(heading)
                .setColor(color)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColorized(true)
                .setContentText(content)
                .setOngoing(false);
        NotificationManagerCompat.from(ctx).notify(nId, builder.build());
    }
}
