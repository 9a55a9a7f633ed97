/*
 * Binds the server_change_dialog layout: cancel and continue buttons, three MaterialEditText
 * inputs for company code, folder and server, a title container, a title label and a reset label.
 * The inflate overloads build the view tree and hand its root to bind, which resolves all eight
 * children by ID in a fixed order. A binding is created only when every child exists, so callers
 * can use each field without null checks. Otherwise bind throws, naming the first absent ID.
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

public final class ServerChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogContinue;

  /**
   * findViewById's generic result is cast to MaterialEditText at the assignment in bind, so an ID
   * attached to a different view class fails there with ClassCastException.
   */
  @NonNull
  public final MaterialEditText etCompanyCode;

  @NonNull
  public final MaterialEditText etFolder;

  @NonNull
  public final MaterialEditText etServer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvResetBtn;

  private ServerChangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogContinue,
      @NonNull MaterialEditText etCompanyCode, @NonNull MaterialEditText etFolder,
      @NonNull MaterialEditText etServer, @NonNull LinearLayout llTitle, @NonNull TextView title,
      @NonNull TextView tvResetBtn) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
    this.etCompanyCode = etCompanyCode;
    this.etFolder = etFolder;
    this.etServer = etServer;
    this.llTitle = llTitle;
    this.title = title;
    this.tvResetBtn = tvResetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching. When attachToParent is true, addView does it
    // instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.server_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerChangeDialogBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.et_company_code;
      MaterialEditText etCompanyCode = rootView.findViewById(id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_folder;
      MaterialEditText etFolder = rootView.findViewById(id);
      if (etFolder == null) {
        break missingId;
      }

      id = R.id.et_server;
      MaterialEditText etServer = rootView.findViewById(id);
      if (etServer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_reset_btn;
      TextView tvResetBtn = rootView.findViewById(id);
      if (tvResetBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups have succeeded.
      return new ServerChangeDialogBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogContinue, etCompanyCode, etFolder, etServer, llTitle, title, tvResetBtn);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
