/*
 * Binds the layout activity_search_select_client to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind, which finds each required child by ID and hands them to the
 * private constructor. Callers then reach views through the final fields and getRoot. If any
 * required child is absent, bind throws instead of returning a partial binding.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivitySearchSelectClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recycleClientList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDatanot;

  private ActivitySearchSelectClientBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchClose, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView recycleClientList,
      @NonNull Toolbar toolbar, @NonNull TextView tvDatanot) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llSearch = llSearch;
    // mainLayout receives the same RelativeLayout as rootView, because bind casts the root itself
    // instead of looking it up.
    this.mainLayout = mainLayout;
    this.recycleClientList = recycleClientList;
    this.toolbar = toolbar;
    this.tvDatanot = tvDatanot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSelectClientBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only supplies layout params. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSelectClientBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first required view
    // missing from rootView's tree. If etSearch and toolbar were both absent, only etSearch is
    // reported.
    missingId: {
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

      // There is no lookup or null check here, and a root that is not a RelativeLayout fails with
      // ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.recycle_client_list;
      RecyclerView recycleClientList = rootView.findViewById(id);
      if (recycleClientList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_datanot;
      TextView tvDatanot = rootView.findViewById(id);
      if (tvDatanot == null) {
        break missingId;
      }

      return new ActivitySearchSelectClientBinding((RelativeLayout) rootView, etSearch,
          ivSearchClose, llSearch, mainLayout, recycleClientList, toolbar, tvDatanot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
