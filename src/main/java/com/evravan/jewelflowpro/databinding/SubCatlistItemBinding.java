/*
 * Gives typed access to the views of the sub_catlist_item layout, whose root is a LinearLayout.
 * Inflation and direct binding both run through bind. bind finds the item's text, indicator and
 * count views by id and throws naming the first one that is missing. Two of these ids, indicator
 * and tvItemCount, are also looked up by the group binding above, so both layouts must define
 * them.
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

public final class SubCatlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandedListItem;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView tvItemCount;

  private SubCatlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandedListItem, @NonNull ImageView indicator,
      @NonNull TextView tvItemCount) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
    this.indicator = indicator;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCatlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item's root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCatlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this item's root; attaching to parent, if
    // asked, happens with the addView below.
    View root = inflater.inflate(R.layout.sub_catlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCatlistItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each null result breaks out to the throw, so an instance is built only when all three views
    // exist.
    missingId: {
      id = R.id.expandedListItem;
      TextView expandedListItem = rootView.findViewById(id);
      if (expandedListItem == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = rootView.findViewById(id);
      if (tvItemCount == null) {
        break missingId;
      }

      // All three views were found; the cast fails with ClassCastException unless the root passed
      // to bind is a LinearLayout.
      return new SubCatlistItemBinding((LinearLayout) rootView, expandedListItem, indicator,
          tvItemCount);
    }
    // id still names the view whose lookup returned null, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
