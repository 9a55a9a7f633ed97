package com.evravan.jewelflowpro.interfaces;

/**
 * Reports multi-file upload progress as i of total, then completion of all files.
 */
public interface OnMultiFileUploadListener {
    void onFileUpload(int i, int total);
    void onAllFileUpload();
}
