/*
 * Binds the matrix_view_style_item layout, whose root is a LinearLayout, to three child views
 * found by id. Inflation creates the tree and bind checks that each child exists before storing
 * it. If one is missing, it throws an exception that names that child's resource.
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

public final class MatrixViewStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llHolder;

  @NonNull
  public final TextView tvName;

  private MatrixViewStyleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout llHolder, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llHolder = llHolder;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatrixViewStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent as true must supply a non-null parent, which receives the root
   * through addView. The inflater itself is always told not to attach, so bind gets the layout
   * root.
   */
  @NonNull
  public static MatrixViewStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matrix_view_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_type, ll_holder and tv_name in that order. On the first null, id still holds that
   * view's resource id for the message. The root is cast to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  public static MatrixViewStyleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_holder;
      LinearLayout llHolder = rootView.findViewById(id);
      if (llHolder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new MatrixViewStyleItemBinding((LinearLayout) rootView, ivType, llHolder, tvName);
    }
    // Reached only by a break above; reports which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
