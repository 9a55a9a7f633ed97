/*
 * Binds the item_product_image_upload layout: a CardView root, also exposed as cvHolder, holding
 * four ProgressBars, an ImageView and a status TextView. Both inflate overloads inflate the layout
 * without attaching, optionally add it to the parent, then delegate to bind. bind checks the six
 * children in a fixed order and builds the immutable holder only when all are present.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ItemProductImageUploadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; cvHolder refers to this same view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar bar1;

  @NonNull
  public final ProgressBar bar2;

  @NonNull
  public final ProgressBar bar3;

  @NonNull
  public final ProgressBar bar4;

  @NonNull
  public final CardView cvHolder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvStatusBadge;

  private ItemProductImageUploadBinding(@NonNull CardView rootView, @NonNull ProgressBar bar1,
      @NonNull ProgressBar bar2, @NonNull ProgressBar bar3, @NonNull ProgressBar bar4,
      @NonNull CardView cvHolder, @NonNull ImageView ivImage, @NonNull TextView tvStatusBadge) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.cvHolder = cvHolder;
    this.ivImage = ivImage;
    this.tvStatusBadge = tvStatusBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_product_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageUploadBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it names exactly the first child
    // that findViewById could not find.
    int id;
    missingId: {
      id = R.id.bar1;
      ProgressBar bar1 = rootView.findViewById(id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ProgressBar bar2 = rootView.findViewById(id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ProgressBar bar3 = rootView.findViewById(id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      ProgressBar bar4 = rootView.findViewById(id);
      if (bar4 == null) {
        break missingId;
      }

      // Unlike the other fields, cvHolder is the cast root rather than a searched child; a root
      // that is not a CardView throws ClassCastException.
      CardView cvHolder = (CardView) rootView;

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Example: if bar1 to bar4 and ivImage resolve but this lookup returns null, id is
      // R.id.tvStatusBadge and the thrown message carries that resource's full name.
      id = R.id.tvStatusBadge;
      TextView tvStatusBadge = rootView.findViewById(id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      return new ItemProductImageUploadBinding((CardView) rootView, bar1, bar2, bar3, bar4, cvHolder,
          ivImage, tvStatusBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
