/*
 * Gives typed access to one bulk order row: a CardView root with a delete icon and five text
 * views. inflate inflates detached and passes the root to bind. bind takes the card itself as
 * cvMain, resolves the other six views by id and builds the holder through the private
 * constructor. Any missing view makes bind throw with that view's resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class BulkOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same card as getRoot(); bind fills both from the one rootView.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvPcs;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSelectedRange;

  @NonNull
  public final TextView tvTotalWt;

  private BulkOrderItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView ivDelete, @NonNull TextView tvCatName, @NonNull TextView tvPcs,
      @NonNull TextView tvRemark, @NonNull TextView tvSelectedRange, @NonNull TextView tvTotalWt) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivDelete = ivDelete;
    this.tvCatName = tvCatName;
    this.tvPcs = tvPcs;
    this.tvRemark = tvRemark;
    this.tvSelectedRange = tvSelectedRange;
    this.tvTotalWt = tvTotalWt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the card rather than parent. addView attaches it on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bulk_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The card cast happens before any lookup. A root that is not a CardView throws
      // ClassCastException before any missing view can be reported.
      CardView cvMain = (CardView) rootView;

      // Six lookups run from ivDelete to tvTotalWt in this order. If tvPcs and tvRemark are both
      // absent, the error names tvPcs.
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCatName;
      TextView tvCatName = rootView.findViewById(id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tvPcs;
      TextView tvPcs = rootView.findViewById(id);
      if (tvPcs == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSelectedRange;
      TextView tvSelectedRange = rootView.findViewById(id);
      if (tvSelectedRange == null) {
        break missingId;
      }

      id = R.id.tvTotalWt;
      TextView tvTotalWt = rootView.findViewById(id);
      if (tvTotalWt == null) {
        break missingId;
      }

      return new BulkOrderItemBinding((CardView) rootView, cvMain, ivDelete, tvCatName, tvPcs,
          tvRemark, tvSelectedRange, tvTotalWt);
    }
    // The message carries the full resource name, for example one ending in "id/tvTotalWt" when
    // that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
