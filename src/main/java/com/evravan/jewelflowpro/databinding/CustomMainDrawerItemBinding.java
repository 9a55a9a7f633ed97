/*
 * Maps the custom_main_drawer_item layout onto typed fields: a divider, a count TextView and a
 * name TextView inside a LinearLayout root that is also exposed as llItem. Both inflate overloads
 * end in bind. bind confirms that each child exists before it builds the holder, whose fields are
 * final.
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

public final class CustomMainDrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private CustomMainDrawerItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llItem, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.llItem = llItem;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMainDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMainDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent. When
    // attachToParent is true, the root is added by hand, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_main_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMainDrawerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_count;
      // Reaching this point means divider was found. If tv_count is missing, id now holds
      // R.id.tv_count, and the exception text names that entry rather than divider.
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CustomMainDrawerItemBinding((LinearLayout) rootView, divider, llItem, tvCount,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
