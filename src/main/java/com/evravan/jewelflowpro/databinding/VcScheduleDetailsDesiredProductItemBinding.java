/*
 * Binds the vc_schedule_details_desired_product_item layout, whose LinearLayout root also serves
 * as llMain, to a child LinearLayout llRangeList and a title TextView. bind takes llMain from the
 * root without a lookup, then finds the two child IDs and throws naming the first one that is
 * missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class VcScheduleDetailsDesiredProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRangeList;

  @NonNull
  public final TextView tvTitle;

  private VcScheduleDetailsDesiredProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llRangeList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llRangeList = llRangeList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcScheduleDetailsDesiredProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcScheduleDetailsDesiredProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; inflate returns this layout's root because
    // attachToRoot is false, and addView below attaches it when asked to.
    View root = inflater.inflate(R.layout.vc_schedule_details_desired_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcScheduleDetailsDesiredProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Used as llMain directly, so it is never looked up or null-checked; only a root that is not
      // a LinearLayout fails here, with ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      // The first assignment to id comes before any break, which keeps id definitely assigned for
      // the getResourceName call after the block.
      id = R.id.ll_range_list;
      LinearLayout llRangeList = rootView.findViewById(id);
      if (llRangeList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VcScheduleDetailsDesiredProductItemBinding((LinearLayout) rootView, llMain,
          llRangeList, tvTitle);
    }
    // Only reached when ll_range_list or tv_title was not found, and names whichever of the two
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
