/*
 * Binds the alert_duplicate_entry layout, a LinearLayout root with a message, a title and cancel
 * and continue buttons, and exposes these views as final fields. inflate builds the layout and
 * defers to bind, which looks the four children up in a fixed order. It constructs the object only
 * when all four are found; otherwise it throws, naming the first missing ID.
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

public final class AlertDuplicateEntryBinding implements ViewBinding {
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

  private AlertDuplicateEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMsg,
      @NonNull TextView alertTitle, @NonNull Button btnDialogCancel,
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
  public static AlertDuplicateEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so layout params declared on the root are not
    // applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDuplicateEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_duplicate_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDuplicateEntryBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    missingId:
    {
      id = R.id.alertMsg;
      TextView alertMsg = rootView.findViewById(id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      Button btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogContinue;
      Button btnDialogContinue = rootView.findViewById(id);
      if (btnDialogContinue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type fails here with
      // ClassCastException, after all four lookups have passed.
      return new AlertDuplicateEntryBinding((LinearLayout) rootView, alertMsg, alertTitle,
          btnDialogCancel, btnDialogContinue);
    }
    // getResourceName renders the integer ID as package:type/name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
