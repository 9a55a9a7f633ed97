/*
 * Binds the five required views of the cart_selection_bottomsheet layout to final fields, with the
 * LinearLayout root kept separately and returned by getRoot. The inflate methods inflate that
 * layout and delegate to bind, which looks up each ID in turn and throws with the first missing
 * ID's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CartSelectionBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept apart from rootView, though findViewById also checks the root itself, so if the root
   * carried R.id.bottomSheet both fields would point to the same view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView cvMain;

  /**
   * Uses the same R.id.ivClose as the remark dialog; each lookup searches only the tree passed to
   * bind, so each binding gets the view from its own layout.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final TextView tvTitle;

  private CartSelectionBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CardView cvMain, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSelection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cvMain = cvMain;
    this.ivClose = ivClose;
    this.llSelection = llSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSelectionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout parameters; attachToParent true with a null parent fails
   * at addView, and a failing bind then leaves the root attached.
   */
  @NonNull
  public static CartSelectionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_selection_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSelectionBottomsheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = rootView.findViewById(id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = rootView.findViewById(id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here after all lookups have succeeded.
      return new CartSelectionBottomsheetBinding((LinearLayout) rootView, bottomSheet, cvMain,
          ivClose, llSelection, tvTitle);
    }
    // For example, if cv_main is missing, id still holds R.id.cv_main, because the later lookups
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
