/*
 * Binds the activity_bulk_order_finalize layout, gathering four required views, including a
 * MaterialEditText and a CustomSearchableSpinner, under a LinearLayout root. inflate builds the
 * tree and calls bind, which returns a filled binding or throws a NullPointerException naming the
 * first missing id.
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
import com.evravan.jewelflowpro.widget.customView.CustomSearchableSpinner;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ActivityBulkOrderFinalizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MaterialEditText etRemark;

  @NonNull
  public final CustomSearchableSpinner spParty;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this, after all four lookups returned views.
   */
  private ActivityBulkOrderFinalizeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull MaterialEditText etRemark,
      @NonNull CustomSearchableSpinner spParty, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.spParty = spParty;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkOrderFinalizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Root is inflated detached and added to parent by hand, so bind receives the layout root; a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityBulkOrderFinalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bulk_order_finalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so after a break id names the view that was not found.
   */
  @NonNull
  public static ActivityBulkOrderFinalizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The view under et_remark must be a MaterialEditText, and the one under spParty a
      // CustomSearchableSpinner, or these assignments throw ClassCastException.
      id = R.id.et_remark;
      MaterialEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.spParty;
      CustomSearchableSpinner spParty = rootView.findViewById(id);
      if (spParty == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ActivityBulkOrderFinalizeBinding((LinearLayout) rootView, btnSubmit, etRemark,
          spParty, tvDate);
    }
    // For example, with btn_submit and et_remark present but spParty absent, id is R.id.spParty
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
