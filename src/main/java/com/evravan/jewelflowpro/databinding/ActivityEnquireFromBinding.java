/*
 * Wraps the enquiry form layout, whose root is a LinearLayout, in an object holding typed
 * references to its submit button, country code picker, four text fields and mobile-number row.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up every child once and
 * throws if any is absent, so a returned instance never holds a null field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;

public final class ActivityEnquireFromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final LinearLayout llMobileNo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityEnquireFromBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CountryCodePicker ccp, @NonNull EditText etEmail, @NonNull EditText etFullName,
      @NonNull EditText etMessage, @NonNull EditText etMobileNo, @NonNull LinearLayout llMobileNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etMessage = etMessage;
    this.etMobileNo = etMobileNo;
    this.llMobileNo = llMobileNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnquireFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnquireFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is refused here so that the
    // inflater returns the layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_enquire_from, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnquireFromBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in check order; e.g. if btn_submit and ccp are found but et_email is not, id is
    // R.id.et_email when the block is left.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.ll_mobile_no;
      LinearLayout llMobileNo = rootView.findViewById(id);
      if (llMobileNo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityEnquireFromBinding((LinearLayout) rootView, btnSubmit, ccp, etEmail,
          etFullName, etMessage, etMobileNo, llMobileNo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in id/et_email rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
