/*
 * Uploads a list of files at once by starting one AwsFileUploader per item, with or without
 * compression, and reports the group's progress to a listener. Each item's status field is the
 * shared state. The callbacks for one upload set it to 0 on failure or cancel and to 1 on
 * completion, and every state change recounts the whole list. When the count reaches the list
 * size, the listener hears that all uploads ended. The variant with the full listener also checks
 * whether any item failed.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.evravan.jewelflowpro.interfaces.AwsFileUploadCallBacks;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadFullListener;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;

import java.util.ArrayList;

public class AwsMultiFileUploader {

    /**
     * An empty list starts no upload, so the listener is never called. The count treats any status
     * of zero or more as finished, so items must enter with a negative status or the group may be
     * reported done too early.
     */
    public static void setMultiFileToUploadWithCompress(final Context ctx, final ArrayList<MultiFileUploadHelper> filelist, final OnMultiFileUploadListener listener) {

        for (final MultiFileUploadHelper item : filelist) {

            new AwsFileUploader(ctx, new AwsFileUploadCallBacks() {
                @Override
                public void onUploadStateChange(TransferState state) {
                    // Recomputed from scratch on every state change, including states that set no
                    // status, so onFileUpload also fires for in-progress states with an unchanged
                    // count.
                    int pos = 0;
                    if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        item.status = 0;
                    } else if (state == TransferState.COMPLETED) {
                        item.status = 1;
                    }
                    // count the files that have finished, successfully or not
                    for (MultiFileUploadHelper item : filelist) {
                        if (item.status >= 0) {
                            pos += 1;
                        }
                    }
                    if (listener != null) {
                        listener.onFileUpload(pos,filelist.size());
                    }
                    // For example, with three files of which two completed and one failed, the
                    // third terminal state gives pos 3 of 3, and onAllFileUpload fires even though
                    // one upload failed.
                    if (pos == filelist.size()) {
                        if (listener != null) {
                            listener.onAllFileUpload();
                        }
                    }
                }

                @Override
                public void onProgressChange(int id, long current, long total) {

                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    // onError and onSuccess only record the status; the listener hears of it at
                    // the next state change.
                    item.status = 0;
                }

                @Override
                public void onSuccess() {
                    item.status = 1;
                }
            }).setFileToUploadWithCompress(item.awsPath, item.fileName, item.file);
        }
    }

    public static void setMultiFileToUpload(final Context ctx, final ArrayList<MultiFileUploadHelper> filelist, final OnMultiFileUploadFullListener listener) {

        for (final MultiFileUploadHelper item : filelist) {

            new AwsFileUploader(ctx, new AwsFileUploadCallBacks() {
                @Override
                public void onUploadStateChange(TransferState state) {

                    int pos = 0;
                    if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        item.status = 0;
                    } else if (state == TransferState.COMPLETED) {
                        item.status = 1;
                    }
                    // count the files that have finished, successfully or not
                    for (MultiFileUploadHelper item : filelist) {
                        if (item.status >= 0) {
                            pos += 1;
                        }
                    }
                    if (listener != null) {
                        listener.onFileUpload(pos,filelist.size());
                    }
                    if (pos == filelist.size()) {


                        ArrayList<MultiFileUploadHelper> failedlist = new ArrayList<>();
                        for(MultiFileUploadHelper item: filelist){
                            if(item.status == 0){
                                failedlist.add(item);
                            }
                        }
                        if (listener != null) {

                            // Any item left at status 0 routes to onFailedToUploadAllFile instead,
                            // so the single failure in the three-file example above ends here.
                            if(failedlist.size()>0) {
                                listener.onFailedToUploadAllFile();
                            }
                            else{
                                listener.onAllFileUpload();
                            }
                        }
                    }
                }

                @Override
                public void onProgressChange(int id, long current, long total) {

                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    item.status = 0;
                }

                @Override
                public void onSuccess() {
                    item.status = 1;
                }
            }).setFileToUpload(item.awsPath, item.fileName, item.file);
        }
    }
}
