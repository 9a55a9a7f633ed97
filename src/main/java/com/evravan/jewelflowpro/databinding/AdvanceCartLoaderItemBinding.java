/*
 * Binds the advance_cart_loader_item layout, whose root LinearLayout is exposed both by getRoot
 * and as llLoader. bind finds the ProgressBar and the TextView below the root by id and throws,
 * naming the id, if either is absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class AdvanceCartLoaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvLoading;

  private AdvanceCartLoaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoader, @NonNull ProgressBar pbLoader, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.pbLoader = pbLoader;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceCartLoaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceCartLoaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.advance_cart_loader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceCartLoaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so this step records no id. If the root is not
      // a LinearLayout, the cast throws ClassCastException before any id is checked.
      LinearLayout llLoader = (LinearLayout) rootView;

      id = R.id.pb_loader;
      ProgressBar pbLoader = rootView.findViewById(id);
      if (pbLoader == null) {
        break missingId;
      }

      // pb_loader is checked first, so when both ids are missing the exception names pb_loader and
      // this lookup never runs.
      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new AdvanceCartLoaderItemBinding((LinearLayout) rootView, llLoader, pbLoader,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
