/*
 * Gives typed access to the views of the static_page_item layout, whose root is a LinearLayout.
 * Inflation goes through bind, which finds three children by id and throws naming the first
 * missing one. One field, llItemView, takes the root itself and needs no lookup.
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

public final class StaticPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final TextView tvPageName;

  private StaticPageItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llItemView,
      @NonNull TextView tvPageName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.llItemView = llItemView;
    this.tvPageName = tvPageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root has no layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the row's root; the optional
    // addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.static_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticPageItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw; lookups run in field order, so the earliest missing id is
    // the one named.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // No lookup is needed here: llItemView is the root itself, so it and getRoot() are the same
      // object, and this cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout llItemView = (LinearLayout) rootView;

      id = R.id.tv_page_name;
      TextView tvPageName = rootView.findViewById(id);
      if (tvPageName == null) {
        break missingId;
      }

      return new StaticPageItemBinding((LinearLayout) rootView, divider, ivArrow, llItemView,
          tvPageName);
    }
    // Only reached when divider, iv_arrow or tv_page_name was not found; id holds whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
