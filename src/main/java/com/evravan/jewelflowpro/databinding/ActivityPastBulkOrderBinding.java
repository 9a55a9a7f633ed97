/*
 * Binds the three required views of the activity_past_bulk_order layout, a button, a RecyclerView
 * and an error TextView, to final fields under a LinearLayout root. inflate builds the layout and
 * hands it to bind; bind checks each id in turn and throws with the first missing id's name
 * instead of returning a partially filled object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityPastBulkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewOrder;

  @NonNull
  public final RecyclerView rvPastOrder;

  @NonNull
  public final TextView tvErrorTitle;

  private ActivityPastBulkOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNewOrder, @NonNull RecyclerView rvPastOrder,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnNewOrder = btnNewOrder;
    this.rvPastOrder = rvPastOrder;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPastBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens on the next lines, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_past_bulk_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastBulkOrderBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id that was just looked up and found missing, for example
    // rv_past_order when the button exists but the list does not.
    missingId: {
      id = R.id.btn_new_order;
      Button btnNewOrder = rootView.findViewById(id);
      if (btnNewOrder == null) {
        break missingId;
      }

      id = R.id.rv_past_order;
      RecyclerView rvPastOrder = rootView.findViewById(id);
      if (rvPastOrder == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here even after every lookup has passed.
      return new ActivityPastBulkOrderBinding((LinearLayout) rootView, btnNewOrder, rvPastOrder,
          tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
