/*
 * Binds the views of the activity_my_account_new layout to typed, final fields so callers can
 * reach each child without doing their own lookups. A caller either uses one of the inflate
 * methods, which inflate the layout and pass the root to bind, or calls bind directly on a view
 * tree it already holds. bind looks up every required child by resource ID, and it runs the
 * private constructor only if all of them are present. The constructor stores each reference once,
 * so the object is a read-only holder whose getRoot returns the LinearLayout at the top of the
 * tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

/**
 * Implements ViewBinding so code written against that interface can get the root view through
 * getRoot. The constructor is private, so instances only come from bind, directly or through
 * inflate.
 */
public final class ActivityMyAccountNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind passes the same root object to both this
   * parameter and mainLayout, so the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is non-null once bind succeeds, because bind refuses to build
   * the object if any lookup returns null. A field's declared type must match the local variable
   * type used for its lookup in bind, or the assignment there fails with ClassCastException at
   * runtime.
   */
  @NonNull
  public final CardView devoptionCardlayout;

  @NonNull
  public final TextView editprofileText;

  @NonNull
  public final CardView firstLayout;

  /**
   * The ImageView fields from here through ivRunningStyle are filled from IDs that start with iv_.
   * They appear in the same order as the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final ImageView ivAllOrder;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivIconCurrency;

  @NonNull
  public final ImageView ivIconDefPref;

  @NonNull
  public final ImageView ivIconFeedback;

  @NonNull
  public final ImageView ivIconGuide;

  @NonNull
  public final ImageView ivIconLogView;

  @NonNull
  public final ImageView ivIconPassword;

  @NonNull
  public final ImageView ivIconPolicy;

  @NonNull
  public final ImageView ivIconServer;

  @NonNull
  public final ImageView ivIconShareApp;

  @NonNull
  public final ImageView ivIconSpSession;

  @NonNull
  public final ImageView ivIconStwc;

  @NonNull
  public final ImageView ivIconTerm;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final ImageView ivRunningStyle;

  /**
   * The LinearLayout fields starting with llBtn and llOp come from the ll_btn_ and ll_op_ IDs.
   * They share a type with many neighbours, so a mix-up between them in the constructor's argument
   * list would still compile.
   */
  @NonNull
  public final LinearLayout llBtnAllOrder;

  @NonNull
  public final LinearLayout llBtnEditProfile;

  @NonNull
  public final LinearLayout llBtnLogin;

  @NonNull
  public final LinearLayout llBtnLogout;

  @NonNull
  public final LinearLayout llBtnRegister;

  @NonNull
  public final LinearLayout llBtnRunningStyle;

  @NonNull
  public final LinearLayout llOpChangeCurrency;

  @NonNull
  public final LinearLayout llOpChangePassword;

  @NonNull
  public final LinearLayout llOpChangeServer;

  @NonNull
  public final LinearLayout llOpCustomerMode;

  @NonNull
  public final LinearLayout llOpDefaultPref;

  @NonNull
  public final LinearLayout llOpFeedback;

  @NonNull
  public final LinearLayout llOpGuide;

  @NonNull
  public final LinearLayout llOpLogView;

  @NonNull
  public final LinearLayout llOpPolicy;

  @NonNull
  public final LinearLayout llOpShareApp;

  @NonNull
  public final LinearLayout llOpSpSession;

  @NonNull
  public final LinearLayout llOpTerm;

  /**
   * The two ll_section_ containers are checked for presence like any other child. bind does not
   * check which parent any view sits under, only that the ID exists somewhere in the tree.
   */
  @NonNull
  public final LinearLayout llSectionDeveloperOption;

  @NonNull
  public final LinearLayout llSectionMyAccount;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView logoutText;

  /**
   * Not looked up by ID. bind fills it with the root itself, cast to LinearLayout, so mainLayout
   * and getRoot() return the same instance.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CardView moreCardlayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView myaccountText;

  @NonNull
  public final CardView myaccoutCardlayout;

  @NonNull
  public final TextView regiText;

  /**
   * Typed as LinearLayout while firstLayout is a CardView. If a view's class changes in the
   * layout, the field, the constructor parameter and the local in bind must all change together.
   */
  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final CardView shareCardlayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView signText;

  /**
   * The only SwitchCompat in the binding. If a view with ID switch_stcw is some other class, the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SwitchCompat switchStcw;

  @NonNull
  public final TextView tvAllOrderLabel;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChnageserver;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDefaultPref;

  @NonNull
  public final TextView tvEneableguide;

  @NonNull
  public final TextView tvFeedbackNew;

  @NonNull
  public final TextView tvHeadingDeveloperOption;

  @NonNull
  public final TextView tvLogview;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRunningStyle;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvShareapp;

  @NonNull
  public final TextView tvTermcondition;

  @NonNull
  public final TextView tvToolbarSubtitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Last field, and also the last lookup in bind, so it is checked only after every other view has
   * been found.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Private so the only way in is bind, which has already tested every argument for null. The
   * parameter order must match bind's return statement one for one, since many neighbouring
   * parameters share a type and a swap would compile and then wire the wrong view.
   */
  private ActivityMyAccountNewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView devoptionCardlayout, @NonNull TextView editprofileText,
      @NonNull CardView firstLayout, @NonNull ImageView ivAllOrder, @NonNull ImageView ivClose,
      @NonNull ImageView ivEditProfile, @NonNull ImageView ivIconCurrency,
      @NonNull ImageView ivIconDefPref, @NonNull ImageView ivIconFeedback,
      @NonNull ImageView ivIconGuide, @NonNull ImageView ivIconLogView,
      @NonNull ImageView ivIconPassword, @NonNull ImageView ivIconPolicy,
      @NonNull ImageView ivIconServer, @NonNull ImageView ivIconShareApp,
      @NonNull ImageView ivIconSpSession, @NonNull ImageView ivIconStwc,
      @NonNull ImageView ivIconTerm, @NonNull ImageView ivLogin, @NonNull ImageView ivLogout,
      @NonNull ImageView ivRegister, @NonNull ImageView ivRunningStyle,
      @NonNull LinearLayout llBtnAllOrder, @NonNull LinearLayout llBtnEditProfile,
      @NonNull LinearLayout llBtnLogin, @NonNull LinearLayout llBtnLogout,
      @NonNull LinearLayout llBtnRegister, @NonNull LinearLayout llBtnRunningStyle,
      @NonNull LinearLayout llOpChangeCurrency, @NonNull LinearLayout llOpChangePassword,
      @NonNull LinearLayout llOpChangeServer, @NonNull LinearLayout llOpCustomerMode,
      @NonNull LinearLayout llOpDefaultPref, @NonNull LinearLayout llOpFeedback,
      @NonNull LinearLayout llOpGuide, @NonNull LinearLayout llOpLogView,
      @NonNull LinearLayout llOpPolicy, @NonNull LinearLayout llOpShareApp,
      @NonNull LinearLayout llOpSpSession, @NonNull LinearLayout llOpTerm,
      @NonNull LinearLayout llSectionDeveloperOption, @NonNull LinearLayout llSectionMyAccount,
      @NonNull LinearLayout llToolbar, @NonNull TextView logoutText,
      @NonNull LinearLayout mainLayout, @NonNull CardView moreCardlayout,
      @NonNull TextView moreText, @NonNull TextView myaccountText,
      @NonNull CardView myaccoutCardlayout, @NonNull TextView regiText,
      @NonNull LinearLayout secondLayout, @NonNull CardView shareCardlayout,
      @NonNull TextView shareText, @NonNull TextView signText, @NonNull SwitchCompat switchStcw,
      @NonNull TextView tvAllOrderLabel, @NonNull TextView tvChangePassword,
      @NonNull TextView tvChnageserver, @NonNull TextView tvCurrency, @NonNull TextView tvDefaultPref,
      @NonNull TextView tvEneableguide, @NonNull TextView tvFeedbackNew,
      @NonNull TextView tvHeadingDeveloperOption, @NonNull TextView tvLogview,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRunningStyle, @NonNull TextView tvSession,
      @NonNull TextView tvShareapp, @NonNull TextView tvTermcondition,
      @NonNull TextView tvToolbarSubtitle, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvVersion) {
    // Plain assignments with no checks of their own. The non-null promise on each field depends
    // entirely on bind having tested the value first.
    this.rootView = rootView;
    this.devoptionCardlayout = devoptionCardlayout;
    this.editprofileText = editprofileText;
    this.firstLayout = firstLayout;
    this.ivAllOrder = ivAllOrder;
    this.ivClose = ivClose;
    this.ivEditProfile = ivEditProfile;
    this.ivIconCurrency = ivIconCurrency;
    this.ivIconDefPref = ivIconDefPref;
    this.ivIconFeedback = ivIconFeedback;
    this.ivIconGuide = ivIconGuide;
    this.ivIconLogView = ivIconLogView;
    this.ivIconPassword = ivIconPassword;
    this.ivIconPolicy = ivIconPolicy;
    this.ivIconServer = ivIconServer;
    this.ivIconShareApp = ivIconShareApp;
    this.ivIconSpSession = ivIconSpSession;
    this.ivIconStwc = ivIconStwc;
    this.ivIconTerm = ivIconTerm;
    this.ivLogin = ivLogin;
    this.ivLogout = ivLogout;
    this.ivRegister = ivRegister;
    this.ivRunningStyle = ivRunningStyle;
    this.llBtnAllOrder = llBtnAllOrder;
    this.llBtnEditProfile = llBtnEditProfile;
    this.llBtnLogin = llBtnLogin;
    this.llBtnLogout = llBtnLogout;
    this.llBtnRegister = llBtnRegister;
    this.llBtnRunningStyle = llBtnRunningStyle;
    this.llOpChangeCurrency = llOpChangeCurrency;
    this.llOpChangePassword = llOpChangePassword;
    this.llOpChangeServer = llOpChangeServer;
    this.llOpCustomerMode = llOpCustomerMode;
    this.llOpDefaultPref = llOpDefaultPref;
    this.llOpFeedback = llOpFeedback;
    this.llOpGuide = llOpGuide;
    this.llOpLogView = llOpLogView;
    this.llOpPolicy = llOpPolicy;
    this.llOpShareApp = llOpShareApp;
    this.llOpSpSession = llOpSpSession;
    this.llOpTerm = llOpTerm;
    this.llSectionDeveloperOption = llSectionDeveloperOption;
    this.llSectionMyAccount = llSectionMyAccount;
    this.llToolbar = llToolbar;
    this.logoutText = logoutText;
    this.mainLayout = mainLayout;
    this.moreCardlayout = moreCardlayout;
    this.moreText = moreText;
    this.myaccountText = myaccountText;
    this.myaccoutCardlayout = myaccoutCardlayout;
    this.regiText = regiText;
    this.secondLayout = secondLayout;
    this.shareCardlayout = shareCardlayout;
    this.shareText = shareText;
    this.signText = signText;
    this.switchStcw = switchStcw;
    this.tvAllOrderLabel = tvAllOrderLabel;
    this.tvChangePassword = tvChangePassword;
    this.tvChnageserver = tvChnageserver;
    this.tvCurrency = tvCurrency;
    this.tvDefaultPref = tvDefaultPref;
    this.tvEneableguide = tvEneableguide;
    this.tvFeedbackNew = tvFeedbackNew;
    this.tvHeadingDeveloperOption = tvHeadingDeveloperOption;
    this.tvLogview = tvLogview;
    this.tvPrivacy = tvPrivacy;
    this.tvRunningStyle = tvRunningStyle;
    this.tvSession = tvSession;
    this.tvShareapp = tvShareapp;
    this.tvTermcondition = tvTermcondition;
    this.tvToolbarSubtitle = tvToolbarSubtitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the caller
    // must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as LayoutInflater's attach flag, so the call returns the layout's own
    // root and not the parent. The parent, when given, still supplies the layout parameters, and
    // attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_my_account_new, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent, before bind runs its checks.
      parent.addView(root);
    }
    // bind validates the tree and builds the binding. If a required view is missing, the exception
    // propagates after the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which is the ID the exception message reports.
    int id;
    // Labeled block: each failed lookup breaks to the code after the block and skips the return.
    // The block can only end normally by returning, so falling through to the throw means some
    // view was missing.
    missingId: {
      // id is set before each findViewById call, so it always names the lookup in progress.
      // Lookups run in a fixed sequence and stop at the first null. For example, if
      // devoption_cardlayout and editprofile_text exist but first_layout does not, id is left at
      // R.id.first_layout and no later views are checked or reported.
      id = R.id.devoption_cardlayout;
      CardView devoptionCardlayout = rootView.findViewById(id);
      // A null result means the ID is absent from the subtree. Breaking instead of throwing on the
      // spot keeps a single error path after the block.
      if (devoptionCardlayout == null) {
        break missingId;
      }

      id = R.id.editprofile_text;
      TextView editprofileText = rootView.findViewById(id);
      if (editprofileText == null) {
        break missingId;
      }

      id = R.id.first_layout;
      CardView firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      // From here the iv_ lookups follow the same set-id, find, test-null pattern. The local's
      // declared type fixes the type the result is cast to.
      id = R.id.iv_all_order;
      ImageView ivAllOrder = rootView.findViewById(id);
      if (ivAllOrder == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile;
      ImageView ivEditProfile = rootView.findViewById(id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_icon_currency;
      ImageView ivIconCurrency = rootView.findViewById(id);
      if (ivIconCurrency == null) {
        break missingId;
      }

      id = R.id.iv_icon_def_pref;
      ImageView ivIconDefPref = rootView.findViewById(id);
      if (ivIconDefPref == null) {
        break missingId;
      }

      id = R.id.iv_icon_feedback;
      ImageView ivIconFeedback = rootView.findViewById(id);
      if (ivIconFeedback == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide;
      ImageView ivIconGuide = rootView.findViewById(id);
      if (ivIconGuide == null) {
        break missingId;
      }

      id = R.id.iv_icon_log_view;
      ImageView ivIconLogView = rootView.findViewById(id);
      if (ivIconLogView == null) {
        break missingId;
      }

      id = R.id.iv_icon_password;
      ImageView ivIconPassword = rootView.findViewById(id);
      if (ivIconPassword == null) {
        break missingId;
      }

      id = R.id.iv_icon_policy;
      ImageView ivIconPolicy = rootView.findViewById(id);
      if (ivIconPolicy == null) {
        break missingId;
      }

      id = R.id.iv_icon_server;
      ImageView ivIconServer = rootView.findViewById(id);
      if (ivIconServer == null) {
        break missingId;
      }

      id = R.id.iv_icon_share_app;
      ImageView ivIconShareApp = rootView.findViewById(id);
      if (ivIconShareApp == null) {
        break missingId;
      }

      id = R.id.iv_icon_sp_session;
      ImageView ivIconSpSession = rootView.findViewById(id);
      if (ivIconSpSession == null) {
        break missingId;
      }

      id = R.id.iv_icon_stwc;
      ImageView ivIconStwc = rootView.findViewById(id);
      if (ivIconStwc == null) {
        break missingId;
      }

      id = R.id.iv_icon_term;
      ImageView ivIconTerm = rootView.findViewById(id);
      if (ivIconTerm == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_register;
      ImageView ivRegister = rootView.findViewById(id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.iv_running_style;
      ImageView ivRunningStyle = rootView.findViewById(id);
      if (ivRunningStyle == null) {
        break missingId;
      }

      // The ll_btn_ and ll_op_ rows are each checked independently of one another. Any single
      // absent row fails the whole bind, even if every other view is present.
      id = R.id.ll_btn_all_order;
      LinearLayout llBtnAllOrder = rootView.findViewById(id);
      if (llBtnAllOrder == null) {
        break missingId;
      }

      id = R.id.ll_btn_edit_profile;
      LinearLayout llBtnEditProfile = rootView.findViewById(id);
      if (llBtnEditProfile == null) {
        break missingId;
      }

      id = R.id.ll_btn_login;
      LinearLayout llBtnLogin = rootView.findViewById(id);
      if (llBtnLogin == null) {
        break missingId;
      }

      id = R.id.ll_btn_logout;
      LinearLayout llBtnLogout = rootView.findViewById(id);
      if (llBtnLogout == null) {
        break missingId;
      }

      id = R.id.ll_btn_register;
      LinearLayout llBtnRegister = rootView.findViewById(id);
      if (llBtnRegister == null) {
        break missingId;
      }

      id = R.id.ll_btn_running_style;
      LinearLayout llBtnRunningStyle = rootView.findViewById(id);
      if (llBtnRunningStyle == null) {
        break missingId;
      }

      id = R.id.ll_op_change_currency;
      LinearLayout llOpChangeCurrency = rootView.findViewById(id);
      if (llOpChangeCurrency == null) {
        break missingId;
      }

      id = R.id.ll_op_change_password;
      LinearLayout llOpChangePassword = rootView.findViewById(id);
      if (llOpChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_op_change_server;
      LinearLayout llOpChangeServer = rootView.findViewById(id);
      if (llOpChangeServer == null) {
        break missingId;
      }

      id = R.id.ll_op_customer_mode;
      LinearLayout llOpCustomerMode = rootView.findViewById(id);
      if (llOpCustomerMode == null) {
        break missingId;
      }

      id = R.id.ll_op_default_pref;
      LinearLayout llOpDefaultPref = rootView.findViewById(id);
      if (llOpDefaultPref == null) {
        break missingId;
      }

      id = R.id.ll_op_feedback;
      LinearLayout llOpFeedback = rootView.findViewById(id);
      if (llOpFeedback == null) {
        break missingId;
      }

      id = R.id.ll_op_guide;
      LinearLayout llOpGuide = rootView.findViewById(id);
      if (llOpGuide == null) {
        break missingId;
      }

      id = R.id.ll_op_log_view;
      LinearLayout llOpLogView = rootView.findViewById(id);
      if (llOpLogView == null) {
        break missingId;
      }

      id = R.id.ll_op_policy;
      LinearLayout llOpPolicy = rootView.findViewById(id);
      if (llOpPolicy == null) {
        break missingId;
      }

      id = R.id.ll_op_share_app;
      LinearLayout llOpShareApp = rootView.findViewById(id);
      if (llOpShareApp == null) {
        break missingId;
      }

      id = R.id.ll_op_sp_session;
      LinearLayout llOpSpSession = rootView.findViewById(id);
      if (llOpSpSession == null) {
        break missingId;
      }

      id = R.id.ll_op_term;
      LinearLayout llOpTerm = rootView.findViewById(id);
      if (llOpTerm == null) {
        break missingId;
      }

      id = R.id.ll_section_developer_option;
      LinearLayout llSectionDeveloperOption = rootView.findViewById(id);
      if (llSectionDeveloperOption == null) {
        break missingId;
      }

      id = R.id.ll_section_my_account;
      LinearLayout llSectionMyAccount = rootView.findViewById(id);
      if (llSectionMyAccount == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      // No lookup and no id assignment here, because the root cannot be null. If the root is some
      // other view type, this cast throws ClassCastException instead of the NullPointerException
      // at the end.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.more_cardlayout;
      CardView moreCardlayout = rootView.findViewById(id);
      if (moreCardlayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.myaccount_text;
      TextView myaccountText = rootView.findViewById(id);
      if (myaccountText == null) {
        break missingId;
      }

      id = R.id.myaccout_cardlayout;
      CardView myaccoutCardlayout = rootView.findViewById(id);
      if (myaccoutCardlayout == null) {
        break missingId;
      }

      id = R.id.regi_text;
      TextView regiText = rootView.findViewById(id);
      if (regiText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.share_cardlayout;
      CardView shareCardlayout = rootView.findViewById(id);
      if (shareCardlayout == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      // If this ID belongs to a view that is not a SwitchCompat, the assignment fails with
      // ClassCastException, not through the null check that follows.
      id = R.id.switch_stcw;
      SwitchCompat switchStcw = rootView.findViewById(id);
      if (switchStcw == null) {
        break missingId;
      }

      id = R.id.tv_all_order_label;
      TextView tvAllOrderLabel = rootView.findViewById(id);
      if (tvAllOrderLabel == null) {
        break missingId;
      }

      // The resource name mixes underscores and camel case. R.id.tv_changePassword must match the
      // ID exactly as it is declared in the layout, so renaming either side stops this line from
      // compiling.
      id = R.id.tv_changePassword;
      TextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_chnageserver;
      TextView tvChnageserver = rootView.findViewById(id);
      if (tvChnageserver == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_default_pref;
      TextView tvDefaultPref = rootView.findViewById(id);
      if (tvDefaultPref == null) {
        break missingId;
      }

      id = R.id.tv_eneableguide;
      TextView tvEneableguide = rootView.findViewById(id);
      if (tvEneableguide == null) {
        break missingId;
      }

      id = R.id.tv_feedback_new;
      TextView tvFeedbackNew = rootView.findViewById(id);
      if (tvFeedbackNew == null) {
        break missingId;
      }

      id = R.id.tv_heading_developer_option;
      TextView tvHeadingDeveloperOption = rootView.findViewById(id);
      if (tvHeadingDeveloperOption == null) {
        break missingId;
      }

      id = R.id.tv_logview;
      TextView tvLogview = rootView.findViewById(id);
      if (tvLogview == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_running_style;
      TextView tvRunningStyle = rootView.findViewById(id);
      if (tvRunningStyle == null) {
        break missingId;
      }

      // Unlike its tv_ neighbours, this ID is camel case. The same rule holds: the field in R is
      // named after the declared ID, so the two must stay in step.
      id = R.id.tvSession;
      TextView tvSession = rootView.findViewById(id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tv_shareapp;
      TextView tvShareapp = rootView.findViewById(id);
      if (tvShareapp == null) {
        break missingId;
      }

      id = R.id.tv_termcondition;
      TextView tvTermcondition = rootView.findViewById(id);
      if (tvTermcondition == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_subtitle;
      TextView tvToolbarSubtitle = rootView.findViewById(id);
      if (tvToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Final lookup. Passing it is the only way to reach the constructor call below.
      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to LinearLayout again
      // for the rootView parameter while mainLayout carries the same object, and the argument
      // order must match the constructor's parameter list exactly.
      return new ActivityMyAccountNewBinding((LinearLayout) rootView, devoptionCardlayout,
          editprofileText, firstLayout, ivAllOrder, ivClose, ivEditProfile, ivIconCurrency,
          ivIconDefPref, ivIconFeedback, ivIconGuide, ivIconLogView, ivIconPassword, ivIconPolicy,
          ivIconServer, ivIconShareApp, ivIconSpSession, ivIconStwc, ivIconTerm, ivLogin, ivLogout,
          ivRegister, ivRunningStyle, llBtnAllOrder, llBtnEditProfile, llBtnLogin, llBtnLogout,
          llBtnRegister, llBtnRunningStyle, llOpChangeCurrency, llOpChangePassword,
          llOpChangeServer, llOpCustomerMode, llOpDefaultPref, llOpFeedback, llOpGuide,
          llOpLogView, llOpPolicy, llOpShareApp, llOpSpSession, llOpTerm, llSectionDeveloperOption,
          llSectionMyAccount, llToolbar, logoutText, mainLayout, moreCardlayout, moreText,
          myaccountText, myaccoutCardlayout, regiText, secondLayout, shareCardlayout, shareText,
          signText, switchStcw, tvAllOrderLabel, tvChangePassword, tvChnageserver, tvCurrency,
          tvDefaultPref, tvEneableguide, tvFeedbackNew, tvHeadingDeveloperOption, tvLogview,
          tvPrivacy, tvRunningStyle, tvSession, tvShareapp, tvTermcondition, tvToolbarSubtitle,
          tvToolbarTitle, tvVersion);
    }
    // Turns the failing numeric ID back into its resource name, in the package:type/entry form
    // that Resources.getResourceName returns. This way the message names the view, such as the
    // entry iv_close, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. No binding object exists
    // at this point, because the constructor runs only after every check has passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
