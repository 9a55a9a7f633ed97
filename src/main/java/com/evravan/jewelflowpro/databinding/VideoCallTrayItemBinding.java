/*
 * Binds the video_call_tray_item layout, whose CardView root holds three ImageViews, two
 * TextViews, a LinearLayout, a RelativeLayout and a MyVideoView. inflate creates the tree and
 * passes it to bind, which resolves all eight children by ID and fills the final fields. After
 * that, callers reach every view through this object without further lookups.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.VideoCalling.MyVideoView;

public final class VideoCallTrayItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivNetworkQuality;

  @NonNull
  public final LinearLayout llNoVideo;

  @NonNull
  public final RelativeLayout rvMainLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoVideoMsg;

  /**
   * findViewById returns its result through a generic cast. A view under R.id.videoView that is
   * not a MyVideoView therefore fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MyVideoView videoView;

  private VideoCallTrayItemBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivMute, @NonNull ImageView ivNetworkQuality,
      @NonNull LinearLayout llNoVideo, @NonNull RelativeLayout rvMainLayout,
      @NonNull TextView tvName, @NonNull TextView tvNoVideoMsg, @NonNull MyVideoView videoView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMute = ivMute;
    this.ivNetworkQuality = ivNetworkQuality;
    this.llNoVideo = llNoVideo;
    this.rvMainLayout = rvMainLayout;
    this.tvName = tvName;
    this.tvNoVideoMsg = tvNoVideoMsg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallTrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout params, then calls addView
   * when asked. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static VideoCallTrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_call_tray_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallTrayItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, and when several views are absent only the first is reported.
    // For example, if both tv_name and videoView are missing, id is left at R.id.tv_name and the
    // message ends in id/tv_name.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_network_quality;
      ImageView ivNetworkQuality = rootView.findViewById(id);
      if (ivNetworkQuality == null) {
        break missingId;
      }

      id = R.id.ll_no_video;
      LinearLayout llNoVideo = rootView.findViewById(id);
      if (llNoVideo == null) {
        break missingId;
      }

      id = R.id.rv_mainLayout;
      RelativeLayout rvMainLayout = rootView.findViewById(id);
      if (rvMainLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_video_msg;
      TextView tvNoVideoMsg = rootView.findViewById(id);
      if (tvNoVideoMsg == null) {
        break missingId;
      }

      id = R.id.videoView;
      MyVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The CardView cast runs only after all eight lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException rather than as the missing-view error.
      return new VideoCallTrayItemBinding((CardView) rootView, ivImage, ivMute, ivNetworkQuality,
          llNoVideo, rvMainLayout, tvName, tvNoVideoMsg, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
