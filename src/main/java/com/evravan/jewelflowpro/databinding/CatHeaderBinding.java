/*
 * Binds the cat_header layout, a RelativeLayout root holding five required views, to final fields
 * for typed access. Both inflate methods lead into bind, which looks up each ID in order and
 * throws with the first missing ID's resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CatHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colExpBtn;

  @NonNull
  public final ImageView ivScrollIndicator;

  @NonNull
  public final LinearLayout llheading;

  @NonNull
  public final TextView mycatName;

  /**
   * Plain View, as in the cart item card; both layouts use the same R.id.space constant, each
   * resolved inside its own inflated tree.
   */
  @NonNull
  public final View space;

  private CatHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colExpBtn,
      @NonNull ImageView ivScrollIndicator, @NonNull LinearLayout llheading,
      @NonNull TextView mycatName, @NonNull View space) {
    this.rootView = rootView;
    this.colExpBtn = colExpBtn;
    this.ivScrollIndicator = ivScrollIndicator;
    this.llheading = llheading;
    this.mycatName = mycatName;
    this.space = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout parameters during inflation; attachToParent true requires
   * a non-null parent, and the root is added before bind can fail.
   */
  @NonNull
  public static CatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the cast in the return. The lookup order col_exp_btn,
   * iv_scroll_indicator, llheading, mycat_name, space decides which ID a failure reports.
   */
  @NonNull
  public static CatHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    missingId: {
      id = R.id.col_exp_btn;
      ImageView colExpBtn = rootView.findViewById(id);
      if (colExpBtn == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = rootView.findViewById(id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.llheading;
      LinearLayout llheading = rootView.findViewById(id);
      if (llheading == null) {
        break missingId;
      }

      id = R.id.mycat_name;
      TextView mycatName = rootView.findViewById(id);
      if (mycatName == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new CatHeaderBinding((RelativeLayout) rootView, colExpBtn, ivScrollIndicator,
          llheading, mycatName, space);
    }
    // For example, if only mycat_name is missing, id holds R.id.mycat_name here, and space was
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
