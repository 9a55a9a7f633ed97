/*
 * Shows the current user's cart inside a ProductCartActivity host. It adds action buttons to the
 * host's menu bar, fetches cart rows from the server, turns each JSON row into a Cart model with
 * its products, materials and per-material-type totals, and hands the list to a CartViewAdapter.
 * onCreateView has to run first, because it sets parentActivity, net, rvCart and llConfirmOrder,
 * which every server callback later uses. onResume (when the host reports the cart open) and
 * onReload call fetchCartProducts; its reply either refills productList in place and enables the
 * menu buttons, or switches to an empty state that hides the list and confirm bar and dims the
 * buttons. Confirming, bulk edits, clearing and the summary email each post to an endpoint built
 * from net.Server and net.Folder, reading user id, user type, session id, settings and counters
 * from SingletonClass.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.CartQrCodeScanner;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FinalizeOrderActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductCartActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.WebViewActivity;
import com.evravan.jewelflowpro.adapter.CartViewAdapter;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;
import com.evravan.jewelflowpro.interfaces.Oncart_shortlist_empty_listener;
import com.evravan.jewelflowpro.interfaces.OnchangeInCartListener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart screen that other code can tell to refresh: as an OnReloadListener, its onReload refetches
 * both the cart rows and the cart counters.
 */
