/*
 * Binds the activity_all_enquiries layout: inflate creates the view tree, bind collects its eight
 * required views under a CoordinatorLayout root, and the resulting object exposes them as final
 * fields. A lookup that returns null aborts the whole bind with a NullPointerException naming that
 * id, so no partly filled binding is returned.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityAllEnquiriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout's top element to CoordinatorLayout, so that element
   * must be one.
   */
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
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleOrders;

  private ActivityAllEnquiriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnLast30days, @NonNull Button btnPastEnquiries, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClose, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout llSearch, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleOrders) {
    this.rootView = rootView;
    this.btnLast30days = btnLast30days;
    this.btnPastEnquiries = btnPastEnquiries;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.oopsImg = oopsImg;
    this.recycleOrders = recycleOrders;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, giving a detached root with no parent layout params.
   */
  @NonNull
  public static ActivityAllEnquiriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent itself after inflating unattached, because the inflater would
   * otherwise return parent, not the layout root. A true attachToParent with a null parent fails
   * at addView.
   */
  @NonNull
  public static ActivityAllEnquiriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_enquiries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets any failed lookup jump straight to the error path, skipping the later
   * lookups and the constructor.
   */
  @NonNull
  public static ActivityAllEnquiriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // llSearch is declared as RelativeLayout, so the view under R.id.llSearch must be a
      // RelativeLayout or the assignment throws ClassCastException.
      id = R.id.llSearch;
      RelativeLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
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

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ActivityAllEnquiriesBinding((CoordinatorLayout) rootView, btnLast30days,
          btnPastEnquiries, etSearch, ivSearchClose, llNoData, llSearch, oopsImg, recycleOrders);
    }
    // If recycle_orders alone were absent, all seven earlier lookups pass and id holds
    // R.id.recycle_orders when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
