/*
 * Pairs a file Uri with a mode and an attached object for an upload queue. isUploaded starts at -1
 * and is not set by the constructor.
 */
package com.evravan.jewelflowpro.models;

import android.net.Uri;

public class FileToUploadModel {
    public Uri uri;
    public int mode;
    public Object modal;
    public int isUploaded = -1;

    /**
     * The second argument is stored in the field named modal, and the third in mode.
     */
    public FileToUploadModel(Uri uri, Object model, int fileMode) {
        this.uri = uri;
        this.modal = model;
        this.mode = fileMode;
    }
}
