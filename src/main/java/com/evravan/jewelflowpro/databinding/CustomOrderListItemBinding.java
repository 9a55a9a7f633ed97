/*
 * Binds the custom_order_list_item layout: a CardView root, also exposed as itemCard, holding a
 * RelativeLayout, an ImageView, two LinearLayouts and five TextViews. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up nine children by id in a fixed
 * order, uses the root itself for itemCard, and returns only once every child is found. The first
 * absent id stops it with a NullPointerException naming that resource.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CustomOrderListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout imgLayout;

  /**
   * This is the same object as getRoot(); bind assigns the root here instead of searching, so no
   * id lookup happens for it.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView ivOrderImages;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvStatus;

  private CustomOrderListItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout imgLayout, @NonNull CardView itemCard,
      @NonNull ImageView ivOrderImages, @NonNull LinearLayout layout,
      @NonNull LinearLayout llDetails, @NonNull TextView orderNo, @NonNull TextView tvDate,
      @NonNull TextView tvDetails, @NonNull TextView tvImageCount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.itemCard = itemCard;
    this.ivOrderImages = ivOrderImages;
    this.layout = layout;
    this.llDetails = llDetails;
    this.orderNo = orderNo;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvImageCount = tvImageCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the returned view is the CardView root that bind casts; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go img_layout, iv_order_images, layout, llDetails, order_no, tvDate, tv_details,
    // tv_image_count, tvStatus. If tvDate is absent, for example, id holds R.id.tvDate at the
    // break and the message names it, even if later views are missing too.
    missingId: {
      id = R.id.img_layout;
      RelativeLayout imgLayout = (RelativeLayout) rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      // Taking itemCard from the root leaves id at img_layout's value. This does no harm, because
      // the next lookup overwrites id before any break.
      CardView itemCard = (CardView) rootView;

      id = R.id.iv_order_images;
      ImageView ivOrderImages = (ImageView) rootView.findViewById(id);
      if (ivOrderImages == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = (LinearLayout) rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = (TextView) rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = (TextView) rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = (TextView) rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new CustomOrderListItemBinding((CardView) rootView, imgLayout, itemCard,
          ivOrderImages, layout, llDetails, orderNo, tvDate, tvDetails, tvImageCount, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
