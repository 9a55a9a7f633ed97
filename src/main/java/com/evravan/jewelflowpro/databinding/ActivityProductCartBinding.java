/*
 * Wraps an inflated product-cart layout and exposes its eight required child views as typed final
 * fields, so callers avoid repeated lookups. Either inflate method builds the view tree,
 * optionally attaches it to a parent, and hands it to bind; bind is also the entry point for a
 * tree inflated elsewhere. Bind resolves every child by ID before it calls the private
 * constructor, so a returned object never holds a null field. A layout missing any of these views
 * fails at once with the resource name of the first absent ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.R;

public final class ActivityProductCartBinding implements ViewBinding {
  /**
   * Same object the caller passed to bind, kept as the concrete CoordinatorLayout that getRoot
   * returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout customToolbar;

  @NonNull
  public final FrameLayout frameAppGuide;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout menuShortlist;

  @NonNull
  public final ImageView navImage;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every lookup has succeeded; it just stores references and inflates
   * nothing.
   */
  private ActivityProductCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backBtn, @NonNull LinearLayout customToolbar,
      @NonNull FrameLayout frameAppGuide, @NonNull LinearLayout menu,
      @NonNull LinearLayout menuShortlist, @NonNull ImageView navImage, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.customToolbar = customToolbar;
    this.frameAppGuide = frameAppGuide;
    this.menu = menu;
    this.menuShortlist = menuShortlist;
    this.navImage = navImage;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout parameters from parent
    // without adding the view, and the inflater then returns the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_product_cart, parent, false);
    // Attaching requires a non-null parent; the single-argument inflate passes null with false, so
    // it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      LinearLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.frameAppGuide;
      FrameLayout frameAppGuide = rootView.findViewById(id);
      if (frameAppGuide == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_shortlist;
      LinearLayout menuShortlist = rootView.findViewById(id);
      if (menuShortlist == null) {
        break missingId;
      }

      id = R.id.navImage;
      ImageView navImage = rootView.findViewById(id);
      if (navImage == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProductCartBinding((CoordinatorLayout) rootView, backBtn, customToolbar,
          frameAppGuide, menu, menuShortlist, navImage, tabs, viewpager);
    }
    // Reached only via break, with id holding the failed lookup; for example, if both menu and
    // tabs are absent, the checks stop at menu and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
