/*
 * Binds the alert_select_diamond layout, a RelativeLayout root with three Spinners, four
 * LinearLayouts, a TextView and an okay Button, all exposed as final fields. inflate builds the
 * layout and passes the root to bind, which resolves the nine children in a fixed order. bind
 * builds the object only when all nine are present; otherwise it stops at the first absent ID and
 * reports that ID in the exception.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class AlertSelectDiamondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Spinner layDiamond;

  @NonNull
  public final Spinner layDiamondClarity;

  @NonNull
  public final Spinner layDiamondColor;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llDiamondClarity;

  @NonNull
  public final LinearLayout llDiamondColor;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final TextView textView2;

  private AlertSelectDiamondBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOkay,
      @NonNull Spinner layDiamond, @NonNull Spinner layDiamondClarity,
      @NonNull Spinner layDiamondColor, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llDiamondClarity, @NonNull LinearLayout llDiamondColor,
      @NonNull LinearLayout llSelection, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.layDiamond = layDiamond;
    this.layDiamondClarity = layDiamondClarity;
    this.layDiamondColor = layDiamondColor;
    this.llDiamond = llDiamond;
    this.llDiamondClarity = llDiamondClarity;
    this.llDiamondColor = llDiamondColor;
    this.llSelection = llSelection;
    this.textView2 = textView2;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSelectDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSelectDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the inflated RelativeLayout;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.alert_select_diamond, parent, false);
    // Attaching is done here instead, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSelectDiamondBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so its value on leaving the block identifies the
    // missing view.
    int id;
    missingId:
    {
      id = R.id.btnOkay;
      Button btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      // The three Spinners and their LinearLayouts are checked as separate IDs, so removing either
      // kind of view from the layout makes bind throw.
      id = R.id.layDiamond;
      Spinner layDiamond = rootView.findViewById(id);
      if (layDiamond == null) {
        break missingId;
      }

      id = R.id.layDiamondClarity;
      Spinner layDiamondClarity = rootView.findViewById(id);
      if (layDiamondClarity == null) {
        break missingId;
      }

      id = R.id.layDiamondColor;
      Spinner layDiamondColor = rootView.findViewById(id);
      if (layDiamondColor == null) {
        break missingId;
      }

      id = R.id.llDiamond;
      LinearLayout llDiamond = rootView.findViewById(id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llDiamondClarity;
      LinearLayout llDiamondClarity = rootView.findViewById(id);
      if (llDiamondClarity == null) {
        break missingId;
      }

      id = R.id.llDiamondColor;
      LinearLayout llDiamondColor = rootView.findViewById(id);
      if (llDiamondColor == null) {
        break missingId;
      }

      id = R.id.llSelection;
      LinearLayout llSelection = rootView.findViewById(id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new AlertSelectDiamondBinding((RelativeLayout) rootView, btnOkay, layDiamond,
          layDiamondClarity, layDiamondColor, llDiamond, llDiamondClarity, llDiamondColor,
          llSelection, textView2);
    }
    // The message carries the resource name from getResourceName, in the form package:id/name,
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
