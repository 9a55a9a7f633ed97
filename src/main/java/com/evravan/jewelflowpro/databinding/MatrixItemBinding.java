/*
 * Binds the matrix_item layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree from that layout and passes its root to
 * bind. bind finds each required child by id, stores every reference in a final field, and throws
 * as soon as one is absent. The root must be a CardView, and it is reached both through getRoot
 * and through cvMatrixItem. An instance holds no other state, so it stays tied to the one view
 * tree it was built from.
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

public final class MatrixItemBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind fills this field and cvMatrixItem with the same object, so both
   * always point at one CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final CheckBox checkboxMat;

  /**
   * Taken from the root view itself rather than by an id lookup, so no missing-view message can
   * name it. A root that is not a CardView fails with a ClassCastException in bind instead.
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
   * Private, so instances come only from bind, after every view has been checked for null. The
   * constructor itself only stores the references and checks nothing.
   */
  private MatrixItemBinding(@NonNull CardView rootView, @NonNull Button btnAddToCart,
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
   * Variant with no parent: the root gets no layout parameters from a container, and nothing is
   * attached.
   */
  @NonNull
  public static MatrixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls addView on it
   * directly.
   */
  @NonNull
  public static MatrixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies its layout parameters. Because attachment is done separately below, the view handed
    // to bind is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.matrix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only when
   * all are present. Example: if the tree has btnAddToCart but no checkbox_mat, the second lookup
   * returns null while id still holds R.id.checkbox_mat, so the exception names that resource.
   */
  @NonNull
  public static MatrixItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path below. Reaching the return inside
    // it means every view was found.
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

      // No id is assigned here, so later failures still report their own ids.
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

      return new MatrixItemBinding((CardView) rootView, btnAddToCart, checkboxMat, cvMatrixItem,
          etQuantity, imgDec, imgInc, ivInCart, ivInWishList, ivWatermark, llContainer,
          llDetailContainer, llLabels, productImage, quantityStaper, rvMainLayout,
          rvProductImgContainer, selectedOverlay, tvStatus);
    }
    // Turns the stored id of the first missing view into its resource name for the message.
    // Because the exception ends binding, no partly filled instance is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
