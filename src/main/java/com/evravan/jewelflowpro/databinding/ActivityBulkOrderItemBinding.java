/*
 * Wraps an inflated order-item form in a holder of typed references to its submit button, button
 * card, five text inputs and two labels, so callers avoid repeated lookups. Both inflate overloads
 * lead into bind. bind resolves each child by ID and stops at the first one that is absent;
 * otherwise it hands all of them to the private constructor. A binding therefore exists only once
 * all nine children were found, so every public field is non-null for its lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ActivityBulkOrderItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, returned by getRoot. It is held as a LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvBtnHolder;

  @NonNull
  public final MaterialEditText etPcs;

  @NonNull
  public final MaterialEditText etRemark;

  @NonNull
  public final MaterialEditText etTotalWeight;

  @NonNull
  public final MaterialEditText etWeightRangeFrom;

  @NonNull
  public final MaterialEditText etWeightRangeTo;

  @NonNull
  public final TextView tvAvlLabel;

  @NonNull
  public final TextView tvCategorySelect;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityBulkOrderItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvBtnHolder, @NonNull MaterialEditText etPcs,
      @NonNull MaterialEditText etRemark, @NonNull MaterialEditText etTotalWeight,
      @NonNull MaterialEditText etWeightRangeFrom, @NonNull MaterialEditText etWeightRangeTo,
      @NonNull TextView tvAvlLabel, @NonNull TextView tvCategorySelect) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvBtnHolder = cvBtnHolder;
    this.etPcs = etPcs;
    this.etRemark = etRemark;
    this.etTotalWeight = etTotalWeight;
    this.etWeightRangeFrom = etWeightRangeFrom;
    this.etWeightRangeTo = etWeightRangeTo;
    this.tvAvlLabel = tvAvlLabel;
    this.tvCategorySelect = tvCategorySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout parameters are applied and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static ActivityBulkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. The parent only
    // shapes the root's layout parameters, and attaching happens below through addView. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bulk_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkOrderItemBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    // id is set before each lookup, so when a break leaves the block it holds the view that was
    // missing. For example, if et_remark is absent, the lookups stop there and the message names
    // et_remark, not any later view.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvBtnHolder;
      CardView cvBtnHolder = rootView.findViewById(id);
      if (cvBtnHolder == null) {
        break missingId;
      }

      id = R.id.et_pcs;
      MaterialEditText etPcs = rootView.findViewById(id);
      if (etPcs == null) {
        break missingId;
      }

      id = R.id.et_remark;
      MaterialEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_total_weight;
      MaterialEditText etTotalWeight = rootView.findViewById(id);
      if (etTotalWeight == null) {
        break missingId;
      }

      id = R.id.et_weight_range_from;
      MaterialEditText etWeightRangeFrom = rootView.findViewById(id);
      if (etWeightRangeFrom == null) {
        break missingId;
      }

      id = R.id.et_weight_range_to;
      MaterialEditText etWeightRangeTo = rootView.findViewById(id);
      if (etWeightRangeTo == null) {
        break missingId;
      }

      id = R.id.tvAvlLabel;
      TextView tvAvlLabel = rootView.findViewById(id);
      if (tvAvlLabel == null) {
        break missingId;
      }

      id = R.id.tvCategorySelect;
      TextView tvCategorySelect = rootView.findViewById(id);
      if (tvCategorySelect == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityBulkOrderItemBinding((LinearLayout) rootView, btnSubmit, cvBtnHolder,
          etPcs, etRemark, etTotalWeight, etWeightRangeFrom, etWeightRangeTo, tvAvlLabel,
          tvCategorySelect);
    }
    // Converts the numeric ID into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
