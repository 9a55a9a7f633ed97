/*
 * Binds the matrix_item_rohtak layout to typed fields, so callers reach its views through one
 * object. The inflate overloads create the tree and pass its root to bind. bind resolves each
 * required child by id and stores them all in final fields, or throws naming the first one it
 * cannot find. It expects the same set of ids as the matrix_item binding, so that layout must
 * contain every one of them. The root must be a CardView, shared by getRoot and cvMatrixItem.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class MatrixItemRohtakBinding implements ViewBinding {
  /**
   * Holds the layout root returned by getRoot. bind stores the same object here and in
   * cvMatrixItem.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final CheckBox checkboxMat;

  /**
   * Set from the root view by a cast, not by findViewById, so it never triggers the missing-view
   * error. A root of another type throws ClassCastException inside bind.
   */
  @NonNull
  public final CardView cvMatrixItem;

  @NonNull
  public final TextView etQuantity;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  @NonNull
  public final ImageView ivInCart;

  @NonNull
  public final ImageView ivInWishList;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout quantityStaper;

  @NonNull
  public final RelativeLayout rvMainLayout;

  @NonNull
  public final RelativeLayout rvProductImgContainer;

  @NonNull
  public final ImageView selectedOverlay;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reachable only through bind, which has already rejected any null view. Nothing is validated
   * again here.
   */
  private MatrixItemRohtakBinding(@NonNull CardView rootView, @NonNull Button btnAddToCart,
      @NonNull CheckBox checkboxMat, @NonNull CardView cvMatrixItem, @NonNull TextView etQuantity,
      @NonNull ImageView imgDec, @NonNull ImageView imgInc, @NonNull ImageView ivInCart,
      @NonNull ImageView ivInWishList, @NonNull ImageView ivWatermark,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDetailContainer,
      @NonNull LinearLayout llLabels, @NonNull ImageView productImage,
      @NonNull LinearLayout quantityStaper, @NonNull RelativeLayout rvMainLayout,
      @NonNull RelativeLayout rvProductImgContainer, @NonNull ImageView selectedOverlay,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.checkboxMat = checkboxMat;
    this.cvMatrixItem = cvMatrixItem;
    this.etQuantity = etQuantity;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.ivInCart = ivInCart;
    this.ivInWishList = ivInWishList;
    this.ivWatermark = ivWatermark;
    this.llContainer = llContainer;
    this.llDetailContainer = llDetailContainer;
    this.llLabels = llLabels;
    this.productImage = productImage;
    this.quantityStaper = quantityStaper;
    this.rvMainLayout = rvMainLayout;
    this.rvProductImgContainer = rvProductImgContainer;
    this.selectedOverlay = selectedOverlay;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static MatrixItemRohtakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it without a
   * check.
   */
  @NonNull
  public static MatrixItemRohtakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. A
    // non-null parent still provides layout parameters before the optional addView below.
    View root = inflater.inflate(R.layout.matrix_item_rohtak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required view beneath rootView in a fixed order. Example: a tree missing only
   * tvStatus passes the first sixteen checks, then breaks out with id equal to R.id.tvStatus, and
   * the thrown message carries that resource name.
   */
  @NonNull
  public static MatrixItemRohtakBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early is the only way to reach the throw. Falling through to the return
    // inside requires every lookup to succeed.
    missingId: {
      id = R.id.btnAddToCart;
      Button btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.checkbox_mat;
      CheckBox checkboxMat = rootView.findViewById(id);
      if (checkboxMat == null) {
        break missingId;
      }

      // The cast leaves id unchanged, so the error path still names the last lookup that failed.
      CardView cvMatrixItem = (CardView) rootView;

      id = R.id.etQuantity;
      TextView etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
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

      id = R.id.ivInCart;
      ImageView ivInCart = rootView.findViewById(id);
      if (ivInCart == null) {
        break missingId;
      }

      id = R.id.ivInWishList;
      ImageView ivInWishList = rootView.findViewById(id);
      if (ivInWishList == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = rootView.findViewById(id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_detail_container;
      LinearLayout llDetailContainer = rootView.findViewById(id);
      if (llDetailContainer == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = rootView.findViewById(id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantity_staper;
      LinearLayout quantityStaper = rootView.findViewById(id);
      if (quantityStaper == null) {
        break missingId;
      }

      id = R.id.rv_mainLayout;
      RelativeLayout rvMainLayout = rootView.findViewById(id);
      if (rvMainLayout == null) {
        break missingId;
      }

      id = R.id.rv_product_img_container;
      RelativeLayout rvProductImgContainer = rootView.findViewById(id);
      if (rvProductImgContainer == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      ImageView selectedOverlay = rootView.findViewById(id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new MatrixItemRohtakBinding((CardView) rootView, btnAddToCart, checkboxMat,
          cvMatrixItem, etQuantity, imgDec, imgInc, ivInCart, ivInWishList, ivWatermark,
          llContainer, llDetailContainer, llLabels, productImage, quantityStaper, rvMainLayout,
          rvProductImgContainer, selectedOverlay, tvStatus);
    }
    // Resolves the failing id to its resource name and throws, so callers never receive a binding
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
