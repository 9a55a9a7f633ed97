/*
 * Turns a pending push notification, whose mode and payload are read from PrefManager, into either
 * a dialog or a direct jump to another screen, and then closes itself. onCreate reads the saved
 * mode and hands off to one handler per mode. Each handler either builds a non-cancelable dialog
 * from a shared layout or starts the target activity at once. Once a notification is handled, the
 * saved mode is set back to "simple", and a later launch reads that value as "nothing pending".
 * When a login-gated mode sends a guest to LoginActivity, it leaves the mode in place and sets a
 * flag on SingletonClass, so a later onCreate skips the dialog and routes straight on. The
 * video-call mode posts to the joinRoom endpoint and opens VideoCalling with the room data the
 * server returns.
 */
package com.evravan.jewelflowpro.pushNotification;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.CustomOrderTrackingActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.NewsUpdatesActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.VideoCalling.VideoCalling;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.VideoCallRoomModel;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no content view of its own. Every route ends in finish(): straight away, when its dialog is
 * dismissed or cancelled, or after the join-room request returns.
 */
public class PushAlertActivity extends AppCompatActivity {

    /**
     * Created in onCreate before the mode dispatch, because joinVideoCall builds its request URL
     * from Server and Folder and the VC branch can call it during that same onCreate.
     */
    private NetworkCommunication net;
    /**
     * Dialing code shared by the country picker listener and the Continue handler in
     * openJoinVideoCallDialog. The "91" default is replaced by the picker's selection as soon as
     * that dialog is built.
     */
    private String countryCode = "91";
    /**
     * Copied from the "isAppInFg" intent extra and stays false when the extra is missing. Only the
     * NEWS_UPDATE route reads it.
     */
    private boolean  isAppAlreadyOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before any dialog layout is inflated below, so whatever it changes is already in
        // place when those layouts are built.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        // A window feature request has to come before any content is added to the window, which is
        // why it sits ahead of every dialog built from this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        net = new NetworkCommunication(this);

        initToolbar();

        // Read before the dispatch because openNewsUpdateActivity uses this value to choose
        // between showing a dialog and navigating directly.
        if(getIntent() != null && getIntent().hasExtra("isAppInFg")) {
            isAppAlreadyOpen = getIntent().getBooleanExtra("isAppInFg", false);
        }

