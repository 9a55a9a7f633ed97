/*
 * Holds typed references to ten views of layout fragment_total_fragment: four TextViews, five
 * LinearLayouts and one ImageView, found under a LinearLayout root. Either inflate overload
 * inflates the layout detached and passes it to bind, which looks up every view by id and builds
 * the instance only when all are present. No field names the root; it is reachable only through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FragmentTotalFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerMaterialdetails;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llLabelValues;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout matdetails;

  @NonNull
  public final ImageView materialInfo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance passes through bind's checks; argument order matches the field
   * order.
   */
  private FragmentTotalFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerMaterialdetails, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llLabelValues, @NonNull LinearLayout llMaterial,
      @NonNull LinearLayout llRetailer, @NonNull LinearLayout matdetails,
      @NonNull ImageView materialInfo, @NonNull TextView tvCity, @NonNull TextView tvRetailer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headerMaterialdetails = headerMaterialdetails;
    this.llCity = llCity;
    this.llLabelValues = llLabelValues;
    this.llMaterial = llMaterial;
    this.llRetailer = llRetailer;
    this.matdetails = matdetails;
    this.materialInfo = materialInfo;
    this.tvCity = tvCity;
    this.tvRetailer = tvRetailer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are dropped; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentTotalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_total_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten lookups, each setting id first and breaking on null. Worked case: if
   * header_materialdetails through matdetails are found but material_info is not, the break leaves
   * id equal to R.id.material_info, the exception message ends with that id's resource name, and
   * the lookups after it never run.
   */
  @NonNull
  public static FragmentTotalFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_materialdetails;
      TextView headerMaterialdetails = rootView.findViewById(id);
      if (headerMaterialdetails == null) {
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

      // Reached only when all ten lookups succeeded; the root is cast here, so a root that is not
      // a LinearLayout fails with ClassCastException after the lookups.
      return new FragmentTotalFragmentBinding((LinearLayout) rootView, headerMaterialdetails,
          llCity, llLabelValues, llMaterial, llRetailer, matdetails, materialInfo, tvCity,
          tvRetailer, tvTitle);
    }
    // Runs only after a break, so id always holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
