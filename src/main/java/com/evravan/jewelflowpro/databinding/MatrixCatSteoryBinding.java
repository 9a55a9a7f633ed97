/*
 * Binds the matrix_cat_steory layout, a LinearLayout root holding one image view, and exposes that
 * image through a final field. inflate and bind both finish in the private constructor.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class MatrixCatSteoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoryImage;

  private MatrixCatSteoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoryImage) {
    this.rootView = rootView;
    this.ivStoryImage = ivStoryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatrixCatSteoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatrixCatSteoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. With attachToParent true, addView adds it, and addView
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.matrix_cat_steory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatrixCatSteoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_story_image;
      ImageView ivStoryImage = rootView.findViewById(id);
      if (ivStoryImage == null) {
        break missingId;
      }

      return new MatrixCatSteoryBinding((LinearLayout) rootView, ivStoryImage);
    }
    // getResourceName turns the numeric ID back into its package:id/iv_story_image form for the
    // exception message; that is the only ID this layout can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
