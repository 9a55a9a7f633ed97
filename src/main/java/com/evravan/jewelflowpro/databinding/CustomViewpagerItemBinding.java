/*
 * Binds custom_viewpager_item: a RelativeLayout root holding a PlayerView, two ImageViews and a
 * ProgressBar. inflate builds the view tree and hands it to bind. bind resolves each child by id
 * in a fixed order and only then calls the private constructor, so every field is non-null once an
 * instance exists.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class CustomViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The PlayerView class comes from the ExoPlayer UI library, so that library must be on the
   * classpath for this binding to load.
   */
  @NonNull
  public final PlayerView bannerVideo;

  @NonNull
  public final ImageView bannrImg;

  @NonNull
  public final ImageView ivWatermark;

  /**
   * Refers to the same RelativeLayout that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout layoutMainPager;

  @NonNull
  public final ProgressBar pbLoader;

  private CustomViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView bannerVideo, @NonNull ImageView bannrImg, @NonNull ImageView ivWatermark,
      @NonNull RelativeLayout layoutMainPager, @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.bannerVideo = bannerVideo;
    this.bannrImg = bannrImg;
    this.ivWatermark = ivWatermark;
    this.layoutMainPager = layoutMainPager;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params; the view is added
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewpagerItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error names the missing view.
    int id;
    // Lookups run as banner_video, bannr_img, iv_watermark, then pb_loader. The first missing one
    // breaks to the throw with id still set to it, so later ids are never checked. For example, a
    // layout lacking both iv_watermark and pb_loader reports iv_watermark.
    missingId: {
      id = R.id.banner_video;
      PlayerView bannerVideo = (PlayerView) rootView.findViewById(id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.bannr_img;
      ImageView bannrImg = (ImageView) rootView.findViewById(id);
      if (bannrImg == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = (ImageView) rootView.findViewById(id);
      if (ivWatermark == null) {
        break missingId;
      }

      // This value is the root itself, taken without a lookup, so it needs no null check and
      // leaves id untouched.
      RelativeLayout layoutMainPager = (RelativeLayout) rootView;

      id = R.id.pb_loader;
      ProgressBar pbLoader = (ProgressBar) rootView.findViewById(id);
      if (pbLoader == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as layoutMainPager. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      return new CustomViewpagerItemBinding((RelativeLayout) rootView, bannerVideo, bannrImg,
          ivWatermark, layoutMainPager, pbLoader);
    }
    // getResourceName converts the failed id into its full resource name, so the message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
