/*
 * Wraps the progress_alert_dialog layout, whose only bound view is its LinearLayout root. The
 * inflate overloads inflate the layout and pass the result to bind, which checks the root and
 * casts it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ProgressAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProgressAlertDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_alert_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added to it here
    // after inflation rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressAlertDialogBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only failure this method reports by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressAlertDialogBinding((LinearLayout) rootView);
  }
}
