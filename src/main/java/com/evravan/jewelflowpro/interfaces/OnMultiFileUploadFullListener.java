package com.evravan.jewelflowpro.interfaces;

/**
 * Reports multi-file upload progress as i of total, then overall success or failure.
 */
public interface OnMultiFileUploadFullListener {
    void onFileUpload(int i, int total);
    void onAllFileUpload();
    void onFailedToUploadAllFile();
}
