/*
 * Binds the multi_catergory_search layout to two buttons, a select-all checkbox, a RelativeLayout
 * and a LinearLayout, all found by id under a LinearLayout root. Inflation builds the tree and
 * passes it to bind. bind stores each view only after confirming that every lookup succeeded, so
 * each field of a returned instance refers to a real view. A missing view instead produces an
 * exception naming that view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class MultiCatergorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCategories;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  /**
   * Unlike the root-backed fields in similar bindings, this one comes from an id lookup of
   * R.id.container, so the layout must contain a child with that id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llBottomBtns;

  private MultiCatergorySearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCategories, @NonNull Button btnClear,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull RelativeLayout container,
      @NonNull LinearLayout llBottomBtns) {
    this.rootView = rootView;
    this.btnCategories = btnCategories;
    this.btnClear = btnClear;
    this.cbSelectAll = cbSelectAll;
    this.container = container;
    this.llBottomBtns = llBottomBtns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiCatergorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so a parent must be supplied
   * whenever attachment is requested.
   */
  @NonNull
  public static MultiCatergorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment makes the return value the layout root itself, ready for bind,
    // while a non-null parent still sets its layout parameters.
    View root = inflater.inflate(R.layout.multi_catergory_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_categories, btn_clear, cbSelectAll, container and ll_bottom_btns in that order.
   * Example: if only cbSelectAll is absent, the first two succeed, the third breaks out with id
   * set to R.id.cbSelectAll, and the exception names it.
   */
  @NonNull
  public static MultiCatergorySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_categories;
      Button btnCategories = rootView.findViewById(id);
      if (btnCategories == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btns;
      LinearLayout llBottomBtns = rootView.findViewById(id);
      if (llBottomBtns == null) {
        break missingId;
      }

      return new MultiCatergorySearchBinding((LinearLayout) rootView, btnCategories, btnClear,
          cbSelectAll, container, llBottomBtns);
    }
    // Reached only after a failed lookup. It names the absent view and throws, so callers never
    // get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
