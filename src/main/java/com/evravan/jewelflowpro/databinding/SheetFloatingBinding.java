/*
 * Gives typed access to the views of the sheet_floating layout, whose root is a LinearLayout. Each
 * inflate method inflates that layout and passes the root to bind. bind finds four children by id
 * and either returns a filled-in instance or throws an exception naming the first id it could not
 * find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class SheetFloatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as the app's own MaterialEditText widget, so the view with id etsearch in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final MaterialEditText etsearch;

  @NonNull
  public final TextView searchlabel;

  private SheetFloatingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
      @NonNull Button btnSubmit, @NonNull MaterialEditText etsearch,
      @NonNull TextView searchlabel) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnSubmit = btnSubmit;
    this.etsearch = etsearch;
    this.searchlabel = searchlabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request; the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the sheet's root view; attaching, when
    // asked, is done by hand just below.
    View root = inflater.inflate(R.layout.sheet_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFloatingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups go bt_close, btnSubmit, etsearch, searchlabel; the first null breaks out before
    // construction, so only one missing id is ever reported.
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etsearch;
      // findViewById is generic, so the cast happens at this assignment; a view with this id of
      // another type throws ClassCastException here instead of reaching the null check.
      MaterialEditText etsearch = rootView.findViewById(id);
      if (etsearch == null) {
        break missingId;
      }

      id = R.id.searchlabel;
      TextView searchlabel = rootView.findViewById(id);
      if (searchlabel == null) {
        break missingId;
      }

      return new SheetFloatingBinding((LinearLayout) rootView, btClose, btnSubmit, etsearch,
          searchlabel);
    }
    // Builds the message from the failed id's resource name; getRoot is never reached on this path
    // because no instance exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
