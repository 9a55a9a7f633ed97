/*
 * Gives typed access to the views of the material info bottom sheet, whose root is a
 * NestedScrollView. Either inflate overload inflates the layout without attaching it and passes
 * the root to bind. bind looks up each required child by id and builds the holder through the
 * private constructor, so every instance comes from bind. A missing child or a root of another
 * type makes bind throw rather than return a half-filled holder.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class BottomsheetMaterialInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final View headingLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final LinearLayout llMaterialBottomSheet;

  /**
   * This is the root itself, not a child: bind fills it by casting rootView, so it always refers
   * to the same object as getRoot().
   */
  @NonNull
  public final NestedScrollView nsvMaterial;

  private BottomsheetMaterialInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView heading, @NonNull View headingLine, @NonNull ImageView ivClose,
      @NonNull LinearLayout llHeading, @NonNull LinearLayout llMaterialBottomSheet,
      @NonNull NestedScrollView nsvMaterial) {
    this.rootView = rootView;
    this.heading = heading;
    this.headingLine = headingLine;
    this.ivClose = ivClose;
    this.llHeading = llHeading;
    this.llMaterialBottomSheet = llMaterialBottomSheet;
    this.nsvMaterial = nsvMaterial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMaterialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMaterialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because inflating attached would return parent instead of the
    // layout's root. The root is added by hand below, so bind still receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.bottomsheet_material_info, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMaterialInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run heading, headingLine, ivClose, llHeading, llMaterialBottomSheet. If both
      // ivClose and llHeading are absent, the error names ivClose.
      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.headingLine;
      View headingLine = rootView.findViewById(id);
      if (headingLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHeading;
      LinearLayout llHeading = rootView.findViewById(id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.llMaterialBottomSheet;
      LinearLayout llMaterialBottomSheet = rootView.findViewById(id);
      if (llMaterialBottomSheet == null) {
        break missingId;
      }

      // This cast comes after all five lookups pass. A root that is not a NestedScrollView
      // therefore throws ClassCastException rather than the missing-view error.
      NestedScrollView nsvMaterial = (NestedScrollView) rootView;

      return new BottomsheetMaterialInfoBinding((NestedScrollView) rootView, heading, headingLine,
          ivClose, llHeading, llMaterialBottomSheet, nsvMaterial);
    }
    // getResourceName returns the full "package:id/name" form. A missing ivClose yields a message
    // ending in "id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
