/*
 * Gives typed access to a cart catalogue item row: a LinearLayout root with a select icon and a
 * label and value text pair. inflate inflates detached and passes the root to bind. bind stores
 * the root itself as llDetail and finds the other three views by id. It returns a full holder or
 * throws, naming the first missing id.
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

public final class CartCatalogueViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * The same object as the root view; bind fills it by cast, not by id.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private CartCatalogueViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llDetail, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llDetail = llDetail;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCatalogueViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCatalogueViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the row's own root. addView attaches it on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_catalogue_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCatalogueViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in the order iv_select, tv_label, tv_value. A row lacking both text views reports
      // tv_label.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // This cast sits between the iv_select and tv_label lookups, so a non-LinearLayout root
      // fails with ClassCastException once iv_select is found. id still holds iv_select's value
      // here but is reassigned before the next break.
      LinearLayout llDetail = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new CartCatalogueViewItemBinding((LinearLayout) rootView, ivSelect, llDetail, tvLabel,
          tvValue);
    }
    // For a missing value view, the message ends in "id/tv_value" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
