/*
 * Holds typed references to the views of the damara_quick_search layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required view by id, casts it to its field type, and hands all of them
 * to the private constructor in one call. A binding therefore exists only when every listed view
 * was found; the first absent id ends bind with a NullPointerException naming that id. Callers
 * take the view to show from getRoot.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Fixed after construction: every field is final and set once by the constructor, which only bind
 * calls.
 */
public final class DamaraQuickSearchBinding implements ViewBinding {
  /**
   * The view bind was called on, not looked up by id; getRoot returns it, and every other field
   * was found by searching from it.
   */
  @NonNull
  private final View rootView;

  /**
   * The buttons are exposed with no listeners set here; whoever holds the binding wires their
   * clicks.
   */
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
  public final ImageView ivsCollection;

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
   * Declared as RelativeLayout, so the cast in bind needs this id to belong to a RelativeLayout or
   * a subclass of it, unlike the LinearLayout fields around it.
   */
  @NonNull
  public final RelativeLayout llWeightExpanded;

  @NonNull
  public final LinearLayout llcollection;

  @NonNull
  public final LinearLayout llkeyword;

  @NonNull
  public final LinearLayout llpieces;

  @NonNull
  public final LinearLayout llwidth;

  @NonNull
  public final TextView rang;

  @NonNull
  public final TextView tvCollection;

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
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the same order as the fields and as the lookups in bind.
   */
  private DamaraQuickSearchBinding(@NonNull View rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull CheckBox cbDesignNo, @NonNull EditText etDesignNo,
      @NonNull EditText etPriceCode, @NonNull EditText etWeightMax, @NonNull EditText etWeightMin,
      @NonNull ImageView ivsCollection, @NonNull ImageView ivsDesign, @NonNull ImageView ivsKeyword,
      @NonNull ImageView ivsPrice, @NonNull ImageView ivsPricecode, @NonNull ImageView ivsWeight,
      @NonNull ImageView ivsWidth, @NonNull LinearLayout llDesignNo,
      @NonNull LinearLayout llDesignNoContent, @NonNull LinearLayout llPriceCode,
      @NonNull LinearLayout llWeight, @NonNull RelativeLayout llWeightExpanded,
      @NonNull LinearLayout llcollection, @NonNull LinearLayout llkeyword,
      @NonNull LinearLayout llpieces, @NonNull LinearLayout llwidth, @NonNull TextView rang,
      @NonNull TextView tvCollection, @NonNull TextView tvDesignNo, @NonNull TextView tvKeywords,
      @NonNull TextView tvPieces, @NonNull TextView tvPriceCode, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightmax, @NonNull TextView tvWeightmin, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.cbDesignNo = cbDesignNo;
    this.etDesignNo = etDesignNo;
    this.etPriceCode = etPriceCode;
    this.etWeightMax = etWeightMax;
    this.etWeightMin = etWeightMin;
    this.ivsCollection = ivsCollection;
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
    this.llcollection = llcollection;
    this.llkeyword = llkeyword;
    this.llpieces = llpieces;
    this.llwidth = llwidth;
    this.rang = rang;
    this.tvCollection = tvCollection;
    this.tvDesignNo = tvDesignNo;
    this.tvKeywords = tvKeywords;
    this.tvPieces = tvPieces;
    this.tvPriceCode = tvPriceCode;
    this.tvWeight = tvWeight;
    this.tvWeightmax = tvWeightmax;
    this.tvWeightmin = tvWeightmin;
    this.tvWidth = tvWidth;
  }

