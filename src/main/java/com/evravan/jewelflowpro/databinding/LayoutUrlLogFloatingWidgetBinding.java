/*
 * Binds the layout_url_log_floating_widget layout: a FrameLayout root with four image controls,
 * two LinearLayout containers, a nested RelativeLayout, a RecyclerView and a title text. Both
 * inflate paths route through bind. bind checks the nine child IDs in a fixed order and builds the
 * binding only when all are found. The root itself is held privately and exposed through getRoot.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class LayoutUrlLogFloatingWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeBtnList;

  @NonNull
  public final ImageView ivClearLogs;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogList;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final LinearLayout llUrlList;

  @NonNull
  public final RelativeLayout relativeLayoutParent;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLogsList;

  @NonNull
  public final TextView title;

  private LayoutUrlLogFloatingWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeBtnList, @NonNull ImageView ivClearLogs, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogList, @NonNull LinearLayout llControls,
      @NonNull LinearLayout llUrlList, @NonNull RelativeLayout relativeLayoutParent,
      @NonNull RecyclerView rvLogsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtnList = closeBtnList;
    this.ivClearLogs = ivClearLogs;
    this.ivClose = ivClose;
    this.ivLogList = ivLogList;
    this.llControls = llControls;
    this.llUrlList = llUrlList;
    this.relativeLayoutParent = relativeLayoutParent;
    this.rvLogsList = rvLogsList;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUrlLogFloatingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUrlLogFloatingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater produce layout params for that container. The view is
    // added only by the addView call below; if the inflater attached it as well, addView would
    // fail because the child would already have a parent.
    View root = inflater.inflate(R.layout.layout_url_log_floating_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUrlLogFloatingWidgetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after an early break it still holds the ID that
    // failed. The nine checks run in field order, and the first miss ends them.
    int id;
    missingId: {
      id = R.id.close_btn_list;
      ImageButton closeBtnList = rootView.findViewById(id);
      if (closeBtnList == null) {
        break missingId;
      }

      id = R.id.iv_clear_logs;
      ImageView ivClearLogs = rootView.findViewById(id);
      if (ivClearLogs == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_log_list;
      ImageView ivLogList = rootView.findViewById(id);
      if (ivLogList == null) {
        break missingId;
      }

      id = R.id.ll_controls;
      LinearLayout llControls = rootView.findViewById(id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.ll_url_list;
      LinearLayout llUrlList = rootView.findViewById(id);
      if (llUrlList == null) {
        break missingId;
      }

      // findViewById casts its result to the variable's type, so a view that has this ID but is
      // not a RelativeLayout throws ClassCastException rather than reaching the missing-ID path.
      id = R.id.relativeLayoutParent;
      RelativeLayout relativeLayoutParent = rootView.findViewById(id);
      if (relativeLayoutParent == null) {
        break missingId;
      }

      id = R.id.rv_logs_list;
      RecyclerView rvLogsList = rootView.findViewById(id);
      if (rvLogsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutUrlLogFloatingWidgetBinding((FrameLayout) rootView, closeBtnList, ivClearLogs,
          ivClose, ivLogList, llControls, llUrlList, relativeLayoutParent, rvLogsList, title);
    }
    // Example: with rv_logs_list absent, the first seven lookups pass and id stays
    // R.id.rv_logs_list. The message then ends in that view's full resource name, in
    // package:id/rv_logs_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
