/*
 * Inflates the registration layout and keeps direct references to its root and eight child views,
 * so callers read fields instead of repeating view lookups. Both inflate overloads end in bind,
 * which finds each required id under the root in a fixed order and only then calls the private
 * constructor. A missing view stops binding with a NullPointerException that names the first
 * absent id, so a returned instance has every field set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final JfSegmentControl sgRegType;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvUserTypeLabel;

  /**
   * Private, so instances come only from bind, after each lookup has returned a view.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
      @NonNull ImageView ivLoginLogo, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llRegister, @NonNull ScrollView mainScrollview,
      @NonNull JfSegmentControl sgRegType, @NonNull TextView tvFontHolder,
      @NonNull TextView tvUserTypeLabel) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ivLoginLogo = ivLoginLogo;
    this.llBtn = llBtn;
    this.llRegister = llRegister;
    this.mainScrollview = mainScrollview;
    this.sgRegType = sgRegType;
    this.tvFontHolder = tvFontHolder;
    this.tvUserTypeLabel = tvUserTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent instead of the
    // layout root; passing parent still gives the root layout params that fit that container.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null, so only one missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.btn_create;
      // findViewById also checks the root itself; a view with this id that is not a Button throws
      // ClassCastException here instead of yielding null.
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.main_scrollview;
      ScrollView mainScrollview = rootView.findViewById(id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.sg_reg_type;
      JfSegmentControl sgRegType = rootView.findViewById(id);
      if (sgRegType == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = rootView.findViewById(id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tv_userType_label;
      TextView tvUserTypeLabel = rootView.findViewById(id);
      if (tvUserTypeLabel == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed; a root of another type throws
      // ClassCastException at this point.
      return new ActivityRegistrationBinding((LinearLayout) rootView, btnCreate, ivLoginLogo,
          llBtn, llRegister, mainScrollview, sgRegType, tvFontHolder, tvUserTypeLabel);
    }
    // Reached only by a break: if btn_create is found but iv_login_logo is not, id still holds
    // R.id.iv_login_logo and its name comes back in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
