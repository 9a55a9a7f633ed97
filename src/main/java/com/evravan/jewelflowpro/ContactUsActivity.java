/*
 * Shows a static Contact Us screen with a custom toolbar title, an up arrow, a status-bar colour
 * and optional screenshot blocking.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;

public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.toolbar);

        //If Screenshot is blocked
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE blocks screenshots and hides the content in recent-apps previews.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        Common.init().setActivityOrientation(this);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Contact Us");
        setSupportActionBar(toolbar);
        // The up arrow is shown, but the default title is hidden because the toolbar_title
        // TextView supplies it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Colour the status bar only from API 23, where dark icons are available; earlier versions
        // get black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
