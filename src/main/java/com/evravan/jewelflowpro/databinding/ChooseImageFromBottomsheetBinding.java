/*
 * Binds the choose_image_from_bottomsheet layout, a LinearLayout with a title and camera, gallery
 * and cancel text entries. Both inflate overloads end in bind, which requires all four children.
 * It checks them in the order tvCamera, tvCancel, tvGallery, tv_title and throws for the first one
 * absent. The returned binding therefore exposes four non-null views plus the root from getRoot.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ChooseImageFromBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTitle;

  private ChooseImageFromBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCamera, @NonNull TextView tvCancel, @NonNull TextView tvGallery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImageFromBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseImageFromBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.choose_image_from_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseImageFromBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(R.id.tvCamera);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = rootView.findViewById(R.id.tvGallery);
      if (tvGallery == null) {
        break missingId;
      }

      // The title is checked last, so a layout missing both tvCamera and tv_title reports only
      // tvCamera.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChooseImageFromBottomsheetBinding((LinearLayout) rootView, tvCamera, tvCancel,
          tvGallery, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
