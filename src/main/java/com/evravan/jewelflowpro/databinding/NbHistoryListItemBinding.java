/*
 * Binds the nb_history_list_item layout, a CardView holding six children found by id (codes, dia,
 * gwt, img, nwt, stone), and exposes them as final fields. Both inflate overloads route through
 * bind, so every instance has all six present. The root is returned by getRoot and is also stored
 * as mainView.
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

public final class NbHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView codes;

  @NonNull
  public final TextView dia;

  @NonNull
  public final TextView gwt;

  @NonNull
  public final ImageView img;

  /**
   * Same object as the root; bind casts rootView rather than searching for a child.
   */
  @NonNull
  public final CardView mainView;

  @NonNull
  public final TextView nwt;

  @NonNull
  public final TextView stone;

  private NbHistoryListItemBinding(@NonNull CardView rootView, @NonNull TextView codes,
      @NonNull TextView dia, @NonNull TextView gwt, @NonNull ImageView img,
      @NonNull CardView mainView, @NonNull TextView nwt, @NonNull TextView stone) {
    this.rootView = rootView;
    this.codes = codes;
    this.dia = dia;
    this.gwt = gwt;
    this.img = img;
    this.mainView = mainView;
    this.nwt = nwt;
    this.stone = stone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NbHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NbHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forwarded as false so the inflater only uses parent for LayoutParams. The
    // addView below does the attaching, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.nb_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbHistoryListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.codes;
      TextView codes = rootView.findViewById(id);
      if (codes == null) {
        break missingId;
      }

      id = R.id.dia;
      TextView dia = rootView.findViewById(id);
      if (dia == null) {
        break missingId;
      }

      id = R.id.gwt;
      TextView gwt = rootView.findViewById(id);
      if (gwt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Cast without a null check, between the img and nwt lookups. A non-CardView root throws
      // ClassCastException, not the missing-view error.
      CardView mainView = (CardView) rootView;

      id = R.id.nwt;
      TextView nwt = rootView.findViewById(id);
      if (nwt == null) {
        break missingId;
      }

      id = R.id.stone;
      TextView stone = rootView.findViewById(id);
      if (stone == null) {
        break missingId;
      }

      return new NbHistoryListItemBinding((CardView) rootView, codes, dia, gwt, img, mainView, nwt,
          stone);
    }
    // id holds the first id whose lookup returned null, in the order codes, dia, gwt, img, nwt,
    // stone, so only that one is named even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
