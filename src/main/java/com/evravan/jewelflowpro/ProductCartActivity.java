/*
 * Shows the cart and, when enabled, the shortlist as pages of a tabbed ViewPager, and moves all
 * items from one list to the other on the server. onCreate styles the window and reads the
 * optional "openWhat" extra. It may then show a first-run guide before building the pager.
 * setupViewPager picks which pages exist from that extra and from the singleton settings. A page
 * change, or a successful transferAll, reloads the visible page through OnReloadListener and
 * toggles the menu and menu_shortlist bars. transferAll also updates the bottom bar counts and the
 * singleton's in-cart and in-wishlist id lists to match the server.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.adapter.CartViewPagerAdapter;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.fragment.CartFragment;
import com.evravan.jewelflowpro.fragment.ShortListFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductCartActivity extends AppCompatActivity {

    /**
     * Created at the end of onCreate; it supplies Server and Folder for the transfer URL, so
     * transferAll must not run before onCreate has finished.
     */
    private NetworkCommunication net;
    public TabLayout tabLayout;
    private ViewPager viewPager;
    private CartViewPagerAdapter adapter;
    /**
     * True while the cart page is shown and false for the shortlist page; set by setupViewPager in
     * single mode and by every page change.
     */
    public boolean isCartOpen = true; //Default cart is open

    /**
     * Replaced on every onResume; transferAll updates the counts only when this is non-null.
     */
    public JfBottomBar bottomBar;

    public LinearLayout menu, customToolbar, menu_shortlist;

    private FragmentManager frgManager;
    private FragmentTransaction frgTransaction;
    private Fragment fragment;

    private SharedPreferences settingPref;
    private final String KEY_CART_GUIDE = "cart";
    private final String PREF_SETTING_NAME = "jewelflowSettings";
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the settings file is private to this app.
     */
    private int PRIVATE_MODE = 0;

    private String mode;
    /**
     * Becomes true whenever the launching intent carries "openWhat", and mode then holds that
     * extra's value, which may be null.
     */
    private boolean singleMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_product_cart);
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
        // Below API 23 the light-icon flag above is not applied, and the status bar is set to
        // black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        else
            window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);
        //===============================================================

        if (getIntent() != null) {
            // Any "openWhat" value asks for a single page; if the value itself is null,
            // setupViewPager falls back to the normal tab layout.
            if (getIntent().hasExtra("openWhat")) {
                singleMode = true;
                mode = getIntent().getStringExtra("openWhat");
            }
        }

        if (SingletonClass.getinstance() != null) {
            if (SingletonClass.getinstance().settings.get("show_app_guide").equalsIgnoreCase("YES")) {
                settingPref = getSharedPreferences(PREF_SETTING_NAME, PRIVATE_MODE);
                // "0" is also the default when the key has never been written, so the guide
                // appears until something stores another value under "cart".
                String cart = settingPref.getString(KEY_CART_GUIDE, "0");
                FrameLayout frameLayout = findViewById(R.id.frameAppGuide);

                if (cart.equals("0")) {
                    frameLayout.setVisibility(View.VISIBLE);
                    frgManager = getSupportFragmentManager();
                    fragment = new AppGuideHome();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putString("for_which", KEY_CART_GUIDE);
                    fragment.setArguments(bundle);
                    // AppGuideHome gets "for_which" = "cart" so it can tell which guide to show;
                    // it fills the frameAppGuide container made visible above.
                    frgTransaction.replace(R.id.frameAppGuide, fragment);
                    frgTransaction.commit();
                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        }

        customToolbar = findViewById(R.id.customToolbar);

        customToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        // menu and menu_shortlist must be looked up before setupViewPager runs, because it sets
        // their visibility in single mode.
        menu = (LinearLayout) findViewById(R.id.menu);
        menu_shortlist = (LinearLayout) findViewById(R.id.menu_shortlist);

        //============Advanced fragment setup=================
        frgManager = getSupportFragmentManager();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tabLayout.setSelectedTabIndicatorColor(JfColors.get("nav_bar_foreground_color"));
        tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(JfColors.get("nav_bar_foreground_color"), 130), JfColors.get("nav_bar_foreground_color"));
        // setupWithViewPager builds the tabs from the adapter's pages, so it must come after
        // setupViewPager has set the adapter.
        tabLayout.setupWithViewPager(viewPager);

        // Make the first two tabs wrap their content
        LinearLayout tabLL = ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0));
        // The tab strip is the TabLayout's first child. Its first tab view always exists, because
        // every branch of setupViewPager adds at least one page.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLL.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tabLL.setLayoutParams(layoutParams);

        // With only one page (single mode, or shortlist disabled) there is no second tab view and
        // getChildAt(1) returns null, hence the check.
        LinearLayout tabLL1 = ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1));
        if (tabLL1 != null) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tabLL1.getLayoutParams();
            layoutParams1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tabLL1.setLayoutParams(layoutParams1);
        }

        net = new NetworkCommunication(this);
    }

    /**
     * Fills the adapter with one or two pages and wires page changes to reload the chosen page and
     * swap the toolbar menus.
     */
    private void setupViewPager(final ViewPager viewPager) {
        adapter = new CartViewPagerAdapter(getSupportFragmentManager());

        // Tab title for the shortlist page: "WISHLIST" when the "shortlist_label" setting equals
        // "Wishlist" in any case, otherwise "SHORTLIST".
        String shortListLabel = "SHORTLIST";
        if (SingletonClass.getinstance().settings.get("shortlist_label").equalsIgnoreCase("Wishlist"))
            shortListLabel = "WISHLIST";

        // "CART" in any case opens only the cart; any other value opens only the shortlist. For
        // example, "cart" gives one CART page with menu visible.
        if (singleMode && mode != null) {
            if (mode.equalsIgnoreCase("CART")) {
                isCartOpen = true;
                menu.setVisibility(View.VISIBLE);
                menu_shortlist.setVisibility(View.GONE);
                adapter.addFragment(new CartFragment(), "CART");
            } else {
                isCartOpen = false;
                menu.setVisibility(View.GONE);
                menu_shortlist.setVisibility(View.VISIBLE);
                adapter.addFragment(new ShortListFragment(), shortListLabel);
            }
        } else {
            // A setting of "no" in any case leaves the cart as the only page; otherwise the cart
            // is page 0 and the shortlist page 1.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                adapter.addFragment(new CartFragment(), "CART");
            } else {
                adapter.addFragment(new CartFragment(), "CART");
                adapter.addFragment(new ShortListFragment(), shortListLabel);
            }
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //auto update
                OnReloadListener reloadListener = (OnReloadListener) adapter.instantiateItem(viewPager, position);
                // The fragment for the selected position is cast to OnReloadListener just above,
                // so every page fragment must implement it or the cast throws ClassCastException.
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
                // In the two-page layout position 0 is the cart and position 1 the shortlist, so
                // the menus and isCartOpen follow the position.
                if (position == 0) {
                    menu.setVisibility(View.VISIBLE);
                    menu_shortlist.setVisibility(View.GONE);
                    isCartOpen = true;
                } else {
                    menu.setVisibility(View.GONE);
                    menu_shortlist.setVisibility(View.VISIBLE);
                    isCartOpen = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    //=============================User will be transfer items from one list into another list. i.e. between cart and wishList

    public void transferAll(final String table_from, final String table_to) {

        // Moves every row from table_from to table_to for this user and company; the names are
        // passed to the server unchanged.
        String url = net.Server + net.Folder + "Cart/TransferAllProducts";
        HashMap<String, String> params = new HashMap<>();
        params.put("table_from", table_from);
        params.put("table_to", table_to);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, "ProductCartActivity", "Cart/TransferAllProducts", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String ACK = jsonObject.getString("ack");
                    // Only ack "1" changes anything. Any other ack, a parse failure (printed
                    // below) or a network error (empty onError) leaves the page, the counts and
                    // the local id lists untouched.
                    if (ACK.equals("1")) {

                        String Message = jsonObject.getString("msg");
                        JfToast.makeText(getApplicationContext(), Message, Toast.LENGTH_LONG);

                        //=====Refresh Current Fragment====
                        OnReloadListener reloadListener = (OnReloadListener) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                        // Reloads whichever page is visible, so the emptied list and the filled
                        // list both refresh when the user switches tabs later.
                        if (reloadListener != null) {
                            reloadListener.onReload();
                        }
                        //========Locally clear count========
                        if (table_from.equalsIgnoreCase("temp_cart")) {
                            // Counts change only for a move out of "temp_cart" and only once
                            // onResume has built the bottom bar. A move in the other direction
                            // leaves the bar counts as they were. Example: shortlistCount 3 and
                            // cartCount 2 give a shortlist count of "5".
                            if (bottomBar != null) {
                                // The shortlist now holds its own lines plus every cart line.
                                bottomBar.setShortListCount("" + (SingletonClass.getinstance().shortlistCount + SingletonClass.getinstance().cartCount));
                                // The cart was emptied, so the stored count is "0".
                                Common.init().setCarData("0", "0.00");
                                // The bar then shows an empty cart with total weight "0.00",
                                // matching the stored data set just above.
                                bottomBar.setCartCountAndTotalWt("0", "0.00");
                            }
                        }

                        //=========Locally save data========
                        if (table_from.equalsIgnoreCase("temp_cart")) {
                            // Example: cart design ids [A, B] and wishlist design ids [C] become
                            // wishlist [C, A, B] and cart []. Inventory ids move the same way.
                            SingletonClass.getinstance().in_wishList_id_list_design.addAll(SingletonClass.getinstance().in_cart_id_list_design);
                            SingletonClass.getinstance().in_wishList_id_list_inventory.addAll(SingletonClass.getinstance().in_cart_id_list_inventory);

                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();

                        } else {
                            // Any table_from other than "temp_cart" is treated as the wishlist
                            // side, so wishlist ids are appended to the cart lists and then
                            // cleared.
                            SingletonClass.getinstance().in_cart_id_list_design.addAll(SingletonClass.getinstance().in_wishList_id_list_design);
                            SingletonClass.getinstance().in_cart_id_list_inventory.addAll(SingletonClass.getinstance().in_wishList_id_list_inventory);

                            SingletonClass.getinstance().in_wishList_id_list_design.clear();
                            SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
                        }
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

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh JfBottomBar is built on every resume for the "cart" entry with the tab-bar
        // colours; transferAll uses this field.
        bottomBar = new JfBottomBar(this);
        bottomBar.setupBottomBar("cart", JfColors.get("tab_bar_bg_color"), JfColors.get("tab_bar_foreground_color"), false);
        //reset the flag set when user changed preferences in setting
        if (SingletonClass.getinstance().default_pref_updated) {
            // Only clears the settings-changed flag; nothing in this activity reacts to it.
            SingletonClass.getinstance().default_pref_updated = false;
        }
    }

    @Override
    public void onBackPressed() {
        // No extra handling; the default back action applies.
        super.onBackPressed();
    }
}
