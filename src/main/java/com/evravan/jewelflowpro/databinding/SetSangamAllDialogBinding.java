/*
 * Gives typed access to the views of the set_sangam_all_dialog layout, so callers never look up
 * its children themselves. Both inflate methods inflate the layout and end in bind. Callers that
 * already hold an inflated root can call bind directly. bind looks up ten child views by id in a
 * fixed order and builds an instance only when every one of them is found. At the first missing
 * view it throws an exception that names that id. The root has to be a LinearLayout, because bind
 * casts it to that type before storing it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class SetSangamAllDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetQuantity;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llhrader;

  @NonNull
  public final EditText popupQuantity;

  @NonNull
  public final RelativeLayout quantityRow;

  @NonNull
  public final TextView selectedQuantityLabel;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view for every
   * parameter only after checking each one is non-null.
   */
  private SetSangamAllDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetQuantity,
      @NonNull ImageView imgDec, @NonNull ImageView imgInc, @NonNull ImageView ivClose,
      @NonNull LinearLayout llQuantity, @NonNull LinearLayout llhrader,
      @NonNull EditText popupQuantity, @NonNull RelativeLayout quantityRow,
      @NonNull TextView selectedQuantityLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSetQuantity = btnSetQuantity;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.ivClose = ivClose;
    this.llQuantity = llQuantity;
    this.llhrader = llhrader;
    this.popupQuantity = popupQuantity;
    this.quantityRow = quantityRow;
    this.selectedQuantityLabel = selectedQuantityLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetSangamAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached; the caller must place getRoot() into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetSangamAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true, so it returns the
    // layout's own root rather than the parent; parent still supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.set_sangam_all_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetSangamAllDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling to the throw below; the order of lookups decides which id is reported, e.g. with
    // img_dec and title both absent the message names img_dec.
    missingId: {
      id = R.id.btn_setQuantity;
      Button btnSetQuantity = rootView.findViewById(id);
      if (btnSetQuantity == null) {
        break missingId;
      }

      id = R.id.img_dec;
      ImageView imgDec = rootView.findViewById(id);
      if (imgDec == null) {
        break missingId;
      }

      id = R.id.img_inc;
      ImageView imgInc = rootView.findViewById(id);
      if (imgInc == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      LinearLayout llQuantity = rootView.findViewById(id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.llhrader;
      LinearLayout llhrader = rootView.findViewById(id);
      if (llhrader == null) {
        break missingId;
      }

      id = R.id.popup_quantity;
      EditText popupQuantity = rootView.findViewById(id);
      if (popupQuantity == null) {
        break missingId;
      }

      id = R.id.quantity_row;
      RelativeLayout quantityRow = rootView.findViewById(id);
      if (quantityRow == null) {
        break missingId;
      }

      id = R.id.selectedQuantity_label;
      TextView selectedQuantityLabel = rootView.findViewById(id);
      if (selectedQuantityLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new SetSangamAllDialogBinding((LinearLayout) rootView, btnSetQuantity, imgDec, imgInc,
          ivClose, llQuantity, llhrader, popupQuantity, quantityRow, selectedQuantityLabel, title);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
