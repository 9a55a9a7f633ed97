/*
 * Binds the views of the home_screen_cat_tab_style3 layout to eight typed final fields plus a
 * private root. Both inflate overloads end in bind, which resolves each child by ID in a fixed
 * order. bind returns an instance only when every lookup succeeds; otherwise it throws with the
 * name of the first missing ID. The root view must be a CardView and also serves as the cardback
 * field.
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

public final class HomeScreenCatTabStyle3Binding implements ViewBinding {
  /**
   * The same object as cardback; getRoot returns it so the caller can add the card to a container
   * or set it as content.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardback;

  /**
   * Assigning the generic findViewById result inserts a cast, so a cat_video element of any other
   * class makes bind throw ClassCastException.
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
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvChildCatTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate, and every field is
   * non-null once the object exists.
   */
  private HomeScreenCatTabStyle3Binding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout continer,
      @NonNull ImageView ivChildCat, @NonNull LinearLayout llMasterSubCat,
      @NonNull TextView tvChildCatCount, @NonNull TextView tvChildCatTitle) {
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
  public static HomeScreenCatTabStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenCatTabStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the optional attach happens through addView below,
    // while passing parent lets the inflater create fitting layout params.
    View root = inflater.inflate(R.layout.home_screen_cat_tab_style3, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenCatTabStyle3Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name whichever ID failed; lookups stop at
    // the first null.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so a root of another class fails with
      // ClassCastException and leaves id unchanged.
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

      return new HomeScreenCatTabStyle3Binding((CardView) rootView, backgroundImage, cardback,
          catVideo, continer, ivChildCat, llMasterSubCat, tvChildCatCount, tvChildCatTitle);
    }
    // Only reached via break; getResourceName gives the package:type/entry form of the failing ID
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
