/*
 * Sets up the shared app bar for an activity or fragment screen. It also fills the top of some
 * screens with a banner image. setUp must run first: it calls initToolBarUi to pick a set of flags
 * by the activity's type, and then finds the views. Next it applies window, elevation, colour and
 * title settings and makes the toolbar the support action bar. Last, it adds either a drawer
 * toggle or a tinted back icon. setTitleText, showMatrixCount and showCollapsingBannerAccount use
 * views that setUp finds, so calling them earlier fails on null fields. The two banner methods
 * find their own banner views in the activity.
 */
package com.evravan.jewelflowpro.helper;

import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evravan.jewelflowpro.AllEnquiries;
import com.evravan.jewelflowpro.AllOrders;
import com.evravan.jewelflowpro.AllorderNewActivity;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.DashboardActivity;
import com.evravan.jewelflowpro.FeedbackActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.MyAccountActivity;
import com.evravan.jewelflowpro.MyCatalogueActivity;
import com.evravan.jewelflowpro.ProductCartActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.RegistrationActivity;
import com.evravan.jewelflowpro.ScheduleVideoCall;
import com.evravan.jewelflowpro.SubmitYourOwnDesignListing;
import com.evravan.jewelflowpro.VideoCalling.VideoCalling;
import com.evravan.jewelflowpro.VideoPlayerActivity;
import com.evravan.jewelflowpro.WebViewActivity;

public class JfToolbar {

    /**
     * These view references stay null until setUp fills them, from fragmentView when that is set
     * and from the activity otherwise.
     */
    public AppBarLayout appbar;
    public CollapsingToolbarLayout collapsing_toolbar;
    public RelativeLayout rvToolbarBg;
    public ImageView toolbarImg;
    public Toolbar toolbar;
    public TextView toolbar_title, matrix_cnt;
    public Button List_btn;

    /**
     * In every branch, initToolBarUi inside setUp overwrites all seven of these display flags. A
     * value assigned to one of them before setUp is lost, and a change after setUp does not touch
     * views already set up.
     */
    public boolean showBackButton;
    public boolean show_content_in_navigation = false;
    public boolean hasBigNavLogo;
    public boolean showElevation;
    public boolean transparentToolbar;
    public boolean showNavLogo = false;

    public boolean implementNavigationOnClick;
    /**
     * When set before setUp, the toolbar views are looked up inside this view instead of the
     * activity.
     */
    public View fragmentView = null;
    /**
     * Unlike the display flags, initToolBarUi does not reset this one, so a caller can turn it off
     * before setUp.
     */
    public boolean lockOrientation = true;

    /**
     * Path put between the "cdn" setting and the account image file name to build the account
     * banner URL.
     */
    private String MY_ACCOUNT_IMAGE_FOLDER = "uploads/my_account_image/android/";

    /**
     * Set only by the banner methods, which always look them up in the activity and never in
     * fragmentView.
     */
    public RelativeLayout collapsingBanner;
    public ImageView collapsingBannerImage;
    public TextView bannerTitle;


