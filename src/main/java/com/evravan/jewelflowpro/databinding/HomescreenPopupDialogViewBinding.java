/*
 * Binds the views of the homescreen_popup_dialog_view layout to typed final fields. The available
 * fields are an image button, two buttons, a checkbox, an image, an action row, a progress bar, a
 * text view and a PlayerView. The inflate overloads build the tree and call bind, which checks
 * each required child in a fixed order and throws on the first one that is missing. The root must
 * be a LinearLayout and is exposed both through getRoot and as the parent field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class HomescreenPopupDialogViewBinding implements ViewBinding {
  /**
   * The same object as the parent field; both come from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCircal;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnViewDesign;

  @NonNull
  public final CheckBox cbDoNotShow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Unlike the other fields, this one is not a child lookup but the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar pvVideoLoader;

  @NonNull
  public final TextView tvText;

  /**
   * The vv_video element must be a PlayerView or a subclass, because the assignment in bind casts
   * findViewById's generic result.
   */
  @NonNull
  public final PlayerView vvVideo;

  /**
   * Private, so instances come only from bind after all ten views have been checked as non-null.
   */
  private HomescreenPopupDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCircal, @NonNull Button btnOk, @NonNull Button btnViewDesign,
      @NonNull CheckBox cbDoNotShow, @NonNull ImageView ivImage, @NonNull LinearLayout llAction,
      @NonNull LinearLayout parent, @NonNull ProgressBar pvVideoLoader, @NonNull TextView tvText,
      @NonNull PlayerView vvVideo) {
    this.rootView = rootView;
    this.btnCircal = btnCircal;
    this.btnOk = btnOk;
    this.btnViewDesign = btnViewDesign;
    this.cbDoNotShow = cbDoNotShow;
    this.ivImage = ivImage;
    this.llAction = llAction;
    this.parent = parent;
    this.pvVideoLoader = pvVideoLoader;
    this.tvText = tvText;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenPopupDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenPopupDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument, not the instance field of the same name; attachToRoot
    // is always false, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.homescreen_popup_dialog_view, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenPopupDialogViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup; for example, if btn_ok and tv_text are both absent, the
    // error names btn_ok because it is checked earlier.
    int id;
    missingId: {
      id = R.id.btn_circal;
      ImageButton btnCircal = rootView.findViewById(id);
      if (btnCircal == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_view_design;
      Button btnViewDesign = rootView.findViewById(id);
      if (btnViewDesign == null) {
        break missingId;
      }

      id = R.id.cb_do_not_show;
      CheckBox cbDoNotShow = rootView.findViewById(id);
      if (cbDoNotShow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      // The root is cast here, only after the first six lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here unless a missing view is found first.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.pv_video_loader;
      ProgressBar pvVideoLoader = rootView.findViewById(id);
      if (pvVideoLoader == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vv_video;
      PlayerView vvVideo = rootView.findViewById(id);
      if (vvVideo == null) {
        break missingId;
      }

      return new HomescreenPopupDialogViewBinding((LinearLayout) rootView, btnCircal, btnOk,
          btnViewDesign, cbDoNotShow, ivImage, llAction, parent, pvVideoLoader, tvText, vvVideo);
    }
    // Only reached by a break; getResourceName converts the failing ID to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
