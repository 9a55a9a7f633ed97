/*
 * Holds typed references to a form with a submit button, six text fields and two image views under
 * a RelativeLayout root. inflate builds the layout from resources and always delegates to bind.
 * bind finds each view by id in a fixed order and creates the holder only once every lookup has
 * succeeded. All fields are final and set once in the private constructor, so a holder either has
 * every view or is never created.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityGiftCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etremark;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  private ActivityGiftCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etQuantity, @NonNull EditText etremark,
      @NonNull ImageView imgDec, @NonNull ImageView imgInc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etQuantity = etQuantity;
    this.etremark = etremark;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root as the inflated layout itself
    // rather than the parent, while the parent's layout params still apply during inflation.
    View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a failed lookup breaks out with id
    // holding exactly that id and skips the remaining searches. For example, if both etEmail and
    // etName are absent, only R.id.etEmail is reported, because it is checked first.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = (EditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = (EditText) rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etremark;
      EditText etremark = (EditText) rootView.findViewById(id);
      if (etremark == null) {
        break missingId;
      }

      // The fields imgDec and imgInc map to ids spelled img_dec and img_inc. Renaming either id in
      // the layout means changing this lookup too.
      id = R.id.img_dec;
      ImageView imgDec = (ImageView) rootView.findViewById(id);
      if (imgDec == null) {
        break missingId;
      }

      id = R.id.img_inc;
      ImageView imgInc = (ImageView) rootView.findViewById(id);
      if (imgInc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups pass, so a root of any
      // other type fails with ClassCastException instead of the missing-view exception.
      return new ActivityGiftCardBinding((RelativeLayout) rootView, btnSubmit, etAddress, etEmail,
          etName, etPhone, etQuantity, etremark, imgDec, imgInc);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // identifies the layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
