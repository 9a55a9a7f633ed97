/*
 * Holds direct references to the views of the add-catalogue layout, whose root is a LinearLayout.
 * The inflate methods build that layout and pass its root to bind, which looks up each required
 * child by id. If any child is absent, bind throws a NullPointerException naming the first id it
 * could not find. The private constructor runs only after every lookup succeeds, so the binding
 * holds a reference for each listed view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

public final class ActivityAddCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final JfEditText etFullName;

  @NonNull
  public final JfEditText etMobile;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDesignSendtotab;

  @NonNull
  public final LinearLayout llGroupBy;

  /**
   * Refers to the same object as the root, not to a separate child view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwitchCompat switchCompatinApp;

  @NonNull
  public final SwitchCompat switchCompatoffline;

  @NonNull
  public final TextView tvCatalogtype;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSendto;

  /**
   * Private, so instances come only from bind once all views have been found.
   */
  private ActivityAddCatalogueBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull JfEditText etFullName, @NonNull JfEditText etMobile, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDesignSendtotab, @NonNull LinearLayout llGroupBy,
      @NonNull LinearLayout mainLayout, @NonNull SwitchCompat switchCompatinApp,
      @NonNull SwitchCompat switchCompatoffline, @NonNull TextView tvCatalogtype,
      @NonNull TextView tvDate, @NonNull TextView tvDateTime, @NonNull TextView tvSendto) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFullName = etFullName;
    this.etMobile = etMobile;
    this.llBtn = llBtn;
    this.llDesignSendtotab = llDesignSendtotab;
    this.llGroupBy = llGroupBy;
    this.mainLayout = mainLayout;
    this.switchCompatinApp = switchCompatinApp;
    this.switchCompatoffline = switchCompatoffline;
    this.tvCatalogtype = tvCatalogtype;
    this.tvDate = tvDate;
    this.tvDateTime = tvDateTime;
    this.tvSendto = tvSendto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the root by hand, lets the parent still
    // supply layout params while bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCatalogueBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return at its end means every view was found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      JfEditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      JfEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_design_sendtotab;
      LinearLayout llDesignSendtotab = rootView.findViewById(id);
      if (llDesignSendtotab == null) {
        break missingId;
      }

      id = R.id.ll_group_by;
      LinearLayout llGroupBy = rootView.findViewById(id);
      if (llGroupBy == null) {
        break missingId;
      }

      // The root itself serves as the main layout, so it is cast rather than looked up and cannot
      // be missing; a root of another type fails here with ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.switch_compatinApp;
      SwitchCompat switchCompatinApp = rootView.findViewById(id);
      if (switchCompatinApp == null) {
        break missingId;
      }

      id = R.id.switch_compatoffline;
      SwitchCompat switchCompatoffline = rootView.findViewById(id);
      if (switchCompatoffline == null) {
        break missingId;
      }

      id = R.id.tv_catalogtype;
      TextView tvCatalogtype = rootView.findViewById(id);
      if (tvCatalogtype == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_sendto;
      TextView tvSendto = rootView.findViewById(id);
      if (tvSendto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for the rootView field, the same object as
      // mainLayout.
      return new ActivityAddCatalogueBinding((LinearLayout) rootView, btnSubmit, etFullName,
          etMobile, llBtn, llDesignSendtotab, llGroupBy, mainLayout, switchCompatinApp,
          switchCompatoffline, tvCatalogtype, tvDate, tvDateTime, tvSendto);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
