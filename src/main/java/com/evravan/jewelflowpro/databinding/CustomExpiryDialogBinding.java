/*
 * Binds the custom_expiry_dialog layout, a LinearLayout root with a Button and an ImageView, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * both children and then wraps them; a missing child ends in a NullPointerException naming its
 * resource.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CustomExpiryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView imageView4;

  private CustomExpiryDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkay,
      @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_expiry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpiryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOkay;
      Button btnOkay = (Button) rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      return new CustomExpiryDialogBinding((LinearLayout) rootView, btnOkay, imageView4);
    }
    // getResourceName turns the stored int id back into its full resource name, which ends in id/
    // and the entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
