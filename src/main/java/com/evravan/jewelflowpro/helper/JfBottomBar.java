/*
 * Builds and wires a bottom tab bar inside one host activity. setupBottomBar looks up every tab
 * view from the activity's layout, sets label colours and visibility, highlights the tab named by
 * mode, and attaches click handlers that open other screens. Nearly every decision reads string
 * flags from SingletonClass (loginFlag, userType, the settings map), and the network callbacks
 * write cart counts and total weight back into it. fetchCartProductsCount refreshes the badge and
 * CartFragment listeners through setCartCountAndTotalWt, and fetchWhatsAppNumber fills
 * WhatAppNumberListDialog. setupBottomBar has to run first, because the other methods use the view
 * fields it assigns.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.balysv.materialripple.MaterialRippleLayout;
import com.freshchat.consumer.sdk.Freshchat;
import com.evravan.jewelflowpro.AllOrders;
import com.evravan.jewelflowpro.AllorderNewActivity;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.GoldRateNewActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductCartActivity;
import com.evravan.jewelflowpro.ProductCartStyle1Activity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.SearchInKeywords;
import com.evravan.jewelflowpro.SubmitYourOwnDesign;
import com.evravan.jewelflowpro.SubmitYourOwnDesignListing;
import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.adapter.WhatsCallAdapter;
import com.evravan.jewelflowpro.fragment.CartFragment;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one Activity, which serves as the lookup root for views, the context
 * for every Intent and request, and the target of finish().
 */
public class JfBottomBar {

    /**
     * Set once by the constructor and read by the listener classes when a click happens, so they
     * always act on this activity.
     */
    Activity act;
    LinearLayout llBottomToolbar;
    TextView tvTabSearch;
    TextView tvTabMyOrders;
    TextView tvTabWhatsApp;
    TextView tvTabChat;
    MaterialRippleLayout mr_defaultPref;
    ImageView iv_search, iv_my_orders, iv_defaultPref;
    LinearLayout ll_my_order_tab, ll_search_tab, ll_defaultPref, ll_my_account_tab;
    MaterialRippleLayout mr_my_account, mr_whats_app, mr_chat, mr_my_orders;
    ImageView iv_whats_app, iv_chat;
    RelativeLayout rl_chat_tab;
    LinearLayout ll_whats_app_tab;
    /**
     * For each tab, the mr_ ripple wrapper is what gets shown or hidden. The ll_ (or rl_) layout
     * inside usually takes the click, but the WhatsApp and My Orders tabs listen on their mr_
     * wrapper. iv_ is the tinted icon and tvTab* the label.
     */
    MaterialRippleLayout mr_home, mr_cart, mr_shortlist, mr_live_gold_rate, mr_video_call, mr_customer_order, mr_total, mr_total_text;
    LinearLayout ll_home_tab, ll_cart_tab, ll_shortlist_tab, ll_live_rate_tab, ll_video_call_tab, ll_customer_order_tab, ll_total_tab, ll_total_text_tab;
    ImageView iv_home, iv_cart, iv_shortlist, iv_live_rate, iv_video_call, iv_customer_order, iv_total, iv_account;
    TextView tvTabHome, tvTabCart, tvTabShortList, tvTabLiveRate, tvTabCustomerOrder, tvTabTotal, tvTabTotalTxt, tvTabVideoCall, tvTabAccount;
    /**
     * Badge and weight text that setCartCountAndTotalWt rewrites after each cart-count response.
     */
    TextView tv_cart_badge, tv_shortlist_badge, tv_total_wt_value;

    /**
     * Looks up no views; the view fields stay null until setupBottomBar runs.
     */
    public JfBottomBar(Activity act) {
        this.act = act;
    }

