/*
 * Binds the activity_my_catalogue layout, giving typed access to its add button, catalogue list,
 * empty-state views and container layouts. inflate builds the layout and hands it to bind. bind
 * looks up each required view and throws naming the first one absent; otherwise it fills the final
 * fields through the private constructor, so all fields are non-null after a successful bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityMyCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddcat;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Holds the same LinearLayout as rootView, because bind casts the root rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleCatalogue;

  private ActivityMyCatalogueBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddcat,
      @NonNull TextView errorTitle, @NonNull LinearLayout llBtn, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout mainLayout, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleCatalogue) {
    this.rootView = rootView;
    this.btnAddcat = btnAddcat;
    this.errorTitle = errorTitle;
    this.llBtn = llBtn;
    this.llNoData = llNoData;
    this.mainLayout = mainLayout;
    this.oopsImg = oopsImg;
    this.recycleCatalogue = recycleCatalogue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, then added by hand below; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because both the mainLayout assignment and the constructor
   * call cast it.
   */
  @NonNull
  public static ActivityMyCatalogueBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing required view.
    int id;
    missingId: {
      id = R.id.btn_addcat;
      Button btnAddcat = rootView.findViewById(id);
      if (btnAddcat == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // No lookup or null check is made for the root; if rootView is not a LinearLayout, this
      // throws ClassCastException after btn_addcat through llNoData have already been found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.oops_img;
      ImageView oopsImg = rootView.findViewById(id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.recycle_catalogue;
      RecyclerView recycleCatalogue = rootView.findViewById(id);
      if (recycleCatalogue == null) {
        break missingId;
      }

      return new ActivityMyCatalogueBinding((LinearLayout) rootView, btnAddcat, errorTitle, llBtn,
          llNoData, mainLayout, oopsImg, recycleCatalogue);
    }
    // Reached only by a break, when id holds the first missing view. For example, if llNoData and
    // oops_img are both absent, the message names llNoData because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
