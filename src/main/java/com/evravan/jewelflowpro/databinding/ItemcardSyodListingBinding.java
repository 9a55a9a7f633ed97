/*
 * Binds the itemcard_syod_listing layout, holding its card root, one status button and twenty-two
 * text views in final fields. inflate builds the tree from that layout, adds it to the parent only
 * on request, and then calls bind on the new root. bind looks up twenty-three children by id in a
 * fixed order, casts the root to CardView after the ninth, and either constructs the binding with
 * every reference or throws for the first id not found. Because every field is final and checked
 * non-null before construction, holders of this binding can use any field without null checks.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ItemcardSyodListingBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as itemCard.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as Button, so the view under btn_status must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnStatus;

  @NonNull
  public final TextView designNo;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView enqDate;

  @NonNull
  public final TextView enqDistributor;

  @NonNull
  public final TextView enqName;

  @NonNull
  public final TextView enqNo;

  @NonNull
  public final TextView enqRetailer;

  /**
   * Not found by id: it is the cast root, the same view as rootView.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView karat;

  @NonNull
  public final TextView karigharCompany;

  @NonNull
  public final TextView karigharName;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView orderRefNo;

  @NonNull
  public final TextView partyName;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView stamp;

  @NonNull
  public final TextView totalWeight;

  @NonNull
  public final TextView weight;

  /**
   * The parameter order must match the argument order at the single call in bind, since most
   * parameters share the TextView type and a swap would still compile.
   */
  private ItemcardSyodListingBinding(@NonNull CardView rootView, @NonNull Button btnStatus,
      @NonNull TextView designNo, @NonNull TextView diamond, @NonNull TextView dueDate,
      @NonNull TextView enqDate, @NonNull TextView enqDistributor, @NonNull TextView enqName,
      @NonNull TextView enqNo, @NonNull TextView enqRetailer, @NonNull CardView itemCard,
      @NonNull TextView itemName, @NonNull TextView karat, @NonNull TextView karigharCompany,
      @NonNull TextView karigharName, @NonNull TextView length, @NonNull TextView orderRefNo,
      @NonNull TextView partyName, @NonNull TextView piece, @NonNull TextView refNo,
      @NonNull TextView remarks, @NonNull TextView size, @NonNull TextView stamp,
      @NonNull TextView totalWeight, @NonNull TextView weight) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.designNo = designNo;
    this.diamond = diamond;
    this.dueDate = dueDate;
    this.enqDate = enqDate;
    this.enqDistributor = enqDistributor;
    this.enqName = enqName;
    this.enqNo = enqNo;
    this.enqRetailer = enqRetailer;
    this.itemCard = itemCard;
    this.itemName = itemName;
    this.karat = karat;
    this.karigharCompany = karigharCompany;
    this.karigharName = karigharName;
    this.length = length;
    this.orderRefNo = orderRefNo;
    this.partyName = partyName;
    this.piece = piece;
    this.refNo = refNo;
    this.remarks = remarks;
    this.size = size;
    this.stamp = stamp;
    this.totalWeight = totalWeight;
    this.weight = weight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardSyodListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the card unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardSyodListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is deferred to addView so the result
    // stays the card, not the parent.
    View root = inflater.inflate(R.layout.itemcard_syod_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardSyodListingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves id on the missing view's id.
    // Only the first absent view in order is reported; if both karat and stamp are missing, the
    // message names karat.
    missingId: {
      // findViewById infers the element type from the assignment target, so a view of another
      // class under this id fails with ClassCastException rather than breaking out.
      id = R.id.btn_status;
      Button btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.design_no;
      TextView designNo = rootView.findViewById(id);
      if (designNo == null) {
        break missingId;
      }

      id = R.id.diamond;
      TextView diamond = rootView.findViewById(id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = rootView.findViewById(id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.enq_date;
      TextView enqDate = rootView.findViewById(id);
      if (enqDate == null) {
        break missingId;
      }

      id = R.id.enq_distributor;
      TextView enqDistributor = rootView.findViewById(id);
      if (enqDistributor == null) {
        break missingId;
      }

      id = R.id.enq_name;
      TextView enqName = rootView.findViewById(id);
      if (enqName == null) {
        break missingId;
      }

      id = R.id.enq_no;
      TextView enqNo = rootView.findViewById(id);
      if (enqNo == null) {
        break missingId;
      }

      // After this ninth lookup the cast below runs. A root that is not a CardView is therefore
      // caught only once the first nine ids are present; otherwise the missing-id error is thrown
      // first.
      id = R.id.enq_retailer;
      TextView enqRetailer = rootView.findViewById(id);
      if (enqRetailer == null) {
        break missingId;
      }

      // The root must be a CardView; the remaining fourteen lookups run only after this cast
      // succeeds.
      CardView itemCard = (CardView) rootView;

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.karat;
      TextView karat = rootView.findViewById(id);
      if (karat == null) {
        break missingId;
      }

      id = R.id.karighar_company;
      TextView karigharCompany = rootView.findViewById(id);
      if (karigharCompany == null) {
        break missingId;
      }

      id = R.id.karighar_name;
      TextView karigharName = rootView.findViewById(id);
      if (karigharName == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = rootView.findViewById(id);
      if (length == null) {
        break missingId;
      }

      id = R.id.order_ref_no;
      TextView orderRefNo = rootView.findViewById(id);
      if (orderRefNo == null) {
        break missingId;
      }

      id = R.id.party_name;
      TextView partyName = rootView.findViewById(id);
      if (partyName == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = rootView.findViewById(id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.ref_no;
      TextView refNo = rootView.findViewById(id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.stamp;
      TextView stamp = rootView.findViewById(id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.total_weight;
      TextView totalWeight = rootView.findViewById(id);
      if (totalWeight == null) {
        break missingId;
      }

      // This is the last of twenty-three lookups; reaching the constructor means none returned
      // null.
      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // The root appears as both rootView and itemCard; the other arguments follow the field
      // order.
      return new ItemcardSyodListingBinding((CardView) rootView, btnStatus, designNo, diamond,
          dueDate, enqDate, enqDistributor, enqName, enqNo, enqRetailer, itemCard, itemName, karat,
          karigharCompany, karigharName, length, orderRefNo, partyName, piece, refNo, remarks, size,
          stamp, totalWeight, weight);
    }
    // getResourceName maps the int id to package:id/name so the exception names the view in layout
    // terms.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
