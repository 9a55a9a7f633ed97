/*
 * Wraps the custom_options_layout layout, whose LinearLayout root contains a single TextView,
 * tvColorName. The inflate overloads inflate the layout and forward it to bind, and bind checks
 * for that TextView before returning a holder.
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

public final class CustomOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvColorName;

  private CustomOptionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvColorName) {
    this.rootView = rootView;
    this.tvColorName = tvColorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child, a failed lookup here always names tvColorName. If the root is not a
      // LinearLayout, the cast below throws ClassCastException instead.
      id = R.id.tvColorName;
      TextView tvColorName = (TextView) rootView.findViewById(id);
      if (tvColorName == null) {
        break missingId;
      }

      return new CustomOptionsLayoutBinding((LinearLayout) rootView, tvColorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
