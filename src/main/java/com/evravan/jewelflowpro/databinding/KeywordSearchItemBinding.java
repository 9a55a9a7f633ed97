/*
 * Binds a keyword_search_item row whose root is a MaterialRippleLayout holding an ImageView and a
 * label TextView. inflate builds the row and passes its root to bind, which finds the two children
 * by ID and throws if either is absent. The root is exposed both through getRoot and as
 * mainLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.evravan.jewelflowpro.R;

public final class KeywordSearchItemBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same instance as the root, held as its MaterialRippleLayout type.
   */
  @NonNull
  public final MaterialRippleLayout mainLayout;

  @NonNull
  public final TextView tvLabel;

  private KeywordSearchItemBinding(@NonNull MaterialRippleLayout rootView, @NonNull ImageView iv,
      @NonNull MaterialRippleLayout mainLayout, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.iv = iv;
    this.mainLayout = mainLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the root comes back for bind; the parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.keyword_search_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordSearchItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it is never reported as missing; a root of any other
      // type throws ClassCastException here.
      MaterialRippleLayout mainLayout = (MaterialRippleLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The same root object fills both rootView and mainLayout.
      return new KeywordSearchItemBinding((MaterialRippleLayout) rootView, iv, mainLayout, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing child by its full resource name rather than the int ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
