/*
 * Binds the layout_target view, a RelativeLayout root holding a description TextView, a skip
 * TextView, and next and previous guide controls. inflate creates the tree and passes its root to
 * bind, which resolves the four children by ID in a fixed order and throws on the first one that
 * is absent. The root is exposed both through getRoot and as targetParent. Every returned instance
 * holds non-null, final view references.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class LayoutTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, the root cast to RelativeLayout rather than a child found by ID.
   */
  @NonNull
  public final RelativeLayout targetParent;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as LinearLayout, not TextView, despite the tv prefix, so TextView methods such as
   * setText are not available on it; the same holds for tvPrevGuide.
   */
  @NonNull
  public final LinearLayout tvNextGuide;

  @NonNull
  public final LinearLayout tvPrevGuide;

  @NonNull
  public final TextView tvSkipGuide;

  private LayoutTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout targetParent, @NonNull TextView tvDescription,
      @NonNull LinearLayout tvNextGuide, @NonNull LinearLayout tvPrevGuide,
      @NonNull TextView tvSkipGuide) {
    this.rootView = rootView;
    this.targetParent = targetParent;
    this.tvDescription = tvDescription;
    this.tvNextGuide = tvNextGuide;
    this.tvPrevGuide = tvPrevGuide;
    this.tvSkipGuide = tvSkipGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's own root is returned for bind; the parent, if passed, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_target, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is cast before any ID is set, and a cast cannot break out of the block, so id is
      // always assigned by a lookup before any break that reads it.
      RelativeLayout targetParent = (RelativeLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNextGuide;
      LinearLayout tvNextGuide = rootView.findViewById(id);
      if (tvNextGuide == null) {
        break missingId;
      }

      id = R.id.tvPrevGuide;
      LinearLayout tvPrevGuide = rootView.findViewById(id);
      if (tvPrevGuide == null) {
        break missingId;
      }

      id = R.id.tvSkipGuide;
      TextView tvSkipGuide = rootView.findViewById(id);
      if (tvSkipGuide == null) {
        break missingId;
      }

      // rootView and targetParent are passed as the same instance.
      return new LayoutTargetBinding((RelativeLayout) rootView, targetParent, tvDescription,
          tvNextGuide, tvPrevGuide, tvSkipGuide);
    }
    // Resolves the ID of the first missing view, in the order description, next, previous, skip,
    // to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
