/*
 * Gives typed access to the main screen's views, including its drawer, navigation view, buttons
 * and fragment containers, under a RelativeLayout root. The inflate overloads build the tree and
 * pass its root to bind, which looks each view up by ID in order and throws a NullPointerException
 * naming the first required ID it cannot find. The one exception is categoryFragHolder, which is
 * looked up without a check and may be null. mainActivityLayoutType is the root itself, the same
 * object getRoot returns.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.evravan.jewelflowpro.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvNav;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * This is the only field that may be null, because bind accepts a layout without this view;
   * callers must check it before use.
   */
  @Nullable
  public final FrameLayout categoryFragHolder;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout frameAppGuide;

  /**
   * Set by bind to the root view cast to RelativeLayout, not to a child found by ID.
   */
  @NonNull
  public final RelativeLayout mainActivityLayoutType;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageButton navigationBtn;

  @NonNull
  public final FrameLayout subcatFragmentContiner;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IvNav,
      @NonNull FrameLayout bottomSheet, @Nullable FrameLayout categoryFragHolder,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout frameAppGuide, @NonNull RelativeLayout mainActivityLayoutType,
      @NonNull NavigationView navView, @NonNull ImageButton navigationBtn,
      @NonNull FrameLayout subcatFragmentContiner) {
    this.rootView = rootView;
    this.IvNav = IvNav;
    this.bottomSheet = bottomSheet;
    this.categoryFragHolder = categoryFragHolder;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.frameAppGuide = frameAppGuide;
    this.mainActivityLayoutType = mainActivityLayoutType;
    this.navView = navView;
    this.navigationBtn = navigationBtn;
    this.subcatFragmentContiner = subcatFragmentContiner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root and not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the required lookup in progress. The optional lookup passes its ID directly
    // and leaves this unchanged, so that ID can never appear in the error message.
    int id;
    missingId: {
      id = R.id.IvNav;
      ImageView IvNav = (ImageView) rootView.findViewById(id);
      if (IvNav == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = (FrameLayout) rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      FrameLayout categoryFragHolder =
          (FrameLayout) rootView.findViewById(R.id.category_frag_holder);

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frameAppGuide;
      FrameLayout frameAppGuide = (FrameLayout) rootView.findViewById(id);
      if (frameAppGuide == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type throws ClassCastException here, before
      // nav_view and the later views are checked.
      RelativeLayout mainActivityLayoutType = (RelativeLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_btn;
      ImageButton navigationBtn = (ImageButton) rootView.findViewById(id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.subcatFragmentContiner;
      FrameLayout subcatFragmentContiner = (FrameLayout) rootView.findViewById(id);
      if (subcatFragmentContiner == null) {
        break missingId;
      }

      // Every required argument is non-null at this point, while categoryFragHolder may still be
      // null.
      return new ActivityMainBinding((RelativeLayout) rootView, IvNav, bottomSheet,
          categoryFragHolder, drawerLayout, fragmentContainer, frameAppGuide, mainActivityLayoutType,
          navView, navigationBtn, subcatFragmentContiner);
    }
    // Reports the last ID stored. For example, if nav_view is missing, the message names nav_view,
    // and navigation_btn and subcatFragmentContiner are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