    /**
     * Returns the configured toolbar. act must be an AppCompatActivity, because it is cast to one
     * to install the support action bar. A non-null drawer gets the menu toggle, and in that case
     * the back button is never added, even when showBackButton is true. navigationfg and
     * navigationBg are not read.
     */
    public Toolbar setUp(final Activity act, final DrawerLayout drawer, String toolbarTitle, final int navigationfg, final int navigationBg )
    {

        //variable initialization function
        initToolBarUi(act);

        // Views are found before any flag is applied, because every step below calls methods on
        // these fields.
        if(fragmentView != null){
            appbar = fragmentView.findViewById(R.id.appbar);
            collapsing_toolbar = fragmentView.findViewById(R.id.collapsing_toolbar);
            rvToolbarBg = fragmentView.findViewById(R.id.rvToolbarBg);
            toolbarImg = fragmentView.findViewById(R.id.toolbarImg);
            toolbar = fragmentView.findViewById(R.id.toolbar);
            toolbar_title = fragmentView.findViewById(R.id.toolbar_title);
            matrix_cnt =  fragmentView.findViewById(R.id.matrix_cnt);
            List_btn = fragmentView.findViewById(R.id.List_btn);
        }else{
            appbar = act.findViewById(R.id.appbar);
            collapsing_toolbar = act.findViewById(R.id.collapsing_toolbar);
            rvToolbarBg = act.findViewById(R.id.rvToolbarBg);
            toolbarImg = act.findViewById(R.id.toolbarImg);
            toolbar = act.findViewById(R.id.toolbar);
            toolbar_title = act.findViewById(R.id.toolbar_title);
            matrix_cnt =  act.findViewById(R.id.matrix_cnt);
            List_btn = act.findViewById(R.id.List_btn);
        }

        if(lockOrientation)
        	Common.init().setActivityOrientation(act);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        if(Common.init().isScreenShortBlocked())
        	act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // On API 23 and later, a "light" status_bar_style adds dark status bar icons, except in
        // VideoPlayerActivity. The flag is only OR-ed in and is never cleared here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !(act instanceof VideoPlayerActivity) ) {
            if(Constants.status_bar_style.equalsIgnoreCase("light"))
                act.getWindow().getDecorView().setSystemUiVisibility(act.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Window window = act.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The themed status bar colour is used only from API 23, the level where dark icons are
        // possible. Older devices get black so that light icons stay readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }

        window.setNavigationBarColor(Color.BLACK);

        // The title is centred and padded 40dp on the left only for a FeedbackActivity that is not
        // also one of the three excluded types.
        if (!(act instanceof LoginActivity) && !(act instanceof MyAccountActivity) && !(act instanceof DashboardActivity)
                && act instanceof FeedbackActivity) {
            toolbar_title.setGravity(Gravity.CENTER);
            toolbar_title.setPadding(Common.init().getPixelsInDP(act,40), 0, 0, 0);
        }

        // A state-list animator sets the app bar to always raised or always flat, whatever the
        // scroll state.
        if(showElevation) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                appbar.setStateListAnimator(AnimatorInflater.loadStateListAnimator(act,
                        R.drawable.appbar_always_elevated));
        }
        else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                appbar.setStateListAnimator(AnimatorInflater.loadStateListAnimator(act,
                        R.drawable.appbar_always_unelevated));
        }

        if(hasBigNavLogo) {

            // One LayoutParams object of full width and 80dp height is shared by the background
            // and the toolbar, so both get the same size. For example, at density 2.0 that is
            // 160px.
            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(
                    CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                    getPixelsInDP(80, act));

            // Collapse mode 1 is COLLAPSE_MODE_PIN, which keeps these views fixed while the bar
            // collapses.
            params.setCollapseMode(1);

            rvToolbarBg.setLayoutParams(params);
            toolbar.setLayoutParams(params);
            // The minimum height is raised as well, or the toolbar's own minimum could override
            // the 80dp layout height.
            toolbar.setMinimumHeight(getPixelsInDP(80, act));
            toolbarImg.setPadding(
                    getPixelsInDP(8, act),
                    getPixelsInDP(8, act),
                    getPixelsInDP(8, act),
                    getPixelsInDP(8, act));
        }

        // A transparent toolbar keeps whatever background the layout gives rvToolbarBg.
        if (!transparentToolbar)
            rvToolbarBg.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        /*we set the color of title*/
        toolbar_title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        //Use the toolbar as the action bar without its default title
        ((AppCompatActivity) act).setSupportActionBar(toolbar);
        ((AppCompatActivity) act).getSupportActionBar().setDisplayShowTitleEnabled(false);


        if(show_content_in_navigation) {

            // The logo replaces the title only when this screen allows a logo and the
            // "show_navigation_title" setting is "No". Otherwise the title passed in is shown. The
            // title is made INVISIBLE, not GONE, so it still takes up its space.
            if (showNavLogo && SingletonClass.getinstance().settings.get("show_navigation_title").equalsIgnoreCase("No")) {
                toolbar_title.setVisibility(View.INVISIBLE);
                toolbarImg.setVisibility(View.VISIBLE);

                // Left alignment turns the logo to wrap-content width with a 48dp left margin. Any
                // other value keeps the layout's own sizing.
                if(SingletonClass.getinstance().settings.get("app_nav_title_image_alignment").equalsIgnoreCase("left")) {

                    RelativeLayout.LayoutParams layParam = (RelativeLayout.LayoutParams) toolbarImg.getLayoutParams();
                    layParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layParam.leftMargin = Common.init().getPixelsInDP(act, 48);

                    toolbarImg.setLayoutParams(layParam);

                }
            }
            else {

                toolbar_title.setText(toolbarTitle);
                toolbar_title.setVisibility(View.VISIBLE);
                toolbarImg.setVisibility(View.GONE);

            }

        }
        else {

            toolbar_title.setVisibility(View.GONE);
            toolbarImg.setVisibility(View.GONE);

        }

