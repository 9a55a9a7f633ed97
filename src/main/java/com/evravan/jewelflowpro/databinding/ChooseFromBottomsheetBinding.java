/*
 * Binds the choose_from_bottomsheet layout, whose LinearLayout root holds a close icon, a title,
 * and add-product and catalog entries, plus four views that may be absent. bind resolves each
 * child in order. The four optional ones are stored as found, possibly null. A missing required
 * one aborts with a NullPointerException naming it. Callers must null-check cardview,
 * catlogLayout, tvGallery and tvmanageProduct before use, but can use the other fields directly.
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

public final class ChooseFromBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no view with the cardview ID.
   */
  @Nullable
  public final CardView cardview;

  @Nullable
  public final LinearLayout catlogLayout;

  @NonNull
  public final ImageView ivClose;

  @Nullable
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvaddProduct;

  @NonNull
  public final TextView tvcatlog;

  @Nullable
  public final TextView tvmanageProduct;

  private ChooseFromBottomsheetBinding(@NonNull LinearLayout rootView, @Nullable CardView cardview,
      @Nullable LinearLayout catlogLayout, @NonNull ImageView ivClose, @Nullable TextView tvGallery,
      @NonNull TextView tvTitle, @NonNull TextView tvaddProduct, @NonNull TextView tvcatlog,
      @Nullable TextView tvmanageProduct) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.catlogLayout = catlogLayout;
    this.ivClose = ivClose;
    this.tvGallery = tvGallery;
    this.tvTitle = tvTitle;
    this.tvaddProduct = tvaddProduct;
    this.tvcatlog = tvcatlog;
    this.tvmanageProduct = tvmanageProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFromBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFromBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_from_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFromBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardview, catlogLayout, tvGallery and tvmanageProduct are optional in this layout
      CardView cardview = rootView.findViewById(R.id.cardview);

      // Optional lookups leave id untouched, so on the error path it can only name one of the four
      // required views.
      LinearLayout catlogLayout = rootView.findViewById(R.id.catlog_layout);

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      TextView tvGallery = rootView.findViewById(R.id.tvGallery);

      // This layout's title uses the tvTitle ID, whereas the image-chooser binding looks up
      // tv_title.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvadd_product;
      TextView tvaddProduct = rootView.findViewById(R.id.tvadd_product);
      if (tvaddProduct == null) {
        break missingId;
      }

      id = R.id.tvcatlog;
      TextView tvcatlog = rootView.findViewById(R.id.tvcatlog);
      if (tvcatlog == null) {
        break missingId;
      }

      // tvmanage_product is optional too; a null result is passed to the constructor unchanged.
      TextView tvmanageProduct = rootView.findViewById(R.id.tvmanage_product);

      return new ChooseFromBottomsheetBinding((LinearLayout) rootView, cardview, catlogLayout,
          ivClose, tvGallery, tvTitle, tvaddProduct, tvcatlog, tvmanageProduct);
    }
    // Reached only after a break, with id set to whichever of ivClose, tvTitle, tvadd_product or
    // tvcatlog was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
