/*
 * Binds a tabbed home screen with a FrameLayout root: inflate builds
 * R.layout.fragment_damara_home_tab_fragmaent, then bind finds six descendants by id (two pagers,
 * a SmartTabLayout, a tab row, an image button and a button) and wraps them with the root in one
 * immutable instance. Callers read the views from the public final fields, and getRoot returns the
 * FrameLayout root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomPager;

public final class FragmentDamaraHomeTabFragmaentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so whatever tree bind receives must have a FrameLayout root or the cast
   * in the return fails.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LLtabs;

  @NonNull
  public final ImageButton btnDraweRight;

  @NonNull
  public final Button navInventoryBtn;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomPager pagerHomeScreen;

  @NonNull
  public final SmartTabLayout pagerIndicator;

  /**
   * Private, so every instance comes from bind after all six lookups returned non-null.
   */
  private FragmentDamaraHomeTabFragmaentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LLtabs, @NonNull ImageButton btnDraweRight,
      @NonNull Button navInventoryBtn, @NonNull ViewPager pager,
      @NonNull CustomPager pagerHomeScreen, @NonNull SmartTabLayout pagerIndicator) {
    this.rootView = rootView;
    this.LLtabs = LLtabs;
    this.btnDraweRight = btnDraweRight;
    this.navInventoryBtn = navInventoryBtn;
    this.pager = pager;
    this.pagerHomeScreen = pagerHomeScreen;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamaraHomeTabFragmaentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; with no parent, the inflater builds no layout params for the root,
    // so the root's layout attributes from the XML have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamaraHomeTabFragmaentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_damara_home_tab_fragmaent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamaraHomeTabFragmaentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets one throw site serve every lookup: each null check breaks out with
    // id holding the failed id. With two ids absent, say btn_drawe_right and pager, only
    // btn_drawe_right is reported, because it is checked first.
    missingId: {
      id = R.id.LLtabs;
      LinearLayout LLtabs = rootView.findViewById(id);
      if (LLtabs == null) {
        break missingId;
      }

      id = R.id.btn_drawe_right;
      ImageButton btnDraweRight = rootView.findViewById(id);
      if (btnDraweRight == null) {
        break missingId;
      }

      id = R.id.nav_inventory_btn;
      Button navInventoryBtn = rootView.findViewById(id);
      if (navInventoryBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerHomeScreen;
      CustomPager pagerHomeScreen = rootView.findViewById(id);
      if (pagerHomeScreen == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      SmartTabLayout pagerIndicator = rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Runs only when all six views exist; the cast then needs the root to be a FrameLayout.
      return new FragmentDamaraHomeTabFragmaentBinding((FrameLayout) rootView, LLtabs, btnDraweRight,
          navInventoryBtn, pager, pagerHomeScreen, pagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
