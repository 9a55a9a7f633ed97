/*
 * Binds a gold-rate screen laid out as a LinearLayout root with a heading row, buy and sell
 * titles, contact and info rows, a divider view, a swipe-refresh container and a RecyclerView.
 * Both inflate overloads finish in bind. bind looks up each child by id in field order and stops
 * at the first one it cannot find. One field, llGoldRatesMain, is not looked up at all but taken
 * from the root, so it and getRoot() return the same object. The holder is built only after every
 * lookup passes.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityGoldRateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibReloadRates;

  /**
   * Declared as a plain View, so its lookup below needs no cast and any widget carrying the id
   * line1 satisfies it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llContact;

  /**
   * Holds the same LinearLayout instance as rootView rather than a separate child view.
   */
  @NonNull
  public final LinearLayout llGoldRatesMain;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvGoldRateList;

  @NonNull
  public final SwipeRefreshLayout spLayout;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSellTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityGoldRateNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibReloadRates, @NonNull View line1, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llGoldRatesMain, @NonNull LinearLayout llHeading,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView rvGoldRateList,
      @NonNull SwipeRefreshLayout spLayout, @NonNull TextView tvBuyTitle,
      @NonNull TextView tvContactLabel, @NonNull TextView tvDate, @NonNull TextView tvSellTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibReloadRates = ibReloadRates;
    this.line1 = line1;
    this.llContact = llContact;
    this.llGoldRatesMain = llGoldRatesMain;
    this.llHeading = llHeading;
    this.llInfo = llInfo;
    this.rvGoldRateList = rvGoldRateList;
    this.spLayout = spLayout;
    this.tvBuyTitle = tvBuyTitle;
    this.tvContactLabel = tvContactLabel;
    this.tvDate = tvDate;
    this.tvSellTitle = tvSellTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldRateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldRateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets the parent supply layout params while the
    // method still returns the inflated root. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gold_rate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldRateNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns its id to id. The first null result breaks out of the block with
    // id still set to the failing view's id, and the lookups after it are skipped.
    missingId: {
      id = R.id.ib_reload_rates;
      ImageButton ibReloadRates = (ImageButton) rootView.findViewById(id);
      if (ibReloadRates == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = (LinearLayout) rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      // The root layout itself is the main gold rates container.
      LinearLayout llGoldRatesMain = (LinearLayout) rootView;

      // Taking llGoldRatesMain from the root adds no failure case, so the lookups resume here with
      // llHeading in the same way as before.
      id = R.id.llHeading;
      LinearLayout llHeading = (LinearLayout) rootView.findViewById(id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_gold_rate_list;
      RecyclerView rvGoldRateList = (RecyclerView) rootView.findViewById(id);
      if (rvGoldRateList == null) {
        break missingId;
      }

      id = R.id.sp_layout;
      SwipeRefreshLayout spLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (spLayout == null) {
        break missingId;
      }

      id = R.id.tvBuyTitle;
      TextView tvBuyTitle = (TextView) rootView.findViewById(id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tvContactLabel;
      TextView tvContactLabel = (TextView) rootView.findViewById(id);
      if (tvContactLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSellTitle;
      TextView tvSellTitle = (TextView) rootView.findViewById(id);
      if (tvSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llGoldRatesMain. Both fields
      // therefore refer to one LinearLayout, and the cast fails with ClassCastException if the
      // root is another type.
      return new ActivityGoldRateNewBinding((LinearLayout) rootView, ibReloadRates, line1,
          llContact, llGoldRatesMain, llHeading, llInfo, rvGoldRateList, spLayout, tvBuyTitle,
          tvContactLabel, tvDate, tvSellTitle, tvTitle);
    }
    // getResourceName gives the full package:type/name of the failing id. The resulting
    // NullPointerException names only the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
