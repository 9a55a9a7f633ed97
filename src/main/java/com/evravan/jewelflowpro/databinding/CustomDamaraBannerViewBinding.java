/*
 * Binds a banner layout with a RelativeLayout root and one required KenBurnsView child, exposed as
 * ivKenburn. inflate builds the tree and bind fails with a NullPointerException naming ivKenburn
 * if the child cannot be found.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.evravan.jewelflowpro.R;

public final class CustomDamaraBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KenBurnsView ivKenburn;

  private CustomDamaraBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull KenBurnsView ivKenburn) {
    this.rootView = rootView;
    this.ivKenburn = ivKenburn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDamaraBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDamaraBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attaching happens below so the view that
    // gets bound is the layout root.
    View root = inflater.inflate(R.layout.custom_damara_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDamaraBannerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivKenburn;
      // The declared type forces the found view to be a KenBurnsView; another view class under
      // this id throws ClassCastException on assignment.
      KenBurnsView ivKenburn = rootView.findViewById(R.id.ivKenburn);
      if (ivKenburn == null) {
        break missingId;
      }

      return new CustomDamaraBannerViewBinding((RelativeLayout) rootView, ivKenburn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
