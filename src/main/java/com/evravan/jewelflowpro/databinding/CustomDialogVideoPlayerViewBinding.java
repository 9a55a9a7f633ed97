/*
 * Holds typed references to the views of the custom_dialog_video_player_view layout: an ImageView
 * ivBack and a YouTubePlayerView inside a RelativeLayout root. inflate builds the hierarchy and
 * delegates to bind. bind resolves each child by id in a fixed order and throws if one is missing,
 * so a returned binding has every field set.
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

import com.google.android.youtube.player.YouTubePlayerView;
import com.evravan.jewelflowpro.R;

public final class CustomDialogVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the same object as the root; bind takes it from rootView itself rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout llDialog;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private CustomDialogVideoPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llDialog,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDialog = llDialog;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogVideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first
    // missing view; for example, when iv_back is found but youtube_view is not, the message names
    // the youtube_view resource.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      RelativeLayout llDialog = (RelativeLayout) rootView;

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = (YouTubePlayerView) rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      return new CustomDialogVideoPlayerViewBinding((RelativeLayout) rootView, ivBack, llDialog,
          youtubeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
