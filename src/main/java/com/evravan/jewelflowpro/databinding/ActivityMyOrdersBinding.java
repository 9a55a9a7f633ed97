/*
 * Binds the activity_my_orders layout, whose root is a CoordinatorLayout, exposing its search
 * field and close icon, two buttons, the orders list, the title and the empty-state and container
 * layouts as final fields. inflate creates the tree and delegates to bind. bind checks eleven ids
 * in order, throws on the first absent one, and otherwise builds the instance through the private
 * constructor. No field here aliases the root; it is kept only as rootView.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLast30days;

  @NonNull
  public final Button btnPastEnquiries;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Typed as RelativeLayout; the lookup casts to that type, so the view with id llSearch must be a
   * RelativeLayout or bind throws ClassCastException.
   */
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

  private ActivityMyOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnLast30days, @NonNull Button btnPastEnquiries, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClose, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout llNoData, @NonNull RelativeLayout llSearch,
      @NonNull LinearLayout llStatusAllorder, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleOrders, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLast30days = btnLast30days;
    this.btnPastEnquiries = btnPastEnquiries;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.layoutMain = layoutMain;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.llStatusAllorder = llStatusAllorder;
    this.oopsImg = oopsImg;
    this.recycleOrders = recycleOrders;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed assignment casts the view it finds, so a view of the wrong type throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing required view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both etSearch and tvTitle absent, the
      // block breaks at etSearch and tvTitle is never tried.
      id = R.id.btnLast30days;
      Button btnLast30days = rootView.findViewById(id);
      if (btnLast30days == null) {
        break missingId;
      }

      id = R.id.btnPastEnquiries;
      Button btnPastEnquiries = rootView.findViewById(id);
      if (btnPastEnquiries == null) {
        break missingId;
      }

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

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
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

      // The root is cast only here, so a root that is not a CoordinatorLayout shows up as
      // ClassCastException only after every view has been found.
      return new ActivityMyOrdersBinding((CoordinatorLayout) rootView, btnLast30days,
          btnPastEnquiries, etSearch, ivSearchClose, layoutMain, llNoData, llSearch,
          llStatusAllorder, oopsImg, recycleOrders, tvTitle);
    }
    // id holds whichever lookup failed, and the resource name gives the message a readable id
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
