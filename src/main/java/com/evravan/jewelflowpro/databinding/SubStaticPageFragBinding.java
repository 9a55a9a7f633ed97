/*
 * Gives typed access to the views of the sub_static_page_frag layout, whose root is a
 * LinearLayout. Both inflate methods run bind on the inflated root. bind looks up the back icon,
 * the static-pages RecyclerView, the Toolbar and its title by id. It reuses the root itself as
 * subCatMain, and throws naming the first id it could not find.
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

public final class SubStaticPageFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeftNavBack;

  @NonNull
  public final RecyclerView rvStaticPages;

  /**
   * Same object as the root returned by getRoot, exposed again under this name.
   */
  @NonNull
  public final LinearLayout subCatMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private SubStaticPageFragBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLeftNavBack,
      @NonNull RecyclerView rvStaticPages, @NonNull LinearLayout subCatMain,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.icLeftNavBack = icLeftNavBack;
    this.rvStaticPages = rvStaticPages;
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
  public static SubStaticPageFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller owns placing getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubStaticPageFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when parent is given;
    // parent only supplies layout params, and the attach is done manually below.
    View root = inflater.inflate(R.layout.sub_static_page_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubStaticPageFragBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The first lookup to return null breaks out of this block; lookups run back icon, list,
    // toolbar, title, so an absent back icon is reported ahead of any other gap.
    missingId: {
      id = R.id.ic_LeftNavBack;
      ImageView icLeftNavBack = rootView.findViewById(id);
      if (icLeftNavBack == null) {
        break missingId;
      }

      id = R.id.rv_static_pages;
      RecyclerView rvStaticPages = rootView.findViewById(id);
      if (rvStaticPages == null) {
        break missingId;
      }

      // subCatMain is not searched for: it is the root view cast to LinearLayout, so a root of any
      // other type throws ClassCastException at this line.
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

      // Reached only when every looked-up view exists; rootView and subCatMain are passed as the
      // same object.
      return new SubStaticPageFragBinding((LinearLayout) rootView, icLeftNavBack, rvStaticPages,
          subCatMain, toolbar, toolbarTitle);
    }
    // id holds the failed lookup's id at this point; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
