/*
 * Binds the necklace_builder_viewpager_item layout, a RelativeLayout root with one image child,
 * bannrImg, found by id. Both inflate overloads end in bind, so an instance exists only when that
 * image is present.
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

import com.evravan.jewelflowpro.R;

public final class NecklaceBuilderViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannrImg;

  private NecklaceBuilderViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannrImg) {
    this.rootView = rootView;
    this.bannrImg = bannrImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NecklaceBuilderViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NecklaceBuilderViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.necklace_builder_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NecklaceBuilderViewpagerItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bannr_img;
      ImageView bannrImg = rootView.findViewById(id);
      if (bannrImg == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the image lookup, so a root of another type fails with
      // ClassCastException only once the child has been found.
      return new NecklaceBuilderViewpagerItemBinding((RelativeLayout) rootView, bannrImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
