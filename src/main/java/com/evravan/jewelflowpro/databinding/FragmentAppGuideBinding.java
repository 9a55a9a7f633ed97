/*
 * Binds the app guide screen, whose root is a RelativeLayout, to a ViewPager, its ink page
 * indicator and a close image. inflate produces the tree from R.layout.fragment_app_guide and
 * passes the root to bind, which looks up the three descendants and builds the instance; getRoot
 * returns that root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.evravan.jewelflowpro.R;

public final class FragmentAppGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InkPageIndicator indicator;

  @NonNull
  public final ImageView ivCloseAppGuide;

  @NonNull
  public final ViewPager pager;

  private FragmentAppGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull InkPageIndicator indicator, @NonNull ImageView ivCloseAppGuide,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivCloseAppGuide = ivCloseAppGuide;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so no parent-derived layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppGuideBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Leaving the labelled block by break skips the return, so control falls to the throw with id
    // still holding the id that failed; e.g. if only pager is absent, the lookups for indicator
    // and ivCloseAppGuide succeed and the message names the pager id.
    missingId: {
      id = R.id.indicator;
      InkPageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCloseAppGuide;
      ImageView ivCloseAppGuide = rootView.findViewById(id);
      if (ivCloseAppGuide == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentAppGuideBinding((RelativeLayout) rootView, indicator, ivCloseAppGuide,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
