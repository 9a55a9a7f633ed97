/*
 * Wraps the alert_currency layout in an object with one final field per view; its root is a
 * LinearLayout holding a RecyclerView and a title TextView. Callers either inflate the layout,
 * which then passes its root to bind, or call bind on a root they already have. bind resolves each
 * child by ID once, so later access needs no lookups, and it throws if any required view is
 * absent.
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

public final class AlertCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertRecyclerView;

  @NonNull
  public final TextView alertTitle;

  private AlertCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertRecyclerView, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertRecyclerView = alertRecyclerView;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.alertRecyclerView;
      RecyclerView alertRecyclerView = rootView.findViewById(id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertCurrencyBinding((LinearLayout) rootView, alertRecyclerView, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