public class CartFragment extends Fragment implements OnReloadListener {
    /**
     * Static, so every instance shares one listener. fetchCartProductsCount passes it a net weight
     * and the cart count and checks it for null first, so leaving it unset just skips the
     * callback.
     */
    public static OnchangeInCartListener onCartCountChange;
    /**
     * Also static and null-checked. fetchCartProductsCount passes it the total net weight and
     * total pieces, and only when the reply carries both "total_nwt" and "total_pcs".
     */
    public static OnchangeInCartListener onchangeInCartListener;
    /**
     * Looked up from the layout in onCreateView; it is public so code holding this fragment can
     * reach it.
     */
    public LinearLayout ll_pcs_nwt;
    /**
     * The portrait confirm button from the layout. In landscape its container stays hidden because
     * the confirm action moves to the host's menu bar.
     */
    public Button confirmBtn;
    /**
     * Container of the portrait confirm button. Its visibility is changed by the empty state,
     * clear-all, a zero cart count and a successful fetch, so any new path that shows or removes
     * rows must decide its visibility too.
     */
    public LinearLayout llConfirmOrder;
    /**
     * Set in onCreateView by casting the host, so this fragment works only inside
     * ProductCartActivity. Its menu receives the toolbar buttons, its bottomBar goes to the
     * adapter, and isCartOpen gates the fetch in onResume.
     */
    ProductCartActivity parentActivity;
    private NetworkCommunication net;
    /**
     * Server table name sent as the "table" parameter by fetchCartProducts and deleteAll, and
     * passed to the adapter. fetchCartProductsCount sends "temp_cart" itself and does not read
     * this field.
     */
    String table = "temp_cart";
    TextView total_net, total_pcs;
    private LinearLayout ll_net_wt;
    private TextView tv_label;
    TextView tv_net_wt_value;
    View view;
    /**
     * Holds the "ack" of the latest set_all_data or deleteAll reply. Each callback overwrites it
     * before testing it, so between calls it only reflects the most recent reply.
     */
    String ack = "";
    /**
     * Overwritten by every fetched row that carries "user_expired". After a fetch it therefore
     * holds the last such row's value, which is then passed to the expiry check.
     */
    String user_expired = "";
    /**
     * This exact list object is given to CartViewAdapter on the first fetch. Later fetches clear
     * and refill it in place and call notifyDataSetChanged, so swapping in a new list would leave
     * the adapter showing old rows.
     */
    ArrayList<Cart> productList = new ArrayList<>();
    /**
     * Created once, on the first successful fetch, and reused after that; deleteAll notifies it
     * only when it exists.
     */
    private CartViewAdapter cartAdapter;
    private RecyclerView rvCart;
    TextView total_txt = null;
    /**
     * Scratch lists rebuilt for each row in the fetch loop from "label_temp_cart" and
     * "values_temp_cart", then appended to that row's labels and values.
     */
    ArrayList<String> selectedLabel, selectedValue;
    /**
     * The picker sheet most recently built by showBottomSheetDialog. Its dismiss listener sets it
     * back to null, and each new call replaces it.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Filled from the "final_result" array of the karat request in get_size_and_karat and offered
     * in the Karat picker; selected_karat keeps the last pick.
     */
    private ArrayList<String> karat_list = new ArrayList<String>();
    private String selected_karat = "";
    /**
     * Filled by the size request in get_size_and_karat. selectedt_size keeps the last pick and is
     * passed back to the picker adapter as the current choice.
     */
    private ArrayList<String> size_list = new ArrayList<String>();
    private String selectedt_size = "";
    /**
     * Options for the Diamond picker. Nothing in this class adds to it, so the sheet lists
     * whatever other code has put here.
     */
    ArrayList<String> diamond_list = new ArrayList<String>();
    private String selectedt_diamond = "";
    /**
     * The AlertDialog that SummaryMailDialog actually shows; the send button cancels it through
     * this field.
     */
    private AlertDialog alertDialog1;
    /**
     * Totals button created in onCreateView and added to the host's menu bar.
     */
    private ImageButton cartTotal = null;
    /**
     * Points at whichever confirm control is live: the landscape menu-bar TextView, or confirmBtn
     * in portrait.
     */
    private View actualConfirmBtn = null;
    private View cartFirstRemoveBtn = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen and the host's menu-bar buttons. Every settings lookup below calls
     * equalsIgnoreCase on the returned value, so each setting key used must be present with a
     * non-null value.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragemnt_cart, container, false);
        // Declares an options menu, although the actions here are real views added to the host's
        // menu bar rather than menu items.
        setHasOptionsMenu(true);
        parentActivity = ((ProductCartActivity) getLifecycleActivity());
        // One NetworkCommunication per view creation; its Server and Folder fields prefix every
        // endpoint URL in this class.
        net = new NetworkCommunication(getLifecycleActivity());
        ll_pcs_nwt = (LinearLayout) view.findViewById(R.id.ll_pcs_nwt);
        total_net = (TextView) view.findViewById(R.id.total_net);
        total_pcs = (TextView) view.findViewById(R.id.total_pcs);
        ll_net_wt = (LinearLayout) view.findViewById(R.id.ll_net_wt);
        tv_label = (TextView) view.findViewById(R.id.tv_label);
        tv_net_wt_value = (TextView) view.findViewById(R.id.tv_net_wt_value);
        rvCart = (RecyclerView) view.findViewById(R.id.rvCart);
        rvCart.setHasFixedSize(true);
        // The QR scanner button is added only when the setting is "Yes", in any letter case, and
        // it opens CartQrCodeScanner.
        if (SingletonClass.getinstance().settings.get("show_qr_scanner_in_cart").equalsIgnoreCase("Yes")) {
            ImageButton qrbtn = createImgBtn(R.drawable.ic_qrcode, new CustomMenuItemClickListener() {
                @Override
                public void CustomMenuItemClicked() {
                    startActivity(new Intent(getLifecycleActivity(), CartQrCodeScanner.class));
                }
            });
            // empty_cart_state looks for this tag so the scanner stays usable while the cart is
            // empty; every other menu button is dimmed.
            qrbtn.setTag("qr_code_btn");
            parentActivity.menu.addView(qrbtn);
        }
        // Totals button: TotalDialog opens only when productList holds at least one row, otherwise
        // a "No product found" toast appears.
        cartTotal = createImgBtn(R.drawable.ic_action_total, new CustomMenuItemClickListener() {
            @Override
            public void CustomMenuItemClicked() {
                if (productList != null && !productList.isEmpty() && productList.size() != 0) {
                    new TotalDialog(getLifecycleActivity());
                } else {
                    JfToast.makeText(getLifecycleActivity(), "No product found", Toast.LENGTH_LONG);
                }
            }
        });
        // Added after the optional QR button, so the order of buttons in the bar follows the order
        // of these addView calls.
        parentActivity.menu.addView(cartTotal);
        // With the shortlist feature off ("no"), the bar gets a single delete-all button.
        // Otherwise it gets an overflow button whose popup also offers email, summary and
        // transfers between cart and shortlist.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            parentActivity.menu.addView(createImgBtn(R.drawable.ic_delete, new CustomMenuItemClickListener() {
                @Override
                public void CustomMenuItemClicked() {
                    // Asks for confirmation before clearing. The default alert icon is tinted red
                    // with SRC_ATOP, so it keeps its shape but is drawn in red.
                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getLifecycleActivity()).create();
                    alertDialog.setTitle("Delete Products");
                    alertDialog.setMessage("Are you sure you want to delete all product");
                    Drawable icon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_dialog_alert);
                    icon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                    alertDialog.setIcon(icon);
                    alertDialog.setButton(Dialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the server cart and hides the confirm bar at once, without
                            // waiting for the reply. On a network error, deleteAll shows the bar
                            // again in portrait if rows remain.
                            deleteAll(table, SingletonClass.getinstance().userId);
                            llConfirmOrder.setVisibility(View.GONE);
                            hideConfirmOrderBtn();
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setButton(Dialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }));
        } else {
            // Passing null makes createImgBtn's click wrapper do nothing; the listener set just
            // below replaces that wrapper.
            ImageButton addbtn = createImgBtn(R.drawable.ic_more_vert_black_24dp, null);
            addbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(getLifecycleActivity(), v);
                    // Force the popup menu to show item icons
                    try {
                        // PopupMenu has no public switch for icons. This looks up its private
                        // "mPopup" helper by reflection and calls setForceShowIcon(true) on it. If
                        // the field or method is missing, the exception is printed and the popup
                        // opens without icons.
                        Field[] fields = popup.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popup);
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                                Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                                setForceIcons.invoke(menuPopupHelper, true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Inflates menu_cart into the popup; menu_delete is then hidden when
                    // "show_remove_all_cartshortlist" is "no".
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.menu_cart, popup.getMenu());
                    Menu menu = popup.getMenu();
                    if (SingletonClass.getinstance().settings.get("show_remove_all_cartshortlist").equalsIgnoreCase("no")) {
                        menu.findItem(R.id.menu_delete).setVisible(false);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                // Constructing SummaryMailDialog shows its email prompt
                                // immediately, so no show call follows.
                                case R.id.menu_email:
                                    new SummaryMailDialog(getLifecycleActivity());
                                    return true;
                                case R.id.menu_summery:
                                    // Salespersons get their session id appended to the summary
                                    // URL; other user types send an empty session_id parameter.
                                    // Example: user 42 as a salesperson with session "s1" yields
                                    // ...Cart/CartSummary?user_id=42&session_id=s1.
                                    String url = "";
                                    if (SingletonClass.getinstance().userType.toLowerCase().equalsIgnoreCase("salesperson")) {
                                        url = net.Server + net.Folder + "Cart/CartSummary?user_id=" + SingletonClass.getinstance().userId + "&session_id=" + SingletonClass.getinstance().session_id;
                                    } else {
                                        url = net.Server + net.Folder + "Cart/CartSummary?user_id=" + SingletonClass.getinstance().userId + "&session_id=";

                                    }
                                    // The summary page is opened in WebViewActivity, which
                                    // receives the page title and the full URL as extras.
                                    Intent intent = new Intent(getLifecycleActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "Cart Summary");
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    return true;
                                // Moves every shortlist item into the cart through the host; the
                                // break leads to the final return true.
                                case R.id.menu_trans_to_cart:

                                    parentActivity.transferAll("temp_wishlist", "temp_cart");

                                    break;
                                // The reverse transfer, from cart into shortlist.
                                case R.id.menu_trans_to_short:

                                    parentActivity.transferAll("temp_cart", "temp_wishlist");

                                    break;
                                // Same confirmation flow as the single delete button used when the
                                // shortlist is disabled.
                                case R.id.menu_delete:
                                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getLifecycleActivity()).create();
                                    alertDialog.setTitle("Delete Products");
                                    alertDialog.setMessage("Are you sure you want to delete all product");
                                    Drawable icon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_dialog_alert);
                                    icon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                                    alertDialog.setIcon(icon);
                                    alertDialog.setButton(Dialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteAll(table, SingletonClass.getinstance().userId);
                                            llConfirmOrder.setVisibility(View.GONE);
                                            hideConfirmOrderBtn();
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.setButton(Dialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                    return true;
                            }
                            // Reached by the two transfer cases and by any item not listed; the
                            // click is reported as handled either way.
                            return true;
                        }
                    });
                    popup.show();
                }
            });
            parentActivity.menu.addView(addbtn);
        }
        // In landscape the confirm action becomes a 35dp-high TextView in the host's menu bar,
        // colored with the nav bar button colors; the portrait bar is hidden further down.
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            final TextView btn = new TextView(getLifecycleActivity());
            btn.setBackgroundResource(R.drawable.rohtak_primary_btn);
            btn.setTextAppearance(getLifecycleActivity(), R.style.bold_label);
            // Same "cart" tag as the image buttons, so empty_cart_state disables and dims it like
            // them.
            btn.setTag("cart");
            btn.setText("CONFIRM ORDER");
            btn.setTextColor(JfColors.get("nav_bar_button_fg"));
            // SRC_IN recolors the background drawable's shape with the nav bar button color while
            // keeping its outline.
            btn.getBackground().setColorFilter(JfColors.get("nav_bar_button_bg"), PorterDuff.Mode.SRC_IN);
            btn.setPadding(getPixelsInDP(8), getPixelsInDP(6), getPixelsInDP(8), getPixelsInDP(6));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            btn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixelsInDP(35)));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Landscape confirm: with "show_finalise_fields" set to "No", the order is
                    // placed at once through placeOrder. Otherwise the optional minimum-weight
                    // rule runs before FinalizeOrderActivity opens. Unlike the portrait button,
                    // this path does not check the login flag.
                    if (productList != null && !productList.isEmpty() && productList.size() != 0) {
                        if (SingletonClass.getinstance() != null) {
                            if (SingletonClass.getinstance().settings.get("show_finalise_fields").equalsIgnoreCase("No")) {
                                placeOrder();

                            } else {
                                // Minimum-weight rule: both strings must parse as doubles, and the
                                // total must be strictly greater than the minimum. Example:
                                // minimum_wt "10" with totalWt "10" shows the toast, while totalWt
                                // "10.5" opens finalize. If either string is empty, the click does
                                // nothing.
                                if (SingletonClass.getinstance().settings.get("minimum_order_wt").equalsIgnoreCase("Yes")) {
                                    if (SingletonClass.getinstance().settings.get("minimum_wt").isEmpty() || SingletonClass.getinstance().totalWt.isEmpty()) {
                                    } else {
                                        // totalWt is refreshed by fetchCartProductsCount from the
                                        // reply's "total_weight", defaulting to "0.00".
                                        double totalGrossWt = Double.parseDouble(SingletonClass.getinstance().totalWt);
                                        double minOrderWt = Double.parseDouble(SingletonClass.getinstance().settings.get("minimum_wt"));
                                        if (totalGrossWt <= minOrderWt) {
                                            String msg = "Order gross wt must be minimum " + SingletonClass.getinstance().settings.get("minimum_wt") + " gms";
                                            JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                                        } else {
                                            Intent intent = new Intent(getLifecycleActivity(), FinalizeOrderActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    // Without the minimum-weight setting, any non-empty cart goes
                                    // straight to the finalize screen.
                                    Intent intent = new Intent(getLifecycleActivity(), FinalizeOrderActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "No product found", Toast.LENGTH_LONG);
                    }
                }
            });
            // Also kept in actualConfirmBtn so the rest of the class can refer to the live confirm
            // control.
            parentActivity.menu.addView(btn);
            actualConfirmBtn = btn;
        }

        // Landscape scrolls the cart horizontally; portrait uses the default vertical list.
        LinearLayoutManager lnlm = (Common.init().isLandScapeMode(getLifecycleActivity()) ? new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false) : new LinearLayoutManager(getLifecycleActivity()));
        rvCart.setHasFixedSize(true);
        rvCart.setLayoutManager(lnlm);
        llConfirmOrder = (LinearLayout) view.findViewById(R.id.llConfirmOrder);
        confirmBtn = (Button) view.findViewById(R.id.btnConfirmOrder);
        // In portrait the layout's button is the live confirm control.
        if (!Common.init().isLandScapeMode(getLifecycleActivity())) {
            actualConfirmBtn = confirmBtn;
        }

        // For one particular application package, a cart count of zero hides the confirm bar from
        // the start, before any fetch reply arrives.
        if (SingletonClass.getinstance().cartCount == 0 && getLifecycleActivity().getPackageName().equals("com.evravan.jewelflowpro.vivaaz")) {
            llConfirmOrder.setVisibility(View.GONE);
        }
        // Portrait confirm button, styled from theme colors. A click first sends a user whose
        // loginFlag is "0" to LoginActivity, then applies the same empty-cart and minimum-weight
        // rules as landscape. It always goes through FinalizeOrderActivity, never placeOrder.
        if (!Common.init().isLandScapeMode(getLifecycleActivity())) {
            confirmBtn.setBackgroundResource(R.drawable.rohtak_primary_btn);
            confirmBtn.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            confirmBtn.setTextColor(JfColors.get("btn_primary_foreground_color"));
            confirmBtn.setTextSize(16);
            confirmBtn.setTextAppearance(getLifecycleActivity(), R.style.bold_label);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!SingletonClass.getinstance().loginFlag.equals("0")) {
                        if (productList != null && !productList.isEmpty() && productList.size() != 0) {
                            if (SingletonClass.getinstance() != null) {
                                // Same rule as landscape: with minimum_wt "5", a totalWt of "5" is
                                // refused and "5.01" proceeds. An empty value on either side makes
                                // the click do nothing.
                                if (SingletonClass.getinstance().settings.get("minimum_order_wt").equalsIgnoreCase("Yes")) {

                                    if (SingletonClass.getinstance().settings.get("minimum_wt").isEmpty() || SingletonClass.getinstance().totalWt.isEmpty()) {

                                    } else {
                                        double totalGrossWt = Double.parseDouble(SingletonClass.getinstance().totalWt);
                                        double minOrderWt = Double.parseDouble(SingletonClass.getinstance().settings.get("minimum_wt"));
                                        if (totalGrossWt <= minOrderWt) {
                                            String msg = "Order gross wt must be minimum " + SingletonClass.getinstance().settings.get("minimum_wt") + " gms";
                                            JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                                        } else {

                                            //open finalize page
                                            Intent intent = new Intent(getLifecycleActivity(), FinalizeOrderActivity.class);
                                            startActivity(intent);

                                        }
                                    }
                                } else {
                                    //open finalize page
                                    Intent intent = new Intent(getLifecycleActivity(), FinalizeOrderActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // The list is empty at this point, so nothing is opened.
                            JfToast.makeText(getLifecycleActivity(), "No product found", Toast.LENGTH_LONG);

                        }
                    } else {
                        //login page
                        Intent intent = new Intent(getLifecycleActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
        } else {
            // In landscape the confirm action lives in the menu bar, so the in-layout bar stays
            // hidden.
            llConfirmOrder.setVisibility(View.GONE);
        }
        // The browse button restarts MainActivity as a fresh task with "open_drawer" set to
        // "true", clearing this screen from the back stack.
        Button brawse_product = (Button) view.findViewById(R.id.brawse_product);
        brawse_product.setBackground(make_browse_product_background(JfColors.get("nav_bar_bg_color")));
        brawse_product.setTextColor(JfColors.get("nav_bar_foreground_color"));
        brawse_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("open_drawer", "true");
                startActivity(intent);
            }
        });
        ImageView oops_img = (ImageView) view.findViewById(R.id.oops_img);

        return view;
    }

    /**
     * Posts table, user_id, company_code and session_id to Cart/FetchCartList and expects a JSON
     * array with one object per cart row. The reply rebuilds productList, derives per-material
     * totals, creates or refreshes the adapter and re-enables the menu buttons. An empty array, a
     * parse failure or a network error all end in empty_cart_state. Every path through both
     * callbacks hides the loader that callers show first.
     */
    private void fetchCartProducts(final String table, final String user_id) {
        String fetchCartListURL = net.Server + net.Folder + "Cart/FetchCartList";
        HashMap<String, String> params = new HashMap<>();
        params.put("table", table);
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", user_id);
        } else {
            params.put("user_id", user_id);
        }
        // The company code from Constants is sent with every request in this class.
        params.put("company_code", Constants.getCompanyCode());
        // Salesperson requests are scoped by session id; other user types send an empty
        // session_id.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        JfServer.request(getLifecycleActivity(), fetchCartListURL, params, false, "CartFragment", "FetchCartList", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Cleared before parsing so the shared list never mixes old and new rows. If
                    // parsing fails partway, the rows added so far stay in the list while the
                    // empty state hides it.
                    productList.clear();
                    JSONArray plRes = new JSONArray(response);


                    // An empty array means an empty cart. The loader is hidden here because the
                    // return skips the later hide.
                    if (plRes.length() <= 0) {
                        empty_cart_state();
                        JfLoader.getInstance().hideLoader(getLifecycleActivity());
                        return;
                    }
                    // Each row must have "id", "parent_id", "design_files", "cat_name",
                    // "search_item_code", the five label, value and short-code arrays and
                    // "default_selection_id". A missing one throws JSONException, which the catch
                    // below turns into the empty state.
                    for (int i = 0; i < plRes.length(); i++) {
                        JSONObject pdResJson = plRes.getJSONObject(i);
                        Cart cart = new Cart();
                        cart.id = pdResJson.getString("id");
                        // "which_master" picks which field fills designMasterId: "design_master"
                        // reads design_master_id, "inventory_master" reads inventory_master_id,
                        // and any other value reads neither. Without the key, design_master_id is
                        // used.
                        if (pdResJson.has("which_master")) {
                            cart.which_master = pdResJson.getString("which_master");
                            if (pdResJson.getString("which_master").equalsIgnoreCase("design_master")) {
                                cart.designMasterId = pdResJson.getString("design_master_id");
                            } else if (pdResJson.getString("which_master").equalsIgnoreCase("inventory_master")) {
                                cart.designMasterId = pdResJson.getString("inventory_master_id");

                            }
                        } else {
                            cart.designMasterId = pdResJson.getString("design_master_id");


                        }
                        cart.parentId = pdResJson.getString("parent_id");
                        cart.designFiles = pdResJson.getString("design_files");
                        cart.category = pdResJson.getString("cat_name");
                        cart.search_item_code = pdResJson.getString("search_item_code");
                        // Only rows that carry the key update the fragment-wide user_expired
                        // value.
                        if (pdResJson.has("user_expired")) {
                            cart.user_expired = pdResJson.getString("user_expired");
                            user_expired = cart.user_expired;
                        }
                        JSONArray labels = pdResJson.getJSONArray("label");
                        cart.labels = new ArrayList<String>();
                        for (int j = 0; j < labels.length(); j++) {
                            cart.labels.add(labels.getString(j));
                        }
                        JSONArray liv = pdResJson.getJSONArray("values");
                        cart.values = new ArrayList<String>();
                        for (int j = 0; j < liv.length(); j++) {
                            cart.values.add(liv.getString(j));
                        }
                        JSONArray shortcode = pdResJson.getJSONArray("short_code");
                        cart.short_code = new ArrayList<String>();
                        for (int j = 0; j < shortcode.length(); j++) {
                            cart.short_code.add(shortcode.getString(j));
                        }
                        // Temp-cart labels and values are appended after the base ones, so
                        // positions continue. For example, labels [A, B] plus temp [C] become [A,
                        // B, C], and values must line up at the same indexes.
                        JSONArray labelsTempCart = pdResJson.getJSONArray("label_temp_cart");
                        selectedLabel = new ArrayList<String>();

                        for (int j = 0; j < labelsTempCart.length(); j++) {
                            selectedLabel.add(labelsTempCart.getString(j));
                        }
                        JSONArray livTempCart = pdResJson.getJSONArray("values_temp_cart");
                        selectedValue = new ArrayList<String>();

                        for (int j = 0; j < livTempCart.length(); j++) {
                            selectedValue.add(livTempCart.getString(j));
                        }

                        if (selectedLabel != null) {
                            cart.labels.addAll(selectedLabel);
                        }
                        if (selectedValue != null) {
                            cart.values.addAll(selectedValue);
                        }

                        // "status_details" may hold something other than an object; only a JSON
                        // object sets the status name and colors.
                        if (pdResJson.has("status_details")) {
                            Object jObj = pdResJson.get("status_details");
                            if (jObj instanceof JSONObject) {
                                JSONObject statusObject = pdResJson.optJSONObject("status_details");
                                if (statusObject != null) {
                                    cart.status = statusObject.getString("status_name");
                                    cart.background_color = statusObject.getString("background_color");
                                    cart.foreground_color = statusObject.getString("foreground_color");
                                }
                            }
                        }
                        // Default index values are copied as strings. "total_cost" is optional;
                        // the other keys are required once "default_indexes" is present.
                        if (pdResJson.has("default_indexes")) {
                            JSONObject defaultIndex = pdResJson.getJSONObject("default_indexes");
                            cart.indexGrossWt = defaultIndex.getString("gross_wt");
                            cart.indexNetWt = defaultIndex.getString("net_wt");
                            cart.indexSize = defaultIndex.getString("size");
                            cart.indexSize = defaultIndex.getString("size");
                            cart.indexKarat = defaultIndex.getString("karat");
                            cart.indexKaratRate = defaultIndex.getString("karat_rate");
                            cart.indexLabourCharges = defaultIndex.getString("labour_charges");
                            cart.indexGoldCharges = defaultIndex.getString("karat_cost");
                            if (defaultIndex.has("total_cost")) {
                                cart.indexTotalCost = defaultIndex.getString("total_cost");
                            }
                        }
                        // "checkboxes" lists the products grouped in this row. "search_item_code"
                        // and "product_name" are optional, and "mfg_code" falls back to an empty
                        // string.
                        if (pdResJson.has("checkboxes")) {
                            JSONArray jA = pdResJson.getJSONArray("checkboxes");
                            cart.checkboxes = new ArrayList<Cart.Product>();
                            for (int j = 0; j < jA.length(); j++) {
                                JSONObject ch = jA.getJSONObject(j);
                                Cart.Product p = new Cart.Product();
                                p.product_id = ch.getString("id");
                                p.in_cart = ch.getString("in_cart");
                                p.category = ch.getString("cat_name");
                                p.cat_alias = ch.getString("cat_alias");
                                if (ch.has("search_item_code")) {
                                    p.search_item_code = ch.getString("search_item_code");
                                }
                                if (ch.has("product_name")) {
                                    p.product_name = ch.getString("product_name");

                                }
                                p.mfg_code = ch.has("mfg_code") ? ch.getString("mfg_code") : "";


                                cart.checkboxes.add(p);
                            }
                        }
                        if (pdResJson.has("combined_custom_catalogues")) {
                            JSONArray jarray = pdResJson.getJSONArray("combined_custom_catalogues");
                            cart.catalogueKeys = new ArrayList<String>();
                            for (int j = 0; j < jarray.length(); j++) {
                                cart.catalogueKeys.add(jarray.getString(j));
                            }
                        }

                        // Created fresh for each row. The four total lists later get one entry per
                        // material type, at the same index as in materialTypes.
                        cart.allMaterials = new ArrayList<Cart.Material>();
                        cart.materialCTSTotal = new ArrayList<String>();
                        cart.materialWeightTotal = new ArrayList<String>();
                        cart.materialPiecesTotal = new ArrayList<String>();
                        cart.materialGrandTotal = new ArrayList<String>();
                        cart.materialTypes = new ArrayList<String>();
                        // "default_selection_id" maps a product id to an array whose first element
                        // is the selected variant.
                        JSONObject productListJObj = pdResJson.getJSONObject("default_selection_id");
                        cart.productList = new ArrayList<>();
                        // With checkboxes, one product is built per checkbox whose id appears in
                        // default_selection_id, in checkbox order. Ids absent from the map are
                        // skipped, so cart.productList can be shorter than cart.checkboxes.
                        if (cart.checkboxes != null && cart.checkboxes.size() > 0) {
                            for (int j = 0; j < cart.checkboxes.size(); j++) {
                                if (!productListJObj.has(cart.checkboxes.get(j).product_id))
                                    continue;
                                JSONObject productJSONObj = productListJObj.getJSONArray(cart.checkboxes.get(j).product_id).getJSONObject(0);
                                Cart.Product p = new Cart.Product();
                                p.product_id = productJSONObj.getString("product_id");
                                // The whole variant object is kept as text on the product as well
                                // as being parsed into fields.
                                p.json = productJSONObj.toString();
                                p.in_cart = productJSONObj.getString("in_cart");
                                p.category = productJSONObj.getString("cat_name");
                                p.search_item_code = productJSONObj.getString("search_item_code");

                                p.random = productJSONObj.getString("random");
                                // Detailed fields are read only when in_cart equals "1", ignoring
                                // case. Otherwise the product keeps just its id, json, category,
                                // item code and random value.
                                if (p.in_cart != null && p.in_cart.equalsIgnoreCase("1")) {
                                    p.id = productJSONObj.getString("id");
                                    p.grossWt = productJSONObj.getString("selected_gross_wt");
                                    p.netWt = productJSONObj.getString("net_wt");
                                    p.sizee = productJSONObj.getString("size");
                                    p.karat = productJSONObj.getString("karat");
                                    p.piece = productJSONObj.getString("piece");
                                    p.tone = productJSONObj.getString("tone");
                                    p.certi = productJSONObj.getString("certification");
                                    p.hallmark = productJSONObj.getString("hallmarking");
                                    p.price = productJSONObj.getString("price");
                                    p.diamond = productJSONObj.getString("diamond_catalogue_id");
                                    p.quantity = productJSONObj.getString("quantity");
                                    p.remarks = productJSONObj.getString("remarks");
                                    if (productJSONObj.has("length_(inches)")) {
                                        p.ccLength = productJSONObj.getString("length_(inches)");
                                    }
                                    // Collects the material types of all products in the row, each
                                    // type once, in first-seen order.
                                    if(productJSONObj.has("material_types")) {
                                        JSONArray materialArray = productJSONObj.getJSONArray("material_types");
                                        for (int k = 0; k < materialArray.length(); k++) {
                                            if (!cart.materialTypes.contains(materialArray.getString(k))) {
                                                cart.materialTypes.add(materialArray.getString(k));
                                            }
                                        }
                                    }
                                    // Each material goes into both the product's own list and the
                                    // row-wide allMaterials, which feeds the per-type totals
                                    // below. An empty "material_details" array leaves materialList
                                    // unset.
                                    if (productJSONObj.has("material_details")) {
                                        JSONArray jsonArray = productJSONObj.getJSONArray("material_details");
                                        if (jsonArray.length() > 0) {
                                            p.materialList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                JSONObject materialObj = jsonArray.getJSONObject(k);
                                                Cart.Material material = new Cart.Material();
                                                material.id = materialObj.getString("id");
                                                material.cartId = materialObj.getString("cart_id");
                                                material.materialTableId = materialObj.getString("material_table_id");
                                                material.materialId = materialObj.getString("material_id");
                                                material.weight = materialObj.getString("weight");
                                                material.cts = materialObj.getString("cts");
                                                material.pieces = materialObj.getString("pieces");
                                                material.shapeId = materialObj.getString("shape_id");
                                                material.cutId = materialObj.getString("cut_id");
                                                material.colorId = materialObj.getString("color_id");
                                                material.clarityId = materialObj.getString("clarity_id");
                                                material.sieveSizeId = materialObj.getString("sieve_size_id");
                                                material.material_type = materialObj.getString("material_type");
                                                material.total = materialObj.getString("total");
                                                cart.allMaterials.add(material);
                                                p.materialList.add(material);
                                            }
                                        }
                                    }


                                }
                                cart.productList.add(p);
                            }
                        } else {
                            String productId = "";
                            if (productListJObj.keys().hasNext()) {
                                productId = productListJObj.keys().next();
                            }
                            if (!productId.isEmpty()) {
                                // Parsed the same way as in the checkbox branch, for this single
                                // product.
                                JSONObject productJSONObj = productListJObj.getJSONArray(productId).getJSONObject(0);
                                Cart.Product p = new Cart.Product();
                                p.product_id = productJSONObj.getString("product_id");
                                p.json = productJSONObj.toString();
                                p.in_cart = productJSONObj.getString("in_cart");
                                p.category = productJSONObj.getString("cat_name");
                                p.search_item_code = productJSONObj.getString("search_item_code");

                                p.random = productJSONObj.getString("random");
                                if (p.in_cart != null && p.in_cart.equalsIgnoreCase("1")) {
                                    p.id = productJSONObj.getString("id");
                                    p.grossWt = productJSONObj.getString("selected_gross_wt");
                                    p.netWt = productJSONObj.getString("net_wt");
                                    p.sizee = productJSONObj.getString("size");
                                    p.karat = productJSONObj.getString("karat");
                                    p.piece = productJSONObj.getString("piece");
                                    p.tone = productJSONObj.getString("tone");
                                    p.certi = productJSONObj.getString("certification");
                                    p.hallmark = productJSONObj.getString("hallmarking");
                                    p.price = productJSONObj.getString("price");
                                    p.diamond = productJSONObj.getString("diamond_catalogue_id");
                                    p.quantity = productJSONObj.getString("quantity");
                                    p.remarks = productJSONObj.getString("remarks");
                                    if (productJSONObj.has("length_(inches)")) {
                                        p.ccLength = productJSONObj.getString("length_(inches)");
                                    }
                                    if(productJSONObj.has("material_types")) {
                                        JSONArray materialArray = productJSONObj.getJSONArray("material_types");
                                        for (int k = 0; k < materialArray.length(); k++) {
                                            if (!cart.materialTypes.contains(materialArray.getString(k))) {
                                                cart.materialTypes.add(materialArray.getString(k));
                                            }
                                        }
                                    }
                                    if (productJSONObj.has("material_details")) {
                                        JSONArray jsonArray = productJSONObj.getJSONArray("material_details");
                                        if (jsonArray.length() > 0) {
                                            p.materialList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                JSONObject materialObj = jsonArray.getJSONObject(k);
                                                Cart.Material material = new Cart.Material();
                                                material.id = materialObj.getString("id");
                                                material.cartId = materialObj.getString("cart_id");
                                                material.materialTableId = materialObj.getString("material_table_id");
                                                material.materialId = materialObj.getString("material_id");
                                                material.weight = materialObj.getString("weight");
                                                material.cts = materialObj.getString("cts");
                                                material.pieces = materialObj.getString("pieces");
                                                material.shapeId = materialObj.getString("shape_id");
                                                material.cutId = materialObj.getString("cut_id");
                                                material.colorId = materialObj.getString("color_id");
                                                material.clarityId = materialObj.getString("clarity_id");
                                                material.sieveSizeId = materialObj.getString("sieve_size_id");
                                                material.material_type = materialObj.getString("material_type");
                                                material.total = materialObj.getString("total");
                                                cart.allMaterials.add(material);
                                                p.materialList.add(material);
                                            }
                                        }
                                    }

                                }
                                cart.productList.add(p);
                            }
                        }
                        // For each material type, sums weight, cts, pieces and total over the
                        // materials in allMaterials whose material_type matches, ignoring case;
                        // null, "null" and empty strings count as 0. Example: type "Gold" with
                        // weights "2.5" and "null" and cts "" and "0.4" gives a weight of 2.5 and
                        // cts of 0.4. Non-numeric text throws NumberFormatException, which the
                        // outer catch turns into the empty state.
                        if (cart.materialTypes != null) {
                            for (int j = 0; j < cart.materialTypes.size(); j++) {
                                double materialWeightTotal = 0, materialCTSTotal = 0, materialPiecesTotal = 0,materialGrandTotal=0;
                                for (int k = 0; k < cart.allMaterials.size(); k++) {
                                    Cart.Material material = cart.allMaterials.get(k);
                                    if (cart.materialTypes.get(j).equalsIgnoreCase(material.material_type)) {
                                        materialWeightTotal += (material.weight != null ? (material.weight.equalsIgnoreCase("null") || material.weight.isEmpty() ? 0.00 : Double.parseDouble(material.weight)) : 0.00);
                                        materialCTSTotal += (material.cts != null ? (material.cts.equalsIgnoreCase("null") || material.cts.isEmpty() ? 0.00 : Double.parseDouble(material.cts)) : 0.00);
                                        materialPiecesTotal += (material.pieces != null ? (material.pieces.equalsIgnoreCase("null") || material.pieces.isEmpty() ? 0.00 : Double.parseDouble(material.pieces)) : 0.00);
                                        materialGrandTotal += (material.total != null && !material.total.equalsIgnoreCase("null") && !material.total.isEmpty() ? Double.parseDouble(material.total) : 0.00);
                                    }
                                }
                                // Totals are stored as strings of doubles, so pieces "3" and "2"
                                // become "5.0" and a weight of 2.5 stays "2.5".
                                cart.materialWeightTotal.add("" + materialWeightTotal);
                                cart.materialCTSTotal.add("" + materialCTSTotal);
                                cart.materialPiecesTotal.add("" + materialPiecesTotal);
                                cart.materialGrandTotal.add("" + materialGrandTotal);
                            }
                        }

                        // The row is added only after all its parsing succeeds, so a throwing row
                        // never enters productList.
                        productList.add(cart);
                    }
                    // The list is shown only when the expiry check returns true. Otherwise control
                    // falls through to the loader hide after the try, leaving the adapter and menu
                    // untouched.
                    if (Common.init().isUserNotExpiredWithAction(getLifecycleActivity(), "main", user_expired, "")) {
                        if (productList != null && !productList.isEmpty()) {
                            // Landscape keeps the bar hidden because its confirm action sits in
                            // the menu bar.
                            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                                llConfirmOrder.setVisibility(View.GONE);
                            } else {
                                llConfirmOrder.setVisibility(View.VISIBLE);
                            }
                        } else {
                            empty_cart_state();
                        }
                        // The adapter is created once per view and bound to productList; later
                        // fetches only notify it. Its callback lets the adapter switch this screen
                        // to the empty state when the last row is removed.
                        if (rvCart.getAdapter() == null) {
                            cartAdapter = new CartViewAdapter(getLifecycleActivity(), productList, table, parentActivity.bottomBar, new Oncart_shortlist_empty_listener() {
                                @Override
                                public void Oncart_shortlist_empty() {
                                    empty_cart_state();
                                }
                            });
                            rvCart.setAdapter(cartAdapter);
                        } else {
                            rvCart.getAdapter().notifyDataSetChanged();
                        }

                        rvCart.setVisibility(View.VISIBLE);
                        // Re-enables every menu button and restores full opacity, undoing what
                        // empty_cart_state did.
                        for (int i = 0; i < parentActivity.menu.getChildCount(); i++) {
                            View view = parentActivity.menu.getChildAt(i);
                            view.setEnabled(true);
                            view.setAlpha(1f);
                        }
                        JfLoader.getInstance().hideLoader(getLifecycleActivity());
                        return;
                    }
                } catch (Exception e) {
                    empty_cart_state();
                    e.printStackTrace();
                }
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
            }

            // A network failure hides the loader and shows the empty state.
            @Override
            public void onError(VolleyError volleyError) {
                JfLoader.getInstance().hideLoader(getLifecycleActivity());
                empty_cart_state();
            }
        });

    }


    /**
     * Sets up the empty-cart look: the list becomes INVISIBLE, keeping its space, the confirm bar
     * is removed, and every menu child is disabled and dimmed to 60% opacity except the
     * ImageButton tagged "qr_code_btn". Each ImageButton in the menu must carry a tag, since
     * toString is called on it.
     */
    private void empty_cart_state() {
        llConfirmOrder.setVisibility(View.GONE);
        rvCart.setVisibility(View.INVISIBLE);
        for (int i = 0; i < parentActivity.menu.getChildCount(); i++) {
            View view = parentActivity.menu.getChildAt(i);
            if (view instanceof ImageButton && view.getTag().toString().equalsIgnoreCase("qr_code_btn")) {

            } else {
                view.setEnabled(false);
                view.setAlpha(0.6f);
            }
        }
    }


    /**
     * Landscape hides the bar outright; portrait hides it only while confirmBtn itself is visible.
     */
    private void hideConfirmOrderBtn() {
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            llConfirmOrder.setVisibility(View.GONE);
        } else {
            if (confirmBtn.getVisibility() == View.VISIBLE) {
                llConfirmOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Places the order directly; the landscape button uses this when finalize fields are off. It
     * posts user_id, device "android_mobile" and company_code to Finalize. On ack "1" it clears
     * the design and inventory in-cart id lists, shows the server message, sets isfinalize and
     * restarts MainActivity as a new task. An "error" key shows that text, a reply with neither
     * key shows a generic server error, and an ack other than "1" does nothing.
     */
    private void placeOrder() {
        String url = net.Server + net.Folder + "Finalize";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("device", "android_mobile");
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url, params, "CartFragment", "Finalize", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        if (jsonObject.getString("ack").equals("1")) {

                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            String msg = jsonObject.getString("msg");
                            JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                            SingletonClass.getinstance().isfinalize = true;
                            Intent intent = new Intent(getLifecycleActivity(), MainActivity.class);
                            // Clearing the task removes this cart screen, so Back cannot return to
                            // the finished order.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        }
                    } else if (jsonObject.has("error")) {
                        String msg = jsonObject.getString("error");
                        JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Shows a non-cancelable quantity dialog when productList has rows, and toasts "Cart is empty"
     * otherwise. Its button applies the quantity to the whole cart through
     * set_all_data("quantity", ...), and the dialog stays open until the close icon is pressed.
     */
    private void open_sangam_set_all_dialog() {
        if (productList != null && productList.size() > 0) {
            final View view = getLayoutInflater().inflate(R.layout.set_sangam_all_dialog, null, false);

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getLifecycleActivity()).setView(view);
            builder.setCancelable(false);
            builder.create();
            // box is the dialog returned by show(), and the close icon dismisses this one. In
            // landscape its window is fixed at 500dp wide.
            android.app.AlertDialog box = builder.show();
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                box.getWindow().setLayout(getPixelsInDP(500), ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            TextView title = (TextView) view.findViewById(R.id.title);

            ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);


            final Button btn_sangam = (Button) view.findViewById(R.id.btn_setQuantity);
            final EditText quantity = (EditText) view.findViewById(R.id.popup_quantity);
            final ImageView inc_quantity = (ImageView) view.findViewById(R.id.img_inc);
            final ImageView dec_quantity = (ImageView) view.findViewById(R.id.img_dec);

            dec_quantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Decrement stops at 1: 3 becomes 2, and 1 stays 1. The field must hold an
                    // integer, because empty or non-numeric text makes parseInt throw.
                    int l = Integer.parseInt(quantity.getText().toString());
                    l = l >= 2 ? --l : l;
                    quantity.setText("" + l);
                    // Keeps the cursor at the end of the new number.
                    quantity.setSelection(("" + l).length());
                }
            });

            inc_quantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increment has no upper cap; 1 becomes 2.
                    int l = Integer.parseInt(quantity.getText().toString());
                    l++;
                    quantity.setText("" + l);
                    quantity.setSelection(("" + l).length());
                }
            });

            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Set Quantity");
            ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    box.dismiss();
                }
            });

            btn_sangam.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_sangam.setTextColor(JfColors.get("btn_primary_foreground_color"));
            btn_sangam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only emptiness is checked; the text is sent exactly as typed.
                    if (quantity.getText().toString().equals("")) {
                        JfToast.makeText(getLifecycleActivity(), "Please enter quantity", Toast.LENGTH_LONG);
                        return;
                    } else {
                        set_all_data("quantity", quantity.getText().toString());
                    }
                }
            });

        } else {
            JfToast.makeText(getLifecycleActivity(), "Cart is empty", Toast.LENGTH_LONG);
            return;
        }

    }

    /**
     * Shows a bulk-edit dialog for the whole cart, only when productList has rows. Size, karat,
     * diamond and reference number each have their own Set button, which calls set_all_data with
     * its mode. The karat row is forced visible and the diamond row hidden; the size and reference
     * rows keep their layout visibility.
     */
    final void open_set_all_dialog() {
        if (productList != null && productList.size() > 0) {
            final View view = getLayoutInflater().inflate(R.layout.set_all_dialog, null, false);

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getLifecycleActivity()).setView(view);
            builder.setCancelable(false);
            builder.create();
            // As in the quantity dialog, the close icon dismisses this shown instance, and
            // landscape fixes its width at 500dp.
            android.app.AlertDialog box = builder.show();
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                box.getWindow().setLayout(getPixelsInDP(500), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            LinearLayout llSize = (LinearLayout) view.findViewById(R.id.llSize);
            LinearLayout llKarat = (LinearLayout) view.findViewById(R.id.llKarat);
            LinearLayout llDiamond = (LinearLayout) view.findViewById(R.id.llDiamond);
            LinearLayout llrefno = (LinearLayout) view.findViewById(R.id.llrefno);
            llKarat.setVisibility(View.VISIBLE);
            llDiamond.setVisibility(View.GONE);

            TextView title = (TextView) view.findViewById(R.id.title);

            ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);

            final TextView selected_size = (TextView) view.findViewById(R.id.popup_selected_size);
            final Button btn_set_size = (Button) view.findViewById(R.id.btn_setSize);

            // This local TextView shadows the String field selected_karat, so inside the listeners
            // below selected_karat means the view, not the stored pick.
            final TextView selected_karat = (TextView) view.findViewById(R.id.popup_selected_karat);
            final Button btn_karat = (Button) view.findViewById(R.id.btn_setKarat);
            final TextView selected_diamond = (TextView) view.findViewById(R.id.popup_selected_diamond);
            final Button btn_diamond_set = (Button) view.findViewById(R.id.btn_setDiamond);

            final Button btn_ref_set = (Button) view.findViewById(R.id.btn_ref_no);
            final EditText popup_refno = (EditText) view.findViewById(R.id.popup_refno);

            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    box.dismiss();
                }
            });
            // Tapping a value field opens the matching picker, which writes the chosen option back
            // into this field.
            selected_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomSheetDialog("Size", selected_size);
                }
            });

            selected_karat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomSheetDialog("Karat", selected_karat);
                }
            });
            selected_diamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomSheetDialog("Diamond", selected_diamond);
                }
            });

            btn_set_size.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_set_size.setTextColor(JfColors.get("btn_primary_foreground_color"));
            btn_set_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each Set button needs a picked value; an empty field shows a prompt instead
                    // of sending.
                    if (selected_size.getText().toString().equals("")) {
                        JfToast.makeText(getLifecycleActivity(), "Select Size", Toast.LENGTH_LONG);
                        return;
                    } else {
                        set_all_data("size", selected_size.getText().toString());
                    }

                }
            });

            btn_karat.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_karat.setTextColor(JfColors.get("btn_primary_foreground_color"));
            btn_karat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selected_karat.getText().toString().equals("")) {
                        JfToast.makeText(getLifecycleActivity(), "Select Karat", Toast.LENGTH_LONG);
                        return;
                    } else {
                        set_all_data("karat", selected_karat.getText().toString());
                    }
                }
            });
            btn_diamond_set.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_diamond_set.setTextColor(JfColors.get("btn_primary_foreground_color"));
            btn_diamond_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selected_diamond.getText().toString().equals("")) {
                        JfToast.makeText(getLifecycleActivity(), "Select Diamond", Toast.LENGTH_LONG);
                        return;
                    } else {
                        set_all_data("diamond", selected_diamond.getText().toString());
                    }
                }
            });

            btn_ref_set.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_ref_set.setTextColor(JfColors.get("btn_primary_foreground_color"));
            // The reference number is typed rather than picked, and any non-empty text is sent.
            btn_ref_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (popup_refno.getText().toString().equals("")) {
                        JfToast.makeText(getLifecycleActivity(), "Enter Ref no.", Toast.LENGTH_LONG);
                        return;
                    } else {
                        set_all_data("refno", popup_refno.getText().toString());
                    }
                }
            });
        } else {
            JfToast.makeText(getLifecycleActivity(), "Cart is empty", Toast.LENGTH_LONG);
            return;
        }

    }

    /**
     * Posts user_id, session_id, email_id and company_code to Cart/SummaryEmail. When ack is "1",
     * the toast text is taken from the reply's "error" field. A reply without "ack" throws
     * JSONException, which is only printed.
     */
    private void summaryMail(final String userId, final String sessionId, final String email) {
        String url = net.Server + net.Folder + "Cart/SummaryEmail";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("session_id", sessionId);
        params.put("email_id", email);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), url, params, "CartFragment", "SummaryEmail", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("ack").equals("1")) {
                        JfToast.makeText(getLifecycleActivity(), jsonObject.getString("error"), Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Maps mode, ignoring case, to an endpoint and a parameter name: size to Cart/setAllSize with
     * "size", karat to setAllKarat with "karat", refno to setAllRef with "ref_no", diamond to
     * setAllDiamond with "diamond", and quantity to setAllQuantity with "quantity". An unknown
     * mode leaves the path empty, so the URL is just Server plus Folder and no data parameter is
     * sent.
     */
    private void set_all_data(final String mode, final String data) {
        String set_all = "";
        if (mode.equalsIgnoreCase("size")) {
            set_all = "Cart/setAllSize";
        } else if (mode.equalsIgnoreCase("karat")) {
            set_all = "Cart/setAllKarat";
        } else if (mode.equalsIgnoreCase("refno")) {
            set_all = "Cart/setAllRef";
        } else if (mode.equalsIgnoreCase("diamond")) {
            set_all = "Cart/setAllDiamond";
        } else if (mode.equalsIgnoreCase("quantity")) {
            set_all = "Cart/setAllQuantity";

        }
        final String Url = net.Server + net.Folder + set_all;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        if (mode.equalsIgnoreCase("size")) {
            params.put("size", data);
        } else if (mode.equalsIgnoreCase("karat")) {
            params.put("karat", data);
        } else if (mode.equalsIgnoreCase("refno")) {
            params.put("ref_no", data);
        } else if (mode.equalsIgnoreCase("diamond")) {
            params.put("diamond", data);
        } else if (mode.equalsIgnoreCase("quantity")) {
            params.put("quantity", data);
        }
        params.put("company_code", Constants.getCompanyCode());
        // The endpoint path doubles as the request tag. The loader is shown when the request
        // starts; on ack "1" the message is shown and fetchCartProducts runs, whose callback hides
        // the loader; on ack "0" the loader is hidden here.
        JfServer.request(getLifecycleActivity(), Url, params, false, "CartFragment", set_all, new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getLifecycleActivity());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        ack = jsonObject.getString("ack");
                        if (ack.equals("1")) {
                            JfToast.makeText(getLifecycleActivity(), jsonObject.getString("msg"), Toast.LENGTH_LONG);
                            fetchCartProducts(table, SingletonClass.getinstance().userId);


                        } else if (ack.equals("0")) {
                            JfLoader.getInstance().hideLoader(getLifecycleActivity());
                            JfToast.makeText(getLifecycleActivity(), jsonObject.getString("msg"), Toast.LENGTH_LONG);
                        }
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON hides the loader and prints the error, so no
                    // refetch happens.
                    JfLoader.getInstance().hideLoader(getLifecycleActivity());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });

    }

    /**
     * Fires two independent requests, get_size and get_karat, each refilling its list from the
     * reply's "final_result" array. Replies can arrive in either order, and a picker opened before
     * its reply shows whatever the list holds at that moment.
     */
    private void get_size_and_karat() {
        String url1 = net.Server + net.Folder + "CustomDesign/get_size";
        HashMap<String, String> params1 = new HashMap<>();
        JfServer.request(getLifecycleActivity(), url1, params1, false, "CartFragment", "get_size", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Cleared inside the callback, so a failed request keeps the old options. A
                    // parse failure after the clear leaves the list partly filled.
                    size_list.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("final_result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        size_list.add(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
        String url2 = net.Server + net.Folder + "CustomDesign/get_karat";
        HashMap<String, String> params2 = new HashMap<>();

        JfServer.request(getLifecycleActivity(), url2, params2, false, "CartFragment", "get_karat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    karat_list.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("final_result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        karat_list.add(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Builds and shows one option picker from layout selection_bottomsheet, for mode "Size",
     * "Karat" or "Diamond" (ignoring case). A pick stores the item in the matching selection
     * field, writes it into the given TextView and hides the sheet. mode must be one of these
     * three, because the dialog's window is used after the branches.
     */
    private void showBottomSheetDialog(String mode, final TextView view) {
        View sheetView = null;
        if (mode.equalsIgnoreCase("Size")) {
            sheetView = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = (TextView) sheetView.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Size");
            tvTitle.setTextColor(JfColors.get("highlight_color"));

            RecyclerView rv = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
            rv.setHasFixedSize(true);
            LinearLayoutManager lnlm = new LinearLayoutManager(getLifecycleActivity());
            lnlm.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(lnlm);
            // The current selection is passed so the adapter can mark it. On a pick, hide() does
            // not dismiss the dialog, so the listener that nulls the field does not run then.
            rv.setAdapter(new ItemOptionsAdapter(size_list, selectedt_size, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selectedt_size = item;
                    view.setText(selectedt_size);
                    mBottomSheetDialog.hide();
                }
            }));
            ImageView ivClose = (ImageView) sheetView.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            // Created after the content view is inflated and wired. BottomSheetBehavior.from needs
            // the parent that setContentView gives sheetView, so setContentView must come before
            // it.
            mBottomSheetDialog = new BottomSheetDialog(getLifecycleActivity());
            mBottomSheetDialog.setContentView(sheetView);
            BottomSheetBehavior mBottomSheetBehavior;
            mBottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                // In landscape the collapsed sheet shows 600 pixels of content.
                mBottomSheetBehavior.setPeekHeight(600);
            }
        } else if (mode.equalsIgnoreCase("Karat")) {

            sheetView = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = (TextView) sheetView.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Karat");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView rv = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
            rv.setHasFixedSize(true);
            LinearLayoutManager lnlm = new LinearLayoutManager(getLifecycleActivity());
            lnlm.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(lnlm);
            rv.setAdapter(new ItemOptionsAdapter(karat_list, selected_karat, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selected_karat = item;
                    view.setText(selected_karat);
                    mBottomSheetDialog.hide();
                }
            }));
            ImageView ivClose = (ImageView) sheetView.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(getLifecycleActivity());
            mBottomSheetDialog.setContentView(sheetView);
            BottomSheetBehavior mBottomSheetBehavior;
            mBottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            // The Karat and Diamond sheets cannot be swiped away; the Size sheet does not set
            // this.
            mBottomSheetBehavior.setHideable(false);
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                mBottomSheetBehavior.setPeekHeight(600);
            }

        } else if (mode.equalsIgnoreCase("Diamond")) {
            sheetView = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = (TextView) sheetView.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Diamond");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView rv = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
            rv.setHasFixedSize(true);
            LinearLayoutManager lnlm = new LinearLayoutManager(getLifecycleActivity());
            lnlm.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(lnlm);
            rv.setAdapter(new ItemOptionsAdapter(diamond_list, selectedt_diamond, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {
                    selectedt_diamond = item;
                    view.setText(selectedt_diamond);
                    mBottomSheetDialog.hide();
                }
            }));
            ImageView ivClose = (ImageView) sheetView.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(getLifecycleActivity());
            mBottomSheetDialog.setContentView(sheetView);
            BottomSheetBehavior mBottomSheetBehavior;
            mBottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            mBottomSheetBehavior.setHideable(false);
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                mBottomSheetBehavior.setPeekHeight(600);
            }

        }

        // The translucent status flag lets the sheet window draw under the status bar. The
        // container behind sheetView is then made transparent so only the sheet layout's own
        // background shows.
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (sheetView != null) {
            ((View) sheetView.getParent()).setBackgroundColor(getLifecycleActivity().getResources().getColor(android.R.color.transparent));
        }
        mBottomSheetDialog.show();
        // Set after show; once the sheet is dismissed, through the close icon or otherwise, the
        // field is cleared.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mBottomSheetDialog = null;
            }
        });
    }


    public void onActivityLoaded() {
    }

    /**
     * Posts table, company_code and session_id to Cart/ClearCart, adding user_id only when
     * loginFlag is not "0". On ack "1" it empties productList in place, refreshes the adapter,
     * resets the bottom bar to 0 items and "0.00" weight while keeping the shortlist count, clears
     * the in-cart id lists and shows the empty state.
     */
    private void deleteAll(final String table, final String user_id) {
        String deleteAllURL = net.Server + net.Folder + "Cart/ClearCart";
        HashMap<String, String> params = new HashMap<>();
        params.put("table", table);
        params.put("company_code", Constants.getCompanyCode());
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", user_id);
        }
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        JfServer.request(getLifecycleActivity(), deleteAllURL, params, "CartFragment", "ClearCart", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        ack = jsonObject.getString("ack");
                        if (ack.equals("1")) {
                            JfToast.makeText(getLifecycleActivity(), "Product deleted successfully", Toast.LENGTH_LONG);
                            if (productList != null) {
                                productList.clear();

                            }
                            if (cartAdapter != null) {
                                cartAdapter.notifyDataSetChanged();

                            }
                            if (parentActivity.bottomBar != null) {
                                parentActivity.bottomBar.setCartCountAndTotalWt("0", "0.00");
                                parentActivity.bottomBar.setShortListCount("" + SingletonClass.getinstance().shortlistCount);

                            }
                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            empty_cart_state();


                        } else if (ack.equals("0")) {
                            // An ack of "0" only shows a generic message; the list and counters
                            // are left as they were.
                            JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);

                        }
                    } else if (jsonObject.has("error")) {
                        String msg = jsonObject.getString("error");
                        JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);

                    } else {
                        JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Restores the portrait confirm bar hidden before the request, but only while rows are
            // still listed.
            @Override
            public void onError(VolleyError volleyError) {
                JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                if (!Common.init().isLandScapeMode(getLifecycleActivity()) && productList != null && !productList.isEmpty()) {
                    llConfirmOrder.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Refreshes the shared counters from Cart/CartCount. "count" is required and must be an
     * integer, "shortlist_count" defaults to 0 and "total_weight" to "0.00". The totals then go to
     * the two static listeners, and a count of 0 hides the confirm bar.
     */
    private void fetchCartProductsCount(final String user_id) {
        String fetchCartCountURL = net.Server + net.Folder + "Cart/CartCount";
        HashMap<String, String> params = new HashMap<>();
        params.put("table", "temp_cart");
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", user_id);
        }
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        JfServer.request(getLifecycleActivity(), fetchCartCountURL, params, false, "CartFragment", "CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    SingletonClass.getinstance().cartCount = Integer.parseInt(jsonObject.getString("count"));
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(jsonObject.has("shortlist_count") ? jsonObject.getString("shortlist_count") : "0");
                    // This value is what the minimum-weight checks on both confirm buttons parse.
                    SingletonClass.getinstance().totalWt = jsonObject.has("total_weight") ? jsonObject.getString("total_weight") : "0.00";
                    if (jsonObject.has("total_nwt") && jsonObject.has("total_pcs") && CartFragment.onchangeInCartListener != null) {
                        CartFragment.onchangeInCartListener.OnchangeInCart(jsonObject.getString("total_nwt"), jsonObject.getString("total_pcs"));
                    }
                    // onCartCountChange may be called twice: first with a top-level
                    // "total_net_weight", then with "cart_total.total_net_weight". When both
                    // exist, the second call is the last the listener sees.
                    if (CartFragment.onCartCountChange != null) {
                        if (jsonObject.has("total_net_weight")) {
                            CartFragment.onCartCountChange.OnchangeInCart(jsonObject.getString("total_net_weight"), "" + SingletonClass.getinstance().cartCount);
                        }
                    }
                    if (jsonObject.has("cart_total")) {
                        JSONObject cartTotalJson = jsonObject.getJSONObject("cart_total");
                        if (CartFragment.onCartCountChange != null) {
                            if (cartTotalJson.has("total_net_weight")) {
                                CartFragment.onCartCountChange.OnchangeInCart(cartTotalJson.getString("total_net_weight"), "" + SingletonClass.getinstance().cartCount);
                            }
                        }
                    }

                    if (SingletonClass.getinstance().cartCount == 0) {
                        llConfirmOrder.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Checks connectivity on every resume. With no connection, an alert is posted to the UI
     * thread. With a connection, the cart is refetched only while the host reports the cart tab
     * open; unlike onReload, the counters are not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
        cd.isConnectingToInternet();
        if (!(cd.isConnectingToInternet())) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getLifecycleActivity(), "Internet Connection", "You dont have internet connection");
                }
            });

        } else {
            if (parentActivity.isCartOpen) {
                JfLoader.getInstance().showLoader(getLifecycleActivity());
                fetchCartProducts(table, SingletonClass.getinstance().userId);
            }
        }
    }

    /**
     * Full refresh of loader, rows and counters. The two requests are independent and can finish
     * in either order.
     */
    @Override
    public void onReload() {
        JfLoader.getInstance().showLoader(getLifecycleActivity());
        fetchCartProducts(table, SingletonClass.getinstance().userId);
        fetchCartProductsCount(SingletonClass.getinstance().userId);

    }

    /**
     * Converts dp to pixels using the display density and truncates the result. At density 2.0,
     * 35dp gives 70; at 2.625, 35dp gives 91.875, returned as 91.
     */
    private int getPixelsInDP(int dp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * The corner radius here is 8 pixels, not dp, so the rounding looks smaller on denser screens.
     */
    private Drawable make_browse_product_background(int mColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(mColor);
        shape.setCornerRadius(8);
        return shape;
    }

    /**
     * The stroke is 2 pixels wide, while the corner radius is 4dp converted to pixels.
     */
    private Drawable make_border(int border_color, int background_color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background_color);
        shape.setStroke(2, border_color);
        shape.setCornerRadius(getPixelsInDP(4));
        return shape;
    }

    /**
     * Styles the given TextView, or a new one when null, as a bordered menu-bar text button 35dp
     * high, with a right margin of 8dp in landscape and 6dp in portrait. The listener may be null,
     * and the view is tagged "cart".
     */
    private TextView createTextBtn(TextView btn, String title, final CustomMenuItemClickListener listener) {
        btn = ((btn == null) ? new TextView(getLifecycleActivity()) : btn);
        btn.setText(title);
        btn.setTextColor(JfColors.get("nav_secondary_bar_button_fg"));
        btn.setPadding(getPixelsInDP(8), 0, getPixelsInDP(8), 0);
        // Gravity.CENTER centres the text both ways.
        btn.setGravity(Gravity.CENTER);
        btn.setTextAppearance(getLifecycleActivity(), R.style.bold_label);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixelsInDP(35));
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            lp.rightMargin = getPixelsInDP(8);
        } else {
            lp.rightMargin = getPixelsInDP(6);
        }
        btn.setLayoutParams(lp);
        btn.setBackground(make_border(JfColors.get("nav_secondary_bar_button_border"), JfColors.get("nav_secondary_bar_button_bg")));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.CustomMenuItemClicked();
                }
            }
        });
        btn.setTag("cart");

        return btn;
    }

    /**
     * Makes a 35dp square bordered image button, tinted with the secondary bar foreground color,
     * with the same margins as createTextBtn. empty_cart_state reads the "cart" tag; callers may
     * overwrite the tag, as the QR button does, or replace the click listener.
     */
    private ImageButton createImgBtn(int img, final CustomMenuItemClickListener listener) {
        ImageButton btn = new ImageButton(getLifecycleActivity());
        btn.setImageResource(img);
        btn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btn.setColorFilter(JfColors.get("nav_secondary_bar_button_fg"), PorterDuff.Mode.SRC_IN);
        btn.setPadding(getPixelsInDP(6), getPixelsInDP(6), getPixelsInDP(6), getPixelsInDP(6));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getPixelsInDP(35), getPixelsInDP(35));
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            lp.rightMargin = getPixelsInDP(8);
        } else {
            lp.rightMargin = getPixelsInDP(6);
        }
        btn.setLayoutParams(lp);
        btn.setBackground(make_border(JfColors.get("nav_secondary_bar_button_border"), JfColors.get("nav_secondary_bar_button_bg")));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.CustomMenuItemClicked();
                }
            }
        });
        btn.setTag("cart");
        return btn;
    }

    /**
     * Email prompt for the cart summary. Its constructor builds and shows an AlertDialog from
     * createmasterlayout2 and stores it in alertDialog1; the Dialog object itself only receives a
     * title.
     */
    public class SummaryMailDialog extends Dialog implements View.OnClickListener {
        TextView title;
        Button btnSendMail;
        private EditText filterText;

        public SummaryMailDialog(final Context context) {
            super(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View customView = getLayoutInflater().inflate(R.layout.createmasterlayout2, null);
            builder.setView(customView);
            this.setTitle("Summary Email");
            filterText = (EditText) customView.findViewById(R.id.editBox);
            title = (TextView) customView.findViewById(R.id.listtitle);
            btnSendMail = (Button) customView.findViewById(R.id.submitclient);
            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            btnSendMail.setTextColor(JfColors.get("nav_bar_bg_color"));
            btnSendMail.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));
            title.setText("Email Summary");
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

            btnSendMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty email only shows a prompt. Either way the dialog is cancelled
                    // afterwards, so the user reopens it to try again.
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context, "Please Enter Email", Toast.LENGTH_SHORT);
                    } else {
                        summaryMail(SingletonClass.getinstance().userId, SingletonClass.getinstance().session_id, filterText.getText().toString());
                    }
                    alertDialog1.cancel();
                }
            });

            alertDialog1 = builder.create();
            alertDialog1.show();

        }

        /**
         * Clicks are handled by the listener on btnSendMail, so this interface method is left
         * empty.
         */
        @Override
        public void onClick(View v) {


        }
    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
