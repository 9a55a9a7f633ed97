/*
 * Holds direct references to the views of one app bar layout (toolbar, collapsing banner, titles,
 * image views and a button), so callers avoid repeated lookups. Both inflate methods build the
 * view tree and hand it to bind, which finds each child by id and calls the private constructor
 * only when every lookup succeeds. The layout's root must be an AppBarLayout, and it is stored
 * twice, as the root and as the appbar field. A missing child stops construction with an exception
 * naming the first absent id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evravan.jewelflowpro.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Button ListBtn;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final RelativeLayout collapsingBanner;

  @NonNull
  public final ImageView collapsingBannerImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView matrixCnt;

  @NonNull
  public final RelativeLayout rvToolbarBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImg;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all ten
   * child lookups returned non-null views.
   */
  private AppBarMainBinding(@NonNull AppBarLayout rootView, @NonNull Button ListBtn,
      @NonNull AppBarLayout appbar, @NonNull TextView bannerTitle,
      @NonNull RelativeLayout collapsingBanner, @NonNull ImageView collapsingBannerImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView matrixCnt,
      @NonNull RelativeLayout rvToolbarBg, @NonNull Toolbar toolbar, @NonNull ImageView toolbarImg,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ListBtn = ListBtn;
    // Receives the same object as rootView, cast in bind; there is no separate child with an
    // appbar id.
    this.appbar = appbar;
    this.bannerTitle = bannerTitle;
    this.collapsingBanner = collapsingBanner;
    this.collapsingBannerImage = collapsingBannerImage;
    this.collapsingToolbar = collapsingToolbar;
    this.matrixCnt = matrixCnt;
    this.rvToolbarBg = rvToolbarBg;
    this.toolbar = toolbar;
    this.toolbarImg = toolbarImg;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    // Returns the same AppBarLayout instance that is also exposed as appbar.
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent;
    // when attachToParent is true, parent must be non-null because the root is then added with
    // addView.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block: each step sets id before its lookup, so a break leaves id holding the first
    // id not found, in this order; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.List_btn;
      Button ListBtn = rootView.findViewById(R.id.List_btn);
      if (ListBtn == null) {
        break missingId;
      }

      // Not a lookup: the root itself is the app bar, and this cast throws ClassCastException if
      // the layout's root is another view type.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.bannerTitle;
      TextView bannerTitle = rootView.findViewById(R.id.bannerTitle);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.collapsingBanner;
      RelativeLayout collapsingBanner = rootView.findViewById(R.id.collapsingBanner);
      if (collapsingBanner == null) {
        break missingId;
      }

      id = R.id.collapsingBannerImage;
      ImageView collapsingBannerImage = rootView.findViewById(R.id.collapsingBannerImage);
      if (collapsingBannerImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.matrix_cnt;
      TextView matrixCnt = rootView.findViewById(R.id.matrix_cnt);
      if (matrixCnt == null) {
        break missingId;
      }

      id = R.id.rvToolbarBg;
      RelativeLayout rvToolbarBg = rootView.findViewById(R.id.rvToolbarBg);
      if (rvToolbarBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarImg;
      ImageView toolbarImg = rootView.findViewById(R.id.toolbarImg);
      if (toolbarImg == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppBarMainBinding((AppBarLayout) rootView, ListBtn, appbar, bannerTitle,
          collapsingBanner, collapsingBannerImage, collapsingToolbar, matrixCnt, rvToolbarBg,
          toolbar, toolbarImg, toolbarTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
