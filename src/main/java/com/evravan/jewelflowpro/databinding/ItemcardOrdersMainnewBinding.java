/*
 * Binds the itemcard_orders_mainnew layout: a card root, two label containers and eight text
 * views, all held in final fields. inflate creates the tree, attaches it only on request, and then
 * binds the new root. bind runs ten id lookups in a fixed order, casting the root to CardView
 * after the first two. It returns an instance only when every view is present; otherwise it
 * throws, naming the first missing id.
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

public final class ItemcardOrdersMainnewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView crinumText;

  @NonNull
  public final TextView distributor;

  /**
   * Not looked up by id: bind casts the root itself, so this equals rootView.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout llLabelValues;

  /**
   * A second label container found by its own id, distinct from llLabelValues; the constructor
   * receives them as separate arguments.
   */
  @NonNull
  public final LinearLayout llLabelValuesfiliize;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView retailer;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView statusText;

  private ItemcardOrdersMainnewBinding(@NonNull CardView rootView, @NonNull TextView crinumText,
      @NonNull TextView distributor, @NonNull CardView itemCard,
      @NonNull LinearLayout llLabelValues, @NonNull LinearLayout llLabelValuesfiliize,
      @NonNull TextView orderDate, @NonNull TextView orderName, @NonNull TextView orderNo,
      @NonNull TextView retailer, @NonNull TextView sessionName, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.crinumText = crinumText;
    this.distributor = distributor;
    this.itemCard = itemCard;
    this.llLabelValues = llLabelValues;
    this.llLabelValuesfiliize = llLabelValuesfiliize;
    this.orderDate = orderDate;
    this.orderName = orderName;
    this.orderNo = orderNo;
    this.retailer = retailer;
    this.sessionName = sessionName;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardOrdersMainnewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and root layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardOrdersMainnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated card as the return value. When attachToParent is true the parent
    // gains the card through addView, and the binding still wraps the card.
    View root = inflater.inflate(R.layout.itemcard_orders_mainnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardOrdersMainnewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the absent view. For example, a
    // layout lacking status_text passes nine lookups and then reports status_text.
    missingId: {
      // Two lookups precede the cast below. A wrong root type is reported as a missing crinum_text
      // or distributor when either is absent, and as ClassCastException otherwise.
      id = R.id.crinum_text;
      TextView crinumText = rootView.findViewById(id);
      if (crinumText == null) {
        break missingId;
      }

      id = R.id.distributor;
      TextView distributor = rootView.findViewById(id);
      if (distributor == null) {
        break missingId;
      }

      // Requires the root itself to be a CardView.
      CardView itemCard = (CardView) rootView;

      id = R.id.llLabelValues;
      LinearLayout llLabelValues = rootView.findViewById(id);
      if (llLabelValues == null) {
        break missingId;
      }

      id = R.id.llLabelValuesfiliize;
      LinearLayout llLabelValuesfiliize = rootView.findViewById(id);
      if (llLabelValuesfiliize == null) {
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

      id = R.id.retailer;
      TextView retailer = rootView.findViewById(id);
      if (retailer == null) {
        break missingId;
      }

      id = R.id.session_name;
      TextView sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as itemCard, matching the constructor's
      // parameter order.
      return new ItemcardOrdersMainnewBinding((CardView) rootView, crinumText, distributor, itemCard,
          llLabelValues, llLabelValuesfiliize, orderDate, orderName, orderNo, retailer, sessionName,
          statusText);
    }
    // Converts the int id back to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException at bind time rather than later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
