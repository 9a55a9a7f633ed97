/*
 * Binds the home screen whose root is a CustomScrollView holding two pagers, a SmartTabLayout
 * indicator, a tab row and an inventory button. inflate builds R.layout.fragment_damara_home and
 * hands the root to bind; bind looks up five descendants by id, takes the root itself as
 * mainScroll, and builds the instance that exposes them as final fields.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomPager;
import com.evravan.jewelflowpro.widget.customView.CustomScrollView;

public final class FragmentDamaraHomeBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final LinearLayout LLtabs;

  /**
   * Same object as rootView; it is public, while rootView is private and is otherwise reached only
   * through getRoot.
   */
  @NonNull
  public final CustomScrollView mainScroll;

  @NonNull
  public final Button navInventoryBtn;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomPager pagerHomeScreen;

  @NonNull
  public final SmartTabLayout pagerIndicator;

  private FragmentDamaraHomeBinding(@NonNull CustomScrollView rootView,
      @NonNull LinearLayout LLtabs, @NonNull CustomScrollView mainScroll,
      @NonNull Button navInventoryBtn, @NonNull ViewPager pager,
      @NonNull CustomPager pagerHomeScreen, @NonNull SmartTabLayout pagerIndicator) {
    this.rootView = rootView;
    this.LLtabs = LLtabs;
    this.mainScroll = mainScroll;
    this.navInventoryBtn = navInventoryBtn;
    this.pager = pager;
    this.pagerHomeScreen = pagerHomeScreen;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamaraHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamaraHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_damara_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamaraHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.LLtabs;
      LinearLayout LLtabs = rootView.findViewById(id);
      if (LLtabs == null) {
        break missingId;
      }

      // The root is used directly rather than searched for; this cast throws ClassCastException if
      // the root is not a CustomScrollView, which happens after LLtabs is found but before the
      // remaining lookups.
      CustomScrollView mainScroll = (CustomScrollView) rootView;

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

      return new FragmentDamaraHomeBinding((CustomScrollView) rootView, LLtabs, mainScroll,
          navInventoryBtn, pager, pagerHomeScreen, pagerIndicator);
    }
    // For example, if nav_inventory_btn is missing, id was set to R.id.nav_inventory_btn just
    // before its null check, so getResourceName turns that int into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
