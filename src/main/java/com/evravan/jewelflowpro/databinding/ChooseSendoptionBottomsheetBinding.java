/*
 * Binds the choose_sendoption_bottomsheet layout. It is a LinearLayout with a close icon, a title,
 * a card, an ll_send container, and four text entries for copy-URL, email, push and SMS. bind
 * checks all eight children in declaration order and throws a NullPointerException naming the
 * first absent ID, so every field of a returned binding is non-null. Unlike the add-product
 * chooser binding, cardview is required here.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ChooseSendoptionBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvcopyUrl;

  @NonNull
  public final TextView tvemail;

  @NonNull
  public final TextView tvpush;

  @NonNull
  public final TextView tvsms;

  private ChooseSendoptionBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView ivClose, @NonNull LinearLayout llSend,
      @NonNull TextView tvTitle, @NonNull TextView tvcopyUrl, @NonNull TextView tvemail,
      @NonNull TextView tvpush, @NonNull TextView tvsms) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivClose = ivClose;
    this.llSend = llSend;
    this.tvTitle = tvTitle;
    this.tvcopyUrl = tvcopyUrl;
    this.tvemail = tvemail;
    this.tvpush = tvpush;
    this.tvsms = tvsms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSendoptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSendoptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.choose_sendoption_bottomsheet, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSendoptionBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment precedes its lookup. If cardview is found but ll_send is not, id is
      // R.id.ll_send when the block is left.
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(R.id.cardview);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = rootView.findViewById(R.id.ll_send);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvcopy_url;
      TextView tvcopyUrl = rootView.findViewById(R.id.tvcopy_url);
      if (tvcopyUrl == null) {
        break missingId;
      }

      id = R.id.tvemail;
      TextView tvemail = rootView.findViewById(R.id.tvemail);
      if (tvemail == null) {
        break missingId;
      }

      id = R.id.tvpush;
      TextView tvpush = rootView.findViewById(R.id.tvpush);
      if (tvpush == null) {
        break missingId;
      }

      id = R.id.tvsms;
      TextView tvsms = rootView.findViewById(R.id.tvsms);
      if (tvsms == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ChooseSendoptionBottomsheetBinding((LinearLayout) rootView, cardview, ivClose,
          llSend, tvTitle, tvcopyUrl, tvemail, tvpush, tvsms);
    }
    // getResourceName gives the package-qualified name of the failed ID, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
