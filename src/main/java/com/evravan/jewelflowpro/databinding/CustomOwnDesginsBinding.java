/*
 * Wraps the custom_own_desgins layout, whose RelativeLayout root holds two ImageViews, so callers
 * reach ivImage and ivImageDelete through fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds each child by id and only then calls the private constructor,
 * so every instance holds non-null views.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CustomOwnDesginsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageDelete;

  private CustomOwnDesginsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageDelete) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageDelete = ivImageDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOwnDesginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOwnDesginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view yet. Attaching happens just below, so a true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.custom_own_desgins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOwnDesginsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error names the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below while id still holds the id
    // that failed. For example, if ivImage is found but ivImageDelete is not, id is
    // R.id.ivImageDelete and the message names it.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageDelete;
      ImageView ivImageDelete = (ImageView) rootView.findViewById(id);
      if (ivImageDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new CustomOwnDesginsBinding((RelativeLayout) rootView, ivImage, ivImageDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
