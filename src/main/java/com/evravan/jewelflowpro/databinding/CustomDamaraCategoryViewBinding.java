/*
 * Binds a category layout whose LinearLayout root holds one required ImageView, ivDamaraCategory.
 * Both inflate overloads delegate to bind, which looks up that single id and either builds the
 * binding or throws a NullPointerException naming it.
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

public final class CustomDamaraCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDamaraCategory;

  private CustomDamaraCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDamaraCategory) {
    this.rootView = rootView;
    this.ivDamaraCategory = ivDamaraCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDamaraCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, so callers add getRoot to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDamaraCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_damara_category_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDamaraCategoryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivDamaraCategory;
      ImageView ivDamaraCategory = rootView.findViewById(R.id.ivDamaraCategory);
      if (ivDamaraCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new CustomDamaraCategoryViewBinding((LinearLayout) rootView, ivDamaraCategory);
    }
    // Reached only after the lookup failed, with id still set to R.id.ivDamaraCategory, so the
    // message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
