package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Holds the views of the input_bottomsheet layout; the root is a LinearLayout and all fields are
 * final.
 */
public final class InputBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetMain;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ibDone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  private InputBottomsheetBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout bottomSheetMain, @NonNull CardView cvMain, @NonNull EditText etInput,
                                  @NonNull ImageView ibDone, @NonNull ImageView ivClose, @NonNull LinearLayout llInput,
                                  @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetMain = bottomSheetMain;
    this.cvMain = cvMain;
    this.etInput = etInput;
    this.ibDone = ibDone;
    this.ivClose = ivClose;
    this.llInput = llInput;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind() gets the inflated root in both branches.
    View root = inflater.inflate(R.layout.input_bottomsheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.bottomSheet_main;
      LinearLayout bottomSheetMain = rootView.findViewById(id);
      if (bottomSheetMain == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = rootView.findViewById(id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ib_done;
      ImageView ibDone = rootView.findViewById(id);
      if (ibDone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new InputBottomsheetBinding((LinearLayout) rootView, bottomSheetMain, cvMain, etInput,
          ibDone, ivClose, llInput, llTitle, tvTitle);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
