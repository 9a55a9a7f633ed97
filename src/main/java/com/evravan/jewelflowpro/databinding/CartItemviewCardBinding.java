/*
 * Holds typed references to the views of the cart_itemview_card layout, so callers can reach them
 * without repeated lookups. An instance comes from one of the two inflate methods, which both end
 * in bind, or from handing an already inflated view straight to bind. bind searches for each
 * expected ID under the root and builds the object only when every required view is found;
 * otherwise it throws, naming the first missing ID. Every field is final and set once in the
 * private constructor, so an instance never changes which views it points to.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot; the
 * constructor is private, and within this class only bind calls it.
 */
public final class CartItemviewCardBinding implements ViewBinding {
  /**
   * The outermost view of the layout, the same object passed to bind; kept private and exposed
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.Diamond_row, so the field name and the ID spelling differ; search the layout
   * for the ID, not the field name.
   */
  @NonNull
  public final RelativeLayout DiamondRow;

  @NonNull
  public final TextView MatDetailHeading;

  @NonNull
  public final RelativeLayout RlImgBack;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final Button btnUpdateCart;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etrefno;

  @NonNull
  public final EditText etremark;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  /**
   * Typed as the androidx CardView, so the view under R.id.item_card must be that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivDropDiamond;

  @NonNull
  public final ImageView ivDropkarat;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final RelativeLayout karatRow;

  @NonNull
  public final TextView lableQuntity;

  @NonNull
  public final LinearLayout layDetails;

  /**
   * The only field allowed to be null: bind stores whatever findViewById returns for R.id.llButns
   * without checking it, so callers must null-check before use.
   */
  @Nullable
  public final LinearLayout llButns;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llExtraFields;

  @NonNull
  public final LinearLayout llKarat;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llQtyView;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llheading;

  @NonNull
  public final LinearLayout llrefno;

  @NonNull
  public final LinearLayout llremark;

  @NonNull
  public final LinearLayout matDetails;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout rlMatHeader;

  @NonNull
  public final TextView selectedDiamondLabel;

  @NonNull
  public final TextView selectedKaratLabel;

  @NonNull
  public final TextView selectedSize;

  @NonNull
  public final TextView selectedSizeLabel;

  @NonNull
  public final RelativeLayout sizeRow;

  /**
   * Typed as plain View, so any view class carrying R.id.space satisfies the lookup in bind.
   */
  @NonNull
  public final View space;

  @NonNull
  public final LinearLayout subProductCheckBox;

  @NonNull
  public final TextView tvSelectedDiamond;

  @NonNull
  public final TextView tvSelectedKarat;

  @NonNull
  public final TextView tvStatus;

