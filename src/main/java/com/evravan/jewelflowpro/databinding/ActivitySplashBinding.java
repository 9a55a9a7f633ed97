/*
 * Binds the splash layout activity_splash to typed fields holding two images, a progress bar, an
 * inner linear layout and a video view. inflate creates the tree and passes its root to bind,
 * which resolves each child by ID in turn and constructs the binding only once all five are found.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplashBottom;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout splashlayout;

  @NonNull
  public final VideoView videoView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSplashBottom,
      @NonNull ImageView ivSplashLogo, @NonNull ProgressBar progress,
      @NonNull LinearLayout splashlayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivSplashBottom = ivSplashBottom;
    this.ivSplashLogo = ivSplashLogo;
    this.progress = progress;
    this.splashlayout = splashlayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the manual addView runs only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every findViewById, so when a lookup returns null the break carries
    // that exact ID to the error message below. An absent progress view, for example, yields its
    // resource name even if videoView is also missing.
    missingId: {
      id = R.id.ivSplashBottom;
      ImageView ivSplashBottom = rootView.findViewById(id);
      if (ivSplashBottom == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = rootView.findViewById(id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.splashlayout;
      LinearLayout splashlayout = rootView.findViewById(id);
      if (splashlayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivSplashBottom, ivSplashLogo,
          progress, splashlayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
