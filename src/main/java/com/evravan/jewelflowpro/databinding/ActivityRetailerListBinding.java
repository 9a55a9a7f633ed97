/*
 * Inflates the retailer-list layout under a RelativeLayout root and exposes its toolbar, search
 * row, list, empty-data text and add button as final fields. Callers use either inflate overload
 * or call bind on a view that is already inflated; bind resolves all eight ids in order and builds
 * the object only once every one is found. The first missing id ends binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityRetailerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddRetailer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvRetailerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Called only from bind, so every field holds a view found under rootView.
   */
  private ActivityRetailerListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddRetailer, @NonNull EditText etSearch, @NonNull ImageView ivSearchClose,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvRetailerList, @NonNull Toolbar toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnAddRetailer = btnAddRetailer;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llBtn = llBtn;
    this.llSearch = llSearch;
    this.rvRetailerList = rvRetailerList;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller has to place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; parent
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_retailer_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerListBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block with the id of the first missing view.
    int id;
    // Any break jumps past the constructor call to the error path, with id naming the view that
    // failed.
    missingId: {
      id = R.id.btn_Add_retailer;
      Button btnAddRetailer = rootView.findViewById(id);
      if (btnAddRetailer == null) {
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

      // ll_btn and toolbar are ids that other layouts use as well; the search covers only this
      // root, so views in other hierarchies are never matched.
      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_retailer_list;
      RecyclerView rvRetailerList = rootView.findViewById(id);
      if (rvRetailerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned as an androidx Toolbar, so a view with this id of another class
      // throws ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityRetailerListBinding((RelativeLayout) rootView, btnAddRetailer, etSearch,
          ivSearchClose, llBtn, llSearch, rvRetailerList, toolbar, tvNoData);
    }
    // Reached only by a break; if tv_noData is the first view not found, id holds R.id.tv_noData
    // and getResourceName turns it back into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
