/*
 * Reports S3 transfer utility upload progress, state changes, success and errors to a caller.
 */
package com.evravan.jewelflowpro.interfaces;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

public interface AwsFileUploadCallBacks {
    void onError(Exception e);
    void onSuccess();
    void onProgressChange(int id,long progress,long total);
    void onUploadStateChange(TransferState transferState);
}
