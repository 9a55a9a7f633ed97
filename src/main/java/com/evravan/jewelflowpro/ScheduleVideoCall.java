/*
 * Builds the video-call scheduling screen once, in onCreate. It scales fonts, sets a themed
 * toolbar, sizes a banner from the screen width, places the main card with margins and colours the
 * submit bar from JfColors keys. It then puts a ScheduleVideoCallFromFragment into frag_holder,
 * which supplies the form content. When settings holds a vc_banner_android entry, the banner image
 * is loaded from the cdn setting instead of the bundled drawable.
 */
package com.evravan.jewelflowpro;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.fragment.ScheduleVideoCallFromFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;

public class ScheduleVideoCall extends AppCompatActivity {

    private CardView cv_main;
    public Button schedule_submit_btn;
    public ImageView iv_banner;
    public LinearLayout ll_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(ScheduleVideoCall.this, getResources().getConfiguration());
        setContentView(R.layout.activity_schedule_video_call);
        new JfToolbar().setUp(ScheduleVideoCall.this,
                null,
                "Schedule video call",
                JfColors.get("nav_bar_foreground_color"),
                JfColors.get("nav_bar_bg_color"));

        RelativeLayout rl_bg = findViewById(R.id.rl_bg);

        iv_banner = (ImageView) findViewById(R.id.iv_banner);
        iv_banner.setImageResource(R.drawable.video_call_banner);
        iv_banner.setScaleType(ImageView.ScaleType.FIT_XY);
        // In landscape, 300dp converted to pixels is taken off the screen width before the banner
        // height is worked out. Portrait uses the full display width.
        int width = Common.init().isLandScapeMode(this) ?
                getResources().getDisplayMetrics().widthPixels - Common.init().getPixelsInDP(this, 300)
                : getResources().getDisplayMetrics().widthPixels;
        // The height is the width divided by 1.656, truncated to an int. For example, a 1080-pixel
        // portrait width gives a 652-pixel banner height.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width / 1.656));
        iv_banner.setPadding(0, 0, 0, 0);
        iv_banner.setLayoutParams(lparams);
        // The remote image replaces the local drawable only when this key exists, and the
        // background is cleared first. The URL joins the trimmed cdn value, a fixed relative path
        // and the banner file name, so the cdn value must end with a slash and must be present
        // whenever this key is.
        if (SingletonClass.getinstance().settings.containsKey("vc_banner_android")) {
            iv_banner.setBackgroundResource(0);
            String url = SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/other_banner_image/android/" + SingletonClass.getinstance().settings.get("vc_banner_android");
            GlideApp.with(this).load(url).into(iv_banner);
        }
        iv_banner.setVisibility(View.GONE);


        cv_main = (CardView) findViewById(R.id.cv_main);
        LinearLayout.LayoutParams card_lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The sides and bottom share a 16dp margin, while the top gets only 6dp.
        int margin = Common.init().getPixelsInDP(this, 16);
        card_lparams.setMargins(margin,
                Common.init().getPixelsInDP(this, 6),
                margin,
                margin);
        cv_main.setLayoutParams(card_lparams);


        ll_btn = findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        schedule_submit_btn = (Button) findViewById(R.id.btn_submit);
        // SRC_IN keeps the shape of the button's background drawable but paints it entirely in
        // btn_primary_color.
        schedule_submit_btn.getBackground().setColorFilter(
                JfColors.get("btn_primary_color"),
                PorterDuff.Mode.SRC_IN);
        schedule_submit_btn.setTextColor(JfColors.get("btn_primary_foreground_color"));

        schedule_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // replace removes any fragment already in frag_holder before adding the form. commit
        // schedules the change rather than running it at once.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ScheduleVideoCallFromFragment scheduleVideoCallFromFragment = new ScheduleVideoCallFromFragment();
        fragmentTransaction.replace(R.id.frag_holder, scheduleVideoCallFromFragment);
        fragmentTransaction.commit();


    }
}
