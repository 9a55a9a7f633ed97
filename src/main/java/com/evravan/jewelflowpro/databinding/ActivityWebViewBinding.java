/*
 * Binds R.layout.activity_web_view: its root RelativeLayout doubles as mainContent, and it holds
 * one WebView looked up by the id webAbout. With a single required view, bind needs no labeled
 * block and throws directly when webAbout is missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final WebView webAbout;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContent, @NonNull WebView webAbout) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.webAbout = webAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The cast comes first here, so a root of another class fails with ClassCastException before
    // the WebView is searched for. mainContent and getRoot return the same object.
    RelativeLayout mainContent = (RelativeLayout) rootView;

    int id = R.id.webAbout;
    WebView webAbout = rootView.findViewById(id);
    if (webAbout == null) {
      // The numeric id is turned into its full resource name so the message shows which view is
      // absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityWebViewBinding((RelativeLayout) rootView, mainContent, webAbout);
  }
}
