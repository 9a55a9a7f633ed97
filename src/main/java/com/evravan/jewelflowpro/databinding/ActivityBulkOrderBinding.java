/*
 * Binds the activity_bulk_order layout: twelve required views under a RelativeLayout root,
 * collected into final public fields. The inflate overloads create the view tree and pass its root
 * to bind, which looks the views up in a fixed order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing id. Once built,
 * the binding only holds references, so reading its fields does no further lookups.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityBulkOrderBinding implements ViewBinding {
  /**
   * The cast in bind makes this the layout's top element, which must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final LinearLayout llBottomDetails;

  @NonNull
  public final LinearLayout llDetailGross;

  @NonNull
  public final LinearLayout llDetailPcs;

  @NonNull
  public final LinearLayout llTotalDetails;

  @NonNull
  public final LinearLayout llTotalPanel;

  @NonNull
  public final RecyclerView rvOrderItem;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvFinalWt;

  @NonNull
  public final TextView tvGrossWtLabel;

  @NonNull
  public final TextView tvPcsLabel;

  @NonNull
  public final TextView tvTotalPcs;

  /**
   * Parameter order mirrors the lookup order in bind; swapping two arguments of the same type,
   * such as two LinearLayouts, would still compile but assign the wrong views to fields.
   */
  private ActivityBulkOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPlaceOrder,
      @NonNull LinearLayout llBottomDetails, @NonNull LinearLayout llDetailGross,
      @NonNull LinearLayout llDetailPcs, @NonNull LinearLayout llTotalDetails,
      @NonNull LinearLayout llTotalPanel, @NonNull RecyclerView rvOrderItem,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvFinalWt,
      @NonNull TextView tvGrossWtLabel, @NonNull TextView tvPcsLabel, @NonNull TextView tvTotalPcs) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.llBottomDetails = llBottomDetails;
    this.llDetailGross = llDetailGross;
    this.llDetailPcs = llDetailPcs;
    this.llTotalDetails = llTotalDetails;
    this.llTotalPanel = llTotalPanel;
    this.rvOrderItem = rvOrderItem;
    this.tvErrorTitle = tvErrorTitle;
    this.tvFinalWt = tvFinalWt;
    this.tvGrossWtLabel = tvGrossWtLabel;
    this.tvPcsLabel = tvPcsLabel;
    this.tvTotalPcs = tvTotalPcs;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false and addView is called separately, so root is the inflated
   * layout's top element rather than parent; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bulk_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups that return null jump to the error path through the labelled block, skipping the
   * remaining lookups and the constructor.
   */
  @NonNull
  public static ActivityBulkOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_place_order;
      Button btnPlaceOrder = rootView.findViewById(id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.ll_bottom_details;
      LinearLayout llBottomDetails = rootView.findViewById(id);
      if (llBottomDetails == null) {
        break missingId;
      }

      id = R.id.ll_detail_gross;
      LinearLayout llDetailGross = rootView.findViewById(id);
      if (llDetailGross == null) {
        break missingId;
      }

      id = R.id.ll_detail_pcs;
      LinearLayout llDetailPcs = rootView.findViewById(id);
      if (llDetailPcs == null) {
        break missingId;
      }

      id = R.id.ll_total_details;
      LinearLayout llTotalDetails = rootView.findViewById(id);
      if (llTotalDetails == null) {
        break missingId;
      }

      id = R.id.ll_total_panel;
      LinearLayout llTotalPanel = rootView.findViewById(id);
      if (llTotalPanel == null) {
        break missingId;
      }

      // rv_order_item must be a RecyclerView; a view of another class under that id throws
      // ClassCastException at this assignment.
      id = R.id.rv_order_item;
      RecyclerView rvOrderItem = rootView.findViewById(id);
      if (rvOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_final_wt;
      TextView tvFinalWt = rootView.findViewById(id);
      if (tvFinalWt == null) {
        break missingId;
      }

      id = R.id.tv_gross_wt_label;
      TextView tvGrossWtLabel = rootView.findViewById(id);
      if (tvGrossWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_pcs_label;
      TextView tvPcsLabel = rootView.findViewById(id);
      if (tvPcsLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_pcs;
      TextView tvTotalPcs = rootView.findViewById(id);
      if (tvTotalPcs == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return views; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityBulkOrderBinding((RelativeLayout) rootView, btnPlaceOrder, llBottomDetails,
          llDetailGross, llDetailPcs, llTotalDetails, llTotalPanel, rvOrderItem, tvErrorTitle,
          tvFinalWt, tvGrossWtLabel, tvPcsLabel, tvTotalPcs);
    }
    // With ll_total_panel absent, the five earlier lookups succeed, id is R.id.ll_total_panel, and
    // getResourceName supplies its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries only this one name; any later missing views go unreported
    // until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
