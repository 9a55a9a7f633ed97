/*
 * Binds the activity_app_lock_screen layout, whose LinearLayout root holds seven required views,
 * one of them a JfPinView. inflate creates the tree and bind checks and collects the views,
 * throwing a NullPointerException with the first missing id's resource name instead of returning a
 * partial binding.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfPinView;

public final class ActivityAppLockScreenBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llPinView;

  @NonNull
  public final JfPinView pvMpin;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvLabel;

  /**
   * Called only by bind, with values already checked against null.
   */
  private ActivityAppLockScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnUnlock,
      @NonNull ImageView ivLoginLogo, @NonNull LinearLayout llPinView, @NonNull JfPinView pvMpin,
      @NonNull TextView tvError, @NonNull TextView tvForgot, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.ivLoginLogo = ivLoginLogo;
    this.llPinView = llPinView;
    this.pvMpin = pvMpin;
    this.tvError = tvError;
    this.tvForgot = tvForgot;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the inflater returns the layout's root; when attachToParent is true it is
   * added to parent, which must then be non-null.
   */
  @NonNull
  public static ActivityAppLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so after a break id holds exactly the lookup that
   * returned null.
   */
  @NonNull
  public static ActivityAppLockScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_unlock;
      Button btnUnlock = rootView.findViewById(id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_pinView;
      LinearLayout llPinView = rootView.findViewById(id);
      if (llPinView == null) {
        break missingId;
      }

      // pvMpin is typed JfPinView, so the view under pv_mpin must be that class or a subclass,
      // otherwise the assignment throws ClassCastException.
      id = R.id.pv_mpin;
      JfPinView pvMpin = rootView.findViewById(id);
      if (pvMpin == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TextView tvForgot = rootView.findViewById(id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast needs rootView to be a
      // LinearLayout.
      return new ActivityAppLockScreenBinding((LinearLayout) rootView, btnUnlock, ivLoginLogo,
          llPinView, pvMpin, tvError, tvForgot, tvLabel);
    }
    // For example, if tv_forgot is absent, the five earlier lookups pass, id is R.id.tv_forgot,
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
