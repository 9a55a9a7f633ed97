/*
 * Public-field holder that ties an image Uri and name to the ImageView and remove TextView that
 * show it.
 */
package com.evravan.jewelflowpro.models;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageHelper {
    public Uri img_path;
    public ImageView img;
    public TextView tv_remove;
    public String image_name;
}
