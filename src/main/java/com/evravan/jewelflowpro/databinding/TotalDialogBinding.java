/*
 * Binds the sixteen child views of the total_dialog layout, which has a LinearLayout root, to
 * typed final fields. These include text views, the close and material_info icons, several
 * LinearLayout sections, a loading_view container and a ProgressBar. Both inflate overloads end in
 * bind, which finds each ID under the root in field order and builds the binding only once all
 * sixteen are present. A missing ID stops the lookup at that view and is reported by name through
 * an exception, so callers can treat every field as non-null.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class TotalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dnf;

  @NonNull
  public final TextView headerMaterialdetails;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llLabelValues;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llhrader;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout matdetails;

  @NonNull
  public final ImageView materialInfo;

  /**
   * Declared as ProgressBar, so callers get only the ProgressBar API. A SeekBar in the layout
   * would still bind, because SeekBar extends ProgressBar.
   */
  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvTitle;

  private TotalDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dnf,
      @NonNull TextView headerMaterialdetails, @NonNull ImageView ivClose,
      @NonNull TextView listtitle, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llLabelValues, @NonNull LinearLayout llMaterial,
      @NonNull LinearLayout llRetailer, @NonNull LinearLayout llhrader,
      @NonNull LinearLayout loadingView, @NonNull LinearLayout matdetails,
      @NonNull ImageView materialInfo, @NonNull ProgressBar seekBar, @NonNull TextView tvCity,
      @NonNull TextView tvRetailer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dnf = dnf;
    this.headerMaterialdetails = headerMaterialdetails;
    this.ivClose = ivClose;
    this.listtitle = listtitle;
    this.llCity = llCity;
    this.llLabelValues = llLabelValues;
    this.llMaterial = llMaterial;
    this.llRetailer = llRetailer;
    this.llhrader = llhrader;
    this.loadingView = loadingView;
    this.matdetails = matdetails;
    this.materialInfo = materialInfo;
    this.seekBar = seekBar;
    this.tvCity = tvCity;
    this.tvRetailer = tvRetailer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout attributes become layout params.
    // attachToRoot stays false so that inflate returns this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.total_dialog, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call; a full pass
    // through all sixteen lookups returns instead.
    missingId: {
      id = R.id.dnf;
      TextView dnf = rootView.findViewById(id);
      if (dnf == null) {
        break missingId;
      }

      id = R.id.header_materialdetails;
      TextView headerMaterialdetails = rootView.findViewById(id);
      if (headerMaterialdetails == null) {
        break missingId;
      }

      // SyodListFilterDialogBinding looks up the same R.id.ivClose, but each lookup is scoped to
      // the given rootView's subtree, so only the icon inside this layout is found.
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

      id = R.id.llCity;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llLabelValues;
      LinearLayout llLabelValues = rootView.findViewById(id);
      if (llLabelValues == null) {
        break missingId;
      }

      id = R.id.llMaterial;
      LinearLayout llMaterial = rootView.findViewById(id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.llRetailer;
      LinearLayout llRetailer = rootView.findViewById(id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.llhrader;
      LinearLayout llhrader = rootView.findViewById(id);
      if (llhrader == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.matdetails;
      LinearLayout matdetails = rootView.findViewById(id);
      if (matdetails == null) {
        break missingId;
      }

      id = R.id.material_info;
      ImageView materialInfo = rootView.findViewById(id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ProgressBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvRetailer;
      TextView tvRetailer = rootView.findViewById(id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a LinearLayout; otherwise
      // ClassCastException follows even after every ID is found.
      return new TotalDialogBinding((LinearLayout) rootView, dnf, headerMaterialdetails, ivClose,
          listtitle, llCity, llLabelValues, llMaterial, llRetailer, llhrader, loadingView, matdetails,
          materialInfo, seekBar, tvCity, tvRetailer, tvTitle);
    }
    // Turns the int ID into its package:type/entry name; for example, a layout without seek_bar
    // yields the prefix text followed by a name ending in id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
