/*
 * Wraps the rate_calculator_dialog layout: a LinearLayout root with title and subTitle TextViews,
 * the four MaterialEditText fields et_gold_rate, et_dia_rate, et_color_stone_rate and
 * et_making_rate, and cancel and continue Buttons. Both inflate overloads end in bind, which
 * resolves all eight children by id before building the object, so a returned binding has every
 * field non-null.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class RateCalculatorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogContinue;

  @NonNull
  public final MaterialEditText etColorStoneRate;

  @NonNull
  public final MaterialEditText etDiaRate;

  @NonNull
  public final MaterialEditText etGoldRate;

  @NonNull
  public final MaterialEditText etMakingRate;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private RateCalculatorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogContinue,
      @NonNull MaterialEditText etColorStoneRate, @NonNull MaterialEditText etDiaRate,
      @NonNull MaterialEditText etGoldRate, @NonNull MaterialEditText etMakingRate,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
    this.etColorStoneRate = etColorStoneRate;
    this.etDiaRate = etDiaRate;
    this.etGoldRate = etGoldRate;
    this.etMakingRate = etMakingRate;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateCalculatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateCalculatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog's root instead of parent; parent,
    // when given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.rate_calculator_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateCalculatorDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The eight lookups run in declaration order, buttons first and title last; any null breaks
    // out with id left at that lookup, so the thrown message names one view even when several are
    // missing.
    missingId: {
      id = R.id.btnDialogCancel;
      Button btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogContinue;
      Button btnDialogContinue = rootView.findViewById(id);
      if (btnDialogContinue == null) {
        break missingId;
      }

      id = R.id.et_color_stone_rate;
      // findViewById is generic, so a view found under this id that is not a MaterialEditText
      // fails with ClassCastException here rather than with the missing-view message.
      MaterialEditText etColorStoneRate = rootView.findViewById(id);
      if (etColorStoneRate == null) {
        break missingId;
      }

      id = R.id.et_dia_rate;
      MaterialEditText etDiaRate = rootView.findViewById(id);
      if (etDiaRate == null) {
        break missingId;
      }

      id = R.id.et_gold_rate;
      MaterialEditText etGoldRate = rootView.findViewById(id);
      if (etGoldRate == null) {
        break missingId;
      }

      id = R.id.et_making_rate;
      MaterialEditText etMakingRate = rootView.findViewById(id);
      if (etMakingRate == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException even after all eight lookups succeed.
      return new RateCalculatorDialogBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogContinue, etColorStoneRate, etDiaRate, etGoldRate, etMakingRate, subTitle, title);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception shows
    // for example "...:id/et_gold_rate" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
