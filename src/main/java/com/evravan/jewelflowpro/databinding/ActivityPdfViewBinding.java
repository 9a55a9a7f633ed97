/*
 * Binds the activity_pdf_view layout, a loader container, a progress bar, a PDFView from the
 * barteksc pdf viewer library and two TextViews, under a RelativeLayout root. Both inflate methods
 * end in bind, which finds each view by id, returns the binding only if all are present, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evravan.jewelflowpro.R;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoader;

  /**
   * Not a separate child: bind stores the root itself here, so mainContent and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvText;

  private ActivityPdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoader, @NonNull RelativeLayout mainContent,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressbar, @NonNull TextView tvError,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.mainContent = mainContent;
    this.pdfView = pdfView;
    this.progressbar = progressbar;
    this.tvError = tvError;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException; false
    // leaves attaching to the caller.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_loader;
      LinearLayout llLoader = rootView.findViewById(id);
      if (llLoader == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups and throws ClassCastException if the root is
      // not a RelativeLayout; id still holds R.id.ll_loader meanwhile but is read only after a
      // break.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityPdfViewBinding((RelativeLayout) rootView, llLoader, mainContent, pdfView,
          progressbar, tvError, tvText);
    }
    // Reached only through a break, so id is the first missing view in lookup order, for example
    // progressbar when ll_loader and pdfView are both present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
