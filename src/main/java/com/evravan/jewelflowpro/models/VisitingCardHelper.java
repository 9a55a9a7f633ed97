/*
 * Groups public, mutable front and back card-side fields: an image Uri that starts null, a file
 * name, an ImageView and a TextView.
 */
package com.evravan.jewelflowpro.models;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

public class VisitingCardHelper {

    public Uri img_path_front = null, img_path_back = null;
    public String front_image_name, back_image_name;

    public ImageView img_front, img_back;
    public TextView tv_remove_front, tv_remove_back;


}
