/*
 * Exposes the views of the fragment_home_pm layout as final fields under a NestedScrollView root,
 * among them a banner ViewPager with its InkPageIndicator, three ImageViews and several
 * LinearLayout sections. Inflation and binding form one path: an inflate overload builds the tree
 * from the layout, and bind resolves every field by ID before the private constructor stores them.
 * Any missing view aborts binding with a NullPointerException that names the resource, so no
 * half-filled binding is ever returned.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.evravan.jewelflowpro.R;

public final class FragmentHomePmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout ProductMasterTabs;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final InkPageIndicator bannerIndicator;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final LinearLayout homeScroll;

  @NonNull
  public final LinearLayout homestyle1BottomHolder;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final LinearLayout llFeaturedView;

  @NonNull
  public final LinearLayout llFollowUsOn;

  @NonNull
  public final LinearLayout llWhyBuyFromUs;

  @NonNull
  public final ImageView twitter;

  /**
   * Fields are assigned only here, in parameter order; adding a view means extending this
   * signature and the matching argument list in bind together.
   */
  private FragmentHomePmBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ProductMasterTabs, @NonNull CardView bannerCard,
      @NonNull InkPageIndicator bannerIndicator, @NonNull ViewPager bannerPager,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull ImageView facebook,
      @NonNull LinearLayout homeScroll, @NonNull LinearLayout homestyle1BottomHolder,
      @NonNull ImageView instagram, @NonNull LinearLayout llFeaturedView,
      @NonNull LinearLayout llFollowUsOn, @NonNull LinearLayout llWhyBuyFromUs,
      @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.ProductMasterTabs = ProductMasterTabs;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.facebook = facebook;
    this.homeScroll = homeScroll;
    this.homestyle1BottomHolder = homestyle1BottomHolder;
    this.instagram = instagram;
    this.llFeaturedView = llFeaturedView;
    this.llFollowUsOn = llFollowUsOn;
    this.llWhyBuyFromUs = llWhyBuyFromUs;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, the same object that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomePmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; nothing is attached and the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is hard-coded so the inflater never attaches; attaching is done by hand below, keeping
    // root the inflated layout's top view that bind expects.
    View root = inflater.inflate(R.layout.fragment_home_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePmBinding bind(@NonNull View rootView) {
    // Every lookup overwrites id just before calling findViewById, so its value at the break
    // points to the first view not found.
    int id;
    // The checks stop at the first absence; for example, if both facebook and twitter were
    // missing, only facebook would be reported because it is searched earlier.
    missingId: {
      id = R.id.Product_master_tabs;
      LinearLayout ProductMasterTabs = rootView.findViewById(id);
      if (ProductMasterTabs == null) {
        break missingId;
      }

      id = R.id.banner_card;
      CardView bannerCard = rootView.findViewById(id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      InkPageIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPager bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.home_scroll;
      LinearLayout homeScroll = rootView.findViewById(id);
      if (homeScroll == null) {
        break missingId;
      }

      id = R.id.homestyle1_bottom_holder;
      LinearLayout homestyle1BottomHolder = rootView.findViewById(id);
      if (homestyle1BottomHolder == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.llFeaturedView;
      LinearLayout llFeaturedView = rootView.findViewById(id);
      if (llFeaturedView == null) {
        break missingId;
      }

      id = R.id.llFollowUsOn;
      LinearLayout llFollowUsOn = rootView.findViewById(id);
      if (llFollowUsOn == null) {
        break missingId;
      }

      id = R.id.llWhyBuyFromUs;
      LinearLayout llWhyBuyFromUs = rootView.findViewById(id);
      if (llWhyBuyFromUs == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      // The NestedScrollView cast comes after all lookups, so a root of another type fails here
      // with ClassCastException even when every ID was found.
      return new FragmentHomePmBinding((NestedScrollView) rootView, ProductMasterTabs, bannerCard,
          bannerIndicator, bannerPager, btn1, btn2, facebook, homeScroll, homestyle1BottomHolder,
          instagram, llFeaturedView, llFollowUsOn, llWhyBuyFromUs, twitter);
    }
    // getResourceName expands the int ID into a readable package:type/entry string that the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
