/*
 * Holds fixed references to the views of the itemcard_homescreen layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout, which hands the new root to bind,
 * or pass an already inflated root straight to bind. bind casts the root to CardView, looks up six
 * child views by id, and then either builds the instance or throws, naming the first id it could
 * not find. All fields are final, so a built instance always points at the same views for the life
 * of that tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ItemcardHomescreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind stores the cast root in both, so the card itself is exposed
   * under its layout id name.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView ivInCart;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView tvStatus;

  private ItemcardHomescreenBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull ImageView ivInCart, @NonNull ImageView ivItemBg, @NonNull ImageView ivWatermark,
      @NonNull LinearLayout llLabels, @NonNull ImageView productImage,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.ivInCart = ivInCart;
    this.ivItemBg = ivItemBg;
    this.ivWatermark = ivWatermark;
    this.llLabels = llLabels;
    this.productImage = productImage;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params. Attaching with addView below
    // keeps the returned root as the card itself; inflating with true would instead return the
    // parent.
    View root = inflater.inflate(R.layout.itemcard_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardHomescreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw below. Because id
    // is set before every lookup, it still holds the id that failed. For example, if iv_watermark
    // is absent, the message names iv_watermark even though ivInCart and ivItemBg were found.
    missingId: {
      // The root must itself be a CardView; any other view type fails here with ClassCastException
      // before any child is looked up.
      CardView itemCard = (CardView) rootView;

      id = R.id.ivInCart;
      ImageView ivInCart = rootView.findViewById(id);
      if (ivInCart == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      ImageView ivItemBg = rootView.findViewById(id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = rootView.findViewById(id);
      if (ivWatermark == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemcardHomescreenBinding((CardView) rootView, itemCard, ivInCart, ivItemBg,
          ivWatermark, llLabels, productImage, tvStatus);
    }
    // getResourceName turns the int id back into its readable package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
