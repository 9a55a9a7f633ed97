/*
 * Glide bitmap transformation that paints a watermark drawable over a copy of each loaded image.
 * transform draws the copy and the stretched watermark onto a new bitmap the size of the source,
 * in the order isWaterMarkAboveImage sets. updateDiskCacheKey gives Glide a fixed key for caching
 * the result.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.evravan.jewelflowpro.R;

import java.security.MessageDigest;

public class WatermarkTransformation_glide extends BitmapTransformation {

    private Context mContext;
    /**
     * Sets the draw order: true paints the watermark last so it lies over the image; false paints
     * it first. The constructor sets it to true.
     */
    private boolean isWaterMarkAboveImage=false;


    public WatermarkTransformation_glide(Context context) {
        mContext = context;
        isWaterMarkAboveImage=true;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap result = source.copy(source.getConfig(), true);

        final Bitmap newBitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(),
                result.getConfig());
        final Canvas canvas = new Canvas(newBitmap);

        // watermark is stretched to cover the whole image
        Bitmap mark=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.watermark);
        // With filtering on, a 200x100 mark on a 1000x1000 photo becomes 1000x1000, so the mark's
        // aspect ratio is not kept.
        mark=Bitmap.createScaledBitmap(mark, result.getWidth(), result.getHeight(), true);

        Log.d("change", String.valueOf(isWaterMarkAboveImage));
        if(isWaterMarkAboveImage){
            canvas.drawBitmap(result, new Matrix(), null);
            canvas.drawBitmap(mark,new Matrix(), null);
        }
        else{
            canvas.drawBitmap(mark,new Matrix(), null);
            canvas.drawBitmap(result, new Matrix(), null);
        }

        return newBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is a constant string, so every instance of this transformation shares one disk
        // cache key.
        messageDigest.update("watermark transformation".getBytes());
    }
}
