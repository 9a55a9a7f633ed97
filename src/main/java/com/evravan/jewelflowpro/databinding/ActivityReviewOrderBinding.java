/*
 * Inflates the order-review layout and exposes its submit button, button row, heading text and
 * order-details list, plus the root twice, as rootView and as mainLayout. bind looks up the
 * remaining ids in order and passes them to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. Either inflate overload ends in
 * bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityReviewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Same object as rootView; bind takes it from the root instead of looking up an id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView reviewTextview;

  @NonNull
  public final RecyclerView rvOrderDetailsList;

  private ActivityReviewOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout mainLayout,
      @NonNull TextView reviewTextview, @NonNull RecyclerView rvOrderDetailsList) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llBtn = llBtn;
    this.mainLayout = mainLayout;
    this.reviewTextview = reviewTextview;
    this.rvOrderDetailsList = rvOrderDetailsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned; the root is added
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_review_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewOrderBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block with the id of the first missing view.
    int id;
    // Lookups stop at the first null and leave id set to that view's id.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // Taken from the root itself, so id is not changed here and an error never names
      // main_layout; a root that is not a LinearLayout throws ClassCastException at this step,
      // before review_textview and rv_order_details_list are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.review_textview;
      TextView reviewTextview = rootView.findViewById(id);
      if (reviewTextview == null) {
        break missingId;
      }

      id = R.id.rv_order_details_list;
      RecyclerView rvOrderDetailsList = rootView.findViewById(id);
      if (rvOrderDetailsList == null) {
        break missingId;
      }

      return new ActivityReviewOrderBinding((LinearLayout) rootView, btnSubmit, llBtn, mainLayout,
          reviewTextview, rvOrderDetailsList);
    }
    // If btn_submit and ll_btn are found but review_textview is not, the break leaves id at
    // R.id.review_textview and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
