/*
 * Holds direct references into the vendor_item layout. inflate builds the view tree and passes it
 * to bind, which finds the checkbox by ID and wraps it together with the root, so callers skip
 * repeated lookups. The root LinearLayout also serves as mainLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class VendorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVendor;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, so this view is
   * never reported missing.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private VendorItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbVendor,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.cbVendor = cbVendor;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached but still passes parent, so the root takes its layout params from it, then
   * adds the view manually. If attachToParent is true and parent is null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static VendorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vendor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_vendor;
      CheckBox cbVendor = rootView.findViewById(id);
      if (cbVendor == null) {
        break missingId;
      }

      LinearLayout mainLayout = (LinearLayout) rootView;

      return new VendorItemBinding((LinearLayout) rootView, cbVendor, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
