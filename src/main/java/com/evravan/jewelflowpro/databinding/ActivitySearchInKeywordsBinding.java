/*
 * Inflates the keyword list layout and exposes its search input, close image, search row, keyword
 * list and toolbar as final fields beside the RelativeLayout root. bind looks up the five ids in
 * order and calls the private constructor only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivitySearchInKeywordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind with views it has found.
   */
  private ActivitySearchInKeywordsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchClose, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvKeywords, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llSearch = llSearch;
    this.rvKeywords = rvKeywords;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchInKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; parent
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_search_in_keywords, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInKeywordsBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block with the id of the first missing view.
    int id;
    // Each check runs only if the earlier ones passed, so only the first missing id is reported.
    missingId: {
      // etSearch, ivSearchClose, llSearch and toolbar are ids shared with other layouts; the
      // search is limited to this root, so only views in this hierarchy match.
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

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      RecyclerView rvKeywords = rootView.findViewById(id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigned as an androidx Toolbar; a view with this id of another class throws
      // ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a root of another type throws
      // ClassCastException.
      return new ActivitySearchInKeywordsBinding((RelativeLayout) rootView, etSearch, ivSearchClose,
          llSearch, rvKeywords, toolbar);
    }
    // If rv_keywords is the first view not found, id still holds R.id.rv_keywords and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
