/*
 * Binds the filter screen, rooted in a LinearLayout, to typed fields for its apply and clear
 * buttons, dividers, from/to inputs, CrystalRangeSeekbar, filter list RecyclerView, header,
 * min/max labels and holder layouts. inflate builds the tree and passes its root to bind. bind
 * splits children into required ones, where the first missing ID ends the lookup with a
 * NullPointerException naming it, and five optional ones (filterbylayout, tvFilterby, tvFrom,
 * tvTo, valuelayout) stored as null when the layout lacks them. Callers must null-check those five
 * fields; every other field is non-null on any instance bind returns.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.evravan.jewelflowpro.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyFilter;

  @NonNull
  public final TextView btnClearFilter;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final LinearLayout filterRangeView;

  /**
   * Stays null if the inflated layout has no view with this ID.
   */
  @Nullable
  public final LinearLayout filterbylayout;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llFilterMultiSelectHolder;

  @NonNull
  public final CrystalRangeSeekbar rangeFilter;

  @NonNull
  public final RecyclerView rvFilterList;

  /**
   * Nullable like filterbylayout; the same holds for tvFrom, tvTo and valuelayout.
   */
  @Nullable
  public final TextView tvFilterby;

  @Nullable
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @Nullable
  public final TextView tvTo;

  @Nullable
  public final LinearLayout valuelayout;

  /**
   * Private; bind decides which arguments may be null.
   */
  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApplyFilter,
      @NonNull TextView btnClearFilter, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull EditText etFrom, @NonNull EditText etTo, @NonNull LinearLayout filterRangeView,
      @Nullable LinearLayout filterbylayout, @NonNull LinearLayout llBottomBtns,
      @NonNull LinearLayout llFilterMultiSelectHolder, @NonNull CrystalRangeSeekbar rangeFilter,
      @NonNull RecyclerView rvFilterList, @Nullable TextView tvFilterby, @Nullable TextView tvFrom,
      @NonNull TextView tvHeader, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @Nullable TextView tvTo, @Nullable LinearLayout valuelayout) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.filterRangeView = filterRangeView;
    this.filterbylayout = filterbylayout;
    this.llBottomBtns = llBottomBtns;
    this.llFilterMultiSelectHolder = llFilterMultiSelectHolder;
    this.rangeFilter = rangeFilter;
    this.rvFilterList = rvFilterList;
    this.tvFilterby = tvFilterby;
    this.tvFrom = tvFrom;
    this.tvHeader = tvHeader;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTo = tvTo;
    this.valuelayout = valuelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below so bind receives the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // For required views id is set before findViewById, so when a break happens id holds the ID
    // that failed; e.g. if btnApplyFilter and btnClearFilter are found but divider_bottom is not,
    // the exception names divider_bottom.
    missingId: {
      id = R.id.btnApplyFilter;
      TextView btnApplyFilter = rootView.findViewById(id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnClearFilter;
      TextView btnClearFilter = rootView.findViewById(id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      // Declared as a plain View, so a view of any type under this ID satisfies the lookup.
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.etFrom;
      EditText etFrom = rootView.findViewById(id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etTo;
      EditText etTo = rootView.findViewById(id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.filter_range_view;
      LinearLayout filterRangeView = rootView.findViewById(id);
      if (filterRangeView == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      LinearLayout filterbylayout = rootView.findViewById(R.id.filterbylayout);

      // id must be set again here because the optional lookup above passes its ID directly and
      // leaves id at R.id.filter_range_view.
      id = R.id.ll_bottom_btns;
      LinearLayout llBottomBtns = rootView.findViewById(id);
      if (llBottomBtns == null) {
        break missingId;
      }

      id = R.id.ll_filter_multiSelect_holder;
      LinearLayout llFilterMultiSelectHolder = rootView.findViewById(id);
      if (llFilterMultiSelectHolder == null) {
        break missingId;
      }

      id = R.id.rangeFilter;
      // findViewById casts to the declared type, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      CrystalRangeSeekbar rangeFilter = rootView.findViewById(id);
      if (rangeFilter == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = rootView.findViewById(id);
      if (rvFilterList == null) {
        break missingId;
      }

      // Optional lookup with no id assignment and no break, so a missing tv_filterby leaves the
      // field null and id still at R.id.rv_filter_list.
      TextView tvFilterby = rootView.findViewById(R.id.tv_filterby);

      TextView tvFrom = rootView.findViewById(R.id.tv_from);

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      // Optional like tvFrom; an absent tv_to gives a null field rather than an exception.
      TextView tvTo = rootView.findViewById(R.id.tv_to);

      LinearLayout valuelayout = rootView.findViewById(R.id.valuelayout);

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new ActivityFilterBinding((LinearLayout) rootView, btnApplyFilter, btnClearFilter,
          dividerBottom, dividerTop, etFrom, etTo, filterRangeView, filterbylayout, llBottomBtns,
          llFilterMultiSelectHolder, rangeFilter, rvFilterList, tvFilterby, tvFrom, tvHeader, tvMax,
          tvMin, tvTo, valuelayout);
    }
    // Reached only through a break, so id here always names a required view; optional lookups
    // never set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
