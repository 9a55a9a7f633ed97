/*
 * Supplies Freshchat with an image loader that draws each request's URI into the target ImageView
 * through GlideApp, using the context given at construction.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;

public class FreshchatCustomImageLoader implements FreshchatImageLoader {


    Context ctx;

    public FreshchatCustomImageLoader(Context context) {
        ctx = context;
    }

    /**
     * fetch does nothing and get returns null, so only load produces an image.
     */
    @Override
    public void fetch(FreshchatImageLoaderRequest freshchatImageLoaderRequest) {

    }

    @Override
    public Bitmap get(FreshchatImageLoaderRequest freshchatImageLoaderRequest) {
        return null;
    }

    @Override
    public void load(FreshchatImageLoaderRequest request, ImageView view) {

        GlideApp.with(ctx)
                .load(request.getUri())
                .into(view);
    }


}
