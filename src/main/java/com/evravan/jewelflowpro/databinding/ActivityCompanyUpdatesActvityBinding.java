/*
 * Binds the company updates layout, rooted in a LinearLayout, to fields for its RecyclerView and
 * its no-data TextView. Both inflate overloads pass the inflated root to bind, which finds each
 * child by id once and fails fast with a NullPointerException that names the first view it cannot
 * find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityCompanyUpdatesActvityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUpdatesList;

  @NonNull
  public final TextView tvNoData;

  private ActivityCompanyUpdatesActvityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUpdatesList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvUpdatesList = rvUpdatesList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyUpdatesActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyUpdatesActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_updates_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyUpdatesActvityBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the missing view; only a full match reaches the return.
    missingId: {
      id = R.id.rv_updates_list;
      RecyclerView rvUpdatesList = (RecyclerView) rootView.findViewById(id);
      if (rvUpdatesList == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCompanyUpdatesActvityBinding((LinearLayout) rootView, rvUpdatesList,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
