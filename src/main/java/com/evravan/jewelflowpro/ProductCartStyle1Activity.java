/*
 * Cart screen variant that shows the cart and, when enabled, the shortlist as
 * Style1CartShortlistFragment pages in a ViewPager2 with swiping turned off. onCreate styles the
 * window and reads the optional "openWhat" extra. It then colours the toolbar and tabs, builds the
 * pager and shows an optional notice from settings. Other code can set the public static
 * reloadAdvanceCart and reloadAdvanceShortList flags. A page reloads through OnReloadListener when
 * it is selected, or the activity resumes, while its flag is set. The flag is cleared before the
 * reload, so each request causes one reload.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evravan.jewelflowpro.adapter.CartViewPager2Adapter;
import com.evravan.jewelflowpro.fragment.Style1CartShortlistFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;

public class ProductCartStyle1Activity extends AppCompatActivity {

    private CartViewPager2Adapter cartViewPagerAdapter;
    public JfBottomBar bottomBar;

    public LinearLayout menu, customToolbar, menu_shortlist;
    public TabLayout tabLayout;
    private ViewPager2 cartPager;
    private ImageView iv_back_btn;

    /**
     * Static, so they outlive any single instance and can be set while this screen is not showing;
     * each is cleared when consumed and again whenever setupViewPager runs.
     */
    public static boolean reloadAdvanceCart = false;
    public static boolean reloadAdvanceShortList = false;

    private String mode;
    /**
     * True whenever the intent carries "openWhat"; mode holds that value and may be null, in which
     * case the normal tab layout is used.
     */
    private boolean singleMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_product_cart_style1);
        Common.init().setActivityOrientation(this);
        if (SingletonClass.getinstance() != null) {
            if (Common.init().isScreenShortBlocked()) {
                //Disable ScreenShort from activity
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        //*************Dark status bar icons for light theme*************
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                View decor = getWindow().getDecorView();
                int uiOptions = decor.getSystemUiVisibility();
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(uiOptions);
            }
        }

        //Setting status bar and navigation bar colors
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        else
            window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);
        //===============================================================

        if (getIntent() != null) {
            if (getIntent().hasExtra("openWhat")) {
                singleMode = true;
                mode = getIntent().getStringExtra("openWhat");
            }
        }

        iv_back_btn = findViewById(R.id.iv_back_btn);
        iv_back_btn.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        // The back icon is tinted with the nav bar foreground colour and gives the same result as
        // the system back action.
        iv_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        customToolbar = findViewById(R.id.customToolbar);
        customToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        menu = findViewById(R.id.menu);
        menu_shortlist = findViewById(R.id.menu_shortlist);

        //============Advanced fragment setup=================
        tabLayout = findViewById(R.id.tabs);
        // The unselected tab text uses the foreground colour at alpha 130 of 255, about half
        // opacity; the selected tab uses it fully opaque.
        tabLayout.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tabLayout.setSelectedTabIndicatorColor(JfColors.get("nav_bar_foreground_color"));
        tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(JfColors.get("nav_bar_foreground_color"), 130), JfColors.get("nav_bar_foreground_color"));

        cartPager = findViewById(R.id.cartPager);
        // Swiping is off, so pages change only through tab taps or code.
        cartPager.setUserInputEnabled(false);
        // setupViewPager uses menu, menu_shortlist and tabLayout, so it must run after those
        // lookups; the notice follows once the pager is built.
        setupViewPager(cartPager);
        openCartMsgPopUp();
    }

    public void openCartMsgPopUp() {
        // A null or empty "cart_popup_msg" shows nothing. Any other text appears in a notice with
        // a single DISMISS button each time onCreate runs.
        if (!(SingletonClass.getinstance().settings.get("cart_popup_msg") == null || SingletonClass.getinstance().settings.get("cart_popup_msg").equalsIgnoreCase("")))
            JfAlerts.with(this)
                    .setTitle(true, "Alert")
                    .setMessage(true, SingletonClass.getinstance().settings.get("cart_popup_msg"))
                    .setPrimaryButton(true, "DISMISS")
                    .setShowCancelBtn(false)
                    .setAlertType(JfAlerts.NOTICE)
                    .show();
    }

    private void setupViewPager(final ViewPager2 viewPager) {
        cartViewPagerAdapter = new CartViewPager2Adapter(this);
        String shortListLabel = "SHORTLIST";
        if (SingletonClass.getinstance().settings.get("shortlist_label").equalsIgnoreCase("Wishlist"))
            shortListLabel = "WISHLIST";

        // In single mode, "CART" in any case gives one cart page. Any other value gives one
        // shortlist page titled with the shortlist label.
        if (singleMode && mode != null) {
            if (mode.equalsIgnoreCase("CART")) {
                menu.setVisibility(View.VISIBLE);
                menu_shortlist.setVisibility(View.GONE);
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("CART"), "CART");
            } else {
                menu.setVisibility(View.GONE);
                menu_shortlist.setVisibility(View.VISIBLE);
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("SHORTLIST"), shortListLabel);
            }
        } else {
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("CART"), "CART");
            } else {
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("CART"), "CART");
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("SHORTLIST"), shortListLabel);
                // Keeps both pages alive when the shortlist is enabled.
                viewPager.setOffscreenPageLimit(2);
            }
        }
        viewPager.setAdapter(cartViewPagerAdapter);
        // Clearing both flags here means only requests made after the pager is built trigger a
        // reload.
        reloadAdvanceCart = false;
        reloadAdvanceShortList = false;

        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(cartViewPagerAdapter.getTitleByPosition(position));
                // Each tab view sits in the tab strip at the tab's position; it may be null before
                // it is created, hence the check before it is set to wrap its content.
                LinearLayout tabLL = ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(position));
                if (tabLL != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLL.getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    tabLL.setLayoutParams(layoutParams);
                }
            }
        }).attach();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The cast requires every page fragment to implement OnReloadListener; the page
                // reloads only if its matching flag is set.
                OnReloadListener reloadListener = (OnReloadListener) cartViewPagerAdapter.getFragmentByPosition(position);
                if (position == 0) {
                    // In single mode page 0 may hold either list, so the flag checked and the
                    // menus shown follow mode rather than position.
                    if (singleMode && mode != null) {
                        if (mode.equalsIgnoreCase("CART")) {
                            menu.setVisibility(View.VISIBLE);
                            menu_shortlist.setVisibility(View.GONE);
                            if (reloadListener != null && reloadAdvanceCart) {
                                reloadAdvanceCart = false;
                                reloadListener.onReload();
                            }
                        } else {
                            menu.setVisibility(View.GONE);
                            menu_shortlist.setVisibility(View.VISIBLE);
                            if (reloadListener != null && reloadAdvanceShortList) {
                                reloadAdvanceShortList = false;
                                reloadListener.onReload();
                            }
                        }
                    } else {
                        menu.setVisibility(View.VISIBLE);
                        menu_shortlist.setVisibility(View.GONE);
                        if (reloadListener != null && reloadAdvanceCart) {
                            reloadAdvanceCart = false;
                            reloadListener.onReload();
                        }
                    }
                } else {
                    menu.setVisibility(View.GONE);
                    menu_shortlist.setVisibility(View.VISIBLE);
                    if (reloadListener != null && reloadAdvanceShortList) {
                        reloadAdvanceShortList = false;
                        reloadListener.onReload();
                    }
                }
            }
        });
    }

    /**
     * In single mode only page 0 exists, so any position maps to 0. For example, reloadFragment(1)
     * on a single shortlist page reloads page 0. Nothing happens before setupViewPager has created
     * the adapter.
     */
    public void reloadFragment(int position) {
        if (cartViewPagerAdapter != null) {
            OnReloadListener reloadListener = (OnReloadListener) cartViewPagerAdapter.getFragmentByPosition(singleMode ? 0 : position);
            if (reloadListener != null) {
                reloadListener.onReload();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bottomBar = new JfBottomBar(this);
        bottomBar.setupBottomBar("cart", JfColors.get("tab_bar_bg_color"), JfColors.get("tab_bar_foreground_color"), false);
        // Pending requests from elsewhere are served on resume: the cart flag reloads position 0
        // and the shortlist flag position 1.
        if (reloadAdvanceCart) {
            reloadAdvanceCart = false;
            reloadFragment(0);
        }
        if (reloadAdvanceShortList) {
            reloadAdvanceShortList = false;
            reloadFragment(1);
        }
        // Only clears the settings-changed flag.
        if (SingletonClass.getinstance().default_pref_updated) {
            SingletonClass.getinstance().default_pref_updated = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
