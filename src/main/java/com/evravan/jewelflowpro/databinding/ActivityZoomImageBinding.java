/*
 * Binds R.layout.activity_zoom_image, whose root is a CoordinatorLayout rather than a
 * RelativeLayout. bind looks up btn_close, pager (a ViewPager2) and thumbnails in that order and
 * fails on the first one missing. zoomback is not searched for; it is the root itself, so it
 * equals getRoot.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evravan.jewelflowpro.R;

public final class ActivityZoomImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout thumbnails;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * finding it by id.
   */
  @NonNull
  public final CoordinatorLayout zoomback;

  private ActivityZoomImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ViewPager2 pager, @NonNull LinearLayout thumbnails,
      @NonNull CoordinatorLayout zoomback) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pager = pager;
    this.thumbnails = thumbnails;
    this.zoomback = zoomback;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root; attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. A missing
    // pager, for example, reports R.id.pager and skips the thumbnails lookup.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.thumbnails;
      LinearLayout thumbnails = rootView.findViewById(id);
      if (thumbnails == null) {
        break missingId;
      }

      // The cast comes after the lookups. A non-CoordinatorLayout root with all three ids throws
      // ClassCastException here, but with a missing id the null-pointer exception comes first.
      CoordinatorLayout zoomback = (CoordinatorLayout) rootView;

      return new ActivityZoomImageBinding((CoordinatorLayout) rootView, btnClose, pager, thumbnails,
          zoomback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
