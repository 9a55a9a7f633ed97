/*
 * Binds the style-one cart layout: its nine required children become typed final fields, including
 * a ViewPager2 pager and a second back control held as an ImageView. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated tree to bind. Both
 * routes end in bind, which checks each ID in a fixed order and only then builds the object. A
 * returned binding therefore has every field set, while any absent view aborts construction with a
 * NullPointerException naming that view's resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.R;

public final class ActivityProductCartStyle1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * A ViewPager2, unlike the ViewPager in the plain cart binding; its adapter API differs from
   * ViewPager's.
   */
  @NonNull
  public final ViewPager2 cartPager;

  @NonNull
  public final LinearLayout customToolbar;

  @NonNull
  public final FrameLayout frameAppGuide;

  /**
   * Resolved through its own ID, separately from backBtn, so the layout must contain both back
   * controls for bind to succeed.
   */
  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout menuShortlist;

  @NonNull
  public final ImageView navImage;

  @NonNull
  public final TabLayout tabs;

  private ActivityProductCartStyle1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ViewPager2 cartPager,
      @NonNull LinearLayout customToolbar, @NonNull FrameLayout frameAppGuide,
      @NonNull ImageView ivBackBtn, @NonNull LinearLayout menu, @NonNull LinearLayout menuShortlist,
      @NonNull ImageView navImage, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cartPager = cartPager;
    this.customToolbar = customToolbar;
    this.frameAppGuide = frameAppGuide;
    this.ivBackBtn = ivBackBtn;
    this.menu = menu;
    this.menuShortlist = menuShortlist;
    this.navImage = navImage;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCartStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCartStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout's
    // root instead of the parent; attaching happens below only if requested, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_product_cart_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCartStyle1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findViewById searches rootView and its descendants and returns the first match, so if an
      // ID is duplicated, only the first view found is bound.
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cartPager;
      ViewPager2 cartPager = rootView.findViewById(id);
      if (cartPager == null) {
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

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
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

      // Reached only when all nine lookups returned views; the cast requires the layout root to be
      // a CoordinatorLayout.
      return new ActivityProductCartStyle1Binding((CoordinatorLayout) rootView, backBtn, cartPager,
          customToolbar, frameAppGuide, ivBackBtn, menu, menuShortlist, navImage, tabs);
    }
    // id still holds the ID whose lookup failed; with cartPager absent, the message ends with that
    // view's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
