/*
 * Gives typed access to the views of the fragment_home layout, including a banner ViewPager with
 * its page indicator, a SwipeRefreshLayout and a VideoView. A LayoutInflater creates the tree
 * through one of the inflate overloads. bind then locates each view by ID and passes them, with
 * the root cast to RelativeLayout, to the private constructor. A failed lookup stops binding and
 * raises a NullPointerException naming the missing ID, so a returned binding always holds every
 * view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.evravan.jewelflowpro.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout homeScroll;

  @NonNull
  public final LinearLayout homestyle1BottomHolder;

  @NonNull
  public final LinearLayout layFeatureCatlist;

  @NonNull
  public final LinearLayout layFeaturelist;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout videoframe;

  /**
   * Private, so bind is the single way to build an instance and the only place the non-null
   * guarantee on these fields is checked.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ProductMasterTabs, @NonNull CardView bannerCard,
      @NonNull InkPageIndicator bannerIndicator, @NonNull ViewPager bannerPager,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull LinearLayout homeScroll,
      @NonNull LinearLayout homestyle1BottomHolder, @NonNull LinearLayout layFeatureCatlist,
      @NonNull LinearLayout layFeaturelist, @NonNull LinearLayout llRegister,
      @NonNull SwipeRefreshLayout srLayout, @NonNull VideoView videoView,
      @NonNull FrameLayout videoframe) {
    this.rootView = rootView;
    this.ProductMasterTabs = ProductMasterTabs;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.homeScroll = homeScroll;
    this.homestyle1BottomHolder = homestyle1BottomHolder;
    this.layFeatureCatlist = layFeatureCatlist;
    this.layFeaturelist = layFeaturelist;
    this.llRegister = llRegister;
    this.srLayout = srLayout;
    this.videoView = videoView;
    this.videoframe = videoframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which the three-argument overload allows because
    // it only touches parent when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the next step rather than to the inflater, so this returns the
    // layout's own root, not the parent, and bind can search from it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent would make addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being sought; after a failed lookup it is what gets named
    // in the error.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // below; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.Product_master_tabs;
      // findViewById checks the root and all its descendants, so these IDs may sit at any depth in
      // the layout.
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

      id = R.id.layFeatureCatlist;
      LinearLayout layFeatureCatlist = rootView.findViewById(id);
      if (layFeatureCatlist == null) {
        break missingId;
      }

      id = R.id.layFeaturelist;
      LinearLayout layFeaturelist = rootView.findViewById(id);
      if (layFeaturelist == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoframe;
      FrameLayout videoframe = rootView.findViewById(id);
      if (videoframe == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups pass, so a layout whose root is not a
      // RelativeLayout gets past the ID checks and then fails with ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, ProductMasterTabs, bannerCard,
          bannerIndicator, bannerPager, btn1, btn2, homeScroll, homestyle1BottomHolder,
          layFeatureCatlist, layFeaturelist, llRegister, srLayout, videoView, videoframe);
    }
    // The message is built from the resource name, so a layout lacking sr_layout reports a name
    // ending in id/sr_layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
