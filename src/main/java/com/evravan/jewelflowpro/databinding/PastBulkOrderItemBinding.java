/*
 * Binds the past_bulk_order_item layout: a CardView root, exposed both by getRoot and as cvMain,
 * and five TextViews found by id in bind. Both inflate overloads call bind after inflating, so a
 * built instance always has every view present.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class PastBulkOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, not a child; bind casts rootView into this field.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalPcs;

  @NonNull
  public final TextView tvTotalWt;

  @NonNull
  public final TextView tvVoucherNo;

  private PastBulkOrderItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull TextView tvDate, @NonNull TextView tvRemark, @NonNull TextView tvTotalPcs,
      @NonNull TextView tvTotalWt, @NonNull TextView tvVoucherNo) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTotalPcs = tvTotalPcs;
    this.tvTotalWt = tvTotalWt;
    this.tvVoucherNo = tvVoucherNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PastBulkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastBulkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only. The addView below does the attaching, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.past_bulk_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastBulkOrderItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before any child is searched. id is not yet assigned here, which
      // compiles because no break can happen before its first assignment.
      CardView cvMain = (CardView) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTotalPcs;
      TextView tvTotalPcs = rootView.findViewById(id);
      if (tvTotalPcs == null) {
        break missingId;
      }

      id = R.id.tvTotalWt;
      TextView tvTotalWt = rootView.findViewById(id);
      if (tvTotalWt == null) {
        break missingId;
      }

      id = R.id.tvVoucherNo;
      TextView tvVoucherNo = rootView.findViewById(id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      return new PastBulkOrderItemBinding((CardView) rootView, cvMain, tvDate, tvRemark, tvTotalPcs,
          tvTotalWt, tvVoucherNo);
    }
    // Reached only by a break, with id holding the first null lookup in the order tvDate,
    // tvRemark, tvTotalPcs, tvTotalWt, tvVoucherNo; getResourceName gives the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
