/*
 * Gives typed access to the shortlist screen's layout: inflate builds the view tree from
 * R.layout.fragemnt_shortlist and hands its root to bind, which finds six descendant views by id
 * and packs them, with the root, into one immutable instance. Callers reach the views through the
 * public final fields and the whole tree through getRoot. bind can also be called on a tree
 * inflated elsewhere, but that tree's root must be a LinearLayout and must contain every id looked
 * up.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FragemntShortlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brawseProduct;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView rvShortList;

  @NonNull
  public final TextView tvemptyTxtShortlist;

  private FragemntShortlistBinding(@NonNull LinearLayout rootView, @NonNull Button brawseProduct,
      @NonNull Button btnConfirmOrder, @NonNull LinearLayout llNoData, @NonNull ImageView oopsImg,
      @NonNull RecyclerView rvShortList, @NonNull TextView tvemptyTxtShortlist) {
    this.rootView = rootView;
    this.brawseProduct = brawseProduct;
    this.btnConfirmOrder = btnConfirmOrder;
    this.llNoData = llNoData;
    this.oopsImg = oopsImg;
    this.rvShortList = rvShortList;
    this.tvemptyTxtShortlist = tvemptyTxtShortlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntShortlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntShortlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent still lets the inflater build layout params
    // for the root from that parent; attaching is then done by hand below. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragemnt_shortlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntShortlistBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = rootView.findViewById(id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.rvShortList;
      RecyclerView rvShortList = rootView.findViewById(id);
      if (rvShortList == null) {
        break missingId;
      }

      id = R.id.tvempty_txt_shortlist;
      TextView tvemptyTxtShortlist = rootView.findViewById(id);
      if (tvemptyTxtShortlist == null) {
        break missingId;
      }

      return new FragemntShortlistBinding((LinearLayout) rootView, brawseProduct, btnConfirmOrder,
          llNoData, oopsImg, rvShortList, tvemptyTxtShortlist);
    }
    // Reached only through a break, so id holds the first lookup that failed; e.g. with
    // btnConfirmOrder and oops_img both absent, the check for btnConfirmOrder breaks first and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
