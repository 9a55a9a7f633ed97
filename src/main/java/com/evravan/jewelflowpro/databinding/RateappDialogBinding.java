/*
 * Wraps the rateapp_dialog layout: a LinearLayout root holding two nested LinearLayouts, two
 * TextViews, a close ImageView and the btn_rateapp TextView. Inflation goes through bind, which
 * searches the root for the six children in a fixed order and either returns a fully populated
 * binding or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class RateappDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a TextView, so the view under btn_rateapp must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnRateapp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llhrader;

  @NonNull
  public final TextView textviewRate;

  private RateappDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRateapp,
      @NonNull ImageView ivClose, @NonNull TextView listtitle, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llhrader, @NonNull TextView textviewRate) {
    this.rootView = rootView;
    this.btnRateapp = btnRateapp;
    this.ivClose = ivClose;
    this.listtitle = listtitle;
    this.llBtn = llBtn;
    this.llhrader = llhrader;
    this.textviewRate = textviewRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateappDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateappDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back because attachToRoot is false; that root is what
    // bind needs, and adding it to parent happens next only on request.
    View root = inflater.inflate(R.layout.rateapp_dialog, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateappDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Order is btn_rateapp, ivClose, listtitle, ll_btn, llhrader, textviewRate; with ll_btn
    // missing, the first three succeed, id becomes R.id.ll_btn and the code after the block
    // reports it.
    missingId: {
      id = R.id.btn_rateapp;
      TextView btnRateapp = rootView.findViewById(id);
      if (btnRateapp == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = rootView.findViewById(id);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llhrader;
      LinearLayout llhrader = rootView.findViewById(id);
      if (llhrader == null) {
        break missingId;
      }

      id = R.id.textviewRate;
      TextView textviewRate = rootView.findViewById(id);
      if (textviewRate == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the last check; any other root type throws
      // ClassCastException.
      return new RateappDialogBinding((LinearLayout) rootView, btnRateapp, ivClose, listtitle,
          llBtn, llhrader, textviewRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
