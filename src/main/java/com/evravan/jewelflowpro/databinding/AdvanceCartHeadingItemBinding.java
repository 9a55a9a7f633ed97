/*
 * Binds the advance_cart_heading_item layout. inflate creates the tree and passes it to bind,
 * which fetches one ImageButton and six TextViews by id in a fixed order and builds a binding of
 * them plus the root. The root LinearLayout is stored twice, as rootView and as llHeader, so both
 * name the same view. A missing id stops bind at the first gap and throws a NullPointerException
 * carrying that id's resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class AdvanceCartHeadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivExpand;

  /**
   * Same object as the root. bind takes it from the root by cast rather than by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPcsWastageSep;

  @NonNull
  public final TextView tvTotalPcs;

  @NonNull
  public final TextView tvTotalWt;

  @NonNull
  public final TextView tvWastage;

  @NonNull
  public final TextView tvWtPcsSep;

  private AdvanceCartHeadingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivExpand, @NonNull LinearLayout llHeader, @NonNull TextView tvName,
      @NonNull TextView tvPcsWastageSep, @NonNull TextView tvTotalPcs, @NonNull TextView tvTotalWt,
      @NonNull TextView tvWastage, @NonNull TextView tvWtPcsSep) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.llHeader = llHeader;
    this.tvName = tvName;
    this.tvPcsWastageSep = tvPcsWastageSep;
    this.tvTotalPcs = tvTotalPcs;
    this.tvTotalWt = tvTotalWt;
    this.tvWastage = tvWastage;
    this.tvWtPcsSep = tvWtPcsSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceCartHeadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceCartHeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only so it can build layout params for the root, and it never
    // attaches. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.advance_cart_heading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceCartHeadingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first gap. With tv_name and tv_total_wt both
    // absent, the message names tv_name, and the later ids are never searched.
    missingId: {
      id = R.id.iv_expand;
      ImageButton ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      // Assigned by cast without setting id, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pcs_wastage_sep;
      TextView tvPcsWastageSep = rootView.findViewById(id);
      if (tvPcsWastageSep == null) {
        break missingId;
      }

      id = R.id.tv_total_pcs;
      TextView tvTotalPcs = rootView.findViewById(id);
      if (tvTotalPcs == null) {
        break missingId;
      }

      id = R.id.tv_total_wt;
      TextView tvTotalWt = rootView.findViewById(id);
      if (tvTotalWt == null) {
        break missingId;
      }

      id = R.id.tv_wastage;
      TextView tvWastage = rootView.findViewById(id);
      if (tvWastage == null) {
        break missingId;
      }

      id = R.id.tv_wt_pcs_sep;
      TextView tvWtPcsSep = rootView.findViewById(id);
      if (tvWtPcsSep == null) {
        break missingId;
      }

      return new AdvanceCartHeadingItemBinding((LinearLayout) rootView, ivExpand, llHeader, tvName,
          tvPcsWastageSep, tvTotalPcs, tvTotalWt, tvWastage, tvWtPcsSep);
    }
    // Reached only through a break, when id still holds the lookup that failed. getResourceName
    // turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
