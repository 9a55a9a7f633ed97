/*
 * Binds the alert_verify_mobile_email layout, a LinearLayout root with a title row, a message, a
 * JfPinView, an EditText, verify and close buttons and the TextViews tvNoCode and tvResend.
 * inflate creates the layout and calls bind, which looks up nine children by ID and uses the root
 * itself as llRegOtp. Binding either yields an object with every field set or throws for the first
 * view it cannot find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfPinView;

public final class AlertVerifyMobileEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final EditText etPassword;

  /**
   * Same object as rootView; bind takes it from the root rather than from an ID lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayout llRegOtp;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView message;

  /**
   * Typed as the custom JfPinView, so the view with ID pin_view must be of that class or a
   * subclass.
   */
  @NonNull
  public final JfPinView pinView;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  private AlertVerifyMobileEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerify,
      @NonNull ImageButton closeBtn, @NonNull EditText etPassword, @NonNull LinearLayout llRegOtp,
      @NonNull LinearLayout llTitle, @NonNull TextView message, @NonNull JfPinView pinView,
      @NonNull TextView tvNoCode, @NonNull TextView tvResend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.closeBtn = closeBtn;
    this.etPassword = etPassword;
    this.llRegOtp = llRegOtp;
    this.llTitle = llTitle;
    this.message = message;
    this.pinView = pinView;
    this.tvNoCode = tvNoCode;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertVerifyMobileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertVerifyMobileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated LinearLayout itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.alert_verify_mobile_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertVerifyMobileEmailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first; a null result breaks out with that id, skipping the remaining
    // checks and the constructor.
    missingId:
    {
      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // The root layout itself is the OTP container
      LinearLayout llRegOtp = (LinearLayout) rootView;

      // Checks continue here after llRegOtp was taken from the root without a lookup.
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pin_view;
      JfPinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvNoCode;
      TextView tvNoCode = rootView.findViewById(id);
      if (tvNoCode == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView fills both the root and llRegOtp slots, and the cast needs it to be a
      // LinearLayout.
      return new AlertVerifyMobileEmailBinding((LinearLayout) rootView, btnVerify, closeBtn,
          etPassword, llRegOtp, llTitle, message, pinView, tvNoCode, tvResend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
