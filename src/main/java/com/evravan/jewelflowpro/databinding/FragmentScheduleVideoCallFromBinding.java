/*
 * Binds the fragment_schedule_video_call_from form layout to typed references: text fields,
 * buttons, a checkbox, a country code picker, a searchable spinner, labels and grouping
 * LinearLayouts. inflate builds the tree and passes it to bind. bind looks up each child by id in
 * a fixed order and stops at the first absent one with a NullPointerException naming it; otherwise
 * it stores every view in a public final field. llMainView is not looked up: it is the root
 * LinearLayout itself, so getRoot and llMainView return the same object. Callers get either a
 * fully populated binding or an exception, never a null field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.searchableSpinner.SearchableSpinner;

public final class FragmentScheduleVideoCallFromBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; the public llMainView field points at the
   * same object.
   */
  private final LinearLayout rootView;

  public final Button btnSubmit;

  public final Button btnVerify;

  public final AppCompatCheckBox cbCallMe;

  public final CountryCodePicker ccp;

  public final EditText etMobile;

  public final EditText etName;

  public final EditText etNumber;

  public final EditText etRemark;

  public final EditText etUserEmailId;

  public final EditText etUserName;

  public final LinearLayout llLanguage;

  public final LinearLayout llLocation;

  /**
   * Not found by id. bind takes it from the root by a cast, so it always equals rootView.
   */
  public final LinearLayout llMainView;

  public final LinearLayout llNumber;

  public final LinearLayout llPreferredTime;

  public final LinearLayout llProducts;

  public final LinearLayout llPurity;

  public final LinearLayout llTimeSlot;

  public final LinearLayout llUserEmail;

  public final LinearLayout llUserName;

  public final TextView selectLocation;

  public final SearchableSpinner spDate;

  public final TextView tvLabelMobile;

  public final TextView tvLabelRmk;

  public final TextView tvLanguageError;

  public final TextView tvSeDesiredProduct;

  public final TextView tvSelectdate;

  public final TextView tvSelectpref;

  public final TextView tvSelecttime;

  public final TextView tvTimeSlotError;

  public final TextView tvUserEmail;

  public final TextView tvUserName;

  /**
   * Private, so every instance passes through bind and carries only non-null views.
   */
  private FragmentScheduleVideoCallFromBinding(LinearLayout rootView, Button btnSubmit,
      Button btnVerify, AppCompatCheckBox cbCallMe, CountryCodePicker ccp, EditText etMobile,
      EditText etName, EditText etNumber, EditText etRemark, EditText etUserEmailId,
      EditText etUserName, LinearLayout llLanguage, LinearLayout llLocation, LinearLayout llMainView,
      LinearLayout llNumber, LinearLayout llPreferredTime, LinearLayout llProducts,
      LinearLayout llPurity, LinearLayout llTimeSlot, LinearLayout llUserEmail,
      LinearLayout llUserName, TextView selectLocation, SearchableSpinner spDate,
      TextView tvLabelMobile, TextView tvLabelRmk, TextView tvLanguageError,
      TextView tvSeDesiredProduct, TextView tvSelectdate, TextView tvSelectpref,
      TextView tvSelecttime, TextView tvTimeSlotError, TextView tvUserEmail, TextView tvUserName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.cbCallMe = cbCallMe;
    this.ccp = ccp;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etRemark = etRemark;
    this.etUserEmailId = etUserEmailId;
    this.etUserName = etUserName;
    this.llLanguage = llLanguage;
    this.llLocation = llLocation;
    this.llMainView = llMainView;
    this.llNumber = llNumber;
    this.llPreferredTime = llPreferredTime;
    this.llProducts = llProducts;
    this.llPurity = llPurity;
    this.llTimeSlot = llTimeSlot;
    this.llUserEmail = llUserEmail;
    this.llUserName = llUserName;
    this.selectLocation = selectLocation;
    this.spDate = spDate;
    this.tvLabelMobile = tvLabelMobile;
    this.tvLabelRmk = tvLabelRmk;
    this.tvLanguageError = tvLanguageError;
    this.tvSeDesiredProduct = tvSeDesiredProduct;
    this.tvSelectdate = tvSelectdate;
    this.tvSelectpref = tvSelectpref;
    this.tvSelecttime = tvSelecttime;
    this.tvTimeSlotError = tvTimeSlotError;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleVideoCallFromBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleVideoCallFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only lets it build the root's layout
    // params. Attaching is done by hand here, so attachToParent set to true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_schedule_video_call_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleVideoCallFromBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the id just searched. The
    // later lookups and the constructor are skipped, and control reaches the exception at the end
    // only by a break.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cb_call_me;
      AppCompatCheckBox cbCallMe = rootView.findViewById(id);
      if (cbCallMe == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findViewById casts to the declared type, so a view with this id that is not a
      // CountryCodePicker throws ClassCastException here, not the missing-view exception.
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_user_email_id;
      EditText etUserEmailId = rootView.findViewById(id);
      if (etUserEmailId == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      // Unlike its neighbours, this line has no lookup and no null check. It casts the root
      // directly, so a root that is not a LinearLayout throws ClassCastException here, before
      // ll_number is searched. The root therefore needs no particular id for this field. id still
      // holds R.id.ll_location at this point, which has no effect because the next step reassigns
      // it before any break.
      LinearLayout llMainView = (LinearLayout) rootView;

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_preferred_time;
      LinearLayout llPreferredTime = rootView.findViewById(id);
      if (llPreferredTime == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = rootView.findViewById(id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_purity;
      LinearLayout llPurity = rootView.findViewById(id);
      if (llPurity == null) {
        break missingId;
      }

      id = R.id.ll_time_slot;
      LinearLayout llTimeSlot = rootView.findViewById(id);
      if (llTimeSlot == null) {
        break missingId;
      }

      id = R.id.ll_user_email;
      LinearLayout llUserEmail = rootView.findViewById(id);
      if (llUserEmail == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.select_location;
      TextView selectLocation = rootView.findViewById(id);
      if (selectLocation == null) {
        break missingId;
      }

      // The lookup is by id alone and returns the first match in rootView's subtree, so only the
      // id and the SearchableSpinner type tie this field to its view.
      id = R.id.sp_date;
      SearchableSpinner spDate = rootView.findViewById(id);
      if (spDate == null) {
        break missingId;
      }

      id = R.id.tv_label_mobile;
      TextView tvLabelMobile = rootView.findViewById(id);
      if (tvLabelMobile == null) {
        break missingId;
      }

      id = R.id.tv_label_rmk;
      TextView tvLabelRmk = rootView.findViewById(id);
      if (tvLabelRmk == null) {
        break missingId;
      }

      id = R.id.tv_language_error;
      TextView tvLanguageError = rootView.findViewById(id);
      if (tvLanguageError == null) {
        break missingId;
      }

      id = R.id.tv_se_desired_product;
      TextView tvSeDesiredProduct = rootView.findViewById(id);
      if (tvSeDesiredProduct == null) {
        break missingId;
      }

      id = R.id.tv_selectdate;
      TextView tvSelectdate = rootView.findViewById(id);
      if (tvSelectdate == null) {
        break missingId;
      }

      id = R.id.tv_selectpref;
      TextView tvSelectpref = rootView.findViewById(id);
      if (tvSelectpref == null) {
        break missingId;
      }

      id = R.id.tv_selecttime;
      TextView tvSelecttime = rootView.findViewById(id);
      if (tvSelecttime == null) {
        break missingId;
      }

      // For example, if tv_time_slot_error is absent but every earlier view exists, id holds
      // R.id.tv_time_slot_error when the break fires. tv_user_email and tv_user_name are then
      // never searched, and the exception names tv_time_slot_error even if those two are missing
      // as well.
      id = R.id.tv_time_slot_error;
      TextView tvTimeSlotError = rootView.findViewById(id);
      if (tvTimeSlotError == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them are TextView,
      // EditText or LinearLayout, so a swap between two of the same type would compile and
      // silently bind the wrong views.
      return new FragmentScheduleVideoCallFromBinding((LinearLayout) rootView, btnSubmit, btnVerify,
          cbCallMe, ccp, etMobile, etName, etNumber, etRemark, etUserEmailId, etUserName, llLanguage,
          llLocation, llMainView, llNumber, llPreferredTime, llProducts, llPurity, llTimeSlot,
          llUserEmail, llUserName, selectLocation, spDate, tvLabelMobile, tvLabelRmk,
          tvLanguageError, tvSeDesiredProduct, tvSelectdate, tvSelectpref, tvSelecttime,
          tvTimeSlotError, tvUserEmail, tvUserName);
    }
    // getResourceName converts the stored id into its package:type/entry name, so the message
    // identifies the first missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
