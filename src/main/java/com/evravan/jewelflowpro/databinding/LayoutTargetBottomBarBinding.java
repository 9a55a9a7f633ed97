/*
 * Gives typed access to the views of the layout_target_bottom_bar layout: a RelativeLayout root
 * holding a controls row, a padding view and four text views. Both inflate methods build the view
 * tree and pass it to bind. bind finds each child by ID and stores them in final fields, so a
 * binding stays tied to one tree.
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

public final class LayoutTargetBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final View paddingView;

  /**
   * No ID lookup fills this field: bind stores the root itself here, so this field and getRoot()
   * are the same object.
   */
  @NonNull
  public final RelativeLayout targetParent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNextGuide;

  @NonNull
  public final TextView tvPrevGuide;

  @NonNull
  public final TextView tvSkipGuide;

  private LayoutTargetBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llControls, @NonNull View paddingView,
      @NonNull RelativeLayout targetParent, @NonNull TextView tvDescription,
      @NonNull TextView tvNextGuide, @NonNull TextView tvPrevGuide, @NonNull TextView tvSkipGuide) {
    this.rootView = rootView;
    this.llControls = llControls;
    this.paddingView = paddingView;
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
  public static LayoutTargetBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only for layout params. Attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_target_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the last one tried, so breaking out reports only the
    // first view not found.
    missingId: {
      id = R.id.ll_controls;
      LinearLayout llControls = rootView.findViewById(id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // The cast happens before the text views are checked, so a root that is not a RelativeLayout
      // throws ClassCastException here even if later IDs are also absent.
      RelativeLayout targetParent = (RelativeLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNextGuide;
      TextView tvNextGuide = rootView.findViewById(id);
      if (tvNextGuide == null) {
        break missingId;
      }

      id = R.id.tvPrevGuide;
      TextView tvPrevGuide = rootView.findViewById(id);
      if (tvPrevGuide == null) {
        break missingId;
      }

      id = R.id.tvSkipGuide;
      TextView tvSkipGuide = rootView.findViewById(id);
      if (tvSkipGuide == null) {
        break missingId;
      }

      return new LayoutTargetBottomBarBinding((RelativeLayout) rootView, llControls, paddingView,
          targetParent, tvDescription, tvNextGuide, tvPrevGuide, tvSkipGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
