package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} sub class for generated extension that can
 * be used with the {@link com.bumptech.glide.RequestBuilder} class in Applications using the
 * annotation processor.
 *
 * <p>This class is generated, do not edit it directly! To change this class, change or add methods
 * to {@link com.evravan.jewelflowpro.helper.GlideApp}, recompile, and take the corresponding
 * class generated into this package.
 *
 * @see GlideApp
 * @see com.bumptech.glide.request.RequestOptions
 * @see com.bumptech.glide.RequestBuilder
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource for
 * the target.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @NonNull
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> sizeMultiplier(float p0) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean p0) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> useAnimationPool(boolean p0) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean p0) {
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy p0) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> priority(@NonNull Priority p0) {
    return (GlideRequest<TranscodeType>) super.priority(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable p0) {
    return (GlideRequest<TranscodeType>) super.placeholder(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int p0) {
    return (GlideRequest<TranscodeType>) super.placeholder(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable p0) {
    return (GlideRequest<TranscodeType>) super.fallback(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> fallback(@DrawableRes int p0) {
    return (GlideRequest<TranscodeType>) super.fallback(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> error(@Nullable Drawable p0) {
    return (GlideRequest<TranscodeType>) super.error(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> error(@DrawableRes int p0) {
    return (GlideRequest<TranscodeType>) super.error(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> theme(@NonNull Resources.Theme p0) {
    return (GlideRequest<TranscodeType>) super.theme(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> skipMemoryCache(boolean p0) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> override(int p0, int p1) {
    return (GlideRequest<TranscodeType>) super.override(p0, p1);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> override(int p0) {
    return (GlideRequest<TranscodeType>) super.override(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> signature(@NonNull Key p0) {
    return (GlideRequest<TranscodeType>) super.signature(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> p0, @NonNull Y p1) {
    return (GlideRequest<TranscodeType>) super.set(p0, p1);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> p0) {
    return (GlideRequest<TranscodeType>) super.decode(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat p0) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> encodeQuality(int p0) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long p0) {
    return (GlideRequest<TranscodeType>) super.frame(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat p0) {
    return (GlideRequest<TranscodeType>) super.format(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy p0) {
    return (GlideRequest<TranscodeType>) super.downsample(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int p0) {
    return (GlideRequest<TranscodeType>) super.timeout(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> p0) {
    return (GlideRequest<TranscodeType>) super.transform(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... p0) {
    return (GlideRequest<TranscodeType>) super.transform(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Deprecated
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... p0) {
    return (GlideRequest<TranscodeType>) super.transforms(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> p0) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> p0,
      @NonNull Transformation<Y> p1) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(p0, p1);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> p0,
      @NonNull Transformation<Y> p1) {
    return (GlideRequest<TranscodeType>) super.transform(p0, p1);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> lock() {
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> autoClone() {
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> p0) {
    return (GlideRequest<TranscodeType>) super.apply(p0);
  }

  @CheckResult
  @NonNull
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> p0) {
    return (GlideRequest<TranscodeType>) super.transition(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> p0) {
    return (GlideRequest<TranscodeType>) super.listener(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> p0) {
    return (GlideRequest<TranscodeType>) super.addListener(p0);
  }

  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> p0) {
    return (GlideRequest<TranscodeType>) super.error(p0);
  }

  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> error(@Nullable Object p0) {
    return (GlideRequest<TranscodeType>) super.error(p0);
  }

  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> p0) {
    return (GlideRequest<TranscodeType>) super.thumbnail(p0);
  }

  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @SafeVarargs
  public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... p0) {
    return (GlideRequest<TranscodeType>) super.thumbnail(p0);
  }

  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> p0) {
    return (GlideRequest<TranscodeType>) super.thumbnail(p0);
  }

  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  public GlideRequest<TranscodeType> thumbnail(float p0) {
    return (GlideRequest<TranscodeType>) super.thumbnail(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Bitmap p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Drawable p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Uri p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Override
  public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Deprecated
  @Override
  public GlideRequest<TranscodeType> load(@Nullable URL p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings({
      "unchecked",
      "CheckResult"
  })
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] p0) {
    return (GlideRequest<TranscodeType>) super.load(p0);
  }

  @SuppressWarnings("CheckResult")
  @Override
  @NonNull
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
