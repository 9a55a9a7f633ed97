/*
 * Binds the child views of the custom order tracking layout into typed public fields, so callers
 * reach each view without repeated id lookups. Either inflate overload inflates the layout
 * resource and hands the root to bind. bind looks up every required child by id in a fixed order
 * and builds the instance through the private constructor only when all of them are found. The
 * first id that is not found ends the lookups and is reported as a NullPointerException naming
 * that resource. All fields are final and set once, so a binding stays tied to the single view
 * tree it was built from, and getRoot returns that tree's outer LinearLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Holds one reference per required view of the layout; instances come only from bind, directly or
 * through inflate.
 */
public final class ActivityCustomOrderTrackingBinding implements ViewBinding {
  /**
   * The root view given to bind, kept as a LinearLayout because bind casts it before constructing;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant of the root with the matching id, and none can be null,
   * because bind throws rather than construct when any lookup returns null.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final ImageButton ibShareImage;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout llClientDueDate;

  @NonNull
  public final LinearLayout llKarigarActionBtn;

  @NonNull
  public final LinearLayout llKarigarDueDate;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llOtherDetail;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llRefNo;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * The scroll container of the layout; it is bound like every other view, so it has no special
   * order or lifecycle here.
   */
  @NonNull
  public final NestedScrollView nsvOrderTracking;

  /**
   * Bound only as a view; its adapter and layout manager must be set by whoever uses the binding,
   * since nothing here configures them.
   */
  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView tvClientDueDateLabel;

  @NonNull
  public final TextView tvClientDueDateValue;

  @NonNull
  public final TextView tvKarigarDueDateLabel;

  @NonNull
  public final TextView tvKarigarDueDateValue;

  @NonNull
  public final TextView tvOrderDateLabel;

  @NonNull
  public final TextView tvOrderDateValue;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvQtyValue;

  @NonNull
  public final TextView tvReferenceNoLabel;

