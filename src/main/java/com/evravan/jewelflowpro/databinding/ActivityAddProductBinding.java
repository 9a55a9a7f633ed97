/*
 * Holds direct references to the views of the add-product layout: the submit button, four weight
 * and making-charge inputs, the karat container, the image list and its title. inflate builds the
 * layout and passes the root to bind, which looks up each view by id in a fixed order. The first
 * missing id stops binding with a NullPointerException naming it. Otherwise the private
 * constructor stores every reference along with the root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

public final class ActivityAddProductBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root, returned by getRoot; unlike the other bindings, no public
   * field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final JfEditText etGrossWt;

  @NonNull
  public final JfEditText etLessWt;

  @NonNull
  public final JfEditText etMfg;

  @NonNull
  public final JfEditText etNetWt;

  @NonNull
  public final LinearLayout llKarat;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvimagetitle;

  private ActivityAddProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull JfEditText etGrossWt, @NonNull JfEditText etLessWt, @NonNull JfEditText etMfg,
      @NonNull JfEditText etNetWt, @NonNull LinearLayout llKarat, @NonNull RecyclerView rvImages,
      @NonNull TextView tvimagetitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etGrossWt = etGrossWt;
    this.etLessWt = etLessWt;
    this.etMfg = etMfg;
    this.etNetWt = etNetWt;
    this.llKarat = llKarat;
    this.rvImages = rvImages;
    this.tvimagetitle = tvimagetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately so the returned
    // binding wraps the layout root.
    View root = inflater.inflate(R.layout.activity_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so a failed lookup leaves it naming the missing
    // view.
    int id;
    // Every lookup that returns null breaks out of this block, skipping the constructor and
    // reaching the exception below.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etGrossWt;
      JfEditText etGrossWt = rootView.findViewById(id);
      if (etGrossWt == null) {
        break missingId;
      }

      id = R.id.etLessWt;
      JfEditText etLessWt = rootView.findViewById(id);
      if (etLessWt == null) {
        break missingId;
      }

      id = R.id.etMfg;
      JfEditText etMfg = rootView.findViewById(id);
      if (etMfg == null) {
        break missingId;
      }

      id = R.id.etNetWt;
      JfEditText etNetWt = rootView.findViewById(id);
      if (etNetWt == null) {
        break missingId;
      }

      id = R.id.ll_karat;
      LinearLayout llKarat = rootView.findViewById(id);
      if (llKarat == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvimagetitle;
      TextView tvimagetitle = rootView.findViewById(id);
      if (tvimagetitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityAddProductBinding((LinearLayout) rootView, btnSubmit, etGrossWt, etLessWt,
          etMfg, etNetWt, llKarat, rvImages, tvimagetitle);
    }
    // getResourceName gives the readable package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
