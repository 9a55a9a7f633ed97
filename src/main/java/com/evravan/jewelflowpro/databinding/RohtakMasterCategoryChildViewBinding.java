/*
 * Wraps the rohtak_master_category_child_view layout so callers get its card root, image and title
 * views as typed fields instead of repeated lookups. Either inflate overload inflates the layout
 * and hands the root to bind, which checks the two child views and builds the object. bind can
 * also be called directly on a view that was already inflated. A missing child makes bind throw a
 * NullPointerException naming the first absent ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * @noinspection ALL
 */
public final class RohtakMasterCategoryChildViewBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Same object as rootView, since bind casts the root itself into this field.
   */
  public final CardView cardback;

  public final ImageView ivChildCat;

  public final TextView tvChildCatTitle;

  private RohtakMasterCategoryChildViewBinding(CardView rootView, CardView cardback,
      ImageView ivChildCat, TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.cardback = cardback;
    this.ivChildCat = ivChildCat;
    this.tvChildCatTitle = tvChildCatTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RohtakMasterCategoryChildViewBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so no layout params from a container apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static RohtakMasterCategoryChildViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rohtak_master_category_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RohtakMasterCategoryChildViewBinding bind(View rootView) {
    // A root that is not a CardView fails here with ClassCastException, before either child is
    // looked up.
    CardView cardback = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.ivChildCat;
      ImageView ivChildCat = rootView.findViewById(R.id.ivChildCat);
      if (ivChildCat == null) {
        break missingId;
      }
      id = R.id.tvChildCatTitle;
      TextView tvChildCatTitle = rootView.findViewById(R.id.tvChildCatTitle);
      if (tvChildCatTitle == null) {
        break missingId;
      }
      return new RohtakMasterCategoryChildViewBinding((CardView) rootView, cardback, ivChildCat,
          tvChildCatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
