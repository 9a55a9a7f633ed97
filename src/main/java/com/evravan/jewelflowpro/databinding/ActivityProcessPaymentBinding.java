/*
 * Binds the activity_process_payment layout, whose only required child is the amt_title TextView,
 * under a RelativeLayout root; inflate builds the layout and bind finds amt_title, returning the
 * binding or throwing a NullPointerException that names the id when it is absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityProcessPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amtTitle;

  private ActivityProcessPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amtTitle) {
    this.rootView = rootView;
    this.amtTitle = amtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.activity_process_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amt_title;
      TextView amtTitle = rootView.findViewById(id);
      if (amtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityProcessPaymentBinding((RelativeLayout) rootView, amtTitle);
    }
    // With a single lookup, id here is always R.id.amt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
