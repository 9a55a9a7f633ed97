/*
 * Binds the search_floating_sheet_extra layout, a LinearLayout root carrying a header, a title
 * row, text inputs whose IDs name code, gwt and nwt fields, a RecyclerView list, a submit button,
 * a close button and a clear label. Callers inflate it through one of the inflate overloads or
 * bind an existing root, then reach every control through a public final field. bind checks
 * nineteen child IDs one after another and throws on the first that returns null. A layout variant
 * that drops any of them cannot be bound at all.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfHeader;

/**
 * @noinspection ALL
 */
public final class SearchFloatingSheetExtraBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton btClose;

  public final Button btnSubmit;

  public final EditText etCodeSearch2;

  public final EditText etFromGwt;

  public final EditText etFromNwt;

  public final EditText etToGwt;

  public final EditText etToNet;

  public final EditText etsearch;

  public final JfHeader jfhSearch;

  public final LinearLayout llActionBlock;

  public final LinearLayout llCode;

  public final LinearLayout llCode2;

  public final LinearLayout llGrossWt;

  public final LinearLayout llListBlock;

  public final LinearLayout llNetWt;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvSearchByList;

  public final TextView searchlabel;

  public final TextView tvClear;

  private SearchFloatingSheetExtraBinding(LinearLayout rootView, ImageButton btClose,
      Button btnSubmit, EditText etCodeSearch2, EditText etFromGwt, EditText etFromNwt,
      EditText etToGwt, EditText etToNet, EditText etsearch, JfHeader jfhSearch,
      LinearLayout llActionBlock, LinearLayout llCode, LinearLayout llCode2, LinearLayout llGrossWt,
      LinearLayout llListBlock, LinearLayout llNetWt, RelativeLayout rlTitle,
      RecyclerView rvSearchByList, TextView searchlabel, TextView tvClear) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnSubmit = btnSubmit;
    this.etCodeSearch2 = etCodeSearch2;
    this.etFromGwt = etFromGwt;
    this.etFromNwt = etFromNwt;
    this.etToGwt = etToGwt;
    this.etToNet = etToNet;
    this.etsearch = etsearch;
    this.jfhSearch = jfhSearch;
    this.llActionBlock = llActionBlock;
    this.llCode = llCode;
    this.llCode2 = llCode2;
    this.llGrossWt = llGrossWt;
    this.llListBlock = llListBlock;
    this.llNetWt = llNetWt;
    this.rlTitle = rlTitle;
    this.rvSearchByList = rvSearchByList;
    this.searchlabel = searchlabel;
    this.tvClear = tvClear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchFloatingSheetExtraBinding inflate(LayoutInflater inflater) {
    // Inflates without a container: with a null parent the root's layout_ attributes are not
    // turned into layout params, so a caller adding the root to a view later must supply them.
    return inflate(inflater, null, false);
  }

  public static SearchFloatingSheetExtraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_floating_sheet_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchFloatingSheetExtraBinding bind(View rootView) {
    int id;
    // Labeled block used as a single exit: each failed lookup breaks to the throw below, while a
    // full match returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = rootView.findViewById(R.id.bt_close);
      if (btClose == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.etCodeSearch2;
      EditText etCodeSearch2 = rootView.findViewById(R.id.etCodeSearch2);
      if (etCodeSearch2 == null) {
        break missingId;
      }
      id = R.id.et_from_gwt;
      EditText etFromGwt = rootView.findViewById(R.id.et_from_gwt);
      if (etFromGwt == null) {
        break missingId;
      }
      id = R.id.et_from_nwt;
      EditText etFromNwt = rootView.findViewById(R.id.et_from_nwt);
      if (etFromNwt == null) {
        break missingId;
      }
      id = R.id.et_to_gwt;
      EditText etToGwt = rootView.findViewById(R.id.et_to_gwt);
      if (etToGwt == null) {
        break missingId;
      }
      id = R.id.et_to_net;
      EditText etToNet = rootView.findViewById(R.id.et_to_net);
      if (etToNet == null) {
        break missingId;
      }
      id = R.id.etsearch;
      EditText etsearch = rootView.findViewById(R.id.etsearch);
      if (etsearch == null) {
        break missingId;
      }
      id = R.id.jfh_search;
      // findViewById is generic, so the result is assigned to JfHeader without a written cast; a
      // view with this ID of another type would raise ClassCastException here rather than a
      // missing-ID error.
      JfHeader jfhSearch = rootView.findViewById(R.id.jfh_search);
      if (jfhSearch == null) {
        break missingId;
      }
      id = R.id.ll_action_block;
      LinearLayout llActionBlock = rootView.findViewById(R.id.ll_action_block);
      if (llActionBlock == null) {
        break missingId;
      }
      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(R.id.ll_code);
      if (llCode == null) {
        break missingId;
      }
      id = R.id.ll_code2;
      LinearLayout llCode2 = rootView.findViewById(R.id.ll_code2);
      if (llCode2 == null) {
        break missingId;
      }
      id = R.id.ll_grossWt;
      LinearLayout llGrossWt = rootView.findViewById(R.id.ll_grossWt);
      if (llGrossWt == null) {
        break missingId;
      }
      id = R.id.ll_list_block;
      LinearLayout llListBlock = rootView.findViewById(R.id.ll_list_block);
      if (llListBlock == null) {
        break missingId;
      }
      id = R.id.ll_netWt;
      LinearLayout llNetWt = rootView.findViewById(R.id.ll_netWt);
      if (llNetWt == null) {
        break missingId;
      }
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }
      id = R.id.rv_searchBy_list;
      RecyclerView rvSearchByList = rootView.findViewById(R.id.rv_searchBy_list);
      if (rvSearchByList == null) {
        break missingId;
      }
      id = R.id.searchlabel;
      TextView searchlabel = rootView.findViewById(R.id.searchlabel);
      if (searchlabel == null) {
        break missingId;
      }
      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(R.id.tv_clear);
      if (tvClear == null) {
        break missingId;
      }
      // Argument order must match the private constructor's parameter list exactly, since several
      // neighbours share a type (six EditText and seven LinearLayout counting the root) and a swap
      // would still compile.
      return new SearchFloatingSheetExtraBinding((LinearLayout) rootView, btClose, btnSubmit,
          etCodeSearch2, etFromGwt, etFromNwt, etToGwt, etToNet, etsearch, jfhSearch, llActionBlock,
          llCode, llCode2, llGrossWt, llListBlock, llNetWt, rlTitle, rvSearchByList, searchlabel,
          tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching a narrower type such as IllegalStateException will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
