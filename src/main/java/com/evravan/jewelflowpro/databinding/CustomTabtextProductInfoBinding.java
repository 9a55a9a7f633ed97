/*
 * Binds custom_tabtext_product_info, whose root is itself a TextView with no children to look up,
 * so the binding carries only that root. inflate builds the view and bind wraps it, checking only
 * that the view is non-null.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

import java.util.Objects;

public final class CustomTabtextProductInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomTabtextProductInfoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabtextProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabtextProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_tabtext_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabtextProductInfoBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView" here rather than
    // producing a binding around null. A view that is not a TextView fails at the cast below with
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new CustomTabtextProductInfoBinding((TextView) rootView);
  }
}
