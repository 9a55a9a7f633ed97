/*
 * Binds the layout activity_vender_selection to typed fields: clear and submit buttons, a search
 * box with a close icon, their containers, the rv_vendor list and an error text. inflate builds
 * the tree and passes the root to bind, which resolves all eight required children by ID and hands
 * them to the private constructor. Callers then use the final fields and getRoot rather than
 * repeated lookups. A missing child aborts binding with an exception.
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

public final class ActivityVenderSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvVendor;

  @NonNull
  public final TextView tvError;

  private ActivityVenderSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnSubmit, @NonNull EditText etSearch, @NonNull ImageView ivSearchClose,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvVendor, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llButtons = llButtons;
    this.llSearch = llSearch;
    this.rvVendor = rvVendor;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attachment optional. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_vender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVenderSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return. Since id is set before each
    // findViewById, it names the first missing view in lookup order, such as btnClear if both it
    // and tvError are absent.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = rootView.findViewById(id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_vendor;
      RecyclerView rvVendor = rootView.findViewById(id);
      if (rvVendor == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityVenderSelectionBinding((LinearLayout) rootView, btnClear, btnSubmit,
          etSearch, ivSearchClose, llButtons, llSearch, rvVendor, tvError);
    }
    // getResourceName turns the numeric ID into its full resource name so the error identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
