/*
 * Binds damara_custom_order_details: a CardView root with nineteen child references, including
 * text fields, two EditTexts, several ImageViews and a set of LinearLayout and RelativeLayout
 * containers. inflate builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only when every lookup succeeds. A missing view stops the
 * sequence and raises a NullPointerException naming that id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DamaraCustomOrderDetailsBinding implements ViewBinding {
  /**
   * This is the same CardView object that itemCard holds.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView MatDetailHeading;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etremark;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  /**
   * Not found by id: bind sets this to the root itself, so itemCard and getRoot() return the same
   * CardView.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout layDetails;

  @NonNull
  public final LinearLayout llDamaraExtraDetails;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llheading;

  @NonNull
  public final LinearLayout llremark;

  @NonNull
  public final LinearLayout matDetails;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout rlMatHeader;

  @NonNull
  public final RelativeLayout rlcartimgback;

  @NonNull
  public final TextView selectedSize;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view type under that id is
   * accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final LinearLayout subProductCheckBox;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor is private and reached only from bind, so callers cannot create an instance
   * with missing views. Its twenty arguments must be given in this exact order.
   */
  private DamaraCustomOrderDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView MatDetailHeading, @NonNull EditText etQuantity, @NonNull EditText etremark,
      @NonNull ImageView imgDec, @NonNull ImageView imgInc, @NonNull CardView itemCard,
      @NonNull LinearLayout layDetails, @NonNull LinearLayout llDamaraExtraDetails,
      @NonNull LinearLayout llSize, @NonNull LinearLayout llheading, @NonNull LinearLayout llremark,
      @NonNull LinearLayout matDetails, @NonNull ImageView productImage,
      @NonNull RelativeLayout rlMatHeader, @NonNull RelativeLayout rlcartimgback,
      @NonNull TextView selectedSize, @NonNull View space, @NonNull LinearLayout subProductCheckBox,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.MatDetailHeading = MatDetailHeading;
    this.etQuantity = etQuantity;
    this.etremark = etremark;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.itemCard = itemCard;
    this.layDetails = layDetails;
    this.llDamaraExtraDetails = llDamaraExtraDetails;
    this.llSize = llSize;
    this.llheading = llheading;
    this.llremark = llremark;
    this.matDetails = matDetails;
    this.productImage = productImage;
    this.rlMatHeader = rlMatHeader;
    this.rlcartimgback = rlcartimgback;
    this.selectedSize = selectedSize;
    this.space = space;
    this.subProductCheckBox = subProductCheckBox;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DamaraCustomOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamaraCustomOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params because attachToRoot is false. When attachToParent is
    // true the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.damara_custom_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamaraCustomOrderDetailsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error names the missing view.
    int id;
    // The checks run in the same order as the fields, from MatDetailHeading to tvStatus. Only the
    // first missing view is reported. For example, if both llSize and tvStatus are absent, the
    // break at llSize leaves id as R.id.llSize and tvStatus is never checked.
    missingId: {
      id = R.id.MatDetailHeading;
      TextView MatDetailHeading = (TextView) rootView.findViewById(id);
      if (MatDetailHeading == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = (EditText) rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etremark;
      EditText etremark = (EditText) rootView.findViewById(id);
      if (etremark == null) {
        break missingId;
      }

      id = R.id.img_dec;
      ImageView imgDec = (ImageView) rootView.findViewById(id);
      if (imgDec == null) {
        break missingId;
      }

      id = R.id.img_inc;
      ImageView imgInc = (ImageView) rootView.findViewById(id);
      if (imgInc == null) {
        break missingId;
      }

      // This takes the root directly, without a lookup, so it cannot fail and does not change id.
      // A root that is not a CardView throws ClassCastException here, before the remaining
      // lookups.
      CardView itemCard = (CardView) rootView;

      id = R.id.lay_details;
      LinearLayout layDetails = (LinearLayout) rootView.findViewById(id);
      if (layDetails == null) {
        break missingId;
      }

      id = R.id.llDamaraExtraDetails;
      LinearLayout llDamaraExtraDetails = (LinearLayout) rootView.findViewById(id);
      if (llDamaraExtraDetails == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = (LinearLayout) rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llheading;
      LinearLayout llheading = (LinearLayout) rootView.findViewById(id);
      if (llheading == null) {
        break missingId;
      }

      id = R.id.llremark;
      LinearLayout llremark = (LinearLayout) rootView.findViewById(id);
      if (llremark == null) {
        break missingId;
      }

      id = R.id.mat_details;
      LinearLayout matDetails = (LinearLayout) rootView.findViewById(id);
      if (matDetails == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = (ImageView) rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rl_matHeader;
      RelativeLayout rlMatHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlMatHeader == null) {
        break missingId;
      }

      id = R.id.rlcartimgback;
      RelativeLayout rlcartimgback = (RelativeLayout) rootView.findViewById(id);
      if (rlcartimgback == null) {
        break missingId;
      }

      id = R.id.selectedSize;
      TextView selectedSize = (TextView) rootView.findViewById(id);
      if (selectedSize == null) {
        break missingId;
      }

      // This is the only lookup in this method without a cast, which matches the plain View type
      // of the space field.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subProductCheckBox;
      LinearLayout subProductCheckBox = (LinearLayout) rootView.findViewById(id);
      if (subProductCheckBox == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is passed as both the binding root and itemCard, and it is cast again to
      // CardView.
      return new DamaraCustomOrderDetailsBinding((CardView) rootView, MatDetailHeading, etQuantity,
          etremark, imgDec, imgInc, itemCard, layDetails, llDamaraExtraDetails, llSize, llheading,
          llremark, matDetails, productImage, rlMatHeader, rlcartimgback, selectedSize, space,
          subProductCheckBox, tvStatus);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
