/*
 * Gives typed access to the views of the subcat_frag2 layout, whose root is a LinearLayout. It
 * differs from the other sub-category screens here in holding a ListView, leftDrawer1, instead of
 * a RecyclerView. bind looks up each child by id and reuses the root itself as subCatMain. It
 * throws naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class SubcatFrag2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeftNavBack;

  @NonNull
  public final ListView leftDrawer1;

  /**
   * Not a separate child: bind assigns the root view here, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout subCatMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private SubcatFrag2Binding(@NonNull LinearLayout rootView, @NonNull ImageView icLeftNavBack,
      @NonNull ListView leftDrawer1, @NonNull LinearLayout subCatMain,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.icLeftNavBack = icLeftNavBack;
    this.leftDrawer1 = leftDrawer1;
    this.subCatMain = subCatMain;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcatFrag2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcatFrag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attachment, when
    // requested, is the explicit addView just below.
    View root = inflater.inflate(R.layout.subcat_frag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcatFrag2Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks to the throw, skipping construction; the check order decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.ic_LeftNavBack;
      ImageView icLeftNavBack = rootView.findViewById(id);
      if (icLeftNavBack == null) {
        break missingId;
      }

      id = R.id.left_drawer1;
      ListView leftDrawer1 = rootView.findViewById(id);
      if (leftDrawer1 == null) {
        break missingId;
      }

      // Takes the root instead of looking up an id, so the cast throws ClassCastException unless
      // the root is a LinearLayout.
      LinearLayout subCatMain = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is passed twice, once as rootView and once as
      // subCatMain.
      return new SubcatFrag2Binding((LinearLayout) rootView, icLeftNavBack, leftDrawer1, subCatMain,
          toolbar, toolbarTitle);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
