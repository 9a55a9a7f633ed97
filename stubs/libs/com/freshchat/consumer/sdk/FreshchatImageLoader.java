/* Stand-in for com.freshchat.consumer.sdk.FreshchatImageLoader of the Freshchat SDK, which is not served here.
 * The interface an app implements to load the images of a conversation its own way. */
package com.freshchat.consumer.sdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface FreshchatImageLoader {

    void load(FreshchatImageLoaderRequest request, ImageView imageView);

    Bitmap get(FreshchatImageLoaderRequest request);

    void fetch(FreshchatImageLoaderRequest request);
}
