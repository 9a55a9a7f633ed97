/*
 * Holds typed references to layout gold_rate_item_new: a plain View, two inner LinearLayouts, five
 * TextViews and the LinearLayout root, which is also exposed as llGoldRateItem. Either inflate
 * overload inflates the layout detached and calls bind; bind looks up the eight inner views by id
 * and throws on the first one it cannot find, so a returned binding holds no null field.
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

public final class GoldRateItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llBuyRate;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llGoldRateItem;

  @NonNull
  public final LinearLayout llSellRate;

  @NonNull
  public final TextView tvAmountBuy;

  @NonNull
  public final TextView tvAmountSell;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvRateName;

  private GoldRateItemNewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llBuyRate, @NonNull LinearLayout llGoldRateItem,
      @NonNull LinearLayout llSellRate, @NonNull TextView tvAmountBuy,
      @NonNull TextView tvAmountSell, @NonNull TextView tvHigh, @NonNull TextView tvLow,
      @NonNull TextView tvRateName) {
    this.rootView = rootView;
    this.divider = divider;
    this.llBuyRate = llBuyRate;
    this.llGoldRateItem = llGoldRateItem;
    this.llSellRate = llSellRate;
    this.tvAmountBuy = tvAmountBuy;
    this.tvAmountSell = tvAmountSell;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvRateName = tvRateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldRateItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the layout params derived from parent while still
   * returning the root itself, which bind needs; adding it afterwards gives the same attached
   * result.
   */
  @NonNull
  public static GoldRateItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gold_rate_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup stores its id before calling findViewById, so the shared id always matches the
   * last attempted view. Trace: divider and ll_buy_rate found, ll_sell_rate null, so the break
   * leaves id equal to R.id.ll_sell_rate and the message names it; the five TextView lookups are
   * skipped.
   */
  @NonNull
  public static GoldRateItemNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_buy_rate;
      LinearLayout llBuyRate = rootView.findViewById(id);
      if (llBuyRate == null) {
        break missingId;
      }

      // The root needs no lookup; id stays at ll_buy_rate until the next step overwrites it.
      LinearLayout llGoldRateItem = (LinearLayout) rootView;

      id = R.id.ll_sell_rate;
      LinearLayout llSellRate = rootView.findViewById(id);
      if (llSellRate == null) {
        break missingId;
      }

      id = R.id.tv_amount_buy;
      TextView tvAmountBuy = rootView.findViewById(id);
      if (tvAmountBuy == null) {
        break missingId;
      }

      id = R.id.tv_amount_sell;
      TextView tvAmountSell = rootView.findViewById(id);
      if (tvAmountSell == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_rate_name;
      TextView tvRateName = rootView.findViewById(id);
      if (tvRateName == null) {
        break missingId;
      }

      return new GoldRateItemNewBinding((LinearLayout) rootView, divider, llBuyRate,
          llGoldRateItem, llSellRate, tvAmountBuy, tvAmountSell, tvHigh, tvLow, tvRateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
