/*
 * Gives typed access to the branding tab layout: a HorizontalScrollView root containing an image
 * and two LinearLayouts. inflate inflates detached and hands the root to bind. bind finds each
 * child by id and builds the holder through the private constructor. Unlike
 * BrandingViewLayoutBinding, mainContent here is found under the main_content id rather than taken
 * from the root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class BrandingViewTabLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView brandingImage;

  @NonNull
  public final LinearLayout llFeaturedShortList;

  /**
   * A child of the scroll root, found by id; it is never the root view itself.
   */
  @NonNull
  public final LinearLayout mainContent;

  private BrandingViewTabLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView brandingImage, @NonNull LinearLayout llFeaturedShortList,
      @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.brandingImage = brandingImage;
    this.llFeaturedShortList = llFeaturedShortList;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.branding_view_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingViewTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in the order branding_image, llFeaturedShortList, main_content. A layout missing
      // the last two reports llFeaturedShortList.
      id = R.id.branding_image;
      ImageView brandingImage = rootView.findViewById(id);
      if (brandingImage == null) {
        break missingId;
      }

      id = R.id.llFeaturedShortList;
      LinearLayout llFeaturedShortList = rootView.findViewById(id);
      if (llFeaturedShortList == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // The HorizontalScrollView cast runs only after all three views are found. A wrong root type
      // therefore surfaces as ClassCastException, not as the missing-view error.
      return new BrandingViewTabLayoutBinding((HorizontalScrollView) rootView, brandingImage,
          llFeaturedShortList, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
