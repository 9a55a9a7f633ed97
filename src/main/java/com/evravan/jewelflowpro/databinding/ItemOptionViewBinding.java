package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

import java.util.Objects;

/**
 * The item_option_view layout is a single RadioButton, so the root and rbValue are the same
 * object.
 */
public final class ItemOptionViewBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbValue;

  private ItemOptionViewBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbValue) {
    this.rootView = rootView;
    this.rbValue = rbValue;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation so bind() receives the RadioButton itself.
    View root = inflater.inflate(R.layout.item_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionViewBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only guard before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // The root is rbValue; a root of another type throws ClassCastException.
    RadioButton rbValue = (RadioButton) rootView;
    return new ItemOptionViewBinding((RadioButton) rootView, rbValue);
  }
}
