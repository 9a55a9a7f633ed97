/*
 * Binds the layout activity_select_client_and_user to typed fields for a list screen with a search
 * box and a submit button. inflate builds the tree and forwards its root to bind, which locates
 * seven required children by ID and passes them with the root to the private constructor. The
 * fields are final, so an instance stays tied to the view tree it was bound to. A missing child
 * stops binding with an exception naming that ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivitySelectClientAndUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectClientAndUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etSearch, @NonNull ImageView ivSearchClose,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recycleList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llBtn = llBtn;
    this.llSearch = llSearch;
    this.recycleList = recycleList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClientAndUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent, so no layout params are taken from a container and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectClientAndUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_client_and_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectClientAndUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from btn_submit through toolbar, each recording its ID in id first, so
    // breaking out reports the earliest required view that is absent.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySelectClientAndUserBinding((LinearLayout) rootView, btnSubmit, etSearch,
          ivSearchClose, llBtn, llSearch, recycleList, toolbar);
    }
    // Converts the numeric ID left by the failing step into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
