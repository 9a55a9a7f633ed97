/*
 * Gives typed access to the twelve views of the activity_advance_filter layout and its
 * LinearLayout root. Both inflate overloads end in bind, which finds the views under the root by
 * id and hands them to the private constructor, so a returned binding holds no null field. If an
 * id is absent, bind throws before any instance exists, naming the first missing id in lookup
 * order.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityAdvanceFilterBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, exposed through getRoot; the cast in bind requires it to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyFilter;

  @NonNull
  public final TextView btnClearFilter;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout filterbylayout;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextView tvFilterNoData;

  @NonNull
  public final TextView tvFilterby;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final LinearLayout valuelayout;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private ActivityAdvanceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyFilter, @NonNull TextView btnClearFilter,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull LinearLayout filterbylayout,
      @NonNull LinearLayout llBottomBtns, @NonNull LinearLayout llRightView,
      @NonNull RecyclerView rvFilterList, @NonNull TextView tvFilterNoData,
      @NonNull TextView tvFilterby, @NonNull TextView tvHeader, @NonNull LinearLayout valuelayout) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.filterbylayout = filterbylayout;
    this.llBottomBtns = llBottomBtns;
    this.llRightView = llRightView;
    this.rvFilterList = rvFilterList;
    this.tvFilterNoData = tvFilterNoData;
    this.tvFilterby = tvFilterby;
    this.tvHeader = tvHeader;
    this.valuelayout = valuelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root element's layout_* attributes into
   * layout params.
   */
  @NonNull
  public static ActivityAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root rather than parent,
   * which bind needs; parent still supplies layout params. If attachToParent is true, parent must
   * be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and its result is cast to each local's
   * type, so a view of a different class under one of these ids throws ClassCastException instead
   * of the message below.
   */
  @NonNull
  public static ActivityAdvanceFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      TextView btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnClearFilter;
      TextView btnClearFilter = rootView.findViewById(id);
      if (btnClearFilter == null) {
        break missingId;
      }

      // These two are typed as plain View, so any view class under these ids passes.
      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.filterbylayout;
      LinearLayout filterbylayout = rootView.findViewById(id);
      if (filterbylayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btns;
      LinearLayout llBottomBtns = rootView.findViewById(id);
      if (llBottomBtns == null) {
        break missingId;
      }

      id = R.id.ll_rightView;
      LinearLayout llRightView = rootView.findViewById(id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = rootView.findViewById(id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tv_filter_no_data;
      TextView tvFilterNoData = rootView.findViewById(id);
      if (tvFilterNoData == null) {
        break missingId;
      }

      id = R.id.tv_filterby;
      TextView tvFilterby = rootView.findViewById(id);
      if (tvFilterby == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.valuelayout;
      LinearLayout valuelayout = rootView.findViewById(id);
      if (valuelayout == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout throws ClassCastException here, after all twelve
      // lookups succeed.
      return new ActivityAdvanceFilterBinding((LinearLayout) rootView, btnApplyFilter,
          btnClearFilter, dividerBottom, dividerTop, filterbylayout, llBottomBtns, llRightView,
          rvFilterList, tvFilterNoData, tvFilterby, tvHeader, valuelayout);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName gives
    // a package:type/entry string, for example one ending in id/tv_header.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported: with both btnClearFilter and tv_header missing, the
    // message names btnClearFilter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
