/*
 * Inflates the running style category layout, whose LinearLayout root holds a title, a back image,
 * a list view, a frame and a RelativeLayout, and keeps each of them as a final field. bind
 * resolves the five ids in a fixed order and calls the private constructor only when all are
 * found; otherwise it throws a NullPointerException naming the first one missing. Both inflate
 * overloads end in bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityRunningStyleCatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView listViewInsideNav2;

  @NonNull
  public final FrameLayout mainListFrame2;

  @NonNull
  public final RelativeLayout relative;

  /**
   * Private, so only bind creates instances, and only with views it has found.
   */
  private ActivityRunningStyleCatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catTitle, @NonNull ImageView imgBack, @NonNull ListView listViewInsideNav2,
      @NonNull FrameLayout mainListFrame2, @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.catTitle = catTitle;
    this.imgBack = imgBack;
    this.listViewInsideNav2 = listViewInsideNav2;
    this.mainListFrame2 = mainListFrame2;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunningStyleCatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; they are set once the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunningStyleCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; passing parent
    // still shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_running_style_cat, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunningStyleCatBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block with the id of the first missing view.
    int id;
    // Each check runs only if every earlier one passed, so a missing cat_title is reported even if
    // later views are also absent.
    missingId: {
      id = R.id.cat_title;
      TextView catTitle = rootView.findViewById(id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list_view_inside_nav2;
      // The assignment casts to ListView; a view with this id of another type throws
      // ClassCastException instead of giving null.
      ListView listViewInsideNav2 = rootView.findViewById(id);
      if (listViewInsideNav2 == null) {
        break missingId;
      }

      id = R.id.mainListFrame2;
      FrameLayout mainListFrame2 = rootView.findViewById(id);
      if (mainListFrame2 == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      // Casts the root only after all five lookups succeed; a root of another type throws
      // ClassCastException.
      return new ActivityRunningStyleCatBinding((LinearLayout) rootView, catTitle, imgBack,
          listViewInsideNav2, mainListFrame2, relative);
    }
    // If only mainListFrame2 is absent, id holds R.id.mainListFrame2 when the break lands here and
    // that full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
