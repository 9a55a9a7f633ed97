/*
 * Inflates the video-call scheduling layout under a RelativeLayout root and exposes its submit
 * button, card, frame container, banner image and button row as fields. rlBg is the root itself
 * rather than a separate child. bind looks up the five child ids in order and calls the private
 * constructor only when all are found, or throws a NullPointerException that names the first
 * missing id. Both inflate overloads end in bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityScheduleVideoCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final FrameLayout fragHolder;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Same object as rootView; bind fills it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Private, so every instance comes from bind with views already found.
   */
  private ActivityScheduleVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull CardView cvMain, @NonNull FrameLayout fragHolder,
      @NonNull ImageView ivBanner, @NonNull LinearLayout llBtn, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvMain = cvMain;
    this.fragHolder = fragHolder;
    this.ivBanner = ivBanner;
    this.llBtn = llBtn;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; parent, when given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_schedule_video_call, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleVideoCallBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_main;
      // CardView here is the androidx class; a view with this id of another class throws
      // ClassCastException on assignment.
      CardView cvMain = rootView.findViewById(id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.frag_holder;
      FrameLayout fragHolder = rootView.findViewById(id);
      if (fragHolder == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed and does not touch id; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      return new ActivityScheduleVideoCallBinding((RelativeLayout) rootView, btnSubmit, cvMain,
          fragHolder, ivBanner, llBtn, rlBg);
    }
    // Reached only by a break; if frag_holder is the first view not found, id still holds
    // R.id.frag_holder and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
