/*
 * Gives typed access to every view of the login layout, whose root must be a CoordinatorLayout.
 * The inflate overloads build the view tree and pass its root to bind; callers that already have
 * the tree can call bind directly. bind looks up each required view by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding has
 * every field set. The mainLayout field is not a separate child view but the root itself.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfPinView;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is how the ViewBinding contract hands out the
   * layout's top-level view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialEditText etMobile;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final ImageView ivLoginBranding;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPinView;

  /**
   * bind assigns the root view itself here, so mainLayout and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final JfPinView pvMpin;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvShow;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView btnSignup, @NonNull CountryCodePicker ccp,
      @NonNull MaterialEditText etMobile, @NonNull MaterialEditText etPassword,
      @NonNull ImageView ivLoginBranding, @NonNull ImageView ivLoginLogo,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPinView,
      @NonNull CoordinatorLayout mainLayout, @NonNull ScrollView mainScrollview,
      @NonNull JfPinView pvMpin, @NonNull TextView tvForgot, @NonNull TextView tvHide,
      @NonNull TextView tvLabel, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.ccp = ccp;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivLoginBranding = ivLoginBranding;
    this.ivLoginLogo = ivLoginLogo;
    this.llPassword = llPassword;
    this.llPinView = llPinView;
    this.mainLayout = mainLayout;
    this.mainScrollview = mainScrollview;
    this.pvMpin = pvMpin;
    this.tvForgot = tvForgot;
    this.tvHide = tvHide;
    this.tvLabel = tvLabel;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent without attaching; with true it would return the parent rather than the inflated
    // root. Attaching is done separately below, and it needs a non-null parent whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so when a check breaks out of the block, this variable
    // still holds the ID of the view that was not found.
    int id;
    // A null lookup breaks out of this labeled block, skips the return and lands on the error path
    // below. Checks run in field order, so if both tv_forgot and tv_show are absent, the message
    // names tv_forgot and tv_show is never looked up.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      TextView btnSignup = (TextView) rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      MaterialEditText etMobile = (MaterialEditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      MaterialEditText etPassword = (MaterialEditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_login_branding;
      ImageView ivLoginBranding = (ImageView) rootView.findViewById(id);
      if (ivLoginBranding == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = (ImageView) rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = (LinearLayout) rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_pinView;
      LinearLayout llPinView = (LinearLayout) rootView.findViewById(id);
      if (llPinView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout fails
      // here with ClassCastException before the remaining lookups run.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.main_scrollview;
      ScrollView mainScrollview = (ScrollView) rootView.findViewById(id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.pv_mpin;
      JfPinView pvMpin = (JfPinView) rootView.findViewById(id);
      if (pvMpin == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TextView tvForgot = (TextView) rootView.findViewById(id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = (TextView) rootView.findViewById(id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = (TextView) rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all arguments are non-null; the root is cast
      // once more for the private rootView field.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnLogin, btnSignup, ccp,
          etMobile, etPassword, ivLoginBranding, ivLoginLogo, llPassword, llPinView, mainLayout,
          mainScrollview, pvMpin, tvForgot, tvHide, tvLabel, tvShow);
    }
    // Turns the numeric ID into its resource name, such as com.evravan.jewelflowpro:id/btn_login,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
