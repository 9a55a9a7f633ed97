/*
 * Gives typed access to a layout whose root is a RelativeLayout holding a ViewPager2. Both inflate
 * overloads build the view tree and then call bind. Callers can also pass an existing tree
 * straight to bind. bind looks up the pager by id and throws an exception naming that id if it is
 * absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evravan.jewelflowpro.R;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 pages;

  private ActivityFullScreenBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 pages) {
    this.rootView = rootView;
    this.pages = pages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent still supplies its layout params.
    // attachToParent=true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pages;
      ViewPager2 pages = (ViewPager2) rootView.findViewById(id);
      if (pages == null) {
        break missingId;
      }

      return new ActivityFullScreenBinding((RelativeLayout) rootView, pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
