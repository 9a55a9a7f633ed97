package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.SquareImageView;

/**
 * Holds the views of the item layout, whose root card doubles as itemCardHome.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCardHome;

  @NonNull
  public final SquareImageView titleImg;

  private ItemBinding(@NonNull CardView rootView, @NonNull CardView itemCardHome,
                      @NonNull SquareImageView titleImg) {
    this.rootView = rootView;
    this.itemCardHome = itemCardHome;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                    boolean attachToParent) {
    // Detached inflation keeps bind() working on the inflated root; attaching happens below.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root itself, not a child, is itemCardHome; a non-CardView root fails with
      // ClassCastException.
      CardView itemCardHome = (CardView) rootView;

      id = R.id.title_img;
      SquareImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      return new ItemBinding((CardView) rootView, itemCardHome, titleImg);
    }
    // Only title_img can leave the block, so this always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
