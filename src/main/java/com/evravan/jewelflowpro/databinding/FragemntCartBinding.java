/*
 * Holds typed references to the views of the fragemnt_cart layout, whose root is a LinearLayout.
 * Both inflate methods create the layout and pass the root to bind. bind resolves thirteen child
 * views by id in alphabetical field order. The first id not found aborts with a
 * NullPointerException naming it, so a constructed instance always has every field set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FragemntCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button brawseProduct;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final LinearLayout llConfirmOrder;

  @NonNull
  public final LinearLayout llNetWt;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPcsNwt;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView totalNet;

  @NonNull
  public final TextView totalPcs;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNetWtValue;

  /**
   * Only bind calls this constructor, after every argument has been found.
   */
  private FragemntCartBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomSheet,
      @NonNull Button brawseProduct, @NonNull Button btnConfirmOrder,
      @NonNull LinearLayout llConfirmOrder, @NonNull LinearLayout llNetWt,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llPcsNwt, @NonNull ImageView oopsImg,
      @NonNull RecyclerView rvCart, @NonNull TextView totalNet, @NonNull TextView totalPcs,
      @NonNull TextView tvLabel, @NonNull TextView tvNetWtValue) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.brawseProduct = brawseProduct;
    this.btnConfirmOrder = btnConfirmOrder;
    this.llConfirmOrder = llConfirmOrder;
    this.llNetWt = llNetWt;
    this.llNoData = llNoData;
    this.llPcsNwt = llPcsNwt;
    this.oopsImg = oopsImg;
    this.rvCart = rvCart;
    this.totalNet = totalNet;
    this.totalPcs = totalPcs;
    this.tvLabel = tvLabel;
    this.tvNetWtValue = tvNetWtValue;
  }

  /**
   * Unlike the advance-cart binding, no public field aliases the root, so this is the only way to
   * reach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies LayoutParams. The root is attached next, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragemnt_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids and whose own type is LinearLayout. The root is
   * cast only at construction, after all lookups, so a wrong root type surfaces as
   * ClassCastException only once every child has been found.
   */
  @NonNull
  public static FragemntCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.bottom_sheet;
      // A view found under this id but of an incompatible class throws ClassCastException at this
      // assignment instead of taking the missing-view path.
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.brawse_product;
      Button brawseProduct = rootView.findViewById(id);
      if (brawseProduct == null) {
        break missingId;
      }

      id = R.id.btnConfirmOrder;
      Button btnConfirmOrder = rootView.findViewById(id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.llConfirmOrder;
      LinearLayout llConfirmOrder = rootView.findViewById(id);
      if (llConfirmOrder == null) {
        break missingId;
      }

      id = R.id.ll_net_wt;
      LinearLayout llNetWt = rootView.findViewById(id);
      if (llNetWt == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_pcs_nwt;
      LinearLayout llPcsNwt = rootView.findViewById(id);
      if (llPcsNwt == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = rootView.findViewById(id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.total_net;
      TextView totalNet = rootView.findViewById(id);
      if (totalNet == null) {
        break missingId;
      }

      id = R.id.total_pcs;
      TextView totalPcs = rootView.findViewById(id);
      if (totalPcs == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_net_wt_value;
      TextView tvNetWtValue = rootView.findViewById(id);
      if (tvNetWtValue == null) {
        break missingId;
      }

      return new FragemntCartBinding((LinearLayout) rootView, bottomSheet, brawseProduct,
          btnConfirmOrder, llConfirmOrder, llNetWt, llNoData, llPcsNwt, oopsImg, rvCart, totalNet,
          totalPcs, tvLabel, tvNetWtValue);
    }
    // Example: with no view for R.id.rvCart, the eight lookups before it succeed and the break
    // leaves id at R.id.rvCart. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
