/*
 * Binds the featured-designs screen, whose root is a RelativeLayout, to typed fields for its
 * feature list container, empty-state layout and image, and scroll view. The inflate methods build
 * the view tree and hand its root to bind, which resolves four children by ID and throws
 * NullPointerException naming the first one not found. mainContiner is not looked up: it is the
 * root itself, so it and getRoot() return the same object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityFeaturedDesignesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layFeaturelist;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout mainContiner;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityFeaturedDesignesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layFeaturelist, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout mainContiner, @NonNull ImageView oopsImg,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layFeaturelist = layFeaturelist;
    this.llNoData = llNoData;
    this.mainContiner = mainContiner;
    this.oopsImg = oopsImg;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturedDesignesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturedDesignesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so bind receives the inflated root, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_featured_designes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturedDesignesBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the view that was
    // not found; e.g. with layFeaturelist and llNoData present but oops_img absent, id ends as
    // R.id.oops_img.
    missingId: {
      id = R.id.layFeaturelist;
      LinearLayout layFeaturelist = rootView.findViewById(id);
      if (layFeaturelist == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById, so this step cannot break out; it
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainContiner = (RelativeLayout) rootView;

      id = R.id.oops_img;
      ImageView oopsImg = rootView.findViewById(id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityFeaturedDesignesBinding((RelativeLayout) rootView, layFeaturelist,
          llNoData, mainContiner, oopsImg, scrollView);
    }
    // Converts the failing ID into its resource name so the exception message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
