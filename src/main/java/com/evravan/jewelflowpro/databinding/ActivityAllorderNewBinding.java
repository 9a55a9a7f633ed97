/*
 * Binds the activity_allorder_new layout, finding eight views under a CoordinatorLayout root and
 * keeping them in final fields. Callers go through inflate or bind; the private constructor is
 * reached only once every lookup has returned a view, and otherwise bind throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityAllorderNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llStatusAllorder;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleOrders;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given; no view is created or checked here.
   */
  private ActivityAllorderNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchClose, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout llSearch, @NonNull LinearLayout llStatusAllorder,
      @NonNull ImageView oopsImg, @NonNull RecyclerView recycleOrders, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.llStatusAllorder = llStatusAllorder;
    this.oopsImg = oopsImg;
    this.recycleOrders = recycleOrders;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives the CoordinatorLayout that bind received, the view to attach when showing this layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created detached.
   */
  @NonNull
  public static ActivityAllorderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches manually, so root is the layout's top element in
   * both cases; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityAllorderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_allorder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the constructor takes its views, each overwriting id first, so id
   * always names the last view tried.
   */
  @NonNull
  public static ActivityAllorderNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = rootView.findViewById(id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RelativeLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llStatus_allorder;
      LinearLayout llStatusAllorder = rootView.findViewById(id);
      if (llStatusAllorder == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = rootView.findViewById(id);
      if (oopsImg == null) {
        break missingId;
      }

      // findViewById looks only under rootView, so ids shared with other layouts, such as oops_img
      // and recycle_orders, do not clash.
      id = R.id.recycle_orders;
      RecyclerView recycleOrders = rootView.findViewById(id);
      if (recycleOrders == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout fails with ClassCastException if bind is given a view of
      // another class.
      return new ActivityAllorderNewBinding((CoordinatorLayout) rootView, etSearch, ivSearchClose,
          llNoData, llSearch, llStatusAllorder, oopsImg, recycleOrders, tvTitle);
    }
    // With etSearch present but ivSearchClose absent, the break leaves id at R.id.ivSearchClose,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
