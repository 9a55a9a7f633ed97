/*
 * Binds a small chip layout: a RelativeLayout root holding a TextView, tvChip, and an ImageView,
 * ivDeleteChip. The inflate overloads and bind share one path, with bind checking ivDeleteChip and
 * then tvChip and throwing a NullPointerException that names whichever is missing first.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CustomChipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteChip;

  @NonNull
  public final TextView tvChip;

  private CustomChipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteChip, @NonNull TextView tvChip) {
    this.rootView = rootView;
    this.ivDeleteChip = ivDeleteChip;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment out of this call means root is the chip's own RelativeLayout even when
    // parent is given; parent only contributes layout params.
    View root = inflater.inflate(R.layout.custom_chips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChipsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are absent, only ivDeleteChip is reported, because the block exits at the
    // first failed lookup.
    missingId: {
      id = R.id.ivDeleteChip;
      ImageView ivDeleteChip = rootView.findViewById(R.id.ivDeleteChip);
      if (ivDeleteChip == null) {
        break missingId;
      }

      id = R.id.tvChip;
      TextView tvChip = rootView.findViewById(R.id.tvChip);
      if (tvChip == null) {
        break missingId;
      }

      // Reached only with both children found; the root must be a RelativeLayout or the cast
      // throws.
      return new CustomChipsLayoutBinding((RelativeLayout) rootView, ivDeleteChip, tvChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
