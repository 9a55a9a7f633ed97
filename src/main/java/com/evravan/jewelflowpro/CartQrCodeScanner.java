/*
 * Collects item codes from QR scans or typed entry into an on-screen list, then sends the whole
 * list to a cart endpoint in one request. The camera decodes continuously and passes results to a
 * callback. That callback debounces repeats, pulls the item code from a tab-separated field and
 * passes it through loadList, which checks for duplicates and prepends the code to code_list, the
 * list behind the RecyclerView. The Inventory and Designs tabs only change order_form, which is
 * sent with the request. Done joins the list with commas and posts it; a reply with ack 1 closes
 * the screen.
 */
package com.evravan.jewelflowpro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.evravan.jewelflowpro.adapter.RvCodeListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnCodeClickListener;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartQrCodeScanner extends AppCompatActivity {
    /**
     * Camera preview plus decoder; it is paused in onPause and while the duplicate alert is open,
     * and resumed in onResume and when that alert is dismissed.
     */
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    /**
     * Raw text of the last accepted scan, not the extracted item code; together with lastTimestamp
     * it decides whether a repeated read is ignored.
     */
    private String lastText;
    private LinearLayout ll_code_list, ll_design_inventory_tabs_scan;
    private TextView tv_codelist;
    private Button nav_inventory_btn, nav_design_btn;
    private RecyclerView rv_code_list;
    private MaterialEditText et_search;
    private NetworkCommunication net;
    /**
     * Either "inventory_master" or "design_master", set by the tab buttons and sent as the
     * order_from parameter; the default matches the Inventory tab, which starts as the active one.
     */
    private String order_form = "inventory_master";
    /**
     * Item codes, newest first. The adapter is built from this list, the Done button reads it, and
     * each addition is followed by notifyDataSetChanged.
     */
    private ArrayList<String> code_list = new ArrayList<>();
    /**
     * Stays null until the first code is added, so code that uses it checks for null first.
     */
    private RvCodeListAdapter adapter;
    /**
     * Both values are epoch milliseconds. lastTimestamp is 0 until the first accepted scan, and
     * lastText is still null then, so that first scan always passes the repeat check.
     */
    private long lastTimestamp = 0;
    private long currentTimestamp = 0;

    /**
     * The duplicate check applies only when the configured scan column is barcode_no
     * (case-insensitive). With any other column the same code can be added again and again, so two
     * scans of one design code give two entries. Matching uses exact, case-sensitive equals.
     */
    private void loadList(String item_code) {
        if (SingletonClass.getinstance().settings.get("offline_scan_table_columnname").equalsIgnoreCase("barcode_no")) {

            if (code_list.contains(item_code)) {

                // Scanning is paused before the alert so the camera does not keep decoding behind
                // it; the alert cannot be cancelled, and scanning resumes only from its dismiss
                // listener.
                barcodeView.pause();
                JfAlerts.with(this).
                        setTitle(true, "Barcode Already Scanned").
                        setMessage(true, "Barcode No " + item_code + " is already scanned. Same barcode cannot be scanned twice.").
                        setPrimaryButton(true, "OK").
                        setCancelable(false).
                        setAlertType(JfAlerts.NOTICE).
                        setOnDismissListener(new JfAlerts.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                barcodeView.resume();
                            }
                        }).
                        show();
            } else {
                addCodeInList(item_code);
            }

        } else {

            addCodeInList(item_code);
        }
    }

    /**
     * Inserts at index 0 so the newest code shows at the top. The first call creates the adapter
     * with the nav-bar colours and attaches it. Later calls only notify, which rebinds every row.
     */
    private void addCodeInList(String item_code) {

        code_list.add(0, item_code);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new RvCodeListAdapter(code_list, new OnCodeClickListener() {
                @Override
                public void OnCodeClicked(int pos, String code) {

                    // Tapping a row only shows its code in a toast; it does not edit or remove the
                    // row.
                    JfToast.makeText(CartQrCodeScanner.this, code, Toast.LENGTH_SHORT);
                }
            }, JfColors.get("nav_bar_bg_color"), JfColors.get("nav_bar_foreground_color"));
            rv_code_list.setAdapter(adapter);
        }
    }

    /**
     * Receives every decoded result while the view is resumed, because decodeContinuous is used
     * and not a single-shot decode.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            // Taken before the null check, but only lastTimestamp, set after processing, is used
            // for the next comparison.
            currentTimestamp = System.currentTimeMillis();

            if (result.getText() == null) {
                return;
            }

            // The same code is accepted again only after 4 seconds
            if (!result.getText().equals(lastText) || currentTimestamp - lastTimestamp >= 4000) {

                // Only accepted reads beep. Example: "A" at 0 ms is accepted, "A" at 3000 ms is
                // ignored, "A" at 4500 ms is accepted again, and "B" at 4600 ms is accepted at
                // once because its text differs.
                beepManager.playBeepSoundAndVibrate();

                int index = 0;

                try {

                    // A missing or non-numeric setting throws, and the exception is caught, so
                    // index stays 0 and the first field is used.
                    index = Integer.parseInt(SingletonClass.getinstance().settings.get("offline_scan_object_index"));
                } catch (Exception e) {

                    e.printStackTrace();
                }

                // Scanned text is tab separated; the configured field holds the item code
                String[] parts = result.getText().split("\t");
                // An index past the last field falls back to field 0. For "IT12\tGold\t22K", index
                // 1 gives "Gold" and index 5 gives "IT12"; text with no tab is one field, so it is
                // used whole.
                String item_code = parts[parts.length > index ? index : 0];

                // Shows the extracted code, not the raw scan text, under the viewfinder.
                barcodeView.setStatusText(item_code);

                loadList(item_code);

                // Set after loadList, so a code rejected as a duplicate still starts the 4-second
                // window, and the alert is not shown again for that same scan.
                lastTimestamp = System.currentTimeMillis();
                lastText = result.getText();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_cart_qrcode_scanner);

        Common.init().setActivityOrientation(this);
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE blocks screenshots and hides the window's content in the recent-apps
            // view when the app setting asks for it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        initToolbar();

        // Supplies the server and folder parts of the cart URL built in addToCart.
        net = new NetworkCommunication(this);

        barcodeView = findViewById(R.id.qr_scanner);
        rv_code_list = findViewById(R.id.rv_code_list);

        // The decoder is limited to QR codes, so other barcode formats in view are never reported
        // to the callback.
        Collection<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);

        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeView.decodeContinuous(callback);

        beepManager = new BeepManager(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_code_list.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // which lets it skip some layout passes.
        rv_code_list.setHasFixedSize(true);

        // Swiping a code to the left removes it from the list
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // Drag directions are 0, so only left swipes are handled; this return value has no
            // effect here.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public int convertToAbsoluteDirection(int flags, int layoutDirection) {

                return super.convertToAbsoluteDirection(flags, layoutDirection);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                if (adapter != null) {
                    // Passes the swiped row's position to the adapter.
                    adapter.removeItem(viewHolder.getBindingAdapterPosition());
                }
            }

            @Override
            public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
                if (viewHolder != null) {
                    // The swipe, draw and clear overrides all act on tv_code instead of the whole
                    // row, so only the code text slides during a swipe and is reset afterwards.
                    final TextView tv_code = ((RvCodeListAdapter.ViewHolder) viewHolder).tv_code;
                    getDefaultUIUtil().onSelected(tv_code);
                }
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                final TextView tv_code = ((RvCodeListAdapter.ViewHolder) viewHolder).tv_code;
                getDefaultUIUtil().onDraw(c, recyclerView, tv_code, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                final TextView tv_code = ((RvCodeListAdapter.ViewHolder) viewHolder).tv_code;
                getDefaultUIUtil().onDrawOver(c, recyclerView, tv_code, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Resets tv_code after a swipe ends or is cancelled, so a recycled row does not
                // keep the swipe's offset.
                final TextView tv_code = ((RvCodeListAdapter.ViewHolder) viewHolder).tv_code;
                getDefaultUIUtil().clearView(tv_code);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(rv_code_list);

        ll_code_list = findViewById(R.id.ll_code_list);
        tv_codelist = findViewById(R.id.tv_codelist);
        ll_code_list.setBackgroundColor(JfColors.get("login_register_bg_color"));
        tv_codelist.setBackgroundColor(JfColors.get("login_register_fg_color"));

        ll_design_inventory_tabs_scan = findViewById(R.id.ll_design_inventory_tabs_scan);
        nav_inventory_btn = findViewById(R.id.nav_inventory_btn);
        nav_design_btn = findViewById(R.id.nav_design_btn);

        // The tab strip is always shown here, with Inventory styled as active to match the default
        // order_form.
        ll_design_inventory_tabs_scan.setVisibility(View.VISIBLE);
        ll_design_inventory_tabs_scan.setBackground(makeFullBackground(JfColors.get("menu_segment_inactive_bg")));
        nav_inventory_btn.setText("Inventory");
        nav_inventory_btn.setTextColor(JfColors.get("menu_segment_active_fg"));
        nav_inventory_btn.setBackground(make_tab_background(JfColors.get("menu_segment_active_bg")));
        nav_design_btn.setText("Designs");
        nav_design_btn.setTextColor(JfColors.get("menu_segment_inactive_fg"));
        nav_design_btn.setBackgroundColor(Color.TRANSPARENT);
        // Each tab click restyles both buttons and sets order_form. Codes already in the list are
        // kept, and the tab only affects the request Done sends.
        nav_inventory_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nav_inventory_btn.setTextColor(JfColors.get("menu_segment_active_fg"));
                nav_inventory_btn.setBackground(make_tab_background(JfColors.get("menu_segment_active_bg")));
                nav_design_btn.setBackground(null);
                nav_design_btn.setTextColor(JfColors.get("menu_segment_inactive_fg"));
                nav_design_btn.setBackgroundColor(Color.TRANSPARENT);
                order_form = "inventory_master";
            }
        });

        nav_design_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nav_design_btn.setTextColor(JfColors.get("menu_segment_active_fg"));
                nav_design_btn.setBackground(make_tab_background(JfColors.get("menu_segment_active_bg")));
                nav_inventory_btn.setBackground(null);
                nav_inventory_btn.setTextColor(JfColors.get("menu_segment_inactive_fg"));
                nav_inventory_btn.setBackgroundColor(Color.TRANSPARENT);
                order_form = "design_master";
            }
        });

        et_search = findViewById(R.id.et_search);
        // Typed codes go through the same loadList as scans, so the duplicate rule applies to them
        // too. The field is cleared whether or not it held text, and true consumes the Done key.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    if (!et_search.getText().toString().isEmpty()) {

                        loadList(et_search.getText().toString());
                    }

                    et_search.clearFocus();
                    et_search.setText("");
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Rounded fill for the active tab. GradientDrawable takes the corner radius in pixels, so 15
     * is not scaled by screen density.
     */
    public Drawable make_tab_background(int color) {

        GradientDrawable unpress = new GradientDrawable();
        unpress.setColor(color);
        unpress.setCornerRadius(15);

        return unpress;
    }

    /**
     * Same rounded shape as the tab background with a zero-width stroke, so only the fill shows.
     */
    public Drawable makeFullBackground(int color) {

        GradientDrawable unpress = new GradientDrawable();
        unpress.setStroke(0, color);
        unpress.setCornerRadius(15);
        unpress.setColor(color);

        return unpress;
    }
    /**
     * Restarts the camera whenever the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        barcodeView.resume();
    }

    /**
     * Stops the camera while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();

        barcodeView.pause();
    }

    /**
     * Styles the custom toolbar: status-bar colours, the "Scan" title, the back button and a
     * single Done action added to the menu container.
     */
    private void initToolbar() {

        LinearLayout ll_bar = findViewById(R.id.toolbar);

        // A light status-bar style on Android 6.0 and later sets the flag that draws dark status
        // icons over the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = ll_bar.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            ll_bar.setSystemUiVisibility(flags);
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            window.setStatusBarColor(JfColors.get("android_status_bar_color"));

        } else {

            window.setStatusBarColor(Color.BLACK);
        }

        // The navigation bar is black on every API level, unlike the status bar above.
        window.setNavigationBarColor(Color.BLACK);

        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Scan");

        ll_bar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        toolbar_title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        ImageButton img_back_btn = (ImageButton) findViewById(R.id.img_back_btn);
        img_back_btn.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        img_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final LinearLayout menu = (LinearLayout) findViewById(R.id.menu);

        // An empty list only shows a toast. Otherwise the codes are joined newest first, so
        // scanning B1 then B2 sends "B2,B1".
        TextView btn_done = createTextBtn(null, "Done", new CustomMenuItemClickListener() {
            @Override
            public void CustomMenuItemClicked() {

                if (code_list.size() == 0) {

                    JfToast.makeText(CartQrCodeScanner.this, "Please add at least 1 barcode", Toast.LENGTH_SHORT);
                } else {

                    String item_code = TextUtils.join(",", code_list);
                    addToCart(item_code);
                }

            }
        });
        menu.addView(btn_done);

    }

    /**
     * Reuses the given TextView, or creates one when null, and styles it as a 35 dp tall bordered
     * toolbar button. The right margin is 8 dp in landscape and 6 dp in portrait.
     */
    private TextView createTextBtn(TextView bt, String string, final CustomMenuItemClickListener listener) {
        if (bt == null) {
            bt = new TextView(this);
        }

        bt.setText(string);
        bt.setTextColor(JfColors.get("nav_secondary_bar_button_fg"));
        bt.setPadding(getPixelsInDP(8), 0, getPixelsInDP(8), 0);
        bt.setGravity(Gravity.CENTER);
        bt.setTextAppearance(this, R.style.bold_label);
        bt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getPixelsInDP(35));
        if (Common.init().isLandScapeMode(this))
            params.rightMargin = getPixelsInDP(8);
        else
            params.rightMargin = getPixelsInDP(6);

        bt.setLayoutParams(params);
        bt.setBackground(make_border(JfColors.get("nav_secondary_bar_button_border"), JfColors.get("nav_secondary_bar_button_bg")));
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.CustomMenuItemClicked();
                }
            }
        });
        bt.setTag("cart");
        return bt;
    }

    /**
     * Converts dp to pixels, and the cast drops any fraction. For example, 8 dp at density 2.0
     * gives 16 px and 35 dp at density 1.5 gives 52 px.
     */
    private int getPixelsInDP(int pixels) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, getResources().getDisplayMetrics());
    }

    /**
     * The stroke is 2 raw pixels while the corner radius is 4 dp, so only the corners scale with
     * density.
     */
    private Drawable make_border(int border_color, int bg_color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(bg_color);
        shape.setStroke(2, border_color);
        shape.setCornerRadius(getPixelsInDP(4));

        return shape;
    }

    /**
     * Posts the comma-joined codes under a parameter named by the offline_scan_table_columnname
     * setting, so the server field changes with configuration. order_from carries the selected
     * tab.
     */
    public void addToCart(final String item_Code) {

        String URL_ADD_CART = net.Server + net.Folder + "Cart/AddToCartScan";

        HashMap<String, String> request_param = new HashMap<>();
        request_param.put("company_code", Constants.getCompanyCode());
        request_param.put("design_inventory", SingletonClass.getinstance().settings.get("offline_scan_table"));
        request_param.put("table", "temp_cart");
        request_param.put("mode", "only_main_product");
        request_param.put("user_id", SingletonClass.getinstance().userId);
        request_param.put("type_of_user", "normal_user");
        // A session id is sent only for users whose type is salesperson, in any letter case;
        // everyone else sends an empty string.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            request_param.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            request_param.put("session_id", "");
        }
        request_param.put(SingletonClass.getinstance().settings.get("offline_scan_table_columnname"), item_Code);
        request_param.put("order_from", order_form);

        // Only onSuccess does any work; the start and error callbacks are empty on this screen.
        JfServer.request(this, URL_ADD_CART, request_param, "QrCodeScan", "AddToCartScan", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {

                JSONObject jo = null;

                try {

                    jo = new JSONObject(response);

                    // One toast is shown, picked in order: the server's error text, then its msg
                    // text, then a generic server-error message.
                    if (jo.has("error")) {

                        String error = jo.getString("error");
                        JfToast.makeText(CartQrCodeScanner.this, error, Toast.LENGTH_LONG);

                    } else if (jo.has("msg")) {

                        String msg = jo.getString("msg");
                        JfToast.makeText(CartQrCodeScanner.this, msg, Toast.LENGTH_LONG);

                    } else {

                        JfToast.makeText(CartQrCodeScanner.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }

                    // ack is read whatever message was shown. If ack is missing, getString throws,
                    // the catch below handles it, and the cart-id updates that follow are skipped.
                    if (jo.getString("ack").equalsIgnoreCase("1")) {

                        // finish only schedules the activity to close, so the cart-style flag and
                        // the id lists below are still updated in this call.
                        finish();

                        if (SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {

                            // Set only for cart style 1, so the cart screen of that style can
                            // reload when it is shown next.
                            ProductCartStyle1Activity.reloadAdvanceCart = true;
                        }

                    }

                    if (jo.has("in_cart_id_dm")) {

                        // The shared design cart-id list is replaced as a whole with the server's
                        // array, not merged with it.
                        SingletonClass.getinstance().in_cart_id_list_design.clear();

                        JSONArray designCartIds = jo.getJSONArray("in_cart_id_dm");
                        for (int i = 0; i < designCartIds.length(); i++) {
                            SingletonClass.getinstance().in_cart_id_list_design.add(designCartIds.getString(i));
                        }
                    }

                    if (jo.has("in_cart_id_im")) {

                        // The inventory cart-id list is replaced in the same way, independently of
                        // the design list, and only when the reply contains in_cart_id_im.
                        SingletonClass.getinstance().in_cart_id_list_inventory.clear();

                        JSONArray inventoryCartIds = jo.getJSONArray("in_cart_id_im");

                        for (int i = 0; i < inventoryCartIds.length(); i++) {
                            SingletonClass.getinstance().in_cart_id_list_inventory.add(inventoryCartIds.getString(i));
                        }
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        });
    }
}
