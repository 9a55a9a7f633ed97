package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Holds the views of the item_code_listing layout inside a RelativeLayout root.
 */
public final class ItemCodeListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageButton deleteIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView tvCode;

  private ItemCodeListingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bg,
                                 @NonNull ImageButton deleteIcon, @NonNull TextView deleteText, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.bg = bg;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeListingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attaching is done below so bind() sees the inflated root.
    View root = inflater.inflate(R.layout.item_code_listing, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks bg, delete_icon, delete_text and tv_code in that order; the first null exits with its
    // id.
    missingId: {
      id = R.id.bg;
      LinearLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageButton deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root has another type.
      return new ItemCodeListingBinding((RelativeLayout) rootView, bg, deleteIcon, deleteText,
          tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
