/*
 * Shows the user's cart or shortlist as a grouped list: one header row per group the server
 * returns, with a group's product rows inserted under its header only while that header is
 * expanded. The MODE argument picks the server table ("temp_cart" or "temp_wishlist") and which
 * toolbar strip of the host activity receives the buttons built in onCreateView. Row edits
 * (quantity, parameter, remark, single delete, single transfer) send a JfServer request whose
 * reply patches cartData and cartProductList in place through resetCartData or resetCartDelete,
 * while duplicate, convert, rate changes and group switches refetch everything through onReload.
 * cartData holds the parsed groups and cartProductList the flat rows the adapter draws, and these
 * two lists, the SingletonClass id lists and counters, and the bottom bar must be kept in step
 * after each reply. The totals panel is recomputed from the group totals after each fetch, update
 * and removal.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.CartQrCodeScanner;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FinalizeOrderActivity;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductCartStyle1Activity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ReviewOrderActivity;
import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.WebViewActivity;
import com.evravan.jewelflowpro.adapter.CartStyle1Adapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AchListener;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;
import com.evravan.jewelflowpro.models.Cart.Material;
import com.evravan.jewelflowpro.models.Cart.Product;
import com.evravan.jewelflowpro.models.CartGroupBy;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;
import com.evravan.jewelflowpro.models.SubjectQtyData;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnReloadListener so the group-by toggle, the rate calculator and several replies can
 * trigger a full refetch through onReload with the grouping currently selected.
 */
public class Style1CartShortlistFragment extends Fragment implements OnReloadListener {

    /**
     * Set in onCreateView by a cast, so the host must be a ProductCartStyle1Activity; its menu
     * strips, bottomBar and reloadFragment are used throughout.
     */
    private ProductCartStyle1Activity parentActivity;
    private View view;
    /**
     * Page counter for the incremental loading in implementScrolling; removeAllProductsItem resets
     * it to 1 whenever product rows are stripped.
     */
    private int currentPage = 1;
    private TextView tv_gross_wt_label, tv_net_wt_label, tv_diamond_wt_label, tv_pcs_label, tv_total_fine_wt_label, tv_total_price_label, tv_total_amt_label, tv_gst_amt_label, tv_discount_label, tv_Total_label;
    private TextView tv_ct_gross_wt, tv_ct_net_wt, tv_ct_diamond_wt, tv_ct_pcs, tv_total_fine_wt, tv_total_price_value;

    private TextView tv_groupby;
    private LinearLayout ll_group_by, ll_total_details, ll_bottom_details, ll_total_panel, ll_detail_gross, ll_detail_net,
            ll_detail_diamond, ll_detail_pcs, ll_total_fine_wt, ll_total_amt, ll_gst_amt, ll_discount, ll_total;
    private LinearLayout llNoData;
    private ToggleButtonGroup2 tbg_group_by;
    /**
     * -1 means no group chosen yet, so requests send the "cart_group_based_on" setting as "type";
     * a value of 0 or more is an index into cartGroupBy whose short_code is sent instead, but only
     * while that index is within cartGroupBy's size.
     */
    private int selectGroupIndex = -1;
    /**
     * Parsed groups in the order of the server's "cart_data" array, one CartGroupHelper per entry,
     * each holding its product list and the header totals that setTotals sums.
     */
    private ArrayList<CartGroupHelper> cartData = new ArrayList<>();
    /**
     * Grouping options from the reply's "group_by" array; their captions fill tbg_group_by and
     * their short_codes become the "type" sent with later requests.
     */
    private ArrayList<CartGroupBy> cartGroupBy = new ArrayList<>();
    /**
     * Flat row list handed to CartStyle1Adapter by reference: one header row per group, followed
     * by product rows only for the expanded group, so it must be mutated in step with adapter
     * notifications.
     */
    private ArrayList<CartStyle1Helper> cartProductList = new ArrayList<>();
    private Button confirmBtn;
    private RecyclerView rv_cart_list;
    /**
     * Guard for the scroll listener so a second load is not started while the delayed one is still
     * pending.
     */
    private boolean isLoadingMoreData = false;
    /**
     * The header row most recently clicked; the scroll listener reads its loaded and total counts
     * to decide whether more rows are needed.
     */
    private CartStyle1Helper expandedHeader = null;
    /**
     * "temp_cart" or "temp_wishlist", chosen from MODE; it is sent as the table name and decides
     * labels, counters and id lists touched after each reply.
     */
    private String actionTable;
    private NetworkCommunication net;
    /**
     * Toolbar strip of the host activity that this fragment fills with its buttons;
     * empty_cart_state and filled_cart_state dim or enable its children.
     */
    private LinearLayout customMenu;
    private SwipeRefreshLayout sr_reload;
    /**
     * Main-thread handler shared by debounceInputs; created lazily on the first quantity change.
     */
    private Handler handler;
    /**
     * The pending quantity upload, kept so the next quantity change can cancel it before it runs.
     */
    private Runnable runnable;
    /**
     * Set after each successful fetch with at least one group; setAdapter and resetCartDelete use
     * it to auto-expand a lone group once, then clear it.
     */
    private boolean openGroup = false;
    private TextView tv_discount_value;
    /**
     * Chooses between the two flows in the confirm button handler; onCreateView sets it to true
     * before attaching that handler.
     */
    private boolean showReviewOrder = false;
    /**
     * The parameter bottom sheet currently shown; the sheet's dismiss listener sets it back to
     * null.
     */
    private BottomSheetDialog mBottomSheetDialog;

    public Style1CartShortlistFragment() {

    }

