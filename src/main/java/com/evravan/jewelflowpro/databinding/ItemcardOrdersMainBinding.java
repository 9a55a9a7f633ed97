/*
 * Binds the itemcard_orders_main layout, exposing its card root, two label containers and six text
 * views as final fields. inflate builds the view tree, optionally attaches it, and passes the root
 * to bind. bind finds each view by id in a fixed order, casts the root to CardView partway
 * through, and either returns a fully populated instance or throws for the first view it could not
 * find. No field can be null once construction succeeds.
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

public final class ItemcardOrdersMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView distributor;

  /**
   * Same instance as rootView; both come from the cast root in bind.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout llLabelValues;

  /**
   * Found by id under the root, so it is a descendant of the card, not the card itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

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

  private ItemcardOrdersMainBinding(@NonNull CardView rootView, @NonNull TextView distributor,
      @NonNull CardView itemCard, @NonNull LinearLayout llLabelValues,
      @NonNull LinearLayout mainLayout, @NonNull TextView orderDate, @NonNull TextView orderName,
      @NonNull TextView orderNo, @NonNull TextView retailer, @NonNull TextView sessionName) {
    this.rootView = rootView;
    this.distributor = distributor;
    this.itemCard = itemCard;
    this.llLabelValues = llLabelValues;
    this.mainLayout = mainLayout;
    this.orderDate = orderDate;
    this.orderName = orderName;
    this.orderNo = orderNo;
    this.retailer = retailer;
    this.sessionName = sessionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardOrdersMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardOrdersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so the method returns the card rather than the
    // parent; the parent is only used here to resolve layout params.
    View root = inflater.inflate(R.layout.itemcard_orders_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardOrdersMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block funnels every failed lookup to one throw; id always holds the id of the
    // lookup that failed.
    missingId: {
      // The distributor lookup runs before the cast. A non-CardView root that also lacks
      // distributor therefore reports the missing id, while one that has it fails at the cast with
      // ClassCastException.
      id = R.id.distributor;
      TextView distributor = rootView.findViewById(id);
      if (distributor == null) {
        break missingId;
      }

      // From here on the root is required to be a CardView.
      CardView itemCard = (CardView) rootView;

      id = R.id.llLabelValues;
      LinearLayout llLabelValues = rootView.findViewById(id);
      if (llLabelValues == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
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

      // This is the last check; passing it means all eight child lookups succeeded, so the
      // constructor gets no null.
      id = R.id.session_name;
      TextView sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      return new ItemcardOrdersMainBinding((CardView) rootView, distributor, itemCard, llLabelValues,
          mainLayout, orderDate, orderName, orderNo, retailer, sessionName);
    }
    // getResourceName gives the package:id/name form of the failing id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
