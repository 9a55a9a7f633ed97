/*
 * Gives typed access to an order-completion screen under a LinearLayout root: a submit button, a
 * form container, an action-button row, an image RecyclerView and two text labels. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up the six children in a
 * fixed order and throws on the first one it cannot find. The returned holder keeps final
 * references, so every field is set whenever a holder exists.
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

public final class ActivityKamCompleteOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llFormHolder;

  @NonNull
  public final LinearLayout llKarigarActionBtn;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvimagetitle;

  private ActivityKamCompleteOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llFormHolder,
      @NonNull LinearLayout llKarigarActionBtn, @NonNull RecyclerView rvImages,
      @NonNull TextView tvFontHolder, @NonNull TextView tvimagetitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llFormHolder = llFormHolder;
    this.llKarigarActionBtn = llKarigarActionBtn;
    this.rvImages = rvImages;
    this.tvFontHolder = tvFontHolder;
    this.tvimagetitle = tvimagetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKamCompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKamCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the inflated view, not the parent, is
    // returned and handed to bind. Attaching happens afterwards only when requested.
    View root = inflater.inflate(R.layout.activity_kam_complete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKamCompleteOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id in id before searching. A break out of this block therefore
    // leaves id pointing at the first absent view, and the views after it are never searched.
    missingId: {
      // The field btnSubmit is bound to the id btn_submit. A layout that spells the id differently
      // fails this lookup and raises the missing-view exception.
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llFormHolder;
      LinearLayout llFormHolder = (LinearLayout) rootView.findViewById(id);
      if (llFormHolder == null) {
        break missingId;
      }

      id = R.id.ll_karigar_action_btn;
      LinearLayout llKarigarActionBtn = (LinearLayout) rootView.findViewById(id);
      if (llKarigarActionBtn == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = (RecyclerView) rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = (TextView) rootView.findViewById(id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tvimagetitle;
      TextView tvimagetitle = (TextView) rootView.findViewById(id);
      if (tvimagetitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new ActivityKamCompleteOrderBinding((LinearLayout) rootView, btnSubmit, llFormHolder,
          llKarigarActionBtn, rvImages, tvFontHolder, tvimagetitle);
    }
    // getResourceName gives the full package:type/name of the id, which makes the
    // NullPointerException message name the exact layout entry that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
