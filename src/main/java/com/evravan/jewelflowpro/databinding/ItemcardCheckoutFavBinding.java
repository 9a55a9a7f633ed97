/*
 * Binds the itemcard_checkout_fav layout: a CardView root, also exposed as itemCard, with four
 * TextViews for hallmarking, hallmarking stamp, person mobile and person name. The inflate
 * overloads inflate detached, attach only on request and return bind's result. bind finds the four
 * children in order and throws, naming the first absent one.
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

public final class ItemcardCheckoutFavBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView tvHallmarking;

  @NonNull
  public final TextView tvHallmarkingStamp;

  @NonNull
  public final TextView tvPersonMobile;

  @NonNull
  public final TextView tvPersonName;

  private ItemcardCheckoutFavBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull TextView tvHallmarking, @NonNull TextView tvHallmarkingStamp,
      @NonNull TextView tvPersonMobile, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.tvHallmarking = tvHallmarking;
    this.tvHallmarkingStamp = tvHallmarkingStamp;
    this.tvPersonMobile = tvPersonMobile;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardCheckoutFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardCheckoutFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params; attachToParent true
    // therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.itemcard_checkout_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardCheckoutFavBinding bind(@NonNull View rootView) {
    // Set before every search so that, on break, it identifies the missing child; for example, a
    // layout lacking tvPersonMobile ends with id equal to R.id.tvPersonMobile.
    int id;
    missingId: {
      // itemCard is the root cast to CardView, so it is the same object getRoot returns; a root of
      // another type throws ClassCastException before any lookup.
      CardView itemCard = (CardView) rootView;

      id = R.id.tvHallmarking;
      TextView tvHallmarking = rootView.findViewById(id);
      if (tvHallmarking == null) {
        break missingId;
      }

      id = R.id.tvHallmarking_stamp;
      TextView tvHallmarkingStamp = rootView.findViewById(id);
      if (tvHallmarkingStamp == null) {
        break missingId;
      }

      id = R.id.tvPersonMobile;
      TextView tvPersonMobile = rootView.findViewById(id);
      if (tvPersonMobile == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      return new ItemcardCheckoutFavBinding((CardView) rootView, itemCard, tvHallmarking,
          tvHallmarkingStamp, tvPersonMobile, tvPersonName);
    }
    // getResourceName gives the full resource name of the missing id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
