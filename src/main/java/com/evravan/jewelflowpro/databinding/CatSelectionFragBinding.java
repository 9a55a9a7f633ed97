/*
 * Gives typed access to the cat_selection_frag layout's back icon, category RecyclerView and
 * toolbar title. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by ID in a fixed order and throws on the first one that is absent, so a
 * returned binding never holds a null view. The root is cast to LinearLayout, and getRoot hands
 * back that same instance.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CatSelectionFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeftNavBack;

  @NonNull
  public final RecyclerView rvCatList;

  @NonNull
  public final TextView toolbarTitle;

  private CatSelectionFragBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icLeftNavBack, @NonNull RecyclerView rvCatList,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.icLeftNavBack = icLeftNavBack;
    this.rvCatList = rvCatList;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatSelectionFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatSelectionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned View is the layout's own root. With attachToRoot
    // true, LayoutInflater would return parent instead, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.cat_selection_frag, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatSelectionFragBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing ID behind. If rv_cat_list
    // were absent, the message would name rv_cat_list, not the icon checked before it.
    missingId: {
      id = R.id.ic_LeftNavBack;
      ImageView icLeftNavBack = rootView.findViewById(R.id.ic_LeftNavBack);
      if (icLeftNavBack == null) {
        break missingId;
      }

      id = R.id.rv_cat_list;
      RecyclerView rvCatList = rootView.findViewById(R.id.rv_cat_list);
      if (rvCatList == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CatSelectionFragBinding((LinearLayout) rootView, icLeftNavBack, rvCatList,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
