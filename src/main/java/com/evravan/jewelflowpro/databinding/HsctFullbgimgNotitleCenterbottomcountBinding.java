/*
 * Binds the views of the hsct_fullbgimg_notitle_centerbottomcount layout to five typed final
 * fields. inflate builds the tree and passes it to bind, which checks each required child in
 * order. bind returns an instance only if all children are present. The CardView root doubles as
 * the cardback field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class HsctFullbgimgNotitleCenterbottomcountBinding implements ViewBinding {
  /**
   * The same object as cardback; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardback;

  @NonNull
  public final PlayerView catVideo;

  @NonNull
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final TextView tvChildCatCount;

  /**
   * Private, so instances exist only after bind has found all four child views.
   */
  private HsctFullbgimgNotitleCenterbottomcountBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout llMasterSubCat,
      @NonNull TextView tvChildCatCount) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.llMasterSubCat = llMasterSubCat;
    this.tvChildCatCount = tvChildCatCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctFullbgimgNotitleCenterbottomcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctFullbgimgNotitleCenterbottomcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent supplies layout params, and when attachToParent is true
    // it must be non-null for addView below.
    View root = inflater.inflate(R.layout.hsct_fullbgimg_notitle_centerbottomcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctFullbgimgNotitleCenterbottomcountBinding bind(@NonNull View rootView) {
    // Holds the latest looked-up ID, so the error names the first missing view; for example, if
    // both llMasterSubCat and tvChildCatCount are absent, llMasterSubCat is reported.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root is cast, not found by ID, so a non-CardView root throws ClassCastException rather
      // than the missing-view error.
      CardView cardback = (CardView) rootView;

      id = R.id.cat_video;
      PlayerView catVideo = rootView.findViewById(id);
      if (catVideo == null) {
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

      return new HsctFullbgimgNotitleCenterbottomcountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, llMasterSubCat, tvChildCatCount);
    }
    // Only reached via break; the failing ID is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
