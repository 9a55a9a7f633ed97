/*
 * Gives typed access to the branding view layout: a LinearLayout root with an image, a name, a
 * card, a bottom bar and a view all button. inflate inflates detached and passes the root to bind.
 * bind resolves each child by id, stores the root itself as mainContent, and builds the holder
 * through the private constructor. Callers get either a complete holder or a NullPointerException
 * naming the first absent view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class BrandingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandingImage;

  @NonNull
  public final TextView brandingName;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final CardView mainCard;

  /**
   * This is the same object as the root view. bind sets it by cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final Button viewAllBtn;

  private BrandingViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brandingImage, @NonNull TextView brandingName,
      @NonNull LinearLayout llBottomBar, @NonNull CardView mainCard,
      @NonNull LinearLayout mainContent, @NonNull Button viewAllBtn) {
    this.rootView = rootView;
    this.brandingImage = brandingImage;
    this.brandingName = brandingName;
    this.llBottomBar = llBottomBar;
    this.mainCard = mainCard;
    this.mainContent = mainContent;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout's own root. The addView below
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.branding_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is branding_image, branding_name, llBottomBar, main_card, viewAll_btn. If
      // branding_name and main_card are both missing, the error names branding_name.
      id = R.id.branding_image;
      ImageView brandingImage = rootView.findViewById(id);
      if (brandingImage == null) {
        break missingId;
      }

      id = R.id.branding_name;
      TextView brandingName = rootView.findViewById(id);
      if (brandingName == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.main_card;
      CardView mainCard = rootView.findViewById(id);
      if (mainCard == null) {
        break missingId;
      }

      // This cast sits before the viewAll_btn lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when viewAll_btn is also absent. id is not changed here, so a
      // later break still reports viewAll_btn.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.viewAll_btn;
      Button viewAllBtn = rootView.findViewById(id);
      if (viewAllBtn == null) {
        break missingId;
      }

      return new BrandingViewLayoutBinding((LinearLayout) rootView, brandingImage, brandingName,
          llBottomBar, mainCard, mainContent, viewAllBtn);
    }
    // For a missing view all button, the message ends in "id/viewAll_btn" after the package prefix
    // that getResourceName adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
