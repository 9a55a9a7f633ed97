/*
 * Binds the category-selection step of a custom order: inflate builds
 * R.layout.fragment_custom_order_cat_secect and hands the root to bind, which fetches eight
 * descendants by id and adds the root itself as mainLayout. The resulting instance holds nine
 * final view fields plus the root, all filled once in the private constructor. bind casts the root
 * to LinearLayout partway through, so a root of another type fails with ClassCastException only
 * after the first five lookups succeed.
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

public final class FragmentCustomOrderCatSecectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llCatHolder;

  /**
   * Refers to the same LinearLayout as rootView, not to a child view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvCatList;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  private FragmentCustomOrderCatSecectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClear, @NonNull LinearLayout btnLayout, @NonNull Button btnNext,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llCatHolder,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rvCatList,
      @NonNull TextView tvStep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnLayout = btnLayout;
    this.btnNext = btnNext;
    this.llBanner = llBanner;
    this.llCatHolder = llCatHolder;
    this.mainLayout = mainLayout;
    this.rvCatList = rvCatList;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomOrderCatSecectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomOrderCatSecectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachToParent true with a null parent ends in
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_custom_order_cat_secect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomOrderCatSecectBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llCatHolder;
      LinearLayout llCatHolder = rootView.findViewById(id);
      if (llCatHolder == null) {
        break missingId;
      }

      // mainLayout is taken as the root itself rather than searched for; this cast throws
      // ClassCastException if the root is not a LinearLayout, before rv_cat_list, tvStep and
      // tvTitle are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rv_cat_list;
      RecyclerView rvCatList = rootView.findViewById(id);
      if (rvCatList == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // parameter, and mainLayout passes that same reference.
      return new FragmentCustomOrderCatSecectBinding((LinearLayout) rootView, btnClear, btnLayout,
          btnNext, llBanner, llCatHolder, mainLayout, rvCatList, tvStep, tvTitle);
    }
    // Only the first missing id in lookup order is reported, so if btn_clear and tvTitle are both
    // absent the message names btn_clear; once that view exists, a later call reports tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
