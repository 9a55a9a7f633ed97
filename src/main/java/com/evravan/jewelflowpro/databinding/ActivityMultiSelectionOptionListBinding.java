/*
 * Gives typed access to a RelativeLayout-rooted option list screen: its toolbar controls and the
 * RecyclerView that shows the options. The inflate overloads create the tree and pass its root to
 * bind. bind looks up six views in a fixed order and throws a NullPointerException naming the
 * first absent ID, so a returned binding has all of its fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityMultiSelectionOptionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind casts the view with this ID to RelativeLayout, so the layout must declare it with that
   * type or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llToolbar;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityMultiSelectionOptionListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClear, @NonNull ImageView ivClose, @NonNull RelativeLayout llToolbar,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvDone,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.ivClose = ivClose;
    this.llToolbar = llToolbar;
    this.rvOptions = rvOptions;
    this.tvDone = tvDone;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSelectionOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSelectionOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root and not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_multi_selection_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSelectionOptionListBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching, so a break leaves the failing ID in place
    // for the error message.
    int id;
    // Any null lookup breaks out of this labeled block past the return and reaches the throw
    // below.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = (Button) rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout llToolbar = (RelativeLayout) rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = (RecyclerView) rootView.findViewById(id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = (TextView) rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // All six lookups succeeded here. The root is cast to RelativeLayout only now, so a root of
      // another type fails at this point with ClassCastException.
      return new ActivityMultiSelectionOptionListBinding((RelativeLayout) rootView, btnClear,
          ivClose, llToolbar, rvOptions, tvDone, tvToolbarTitle);
    }
    // Reports the first missing view in lookup order. For example, if rvOptions is absent, the
    // message names rvOptions, and tvDone and tvToolbarTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
