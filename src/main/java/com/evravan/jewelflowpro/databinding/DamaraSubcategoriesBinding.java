/*
 * Binds the damara_subcategories layout to typed references to its frame and its RecyclerView.
 * inflate produces the layout's root and passes it to bind. bind looks up both views by id and
 * builds the binding only when both exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class DamaraSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout mainListFrameDamara;

  @NonNull
  public final RecyclerView rvDamaraSubCategory;

  private DamaraSubcategoriesBinding(@NonNull View rootView,
      @NonNull FrameLayout mainListFrameDamara, @NonNull RecyclerView rvDamaraSubCategory) {
    this.rootView = rootView;
    this.mainListFrameDamara = mainListFrameDamara;
    this.rvDamaraSubCategory = rvDamaraSubCategory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DamaraSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamaraSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not the parent, so bind searches
    // the right subtree.
    View root = inflater.inflate(R.layout.damara_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * mainListFrameDamara is checked first, so if both views are absent the message names it. The
   * RecyclerView comes back with no adapter or layout manager set here, and the caller must supply
   * them before it shows any items.
   */
  @NonNull
  public static DamaraSubcategoriesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mainListFrameDamara;
      FrameLayout mainListFrameDamara = (FrameLayout) rootView.findViewById(id);
      if (mainListFrameDamara == null) {
        break missingId;
      }

      id = R.id.rvDamaraSubCategory;
      RecyclerView rvDamaraSubCategory = (RecyclerView) rootView.findViewById(id);
      if (rvDamaraSubCategory == null) {
        break missingId;
      }

      return new DamaraSubcategoriesBinding(rootView, mainListFrameDamara, rvDamaraSubCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