    /**
     * Factory that stores the mode in the arguments; "CART" (any letter case) shows the cart, any
     * other string shows the shortlist.
     */
    public static Style1CartShortlistFragment newInstance(String mode) {
        Style1CartShortlistFragment fragment = new Style1CartShortlistFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MODE", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout holds the list, the group-by bar, the totals panel, the confirm button and
        // the empty-state block that the rest of this method wires up.
        view = inflater.inflate(R.layout.fragemnt_advance_cart, container, false);
        // Lets the fragment take part in the options menu; the visible actions are ImageButtons
        // added to the host's custom strips below.
        setHasOptionsMenu(true);
        // The cast fails with ClassCastException if the fragment is hosted anywhere other than
        // ProductCartStyle1Activity.
        parentActivity = (ProductCartStyle1Activity) getLifecycleActivity();
        // The fragment must come from newInstance: without a MODE string getString returns null
        // and this comparison throws a NullPointerException.
        if (!getArguments().getString("MODE").equalsIgnoreCase("CART")) {
            actionTable = "temp_wishlist";
            customMenu = parentActivity.menu_shortlist;
        } else {
            actionTable = "temp_cart";
            customMenu = parentActivity.menu;
        }
        net = new NetworkCommunication(getLifecycleActivity());

        // Rate calculator button, added in both modes; its tag lets empty_cart_state leave it
        // enabled when the list is empty.
        ImageButton imgBtnCalc = createImgBtn(R.drawable.ic_calculator, new RateCalculatorMenuListener(this));
        // Overrides the default "cart" tag set by createImgBtn; empty_cart_state compares against
        // this exact string.
        imgBtnCalc.setTag("rateCalculator");
        customMenu.addView(imgBtnCalc);
        // The QR scanner button exists in cart mode only, and only when the
        // "show_qr_scanner_in_cart" setting is "Yes".
        if (actionTable.equalsIgnoreCase("temp_cart")) {
            // settings.get must return a non-null string for this key, otherwise equalsIgnoreCase
            // throws; the same holds for each settings lookup in this class.
            if (SingletonClass.getinstance().settings.get("show_qr_scanner_in_cart").equalsIgnoreCase("Yes")) {
                ImageButton imgBtnQr = createImgBtn(R.drawable.ic_qrcode, new CustomMenuItemClickListener() {
                    @Override
                    public void CustomMenuItemClicked() {
                        startActivity(new Intent(getLifecycleActivity(), CartQrCodeScanner.class));
                    }
                });
                imgBtnQr.setTag("qr_code_btn");
                // In cart mode customMenu is parentActivity.menu, so this is the same strip the
                // calculator button went into.
                parentActivity.menu.addView(imgBtnQr);
            }
        }

        // With "enable_shortlist" set to "no" the strip gets a single delete-all button; any other
        // value gets the overflow button with the popup menu instead.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            customMenu.addView(createImgBtn(R.drawable.ic_delete, new CustomMenuItemClickListener() {
                @Override
                public void CustomMenuItemClicked() {
                    // Only the word after "from" changes by mode, e.g. cart mode shows "...delete
                    // all items from  Cart?".
                    String afterLabel = actionTable.equalsIgnoreCase("temp_cart") ? "Cart?" : "Shortlist?";

                    JfAlerts.with(getLifecycleActivity()).setTitle(true, "Alert")
                            .setMessage(true, "Are you sure want to delete all items from " + " " + afterLabel).setPrimaryButton(true, "YES")
                            .setSecondaryButton(true, "NO")
                            .setShowCancelBtn(false)
                            .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                            .setAlertType(4)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // Runs only after the user confirms with YES; NO does nothing.
                                    deleteAll(actionTable, SingletonClass.getinstance().userId);
                                }

                                @Override
                                public void onSecondaryButtonClick() {
                                }
                            }).show();
                }
            }));

        } else {

            // Created with a null listener, so createImgBtn's own click handler would do nothing;
            // the setOnClickListener call right below replaces that handler with the popup.
            ImageButton imgBtnMore = createImgBtn(R.drawable.ic_cart_more, null);
            imgBtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is rebuilt on each tap, so item visibility and titles reflect the
                    // settings at the moment of the tap.
                    PopupMenu popup = new PopupMenu(getLifecycleActivity(), v);
                    // Force the popup menu to show its item icons
                    try {
                        // Looks up the private "mPopup" field by name and calls its
                        // setForceShowIcon(true) through reflection; if the field or method is not
                        // found or fails, the exception is printed and the popup still opens, just
                        // without icons.
                        Field[] fields = popup.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popup);
                                // Class.forName on the object's own class name yields its runtime
                                // class, so getMethod finds the public setForceShowIcon declared
                                // there.
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                                Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                                setForceIcons.invoke(menuPopupHelper, true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The XML menu defines all items; the calls below decide which ones the user
                    // sees.
                    popup.getMenuInflater().inflate(R.menu.menu_cart, popup.getMenu());

                    Menu menu = popup.getMenu();
                    // Delete-all is shown only when "show_remove_all_cartshortlist" is "yes"; the
                    // two transfer items appear only in the mode where they make sense, so
                    // transferAll's table_from always equals actionTable from these calls.
                    menu.findItem(R.id.menu_delete).setVisible(SingletonClass.getinstance().settings.get("show_remove_all_cartshortlist").equalsIgnoreCase("yes"));
                    menu.findItem(R.id.menu_trans_to_short).setVisible(actionTable.equalsIgnoreCase("temp_cart"));
                    menu.findItem(R.id.menu_trans_to_cart).setVisible(actionTable.equalsIgnoreCase("temp_wishlist"));
                    // Summary and email items are hidden in both modes before the popup is shown.
                    menu.findItem(R.id.menu_summery).setVisible(false);
                    menu.findItem(R.id.menu_email).setVisible(false);

                    // Used for the transfer titles, e.g. with the label "Wishlist" the cart-mode
                    // item reads "Transfer All From Cart To Wishlist".
                    String shortlist_label = SingletonClass.getinstance().settings.get("shortlist_label");
                    menu.findItem(R.id.menu_trans_to_short).setTitle("Transfer All From Cart To " + shortlist_label);
                    menu.findItem(R.id.menu_trans_to_cart).setTitle("Transfer All From " + shortlist_label + " To Cart");

                    // Convert-to-order is offered only in cart mode and only when
                    // "show_convert_inventory_to_order" is "yes"; otherwise it keeps the
                    // visibility from the menu XML.
                    if (actionTable.equalsIgnoreCase("temp_cart")) {
                        if (SingletonClass.getinstance().settings.get("show_convert_inventory_to_order").equalsIgnoreCase("yes")) {
                            menu.findItem(R.id.menu_conv_intven_to_order).setVisible(true);
                        }
                    }

                    // Each branch below asks for confirmation first and performs the server action
                    // only on YES.
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Item ids are compared in an if/else chain; an unmatched id falls
                            // through and is still reported as handled.
                            int itemId = item.getItemId();

                            if (itemId == R.id.menu_delete) {

                                String shortlist_label = SingletonClass.getinstance().settings.get("shortlist_label");
                                // This variant puts a leading space before "Cart?" and uses the
                                // configured shortlist label in shortlist mode.
                                String afterLabel = actionTable.equalsIgnoreCase("temp_cart") ? " Cart?" : shortlist_label + "?";

                                JfAlerts.with(getLifecycleActivity()).setTitle(true, "Alert")
                                        .setMessage(true, "Are you sure want to delete all items from " + " " + afterLabel).setPrimaryButton(true, "YES")
                                        .setSecondaryButton(true, "NO")
                                        .setShowCancelBtn(false)
                                        .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                                        .setAlertType(4)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                deleteAll(actionTable, SingletonClass.getinstance().userId);
                                            }

                                            @Override
                                            public void onSecondaryButtonClick() {
                                            }
                                        }).show();

                            } else if (itemId == R.id.menu_trans_to_short) {

                                String shortlist_label = SingletonClass.getinstance().settings.get("shortlist_label");
                                String afterLabel = " " + shortlist_label;

                                JfAlerts.with(getLifecycleActivity()).setTitle(true, "Alert")
                                        .setMessage(true, "Are you sure want to transfer all items to" + afterLabel).setPrimaryButton(true, "YES")
                                        .setSecondaryButton(true, "NO")
                                        .setShowCancelBtn(false)
                                        .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                                        .setAlertType(4)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                // Moves every cart line to the shortlist;
                                                // transferAll then reloads the host's fragments and
                                                // shifts the in-cart id lists into the wishlist
                                                // lists.
                                                transferAll("temp_cart", "temp_wishlist");
                                            }

                                            @Override
                                            public void onSecondaryButtonClick() {
                                            }
                                        }).show();

                            } else if (itemId == R.id.menu_trans_to_cart) {

                                JfAlerts.with(getLifecycleActivity()).setTitle(true, "Alert")
                                        .setMessage(true, "Are you sure want to transfer all items to Cart").setPrimaryButton(true, "YES")
                                        .setSecondaryButton(true, "NO")
                                        .setShowCancelBtn(false)
                                        .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                                        .setAlertType(4)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                // Moves every shortlist line to the cart, the
                                                // reverse of the cart-mode action.
                                                transferAll("temp_wishlist", "temp_cart");
                                            }

                                            @Override
                                            public void onSecondaryButtonClick() {
                                            }
                                        }).show();

                            } else if (itemId == R.id.menu_conv_intven_to_order) {

                                JfAlerts.with(getLifecycleActivity()).setTitle(true, "Alert")
                                        .setMessage(true, "Are you sure you want to convert all items to Order?").setPrimaryButton(true, "YES")
                                        .setSecondaryButton(true, "NO")
                                        .setShowCancelBtn(false)
                                        .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                                        .setAlertType(4)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                // Server-side conversion; its reply replaces the
                                                // in-cart id lists and the list is refetched.
                                                convertInventeryToOrder();
                                            }

                                            @Override
                                            public void onSecondaryButtonClick() {
                                            }
                                        }).show();

                            } else if (itemId == R.id.menu_summery) {

                                String url;
                                // Salespersons send their session id in the query string, other
                                // users send an empty session_id parameter, the same rule the POST
                                // requests use.
                                if (SingletonClass.getinstance().userType.toLowerCase().equalsIgnoreCase("salesperson"))
                                    url = net.Server + net.Folder + "Cart/CartSummary?user_id=" + SingletonClass.getinstance().userId + "&session_id=" + SingletonClass.getinstance().session_id;
                                else
                                    url = net.Server + net.Folder + "Cart/CartSummary?user_id=" + SingletonClass.getinstance().userId + "&session_id=";
                                Intent intent = new Intent(getLifecycleActivity(), WebViewActivity.class);
                                intent.putExtra("title", "Cart Summary");
                                intent.putExtra("url", url);
                                startActivity(intent);

                            } else if (itemId == R.id.menu_email) {

                                // The dialog's constructor builds and shows its own AlertDialog,
                                // so no show() call is needed here.
                                new EmailSummeryDialog(getLifecycleActivity());
                            }


                            // Returning true marks the click as consumed for every item, matched
                            // or not.
                            return true;
                        }
                    });

                    popup.show();


                }
            });
            customMenu.addView(imgBtnMore);
        }

        RelativeLayout rl_cart_main = (RelativeLayout) view.findViewById(R.id.rl_cart_main);
        // Screen colours come from the JfColors theme table, not from the layout.
        rl_cart_main.setBackgroundColor(JfColors.get("cart_bg_color"));

        sr_reload = view.findViewById(R.id.sr_reload);
        sr_reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the chosen grouping: the selected group's short_code when
                // selectGroupIndex is in range, otherwise the configured default.
                String label = SingletonClass.getinstance().settings.get("cart_group_based_on");
                if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex)
                    label = cartGroupBy.get(selectGroupIndex).getShort_code();

                JfLoader.getInstance().showLoader(getLifecycleActivity());
                fetchCartProducts(actionTable, label, SingletonClass.getinstance().userId);
                // The swipe spinner is stopped at once because the JfLoader overlay shows progress
                // until fetchCartProducts hides it.
                sr_reload.setRefreshing(false);
            }
        });

        ll_group_by = view.findViewById(R.id.ll_group_by);
        ll_group_by.setBackgroundColor(JfColors.get("cart_group_by_bg_color"));
        tv_groupby = view.findViewById(R.id.tv_groupby);
        tv_groupby.setTextColor(JfColors.get("cart_group_by_label_color"));
        // Starts with an empty list; setGroupBy fills the captions and selected index after each
        // fetch.
        tbg_group_by = ToggleButtonGroup2.with(getLifecycleActivity())
                .setRecyclerViewHeight(50)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(new ArrayList<String>())
                .setGapInItem(12)
                .setIsItemBase(true)
                .setHasEffectOfButtonFlowStyle(false)
                .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String item, int pos) {
                        // A tap stores the new index and refetches, so the server regroups the
                        // rows and the list is rebuilt from scratch.
                        selectGroupIndex = pos;
                        onReload();
                    }
                });

        // createView builds the toggle row view that is placed inside the group-by bar.
        ll_group_by.addView(tbg_group_by.createView());

        ll_bottom_details = view.findViewById(R.id.ll_bottom_details);

        ll_total_panel = view.findViewById(R.id.ll_total_panel);
        ll_total_panel.setBackgroundColor(JfColors.get("cart_total_bg_color"));

        ll_total_details = view.findViewById(R.id.ll_total_details);
        ll_detail_gross = view.findViewById(R.id.ll_detail_gross);
        ll_detail_diamond = view.findViewById(R.id.ll_detail_diamond);
        ll_detail_net = view.findViewById(R.id.ll_detail_net);
        ll_detail_pcs = view.findViewById(R.id.ll_detail_pcs);
        ll_total_fine_wt = view.findViewById(R.id.ll_total_fine_wt);
        ll_total_amt = view.findViewById(R.id.ll_total_amt);
        ll_gst_amt = view.findViewById(R.id.ll_gst_amt);
        ll_discount = view.findViewById(R.id.ll_discount);
        ll_total = view.findViewById(R.id.ll_total);

        tv_gross_wt_label = view.findViewById(R.id.tv_gross_wt_label);
        tv_net_wt_label = view.findViewById(R.id.tv_net_wt_label);
        tv_diamond_wt_label = view.findViewById(R.id.tv_diamond_wt_label);
        tv_pcs_label = view.findViewById(R.id.tv_pcs_label);
        tv_total_fine_wt_label = view.findViewById(R.id.tv_total_fine_wt_label);
        tv_total_price_label = view.findViewById(R.id.tv_total_price_label);
        tv_total_amt_label = view.findViewById(R.id.tv_total_amt_label);
        tv_gst_amt_label = view.findViewById(R.id.tv_gst_amt_label);
        tv_discount_label = view.findViewById(R.id.tv_discount_label);
        tv_Total_label = view.findViewById(R.id.tv_Total_label);

        tv_gross_wt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_net_wt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_diamond_wt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_pcs_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_total_fine_wt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_total_price_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_total_amt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_gst_amt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_discount_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_Total_label.setTextColor(JfColors.get("cart_total_label_color"));


        // The pieces row is hidden in both modes; the net weight row shows only when show_material
        // is "1".
        ll_detail_pcs.setVisibility(View.GONE);
        if (SingletonClass.getinstance().show_material.equals("1")) {
            ll_detail_net.setVisibility(View.VISIBLE);
        } else {
            ll_detail_net.setVisibility(View.GONE);
        }


        llNoData = view.findViewById(R.id.llNoData);
        rv_cart_list = view.findViewById(R.id.rv_cart_list);
        // The list's size does not depend on its contents, so RecyclerView can skip relayout of
        // the parent on item changes.
        rv_cart_list.setHasFixedSize(true);
        LinearLayoutManager cart_layout_manager = new LinearLayoutManager(getLifecycleActivity());
        rv_cart_list.setLayoutManager(cart_layout_manager);

        // Tapping the totals area opens TotalDialog, whose constructor takes only the activity.
        ll_total_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TotalDialog(getLifecycleActivity());
            }
        });


        tv_ct_gross_wt = view.findViewById(R.id.tv_ct_gross_wt);
        tv_ct_net_wt = view.findViewById(R.id.tv_ct_net_wt);
        tv_ct_pcs = view.findViewById(R.id.tv_ct_pcs);
        tv_total_fine_wt = view.findViewById(R.id.tv_total_fine_wt);
        tv_ct_diamond_wt = view.findViewById(R.id.tv_ct_diamond_wt);
        tv_total_price_value = view.findViewById(R.id.tv_total_price_value);
        tv_discount_value = view.findViewById(R.id.tv_discount_value);

        tv_ct_gross_wt.setTextColor(JfColors.get("cart_total_value_color"));
        tv_ct_net_wt.setTextColor(JfColors.get("cart_total_value_color"));
        tv_ct_diamond_wt.setTextColor(JfColors.get("cart_total_value_color"));
        tv_ct_pcs.setTextColor(JfColors.get("cart_total_value_color"));
        tv_total_fine_wt.setTextColor(JfColors.get("cart_total_value_color"));
        tv_total_price_value.setTextColor(JfColors.get("cart_total_value_color"));
        tv_discount_value.setTextColor(JfColors.get("cart_total_value_color"));

        // Tapping the discount value opens the coupon dialog.
        tv_discount_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openCouponCodeDialog();


            }
        });


        confirmBtn = view.findViewById(R.id.cnf_btn);


        // Sets the flag the confirm handler reads, so the first branch of that handler is the one
        // taken after this point.
        showReviewOrder = true;
        confirmBtn.setBackgroundResource(R.drawable.rohtak_primary_btn);
        // The drawable is tinted with the primary colour through a SRC_IN colour filter, so its
        // shape is kept but its colour follows the theme.
        confirmBtn.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        confirmBtn.setTextColor(JfColors.get("btn_primary_foreground_color"));
        confirmBtn.setTextSize(16);
        confirmBtn.setTextAppearance(getLifecycleActivity(), R.style.bold_label);
        confirmBtn.setText(SingletonClass.getinstance().settings.get("confirm_order_button_text"));

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty list shows "No product found"; otherwise cart mode checks availability
                // on the server and shortlist mode moves everything to the cart.
                if (showReviewOrder) {
                    if (cartProductList == null || cartProductList.isEmpty() || cartProductList.size() == 0) {
                        JfToast.makeText(getLifecycleActivity(), "No product found", Toast.LENGTH_LONG);
                    } else {

                        if (actionTable.equalsIgnoreCase("temp_cart")) {
                            // Asks the server whether the cart items can still be ordered before
                            // any finalize screen is opened.
                            String create_url = net.Server + net.Folder + "Finalize/check_only_availability";
                            HashMap<String, String> map = new HashMap<>();
                            map.put("user_id", SingletonClass.getinstance().userId);
                            map.put("company_code", Constants.getCompanyCode());
                            JfServer.request(getLifecycleActivity(), create_url, map, "Cart", "Finalize/check_availability", new JfServer.onJfSResponse() {
                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        JSONObject jobj = new JSONObject(response);
                                        // On ack "1" the next screen depends on
                                        // in_cart_id_list_design: when it has entries,
                                        // "show_finalise_fields" = "No" places the order at once
                                        // and any other value opens FinalizeOrderActivity; when it
                                        // is empty, "force_show_review_and_finalise" = "yes" opens
                                        // FinalizeOrderActivity and anything else opens
                                        // ReviewOrderActivity.
                                        if (jobj.getString("ack").equals("1")) {
                                            if (SingletonClass.getinstance().in_cart_id_list_design.size() > 0) {
                                                if (SingletonClass.getinstance().settings.get("show_finalise_fields").equalsIgnoreCase("No"))
                                                    placeOrder();
                                                else {
                                                    Intent intent = new Intent(getLifecycleActivity(), FinalizeOrderActivity.class);
                                                    startActivity(intent);
                                                }
                                            } else {
                                                if (SingletonClass.getinstance().settings.get("force_show_review_and_finalise").equalsIgnoreCase("yes")){
                                                    Intent intent = new Intent(getLifecycleActivity(), FinalizeOrderActivity.class);
                                                    startActivity(intent);
                                                }else{
                                                Intent intent = new Intent(getLifecycleActivity(), ReviewOrderActivity.class);
                                                startActivity(intent);
                                                }
                                            }
                                        } else if (jobj.has("error")) {
                                            // The server's error text is shown as a Yes/No
                                            // question; Yes sends is_replace "1" and No sends "0"
                                            // to updateInventoryCart, and the dialog cannot be
                                            // dismissed without choosing.
                                            JfAlerts.with(getLifecycleActivity()).setTitle(false, "").setMessage(true, jobj.getString("error")).setPrimaryButton(true, "Yes").setSecondaryButton(true, "No").setCancelable(false).setAlertType(3).setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                                @Override
                                                public void onPrimaryButtonClick() {
                                                    updateInventoryCart("1");
                                                }

                                                @Override
                                                public void onSecondaryButtonClick() {
                                                    updateInventoryCart("0");
                                                }
                                            }).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(VolleyError error) {
                                }

                                @Override
                                public void onRequestStart() {
                                }
                            });
                        } else {
                            transferAll("temp_wishlist", "temp_cart");
                        }
                    }
                } else {
                    // This branch requires a logged-in user (loginFlag "1"); anyone else is sent
                    // to LoginActivity.
                    if (SingletonClass.getinstance().loginFlag.equals("1")) {
                        if (actionTable.equalsIgnoreCase("temp_cart")) {
                            if (cartProductList == null || cartProductList.isEmpty() || cartProductList.size() == 0) {
                                JfToast.makeText(getLifecycleActivity(), "No product found", Toast.LENGTH_LONG);
                            } else {
                                // An empty design id list opens the review screen; otherwise the
                                // finalize settings decide whether to order at once or open the
                                // finalize form.
                                if (SingletonClass.getinstance().in_cart_id_list_design.size() <= 0 && showReviewOrder) {
                                    Intent intent = new Intent(getLifecycleActivity(), ReviewOrderActivity.class);
                                    startActivity(intent);

                                } else {
                                    if (SingletonClass.getinstance().settings.get("show_finalise_fields").equalsIgnoreCase("No")) {
                                        placeOrder();
                                    } else {
                                        // With a minimum weight enforced, the finalize form opens
                                        // only after fetchCartProductsCount confirms the total
                                        // weight is above "minimum_wt"; if "minimum_wt" is empty
                                        // nothing happens on this tap.
                                        if (SingletonClass.getinstance().settings.get("minimum_order_wt").equalsIgnoreCase("Yes")) {
                                            if (!SingletonClass.getinstance().settings.get("minimum_wt").isEmpty()) {
                                                fetchCartProductsCount();
                                            }
                                        } else {
                                            Intent intent = new Intent(getLifecycleActivity(), FinalizeOrderActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (cartProductList == null || cartProductList.isEmpty() || cartProductList.size() == 0) {
                                JfToast.makeText(getLifecycleActivity(), "No product found", Toast.LENGTH_LONG);
                            } else {
                                transferAll("temp_wishlist", "temp_cart");
                            }
                        }
                    } else {
                        // Guests are sent to log in instead of finalizing or transferring.
                        Intent intent = new Intent(getLifecycleActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });


        TextView tv_error_title = view.findViewById(R.id.tv_error_title);
        tv_error_title.setTextColor(JfColors.get("cart_cell_fg_color"));
        // The empty-state message names the cart or the configured shortlist label.
        if (actionTable.equalsIgnoreCase("temp_cart")) {
            tv_error_title.setText("No products in cart");

        } else {
            String shortlist_label = SingletonClass.getinstance().settings.get("shortlist_label");
            tv_error_title.setText("No products in " + shortlist_label);
        }
        Button browse_product = view.findViewById(R.id.brawse_product);
        // Plain rounded background in the nav bar colour, built in code so it follows the theme.
        browse_product.setBackground(make_browse_product_background(JfColors.get("nav_bar_bg_color")));
        browse_product.setTextColor(JfColors.get("nav_bar_foreground_color"));
        browse_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts MainActivity as a fresh task with the drawer open, clearing the cart
                // screens from the back stack.
                Intent back_intent = new Intent(getLifecycleActivity(), MainActivity.class);
                back_intent.putExtra("open_drawer", "true");
                back_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(back_intent);
            }
        });

        ImageView oops_img = view.findViewById(R.id.oops_img);

        // First load uses the configured default grouping; the user id comes from PrefManager
        // here, while later requests use SingletonClass.userId.
        JfLoader.getInstance().showLoader(getLifecycleActivity());
        fetchCartProducts(actionTable, SingletonClass.getinstance().settings.get("cart_group_based_on"), PrefManager.getUserId(getContext()));


        return view;
    }


    /**
     * Fetches the stored calculator rates and opens the editing dialog with them; if any of the
     * four keys is missing the JSONException is caught and no dialog appears. Package-private so
     * code outside this class in the same package can call it.
     */
    final void getRateAndOpenRateDialog() { 
            String update_url = net.Server + net.Folder + "Calculator/get_data";
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", SingletonClass.getinstance().userId);
            JfServer.request(getLifecycleActivity(), update_url, params, "Style1CartShortListFrag", "Calculator/get_data", new JfServer.onJfSResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jobj = new JSONObject(response);

                        String gold_rate = jobj.getString("gold_rate");
                        String diamond_rate = jobj.getString("diamond_rate");
                        String stone_rate = jobj.getString("stone_rate");
                        String making_rate = jobj.getString("making_rate");
                        // The four rates are passed as raw strings; openRateCalculatorDialog only
                        // substitutes "0" for an empty stone rate.
                        openRateCalculatorDialog(gold_rate, diamond_rate, stone_rate, making_rate);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {
                }

                @Override
                public void onRequestStart() {
                }
            });

        }

        /**
         * Shows a non-cancelable dialog with the four rates; Continue validates that each field is
         * filled, saves through Calculator/set_data, then refetches the list and closes the
         * dialog.
         */
        private void openRateCalculatorDialog(String gold_rate, String diamond_rate, String stone_rate, String making_rate) {

            View dialog_view = getLayoutInflater().inflate(R.layout.rate_calculator_dialog, null, false);
            // setCancelable(false) means back and outside taps do nothing; only Cancel or a parsed
            // save reply closes it.
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setCancelable(false).setView(dialog_view).create();
            TextView title = dialog_view.findViewById(R.id.title);
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setTextColor(JfColors.get("nav_bar_foreground_color"));

            final MaterialEditText et_gold_rate = dialog_view.findViewById(R.id.et_gold_rate);
            et_gold_rate.setText(gold_rate);
            final MaterialEditText et_dia_rate = dialog_view.findViewById(R.id.et_dia_rate);
            et_dia_rate.setText(diamond_rate);
            final MaterialEditText et_color_stone_rate = dialog_view.findViewById(R.id.et_color_stone_rate);
            // An empty stone rate is shown as "0" so the required-field check below passes without
            // user input.
            if (stone_rate.isEmpty())
                et_color_stone_rate.setText("0");
            else
                et_color_stone_rate.setText(stone_rate);
            final MaterialEditText et_making_rate = dialog_view.findViewById(R.id.et_making_rate);
            et_making_rate.setText(making_rate);

            Button cancel = dialog_view.findViewById(R.id.btnDialogCancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button conform = dialog_view.findViewById(R.id.btnDialogContinue);
            conform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Fields are checked in screen order and only the first empty one gets an
                    // error and focus, e.g. with gold and stone empty only gold is flagged.
                    if (et_gold_rate.getText().toString().isEmpty()) {
                        et_gold_rate.setError("Please enter " + et_gold_rate.getFloatingLabelText());
                        et_gold_rate.requestFocus();
                    } else if (et_dia_rate.getText().toString().isEmpty()) {
                        et_dia_rate.setError("Please enter " + et_dia_rate.getFloatingLabelText());
                        et_dia_rate.requestFocus();
                    } else if (et_color_stone_rate.getText().toString().isEmpty()) {
                        et_color_stone_rate.setError("Please enter " + et_color_stone_rate.getFloatingLabelText());
                        et_color_stone_rate.requestFocus();
                    } else if (et_making_rate.getText().toString().isEmpty()) {
                        et_making_rate.setError("Please enter " + et_making_rate.getFloatingLabelText());
                        et_making_rate.requestFocus();
                    }
                    else {

                        // The values are sent exactly as typed; the server applies them.
                        String update_url = net.Server + net.Folder + "Calculator/set_data";
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", SingletonClass.getinstance().userId);
                        params.put("gold_rate", et_gold_rate.getText().toString());
                        params.put("diamond_rate", et_dia_rate.getText().toString());
                        params.put("stone_rate", et_color_stone_rate.getText().toString());
                        params.put("making_rate", et_making_rate.getText().toString());
                        JfServer.request(getLifecycleActivity(), update_url, params, "Style1CartShortListFrag", "Calculator/set_data", new JfServer.onJfSResponse() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject jobj = new JSONObject(response);
                                    // A reply with "ack" shows "msg" only when ack is "1"; a reply
                                    // without "ack" shows "error". Both cases then refetch the
                                    // list and close the dialog.
                                    if (jobj.has("ack")) {
                                        if (jobj.getString("ack").equals("1"))
                                            JfToast.makeText(getLifecycleActivity(), jobj.getString("msg"), Toast.LENGTH_LONG);
                                    } else {
                                        JfToast.makeText(getLifecycleActivity(), jobj.getString("error"), Toast.LENGTH_SHORT);
                                    }
                                    onReload();
                                    // The dismiss runs only when the reply parses; on a JSON error
                                    // the dialog stays open so the user can retry.
                                    dialog.dismiss();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(VolleyError error) {
                            }

                            @Override
                            public void onRequestStart() {
                            }
                        });
                    }
                }
            });
            dialog.show();

        }

        /**
         * Requests the grouped cart or shortlist, rebuilds cartGroupBy and cartData from the
         * reply, then creates one header row per group, sums the totals and installs a fresh
         * adapter. Any parse error lands in the catch below and shows the empty state.
         */
        private void fetchCartProducts(final String table, String type, final String userId) {
        String create_url = net.Server + net.Folder + "Cart/FetchCartListGrouped";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("table", table);
        params.put("user_id", userId);
        params.put("type", type);

        // Salespersons send their session id, other users an empty session_id, the same rule the
        // other cart requests use.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(getLifecycleActivity(), create_url, params, 100000, 1, "Style1CartShortListFragment", "Cart/FetchCartListGrouped", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    Logger.d("cart_group_responce", response);

                    // Both lists are cleared before parsing, so a reply that fails halfway leaves
                    // no stale groups behind.
                    cartData.clear();
                    cartGroupBy.clear();

                    JSONObject cart = new JSONObject(response);

                    // "group_by" is optional; setGroupBy runs even when it is absent and then
                    // hides the group-by bar.
                    if (new JSONObject(response).has("group_by")) {
                        JSONArray group_by = new JSONObject(response).getJSONArray("group_by");
                        for (int i = 0; i < group_by.length(); i++) {
                            JSONObject resObj = group_by.getJSONObject(i);

                            CartGroupBy grpby = new CartGroupBy();
                            grpby.setCaption(resObj.getString("caption"));
                            grpby.setShort_code(resObj.getString("short_code"));
                            grpby.setIs_selected(resObj.getString("is_selected"));

                            cartGroupBy.add(grpby);
                        }
                    }
                    setGroupBy();

                    // "cart_data" is required; a missing key throws into the catch below and the
                    // empty state is shown.
                    JSONArray cart_data = cart.getJSONArray("cart_data");
                    for (int i = 0; i < cart_data.length(); i++) {
                        JSONObject cart_obj = cart_data.getJSONObject(i);

                        CartGroupHelper chelper = new CartGroupHelper();
                        chelper.labour_type = cart_obj.getString("labour_type");
                        chelper.total_gross_wt = cart_obj.getString("total_gross_wt");
                        chelper.total_net_wt = cart_obj.getString("total_net_wt");
                        chelper.total_quantity = cart_obj.getString("total_quantity");
                        chelper.labour_type_name = cart_obj.getString("labour_type_name");
                        chelper.cart_count = cart_obj.getString("cart_count");
                        chelper.wastage = cart_obj.getString("wastage");

                        // An eight-digit random number, for example 40817263, in the range
                        // 10000000 to 99999999; it ties this group to its products so
                        // findHeaderFromCode and resetCartDelete can find the header of a product
                        // row.
                        long headerCode = generateRandom(8);
                        chelper.headerCode = headerCode;

                        // Entries of product_details that are not JSON objects are skipped by the
                        // instanceof check below.
                        JSONArray product_details = cart_obj.getJSONArray("product_details");
                        for (int j = 0; j < product_details.length(); j++) {
                            if (product_details.get(j) instanceof JSONObject) {
                                JSONObject details = product_details.getJSONObject(j);

                                CartGroupHelper.CartProduct product = new CartGroupHelper.CartProduct();
                                product.id = details.getString("id");
                                product.which_master = details.getString("which_master");
                                // design_master_id holds the design id for design_master rows and
                                // the inventory id for inventory_master rows; for any other
                                // which_master value it is left unset.
                                if (details.getString("which_master").equalsIgnoreCase("design_master"))
                                    product.design_master_id = details.getString("design_master_id");
                                else if (details.getString("which_master").equalsIgnoreCase("inventory_master"))
                                    product.design_master_id = details.getString("inventory_master_id");
                                product.parent_id = details.getString("parent_id");
                                product.cat_name = details.getString("cat_name");

                                if (details.has("search_item_code"))
                                    product.search_item_code = details.getString("search_item_code");
                                if (details.has("mfg_code"))
                                    product.mfg_code = details.getString("mfg_code");
                                if (details.has("product_name"))
                                    product.product_name = details.getString("product_name");

                                product.design_files = details.getString("design_files");
                                product.image_path = details.getString("image_path");
                                product.user_expired = details.getString("user_expired");
                                // Optional keys get defaults: an empty popup text, fine weight
                                // "0", diamond weight "0.0" and maximum quantity "0".
                                product.user_expired_popup_txt = details.has("status_popup_text") ? details.getString("status_popup_text") : "";
                                product.quantity = details.getString("quantity");
                                product.product_current_quantity = details.getString("quantity");
                                product.gross_wt = details.getString("gross_wt");
                                product.total_fine_wt = details.has("total_fine_wt") ? details.getString("total_fine_wt") : "0";
                                product.nwt_wt = details.getString("nwt_wt");
                                product.remarks = details.getString("remarks");
                                product.total_less_amount = details.has("total_less_amount") ? details.getString("total_less_amount") : "0.00";
                                product.total_less_amount = details.has("product_price") ? details.getString("product_price") : "0.00";
                                product.dia_wt = details.has("dia_wt") ? details.getString("dia_wt") : "0.0";
                                product.min_order_quantity = details.getString("min_order_quantity");
                                product.max_order_quantity = details.has("max_order_quantity") ? details.getString("max_order_quantity") : "0";
                                product.headerCode = headerCode;
                                // "checkboxes" lists the selectable variants of this line; when
                                // present the selections below are read per variant id.
                                if (details.has("checkboxes")) {
                                    JSONArray checkboxes = details.getJSONArray("checkboxes");
                                    product.checkboxes = new ArrayList<>();
                                    for (int m = 0; m < checkboxes.length(); m++) {
                                        JSONObject obj_checkbox = checkboxes.getJSONObject(m);
                                        Product product0 = new Product();
                                        product0.product_id = (obj_checkbox.getString("id"));
                                        product0.in_cart = (obj_checkbox.getString("in_cart"));

                                        // Variants carry their category under "category_name" or,
                                        // failing that, "cat_name"; one of the two must be
                                        // present.
                                        if (obj_checkbox.has("category_name"))
                                            product0.category = (obj_checkbox.getString("category_name"));
                                        else
                                            product0.category = (obj_checkbox.getString("cat_name"));

                                        product0.cat_alias = (obj_checkbox.getString("cat_alias"));

                                        if (obj_checkbox.has("search_item_code"))
                                            product0.search_item_code = (obj_checkbox.getString("search_item_code"));
                                        if (obj_checkbox.has("product_name"))
                                            product0.product_name = (obj_checkbox.getString("product_name"));
                                        product0.mfg_code = obj_checkbox.has("mfg_code") ? obj_checkbox.getString("mfg_code") : "";

                                        product.checkboxes.add(product0);
                                    }
                                }

                                // "default_selection_id" maps a variant id to an array whose first
                                // element is that variant's current selection; the element's
                                // fields are read below.
                                JSONObject dsi = details.getJSONObject("default_selection_id");

                                product.productList = new ArrayList<>();
                                // With variants, one selection is read for each variant id that
                                // appears in default_selection_id, in checkbox order; ids missing
                                // from the map are skipped.
                                if (product.checkboxes != null && product.checkboxes.size() > 0) {
                                    for (int k = 0; k < product.checkboxes.size(); k++) {
                                        if (dsi.has(product.checkboxes.get(k).product_id)) {
                                            // Only the first element of each id's array is used.
                                            JSONObject data = dsi.getJSONArray(product.checkboxes.get(k).product_id).getJSONObject(0);

                                            Product temp = new Product();
                                            temp.product_id = (data.getString("product_id"));
                                            temp.json = (data.toString());
                                            temp.in_cart = (data.getString("in_cart"));
                                            temp.category = (data.getString("cat_name"));
                                            temp.search_item_code = (data.getString("search_item_code"));
                                            temp.random = data.getString("random");

                                            // Detailed fields (weights, size, karat, price,
                                            // materials) are read only for selections marked
                                            // in_cart "1"; others keep just the identifying
                                            // fields.
                                            if (temp.in_cart != null && temp.in_cart.equalsIgnoreCase("1")) {
                                                temp.id = (data.getString("id"));
                                                temp.grossWt = (data.getString("selected_gross_wt"));
                                                temp.netWt = (data.getString("net_wt"));
                                                temp.sizee = (data.getString("size"));
                                                temp.karat = (data.getString("karat"));
                                                temp.piece = (data.getString("piece"));
                                                temp.tone = (data.getString("tone"));
                                                temp.certi = (data.getString("certification"));
                                                temp.hallmark = (data.getString("hallmarking"));
                                                temp.price = (data.getString("price"));
                                                temp.diamond = (data.getString("diamond_catalogue_id"));
                                                temp.quantity = data.getString("quantity");
                                                temp.remarks = data.getString("remarks");
                                                // The length key literally contains parentheses and
                                                // is read only when present.
                                                if (data.has("length_(inches)")) {
                                                    temp.ccLength = (data.getString("length_(inches)"));
                                                }

                                                if (data.has("material_types")) {
                                                    JSONArray material_types = data.getJSONArray("material_types");
                                                    for (int a = 0; a < material_types.length(); a++) {
                                                        // materialTypes collects distinct type names across
                                                        // the product's selections, e.g. ["gold","diamond"]
                                                        // and ["diamond"] give ["gold","diamond"].
                                                        if (!product.materialTypes.contains(material_types.getString(a))) {
                                                            product.materialTypes.add(material_types.getString(a));
                                                        }
                                                    }
                                                }

                                                if (data.has("material_details")) {
                                                    JSONArray materialDetails = data.getJSONArray("material_details");
                                                    // An empty material_details array leaves
                                                    // temp.materialList unset rather than creating an
                                                    // empty list.
                                                    if (materialDetails.length() > 0) {
                                                        temp.materialList = new ArrayList<>();
                                                        for (int lm = 0; lm < materialDetails.length(); lm++) {
                                                            JSONObject material_detail = materialDetails.getJSONObject(lm);
                                                            Material material = new Material();
                                                            material.id = material_detail.getString("id");
                                                            material.cartId = material_detail.getString("cart_id");
                                                            material.materialTableId = material_detail.getString("material_table_id");
                                                            material.materialId = material_detail.getString("material_id");
                                                            material.weight = material_detail.getString("weight");
                                                            material.cts = material_detail.getString("cts");
                                                            material.pieces = material_detail.getString("pieces");
                                                            material.shapeId = material_detail.getString("shape_id");
                                                            material.cutId = material_detail.getString("cut_id");
                                                            material.colorId = material_detail.getString("color_id");
                                                            material.clarityId = material_detail.getString("clarity_id");
                                                            material.sieveSizeId = material_detail.getString("sieve_size_id");
                                                            material.material_type = material_detail.getString("material_type");
                                                            material.total = material_detail.getString("total");

                                                            // The same Material object goes into both lists:
                                                            // allMaterials spans the whole product, materialList
                                                            // just this selection.
                                                            product.allMaterials.add(material);
                                                            temp.materialList.add(material);
                                                        }
                                                    }
                                                }
                                            }
                                            product.productList.add(temp);
                                        }
                                    }
                                } else {

                                    // Without variants, the first key returned by the key iterator
                                    // is taken as the single selection.
                                    Iterator<?> keys = dsi.keys();
                                    String mainKey = "";
                                    if (keys.hasNext())
                                        mainKey = (String) keys.next();

                                    // An empty default_selection_id gives no key, so no selection
                                    // is added and productList stays empty.
                                    if (!mainKey.isEmpty()) {
                                        JSONObject data = dsi.getJSONArray(mainKey).getJSONObject(0);

                                        Product temp = new Product();
                                        temp.product_id = (data.getString("product_id"));
                                        temp.json = (data.toString());
                                        temp.in_cart = (data.getString("in_cart"));
                                        temp.category = (data.getString("cat_name"));
                                        temp.search_item_code = (data.getString("search_item_code"));
                                        temp.random = data.getString("random");

                                        if (temp.in_cart != null && temp.in_cart.equalsIgnoreCase("1")) {
                                            temp.id = (data.getString("id"));
                                            temp.grossWt = (data.getString("selected_gross_wt"));
                                            temp.netWt = (data.getString("net_wt"));
                                            temp.sizee = (data.getString("size"));
                                            temp.karat = (data.getString("karat"));
                                            temp.piece = (data.getString("piece"));
                                            temp.tone = (data.getString("tone"));
                                            temp.certi = (data.getString("certification"));
                                            temp.hallmark = (data.getString("hallmarking"));
                                            temp.price = (data.getString("price"));
                                            temp.diamond = (data.getString("diamond_catalogue_id"));
                                            temp.quantity = data.getString("quantity");
                                            temp.remarks = data.getString("remarks");
                                            if (data.has("length_(inches)")) {
                                                temp.ccLength = (data.getString("length_(inches)"));
                                            }

                                            if (data.has("material_types")) {
                                                JSONArray material_types = data.getJSONArray("material_types");
                                                for (int a = 0; a < material_types.length(); a++) {
                                                    if (!product.materialTypes.contains(material_types.getString(a))) {
                                                        product.materialTypes.add(material_types.getString(a));
                                                    }
                                                }

                                            }

                                            if (data.has("material_details")) {
                                                JSONArray materialDetails = data.getJSONArray("material_details");
                                                if (materialDetails.length() > 0) {
                                                    temp.materialList = new ArrayList<>();
                                                    for (int lm = 0; lm < materialDetails.length(); lm++) {
                                                        JSONObject material_detail = materialDetails.getJSONObject(lm);
                                                        Material material = new Material();
                                                        material.id = material_detail.getString("id");
                                                        material.cartId = material_detail.getString("cart_id");
                                                        material.materialTableId = material_detail.getString("material_table_id");
                                                        material.materialId = material_detail.getString("material_id");
                                                        material.weight = material_detail.getString("weight");
                                                        material.cts = material_detail.getString("cts");
                                                        material.pieces = material_detail.getString("pieces");
                                                        material.shapeId = material_detail.getString("shape_id");
                                                        material.cutId = material_detail.getString("cut_id");
                                                        material.colorId = material_detail.getString("color_id");
                                                        material.clarityId = material_detail.getString("clarity_id");
                                                        material.sieveSizeId = material_detail.getString("sieve_size_id");
                                                        material.material_type = material_detail.getString("material_type");
                                                        material.total = material_detail.getString("total");

                                                        product.allMaterials.add(material);
                                                        temp.materialList.add(material);
                                                    }
                                                }
                                            }

                                        }
                                        // Added whether or not in_cart is "1", so a selection that
                                        // is not in the cart appears with its identifying fields
                                        // only.
                                        product.productList.add(temp);
                                    }
                                }

                                // Status comes in two shapes: an object with "status_name",
                                // "background_color" and "foreground_color", or an array read as
                                // [status, background, foreground] that must have at least three
                                // entries; other shapes leave the status fields unset.
                                if (details.has("status_details")) {
                                    if (details.get("status_details") instanceof JSONObject) {
                                        JSONObject status_details = details.optJSONObject("status_details");
                                        if (status_details != null) {
                                            product.status = status_details.getString("status_name");
                                            product.background_color = status_details.getString("background_color");
                                            product.foreground_color = status_details.getString("foreground_color");
                                        }
                                    } else if (details.get("status_details") instanceof JSONArray) {
                                        JSONArray status_details = details.getJSONArray("status_details");
                                        // The array has already been fetched, so this null check
                                        // does not change the outcome; the length check below is
                                        // what guards the three reads.
                                        if (!details.isNull("status_details")) {
                                            if (details.getJSONArray("status_details").length() >= 3) {
                                                product.status = status_details.getString(0);
                                                product.background_color = status_details.getString(1);
                                                product.foreground_color = status_details.getString(2);
                                            }
                                        }
                                    }
                                }

                                // The first element of "params" is an object keyed "1", "2", ...
                                // in display order; the loop reads keys 1 to its size, e.g. three
                                // entries give keys "1", "2", "3", and a gap in the numbering
                                // throws and empties the list.
                                JSONArray params = details.getJSONArray("params");
                                if (params.length() > 0) {
                                    JSONObject obj = params.getJSONObject(0);
                                    int lengthOfObject = obj.length();
                                    for (int s = 0; s < lengthOfObject; s++) {
                                        JSONObject obj1 = obj.getJSONObject("" + (s + 1));

                                        CartGroupHelper.Params paramsModel = new CartGroupHelper.Params();
                                        paramsModel.label = obj1.getString("label");
                                        paramsModel.selected_value = obj1.getString("selected_value");
                                        paramsModel.short_code = obj1.getString("short_code");
                                        // Display width defaults to "s" when the server leaves it
                                        // out.
                                        paramsModel.display_width = obj1.has("display_width") ? obj1.getString("display_width") : "s";
                                        // Per-parameter extras sit on the product itself, keyed by
                                        // short_code, e.g. short_code "size_param" reads
                                        // "show_custom_input_for_size_param" and
                                        // "size_param_catalogue".
                                        if (details.has("show_custom_input_for_" + paramsModel.short_code))
                                            paramsModel.show_custom_input = details.getString("show_custom_input_for_" + paramsModel.short_code);
                                        if (details.has("custom_input_placeholder_for_" + paramsModel.short_code))
                                            paramsModel.custom_input_placeholder = details.getString("custom_input_placeholder_for_" + paramsModel.short_code);

                                        if (details.has(paramsModel.short_code + "_catalogue")) {
                                            JSONArray params_cata = details.getJSONArray(paramsModel.short_code + "_catalogue");
                                            for (int o = 0; o < params_cata.length(); o++) {
                                                paramsModel.catalogue.add(params_cata.getString(o));
                                            }
                                        }

                                        // paramsKeys and paramsList stay index-aligned; the
                                        // adapter reports a parameter by index and showBottomSheet
                                        // reads paramsList with that index.
                                        product.paramsKeys.add(paramsModel.short_code);
                                        product.paramsList.add(paramsModel);
                                    }
                                }

                                chelper.productList.add(product);
                            }
                        }
                        // A group is added even when none of its product_details were objects,
                        // leaving it with an empty product list.
                        cartData.add(chelper);
                    }

                    // No groups means the empty state; in that case cartProductList and the
                    // adapter are left as they were.
                    if (cartData.size() == 0)
                        empty_cart_state();
                    else {
                        // Arms the one-time auto-expand that setAdapter performs when there is
                        // exactly one group.
                        openGroup = true;
                        cartProductList.clear();
                        double total_gross_wt = 0.0, total_net_wt = 0.0;
                        int total_quantity = 0;
                        for (CartGroupHelper st : cartData) {
                            // Only header rows are added here; product rows are inserted when the
                            // user expands a header.
                            CartStyle1Helper ach = new CartStyle1Helper();
                            ach.setHeader(true);
                            ach.setExpanded(false);
                            ach.setLoader(false);
                            // cart_count is parsed outside the inner try, so a non-numeric value
                            // throws into the outer catch and the whole list shows as empty.
                            ach.setProductCount(Integer.parseInt(st.cart_count));
                            ach.setCartGroupHeading(st);
                            cartProductList.add(ach);
                            // Sums the header totals; a parse failure skips the rest of that
                            // group's three values, e.g. gross "12.5" with net "" adds 12.5 to
                            // gross but nothing to net or quantity.
                            try {
                                total_gross_wt = total_gross_wt + Double.parseDouble(st.total_gross_wt);
                                total_net_wt = total_net_wt + Double.parseDouble(st.total_net_wt);
                                total_quantity = total_quantity + Integer.parseInt(st.total_quantity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        setTotals(total_gross_wt, total_net_wt, total_quantity);
                        // filled_cart_state runs before setAdapter so the list view is visible
                        // when the new adapter is attached.
                        filled_cart_state();
                        setAdapter();
                    }

                } catch (Exception e) {
                    // The catch also covers the empty-state branch, so a parse error at any point
                    // shows "No products".
                    e.printStackTrace();
                    empty_cart_state();
                }
                // The loader shown by the caller is hidden on success and in onError, but the
                // other reply paths are left to the caller.
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure shows the empty state rather than the previous contents.
                error.printStackTrace();
                empty_cart_state();
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            @Override
            public void onRequestStart() {
            }
        });
    }


    /**
     * Places the order directly without the finalize form; on ack "1" it clears the local in-cart
     * id lists and shows a thank-you alert whose dismissal restarts MainActivity as a fresh task.
     */
    private void placeOrder() {
        String url_finalize = net.Server + net.Folder + "Finalize";
        HashMap<String, String> map_finalize = new HashMap<>();
        map_finalize.put("user_id", SingletonClass.getinstance().userId);
        // The device and client type tell the server where the order came from; client_type comes
        // from the saved login data.
        map_finalize.put("device", "android_mobile");
        map_finalize.put("client_type", PrefManager.getLoginData(getLifecycleActivity(), "client_type"));
        map_finalize.put("company_code", Constants.getCompanyCode());

        JfServer.request(getLifecycleActivity(), url_finalize, map_finalize, 100000, 1, "Style1CartShortListFragment", "Finalize", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jso_finalize = new JSONObject(response);
                    if (jso_finalize.has("ack")) {

                        // A reply whose ack is not "1" shows nothing; only a missing ack reaches
                        // the error toasts below.
                        if (jso_finalize.getString("ack").equals("1")) {
                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();

                            // Message priority: "title" (plus ". " and "subtitle" when present)
                            // beats "msg", which beats the default, e.g. title "Order 42" and
                            // subtitle "Thanks" give "Order 42. Thanks".
                            String title = "Your order has been placed successfully";
                            if (jso_finalize.has("msg")) {
                                title = jso_finalize.getString("msg");
                            }

                            if (jso_finalize.has("title")) {
                                title = jso_finalize.getString("title");
                                if (jso_finalize.has("subtitle")) {
                                    title = title + ". " + jso_finalize.getString("subtitle");
                                }
                            }
                            JfAlerts.with(getLifecycleActivity()).setTitle(true, "THANK YOU FOR YOUR ORDER").setMessage(true, title).setPrimaryButton(true, "OK").setCancelable(false).setOnDismissListener(new JfAlerts.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // isfinalize is set before the activity restart so the
                                    // relaunched MainActivity can read it from the shared
                                    // singleton.
                                    SingletonClass.getinstance().isfinalize = true;
                                    Intent intent = new Intent(getLifecycleActivity(), MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                            }).show();
                        }
                    } else if (jso_finalize.has("error")) {
                        String error_message = jso_finalize.getString("error");
                        JfToast.makeText(getLifecycleActivity(), error_message, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });

    }

    /**
     * Posts the email address for the summary with the user and session ids; the reply is read
     * only when its ack is "1".
     */
    private void summaryMail(final String userId, final String session, final String email) {

        String url_summary = net.Server + net.Folder + "Cart/SummaryEmail";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("session_id", session);
        map.put("email_id", email);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url_summary, map, "Style1CartShortListFragment", "SummaryEmail", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getString("ack").equals("1")) {
                        JfToast.makeText(getLifecycleActivity(), json.getString("error"), Toast.LENGTH_LONG);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    /**
     * Clears the whole table on the server; on ack "1" it zeroes the matching counter and
     * bottom-bar badge, clears the matching in-cart or wishlist id lists and shows the empty state
     * without refetching.
     */
    private void deleteAll(final String table, final String id) {
        String create_url = net.Server + net.Folder + "Cart/ClearCart";
        HashMap<String, String> params = new HashMap<>();
        params.put("table", table);
        params.put("company_code", Constants.getCompanyCode());

        // Guests (loginFlag "0") send no user_id, so the server relies on the session fields
        // alone.
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", id);
        }

        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(getLifecycleActivity(), create_url, params, "Style1CartShortListFragment", "ClearCart", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("ack")) {
                        String ack = json.getString("ack");
                        // ack "0" shows a generic server error; any other ack value is ignored
                        // silently.
                        if (ack.equals("1")) {
                            JfToast.makeText(getLifecycleActivity(), "Product deleted successfully", Toast.LENGTH_LONG);
                            // The counter, the badge and the id lists are chosen by actionTable
                            // because the cleared table is the one this fragment shows.
                            if (actionTable.equalsIgnoreCase("temp_cart")) {
                                SingletonClass.getinstance().cartCount = 0;
                                if (parentActivity.bottomBar != null) {
                                    parentActivity.bottomBar.setCartCountAndTotalWt("0", "0.00");
                                }
                            } else {
                                SingletonClass.getinstance().shortlistCount = 0;
                                if (parentActivity.bottomBar != null) {
                                    parentActivity.bottomBar.setShortListCount("0");
                                }
                            }

                            if (actionTable.equalsIgnoreCase("temp_cart")) {
                                SingletonClass.getinstance().in_cart_id_list_design.clear();
                                SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            } else {
                                SingletonClass.getinstance().in_wishList_id_list_design.clear();
                                SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
                            }

                            // The list goes straight to the empty state; cartData and
                            // cartProductList keep their old contents until the next fetch.
                            empty_cart_state();
                        } else if (ack.equals("0")) {
                            JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    } else if (json.has("error")) {
                        String error_message = json.getString("error");
                        JfToast.makeText(getLifecycleActivity(), error_message, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    /**
     * Moves every line from one table to the other on the server; on success the host rebuilds its
     * fragments and the local id lists and counters are shifted to match the new owner of the
     * items.
     */
    private void transferAll(final String table_from, final String table_to) {
            String url = net.Server + net.Folder + "Cart/TransferAllProducts";
            HashMap<String, String> params = new HashMap<>();
            params.put("table_from", table_from);
            params.put("table_to", table_to);
            params.put("user_id", SingletonClass.getinstance().userId);
            params.put("company_code", Constants.getCompanyCode());

            // The current grouping is sent so the server can return totals in the same grouping.
            String label = SingletonClass.getinstance().settings.get("cart_group_based_on");
            if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex)
                label = cartGroupBy.get(selectGroupIndex).getShort_code();

            params.put("type", label);
            JfServer.request(getLifecycleActivity(), url, params, "Style1CartShortListFragment", "TransferAllProducts", new JfServer.onJfSResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jobj_response = new JSONObject(response);

                        // cart_total is applied before the ack check, so the shared totals update
                        // even when the transfer is refused.
                        if (jobj_response.has("cart_total"))
                            Common.init().setCarData(jobj_response.getJSONObject("cart_total"));

                        if (jobj_response.getString("ack").equals("1")) {
                            String msg = jobj_response.getString("msg");
                            JfToast.makeText(getContext(), msg, Toast.LENGTH_LONG);

                            // openCart is 1 when this fragment shows the shortlist, so the host is
                            // asked to show the cart that just received the items, and 0 to show
                            // the shortlist after a cart transfer.
                            int openCart = 0;
                            if(actionTable.equalsIgnoreCase("temp_wishlist")){
                                openCart = 1;
                            }

                            // The flag for the tab that received the items is set right after the
                            // reload request, so that tab refetches when it is next shown.
                            parentActivity.reloadFragment(openCart);
                            if(openCart==0){
                                ProductCartStyle1Activity.reloadAdvanceShortList = true;
                            }else{
                                ProductCartStyle1Activity.reloadAdvanceCart = true;
                            }


                            // Read before cartCount is zeroed below, so the badge shows the
                            // combined count, e.g. shortlistCount 3 and cartCount 5 give "8",
                            // while shortlistCount itself stays 3.
                            if (table_from.equalsIgnoreCase("temp_cart") && parentActivity.bottomBar != null) {
                                parentActivity.bottomBar.setCartCountAndTotalWt("0", "0.00");
                                // The shortlist now holds its own lines plus every cart line;
                                // cartCount is cleared below.
                                parentActivity.bottomBar.setShortListCount("" + (SingletonClass.getinstance().shortlistCount + SingletonClass.getinstance().cartCount));
                            }

                            // The branch follows actionTable; each call site passes table_from
                            // equal to actionTable, so the lists of the source table are the ones
                            // emptied.
                            if (actionTable.equalsIgnoreCase("temp_cart")) {
                                SingletonClass.getinstance().cartCount = 0;
                                SingletonClass.getinstance().in_wishList_id_list_design.addAll(SingletonClass.getinstance().in_cart_id_list_design);
                                SingletonClass.getinstance().in_wishList_id_list_inventory.addAll(SingletonClass.getinstance().in_cart_id_list_inventory);
                                SingletonClass.getinstance().in_cart_id_list_design.clear();
                                SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            } else {
                                SingletonClass.getinstance().shortlistCount = 0;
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

                @Override
                public void onRequestStart() {
                }
            });
        }


        /**
         * Asks the server to convert inventory lines in the cart; on ack "1" it replaces the local
         * in-cart id lists with the ids the reply carries and refetches the list.
         */
        private void convertInventeryToOrder() {
            String url = net.Server + net.Folder + "Cart/Convert_inventory_to_design";
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", SingletonClass.getinstance().userId);
            params.put("company_code", Constants.getCompanyCode());

            String label = SingletonClass.getinstance().settings.get("cart_group_based_on");
            if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex)
                label = cartGroupBy.get(selectGroupIndex).getShort_code();

            params.put("type", label);
            JfServer.request(getLifecycleActivity(), url, params, "Style1CartShortListFragment", "Convert_inventory_to_design", new JfServer.onJfSResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jobj_response = new JSONObject(response);

                        // As with transfers, cart_total is applied before the ack is checked.
                        if (jobj_response.has("cart_total"))
                            Common.init().setCarData(jobj_response.getJSONObject("cart_total"));

                        if (jobj_response.getString("ack").equals("1")) {
                            String msg = jobj_response.getString("msg");
                            JfToast.makeText(getContext(), msg, Toast.LENGTH_LONG);

                            Log.e("Style1CartShortFragment","convert"+jobj_response.toString());

                            // Each id list is replaced only when its key is in the reply; a
                            // missing key keeps the current list.
                            if(jobj_response.has("in_cart_id_dm") ){

                                SingletonClass.getinstance().in_cart_id_list_design.clear();
                                JSONArray in_cart_id_dm = jobj_response.getJSONArray("in_cart_id_dm");
                                for (int a=0;a<in_cart_id_dm.length();a++) {
                                    SingletonClass.getinstance().in_cart_id_list_design.add(in_cart_id_dm.getString(a));
                                }
                            }

                            if(jobj_response.has("in_cart_id_im")){

                                SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                                JSONArray in_cart_id_im = jobj_response.getJSONArray("in_cart_id_im");
                                for (int a=0;a<in_cart_id_im.length();a++) {
                                    SingletonClass.getinstance().in_cart_id_list_inventory.add(in_cart_id_im.getString(a));
                                }
                            }

                            if (jobj_response.getString("ack").equals("1")) {
                                onReload();
                            }else if(jobj_response.has("error"))
                            {
                                JfToast.makeText(getLifecycleActivity(), jobj_response.getString("error"), Toast.LENGTH_LONG);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                }

                @Override
                public void onRequestStart() {
                }
            });
        }

        /**
         * Deletes one cart or shortlist line by row id; the caller's listener handles the reply,
         * which carries the group totals for the current grouping used by resetCartDelete.
         */
        private void deleteOne(String row_id, JfServer.onJfSResponse listened) {
            String create_url = net.Server + net.Folder + "Cart/DeleteFromCart";
            HashMap<String, String> params = new HashMap<>();
            params.put("table", actionTable);
            params.put("id", row_id);
            params.put("user_id", SingletonClass.getinstance().userId);
            params.put("company_code", Constants.getCompanyCode());

            if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                params.put("session_id", SingletonClass.getinstance().session_id);
            } else {
                params.put("session_id", "");
            }

            // The grouping is sent so the returned totals match the group headers on screen.
            String label = SingletonClass.getinstance().settings.get("cart_group_based_on");
            if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex)
                label = cartGroupBy.get(selectGroupIndex).getShort_code();

            params.put("type", label);

            JfServer.request(getLifecycleActivity(), create_url, params, "Cart", "DeleteFromCart", listened);
        }


        /**
         * Moves one line to the other table: a shortlist row goes to the cart and a cart row to
         * the shortlist; the caller removes the row locally on success.
         */
        private void moveProduct(String row_id, JfServer.onJfSResponse listened) {
            String create_url = net.Server + net.Folder + "Cart/TransferProduct";
            HashMap<String, String> params = new HashMap<>();
            params.put("id", row_id);
            params.put("user_id", SingletonClass.getinstance().userId);
            params.put("table_from", actionTable);
            if (actionTable.equalsIgnoreCase("temp_wishlist")) {
                params.put("table_to", "temp_cart");
            } else {
                params.put("table_to", "temp_wishlist");
            }
            params.put("company_code", Constants.getCompanyCode());
            if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                params.put("session_id", SingletonClass.getinstance().session_id);
            } else {
                params.put("session_id", "");
            }

            String label = SingletonClass.getinstance().settings.get("cart_group_based_on");
            if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex)
                label = cartGroupBy.get(selectGroupIndex).getShort_code();

            params.put("type", label);

            JfServer.request(getLifecycleActivity(), create_url, params, "Cart", "TransferProduct", listened);
        }


        /**
         * Asks the server to copy one line; the caller refetches the list because the copy's data
         * comes only from the server.
         */
        private void duplicateProduct(String row_id, JfServer.onJfSResponse listened) {
            String create_url = net.Server + net.Folder + "Cart/DuplicateProduct";
            HashMap<String, String> params = new HashMap<>();
            params.put("id", row_id);
            params.put("user_id", SingletonClass.getinstance().userId);
            params.put("table", actionTable);
            params.put("company_code", Constants.getCompanyCode());

            if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                params.put("session_id", SingletonClass.getinstance().session_id);
            } else {
                params.put("session_id", "");
            }

            String label = SingletonClass.getinstance().settings.get("cart_group_based_on");
            if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex)
                label = cartGroupBy.get(selectGroupIndex).getShort_code();

            params.put("type", label);

            JfServer.request(getLifecycleActivity(), create_url, params, "Cart", "DuplicateProduct", listened);
        }


        /**
         * Updates one field of one line, e.g. update_param "quantity" with "3" or a parameter
         * short_code with the chosen catalogue value; the reply's "cart_data" is what
         * resetCartData patches into the list.
         */
        private void updateCartProduct(String row_id, String update_param, String update_value, JfServer.onJfSResponse listened) {
            String create_url = net.Server + net.Folder + "Cart/UpdateCartParams";
            HashMap<String, String> params = new HashMap<>();
            params.put("table", actionTable);
            // This request takes the user id from PrefManager and sends no session_id.
            params.put("user_id", PrefManager.getUserId(getContext()));
            params.put("row_id", row_id);
            params.put("update_param", update_param);
            params.put("update_value", update_value);

            String label = SingletonClass.getinstance().settings.get("cart_group_based_on");
            if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex)
                label = cartGroupBy.get(selectGroupIndex).getShort_code();

            params.put("type", label);
            JfServer.request(getLifecycleActivity(), create_url, params, "cart", "UpdateCartParams", listened);
        }


        /**
         * Patches one product row from an update reply: the group's totals, the product's fields,
         * selections, status and parameters are overwritten, the panel totals are recomputed and
         * the row and its header are redrawn. Only the first element of cart_data is used.
         */
        private void resetCartData(int itemIndex, CartStyle1Helper ach, JSONArray cart_data) {
        if (cart_data != null && cart_data.length() > 0) {
            Logger.d("cart_data", cart_data.toString());

            try {
                // The reply carries the changed group first; its totals replace the header's
                // totals found through the product's headerCode.
                JSONObject cart_obj = cart_data.getJSONObject(0);

                // If no header row carries this code, header is null, the next line throws and the
                // catch leaves the list as it was.
                CartGroupHelper header = findHeaderFromCode(ach.getCartProduct().headerCode);
                header.total_gross_wt = (cart_obj.getString("total_gross_wt"));
                header.total_net_wt = (cart_obj.getString("total_net_wt"));
                header.total_quantity = (cart_obj.getString("total_quantity"));

                // Here product_details is a single object, not the array the full fetch parses.
                JSONObject details = cart_obj.getJSONObject("product_details");
                if (details != null && details.length() > 0) {
                    // The row to patch is taken by itemIndex, so the index must still point at the
                    // row of ach; a list changed since the click would patch a different product.
                    CartGroupHelper.CartProduct product = cartProductList.get(itemIndex).getCartProduct();
                    product.id = details.getString("id");
                    product.which_master = details.getString("which_master");
                    if (details.getString("which_master").equalsIgnoreCase("design_master"))
                        product.design_master_id = details.getString("design_master_id");
                    else if (details.getString("which_master").equalsIgnoreCase("inventory_master"))
                        product.design_master_id = details.getString("inventory_master_id");
                    product.parent_id = details.getString("parent_id");
                    product.cat_name = details.getString("cat_name");

                    if (details.has("search_item_code"))
                        product.search_item_code = details.getString("search_item_code");
                    if (details.has("mfg_code"))
                        product.mfg_code = details.getString("mfg_code");
                    if (details.has("product_name"))
                        product.product_name = details.getString("product_name");

                    product.design_files = details.getString("design_files");
                    product.image_path = details.getString("image_path");
                    product.user_expired = details.getString("user_expired");
                    product.user_expired_popup_txt = details.has("status_popup_text") ? details.getString("status_popup_text") : "";
                    product.quantity = details.getString("quantity");
                    product.product_current_quantity = details.getString("quantity");
                    product.gross_wt = details.getString("gross_wt");
                    product.total_fine_wt = details.has("total_fine_wt") ? details.getString("total_fine_wt") : "0";
                    product.nwt_wt = details.getString("nwt_wt");
                    product.remarks = details.getString("remarks");
                    product.total_less_amount = details.has("total_less_amount") ? details.getString("total_less_amount") : "0.00";
                    product.total_less_amount = details.has("product_price") ? details.getString("product_price") : "0.00";
                    product.dia_wt = details.has("dia_wt") ? details.getString("dia_wt") : "0.0";
                    product.min_order_quantity = details.getString("min_order_quantity");
                    product.max_order_quantity = details.has("max_order_quantity") ? details.getString("max_order_quantity") : "0";
                    // Without "checkboxes" in the reply the product keeps its previous variant
                    // list.
                    if (details.has("checkboxes")) {
                        JSONArray checkboxes = details.getJSONArray("checkboxes");
                        product.checkboxes = new ArrayList<>();
                        for (int m = 0; m < checkboxes.length(); m++) {
                            JSONObject obj_checkbox = checkboxes.getJSONObject(m);
                            Product product0 = new Product();
                            product0.product_id = (obj_checkbox.getString("id"));
                            product0.in_cart = (obj_checkbox.getString("in_cart"));

                            if (obj_checkbox.has("category_name"))
                                product0.category = (obj_checkbox.getString("category_name"));
                            else
                                product0.category = (obj_checkbox.getString("cat_name"));

                            product0.cat_alias = (obj_checkbox.getString("cat_alias"));

                            if (obj_checkbox.has("search_item_code"))
                                product0.search_item_code = (obj_checkbox.getString("search_item_code"));
                            if (obj_checkbox.has("product_name"))
                                product0.product_name = (obj_checkbox.getString("product_name"));
                            product0.mfg_code = obj_checkbox.has("mfg_code") ? obj_checkbox.getString("mfg_code") : "";

                            product.checkboxes.add(product0);
                        }
                    }

                    JSONObject dsi = details.getJSONObject("default_selection_id");

                    // The selection list and allMaterials are rebuilt from scratch. materialTypes
                    // is not cleared, so it keeps entries from earlier loads.
                    product.productList = new ArrayList<>();
                    product.allMaterials.clear();
                    // Same selection parsing as the full fetch: per variant id when variants
                    // exist, otherwise the first key of default_selection_id.
                    if (product.checkboxes != null && product.checkboxes.size() > 0) {
                        for (int k = 0; k < product.checkboxes.size(); k++) {
                            if (dsi.has(product.checkboxes.get(k).product_id)) {
                                JSONObject data = dsi.getJSONArray(product.checkboxes.get(k).product_id).getJSONObject(0);

                                Product temp = new Product();
                                temp.product_id = (data.getString("product_id"));
                                temp.json = (data.toString());
                                temp.in_cart = (data.getString("in_cart"));
                                temp.category = (data.getString("cat_name"));
                                temp.search_item_code = (data.getString("search_item_code"));
                                temp.random = data.getString("random");

                                if (temp.in_cart != null && temp.in_cart.equalsIgnoreCase("1")) {
                                    temp.id = (data.getString("id"));
                                    temp.grossWt = (data.getString("selected_gross_wt"));
                                    temp.netWt = (data.getString("net_wt"));
                                    temp.sizee = (data.getString("size"));
                                    temp.karat = (data.getString("karat"));
                                    temp.piece = (data.getString("piece"));
                                    temp.tone = (data.getString("tone"));
                                    temp.certi = (data.getString("certification"));
                                    temp.hallmark = (data.getString("hallmarking"));
                                    temp.price = (data.getString("price"));
                                    temp.diamond = (data.getString("diamond_catalogue_id"));
                                    temp.quantity = data.getString("quantity");
                                    temp.remarks = data.getString("remarks");
                                    if (data.has("length_(inches)")) {
                                        temp.ccLength = (data.getString("length_(inches)"));
                                    }

                                    if (data.has("material_types")) {
                                        JSONArray material_types = data.getJSONArray("material_types");
                                        for (int a = 0; a < material_types.length(); a++) {
                                            if (!product.materialTypes.contains(material_types.getString(a))) {
                                                product.materialTypes.add(material_types.getString(a));
                                            }
                                        }
                                    }

                                    if (data.has("material_details")) {
                                        JSONArray materialDetails = data.getJSONArray("material_details");
                                        if (materialDetails.length() > 0) {
                                            temp.materialList = new ArrayList<>();
                                            for (int lm = 0; lm < materialDetails.length(); lm++) {
                                                JSONObject material_detail = materialDetails.getJSONObject(lm);
                                                Material material = new Material();
                                                material.id = material_detail.getString("id");
                                                material.cartId = material_detail.getString("cart_id");
                                                material.materialTableId = material_detail.getString("material_table_id");
                                                material.materialId = material_detail.getString("material_id");
                                                material.weight = material_detail.getString("weight");
                                                material.cts = material_detail.getString("cts");
                                                material.pieces = material_detail.getString("pieces");
                                                material.shapeId = material_detail.getString("shape_id");
                                                material.cutId = material_detail.getString("cut_id");
                                                material.colorId = material_detail.getString("color_id");
                                                material.clarityId = material_detail.getString("clarity_id");
                                                material.sieveSizeId = material_detail.getString("sieve_size_id");
                                                material.material_type = material_detail.getString("material_type");
                                                material.total = material_detail.getString("total");

                                                product.allMaterials.add(material);
                                                temp.materialList.add(material);
                                            }
                                        }
                                    }
                                }
                                product.productList.add(temp);
                            }
                        }
                    } else {

                        Iterator<?> keys = dsi.keys();
                        String mainKey = "";
                        if (keys.hasNext())
                            mainKey = (String) keys.next();

                        if (!mainKey.isEmpty()) {
                            JSONObject data = dsi.getJSONArray(mainKey).getJSONObject(0);

                            Product temp = new Product();
                            temp.product_id = (data.getString("product_id"));
                            temp.json = (data.toString());
                            temp.in_cart = (data.getString("in_cart"));
                            temp.category = (data.getString("cat_name"));
                            temp.search_item_code = (data.getString("search_item_code"));
                            temp.random = data.getString("random");

                            if (temp.in_cart != null && temp.in_cart.equalsIgnoreCase("1")) {
                                temp.id = (data.getString("id"));
                                temp.grossWt = (data.getString("selected_gross_wt"));
                                temp.netWt = (data.getString("net_wt"));
                                temp.sizee = (data.getString("size"));
                                temp.karat = (data.getString("karat"));
                                temp.piece = (data.getString("piece"));
                                temp.tone = (data.getString("tone"));
                                temp.certi = (data.getString("certification"));
                                temp.hallmark = (data.getString("hallmarking"));
                                temp.price = (data.getString("price"));
                                temp.diamond = (data.getString("diamond_catalogue_id"));
                                temp.quantity = data.getString("quantity");
                                temp.remarks = data.getString("remarks");
                                if (data.has("length_(inches)")) {
                                    temp.ccLength = (data.getString("length_(inches)"));
                                }

                                if (data.has("material_types")) {
                                    JSONArray material_types = data.getJSONArray("material_types");
                                    for (int a = 0; a < material_types.length(); a++) {
                                        if (!product.materialTypes.contains(material_types.getString(a))) {
                                            product.materialTypes.add(material_types.getString(a));
                                        }
                                    }

                                }

                                if (data.has("material_details")) {
                                    JSONArray materialDetails = data.getJSONArray("material_details");
                                    if (materialDetails.length() > 0) {
                                        temp.materialList = new ArrayList<>();
                                        for (int lm = 0; lm < materialDetails.length(); lm++) {
                                            JSONObject material_detail = materialDetails.getJSONObject(lm);
                                            Material material = new Material();
                                            material.id = material_detail.getString("id");
                                            material.cartId = material_detail.getString("cart_id");
                                            material.materialTableId = material_detail.getString("material_table_id");
                                            material.materialId = material_detail.getString("material_id");
                                            material.weight = material_detail.getString("weight");
                                            material.cts = material_detail.getString("cts");
                                            material.pieces = material_detail.getString("pieces");
                                            material.shapeId = material_detail.getString("shape_id");
                                            material.cutId = material_detail.getString("cut_id");
                                            material.colorId = material_detail.getString("color_id");
                                            material.clarityId = material_detail.getString("clarity_id");
                                            material.sieveSizeId = material_detail.getString("sieve_size_id");
                                            material.material_type = material_detail.getString("material_type");
                                            material.total = material_detail.getString("total");

                                            product.allMaterials.add(material);
                                            temp.materialList.add(material);
                                        }
                                    }
                                }

                            }
                            product.productList.add(temp);
                        }
                    }

                    if (details.has("status_details")) {
                        if (details.get("status_details") instanceof JSONObject) {
                            JSONObject status_details = details.optJSONObject("status_details");
                            if (status_details != null) {
                                product.status = status_details.getString("status_name");
                                product.background_color = status_details.getString("background_color");
                                product.foreground_color = status_details.getString("foreground_color");
                            }
                        } else if (details.get("status_details") instanceof JSONArray) {
                            JSONArray status_details = details.getJSONArray("status_details");
                            if (!details.isNull("status_details")) {
                                if (details.getJSONArray("status_details").length() >= 3) {
                                    product.status = status_details.getString(0);
                                    product.background_color = status_details.getString(1);
                                    product.foreground_color = status_details.getString(2);
                                }
                            }
                        }
                    }

                    JSONArray params = details.getJSONArray("params");
                    // Parameters are replaced only when the reply has some; an empty "params"
                    // array keeps the previous ones.
                    if (params.length() > 0) {
                        product.paramsKeys.clear();
                        product.paramsList.clear();
                        JSONObject obj = params.getJSONObject(0);
                        int lengthOfObject = obj.length();
                        for (int s = 0; s < lengthOfObject; s++) {
                            JSONObject obj1 = obj.getJSONObject("" + (s + 1));

                            CartGroupHelper.Params paramsModel = new CartGroupHelper.Params();
                            paramsModel.label = obj1.getString("label");
                            paramsModel.selected_value = obj1.getString("selected_value");
                            paramsModel.short_code = obj1.getString("short_code");
                            paramsModel.display_width = obj1.has("display_width") ? obj1.getString("display_width") : "s";
                            if (details.has("show_custom_input_for_" + paramsModel.short_code))
                                paramsModel.show_custom_input = details.getString("show_custom_input_for_" + paramsModel.short_code);
                            if (details.has("custom_input_placeholder_for_" + paramsModel.short_code))
                                paramsModel.custom_input_placeholder = details.getString("custom_input_placeholder_for_" + paramsModel.short_code);

                            if (details.has(paramsModel.short_code + "_catalogue")) {
                                JSONArray params_cata = details.getJSONArray(paramsModel.short_code + "_catalogue");
                                for (int o = 0; o < params_cata.length(); o++) {
                                    paramsModel.catalogue.add(params_cata.getString(o));
                                }
                            }

                            product.paramsKeys.add(paramsModel.short_code);
                            product.paramsList.add(paramsModel);
                        }
                    }
                }

                // The panel totals are recomputed from every group's header totals, so the patched
                // group's new totals are included.
                double total_gross_wt = 0.0, total_net_wt = 0.0;
                int total_quantity = 0;
                for (CartGroupHelper st : cartData) {
                    try {
                        total_gross_wt = total_gross_wt + Double.parseDouble(st.total_gross_wt);
                        total_net_wt = total_net_wt + Double.parseDouble(st.total_net_wt);
                        total_quantity = total_quantity + Integer.parseInt(st.total_quantity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                setTotals(total_gross_wt, total_net_wt, total_quantity);

                // The product row and then its header are redrawn; the loop stops at the first
                // header with the matching code.
                rv_cart_list.getAdapter().notifyItemChanged(itemIndex);

                for (int a = 0; a < cartProductList.size(); a++) {
                    if (cartProductList.get(a).isHeader() && cartProductList.get(a).getCartGroupHeading() != null) {
                        if (cartProductList.get(a).getCartGroupHeading().headerCode == ach.getCartProduct().headerCode) {
                            rv_cart_list.getAdapter().notifyItemChanged(a);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes one product row after a delete or transfer reply: the group's totals come from the
     * top level of the reply, the product leaves its group and the flat list, and an emptied group
     * loses its header. A lone remaining row is auto-expanded after 200 ms.
     */
    private void resetCartDelete(int itemIndex, CartStyle1Helper ach, JSONObject cart_data) {
        if (cart_data != null && cart_data.length() > 0) {
            Logger.d("cart_data", cart_data.toString());

            try {
                // The top level of the reply must hold total_gross_wt, total_net_wt and
                // total_quantity, otherwise the catch leaves the list unchanged.
                CartGroupHelper header = findHeaderFromCode(ach.getCartProduct().headerCode);
                header.total_gross_wt = (cart_data.getString("total_gross_wt"));
                header.total_net_wt = (cart_data.getString("total_net_wt"));
                header.total_quantity = (cart_data.getString("total_quantity"));

                // The product leaves its group before the totals are summed, so the header count
                // and the diamond total below no longer include it.
                header.productList.remove(ach.getCartProduct());
                // Removal is by object, not by itemIndex; the notification below still uses
                // itemIndex, so the two must refer to the same row.
                cartProductList.remove(ach);

                double total_gross_wt = 0.0, total_net_wt = 0.0;
                int total_quantity = 0;
                for (CartGroupHelper st : cartData) {
                    try {
                        total_gross_wt = total_gross_wt + Double.parseDouble(st.total_gross_wt);
                        total_net_wt = total_net_wt + Double.parseDouble(st.total_net_wt);
                        total_quantity = total_quantity + Integer.parseInt(st.total_quantity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                setTotals(total_gross_wt, total_net_wt, total_quantity);

                rv_cart_list.getAdapter().notifyItemRemoved(itemIndex);

                for (int a = 0; a < cartProductList.size(); a++) {
                    if (cartProductList.get(a).isHeader() && cartProductList.get(a).getCartGroupHeading() != null) {
                        if (cartProductList.get(a).getCartGroupHeading().headerCode == ach.getCartProduct().headerCode) {

                            // An emptied group is dropped from cartData and its header from the
                            // list, e.g. deleting the last ring of a "Rings" group removes the
                            // "Rings" header too.
                            if (cartProductList.get(a).getCartGroupHeading().productList.size() == 0) {
                                cartData.remove(cartProductList.get(a).getCartGroupHeading());
                                cartProductList.remove(a);
                                rv_cart_list.getAdapter().notifyItemRemoved(a);
                            } else {
                                rv_cart_list.getAdapter().notifyItemChanged(a);
                            }

                            // Both lists empty means the last product is gone and the empty state
                            // is shown.
                            if (cartData.size() == 0 && cartProductList.size() == 0) {
                                empty_cart_state();
                            } else if (cartProductList.size() == 1) {
                                // With one row left the header at position 0 is clicked after 200
                                // ms, giving the view holder time to be laid out.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openGroup = false;
                                        rv_cart_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_Header).performClick();
                                    }
                                }, 200);
                            }
                            // Returns after the first header with the matching code; later headers
                            // are not examined.
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new CartStyle1Adapter over cartProductList; it is called after each fetch and
     * again after each header tap, so row state lives in the helper objects, not in the adapter.
     */
    private void setAdapter() {
        rv_cart_list.setAdapter(new CartStyle1Adapter(getLifecycleActivity(), actionTable, cartProductList, new AchListener() {
            @Override
            public void onHeadingClickListener(boolean isExpanded, CartStyle1Helper ach) {

                // Expanding one header first strips every product row, so at most one group is
                // open at a time.
                expandedHeader = ach;

                removeAllProductsItem();

                // Collapsing stops here with only headers left; expanding inserts one row per
                // product of this group right after its header.
                if (isExpanded && ach != null) {
                    ArrayList<CartStyle1Helper> dataList = new ArrayList<>();
                    for (CartGroupHelper.CartProduct product : ach.getCartGroupHeading().productList) {
                        CartStyle1Helper ach_small = new CartStyle1Helper();
                        ach_small.setHeader(false);
                        ach_small.setExpanded(false);
                        ach_small.setLoader(false);
                        ach_small.setProductCount(0);
                        ach_small.setProductLoadedCount(0);
                        ach_small.setCartProduct(product);
                        dataList.add(ach_small);
                    }

                    int indexOfParent = cartProductList.indexOf(ach);
                    if (indexOfParent >= 0) {
                        addElementFromIndex(indexOfParent, dataList);
                        // getProductCount counts non-header rows in the whole list, which here
                        // equals this group's rows because the others were just removed.
                        ach.setProductLoadedCount(getProductCount());
                    }
                }
                // The adapter is rebuilt rather than notified, then the list scrolls to the tapped
                // header so it stays in view.
                setAdapter();
                int indexOfParent = cartProductList.indexOf(ach);
                if (indexOfParent >= 0)
                    rv_cart_list.getLayoutManager().scrollToPosition(indexOfParent);
            }

            @Override
            public void onDetailClickListener(int clickedIndex, int clickedParamIndex, CartStyle1Helper ach) {
                showBottomSheet(clickedIndex, clickedParamIndex, ach);
            }

            @Override
            public void onRemarkClickListener(int clicked_index, CartStyle1Helper ach) {
                if (ach != null) {
                    openRemarkDialog(clicked_index, ach);
                }
            }

            @Override
            public void onQtyChange(int clicked_index, CartStyle1Helper ach, int qty) {
                if (ach != null) {
                    SubjectQtyData data = new SubjectQtyData();
                    data.ach = ach;
                    data.clickIndex = clicked_index;
                    data.qty = qty;
                    // Quantity steps are debounced so rapid taps send one update with the last
                    // value.
                    debounceInputs(data);
                }
            }

            @Override
            public void onRemoveClicked(int clicked_index, CartStyle1Helper ach) {
                if (ach != null && !ach.isHeader()) {
                    openRemoveItemDialog(clicked_index, ach);
                }
            }

            @Override
            public void onTransferClicked(int clicked_index, CartStyle1Helper ach) {
                if (ach != null && !ach.isHeader()) {
                    // On success the reload flag for the other tab is set, the product's id moves
                    // between the in-cart and wishlist lists of its master type, and the row is
                    // removed locally from the reply totals.
                    moveProduct(ach.getCartProduct().id, new JfServer.onJfSResponse() {
                        @Override
                        public void onRequestStart() {
                        }

                        @Override
                        public void onSuccess(String string_response) {
                            try {
                                JSONObject json = new JSONObject(string_response);
                                if (json.has("cart_total"))
                                    Common.init().setCarData(json.getJSONObject("cart_total"));

                                if (json.has("ack") && json.getString("ack").equalsIgnoreCase("1")) {
                                    JfToast.makeText(getLifecycleActivity(), json.getString("msg"), Toast.LENGTH_LONG);

                                    if(!actionTable.equalsIgnoreCase("temp_wishlist")){
                                        ProductCartStyle1Activity.reloadAdvanceShortList = true;
                                    }else{
                                        ProductCartStyle1Activity.reloadAdvanceCart = true;
                                    }


                                    // The design or inventory id lists are chosen by which_master,
                                    // and the direction by actionTable.
                                    if (actionTable.equalsIgnoreCase("temp_cart")) {
                                        if (ach.getCartProduct().which_master.equalsIgnoreCase("design_master")) {
                                            Common.init().transferInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, SingletonClass.getinstance().in_wishList_id_list_design, ach.getCartProduct().design_master_id);
                                        } else {
                                            Common.init().transferInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, SingletonClass.getinstance().in_wishList_id_list_inventory, ach.getCartProduct().design_master_id);

                                        }
                                    } else {
                                        if (ach.getCartProduct().which_master.equalsIgnoreCase("design_master")) {
                                            Common.init().transferInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, SingletonClass.getinstance().in_cart_id_list_design, ach.getCartProduct().design_master_id);
                                        } else {
                                            Common.init().transferInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, SingletonClass.getinstance().in_cart_id_list_inventory, ach.getCartProduct().design_master_id);
                                        }
                                    }

                                    // The whole reply is passed on; resetCartDelete reads the
                                    // group totals from its top level.
                                    resetCartDelete(clicked_index, ach, json);
                                } else {
                                    JfToast.makeText(getLifecycleActivity(), json.getString("error"), Toast.LENGTH_LONG);
                                }
                            } catch (JSONException je) {
                                je.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError volley_error) {
                        }
                    });
                }
            }

            @Override
            public void onProductImageClicked(int clicked_index, CartStyle1Helper ach) {
                // Opens the product viewer in update mode with this line's selections, variants
                // and parameter keys, so changes there are written to this cart or shortlist row.
                Intent intent = new Intent(getLifecycleActivity(), FullScreenActivity.class);
                // NEW_TASK is set explicitly on this launch from the fragment.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("position", clicked_index);
                intent.putExtra("cartItemId", ach.getCartProduct().id);
                intent.putExtra("mode", "UpdateCart");
                if (actionTable.equalsIgnoreCase("temp_cart")) {
                    intent.putExtra("from", "UPDATE CART");
                } else
                    intent.putExtra("from", "UPDATE SHORTLIST");
                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                intent.putExtra("cat_id", "0");
                intent.putExtra("product_id", ach.getCartProduct().design_master_id);
                intent.putExtra("product_list", ach.getCartProduct().productList);
                intent.putExtra("checkboxes", ach.getCartProduct().checkboxes);
                ArrayList<String> keyList = new ArrayList<>();
                if (ach.getCartProduct().paramsKeys != null) {
                    for (String key : ach.getCartProduct().paramsKeys) {
                        // Parameter keys are passed without their "_param" suffix, e.g.
                        // "size_param" becomes "size".
                        keyList.add(key.replace("_param", ""));
                    }
                }
                intent.putExtra("catalogue_keys", keyList);
                intent.putExtra("which_master", ach.getCartProduct().which_master);
                intent.putExtra("matrix_position", 0);
                intent.putExtra("matrix_count", 1);
                startActivity(intent);
            }

            @Override
            public void onDuplicateClicked(int clicked_index, CartStyle1Helper ach) {
                if (ach != null && !ach.isHeader()) {
                    duplicateProduct(ach.getCartProduct().id, new JfServer.onJfSResponse() {
                        @Override
                        public void onRequestStart() {
                        }

                        @Override
                        public void onSuccess(String string_response) {
                            try {
                                JSONObject json = new JSONObject(string_response);

                                if (json.has("cart_total"))
                                    Common.init().setCarData(json.getJSONObject("cart_total"));

                                if (json.has("ack") && json.getString("ack").equalsIgnoreCase("1")) {
                                    JfToast.makeText(getLifecycleActivity(), json.getString("msg"), Toast.LENGTH_LONG);
                                    // A duplicate is a new server row, so the list is refetched
                                    // instead of patched locally.
                                    onReload();
                                } else {
                                    JfToast.makeText(getLifecycleActivity(), json.getString("error"), Toast.LENGTH_LONG);
                                }
                            } catch (JSONException je) {
                                je.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError volley_error) {
                        }
                    });
                }
            }
        }));


        // After a fetch with exactly one group its header is clicked automatically 200 ms later;
        // openGroup is cleared inside so it happens once per fetch.
        if (cartData.size() == 1 && openGroup) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    openGroup = false;
                    rv_cart_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_Header).performClick();
                }
            }, 200);
        }
    }


    /**
     * Fills the group-by toggle with the captions and marks the option whose is_selected is "1";
     * selectGroupIndex itself is left unchanged.
     */
    private void setGroupBy() {
        if (cartGroupBy != null && cartGroupBy.size() > 0) {
            ll_group_by.setVisibility(View.VISIBLE);
            ArrayList<String> label = new ArrayList<>();
            // Defaults to the first option; if several are flagged, the last one wins, e.g. flags
            // "0","1","1" select index 2.
            int selectedIndex = 0;
            for (int a = 0; a < cartGroupBy.size(); a++) {
                CartGroupBy data = cartGroupBy.get(a);
                label.add(data.getCaption());
                if (data.getIs_selected().equalsIgnoreCase("1"))
                    selectedIndex = a;
            }
            tbg_group_by.updateItemList(label);
            tbg_group_by.updateSelectedIndex(selectedIndex);
        } else
            ll_group_by.setVisibility(View.GONE);
    }

    /**
     * Debounces quantity changes: each call cancels the pending upload and schedules a new one 300
     * ms later, so taps at 0, 100 and 250 ms send a single request at 550 ms with the last
     * quantity.
     */
    private void debounceInputs(final SubjectQtyData data) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // removeCallbacks drops the previous upload only if it has not started; one already sent
        // still completes.
        if (runnable != null)
            handler.removeCallbacks(runnable);

        runnable = new Runnable() {
            @Override
            public void run() {
                updateCartProduct(data.ach.getCartProduct().id, "quantity", data.qty + "", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jobj_response = new JSONObject(response);

                            if (jobj_response.has("cart_total"))
                                Common.init().setCarData(jobj_response.getJSONObject("cart_total"));

                            if (jobj_response.has("ack") && jobj_response.getString("ack").equalsIgnoreCase("1")) {
                                JfToast.makeText(getLifecycleActivity(), jobj_response.getString("msg"), Toast.LENGTH_LONG);
                                // The reply's cart_data patches this row through resetCartData
                                // using the index captured when the quantity changed.
                                resetCartData(data.clickIndex, data.ach, jobj_response.getJSONArray("cart_data"));
                            } else {
                                JfToast.makeText(getLifecycleActivity(), jobj_response.getString("error"), Toast.LENGTH_LONG);
                            }
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }

                    @Override
                    public void onRequestStart() {
                    }
                });
            }
        };
        handler.postDelayed(runnable, 300);
    }

    /**
     * Inserts newElements right after position index while keeping the same list object the
     * adapter holds, e.g. [H0, H1, H2] with index 1 and [p, q] becomes [H0, H1, p, q, H2].
     */
    private void addElementFromIndex(int index, ArrayList<CartStyle1Helper> newElements) {
        if (cartProductList != null && cartProductList.size() >= index) {

            // A copy is taken so the list can be rebuilt in place; the rows up to and including
            // index go back first.
            ArrayList<CartStyle1Helper> copyList = new ArrayList<>(cartProductList);
            cartProductList.clear();
            cartProductList.trimToSize();

            for (int a = 0; a <= index; a++) {
                cartProductList.add(copyList.get(a));
            }

            // Removes the same rows from the front of the copy, leaving only the rows that
            // followed index.
            for (int a = 0; a <= index; a++) {
                copyList.remove(0);
            }


            cartProductList.addAll(newElements);
            cartProductList.addAll(copyList);

            copyList.clear();
        }
        Logger.d("list_size", "after add product" + cartProductList.size());
    }

    /**
     * Strips every product row, leaving only headers; it does nothing until an adapter has been
     * set, and it resets currentPage to 1.
     */
    private void removeAllProductsItem() {
        if (rv_cart_list != null && rv_cart_list.getAdapter() != null) {

            ArrayList<CartStyle1Helper> copyList = new ArrayList<>();

            for (int a = 0; a < cartProductList.size(); a++) {
                if (!cartProductList.get(a).isHeader()) {
                    copyList.add(cartProductList.get(a));
                }
            }

            // Rows are collected first and removed afterwards so the loop over cartProductList is
            // not changed while it runs.
            for (int a = 0; a < copyList.size(); a++) {
                cartProductList.remove(copyList.get(a));
            }

            copyList.clear();
            cartProductList.trimToSize();
            currentPage = 1;
        }

        Logger.d("list_size", "after remove all product : " + cartProductList.size());
    }

    /**
     * Adds a scroll listener for incremental loading in the expanded group: when the last visible
     * position reaches the end of the loaded rows and fewer rows are loaded than the group's
     * product count, a loader row is shown and replaced five seconds later.
     */
    private void implementScrolling() {
        rv_cart_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position just past the last visible row, e.g. first visible 3 with 5 children on
                // screen gives 8.
                int item_scrolled_upto = ((LinearLayoutManager) rv_cart_list.getLayoutManager()).findFirstVisibleItemPosition() + rv_cart_list.getLayoutManager().getChildCount();

                Logger.d("trigger_index_out", " / item scrolled : " + item_scrolled_upto);

                if (!isLoadingMoreData) {
                    if (expandedHeader != null) {
                        if (expandedHeader != null && expandedHeader.isHeader() && expandedHeader.isExpanded()) {

                            if (cartProductList == null || cartProductList.size() <= 0) {
                                // do nothing as list is empty
                            } else {
                                int sizeOfExpandedGroup = expandedHeader.getProductCount();
                                if (expandedHeader.getProductLoadedCount() >= sizeOfExpandedGroup) {
                                    // do nothing as all item loaded
                                } else {
                                    int headerIndex = cartProductList.indexOf(expandedHeader);

                                    if (headerIndex >= 0) {
                                        // Index of the last loaded row of the group, e.g. header
                                        // at 2 with 5 loaded rows gives 7, so scrolling to 8
                                        // triggers a load.
                                        int trigger_index = headerIndex + expandedHeader.getProductLoadedCount();

                                        Logger.d("trigger_index", trigger_index + " / item scrolled : " + item_scrolled_upto);

                                        if (item_scrolled_upto >= trigger_index) {
                                            // Set before the delayed work so further scroll events
                                            // are ignored until it finishes.
                                            isLoadingMoreData = true;

                                            currentPage++;
                                            JfToast.makeText(getLifecycleActivity(), "Loading page =>" + currentPage, Toast.LENGTH_LONG);

                                            CartStyle1Helper ach_loader = new CartStyle1Helper();
                                            ach_loader.setLoader(true);

                                            // The loader goes at the end when the group's last row
                                            // is the list's last row, otherwise right after that
                                            // row.
                                            if (trigger_index == cartProductList.size() - 1)
                                                cartProductList.add(ach_loader);
                                            else
                                                cartProductList.add(trigger_index + 1, ach_loader);

                                            rv_cart_list.getAdapter().notifyDataSetChanged();


                                            // Five seconds later the loader is removed, ten rows
                                            // are inserted after the trigger index, the loaded
                                            // count is refreshed and loading is re-enabled.
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    cartProductList.remove(ach_loader); //remove LOADER item

                                                    ArrayList<CartStyle1Helper> dataList = new ArrayList<>();
                                                    CartStyle1Helper ach_small = new CartStyle1Helper();
                                                    ach_small.setHeader(false);
                                                    ach_small.setExpanded(false);
                                                    ach_small.setProductCount(0);

                                                    for (int i = 0; i < 1 * 10; i++) {
                                                        dataList.add(ach_small);
                                                    }

                                                    addElementFromIndex(trigger_index, dataList);
                                                    // The loaded count is the number of non-header rows
                                                    // after the insert, which the next scroll check
                                                    // compares with the group size.
                                                    expandedHeader.setProductLoadedCount(getProductCount());

                                                    rv_cart_list.getAdapter().notifyDataSetChanged();
                                                    isLoadingMoreData = false;
                                                }
                                            }, 5000);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Asks before deleting one line, naming it by mfg_code or search_item_code depending on
     * "cart_grouped_code_based_on"; on ack "1" the id leaves the matching in-cart or wishlist list
     * and the row is removed locally.
     */
    private void openRemoveItemDialog(int clicked_index, CartStyle1Helper ach) {
        String afterLabel;

        String before = "Are you sure you want to remove \"";

        // "mfg_code" in the setting names the item by its mfg_code; any other value uses
        // search_item_code.
        if (SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code")) {
            before = before + ach.getCartProduct().mfg_code + "\" from";
        } else {
            before = before + ach.getCartProduct().search_item_code + "\" from";
        }

        if (actionTable.equalsIgnoreCase("temp_cart")) {
            afterLabel = before + " Cart?";
        } else {
            String shortlist_label = SingletonClass.getinstance().settings.get("shortlist_label");
            afterLabel = before + " " + shortlist_label + "?";
        }

        JfAlerts.with(getLifecycleActivity()).setTitle(true, "Alert")
                .setMessage(true, afterLabel).setPrimaryButton(true, "YES")
                .setSecondaryButton(true, "NO")
                .setShowCancelBtn(false)
                .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                .setAlertType(4)
                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                    @Override
                    public void onPrimaryButtonClick() {
                        deleteOne(ach.getCartProduct().id, new JfServer.onJfSResponse() {
                            @Override
                            public void onRequestStart() {
                            }

                            @Override
                            public void onSuccess(String getResponse) {
                                try {
                                    JSONObject json = new JSONObject(getResponse);

                                    if (json.has("cart_total"))
                                        Common.init().setCarData(json.getJSONObject("cart_total"));

                                    if (json.has("ack") && json.getString("ack").equalsIgnoreCase("1")) {
                                        // The list is chosen by table (actionTable) and by master
                                        // type (which_master); design_master_id holds the
                                        // inventory id for inventory rows.
                                        if (actionTable.equalsIgnoreCase("temp_cart")) {
                                            if (ach.getCartProduct().which_master.equalsIgnoreCase("design_master")) {
                                                Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, ach.getCartProduct().design_master_id);
                                            } else {
                                                Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, ach.getCartProduct().design_master_id);

                                            }
                                        } else {
                                            if (ach.getCartProduct().which_master.equalsIgnoreCase("design_master")) {
                                                Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, ach.getCartProduct().design_master_id);
                                            } else {
                                                Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, ach.getCartProduct().design_master_id);
                                            }
                                        }
                                        JfToast.makeText(getLifecycleActivity(), json.getString("msg"), Toast.LENGTH_LONG);
                                        // The whole reply goes to resetCartDelete, which reads the
                                        // group totals from its top level.
                                        resetCartDelete(clicked_index, ach, json);

                                    } else {
                                        JfToast.makeText(getLifecycleActivity(), json.getString("error"), Toast.LENGTH_LONG);
                                    }
                                } catch (JSONException je) {
                                    je.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError errorResponse) {
                            }
                        });
                    }

                    @Override
                    public void onSecondaryButtonClick() {
                    }
                }).show();
    }


    /**
     * Refreshes the shared cart count, shortlist count and total weight from the server, then
     * opens FinalizeOrderActivity only when the total weight is strictly above "minimum_wt".
     */
    private void fetchCartProductsCount() {
            String create_url = net.Server + net.Folder + "Cart/CartCount";
            HashMap<String, String> params = new HashMap<>();
            params.put("table", "temp_cart");
            params.put("user_id", SingletonClass.getinstance().userId);
            params.put("company_code", Constants.getCompanyCode());

            if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                params.put("session_id", SingletonClass.getinstance().session_id);
            } else {
                params.put("session_id", "");
            }

            JfServer.request(getLifecycleActivity(), create_url, params, true, "CartFragment", "CartCount", new JfServer.onJfSResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // The counters are overwritten from the reply before the weight check, so
                        // they update even when the order is blocked.
                        SingletonClass.getinstance().cartCount = Integer.parseInt(json.getString("count"));
                        SingletonClass.getinstance().shortlistCount = Integer.parseInt(json.has("shortlist_count") ? json.getString("shortlist_count") : "0");
                        SingletonClass.getinstance().totalWt = json.has("total_weight") ? json.getString("total_weight") : "0.00";
                        // The comparison is "at most the minimum blocks", e.g. minimum 10 and
                        // total 10 shows the toast, while 10.5 opens the finalize screen.
                        if (Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().totalWt)) <= Double.parseDouble(SingletonClass.getinstance().settings.get("minimum_wt"))) {
                            JfToast.makeText(getLifecycleActivity(), "Order gross wt must be minimum " + SingletonClass.getinstance().settings.get("minimum_wt") + " gms", Toast.LENGTH_LONG);
                        } else {
                            Intent intent = new Intent(getLifecycleActivity(), FinalizeOrderActivity.class);
                            startActivity(intent);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                }

                @Override
                public void onRequestStart() {
                }
            });
        }

        /**
         * Answers the availability question: is_replace "1" or "0" is sent, the reply's totals and
         * in-cart id lists replace the local ones, and on ack "1" the list is regrouped by product
         * status if that option exists and refetched.
         */
        private void updateInventoryCart(String is_replace_value) {
        String create_url = net.Server + net.Folder + "Finalize/update_inventory_cart";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("is_replace", is_replace_value);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(getLifecycleActivity(), create_url, params, "Cart", "Finalize/update_inventory_cart", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jobj_response = new JSONObject(response);

                    // The bottom bar is refreshed from the singleton after setCarData has applied
                    // the reply's totals.
                    if (jobj_response.has("cart_total")) {
                        Common.init().setCarData(jobj_response.getJSONObject("cart_total"));
                        if (parentActivity.bottomBar != null) {
                            parentActivity.bottomBar.setCartCountAndTotalWt("" + SingletonClass.getinstance().cartCount, SingletonClass.getinstance().totalWt);
                            parentActivity.bottomBar.setShortListCount("" + SingletonClass.getinstance().shortlistCount);
                        }
                    }

                    // Each id list is replaced only when its key is present; a missing key keeps
                    // the current list.
                    if(jobj_response.has("in_cart_id_dm") ){
                        SingletonClass.getinstance().in_cart_id_list_design.clear();
                        JSONArray in_cart_id_dm = jobj_response.getJSONArray("in_cart_id_dm");
                        for (int a=0;a<in_cart_id_dm.length();a++) {
                            SingletonClass.getinstance().in_cart_id_list_design.add(in_cart_id_dm.getString(a));
                        }
                    }

                    if(jobj_response.has("in_cart_id_im")){
                        SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                        JSONArray in_cart_id_im = jobj_response.getJSONArray("in_cart_id_im");
                        for (int a=0;a<in_cart_id_im.length();a++) {
                            SingletonClass.getinstance().in_cart_id_list_inventory.add(in_cart_id_im.getString(a));
                        }
                    }

                    if (jobj_response.getString("ack").equals("1")) {

                            // Selects the "product_status" grouping when offered so the refetch
                            // groups lines by status; if absent the current grouping stays.
                            if(cartGroupBy!=null){
                            for (int a = 0; a < cartGroupBy.size(); a++) {
                                if (cartGroupBy.get(a).getShort_code().equalsIgnoreCase("product_status")) {
                                    selectGroupIndex = a;
                                    break;
                                }
                            }
                            }

                        onReload();
                    } else if (jobj_response.has("error")) {
                        JfToast.makeText(getLifecycleActivity(), jobj_response.getString("error"), Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    /**
     * Shows the coupon dialog: Confirm checks that a code was typed and shows a toast, and Apply
     * closes the dialog.
     */
    private void openCouponCodeDialog() {

        AlertDialog.Builder alert_dialog_builder = new AlertDialog.Builder(getLifecycleActivity());
        View dialog_view = getLayoutInflater().inflate(R.layout.coupon_code_dialog, null);
        alert_dialog_builder.setView(dialog_view);
        // The dialog is shown before its views are styled; the changes apply to the visible
        // dialog.
        final AlertDialog merge_dialog = alert_dialog_builder.create();
        merge_dialog.show();

        TextView title = dialog_view.findViewById(R.id.alertTitle);
        title.setText("Apply Coupon");
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        TextView lblCouponCode = dialog_view.findViewById(R.id.tvCouponLabel);
        lblCouponCode.setTextColor(SingletonClass.getinstance().getHighlightColor());

        final MaterialEditText et_coupon = dialog_view.findViewById(R.id.et_coupon);
        et_coupon.setPrimaryColor(SingletonClass.getinstance().getHighlightColor());

        Button confirmCode = dialog_view.findViewById(R.id.btn_cnf_code);
        confirmCode.setTextColor(JfColors.get("btn_primary_foreground_color"));
        confirmCode.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        confirmCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty code gets an inline error and focus.
                if (et_coupon.getText().toString().isEmpty()) {
                    et_coupon.setError("Please enter coupon code.");
                    et_coupon.requestFocus();
                } else {
                    JfToast.makeText(getLifecycleActivity(), "Confirm CouponCode", Toast.LENGTH_SHORT);
                }


            }
        });


        TextView lblSummery = dialog_view.findViewById(R.id.tvSummeryLabel);
        lblSummery.setTextColor(SingletonClass.getinstance().getHighlightColor());

        TextView tvSummary = dialog_view.findViewById(R.id.tvSummery);
        tvSummary.setText("\u20b9 350 6 Inch Sub " +
                "With Text Message Sign Up" +
                " 2.99 6 Inch Sub With " +
                "Text Message Sign Up" +
                " 2.99 6 Inch Sub With Text Message Sign Up" +
                " 2.99 " +
                "6 Inch Sub With Text Message Sign Up");


        Button apply = dialog_view.findViewById(R.id.btnApply);
        apply.setTextColor(JfColors.get("btn_primary_foreground_color"));
        apply.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        // Apply only dismisses the dialog.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                merge_dialog.dismiss();
            }
        });

    }


    /**
     * Each time the fragment resumes, connectivity is checked and an alert is shown when there is
     * no connection; the list is not refetched here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
        cd.isConnectingToInternet();
        if (!cd.isConnectingToInternet()) {
            // The alert is posted through runOnUiThread onto the UI thread.
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection", "You dont have internet connection");
                }
            });
        }
    }

    /**
     * Refetches with the selected grouping when selectGroupIndex is within cartGroupBy, otherwise
     * with the configured default; the loader is shown here and hidden by fetchCartProducts.
     */
    @Override
    public void onReload() {
        String label = SingletonClass.getinstance().settings.get("cart_group_based_on");
        if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex)
            label = cartGroupBy.get(selectGroupIndex).getShort_code();

        JfLoader.getInstance().showLoader(getLifecycleActivity());
        fetchCartProducts(actionTable, label, SingletonClass.getinstance().userId);
    }

    /**
     * Solid fill with rounded corners; setCornerRadius takes pixels, so the radius is 8 px on
     * every screen density.
     */
    private Drawable make_browse_product_background(int roundColor) {
        GradientDrawable background_below = new GradientDrawable();
        background_below.setColor(roundColor);
        background_below.setCornerRadius(8);
        return background_below;
    }

    /**
     * Filled background with a 2 px border and a 4 dp corner radius.
     */
    private Drawable make_border(int borderColor, int bg) {
        GradientDrawable background_below = new GradientDrawable();
        background_below.setColor(bg);
        background_below.setStroke(2, borderColor);
        background_below.setCornerRadius(Common.init().getPixelsInDP(getLifecycleActivity(), 4));
        return background_below;
    }

    /**
     * Builds a toolbar button: a 35 dp square icon with 6 dp padding, tinted from the theme, with
     * an 8 dp right margin in landscape and 6 dp in portrait. A null listener makes clicks do
     * nothing.
     */
    private ImageButton createImgBtn(int drawable, final CustomMenuItemClickListener listener) {
        ImageButton imgBtn = new ImageButton(getLifecycleActivity());
        imgBtn.setImageResource(drawable);
        imgBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgBtn.setColorFilter(JfColors.get("nav_secondary_bar_button_fg"), PorterDuff.Mode.SRC_IN);
        imgBtn.setPadding(Common.init().getPixelsInDP(getLifecycleActivity(), 6), Common.init().getPixelsInDP(getLifecycleActivity(), 6), Common.init().getPixelsInDP(getLifecycleActivity(), 6), Common.init().getPixelsInDP(getLifecycleActivity(), 6));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(getLifecycleActivity(), 35), Common.init().getPixelsInDP(getLifecycleActivity(), 35));
        if (Common.init().isLandScapeMode(getLifecycleActivity()))
            lp.rightMargin = Common.init().getPixelsInDP(getLifecycleActivity(), 8);
        else
            lp.rightMargin = Common.init().getPixelsInDP(getLifecycleActivity(), 6);

        imgBtn.setLayoutParams(lp);
        imgBtn.setBackgroundColor(JfColors.get("nav_secondary_bar_button_bg"));
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at click time, so a button created with null stays inert
                // unless its click listener is replaced.
                if (listener != null)
                    listener.CustomMenuItemClicked();
            }
        });
        // Default tag; empty_cart_state disables every ImageButton whose tag is not "qr_code_btn"
        // or "rateCalculator", so callers override it for the buttons that must stay usable.
        imgBtn.setTag("cart");
        return imgBtn;
    }


    /**
     * Counts non-header rows across the whole flat list; since at most one group is expanded, this
     * is that group's visible row count.
     */
    private int getProductCount() {
        int a = 0;

        for (int i = 0; i < cartProductList.size(); i++) {
            if (!cartProductList.get(i).isHeader()) {
                ++a;
            }
        }

        return a;
    }

    /**
     * Opens a bottom sheet for one parameter of one line: its catalogue values as toggle buttons,
     * the current value selected, and an optional free-text field; choosing a value sends it
     * through updateCartProduct and patches the row from the reply.
     */
    private void showBottomSheet(int clickedIndex, int clickedParamIndex, CartStyle1Helper ach) {
        // The free-text field appears only when the parameter's show_custom_input is "1";
        // clickedParamIndex must be a valid index into paramsList.
        boolean showCustomInput = ach.getCartProduct().paramsList.get(clickedParamIndex).show_custom_input.equalsIgnoreCase("1");
        // The custom field takes a number for size and text for every other parameter.
        int customInputType = ach.getCartProduct().paramsList.get(clickedParamIndex).short_code.equalsIgnoreCase("size_param") ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
        View sheetView = getLayoutInflater().inflate(R.layout.cart_selection_bottomsheet, null);

        CardView cv = sheetView.findViewById(R.id.cv_main);
        cv.setCardBackgroundColor(JfColors.get("cart_selection_popup_bg_color"));
        cv.setBackgroundColor(JfColors.get("cart_selection_popup_bg_color"));

        TextView title = sheetView.findViewById(R.id.tvTitle);
        title.setText("SELECT " + ach.getCartProduct().paramsList.get(clickedParamIndex).label);
        title.setTextColor(JfColors.get("highlight_color"));
        title.setAllCaps(true);

        LinearLayout bottomSheet = sheetView.findViewById(R.id.bottomSheet);
        bottomSheet.setBackgroundColor(JfColors.get("cart_selection_popup_bg_color"));

        LinearLayout selectionLayout = sheetView.findViewById(R.id.ll_selection);

        ToggleButtonGroup2 flowGroup = ToggleButtonGroup2.with(getLifecycleActivity())
                .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                .setLayout_manager(ToggleButtonGroup2.FLAX_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                .setDataList(ach.getCartProduct().paramsList.get(clickedParamIndex).catalogue)
                .setGapInItem(4)
                .setIsItemBase(true)
                .setShowCustomField(showCustomInput, ach.getCartProduct().paramsList.get(clickedParamIndex).custom_input_placeholder, customInputType)
                .setHasEffectOfButtonFlowStyle(false)
                .setColors(JfColors.get("button_unselected_bg_color"),
                        JfColors.get("btn_primary_color"),
                        JfColors.get("button_unselected_fg_color"),
                        JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"),
                        JfColors.get("btn_primary_color"))
                .setSelectedItem(ach.getCartProduct().paramsList.get(clickedParamIndex).selected_value)
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String item, int pos) {
                        // A non-negative position maps to the catalogue entry at that index; a
                        // negative position keeps item as passed, which is the free-text value.
                        if (pos >= 0)
                            item = ach.getCartProduct().paramsList.get(clickedParamIndex).catalogue.get(pos);
                        Log.d("item", item);
                        // The parameter's short_code is the field name sent, e.g. "size_param"
                        // with value "7".
                        updateCartProduct(ach.getCartProduct().id, ach.getCartProduct().paramsList.get(clickedParamIndex).short_code, item, new JfServer.onJfSResponse() {
                            @Override
                            public void onRequestStart() {
                                // The sheet closes as soon as the request starts;
                                // mBottomSheetDialog is read at that moment, after it was assigned
                                // below.
                                mBottomSheetDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(String getResponse) {
                                try {
                                    JSONObject jobj_response = new JSONObject(getResponse);

                                    if (jobj_response.has("cart_total"))
                                        Common.init().setCarData(jobj_response.getJSONObject("cart_total"));

                                    if (jobj_response.has("ack") && jobj_response.getString("ack").equalsIgnoreCase("1")) {
                                        JfToast.makeText(getLifecycleActivity(), jobj_response.getString("msg"), Toast.LENGTH_LONG);
                                        // The reply's cart_data patches this row and its header
                                        // through resetCartData.
                                        resetCartData(clickedIndex, ach, jobj_response.getJSONArray("cart_data"));
                                    } else {
                                        JfToast.makeText(getLifecycleActivity(), jobj_response.getString("error"), Toast.LENGTH_LONG);
                                    }
                                } catch (JSONException je) {
                                    je.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                            }
                        });
                    }
                });

        // A current value that is not one of the catalogue entries must have been typed in, so it
        // is put back into the free-text field.
        if (showCustomInput && !ach.getCartProduct().paramsList.get(clickedParamIndex).catalogue.contains(ach.getCartProduct().paramsList.get(clickedParamIndex).selected_value)) {
            flowGroup.setCustomFieldTextValue(ach.getCartProduct().paramsList.get(clickedParamIndex).selected_value);
        }

        selectionLayout.addView(flowGroup.createView());

        ImageView ivClose = sheetView.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("cart_cell_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Created after the toggle group; the listeners above read the field when they run, not
        // when they are made.
        mBottomSheetDialog = new BottomSheetDialog(getLifecycleActivity());
        mBottomSheetDialog.setContentView(sheetView);

        // The sheet's container is made transparent so the CardView's own background and corners
        // show.
        View parent = (View) sheetView.getParent();
        parent.setBackgroundColor(getLifecycleActivity().getResources().getColor(android.R.color.transparent));

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(((View) sheetView.getParent()));
        // Not hideable, so the sheet cannot be dragged away; it closes through the close icon, a
        // selection or a dialog dismiss.
        bottomSheetBehavior.setHideable(false);

        // In landscape the collapsed height is set to 600 px so more of the sheet shows without
        // dragging.
        if (Common.init().isLandScapeMode(getLifecycleActivity()))
            bottomSheetBehavior.setPeekHeight(600);

        mBottomSheetDialog.show();
        // Clearing the field on dismiss leaves it null until the next sheet is created.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mBottomSheetDialog = null;
            }
        });
    }


    /**
     * Shows an editor for the line's remark with the keyboard open; Update sends the text as the
     * "remark" parameter and patches the row from the reply.
     */
    private void openRemarkDialog(int clicked_index, CartStyle1Helper ach) {
        View dialog_view = getLayoutInflater().inflate(R.layout.cart_remark_dialog, null, false);
        // The dialog comes from show() on the builder; the create() call's result is not kept.
        android.app.AlertDialog.Builder dialog_builder = new android.app.AlertDialog.Builder(getLifecycleActivity()).setView(dialog_view);
        dialog_builder.create();
        final android.app.AlertDialog box = dialog_builder.show();

        // In landscape the dialog is limited to 500 dp wide; in portrait it keeps the default
        // width.
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            box.getWindow().setLayout(Common.init().getPixelsInDP(getLifecycleActivity(), 500), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Asks for the keyboard as soon as the window appears and pans the window so the field
        // stays visible.
        box.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        TextView title = dialog_view.findViewById(R.id.title);
        ImageView ivClose = dialog_view.findViewById(R.id.ivClose);
        Button btn_cancel = dialog_view.findViewById(R.id.btn_cancel);
        Button btn_update = dialog_view.findViewById(R.id.btn_update);

        final EditText et_remark = dialog_view.findViewById(R.id.et_remark);
        et_remark.setText(ach.getCartProduct().remarks);
        et_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Posting defers showSoftInput until the view has handled the focus change, which
                // the keyboard request needs.
                et_remark.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_remark, InputMethodManager.SHOW_IMPLICIT);
                    }
                });

            }
        });
        et_remark.requestFocus();

        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.dismiss();
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent as typed, including an empty string that clears the remark.
                updateCartProduct(ach.getCartProduct().id, "remark", et_remark.getText().toString(), new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        // The dialog closes when the request starts, not when the reply arrives.
                        box.dismiss();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jobj_response = new JSONObject(response);
                            if (jobj_response.has("cart_total"))
                                Common.init().setCarData(jobj_response.getJSONObject("cart_total"));
                            if (jobj_response.has("ack") && jobj_response.getString("ack").equalsIgnoreCase("1")) {
                                JfToast.makeText(getLifecycleActivity(), jobj_response.getString("msg"), Toast.LENGTH_LONG);
                                resetCartData(clicked_index, ach, jobj_response.getJSONArray("cart_data"));
                            } else {
                                JfToast.makeText(getLifecycleActivity(), jobj_response.getString("error"), Toast.LENGTH_LONG);
                            }

                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }
                });
            }
        });
    }


    /**
     * Shows the totals panel and list, sets the confirm text per mode ("MOVE ALL TO CART" in
     * shortlist mode, with extra vertical padding) and re-enables every toolbar button.
     */
    private void filled_cart_state() {
        ll_total_panel.setVisibility(View.VISIBLE);
        if (actionTable.equalsIgnoreCase("temp_cart")) {
            confirmBtn.setText(SingletonClass.getinstance().settings.get("confirm_order_button_text"));
        } else {
            ll_bottom_details.setPadding(0, Common.init().getPixelsInDP(getLifecycleActivity(), 8), 0, Common.init().getPixelsInDP(getLifecycleActivity(), 8));
            confirmBtn.setText("MOVE ALL TO CART");
        }
        rv_cart_list.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // Undoes the dimming of empty_cart_state by restoring enabled state and full opacity on
        // each child of customMenu.
        for (int i = 0; i < customMenu.getChildCount(); i++) {
            View v = customMenu.getChildAt(i);
            v.setEnabled(true);
            v.setAlpha(1.0f);
        }
    }

    /**
     * Hides the totals and list and shows the no-data block; toolbar buttons are dimmed to 60 %
     * and disabled except the QR and rate calculator buttons.
     */
    private void empty_cart_state() {
        ll_total_panel.setVisibility(View.GONE);
        // INVISIBLE keeps the list's layout space, unlike the GONE used for the totals panel.
        rv_cart_list.setVisibility(View.INVISIBLE);
        llNoData.setVisibility(View.VISIBLE);
        for (int i = 0; i < customMenu.getChildCount(); i++) {
            View v = customMenu.getChildAt(i);
            // Only ImageButtons are checked for the exempt tags, and each one must carry a tag or
            // getTag().toString() throws.
            if (v instanceof ImageButton) {
                if (v.getTag().toString().equalsIgnoreCase("qr_code_btn") || v.getTag().toString().equalsIgnoreCase("rateCalculator")) {
                    continue;
                }
            }
            v.setEnabled(false);
            v.setAlpha(0.6f);
        }
    }

    /**
     * Writes the panel values: weights use the decimal counts from settings and a " gms" suffix,
     * pieces are plain; the diamond total is recomputed from the products rather than passed in.
     */
    private void setTotals(double total_gross_wt, double total_net_wt, int total_quantity) {
        tv_ct_gross_wt.setText(NumberFormatter.decimalFormat(total_gross_wt, SingletonClass.getinstance().settings.get("gwt_decimal_count")) + " gms");
        tv_ct_net_wt.setText(NumberFormatter.decimalFormat(total_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")) + " gms");
        tv_ct_diamond_wt.setText(getDiamondTotal());
        tv_ct_pcs.setText("" + total_quantity);
    }


    /**
     * Sums dia_wt over every product of every group in cartData, including groups that are not
     * expanded, and formats the result with " cts".
     */
    private String getDiamondTotal() {
        double dia = 0.0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                dia = dia + Double.parseDouble(Common.init().getNumericString(product.dia_wt));
            }
        }
        return NumberFormatter.decimalFormat(dia, SingletonClass.getinstance().settings.get("material_decimal_count")) + " cts";
    }

    /**
     * Sums total_less_amount over every product of every group in cartData.
     */
    private double getLessTotal() {
        double amount = 0.0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                amount = amount + Double.parseDouble(Common.init().getNumericString(product.total_less_amount));
            }
        }
        return amount;
    }

    /**
     * Sums total_fine_wt over every product in cartData and rounds the sum to three decimals by
     * formatting and parsing it back.
     */
    private double getFineWtTotal() {
        double wt = 0.0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                wt = wt + Double.parseDouble(Common.init().getNumericString(product.total_fine_wt));
            }
        }
        return Double.parseDouble(NumberFormatter.decimalFormat(wt, "3"));
    }


    /**
     * Builds a decimal number of len digits whose first digit is 1 to 9, so the length is exact,
     * e.g. len 8 gives 10000000 to 99999999; above 18 digits Long.parseLong can overflow and
     * throw.
     */
    private long generateRandom(int len) {
        Random rnd = new Random();
        char[] digits = new char[len];
        digits[0] = (char) (rnd.nextInt(9) + '1');
        for (int i = 1; i < len; i++) {
            digits[i] = (char) (rnd.nextInt(10) + '0');
        }

        return Long.parseLong(new String(digits));
    }


    /**
     * Returns the group behind the first header row whose headerCode matches, or null when no
     * header matches; only header rows are searched.
     */
    private CartGroupHelper findHeaderFromCode(long headerCode) {
        for (int a = 0; a < cartProductList.size(); a++) {
            if (cartProductList.get(a).isHeader() && cartProductList.get(a).getCartGroupHeading() != null) {
                if (cartProductList.get(a).getCartGroupHeading().headerCode == headerCode) {
                    return cartProductList.get(a).getCartGroupHeading();
                }
            }
        }

        return null;
    }


    /**
     * Email summary dialog: the constructor builds and shows an AlertDialog with an email field,
     * and Submit sends the summary for the current user and session.
     */
    public class EmailSummeryDialog extends Dialog implements android.view.View.OnClickListener {

        private EditText filterText;
        Button createNew;
        TextView title;

        public EmailSummeryDialog(final Context context) {
            super(context);

            AlertDialog.Builder alert_dialog_builder = new AlertDialog.Builder(context);
            // getLayoutInflater here resolves to this Dialog's own inflater, since the inner
            // class's method shadows the fragment's.
            View dialog_view = getLayoutInflater().inflate(R.layout.createmasterlayout2, null);
            alert_dialog_builder.setView(dialog_view);
            final AlertDialog merge_dialog = alert_dialog_builder.create();
            merge_dialog.show();

            setTitle("Summary Email");
            filterText = dialog_view.findViewById(R.id.editBox);
            title = dialog_view.findViewById(R.id.listtitle);
            createNew = dialog_view.findViewById(R.id.submitclient);

            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            createNew.setTextColor(JfColors.get("nav_bar_bg_color"));
            createNew.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));
            title.setText("Email Summary");
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));


            // An empty address shows a toast; a typed one is passed to summaryMail.
            createNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterText.getText().toString().isEmpty())
                        JfToast.makeText(context, "Please Enter Email", Toast.LENGTH_SHORT);
                    else
                        summaryMail(SingletonClass.getinstance().userId, SingletonClass.getinstance().session_id, filterText.getText().toString());
                    // The dialog closes after either outcome, so an empty address also closes it
                    // after the toast.
                    merge_dialog.cancel();
                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
