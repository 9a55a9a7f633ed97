/*
 * Binds master_category_parent_view, a LinearLayout root with an image and a title text, to typed
 * fields. Callers inflate it or pass an existing root; either way, bind looks up both children and
 * throws naming the first absent one.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class MasterCategoryParentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandable;

  @NonNull
  public final TextView tvParentCatTitle;

  private MasterCategoryParentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandable, @NonNull TextView tvParentCatTitle) {
    this.rootView = rootView;
    this.ivExpandable = ivExpandable;
    this.tvParentCatTitle = tvParentCatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCategoryParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the inflated root's own layout attributes are ignored
    // and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCategoryParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_category_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCategoryParentViewBinding bind(@NonNull View rootView) {
    // id holds the ID under test. ivExpandable is checked first, so it is the one named when both
    // are absent.
    int id;
    missingId: {
      id = R.id.ivExpandable;
      ImageView ivExpandable = rootView.findViewById(id);
      if (ivExpandable == null) {
        break missingId;
      }

      id = R.id.tvParentCatTitle;
      TextView tvParentCatTitle = rootView.findViewById(id);
      if (tvParentCatTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout for this cast to
      // pass.
      return new MasterCategoryParentViewBinding((LinearLayout) rootView, ivExpandable,
          tvParentCatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
