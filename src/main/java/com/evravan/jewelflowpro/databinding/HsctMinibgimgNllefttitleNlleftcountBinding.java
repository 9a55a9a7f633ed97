/*
 * Holds typed references to the views of the hsct_minibgimg_nllefttitle_nlleftcount layout, rooted
 * at a CardView. Both inflate overloads produce the view tree and delegate to bind. bind looks up
 * the required children one after another and stops at the first one that is absent, reporting its
 * resource name. A binding is only created when all of them exist.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class HsctMinibgimgNllefttitleNlleftcountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * The same CardView as rootView: bind assigns it from the root by cast instead of searching by
   * id.
   */
  @NonNull
  public final CardView cardback;

  @NonNull
  public final PlayerView catVideo;

  @NonNull
  public final LinearLayout continer;

  @NonNull
  public final LinearLayout llBottomDetails;

  @NonNull
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvChildCatTitle;

  /**
   * bind is the sole caller, and it calls this only after every lookup has found its view.
   */
  private HsctMinibgimgNllefttitleNlleftcountBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback, @NonNull PlayerView catVideo,
      @NonNull LinearLayout continer, @NonNull LinearLayout llBottomDetails,
      @NonNull LinearLayout llMasterSubCat, @NonNull RelativeLayout rlMedia,
      @NonNull TextView tvChildCatCount, @NonNull TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.continer = continer;
    this.llBottomDetails = llBottomDetails;
    this.llMasterSubCat = llMasterSubCat;
    this.rlMedia = rlMedia;
    this.tvChildCatCount = tvChildCatCount;
    this.tvChildCatTitle = tvChildCatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctMinibgimgNllefttitleNlleftcountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling with a null parent and false, so the result is detached and has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctMinibgimgNllefttitleNlleftcountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root and not parent, which bind needs.
    // The parent still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.hsct_minibgimg_nllefttitle_nlleftcount, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctMinibgimgNllefttitleNlleftcountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the throw below with id left on the missing view. With the
    // first four views present and llMasterSubCat absent, the exception message names
    // llMasterSubCat.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root doubles as this field, cast without a lookup. A non-CardView root triggers
      // ClassCastException before any missing-view check can apply.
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

      id = R.id.llBottomDetails;
      LinearLayout llBottomDetails = (LinearLayout) rootView.findViewById(id);
      if (llBottomDetails == null) {
        break missingId;
      }

      id = R.id.llMasterSubCat;
      LinearLayout llMasterSubCat = (LinearLayout) rootView.findViewById(id);
      if (llMasterSubCat == null) {
        break missingId;
      }

      id = R.id.rl_media;
      RelativeLayout rlMedia = (RelativeLayout) rootView.findViewById(id);
      if (rlMedia == null) {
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

      // Only reached when all eight lookups succeeded.
      return new HsctMinibgimgNllefttitleNlleftcountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, continer, llBottomDetails, llMasterSubCat, rlMedia, tvChildCatCount,
          tvChildCatTitle);
    }
    // Resolves the failing id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
