/*
 * Wraps the rename_catalog_dialog layout: a LinearLayout root holding a JfEditText, a submit
 * Button, a close ImageView, a listtitle TextView and the ll_btn and llhrader LinearLayouts. Both
 * inflate overloads end in bind, which resolves those six children by id in order and throws on
 * the first absent one, so no partly filled binding is returned.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

public final class RenameCatalogDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as the app's JfEditText; a view of another type under et_cat_name would fail the cast at
   * lookup time.
   */
  @NonNull
  public final JfEditText etCatName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llhrader;

  private RenameCatalogDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull JfEditText etCatName, @NonNull ImageView ivClose, @NonNull TextView listtitle,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llhrader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCatName = etCatName;
    this.ivClose = ivClose;
    this.listtitle = listtitle;
    this.llBtn = llBtn;
    this.llhrader = llhrader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameCatalogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameCatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout's own root for bind, with parent still
    // giving it layout params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rename_catalog_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameCatalogDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order: btn_submit, et_cat_name, ivClose, listtitle, ll_btn, llhrader; if only
    // llhrader is absent, five lookups succeed before the break, and the thrown message names
    // llhrader.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_cat_name;
      JfEditText etCatName = rootView.findViewById(id);
      if (etCatName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = rootView.findViewById(id);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llhrader;
      LinearLayout llhrader = rootView.findViewById(id);
      if (llhrader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new RenameCatalogDialogBinding((LinearLayout) rootView, btnSubmit, etCatName, ivClose,
          listtitle, llBtn, llhrader);
    }
    // id still holds the lookup that broke out, so this names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
