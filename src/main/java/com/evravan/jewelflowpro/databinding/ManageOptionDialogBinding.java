/*
 * Binds the manage_option_dialog layout: a LinearLayout root with a RelativeLayout, a title text,
 * a close image and four buttons. A binding is built only through bind, reached directly or after
 * inflate, and bind requires all seven child IDs. Once built, the public fields are final and
 * always refer to the same views.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ManageOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCatAllocation;

  @NonNull
  public final Button btnDesign;

  @NonNull
  public final Button btnInventory;

  @NonNull
  public final Button btnRetailer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final TextView tvTitle;

  private ManageOptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCatAllocation, @NonNull Button btnDesign, @NonNull Button btnInventory,
      @NonNull Button btnRetailer, @NonNull ImageView ivClose, @NonNull RelativeLayout llHeader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCatAllocation = btnCatAllocation;
    this.btnDesign = btnDesign;
    this.btnInventory = btnInventory;
    this.btnRetailer = btnRetailer;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to resolve layout params. The root is attached by addView below, never by
    // the inflater, so the two steps cannot both add it.
    View root = inflater.inflate(R.layout.manage_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageOptionDialogBinding bind(@NonNull View rootView) {
    // The seven lookups check the buttons first, then the close image, the RelativeLayout and the
    // title. A layout lacking several of them reports only whichever comes first in that order.
    int id;
    missingId: {
      id = R.id.btn_cat_allocation;
      Button btnCatAllocation = rootView.findViewById(id);
      if (btnCatAllocation == null) {
        break missingId;
      }

      id = R.id.btn_design;
      Button btnDesign = rootView.findViewById(id);
      if (btnDesign == null) {
        break missingId;
      }

      id = R.id.btn_inventory;
      Button btnInventory = rootView.findViewById(id);
      if (btnInventory == null) {
        break missingId;
      }

      id = R.id.btn_retailer;
      Button btnRetailer = rootView.findViewById(id);
      if (btnRetailer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // The view with ID llHeader must be a RelativeLayout, or the assignment throws
      // ClassCastException instead of reporting a missing ID.
      RelativeLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ManageOptionDialogBinding((LinearLayout) rootView, btnCatAllocation, btnDesign,
          btnInventory, btnRetailer, ivClose, llHeader, tvTitle);
    }
    // Example: a layout without btn_retailer passes three lookups and leaves id at
    // R.id.btn_retailer, so the exception carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