  @NonNull
  public final TextView tvReferenceNoValue;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvWeightLabel;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private so that the null checks in bind cannot be skipped; the constructor itself checks
   * nothing and only stores the references it is given.
   */
  private ActivityCustomOrderTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull Button btnComplete,
      @NonNull Button btnDecline, @NonNull Button btnShare, @NonNull CardView cardStatus,
      @NonNull ImageButton ibShareImage, @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout llClientDueDate, @NonNull LinearLayout llKarigarActionBtn,
      @NonNull LinearLayout llKarigarDueDate, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llOrderDetail, @NonNull LinearLayout llOrderNo,
      @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llOtherDetail,
      @NonNull LinearLayout llQty, @NonNull LinearLayout llRefNo, @NonNull LinearLayout llWeight,
      @NonNull NestedScrollView nsvOrderTracking, @NonNull RecyclerView rvPhotoList,
      @NonNull TextView tvClientDueDateLabel, @NonNull TextView tvClientDueDateValue,
      @NonNull TextView tvKarigarDueDateLabel, @NonNull TextView tvKarigarDueDateValue,
      @NonNull TextView tvOrderDateLabel, @NonNull TextView tvOrderDateValue,
      @NonNull TextView tvOrderLabel, @NonNull TextView tvOrderValue, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvQtyValue, @NonNull TextView tvReferenceNoLabel,
      @NonNull TextView tvReferenceNoValue, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvWeightLabel, @NonNull TextView tvWeightValue) {
    // Plain field assignments in parameter order; a parameter added to the signature must also be
    // assigned here and passed in the same position from bind.
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.btnDecline = btnDecline;
    this.btnShare = btnShare;
    this.cardStatus = cardStatus;
    this.ibShareImage = ibShareImage;
    this.layoutDetail = layoutDetail;
    this.llClientDueDate = llClientDueDate;
    this.llKarigarActionBtn = llKarigarActionBtn;
    this.llKarigarDueDate = llKarigarDueDate;
    this.llOrderDate = llOrderDate;
    this.llOrderDetail = llOrderDetail;
    this.llOrderNo = llOrderNo;
    this.llOrderStatus = llOrderStatus;
    this.llOtherDetail = llOtherDetail;
    this.llQty = llQty;
    this.llRefNo = llRefNo;
    this.llWeight = llWeight;
    this.nsvOrderTracking = nsvOrderTracking;
    this.rvPhotoList = rvPhotoList;
    this.tvClientDueDateLabel = tvClientDueDateLabel;
    this.tvClientDueDateValue = tvClientDueDateValue;
    this.tvKarigarDueDateLabel = tvKarigarDueDateLabel;
    this.tvKarigarDueDateValue = tvKarigarDueDateValue;
    this.tvOrderDateLabel = tvOrderDateLabel;
    this.tvOrderDateValue = tvOrderDateValue;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderValue = tvOrderValue;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQtyValue = tvQtyValue;
    this.tvReferenceNoLabel = tvReferenceNoLabel;
    this.tvReferenceNoValue = tvReferenceNoValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvWeightLabel = tvWeightLabel;
    this.tvWeightValue = tvWeightValue;
  }

  /**
   * Satisfies ViewBinding by exposing the root view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters declared on the layout's root
   * element are not resolved against any parent.
   */
  @NonNull
  public static ActivityCustomOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share the same
    // inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true, the parent is
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityCustomOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the call returns the layout's own root
    // rather than the parent; bind needs that root to find the children and to cast it to
    // LinearLayout. The parent is still passed so the root's layout parameters are generated from
    // it.
    View root = inflater.inflate(R.layout.activity_custom_order_tracking, parent, false);
    // Attaching is done by hand after inflating; with a null parent and attachToParent true this
    // line throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still leaves the inflated root added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout; the root must be a LinearLayout, or the cast
   * at construction throws ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static ActivityCustomOrderTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: a break skips the return and falls through to the throw, with id still
    // holding the id that failed. Example: if btn_accept and btn_cancel are found but btn_complete
    // is not, id is R.id.btn_complete when the block exits, and that is the name reported.
    missingId: {
      id = R.id.btn_accept;
      // findViewById searches the root and its descendants. The cast is unchecked, so a view with
      // this id but another class causes a ClassCastException rather than the missing-view error.
      Button btnAccept = (Button) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = (Button) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = (Button) rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = (Button) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // Lookups run strictly in this sequence, so when several views are absent only the first one
      // in this order is named in the exception.
      id = R.id.card_status;
      CardView cardStatus = (CardView) rootView.findViewById(id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.ib_share_image;
      ImageButton ibShareImage = (ImageButton) rootView.findViewById(id);
      if (ibShareImage == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = (LinearLayout) rootView.findViewById(id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.ll_client_due_date;
      LinearLayout llClientDueDate = (LinearLayout) rootView.findViewById(id);
      if (llClientDueDate == null) {
        break missingId;
      }

      id = R.id.ll_karigar_action_btn;
      LinearLayout llKarigarActionBtn = (LinearLayout) rootView.findViewById(id);
      if (llKarigarActionBtn == null) {
        break missingId;
      }

      id = R.id.ll_karigar_due_date;
      LinearLayout llKarigarDueDate = (LinearLayout) rootView.findViewById(id);
      if (llKarigarDueDate == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout llOrderDate = (LinearLayout) rootView.findViewById(id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_order_detail;
      LinearLayout llOrderDetail = (LinearLayout) rootView.findViewById(id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = (LinearLayout) rootView.findViewById(id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = (LinearLayout) rootView.findViewById(id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_other_detail;
      LinearLayout llOtherDetail = (LinearLayout) rootView.findViewById(id);
      if (llOtherDetail == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = (LinearLayout) rootView.findViewById(id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_ref_no;
      LinearLayout llRefNo = (LinearLayout) rootView.findViewById(id);
      if (llRefNo == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = (LinearLayout) rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.nsv_order_tracking;
      NestedScrollView nsvOrderTracking = (NestedScrollView) rootView.findViewById(id);
      if (nsvOrderTracking == null) {
        break missingId;
      }

      // Every view found so far is held only in locals; nothing is stored until all lookups pass,
      // so a failure leaves no partly built binding.
      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = (RecyclerView) rootView.findViewById(id);
      if (rvPhotoList == null) {
        break missingId;
      }

      // From here the ids are the camel-case resource names, unlike the underscore ids above; the
      // lookup and null check work the same way.
      id = R.id.tvClientDueDateLabel;
      TextView tvClientDueDateLabel = (TextView) rootView.findViewById(id);
      if (tvClientDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tvClientDueDateValue;
      TextView tvClientDueDateValue = (TextView) rootView.findViewById(id);
      if (tvClientDueDateValue == null) {
        break missingId;
      }

      id = R.id.tvKarigarDueDateLabel;
      TextView tvKarigarDueDateLabel = (TextView) rootView.findViewById(id);
      if (tvKarigarDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tvKarigarDueDateValue;
      TextView tvKarigarDueDateValue = (TextView) rootView.findViewById(id);
      if (tvKarigarDueDateValue == null) {
        break missingId;
      }

      id = R.id.tvOrderDateLabel;
      TextView tvOrderDateLabel = (TextView) rootView.findViewById(id);
      if (tvOrderDateLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderDateValue;
      TextView tvOrderDateValue = (TextView) rootView.findViewById(id);
      if (tvOrderDateValue == null) {
        break missingId;
      }

      id = R.id.tvOrderLabel;
      TextView tvOrderLabel = (TextView) rootView.findViewById(id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = (TextView) rootView.findViewById(id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvQtyLabel;
      TextView tvQtyLabel = (TextView) rootView.findViewById(id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyValue;
      TextView tvQtyValue = (TextView) rootView.findViewById(id);
      if (tvQtyValue == null) {
        break missingId;
      }

      id = R.id.tvReferenceNoLabel;
      TextView tvReferenceNoLabel = (TextView) rootView.findViewById(id);
      if (tvReferenceNoLabel == null) {
        break missingId;
      }

      id = R.id.tvReferenceNoValue;
      TextView tvReferenceNoValue = (TextView) rootView.findViewById(id);
      if (tvReferenceNoValue == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = (TextView) rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightLabel;
      TextView tvWeightLabel = (TextView) rootView.findViewById(id);
      if (tvWeightLabel == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means every required view was found and non-null.
      id = R.id.tvWeightValue;
      TextView tvWeightValue = (TextView) rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order, since many of them share the same
      // type and a swap would still compile.
      return new ActivityCustomOrderTrackingBinding((LinearLayout) rootView, btnAccept, btnCancel,
          btnComplete, btnDecline, btnShare, cardStatus, ibShareImage, layoutDetail, llClientDueDate,
          llKarigarActionBtn, llKarigarDueDate, llOrderDate, llOrderDetail, llOrderNo, llOrderStatus,
          llOtherDetail, llQty, llRefNo, llWeight, nsvOrderTracking, rvPhotoList, tvClientDueDateLabel,
          tvClientDueDateValue, tvKarigarDueDateLabel, tvKarigarDueDateValue, tvOrderDateLabel,
          tvOrderDateValue, tvOrderLabel, tvOrderValue, tvQtyLabel, tvQtyValue, tvReferenceNoLabel,
          tvReferenceNoValue, tvStatusTitle, tvWeightLabel, tvWeightValue);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name, in package:type/entry form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the first missing view; no binding is returned in
    // this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
