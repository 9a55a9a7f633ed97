/*
 * Binds the alert_feedback layout, whose root is a RelativeLayout, and exposes a cancel ImageView,
 * a feedback LinearLayout, an inner RelativeLayout and a TextView as final fields. Instances come
 * only from bind, reached directly or through inflate. bind checks each ID in turn and either
 * builds the object or throws for the first view that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class AlertFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final LinearLayout layFeedback;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textView6;

  private AlertFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelImg,
      @NonNull LinearLayout layFeedback, @NonNull RelativeLayout relative,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.layFeedback = layFeedback;
    this.relative = relative;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent supply layout params for the root, and keeps
    // the return value the inflated RelativeLayout that bind expects.
    View root = inflater.inflate(R.layout.alert_feedback, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id still set to the lookup that returned null,
    // skipping the constructor and falling through to the exception.
    missingId:
    {
      id = R.id.cancel_img;
      ImageView cancelImg = rootView.findViewById(id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.lay_feedback;
      LinearLayout layFeedback = rootView.findViewById(id);
      if (layFeedback == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      return new AlertFeedbackBinding((RelativeLayout) rootView, cancelImg, layFeedback, relative,
          textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
