/*
 * Binds the kalasha_currency_picker_dialog layout to final fields: a RelativeLayout root holding
 * an icon, a message, and two LinearLayout groups, llInr and llUsd, each paired with its own
 * ImageView. inflate creates the tree and passes its root to bind, which resolves all six children
 * by ID and throws on the first one that is absent. Every returned instance therefore carries
 * non-null views that stay fixed.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class KalashaCurrencyPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInr;

  @NonNull
  public final ImageView ivUsd;

  @NonNull
  public final LinearLayout llInr;

  @NonNull
  public final LinearLayout llUsd;

  @NonNull
  public final TextView tvMsg;

  private KalashaCurrencyPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivInr, @NonNull ImageView ivUsd,
      @NonNull LinearLayout llInr, @NonNull LinearLayout llUsd, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivInr = ivInr;
    this.ivUsd = ivUsd;
    this.llInr = llInr;
    this.llUsd = llUsd;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static KalashaCurrencyPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalashaCurrencyPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent; the parent, if any,
    // only supplies layout params and is attached below by hand.
    View root = inflater.inflate(R.layout.kalasha_currency_picker_dialog, parent, false);
    // Passing true here with a null parent calls addView on null, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalashaCurrencyPickerDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id holds the ID of the lookup in progress, so leaving the block by break reports exactly the
    // view that was not found.
    missingId: {
      // iv_icon and tv_msg also appear in other dialog layouts; findViewById searches only this
      // root and its descendants, so those shared IDs resolve to this layout's own views.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivInr;
      ImageView ivInr = rootView.findViewById(id);
      if (ivInr == null) {
        break missingId;
      }

      id = R.id.ivUsd;
      ImageView ivUsd = rootView.findViewById(id);
      if (ivUsd == null) {
        break missingId;
      }

      id = R.id.llInr;
      LinearLayout llInr = rootView.findViewById(id);
      if (llInr == null) {
        break missingId;
      }

      id = R.id.llUsd;
      LinearLayout llUsd = rootView.findViewById(id);
      if (llUsd == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this cast throws, even though every lookup above
      // succeeded.
      return new KalashaCurrencyPickerDialogBinding((RelativeLayout) rootView, ivIcon, ivInr, ivUsd,
          llInr, llUsd, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
