/*
 * Binds the schedule_details_dialog layout, whose LinearLayout root holds a close icon, header and
 * details blocks, a RecyclerView and four text views, into one object with a field per view.
 * inflate always hands the new root to bind. bind looks the eight children up in a fixed order and
 * either returns the filled object or throws naming the first ID it could not find. The fields are
 * final, so a binding refers only to the views of the one tree it was built from.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * @noinspection ALL
 */
public final class ScheduleDetailsDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final LinearLayout llDetails;

  public final LinearLayout llHeader;

  public final RecyclerView rvDesiredProduct;

  public final TextView tvDate;

  public final TextView tvDpTitle;

  public final TextView tvStatus;

  public final TextView tvTime;

  private ScheduleDetailsDialogBinding(LinearLayout rootView, ImageView ivClose,
      LinearLayout llDetails, LinearLayout llHeader, RecyclerView rvDesiredProduct, TextView tvDate,
      TextView tvDpTitle, TextView tvStatus, TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDetails = llDetails;
    this.llHeader = llHeader;
    this.rvDesiredProduct = rvDesiredProduct;
    this.tvDate = tvDate;
    this.tvDpTitle = tvDpTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScheduleDetailsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScheduleDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true; passing parent still
    // lets the root get layout params from it, and attaching is done by hand below. Asking for
    // attachment with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.schedule_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScheduleDetailsDialogBinding bind(View rootView) {
    // Holds the ID of the view being looked up, so when a lookup returns null the break leaves it
    // pointing at that view and the message below names it; each assignment must stay ahead of its
    // lookup.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(R.id.ll_details);
      if (llDetails == null) {
        break missingId;
      }
      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }
      id = R.id.rv_desired_product;
      RecyclerView rvDesiredProduct = rootView.findViewById(R.id.rv_desired_product);
      if (rvDesiredProduct == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tv_dp_title;
      TextView tvDpTitle = rootView.findViewById(R.id.tv_dp_title);
      if (tvDpTitle == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }
      return new ScheduleDetailsDialogBinding((LinearLayout) rootView, ivClose, llDetails, llHeader,
          rvDesiredProduct, tvDate, tvDpTitle, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
