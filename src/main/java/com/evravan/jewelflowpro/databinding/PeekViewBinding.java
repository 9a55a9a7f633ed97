/*
 * Wraps the peek_view layout, a FrameLayout root with an ImageView and a TextView, in an object
 * with typed fields. Both inflate overloads end in bind, which resolves the children by id and
 * throws before any instance exists if one is missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class PeekViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pager;

  @NonNull
  public final TextView title;

  private PeekViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView pager,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.pager = pager;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // but still returns the inflated view itself, not parent, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.peek_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeekViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block names exactly that view.
    missingId: {
      id = R.id.pager;
      ImageView pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PeekViewBinding((FrameLayout) rootView, pager, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
