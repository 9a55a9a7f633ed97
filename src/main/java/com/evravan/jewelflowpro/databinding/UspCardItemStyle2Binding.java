/*
 * Binds the usp_card_item_style_2 layout, whose LinearLayout root is also exposed as llUspItem, to
 * a CardView, two image views and two text views. bind looks up the five child IDs in order and
 * takes llUspItem straight from the root without a lookup. It builds the binding only when every
 * lookup succeeds and otherwise throws naming the first missing ID. The child ID names are the
 * same ones UspCardItemBinding binds.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class UspCardItemStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvUspItem;

  @NonNull
  public final ImageView ivTic;

  @NonNull
  public final ImageView ivUspImage;

  /**
   * Refers to the same object as rootView, so changes made through either field act on the same
   * view.
   */
  @NonNull
  public final LinearLayout llUspItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUspHeading;

  private UspCardItemStyle2Binding(@NonNull LinearLayout rootView, @NonNull CardView cvUspItem,
      @NonNull ImageView ivTic, @NonNull ImageView ivUspImage, @NonNull LinearLayout llUspItem,
      @NonNull TextView tvDesc, @NonNull TextView tvUspHeading) {
    this.rootView = rootView;
    this.cvUspItem = cvUspItem;
    this.ivTic = ivTic;
    this.ivUspImage = ivUspImage;
    this.llUspItem = llUspItem;
    this.tvDesc = tvDesc;
    this.tvUspHeading = tvUspHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UspCardItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UspCardItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's root; attaching, when asked for, is
    // done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.usp_card_item_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UspCardItemStyle2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_usp_item;
      CardView cvUspItem = rootView.findViewById(id);
      if (cvUspItem == null) {
        break missingId;
      }

      id = R.id.iv_tic;
      ImageView ivTic = rootView.findViewById(id);
      if (ivTic == null) {
        break missingId;
      }

      id = R.id.iv_usp_image;
      ImageView ivUspImage = rootView.findViewById(id);
      if (ivUspImage == null) {
        break missingId;
      }

      // Taken from the root with no findViewById and no null check, so it cannot fail for a
      // missing ID, only with ClassCastException if the root is not a LinearLayout.
      LinearLayout llUspItem = (LinearLayout) rootView;

      // id still holds iv_usp_image until this reassignment, and the root alias above never sets
      // it, so the error path can only name one of the five looked-up IDs.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_usp_heading;
      TextView tvUspHeading = rootView.findViewById(id);
      if (tvUspHeading == null) {
        break missingId;
      }

      return new UspCardItemStyle2Binding((LinearLayout) rootView, cvUspItem, ivTic, ivUspImage,
          llUspItem, tvDesc, tvUspHeading);
    }
    // Converts the failed ID to its package:type/entry name, such as one ending in id/tv_desc when
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
