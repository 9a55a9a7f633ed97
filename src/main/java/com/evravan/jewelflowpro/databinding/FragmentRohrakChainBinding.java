/*
 * Binds the fragment_rohrak_chain layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which finds eighteen child views by id and keeps them in public
 * final fields with the RelativeLayout root. Lookups run in a fixed order, and the first absent id
 * aborts binding with a NullPointerException that names it, so callers never get a half-filled
 * instance. Each call of bind makes a new instance that points at the same views.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.evravan.jewelflowpro.R;

public final class FragmentRohrakChainBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a RelativeLayout rather than a plain
   * View.
   */
  private final RelativeLayout rootView;

  public final CardView bannerCard;

  public final InkPageIndicator bannerIndicator;

  public final ViewPager bannerPager;

  public final ImageView facebook;

  public final LinearLayout homeScroll;

  public final LinearLayout homestyle1BottomHolder;

  public final ImageButton ibReloadRates;

  public final ImageView instagram;

  public final LinearLayout llFeaturedView;

  public final LinearLayout llFollowUsOn;

  public final LinearLayout llGoldInfo;

  public final LinearLayout llRegister;

  public final LinearLayout llWhyBuyFromUs;

  public final SwipeRefreshLayout srLayout;

  public final TextView tvRateText;

  public final TextView tvRateTime;

  public final ImageView twitter;

  public final ImageView youtube;

  /**
   * Private, so the only way to get an instance is through bind and its null checks.
   */
  private FragmentRohrakChainBinding(RelativeLayout rootView, CardView bannerCard,
      InkPageIndicator bannerIndicator, ViewPager bannerPager, ImageView facebook,
      LinearLayout homeScroll, LinearLayout homestyle1BottomHolder, ImageButton ibReloadRates,
      ImageView instagram, LinearLayout llFeaturedView, LinearLayout llFollowUsOn,
      LinearLayout llGoldInfo, LinearLayout llRegister, LinearLayout llWhyBuyFromUs,
      SwipeRefreshLayout srLayout, TextView tvRateText, TextView tvRateTime, ImageView twitter,
      ImageView youtube) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.facebook = facebook;
    this.homeScroll = homeScroll;
    this.homestyle1BottomHolder = homestyle1BottomHolder;
    this.ibReloadRates = ibReloadRates;
    this.instagram = instagram;
    this.llFeaturedView = llFeaturedView;
    this.llFollowUsOn = llFollowUsOn;
    this.llGoldInfo = llGoldInfo;
    this.llRegister = llRegister;
    this.llWhyBuyFromUs = llWhyBuyFromUs;
    this.srLayout = srLayout;
    this.tvRateText = tvRateText;
    this.tvRateTime = tvRateTime;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRohrakChainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRohrakChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (attachToRoot is false); the parent only supplies layout params
    // for the root. Attaching happens here instead, which is why a true attachToParent with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_rohrak_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRohrakChainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block with id set to the view just searched
    // for. Every lookup after that one is skipped, and the exception below is reached only this
    // way.
    missingId: {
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
      // findViewById casts to the declared type, so a view that has this id but is not a ViewPager
      // throws ClassCastException here instead of the missing-view exception.
      ViewPager bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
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

      id = R.id.ib_reload_rates;
      ImageButton ibReloadRates = rootView.findViewById(id);
      if (ibReloadRates == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      // This id, like llFollowUsOn and llWhyBuyFromUs, is camelCase while the others are
      // snake_case. The R.id name follows the layout spelling exactly, so renaming it in the
      // layout breaks this reference.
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

      id = R.id.ll_gold_info;
      LinearLayout llGoldInfo = rootView.findViewById(id);
      if (llGoldInfo == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.llWhyBuyFromUs;
      LinearLayout llWhyBuyFromUs = rootView.findViewById(id);
      if (llWhyBuyFromUs == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_rate_text;
      TextView tvRateText = rootView.findViewById(id);
      if (tvRateText == null) {
        break missingId;
      }

      id = R.id.tv_rate_time;
      TextView tvRateTime = rootView.findViewById(id);
      if (tvRateTime == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = rootView.findViewById(id);
      if (youtube == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException after all the children were found. The argument order must match the
      // constructor, because many neighbours share a type and a swap would still compile.
      return new FragmentRohrakChainBinding((RelativeLayout) rootView, bannerCard, bannerIndicator,
          bannerPager, facebook, homeScroll, homestyle1BottomHolder, ibReloadRates, instagram,
          llFeaturedView, llFollowUsOn, llGoldInfo, llRegister, llWhyBuyFromUs, srLayout, tvRateText,
          tvRateTime, twitter, youtube);
    }
    // The message shows the resource name of the first missing id, package:type/entry, not the
    // number; any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
