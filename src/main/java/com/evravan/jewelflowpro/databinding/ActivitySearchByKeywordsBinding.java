/*
 * Inflates the keyword search layout and keeps its apply and clear buttons, keyword input, close
 * image, toolbar row, chip list and title text as final fields next to the RelativeLayout root.
 * bind resolves the seven ids in a fixed order and calls the private constructor only when every
 * one is found. Otherwise it throws a NullPointerException naming the first missing id, so a
 * caller never gets a partly filled instance. Both inflate overloads end in bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivitySearchByKeywordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a RelativeLayout, so the view with id llToolbar must be one; a view of another
   * class fails with ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout llToolbar;

  @NonNull
  public final RecyclerView rvChips;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private ActivitySearchByKeywordsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply, @NonNull Button btnClear, @NonNull EditText etKeyword,
      @NonNull ImageView ivClose, @NonNull RelativeLayout llToolbar,
      @NonNull RecyclerView rvChips, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.etKeyword = etKeyword;
    this.ivClose = ivClose;
    this.llToolbar = llToolbar;
    this.rvChips = rvChips;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchByKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params; the caller has to add getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchByKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the layout root is returned rather than parent; parent
    // still gives the root matching layout params.
    View root = inflater.inflate(R.layout.activity_search_by_keywords, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchByKeywordsBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block with the id of the first missing view.
    int id;
    // Lookups stop at the first null; a break leaves id set to the view that was not found.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      // btnApply and btnClear are both Buttons, so each is found by its own id; swapping the ids
      // in the layout would swap the fields without any error.
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvChips;
      // The assignment casts to RecyclerView; a view with this id of another type throws
      // ClassCastException instead of giving null.
      RecyclerView rvChips = rootView.findViewById(id);
      if (rvChips == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ActivitySearchByKeywordsBinding((RelativeLayout) rootView, btnApply, btnClear,
          etKeyword, ivClose, llToolbar, rvChips, tvToolbarTitle);
    }
    // If every view up to ivClose is found but llToolbar is not, id holds R.id.llToolbar and
    // getResourceName turns it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
