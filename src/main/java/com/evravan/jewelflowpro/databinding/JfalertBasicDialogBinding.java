/*
 * Binds the views of the jfalert_basic_dialog layout to final fields: an icon, a title, a message,
 * two buttons and a cancel text. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or hand an already inflated root straight to bind. bind
 * looks up every child by ID and throws if one is absent, so any instance it returns holds six
 * non-null views that never change afterwards.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class JfalertBasicDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private JfalertBasicDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnSecondary, @NonNull ImageView ivIcon, @NonNull TextView tvCancel,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSecondary = btnSecondary;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static JfalertBasicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JfalertBasicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can still supply layout params for the
    // root's layout_ attributes, yet the call returns the layout root rather than the parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.jfalert_basic_dialog, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JfalertBasicDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that came back null; if
    // all six are found the block returns and the throw below is never reached.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JfalertBasicDialogBinding((RelativeLayout) rootView, btnOk, btnSecondary, ivIcon,
          tvCancel, tvMsg, tvTitle);
    }
    // getResourceName turns the int into a readable name, for example package:id/btn_ok, so the
    // message points at the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
