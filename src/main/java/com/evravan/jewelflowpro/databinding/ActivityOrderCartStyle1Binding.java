/*
 * Binds the views of the activity_order_cart_style1 layout to typed final fields, so callers reach
 * the cart list, the totals containers and their TextViews without repeated lookups. A caller
 * either inflates the layout through one of the two inflate methods, both of which end in bind, or
 * passes an already inflated root straight to bind. bind looks up each child by resource id in a
 * fixed order and constructs the object only when every lookup succeeds, so a constructed instance
 * never holds a null view. The layout's root must be a RelativeLayout, because bind casts it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is set once and never reassigned.
 */
public final class ActivityOrderCartStyle1Binding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind stores this same object in
   * mainLayout as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each LinearLayout field from here down is filled by bind from the id of the same name in snake
   * case, for example llDetailDiamond from R.id.ll_detail_diamond and llTotalDetailsCol2 from
   * R.id.ll_total_details_col_2.
   */
  @NonNull
  public final LinearLayout llDetailDiamond;

  @NonNull
  public final LinearLayout llDetailGross;

  @NonNull
  public final LinearLayout llDetailNet;

  @NonNull
  public final LinearLayout llDetailPcs;

  @NonNull
  public final LinearLayout llDetailS3;

  @NonNull
  public final LinearLayout llDetailStAmt;

  @NonNull
  public final LinearLayout llDetailStone;

  @NonNull
  public final LinearLayout llGroupBy;

  @NonNull
  public final LinearLayout llSubTotallayout;

  @NonNull
  public final LinearLayout llTotalDetails;

  @NonNull
  public final LinearLayout llTotalDetailsCol2;

  @NonNull
  public final LinearLayout llTotalFineWt;

  @NonNull
  public final LinearLayout llTotalPanel;

  @NonNull
  public final LinearLayout llTotalPrice;

  /**
   * Not found by id: bind casts the root view itself into this field, so mainLayout is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Only located here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvCartList;

  /**
   * The TextView fields pair with ids in the same way as the containers, for example tvGruopby
   * from R.id.tv_gruopby and tvTotalPriceValue from R.id.tv_total_price_value.
   */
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
  public final TextView tvError;

  @NonNull
  public final TextView tvGrossWtLabel;

  @NonNull
  public final TextView tvGruopby;

  @NonNull
  public final TextView tvNetWtLabel;

  @NonNull
  public final TextView tvPcsLabel;

  @NonNull
  public final TextView tvStAmt;

  @NonNull
  public final TextView tvStAmtLabel;

  @NonNull
  public final TextView tvStPercentage;

  @NonNull
  public final TextView tvStPercentageLabel;

  @NonNull
  public final TextView tvStoneLabel;

  @NonNull
  public final TextView tvStoneWt;

  @NonNull
  public final TextView tvTotalFineWt;

  @NonNull
  public final TextView tvTotalFineWtLabel;

  @NonNull
  public final TextView tvTotalPriceLabel;

  @NonNull
  public final TextView tvTotalPriceValue;

  /**
   * Only stores views that bind has already checked for null; the argument order must match bind's
   * call exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivityOrderCartStyle1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDetailDiamond, @NonNull LinearLayout llDetailGross,
      @NonNull LinearLayout llDetailNet, @NonNull LinearLayout llDetailPcs,
      @NonNull LinearLayout llDetailS3, @NonNull LinearLayout llDetailStAmt,
      @NonNull LinearLayout llDetailStone, @NonNull LinearLayout llGroupBy,
      @NonNull LinearLayout llSubTotallayout, @NonNull LinearLayout llTotalDetails,
      @NonNull LinearLayout llTotalDetailsCol2, @NonNull LinearLayout llTotalFineWt,
      @NonNull LinearLayout llTotalPanel, @NonNull LinearLayout llTotalPrice,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView rvCartList,
      @NonNull TextView tvCtDiamondWt, @NonNull TextView tvCtGrossWt, @NonNull TextView tvCtNetWt,
      @NonNull TextView tvCtPcs, @NonNull TextView tvDiamondWtLabel, @NonNull TextView tvError,
      @NonNull TextView tvGrossWtLabel, @NonNull TextView tvGruopby, @NonNull TextView tvNetWtLabel,
      @NonNull TextView tvPcsLabel, @NonNull TextView tvStAmt, @NonNull TextView tvStAmtLabel,
      @NonNull TextView tvStPercentage, @NonNull TextView tvStPercentageLabel,
      @NonNull TextView tvStoneLabel, @NonNull TextView tvStoneWt, @NonNull TextView tvTotalFineWt,
      @NonNull TextView tvTotalFineWtLabel, @NonNull TextView tvTotalPriceLabel,
      @NonNull TextView tvTotalPriceValue) {
    this.rootView = rootView;
    this.llDetailDiamond = llDetailDiamond;
    this.llDetailGross = llDetailGross;
    this.llDetailNet = llDetailNet;
    this.llDetailPcs = llDetailPcs;
    this.llDetailS3 = llDetailS3;
    this.llDetailStAmt = llDetailStAmt;
    this.llDetailStone = llDetailStone;
    this.llGroupBy = llGroupBy;
    this.llSubTotallayout = llSubTotallayout;
    this.llTotalDetails = llTotalDetails;
    this.llTotalDetailsCol2 = llTotalDetailsCol2;
    this.llTotalFineWt = llTotalFineWt;
    this.llTotalPanel = llTotalPanel;
    this.llTotalPrice = llTotalPrice;
    this.mainLayout = mainLayout;
    this.rvCartList = rvCartList;
    this.tvCtDiamondWt = tvCtDiamondWt;
    this.tvCtGrossWt = tvCtGrossWt;
    this.tvCtNetWt = tvCtNetWt;
    this.tvCtPcs = tvCtPcs;
    this.tvDiamondWtLabel = tvDiamondWtLabel;
    this.tvError = tvError;
    this.tvGrossWtLabel = tvGrossWtLabel;
    this.tvGruopby = tvGruopby;
    this.tvNetWtLabel = tvNetWtLabel;
    this.tvPcsLabel = tvPcsLabel;
    this.tvStAmt = tvStAmt;
    this.tvStAmtLabel = tvStAmtLabel;
    this.tvStPercentage = tvStPercentage;
    this.tvStPercentageLabel = tvStPercentageLabel;
    this.tvStoneLabel = tvStoneLabel;
    this.tvStoneWt = tvStoneWt;
    this.tvTotalFineWt = tvTotalFineWt;
    this.tvTotalFineWtLabel = tvTotalFineWtLabel;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
    this.tvTotalPriceValue = tvTotalPriceValue;
  }

  /**
   * Returns the RelativeLayout that bind received, the view an activity would hand to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so root layout
   * attributes that depend on a container are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityOrderCartStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for that container type, while
   * false keeps it from attaching; attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityOrderCartStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_cart_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child now, so a layout missing one fails at inflation rather than
    // at first use of a field.
    return bind(root);
  }

  /**
   * Looks up each required view inside the labeled block missingId; the first null result breaks
   * out with id still holding the id that failed, and the code after the block turns it into an
   * exception. Only when all lookups succeed does the block return a new binding.
   */
  @NonNull
  public static ActivityOrderCartStyle1Binding bind(@NonNull View rootView) {
    // Declared outside the block so the value set just before a break is still readable afterwards
    // for the error message.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth in the layout.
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

      id = R.id.ll_detail_s3;
      LinearLayout llDetailS3 = rootView.findViewById(id);
      if (llDetailS3 == null) {
        break missingId;
      }

      id = R.id.ll_detail_st_amt;
      LinearLayout llDetailStAmt = rootView.findViewById(id);
      if (llDetailStAmt == null) {
        break missingId;
      }

      id = R.id.ll_detail_stone;
      LinearLayout llDetailStone = rootView.findViewById(id);
      if (llDetailStone == null) {
        break missingId;
      }

      id = R.id.ll_group_by;
      LinearLayout llGroupBy = rootView.findViewById(id);
      if (llGroupBy == null) {
        break missingId;
      }

      id = R.id.ll_sub_totallayout;
      LinearLayout llSubTotallayout = rootView.findViewById(id);
      if (llSubTotallayout == null) {
        break missingId;
      }

      id = R.id.ll_total_details;
      LinearLayout llTotalDetails = rootView.findViewById(id);
      if (llTotalDetails == null) {
        break missingId;
      }

      id = R.id.ll_total_details_col_2;
      LinearLayout llTotalDetailsCol2 = rootView.findViewById(id);
      if (llTotalDetailsCol2 == null) {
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

      // The root itself becomes mainLayout without a lookup; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout, and id is left unchanged by this step.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // The order of these checks only decides which id is reported when several are missing: if
      // both tv_error and tv_stone_wt are absent, only tv_error is named, because it is checked
      // first.
      id = R.id.rv_cart_list;
      RecyclerView rvCartList = rootView.findViewById(id);
      if (rvCartList == null) {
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

      // An error TextView is required like the rest, so a layout variant without it cannot be
      // bound even when nothing would show an error.
      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_gross_wt_label;
      TextView tvGrossWtLabel = rootView.findViewById(id);
      if (tvGrossWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_gruopby;
      TextView tvGruopby = rootView.findViewById(id);
      if (tvGruopby == null) {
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

      id = R.id.tv_st_amt;
      TextView tvStAmt = rootView.findViewById(id);
      if (tvStAmt == null) {
        break missingId;
      }

      id = R.id.tv_st_amt_label;
      TextView tvStAmtLabel = rootView.findViewById(id);
      if (tvStAmtLabel == null) {
        break missingId;
      }

      id = R.id.tv_st_percentage;
      TextView tvStPercentage = rootView.findViewById(id);
      if (tvStPercentage == null) {
        break missingId;
      }

      id = R.id.tv_st_percentage_label;
      TextView tvStPercentageLabel = rootView.findViewById(id);
      if (tvStPercentageLabel == null) {
        break missingId;
      }

      id = R.id.tv_stone_label;
      TextView tvStoneLabel = rootView.findViewById(id);
      if (tvStoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_stone_wt;
      TextView tvStoneWt = rootView.findViewById(id);
      if (tvStoneWt == null) {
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

      id = R.id.tv_total_price_label;
      TextView tvTotalPriceLabel = rootView.findViewById(id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, every earlier check passes and the message
      // names tv_total_price_value.
      id = R.id.tv_total_price_value;
      TextView tvTotalPriceValue = rootView.findViewById(id);
      if (tvTotalPriceValue == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again here and is
      // the same object already stored as mainLayout.
      return new ActivityOrderCartStyle1Binding((RelativeLayout) rootView, llDetailDiamond,
          llDetailGross, llDetailNet, llDetailPcs, llDetailS3, llDetailStAmt, llDetailStone,
          llGroupBy, llSubTotallayout, llTotalDetails, llTotalDetailsCol2, llTotalFineWt,
          llTotalPanel, llTotalPrice, mainLayout, rvCartList, tvCtDiamondWt, tvCtGrossWt,
          tvCtNetWt, tvCtPcs, tvDiamondWtLabel, tvError, tvGrossWtLabel, tvGruopby, tvNetWtLabel,
          tvPcsLabel, tvStAmt, tvStAmtLabel, tvStPercentage, tvStPercentageLabel, tvStoneLabel,
          tvStoneWt, tvTotalFineWt, tvTotalFineWtLabel, tvTotalPriceLabel, tvTotalPriceValue);
    }
    // Runs only after a break, so id is the first missing view in lookup order; getResourceName
    // turns that number into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time with its resource name, for example a
    // message ending in id/tv_ct_pcs, instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
