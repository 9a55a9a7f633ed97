/*
 * Shows a home screen popup dialog built from an HspHelper. The popup can hold an image, a looping
 * video, text, a "do not show again" checkbox and a button that opens a catalogue. showDialog
 * checks two static flags and a blocked-popup preference before createDialog builds and shows the
 * dialog. On dismiss the choice is logged to the server through submitFeedback and the video
 * player is released. getEvents returns hooks the host can call to pause and resume playback.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.HspLifeCycleEvent;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;

public class HomeScreenPopups {

   /**
    * These flags are static and private, so they are shared by every instance and written only
    * here; isDisplayedOnce is set and never cleared, so after one popup no other opens while the
    * class stays loaded.
    */
   private static boolean isDialogShowing, isDisplayedOnce;
   private AlertDialog dialog;
   private Activity act;
   private HspHelper hsp;
   /**
    * Created only for video popups and released, then set to null, on dismiss or when the dialog
    * view detaches.
    */
   private SimpleExoPlayer player;
   private HspLifeCycleEvent events;

   public HomeScreenPopups(Activity act, HspHelper hsp) {
      this.act = act;
      this.hsp = hsp;


      // Both hooks do nothing when no video player exists, for example for image or text popups.
      events = new HspLifeCycleEvent() {
         @Override
         public void onResume() {
            if (player != null) {
               player.setPlayWhenReady(true);
               player.getPlaybackState();
            }
         }

         @Override
         public void onPause() {
            if (player != null) {
               player.setPlayWhenReady(false);
               player.getPlaybackState();
            }
         }
      };

   }


   public void showDialog() {

      // A popup opens only if none is showing, none has been shown yet and this popup code has not
      // been blocked by the user.
      if (!isDialogShowing && !isDisplayedOnce && !PrefManager.isThisPopupBlocked(act, hsp.getPopup_code()))
         createDialog();

   }

   private void createDialog() {
      // Setting the flags before building means a second showDialog call made while this dialog
      // exists returns at once.
      isDialogShowing = true;
      isDisplayedOnce = true;

      View v = act.getLayoutInflater().inflate(R.layout.homescreen_popup_dialog_view, null);
      dialog = new AlertDialog.Builder(act).setView(v).create();
      dialog.show();

      if (Common.init().isLandScapeMode(act)) {

         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         // copyFrom keeps the dialog's current window attributes, so only the width changes.
         params.copyFrom(dialog.getWindow().getAttributes());
         params.width = Common.init().getPixelsInDP(act, 400);
         dialog.getWindow().setAttributes(params);

      }

      final ImageView iv_image = v.findViewById(R.id.iv_image);
      final ProgressBar pv_video_loader = v.findViewById(R.id.pv_video_loader);
      final PlayerView vv_video = v.findViewById(R.id.vv_video);
      final View parentView = v.findViewById(R.id.parent);

      // The dialog window is also removed when the activity is destroyed without a dismiss, so
      // the player is freed here as well.
      v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
         @Override
         public void onViewAttachedToWindow(View view) {
         }

         @Override
         public void onViewDetachedFromWindow(View view) {
            // Setting the field to null stops the dismiss listener from releasing the same player
            // a second time.
            if (player != null) {
               player.release();
               player = null;
            }
         }
      });

      // Type names are compared without regard to case; an unknown type falls through to the last
      // branch, which hides both image and video.
      if (hsp.getPopup_type().equalsIgnoreCase("Image And Text Popup") || hsp.getPopup_type().equalsIgnoreCase("Only Image Popup")) {

         // Image popup

         // hide video view
         vv_video.setVisibility(View.GONE);

         // The ratio is width over height: "4:3" gives 1.333 and any other value gives 0.5625; a
         // 600 px wide parent therefore gets a 450 px or a 1066 px tall image.
         final double ratio = hsp.getImage_ratio().equalsIgnoreCase("4:3") ? 4.0 / 3.0 : 9.0 / 16.0;
         // The parent has no width until layout, so sizing waits for the first global layout pass.
         parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

               int dynamicHeight = (int) (parentView.getWidth() / ratio);

               RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dynamicHeight);
               iv_image.setLayoutParams(params);

               String imagePath = SingletonClass.getinstance().HOME_SCREEN_POPUP_FOLDER + hsp.getPopup_image();

               // get default img according to ratio
               int defaultImgId = R.drawable.default_img;
               // Ratios other than "4:3" and "9:16" keep the generic default image, although the
               // height above treats them as 9:16.
               if (hsp.getImage_ratio().equalsIgnoreCase("4:3")) {
                  defaultImgId = R.drawable.homescreen_popup_horizontal_default;
               } else if (hsp.getImage_ratio().equalsIgnoreCase("9:16")) {
                  defaultImgId = R.drawable.homescreen_popup_vertical_default;
               }

               GlideApp.with(act).load(imagePath).error(defaultImgId).placeholder(defaultImgId).into(iv_image);

               // Removing the listener makes the sizing and image load run once and not on every
               // later layout pass.
               parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
         });
      } else if (hsp.getPopup_type().equalsIgnoreCase("Video And Text Popup") || hsp.getPopup_type().equalsIgnoreCase("Only Video Popup")) {

         // Video popup

         // hide image view
         iv_image.setVisibility(View.GONE);
         // The loader stays hidden until the layout callback starts the player and shows it.
         pv_video_loader.setVisibility(View.GONE);
         vv_video.setVisibility(View.VISIBLE);

         final double ratio = hsp.getImage_ratio().equalsIgnoreCase("4:3") ? 4.0 / 3.0 : 9.0 / 16.0;
         parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

               int dynamicHeight = (int) (parentView.getWidth() / ratio);

               RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dynamicHeight);
               vv_video.setLayoutParams(params);
               // Removed at once so the player is prepared only once, even though later layout
               // passes occur.
               parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

               // video player starts here

               pv_video_loader.setVisibility(View.VISIBLE);

               // An existing player is reused, for example one left from an earlier layout pass.
               if (player == null) {

                  player = new SimpleExoPlayer.Builder(act).build();

               }

               DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(act).build();

               DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(act,
                       Util.getUserAgent(act, act.getString(R.string.app_name)), bandwidthMeter);

               ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(SingletonClass.getinstance().HOME_SCREEN_POPUP_FOLDER + hsp.getPopup_video()));
               // Wrapping the source in LoopingMediaSource makes the video repeat without end.
               LoopingMediaSource loopingMediaSource = new LoopingMediaSource(videoSource);

               player.prepare(loopingMediaSource);

               player.setPlayWhenReady(true);

               // Only STATE_READY is handled; the loader is hidden the first time the video can
               // play.
               player.addListener(new Player.EventListener() {
                  @Override
                  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                     switch (playbackState) {
                        case Player.STATE_READY:
                           pv_video_loader.setVisibility(View.GONE);
                           break;
                     }
                  }
               });
               vv_video.setPlayer(player);

               player.setPlayWhenReady(true);
               player.getPlaybackState();

            }
         });

      } else {
         // hide video & image view
         iv_image.setVisibility(View.GONE);
         // This branch covers "Only Text Popup" and any unknown type.
         vv_video.setVisibility(View.GONE);
      }

      TextView tv_text = v.findViewById(R.id.tv_text);

      // Text is shown for the two combined types and for "Only Text Popup"; other types hide the
      // text view.
      if (hsp.getPopup_type().equalsIgnoreCase("Image And Text Popup") || hsp.getPopup_type().equalsIgnoreCase("Video And Text Popup") || hsp.getPopup_type().equalsIgnoreCase("Only Text Popup")) {

         // text popup
         tv_text.setText(hsp.getPopup_text());

      } else {
         // hide text view
         tv_text.setVisibility(View.GONE);
      }

      final CheckBox cb_do_not_show = v.findViewById(R.id.cb_do_not_show);

      // "0" hides the checkbox but keeps its space; the box then stays unchecked, so dismissal
      // always logs "0".
      if (hsp.getShow_again_checkbox().equalsIgnoreCase("0")) {
         cb_do_not_show.setVisibility(View.INVISIBLE);
      } else {
         cb_do_not_show.setVisibility(View.VISIBLE);
      }

      final Button btn_ok = v.findViewById(R.id.btn_ok);
      btn_ok.setTextColor(JfColors.get("btn_primary_color"));

      btn_ok.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (dialog != null)
               dialog.dismiss();
         }
      });

      final Button btn_view_design = v.findViewById(R.id.btn_view_design);
      // When "1", a second button opens the linked catalogue and the OK button reads "Cancel".
      if (hsp.getLink_my_catalogue().equalsIgnoreCase("1")) {
         btn_ok.setText("Cancel");
         btn_view_design.setVisibility(View.VISIBLE);

         btn_view_design.setBackground(make_secBtn(Color.WHITE, JfColors.get("btn_primary_color")));
         btn_view_design.setTextColor(JfColors.get("btn_primary_color"));

         btn_view_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // open popup my catalogue details

               Intent intent = new Intent(act, ProductViewActivity.class);
               // These extras open the products of the popup's catalogue in "my_catalogue" mode
               // with the default sort and image type.
               intent.putExtra("cat_id", "0");
               intent.putExtra("cat_name", hsp.getCatalogue_name());
               intent.putExtra("matrix_count", hsp.getProduct_count());
               intent.putExtra("mode", "my_catalogue");
               intent.putExtra("catalogueId", hsp.getMy_catalogue_id());
               intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
               intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
               intent.putExtra("notification", true);
               intent.putExtra("which_master", hsp.getWhich_master());

               // setFlags replaces any flags already set.
               intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
               act.startActivity(intent);

               // Dismissing here also runs the dismiss listener, so the choice is logged and the
               // player released.
               dialog.dismiss();

            }
         });

      }


      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialog) {
            // Only the showing flag is reset; isDisplayedOnce stays true.
            isDialogShowing = false;

            if (cb_do_not_show.isChecked()) {
               // A checked box stores the popup code as blocked, so showDialog skips this popup
               // from now on, and "1" is logged.
               PrefManager.blockPopup(act, hsp.getPopup_code());

               submitFeedback(act, hsp,"1");
            } else {
               submitFeedback(act, hsp,"0");
            }
            if (player != null) {
               player.release();
               player = null;
            }
         }
      });

   }

   private void submitFeedback(Activity ctx, HspHelper hsp, String is_blocked) {

      // The user id is sent as "0" when loginFlag is "0".
      String userId = "0";

      if (!SingletonClass.getinstance().loginFlag.equals("0")) {

         userId = SingletonClass.getinstance().userId;

      }


      NetworkCommunication nc = new NetworkCommunication(ctx);
      final String url = nc.Server + nc.Folder + "Homescreen/hsp_log";

      HashMap<String, String> p = new HashMap<>();
      p.put("company_code", Constants.getCompanyCode());
      p.put("home_screen_popup_id", hsp.getId());
      p.put("user_id", userId);
      p.put("is_blocked", is_blocked);

      // All callbacks are empty, so the result of the log request, success or failure, is ignored.
      JfServer.request(ctx, url, p, false, "HomeScreenPopup", "Homescreen/hsp_log", new JfServer.onJfSResponse() {
         @Override
         public void onRequestStart() {

         }

         @Override
         public void onSuccess(String result) {

         }

         @Override
         public void onError(VolleyError error) {

         }
      });


   }

   /**
    * Builds a rectangle with 8 px rounded corners, the given fill and a 3 px border.
    */
   private Drawable make_secBtn(int bgClr, int bdClr) {

      GradientDrawable background;
      background = new GradientDrawable();
      background.setShape(GradientDrawable.RECTANGLE);
      background.setCornerRadius(8.0f);
      background.setColor(bgClr);
      background.setStroke(3, bdClr);

      return background;

   }

   /**
    * The host activity calls onResume and onPause on this object to start and stop popup video
    * playback.
    */
   public HspLifeCycleEvent getEvents() {
      return events;
   }
}