    /**
     * mode picks the highlighted tab: "home" and "matrix" highlight Home, "cart" highlights Cart,
     * and any other value leaves every tab plain. bottomBarFgColor is used only for the
     * highlighted label and icon. Every findViewById result is used without a null check, so the
     * host layout must contain all of these ids.
     */
    public void setupBottomBar(final String mode, int bottomBarBgColor, int bottomBarFgColor, boolean showBottomBar) {
        llBottomToolbar = (LinearLayout) act.findViewById(R.id.llBottomToolbar);
        // Passing false does not hide the bar; it keeps whatever visibility the layout gave it.
        if (showBottomBar) llBottomToolbar.setVisibility(View.VISIBLE);


        mr_home = (MaterialRippleLayout) act.findViewById(R.id.mr_home);
        mr_cart = (MaterialRippleLayout) act.findViewById(R.id.mr_cart);
        mr_shortlist = (MaterialRippleLayout) act.findViewById(R.id.mr_shortlist);
        mr_live_gold_rate = (MaterialRippleLayout) act.findViewById(R.id.mr_live_gold_rate);
        mr_video_call = (MaterialRippleLayout) act.findViewById(R.id.mr_video_call);
        mr_customer_order = (MaterialRippleLayout) act.findViewById(R.id.mr_customer_order);
        mr_total = (MaterialRippleLayout) act.findViewById(R.id.mr_total);
        mr_total_text = (MaterialRippleLayout) act.findViewById(R.id.mr_total_text);
        mr_my_account = (MaterialRippleLayout) act.findViewById(R.id.mr_my_account);
        mr_whats_app = (MaterialRippleLayout) act.findViewById(R.id.mr_whats_app);
        mr_chat = (MaterialRippleLayout) act.findViewById(R.id.mr_chat);
        mr_my_orders = (MaterialRippleLayout) act.findViewById(R.id.mr_my_orders);
        mr_search = (MaterialRippleLayout) act.findViewById(R.id.mr_search);
        mr_defaultPref = (MaterialRippleLayout) act.findViewById(R.id.mr_defaultPref);

        ll_home_tab = (LinearLayout) act.findViewById(R.id.ll_home_tab);
        ll_cart_tab = (LinearLayout) act.findViewById(R.id.ll_cart_tab);
        ll_shortlist_tab = (LinearLayout) act.findViewById(R.id.ll_shortlist_tab);
        ll_live_rate_tab = (LinearLayout) act.findViewById(R.id.ll_live_rate_tab);
        ll_video_call_tab = (LinearLayout) act.findViewById(R.id.ll_video_call_tab);
        ll_customer_order_tab = (LinearLayout) act.findViewById(R.id.ll_customer_order_tab);
        ll_total_tab = (LinearLayout) act.findViewById(R.id.ll_total_tab);
        ll_total_text_tab = (LinearLayout) act.findViewById(R.id.ll_total_text_tab);
        ll_my_account_tab = (LinearLayout) act.findViewById(R.id.ll_my_account_tab);
        ll_whats_app_tab = (LinearLayout) act.findViewById(R.id.ll_whats_app_tab);
        rl_chat_tab = (RelativeLayout) act.findViewById(R.id.rl_chat_tab);
        ll_my_order_tab = (LinearLayout) act.findViewById(R.id.ll_my_order_tab);
        ll_search_tab = (LinearLayout) act.findViewById(R.id.ll_search_tab);
        ll_defaultPref = (LinearLayout) act.findViewById(R.id.ll_defaultPref);

        iv_home = (ImageView) act.findViewById(R.id.iv_home);
        iv_cart = (ImageView) act.findViewById(R.id.iv_cart);
        iv_shortlist = (ImageView) act.findViewById(R.id.iv_shortlist);
        iv_live_rate = (ImageView) act.findViewById(R.id.iv_live_rate);
        iv_video_call = (ImageView) act.findViewById(R.id.iv_video_call);
        iv_customer_order = (ImageView) act.findViewById(R.id.iv_customer_order);
        iv_total = (ImageView) act.findViewById(R.id.iv_total);
        iv_account = (ImageView) act.findViewById(R.id.iv_account);
        iv_whats_app = (ImageView) act.findViewById(R.id.iv_whats_app);
        iv_chat = (ImageView) act.findViewById(R.id.iv_chat);
        iv_my_orders = (ImageView) act.findViewById(R.id.iv_my_orders);
        iv_search = (ImageView) act.findViewById(R.id.iv_search);
        iv_defaultPref = (ImageView) act.findViewById(R.id.iv_defaultPref);

        tvTabHome = (TextView) act.findViewById(R.id.tvTabHome);
        tvTabCart = (TextView) act.findViewById(R.id.tvTabCart);
        tvTabShortList = (TextView) act.findViewById(R.id.tvTabShortList);
        tvTabLiveRate = (TextView) act.findViewById(R.id.tvTabLiveRate);
        tvTabCustomerOrder = (TextView) act.findViewById(R.id.tvTabCustomerOrder);
        tvTabTotal = (TextView) act.findViewById(R.id.tvTabTotal);
        tv_total_wt_value = (TextView) act.findViewById(R.id.tv_total_wt_value);
        tvTabTotalTxt = (TextView) act.findViewById(R.id.tvTabTotalTxt);
        tvTabVideoCall = (TextView) act.findViewById(R.id.tvTabVideoCall);
        tvTabChat = (TextView) act.findViewById(R.id.tvTabChat);
        tvTabAccount = (TextView) act.findViewById(R.id.tvTabAccount);
        tvTabWhatsApp = (TextView) act.findViewById(R.id.tvTabWhatsApp);
        tvTabSearch = (TextView) act.findViewById(R.id.tvTabSearch);
        tvTabMyOrders = (TextView) act.findViewById(R.id.tvTabMyOrders);
        tv_cart_badge = (TextView) act.findViewById(R.id.tv_cart_badge);
        tv_shortlist_badge = (TextView) act.findViewById(R.id.tv_shortlist_badge);
        tvTabDefaultPref = (TextView) act.findViewById(R.id.tvTabDefaultPref);


        // Labels are hidden only when the "show_tab_bar_title" setting is present and equals "NO"
        // (ignoring case). A missing key leaves them as laid out.
        if (SingletonClass.getinstance() != null && SingletonClass.getinstance().settings.get("show_tab_bar_title") != null)
            if (SingletonClass.getinstance().settings.get("show_tab_bar_title").equalsIgnoreCase("NO")) {
                tvTabHome.setVisibility(View.GONE);
                tvTabCart.setVisibility(View.GONE);
                tvTabShortList.setVisibility(View.GONE);
                tvTabLiveRate.setVisibility(View.GONE);
                tvTabVideoCall.setVisibility(View.GONE);
                tvTabCustomerOrder.setVisibility(View.GONE);
                tvTabTotal.setVisibility(View.GONE);
                tvTabTotalTxt.setVisibility(View.GONE);
                tvTabWhatsApp.setVisibility(View.GONE);
                tvTabAccount.setVisibility(View.GONE);
                tvTabChat.setVisibility(View.GONE);
                tvTabMyOrders.setVisibility(View.GONE);
                tvTabSearch.setVisibility(View.GONE);
                tvTabDefaultPref.setVisibility(View.GONE);
            }


        // For logged-in users, the badge first shows the cached cartCount and is then overwritten
        // when the server response arrives. Logged-out users keep the layout's badge.
        if (SingletonClass.getinstance().loginFlag.equals("1")) {
            Common.init().setBottomBarCartBadgeCount(tv_cart_badge, "" + SingletonClass.getinstance().cartCount);
            boolean showshortlist = SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("Yes") ? true : false;
            if (SingletonClass.getinstance().loginFlag.equals("1"))
                fetchCartProductsCount(SingletonClass.getinstance().userId, act);
        }

        // Every label starts in colorStatusBar. The mode checks below then recolour only the
        // active one, so this block must come before them.
        tvTabHome.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabCart.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabShortList.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabLiveRate.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabVideoCall.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabCustomerOrder.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabTotal.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabTotalTxt.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabAccount.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabWhatsApp.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabChat.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabMyOrders.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabDefaultPref.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));

        tvTabSearch.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));

        llBottomToolbar.setBackgroundColor(bottomBarBgColor);

        Drawable img = ContextCompat.getDrawable(act, R.drawable.ic_action_home);
        iv_home.setImageDrawable(img);

        // In "home" mode the Home tab gets no click listener, so tapping it does nothing. "matrix"
        // is highlighted the same way and receives its own listener just below.
        if (mode.equalsIgnoreCase("home") || mode.equalsIgnoreCase("matrix")) {
            tvTabHome.setTextColor(bottomBarFgColor);
            iv_home.setColorFilter(bottomBarFgColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            iv_home.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);
            ll_home_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goHome = new Intent(act, MainActivity.class);
                    goHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    act.startActivity(goHome);
                }
            });
        }

        // In "matrix" mode, Home raises the shared should_close_subCat_fragment flag and finishes
        // this activity, returning to the screen beneath instead of restarting MainActivity.
        if (mode.equalsIgnoreCase("matrix")) {
            ll_home_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingletonClass.getinstance().should_close_subCat_fragment = true;
                    act.finish();
                }
            });
        }

        // In "cart" mode the Cart tab is highlighted and gets no listener, so tapping it does
        // nothing.
        if (mode.equalsIgnoreCase("cart")) {
            tvTabCart.setTextColor(bottomBarFgColor);
            iv_cart.setColorFilter(bottomBarFgColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            iv_cart.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);
            ll_cart_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startProductCart;
                    // Only a loginFlag of exactly "0" goes to login here. Any other value opens
                    // the cart, whereas other tabs demand exactly "1" before opening their screen.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        startProductCart = new Intent(act, LoginActivity.class);
                        act.startActivity(startProductCart);
                    } else {
                        // A cart_style of "1" opens ProductCartStyle1Activity; any other value
                        // opens ProductCartActivity.
                        if (SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                            startProductCart = new Intent(act, ProductCartStyle1Activity.class);
                        } else {
                            startProductCart = new Intent(act, ProductCartActivity.class);
                        }
                        startProductCart.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        act.startActivity(startProductCart);
                    }
                }
            });
        }

        // These three listeners are attached whatever the mode. Each holds this bar and reads act
        // only when clicked.
        ll_live_rate_tab.setOnClickListener(new GoldRateTabClickListener(this));
        ll_search_tab.setOnClickListener(new SearchTabClickListener(this));
        ll_customer_order_tab.setOnClickListener(new CustomerOrderTabClickListener(this));

        boolean show_shortlist_product = SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("Yes") ? true : false;

        // When "show_total_in_bottombar" is "Yes", exactly one of the two total tabs is shown.
        // Otherwise both are hidden.
        boolean show_total_in_bottombar = SingletonClass.getinstance().settings.get("show_total_in_bottombar").equalsIgnoreCase("Yes") ? true : false;

        if (show_total_in_bottombar) {

            // The configured title is upper-cased; for example, "total" is displayed as "TOTAL".
            tvTabTotalTxt.setText(SingletonClass.getinstance().settings.get("total_bottombar_title").toUpperCase());

            String infoofTotalInBottombar = SingletonClass.getinstance().settings.get("info_total_in_bottombar");
            // The "icon" value shows the icon tab. Any other value shows the text tab, which
            // displays the running weight instead of an icon.
            if (infoofTotalInBottombar.equalsIgnoreCase("icon")) {

                mr_total.setVisibility(View.VISIBLE);
                mr_total_text.setVisibility(View.GONE);

                Drawable imgTotal = ContextCompat.getDrawable(act, R.drawable.ic_action_total);
                // The tint is applied to the drawable and again to the view, so the icon ends up
                // colorStatusBar either way.
                imgTotal.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);
                iv_total.setImageDrawable(imgTotal);
                iv_total.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar));
                ll_total_tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-out users ("0") go to login. Any other flag value builds a
                        // TotalDialog on this activity.
                        if (SingletonClass.getinstance().loginFlag.equals("0")) {
                            Intent startLogin = new Intent(act, LoginActivity.class);
                            act.startActivity(startLogin);
                        } else {
                            new TotalDialog(act);
                        }
                    }
                });
            } else {
                mr_total.setVisibility(View.GONE);
                mr_total_text.setVisibility(View.VISIBLE);
                tv_total_wt_value.setTextColor(JfColors.get("tabbar_total_fg_color"));
                // A null totalWt leaves the layout's text untouched. An empty one shows "0.00",
                // matching setCartCountAndTotalWt.
                if (SingletonClass.getinstance().totalWt != null) {
                    if (SingletonClass.getinstance().totalWt.isEmpty()) {
                        tv_total_wt_value.setText("0.00");
                    } else {
                        tv_total_wt_value.setText(SingletonClass.getinstance().totalWt);
                    }
                }

                ll_total_text_tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SingletonClass.getinstance().loginFlag.equals("0")) {
                            Intent startLogin = new Intent(act, LoginActivity.class);
                            act.startActivity(startLogin);
                        } else {
                            new TotalDialog(act);
                        }
                    }
                });

            }
        } else {
            mr_total.setVisibility(View.GONE);
            mr_total_text.setVisibility(View.GONE);
        }

        //My Account
        mr_my_account.setVisibility(View.GONE);
        mr_whats_app.setVisibility(View.VISIBLE);
        mr_chat.setVisibility(View.GONE);

        Drawable whatAppicon = ContextCompat.getDrawable(act, R.drawable.ic_whatsapp);
        // The "bw" style swaps in the monochrome icon and forces the WhatsApp label visible, even
        // if show_tab_bar_title "NO" hid it above.
        if (SingletonClass.getinstance().settings.get("whatsapp_icon_style").equalsIgnoreCase("bw")) {
            whatAppicon = ContextCompat.getDrawable(act, R.drawable.ic_whatsapp_bw);
            tvTabWhatsApp.setVisibility(View.VISIBLE);
        }
        iv_whats_app.setImageDrawable(whatAppicon);

        // Each tap starts a fresh request, and a dialog appears only after the response arrives.
        mr_whats_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fetchWhatsAppNumber(act);
            }
        });


        // My Orders Tab
        if ((SingletonClass.getinstance().settings.containsKey("show_allorder_in_tabbar"))) {

            String showAllOrderInTabbar = SingletonClass.getinstance().settings.get("show_allorder_in_tabbar");
            if (showAllOrderInTabbar.equalsIgnoreCase("yes")) {
                mr_my_orders.setVisibility(View.VISIBLE);
                Drawable imgMyOrders = ContextCompat.getDrawable(act, R.drawable.ic_action_my_orders);
                iv_my_orders.setImageDrawable(imgMyOrders);
                iv_my_orders.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);
                mr_my_orders.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (SingletonClass.getinstance().loginFlag.equals("1")) {

                            Intent startAllOrders = new Intent(act, AllOrders.class);

                            // An all_order_listing_style of "new" switches the target to
                            // AllorderNewActivity; any other value keeps AllOrders.
                            if (SingletonClass.getinstance().settings.get("all_order_listing_style").equalsIgnoreCase("new"))
                                startAllOrders = new Intent(act, AllorderNewActivity.class);

                            startAllOrders.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            act.startActivity(startAllOrders);
                        } else {
                            Intent startLogin = new Intent(act, LoginActivity.class);
                            act.startActivity(startLogin);
                        }
                    }
                });
            } else {
                mr_my_orders.setVisibility(View.GONE);
            }
        } else {
            mr_my_orders.setVisibility(View.GONE);
        }


        //This is code for set default preference tab.
        mr_defaultPref.setVisibility(View.GONE);


    }

    /**
     * Posts to Cart/CartCount with table "temp_cart", the given user_id and the company code. The
     * response's counts are stored in SingletonClass and then pushed to CartFragment's static
     * listeners and to this bar's badge and weight text.
     */
    public void fetchCartProductsCount(final String userId, final Activity act) {
        final NetworkCommunication n = new NetworkCommunication(act);
        String url = n.Server + n.Folder + "Cart/CartCount";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("table", "temp_cart");
        if (SingletonClass.getinstance().loginFlag.equals("0")) params.put("user_id", userId);
        else params.put("user_id", userId);
        params.put("company_code", Constants.getCompanyCode());
        // Only a userType of "salesperson" (any case) sends its session id; every other user type
        // sends an empty session_id.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        JfServer.request(act, url, params, false, "Bottom bar", "CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing "count" throws JSONException, which is caught below and skips all
                    // later updates. A non-numeric count throws NumberFormatException, which that
                    // catch does not handle.
                    SingletonClass.getinstance().cartCount = Integer.parseInt(obj.getString("count"));
                    // If "shortlist_count" or "total_weight" is absent, the defaults are "0" and
                    // "0.00", so the badge and weight are always reset, never left stale.
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(obj.has("shortlist_count") ? obj.getString("shortlist_count") : "0");
                    SingletonClass.getinstance().totalWt = obj.has("total_weight") ? obj.getString("total_weight") : "0.00";
                    SingletonClass.getinstance().totalWt = obj.has("total_weight") ? obj.getString("total_weight") : "0.00";

                    // If the response has both "total_net_weight" at top level and inside
                    // "cart_total", onCartCountChange is called twice and the nested value arrives
                    // last.
                    if (obj.has("total_nwt") && obj.has("total_pcs")) {
                        if (CartFragment.onchangeInCartListener != null) {
                            CartFragment.onchangeInCartListener.OnchangeInCart(obj.getString("total_nwt"), obj.getString("total_pcs"));
                        }
                    }
                    if (CartFragment.onCartCountChange != null && obj.has("total_net_weight")) {
                        CartFragment.onCartCountChange.OnchangeInCart(obj.getString("total_net_weight"), "" + SingletonClass.getinstance().cartCount);
                    }
                    if (obj.has("cart_total")) {
                        JSONObject cartTotalObj = obj.getJSONObject("cart_total");
                        if (CartFragment.onCartCountChange != null && cartTotalObj.has("total_net_weight")) {
                            CartFragment.onCartCountChange.OnchangeInCart(cartTotalObj.getString("total_net_weight"), "" + SingletonClass.getinstance().cartCount);
                        }
                    }

                    // The badge and weight are refreshed from the singleton values written just
                    // above, so they always match the stored state.
                    setCartCountAndTotalWt("" + SingletonClass.getinstance().cartCount, SingletonClass.getinstance().totalWt);
                    setShortListCount("" + SingletonClass.getinstance().shortlistCount);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRequestStart() {
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request zeroes the stored counts but does not touch the badge, which
                // keeps its previous number until the next successful response.
                SingletonClass.getinstance().cartCount = 0;
                SingletonClass.getinstance().shortlistCount = 0;
            }
        });
    }

    /**
     * Sends company_code and user_id to the "Whatsapp" endpoint, expecting a JSON array of
     * contacts. It is called from the WhatsApp tab, the JfBottomBar$14 listener and
     * ChatOptionDialog.
     */
    final void fetchWhatsAppNumber(final Activity act) {
        final NetworkCommunication n = new NetworkCommunication(act);
        String url = n.Server + n.Folder + "Whatsapp";
        HashMap<String, String> params = new HashMap<String, String>();
        //set up the params
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(act, url, params, "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> values = new ArrayList<Map<String, String>>();
                    JSONArray jarr = new JSONArray(response);
                    Map<String, String> data;
                    for (int i = 0; i < jarr.length(); i++) {
                        data = new HashMap<String, String>(2);
                        JSONObject obj = jarr.getJSONObject(i);
                        // The keys "location" and "contact" are the ones the dialog reads. The
                        // contact is the country code and the number concatenated with no
                        // separator.
                        data.put("location", obj.getString("person_name"));
                        data.put("contact", obj.getString("whatsapp_mobile_number_country_code") + obj.getString("whatsapp_mobile_number"));
                        values.add(data);
                    }
                    // An empty array shows a toast. A JSON error only prints a stack trace, and
                    // onError is empty, so a failed request gives the user no feedback.
                    if (values.size() > 0) new WhatAppNumberListDialog(act, values);
                    else JfToast.makeText(act, "No data found", Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Callable again after each count refresh. The weight text is written only if the view exists,
     * and an empty weight is shown as "0.00".
     */
    public void setCartCountAndTotalWt(String cartCount, String totalWt) {
        Common.init().setBottomBarCartBadgeCount(tv_cart_badge, cartCount);
        if (tv_total_wt_value != null) {
            if (totalWt.isEmpty()) {
                tv_total_wt_value.setText("0.00");
            } else {
                tv_total_wt_value.setText(totalWt);
            }
        }
    }

    public void setShortListCount(String shortlistCount) {
        boolean show_shortlist_product = SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("Yes") ? true : false;
    }

    /**
     * llBottomToolbar is assigned in setupBottomBar, so this must be called after it. GONE also
     * frees the bar's layout space.
     */
    public void showHidebottombar(boolean show) {
        if (show) {
            llBottomToolbar.setVisibility(View.VISIBLE);
        } else {
            llBottomToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Constructing one shows, straight away, an AlertDialog built from companylistlayout. The
     * Dialog superclass object only receives a title here and is not shown by this code.
     */
    static class WhatAppNumberListDialog extends Dialog {
        int navigationBg;
        int navigationFg;
        WhatsCallAdapter adapter;
        RecyclerView list;
        TextView title;
        View divider;
        AlertDialog alertDialog1;

        /**
         * Every item must carry a "contact" value, which is put into the WhatsApp link when its
         * row is tapped.
         */
        WhatAppNumberListDialog(final Context context, final List<Map<String, String>> items) {
            super(context);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = getLayoutInflater();
            View convertView = inflater.inflate(R.layout.companylistlayout, null);
            alertDialogBuilder.setView(convertView);
            this.setTitle("Select Company");
            // companylistlayout has a text box that this list doesn't need, so it is hidden.
            EditText number = (EditText) convertView.findViewById(R.id.editBox);
            number.setVisibility(View.GONE);
            title = (TextView) convertView.findViewById(R.id.listtitle);
            title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
            title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
            title.setText(SingletonClass.getinstance().settings.get("whatsappus_section_title_text"));
            divider = convertView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("menu_separator_color"));
            list = (RecyclerView) convertView.findViewById(R.id.List);
            list.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));

            Log.d("wahtapp", items.toString());
            list.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            list.setLayoutManager(layoutManager);
            // A tapped row opens an api.whatsapp.com send link with phone set to that row's
            // contact and empty text. Any exception from starting it shows a toast, and the dialog
            // is cancelled either way.
            adapter = new WhatsCallAdapter(context, items, new ItemClickedListener() {
                @Override
                public void ItemClicked(int position) {
                    try {
                        Intent sendIntent = new Intent("android.intent.action.VIEW");
                        String url = "http://api.whatsapp.com/send?phone="+items.get(position).get("contact")+"&text=";
                        sendIntent.setData(Uri.parse(url));
                        context.startActivity(sendIntent);
                    } catch (Exception e) {
                        JfToast.makeText(context, "Your device dosen't have the WhatsApp installed.Please Download WhatsApp to continue", Toast.LENGTH_LONG);
                    }
                    alertDialog1.cancel();

                }
            });
            list.setAdapter(adapter);
            // The click listener above reads alertDialog1. It is assigned here before show(), so
            // it is set by the time any row can be tapped.
            alertDialog1 = alertDialogBuilder.create();
            alertDialog1.show();
        }
    }

    /**
     * Inner, not static, because choosing the WhatsApp option calls the enclosing bar's
     * fetchWhatsAppNumber. The list always holds the same two fixed options.
     */
    class ChatOptionDialog extends Dialog {
        private ListView list;
        ArrayAdapter adapter;
        int navigationBg;
        /**
         * Initialised as the object is built, before the constructor body runs.
         */
        int navigationFg = JfColors.get("nav_bar_foreground_color");
        TextView title;
        View divider;
        AlertDialog alertDialog1;

        ChatOptionDialog(final Activity context) {
            super(context);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = getLayoutInflater();
            View convertView = inflater.inflate(R.layout.chat_option_list_layout, null);
            alertDialogBuilder.setView(convertView);
            this.setTitle("Select Chat option");
            EditText number = (EditText) convertView.findViewById(R.id.editBox);
            number.setVisibility(View.GONE);
            title = (TextView) convertView.findViewById(R.id.listtitle);
            title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
            title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
            title.setText("Chat options");
            divider = convertView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));
            list = (ListView) convertView.findViewById(R.id.List);
            final List<String> items = new ArrayList<String>();
            items.add("Whats App");
            items.add("Live Chat");
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
            // Rows are separated by a 1-pixel grey_20 line.
            list.setDivider(new ColorDrawable(context.getResources().getColor(R.color.grey_20)));
            list.setDividerHeight(1);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // "Whats App" matches "Whats app" because the comparison ignores case. The
                    // other option, "Live Chat", opens Freshchat conversations.
                    if (items.get(position).equalsIgnoreCase("Whats app")) {
                        fetchWhatsAppNumber(context);
                    } else {
                        Freshchat.showConversations(context);
                    }
                    alertDialog1.cancel();
                }
            });
            alertDialog1 = alertDialogBuilder.create();
            alertDialog1.show();
        }
    }

    /**
     * Holds the bar rather than its activity and reads bottomBar.act only when clicked.
     */
    static class GoldRateTabClickListener implements View.OnClickListener {
        final JfBottomBar bottomBar;

        GoldRateTabClickListener(final JfBottomBar bottomBar) {
            this.bottomBar = bottomBar;

        }

        @Override
        public void onClick(View v) {
            Intent startGoldRate = new Intent(bottomBar.act, GoldRateNewActivity.class);
            bottomBar.act.startActivity(startGoldRate);
        }
    }

    /**
     * Opens keyword search without a transition animation, in any mode and whether or not the user
     * is logged in.
     */
    static class SearchTabClickListener implements View.OnClickListener {
        final JfBottomBar bottomBar;

        SearchTabClickListener(final JfBottomBar bottomBar) {
            this.bottomBar = bottomBar;

        }

        @Override
        public void onClick(View v) {
            Intent startSearch = new Intent(bottomBar.act, SearchInKeywords.class);
            startSearch.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            bottomBar.act.startActivity(startSearch);
        }
    }

    static class CustomerOrderTabClickListener implements View.OnClickListener {
        final JfBottomBar bottomBar;

        CustomerOrderTabClickListener(final JfBottomBar bottomBar) {
            this.bottomBar = bottomBar;

        }

        @Override
        public void onClick(View v) {
            Intent startDesign;
            // As with the cart tab, only a loginFlag of exactly "0" redirects to login.
            if (SingletonClass.getinstance().loginFlag.equals("0")) {
                startDesign = new Intent(bottomBar.act, LoginActivity.class);
                bottomBar.act.startActivity(startDesign);
            } else {
                // A userType of "19" or "14" opens the design listing; any other type opens the
                // submission form.
                if (SingletonClass.getinstance().userType.equalsIgnoreCase("19") || SingletonClass.getinstance().userType.equalsIgnoreCase("14"))
                    startDesign = new Intent(bottomBar.act, SubmitYourOwnDesignListing.class);
                else
                    startDesign = new Intent(bottomBar.act, SubmitYourOwnDesign.class);
                bottomBar.act.startActivity(startDesign);
            }
        }
    }

    /**
     * These are assigned in setupBottomBar like the fields declared at the top, and stay null
     * until it runs.
     */
    TextView tvTabDefaultPref;
    MaterialRippleLayout mr_search;
}
