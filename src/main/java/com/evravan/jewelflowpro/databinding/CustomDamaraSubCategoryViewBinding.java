/*
 * Wraps the custom_damara_sub_category_view layout, a LinearLayout root holding one TextView, in a
 * typed holder. Callers either inflate the layout through the inflate overloads, which pass the
 * new root to bind, or hand an already inflated root to bind directly. bind looks up the required
 * child and throws if it is absent.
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

public final class CustomDamaraSubCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDamaraCatName;

  private CustomDamaraSubCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDamaraCatName) {
    this.rootView = rootView;
    this.tvDamaraCatName = tvDamaraCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDamaraSubCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDamaraSubCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root, with
    // layout params taken from parent when one is given, so bind receives that root; attaching
    // happens afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_damara_sub_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDamaraSubCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDamaraCatName;
      TextView tvDamaraCatName = (TextView) rootView.findViewById(id);
      if (tvDamaraCatName == null) {
        break missingId;
      }

      return new CustomDamaraSubCategoryViewBinding((LinearLayout) rootView, tvDamaraCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
