/*
 * Binds the activity_damara_order_details layout: inflate loads it, optionally attaches it to a
 * parent, and hands the root to bind, which finds the RecyclerView and the error TextView and
 * stores them with the root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityDamaraOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvOrderDetails;

  @NonNull
  public final TextView tvError;

  private ActivityDamaraOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rvOrderDetails,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rvOrderDetails = rvOrderDetails;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDamaraOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamaraOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens in the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_damara_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamaraOrderDetailsBinding bind(@NonNull View rootView) {
    // mainLayout is the root itself, not a child found by id, so mainLayout and getRoot() are the
    // same object; this cast runs before any lookup, so a non-LinearLayout root throws
    // ClassCastException first.
    LinearLayout mainLayout = (LinearLayout) rootView;

    // Holds the id being looked up, so the throw below reports the first one not found.
    int id;
    missingId: {
      id = R.id.rvOrderDetails;
      RecyclerView rvOrderDetails = rootView.findViewById(id);
      if (rvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityDamaraOrderDetailsBinding((LinearLayout) rootView, mainLayout,
          rvOrderDetails, tvError);
    }
    // For example, if rvOrderDetails exists but tv_error does not, the message ends with
    // com.evravan.jewelflowpro:id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
