/*
 * Holds typed references to layout gold_rate_item2, whose CardView root is exposed both through
 * getRoot and as cvMain, plus an ImageView and two TextViews inside it. Both inflate overloads
 * delegate to bind, which throws if any of the three looked-up views is absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class GoldRateItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; obtained by casting, not by id.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDetail;

  private GoldRateItem2Binding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView ivImg, @NonNull TextView tvAmount, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivImg = ivImg;
    this.tvAmount = tvAmount;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldRateItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldRateItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gold_rate_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any id is set; this compiles because the cast never breaks to the
   * label, and a wrong root type throws ClassCastException instead. Lookups then run iv_img,
   * tv_amount, tv_detail, reporting the first missing one.
   */
  @NonNull
  public static GoldRateItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView cvMain = (CardView) rootView;

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      return new GoldRateItem2Binding((CardView) rootView, cvMain, ivImg, tvAmount, tvDetail);
    }
    // Example: with iv_img present and tv_amount absent, id holds R.id.tv_amount here and
    // tv_detail was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
