/*
 * Binds the custom order listing layout, rooted in a LinearLayout, to fields for a new-order
 * button, several LinearLayout sections, a RecyclerView, a SwipeRefreshLayout and error and title
 * TextViews. inflate loads the layout and passes its root to bind, which looks up eight children
 * by id in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * The root itself doubles as llKamListMain, so that field and getRoot return the same object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityCustomOrderListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeworder;

  /**
   * This holds the same object as rootView; it is never looked up by id, so it can never cause a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llKamListMain;

  @NonNull
  public final LinearLayout llNeworderActionBtn;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RecyclerView rvPastCustomOrder;

  @NonNull
  public final SwipeRefreshLayout srReloadList;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored as given; bind is the only caller and checks every looked-up view for
   * null first, so none is null here.
   */
  private ActivityCustomOrderListingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNeworder, @NonNull LinearLayout llKamListMain,
      @NonNull LinearLayout llNeworderActionBtn, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llStatus, @NonNull RecyclerView rvPastCustomOrder,
      @NonNull SwipeRefreshLayout srReloadList, @NonNull TextView tvError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNeworder = btnNeworder;
    this.llKamListMain = llKamListMain;
    this.llNeworderActionBtn = llNeworderActionBtn;
    this.llNoData = llNoData;
    this.llStatus = llStatus;
    this.rvPastCustomOrder = rvPastCustomOrder;
    this.srReloadList = srReloadList;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomOrderListingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches the view nor gives it parent layout params; the caller must
    // add getRoot to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomOrderListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_order_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomOrderListingBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Lookups run in the order below: if llStatus and tvError are both missing, id is
    // R.id.llStatus when the block breaks, so only llStatus is named.
    missingId: {
      id = R.id.btn_neworder;
      Button btnNeworder = (Button) rootView.findViewById(id);
      if (btnNeworder == null) {
        break missingId;
      }

      // The root layout itself is the llKamListMain view.
      LinearLayout llKamListMain = (LinearLayout) rootView;

      // The llKamListMain step does not touch id, and its LinearLayout cast throws
      // ClassCastException only after btn_neworder has been found.
      id = R.id.ll_neworder_action_btn;
      LinearLayout llNeworderActionBtn = (LinearLayout) rootView.findViewById(id);
      if (llNeworderActionBtn == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = (LinearLayout) rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = (LinearLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rv_past_custom_order;
      RecyclerView rvPastCustomOrder = (RecyclerView) rootView.findViewById(id);
      if (rvPastCustomOrder == null) {
        break missingId;
      }

      id = R.id.sr_reload_list;
      SwipeRefreshLayout srReloadList = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srReloadList == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView already passed the LinearLayout cast when llKamListMain was taken, so this cast
      // cannot fail, and the same view is passed twice.
      return new ActivityCustomOrderListingBinding((LinearLayout) rootView, btnNeworder,
          llKamListMain, llNeworderActionBtn, llNoData, llStatus, rvPastCustomOrder, srReloadList,
          tvError, tvTitle);
    }
    // This is reached only through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
