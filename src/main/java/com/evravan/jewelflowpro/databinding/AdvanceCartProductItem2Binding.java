/*
 * Binds the advance_cart_product_item2 layout, whose LinearLayout root carries seven ImageViews, a
 * JFGridView, three inner LinearLayouts and seven TextViews. inflate builds the tree and passes it
 * to bind. bind looks up each child by id in the order the fields are declared, then either
 * returns a binding filling all nineteen public fields or throws at the first absent id. llItem is
 * not looked up: it is the root itself, so llItem and getRoot return the same view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JFGridView;

public final class AdvanceCartProductItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDec;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDuplicate;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivInc;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final JFGridView jfGrid;

  @NonNull
  public final LinearLayout llCol;

  /**
   * Holds the root view itself, set by cast in bind, so it is never null and needs no id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llQtyRemove;

  @NonNull
  public final LinearLayout llRowRemark;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQtyField;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRmkValue;

  /**
   * Private, so instances come only from bind, which passes every argument as a non-null view
   * found under the same root.
   */
  private AdvanceCartProductItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDec,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDuplicate, @NonNull ImageView ivEditIcon,
      @NonNull ImageView ivInc, @NonNull ImageView ivProductImage, @NonNull ImageView ivTransfer,
      @NonNull JFGridView jfGrid, @NonNull LinearLayout llCol, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llQtyRemove, @NonNull LinearLayout llRowRemark, @NonNull TextView tvCode,
      @NonNull TextView tvProductName, @NonNull TextView tvQtyField, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvRemark, @NonNull TextView tvRemove, @NonNull TextView tvRmkValue) {
    this.rootView = rootView;
    this.ivDec = ivDec;
    this.ivDelete = ivDelete;
    this.ivDuplicate = ivDuplicate;
    this.ivEditIcon = ivEditIcon;
    this.ivInc = ivInc;
    this.ivProductImage = ivProductImage;
    this.ivTransfer = ivTransfer;
    this.jfGrid = jfGrid;
    this.llCol = llCol;
    this.llItem = llItem;
    this.llQtyRemove = llQtyRemove;
    this.llRowRemark = llRowRemark;
    this.tvCode = tvCode;
    this.tvProductName = tvProductName;
    this.tvQtyField = tvQtyField;
    this.tvQtyLabel = tvQtyLabel;
    this.tvRemark = tvRemark;
    this.tvRemove = tvRemove;
    this.tvRmkValue = tvRmkValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object as llItem.
    return rootView;
  }

  @NonNull
  public static AdvanceCartProductItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceCartProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lets the inflater build layout params for the root. Attaching is left
    // to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.advance_cart_product_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceCartProductItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // break missingId leaves this block with id holding the failed lookup, skipping every later
    // lookup and the return.
    missingId: {
      id = R.id.iv_dec;
      ImageView ivDec = rootView.findViewById(id);
      if (ivDec == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_duplicate;
      ImageView ivDuplicate = rootView.findViewById(id);
      if (ivDuplicate == null) {
        break missingId;
      }

      id = R.id.iv_edit_icon;
      ImageView ivEditIcon = rootView.findViewById(id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.iv_inc;
      ImageView ivInc = rootView.findViewById(id);
      if (ivInc == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = rootView.findViewById(id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.jfGrid;
      // findViewById is generic, so the compiler casts its result to JFGridView here. A view of
      // another class under jfGrid fails with ClassCastException rather than the missing-view
      // error.
      JFGridView jfGrid = rootView.findViewById(id);
      if (jfGrid == null) {
        break missingId;
      }

      id = R.id.ll_col;
      LinearLayout llCol = rootView.findViewById(id);
      if (llCol == null) {
        break missingId;
      }

      // No id is set for llItem because it is the root cast to LinearLayout. A root of another
      // type throws ClassCastException here, but only after the nine lookups before it have
      // passed.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_qty_remove;
      LinearLayout llQtyRemove = rootView.findViewById(id);
      if (llQtyRemove == null) {
        break missingId;
      }

      id = R.id.ll_row_remark;
      LinearLayout llRowRemark = rootView.findViewById(id);
      if (llRowRemark == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_qty_field;
      TextView tvQtyField = rootView.findViewById(id);
      if (tvQtyField == null) {
        break missingId;
      }

      id = R.id.tv_qty_label;
      TextView tvQtyLabel = rootView.findViewById(id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      // Last lookup. When several ids are missing, the earliest in this sequence is the one named
      // in the exception: iv_dec wins over tv_rmk_value.
      id = R.id.tv_rmk_value;
      TextView tvRmkValue = rootView.findViewById(id);
      if (tvRmkValue == null) {
        break missingId;
      }

      return new AdvanceCartProductItem2Binding((LinearLayout) rootView, ivDec, ivDelete,
          ivDuplicate, ivEditIcon, ivInc, ivProductImage, ivTransfer, jfGrid, llCol, llItem,
          llQtyRemove, llRowRemark, tvCode, tvProductName, tvQtyField, tvQtyLabel, tvRemark,
          tvRemove, tvRmkValue);
    }
    // getResourceName gives the full package:type/entry form of the failed id. The error is raised
    // as a NullPointerException, so a caller that wants to catch a missing view must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
