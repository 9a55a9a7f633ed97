/*
 * Binds the views of the hsct_fullbgimg_centertitle_centercount layout to eight typed final
 * fields. Both inflate overloads end in bind, which resolves the children in a fixed order. bind
 * builds the instance only when every lookup succeeds, and otherwise throws with the name of the
 * first missing ID. The root must be a CardView and is also exposed as cardback.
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

public final class HsctFullbgimgCentertitleCentercountBinding implements ViewBinding {
  /**
   * The same object as cardback, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardback;

  /**
   * The implicit cast in bind requires the cat_video element to be a PlayerView or a subclass.
   */
  @NonNull
  public final PlayerView catVideo;

  @NonNull
  public final LinearLayout continer;

  @NonNull
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final TextView tvCatDesc;

  @NonNull
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvChildCatTitle;

  /**
   * Private, so every instance comes from bind and holds no null fields.
   */
  private HsctFullbgimgCentertitleCentercountBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout continer,
      @NonNull LinearLayout llMasterSubCat, @NonNull TextView tvCatDesc,
      @NonNull TextView tvChildCatCount, @NonNull TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.continer = continer;
    this.llMasterSubCat = llMasterSubCat;
    this.tvCatDesc = tvCatDesc;
    this.tvChildCatCount = tvChildCatCount;
    this.tvChildCatTitle = tvChildCatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctFullbgimgCentertitleCentercountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctFullbgimgCentertitleCentercountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is left to addView below; passing parent still
    // lets the inflater build suitable layout params for the root.
    View root = inflater.inflate(R.layout.hsct_fullbgimg_centertitle_centercount, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctFullbgimgCentertitleCentercountBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; for example, if both tvCatDesc and tvChildCatTitle are
    // absent, the exception names tvCatDesc because it is checked first.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-CardView root throws ClassCastException
      // and id stays at background_image.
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

      id = R.id.llMasterSubCat;
      LinearLayout llMasterSubCat = rootView.findViewById(id);
      if (llMasterSubCat == null) {
        break missingId;
      }

      id = R.id.tvCatDesc;
      TextView tvCatDesc = rootView.findViewById(id);
      if (tvCatDesc == null) {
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

      return new HsctFullbgimgCentertitleCentercountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, continer, llMasterSubCat, tvCatDesc, tvChildCatCount,
          tvChildCatTitle);
    }
    // Only reached via break; getResourceName makes the failing ID readable in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
