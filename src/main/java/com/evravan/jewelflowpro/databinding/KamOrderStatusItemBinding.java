/*
 * Binds a kam_order_status_item row whose LinearLayout root holds a mark ImageView and two
 * TextViews for a status name and a date. inflate produces the row and hands it to bind, which
 * resolves the three children by ID in a fixed order and throws on the first absent one. The root
 * is stored twice, as rootView and as llItem.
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

public final class KamOrderStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMark;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvStatusDate;

  @NonNull
  public final TextView tvStatusName;

  private KamOrderStatusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMark,
      @NonNull LinearLayout llItem, @NonNull TextView tvStatusDate,
      @NonNull TextView tvStatusName) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.llItem = llItem;
    this.tvStatusDate = tvStatusDate;
    this.tvStatusName = tvStatusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KamOrderStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KamOrderStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the row's root for bind; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.kam_order_status_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KamOrderStatusItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup records its ID first, so when several views are missing only the first in order
    // is named; with ivMark and tvStatusDate both absent, ivMark is reported.
    missingId: {
      id = R.id.ivMark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      // The root is only cast here, so no ID is set; id still holds the ivMark ID, which only
      // matters if a later lookup breaks, and that lookup overwrites it first.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvStatusDate;
      TextView tvStatusDate = rootView.findViewById(id);
      if (tvStatusDate == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = rootView.findViewById(id);
      if (tvStatusName == null) {
        break missingId;
      }

      // rootView and llItem are the same instance, passed once for each field.
      return new KamOrderStatusItemBinding((LinearLayout) rootView, ivMark, llItem, tvStatusDate,
          tvStatusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