        // With a drawer, the navigation button opens the menu. Without one, it may become a back
        // button.
        if(drawer != null) {

            // On large and xlarge screens, the END drawer is locked closed. The START drawer used
            // by the menu button is not locked.
            if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE ||
                    (act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                            == Configuration.SCREENLAYOUT_SIZE_LARGE) {

                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);

            }


            // The toggle ties the drawer to the toolbar's navigation button. The two strings are
            // its open and close descriptions for accessibility.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    act, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            // In the "text" icon style, the animated indicator is replaced by a tinted static menu
            // icon. Once setDrawerIndicatorEnabled(false) is called, the toggle no longer opens
            // the drawer itself, so this listener opens or closes the START drawer by hand.
            if(SingletonClass.getinstance().settings.get("menu_icon_style") != null && SingletonClass.getinstance().settings.get("menu_icon_style").equalsIgnoreCase("text")){

                Drawable markerDrawable = DrawableCompat.wrap(ResourcesCompat.getDrawable(act.getResources(), R.drawable.ic_menu, null));

                DrawableCompat.setTint(markerDrawable, JfColors.get("nav_bar_foreground_color"));

                toggle.setHomeAsUpIndicator(markerDrawable);

                toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (drawer.isDrawerVisible(Gravity.START)) {
                            drawer.closeDrawer(Gravity.START);
                        } else {
                            drawer.openDrawer(Gravity.START);
                        }
                    }
                });

                toggle.setDrawerIndicatorEnabled(false);
            }


            // The listener keeps the indicator in step with the drawer's slide. syncState then
            // matches the icon to the drawer's current open or closed state.
            drawer.addDrawerListener(toggle);

            toggle.syncState();

        }
        else if(showBackButton) {
            // mutate gives this icon its own state, so the colour filter does not tint other
            // places that use the same drawable.
            Drawable icon = ContextCompat.getDrawable(act, R.drawable.ic_back).mutate();
            icon.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(icon);

            // Without this flag, no click listener is set here. ProductViewActivity gets the back
            // icon but must handle the click itself.
            if(implementNavigationOnClick) {
                /*on clicking the back button of toolbar
                 * it will go back*/
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        act.onBackPressed();
                    }
                });
            }
        }

        // This runs after the navigation icon is set, so the ImageButton the toolbar creates for
        // it is tinted along with any other image buttons present.
        for(int i = 0; i < toolbar.getChildCount(); i++){
            final View child = toolbar.getChildAt(i);
            if(child instanceof ImageButton){
                ImageButton imageButton = (ImageButton) child;
                imageButton.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
            }
        }


        return toolbar;
    }

    /**
     * Needs setUp first, because toolbar_title is null before it.
     */
    public void setTitleText(String text){
        toolbar_title.setText(text);
    }

    /**
     * Shows the count as white text on black and hides List_btn. Nothing in this class shows
     * List_btn again or hides the count.
     */
    public void showMatrixCount(String value){
        matrix_cnt.setText(value);
        matrix_cnt.setBackgroundColor(Color.parseColor("#000000"));
        matrix_cnt.setTextColor(Color.parseColor("#ffffff"));
        List_btn.setVisibility(View.GONE);
        matrix_cnt.setVisibility(View.VISIBLE);

    }

    /**
     * Only a non-empty catId together with a non-null catImage loads from the category branding
     * folder, giving cdn + "uploads/branding_image/category/" + catImage. Every other case loads
     * the "android_my_account_image" file from MY_ACCOUNT_IMAGE_FOLDER. Glide shows myaccountbg
     * while loading and if loading fails.
     */
    public void showCollapsingBanner(Activity act, String catId, String catName_to_show, String catImage){

        collapsingBanner = act.findViewById(R.id.collapsingBanner);
        collapsingBannerImage = act.findViewById(R.id.collapsingBannerImage);
        bannerTitle = act.findViewById(R.id.bannerTitle);

        bannerTitle.setText(catName_to_show);
        bannerTitle.setTextColor(Color.rgb(218, 165, 67));
        // The font is loaded again from assets on each call.
        Typeface typeface = Typeface.createFromAsset(act.getAssets(), "fonts/baroque_script.ttf");
        bannerTitle.setTypeface(typeface);
        bannerTitle.setVisibility(View.VISIBLE);
        collapsingBanner.setVisibility(View.VISIBLE);

        String image_folder = "";
        String imageURL = "";
        if(catId != null && !catId.isEmpty()) {

            if(catImage != null) {
                image_folder = "uploads/branding_image/category/";
                imageURL = SingletonClass.getinstance().settings.get("cdn") + image_folder + catImage;
            }
            else {
                image_folder = MY_ACCOUNT_IMAGE_FOLDER;
                imageURL = SingletonClass.getinstance().settings.get("cdn") + image_folder + SingletonClass.getinstance().settings.get("android_my_account_image");
            }
        }
        else {
            image_folder = MY_ACCOUNT_IMAGE_FOLDER;
            imageURL = SingletonClass.getinstance().settings.get("cdn") + image_folder + SingletonClass.getinstance().settings.get("android_my_account_image");
        }

        GlideApp.with(act).load(imageURL)
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.drawable.myaccountbg)
                        .error(R.drawable.myaccountbg))
                .into(collapsingBannerImage);

    }

    /**
     * collapsing_toolbar is found by setUp, so that must run first. The scrim colour is what the
     * collapsing area fades to as it collapses. navigationBg is not read.
     */
    public void showCollapsingBannerAccount(Activity act, final int navigationBg){

        collapsing_toolbar.setContentScrimColor(JfColors.get("nav_bar_bg_color"));

        collapsingBanner = act.findViewById(R.id.collapsingBanner);
        collapsingBannerImage = act.findViewById(R.id.collapsingBannerImage);

        bannerTitle = act.findViewById(R.id.bannerTitle);

        bannerTitle.setText("Welcome to " + SingletonClass.getinstance().settings.get("app_name"));
        bannerTitle.setTextColor(Color.WHITE);

        String banner_image = SingletonClass.getinstance().settings.get("android_my_account_image");
        String cdnURL = SingletonClass.getinstance().settings.get("cdn");

        // If an account image is configured, it is loaded and the welcome title is hidden. Without
        // one, the bundled myaccountbg is shown under the "Welcome to" title.
        if(banner_image != null && !banner_image.isEmpty()){
            bannerTitle.setVisibility(View.GONE);
            GlideApp.with(act).load(cdnURL + MY_ACCOUNT_IMAGE_FOLDER + banner_image)
                    .error(R.drawable.myaccountbg)
                    .placeholder(R.drawable.myaccountbg)
                    .into(collapsingBannerImage);
        }
        else {
            bannerTitle.setVisibility(View.VISIBLE);
            collapsingBannerImage.setImageResource(R.drawable.myaccountbg);
        }

        DisplayMetrics displaymetrics = act.getResources().getDisplayMetrics();
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // The banner image takes the full screen width and half its height. For example, 1080x2340
        // pixels gives 1080x1170. The new LayoutParams drop any rules or margins from the layout.
        collapsingBannerImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height / 2));
        collapsingBanner.setVisibility(View.VISIBLE);

    }

    /**
     * The first matching instanceof branch wins, so a subclass takes the settings of whichever
     * listed parent comes first. Every branch sets the same seven flags. Unlisted activities get a
     * back button that handles its own clicks.
     */
    private void initToolBarUi(Activity act){

        if(act instanceof MainActivity) {
            showBackButton = false;
            implementNavigationOnClick = false;
            show_content_in_navigation = true;
            showNavLogo = true;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else if (act instanceof ProductViewActivity) {
            showBackButton = true;
            implementNavigationOnClick = false;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = false;
            transparentToolbar = false;
        }
        else if (act instanceof ProductCartActivity || act instanceof MyCatalogueActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else if (act instanceof MyAccountActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else if (act instanceof SubmitYourOwnDesignListing || act instanceof AllEnquiries) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = false;
            transparentToolbar = false;
        }
        else if (act instanceof AllOrders) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = false;
            transparentToolbar = false;
        }
        else if (act instanceof AllorderNewActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = false;
            transparentToolbar = false;
        }
        else if (act instanceof LoginActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else if (act instanceof ScheduleVideoCall || act instanceof VideoCalling) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            // Of the two video screens, only VideoCalling may show the logo instead of the title.
            showNavLogo = (act instanceof VideoCalling);
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else if (act instanceof WebViewActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = true;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else if(act instanceof RegistrationActivity){
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else if(act instanceof DashboardActivity){
            showBackButton = false;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else if(act instanceof FeedbackActivity){
            showBackButton = false;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }
        else {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation = true;
            showNavLogo = false;
            hasBigNavLogo = false;
            showElevation = true;
            transparentToolbar = false;
        }

    }

    /**
     * Converts dp to pixels with the screen density and truncates toward zero. For example, 3dp at
     * density 2.625 is 7.875, which becomes 7px.
     */
    private int getPixelsInDP(int dp, Activity act) {
        return (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, act.getResources().getDisplayMetrics());
    }

}
