/*
 * Binds the layout activity_submit_your_own_design_listing to typed fields: two buttons, a search
 * box with its close icon, a no-data panel with an image, a tab row and a RecyclerView. inflate
 * builds the tree and hands the root to bind, which resolves the nine required children by ID in
 * order and passes them to the private constructor. A missing child makes bind throw instead of
 * returning.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivitySubmitYourOwnDesignListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLast30days;

  @NonNull
  public final Button btnPastEnquiries;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * This field is typed as RelativeLayout despite its ll prefix. bind casts the found view to this
   * type, so the layout must declare llSearch as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleSyod;

  private ActivitySubmitYourOwnDesignListingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLast30days, @NonNull Button btnPastEnquiries, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClose, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout llSearch, @NonNull LinearLayout llTabs, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleSyod) {
    this.rootView = rootView;
    this.btnLast30days = btnLast30days;
    this.btnPastEnquiries = btnPastEnquiries;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.llTabs = llTabs;
    this.oopsImg = oopsImg;
    this.recycleSyod = recycleSyod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitYourOwnDesignListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitYourOwnDesignListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The parent only supplies layout params, and attachment is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_your_own_design_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitYourOwnDesignListingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching rootView's tree, so a null result breaks out
    // with id naming the first missing required view. With both llNoData and recycleSyod absent,
    // only llNoData is reported.
    missingId: {
      id = R.id.btnLast30days;
      Button btnLast30days = rootView.findViewById(id);
      if (btnLast30days == null) {
        break missingId;
      }

      id = R.id.btnPastEnquiries;
      Button btnPastEnquiries = rootView.findViewById(id);
      if (btnPastEnquiries == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = rootView.findViewById(id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSearch;
      // findViewById infers the RelativeLayout type from this assignment, so a view of another
      // type with this ID throws ClassCastException here.
      RelativeLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = rootView.findViewById(id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.recycle_syod;
      RecyclerView recycleSyod = rootView.findViewById(id);
      if (recycleSyod == null) {
        break missingId;
      }

      return new ActivitySubmitYourOwnDesignListingBinding((RelativeLayout) rootView, btnLast30days,
          btnPastEnquiries, etSearch, ivSearchClose, llNoData, llSearch, llTabs, oopsImg,
          recycleSyod);
    }
    // This line is reached only through a break. It resolves the numeric ID to its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
