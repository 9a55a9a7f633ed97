/*
 * Binds a kam_order_detail_item row, a LinearLayout holding a label TextView and a value TextView.
 * inflate produces the row and passes it to bind, which resolves the two text views by ID and
 * throws if either is absent. The root itself is exposed twice, as getRoot and as llDetail.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class KamOrderDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; it is the root cast, not a looked-up child.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private KamOrderDetailItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail,
      @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KamOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KamOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that this call returns the row's root; if a parent is given, it only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.kam_order_detail_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KamOrderDetailItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is only cast, not searched for, so it cannot be missing, and no ID is recorded
      // for it; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llDetail = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView and llDetail are passed as the same instance.
      return new KamOrderDetailItemBinding((LinearLayout) rootView, llDetail, tvLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
