/*
 * Holds typed references to the views of the alert_add_to_cw layout: six children that must exist
 * and three that may be absent. Callers get an instance from inflate, which passes the new view to
 * bind, or call bind directly on an inflated view. bind checks the required views in order and
 * reports the first missing one by resource name. It fills the optional fields with whatever
 * findViewById returns, null included.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class AlertAddToCwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertRecyclerView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  @Nullable
  public final LinearLayout quntityBlock;

  @Nullable
  public final TextView subProductHead;

  @Nullable
  public final TextView subProductNotes;

  /**
   * Only bind calls this; by then the required references are non-null, and the optional ones are
   * stored as found.
   */
  private AlertAddToCwBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertRecyclerView, @NonNull TextView alertTitle,
      @NonNull Button btnSubmit, @NonNull EditText etQuantity, @NonNull ImageView imgDec,
      @NonNull ImageView imgInc, @Nullable LinearLayout quntityBlock,
      @Nullable TextView subProductHead, @Nullable TextView subProductNotes) {
    this.rootView = rootView;
    this.alertRecyclerView = alertRecyclerView;
    this.alertTitle = alertTitle;
    this.btnSubmit = btnSubmit;
    this.etQuantity = etQuantity;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.quntityBlock = quntityBlock;
    this.subProductHead = subProductHead;
    this.subProductNotes = subProductNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddToCwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddToCwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the inflated view itself is returned; parent only supplies layout
    // params, and must be non-null when attachToParent is true because of the addView call below.
    View root = inflater.inflate(R.layout.alert_add_to_cw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddToCwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each required lookup so that after a break it names the view that
      // was not found.
      id = R.id.alertRecyclerView;
      RecyclerView alertRecyclerView = rootView.findViewById(id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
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

      // These views are optional in the layout and may be null.
      LinearLayout quntityBlock = rootView.findViewById(R.id.quntity_block);

      TextView subProductHead = rootView.findViewById(R.id.sub_product_head);

      TextView subProductNotes = rootView.findViewById(R.id.sub_product_notes);

      // The root is cast to LinearLayout only after all lookups, so a root of another type throws
      // ClassCastException once every required view has been found.
      return new AlertAddToCwBinding((LinearLayout) rootView, alertRecyclerView, alertTitle,
          btnSubmit, etQuantity, imgDec, imgInc, quntityBlock, subProductHead, subProductNotes);
    }
    // Reached only by a break; the message carries the full resource name of the first required
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
