/*
 * Wraps the toggle_buttom_group_custom_item layout, whose root is itself the EditText exposed as
 * CustomField. bind does no ID lookup: it checks the view for null and casts it, so getRoot and
 * CustomField return the same object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ToggleButtomGroupCustomItemBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText CustomField;

  private ToggleButtomGroupCustomItemBinding(@NonNull EditText rootView,
      @NonNull EditText CustomField) {
    this.rootView = rootView;
    this.CustomField = CustomField;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtomGroupCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtomGroupCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_buttom_group_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtomGroupCustomItemBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, so without this check a binding with null fields could be
    // built; a null input fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EditText; there is no missing-ID path, since
    // the field is the root view itself.
    EditText CustomField = (EditText) rootView;

    return new ToggleButtomGroupCustomItemBinding((EditText) rootView, CustomField);
  }
}
