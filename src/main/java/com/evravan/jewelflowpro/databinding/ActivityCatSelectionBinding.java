/*
 * Gives typed access to a category-selection screen: its title, back image, list view, the frame
 * around it and a relative container. inflate delegates to bind, which finds the five children by
 * ID in order and throws on the first one that is missing. As a result, every field of a
 * constructed binding is non-null, and getRoot returns the LinearLayout root.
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

public final class ActivityCatSelectionBinding implements ViewBinding {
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
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ActivityCatSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView catTitle,
      @NonNull ImageView imgBack, @NonNull ListView listViewInsideNav2,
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
  public static ActivityCatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. A true attachToParent with a null parent makes that call
    // throw.
    View root = inflater.inflate(R.layout.activity_cat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatSelectionBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    // id follows each lookup in turn. For example, if list_view_inside_nav2 is absent,
    // mainListFrame2 and relative are never looked up, and the error names list_view_inside_nav2.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCatSelectionBinding((LinearLayout) rootView, catTitle, imgBack,
          listViewInsideNav2, mainListFrame2, relative);
    }
    // Turns the missing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
