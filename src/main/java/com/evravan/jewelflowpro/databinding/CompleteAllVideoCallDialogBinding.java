/*
 * Binds a dialog layout rooted in a LinearLayout that holds two TextViews and two Buttons.
 * Inflation and binding follow one path: inflate creates the view tree, then bind checks alertMsg,
 * alertTitle, btnDialogCancel and btnDialogContinue in that order, throws on the first one absent,
 * and otherwise constructs the binding.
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

public final class CompleteAllVideoCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogContinue;

  private CompleteAllVideoCallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertMsg, @NonNull TextView alertTitle, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogContinue) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.alertTitle = alertTitle;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteAllVideoCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteAllVideoCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's LinearLayout
    // rather than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.complete_all_video_call_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteAllVideoCallDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, btnDialogCancel is absent, id was last set to its id before the break, so the
    // thrown message names btnDialogCancel and btnDialogContinue is never searched for.
    missingId: {
      id = R.id.alertMsg;
      TextView alertMsg = rootView.findViewById(R.id.alertMsg);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = rootView.findViewById(R.id.alertTitle);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      Button btnDialogCancel = rootView.findViewById(R.id.btnDialogCancel);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogContinue;
      Button btnDialogContinue = rootView.findViewById(R.id.btnDialogContinue);
      if (btnDialogContinue == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new CompleteAllVideoCallDialogBinding((LinearLayout) rootView, alertMsg, alertTitle,
          btnDialogCancel, btnDialogContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
