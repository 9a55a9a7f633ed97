/*
 * Binds a category-hierarchy layout: an add/remove button in its own row, a title, back image,
 * list view, its frame and a relative container. Both inflate overloads funnel into bind. bind
 * resolves each child by ID and breaks out on the first one absent, so a constructed binding has
 * every field non-null. llMain is the root view itself rather than a child found by ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityCatagoryHirarchyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddRemove;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView listViewInsideNav2;

  @NonNull
  public final LinearLayout llAddRemove;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final FrameLayout mainListFrame2;

  @NonNull
  public final RelativeLayout relative;

  /**
   * Private; reached only from bind once every required child was found.
   */
  private ActivityCatagoryHirarchyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddRemove, @NonNull TextView catTitle, @NonNull ImageView imgBack,
      @NonNull ListView listViewInsideNav2, @NonNull LinearLayout llAddRemove,
      @NonNull LinearLayout llMain, @NonNull FrameLayout mainListFrame2,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.btnAddRemove = btnAddRemove;
    this.catTitle = catTitle;
    this.imgBack = imgBack;
    this.listViewInsideNav2 = listViewInsideNav2;
    this.llAddRemove = llAddRemove;
    this.llMain = llMain;
    this.mainListFrame2 = mainListFrame2;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatagoryHirarchyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatagoryHirarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. addView below does that when requested, and it throws
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_catagory_hirarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatagoryHirarchyBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    // id holds the ID currently being looked up, so the exception below names the first missing
    // view. For example, if ll_add_remove is missing, the error names it and mainListFrame2 is
    // never checked.
    missingId: {
      id = R.id.btn_add_remove;
      Button btnAddRemove = rootView.findViewById(id);
      if (btnAddRemove == null) {
        break missingId;
      }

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

      id = R.id.ll_add_remove;
      LinearLayout llAddRemove = rootView.findViewById(id);
      if (llAddRemove == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot break out. It throws ClassCastException instead
      // if the root is not a LinearLayout, before mainListFrame2 and relative are checked.
      LinearLayout llMain = (LinearLayout) rootView;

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

      // Reached only after all seven lookups succeeded.
      return new ActivityCatagoryHirarchyBinding((LinearLayout) rootView, btnAddRemove, catTitle,
          imgBack, listViewInsideNav2, llAddRemove, llMain, mainListFrame2, relative);
    }
    // Reports the first missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
