/*
 * Wraps the toggle_buttom_group_item layout, a single TextView that serves both as the root and as
 * toggleBtn. The inflate overloads pass that root to bind, which only null-checks and casts it.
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

public final class ToggleButtomGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView toggleBtn;

  private ToggleButtomGroupItemBinding(@NonNull TextView rootView, @NonNull TextView toggleBtn) {
    this.rootView = rootView;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtomGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtomGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_buttom_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtomGroupItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what keeps a binding with null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // toggleBtn and rootView are the same TextView; a root of any other view type fails here with
    // ClassCastException.
    TextView toggleBtn = (TextView) rootView;

    return new ToggleButtomGroupItemBinding((TextView) rootView, toggleBtn);
  }
}
