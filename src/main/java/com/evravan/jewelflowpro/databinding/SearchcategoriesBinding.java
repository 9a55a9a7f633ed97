/*
 * Holds direct references to the views of the searchcategories layout: the back image, category
 * list, root frame, relative container and title. Both inflate overloads end in bind, which looks
 * each view up once and throws if any required one is absent, so every public field is non-null
 * after construction.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class SearchcategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView listCategories;

  @NonNull
  public final FrameLayout mainListFrame;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView title;

  private SearchcategoriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull ListView listCategories, @NonNull FrameLayout mainListFrame,
      @NonNull RelativeLayout relative, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.listCategories = listCategories;
    this.mainListFrame = mainListFrame;
    this.relative = relative;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here, and the parent only supplies layout parameters. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.searchcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchcategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list_categories;
      ListView listCategories = rootView.findViewById(id);
      if (listCategories == null) {
        break missingId;
      }

      // This is the root itself, obtained by cast rather than by lookup, so it never takes the
      // missing-view path; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout mainListFrame = (FrameLayout) rootView;

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SearchcategoriesBinding((FrameLayout) rootView, imgBack, listCategories,
          mainListFrame, relative, title);
    }
    // getResourceName gives package:type/entry, so an absent list yields a message ending in
    // id/list_categories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
