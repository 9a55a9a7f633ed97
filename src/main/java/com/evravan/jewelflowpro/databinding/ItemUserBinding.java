/*
 * Binds the item_user layout: a LinearLayout root, also exposed as mainLayout, containing a
 * CheckBox, a divider view, an inner layout_item LinearLayout and a title TextView. Inflation in
 * either overload ends in bind, which looks up the children in a fixed order and throws, naming
 * the first one it cannot find.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxuser;

  /**
   * Typed as plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxuser,
      @NonNull View divider, @NonNull LinearLayout layoutItem, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkboxuser = checkboxuser;
    this.divider = divider;
    this.layoutItem = layoutItem;
    this.mainLayout = mainLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkboxuser;
      CheckBox checkboxuser = rootView.findViewById(id);
      if (checkboxuser == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      // mainLayout is the root cast to LinearLayout, so it and getRoot always return the same
      // object.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // Example: if checkboxuser, divider and layout_item resolve but tv_title does not, id is
      // R.id.tv_title when the block breaks and the message names it.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUserBinding((LinearLayout) rootView, checkboxuser, divider, layoutItem,
          mainLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
