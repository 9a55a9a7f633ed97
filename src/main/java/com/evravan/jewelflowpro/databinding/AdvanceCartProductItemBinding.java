/*
 * Holds typed references to the views of the advance_cart_product_item layout, so callers reach
 * each child without repeating lookups. A caller either inflates the layout through one of the
 * inflate methods, which hand the new view to bind, or passes an already inflated view straight to
 * bind. bind looks up every required child by ID in a fixed order. It stops at the first one it
 * cannot find and reports it, and builds the binding only when all are present. The resulting
 * object cannot change: every field is final and is set once in the private constructor.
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

/**
 * Every public view field is marked non-null because bind refuses to build an instance while any
 * required child is absent; no field in this class is optional.
 */
public final class AdvanceCartProductItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the supplied view to LinearLayout, so
   * the layout must have a LinearLayout at its top.
   */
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

  /**
   * The ivSelect, llDetail, tvLabel and tvValue fields each come in groups numbered 1 to 8. They
   * are kept as separate fields with no array or list, so code that walks them by index has to map
   * each number to its field itself.
   */
  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final ImageView ivSelect5;

  @NonNull
  public final ImageView ivSelect6;

  @NonNull
  public final ImageView ivSelect7;

  @NonNull
  public final ImageView ivSelect8;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llCol;

  @NonNull
  public final LinearLayout llDetail1;

  @NonNull
  public final LinearLayout llDetail2;

  @NonNull
  public final LinearLayout llDetail3;

  @NonNull
  public final LinearLayout llDetail4;

  @NonNull
  public final LinearLayout llDetail5;

  @NonNull
  public final LinearLayout llDetail6;

  @NonNull
  public final LinearLayout llDetail7;

  @NonNull
  public final LinearLayout llDetail8;

  /**
   * Not found by ID: bind assigns the root view itself here, so llItem and getRoot refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llQtyRemove;

  @NonNull
  public final LinearLayout llRow1;

  @NonNull
  public final LinearLayout llRow2;

  @NonNull
  public final LinearLayout llRow3;

  @NonNull
  public final LinearLayout llRow4;

  @NonNull
  public final LinearLayout llRowRemark;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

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

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  private AdvanceCartProductItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDec,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDuplicate, @NonNull ImageView ivEditIcon,
      @NonNull ImageView ivInc, @NonNull ImageView ivProductImage, @NonNull ImageView ivSelect1,
      @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3, @NonNull ImageView ivSelect4,
      @NonNull ImageView ivSelect5, @NonNull ImageView ivSelect6, @NonNull ImageView ivSelect7,
      @NonNull ImageView ivSelect8, @NonNull ImageView ivTransfer, @NonNull ImageView ivWatermark,
      @NonNull LinearLayout llCol, @NonNull LinearLayout llDetail1, @NonNull LinearLayout llDetail2,
      @NonNull LinearLayout llDetail3, @NonNull LinearLayout llDetail4,
      @NonNull LinearLayout llDetail5, @NonNull LinearLayout llDetail6,
      @NonNull LinearLayout llDetail7, @NonNull LinearLayout llDetail8, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llQtyRemove, @NonNull LinearLayout llRow1, @NonNull LinearLayout llRow2,
      @NonNull LinearLayout llRow3, @NonNull LinearLayout llRow4, @NonNull LinearLayout llRowRemark,
      @NonNull TextView tvCode, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvLabel4, @NonNull TextView tvLabel5,
      @NonNull TextView tvLabel6, @NonNull TextView tvLabel7, @NonNull TextView tvLabel8,
      @NonNull TextView tvQtyField, @NonNull TextView tvQtyLabel, @NonNull TextView tvRemark,
      @NonNull TextView tvRemove, @NonNull TextView tvRmkValue, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6, @NonNull TextView tvValue7,
      @NonNull TextView tvValue8) {
    this.rootView = rootView;
    this.ivDec = ivDec;
    this.ivDelete = ivDelete;
    this.ivDuplicate = ivDuplicate;
    this.ivEditIcon = ivEditIcon;
    this.ivInc = ivInc;
    this.ivProductImage = ivProductImage;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivSelect5 = ivSelect5;
    this.ivSelect6 = ivSelect6;
    this.ivSelect7 = ivSelect7;
    this.ivSelect8 = ivSelect8;
    this.ivTransfer = ivTransfer;
    this.ivWatermark = ivWatermark;
    this.llCol = llCol;
    this.llDetail1 = llDetail1;
    this.llDetail2 = llDetail2;
    this.llDetail3 = llDetail3;
    this.llDetail4 = llDetail4;
    this.llDetail5 = llDetail5;
    this.llDetail6 = llDetail6;
    this.llDetail7 = llDetail7;
    this.llDetail8 = llDetail8;
    this.llItem = llItem;
    this.llQtyRemove = llQtyRemove;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.llRowRemark = llRowRemark;
    this.tvCode = tvCode;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
    this.tvQtyField = tvQtyField;
    this.tvQtyLabel = tvQtyLabel;
    this.tvRemark = tvRemark;
    this.tvRemove = tvRemove;
    this.tvRmkValue = tvRmkValue;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
  }

  /**
   * Returns the view the binding was built from, which is the view a caller places into a
   * hierarchy when it inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static AdvanceCartProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new view is added with
   * parent.addView and a null parent there throws NullPointerException.
   */
  @NonNull
  public static AdvanceCartProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is
    // always false here so the inflated view, not the parent, is what comes back and is handed to
    // bind.
    View root = inflater.inflate(R.layout.advance_cart_product_item, parent, false);
    // Attachment is done by hand after inflation, which gives the same end result as attaching
    // during inflation while keeping a reference to the inflated view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a layout missing a required ID fails here with the view
    // already inflated and, if attachToParent was true, already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs; it does no inflation itself and
   * changes nothing in the views it finds.
   */
  @NonNull
  public static AdvanceCartProductItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is set before each findViewById so that, after a
    // break out of the block, it still names the view that was missing.
    int id;
    // The labeled block is the single exit for failures: any missing view breaks out to the error
    // code below, while the success path returns from inside and never reaches that code.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing ID is ever
      // reported; for example, if iv_dec is found but iv_delete is not, id is left at
      // R.id.iv_delete, the block exits, and no later view is searched for.
      id = R.id.iv_dec;
      // findViewById searches the root and all its descendants and returns null when nothing
      // matches; that null is what each check below tests.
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

      id = R.id.iv_select_1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_3;
      ImageView ivSelect3 = rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select_4;
      ImageView ivSelect4 = rootView.findViewById(id);
      if (ivSelect4 == null) {
        break missingId;
      }

      id = R.id.iv_select_5;
      ImageView ivSelect5 = rootView.findViewById(id);
      if (ivSelect5 == null) {
        break missingId;
      }

      id = R.id.iv_select_6;
      ImageView ivSelect6 = rootView.findViewById(id);
      if (ivSelect6 == null) {
        break missingId;
      }

      id = R.id.iv_select_7;
      ImageView ivSelect7 = rootView.findViewById(id);
      if (ivSelect7 == null) {
        break missingId;
      }

      id = R.id.iv_select_8;
      ImageView ivSelect8 = rootView.findViewById(id);
      if (ivSelect8 == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = rootView.findViewById(id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = rootView.findViewById(id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.ll_col;
      LinearLayout llCol = rootView.findViewById(id);
      if (llCol == null) {
        break missingId;
      }

      id = R.id.ll_detail_1;
      LinearLayout llDetail1 = rootView.findViewById(id);
      if (llDetail1 == null) {
        break missingId;
      }

      id = R.id.ll_detail_2;
      LinearLayout llDetail2 = rootView.findViewById(id);
      if (llDetail2 == null) {
        break missingId;
      }

      id = R.id.ll_detail_3;
      LinearLayout llDetail3 = rootView.findViewById(id);
      if (llDetail3 == null) {
        break missingId;
      }

      id = R.id.ll_detail_4;
      LinearLayout llDetail4 = rootView.findViewById(id);
      if (llDetail4 == null) {
        break missingId;
      }

      id = R.id.ll_detail_5;
      LinearLayout llDetail5 = rootView.findViewById(id);
      if (llDetail5 == null) {
        break missingId;
      }

      id = R.id.ll_detail_6;
      LinearLayout llDetail6 = rootView.findViewById(id);
      if (llDetail6 == null) {
        break missingId;
      }

      id = R.id.ll_detail_7;
      LinearLayout llDetail7 = rootView.findViewById(id);
      if (llDetail7 == null) {
        break missingId;
      }

      id = R.id.ll_detail_8;
      LinearLayout llDetail8 = rootView.findViewById(id);
      if (llDetail8 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; since it comes
      // before the lookups that follow, such a root fails here rather than with a missing-ID error
      // for a later view.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_qty_remove;
      LinearLayout llQtyRemove = rootView.findViewById(id);
      if (llQtyRemove == null) {
        break missingId;
      }

      id = R.id.ll_row_1;
      LinearLayout llRow1 = rootView.findViewById(id);
      if (llRow1 == null) {
        break missingId;
      }

      id = R.id.ll_row_2;
      LinearLayout llRow2 = rootView.findViewById(id);
      if (llRow2 == null) {
        break missingId;
      }

      id = R.id.ll_row_3;
      LinearLayout llRow3 = rootView.findViewById(id);
      if (llRow3 == null) {
        break missingId;
      }

      id = R.id.ll_row_4;
      LinearLayout llRow4 = rootView.findViewById(id);
      if (llRow4 == null) {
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

      id = R.id.tv_label_1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      TextView tvLabel4 = rootView.findViewById(id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_label_5;
      TextView tvLabel5 = rootView.findViewById(id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_label_6;
      TextView tvLabel6 = rootView.findViewById(id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = R.id.tv_label_7;
      TextView tvLabel7 = rootView.findViewById(id);
      if (tvLabel7 == null) {
        break missingId;
      }

      id = R.id.tv_label_8;
      TextView tvLabel8 = rootView.findViewById(id);
      if (tvLabel8 == null) {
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

      id = R.id.tv_rmk_value;
      TextView tvRmkValue = rootView.findViewById(id);
      if (tvRmkValue == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value_4;
      TextView tvValue4 = rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value_5;
      TextView tvValue5 = rootView.findViewById(id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value_6;
      TextView tvValue6 = rootView.findViewById(id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_value_7;
      TextView tvValue7 = rootView.findViewById(id);
      if (tvValue7 == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every view this binding needs was
      // found.
      id = R.id.tv_value_8;
      TextView tvValue8 = rootView.findViewById(id);
      if (tvValue8 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; llItem is the same object, so the binding
      // holds the root under two names.
      return new AdvanceCartProductItemBinding((LinearLayout) rootView, ivDec, ivDelete,
          ivDuplicate, ivEditIcon, ivInc, ivProductImage, ivSelect1, ivSelect2, ivSelect3,
          ivSelect4, ivSelect5, ivSelect6, ivSelect7, ivSelect8, ivTransfer, ivWatermark, llCol,
          llDetail1, llDetail2, llDetail3, llDetail4, llDetail5, llDetail6, llDetail7, llDetail8,
          llItem, llQtyRemove, llRow1, llRow2, llRow3, llRow4, llRowRemark, tvCode, tvLabel1,
          tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvLabel7, tvLabel8, tvQtyField,
          tvQtyLabel, tvRemark, tvRemove, tvRmkValue, tvValue1, tvValue2, tvValue3, tvValue4,
          tvValue5, tvValue6, tvValue7, tvValue8);
    }
    // Turns the numeric ID into its full resource name, so the message says which view is missing
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, thrown from bind and passed
    // up through either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
