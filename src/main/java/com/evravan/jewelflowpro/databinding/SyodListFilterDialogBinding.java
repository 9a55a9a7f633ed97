/*
 * Gives typed access to the views of the syod_list_filter_dialog layout, whose root must be a
 * LinearLayout. Callers can use either inflate overload, both of which end in bind, or pass an
 * already inflated view straight to bind. bind looks up all thirteen child views by ID and builds
 * the instance only after every lookup succeeds, so a binding never exists with a field left null.
 * The fields are final and are set once in the private constructor, so each reference stays tied
 * to the one view tree it was bound from.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class SyodListFilterDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as the LinearLayout it was cast
   * to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivCheckApproved;

  @NonNull
  public final ImageView ivCheckCompleted;

  @NonNull
  public final ImageView ivCheckDecline;

  @NonNull
  public final ImageView ivCheckPending;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvDeclined;

  @NonNull
  public final TextView tvPending;

  private SyodListFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckAll,
      @NonNull ImageView ivCheckApproved, @NonNull ImageView ivCheckCompleted,
      @NonNull ImageView ivCheckDecline, @NonNull ImageView ivCheckPending,
      @NonNull ImageView ivClose, @NonNull LinearLayout llHeader, @NonNull TextView title,
      @NonNull TextView tvAll, @NonNull TextView tvApproved, @NonNull TextView tvCompleted,
      @NonNull TextView tvDeclined, @NonNull TextView tvPending) {
    this.rootView = rootView;
    this.ivCheckAll = ivCheckAll;
    this.ivCheckApproved = ivCheckApproved;
    this.ivCheckCompleted = ivCheckCompleted;
    this.ivCheckDecline = ivCheckDecline;
    this.ivCheckPending = ivCheckPending;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.title = title;
    this.tvAll = tvAll;
    this.tvApproved = tvApproved;
    this.tvCompleted = tvCompleted;
    this.tvDeclined = tvDeclined;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached to a container nor given
   * layout params from one.
   */
  @NonNull
  public static SyodListFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyodListFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout params
    // for the root, and inflate keeps returning this layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.syod_list_filter_dialog, parent, false);
    // addView is called on parent directly, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyodListFilterDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed lookup, it still holds the ID of the view
    // that was missing for the message below.
    int id;
    // The labeled block ends in a return when every view is found. Any null lookup breaks out of
    // it, and only that path reaches the throw after the block.
    missingId: {
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view carries the ID.
      id = R.id.ivCheck_all;
      ImageView ivCheckAll = rootView.findViewById(id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ivCheck_approved;
      ImageView ivCheckApproved = rootView.findViewById(id);
      if (ivCheckApproved == null) {
        break missingId;
      }

      id = R.id.ivCheck_completed;
      ImageView ivCheckCompleted = rootView.findViewById(id);
      if (ivCheckCompleted == null) {
        break missingId;
      }

      id = R.id.ivCheck_decline;
      ImageView ivCheckDecline = rootView.findViewById(id);
      if (ivCheckDecline == null) {
        break missingId;
      }

      id = R.id.ivCheck_pending;
      ImageView ivCheckPending = rootView.findViewById(id);
      if (ivCheckPending == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_approved;
      TextView tvApproved = rootView.findViewById(id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_declined;
      TextView tvDeclined = rootView.findViewById(id);
      if (tvDeclined == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout,
      // even when all thirteen IDs were found.
      return new SyodListFilterDialogBinding((LinearLayout) rootView, ivCheckAll, ivCheckApproved,
          ivCheckCompleted, ivCheckDecline, ivCheckPending, ivClose, llHeader, title, tvAll,
          tvApproved, tvCompleted, tvDeclined, tvPending);
    }
    // getResourceName turns the int ID into its package:type/entry name; for example, a layout
    // without the close icon produces a message ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
