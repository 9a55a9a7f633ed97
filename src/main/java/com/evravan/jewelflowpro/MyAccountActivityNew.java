/*
 * Account screen whose rows, colours and labels come from the shared settings singleton and the
 * login state, and whose rows lead to other screens, dialogs or server calls. onCreate styles the
 * window and attaches every click handler once. initView, run from onResume and again at the end
 * of logout, recomputes colours and which rows are shown, so coming back from login, registration
 * or profile editing redraws the screen. Server calls go through JfServer, with URLs built from
 * the NetworkCommunication server and folder plus an endpoint name. Sessions are listed by
 * fetchSessionMaster and created by fetchCreateMaster, which lists them again on success. The
 * customer-mode switch is sent by update_stcm, and the session dialogs share the alertDialog1
 * field, so only the most recently built one can be cancelled through it.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.adapter.CurrencyAdapter;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.databinding.ActivityMyAccountNewBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCurrencyItemClickListener;
import com.evravan.jewelflowpro.models.Currency;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MyAccountActivityNew extends AppCompatActivity {
    /**
     * Generated view binding, inflated in onCreate; the nested session dialogs also write to it,
     * updating the session row label after a pick.
     */
    ActivityMyAccountNewBinding binding;
    /**
     * Order-type bottom sheet while it is open; its dismiss listener sets this to null, which is
     * why the item handler checks it before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Behaviour of the sheet's container view, used to stop it from being dragged away and to set
     * its peek height in landscape.
     */
    private BottomSheetBehavior<View> mDialogBehavior;
    /**
     * Only read in initView and never reassigned here, so with its false start value every
     * option-row icon is set to GONE.
     */
    private boolean hasOptionRowIcon = false;
    /**
     * Supplies the Server and Folder strings that are joined with an endpoint name to form each
     * request URL in this class.
     */
    private NetworkCommunication net;
    /**
     * The "jewelflow" preferences; they hold status_stcm for the customer-mode switch and the
     * session keys written when a session is picked.
     */
    private SharedPreferences pref;
    /**
     * Last session dialog built; the list dialog and the create dialog each overwrite it, and
     * their handlers cancel whatever it holds at that moment.
     */
    private AlertDialog alertDialog1;

    /**
     * Runs once per activity instance: sets up the window and attaches all handlers; row
     * visibility and most colours are left to initView, which onResume runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any binding field is used below, and its root becomes the
        // content view.
        binding = ActivityMyAccountNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        net = new NetworkCommunication(this);
        // Same file name the session picker opens later, so both see one set of status_stcm and
        // session values.
        pref = getSharedPreferences("jewelflow", MODE_PRIVATE);

        Common.init().setActivityOrientation(this);
        binding.mainLayout.setBackgroundColor(JfColors.get("myaccount_bg_color"));

        // FLAG_SECURE stops screenshots and screen recording of this window when the setting asks
        // for it.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        int flags = 0;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; the current flags are read and ORed
        // so other visibility flags already set are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                flags = getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }

        Window window = MyAccountActivityNew.this.getWindow();
        // This flag lets the window draw the system bar backgrounds, which setStatusBarColor needs
        // to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(JfColors.get("myaccount_bg_color"));
        } else {
            getWindow().setStatusBarColor(JfColors.get("myaccount_bg_color"));
        }
        window.setNavigationBarColor(Color.BLACK);

        // A second source for dark status bar icons, from the server settings instead of
        // Constants; either one can switch them on, and neither turns them off here.
        if (SingletonClass.getinstance().settings.get("myaccount_app_statusbar_color_mode").equalsIgnoreCase("Light")) {
            flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        // Goes through onBackPressed, so closing also relaunches MainActivity as the only
        // activity.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.llBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user comes back, onResume runs initView again, which swaps the login
                // rows for the account rows if login succeeded.
                startActivity(new Intent(MyAccountActivityNew.this, LoginActivity.class));
            }
        });

        binding.llBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, RegistrationActivity.class));
            }
        });

        binding.llBtnAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the orders screen: show_past_order "1" with show_syod_pastorder "Yes"
                // opens the two-choice sheet; otherwise "Yes" alone goes straight to the design
                // listing; otherwise all_order_listing_style "new" picks AllorderNewActivity, and
                // any other value picks AllOrders.
                if (SingletonClass.getinstance().show_past_order.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("show_syod_pastorder").equalsIgnoreCase("Yes")) {
                    showOrderBottomSheet();

                } else if (SingletonClass.getinstance().settings.get("show_syod_pastorder").equalsIgnoreCase("Yes")) {
                    startActivity(new Intent(MyAccountActivityNew.this,
                            SubmitYourOwnDesignListing.class));

                } else if (SingletonClass.getinstance().settings.get("all_order_listing_style").equalsIgnoreCase("new")) {
                    startActivity(new Intent(MyAccountActivityNew.this,
                            AllorderNewActivity.class));

                } else {
                    startActivity(new Intent(MyAccountActivityNew.this, AllOrders.class));
                }
            }
        });

        binding.llBtnRunningStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingletonClass.getinstance() != null) {
                    // Opens the product list in all_past_orders mode with category "0", the matrix
                    // image type from settings and the singleton's default sort.
                    Intent catLisintent = new Intent(MyAccountActivityNew.this, ProductViewActivity.class);
                    catLisintent.putExtra("cat_id", "0");
                    catLisintent.putExtra("cat_name", "Running Style");
                    catLisintent.putExtra("matrix_count", "0");
                    catLisintent.putExtra("mode", "all_past_orders");
                    catLisintent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    catLisintent.putExtra("which_master", "design_master");
                    catLisintent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    // Clears the catalogue search filters kept on the singleton, the strings set
                    // to empty and the three selection lists emptied, so the listing does not
                    // start with an earlier search applied.
                    if (SingletonClass.getinstance() != null) {
                        SingletonClass.getinstance().catSearchDesigNo = "";
                        SingletonClass.getinstance().catSearchDesigNoState = "";
                        SingletonClass.getinstance().catSearchPriceCode = "";
                        SingletonClass.getinstance().catSearchWeightMin = "";
                        SingletonClass.getinstance().catSearchWeightMax = "";
                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                    }
                    startActivity(catLisintent);
                }
            }
        });

        binding.llBtnEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, Editprofile.class));
            }
        });

        binding.llBtnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out also redraws the rows through initView, at the end of
                // startLogoutProcess.
                startLogoutProcess();
            }
        });

        binding.llOpSpSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the current user's id; the reply opens the session picker, or an empty one
                // if the server returns an error object.
                fetchSessionMaster(SingletonClass.getinstance().userId);
            }
        });

        binding.llOpDefaultPref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, CheckoutFavourite.class));
            }
        });

        binding.llOpChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, ChangePassword.class));
            }
        });

        binding.llOpChangeCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only opens when the singleton holds a currency list; otherwise a
                // toast says no currency data was found.
                openCurrencyChangeDialog();
            }
        });

        // The switch calls the server only when the stored value differs, so a programmatic set to
        // the same value does nothing. update_stcm stores the new state once the server confirms.
        binding.switchStcw.setChecked(pref.getInt("status_stcm", 0) == 1);
        binding.switchStcw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Example: stored 0 and the user switches on, so update_stcm(user, 1) runs;
                // status_stcm stays 0 until the server's ack "1" arrives, so turning the switch
                // off again before that sends nothing.
                int statusStcm = pref.getInt("status_stcm", 0);

                if (isChecked) {
                    if (statusStcm == 0) {
                        update_stcm(SingletonClass.getinstance().userId, 1);
                    }
                } else {
                    if (statusStcm == 1) {
                        update_stcm(SingletonClass.getinstance().userId, 0);
                    }
                }
            }
        });

        binding.llOpShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the download link from settings as plain text through the system chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, SingletonClass.getinstance().settings.get("app_download_tinyurl"));
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        binding.llOpGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enables the in-app guide through PrefManager; initView hides this row on
                // every resume.
                PrefManager.enableGuideAgain(MyAccountActivityNew.this);
                JfToast.makeText(MyAccountActivityNew.this, "User Guide enabled", Toast.LENGTH_SHORT);
            }
        });

        binding.llOpTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Terms and the privacy policy below both open in WebViewActivity with a URL taken
                // from settings.
                Intent intent = new Intent(MyAccountActivityNew.this, WebViewActivity.class);
                intent.putExtra("title", "Terms & Conditions");
                intent.putExtra("url", SingletonClass.getinstance().settings.get("terms_and_conditions"));
                startActivity(intent);
            }
        });

        binding.llOpPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountActivityNew.this, WebViewActivity.class);
                intent.putExtra("title", "Privacy Policy");
                intent.putExtra("url", SingletonClass.getinstance().settings.get("privacy_policy"));
                startActivity(intent);
            }
        });

        binding.llOpChangeServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Server change and the log view sit in the developer section, which initView
                // shows only in the debug build.
                openServerChangeDialog();
            }
        });

        binding.llOpLogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.init().startFloatingWSLogView(MyAccountActivityNew.this);
            }
        });

        binding.llOpFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // General feedback starts with an empty message, title and subtitle from settings,
                // and "myaccount" as its origin.
                Intent iFeedbackActivity = new Intent(MyAccountActivityNew.this, FeedbackActivity.class);
                iFeedbackActivity.putExtra("msg", "");
                iFeedbackActivity.putExtra("title", SingletonClass.getinstance().settings.get("general_feedback_alert_title_text"));
                iFeedbackActivity.putExtra("subtitle", SingletonClass.getinstance().settings.get("general_feedback_alert_subtitle_text"));
                iFeedbackActivity.putExtra("fromcome", "myaccount");
                iFeedbackActivity.putExtra("feedbackType", "general");
                startActivity(iFeedbackActivity);
            }
        });
    }

    /**
     * Called from onResume and again after logout, so it must bring every row to the right state
     * from the singleton alone. Later checks in it can re-show llSectionMyAccount after the
     * logged-out branch hides it.
     */
    private void initView() {
        // SRC_IN keeps the background drawable's shape but paints it in the primary button colour;
        // the icon itself gets the button foreground colour.
        binding.ivLogin.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.ivLogin.setColorFilter(SingletonClass.getinstance().getBtnForePrimaryColor());

        binding.ivRegister.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.ivRegister.setColorFilter(SingletonClass.getinstance().getBtnForePrimaryColor());

        binding.ivAllOrder.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.ivAllOrder.setColorFilter(SingletonClass.getinstance().getBtnForePrimaryColor());

        binding.ivRunningStyle.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.ivRunningStyle.setColorFilter(SingletonClass.getinstance().getBtnForePrimaryColor());

        binding.ivEditProfile.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.ivEditProfile.setColorFilter(SingletonClass.getinstance().getBtnForePrimaryColor());

        binding.ivLogout.getBackground().setColorFilter(SingletonClass.getinstance().getBtnPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.ivLogout.setColorFilter(SingletonClass.getinstance().getBtnForePrimaryColor());


        // With the icon flag false, all twelve option-row icons are hidden.
        if (hasOptionRowIcon) {
            binding.ivIconCurrency.setVisibility(View.VISIBLE);
            binding.ivIconDefPref.setVisibility(View.VISIBLE);
            binding.ivIconPassword.setVisibility(View.VISIBLE);
            binding.ivIconSpSession.setVisibility(View.VISIBLE);
            binding.ivIconStwc.setVisibility(View.VISIBLE);
            binding.ivIconShareApp.setVisibility(View.VISIBLE);
            binding.ivIconGuide.setVisibility(View.VISIBLE);
            binding.ivIconTerm.setVisibility(View.VISIBLE);
            binding.ivIconPolicy.setVisibility(View.VISIBLE);
            binding.ivIconServer.setVisibility(View.VISIBLE);
            binding.ivIconLogView.setVisibility(View.VISIBLE);
            binding.ivIconFeedback.setVisibility(View.VISIBLE);
        } else {
            binding.ivIconCurrency.setVisibility(View.GONE);
            binding.ivIconDefPref.setVisibility(View.GONE);
            binding.ivIconPassword.setVisibility(View.GONE);
            binding.ivIconSpSession.setVisibility(View.GONE);
            binding.ivIconStwc.setVisibility(View.GONE);
            binding.ivIconShareApp.setVisibility(View.GONE);
            binding.ivIconGuide.setVisibility(View.GONE);
            binding.ivIconTerm.setVisibility(View.GONE);
            binding.ivIconPolicy.setVisibility(View.GONE);
            binding.ivIconServer.setVisibility(View.GONE);
            binding.ivIconLogView.setVisibility(View.GONE);
            binding.ivIconFeedback.setVisibility(View.GONE);
        }

        // Toolbar colours are set here and again in the logged-in branch below.
        binding.tvToolbarTitle.setTextColor(JfColors.get("myaccount_welcome_title_fg_color"));
        binding.tvToolbarSubtitle.setTextColor(JfColors.get("myaccount_section_title_text_fg_color"));
        binding.ivClose.setColorFilter(JfColors.get("myaccount_welcome_title_fg_color"));

        binding.shareText.setTextColor(JfColors.get("myaccount_section_title_text_fg_color"));
        binding.shareText.setBackgroundColor(JfColors.get("myaccount_bg_color"));
        binding.moreText.setTextColor(JfColors.get("myaccount_section_title_text_fg_color"));
        binding.moreText.setBackgroundColor(JfColors.get("myaccount_bg_color"));
        binding.myaccountText.setTextColor(JfColors.get("myaccount_section_title_text_fg_color"));
        binding.myaccountText.setBackgroundColor(JfColors.get("myaccount_bg_color"));
        binding.tvHeadingDeveloperOption.setTextColor(JfColors.get("myaccount_section_title_text_fg_color"));
        binding.tvHeadingDeveloperOption.setBackgroundColor(JfColors.get("myaccount_bg_color"));

        binding.firstLayout.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.secondLayout.setBackgroundColor(JfColors.get("myaccount_bg_color"));

        binding.logoutText.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.editprofileText.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.signText.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvAllOrderLabel.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvRunningStyle.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.regiText.setTextColor(JfColors.get("myaccount_cell_fg_color"));

        binding.myaccoutCardlayout.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.shareCardlayout.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.devoptionCardlayout.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.moreCardlayout.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));

        binding.tvSession.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvDefaultPref.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvChangePassword.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvCurrency.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvShareapp.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvFeedbackNew.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvEneableguide.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvTermcondition.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvPrivacy.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvChnageserver.setTextColor(JfColors.get("myaccount_cell_fg_color"));
        binding.tvLogview.setTextColor(JfColors.get("myaccount_cell_fg_color"));

        binding.llOpSpSession.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpDefaultPref.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpChangePassword.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpChangeCurrency.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpCustomerMode.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpShareApp.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpFeedback.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpGuide.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpTerm.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpPolicy.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpChangeServer.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));
        binding.llOpLogView.setBackgroundColor(JfColors.get("myaccount_cell_bg_color"));

        // loginFlag "1" means a user is logged in; any other value takes the logged-out branch.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
            binding.llBtnLogin.setVisibility(View.GONE);
            binding.llBtnRegister.setVisibility(View.GONE);
            // show_past_order "0" hides both the all-orders and running-style buttons; any other
            // value shows them.
            if (SingletonClass.getinstance().show_past_order.equalsIgnoreCase("0")) {
                binding.llBtnAllOrder.setVisibility(View.GONE);
                binding.llBtnRunningStyle.setVisibility(View.GONE);
            } else {
                binding.llBtnAllOrder.setVisibility(View.VISIBLE);
                binding.llBtnRunningStyle.setVisibility(View.VISIBLE);
            }
            binding.llBtnEditProfile.setVisibility(View.VISIBLE);
            binding.llBtnLogout.setVisibility(View.VISIBLE);
            binding.switchStcw.setVisibility(View.VISIBLE);
            // The title greets the user by full name and the subtitle shows the company name.
            binding.tvToolbarTitle.setText("Welcome! " + SingletonClass.getinstance().userFullname);
            binding.tvToolbarSubtitle.setVisibility(View.VISIBLE);
            binding.tvToolbarSubtitle.setText(SingletonClass.getinstance().company_name);

            binding.tvToolbarTitle.setTextColor(JfColors.get("myaccount_welcome_title_fg_color"));
            binding.tvToolbarSubtitle.setTextColor(JfColors.get("myaccount_section_title_text_fg_color"));

            // The feedback row is only made visible here, and its label comes from settings.
            if (SingletonClass.getinstance().settings.get("show_general_feedback").equalsIgnoreCase("Yes")) {
                binding.llOpFeedback.setVisibility(View.VISIBLE);
                binding.tvFeedbackNew.setText(SingletonClass.getinstance().settings.get("general_feedback_title_text"));
            }

            // Showing the change-password row also shows the whole my account section that
            // contains it.
            if (SingletonClass.getinstance().settings.get("show_change_password_button").equalsIgnoreCase("Yes")) {
                binding.llSectionMyAccount.setVisibility(View.VISIBLE);
                binding.llOpChangePassword.setVisibility(View.VISIBLE);
            }

        } else {
            // Logged out: the login row always shows, while registration shows only when
            // show_register_button is "Yes".
            binding.llBtnLogin.setVisibility(View.VISIBLE);
            if (SingletonClass.getinstance().settings.get("show_register_button").equalsIgnoreCase("Yes")) {
                binding.llBtnRegister.setVisibility(View.VISIBLE);
            }
            binding.llBtnAllOrder.setVisibility(View.GONE);
            binding.llBtnRunningStyle.setVisibility(View.GONE);
            binding.llBtnEditProfile.setVisibility(View.GONE);
            binding.llBtnLogout.setVisibility(View.GONE);
            binding.llSectionMyAccount.setVisibility(View.GONE);
            binding.tvToolbarTitle.setText("Welcome! Nice to meet you");
            binding.tvToolbarSubtitle.setVisibility(View.VISIBLE);
            binding.llOpChangePassword.setVisibility(View.GONE);
        }

        // The setting is lowercased before comparing, so "No" and "NO" both hide the currency row;
        // any other value shows it and re-shows the my account section.
        if (SingletonClass.getinstance().settings.get("show_currency").toLowerCase().equals("no")) {
            binding.llOpChangeCurrency.setVisibility(View.GONE);
        } else {
            binding.llSectionMyAccount.setVisibility(View.VISIBLE);
            binding.llOpChangeCurrency.setVisibility(View.VISIBLE);
        }

        // has_user_preferences "1" shows the preferences row and its section; any other value
        // hides only the row.
        if (SingletonClass.getinstance().settings.get("has_user_preferences").equalsIgnoreCase("1")) {
            binding.llSectionMyAccount.setVisibility(View.VISIBLE);
            binding.llOpDefaultPref.setVisibility(View.VISIBLE);
        } else {
            binding.llOpDefaultPref.setVisibility(View.GONE);
        }

        // The developer section depends only on Common's debug-build check, not on login state.
        if (Common.init().isJewelflowDebugApp()) {
            binding.llSectionDeveloperOption.setVisibility(View.VISIBLE);
        } else {
            binding.llSectionDeveloperOption.setVisibility(View.GONE);
        }

        // The guide row is hidden on every pass; the session row is shown only for a userType of
        // "salesperson" in any case, with the current session name.
        binding.llOpGuide.setVisibility(View.GONE);
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            binding.llOpSpSession.setVisibility(View.VISIBLE);
            binding.tvSession.setText("Session : " + SingletonClass.getinstance().session_name);
        }

        // The preferences label is the settings title converted by Common.toCamelCase.
        binding.tvDefaultPref.setText(Common.init().toCamelCase(SingletonClass.getinstance().settings.get("user_preferences_title")));

        // When registration uses an M-Pin, the password row is relabelled to match.
        if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
            binding.tvChangePassword.setText("Change M-Pin");
        }

        // Version and build number are fixed text here, not read from the package.
        binding.tvVersion.setText("Version No: " + "4.4.7" + " (Build No: " + 8 + ")");

    }

    /**
     * Logs out through PrefManager, hides the logged-in rows, resets the cart and shortlist
     * counts, then lets initView redraw from the updated singleton.
     */
    private void startLogoutProcess() {
        PrefManager.logoutUser(MyAccountActivityNew.this);

        binding.llBtnAllOrder.setVisibility(View.GONE);
        binding.llBtnRunningStyle.setVisibility(View.GONE);
        binding.llBtnEditProfile.setVisibility(View.GONE);
        binding.llBtnLogout.setVisibility(View.GONE);
        binding.llBtnLogin.setVisibility(View.VISIBLE);
        if (SingletonClass.getinstance().settings.get("show_register_button").equalsIgnoreCase("Yes")) {
            binding.llBtnRegister.setVisibility(View.VISIBLE);
        }
        // The switch is hidden here, and initView makes it visible again once logged in.
        binding.switchStcw.setVisibility(View.GONE);
        binding.llOpChangePassword.setVisibility(View.GONE);
        binding.llOpDefaultPref.setVisibility(View.GONE);
        binding.llOpSpSession.setVisibility(View.GONE);
        // Both counts go to zero, and the shared cart data is set to a count of "0" and a total of
        // "0.00".
        SingletonClass.getinstance().cartCount = 0;
        SingletonClass.getinstance().shortlistCount = 0;
        Common.init().setCarData(SingletonClass.getinstance().cartCount + "", "0.00");

        // initView reads loginFlag again, so which branch it takes depends on what
        // PrefManager.logoutUser changed.
        initView();
    }

    /**
     * Edits the company code, server and folder stored as global data. Reset and Continue both log
     * out a logged-in user and ask for an app restart. This uses the framework AlertDialog, not
     * the appcompat one used by the session dialogs.
     */
    private void openServerChangeDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.server_change_dialog, null);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();

        TextView tv_reset_btn = view.findViewById(R.id.tv_reset_btn);
        tv_reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored global values and, when logged in, logs the user out before
                // closing.
                PrefManager.resetGlobalData(MyAccountActivityNew.this);
                if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                    startLogoutProcess();
                }
                dialog.dismiss();
                JfToast.makeText(MyAccountActivityNew.this, "Please Restart App for proper result", Toast.LENGTH_LONG);
            }
        });

        final EditText et_company_code = view.findViewById(R.id.et_company_code);
        final EditText et_server = view.findViewById(R.id.et_server);
        final EditText et_folder = view.findViewById(R.id.et_folder);

        // Fields start with the values currently stored, so Continue without edits saves them back
        // unchanged.
        et_company_code.setText(PrefManager.getGlobalData(this, "key_company_code"));
        et_server.setText(PrefManager.getGlobalData(this, "key_server"));
        et_folder.setText(PrefManager.getGlobalData(this, "key_folder"));

        Button cancelButton = (Button) view.findViewById(R.id.btnDialogCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button continueButton = (Button) view.findViewById(R.id.btnDialogContinue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values are trimmed for the check and saved trimmed.
                if (et_company_code.getText().toString().trim().isEmpty()) {
                    et_company_code.setError("Please enter Company code");
                    et_company_code.requestFocus();
                } else if (et_server.getText().toString().trim().isEmpty()) {
                    et_server.setError("Please enter Server");
                    et_server.requestFocus();
                } else if (et_folder.getText().toString().trim().isEmpty()) {
                    et_folder.setError("Please enter Webservice Folder");
                    et_folder.requestFocus();
                } else {
                    // The company code is uppercased after trimming; for example " abc " is saved
                    // as "ABC".
                    String company_code = et_company_code.getText().toString().trim().toUpperCase();
                    String server = et_server.getText().toString().trim();
                    String folder = et_folder.getText().toString().trim();

                    // PrefManager takes the server first, then the folder, then the company code.
                    PrefManager.saveGlobalData(MyAccountActivityNew.this, server, folder, company_code);
                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                        startLogoutProcess();
                    }

                    dialog.dismiss();
                    JfToast.makeText(MyAccountActivityNew.this, "Please Restart App for proper result", Toast.LENGTH_LONG);
                }
            }
        });

        dialog.show();
    }

    /**
     * Posts user_id and the company code to Session_Master. A JSON array reply becomes a list of
     * session maps shown in ClientListDialog. An object holding "error" shows that message and
     * opens the dialog with no list so a session can still be created; an object without it does
     * nothing.
     */
    private void fetchSessionMaster(final String user_id) {

        String mURL = net.Server + net.Folder + "Session_Master";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(MyAccountActivityNew.this, mURL, map,
                "MyAccountActivity", "Session_Master", new JfServer.onJfSResponse() {

                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObjectMain;
                        try {
                            // nextValue reads only the top-level token to tell object from array;
                            // the full string is then parsed again as that type.
                            Object json = new JSONTokener(response).nextValue();

                            if (json instanceof JSONObject) {
                                jsonObjectMain = new JSONObject(response);
                                if (jsonObjectMain.has("error")) {
                                    JfToast.makeText(MyAccountActivityNew.this, jsonObjectMain.getString("error"), Toast.LENGTH_LONG);
                                    // Passing null makes the dialog show its no-data text instead
                                    // of the list.
                                    new ClientListDialog(MyAccountActivityNew.this, null);
                                }

                            } else if (json instanceof JSONArray) {

                                JSONArray jsonArrayMain = new JSONArray(response);
                                List<Map<String, String>> returned_result = new ArrayList<Map<String, String>>();
                                for (int i = 0; i < jsonArrayMain.length(); i++) {
                                    // Each row's keys match those the SimpleAdapter displays and
                                    // those read back when a row is tapped; the server's "id" is
                                    // stored as session_id.
                                    Map<String, String> map = new HashMap<String, String>();
                                    JSONObject class_item = jsonArrayMain.getJSONObject(i);
                                    map.put("session_id", class_item.getString("id"));
                                    map.put("time_stamp", class_item.getString("time_stamp"));
                                    map.put("session_name", class_item.getString("session_name"));
                                    returned_result.add(map);
                                }
                                new ClientListDialog(MyAccountActivityNew.this, returned_result);
                            }
                        } catch (JSONException e) {
                            // A malformed reply, or a row missing one of the three fields, is only
                            // printed and no dialog opens.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }
                });
    }

    /**
     * Session picker with a search box over the sessions and a link to create a new one. What
     * appears on screen is alertDialog1, built from clientlistlayout in the constructor.
     */
    public class ClientListDialog extends Dialog implements View.OnClickListener {

        /**
         * Filters the session list as the user types in the search box.
         */
        private TextWatcher filterTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The adapter is only created when a list was passed, and then notext is GONE, so
                // this check keeps filter() from running on a null adapter.
                if (notext.getVisibility() == View.GONE) {
                    adapter.getFilter().filter(s);
                }
            }

        };

        private TextView createnew, title, notext;
        private ListView list;
        private EditText filterText;
        /**
         * Stays null when the server returned an error and there are no sessions to show.
         */
        private SimpleAdapter adapter = null;

        public ClientListDialog(Context context, List<Map<String, String>> resultMap) {
            super(context);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = getLayoutInflater().inflate(R.layout.clientlistlayout, null);
            builder.setView(view);
            setTitle("Select Client");

            filterText = (EditText) view.findViewById(R.id.editBox);
            title = (TextView) view.findViewById(R.id.listtitle);
            createnew = (TextView) view.findViewById(R.id.createnew);
            notext = (TextView) view.findViewById(R.id.notext);

            title.setTextColor(SingletonClass.getinstance().getNavFgColor());
            createnew.setTextColor(SingletonClass.getinstance().getNavBgColor());
            title.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
            title.setText("Select Client");

            filterText.addTextChangedListener(filterTextWatcher);

            list = (ListView) view.findViewById(R.id.List);
            // No list means the no-data text replaces the list and no item handler is attached.
            if (resultMap == null) {
                list.setVisibility(View.GONE);
                notext.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.VISIBLE);
                notext.setVisibility(View.GONE);
                // simple_list_item_2 shows session_name on the first line and time_stamp on the
                // second.
                adapter = new SimpleAdapter(context, resultMap, android.R.layout.simple_list_item_2,
                        new String[]{"session_name", "time_stamp"}, new int[]{android.R.id.text1, android.R.id.text2});
                list.setAdapter(adapter);

                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Read through the list rather than resultMap, so after filtering the
                        // tapped position maps to the row actually shown.
                        Map<String, String> clientItem = (Map<String, String>) list.getItemAtPosition(position);
                        String selectedSessionId = clientItem.get("session_id");
                        String selectedSessionName = clientItem.get("session_name");

                        // Empties MainActivity's static category list, when it exists, before the
                        // session changes.
                        if (MainActivity.catMainList != null) {
                            MainActivity.catMainList.clear();
                        }

                        pref = getSharedPreferences("jewelflow", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();

                        // The old session is cleared from the singleton and preferences first,
                        // then the picked id and name are written with commit and copied to the
                        // singleton, so both hold the same pair.
                        SingletonClass.getinstance().session_id = "";
                        SingletonClass.getinstance().session_name = "";

                        editor.remove("session");
                        editor.remove("sessionname");
                        editor.apply();

                        if (editor != null) {
                            editor.putString("session", selectedSessionId);
                            editor.putString("sessionname", selectedSessionName);
                            editor.commit();
                            SingletonClass.getinstance().session_id = selectedSessionId;
                            SingletonClass.getinstance().session_name = selectedSessionName;
                        }

                        // Updates the row label on the account screen right away, without waiting
                        // for initView.
                        binding.tvSession.setText("Session : " + SingletonClass.getinstance().session_name);

                        alertDialog1.cancel();
                    }
                });
            }

            // Closes the list and opens the create dialog, which then takes over alertDialog1.
            createnew.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    alertDialog1.cancel();
                    new CreateClientDialog(MyAccountActivityNew.this);
                }
            });

            alertDialog1 = builder.create();
            alertDialog1.show();
        }

        /**
         * Removes the search watcher when the dialog stops.
         */
        @Override
        public void onStop() {
            filterText.removeTextChangedListener(filterTextWatcher);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * A text box for naming a new session. Submitting closes the dialog only when a name is
     * entered.
     */
    public class CreateClientDialog extends Dialog implements android.view.View.OnClickListener {

        TextView title;
        TextView createnew;
        private EditText filterText;

        /**
         * Builds alertDialog1 from createmasterlayout with the same title styling as the list
         * dialog, and shows it at once.
         */
        public CreateClientDialog(final Context context) {

            super(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            View view = getLayoutInflater().inflate(R.layout.createmasterlayout, null);
            builder.setView(view);
            setTitle("Create Client");

            filterText = (EditText) view.findViewById(R.id.editBox);
            title = (TextView) view.findViewById(R.id.listtitle);
            createnew = (TextView) view.findViewById(R.id.submitclient);

            title.setTextColor(SingletonClass.getinstance().getNavFgColor());
            createnew.setTextColor(SingletonClass.getinstance().getNavBgColor());
            title.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
            title.setText("Create Client");

            createnew.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only an empty string is refused; a name of spaces passes and is sent as
                    // typed.
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context, "Please Enter Client Name", Toast.LENGTH_SHORT);
                    } else {
                        // The dialog closes without waiting for the reply; on success
                        // fetchCreateMaster reopens the session list.
                        fetchCreateMaster(SingletonClass.getinstance().userId, filterText.getText().toString());
                        alertDialog1.cancel();
                    }
                }
            });
            alertDialog1 = builder.create();
            alertDialog1.show();
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Posts user_id, the new session name and the company code to Session_Master/addToSession. On
     * ack "1" it toasts and calls fetchSessionMaster so the list reopens with the new session; any
     * other ack shows nothing.
     */
    private void fetchCreateMaster(final String user_id, final String Session_Name) {

        String mURL = net.Server + net.Folder + "Session_Master" + "/addToSession";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("session_name", Session_Name);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(MyAccountActivityNew.this, mURL, map,
                "MyAccountActivity", "addToSession", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObjectMain;
                        try {
                            jsonObjectMain = new JSONObject(response);

                            // getString throws JSONException when "ack" is missing, which the
                            // catch below only prints.
                            if (jsonObjectMain.getString("ack").equals("1")) {
                                JfToast.makeText(MyAccountActivityNew.this, "New session added successfully.", Toast.LENGTH_LONG);
                                fetchSessionMaster(user_id);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }
                });
    }

    /**
     * Sends the customer-mode status, 1 for on and 0 for off, to ConsumerMode. On ack "1" it
     * stores the value in status_stcm and restarts MainActivity as a fresh task, finishing this
     * screen.
     */
    private void update_stcm(final String user_id, final int i) {

        String mURL = net.Server + net.Folder + "ConsumerMode";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("status", i + "");
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(MyAccountActivityNew.this, mURL, map,
                "MyAccountActivity", "ConsumerMode", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObjectMain;
                        try {
                            jsonObjectMain = new JSONObject(response);

                            if (jsonObjectMain.getString("ack").equalsIgnoreCase("1")) {
                                // The value is saved before the restart, so the switch reads it
                                // the next time this screen is created.
                                pref.edit().putInt("status_stcm", i).apply();
                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                // NEW_TASK with CLEAR_TASK removes every activity in the task,
                                // leaving only the new MainActivity.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();

                                // Uses the application context because this activity has just been
                                // finished.
                                JfToast.makeText(MyAccountActivityNew.this.getApplicationContext(), jsonObjectMain.getString("msg"), Toast.LENGTH_LONG);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }
                });
    }
    /**
     * Shows a list of the singleton's currencies with the current one marked, and saves the chosen
     * index and locale in "jewelflow_currency_data".
     */
    private void openCurrencyChangeDialog() {

        if (SingletonClass.getinstance().currencies != null) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            SharedPreferences sp = getSharedPreferences("jewelflow_currency_data", Context.MODE_PRIVATE);
            int cIndex = 0;
            if (SingletonClass.getinstance().currencies != null) {
                // Finds the first currency whose isDefault is "1"; if none is, index 0 is used.
                for (int i = 0; i < SingletonClass.getinstance().currencies.size(); i++) {
                    if (SingletonClass.getinstance().currencies.get(i).isDefault.equalsIgnoreCase("1")) {
                        cIndex = i;
                        break;
                    }
                }
                // A stored choice wins over the default: with entries [A, B] where B is the
                // default, cIndex becomes 1, but a stored "currency" of "0" makes it 0.
                cIndex = Integer.parseInt(sp.getString("currency", cIndex + ""));
                SingletonClass.getinstance().currencyIndexPosition = cIndex;
            }

            dialog.setContentView(R.layout.alert_currency);
            TextView title = (TextView) dialog.findViewById(R.id.alertTitle);
            title.setText("Select base currency");
            title.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
            title.setTextColor(SingletonClass.getinstance().getNavFgColor());
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.alertRecyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            // The adapter gets cIndex, the index just worked out, as the currently selected item.
            recyclerView.setAdapter(new CurrencyAdapter(this,
                    SingletonClass.getinstance().currencies,
                    cIndex,
                    new OnCurrencyItemClickListener() {
                        @Override
                        public void onCurrencyItemClicked(Currency currency, int position, String jsonResponse,String currLocale) {
                            // A tap updates the shared index and saves the position and locale,
                            // then closes the dialog without a toast.
                            SingletonClass.getinstance().currencyIndexPosition = position;

                            SharedPreferences.Editor editor = sp.edit();
                            if (editor != null) {
                                editor.putString("currency", position + "");
                                editor.putString("locale", currLocale);
                                editor.apply();
                            }

                            dialog.dismiss();
                        }
                    }));

            dialog.show();
        } else {
            JfToast.makeText(this, "Currency data not found", Toast.LENGTH_LONG);
        }
    }

    /**
     * Offers two kinds of past orders in a bottom sheet: "App Order" at position 0 and the design
     * orders, titled from settings, at position 1.
     */
    private void showOrderBottomSheet() {
        // init the custom dialog
        View view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);


        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(SingletonClass.getinstance().getHighlightColor());
        tvTitle.setText("All Order");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ArrayList<String> sortList = new ArrayList<>();
        sortList.add("App Order");
        sortList.add(Common.init().toCamelCase(SingletonClass.getinstance().settings.get("syod_pastorder_title")));

        recyclerView.setAdapter(new ItemOptionsAdapter(sortList, -1, new ItemOptionsAdapter.ItemListener() {
            @Override
            public void onItemClick(String name, int position) {

                // Position 0 follows the same listing-style rule as the orders button in onCreate.
                if (position == 1) {
                    // Submit Your Own Design past orders
                    startActivity(new Intent(MyAccountActivityNew.this,
                            SubmitYourOwnDesignListing.class));
                } else if (SingletonClass.getinstance().settings.get("all_order_listing_style").equalsIgnoreCase("new")) {
                    startActivity(new Intent(MyAccountActivityNew.this,
                            AllorderNewActivity.class));
                } else {
                    Intent intent = new Intent(MyAccountActivityNew.this, AllOrders.class);
                    startActivity(intent);
                }

                // The field can already be null here, because the dismiss listener clears it.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        }));

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hiding bottom sheet
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        // The behaviour belongs to the sheet container around the inflated view; hideable false
        // stops it from being dragged down and away.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setHideable(false);

        if (Common.init().isLandScapeMode(this)) {
            // In landscape the sheet first shows 600 pixels of its height.
            mDialogBehavior.setPeekHeight(600);
        }

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();

        // Clears the field on every dismiss, whether from a pick or from the close icon.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mBottomSheetDialog = null;
            }
        });

    }

    /**
     * super finishes this screen, then MainActivity starts without animation as the only activity
     * in a cleared task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(MyAccountActivityNew.this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Redrawing here means changes made on login, registration or profile screens show when the
     * user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }
}
