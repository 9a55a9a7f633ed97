/*
 * Binds the set_all_dialog layout, a LinearLayout dialog with diamond, karat and size rows, and
 * quantity views when present. It also holds a refno input with its button, a close icon and a
 * title. The inflate overloads build the tree and pass its root to bind, which resolves every
 * child by ID in a fixed order. Twenty-four children are required and abort the binding with an
 * exception naming the first one absent. Five quantity-related views are looked up without that
 * check and stored as null when the layout lacks them.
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
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class SetAllDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefNo;

  @NonNull
  public final Button btnSetDiamond;

  @NonNull
  public final Button btnSetKarat;

  /**
   * bind stores whatever findViewById returns for btn_setQuantity, so this is null when the layout
   * has no such view; callers must check it before use.
   */
  @Nullable
  public final Button btnSetQuantity;

  @NonNull
  public final Button btnSetSize;

  @NonNull
  public final RelativeLayout diamondRow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivDropdiamond;

  @NonNull
  public final ImageView ivDropkarat;

  @NonNull
  public final RelativeLayout karatRow;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llKarat;

  /**
   * Null when the layout lacks llQuantity, like the other four quantity fields.
   */
  @Nullable
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llhrader;

  @NonNull
  public final LinearLayout llrefno;

  /**
   * May be null; reading its text without a null check throws NullPointerException when the
   * quantity input is absent.
   */
  @Nullable
  public final EditText popupQuantity;

  /**
   * Required, unlike popupQuantity; bind fails if popup_refno is absent.
   */
  @NonNull
  public final EditText popupRefno;

  @NonNull
  public final TextView popupSelectedDiamond;

  @NonNull
  public final TextView popupSelectedKarat;

  @NonNull
  public final TextView popupSelectedSize;

  /**
   * Null in a layout without quantity_row. The quantity row, label, container, button and input
   * are each resolved independently, so any subset of them can be present.
   */
  @Nullable
  public final RelativeLayout quantityRow;

  @NonNull
  public final TextView selectedDiamondLabel;

  @NonNull
  public final TextView selectedKaratLabel;

  @Nullable
  public final TextView selectedQuantityLabel;

  @NonNull
  public final TextView selectedSizeLabel;

  @NonNull
  public final RelativeLayout sizeRow;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in the same order as the field declarations; the five nullable parameters
   * receive null straight from bind when their views are absent.
   */
  private SetAllDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefNo,
      @NonNull Button btnSetDiamond, @NonNull Button btnSetKarat, @Nullable Button btnSetQuantity,
      @NonNull Button btnSetSize, @NonNull RelativeLayout diamondRow, @NonNull ImageView ivClose,
      @NonNull ImageView ivDrop, @NonNull ImageView ivDropdiamond, @NonNull ImageView ivDropkarat,
      @NonNull RelativeLayout karatRow, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llKarat, @Nullable LinearLayout llQuantity,
      @NonNull LinearLayout llSize, @NonNull LinearLayout llhrader,
      @NonNull LinearLayout llrefno, @Nullable EditText popupQuantity,
      @NonNull EditText popupRefno, @NonNull TextView popupSelectedDiamond,
      @NonNull TextView popupSelectedKarat, @NonNull TextView popupSelectedSize,
      @Nullable RelativeLayout quantityRow, @NonNull TextView selectedDiamondLabel,
      @NonNull TextView selectedKaratLabel, @Nullable TextView selectedQuantityLabel,
      @NonNull TextView selectedSizeLabel, @NonNull RelativeLayout sizeRow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRefNo = btnRefNo;
    this.btnSetDiamond = btnSetDiamond;
    this.btnSetKarat = btnSetKarat;
    this.btnSetQuantity = btnSetQuantity;
    this.btnSetSize = btnSetSize;
    this.diamondRow = diamondRow;
    this.ivClose = ivClose;
    this.ivDrop = ivDrop;
    this.ivDropdiamond = ivDropdiamond;
    this.ivDropkarat = ivDropkarat;
    this.karatRow = karatRow;
    this.llDiamond = llDiamond;
    this.llKarat = llKarat;
    this.llQuantity = llQuantity;
    this.llSize = llSize;
    this.llhrader = llhrader;
    this.llrefno = llrefno;
    this.popupQuantity = popupQuantity;
    this.popupRefno = popupRefno;
    this.popupSelectedDiamond = popupSelectedDiamond;
    this.popupSelectedKarat = popupSelectedKarat;
    this.popupSelectedSize = popupSelectedSize;
    this.quantityRow = quantityRow;
    this.selectedDiamondLabel = selectedDiamondLabel;
    this.selectedKaratLabel = selectedKaratLabel;
    this.selectedQuantityLabel = selectedQuantityLabel;
    this.selectedSizeLabel = selectedSizeLabel;
    this.sizeRow = sizeRow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static SetAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching follows separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.set_all_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAllDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned only before required lookups, so after a break it names the required view
    // that was missing, never an optional one.
    missingId: {
      id = R.id.btn_ref_no;
      // First required lookup; if btn_ref_no is absent, bind reports it without checking any other
      // view.
      Button btnRefNo = rootView.findViewById(id);
      if (btnRefNo == null) {
        break missingId;
      }

      id = R.id.btn_setDiamond;
      Button btnSetDiamond = rootView.findViewById(id);
      if (btnSetDiamond == null) {
        break missingId;
      }

      id = R.id.btn_setKarat;
      Button btnSetKarat = rootView.findViewById(id);
      if (btnSetKarat == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Button btnSetQuantity = rootView.findViewById(R.id.btn_setQuantity);

      // A null btn_setQuantity above does not affect this check; id moves from btn_setKarat to
      // btn_setSize here.
      id = R.id.btn_setSize;
      Button btnSetSize = rootView.findViewById(id);
      if (btnSetSize == null) {
        break missingId;
      }

      id = R.id.diamond_row;
      RelativeLayout diamondRow = rootView.findViewById(id);
      if (diamondRow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = rootView.findViewById(id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_dropdiamond;
      ImageView ivDropdiamond = rootView.findViewById(id);
      if (ivDropdiamond == null) {
        break missingId;
      }

      id = R.id.iv_dropkarat;
      ImageView ivDropkarat = rootView.findViewById(id);
      if (ivDropkarat == null) {
        break missingId;
      }

      id = R.id.karat_row;
      RelativeLayout karatRow = rootView.findViewById(id);
      if (karatRow == null) {
        break missingId;
      }

      id = R.id.llDiamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llKarat;
      LinearLayout llKarat = rootView.findViewById(id);
      if (llKarat == null) {
        break missingId;
      }

      // No id update and no break: a missing llQuantity leaves id at llKarat's value, which does
      // no harm because the next required lookup reassigns it.
      LinearLayout llQuantity = rootView.findViewById(R.id.llQuantity);

      id = R.id.llSize;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llhrader;
      LinearLayout llhrader = rootView.findViewById(id);
      if (llhrader == null) {
        break missingId;
      }

      id = R.id.llrefno;
      LinearLayout llrefno = rootView.findViewById(id);
      if (llrefno == null) {
        break missingId;
      }

      // The binding still completes when popup_quantity is absent, provided every required view is
      // found.
      EditText popupQuantity = rootView.findViewById(R.id.popup_quantity);

      id = R.id.popup_refno;
      EditText popupRefno = rootView.findViewById(id);
      if (popupRefno == null) {
        break missingId;
      }

      id = R.id.popup_selected_diamond;
      TextView popupSelectedDiamond = rootView.findViewById(id);
      if (popupSelectedDiamond == null) {
        break missingId;
      }

      id = R.id.popup_selected_karat;
      TextView popupSelectedKarat = rootView.findViewById(id);
      if (popupSelectedKarat == null) {
        break missingId;
      }

      id = R.id.popup_selected_size;
      TextView popupSelectedSize = rootView.findViewById(id);
      if (popupSelectedSize == null) {
        break missingId;
      }

      // quantity_row is optional; a null result is passed unchanged to the constructor.
      RelativeLayout quantityRow = rootView.findViewById(R.id.quantity_row);

      id = R.id.selectedDiamond_label;
      TextView selectedDiamondLabel = rootView.findViewById(id);
      if (selectedDiamondLabel == null) {
        break missingId;
      }

      id = R.id.selectedKarat_label;
      TextView selectedKaratLabel = rootView.findViewById(id);
      if (selectedKaratLabel == null) {
        break missingId;
      }

      // Last optional lookup; only required views remain after it, ending with title.
      TextView selectedQuantityLabel = rootView.findViewById(R.id.selectedQuantity_label);

      id = R.id.selectedSize_label;
      TextView selectedSizeLabel = rootView.findViewById(id);
      if (selectedSizeLabel == null) {
        break missingId;
      }

      id = R.id.size_row;
      RelativeLayout sizeRow = rootView.findViewById(id);
      if (sizeRow == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when every other required view exists.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 24 required lookups have succeeded. The root is then cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new SetAllDialogBinding((LinearLayout) rootView, btnRefNo, btnSetDiamond, btnSetKarat,
          btnSetQuantity, btnSetSize, diamondRow, ivClose, ivDrop, ivDropdiamond, ivDropkarat,
          karatRow, llDiamond, llKarat, llQuantity, llSize, llhrader, llrefno, popupQuantity,
          popupRefno, popupSelectedDiamond, popupSelectedKarat, popupSelectedSize, quantityRow,
          selectedDiamondLabel, selectedKaratLabel, selectedQuantityLabel, selectedSizeLabel,
          sizeRow, title);
    }
    // id holds the most recent required ID, the one whose lookup returned null; for example, an
    // absent size_row gives a message ending in id/size_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
