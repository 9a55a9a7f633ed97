/*
 * Binds the custom order details form: inflate builds R.layout.fragment_custom_order_details and
 * passes the root to bind, which looks up ten descendant views by id in a fixed order and wraps
 * them and the LinearLayout root in one immutable instance. The views cover a NestedScrollView, a
 * CardView, a submit button, an images RecyclerView and several text labels, and callers use the
 * public fields directly. Any absent id stops bind with a NullPointerException naming that id.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class FragmentCustomOrderDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's final cast requires the inflated root to be a LinearLayout;
   * in any successful bind, scrollviewMain is therefore a descendant, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCardview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llFormHolder;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final NestedScrollView scrollviewMain;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvimagetitle;

  private FragmentCustomOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCardview, @NonNull Button btnSubmit, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llFormHolder, @NonNull RecyclerView rvImages,
      @NonNull NestedScrollView scrollviewMain, @NonNull TextView tvFontHolder,
      @NonNull TextView tvStep, @NonNull TextView tvTitle, @NonNull TextView tvimagetitle) {
    this.rootView = rootView;
    this.btnCardview = btnCardview;
    this.btnSubmit = btnSubmit;
    this.llBanner = llBanner;
    this.llFormHolder = llFormHolder;
    this.rvImages = rvImages;
    this.scrollviewMain = scrollviewMain;
    this.tvFontHolder = tvFontHolder;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.tvimagetitle = tvimagetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when a parent is given it still supplies
    // the root's layout params, and attaching, if requested, happens in the next step with the
    // same parent.
    View root = inflater.inflate(R.layout.fragment_custom_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomOrderDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each findViewById searches rootView and its descendants; a null result means the id is
    // absent from that tree, and break jumps past the return to the throw below with id naming it.
    missingId: {
      id = R.id.btn_cardview;
      CardView btnCardview = rootView.findViewById(id);
      if (btnCardview == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llFormHolder;
      LinearLayout llFormHolder = rootView.findViewById(id);
      if (llFormHolder == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.scrollview_main;
      NestedScrollView scrollviewMain = rootView.findViewById(id);
      if (scrollviewMain == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = rootView.findViewById(id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvimagetitle;
      TextView tvimagetitle = rootView.findViewById(id);
      if (tvimagetitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten lookups pass, so a root of another type
      // fails here with ClassCastException rather than with the missing-view exception.
      return new FragmentCustomOrderDetailsBinding((LinearLayout) rootView, btnCardview, btnSubmit,
          llBanner, llFormHolder, rvImages, scrollviewMain, tvFontHolder, tvStep, tvTitle,
          tvimagetitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
