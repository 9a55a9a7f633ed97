/*
 * Binds a checkout screen: a submit button in its own row, two heading rows, two holder layouts
 * and a subtitle. Both inflate overloads end in bind. bind resolves the seven children by ID in
 * order and throws on the first one absent. Every field of a constructed binding is therefore
 * non-null, and getRoot returns the RelativeLayout root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityCheckoutFavouriteBinding implements ViewBinding {
  /**
   * This is the view given to bind; the class keeps it as a RelativeLayout because bind casts it
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llHeadingCheckout;

  @NonNull
  public final LinearLayout llHeadingProduct;

  @NonNull
  public final LinearLayout llholder;

  @NonNull
  public final LinearLayout llholderProduct;

  @NonNull
  public final TextView subTitle;

  /**
   * Private so that every instance passes through the null checks in bind.
   */
  private ActivityCheckoutFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llHeadingCheckout, @NonNull LinearLayout llHeadingProduct,
      @NonNull LinearLayout llholder, @NonNull LinearLayout llholderProduct,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llBtn = llBtn;
    this.llHeadingCheckout = llHeadingCheckout;
    this.llHeadingProduct = llHeadingProduct;
    this.llholder = llholder;
    this.llholderProduct = llholderProduct;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it when attachToParent is true, and it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_checkout_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutFavouriteBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    // id always holds the ID being looked up, so a break reports the first missing view. For
    // example, if llHeadingProduct is absent, llholder, llholderProduct and subTitle are not
    // looked up, and the error names llHeadingProduct.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llHeadingCheckout;
      LinearLayout llHeadingCheckout = rootView.findViewById(id);
      if (llHeadingCheckout == null) {
        break missingId;
      }

      id = R.id.llHeadingProduct;
      LinearLayout llHeadingProduct = rootView.findViewById(id);
      if (llHeadingProduct == null) {
        break missingId;
      }

      id = R.id.llholder;
      LinearLayout llholder = rootView.findViewById(id);
      if (llholder == null) {
        break missingId;
      }

      id = R.id.llholderProduct;
      LinearLayout llholderProduct = rootView.findViewById(id);
      if (llholderProduct == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCheckoutFavouriteBinding((RelativeLayout) rootView, btnSubmit, llBtn,
          llHeadingCheckout, llHeadingProduct, llholder, llholderProduct, subTitle);
    }
    // Gives the exception the missing view's resource name instead of its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
