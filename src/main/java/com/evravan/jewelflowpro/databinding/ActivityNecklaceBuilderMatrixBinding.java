/*
 * Binds the activity_necklace_builder_matrix layout: a loader container holding a progress bar and
 * label, plus a RecyclerView for products, all under a RelativeLayout root. Both inflate methods
 * end in bind. bind either returns a holder with all four views found or throws naming the first
 * absent one. The fields are final and set only by the private constructor.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityNecklaceBuilderMatrixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final TextView loadingLable;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvProducts;

  private ActivityNecklaceBuilderMatrixBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoader, @NonNull TextView loadingLable,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.loadingLable = loadingLable;
    this.progressbar = progressbar;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNecklaceBuilderMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNecklaceBuilderMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params that match that parent;
    // addView then attaches it only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_necklace_builder_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNecklaceBuilderMatrixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the view currently being searched, so a break leaves it on the missing one;
    // lookups run ll_loader, loading_lable, progressbar, rv_products.
    missingId: {
      id = R.id.ll_loader;
      LinearLayout llLoader = rootView.findViewById(id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.loading_lable;
      TextView loadingLable = rootView.findViewById(id);
      if (loadingLable == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_products;
      // A view found under this id that is not a RecyclerView throws ClassCastException on
      // assignment rather than taking the missing path.
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityNecklaceBuilderMatrixBinding((RelativeLayout) rootView, llLoader,
          loadingLable, progressbar, rvProducts);
    }
    // getResourceName gives the readable package:type/entry form of id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
