/*
 * Binds the order_review_item layout: a CardView root with three LinearLayouts (llGrossWt,
 * llNetWt, llStoneWt), a label and a value TextView for each, plus tvPcs and tvTitle. bind finds
 * all eleven children by id, and the root itself is stored as mainLayout as well as returned by
 * getRoot. Both inflate overloads call bind after inflating, so an instance exists only when every
 * child was found. The label and value views are separate fields from their LinearLayouts, so each
 * can be reached without walking the tree.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class OrderReviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llGrossWt;

  @NonNull
  public final LinearLayout llNetWt;

  @NonNull
  public final LinearLayout llStoneWt;

  /**
   * Not a child: bind casts the root into this field, so mainLayout and getRoot() are the same
   * object.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final TextView tvGrossWtLabel;

  @NonNull
  public final TextView tvGrossWtValue;

  @NonNull
  public final TextView tvNetWtLabel;

  @NonNull
  public final TextView tvNetWtValue;

  @NonNull
  public final TextView tvPcs;

  @NonNull
  public final TextView tvStoneWtLabel;

  @NonNull
  public final TextView tvStoneWtValue;

  @NonNull
  public final TextView tvTitle;

  private OrderReviewItemBinding(@NonNull CardView rootView, @NonNull LinearLayout llGrossWt,
      @NonNull LinearLayout llNetWt, @NonNull LinearLayout llStoneWt,
      @NonNull CardView mainLayout, @NonNull TextView tvGrossWtLabel,
      @NonNull TextView tvGrossWtValue, @NonNull TextView tvNetWtLabel,
      @NonNull TextView tvNetWtValue, @NonNull TextView tvPcs, @NonNull TextView tvStoneWtLabel,
      @NonNull TextView tvStoneWtValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llGrossWt = llGrossWt;
    this.llNetWt = llNetWt;
    this.llStoneWt = llStoneWt;
    this.mainLayout = mainLayout;
    this.tvGrossWtLabel = tvGrossWtLabel;
    this.tvGrossWtValue = tvGrossWtValue;
    this.tvNetWtLabel = tvNetWtLabel;
    this.tvNetWtValue = tvNetWtValue;
    this.tvPcs = tvPcs;
    this.tvStoneWtLabel = tvStoneWtLabel;
    this.tvStoneWtValue = tvStoneWtValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root get no LayoutParams until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. The addView below attaches, and it needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReviewItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ll_gross_wt;
      // findViewById checks the root and then its descendants; a match of another class throws
      // ClassCastException at this assignment.
      LinearLayout llGrossWt = rootView.findViewById(id);
      if (llGrossWt == null) {
        break missingId;
      }

      id = R.id.ll_net_wt;
      LinearLayout llNetWt = rootView.findViewById(id);
      if (llNetWt == null) {
        break missingId;
      }

      id = R.id.ll_stone_wt;
      LinearLayout llStoneWt = rootView.findViewById(id);
      if (llStoneWt == null) {
        break missingId;
      }

      // Cast with no null check, after the three LinearLayout lookups; a root that is not a
      // CardView throws ClassCastException instead of the missing-view error.
      CardView mainLayout = (CardView) rootView;

      // The label and value views are looked up from the root, not from their LinearLayout, so the
      // id found anywhere in the tree satisfies the lookup.
      id = R.id.tv_gross_wt_label;
      TextView tvGrossWtLabel = rootView.findViewById(id);
      if (tvGrossWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_gross_wt_value;
      TextView tvGrossWtValue = rootView.findViewById(id);
      if (tvGrossWtValue == null) {
        break missingId;
      }

      id = R.id.tv_net_wt_label;
      TextView tvNetWtLabel = rootView.findViewById(id);
      if (tvNetWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_net_wt_value;
      TextView tvNetWtValue = rootView.findViewById(id);
      if (tvNetWtValue == null) {
        break missingId;
      }

      id = R.id.tv_pcs;
      TextView tvPcs = rootView.findViewById(id);
      if (tvPcs == null) {
        break missingId;
      }

      id = R.id.tv_stone_wt_label;
      TextView tvStoneWtLabel = rootView.findViewById(id);
      if (tvStoneWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_stone_wt_value;
      TextView tvStoneWtValue = rootView.findViewById(id);
      if (tvStoneWtValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderReviewItemBinding((CardView) rootView, llGrossWt, llNetWt, llStoneWt,
          mainLayout, tvGrossWtLabel, tvGrossWtValue, tvNetWtLabel, tvNetWtValue, tvPcs,
          tvStoneWtLabel, tvStoneWtValue, tvTitle);
    }
    // id is the first missing one in lookup order. For example, with tv_pcs and tv_title both
    // absent, only tv_pcs is named, since the break comes at tv_pcs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
