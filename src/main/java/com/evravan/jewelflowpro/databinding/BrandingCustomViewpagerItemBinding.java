/*
 * Gives typed access to one branding view pager item: a RelativeLayout root holding a banner image
 * and a CustomVideoView. The inflate overloads inflate the layout detached and pass the root to
 * bind, which is the only caller of the private constructor. bind either returns a holder with
 * both views found or throws, naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;

public final class BrandingCustomViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final CustomVideoView bannerVideo;

  private BrandingCustomViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImg, @NonNull CustomVideoView bannerVideo) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.bannerVideo = bannerVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingCustomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingCustomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's root, not parent. When asked,
    // addView attaches it next, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.branding_custom_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingCustomViewpagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // banner_img is checked before banner_video, so when both are missing the message names
      // banner_img.
      id = R.id.banner_img;
      ImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.banner_video;
      CustomVideoView bannerVideo = rootView.findViewById(id);
      if (bannerVideo == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed. A root of another type
      // therefore throws ClassCastException instead of the missing-view error.
      return new BrandingCustomViewpagerItemBinding((RelativeLayout) rootView, bannerImg,
          bannerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
