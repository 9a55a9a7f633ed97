/*
 * Binds the order_remark_dialog layout: a LinearLayout root holding two Buttons, an EditText, an
 * ImageView, a nested LinearLayout and a TextView, each found by id in bind. Both inflate
 * overloads go through bind, so every field is non-null once an instance exists. getRoot returns
 * the outer LinearLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class OrderRemarkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  /**
   * A child found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView title;

  private OrderRemarkDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDecline, @NonNull EditText etReason, @NonNull ImageView ivClose,
      @NonNull LinearLayout llHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDecline = btnDecline;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRemarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.order_remark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRemarkDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.et_reason;
      // The generic findViewById result is cast to EditText, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups; a root of another type
      // throws ClassCastException.
      return new OrderRemarkDialogBinding((LinearLayout) rootView, btnCancel, btnDecline, etReason,
          ivClose, llHeader, title);
    }
    // The message names only the first missing id in the order btn_cancel, btn_decline, et_reason,
    // ivClose, ll_header, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
