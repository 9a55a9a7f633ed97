/*
 * Gives typed access to the bulk order submit dialog: a LinearLayout root with a submit button, a
 * MaterialEditText for the remark, a close icon, a RelativeLayout header and three text views.
 * inflate inflates detached and hands the root to bind. bind finds all seven children by id and
 * constructs the holder through the private constructor. bind throws naming the first missing id,
 * so a returned holder has every field set.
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
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class BulkOrderSubmitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MaterialEditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvTitle;

  private BulkOrderSubmitDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull MaterialEditText etRemark, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llHeader, @NonNull TextView tvDate, @NonNull TextView tvParty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.tvDate = tvDate;
    this.tvParty = tvParty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkOrderSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkOrderSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the dialog's own root. addView attaches it only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bulk_order_submit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkOrderSubmitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go btn_submit, et_remark, ivClose, llHeader, tvDate, tvParty, tvTitle. A dialog
      // lacking both tvDate and tvTitle reports tvDate.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      // findViewById is generic, so if et_remark is found but is not a MaterialEditText, this
      // assignment throws ClassCastException rather than the missing-view error.
      MaterialEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = rootView.findViewById(id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all seven views are found.
      return new BulkOrderSubmitDialogBinding((LinearLayout) rootView, btnSubmit, etRemark, ivClose,
          llHeader, tvDate, tvParty, tvTitle);
    }
    // getResourceName turns the int id back into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
