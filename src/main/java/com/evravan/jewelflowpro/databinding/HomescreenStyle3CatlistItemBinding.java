/*
 * Binds the views of the homescreen_style3_catlist_item layout: a CardView root, a title TextView
 * and a SquareImageView. inflate builds the tree and calls bind. bind casts the root and looks up
 * the two children, throwing with the name of whichever one is missing first.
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
import com.evravan.jewelflowpro.widget.customView.SquareImageView;

public final class HomescreenStyle3CatlistItemBinding implements ViewBinding {
  /**
   * The same object as itemCardHome; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCardHome;

  @NonNull
  public final TextView title;

  @NonNull
  public final SquareImageView titleImg;

  /**
   * Private, so instances come only from bind after both children are found.
   */
  private HomescreenStyle3CatlistItemBinding(@NonNull CardView rootView,
      @NonNull CardView itemCardHome, @NonNull TextView title,
      @NonNull SquareImageView titleImg) {
    this.rootView = rootView;
    this.itemCardHome = itemCardHome;
    this.title = title;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenStyle3CatlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenStyle3CatlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent is used only for layout params and, when attachToParent
    // is true, for addView, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.homescreen_style3_catlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenStyle3CatlistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and sets no id, which is safe because every break below follows an id
      // assignment; a non-CardView root throws ClassCastException before any lookup.
      CardView itemCardHome = (CardView) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      // The title_img element must be the app's SquareImageView or a subclass, or the implicit
      // cast throws ClassCastException.
      SquareImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      return new HomescreenStyle3CatlistItemBinding((CardView) rootView, itemCardHome, title,
          titleImg);
    }
    // Only reached by a break; the message names the first missing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
