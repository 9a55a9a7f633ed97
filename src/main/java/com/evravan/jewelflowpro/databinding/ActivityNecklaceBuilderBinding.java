/*
 * Gives typed, non-null access to fifteen views of the activity_necklace_builder layout, held
 * together with its RelativeLayout root. Callers either inflate the layout with one of the two
 * inflate methods, which both end in bind, or pass a view that is already inflated straight to
 * bind. bind looks up each required view by id. It then either builds the holder with all of them
 * or throws on the first one it cannot find, so an instance never exists with an empty field. Each
 * field is set once in the private constructor and never reassigned.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.VerticalTextView;

public final class ActivityNecklaceBuilderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final LinearLayout llViews;

  @NonNull
  public final TextView loadingLable;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlBottomPart;

  @NonNull
  public final RelativeLayout rlTopPart;

  @NonNull
  public final TextView tvBottomIndicator;

  /**
   * The two handle views use the app's own VerticalTextView type, so their lookups in bind need
   * that exact class rather than a plain TextView.
   */
  @NonNull
  public final VerticalTextView tvHandle;

  @NonNull
  public final VerticalTextView tvHandleBottom;

  @NonNull
  public final TextView tvTopIndicator;

  @NonNull
  public final ViewPager vpBottomImage;

  @NonNull
  public final ViewPager vpTopImage;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityNecklaceBuilderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llLabels, @NonNull LinearLayout llLoader, @NonNull LinearLayout llValues,
      @NonNull LinearLayout llViews, @NonNull TextView loadingLable, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlBottomPart, @NonNull RelativeLayout rlTopPart,
      @NonNull TextView tvBottomIndicator, @NonNull VerticalTextView tvHandle,
      @NonNull VerticalTextView tvHandleBottom, @NonNull TextView tvTopIndicator,
      @NonNull ViewPager vpBottomImage, @NonNull ViewPager vpTopImage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llLabels = llLabels;
    this.llLoader = llLoader;
    this.llValues = llValues;
    this.llViews = llViews;
    this.loadingLable = loadingLable;
    this.progressbar = progressbar;
    this.rlBottomPart = rlBottomPart;
    this.rlTopPart = rlTopPart;
    this.tvBottomIndicator = tvBottomIndicator;
    this.tvHandle = tvHandle;
    this.tvHandleBottom = tvHandleBottom;
    this.tvTopIndicator = tvTopIndicator;
    this.vpBottomImage = vpBottomImage;
    this.vpTopImage = vpTopImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNecklaceBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is left detached with no parent-based layout params;
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNecklaceBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the attach to the next step. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_necklace_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNecklaceBuilderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so a break leaves id holding the view that was not
    // found. The checks run in field order, so if both btn_submit and vp_top_image are absent,
    // only btn_submit is reported.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and all its descendants. A view with this id but a
      // different type fails with a ClassCastException here rather than taking the null path.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = rootView.findViewById(id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout llLoader = rootView.findViewById(id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.llValues;
      LinearLayout llValues = rootView.findViewById(id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.ll_views;
      LinearLayout llViews = rootView.findViewById(id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.loading_lable;
      TextView loadingLable = rootView.findViewById(id);
      if (loadingLable == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_bottom_part;
      RelativeLayout rlBottomPart = rootView.findViewById(id);
      if (rlBottomPart == null) {
        break missingId;
      }

      id = R.id.rl_top_part;
      RelativeLayout rlTopPart = rootView.findViewById(id);
      if (rlTopPart == null) {
        break missingId;
      }

      id = R.id.tvBottomIndicator;
      TextView tvBottomIndicator = rootView.findViewById(id);
      if (tvBottomIndicator == null) {
        break missingId;
      }

      id = R.id.tvHandle;
      VerticalTextView tvHandle = rootView.findViewById(id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tvHandleBottom;
      VerticalTextView tvHandleBottom = rootView.findViewById(id);
      if (tvHandleBottom == null) {
        break missingId;
      }

      id = R.id.tvTopIndicator;
      TextView tvTopIndicator = rootView.findViewById(id);
      if (tvTopIndicator == null) {
        break missingId;
      }

      id = R.id.vp_bottom_image;
      ViewPager vpBottomImage = rootView.findViewById(id);
      if (vpBottomImage == null) {
        break missingId;
      }

      id = R.id.vp_top_image;
      ViewPager vpTopImage = rootView.findViewById(id);
      if (vpTopImage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException only after all fifteen lookups have succeeded.
      return new ActivityNecklaceBuilderBinding((RelativeLayout) rootView, btnSubmit, llLabels,
          llLoader, llValues, llViews, loadingLable, progressbar, rlBottomPart, rlTopPart,
          tvBottomIndicator, tvHandle, tvHandleBottom, tvTopIndicator, vpBottomImage, vpTopImage);
    }
    // Turns the numeric id into its full package:type/entry name for the message; an id these
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
