/*
 * Holds typed references to the views of layout fragment_schedule_video_call_success: a Button,
 * four TextViews and the LinearLayout root, which is also exposed as llMainView. An instance comes
 * only from bind, reached directly or through either inflate overload, and bind refuses to build
 * one while any required view is missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FragmentScheduleVideoCallSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Aliases the root view; it needs no separate lookup, so it cannot be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvNote;

  private FragmentScheduleVideoCallSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull LinearLayout llMainView, @NonNull TextView tvHeading,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llMainView = llMainView;
    this.tvHeading = tvHeading;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root's layout_ attributes are not turned into
   * LayoutParams until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentScheduleVideoCallSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleVideoCallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_video_call_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_ok, tv_heading, tv_line1, tv_line2 and tv_note in that order; only the first
   * missing one is reported, because the break exits as soon as a lookup returns null. If tv_line1
   * and tv_note were both absent, the message would name tv_line1 alone.
   */
  @NonNull
  public static FragmentScheduleVideoCallSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      LinearLayout llMainView = (LinearLayout) rootView;

      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      return new FragmentScheduleVideoCallSuccessBinding((LinearLayout) rootView, btnOk, llMainView,
          tvHeading, tvLine1, tvLine2, tvNote);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