  private CartItemviewCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout DiamondRow, @NonNull TextView MatDetailHeading,
      @NonNull RelativeLayout RlImgBack, @NonNull Button btnRemove, @NonNull Button btnTransfer,
      @NonNull Button btnUpdateCart, @NonNull EditText etQuantity, @NonNull EditText etrefno,
      @NonNull EditText etremark, @NonNull ImageView imgDec, @NonNull ImageView imgInc,
      @NonNull CardView itemCard, @NonNull ImageView ivDrop, @NonNull ImageView ivDropDiamond,
      @NonNull ImageView ivDropkarat, @NonNull ImageView ivWatermark,
      @NonNull RelativeLayout karatRow, @NonNull TextView lableQuntity,
      @NonNull LinearLayout layDetails, @Nullable LinearLayout llButns,
      @NonNull LinearLayout llDiamond, @NonNull LinearLayout llExtraFields,
      @NonNull LinearLayout llKarat, @NonNull LinearLayout llMain, @NonNull LinearLayout llQtyView,
      @NonNull LinearLayout llSize, @NonNull LinearLayout llheading, @NonNull LinearLayout llrefno,
      @NonNull LinearLayout llremark, @NonNull LinearLayout matDetails,
      @NonNull ImageView productImage, @NonNull RelativeLayout rlMatHeader,
      @NonNull TextView selectedDiamondLabel, @NonNull TextView selectedKaratLabel,
      @NonNull TextView selectedSize, @NonNull TextView selectedSizeLabel,
      @NonNull RelativeLayout sizeRow, @NonNull View space,
      @NonNull LinearLayout subProductCheckBox, @NonNull TextView tvSelectedDiamond,
      @NonNull TextView tvSelectedKarat, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.DiamondRow = DiamondRow;
    this.MatDetailHeading = MatDetailHeading;
    this.RlImgBack = RlImgBack;
    this.btnRemove = btnRemove;
    this.btnTransfer = btnTransfer;
    this.btnUpdateCart = btnUpdateCart;
    this.etQuantity = etQuantity;
    this.etrefno = etrefno;
    this.etremark = etremark;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.itemCard = itemCard;
    this.ivDrop = ivDrop;
    this.ivDropDiamond = ivDropDiamond;
    this.ivDropkarat = ivDropkarat;
    this.ivWatermark = ivWatermark;
    this.karatRow = karatRow;
    this.lableQuntity = lableQuntity;
    this.layDetails = layDetails;
    this.llButns = llButns;
    this.llDiamond = llDiamond;
    this.llExtraFields = llExtraFields;
    this.llKarat = llKarat;
    this.llMain = llMain;
    this.llQtyView = llQtyView;
    this.llSize = llSize;
    this.llheading = llheading;
    this.llrefno = llrefno;
    this.llremark = llremark;
    this.matDetails = matDetails;
    this.productImage = productImage;
    this.rlMatHeader = rlMatHeader;
    this.selectedDiamondLabel = selectedDiamondLabel;
    this.selectedKaratLabel = selectedKaratLabel;
    this.selectedSize = selectedSize;
    this.selectedSizeLabel = selectedSizeLabel;
    this.sizeRow = sizeRow;
    this.space = space;
    this.subProductCheckBox = subProductCheckBox;
    this.tvSelectedDiamond = tvSelectedDiamond;
    this.tvSelectedKarat = tvSelectedKarat;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same view that was given to bind, already cast to RelativeLayout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the view is left detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CartItemviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout parameters are built for that container;
   * attaching is a separate step. With attachToParent true, parent must not be null, because
   * addView is called on it directly.
   */
  @NonNull
  public static CartItemviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; if it attached here, the addView below would
    // fail because the root would already have a parent.
    View root = inflater.inflate(R.layout.cart_itemview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only one from inflate. findViewById
   * checks rootView itself and then its descendants, returning the first match, so a duplicated ID
   * binds whichever view is found first. Each typed local casts the found view implicitly, so a
   * view of another class under an expected ID throws ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public static CartItemviewCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    // Any break jumps past the return to the error code below, and id still holds the ID whose
    // lookup failed. Example: if Diamond_row is found but MatDetailHeading is not, id equals
    // R.id.MatDetailHeading when the break runs, and none of the later views are searched.
    missingId: {
      // Lookups run in a fixed order, and that order decides which ID the error reports when
      // several views are missing; only the first is named.
      id = R.id.Diamond_row;
      RelativeLayout DiamondRow = rootView.findViewById(id);
      if (DiamondRow == null) {
        break missingId;
      }

      id = R.id.MatDetailHeading;
      TextView MatDetailHeading = rootView.findViewById(id);
      if (MatDetailHeading == null) {
        break missingId;
      }

      id = R.id.RlImgBack;
      RelativeLayout RlImgBack = rootView.findViewById(id);
      if (RlImgBack == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      Button btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnUpdateCart;
      Button btnUpdateCart = rootView.findViewById(id);
      if (btnUpdateCart == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etrefno;
      EditText etrefno = rootView.findViewById(id);
      if (etrefno == null) {
        break missingId;
      }

      id = R.id.etremark;
      EditText etremark = rootView.findViewById(id);
      if (etremark == null) {
        break missingId;
      }

      id = R.id.img_dec;
      ImageView imgDec = rootView.findViewById(id);
      if (imgDec == null) {
        break missingId;
      }

      id = R.id.img_inc;
      ImageView imgInc = rootView.findViewById(id);
      if (imgInc == null) {
        break missingId;
      }

      id = R.id.item_card;
      CardView itemCard = rootView.findViewById(id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = rootView.findViewById(id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_dropDiamond;
      ImageView ivDropDiamond = rootView.findViewById(id);
      if (ivDropDiamond == null) {
        break missingId;
      }

      id = R.id.iv_dropkarat;
      ImageView ivDropkarat = rootView.findViewById(id);
      if (ivDropkarat == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = rootView.findViewById(id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.karat_row;
      RelativeLayout karatRow = rootView.findViewById(id);
      if (karatRow == null) {
        break missingId;
      }

      id = R.id.lable_quntity;
      TextView lableQuntity = rootView.findViewById(id);
      if (lableQuntity == null) {
        break missingId;
      }

      id = R.id.lay_details;
      LinearLayout layDetails = rootView.findViewById(id);
      if (layDetails == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout llButns = rootView.findViewById(R.id.llButns);

      // The llButns lookup above neither sets id nor breaks, so its absence never reaches the
      // error path; required checks resume here.
      id = R.id.llDiamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llExtraFields;
      LinearLayout llExtraFields = rootView.findViewById(id);
      if (llExtraFields == null) {
        break missingId;
      }

      id = R.id.llKarat;
      LinearLayout llKarat = rootView.findViewById(id);
      if (llKarat == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llQtyView;
      LinearLayout llQtyView = rootView.findViewById(id);
      if (llQtyView == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llheading;
      LinearLayout llheading = rootView.findViewById(id);
      if (llheading == null) {
        break missingId;
      }

      id = R.id.llrefno;
      LinearLayout llrefno = rootView.findViewById(id);
      if (llrefno == null) {
        break missingId;
      }

      id = R.id.llremark;
      LinearLayout llremark = rootView.findViewById(id);
      if (llremark == null) {
        break missingId;
      }

      id = R.id.mat_details;
      LinearLayout matDetails = rootView.findViewById(id);
      if (matDetails == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rl_matHeader;
      RelativeLayout rlMatHeader = rootView.findViewById(id);
      if (rlMatHeader == null) {
        break missingId;
      }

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

      id = R.id.selectedSize;
      TextView selectedSize = rootView.findViewById(id);
      if (selectedSize == null) {
        break missingId;
      }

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

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subProductCheckBox;
      LinearLayout subProductCheckBox = rootView.findViewById(id);
      if (subProductCheckBox == null) {
        break missingId;
      }

      id = R.id.tvSelectedDiamond;
      TextView tvSelectedDiamond = rootView.findViewById(id);
      if (tvSelectedDiamond == null) {
        break missingId;
      }

      id = R.id.tvSelectedKarat;
      TextView tvSelectedKarat = rootView.findViewById(id);
      if (tvSelectedKarat == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when no break ran. The cast requires the layout's root to be a
      // RelativeLayout, which the return type of getRoot relies on.
      return new CartItemviewCardBinding((RelativeLayout) rootView, DiamondRow, MatDetailHeading,
          RlImgBack, btnRemove, btnTransfer, btnUpdateCart, etQuantity, etrefno, etremark, imgDec,
          imgInc, itemCard, ivDrop, ivDropDiamond, ivDropkarat, ivWatermark, karatRow,
          lableQuntity, layDetails, llButns, llDiamond, llExtraFields, llKarat, llMain, llQtyView,
          llSize, llheading, llrefno, llremark, matDetails, productImage, rlMatHeader,
          selectedDiamondLabel, selectedKaratLabel, selectedSize, selectedSizeLabel, sizeRow, space,
          subProductCheckBox, tvSelectedDiamond, tvSelectedKarat, tvStatus);
    }
    // Turns the numeric ID left in id into its package:type/name resource name, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind's result, so a layout mismatch surfaces at
    // bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
