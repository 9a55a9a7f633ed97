/*
 * Binds the searchable_list_dialog_custom layout, a LinearLayout root with a title, a message text
 * view, a search holder, a MaterialEditText input and a RecyclerView of items. inflate creates the
 * tree, and bind finds the five children in order, throwing on the first missing one. Callers
 * therefore get either a complete binding or an exception.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

/**
 * @noinspection ALL
 */
public final class SearchableListDialogCustomBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Named after the layout ID SearchView, so the field keeps its capital letter; its type is
   * MaterialEditText, not the platform SearchView widget.
   */
  public final MaterialEditText SearchView;

  public final LinearLayout llSearchHolder;

  public final RecyclerView rvItemList;

  public final TextView title;

  public final TextView tvMsg;

  private SearchableListDialogCustomBinding(LinearLayout rootView, MaterialEditText SearchView,
      LinearLayout llSearchHolder, RecyclerView rvItemList, TextView title, TextView tvMsg) {
    this.rootView = rootView;
    this.SearchView = SearchView;
    this.llSearchHolder = llSearchHolder;
    this.rvItemList = rvItemList;
    this.title = title;
    this.tvMsg = tvMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchableListDialogCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchableListDialogCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchable_list_dialog_custom, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, since only this
      // step uses parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchableListDialogCustomBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.SearchView;
      MaterialEditText SearchView = rootView.findViewById(R.id.SearchView);
      if (SearchView == null) {
        break missingId;
      }
      id = R.id.ll_search_holder;
      LinearLayout llSearchHolder = rootView.findViewById(R.id.ll_search_holder);
      if (llSearchHolder == null) {
        break missingId;
      }
      id = R.id.rvItemList;
      RecyclerView rvItemList = rootView.findViewById(R.id.rvItemList);
      if (rvItemList == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }
      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new SearchableListDialogCustomBinding((LinearLayout) rootView, SearchView, llSearchHolder,
          rvItemList, title, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
