/*
 * Binds the usp_card_item layout, which has a LinearLayout root, to a CardView, two image views
 * and two text views. The inflate overloads inflate without attaching, add the root to a parent
 * only on request, and hand it to bind. bind resolves the five IDs in order and either returns a
 * complete binding or throws naming the first ID it could not find.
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

public final class UspCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the androidx CardView, so the view with cv_usp_item must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CardView cvUspItem;

  @NonNull
  public final ImageView ivTic;

  @NonNull
  public final ImageView ivUspImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUspHeading;

  private UspCardItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvUspItem,
      @NonNull ImageView ivTic, @NonNull ImageView ivUspImage, @NonNull TextView tvDesc,
      @NonNull TextView tvUspHeading) {
    this.rootView = rootView;
    this.cvUspItem = cvUspItem;
    this.ivTic = ivTic;
    this.ivUspImage = ivUspImage;
    this.tvDesc = tvDesc;
    this.tvUspHeading = tvUspHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UspCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UspCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is this layout's root rather than the parent, and
    // bind then casts it to LinearLayout.
    View root = inflater.inflate(R.layout.usp_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UspCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // UspCardItemStyle2Binding looks up the same five ID names, so both layouts share them, and
      // each lookup only searches this root's subtree.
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

      // Reached only when all five lookups returned views; a root that is not a LinearLayout still
      // fails at the cast here.
      return new UspCardItemBinding((LinearLayout) rootView, cvUspItem, ivTic, ivUspImage, tvDesc,
          tvUspHeading);
    }
    // Reached only after a break, when id names the missing view; for example, a failed iv_tic
    // lookup gives a message ending in id/iv_tic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
