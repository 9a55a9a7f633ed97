/*
 * Screen meant to show a checkout favourites list in a RecyclerView, with an empty-state layout
 * held in llNoData. An optional "mode" intent extra replaces the default value "click". onCreate
 * applies the font scale, then initToolbarAndOrientation, sets the grid's column count from the
 * orientation, and finally calls getCheckoutFavourite. Returning to the screen refreshes whatever
 * adapter is attached.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.net.NetworkCommunication;

public class CheckoutFavouriteList extends AppCompatActivity {
    private RecyclerView rv_checkout_fav;
    private LinearLayout llNoData;
    private NetworkCommunication net;
    public int navigationFg,navigationBg,buttonForePrimary,buttonForeSecondary, buttonPrimary, buttonSecondary,highLightColor,fsv_title_color;
    private String mode = "click";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_checkout_favourite_list);
        if( getIntent() != null && getIntent().hasExtra("mode") ){
            // getStringExtra can return null if the extra was stored with another type, in which
            // case mode becomes null.
            mode = getIntent().getStringExtra("mode");
        }

        initToolbarAndOrientation();
        net=new NetworkCommunication(this);
        llNoData = findViewById(R.id.llNoData);
        rv_checkout_fav = findViewById(R.id.rv_checkout_fav);
        // Declares that item changes never resize the RecyclerView itself, which lets it skip some
        // layout passes.
        rv_checkout_fav.setHasFixedSize(true);

        // Three columns in landscape and one in portrait; a one-column GridLayoutManager lays
        // items out like a vertical list.
        if (Common.init().isLandScapeMode(this)) {
            int noOfColumns = 3;
            rv_checkout_fav.setLayoutManager(new GridLayoutManager(this, noOfColumns));
        } else {
            int noOfColumns = 1;
            rv_checkout_fav.setLayoutManager(new GridLayoutManager(this, noOfColumns));
        }

        getCheckoutFavourite();
    }

    /**
     * Applies screenshot blocking, the orientation rule, status and navigation bar colours, and
     * themes the toolbar with a back arrow and a fixed title.
     */
    void initToolbarAndOrientation() {

        //If Screenshot is blocked
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE stops screenshots and blanks the screen in the recent-apps preview.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 and switches status-bar icons to dark
        // for a light bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Window window = this.getWindow();

        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            // Before API 23 dark status icons cannot be requested, so black keeps the light icons
            // readable.
            window.setStatusBarColor(Color.BLACK);
        }

        window.setNavigationBarColor(Color.BLACK);

        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        mTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // mutate gives this screen its own drawable copy, so the colour filter does not tint
        // ic_back wherever else it is used.
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back).mutate();
        upArrow.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mTitle.setText("CHECKOUT FAVOURITE LIST");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the list on return, so changes made on other screens appear; this is skipped
        // while no adapter is attached.
        if(rv_checkout_fav.getAdapter() != null){
            rv_checkout_fav.getAdapter().notifyDataSetChanged();
        }
    }

    void getCheckoutFavourite() {
    }
}
