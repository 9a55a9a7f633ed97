/*
 * Binds the testimonial_item layout, a LinearLayout root holding a circular image view and two
 * text views, to typed final fields. The inflate overloads inflate the layout detached, add it to
 * a parent only on request, and pass the root to bind. bind resolves the three child IDs and
 * throws on the first one that is missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TestimonialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the de.hdodenhof CircleImageView, so the view with civ_customer_img must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView civCustomerImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  private TestimonialItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civCustomerImg, @NonNull TextView tvName,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.civCustomerImg = civCustomerImg;
    this.tvName = tvName;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestimonialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestimonialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is left to the
    // addView call below so that bind receives this layout's root.
    View root = inflater.inflate(R.layout.testimonial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestimonialItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if several IDs are absent, only the first one missing in
      // this order is named in the exception.
      id = R.id.civ_customer_img;
      CircleImageView civCustomerImg = rootView.findViewById(id);
      if (civCustomerImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      return new TestimonialItemBinding((LinearLayout) rootView, civCustomerImg, tvName, tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
