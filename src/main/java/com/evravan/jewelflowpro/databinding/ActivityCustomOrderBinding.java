/*
 * Binds the custom order layout, rooted in a LinearLayout, to its one RelativeLayout child with
 * the id rl_fragment_holder. inflate goes through bind, which finds that child by id and throws a
 * NullPointerException carrying its resource name if it is absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityCustomOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFragmentHolder;

  private ActivityCustomOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFragmentHolder) {
    this.rootView = rootView;
    this.rlFragmentHolder = rlFragmentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching under this method's
    // control; a true attachToParent with a null parent cannot attach.
    View root = inflater.inflate(R.layout.activity_custom_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomOrderBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // With a single lookup, the error path can only ever report rl_fragment_holder; each view
    // added to the layout needs its own lookup before the return.
    missingId: {
      id = R.id.rl_fragment_holder;
      RelativeLayout rlFragmentHolder = (RelativeLayout) rootView.findViewById(id);
      if (rlFragmentHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCustomOrderBinding((LinearLayout) rootView, rlFragmentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
