/* Stand-in for com.freshchat.consumer.sdk.FreshchatImageLoaderRequest of the Freshchat SDK, which is not served
 * here. The image an image loader is asked for. */
package com.freshchat.consumer.sdk;

import android.net.Uri;

public class FreshchatImageLoaderRequest {

    private final Uri uri;

    public FreshchatImageLoaderRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
