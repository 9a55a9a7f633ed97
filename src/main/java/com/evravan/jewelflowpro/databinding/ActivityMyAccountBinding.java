/*
 * Holds typed references to the views of the activity_my_account layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * then delegates to bind, or straight from bind on a view tree that is already built. bind looks
 * up each view by id and throws at the first required one that is absent; otherwise it passes them
 * all to the private constructor, which stores them in final fields. tvFeedback is the one
 * reference allowed to be null; every other field is non-null once construction succeeds.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * Same object as the root field; kept private and handed out through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llStcm;

  @NonNull
  public final View orderSpace;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so root and getRoot()
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Switch switchStcw;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChangeCurrency;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvCheckOutFav;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCustomDesignEnquiry;

  @NonNull
  public final TextView tvDesigns;

  @NonNull
  public final TextView tvEnquiries;

  /**
   * The only view reference that may be null, because bind stores whatever the lookup returns
   * without checking it, so callers must test it before use.
   */
  @Nullable
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSingup;

  @NonNull
  public final TextView tvStcm;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUsersession;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionVal;

  @NonNull
  public final TextView tvViewLog;

  /**
   * Only bind calls this constructor, and only after every required lookup has succeeded; the
   * constructor itself does no checking and just assigns the fields.
   */
  private ActivityMyAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llStcm, @NonNull View orderSpace, @NonNull CoordinatorLayout root,
      @NonNull Switch switchStcw, @NonNull TextView tvAbout, @NonNull TextView tvCall,
      @NonNull TextView tvChangeCurrency, @NonNull TextView tvChangePassword,
      @NonNull TextView tvCheckOutFav, @NonNull TextView tvContact,
      @NonNull TextView tvCustomDesignEnquiry, @NonNull TextView tvDesigns,
      @NonNull TextView tvEnquiries, @Nullable TextView tvFeedback, @NonNull TextView tvHelp,
      @NonNull TextView tvLogin, @NonNull TextView tvLogout, @NonNull TextView tvOrders,
      @NonNull TextView tvPolicy, @NonNull TextView tvProfile, @NonNull TextView tvRate,
      @NonNull TextView tvServer, @NonNull TextView tvShare, @NonNull TextView tvSingup,
      @NonNull TextView tvStcm, @NonNull TextView tvTerms, @NonNull TextView tvUsersession,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionVal, @NonNull TextView tvViewLog) {
    this.rootView = rootView;
    this.llStcm = llStcm;
    this.orderSpace = orderSpace;
    this.root = root;
    this.switchStcw = switchStcw;
    this.tvAbout = tvAbout;
    this.tvCall = tvCall;
    this.tvChangeCurrency = tvChangeCurrency;
    this.tvChangePassword = tvChangePassword;
    this.tvCheckOutFav = tvCheckOutFav;
    this.tvContact = tvContact;
    this.tvCustomDesignEnquiry = tvCustomDesignEnquiry;
    this.tvDesigns = tvDesigns;
    this.tvEnquiries = tvEnquiries;
    this.tvFeedback = tvFeedback;
    this.tvHelp = tvHelp;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvOrders = tvOrders;
    this.tvPolicy = tvPolicy;
    this.tvProfile = tvProfile;
    this.tvRate = tvRate;
    this.tvServer = tvServer;
    this.tvShare = tvShare;
    this.tvSingup = tvSingup;
    this.tvStcm = tvStcm;
    this.tvTerms = tvTerms;
    this.tvUsersession = tvUsersession;
    this.tvVersion = tvVersion;
    this.tvVersionVal = tvVersionVal;
    this.tvViewLog = tvViewLog;
  }

  /**
   * Returns the top-level CoordinatorLayout that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the inflated tree is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the layout's own root is returned
    // rather than parent; parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view fails with the layout already added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the root cast throws ClassCastException; the other
   * views may sit anywhere beneath it.
   */
  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first missing required view.
    int id;
    // id always holds the last id tried, so when the block is left early it names the view that
    // was absent.
    missingId: {
      id = R.id.ll_stcm;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id.
      LinearLayout llStcm = rootView.findViewById(id);
      if (llStcm == null) {
        break missingId;
      }

      id = R.id.order_space;
      View orderSpace = rootView.findViewById(id);
      if (orderSpace == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly. This cast runs before the remaining checks,
      // so a root of the wrong type fails with ClassCastException even when a later view is also
      // missing.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.switch_stcw;
      Switch switchStcw = rootView.findViewById(id);
      if (switchStcw == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_changeCurrency;
      TextView tvChangeCurrency = rootView.findViewById(id);
      if (tvChangeCurrency == null) {
        break missingId;
      }

      id = R.id.tv_changePassword;
      TextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_checkOutFav;
      TextView tvCheckOutFav = rootView.findViewById(id);
      if (tvCheckOutFav == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_custom_design_enquiry;
      TextView tvCustomDesignEnquiry = rootView.findViewById(id);
      if (tvCustomDesignEnquiry == null) {
        break missingId;
      }

      id = R.id.tv_designs;
      TextView tvDesigns = rootView.findViewById(id);
      if (tvDesigns == null) {
        break missingId;
      }

      id = R.id.tv_enquiries;
      TextView tvEnquiries = rootView.findViewById(id);
      if (tvEnquiries == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView tvFeedback = rootView.findViewById(R.id.tv_feedback);

      // Checks run in a fixed order, and that order decides the message: if both tv_help and
      // tv_rate are absent, the block breaks at tv_help and only that id is reported.
      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = rootView.findViewById(id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = rootView.findViewById(id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_singup;
      TextView tvSingup = rootView.findViewById(id);
      if (tvSingup == null) {
        break missingId;
      }

      id = R.id.tv_stcm;
      TextView tvStcm = rootView.findViewById(id);
      if (tvStcm == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_usersession;
      TextView tvUsersession = rootView.findViewById(id);
      if (tvUsersession == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_val;
      TextView tvVersionVal = rootView.findViewById(id);
      if (tvVersionVal == null) {
        break missingId;
      }

      id = R.id.tv_view_log;
      TextView tvViewLog = rootView.findViewById(id);
      if (tvViewLog == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, so both fields point at the
      // same object.
      return new ActivityMyAccountBinding((CoordinatorLayout) rootView, llStcm, orderSpace, root,
          switchStcw, tvAbout, tvCall, tvChangeCurrency, tvChangePassword, tvCheckOutFav, tvContact,
          tvCustomDesignEnquiry, tvDesigns, tvEnquiries, tvFeedback, tvHelp, tvLogin, tvLogout,
          tvOrders, tvPolicy, tvProfile, tvRate, tvServer, tvShare, tvSingup, tvStcm, tvTerms,
          tvUsersession, tvVersion, tvVersionVal, tvViewLog);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a returned binding always has every required view
    // in place.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
