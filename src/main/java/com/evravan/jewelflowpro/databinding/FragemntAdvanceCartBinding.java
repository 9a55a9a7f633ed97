/*
 * Holds typed references to every view of the fragemnt_advance_cart layout, so callers reach them
 * without repeated lookups. Both inflate methods build the layout and pass its root to bind. bind
 * looks up each required view by id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only a fully resolved set of views reaches the private
 * constructor, so once an instance exists every public field is non-null. The root must be a
 * RelativeLayout, and it also serves as rlCartMain.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Each field is set once in the constructor and never reassigned, so a binding always reflects the
 * single view tree it was built from.
 */
public final class FragemntAdvanceCartBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns, and bind also stores it as rlCartMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button brawseProduct;

  @NonNull
  public final Button cnfBtn;

  @NonNull
  public final LinearLayout llBottomDetails;

  @NonNull
  public final LinearLayout llDetailDiamond;

  @NonNull
  public final LinearLayout llDetailGross;

  @NonNull
  public final LinearLayout llDetailNet;

  @NonNull
  public final LinearLayout llDetailPcs;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llGroupBy;

  @NonNull
  public final LinearLayout llGstAmt;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTotalAmt;

  @NonNull
  public final LinearLayout llTotalDetails;

  @NonNull
  public final LinearLayout llTotalFineWt;

  @NonNull
  public final LinearLayout llTotalPanel;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final ImageView oopsImg;

  /**
   * This is not a child view: bind assigns the root itself here, so rlCartMain and getRoot refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlCartMain;

  @NonNull
  public final RecyclerView rvCartList;

  @NonNull
  public final SwipeRefreshLayout srReload;

  @NonNull
  public final TextView tvCtDiamondWt;

  @NonNull
  public final TextView tvCtGrossWt;

  @NonNull
  public final TextView tvCtNetWt;

  @NonNull
  public final TextView tvCtPcs;

  @NonNull
  public final TextView tvDiamondWtLabel;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvGrossWtLabel;

  @NonNull
  public final TextView tvGroupby;

  @NonNull
  public final TextView tvGstAmtLabel;

  @NonNull
  public final TextView tvGstAmtValue;

  @NonNull
  public final TextView tvNetWtLabel;

  @NonNull
  public final TextView tvPcsLabel;

  @NonNull
  public final TextView tvTotalAmtLabel;

  @NonNull
  public final TextView tvTotalAmtValue;

  @NonNull
  public final TextView tvTotalFineWt;

  @NonNull
  public final TextView tvTotalFineWtLabel;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalPriceLabel;

  @NonNull
  public final TextView tvTotalPriceValue;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It does no lookups of its own.
   */
  private FragemntAdvanceCartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button brawseProduct, @NonNull Button cnfBtn, @NonNull LinearLayout llBottomDetails,
      @NonNull LinearLayout llDetailDiamond, @NonNull LinearLayout llDetailGross,
      @NonNull LinearLayout llDetailNet, @NonNull LinearLayout llDetailPcs,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llGroupBy,
      @NonNull LinearLayout llGstAmt, @NonNull LinearLayout llNoData, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llTotalAmt, @NonNull LinearLayout llTotalDetails,
      @NonNull LinearLayout llTotalFineWt, @NonNull LinearLayout llTotalPanel,
      @NonNull LinearLayout llTotalPrice, @NonNull ImageView oopsImg,
      @NonNull RelativeLayout rlCartMain, @NonNull RecyclerView rvCartList,
      @NonNull SwipeRefreshLayout srReload, @NonNull TextView tvCtDiamondWt,
      @NonNull TextView tvCtGrossWt, @NonNull TextView tvCtNetWt, @NonNull TextView tvCtPcs,
      @NonNull TextView tvDiamondWtLabel, @NonNull TextView tvDiscountLabel,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvGrossWtLabel, @NonNull TextView tvGroupby,
      @NonNull TextView tvGstAmtLabel, @NonNull TextView tvGstAmtValue,
      @NonNull TextView tvNetWtLabel, @NonNull TextView tvPcsLabel,
      @NonNull TextView tvTotalAmtLabel, @NonNull TextView tvTotalAmtValue,
      @NonNull TextView tvTotalFineWt, @NonNull TextView tvTotalFineWtLabel,
      @NonNull TextView tvTotalLabel, @NonNull TextView tvTotalPriceLabel,
      @NonNull TextView tvTotalPriceValue, @NonNull TextView tvTotalValue) {
    // These are plain assignments. No view is changed, so building a binding has no side effects
    // on the tree.
    this.rootView = rootView;
    this.brawseProduct = brawseProduct;
    this.cnfBtn = cnfBtn;
    this.llBottomDetails = llBottomDetails;
    this.llDetailDiamond = llDetailDiamond;
    this.llDetailGross = llDetailGross;
    this.llDetailNet = llDetailNet;
    this.llDetailPcs = llDetailPcs;
    this.llDiscount = llDiscount;
    this.llGroupBy = llGroupBy;
    this.llGstAmt = llGstAmt;
    this.llNoData = llNoData;
    this.llTotal = llTotal;
    this.llTotalAmt = llTotalAmt;
    this.llTotalDetails = llTotalDetails;
    this.llTotalFineWt = llTotalFineWt;
    this.llTotalPanel = llTotalPanel;
    this.llTotalPrice = llTotalPrice;
    this.oopsImg = oopsImg;
    this.rlCartMain = rlCartMain;
    this.rvCartList = rvCartList;
    this.srReload = srReload;
    this.tvCtDiamondWt = tvCtDiamondWt;
    this.tvCtGrossWt = tvCtGrossWt;
    this.tvCtNetWt = tvCtNetWt;
    this.tvCtPcs = tvCtPcs;
    this.tvDiamondWtLabel = tvDiamondWtLabel;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountValue = tvDiscountValue;
    this.tvErrorTitle = tvErrorTitle;
    this.tvGrossWtLabel = tvGrossWtLabel;
    this.tvGroupby = tvGroupby;
    this.tvGstAmtLabel = tvGstAmtLabel;
    this.tvGstAmtValue = tvGstAmtValue;
    this.tvNetWtLabel = tvNetWtLabel;
    this.tvPcsLabel = tvPcsLabel;
    this.tvTotalAmtLabel = tvTotalAmtLabel;
    this.tvTotalAmtValue = tvTotalAmtValue;
    this.tvTotalFineWt = tvTotalFineWt;
    this.tvTotalFineWtLabel = tvTotalFineWtLabel;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
    this.tvTotalPriceValue = tvTotalPriceValue;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * Returns the outermost view of the layout, the one to attach or hand to the host. For this
   * layout it is the same object as rlCartMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntAdvanceCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. With no parent, the root gets no LayoutParams from
    // its XML layout attributes, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntAdvanceCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to LayoutInflater, so the parent only supplies LayoutParams for the
    // root. When attachToRoot is true, LayoutInflater returns the parent instead of the inflated
    // layout, so attaching is done separately below to keep root as the layout's own root.
    View root = inflater.inflate(R.layout.fragemnt_advance_cart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains this layout's ids, not only a freshly inflated one.
   * findViewById searches the root and all its descendants, so each id may sit at any depth below
   * the root.
   */
  @NonNull
  public static FragemntAdvanceCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Before each lookup its id is stored in id, and the block breaks out on null. The assignment
    // must come before findViewById so that, after the break, id names the view that failed rather
    // than the last one found.
    missingId: {
      // Lookups run in the order the fields are declared, which is alphabetical by field name.
      // When several views are missing, this order decides which id is reported: only the first
      // one hit is named.
      id = R.id.brawse_product;
      // findViewById is generic, so its result is assigned without a written cast. A view with
      // this id but an incompatible class fails here with ClassCastException, not with the
      // missing-view exception.
      Button brawseProduct = rootView.findViewById(id);
      if (brawseProduct == null) {
        break missingId;
      }

      id = R.id.cnf_btn;
      Button cnfBtn = rootView.findViewById(id);
      if (cnfBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom_details;
      LinearLayout llBottomDetails = rootView.findViewById(id);
      if (llBottomDetails == null) {
        break missingId;
      }

      id = R.id.ll_detail_diamond;
      LinearLayout llDetailDiamond = rootView.findViewById(id);
      if (llDetailDiamond == null) {
        break missingId;
      }

      id = R.id.ll_detail_gross;
      LinearLayout llDetailGross = rootView.findViewById(id);
      if (llDetailGross == null) {
        break missingId;
      }

      id = R.id.ll_detail_net;
      LinearLayout llDetailNet = rootView.findViewById(id);
      if (llDetailNet == null) {
        break missingId;
      }

      id = R.id.ll_detail_pcs;
      LinearLayout llDetailPcs = rootView.findViewById(id);
      if (llDetailPcs == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_group_by;
      LinearLayout llGroupBy = rootView.findViewById(id);
      if (llGroupBy == null) {
        break missingId;
      }

      id = R.id.ll_gst_amt;
      LinearLayout llGstAmt = rootView.findViewById(id);
      if (llGstAmt == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_total_amt;
      LinearLayout llTotalAmt = rootView.findViewById(id);
      if (llTotalAmt == null) {
        break missingId;
      }

      id = R.id.ll_total_details;
      LinearLayout llTotalDetails = rootView.findViewById(id);
      if (llTotalDetails == null) {
        break missingId;
      }

      id = R.id.ll_total_fine_wt;
      LinearLayout llTotalFineWt = rootView.findViewById(id);
      if (llTotalFineWt == null) {
        break missingId;
      }

      id = R.id.ll_total_panel;
      LinearLayout llTotalPanel = rootView.findViewById(id);
      if (llTotalPanel == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = rootView.findViewById(id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = rootView.findViewById(id);
      if (oopsImg == null) {
        break missingId;
      }

      // No lookup happens for this field, because the root itself is this view. If the root is not
      // a RelativeLayout, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout rlCartMain = (RelativeLayout) rootView;

      id = R.id.rv_cart_list;
      RecyclerView rvCartList = rootView.findViewById(id);
      if (rvCartList == null) {
        break missingId;
      }

      id = R.id.sr_reload;
      SwipeRefreshLayout srReload = rootView.findViewById(id);
      if (srReload == null) {
        break missingId;
      }

      id = R.id.tv_ct_diamond_wt;
      TextView tvCtDiamondWt = rootView.findViewById(id);
      if (tvCtDiamondWt == null) {
        break missingId;
      }

      id = R.id.tv_ct_gross_wt;
      TextView tvCtGrossWt = rootView.findViewById(id);
      if (tvCtGrossWt == null) {
        break missingId;
      }

      id = R.id.tv_ct_net_wt;
      TextView tvCtNetWt = rootView.findViewById(id);
      if (tvCtNetWt == null) {
        break missingId;
      }

      id = R.id.tv_ct_pcs;
      TextView tvCtPcs = rootView.findViewById(id);
      if (tvCtPcs == null) {
        break missingId;
      }

      id = R.id.tv_diamond_wt_label;
      TextView tvDiamondWtLabel = rootView.findViewById(id);
      if (tvDiamondWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = rootView.findViewById(id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      TextView tvDiscountValue = rootView.findViewById(id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_gross_wt_label;
      TextView tvGrossWtLabel = rootView.findViewById(id);
      if (tvGrossWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_groupby;
      TextView tvGroupby = rootView.findViewById(id);
      if (tvGroupby == null) {
        break missingId;
      }

      id = R.id.tv_gst_amt_label;
      TextView tvGstAmtLabel = rootView.findViewById(id);
      if (tvGstAmtLabel == null) {
        break missingId;
      }

      id = R.id.tv_gst_amt_value;
      TextView tvGstAmtValue = rootView.findViewById(id);
      if (tvGstAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_net_wt_label;
      TextView tvNetWtLabel = rootView.findViewById(id);
      if (tvNetWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_pcs_label;
      TextView tvPcsLabel = rootView.findViewById(id);
      if (tvPcsLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_label;
      TextView tvTotalAmtLabel = rootView.findViewById(id);
      if (tvTotalAmtLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_value;
      TextView tvTotalAmtValue = rootView.findViewById(id);
      if (tvTotalAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_total_fine_wt;
      TextView tvTotalFineWt = rootView.findViewById(id);
      if (tvTotalFineWt == null) {
        break missingId;
      }

      id = R.id.tv_total_fine_wt_label;
      TextView tvTotalFineWtLabel = rootView.findViewById(id);
      if (tvTotalFineWtLabel == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, and this one is spelled with a capital T, unlike its
      // neighbours.
      id = R.id.tv_Total_label;
      TextView tvTotalLabel = rootView.findViewById(id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price_label;
      TextView tvTotalPriceLabel = rootView.findViewById(id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price_value;
      TextView tvTotalPriceValue = rootView.findViewById(id);
      if (tvTotalPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeed. rootView is cast again for the root
      // field, giving the same object as rlCartMain.
      return new FragemntAdvanceCartBinding((RelativeLayout) rootView, brawseProduct, cnfBtn,
          llBottomDetails, llDetailDiamond, llDetailGross, llDetailNet, llDetailPcs, llDiscount,
          llGroupBy, llGstAmt, llNoData, llTotal, llTotalAmt, llTotalDetails, llTotalFineWt,
          llTotalPanel, llTotalPrice, oopsImg, rlCartMain, rvCartList, srReload, tvCtDiamondWt,
          tvCtGrossWt, tvCtNetWt, tvCtPcs, tvDiamondWtLabel, tvDiscountLabel, tvDiscountValue,
          tvErrorTitle, tvGrossWtLabel, tvGroupby, tvGstAmtLabel, tvGstAmtValue, tvNetWtLabel,
          tvPcsLabel, tvTotalAmtLabel, tvTotalAmtValue, tvTotalFineWt, tvTotalFineWtLabel,
          tvTotalLabel, tvTotalPriceLabel, tvTotalPriceValue, tvTotalValue);
    }
    // Example: if tv_ct_pcs is absent, every earlier lookup succeeds and the break leaves id at
    // R.id.tv_ct_pcs. getResourceName then turns that number into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, rather than
    // as a null field left for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
