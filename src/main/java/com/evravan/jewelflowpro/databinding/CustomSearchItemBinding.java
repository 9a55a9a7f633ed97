/*
 * Binds the custom_search_item layout, a LinearLayout root with a CheckBox and two TextViews, and
 * exposes the three children as final fields. The one-argument inflate delegates to the
 * three-argument one with no parent. That overload inflates the layout, optionally attaches it and
 * passes the root to bind, which resolves every child before any instance is built.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CustomSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView drawerItemCount;

  @NonNull
  public final TextView drawerItemName;

  private CustomSearchItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView drawerItemCount, @NonNull TextView drawerItemName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.drawerItemCount = drawerItemCount;
    this.drawerItemName = drawerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; when
    // attachToParent is true the view is added below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error names the missing view.
    int id;
    // Lookups run in the order checkbox, drawer_itemCount, drawer_itemName. If several are
    // missing, only the first in that order is reported, since its break skips the rest.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.drawer_itemCount;
      TextView drawerItemCount = (TextView) rootView.findViewById(id);
      if (drawerItemCount == null) {
        break missingId;
      }

      id = R.id.drawer_itemName;
      TextView drawerItemName = (TextView) rootView.findViewById(id);
      if (drawerItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CustomSearchItemBinding((LinearLayout) rootView, checkbox, drawerItemCount,
          drawerItemName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
