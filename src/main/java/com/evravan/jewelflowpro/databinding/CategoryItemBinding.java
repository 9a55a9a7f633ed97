/*
 * Binds the category_item layout, a LinearLayout holding a category name TextView and a circular
 * image, to typed fields. inflate builds the views and delegates to bind, which checks cat_name
 * and then profile_image. If either is absent it throws, so both fields are set on every returned
 * binding.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final CircleImageView profileImage;

  private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catName,
      @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.catName = catName;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is left to the explicit addView below, so
    // the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and lands on the error path, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.cat_name;
      TextView catName = rootView.findViewById(R.id.cat_name);
      if (catName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(R.id.profile_image);
      if (profileImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item layout's root is not a LinearLayout.
      return new CategoryItemBinding((LinearLayout) rootView, catName, profileImage);
    }
    // getResourceName turns the failed numeric ID into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
