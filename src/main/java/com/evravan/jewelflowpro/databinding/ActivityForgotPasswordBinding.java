/*
 * Binds the forgot-password screen, rooted in a CoordinatorLayout, to typed fields for its reset
 * button, mobile-number MaterialEditText, scroll view and info text. inflate builds the tree and
 * passes its root to bind, which looks up the four children in order and throws
 * NullPointerException naming the first missing ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final MaterialEditText etMobile;

  @NonNull
  public final ScrollView svParent;

  @NonNull
  public final TextView tvInfo;

  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnReset, @NonNull MaterialEditText etMobile, @NonNull ScrollView svParent,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etMobile = etMobile;
    this.svParent = svParent;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, so callers get the concrete root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if btn_reset is found but et_mobile is not, id stays
    // R.id.et_mobile when the block is left.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      MaterialEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      ScrollView svParent = rootView.findViewById(id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout, otherwise ClassCastException is thrown.
      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, btnReset, etMobile,
          svParent, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
