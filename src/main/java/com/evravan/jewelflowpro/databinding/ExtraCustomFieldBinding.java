/*
 * Binds the extra_custom_field layout into a holder with typed references to two TextViews, an
 * ImageView, a nested LinearLayout and a RelativeLayout. It also holds the LinearLayout root
 * twice, as rootView and as llextra. Both inflate overloads end in bind, which looks up five ids
 * in order and throws on the first missing one, so a returned holder never carries a null view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ExtraCustomFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraLable;

  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final LinearLayout llextra;

  @NonNull
  public final LinearLayout llextraButton;

  @NonNull
  public final RelativeLayout rlExtraDropDown;

  @NonNull
  public final TextView selectedExtra;

  private ExtraCustomFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView extraLable,
      @NonNull ImageView ivExtra, @NonNull LinearLayout llextra,
      @NonNull LinearLayout llextraButton, @NonNull RelativeLayout rlExtraDropDown,
      @NonNull TextView selectedExtra) {
    this.rootView = rootView;
    this.extraLable = extraLable;
    this.ivExtra = ivExtra;
    this.llextra = llextra;
    this.llextraButton = llextraButton;
    this.rlExtraDropDown = rlExtraDropDown;
    this.selectedExtra = selectedExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through the addView call, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.extra_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraCustomFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so the exception after this block names whichever of
      // extra_lable, iv_extra, llextraButton, rlExtraDropDown and selected_extra is missing first.
      id = R.id.extra_lable;
      TextView extraLable = rootView.findViewById(id);
      if (extraLable == null) {
        break missingId;
      }

      id = R.id.iv_extra;
      ImageView ivExtra = rootView.findViewById(id);
      if (ivExtra == null) {
        break missingId;
      }

      // llextra is the root view cast rather than a lookup, so it and getRoot refer to the same
      // LinearLayout and need no id check.
      LinearLayout llextra = (LinearLayout) rootView;

      id = R.id.llextraButton;
      LinearLayout llextraButton = rootView.findViewById(id);
      if (llextraButton == null) {
        break missingId;
      }

      id = R.id.rlExtraDropDown;
      RelativeLayout rlExtraDropDown = rootView.findViewById(id);
      if (rlExtraDropDown == null) {
        break missingId;
      }

      id = R.id.selected_extra;
      TextView selectedExtra = rootView.findViewById(id);
      if (selectedExtra == null) {
        break missingId;
      }

      return new ExtraCustomFieldBinding((LinearLayout) rootView, extraLable, ivExtra, llextra,
          llextraButton, rlExtraDropDown, selectedExtra);
    }
    // The numeric id left by the break is converted into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
