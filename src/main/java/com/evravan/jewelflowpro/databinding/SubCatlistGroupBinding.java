/*
 * Gives typed access to the views of the sub_catlist_group layout, whose root is a CardView rather
 * than a LinearLayout. The two inflate methods inflate that layout and forward the root to bind.
 * bind checks for three children by id and builds the binding, or throws naming the first child it
 * could not find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class SubCatlistGroupBinding implements ViewBinding {
  /**
   * Held as a CardView, so getRoot returns that type and callers get card-specific methods without
   * a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView tvItemCount;

  private SubCatlistGroupBinding(@NonNull CardView rootView, @NonNull ImageView indicator,
      @NonNull TextView listTitle, @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.listTitle = listTitle;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCatlistGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the card detached, with no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCatlistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card as the returned view; when attachToParent is true it is added
    // to parent only after inflation.
    View root = inflater.inflate(R.layout.sub_catlist_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCatlistGroupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Children are checked in the order indicator, listTitle, tvItemCount; the first null breaks
    // out and skips construction.
    missingId: {
      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = rootView.findViewById(id);
      if (tvItemCount == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a CardView; any other root type throws
      // ClassCastException here.
      return new SubCatlistGroupBinding((CardView) rootView, indicator, listTitle, tvItemCount);
    }
    // getResourceName maps the failed id back to its resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
