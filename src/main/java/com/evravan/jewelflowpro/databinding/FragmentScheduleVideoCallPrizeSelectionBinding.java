/*
 * Holds typed references to the views of layout fragment_schedule_video_call_prize_selection,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which checks every required
 * view and throws if one is absent, so a built instance never holds a null field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FragmentScheduleVideoCallPrizeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as rootView; bind casts the root rather than searching for an id.
   */
  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout llRangeWithCat;

  private FragmentScheduleVideoCallPrizeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llMainView,
      @NonNull LinearLayout llRangeWithCat) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llMainView = llMainView;
    this.llRangeWithCat = llRangeWithCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleVideoCallPrizeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then adds the root by
   * hand; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentScheduleVideoCallPrizeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_video_call_prize_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so when a lookup returns null the break leaves id naming that
   * view, e.g. a missing ll_range_with_cat yields its resource name in the exception message.
   */
  @NonNull
  public static FragmentScheduleVideoCallPrizeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      LinearLayout llMainView = (LinearLayout) rootView;

      id = R.id.ll_range_with_cat;
      LinearLayout llRangeWithCat = rootView.findViewById(id);
      if (llRangeWithCat == null) {
        break missingId;
      }

      return new FragmentScheduleVideoCallPrizeSelectionBinding((LinearLayout) rootView, btnSubmit,
          llMainView, llRangeWithCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
