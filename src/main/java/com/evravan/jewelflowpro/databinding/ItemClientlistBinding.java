package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Holds the views of the item_clientlist layout; the root card is also exposed as itemCard.
 */
public final class ItemClientlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCompmayname;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobileno;

  @NonNull
  public final TextView tvUsername;

  private ItemClientlistBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
                                @NonNull LinearLayout mainLayout, @NonNull TextView tvCity, @NonNull TextView tvCompmayname,
                                @NonNull TextView tvEmail, @NonNull TextView tvMobileno,
                                @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.mainLayout = mainLayout;
    this.tvCity = tvCity;
    this.tvCompmayname = tvCompmayname;
    this.tvEmail = tvEmail;
    this.tvMobileno = tvMobileno;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientlistBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind() receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_clientlist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // No lookup for the card: it is the root, so the cast fails with ClassCastException rather
      // than the missing-view error.
      CardView itemCard = (CardView) rootView;

      // id is reassigned before each lookup so the error names the first view not found.
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_compmayname;
      TextView tvCompmayname = rootView.findViewById(id);
      if (tvCompmayname == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobileno;
      TextView tvMobileno = rootView.findViewById(id);
      if (tvMobileno == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemClientlistBinding((CardView) rootView, itemCard, mainLayout, tvCity,
          tvCompmayname, tvEmail, tvMobileno, tvUsername);
    }
    // Reports the resource name of the first missing view and stops binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
