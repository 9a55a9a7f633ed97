/*
 * Gives typed access to the views of the subcat_frag_home layout, which has the same children and
 * ids as subcat_frag. Both inflate methods inflate this layout and hand its root to bind. bind
 * looks up the back icon, category list, Toolbar and title by id, and aliases the LinearLayout
 * root as subCatMain. If any view is missing it throws an exception naming the first one it could
 * not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class SubcatFragHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeftNavBack;

  @NonNull
  public final RecyclerView rvCatList;

  /**
   * The root view under a second name; bind stores the same object here and in rootView.
   */
  @NonNull
  public final LinearLayout subCatMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private SubcatFragHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLeftNavBack,
      @NonNull RecyclerView rvCatList, @NonNull LinearLayout subCatMain,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.icLeftNavBack = icLeftNavBack;
    this.rvCatList = rvCatList;
    this.subCatMain = subCatMain;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcatFragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the result has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcatFragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.subcat_frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcatFragHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out before construction; the earliest missing id in
    // this order is the one reported.
    missingId: {
      id = R.id.ic_LeftNavBack;
      ImageView icLeftNavBack = rootView.findViewById(id);
      if (icLeftNavBack == null) {
        break missingId;
      }

      id = R.id.rv_cat_list;
      RecyclerView rvCatList = rootView.findViewById(id);
      if (rvCatList == null) {
        break missingId;
      }

      // The root doubles as subCatMain; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout subCatMain = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All required views exist at this point; the root appears twice in the argument list.
      return new SubcatFragHomeBinding((LinearLayout) rootView, icLeftNavBack, rvCatList,
          subCatMain, toolbar, toolbarTitle);
    }
    // Turns the failed id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
