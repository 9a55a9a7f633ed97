/*
 * Turns the activity_damara_filter layout into an object with one typed field per widget. inflate
 * loads the layout, attaches it to a parent only if asked, then passes the root to bind. bind
 * looks up 32 child views by resource id and passes them with the root to the private constructor.
 * Every field is final and set once, so callers reach the widgets without further lookups. bind
 * either returns a binding whose fields are all non-null or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * The root is a ScrollView, and getRoot returns that type, so callers get it without a cast; only
 * bind calls the private constructor, so instances come from bind or inflate.
 */
public final class ActivityDamaraFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox cbDesignNo;

  @NonNull
  public final EditText etDesignNo;

  @NonNull
  public final EditText etPriceCode;

  @NonNull
  public final EditText etWeightMax;

  @NonNull
  public final EditText etWeightMin;

  @NonNull
  public final ImageView ivsDesign;

  @NonNull
  public final ImageView ivsKeyword;

  @NonNull
  public final ImageView ivsPrice;

  @NonNull
  public final ImageView ivsPricecode;

  @NonNull
  public final ImageView ivsWeight;

  @NonNull
  public final ImageView ivsWidth;

  @NonNull
  public final LinearLayout llDesignNo;

  @NonNull
  public final LinearLayout llDesignNoContent;

  @NonNull
  public final LinearLayout llPriceCode;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Declared as RelativeLayout, unlike the other ll fields, which are LinearLayout; the view with
   * id llWeightExpanded must be a RelativeLayout or subclass, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llWeightExpanded;

  @NonNull
  public final LinearLayout llkeyword;

  @NonNull
  public final LinearLayout llpieces;

  @NonNull
  public final LinearLayout llwidth;

  @NonNull
  public final TextView rang;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar; the view with id toolbar must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDesignNo;

  @NonNull
  public final TextView tvKeywords;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvPriceCode;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightmax;

  @NonNull
  public final TextView tvWeightmin;

  @NonNull
  public final TextView tvWidth;

  /**
   * Parameters follow the field order, and bind must pass views in that same order; many
   * neighbours share a type (six ImageViews, the trailing TextViews), so swapping two of them
   * would still compile but bind the wrong widgets.
   */
  private ActivityDamaraFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull CheckBox cbDesignNo, @NonNull EditText etDesignNo,
      @NonNull EditText etPriceCode, @NonNull EditText etWeightMax, @NonNull EditText etWeightMin,
      @NonNull ImageView ivsDesign, @NonNull ImageView ivsKeyword, @NonNull ImageView ivsPrice,
      @NonNull ImageView ivsPricecode, @NonNull ImageView ivsWeight, @NonNull ImageView ivsWidth,
      @NonNull LinearLayout llDesignNo, @NonNull LinearLayout llDesignNoContent,
      @NonNull LinearLayout llPriceCode, @NonNull LinearLayout llWeight,
      @NonNull RelativeLayout llWeightExpanded, @NonNull LinearLayout llkeyword,
      @NonNull LinearLayout llpieces, @NonNull LinearLayout llwidth, @NonNull TextView rang,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDesignNo,
      @NonNull TextView tvKeywords, @NonNull TextView tvPieces, @NonNull TextView tvPriceCode,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightmax, @NonNull TextView tvWeightmin,
      @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.cbDesignNo = cbDesignNo;
    this.etDesignNo = etDesignNo;
    this.etPriceCode = etPriceCode;
    this.etWeightMax = etWeightMax;
    this.etWeightMin = etWeightMin;
    this.ivsDesign = ivsDesign;
    this.ivsKeyword = ivsKeyword;
    this.ivsPrice = ivsPrice;
    this.ivsPricecode = ivsPricecode;
    this.ivsWeight = ivsWeight;
    this.ivsWidth = ivsWidth;
    this.llDesignNo = llDesignNo;
    this.llDesignNoContent = llDesignNoContent;
    this.llPriceCode = llPriceCode;
    this.llWeight = llWeight;
    this.llWeightExpanded = llWeightExpanded;
    this.llkeyword = llkeyword;
    this.llpieces = llpieces;
    this.llwidth = llwidth;
    this.rang = rang;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDesignNo = tvDesignNo;
    this.tvKeywords = tvKeywords;
    this.tvPieces = tvPieces;
    this.tvPriceCode = tvPriceCode;
    this.tvWeight = tvWeight;
    this.tvWeightmax = tvWeightmax;
    this.tvWeightmin = tvWeightmin;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot turn the root's layout_ attributes into LayoutParams;
   * use the three-argument form when those attributes matter.
   */
  @NonNull
  public static ActivityDamaraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityDamaraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams matching the parent's type, but attach is
    // false here; attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.activity_damara_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure throws while the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so only that one id is
   * reported even if several are absent.
   */
  @NonNull
  public static ActivityDamaraFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when control breaks out of the block it still holds the id that
    // returned null.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the return at the
    // block's end is the only way to succeed.
    missingId: {
      id = R.id.btnReset;
      // findViewById checks rootView itself and then its descendants, returning null if no view
      // carries the id.
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cbDesignNo;
      CheckBox cbDesignNo = rootView.findViewById(id);
      if (cbDesignNo == null) {
        break missingId;
      }

      id = R.id.etDesignNo;
      EditText etDesignNo = rootView.findViewById(id);
      if (etDesignNo == null) {
        break missingId;
      }

      id = R.id.etPriceCode;
      EditText etPriceCode = rootView.findViewById(id);
      if (etPriceCode == null) {
        break missingId;
      }

      id = R.id.etWeightMax;
      EditText etWeightMax = rootView.findViewById(id);
      if (etWeightMax == null) {
        break missingId;
      }

      id = R.id.etWeightMin;
      EditText etWeightMin = rootView.findViewById(id);
      if (etWeightMin == null) {
        break missingId;
      }

      // The resource ids use underscores (ivs_design) while the field is camel-cased (ivsDesign);
      // renaming the id in the layout changes this R.id constant.
      id = R.id.ivs_design;
      ImageView ivsDesign = rootView.findViewById(id);
      if (ivsDesign == null) {
        break missingId;
      }

      id = R.id.ivs_keyword;
      ImageView ivsKeyword = rootView.findViewById(id);
      if (ivsKeyword == null) {
        break missingId;
      }

      id = R.id.ivs_price;
      ImageView ivsPrice = rootView.findViewById(id);
      if (ivsPrice == null) {
        break missingId;
      }

      id = R.id.ivs_pricecode;
      ImageView ivsPricecode = rootView.findViewById(id);
      if (ivsPricecode == null) {
        break missingId;
      }

      id = R.id.ivs_weight;
      ImageView ivsWeight = rootView.findViewById(id);
      if (ivsWeight == null) {
        break missingId;
      }

      id = R.id.ivs_width;
      ImageView ivsWidth = rootView.findViewById(id);
      if (ivsWidth == null) {
        break missingId;
      }

      id = R.id.llDesignNo;
      LinearLayout llDesignNo = rootView.findViewById(id);
      if (llDesignNo == null) {
        break missingId;
      }

      id = R.id.llDesignNoContent;
      LinearLayout llDesignNoContent = rootView.findViewById(id);
      if (llDesignNoContent == null) {
        break missingId;
      }

      id = R.id.llPriceCode;
      LinearLayout llPriceCode = rootView.findViewById(id);
      if (llPriceCode == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.llWeightExpanded;
      RelativeLayout llWeightExpanded = rootView.findViewById(id);
      if (llWeightExpanded == null) {
        break missingId;
      }

      id = R.id.llkeyword;
      LinearLayout llkeyword = rootView.findViewById(id);
      if (llkeyword == null) {
        break missingId;
      }

      id = R.id.llpieces;
      LinearLayout llpieces = rootView.findViewById(id);
      if (llpieces == null) {
        break missingId;
      }

      id = R.id.llwidth;
      LinearLayout llwidth = rootView.findViewById(id);
      if (llwidth == null) {
        break missingId;
      }

      id = R.id.rang;
      TextView rang = rootView.findViewById(id);
      if (rang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDesignNo;
      TextView tvDesignNo = rootView.findViewById(id);
      if (tvDesignNo == null) {
        break missingId;
      }

      id = R.id.tvKeywords;
      TextView tvKeywords = rootView.findViewById(id);
      if (tvKeywords == null) {
        break missingId;
      }

      id = R.id.tvPieces;
      TextView tvPieces = rootView.findViewById(id);
      if (tvPieces == null) {
        break missingId;
      }

      id = R.id.tvPriceCode;
      TextView tvPriceCode = rootView.findViewById(id);
      if (tvPriceCode == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weightmax;
      TextView tvWeightmax = rootView.findViewById(id);
      if (tvWeightmax == null) {
        break missingId;
      }

      id = R.id.tv_weightmin;
      TextView tvWeightmin = rootView.findViewById(id);
      if (tvWeightmin == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all 32 lookups succeed; a different root type
      // throws ClassCastException here rather than the NullPointerException below.
      return new ActivityDamaraFilterBinding((ScrollView) rootView, btnReset, btnSearch, cbDesignNo,
          etDesignNo, etPriceCode, etWeightMax, etWeightMin, ivsDesign, ivsKeyword, ivsPrice,
          ivsPricecode, ivsWeight, ivsWidth, llDesignNo, llDesignNoContent, llPriceCode, llWeight,
          llWeightExpanded, llkeyword, llpieces, llwidth, rang, toolbar, toolbarTitle, tvDesignNo,
          tvKeywords, tvPieces, tvPriceCode, tvWeight, tvWeightmax, tvWeightmin, tvWidth);
    }
    // getResourceName gives the package:type/entry form; for example, if btnReset is found but
    // btnSearch is not, id is R.id.btnSearch and the message ends with
    // com.evravan.jewelflowpro:id/btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
