/*
 * Binds the featrured_header layout into a holder with nine public fields. Eight are found by id,
 * and one, mainView, is the RelativeLayout root itself. Callers either inflate a new tree,
 * optionally attaching it to a parent, or pass an existing tree to bind. Either way, bind resolves
 * the eight ids in sequence and throws a NullPointerException naming the first one it cannot find,
 * so no field of a returned holder is null.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FeatruredHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibReloadRates;

  @NonNull
  public final ImageView ivScrollIndicator;

  /**
   * line and space are typed as View, so any widget carrying those ids satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llheading;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView mycatName;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final Button viewAllBtn;

  private FeatruredHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibReloadRates, @NonNull ImageView ivScrollIndicator, @NonNull View line,
      @NonNull LinearLayout llheading, @NonNull RelativeLayout mainView,
      @NonNull TextView mycatName, @NonNull View space, @NonNull TextView tvLabel,
      @NonNull Button viewAllBtn) {
    this.rootView = rootView;
    this.ibReloadRates = ibReloadRates;
    this.ivScrollIndicator = ivScrollIndicator;
    this.line = line;
    this.llheading = llheading;
    this.mainView = mainView;
    this.mycatName = mycatName;
    this.space = space;
    this.tvLabel = tvLabel;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatruredHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatruredHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params. The conditional addView does
    // the attaching, which is why attachToParent true cannot be paired with a null parent.
    View root = inflater.inflate(R.layout.featrured_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatruredHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order: ib_reload_rates, iv_scroll_indicator, line, llheading,
    // mycat_name, space, tv_label, view_all_btn. id always holds the one being searched, so a tree
    // missing both space and view_all_btn reports space.
    missingId: {
      id = R.id.ib_reload_rates;
      ImageButton ibReloadRates = rootView.findViewById(id);
      if (ibReloadRates == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = rootView.findViewById(id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llheading;
      LinearLayout llheading = rootView.findViewById(id);
      if (llheading == null) {
        break missingId;
      }

      // mainView is rootView cast to RelativeLayout rather than a lookup. A root of any other type
      // throws ClassCastException here, before mycat_name and the later ids are checked.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.mycat_name;
      TextView mycatName = rootView.findViewById(id);
      if (mycatName == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_all_btn;
      Button viewAllBtn = rootView.findViewById(id);
      if (viewAllBtn == null) {
        break missingId;
      }

      return new FeatruredHeaderBinding((RelativeLayout) rootView, ibReloadRates, ivScrollIndicator,
          line, llheading, mainView, mycatName, space, tvLabel, viewAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
