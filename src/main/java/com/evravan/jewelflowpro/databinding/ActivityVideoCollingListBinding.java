/*
 * Binds the views of R.layout.activity_video_colling_list to typed fields. The inflate overloads
 * expand the layout and pass its root to bind. Inside a labeled block, bind looks up twenty child
 * views by id in a fixed order and aborts at the first one missing, naming it in a
 * NullPointerException. mainLayout is never looked up: it is the root itself, cast to
 * RelativeLayout, so it and getRoot return the same object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;
import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;

public final class ActivityVideoCollingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioButton;

  @NonNull
  public final CustomVideoView bannerVideo;

  @NonNull
  public final Button btnAddSchedule;

  @NonNull
  public final Button btnCallUs;

  @NonNull
  public final Button btnNow;

  @NonNull
  public final Button btnScheduleNow;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnWhatsAppUs;

  @NonNull
  public final ImageButton imgBackBtn;

  @NonNull
  public final ImageView ivVideoCallBanner;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for an
   * id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvVideoCallScheduleList;

  @NonNull
  public final JfSegmentControl sgStatus;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, and reached only from bind once every looked-up view is known to be non-null.
   */
  private ActivityVideoCollingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioButton, @NonNull CustomVideoView bannerVideo,
      @NonNull Button btnAddSchedule, @NonNull Button btnCallUs, @NonNull Button btnNow,
      @NonNull Button btnScheduleNow, @NonNull Button btnSubmit, @NonNull Button btnWhatsAppUs,
      @NonNull ImageButton imgBackBtn, @NonNull ImageView ivVideoCallBanner,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout menu,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvVideoCallScheduleList,
      @NonNull JfSegmentControl sgStatus, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.bannerVideo = bannerVideo;
    this.btnAddSchedule = btnAddSchedule;
    this.btnCallUs = btnCallUs;
    this.btnNow = btnNow;
    this.btnScheduleNow = btnScheduleNow;
    this.btnSubmit = btnSubmit;
    this.btnWhatsAppUs = btnWhatsAppUs;
    this.imgBackBtn = imgBackBtn;
    this.ivVideoCallBanner = ivVideoCallBanner;
    this.llBtn = llBtn;
    this.llNoData = llNoData;
    this.mainLayout = mainLayout;
    this.menu = menu;
    this.rlVideo = rlVideo;
    this.rvVideoCallScheduleList = rvVideoCallScheduleList;
    this.sgStatus = sgStatus;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCollingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCollingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than the parent; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_video_colling_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast for both mainLayout and the constructor.
   * Views of app classes such as CustomVideoView and JfSegmentControl are matched by id only. A
   * view of another class under one of these ids fails the checked assignment with
   * ClassCastException.
   */
  @NonNull
  public static ActivityVideoCollingListBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // For example, if btn_submit is missing, the break leaves id at R.id.btn_submit, the
      // exception names it, and the thirteen lookups after it are skipped.
      id = R.id.audio_button;
      ImageView audioButton = rootView.findViewById(id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.banner_video;
      CustomVideoView bannerVideo = rootView.findViewById(id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.btn_add_schedule;
      Button btnAddSchedule = rootView.findViewById(id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.btn_call_us;
      Button btnCallUs = rootView.findViewById(id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.btn_now;
      Button btnNow = rootView.findViewById(id);
      if (btnNow == null) {
        break missingId;
      }

      id = R.id.btn_schedule_now;
      Button btnScheduleNow = rootView.findViewById(id);
      if (btnScheduleNow == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_whatsApp_us;
      Button btnWhatsAppUs = rootView.findViewById(id);
      if (btnWhatsAppUs == null) {
        break missingId;
      }

      id = R.id.img_back_btn;
      ImageButton imgBackBtn = rootView.findViewById(id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_video_call_banner;
      ImageView ivVideoCallBanner = rootView.findViewById(id);
      if (ivVideoCallBanner == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-RelativeLayout root whose first twelve ids are all
      // present therefore throws ClassCastException here, before the later ids are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_video_call_schedule_list;
      RecyclerView rvVideoCallScheduleList = rootView.findViewById(id);
      if (rvVideoCallScheduleList == null) {
        break missingId;
      }

      id = R.id.sg_status;
      JfSegmentControl sgStatus = rootView.findViewById(id);
      if (sgStatus == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, so rootView and mainLayout are the
      // same object.
      return new ActivityVideoCollingListBinding((RelativeLayout) rootView, audioButton, bannerVideo,
          btnAddSchedule, btnCallUs, btnNow, btnScheduleNow, btnSubmit, btnWhatsAppUs, imgBackBtn,
          ivVideoCallBanner, llBtn, llNoData, mainLayout, menu, rlVideo, rvVideoCallScheduleList,
          sgStatus, swiperefresh, toolbar, toolbarTitle, tvNoData);
    }
    // The numeric id is turned into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
