/*
 * Binds the fragment_ranka_home layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which finds thirteen child views by id and stores them in public final
 * fields along with the NestedScrollView root. bind can also be called directly on a tree that is
 * already inflated. Lookup stops at the first absent id and throws, so a returned instance never
 * holds a null view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.SquareImageView;

public final class FragmentRankaHomeBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type narrows the
   * ViewBinding contract to NestedScrollView.
   */
  private final NestedScrollView rootView;

  public final CardView bannerImagesview;

  public final CardView cart1;

  public final CardView cart2;

  public final CardView cart3;

  public final CardView cart4;

  public final SquareImageView image1;

  public final SquareImageView image2;

  public final SquareImageView image3;

  public final SquareImageView image4;

  public final InkPageIndicator indicator;

  public final LinearLayout layHotproduct;

  public final ViewPager pager;

  public final RecyclerView recScrollStock;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentRankaHomeBinding(NestedScrollView rootView, CardView bannerImagesview,
      CardView cart1, CardView cart2, CardView cart3, CardView cart4, SquareImageView image1,
      SquareImageView image2, SquareImageView image3, SquareImageView image4,
      InkPageIndicator indicator, LinearLayout layHotproduct, ViewPager pager,
      RecyclerView recScrollStock) {
    this.rootView = rootView;
    this.bannerImagesview = bannerImagesview;
    this.cart1 = cart1;
    this.cart2 = cart2;
    this.cart3 = cart3;
    this.cart4 = cart4;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.indicator = indicator;
    this.layHotproduct = layHotproduct;
    this.pager = pager;
    this.recScrollStock = recScrollStock;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and attaching is done by hand below. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ranka_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankaHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // The block ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.banner_imagesview;
      CardView bannerImagesview = rootView.findViewById(id);
      if (bannerImagesview == null) {
        break missingId;
      }

      id = R.id.cart1;
      CardView cart1 = rootView.findViewById(id);
      if (cart1 == null) {
        break missingId;
      }

      id = R.id.cart2;
      CardView cart2 = rootView.findViewById(id);
      if (cart2 == null) {
        break missingId;
      }

      // For example, if only cart3 is absent, the banner, cart1 and cart2 lookups pass and id
      // becomes R.id.cart3. The break then skips every later lookup, and the message names cart3.
      id = R.id.cart3;
      CardView cart3 = rootView.findViewById(id);
      if (cart3 == null) {
        break missingId;
      }

      id = R.id.cart4;
      CardView cart4 = rootView.findViewById(id);
      if (cart4 == null) {
        break missingId;
      }

      id = R.id.image1;
      SquareImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      SquareImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      SquareImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      SquareImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.indicator;
      InkPageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lay_hotproduct;
      LinearLayout layHotproduct = rootView.findViewById(id);
      if (layHotproduct == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rec_scroll_stock;
      RecyclerView recScrollStock = rootView.findViewById(id);
      if (recScrollStock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child was found. Several arguments share a type, so reordering them would still compile
      // but would bind the wrong views.
      return new FragmentRankaHomeBinding((NestedScrollView) rootView, bannerImagesview, cart1, cart2,
          cart3, cart4, image1, image2, image3, image4, indicator, layHotproduct, pager,
          recScrollStock);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
