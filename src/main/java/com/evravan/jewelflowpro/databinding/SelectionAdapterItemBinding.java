/*
 * Binds the selection_adapter_item layout, a CardView item with a select button, an image and four
 * value labels, to final public fields. The inflate overloads create the view tree and delegate to
 * bind. bind finds each required child by ID and returns a binding only when all six exist;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class SelectionAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView diaValue;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemCodeValue;

  @NonNull
  public final TextView stoneValue;

  @NonNull
  public final TextView wtValue;

  private SelectionAdapterItemBinding(@NonNull CardView rootView, @NonNull Button btnSelect,
      @NonNull TextView diaValue, @NonNull ImageView img, @NonNull TextView itemCodeValue,
      @NonNull TextView stoneValue, @NonNull TextView wtValue) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.diaValue = diaValue;
    this.img = img;
    this.itemCodeValue = itemCodeValue;
    this.stoneValue = stoneValue;
    this.wtValue = wtValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and its XML layout parameters go unresolved
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters; attaching is done separately, so bind
    // always runs on the new root. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.selection_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: button, dia, img, item code, stone, weight. id holds the ID of
    // the current lookup, so the first null decides the reported name.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.dia_value;
      TextView diaValue = rootView.findViewById(id);
      if (diaValue == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_code_value;
      TextView itemCodeValue = rootView.findViewById(id);
      if (itemCodeValue == null) {
        break missingId;
      }

      id = R.id.stone_value;
      TextView stoneValue = rootView.findViewById(id);
      if (stoneValue == null) {
        break missingId;
      }

      id = R.id.wt_value;
      TextView wtValue = rootView.findViewById(id);
      if (wtValue == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; another root type throws ClassCastException after
      // all lookups succeed.
      return new SelectionAdapterItemBinding((CardView) rootView, btnSelect, diaValue, img,
          itemCodeValue, stoneValue, wtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
