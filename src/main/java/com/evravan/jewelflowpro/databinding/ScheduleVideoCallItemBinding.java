/*
 * Gives typed access to the views of the schedule_video_call_item layout, a LinearLayout holding
 * three images and eight text views. inflate creates the tree and passes its root to bind. bind
 * finds each child in a fixed order and fails fast on the first missing one; otherwise it returns
 * a binding whose fields point into that tree. The root is exposed twice, through getRoot and
 * through llMainView, which refer to the same view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * @noinspection ALL
 */
public final class ScheduleVideoCallItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView checkMark;

  public final ImageView image;

  public final ImageView ivCancelCall;

  public final LinearLayout llMainView;

  public final TextView tvDate;

  public final TextView tvDuration;

  public final TextView tvJoinCall;

  public final TextView tvStartCall;

  public final TextView tvStatus;

  public final TextView tvUserCompanyName;

  public final TextView tvUserName;

  public final TextView tvUserNumber;

  private ScheduleVideoCallItemBinding(LinearLayout rootView, ImageView checkMark, ImageView image,
      ImageView ivCancelCall, LinearLayout llMainView, TextView tvDate, TextView tvDuration,
      TextView tvJoinCall, TextView tvStartCall, TextView tvStatus, TextView tvUserCompanyName,
      TextView tvUserName, TextView tvUserNumber) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.image = image;
    this.ivCancelCall = ivCancelCall;
    this.llMainView = llMainView;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvJoinCall = tvJoinCall;
    this.tvStartCall = tvStartCall;
    this.tvStatus = tvStatus;
    this.tvUserCompanyName = tvUserCompanyName;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScheduleVideoCallItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScheduleVideoCallItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is only used for layout params here; attaching, when asked, happens in the next step,
    // so bind always receives the layout's own root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.schedule_video_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScheduleVideoCallItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = rootView.findViewById(R.id.check_mark);
      if (checkMark == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }
      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = rootView.findViewById(R.id.iv_cancel_call);
      if (ivCancelCall == null) {
        break missingId;
      }
      // Not a lookup: the root itself is cast and reused, so this step cannot break out with a
      // missing ID. A root that is not a LinearLayout throws ClassCastException here, after the
      // three image checks have passed.
      LinearLayout llMainView = (LinearLayout) rootView;
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tv_join_call;
      TextView tvJoinCall = rootView.findViewById(R.id.tv_join_call);
      if (tvJoinCall == null) {
        break missingId;
      }
      id = R.id.tv_start_call;
      TextView tvStartCall = rootView.findViewById(R.id.tv_start_call);
      if (tvStartCall == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_user_company_name;
      TextView tvUserCompanyName = rootView.findViewById(R.id.tv_user_company_name);
      if (tvUserCompanyName == null) {
        break missingId;
      }
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }
      id = R.id.tv_user_number;
      TextView tvUserNumber = rootView.findViewById(R.id.tv_user_number);
      if (tvUserNumber == null) {
        break missingId;
      }
      return new ScheduleVideoCallItemBinding((LinearLayout) rootView, checkMark, image, ivCancelCall,
          llMainView, tvDate, tvDuration, tvJoinCall, tvStartCall, tvStatus, tvUserCompanyName,
          tvUserName, tvUserNumber);
    }
    // Turns the numeric ID left by the failed lookup into its resource name in package:type/entry
    // form, so a missing tv_duration is reported by that name rather than by its number;
    // getResourceName throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
