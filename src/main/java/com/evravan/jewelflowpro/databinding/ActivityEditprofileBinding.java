/*
 * Binds the activity_editprofile layout: inflate loads it, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up five child views by id and reuses the root itself as
 * layoutMain, then passes them all to the private constructor. Each field is final, so a binding
 * is fixed once built. If any lookup fails, bind throws a NullPointerException naming the id that
 * was not found.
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

import com.evravan.jewelflowpro.R;

public final class ActivityEditprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvFontHolder;

  /**
   * layoutMain is also a LinearLayout, like rootView, llBtn and llRegister, so the order of these
   * arguments must match the call in bind.
   */
  private ActivityEditprofileBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout layoutMain, @NonNull ScrollView layoutScroll,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llRegister,
      @NonNull TextView tvFontHolder) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutMain = layoutMain;
    this.layoutScroll = layoutScroll;
    this.llBtn = llBtn;
    this.llRegister = llRegister;
    this.tvFontHolder = tvFontHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attaching happens in addView below, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_editprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditprofileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // layoutMain is the root itself, with no lookup, so it and getRoot() are the same object.
      // The cast runs only after btn_submit is found, so a non-LinearLayout root with that button
      // throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scroll;
      ScrollView layoutScroll = rootView.findViewById(id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = rootView.findViewById(id);
      if (tvFontHolder == null) {
        break missingId;
      }

      // The root is cast again here; it was already checked at the layoutMain cast, so this cast
      // cannot fail.
      return new ActivityEditprofileBinding((LinearLayout) rootView, btnSubmit, layoutMain,
          layoutScroll, llBtn, llRegister, tvFontHolder);
    }
    // For example, if btn_submit, layout_scroll and ll_btn are found but llRegister is not, the
    // message ends with com.evravan.jewelflowpro:id/llRegister.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
