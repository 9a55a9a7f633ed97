/*
 * Wraps the enable_push_dialog layout in a holder with typed fields for two TextViews and two
 * ImageViews, plus the RelativeLayout root, which is stored once as rootView and again under the
 * name parent. inflate builds the view tree, optionally attaches it, and hands it to bind. bind
 * resolves each child by id in a fixed order and throws on the first one it cannot find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class EnablePushDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private EnablePushDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull RelativeLayout parent,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.parent = parent;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnablePushDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnablePushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enable_push_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnablePushDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before it searches, so a break out of this block leaves id on the first
    // missing view. The order is btn_ok, iv_close, iv_image, tv_body, tv_title.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup happens here: parent is rootView itself cast to RelativeLayout, so the parent
      // field and getRoot return the same object.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_body;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EnablePushDialogBinding((RelativeLayout) rootView, btnOk, ivClose, ivImage,
          parent, tvBody, tvTitle);
    }
    // This is reached only through a break. The resource name of the missing id becomes the
    // exception message; for example, when only tv_body is absent, the message names tv_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
