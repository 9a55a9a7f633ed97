/*
 * Bundles one file for upload with its name, Uri, awsPath and an int status that starts at -1.
 */
package com.evravan.jewelflowpro.models;

import android.net.Uri;

import java.io.File;

public class MultiFileUploadHelper {
    public File file;
    public String fileName;
    public Uri uri;
    public String awsPath;
    public int status = -1;
}
