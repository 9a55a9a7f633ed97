/*
 * Wraps the item_product layout, whose root CardView doubles as the cvtHolder field, and exposes
 * its two TextViews tvName and tvcount. Both inflate overloads route through bind, which can also
 * be used on a view inflated elsewhere. The resulting object is immutable and keeps no state
 * beyond the view references.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvtHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvcount;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull CardView cvtHolder,
      @NonNull TextView tvName, @NonNull TextView tvcount) {
    this.rootView = rootView;
    this.cvtHolder = cvtHolder;
    this.tvName = tvName;
    this.tvcount = tvcount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvtHolder is the root itself, not a child lookup, so a root that is not a CardView throws
      // ClassCastException here before any id check.
      CardView cvtHolder = (CardView) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Each lookup stores its id first. If tvName is found but tvcount is not, the break leaves
      // id equal to R.id.tvcount and the message names that view.
      id = R.id.tvcount;
      TextView tvcount = rootView.findViewById(id);
      if (tvcount == null) {
        break missingId;
      }

      return new ItemProductBinding((CardView) rootView, cvtHolder, tvName, tvcount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
