/*
 * Binds the activity_damara_referal_code layout, whose root is a RelativeLayout. inflate loads it
 * and passes the root to bind, which looks up the share button, two images and the code TextView
 * and stores them in final fields. If a lookup fails, bind throws a NullPointerException naming
 * that id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityDamaraReferalCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShareReferalCode;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReferalCode;

  /**
   * img and ivClose are both ImageView, so their order here and in the call from bind must match,
   * or they would be silently swapped.
   */
  private ActivityDamaraReferalCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShareReferalCode, @NonNull ImageView img, @NonNull ImageView ivClose,
      @NonNull TextView tvReferalCode) {
    this.rootView = rootView;
    this.btnShareReferalCode = btnShareReferalCode;
    this.img = img;
    this.ivClose = ivClose;
    this.tvReferalCode = tvReferalCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDamaraReferalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamaraReferalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching LayoutParams without being attached yet;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_damara_referal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamaraReferalCodeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so a break leaves it naming the view that
    // returned null.
    missingId: {
      id = R.id.btnShareReferalCode;
      Button btnShareReferalCode = rootView.findViewById(id);
      if (btnShareReferalCode == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvReferalCode;
      TextView tvReferalCode = rootView.findViewById(id);
      if (tvReferalCode == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException, not as a missing id.
      return new ActivityDamaraReferalCodeBinding((RelativeLayout) rootView, btnShareReferalCode,
          img, ivClose, tvReferalCode);
    }
    // For example, if btnShareReferalCode and img are found but ivClose is not, the message ends
    // with com.evravan.jewelflowpro:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
