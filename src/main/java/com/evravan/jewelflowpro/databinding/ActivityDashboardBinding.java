/*
 * Binds the activity_dashboard layout: inflate loads it, optionally attaches it to a parent, and
 * passes the root to bind. bind finds the RecyclerView and the SwipeRefreshLayout by id and stores
 * them with the LinearLayout root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDashboardList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDashboardList, @NonNull SwipeRefreshLayout srLayout) {
    this.rootView = rootView;
    this.rvDashboardList = rvDashboardList;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; any attaching is done by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, rv_dashboard_list then sr_layout, and the first null breaks out with
    // id still set to that resource.
    missingId: {
      id = R.id.rv_dashboard_list;
      RecyclerView rvDashboardList = rootView.findViewById(id);
      if (rvDashboardList == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast comes after both lookups, so a wrong root type
      // throws ClassCastException.
      return new ActivityDashboardBinding((LinearLayout) rootView, rvDashboardList, srLayout);
    }
    // For example, if sr_layout is absent, the message ends with
    // com.evravan.jewelflowpro:id/sr_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
