/*
 * Binds a LinearLayout-rooted dialog layout with seven required children: four TextViews, two
 * Buttons and a MaterialEditText from the app's widget package. Each inflate path funnels into
 * bind, which resolves the ids in field order and builds the binding only if every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id.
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
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class CouponCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCnfCode;

  /**
   * Typed as the app's MaterialEditText, so the view under et_coupon must be that class;
   * findViewById's result is cast on assignment and any other class throws ClassCastException
   * there.
   */
  @NonNull
  public final MaterialEditText etCoupon;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvSummery;

  @NonNull
  public final TextView tvSummeryLabel;

  private CouponCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle,
      @NonNull Button btnApply, @NonNull Button btnCnfCode, @NonNull MaterialEditText etCoupon,
      @NonNull TextView tvCouponLabel, @NonNull TextView tvSummery,
      @NonNull TextView tvSummeryLabel) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btnApply = btnApply;
    this.btnCnfCode = btnCnfCode;
    this.etCoupon = etCoupon;
    this.tvCouponLabel = tvCouponLabel;
    this.tvSummery = tvSummery;
    this.tvSummeryLabel = tvSummeryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that bind receives the dialog's own
    // LinearLayout; with the flag set to true the inflater would return parent.
    View root = inflater.inflate(R.layout.coupon_code_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCodeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if et_coupon is absent, id was set to R.id.et_coupon just before the break, so the
    // message names et_coupon while tvCouponLabel, tvSummery and tvSummeryLabel are never looked
    // up.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = rootView.findViewById(R.id.alertTitle);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = rootView.findViewById(R.id.btnApply);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cnf_code;
      Button btnCnfCode = rootView.findViewById(R.id.btn_cnf_code);
      if (btnCnfCode == null) {
        break missingId;
      }

      id = R.id.et_coupon;
      MaterialEditText etCoupon = rootView.findViewById(R.id.et_coupon);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponLabel;
      TextView tvCouponLabel = rootView.findViewById(R.id.tvCouponLabel);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      TextView tvSummery = rootView.findViewById(R.id.tvSummery);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tvSummeryLabel;
      TextView tvSummeryLabel = rootView.findViewById(R.id.tvSummeryLabel);
      if (tvSummeryLabel == null) {
        break missingId;
      }

      return new CouponCodeDialogBinding((LinearLayout) rootView, alertTitle, btnApply, btnCnfCode,
          etCoupon, tvCouponLabel, tvSummery, tvSummeryLabel);
    }
    // getResourceName maps the id back to its package-qualified name and throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
