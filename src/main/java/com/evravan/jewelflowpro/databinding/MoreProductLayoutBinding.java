/*
 * Binds the more_product_layout layout to typed fields: two images and two text views found by id,
 * plus the root LinearLayout. The inflate overloads create the tree and pass its root to bind.
 * bind checks each lookup and stores the references in final fields, or throws naming the view it
 * could not find. The root appears twice, through getRoot and through llProductReq.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class MoreProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductReqCall;

  @NonNull
  public final ImageView ivProductReqWa;

  /**
   * Holds the same LinearLayout as the root field; bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout llProductReq;

  @NonNull
  public final TextView tvProductReqTxt1;

  @NonNull
  public final TextView tvProductReqTxt2;

  private MoreProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductReqCall, @NonNull ImageView ivProductReqWa,
      @NonNull LinearLayout llProductReq, @NonNull TextView tvProductReqTxt1,
      @NonNull TextView tvProductReqTxt2) {
    this.rootView = rootView;
    this.ivProductReqCall = ivProductReqCall;
    this.ivProductReqWa = ivProductReqWa;
    this.llProductReq = llProductReq;
    this.tvProductReqTxt1 = tvProductReqTxt1;
    this.tvProductReqTxt2 = tvProductReqTxt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null because addView is called on it.
   * Otherwise the root stays detached.
   */
  @NonNull
  public static MoreProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root, which bind expects. A given
    // parent still contributes layout parameters.
    View root = inflater.inflate(R.layout.more_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in order. Example: if iv_product_req_wa is absent, the second
   * lookup fails with id equal to R.id.iv_product_req_wa, and that resource name appears in the
   * thrown message.
   */
  @NonNull
  public static MoreProductLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_product_req_call;
      ImageView ivProductReqCall = rootView.findViewById(id);
      if (ivProductReqCall == null) {
        break missingId;
      }

      id = R.id.iv_product_req_wa;
      ImageView ivProductReqWa = rootView.findViewById(id);
      if (ivProductReqWa == null) {
        break missingId;
      }

      // Casting the root here does not change id, so a later failure still names its own view. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout llProductReq = (LinearLayout) rootView;

      id = R.id.tv_product_req_txt1;
      TextView tvProductReqTxt1 = rootView.findViewById(id);
      if (tvProductReqTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_product_req_txt2;
      TextView tvProductReqTxt2 = rootView.findViewById(id);
      if (tvProductReqTxt2 == null) {
        break missingId;
      }

      return new MoreProductLayoutBinding((LinearLayout) rootView, ivProductReqCall, ivProductReqWa,
          llProductReq, tvProductReqTxt1, tvProductReqTxt2);
    }
    // Converts the recorded id into a resource name and aborts, so no binding with a null field is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
