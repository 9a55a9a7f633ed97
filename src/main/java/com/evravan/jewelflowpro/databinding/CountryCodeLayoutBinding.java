/*
 * Binds a layout whose root view is itself a CountryCodePicker, so no child lookup happens: bind
 * checks for null, casts the root and stores the same object as both the root and the ccp field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;

public final class CountryCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final CountryCodePicker rootView;

  @NonNull
  public final CountryCodePicker ccp;

  private CountryCodeLayoutBinding(@NonNull CountryCodePicker rootView,
      @NonNull CountryCodePicker ccp) {
    this.rootView = rootView;
    this.ccp = ccp;
  }

  @Override
  @NonNull
  public CountryCodePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeLayoutBinding bind(@NonNull View rootView) {
    // With no children to search, the only failures are a wrong root type or a null argument, the
    // latter reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ccp and rootView end up as the same instance, so changes made through either field affect
    // one picker.
    CountryCodePicker ccp = (CountryCodePicker) rootView;

    return new CountryCodeLayoutBinding((CountryCodePicker) rootView, ccp);
  }
}
