/*
 * Binds the filter_cat_item layout into a holder with a View, an ImageView, a TextView and a
 * LinearLayout found by id, plus the RelativeLayout root stored both as rootView and as filter.
 * inflate creates the tree and optionally adds it to a parent before handing it to bind, which
 * checks each id in turn and throws on the first absent one.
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

public final class FilterCatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView filtCheck;

  @NonNull
  public final TextView filtText;

  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final LinearLayout llfiltText;

  private FilterCatItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView filtCheck, @NonNull TextView filtText, @NonNull RelativeLayout filter,
      @NonNull LinearLayout llfiltText) {
    this.rootView = rootView;
    this.divider = divider;
    this.filtCheck = filtCheck;
    this.filtText = filtText;
    this.filter = filter;
    this.llfiltText = llfiltText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent, and addView
    // attaches it afterwards. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCatItemBinding bind(@NonNull View rootView) {
    int id;
    // divider, filt_check, filt_text and llfilt_text are searched in that order. Because id is
    // reassigned before each search, the message after the block names the earliest missing one:
    // filt_text when only it and llfilt_text are absent.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filt_check;
      ImageView filtCheck = rootView.findViewById(id);
      if (filtCheck == null) {
        break missingId;
      }

      id = R.id.filt_text;
      TextView filtText = rootView.findViewById(id);
      if (filtText == null) {
        break missingId;
      }

      RelativeLayout filter = (RelativeLayout) rootView;

      id = R.id.llfilt_text;
      LinearLayout llfiltText = rootView.findViewById(id);
      if (llfiltText == null) {
        break missingId;
      }

      return new FilterCatItemBinding((RelativeLayout) rootView, divider, filtCheck, filtText,
          filter, llfiltText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
