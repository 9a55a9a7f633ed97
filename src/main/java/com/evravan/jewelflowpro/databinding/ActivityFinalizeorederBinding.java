/*
 * Binds the order-finalising screen, rooted in a LinearLayout, to typed fields for its place-order
 * button, bottom button row, form holder, scroll view and a text view. Both inflate methods end in
 * bind, which resolves the five children in a fixed order and throws NullPointerException naming
 * the first ID it cannot find, so every field of a returned instance is set.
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

public final class ActivityFinalizeorederBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llFormHolder;

  @NonNull
  public final ScrollView svParent;

  @NonNull
  public final TextView tvFontHolder;

  private ActivityFinalizeorederBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPlaceOrder, @NonNull LinearLayout llBottomBtns,
      @NonNull LinearLayout llFormHolder, @NonNull ScrollView svParent,
      @NonNull TextView tvFontHolder) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.llBottomBtns = llBottomBtns;
    this.llFormHolder = llFormHolder;
    this.svParent = svParent;
    this.tvFontHolder = tvFontHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalizeorederBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalizeorederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root; attachment is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_finalizeoreder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalizeorederBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first; if btn_place_order and ll_bottom_btns exist but
    // llFormHolder does not, the break leaves id at R.id.llFormHolder for the message.
    missingId: {
      id = R.id.btn_place_order;
      Button btnPlaceOrder = rootView.findViewById(id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btns;
      LinearLayout llBottomBtns = rootView.findViewById(id);
      if (llBottomBtns == null) {
        break missingId;
      }

      id = R.id.llFormHolder;
      LinearLayout llFormHolder = rootView.findViewById(id);
      if (llFormHolder == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      ScrollView svParent = rootView.findViewById(id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = rootView.findViewById(id);
      if (tvFontHolder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityFinalizeorederBinding((LinearLayout) rootView, btnPlaceOrder, llBottomBtns,
          llFormHolder, svParent, tvFontHolder);
    }
    // getResourceName turns the ID into its name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
