/*
 * Binds the layout_blank_damara_cat view, a FrameLayout root holding a single TextView named
 * emptyMsg. inflate builds the tree and passes its root to bind, which finds that one text view by
 * ID and throws if it is absent. The root is stored twice, as rootView and as
 * mainListFrameDamaraBlank.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class LayoutBlankDamaraCatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyMsg;

  /**
   * Refers to the root itself, not to a separate child.
   */
  @NonNull
  public final FrameLayout mainListFrameDamaraBlank;

  private LayoutBlankDamaraCatBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMsg,
      @NonNull FrameLayout mainListFrameDamaraBlank) {
    this.rootView = rootView;
    this.emptyMsg = emptyMsg;
    this.mainListFrameDamaraBlank = mainListFrameDamaraBlank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlankDamaraCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlankDamaraCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root, not the parent, comes back for bind; a parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_blank_damara_cat, parent, false);
    // attachToParent true with a null parent calls addView on null, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlankDamaraCatBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.empty_msg;
      // The only lookup, so when the block breaks, id can only be empty_msg.
      TextView emptyMsg = rootView.findViewById(id);
      if (emptyMsg == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be reported as missing; a root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout mainListFrameDamaraBlank = (FrameLayout) rootView;

      return new LayoutBlankDamaraCatBinding((FrameLayout) rootView, emptyMsg,
          mainListFrameDamaraBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
