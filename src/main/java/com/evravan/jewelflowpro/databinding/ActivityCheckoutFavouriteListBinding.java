/*
 * Wraps the checkout favourites layout, whose root is a RelativeLayout, in an object that holds
 * typed references to its submit button, its no-data container and its RecyclerView. Callers can
 * inflate the layout through either inflate overload, both of which end in bind, or call bind on a
 * view tree they already have. bind finds each child once by id, so later code reads the fields
 * instead of searching the tree again.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityCheckoutFavouriteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvCheckoutFav;

  private ActivityCheckoutFavouriteListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvCheckoutFav) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llNoData = llNoData;
    this.rvCheckoutFav = rvCheckoutFav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the parent only supplies
    // layout params; attaching happens through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout_favourite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutFavouriteListBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Views are checked in declaration order: if both btnSubmit and llNoData are absent, id still
    // holds R.id.btnSubmit when the block is left, so only that name is reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = (LinearLayout) rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_checkout_fav;
      RecyclerView rvCheckoutFav = (RecyclerView) rootView.findViewById(id);
      if (rvCheckoutFav == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ActivityCheckoutFavouriteListBinding((RelativeLayout) rootView, btnSubmit,
          llNoData, rvCheckoutFav);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
