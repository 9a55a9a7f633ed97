/*
 * Binds the alert_forgot_password layout, whose LinearLayout root holds a title row, a close
 * button, three MaterialEditText fields, a message, a submit button and the TextViews
 * tvShowNewPass and tvShowCnfPass. inflate builds the layout and passes its root to bind, which
 * resolves ten children by ID and reuses the root itself as llChangePass. All references are final
 * and set once, so the layout must keep every listed ID for binding to succeed.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class AlertForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final MaterialEditText etCode;

  @NonNull
  public final MaterialEditText etConfpassword;

  @NonNull
  public final MaterialEditText etPassword;

  /**
   * Refers to the same object as rootView; bind assigns it from the root, not through an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llChangePass;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShowCnfPass;

  @NonNull
  public final TextView tvShowNewPass;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and every field is known to be non-null.
   */
  private AlertForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageButton closeBtn, @NonNull MaterialEditText etCode,
      @NonNull MaterialEditText etConfpassword, @NonNull MaterialEditText etPassword,
      @NonNull LinearLayout llChangePass, @NonNull LinearLayout llTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvShowCnfPass, @NonNull TextView tvShowNewPass,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.closeBtn = closeBtn;
    this.etCode = etCode;
    this.etConfpassword = etConfpassword;
    this.etPassword = etPassword;
    this.llChangePass = llChangePass;
    this.llTitle = llTitle;
    this.tvMessage = tvMessage;
    this.tvShowCnfPass = tvShowCnfPass;
    this.tvShowNewPass = tvShowNewPass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not applied until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null jumps out of this block with id naming that
    // view; later views are not checked.
    missingId:
    {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.et_code;
      MaterialEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_confpassword;
      MaterialEditText etConfpassword = rootView.findViewById(id);
      if (etConfpassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      MaterialEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // The root layout itself is the change-password container
      LinearLayout llChangePass = (LinearLayout) rootView;

      // Lookup checks resume here after llChangePass was taken from the root, so the root needs no
      // ID of its own for binding.
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_show_cnf_pass;
      TextView tvShowCnfPass = rootView.findViewById(id);
      if (tvShowCnfPass == null) {
        break missingId;
      }

      id = R.id.tv_show_new_pass;
      TextView tvShowNewPass = rootView.findViewById(id);
      if (tvShowNewPass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llChangePass, so both fields end up pointing
      // to one LinearLayout.
      return new AlertForgotPasswordBinding((LinearLayout) rootView, btnSubmit, closeBtn, etCode,
          etConfpassword, etPassword, llChangePass, llTitle, tvMessage, tvShowCnfPass,
          tvShowNewPass, tvTitle);
    }
    // Only reachable through a break; getResourceName turns the numeric id into a
    // package:type/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
