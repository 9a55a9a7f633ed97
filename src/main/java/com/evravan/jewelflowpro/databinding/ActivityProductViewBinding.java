/*
 * Binds the product-view screen layout, whose root is a CoordinatorLayout, and exposes forty-three
 * of its views as typed final fields. Both inflate methods funnel into bind. Bind walks
 * thirty-seven required IDs in a fixed order, collects five more views that may be absent, and
 * reuses the root itself for one field. Only when every required lookup succeeds does bind call
 * the private constructor, so the non-null fields are always set, while callers must check the
 * nullable ones. A missing required view stops construction with a NullPointerException naming its
 * resource.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityProductViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up first, so if it is absent, every other lookup is skipped and its ID is the one
   * reported.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView filterdot;

  @NonNull
  public final FrameLayout frameAppGuide;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final ImageView ivLayout;

  @NonNull
  public final TextView ivMulti;

  /**
   * May be null: bind looks this ID up without a presence check, so a hierarchy lacking it still
   * binds and leaves this field empty; check it before use.
   */
  @Nullable
  public final ImageView ivProductReqCall;

  /**
   * Nullable for the same reason as ivProductReqCall; the two are fetched independently, so one
   * can be present while the other is null.
   */
  @Nullable
  public final ImageView ivProductReqWa;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout llAvl;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMarkAsSold;

  @NonNull
  public final LinearLayout llMatrixLayout;

  @NonNull
  public final LinearLayout llMultiSelect;

  /**
   * Nullable; bind never checks the optional views against each other, so this container may be
   * present or absent regardless of the views inside or beside it.
   */
  @Nullable
  public final LinearLayout llProductReq;

  /**
   * Not a child lookup: bind assigns the root itself, so this is the same object as getRoot() and
   * cannot be missing.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Typed only as View, so callers get just the base View methods without a cast.
   */
  @NonNull
  public final View matrixToolbarBottomLine;

  /**
   * The LinearLayout with ID tv_AddToCart; the TextView with the separate ID tvAddToCart is held
   * in tvAddToCart1, and tvAddToWishList and tvAddToWishList1 split the same way.
   */
  @NonNull
  public final LinearLayout tvAddToCart;

  @NonNull
  public final TextView tvAddToCart1;

  @NonNull
  public final LinearLayout tvAddToWishList;

  @NonNull
  public final TextView tvAddToWishList1;

  @NonNull
  public final TextView tvAvl;

  @NonNull
  public final TextView tvCartShortListSeparator;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteSoldSeparator;

  /**
   * Container for ID tv_done; its TextView counterpart with ID tvDone is tvDone1, and the same
   * pairing holds for tvFilter with tvFilter1 and tvSort with tvSort1.
   */
  @NonNull
  public final LinearLayout tvDone;

  @NonNull
  public final TextView tvDone1;

  @NonNull
  public final LinearLayout tvFilter;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilterSelectSeparator;

  @NonNull
  public final TextView tvMarkAsSold;

  @NonNull
  public final LinearLayout tvMulti;

  /**
   * Nullable like the other optional views; read its text only after a null check.
   */
  @Nullable
  public final TextView tvProductReqTxt1;

  @Nullable
  public final TextView tvProductReqTxt2;

  @NonNull
  public final TextView tvSelectLayoutSeparator;

  @NonNull
  public final LinearLayout tvShareImages;

  @NonNull
  public final TextView tvSoldAvlSeparator;

  @NonNull
  public final LinearLayout tvSort;

  @NonNull
  public final TextView tvSort1;

  @NonNull
  public final TextView tvSortFilterSeparator;

  @NonNull
  public final TextView tvViewStyleLabel;

  @NonNull
  public final TextView tvshareImage;

  /**
   * Takes every reference already resolved; the nullable parameters accept whatever bind found,
   * including null, without further checks.
   */
  private ActivityProductViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView filterdot,
      @NonNull FrameLayout frameAppGuide, @NonNull ImageView imgFilter, @NonNull ImageView imgSort,
      @NonNull ImageView ivLayout, @NonNull TextView ivMulti, @Nullable ImageView ivProductReqCall,
      @Nullable ImageView ivProductReqWa, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout llAvl, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llMarkAsSold, @NonNull LinearLayout llMatrixLayout,
      @NonNull LinearLayout llMultiSelect, @Nullable LinearLayout llProductReq,
      @NonNull CoordinatorLayout mainContent, @NonNull View matrixToolbarBottomLine,
      @NonNull LinearLayout tvAddToCart, @NonNull TextView tvAddToCart1,
      @NonNull LinearLayout tvAddToWishList, @NonNull TextView tvAddToWishList1,
      @NonNull TextView tvAvl, @NonNull TextView tvCartShortListSeparator,
      @NonNull TextView tvDelete, @NonNull TextView tvDeleteSoldSeparator,
      @NonNull LinearLayout tvDone, @NonNull TextView tvDone1, @NonNull LinearLayout tvFilter,
      @NonNull TextView tvFilter1, @NonNull TextView tvFilterSelectSeparator,
      @NonNull TextView tvMarkAsSold, @NonNull LinearLayout tvMulti,
      @Nullable TextView tvProductReqTxt1, @Nullable TextView tvProductReqTxt2,
      @NonNull TextView tvSelectLayoutSeparator, @NonNull LinearLayout tvShareImages,
      @NonNull TextView tvSoldAvlSeparator, @NonNull LinearLayout tvSort, @NonNull TextView tvSort1,
      @NonNull TextView tvSortFilterSeparator, @NonNull TextView tvViewStyleLabel,
      @NonNull TextView tvshareImage) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.filterdot = filterdot;
    this.frameAppGuide = frameAppGuide;
    this.imgFilter = imgFilter;
    this.imgSort = imgSort;
    this.ivLayout = ivLayout;
    this.ivMulti = ivMulti;
    this.ivProductReqCall = ivProductReqCall;
    this.ivProductReqWa = ivProductReqWa;
    this.layHeader = layHeader;
    this.llAvl = llAvl;
    this.llDelete = llDelete;
    this.llMarkAsSold = llMarkAsSold;
    this.llMatrixLayout = llMatrixLayout;
    this.llMultiSelect = llMultiSelect;
    this.llProductReq = llProductReq;
    this.mainContent = mainContent;
    this.matrixToolbarBottomLine = matrixToolbarBottomLine;
    this.tvAddToCart = tvAddToCart;
    this.tvAddToCart1 = tvAddToCart1;
    this.tvAddToWishList = tvAddToWishList;
    this.tvAddToWishList1 = tvAddToWishList1;
    this.tvAvl = tvAvl;
    this.tvCartShortListSeparator = tvCartShortListSeparator;
    this.tvDelete = tvDelete;
    this.tvDeleteSoldSeparator = tvDeleteSoldSeparator;
    this.tvDone = tvDone;
    this.tvDone1 = tvDone1;
    this.tvFilter = tvFilter;
    this.tvFilter1 = tvFilter1;
    this.tvFilterSelectSeparator = tvFilterSelectSeparator;
    this.tvMarkAsSold = tvMarkAsSold;
    this.tvMulti = tvMulti;
    this.tvProductReqTxt1 = tvProductReqTxt1;
    this.tvProductReqTxt2 = tvProductReqTxt2;
    this.tvSelectLayoutSeparator = tvSelectLayoutSeparator;
    this.tvShareImages = tvShareImages;
    this.tvSoldAvlSeparator = tvSoldAvlSeparator;
    this.tvSort = tvSort;
    this.tvSort1 = tvSort1;
    this.tvSortFilterSeparator = tvSortFilterSeparator;
    this.tvViewStyleLabel = tvViewStyleLabel;
    this.tvshareImage = tvshareImage;
  }

  /**
   * Satisfies ViewBinding; the CoordinatorLayout return type narrows the interface's View return
   * type, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's root
    // rather than the parent; bind needs that root because it casts it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_product_view, parent, false);
    // Requires a non-null parent when true; addView then appends the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated by any means, not only by the inflate methods, as long as its root is
   * a CoordinatorLayout that contains the required IDs.
   */
  @NonNull
  public static ActivityProductViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    // Optional views may be absent and are passed on as null.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception code below, with id left on the failing lookup.
    missingId: {
      id = R.id.content_frame;
      // findViewById is generic, so each assignment casts; a view with a matching ID but the wrong
      // type throws ClassCastException instead of reaching the missing-view report.
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.filterdot;
      ImageView filterdot = rootView.findViewById(id);
      if (filterdot == null) {
        break missingId;
      }

      id = R.id.frameAppGuide;
      FrameLayout frameAppGuide = rootView.findViewById(id);
      if (frameAppGuide == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = rootView.findViewById(id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.iv_layout;
      ImageView ivLayout = rootView.findViewById(id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.ivMulti;
      TextView ivMulti = rootView.findViewById(id);
      if (ivMulti == null) {
        break missingId;
      }

      // No assignment to id here: optional lookups never change the reported ID, and their null
      // results are kept rather than breaking out.
      ImageView ivProductReqCall = rootView.findViewById(R.id.iv_product_req_call);

      ImageView ivProductReqWa = rootView.findViewById(R.id.iv_product_req_wa);

      id = R.id.lay_header;
      LinearLayout layHeader = rootView.findViewById(id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.ll_avl;
      LinearLayout llAvl = rootView.findViewById(id);
      if (llAvl == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_mark_as_sold;
      LinearLayout llMarkAsSold = rootView.findViewById(id);
      if (llMarkAsSold == null) {
        break missingId;
      }

      id = R.id.ll_matrix_layout;
      LinearLayout llMatrixLayout = rootView.findViewById(id);
      if (llMatrixLayout == null) {
        break missingId;
      }

      id = R.id.llMultiSelect;
      LinearLayout llMultiSelect = rootView.findViewById(id);
      if (llMultiSelect == null) {
        break missingId;
      }

      // Optional, like the two image views above; a null result is passed straight to the
      // constructor.
      LinearLayout llProductReq = rootView.findViewById(R.id.ll_product_req);

      // The root itself fills mainContent; a root of another type throws ClassCastException at
      // this point, so the later IDs are never checked.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.matrix_toolbar_bottom_line;
      View matrixToolbarBottomLine = rootView.findViewById(id);
      if (matrixToolbarBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_AddToCart;
      LinearLayout tvAddToCart = rootView.findViewById(id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart1 = rootView.findViewById(id);
      if (tvAddToCart1 == null) {
        break missingId;
      }

      id = R.id.tv_AddToWishList;
      LinearLayout tvAddToWishList = rootView.findViewById(id);
      if (tvAddToWishList == null) {
        break missingId;
      }

      id = R.id.tvAddToWishList;
      TextView tvAddToWishList1 = rootView.findViewById(id);
      if (tvAddToWishList1 == null) {
        break missingId;
      }

      id = R.id.tvAvl;
      TextView tvAvl = rootView.findViewById(id);
      if (tvAvl == null) {
        break missingId;
      }

      id = R.id.tv_cart_shortList_separator;
      TextView tvCartShortListSeparator = rootView.findViewById(id);
      if (tvCartShortListSeparator == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_sold_separator;
      TextView tvDeleteSoldSeparator = rootView.findViewById(id);
      if (tvDeleteSoldSeparator == null) {
        break missingId;
      }

      id = R.id.tv_done;
      LinearLayout tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone1 = rootView.findViewById(id);
      if (tvDone1 == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      LinearLayout tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter1 = rootView.findViewById(id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_select_separator;
      TextView tvFilterSelectSeparator = rootView.findViewById(id);
      if (tvFilterSelectSeparator == null) {
        break missingId;
      }

      id = R.id.tvMarkAsSold;
      TextView tvMarkAsSold = rootView.findViewById(id);
      if (tvMarkAsSold == null) {
        break missingId;
      }

      id = R.id.tv_multi;
      LinearLayout tvMulti = rootView.findViewById(id);
      if (tvMulti == null) {
        break missingId;
      }

      // Both text views are optional and fetched independently; either, both or neither may be
      // null.
      TextView tvProductReqTxt1 = rootView.findViewById(R.id.tv_product_req_txt1);

      TextView tvProductReqTxt2 = rootView.findViewById(R.id.tv_product_req_txt2);

      id = R.id.tv_select_layout_separator;
      TextView tvSelectLayoutSeparator = rootView.findViewById(id);
      if (tvSelectLayoutSeparator == null) {
        break missingId;
      }

      id = R.id.tv_share_images;
      LinearLayout tvShareImages = rootView.findViewById(id);
      if (tvShareImages == null) {
        break missingId;
      }

      id = R.id.tv_sold_avl_separator;
      TextView tvSoldAvlSeparator = rootView.findViewById(id);
      if (tvSoldAvlSeparator == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      LinearLayout tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort1 = rootView.findViewById(id);
      if (tvSort1 == null) {
        break missingId;
      }

      id = R.id.tv_sort_filter_separator;
      TextView tvSortFilterSeparator = rootView.findViewById(id);
      if (tvSortFilterSeparator == null) {
        break missingId;
      }

      id = R.id.tv_viewStyle_label;
      TextView tvViewStyleLabel = rootView.findViewById(id);
      if (tvViewStyleLabel == null) {
        break missingId;
      }

      // Last required check; when it passes, control reaches the constructor.
      id = R.id.tvshare_image;
      TextView tvshareImage = rootView.findViewById(id);
      if (tvshareImage == null) {
        break missingId;
      }

      // Reached only when all thirty-seven required lookups returned views; the five optional ones
      // may still be null.
      return new ActivityProductViewBinding((CoordinatorLayout) rootView, contentFrame, filterdot,
          frameAppGuide, imgFilter, imgSort, ivLayout, ivMulti, ivProductReqCall, ivProductReqWa,
          layHeader, llAvl, llDelete, llMarkAsSold, llMatrixLayout, llMultiSelect, llProductReq,
          mainContent, matrixToolbarBottomLine, tvAddToCart, tvAddToCart1, tvAddToWishList,
          tvAddToWishList1, tvAvl, tvCartShortListSeparator, tvDelete, tvDeleteSoldSeparator,
          tvDone, tvDone1, tvFilter, tvFilter1, tvFilterSelectSeparator, tvMarkAsSold, tvMulti,
          tvProductReqTxt1, tvProductReqTxt2, tvSelectLayoutSeparator, tvShareImages,
          tvSoldAvlSeparator, tvSort, tvSort1, tvSortFilterSeparator, tvViewStyleLabel, tvshareImage
          );
    }
    // For example, if tv_sort and tvshare_image are both absent, the checks stop at tv_sort, so
    // only that name appears and tvshare_image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
