/*
 * Binds the pager_zoom_item layout: a RelativeLayout root holding an ExoPlayer PlayerView, a
 * TouchImageView and a ProgressBar, each found by id in bind. The inflate overloads inflate the
 * layout and hand it to bind, and getRoot returns the RelativeLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.TouchImageView;

public final class PagerZoomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView bannerVideo;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ProgressBar pbLoader;

  private PagerZoomItemBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView bannerVideo,
      @NonNull TouchImageView image, @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.bannerVideo = bannerVideo;
    this.image = image;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerZoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerZoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pager_zoom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerZoomItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.banner_video;
      // Assigning the generic result to PlayerView casts it, so a different view class under
      // banner_video throws ClassCastException.
      PlayerView bannerVideo = rootView.findViewById(id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.image;
      // TouchImageView comes from the app's widget package; the view under this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      TouchImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = rootView.findViewById(id);
      if (pbLoader == null) {
        break missingId;
      }

      return new PagerZoomItemBinding((RelativeLayout) rootView, bannerVideo, image, pbLoader);
    }
    // Names the first missing id in the order banner_video, image, pb_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
