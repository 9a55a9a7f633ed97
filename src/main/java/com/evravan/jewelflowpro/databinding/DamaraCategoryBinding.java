/*
 * Binds the damara_category layout, exposing a TextView, a FrameLayout and a RecyclerView found by
 * id under a root kept as a plain View. inflate builds the tree and hands it to bind. bind checks
 * the three children in order and returns an instance only when all are present; otherwise it
 * throws naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class DamaraCategoryBinding implements ViewBinding {
  /**
   * This is typed as View rather than as a layout class, so bind passes the root through without a
   * cast and accepts any root view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final FrameLayout mainListFrameDamara;

  @NonNull
  public final RecyclerView rvDamaraCategory;

  private DamaraCategoryBinding(@NonNull View rootView, @NonNull TextView emptyMsg,
      @NonNull FrameLayout mainListFrameDamara, @NonNull RecyclerView rvDamaraCategory) {
    this.rootView = rootView;
    this.emptyMsg = emptyMsg;
    this.mainListFrameDamara = mainListFrameDamara;
    this.rvDamaraCategory = rvDamaraCategory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DamaraCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamaraCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params. A true attachToParent leads
    // to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.damara_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamaraCategoryBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the error names the missing view.
    int id;
    // Lookups go empty_msg, mainListFrameDamara, rvDamaraCategory. The first missing one breaks
    // here with id still set to it, so for example a layout without the FrameLayout reports
    // mainListFrameDamara, and rvDamaraCategory is never looked up.
    missingId: {
      id = R.id.empty_msg;
      TextView emptyMsg = (TextView) rootView.findViewById(id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.mainListFrameDamara;
      FrameLayout mainListFrameDamara = (FrameLayout) rootView.findViewById(id);
      if (mainListFrameDamara == null) {
        break missingId;
      }

      id = R.id.rvDamaraCategory;
      RecyclerView rvDamaraCategory = (RecyclerView) rootView.findViewById(id);
      if (rvDamaraCategory == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no cast on rootView here, so this step cannot throw
      // ClassCastException for the root.
      return new DamaraCategoryBinding(rootView, emptyMsg, mainListFrameDamara, rvDamaraCategory);
    }
    // getResourceName gives the full name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
