/*
 * Binds the feedback screen layout, rooted in a LinearLayout, to typed fields for its Lottie
 * animation, app bar, submit button, several containers, scroll view and three text views. inflate
 * builds the tree and passes its root to bind; bind may also be given a tree inflated elsewhere.
 * Each required child is resolved by ID in a fixed order, and the first one not found ends the
 * lookup with a NullPointerException naming it. The app bar is held as a nested AppBarMainBinding
 * built from the view found under the appbar ID, so its own children are reached through that
 * object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evravan.jewelflowpro.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A nested binding rather than a raw view; bind creates it from the view with ID appbar.
   */
  @NonNull
  public final AppBarMainBinding appbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout linerlayout;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llfeedback;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvMsgLabel;

  @NonNull
  public final TextView tvMsgSubtest;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarMainBinding appbar,
      @NonNull Button btnSubmit, @NonNull LinearLayout linerlayout, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llfeedback,
      @NonNull ScrollView scrollview, @NonNull TextView tvFontHolder, @NonNull TextView tvMsgLabel,
      @NonNull TextView tvMsgSubtest) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.linerlayout = linerlayout;
    this.llBtn = llBtn;
    this.llParent = llParent;
    this.llfeedback = llfeedback;
    this.scrollview = scrollview;
    this.tvFontHolder = tvFontHolder;
    this.tvMsgLabel = tvMsgLabel;
    this.tvMsgSubtest = tvMsgSubtest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, which keeps the returned view the layout's own root;
    // attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each findViewById, a break leaves it at the failing ID; e.g. if
    // animationView and appbar exist but btn_submit does not, the message names btn_submit.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by AppBarMainBinding.bind on the next step.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      AppBarMainBinding binding_appbar = AppBarMainBinding.bind(appbar);

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.linerlayout;
      LinearLayout linerlayout = rootView.findViewById(id);
      if (linerlayout == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // llParent is the root itself rather than a separate child, so it refers to the same object
      // getRoot() returns; the cast needs the root to be a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llfeedback;
      LinearLayout llfeedback = rootView.findViewById(id);
      if (llfeedback == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = rootView.findViewById(id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tv_msg_label;
      TextView tvMsgLabel = rootView.findViewById(id);
      if (tvMsgLabel == null) {
        break missingId;
      }

      id = R.id.tv_msg_subtest;
      TextView tvMsgSubtest = rootView.findViewById(id);
      if (tvMsgSubtest == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, animationView, binding_appbar,
          btnSubmit, linerlayout, llBtn, llParent, llfeedback, scrollview, tvFontHolder, tvMsgLabel,
          tvMsgSubtest);
    }
    // The numeric ID is turned into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
