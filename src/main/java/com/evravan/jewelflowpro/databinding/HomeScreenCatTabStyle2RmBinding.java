/*
 * Binds the views of the home_screen_cat_tab_style2_rm layout to typed final fields, so callers
 * can reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child by ID and builds an instance only after every
 * one is found. A caller may also call bind directly on a tree it already holds. The root must be
 * a CardView, and it is exposed both through getRoot and as cardback.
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

public final class HomeScreenCatTabStyle2RmBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object as cardback, so changes made through either
   * reference affect the one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardback;

  /**
   * findViewById's generic result is cast to this type on assignment, so the cat_video element
   * must be a PlayerView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView catVideo;

  @NonNull
  public final LinearLayout continer;

  @NonNull
  public final ImageView ivChildCat;

  @NonNull
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final TextView tvCatDesc;

  @NonNull
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvChildCatTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HomeScreenCatTabStyle2RmBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout continer,
      @NonNull ImageView ivChildCat, @NonNull LinearLayout llMasterSubCat,
      @NonNull TextView tvCatDesc, @NonNull TextView tvChildCatCount,
      @NonNull TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.continer = continer;
    this.ivChildCat = ivChildCat;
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

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static HomeScreenCatTabStyle2RmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenCatTabStyle2RmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to the addView step below; parent
    // is still passed so the inflater can give the root layout params suited to it.
    View root = inflater.inflate(R.layout.home_screen_cat_tab_style2_rm, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenCatTabStyle2RmBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the first required view that
    // was missing; for example, if tvCatDesc and tvChildCatTitle are both absent, tvCatDesc is
    // reported because it is checked first.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error, and id keeps its previous value.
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

      return new HomeScreenCatTabStyle2RmBinding((CardView) rootView, backgroundImage, cardback,
          catVideo, continer, ivChildCat, llMasterSubCat, tvCatDesc, tvChildCatCount,
          tvChildCatTitle);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
