/*
 * Holds typed references to the views of the fragment_gridview layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds each required view by
 * ID, wraps the loading-item view in a LayoutLoadingItemBinding, and hands everything to the
 * private constructor. Every field is set once there and never changes, and getRoot returns the
 * RelativeLayout at the top of the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravan.jewelflowpro.R;

public final class FragmentGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button brawseProduct;

  @NonNull
  public final Button btnCatalogueAction;

  @NonNull
  public final FloatingActionButton btnUp;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCatalogueBtn;

  @NonNull
  public final LinearLayout llMatrix;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llScrollToTop;

  /**
   * A binding for the loading-item layout rather than a plain view; the views inside it are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutLoadingItemBinding loadItemsLayoutRecyclerView;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root instead of by
   * an ID lookup.
   */
  @NonNull
  public final RelativeLayout matrixback;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleGridview;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvVisitedProductCount;

  /**
   * Reached only through bind, after every lookup has succeeded, so no field is null for the life
   * of the binding.
   */
  private FragmentGridviewBinding(@NonNull RelativeLayout rootView, @NonNull Button brawseProduct,
      @NonNull Button btnCatalogueAction, @NonNull FloatingActionButton btnUp,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llCatalogueBtn,
      @NonNull LinearLayout llMatrix, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llScrollToTop,
      @NonNull LayoutLoadingItemBinding loadItemsLayoutRecyclerView,
      @NonNull RelativeLayout matrixback, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleGridview, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvVisitedProductCount) {
    this.rootView = rootView;
    this.brawseProduct = brawseProduct;
    this.btnCatalogueAction = btnCatalogueAction;
    this.btnUp = btnUp;
    this.ivArrow = ivArrow;
    this.llCatalogueBtn = llCatalogueBtn;
    this.llMatrix = llMatrix;
    this.llNoData = llNoData;
    this.llScrollToTop = llScrollToTop;
    this.loadItemsLayoutRecyclerView = loadItemsLayoutRecyclerView;
    this.matrixback = matrixback;
    this.oopsImg = oopsImg;
    this.recycleGridview = recycleGridview;
    this.tvErrorMsg = tvErrorMsg;
    this.tvVisitedProductCount = tvVisitedProductCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can build layout params for
    // that parent while the returned view stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_gridview, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridviewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break id still names the view that was
    // missing.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block, so only that one is
    // reported.
    missingId: {
      id = R.id.brawse_product;
      Button brawseProduct = rootView.findViewById(id);
      if (brawseProduct == null) {
        break missingId;
      }

      id = R.id.btn_catalogue_action;
      Button btnCatalogueAction = rootView.findViewById(id);
      if (btnCatalogueAction == null) {
        break missingId;
      }

      id = R.id.btn_up;
      FloatingActionButton btnUp = rootView.findViewById(id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_catalogue_btn;
      LinearLayout llCatalogueBtn = rootView.findViewById(id);
      if (llCatalogueBtn == null) {
        break missingId;
      }

      id = R.id.llMatrix;
      LinearLayout llMatrix = rootView.findViewById(id);
      if (llMatrix == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llScrollToTop;
      LinearLayout llScrollToTop = rootView.findViewById(id);
      if (llScrollToTop == null) {
        break missingId;
      }

      id = R.id.loadItemsLayout_recyclerView;
      View loadItemsLayoutRecyclerView = rootView.findViewById(id);
      if (loadItemsLayoutRecyclerView == null) {
        break missingId;
      }
      // The found view is handed to LayoutLoadingItemBinding.bind, which builds the nested binding
      // before the remaining views here are looked up.
      LayoutLoadingItemBinding binding_loadItemsLayoutRecyclerView = LayoutLoadingItemBinding.bind(loadItemsLayoutRecyclerView);

      // The cast happens before the remaining lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view message.
      RelativeLayout matrixback = (RelativeLayout) rootView;

      id = R.id.oops_img;
      ImageView oopsImg = rootView.findViewById(id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.recycle_gridview;
      RecyclerView recycleGridview = rootView.findViewById(id);
      if (recycleGridview == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvVisitedProductCount;
      TextView tvVisitedProductCount = rootView.findViewById(id);
      if (tvVisitedProductCount == null) {
        break missingId;
      }

      return new FragmentGridviewBinding((RelativeLayout) rootView, brawseProduct,
          btnCatalogueAction, btnUp, ivArrow, llCatalogueBtn, llMatrix, llNoData, llScrollToTop,
          binding_loadItemsLayoutRecyclerView, matrixback, oopsImg, recycleGridview, tvErrorMsg,
          tvVisitedProductCount);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message,
    // such as one ending in id/oops_img when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
