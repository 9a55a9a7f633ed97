/*
 * Binds custum_order_status_adapter, a LinearLayout root with two TextViews, tvOrderStatusCount
 * and tvOrderStatusName. Callers inflate it, optionally attaching it to a parent, and bind
 * confirms both children exist before the private constructor builds the instance.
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

public final class CustumOrderStatusAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderStatusCount;

  @NonNull
  public final TextView tvOrderStatusName;

  private CustumOrderStatusAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderStatusCount, @NonNull TextView tvOrderStatusName) {
    this.rootView = rootView;
    this.tvOrderStatusCount = tvOrderStatusCount;
    this.tvOrderStatusName = tvOrderStatusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustumOrderStatusAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumOrderStatusAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params, since attachToRoot is false. The explicit
    // addView below runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.custum_order_status_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumOrderStatusAdapterBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error names the missing view.
    int id;
    // tvOrderStatusCount is checked before tvOrderStatusName. If both are missing, the message
    // names tvOrderStatusCount, because the first break skips the second lookup.
    missingId: {
      id = R.id.tvOrderStatusCount;
      TextView tvOrderStatusCount = (TextView) rootView.findViewById(id);
      if (tvOrderStatusCount == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusName;
      TextView tvOrderStatusName = (TextView) rootView.findViewById(id);
      if (tvOrderStatusName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new CustumOrderStatusAdapterBinding((LinearLayout) rootView, tvOrderStatusCount,
          tvOrderStatusName);
    }
    // id holds whichever lookup failed, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
