/*
 * Holds direct references to the views of the add-client layout: the submit button, its container,
 * and an inner holder layout, with the root itself standing in as the parent layout. inflate
 * builds the layout and bind checks the lookups in order. A missing view throws a
 * NullPointerException naming its id, so a returned binding always has all fields set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityAddClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout viewHolder;

  private ActivityAddClientBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llParent,
      @NonNull LinearLayout viewHolder) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llBtn = llBtn;
    this.llParent = llParent;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind receives the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_add_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClientBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error path, with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // The root is cast and used as the parent layout, so no lookup is made for it.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.view_holder;
      LinearLayout viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      return new ActivityAddClientBinding((LinearLayout) rootView, btnSubmit, llBtn, llParent,
          viewHolder);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
