package com.evravan.jewelflowpro.helper;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type GlideRequests keeps; the app adds no options of its own to Glide's.
 */
public final class GlideOptions extends RequestOptions {
}
