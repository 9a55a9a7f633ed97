/*
 * Connects the views of R.layout.activity_video_calling to typed fields in one pass. The inflate
 * overloads expand the layout and hand its root to bind. Inside one labeled block, bind looks up
 * twenty-one child views by id in a fixed order. If every lookup succeeds, it passes them with the
 * root to the private constructor. The first lookup that returns null breaks out of the block, and
 * the id left in the shared local becomes the resource name in the exception message.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.VideoCalling.MyVideoView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * of the tree it was made from; binding another tree needs a new instance.
 */
public final class ActivityVideoCallingBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that class, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton connectActionFab;

  @NonNull
  public final HorizontalScrollView hsVideoViewTray;

  @NonNull
  public final ImageView ivMuteMain;

  @NonNull
  public final ImageView ivNavLogo;

  @NonNull
  public final ImageView ivNetworkQualityMain;

  @NonNull
  public final ImageView ivNoVideoImage;

  @NonNull
  public final LinearLayout llInfoMain;

  @NonNull
  public final LinearLayout llNoVideoView;

  @NonNull
  public final LinearLayout llPrimaryButtons;

  @NonNull
  public final LinearLayout llVideoViewTray;

  @NonNull
  public final FloatingActionButton localVideoActionFab;

  @NonNull
  public final FloatingActionButton muteActionFab;

  @NonNull
  public final RelativeLayout rvMainLayout;

  @NonNull
  public final RelativeLayout rvNavHolder;

  @NonNull
  public final FloatingActionButton showHideVideoTryFab;

  @NonNull
  public final FloatingActionButton speakerActionFab;

  @NonNull
  public final FloatingActionButton switchCameraActionFab;

  @NonNull
  public final TextView tvNameMain;

  @NonNull
  public final TextView tvNoVideoMsg;

  @NonNull
  public final TextView tvRoomCode;

  @NonNull
  public final MyVideoView videoViewMain;

  private ActivityVideoCallingBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton connectActionFab,
      @NonNull HorizontalScrollView hsVideoViewTray, @NonNull ImageView ivMuteMain,
      @NonNull ImageView ivNavLogo, @NonNull ImageView ivNetworkQualityMain,
      @NonNull ImageView ivNoVideoImage, @NonNull LinearLayout llInfoMain,
      @NonNull LinearLayout llNoVideoView, @NonNull LinearLayout llPrimaryButtons,
      @NonNull LinearLayout llVideoViewTray, @NonNull FloatingActionButton localVideoActionFab,
      @NonNull FloatingActionButton muteActionFab, @NonNull RelativeLayout rvMainLayout,
      @NonNull RelativeLayout rvNavHolder, @NonNull FloatingActionButton showHideVideoTryFab,
      @NonNull FloatingActionButton speakerActionFab,
      @NonNull FloatingActionButton switchCameraActionFab, @NonNull TextView tvNameMain,
      @NonNull TextView tvNoVideoMsg, @NonNull TextView tvRoomCode,
      @NonNull MyVideoView videoViewMain) {
    this.rootView = rootView;
    this.connectActionFab = connectActionFab;
    this.hsVideoViewTray = hsVideoViewTray;
    this.ivMuteMain = ivMuteMain;
    this.ivNavLogo = ivNavLogo;
    this.ivNetworkQualityMain = ivNetworkQualityMain;
    this.ivNoVideoImage = ivNoVideoImage;
    this.llInfoMain = llInfoMain;
    this.llNoVideoView = llNoVideoView;
    this.llPrimaryButtons = llPrimaryButtons;
    this.llVideoViewTray = llVideoViewTray;
    this.localVideoActionFab = localVideoActionFab;
    this.muteActionFab = muteActionFab;
    this.rvMainLayout = rvMainLayout;
    this.rvNavHolder = rvNavHolder;
    this.showHideVideoTryFab = showHideVideoTryFab;
    this.speakerActionFab = speakerActionFab;
    this.switchCameraActionFab = switchCameraActionFab;
    this.tvNameMain = tvNameMain;
    this.tvNoVideoMsg = tvNoVideoMsg;
    this.tvRoomCode = tvRoomCode;
    this.videoViewMain = videoViewMain;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build layout params
   * for the root element.
   */
  @NonNull
  public static ActivityVideoCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityVideoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the parent serves only to build the root's layout
    // params, and the explicit addView does the attaching. Inflating with true would return the
    // parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_video_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree; findViewById searches rootView and its descendants. A view found
   * under an id but of another class fails the checked assignment with ClassCastException instead
   * of producing the missing-view message.
   */
  @NonNull
  public static ActivityVideoCallingBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so after a break it still names the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a run where all lookups
    // succeed reaches the return inside it.
    missingId: {
      // For example, if iv_mute_main is absent, id holds R.id.iv_mute_main at the break, the
      // message names it, and the eighteen lookups after it never run.
      id = R.id.connect_action_fab;
      FloatingActionButton connectActionFab = rootView.findViewById(id);
      if (connectActionFab == null) {
        break missingId;
      }

      id = R.id.hs_Video_view_tray;
      HorizontalScrollView hsVideoViewTray = rootView.findViewById(id);
      if (hsVideoViewTray == null) {
        break missingId;
      }

      id = R.id.iv_mute_main;
      ImageView ivMuteMain = rootView.findViewById(id);
      if (ivMuteMain == null) {
        break missingId;
      }

      id = R.id.iv_nav_logo;
      ImageView ivNavLogo = rootView.findViewById(id);
      if (ivNavLogo == null) {
        break missingId;
      }

      id = R.id.iv_network_quality_main;
      ImageView ivNetworkQualityMain = rootView.findViewById(id);
      if (ivNetworkQualityMain == null) {
        break missingId;
      }

      id = R.id.iv_no_video_image;
      ImageView ivNoVideoImage = rootView.findViewById(id);
      if (ivNoVideoImage == null) {
        break missingId;
      }

      id = R.id.ll_info_main;
      LinearLayout llInfoMain = rootView.findViewById(id);
      if (llInfoMain == null) {
        break missingId;
      }

      id = R.id.ll_no_video_View;
      LinearLayout llNoVideoView = rootView.findViewById(id);
      if (llNoVideoView == null) {
        break missingId;
      }

      id = R.id.ll_primary_buttons;
      LinearLayout llPrimaryButtons = rootView.findViewById(id);
      if (llPrimaryButtons == null) {
        break missingId;
      }

      id = R.id.ll_video_view_tray;
      LinearLayout llVideoViewTray = rootView.findViewById(id);
      if (llVideoViewTray == null) {
        break missingId;
      }

      id = R.id.local_video_action_fab;
      FloatingActionButton localVideoActionFab = rootView.findViewById(id);
      if (localVideoActionFab == null) {
        break missingId;
      }

      id = R.id.mute_action_fab;
      FloatingActionButton muteActionFab = rootView.findViewById(id);
      if (muteActionFab == null) {
        break missingId;
      }

      id = R.id.rv_mainLayout;
      RelativeLayout rvMainLayout = rootView.findViewById(id);
      if (rvMainLayout == null) {
        break missingId;
      }

      id = R.id.rv_nav_holder;
      RelativeLayout rvNavHolder = rootView.findViewById(id);
      if (rvNavHolder == null) {
        break missingId;
      }

      id = R.id.show_hide_video_try_fab;
      FloatingActionButton showHideVideoTryFab = rootView.findViewById(id);
      if (showHideVideoTryFab == null) {
        break missingId;
      }

      id = R.id.speaker_action_fab;
      FloatingActionButton speakerActionFab = rootView.findViewById(id);
      if (speakerActionFab == null) {
        break missingId;
      }

      id = R.id.switch_camera_action_fab;
      FloatingActionButton switchCameraActionFab = rootView.findViewById(id);
      if (switchCameraActionFab == null) {
        break missingId;
      }

      id = R.id.tv_name_main;
      TextView tvNameMain = rootView.findViewById(id);
      if (tvNameMain == null) {
        break missingId;
      }

      id = R.id.tv_no_video_msg;
      TextView tvNoVideoMsg = rootView.findViewById(id);
      if (tvNoVideoMsg == null) {
        break missingId;
      }

      id = R.id.tv_room_code;
      TextView tvRoomCode = rootView.findViewById(id);
      if (tvRoomCode == null) {
        break missingId;
      }

      id = R.id.videoView_main;
      MyVideoView videoViewMain = rootView.findViewById(id);
      if (videoViewMain == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A root of another class
      // with every id present throws ClassCastException, while a missing id throws the
      // null-pointer exception first.
      return new ActivityVideoCallingBinding((RelativeLayout) rootView, connectActionFab,
          hsVideoViewTray, ivMuteMain, ivNavLogo, ivNetworkQualityMain, ivNoVideoImage, llInfoMain,
          llNoVideoView, llPrimaryButtons, llVideoViewTray, localVideoActionFab, muteActionFab,
          rvMainLayout, rvNavHolder, showHideVideoTryFab, speakerActionFab, switchCameraActionFab,
          tvNameMain, tvNoVideoMsg, tvRoomCode, videoViewMain);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
