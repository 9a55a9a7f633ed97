/*
 * Binds the join_video_call_dialog layout, whose root is a LinearLayout, to typed fields: a title,
 * three MaterialEditText inputs, a CountryCodePicker, the LinearLayout ll_number, and cancel and
 * continue buttons. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves the eight children in a fixed order and stops
 * at the first missing one. A returned instance therefore never holds a null view, and its fields
 * are final, so the same view objects are used for its whole life.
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

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class JoinVideoCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogContinue;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialEditText etCode;

  @NonNull
  public final MaterialEditText etName;

  @NonNull
  public final MaterialEditText etNumber;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView title;

  private JoinVideoCallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogContinue,
      @NonNull CountryCodePicker ccp, @NonNull MaterialEditText etCode,
      @NonNull MaterialEditText etName, @NonNull MaterialEditText etNumber,
      @NonNull LinearLayout llNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
    this.ccp = ccp;
    this.etCode = etCode;
    this.etName = etName;
    this.etNumber = etNumber;
    this.llNumber = llNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Exposes the root LinearLayout, the object a caller adds to a dialog or container; the
    // binding holds no other reference to it.
    return rootView;
  }

  @NonNull
  public static JoinVideoCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container, so its own layout_
    // width and height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinVideoCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when a parent is given, so the inflater returns the layout's own
    // root, which bind requires, and the parent is used only to create layout params.
    View root = inflater.inflate(R.layout.join_video_call_dialog, parent, false);
    // A true flag with a null parent makes the next line call addView on null, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinVideoCallDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order of the steps below decides which ID is reported when several views are missing:
    // with both cancel and continue buttons absent, btnDialogCancel is the one named.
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

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_code;
      MaterialEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      MaterialEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      MaterialEditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ll_number;
      // ll_number is found by ID like the other views, so it is a child of the root; only the root
      // itself is cast to LinearLayout.
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all eight children were found.
      return new JoinVideoCallDialogBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogContinue, ccp, etCode, etName, etNumber, llNumber, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the full resource
    // name looked up just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
