/*
 * Binds a password-change form: mobile, old-password and new-password inputs, a submit button, a
 * scroll container, and two show/hide label pairs plus a font-holder label. Both inflate overloads
 * end in bind. bind looks up ten children by ID in a fixed order and throws on the first one
 * absent, so every field of a binding is non-null. The root is a CoordinatorLayout that is exposed
 * twice, through getRoot and through mainLayout.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final MaterialEditText etMobile;

  @NonNull
  public final MaterialEditText etOldPassword;

  @NonNull
  public final MaterialEditText etPassword;

  /**
   * Same object as rootView. bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvHideO;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShowO;

  /**
   * Private; only bind calls it, after all ten child lookups succeeded.
   */
  private ActivityChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnChangePassword, @NonNull MaterialEditText etMobile,
      @NonNull MaterialEditText etOldPassword, @NonNull MaterialEditText etPassword,
      @NonNull CoordinatorLayout mainLayout, @NonNull ScrollView scrollview,
      @NonNull TextView tvFontHolder, @NonNull TextView tvHide, @NonNull TextView tvHideO,
      @NonNull TextView tvShow, @NonNull TextView tvShowO) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etMobile = etMobile;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.mainLayout = mainLayout;
    this.scrollview = scrollview;
    this.tvFontHolder = tvFontHolder;
    this.tvHide = tvHide;
    this.tvHideO = tvHideO;
    this.tvShow = tvShow;
    this.tvShowO = tvShowO;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller adds getRoot to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. addView below attaches it on request and throws
    // when parent is null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    // id is set before each lookup so the error names the first missing view. For example, if
    // et_old_password is absent, et_password and everything after it are skipped and the message
    // names et_old_password.
    missingId: {
      id = R.id.btn_change_password;
      Button btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      MaterialEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      MaterialEditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      MaterialEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // A cast, not a lookup, so it never breaks out. It throws ClassCastException if the root is
      // not a CoordinatorLayout, before scrollview is checked.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = rootView.findViewById(id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = rootView.findViewById(id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_hideO;
      TextView tvHideO = rootView.findViewById(id);
      if (tvHideO == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_showO;
      TextView tvShowO = rootView.findViewById(id);
      if (tvShowO == null) {
        break missingId;
      }

      // Both rootView and mainLayout receive the same root object here.
      return new ActivityChangePasswordBinding((CoordinatorLayout) rootView, btnChangePassword,
          etMobile, etOldPassword, etPassword, mainLayout, scrollview, tvFontHolder, tvHide, tvHideO,
          tvShow, tvShowO);
    }
    // Converts the first missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
