/*
 * Wraps the range_filter_layout layout: a LinearLayout root holding from and to EditTexts with
 * their TextView labels. Inflation goes through bind, which looks up the four children by id in a
 * fixed order, exposes the root a second time as filterRangeView, and throws naming the first
 * child it cannot find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class RangeFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  /**
   * Same view as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout filterRangeView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  private RangeFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etFrom,
      @NonNull EditText etTo, @NonNull LinearLayout filterRangeView, @NonNull TextView tvFrom,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.filterRangeView = filterRangeView;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; adding to parent
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.range_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeFilterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: if tv_to is absent but the rest exist, the first three lookups pass, id ends as
    // R.id.tv_to, and the message reads "Missing required view with ID: <package>:id/tv_to".
    missingId: {
      id = R.id.etFrom;
      EditText etFrom = rootView.findViewById(id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etTo;
      EditText etTo = rootView.findViewById(id);
      if (etTo == null) {
        break missingId;
      }

      // Casting instead of looking up means a root that is not a LinearLayout throws
      // ClassCastException before tv_from is checked.
      LinearLayout filterRangeView = (LinearLayout) rootView;

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      return new RangeFilterLayoutBinding((LinearLayout) rootView, etFrom, etTo, filterRangeView,
          tvFrom, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
