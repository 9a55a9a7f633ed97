/*
 * Binds the multi_select_item layout to a checkbox and a name label found by id, plus the root
 * LinearLayout. inflate builds the tree and calls bind. bind verifies both children before
 * creating the instance. Otherwise it throws an exception that names the missing one.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class MultiSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox dialogItemCheckbox;

  @NonNull
  public final TextView dialogItemName;

  /**
   * The root LinearLayout itself, cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainContainer;

  private MultiSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox dialogItemCheckbox, @NonNull TextView dialogItemName,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.dialogItemCheckbox = dialogItemCheckbox;
    this.dialogItemName = dialogItemName;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through parent.addView, so parent must not be null when attachToParent is
   * true.
   */
  @NonNull
  public static MultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up dialog_item_checkbox and then dialog_item_name. Example: a tree lacking the name view
   * fails on the second lookup, and the message reports R.id.dialog_item_name by its resource
   * name.
   */
  @NonNull
  public static MultiSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_item_checkbox;
      AppCompatCheckBox dialogItemCheckbox = rootView.findViewById(id);
      if (dialogItemCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_item_name;
      TextView dialogItemName = rootView.findViewById(id);
      if (dialogItemName == null) {
        break missingId;
      }

      // The cast leaves id untouched and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout mainContainer = (LinearLayout) rootView;

      return new MultiSelectItemBinding((LinearLayout) rootView, dialogItemCheckbox, dialogItemName,
          mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
