/*
 * Wraps the search_list_item layout, a LinearLayout row around one text view; inflate hands the
 * root to bind, which checks only for tv_text.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * @noinspection ALL
 */
public final class SearchListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llRow;

  public final TextView tvText;

  private SearchListItemBinding(LinearLayout rootView, LinearLayout llRow, TextView tvText) {
    this.rootView = rootView;
    this.llRow = llRow;
    this.tvText = tvText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchListItemBinding bind(View rootView) {
    // The root itself is the row, so it is cast once up front and passed as both rootView and
    // llRow below; a root that is not a LinearLayout fails with ClassCastException before tv_text
    // is checked.
    LinearLayout llRow = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }
      return new SearchListItemBinding(llRow, llRow, tvText);
    }
    // Reached only when tv_text is absent, the sole ID this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
