/*
 * Binds the itemcard_orders_damara layout by keeping typed, final references to its card root and
 * five child views. inflate creates the tree and, if asked, adds it to a parent, then delegates to
 * bind. bind checks the lookups in a fixed order and stops at the first view it cannot find.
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

public final class ItemcardOrdersDamaraBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout llLabelValues;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView sessionName;

  private ItemcardOrdersDamaraBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull LinearLayout llLabelValues, @NonNull TextView orderDate,
      @NonNull TextView orderName, @NonNull TextView orderNo, @NonNull TextView sessionName) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.llLabelValues = llLabelValues;
    this.orderDate = orderDate;
    this.orderName = orderName;
    this.orderNo = orderNo;
    this.sessionName = sessionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardOrdersDamaraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither resolves layout params against a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardOrdersDamaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so the result is always this layout's card.
    // addView attaches it afterwards only when the caller asks.
    View root = inflater.inflate(R.layout.itemcard_orders_damara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardOrdersDamaraBinding bind(@NonNull View rootView) {
    int id;
    // id records each id just before its lookup, so on a break it identifies the missing view.
    // Lookups run llLabelValues, order_date, order_name, order_no, session_name, and only the
    // first missing one in that order is reported.
    missingId: {
      // Casting first means a root that is not a CardView throws ClassCastException rather than
      // the missing-view error.
      CardView itemCard = (CardView) rootView;

      id = R.id.llLabelValues;
      LinearLayout llLabelValues = rootView.findViewById(id);
      if (llLabelValues == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = rootView.findViewById(id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.session_name;
      TextView sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      return new ItemcardOrdersDamaraBinding((CardView) rootView, itemCard, llLabelValues,
          orderDate, orderName, orderNo, sessionName);
    }
    // A missing view is reported as NullPointerException carrying the readable resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
