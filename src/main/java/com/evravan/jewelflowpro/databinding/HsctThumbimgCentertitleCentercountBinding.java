package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

/**
 * Holds the views of the hsct_thumbimg_centertitle_centercount layout; every field is set once in
 * the constructor and never reassigned.
 */
public final class HsctThumbimgCentertitleCentercountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardback;

  @NonNull
  public final PlayerView catVideo;

  @NonNull
  public final LinearLayout continer;

  @NonNull
  public final ImageView ivChildCat;

  @NonNull
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvChildCatTitle;

  private HsctThumbimgCentertitleCentercountBinding(@NonNull CardView rootView,
                                                    @NonNull ImageView backgroundImage, @NonNull CardView cardback, @NonNull PlayerView catVideo,
                                                    @NonNull LinearLayout continer, @NonNull ImageView ivChildCat,
                                                    @NonNull LinearLayout llMasterSubCat, @NonNull TextView tvChildCatCount,
                                                    @NonNull TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.continer = continer;
    this.ivChildCat = ivChildCat;
    this.llMasterSubCat = llMasterSubCat;
    this.tvChildCatCount = tvChildCatCount;
    this.tvChildCatTitle = tvChildCatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctThumbimgCentertitleCentercountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctThumbimgCentertitleCentercountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so that bind() always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.hsct_thumbimg_centertitle_centercount, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctThumbimgCentertitleCentercountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup updates id before testing, so on failure id names exactly the view that was not
    // found.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root itself is the cardback view, so a root that is not a CardView fails here with
      // ClassCastException instead of the missing-view error.
      CardView cardback = (CardView) rootView;

      id = R.id.cat_video;
      PlayerView catVideo = rootView.findViewById(id);
      if (catVideo == null) {
        break missingId;
      }

      id = R.id.continer;
      LinearLayout continer = rootView.findViewById(id);
      if (continer == null) {
        break missingId;
      }

      id = R.id.ivChildCat;
      ImageView ivChildCat = rootView.findViewById(id);
      if (ivChildCat == null) {
        break missingId;
      }

      id = R.id.llMasterSubCat;
      LinearLayout llMasterSubCat = rootView.findViewById(id);
      if (llMasterSubCat == null) {
        break missingId;
      }

      id = R.id.tvChildCatCount;
      TextView tvChildCatCount = rootView.findViewById(id);
      if (tvChildCatCount == null) {
        break missingId;
      }

      id = R.id.tvChildCatTitle;
      TextView tvChildCatTitle = rootView.findViewById(id);
      if (tvChildCatTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new HsctThumbimgCentertitleCentercountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, continer, ivChildCat, llMasterSubCat, tvChildCatCount,
          tvChildCatTitle);
    }
    // getResourceName throws if the id has no resource entry, which would replace the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
