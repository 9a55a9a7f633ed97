/*
 * Holds the custom_options_layout_with_checkbox layout: a LinearLayout root containing one
 * CheckBox, cbOption. Both inflate overloads end in bind, which finds the CheckBox and returns a
 * binding whose root and field are both set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CustomOptionsLayoutWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is declared as the framework CheckBox, so subclasses such as AppCompatCheckBox also
   * satisfy the cast in bind.
   */
  @NonNull
  public final CheckBox cbOption;

  private CustomOptionsLayoutWithCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOption) {
    this.rootView = rootView;
    this.cbOption = cbOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOptionsLayoutWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOptionsLayoutWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so the result is
    // always the layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_options_layout_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOptionsLayoutWithCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbOption;
      CheckBox cbOption = (CheckBox) rootView.findViewById(id);
      if (cbOption == null) {
        break missingId;
      }

      return new CustomOptionsLayoutWithCheckboxBinding((LinearLayout) rootView, cbOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
