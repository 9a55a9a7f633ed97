/*
 * Holds typed references to the views of the fragment_mixed_home layout, so callers can use them
 * without doing their own id lookups. The static inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required child id under that root in a
 * fixed order and calls the private constructor only when every lookup succeeds. A binding is
 * therefore either complete, with every public field set to a non-null view, or never created,
 * because the first missing id ends bind with a NullPointerException that names it. Instances
 * share no state; each one holds only the views of its own tree.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;

/**
 * All view fields are public final and are set once in the constructor, so callers read them
 * directly; to point at a different view tree, create a new binding through bind or inflate.
 */
public final class FragmentMixedHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed RelativeLayout because bind casts
   * the layout's root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name comes from the id Product_master_tabs with underscores removed and each
   * following letter capitalized, so it keeps the id's leading capital instead of starting
   * lowercase like the other fields.
   */
  @NonNull
  public final LinearLayout ProductMasterTabs;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView bannerCard;

  /**
   * The binding stores the indicator and the pager side by side but never links them; any
   * connection between the two is made by the caller.
   */
  @NonNull
  public final InkPageIndicator bannerIndicator;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btnRequestacess;

  /**
   * Four separate LinearLayouts under the ids col1 to col4; bind requires each one, so removing
   * any of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout col1;

  @NonNull
  public final LinearLayout col2;

  @NonNull
  public final LinearLayout col3;

  @NonNull
  public final LinearLayout col4;

  @NonNull
  public final CardView cvNb;

  @NonNull
  public final CardView cvRecentlySelected;

  @NonNull
  public final CardView cvRecommended;

  @NonNull
  public final CardView cvRunningStyle;

  @NonNull
  public final FloatingActionButton fabCallUs;

  @NonNull
  public final LinearLayout homeScroll;

  @NonNull
  public final LinearLayout homestyle1BottomHolder;

  @NonNull
  public final ImageButton ibReloadRates;

  @NonNull
  public final ImageView ivGoldRateReload;

  @NonNull
  public final ImageView ivRecentlySelected;

  @NonNull
  public final ImageView ivRecommended;

  @NonNull
  public final ImageView ivRunningStyle;

  @NonNull
  public final LinearLayout llAdvanceFilter;

  @NonNull
  public final LinearLayout llCatCol;

  @NonNull
  public final LinearLayout llCurrentRate;

  @NonNull
  public final LinearLayout llFeaturedView;

  @NonNull
  public final LinearLayout llFollowUsOn;

  @NonNull
  public final LinearLayout llGoldInfo;

  @NonNull
  public final LinearLayout llGoldRates;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llTestimonial;

  @NonNull
  public final LinearLayout llWhyBuyFromUs;

  @NonNull
  public final RelativeLayout relativeLimitedAppaccess;

  @NonNull
  public final RecyclerView rvGoldRate;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final Button tabCat;

  @NonNull
  public final Button tabCol;

  @NonNull
  public final TextView tvAppacessLabel;

  @NonNull
  public final TextView tvAppacessSubtext;

  @NonNull
  public final TextView tvBrowseByTitle;

  /**
   * Two parallel sets of four TextViews, suffixed 1 and 2. Their ids are already camelCase, so
   * each field name matches its id exactly.
   */
  @NonNull
  public final TextView tvMetalCashRate1;

  @NonNull
  public final TextView tvMetalCashRate2;

  @NonNull
  public final TextView tvMetalMcxRate1;

  @NonNull
  public final TextView tvMetalMcxRate2;

  @NonNull
  public final TextView tvMetalName1;

  @NonNull
  public final TextView tvMetalName2;

  @NonNull
  public final TextView tvMetalRtgsRate1;

  @NonNull
  public final TextView tvMetalRtgsRate2;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvRateTime;

  @NonNull
  public final TextView tvRefreshDate;

  @NonNull
  public final TextView tvSimmerView;

  /**
   * The view under vv_necklace_builder must be a CustomVideoView or a subclass of it, because bind
   * assigns the lookup result straight to this type.
   */
  @NonNull
  public final CustomVideoView vvNecklaceBuilder;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check. Many parameters share a type, for example LinearLayout, so swapping two of
   * them in the call at the end of bind would still compile but would bind the wrong views.
   */
  private FragmentMixedHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ProductMasterTabs, @NonNull LottieAnimationView animationView,
      @NonNull CardView bannerCard, @NonNull InkPageIndicator bannerIndicator,
      @NonNull ViewPager bannerPager, @NonNull Button btn1, @NonNull Button btn2,
      @NonNull Button btnRequestacess, @NonNull LinearLayout col1, @NonNull LinearLayout col2,
      @NonNull LinearLayout col3, @NonNull LinearLayout col4, @NonNull CardView cvNb,
      @NonNull CardView cvRecentlySelected, @NonNull CardView cvRecommended,
      @NonNull CardView cvRunningStyle, @NonNull FloatingActionButton fabCallUs,
      @NonNull LinearLayout homeScroll, @NonNull LinearLayout homestyle1BottomHolder,
      @NonNull ImageButton ibReloadRates, @NonNull ImageView ivGoldRateReload,
      @NonNull ImageView ivRecentlySelected, @NonNull ImageView ivRecommended,
      @NonNull ImageView ivRunningStyle, @NonNull LinearLayout llAdvanceFilter,
      @NonNull LinearLayout llCatCol, @NonNull LinearLayout llCurrentRate,
      @NonNull LinearLayout llFeaturedView, @NonNull LinearLayout llFollowUsOn,
      @NonNull LinearLayout llGoldInfo, @NonNull LinearLayout llGoldRates,
      @NonNull LinearLayout llLimit, @NonNull LinearLayout llRegister,
      @NonNull LinearLayout llTestimonial, @NonNull LinearLayout llWhyBuyFromUs,
      @NonNull RelativeLayout relativeLimitedAppaccess, @NonNull RecyclerView rvGoldRate,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwipeRefreshLayout srLayout,
      @NonNull Button tabCat, @NonNull Button tabCol, @NonNull TextView tvAppacessLabel,
      @NonNull TextView tvAppacessSubtext, @NonNull TextView tvBrowseByTitle,
      @NonNull TextView tvMetalCashRate1, @NonNull TextView tvMetalCashRate2,
      @NonNull TextView tvMetalMcxRate1, @NonNull TextView tvMetalMcxRate2,
      @NonNull TextView tvMetalName1, @NonNull TextView tvMetalName2,
      @NonNull TextView tvMetalRtgsRate1, @NonNull TextView tvMetalRtgsRate2,
      @NonNull TextView tvRateText, @NonNull TextView tvRateTime, @NonNull TextView tvRefreshDate,
      @NonNull TextView tvSimmerView, @NonNull CustomVideoView vvNecklaceBuilder) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // the lookups in bind.
    this.rootView = rootView;
    this.ProductMasterTabs = ProductMasterTabs;
    this.animationView = animationView;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnRequestacess = btnRequestacess;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.cvNb = cvNb;
    this.cvRecentlySelected = cvRecentlySelected;
    this.cvRecommended = cvRecommended;
    this.cvRunningStyle = cvRunningStyle;
    this.fabCallUs = fabCallUs;
    this.homeScroll = homeScroll;
    this.homestyle1BottomHolder = homestyle1BottomHolder;
    this.ibReloadRates = ibReloadRates;
    this.ivGoldRateReload = ivGoldRateReload;
    this.ivRecentlySelected = ivRecentlySelected;
    this.ivRecommended = ivRecommended;
    this.ivRunningStyle = ivRunningStyle;
    this.llAdvanceFilter = llAdvanceFilter;
    this.llCatCol = llCatCol;
    this.llCurrentRate = llCurrentRate;
    this.llFeaturedView = llFeaturedView;
    this.llFollowUsOn = llFollowUsOn;
    this.llGoldInfo = llGoldInfo;
    this.llGoldRates = llGoldRates;
    this.llLimit = llLimit;
    this.llRegister = llRegister;
    this.llTestimonial = llTestimonial;
    this.llWhyBuyFromUs = llWhyBuyFromUs;
    this.relativeLimitedAppaccess = relativeLimitedAppaccess;
    this.rvGoldRate = rvGoldRate;
    this.shimmerViewContainer = shimmerViewContainer;
    this.srLayout = srLayout;
    this.tabCat = tabCat;
    this.tabCol = tabCol;
    this.tvAppacessLabel = tvAppacessLabel;
    this.tvAppacessSubtext = tvAppacessSubtext;
    this.tvBrowseByTitle = tvBrowseByTitle;
    this.tvMetalCashRate1 = tvMetalCashRate1;
    this.tvMetalCashRate2 = tvMetalCashRate2;
    this.tvMetalMcxRate1 = tvMetalMcxRate1;
    this.tvMetalMcxRate2 = tvMetalMcxRate2;
    this.tvMetalName1 = tvMetalName1;
    this.tvMetalName2 = tvMetalName2;
    this.tvMetalRtgsRate1 = tvMetalRtgsRate1;
    this.tvMetalRtgsRate2 = tvMetalRtgsRate2;
    this.tvRateText = tvRateText;
    this.tvRateTime = tvRateTime;
    this.tvRefreshDate = tvRefreshDate;
    this.tvSimmerView = tvSimmerView;
    this.vvNecklaceBuilder = vvNecklaceBuilder;
  }

  /**
   * Satisfies ViewBinding.getRoot, whose return type is View, and narrows it to RelativeLayout as
   * a covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. The inflated root gets
   * no layout params from a parent and is not attached anywhere, so the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static FragmentMixedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given only to supply layout params during inflation. The view is attached to
   * it only when attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static FragmentMixedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater returns the parent instead of the
    // new view, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_mixed_home, parent, false);
    // When attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the view stays attached
    // even though no binding is returned.
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere, as long as its root is a RelativeLayout and
   * every id below is present under it.
   */
  @NonNull
  public static FragmentMixedHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // error code after it, with id still holding the lookup that failed.
    missingId: {
      // The order of these lookups decides which id gets reported: if several views are missing,
      // only the first one in this sequence appears in the exception.
      id = R.id.Product_master_tabs;
      // findViewById searches rootView and all its descendants, and matches rootView itself if its
      // id is equal. The generic result is cast at this assignment, so a view of another class
      // under this id throws a ClassCastException here instead of taking the break.
      LinearLayout ProductMasterTabs = rootView.findViewById(id);
      if (ProductMasterTabs == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // For example, if the first two lookups succeed and this one returns null, id holds
      // R.id.banner_card when the break runs, and the exception message ends with that id's
      // resource name.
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

      id = R.id.btn_requestacess;
      Button btnRequestacess = rootView.findViewById(id);
      if (btnRequestacess == null) {
        break missingId;
      }

      id = R.id.col1;
      LinearLayout col1 = rootView.findViewById(id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      LinearLayout col2 = rootView.findViewById(id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      LinearLayout col3 = rootView.findViewById(id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.col4;
      LinearLayout col4 = rootView.findViewById(id);
      if (col4 == null) {
        break missingId;
      }

      id = R.id.cv_nb;
      CardView cvNb = rootView.findViewById(id);
      if (cvNb == null) {
        break missingId;
      }

      id = R.id.cv_recently_selected;
      CardView cvRecentlySelected = rootView.findViewById(id);
      if (cvRecentlySelected == null) {
        break missingId;
      }

      id = R.id.cv_recommended;
      CardView cvRecommended = rootView.findViewById(id);
      if (cvRecommended == null) {
        break missingId;
      }

      id = R.id.cv_running_style;
      CardView cvRunningStyle = rootView.findViewById(id);
      if (cvRunningStyle == null) {
        break missingId;
      }

      id = R.id.fab_call_us;
      FloatingActionButton fabCallUs = rootView.findViewById(id);
      if (fabCallUs == null) {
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

      id = R.id.iv_gold_rate_reload;
      ImageView ivGoldRateReload = rootView.findViewById(id);
      if (ivGoldRateReload == null) {
        break missingId;
      }

      id = R.id.iv_recently_selected;
      ImageView ivRecentlySelected = rootView.findViewById(id);
      if (ivRecentlySelected == null) {
        break missingId;
      }

      id = R.id.iv_recommended;
      ImageView ivRecommended = rootView.findViewById(id);
      if (ivRecommended == null) {
        break missingId;
      }

      id = R.id.iv_running_style;
      ImageView ivRunningStyle = rootView.findViewById(id);
      if (ivRunningStyle == null) {
        break missingId;
      }

      id = R.id.ll_advance_filter;
      LinearLayout llAdvanceFilter = rootView.findViewById(id);
      if (llAdvanceFilter == null) {
        break missingId;
      }

      id = R.id.ll_cat_col;
      LinearLayout llCatCol = rootView.findViewById(id);
      if (llCatCol == null) {
        break missingId;
      }

      // The id is already camelCase, so the field name is unchanged; compare ll_gold_info just
      // below, which becomes llGoldInfo.
      id = R.id.llCurrentRate;
      LinearLayout llCurrentRate = rootView.findViewById(id);
      if (llCurrentRate == null) {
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

      id = R.id.ll_gold_info;
      LinearLayout llGoldInfo = rootView.findViewById(id);
      if (llGoldInfo == null) {
        break missingId;
      }

      id = R.id.ll_gold_rates;
      LinearLayout llGoldRates = rootView.findViewById(id);
      if (llGoldRates == null) {
        break missingId;
      }

      id = R.id.ll_limit;
      LinearLayout llLimit = rootView.findViewById(id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.llTestimonial;
      LinearLayout llTestimonial = rootView.findViewById(id);
      if (llTestimonial == null) {
        break missingId;
      }

      id = R.id.llWhyBuyFromUs;
      LinearLayout llWhyBuyFromUs = rootView.findViewById(id);
      if (llWhyBuyFromUs == null) {
        break missingId;
      }

      // Mixed-style ids keep their inner capitals: relative_limitedAppaccess becomes
      // relativeLimitedAppaccess, and rv_gold_Rate below becomes rvGoldRate.
      id = R.id.relative_limitedAppaccess;
      RelativeLayout relativeLimitedAppaccess = rootView.findViewById(id);
      if (relativeLimitedAppaccess == null) {
        break missingId;
      }

      id = R.id.rv_gold_Rate;
      RecyclerView rvGoldRate = rootView.findViewById(id);
      if (rvGoldRate == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The layout must contain a SwipeRefreshLayout under this id; only its presence is checked,
      // and no listener is set.
      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tab_cat;
      Button tabCat = rootView.findViewById(id);
      if (tabCat == null) {
        break missingId;
      }

      id = R.id.tab_col;
      Button tabCol = rootView.findViewById(id);
      if (tabCol == null) {
        break missingId;
      }

      id = R.id.tv_appacess_label;
      TextView tvAppacessLabel = rootView.findViewById(id);
      if (tvAppacessLabel == null) {
        break missingId;
      }

      id = R.id.tv_appacess_subtext;
      TextView tvAppacessSubtext = rootView.findViewById(id);
      if (tvAppacessSubtext == null) {
        break missingId;
      }

      id = R.id.tv_browse_by_title;
      TextView tvBrowseByTitle = rootView.findViewById(id);
      if (tvBrowseByTitle == null) {
        break missingId;
      }

      id = R.id.tvMetalCashRate1;
      TextView tvMetalCashRate1 = rootView.findViewById(id);
      if (tvMetalCashRate1 == null) {
        break missingId;
      }

      id = R.id.tvMetalCashRate2;
      TextView tvMetalCashRate2 = rootView.findViewById(id);
      if (tvMetalCashRate2 == null) {
        break missingId;
      }

      id = R.id.tvMetalMcxRate1;
      TextView tvMetalMcxRate1 = rootView.findViewById(id);
      if (tvMetalMcxRate1 == null) {
        break missingId;
      }

      id = R.id.tvMetalMcxRate2;
      TextView tvMetalMcxRate2 = rootView.findViewById(id);
      if (tvMetalMcxRate2 == null) {
        break missingId;
      }

      id = R.id.tvMetalName1;
      TextView tvMetalName1 = rootView.findViewById(id);
      if (tvMetalName1 == null) {
        break missingId;
      }

      id = R.id.tvMetalName2;
      TextView tvMetalName2 = rootView.findViewById(id);
      if (tvMetalName2 == null) {
        break missingId;
      }

      id = R.id.tvMetalRtgsRate1;
      TextView tvMetalRtgsRate1 = rootView.findViewById(id);
      if (tvMetalRtgsRate1 == null) {
        break missingId;
      }

      id = R.id.tvMetalRtgsRate2;
      TextView tvMetalRtgsRate2 = rootView.findViewById(id);
      if (tvMetalRtgsRate2 == null) {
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

      id = R.id.tvRefreshDate;
      TextView tvRefreshDate = rootView.findViewById(id);
      if (tvRefreshDate == null) {
        break missingId;
      }

      // tv_simmerView keeps its spelling and simply gets its underscore joined, giving
      // tvSimmerView.
      id = R.id.tv_simmerView;
      TextView tvSimmerView = rootView.findViewById(id);
      if (tvSimmerView == null) {
        break missingId;
      }

      // This is the last of the 57 required lookups; when it succeeds, every field the constructor
      // needs has been checked non-null.
      id = R.id.vv_necklace_builder;
      CustomVideoView vvNecklaceBuilder = rootView.findViewById(id);
      if (vvNecklaceBuilder == null) {
        break missingId;
      }

      // Reached only when no break ran. The cast of rootView is not checked beforehand, so a
      // layout whose root is not a RelativeLayout fails here with a ClassCastException rather than
      // the missing-view exception.
      return new FragmentMixedHomeBinding((RelativeLayout) rootView, ProductMasterTabs,
          animationView, bannerCard, bannerIndicator, bannerPager, btn1, btn2, btnRequestacess,
          col1, col2, col3, col4, cvNb, cvRecentlySelected, cvRecommended, cvRunningStyle,
          fabCallUs, homeScroll, homestyle1BottomHolder, ibReloadRates, ivGoldRateReload,
          ivRecentlySelected, ivRecommended, ivRunningStyle, llAdvanceFilter, llCatCol,
          llCurrentRate, llFeaturedView, llFollowUsOn, llGoldInfo, llGoldRates, llLimit, llRegister,
          llTestimonial, llWhyBuyFromUs, relativeLimitedAppaccess, rvGoldRate, shimmerViewContainer,
          srLayout, tabCat, tabCol, tvAppacessLabel, tvAppacessSubtext, tvBrowseByTitle,
          tvMetalCashRate1, tvMetalCashRate2, tvMetalMcxRate1, tvMetalMcxRate2, tvMetalName1,
          tvMetalName2, tvMetalRtgsRate1, tvMetalRtgsRate2, tvRateText, tvRateTime, tvRefreshDate,
          tvSimmerView, vvNecklaceBuilder);
    }
    // Runs only after a break. getResourceName turns the stored id into a string of the form
    // package:type/entry, such as one ending in id/banner_card, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null or a partial binding, so callers never receive an instance
    // with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
