/*
 * Exposes the hsct_minibgimg_centertitle_centercount layout as typed final fields: background
 * image, video player, container, child image, sub-category container and two text views, under a
 * CardView root. inflate creates the tree and then calls bind. bind checks seven ids in order and
 * throws a NullPointerException naming the first missing one. A returned binding always has every
 * field set.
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

public final class HsctMinibgimgCentertitleCentercountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Refers to the root CardView, the same object as rootView, and is obtained by casting, not by
   * an id lookup.
   */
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

  /**
   * Reachable only through bind, and only after all lookups succeed, so every field is non-null.
   */
  private HsctMinibgimgCentertitleCentercountBinding(@NonNull CardView rootView,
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
  public static HsctMinibgimgCentertitleCentercountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The view comes back detached, with no parent
    // LayoutParams generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctMinibgimgCentertitleCentercountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent. The parent
    // only supplies LayoutParams, and attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.hsct_minibgimg_centertitle_centercount, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would call addView on null, so callers must
      // supply a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctMinibgimgCentertitleCentercountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so on any break it names the view just found missing. If
    // background_image, cat_video and continer exist but ivChildCat does not, id is
    // R.id.ivChildCat when the block exits.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Cast from the root with no null check, since the root is given. ClassCastException results
      // if the layout root is not a CardView.
      CardView cardback = (CardView) rootView;

      id = R.id.cat_video;
      PlayerView catVideo = (PlayerView) rootView.findViewById(id);
      if (catVideo == null) {
        break missingId;
      }

      id = R.id.continer;
      LinearLayout continer = (LinearLayout) rootView.findViewById(id);
      if (continer == null) {
        break missingId;
      }

      id = R.id.ivChildCat;
      // The cast throws ClassCastException if the view with this id is not an ImageView.
      ImageView ivChildCat = (ImageView) rootView.findViewById(id);
      if (ivChildCat == null) {
        break missingId;
      }

      id = R.id.llMasterSubCat;
      LinearLayout llMasterSubCat = (LinearLayout) rootView.findViewById(id);
      if (llMasterSubCat == null) {
        break missingId;
      }

      id = R.id.tvChildCatCount;
      TextView tvChildCatCount = (TextView) rootView.findViewById(id);
      if (tvChildCatCount == null) {
        break missingId;
      }

      id = R.id.tvChildCatTitle;
      TextView tvChildCatTitle = (TextView) rootView.findViewById(id);
      if (tvChildCatTitle == null) {
        break missingId;
      }

      // Only reached when all seven id lookups returned a view.
      return new HsctMinibgimgCentertitleCentercountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, continer, ivChildCat, llMasterSubCat, tvChildCatCount,
          tvChildCatTitle);
    }
    // Converts the failing int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
