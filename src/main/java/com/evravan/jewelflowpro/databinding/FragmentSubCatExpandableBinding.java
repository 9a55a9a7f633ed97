/*
 * Holds typed references to the views of layout fragment_sub_cat_expandable: an
 * ExpandableListView, an ImageView, an AndroidX Toolbar and a TextView, all under a LinearLayout
 * root that is also exposed as subCatMain. Instances are built only by bind, which inflate calls
 * after inflating, and which throws instead of returning a binding with a null view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FragmentSubCatExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView icLeftNavBack;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final LinearLayout subCatMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentSubCatExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull ImageView icLeftNavBack,
      @NonNull LinearLayout subCatMain, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.icLeftNavBack = icLeftNavBack;
    this.subCatMain = subCatMain;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCatExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached; attaching, when requested, happens through
   * parent.addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentSubCatExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_cat_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under the root, so nested views are found at any
   * depth. Ids are checked in the order expandableListView, ic_LeftNavBack, toolbar,
   * toolbar_title, and the first absent one is named in the NullPointerException.
   */
  @NonNull
  public static FragmentSubCatExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandableListView;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ic_LeftNavBack;
      ImageView icLeftNavBack = rootView.findViewById(id);
      if (icLeftNavBack == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds ic_LeftNavBack; that is harmless because the
      // next step reassigns it before any break.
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

      return new FragmentSubCatExpandableBinding((LinearLayout) rootView, expandableListView,
          icLeftNavBack, subCatMain, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
