/*
 * Wraps the custom_order_selectcat layout: a divider view, an ImageView imgCheck and a TextView
 * tvName under a LinearLayout root that also serves as llItem. inflate builds the views and calls
 * bind. bind checks the three children in turn and either returns a binding with all fields set or
 * throws for the first one missing.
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

public final class CustomOrderSelectcatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private CustomOrderSelectcatBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgCheck, @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgCheck = imgCheck;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOrderSelectcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOrderSelectcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_order_selectcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrderSelectcatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      // Unlike in the drawer item bindings, llItem is assigned after imgCheck here. It still comes
      // from the root itself with no lookup, so the check order is divider, img_check, tv_name.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CustomOrderSelectcatBinding((LinearLayout) rootView, divider, imgCheck, llItem,
          tvName);
    }
    // When a child is missing, getResourceName(id) produces a name such as one ending in
    // id/img_check, which is joined onto the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
