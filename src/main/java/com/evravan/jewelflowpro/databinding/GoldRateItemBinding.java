/*
 * Holds typed references to four TextViews of layout gold_rate_item under a CardView root.
 * Construction goes only through bind, which either inflate overload reaches after inflating
 * detached, and bind throws rather than leave a field null.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class GoldRateItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShortCode;

  private GoldRateItemBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvDisplayName, @NonNull TextView tvRate, @NonNull TextView tvShortCode) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvDisplayName = tvDisplayName;
    this.tvRate = tvRate;
    this.tvShortCode = tvShortCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied; attachment is left to
   * the caller.
   */
  @NonNull
  public static GoldRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static GoldRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gold_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_desc, tv_display_name, tv_rate and tv_short_code in order; no field aliases the
   * root, so all four require an id match. The first null result breaks out with id still set to
   * that view's id, e.g. a missing tv_rate is reported even when tv_short_code is missing too.
   */
  @NonNull
  public static GoldRateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_short_code;
      TextView tvShortCode = rootView.findViewById(id);
      if (tvShortCode == null) {
        break missingId;
      }

      return new GoldRateItemBinding((CardView) rootView, tvDesc, tvDisplayName, tvRate,
          tvShortCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
