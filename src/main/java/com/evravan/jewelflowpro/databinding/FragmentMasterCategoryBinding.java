/*
 * Binds the fragment_master_category layout, whose root is a SwipeRefreshLayout, to typed fields
 * for a LinearLayout, a RecyclerView and the root itself. An inflate overload builds the tree, and
 * bind looks up the two child views by ID, throwing a NullPointerException that names the first
 * one missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FragmentMasterCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView rvMasterCategory;

  /**
   * Same object as rootView; it is filled by casting the root rather than by searching for an ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout1;

  private FragmentMasterCategoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout linear, @NonNull RecyclerView rvMasterCategory,
      @NonNull SwipeRefreshLayout swipeRefreshLayout1) {
    this.rootView = rootView;
    this.linear = linear;
    this.rvMasterCategory = rvMasterCategory;
    this.swipeRefreshLayout1 = swipeRefreshLayout1;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own SwipeRefreshLayout root;
    // attaching, if requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_master_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Only linear and rvMasterCategory are looked up; if linear is absent, the check for
    // rvMasterCategory never runs.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.rvMasterCategory;
      RecyclerView rvMasterCategory = rootView.findViewById(id);
      if (rvMasterCategory == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before the constructor.
      SwipeRefreshLayout swipeRefreshLayout1 = (SwipeRefreshLayout) rootView;

      return new FragmentMasterCategoryBinding((SwipeRefreshLayout) rootView, linear,
          rvMasterCategory, swipeRefreshLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
