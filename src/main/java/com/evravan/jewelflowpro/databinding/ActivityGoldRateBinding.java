/*
 * Binds a rate-list screen whose LinearLayout root contains a reload button, contact and info
 * rows, a swipe-refresh container, a RecyclerView and several text labels. Both inflate overloads
 * end in bind. bind resolves the ten child views by id, casting each to its declared widget type,
 * and builds the holder only when all of them are found. The view handed to bind must itself be a
 * LinearLayout, because it is cast to fill the rootView field.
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

public final class ActivityGoldRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibReloadRates;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvRateList;

  @NonNull
  public final SwipeRefreshLayout spLayout;

  @NonNull
  public final TextView tvChainHouseContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRohtakChainContact;

  @NonNull
  public final TextView tvTitle;

  private ActivityGoldRateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibReloadRates, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView rvRateList,
      @NonNull SwipeRefreshLayout spLayout, @NonNull TextView tvChainHouseContact,
      @NonNull TextView tvDate, @NonNull TextView tvLocation, @NonNull TextView tvRohtakChainContact,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibReloadRates = ibReloadRates;
    this.llContact = llContact;
    this.llInfo = llInfo;
    this.rvRateList = rvRateList;
    this.spLayout = spLayout;
    this.tvChainHouseContact = tvChainHouseContact;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvRohtakChainContact = tvRohtakChainContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually keeps the return value as the
    // inflated root, which bind needs, instead of the parent that an attached inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_gold_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldRateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. A null result breaks to the
    // code after the block, and id still holds the id that was being searched, so the exception
    // names that view and none checked after it.
    missingId: {
      id = R.id.ib_reload_rates;
      ImageButton ibReloadRates = (ImageButton) rootView.findViewById(id);
      if (ibReloadRates == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = (LinearLayout) rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_rate_list;
      RecyclerView rvRateList = (RecyclerView) rootView.findViewById(id);
      if (rvRateList == null) {
        break missingId;
      }

      id = R.id.sp_layout;
      // The sp_layout id must belong to a SwipeRefreshLayout. A view of another type with this id
      // makes the cast throw ClassCastException rather than the missing-view exception.
      SwipeRefreshLayout spLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (spLayout == null) {
        break missingId;
      }

      id = R.id.tv_chain_house_contact;
      TextView tvChainHouseContact = (TextView) rootView.findViewById(id);
      if (tvChainHouseContact == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rohtak_chain_contact;
      TextView tvRohtakChainContact = (TextView) rootView.findViewById(id);
      if (tvRohtakChainContact == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order of arguments must match the private constructor's parameter order. Several of
      // them share a type, so swapping two TextViews would compile and bind the wrong views.
      return new ActivityGoldRateBinding((LinearLayout) rootView, ibReloadRates, llContact, llInfo,
          rvRateList, spLayout, tvChainHouseContact, tvDate, tvLocation, tvRohtakChainContact,
          tvTitle);
    }
    // The exception is a NullPointerException carrying the resource name, for example a message
    // ending in id/tv_title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