  /**
   * Returns the same instance on every call: the root given to bind, which for either inflate
   * overload is the inflated layout's root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the layout_ attributes of the layout's root
   * element, so use this when the caller adds the root to a container itself.
   */
  @NonNull
  public static DamaraQuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it to build the root's LayoutParams even though attachToRoot
   * is false. Attaching is done separately so that inflate returns the layout's own root rather
   * than the parent, and bind searches the right subtree.
   */
  @NonNull
  public static DamaraQuickSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.damara_quick_search, parent, false);
    // Precondition: parent must be non-null when this is true; the root is appended as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only the root and its descendants, so even after attaching, the
    // parent's other children are never matched.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not only one fresh from inflate. A
   * view with a matching id but an incompatible class throws ClassCastException from the cast
   * instead of the NullPointerException below. Lookups run in field order, so if both btnReset and
   * tvWidth are missing, the error names btnReset.
   */
  @NonNull
  public static DamaraQuickSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // id then holds the failed lookup's id.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cbDesignNo;
      CheckBox cbDesignNo = (CheckBox) rootView.findViewById(id);
      if (cbDesignNo == null) {
        break missingId;
      }

      id = R.id.etDesignNo;
      EditText etDesignNo = (EditText) rootView.findViewById(id);
      if (etDesignNo == null) {
        break missingId;
      }

      id = R.id.etPriceCode;
      EditText etPriceCode = (EditText) rootView.findViewById(id);
      if (etPriceCode == null) {
        break missingId;
      }

      id = R.id.etWeightMax;
      EditText etWeightMax = (EditText) rootView.findViewById(id);
      if (etWeightMax == null) {
        break missingId;
      }

      id = R.id.etWeightMin;
      EditText etWeightMin = (EditText) rootView.findViewById(id);
      if (etWeightMin == null) {
        break missingId;
      }

      // The ids from here on are written with underscores (ivs_collection) while the fields are
      // camel case (ivsCollection), so an error message shows the underscore name, not the field
      // name.
      id = R.id.ivs_collection;
      ImageView ivsCollection = (ImageView) rootView.findViewById(id);
      if (ivsCollection == null) {
        break missingId;
      }

      id = R.id.ivs_design;
      ImageView ivsDesign = (ImageView) rootView.findViewById(id);
      if (ivsDesign == null) {
        break missingId;
      }

      id = R.id.ivs_keyword;
      ImageView ivsKeyword = (ImageView) rootView.findViewById(id);
      if (ivsKeyword == null) {
        break missingId;
      }

      id = R.id.ivs_price;
      ImageView ivsPrice = (ImageView) rootView.findViewById(id);
      if (ivsPrice == null) {
        break missingId;
      }

      id = R.id.ivs_pricecode;
      ImageView ivsPricecode = (ImageView) rootView.findViewById(id);
      if (ivsPricecode == null) {
        break missingId;
      }

      id = R.id.ivs_weight;
      ImageView ivsWeight = (ImageView) rootView.findViewById(id);
      if (ivsWeight == null) {
        break missingId;
      }

      id = R.id.ivs_width;
      ImageView ivsWidth = (ImageView) rootView.findViewById(id);
      if (ivsWidth == null) {
        break missingId;
      }

      id = R.id.llDesignNo;
      LinearLayout llDesignNo = (LinearLayout) rootView.findViewById(id);
      if (llDesignNo == null) {
        break missingId;
      }

      id = R.id.llDesignNoContent;
      LinearLayout llDesignNoContent = (LinearLayout) rootView.findViewById(id);
      if (llDesignNoContent == null) {
        break missingId;
      }

      id = R.id.llPriceCode;
      LinearLayout llPriceCode = (LinearLayout) rootView.findViewById(id);
      if (llPriceCode == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = (LinearLayout) rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.llWeightExpanded;
      RelativeLayout llWeightExpanded = (RelativeLayout) rootView.findViewById(id);
      if (llWeightExpanded == null) {
        break missingId;
      }

      id = R.id.llcollection;
      LinearLayout llcollection = (LinearLayout) rootView.findViewById(id);
      if (llcollection == null) {
        break missingId;
      }

      id = R.id.llkeyword;
      LinearLayout llkeyword = (LinearLayout) rootView.findViewById(id);
      if (llkeyword == null) {
        break missingId;
      }

      id = R.id.llpieces;
      LinearLayout llpieces = (LinearLayout) rootView.findViewById(id);
      if (llpieces == null) {
        break missingId;
      }

      id = R.id.llwidth;
      LinearLayout llwidth = (LinearLayout) rootView.findViewById(id);
      if (llwidth == null) {
        break missingId;
      }

      id = R.id.rang;
      TextView rang = (TextView) rootView.findViewById(id);
      if (rang == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = (TextView) rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvDesignNo;
      TextView tvDesignNo = (TextView) rootView.findViewById(id);
      if (tvDesignNo == null) {
        break missingId;
      }

      id = R.id.tvKeywords;
      TextView tvKeywords = (TextView) rootView.findViewById(id);
      if (tvKeywords == null) {
        break missingId;
      }

      id = R.id.tvPieces;
      TextView tvPieces = (TextView) rootView.findViewById(id);
      if (tvPieces == null) {
        break missingId;
      }

      id = R.id.tvPriceCode;
      TextView tvPriceCode = (TextView) rootView.findViewById(id);
      if (tvPriceCode == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // This id has the same naming split: the id is tv_weightmax and the field is tvWeightmax.
      id = R.id.tv_weightmax;
      TextView tvWeightmax = (TextView) rootView.findViewById(id);
      if (tvWeightmax == null) {
        break missingId;
      }

      id = R.id.tv_weightmin;
      TextView tvWeightmin = (TextView) rootView.findViewById(id);
      if (tvWeightmin == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = (TextView) rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // Reached only once all 33 lookups have returned non-null views.
      return new DamaraQuickSearchBinding(rootView, btnReset, btnSearch, cbDesignNo, etDesignNo,
          etPriceCode, etWeightMax, etWeightMin, ivsCollection, ivsDesign, ivsKeyword, ivsPrice,
          ivsPricecode, ivsWeight, ivsWidth, llDesignNo, llDesignNoContent, llPriceCode, llWeight,
          llWeightExpanded, llcollection, llkeyword, llpieces, llwidth, rang, tvCollection,
          tvDesignNo, tvKeywords, tvPieces, tvPriceCode, tvWeight, tvWeightmax, tvWeightmin,
          tvWidth);
    }
    // getResourceName gives the full package:type/entry form, so for R.id.btnReset the message
    // ends with com.evravan.jewelflowpro:id/btnReset.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding, and
    // the @NonNull return holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
