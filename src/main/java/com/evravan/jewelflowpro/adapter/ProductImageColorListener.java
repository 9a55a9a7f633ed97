/*
 * Glide listener for a product bitmap: on success it samples the pixel at (1, 1), stores that
 * colour in the adapter's shared finalImageBgColor and paints the holder's image container with
 * it.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ProductImageColorListener implements RequestListener<Bitmap> {
    final MatrixAdapter.ViewHolder holder;
    final MatrixAdapter adapter;

    ProductImageColorListener(MatrixAdapter adapter, MatrixAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide go on to show its error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Reading pixel (1, 1) needs the bitmap to be at least 2 by 2 pixels.
        int rgb = resource.getPixel(1, 1);

        int red = Color.red(rgb);
        int blue = Color.blue(rgb);
        int green = Color.green(rgb);
        int alpha = Color.alpha(rgb);

        // Putting the four channels back together gives the same colour int that was sampled.
        adapter.finalImageBgColor = Color.argb(alpha, red, green, blue);
        holder.rv_product_img_container.setBackgroundColor(adapter.finalImageBgColor);
        // Returning false lets Glide still place the bitmap into its target.
        return false;
    }
}