        // A saved mode of "simple", in any letter case, means no notification is pending, so the
        // activity closes at once. Each branch below compares the same stored mode
        // case-insensitively and re-reads it from PrefManager for every test.
        if (!PrefManager.getPushMode(getApplicationContext()).equalsIgnoreCase("simple")) {
            if (PrefManager.getPushMode(this).equalsIgnoreCase("INFO")) {
                showPushNotification(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getPushImage(this));
                // show() returns as soon as the dialog is up, so the mode is cleared while the
                // informational dialog is still on screen. That dialog offers nothing to act on
                // later.
                PrefManager.savePushMode(this, "simple");
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("NEWS_UPDATE")) {
                // This handler clears the mode itself, at its start, before choosing between a
                // dialog and direct navigation.
                openNewsUpdateActivity(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getPushNewsId(this));
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("KAM_STATUS")) {
                // The mode stays pending here. The handler clears it when the order screen opens,
                // when the dialog is closed, or on the post-login pass.
                openKamOrderTrackingActivity(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getKamPushOrderId(this));
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("ENABLE_PUSH")) {
                showEnablePushDialog();
                // Cleared right after the prompt appears, so the enable-push prompt is not shown
                // again whichever button the user picks.
                PrefManager.savePushMode(this, "simple");
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("VC")) {
                // A loginFlag of "0" marks a guest, who first fills a form with name and number.
                // Any other value joins at once with the profile held in SingletonClass.
                if (SingletonClass.getinstance().loginFlag.equals("0")) {
                    openJoinVideoCallDialog(PrefManager.getRoomCode(this));
                } else {
                    // substring(1) drops the first character of the stored country code, so a
                    // stored "+91" is sent as "91". An empty stored value would throw
                    // StringIndexOutOfBoundsException here.
                    joinVideoCall(PrefManager.getRoomCode(this), SingletonClass.getinstance().userFullname, SingletonClass.getinstance().userCountryCode.substring(1), SingletonClass.getinstance().userMobile);
                }
                // The mode is reset as soon as the form is shown or the request is sent, so a
                // failed join does not bring the call prompt back on the next launch.
                PrefManager.savePushMode(this, "simple");
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("myc")) {
                // Catalogue pushes keep the catalogue id, display name, product count, sort and
                // master in separate preferences. All of them are read now and passed along.
                mycDialog(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getCatalogueId(this), PrefManager.getPushName(this), PrefManager.getPushProductCount(this),
                        PrefManager.getPushDefaultSort(this), PrefManager.getPushWhichMaster(this));
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("FEATURED")) {
                // Unlike FEATURED_LOGIN, this route opens the products without any login check.
                openFeaturedDialog(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getCatalogueId(this), PrefManager.getPushName(this), PrefManager.getPushProductCount(this),
                        PrefManager.getPushDefaultSort(this), PrefManager.getPushWhichMaster(this), PrefManager.getPushFeaturedBasedOn(this));
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("FEATURED_LOGIN")) {
                // Same payload as FEATURED, but the handler puts a login step in front of the
                // product screen.
                openFeaturedLoginDialog(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getCatalogueId(this), PrefManager.getPushName(this), PrefManager.getPushProductCount(this),
                        PrefManager.getPushDefaultSort(this), PrefManager.getPushWhichMaster(this), PrefManager.getPushFeaturedBasedOn(this));
            } else {
                // For an unrecognised mode, the mode is cleared so later launches do not land here
                // again, and the activity closes without showing anything.
                PrefManager.savePushMode(this,"simple");
                finish();
            }
        } else {
            finish();
        }
    }

    private void initToolbar() {
        // Dark status-bar icons are only available from API 23. The light flag is OR-ed into the
        // current visibility bits so flags already set on the decor view are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor and
        // setNavigationBarColor to take effect, and both calls exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Shows a title, a body and an optional image with only a close icon. btn_ok is hidden, so
     * closing is the only action and it ends the activity.
     */
    private void showPushNotification(String title, String body, String bigImage) {
        View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
        // Non-cancelable, so back and outside taps do nothing. Only iv_close dismisses it, and the
        // dismiss listener then finishes the activity.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.show();
        // In landscape the width becomes what getPixelsInDP returns for 400. This runs after
        // show(), once the dialog window has its attributes; they are copied first so that only
        // the width changes.
        if(Common.init().isLandScapeMode(this)){
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = Common.init().getPixelsInDP(this, 400);
            dialog.getWindow().setAttributes(layoutParams);
        }

        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        final View parentView = view.findViewById(R.id.parent);
        // The literal text "null" is treated like a missing image, as are null and the empty
        // string. Any of the three hides the image view.
        if (bigImage != null && !bigImage.equalsIgnoreCase("null") && !bigImage.isEmpty()) {
            iv_image.setVisibility(View.VISIBLE);

            // The parent's width is zero until it has been laid out, so sizing waits for the first
            // global layout pass. For example, a parent 600 px wide gives an image 300 px tall
            // that fills the width.
            parentView.getViewTreeObserver().addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Image height is half of the measured parent width
                    double width = (parentView.getWidth() / 2.0);
                    int height = (int) width;
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    iv_image.setLayoutParams(lp);
                    // The load starts only after the height is fixed. default_img is shown while
                    // loading and stays if the load fails.
                    GlideApp.with(PushAlertActivity.this).load(bigImage)
                            .error(R.drawable.default_img)
                            .placeholder(R.drawable.default_img)
                            .into(iv_image);
                    // Removed after the first pass. setLayoutParams triggers another layout, and a
                    // listener left attached would resize and start a new load on every pass.
                    parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }else{
            iv_image.setVisibility(View.GONE);
        }
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_body = (TextView) view.findViewById(R.id.tv_body);

        tv_title.setText(title);
        tv_body.setText(body);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
        // This variant offers no action button, only the close icon.
        btn_ok.setVisibility(View.GONE);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Every way of closing this dialog ends the activity, since nothing of this activity's own
        // is shown behind it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    /**
     * Clearing the mode first means the news push is not shown again, however the user leaves.
     */
    private void openNewsUpdateActivity(String title, String body, final String news_id) {
        PrefManager.savePushMode(this,"simple");
        // With the app already in the foreground, the user is asked first. Otherwise the news
        // screen opens directly and this activity closes right after.
        if(isAppAlreadyOpen) {
            View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            dialog.show();
            if (Common.init().isLandScapeMode(this)) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = Common.init().getPixelsInDP(this, 400);
                dialog.getWindow().setAttributes(layoutParams);
            }

            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
            iv_image.setVisibility(View.GONE);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_body = (TextView) view.findViewById(R.id.tv_body);
            tv_title.setText(title);
            tv_body.setText(body);

            TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setText("VIEW");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The news screen starts before the dismiss. The dismiss listener then
                    // finishes this activity, leaving NewsUpdatesActivity on top.
                    Intent intent = new Intent(PushAlertActivity.this, NewsUpdatesActivity.class);
                    intent.putExtra("news_id", news_id);
                    PushAlertActivity.this.startActivity(intent);
                    dialog.dismiss();
                }
            });

            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeats the reset done at the top of the method; the mode is already
                    // "simple" here.
                    PrefManager.savePushMode(PushAlertActivity.this, "simple");
                    dialog.dismiss();
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }else{
            Intent intent = new Intent(PushAlertActivity.this, NewsUpdatesActivity.class);
            intent.putExtra("news_id", news_id);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens order tracking for the pushed order id, behind a login gate, in two passes. On the
     * first pass a dialog is shown. If a guest taps VIEW, IS_LOGIN_OPENED_FOR_KAM_STATUS is set
     * and LoginActivity started while the saved mode stays KAM_STATUS, so a later onCreate takes
     * the flag branch.
     */
    private void openKamOrderTrackingActivity(String title, String body, final String order_id) {
        // The flag is cleared at once so this post-login branch runs a single time. No dialog is
        // shown, the mode is cleared and the activity closes.
        if (SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_KAM_STATUS){
            SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_KAM_STATUS = false;
            PrefManager.savePushMode(this,"simple");

            // Only an exact "1" opens the order screen here. A user who is still not logged in is
            // simply returned with nothing opened.
            if (SingletonClass.getinstance().loginFlag.equals("1")) {
                Intent intent = new Intent(this, CustomOrderTrackingActivity.class);
                intent.putExtra("mode", "GET_DATA");
                intent.putExtra("order_id", order_id);
                startActivity(intent);
            }
            finish();
        }else {
            View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            dialog.show();
            if (Common.init().isLandScapeMode(this)) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = Common.init().getPixelsInDP(this, 400);
                dialog.getWindow().setAttributes(layoutParams);
            }

            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
            iv_image.setVisibility(View.GONE);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_body = (TextView) view.findViewById(R.id.tv_body);
            tv_title.setText(title);
            tv_body.setText(body);

            TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setText("VIEW");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A guest is sent to log in and the saved mode is not reset, so it is still
                    // KAM_STATUS for the second pass. In this click handler, any loginFlag other
                    // than "0" counts as logged in.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_KAM_STATUS = true;
                        Intent intent = new Intent(PushAlertActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        PrefManager.savePushMode(PushAlertActivity.this, "simple");
                        Intent intent = new Intent(PushAlertActivity.this, CustomOrderTrackingActivity.class);
                        intent.putExtra("mode", "GET_DATA");
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                    }
                    // In both cases the dismiss finishes this activity, leaving the login or order
                    // screen on top.
                    dialog.dismiss();
                }
            });

            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing without viewing drops the order push for good.
                    PrefManager.savePushMode(PushAlertActivity.this, "simple");
                    dialog.dismiss();
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
    }

    /**
     * Asks the user to turn on notifications, using the title and message stored in SingletonClass
     * settings under notification_prompt_title and notification_prompt_msg.
     */
    private void showEnablePushDialog() {
        View view = getLayoutInflater().inflate(R.layout.enable_push_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.show();
        if(Common.init().isLandScapeMode(this)){
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = Common.init().getPixelsInDP(this, 400);
            dialog.getWindow().setAttributes(layoutParams);
        }

        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        final View parentView = view.findViewById(R.id.parent);

        // Uses the same half-width sizing as showPushNotification, but loads no image; whatever
        // the layout's image view already shows is only resized.
        parentView.getViewTreeObserver ().addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Image height is half of the measured parent width
                double width = (parentView.getWidth() / 2.0);
                int height = (int) width;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                iv_image.setLayoutParams(lp);
                parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_body = (TextView) view.findViewById(R.id.tv_body);
        tv_title.setText(SingletonClass.getinstance().settings.get("notification_prompt_title"));
        tv_body.setText(SingletonClass.getinstance().settings.get("notification_prompt_msg"));
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
        btn_ok.setTextColor(SingletonClass.getinstance().getBtnPrimaryColor());
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system notification settings page for this app. The app_package and
                // app_uid extras are read by the settings screen on older Android versions, and
                // Settings.EXTRA_APP_PACKAGE from API 26, so one intent serves both.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);

                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

                startActivity(intent);

                // The dismiss listener finishes this activity once settings has been started. The
                // mode was already reset in onCreate.
                dialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    /**
     * Uses the same two-pass login gate as openKamOrderTrackingActivity, with
     * IS_LOGIN_OPENED_FOR_MYC as the flag, and ends in ProductViewActivity in "my_catalogue" mode.
     */
    private void mycDialog(String title, String body, final String catId, final String catName, final String catCount,
                           final String catSort, final String whichMaster) {
        // Post-login pass: the flag is cleared so it runs once, and the products open only when
        // loginFlag is exactly "1". The mode is cleared either way.
        if (SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_MYC){
            SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_MYC = false;
            PrefManager.savePushMode(this,"simple");

            if (SingletonClass.getinstance().loginFlag.equals("1")) {
                Intent intent = new Intent(this, ProductViewActivity.class);
                // In "my_catalogue" mode cat_id is always "0" and the catalogue travels in the
                // catalogueId extra. The image type comes from the default_image_type_matrix
                // setting.
                intent.putExtra("cat_id", "0");
                intent.putExtra("cat_name", catName);
                intent.putExtra("matrix_count", catCount);
                intent.putExtra("mode", "my_catalogue");
                intent.putExtra("catalogueId", catId);
                intent.putExtra("sort", catSort);
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("notification", true);
                intent.putExtra("which_master", whichMaster);
                startActivity(intent);
            }
            finish();
        }else {
            View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            dialog.show();
            if (Common.init().isLandScapeMode(this)) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = Common.init().getPixelsInDP(this, 400);
                dialog.getWindow().setAttributes(layoutParams);
            }

            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
            iv_image.setVisibility(View.GONE);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_body = (TextView) view.findViewById(R.id.tv_body);
            tv_title.setText(title);
            tv_body.setText(body);

            TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
            btn_ok.setText("View Designs");
            // Button colour follows the primary button colour from SingletonClass, as in the
            // featured dialogs.
            btn_ok.setTextColor(SingletonClass.getinstance().getBtnPrimaryColor());
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A guest sets IS_LOGIN_OPENED_FOR_MYC and goes to login with the mode still
                    // "myc". A logged-in user clears the mode and opens the catalogue with the
                    // same extras as the post-login branch.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_MYC = true;
                        Intent intent = new Intent(PushAlertActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        PrefManager.savePushMode(PushAlertActivity.this, "simple");
                        Intent intent = new Intent(PushAlertActivity.this, ProductViewActivity.class);
                        intent.putExtra("cat_id", "0");
                        intent.putExtra("cat_name", catName);
                        intent.putExtra("matrix_count", catCount);
                        intent.putExtra("mode", "my_catalogue");
                        intent.putExtra("catalogueId", catId);
                        intent.putExtra("sort", catSort);
                        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        intent.putExtra("notification", true);
                        intent.putExtra("which_master", whichMaster);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });

            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefManager.savePushMode(PushAlertActivity.this, "simple");
                    dialog.dismiss();
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
    }

    /**
     * Opens products from a featured push with no login check. The id is sent one of two ways,
     * depending on based_on.
     */
    private void openFeaturedDialog(String title, String body, final String catId, final String catName, final String catCount,
                                    final String catSort, final String whichMaster, final String based_on) {
        View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.show();
        if (Common.init().isLandScapeMode(this)) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = Common.init().getPixelsInDP(this, 400);
            dialog.getWindow().setAttributes(layoutParams);
        }

        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        iv_image.setVisibility(View.GONE);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_body = (TextView) view.findViewById(R.id.tv_body);
        tv_title.setText(title);
        tv_body.setText(body);

        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
        btn_ok.setText("View Designs");
        btn_ok.setTextColor(SingletonClass.getinstance().getBtnPrimaryColor());
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefManager.savePushMode(PushAlertActivity.this, "simple");
                Intent intent = new Intent(PushAlertActivity.this, ProductViewActivity.class);
                // A based_on of "featured", in any case, sends the id as featured_id with mode
                // featuredBased. Any other value sends it as cat_id with mode filter. Both cases
                // then add the image type, notification, sort and which_master extras.
                if (based_on.equalsIgnoreCase("featured")) {
                    intent.putExtra("featured_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("mode", "featuredBased");
                }else{
                    intent.putExtra("cat_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("mode", "filter");
                }
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("notification", true);
                intent.putExtra("sort", catSort);
                intent.putExtra("which_master", whichMaster);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefManager.savePushMode(PushAlertActivity.this, "simple");
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    /**
     * Same product launch as openFeaturedDialog, behind the two-pass login gate with
     * IS_LOGIN_OPENED_FOR_FEATURED as the flag.
     */
    private void openFeaturedLoginDialog(String title, String body, final String catId, final String catName, final String catCount,
                                         final String catSort, final String whichMaster, final String based_on) {
        // Post-login pass: the flag is cleared at once and the mode reset. The product screen
        // opens only for a loginFlag of exactly "1", and the activity closes either way.
        if (SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_FEATURED){
            SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_FEATURED = false;
            PrefManager.savePushMode(this,"simple");

            if (SingletonClass.getinstance().loginFlag.equals("1")) {
                Intent intent = new Intent(this, ProductViewActivity.class);
                if (based_on.equalsIgnoreCase("featured")) {
                    intent.putExtra("featured_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("mode", "featuredBased");
                }else{
                    intent.putExtra("cat_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("mode", "filter");
                }
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("notification", true);
                intent.putExtra("sort", catSort);
                intent.putExtra("which_master", whichMaster);
                startActivity(intent);
            }
            finish();
        }else {
            View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            dialog.show();
            if (Common.init().isLandScapeMode(this)) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = Common.init().getPixelsInDP(this, 400);
                dialog.getWindow().setAttributes(layoutParams);
            }

            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
            iv_image.setVisibility(View.GONE);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_body = (TextView) view.findViewById(R.id.tv_body);
            tv_title.setText(title);
            tv_body.setText(body);

            TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok);
            btn_ok.setText("View Designs");
            btn_ok.setTextColor(SingletonClass.getinstance().getBtnPrimaryColor());
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A guest sets the flag and goes to login, with the mode still FEATURED_LOGIN
                    // for the next pass. Anyone else clears the mode and opens the products.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_FEATURED = true;
                        Intent intent = new Intent(PushAlertActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        PrefManager.savePushMode(PushAlertActivity.this, "simple");
                        Intent intent = new Intent(PushAlertActivity.this, ProductViewActivity.class);
                        if (based_on.equalsIgnoreCase("featured")) {
                            intent.putExtra("featured_id", catId);
                            intent.putExtra("cat_name", catName);
                            intent.putExtra("matrix_count", catCount);
                            intent.putExtra("mode", "featuredBased");
                        }else{
                            intent.putExtra("cat_id", catId);
                            intent.putExtra("cat_name", catName);
                            intent.putExtra("matrix_count", catCount);
                            intent.putExtra("mode", "filter");
                        }
                        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        intent.putExtra("notification", true);
                        intent.putExtra("sort", catSort);
                        intent.putExtra("which_master", whichMaster);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });

            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefManager.savePushMode(PushAlertActivity.this, "simple");
                    dialog.dismiss();
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
    }

    /**
     * Collects a room code, name and mobile number before joining, with the room code pre-filled
     * from the push. Guests fill in all three fields; logged-in users only see the code.
     */
    private void openJoinVideoCallDialog(final String room_code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.join_video_call_dialog, null);
        builder.setView(view);
        // This dialog stays cancelable, unlike the others, so back or an outside tap cancels it
        // and the cancel listener closes the activity.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        final AlertDialog dialog = builder.create();

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTextColor(SingletonClass.getinstance().getNavFgColor());
        title.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());

        final EditText et_code = view.findViewById(R.id.et_code);
        final EditText et_name = view.findViewById(R.id.et_name);
        final EditText et_number = view.findViewById(R.id.et_number);
        LinearLayout layout = view.findViewById(R.id.ll_number);
        final CountryCodePicker ccp = (CountryCodePicker) view.findViewById(R.id.ccp);
        // Keeps the countryCode field in step with later picker changes. Continue passes the
        // field's value at click time to joinVideoCall.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = ccp.getSelectedCountryCode();
            }
        });
        // India is the default country and auto-detection is switched on. countryCode is read
        // right after, so it holds the picker's starting value even if the user never touches it.
        ccp.setFlagSize(40);
        ccp.setDefaultCountryUsingNameCode("IN");
        ccp.setAutoDetectedCountry(true);
        countryCode = ccp.getSelectedCountryCode();
        et_code.setText(room_code);
        // For logged-in users the name and number rows are hidden but still filled from
        // SingletonClass, so the empty checks and joinVideoCall receive the profile values.
        if(SingletonClass.getinstance().loginFlag.equals("1")){
            et_name.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            et_name.setText(SingletonClass.getinstance().userFullname);
            et_number.setText(SingletonClass.getinstance().userMobile);
        }else{
            et_name.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            // Guests get the details saved by savePersonalData on their last Continue. The picker
            // moves to the saved country name code and countryCode is read again to match.
            et_name.setText(PrefManager.getPersonalName(this));
            et_number.setText(PrefManager.getPersonalNumber(this));
            ccp.setDefaultCountryUsingNameCode("IN");
            ccp.setCountryForNameCode(PrefManager.getPersonalCCN(this));
            countryCode = ccp.getSelectedCountryCode();
        }
        Button btnDialogCancel = view.findViewById(R.id.btnDialogCancel);
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so finish() is called here
                // directly.
                dialog.dismiss();
                finish();
            }
        });

        Button btnDialogContinue = view.findViewById(R.id.btnDialogContinue);
        btnDialogContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: code present, code exactly 7 characters, then name, then
                // number. For example, "ABC123" fails the length check with "Invalid Room code",
                // while any 7-character code goes on to the name check.
                if(et_code.getText().toString().isEmpty()){
                    et_code.setError("Please enter Room code");
                    et_code.requestFocus();
                }
                else if(et_code.getText().length() != 7){
                    et_code.setError("Invalid Room code");
                    et_code.requestFocus();
                }
                else if(et_name.getText().toString().trim().isEmpty()){
                    // Name and number errors are shown only to guests, the only users who can see
                    // those fields.
                    if(SingletonClass.getinstance().loginFlag.equals("0")) {
                        et_name.setError("Please enter Name");
                        et_name.requestFocus();
                    }
                }
                else if(et_number.getText().toString().trim().isEmpty()){
                    if(SingletonClass.getinstance().loginFlag.equals("0")) {
                        et_number.setError("Please enter Mobile number");
                        et_number.requestFocus();
                    }
                }else{
                    String code = et_code.getText().toString();
                    String name = et_name.getText().toString();
                    String mobile = et_number.getText().toString();
                    // Only guests' details are saved, to pre-fill the form next time. The country
                    // is stored as the picker's name code, not the dialing code.
                    if(SingletonClass.getinstance().loginFlag.equals("0")){
                        PrefManager.savePersonalData(PushAlertActivity.this, name, ccp.getSelectedCountryNameCode(), mobile);
                    }
                    // The dialog is dismissed without finishing; joinVideoCall's callbacks close
                    // the activity once the server answers.
                    joinVideoCall(code, name, countryCode, mobile);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Posts a join request for the room. A response without an "error" key opens VideoCalling with
     * the returned room details. Every outcome hides the loader and finishes this activity.
     */
    private void joinVideoCall(final String code, final String name, final String countryCode, final String mobile_no) {
        String url = net.Server + net.Folder + "VideoCalling/joinRoom";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("room_code", code);
        params.put("user_name", name);
        params.put("country_code", countryCode);
        params.put("user_mobile", mobile_no);
        // isPresentor is taken from the stored login data under is_vc_presentor.
        params.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));

        JfServer.request(this, url, params, false, "PushAlertActivity", "joinRoom", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // The loader appears when the request starts and is hidden in both the success and
                // error callbacks.
                JfLoader.getInstance().showLoader(PushAlertActivity.this, "Starting VideoCall");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A response carrying an "error" key shows that text as a long toast, and no
                    // call is started.
                    if (jsonObject.has("error")) {
                        JfToast.makeText(PushAlertActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                    } else {
                        // Each field falls back to an empty string when its key is missing, so a
                        // partial response still builds a model. The server's status key fills
                        // room_status.
                        VideoCallRoomModel model = new VideoCallRoomModel();
                        model.setRoom_id(jsonObject.has("room_id") ? jsonObject.getString("room_id") : "");
                        model.setRoom_name(jsonObject.has("room_name") ? jsonObject.getString("room_name") : "");
                        model.setRoom_code(jsonObject.has("room_code") ? jsonObject.getString("room_code") : "");
                        model.setRoom_authority_user_id(jsonObject.has("room_authority_user_id") ? jsonObject.getString("room_authority_user_id") : "");
                        model.setRoom_authority_identity(jsonObject.has("room_authority_identity") ? jsonObject.getString("room_authority_identity") : "");
                        model.setRoom_status(jsonObject.has("status") ? jsonObject.getString("status") : "");
                        model.setParticipant_id(jsonObject.has("participant_id") ? jsonObject.getString("participant_id") : "");
                        model.setParticipant_identity(jsonObject.has("participant_identity") ? jsonObject.getString("participant_identity") : "");
                        model.setParticipant_type(jsonObject.has("participant_type") ? jsonObject.getString("participant_type") : "");
                        model.setAccess_token(jsonObject.has("access_token") ? jsonObject.getString("access_token") : "");
                        model.setAction(jsonObject.has("action") ? jsonObject.getString("action") : "");
                        model.setCall_type(jsonObject.has("call_type") ? jsonObject.getString("call_type") : "");
                        Intent intent = new Intent(PushAlertActivity.this, VideoCalling.class);
                        intent.putExtra("room_data", model);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a started call, an error toast or a JSON parse failure that was
                // only logged. In every case the loader is hidden and this activity closes.
                JfLoader.getInstance().hideLoader(PushAlertActivity.this);
                finish();
            }

            @Override
            public void onError(VolleyError error) {
                // Network or server errors show no message; the loader is hidden and the activity
                // closes.
                JfLoader.getInstance().hideLoader(PushAlertActivity.this);
                finish();
            }
        });
    }
}
