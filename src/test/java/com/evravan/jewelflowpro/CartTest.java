/*
 * Robolectric tests that drive the app's cart, checkout and order screens against the in-process
 * server held by HostRunner.SERVER, checking both what the screens show and the rows the server's
 * store ends up with. Each test starts from a reset store, may change a setting with setSetting
 * before logging in through AppHost, then clicks views and polls with AppHost.waitFor, since
 * server answers arrive asynchronously. The static helpers (openCart, onCartPage, line,
 * confirmAlert, totals, row, openCheckout) are shared by the tests. Store rows for the logged-in
 * retailer are looked up under user_id "12".
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import jfserver.Store;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Cart, ordering and orders, as the retailer 9876543210 goes through them. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CartTest {

    /**
     * Runs before every test, so seeded rows and any setting a test changes do not carry over into
     * the next test.
     */
    @Before
    public void freshServer() throws Exception {
        // Restores the seeded store, so each test's counts (four pieces, three cart lines, one
        // order) hold regardless of test order.
        HostRunner.SERVER.reset();
    }

    /**
     * Logs in, opens the bottom bar's cart tab and returns the style-1 cart screen; other helpers
     * and tests build on it.
     */
    static ProductCartStyle1Activity openCart() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_cart_tab).performClick();
        // Waits until that screen is in front; the cart's lines still load after this returns, so
        // callers wait again for rows or totals.
        return AppHost.waitForScreen(ProductCartStyle1Activity.class, 20000);
    }

    /**
     * Reads a TextView's current text by id; the view must exist and be a TextView, or the call
     * throws.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view of that id on the cart page (the shortlist page holds the same ids). */
    static View onCartPage(ProductCartStyle1Activity cart, int id) {
        // Starts from the cart list, which exists only on the cart page, because findViewById on
        // the whole activity could return the same-id view on the shortlist page.
        View page = cart.findViewById(R.id.rv_cart_list);
        // Climbs parents until the cart page root; it relies on rl_cart_main being an ancestor of
        // the list.
        while (page.getId() != R.id.rl_cart_main) {
            page = (View) page.getParent();
        }
        // Searching only under the cart page root keeps the result off the shortlist page.
        return page.findViewById(id);
    }

    /** The bottom bar's cart tab shows the stored lines, grouped, with totals summed from them, and no empty-cart message. */
    @Test
    public void cartShowsStoredLinesAndTotals() throws Exception {
        ProductCartStyle1Activity cart = openCart();
        // The piece count is waited on first because totals fill in after the server answers; the
        // weights are then read once that has happened.
        assertTrue(AppHost.waitFor(() -> text(cart, R.id.tv_ct_pcs).equals("4"), 20000));
        assertEquals("27.100 gms", text(cart, R.id.tv_ct_gross_wt));
        assertEquals("25.890 gms", text(cart, R.id.tv_ct_net_wt));
        // cnf_btn visible and the error title hidden together mean the cart rendered as non-empty.
        assertTrue(onCartPage(cart, R.id.cnf_btn).isShown());
        assertFalse(onCartPage(cart, R.id.tv_error_title).isShown());
    }

    /**
     * Returns the first stored row of the table for user 12 with that product_id, or null when
     * there is none; tests use null to mean the line is gone.
     */
    static JsonObject line(String table, String productId) {
        for (JsonObject row : HostRunner.SERVER.store().where(table, "user_id", "12")) {
            if (Store.str(row, "product_id").equals(productId)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Waits for a showing dialog that holds an OK button; the loader dialog has none, so it is
     * skipped while it shows.
     */
    static void confirmAlert() throws Exception {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null, 5000); // not the loader
        // The wait's result is not checked, so if no such dialog showed, this lookup fails the
        // test instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** In a group's rows, + raises a quantity, the bin removes a line, "remove" moves one to the shortlist; the menu clears the cart. */
    @Test
    public void editCartLines() throws Exception {
        ProductCartStyle1Activity cart = openCart();
        RecyclerView rows = cart.findViewById(R.id.rv_cart_list);
        // Two children are the two collapsed group headers of the seeded cart.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 2, 20000));
        // Expanding the first group adds its lines to the adapter: two headers plus two lines make
        // the 4 items awaited next.
        rows.getChildAt(0).findViewById(R.id.ll_Header).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() >= 3, 10000));

        // Child 1 is the first line under the opened header, product 101; + takes its quantity
        // from 2 to the 3 checked below.
        rows.getChildAt(1).findViewById(R.id.iv_inc).performClick();
        // Advances the main looper past the debounce so the quantity change is sent to the server.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the quantity debounce
        assertTrue(AppHost.waitFor(() -> "3".equals(Store.str(line("cart", "101"), "quantity")), 10000));

        // Child 2 is product 102's line; the bin asks for confirmation before deleting.
        rows.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        confirmAlert();
        assertTrue(AppHost.waitFor(() -> line("cart", "102") == null, 10000));

        // After the delete, child 1 is still product 101; remove moves it to the wishlist and out
        // of the cart.
        rows.getChildAt(1).findViewById(R.id.tv_remove).performClick();
        assertTrue(AppHost.waitFor(() -> line("wishlist", "101") != null && line("cart", "101") == null, 10000));

        // The last child of the screen's menu bar opens the popup menu.
        cart.menu.getChildAt(cart.menu.getChildCount() - 1).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Fires the popup's listener directly with the delete item, as a tap on that item would.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_delete));
        confirmAlert();
        // Only product 103 was left, so clearing empties the cart; the wishlist keeps the single
        // line moved there earlier.
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.store().where("cart", "user_id", "12").isEmpty(), 10000));
        assertEquals(1, HostRunner.SERVER.store().where("wishlist", "user_id", "12").size());
        // Once empty, the cart page shows its empty-cart message and hides the confirm button.
        assertTrue(AppHost.waitFor(() -> onCartPage(cart, R.id.tv_error_title).isShown(), 10000));
        assertEquals("No products in cart", ((TextView) onCartPage(cart, R.id.tv_error_title)).getText().toString());
        assertFalse(onCartPage(cart, R.id.cnf_btn).isShown());
    }

    /** The totals of the dialog showing them: the first-start currency choice may come up after it, over it. */
    static ViewGroup totals() {
        // Scans every shown dialog instead of taking the latest, since the latest may be the
        // currency choice.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.llLabelValues) != null) {
                return dialog.findViewById(R.id.llLabelValues);
            }
        }
        // Null means the totals dialog is not showing yet; callers poll on that.
        return null;
    }

    /** The bottom bar's Total tab shows the cart's designs, pieces and weights summed from its lines. */
    @Test
    public void totalTabSumsTheCart() throws Exception {
        // Goes to the Total tab straight from the main screen, without opening the cart.
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_total_text_tab).performClick();
        // Waits for the dialog and for its value rows, which are added after the server answers.
        assertTrue(AppHost.waitFor(() -> totals() != null && totals().getChildCount() > 0, 20000));
        ViewGroup values = totals();
        StringBuilder shown = new StringBuilder();
        // Each ViewGroup child is a label/value pair read as "label=value;"; other children are
        // skipped, so the expected string follows the rows' order.
        for (int i = 0; i < values.getChildCount(); i++) {
            if (values.getChildAt(i) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) values.getChildAt(i);
                shown.append(((TextView) row.getChildAt(0)).getText()).append('=').append(((TextView) row.getChildAt(1)).getText()).append(';');
            }
        }
        // Three designs hold four pieces: product 101 with quantity 2, and 102 and 103 with one
        // each, as the other tests' quantities show.
        assertEquals("Designs=3;Pieces=4;Gross Wt=27.100;Net Wt=25.890;", shown.toString());
    }

    /** The list's row at position, scrolled into view as a user scrolls to it. */
    static View row(RecyclerView list, int position) throws Exception {
        // RecyclerView binds only rows near the visible area, so an unscrolled position may have
        // no holder.
        list.scrollToPosition(position);
        // The wait result is ignored; if no holder appears, the next line throws.
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** On the cart_style "0" screen, the cart tab lists the stored lines; a row's Update saves its quantity and remarks, a row moves to the shortlist tab, one is removed. */
    @Test
    public void tabbedCartEditsLines() throws Exception {
        // cart_style "0" makes the cart tab open ProductCartActivity, with cart and shortlist
        // tabs, instead of the style-1 screen.
        HostRunner.SERVER.store().setSetting("cart_style", "0");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_cart_tab).performClick();
        ProductCartActivity cart = AppHost.waitForScreen(ProductCartActivity.class, 20000);
        RecyclerView rows = cart.findViewById(R.id.rvCart);
        // This style lists lines ungrouped, so the three stored lines are three adapter items.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3, 20000));
        View first = row(rows, 0);
        // The value's tag is "value" followed by the product id.
        assertEquals("RG101", ((TextView) first.findViewWithTag("value101")).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.etQuantity)).getText().toString());

        ((TextView) first.findViewById(R.id.etQuantity)).setText("3");
        ((TextView) first.findViewById(R.id.etremark)).setText("Gift box");
        // Update sends both the edited quantity and the remarks in one save, checked next.
        first.findViewById(R.id.btnUpdateCart).performClick();
        assertTrue(AppHost.waitFor(() -> "3".equals(Store.str(line("cart", "101"), "quantity")), 10000));
        assertEquals("Gift box", Store.str(line("cart", "101"), "remarks"));

        // Row 1 is product 102; transferring it moves it to the wishlist and drops the adapter to
        // two items.
        row(rows, 1).findViewById(R.id.btnTransfer).performClick();
        assertTrue(AppHost.waitFor(() -> line("wishlist", "102") != null && line("cart", "102") == null && rows.getAdapter().getItemCount() == 2, 10000));
        // With 102 gone, row 1 is now product 103, which remove deletes.
        row(rows, 1).findViewById(R.id.btnRemove).performClick();
        assertTrue(AppHost.waitFor(() -> line("cart", "103") == null, 10000));

        ((androidx.viewpager.widget.ViewPager) cart.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView shortlist = cart.findViewById(R.id.rvShortList);
        // The shortlist holds only 102, so it had no lines before this test.
        assertTrue(AppHost.waitFor(() -> shortlist.getAdapter() != null && shortlist.getAdapter().getItemCount() == 1, 10000));
        assertEquals("RG102", ((TextView) row(shortlist, 0).findViewWithTag("value102")).getText().toString());
    }

    /** The bottom bar's My Orders tab lists the retailer's orders; a tap opens the order's detail, whose Reorder puts its lines back in the cart. */
    @Test
    public void myOrdersListsAndOpensAnOrder() throws Exception {
        // My Orders is opened through the ripple's child, which holds its click listener.
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.mr_my_orders)).getChildAt(0).performClick(); // the ripple hands its click listener to its child
        AllorderNewActivity orders = AppHost.waitForScreen(AllorderNewActivity.class, 20000);
        RecyclerView rows = orders.findViewById(R.id.recycle_orders);
        // The seeded store holds one order for this retailer, SO-0001.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 1, 20000));
        assertEquals("Order No : SO-0001", ((TextView) rows.getChildAt(0).findViewById(R.id.order_no)).getText().toString());
        assertEquals("Client : Test Jewellers", ((TextView) rows.getChildAt(0).findViewById(R.id.order_name)).getText().toString());
        rows.getChildAt(0).performClick();
        OrderDetailStyle1Activity detail = AppHost.waitForScreen(OrderDetailStyle1Activity.class, 20000);
        // That order's detail totals two pieces.
        assertTrue(AppHost.waitFor(() -> text(detail, R.id.tv_ct_pcs).equals("2"), 10000));

        // Calls the menu handler directly with a menu item carrying the reorder id, in place of a
        // toolbar tap.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_reorder));
        assertTrue(AppHost.waitFor(() -> line("cart", "104") != null, 10000));
        assertEquals("2", Store.str(line("cart", "104"), "quantity"));
        // The order's single line, product 104 with quantity 2, joins the three seeded cart lines,
        // making four.
        assertEquals(4, HostRunner.SERVER.store().where("cart", "user_id", "12").size());
    }

    /** Going back from an order's detail before it has loaded leaves the orders list in front, also once the late answer lands. */
    @Test
    public void orderDetailClosedBeforeItLoads() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.mr_my_orders)).getChildAt(0).performClick();
        AllorderNewActivity orders = AppHost.waitForScreen(AllorderNewActivity.class, 20000);
        RecyclerView rows = orders.findViewById(R.id.recycle_orders);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 1, 20000));
        // Declared outside the synchronized block so the finished screen can still be examined
        // after the server is released.
        OrderDetailStyle1Activity detail;
        synchronized (HostRunner.SERVER.store()) { // holds the server's answer, as a slow network does
            // The click happens while the store's monitor is held, so the detail screen opens but
            // gets no answer yet.
            rows.getChildAt(0).performClick();
            detail = AppHost.waitForScreen(OrderDetailStyle1Activity.class, 20000);
            // Finishing the detail before its data arrives is the case under test; the list must
            // come back to the front.
            detail.finish();
            AppHost.waitForScreen(AllorderNewActivity.class, 10000);
        }
        // Leaving the block lets the server answer; the finished screen then still receives it and
        // sets its adapter, awaited here.
        RecyclerView lines = detail.findViewById(R.id.rv_cart_list);
        assertTrue(AppHost.waitFor(() -> lines.getAdapter() != null, 10000));
        // Runs any work the late answer posted to the main looper before the front screen is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Checks identity: the very same orders list instance is still in front, and nothing the
        // late answer started replaced it.
        assertTrue(AppHost.front() == orders);
    }

    /** With all_order_listing_style other than "new" and cart_style "0", My Orders opens the older list screen; a tap opens the order's detail with its lines. */
    @Test
    public void myOrdersOlderListStyle() throws Exception {
        // Both settings are needed for the older list: a listing style other than "new" and cart
        // style "0".
        HostRunner.SERVER.store().setSetting("all_order_listing_style", "old");
        HostRunner.SERVER.store().setSetting("cart_style", "0");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.mr_my_orders)).getChildAt(0).performClick();
        AllOrders orders = AppHost.waitForScreen(AllOrders.class, 20000);
        RecyclerView rows = orders.findViewById(R.id.recycle_orders);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 1, 20000));
        assertEquals("Order No : SO-0001", ((TextView) rows.getChildAt(0).findViewById(R.id.order_no)).getText().toString());
        rows.getChildAt(0).performClick();
        OrderDetailedActivity detail = AppHost.waitForScreen(OrderDetailedActivity.class, 20000);
        RecyclerView lines = detail.findViewById(R.id.rvOrderDetails);
        // The older detail lists SO-0001's one line, product 104.
        assertTrue(AppHost.waitFor(() -> lines.getChildCount() == 1, 10000));
        assertEquals(View.VISIBLE, lines.getVisibility());
        // The row's texts are passed as the failure message, so a miss shows what the row held.
        assertTrue(EnquiryTest.textsOf(lines.getChildAt(0)), EnquiryTest.textsOf(lines.getChildAt(0)).contains("RG104"));
    }

    /** The cart's calculator asks for every rate (a blank gold rate is refused by the form), then saves them. */
    @Test
    public void rateCalculatorSavesRates() throws Exception {
        ProductCartStyle1Activity cart = openCart();
        // The calculator is found by tag in the cart's menu bar.
        cart.menu.findViewWithTag("rateCalculator").performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_gold_rate) != null, 10000));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView gold = dialog.findViewById(R.id.et_gold_rate);
        ((TextView) dialog.findViewById(R.id.et_dia_rate)).setText("45000");
        ((TextView) dialog.findViewById(R.id.et_making_rate)).setText("12");
        // Continue with the gold rate blank sets an error on that field instead of saving.
        dialog.findViewById(R.id.btnDialogContinue).performClick();
        assertEquals("Please enter Gold Rate", String.valueOf(gold.getError()));

        // Once gold is filled, the same Continue saves a calculator row for user 12.
        gold.setText("7250");
        dialog.findViewById(R.id.btnDialogContinue).performClick();
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.store().find("calculator", "user_id", "12") != null, 10000));
        JsonObject saved = HostRunner.SERVER.store().find("calculator", "user_id", "12");
        assertEquals("7250", Store.str(saved, "gold_rate"));
        // The stone rate, never filled, is stored as "0".
        assertEquals("0", Store.str(saved, "stone_rate"));
    }

    /** A tag code read by the cart's scanner, then Done, adds that product to the cart. */
    @Test
    public void scannedTagCodeAddsToCart() throws Exception {
        // The scanner button appears in the cart's menu only with this setting on, so it is set
        // before logging in.
        HostRunner.SERVER.store().setSetting("show_qr_scanner_in_cart", "Yes");
        ProductCartStyle1Activity cart = openCart();
        cart.menu.findViewWithTag("qr_code_btn").performClick();
        CartQrCodeScanner scanner = AppHost.waitForScreen(CartQrCodeScanner.class, 10000);
        // The beep's sound file needs java.io opened to Robolectric on this JDK: a silent scan.
        java.lang.reflect.Field beep = CartQrCodeScanner.class.getDeclaredField("beepManager");
        // The private beepManager field is reached by reflection so the beep can be turned off
        // before a scan.
        beep.setAccessible(true);
        ((com.google.zxing.client.android.BeepManager) beep.get(scanner)).setBeepEnabled(false);
        java.lang.reflect.Field callback = CartQrCodeScanner.class.getDeclaredField("callback");
        // The private callback field is reached so a decoded result can be fed to the scanner
        // without a camera.
        callback.setAccessible(true);
        ((com.journeyapps.barcodescanner.BarcodeCallback) callback.get(scanner)).barcodeResult(
                new com.journeyapps.barcodescanner.BarcodeResult(new com.google.zxing.Result("RG104", null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        LinearLayout menu = scanner.findViewById(R.id.menu);
        // The menu's last child is Done, which sends the scanned code to the cart.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        assertTrue(AppHost.waitFor(() -> line("cart", "104") != null, 10000));
        AppHost.waitForScreen(ProductCartStyle1Activity.class, 10000); // the scanner closes on success
    }

    /** The cart menu's summary opens the server's summary page of the cart; its e-mail form refuses an empty address, then sends. */
    @Test
    public void cartSummaryAndItsEmail() throws Exception {
        // The summary and e-mail items are reached through this style's popup menu.
        HostRunner.SERVER.store().setSetting("cart_style", "0");
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_cart_tab).performClick();
        ProductCartActivity cart = AppHost.waitForScreen(ProductCartActivity.class, 20000);
        cart.menu.getChildAt(cart.menu.getChildCount() - 1).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Fires the popup listener with the summary item, which opens a web view screen.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_summery));
        WebViewActivity web = AppHost.waitForScreen(WebViewActivity.class, 10000);
        String url = Shadows.shadowOf(AccountTest.findWebView(web.getWindow().getDecorView())).getLastLoadedUrl();
        // The loaded URL carries user_id 12 and an empty session_id.
        assertTrue(url, url.endsWith("online_api/2.0/Cart/CartSummary?user_id=12&session_id="));
        // Fetches the same URL from the in-process server to check the page's content, which the
        // shadow web view does not render.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The page lists product 101 with quantity 2 and the four-piece total.
        assertTrue(page, page.contains("<td>RG101</td><td>Classic Signet Ring</td><td>2</td>") && page.contains("Pieces: 4"));

        // Back returns to the cart, so its popup can be opened again.
        web.onBackPressed();
        AppHost.waitForScreen(ProductCartActivity.class, 10000);
        cart.menu.getChildAt(cart.menu.getChildCount() - 1).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_email));
        // The e-mail item shows a form dialog, taken as the latest dialog.
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        // Submitting with the address empty shows a toast and stores nothing.
        form.findViewById(R.id.submitclient).performClick();
        assertEquals("Please Enter Email", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(HostRunner.SERVER.store().table("summary_emails").isEmpty());

        // The same popup's listener is reused to open a new form; its address is filled this time.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_email));
        form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.editBox)).setText("buyer@example.com");
        form.findViewById(R.id.submitclient).performClick();
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.store().find("summary_emails", "email_id", "buyer@example.com") != null, 10000));
        // The stored mail's body is the summary, so it names the cart's products.
        assertTrue(Store.str(HostRunner.SERVER.store().find("summary_emails", "email_id", "buyer@example.com"), "body").contains("Classic Signet Ring"));
    }

    /** From the style-1 cart's confirm button to the checkout form the server builds (its order fields). */
    static FinalizeOrderActivity openCheckout() throws Exception {
        ProductCartStyle1Activity cart = openCart();
        RecyclerView rows = cart.findViewById(R.id.rv_cart_list);
        // Two group rows mean the cart has loaded before the confirm button is pressed.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 2, 20000));
        cart.findViewById(R.id.cnf_btn).performClick();
        FinalizeOrderActivity checkout = AppHost.waitForScreen(FinalizeOrderActivity.class, 10000);
        // The checkout's fields come from the server; field tags are the field name followed by
        // its index, so "client_master0" is the first field and its presence shows the form was
        // built.
        assertTrue(AppHost.waitFor(() -> checkout.findViewById(R.id.llFormHolder).findViewWithTag("client_master0") != null, 10000));
        return checkout;
    }

    /** The checkout needs a client (the form says so), one picked by search; the review's submit turns the cart into an order that My Orders lists. */
    @Test
    public void placeOrderFromCart() throws Exception {
        FinalizeOrderActivity checkout = openCheckout();
        View form = checkout.findViewById(R.id.llFormHolder);
        // Placing the order with no client shows a toast instead of moving on.
        checkout.findViewById(R.id.btn_place_order).performClick();
        assertEquals("Please select Client", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        form.findViewWithTag("client_master0").performClick();
        SearchSelectClientActivity search = AppHost.waitForScreen(SearchSelectClientActivity.class, 10000);
        TextView key = search.findViewById(R.id.etSearch);
        key.setText("shree");
        // The search runs on the keyboard's search action, not on text changes.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView clients = search.findViewById(R.id.recycle_client_list);
        // "shree" matches exactly one seeded client.
        assertTrue(AppHost.waitFor(() -> clients.getChildCount() == 1, 10000));
        clients.getChildAt(0).findViewById(R.id.main_layout).performClick();
        AppHost.waitForScreen(FinalizeOrderActivity.class, 10000);
        // The picked client is shown as company name followed by the contact in brackets.
        assertEquals("Shree Gems (Ravi Shah)", ((TextView) form.findViewWithTag("client_master0")).getText().toString());
        ((TextView) form.findViewWithTag("order_remarks1")).setText("Deliver by Friday");
        checkout.findViewById(R.id.btn_place_order).performClick();

        ReviewOrderActivity review = AppHost.waitForScreen(ReviewOrderActivity.class, 10000);
        RecyclerView summary = review.findViewById(R.id.rv_order_details_list);
        // The review groups the lines into one summary row holding all four pieces.
        assertTrue(AppHost.waitFor(() -> summary.getChildCount() == 1, 10000));
        assertEquals("4 Pcs", ((TextView) summary.getChildAt(0).findViewById(R.id.tv_pcs)).getText().toString());
        review.findViewById(R.id.btn_submit).performClick();
        FeedbackActivity done = AppHost.waitForScreen(FeedbackActivity.class, 10000);
        // The new order takes the next voucher number after the seeded SO-0001.
        JsonObject order = HostRunner.SERVER.store().find("orders", "voucher_no", "SO-0002");
        assertEquals("1001", Store.str(order, "client_id"));
        assertEquals("Deliver by Friday", Store.str(order.getAsJsonObject("fields"), "order_remarks"));
        // All three cart lines become order lines, and the cart is then emptied.
        assertEquals(3, order.getAsJsonArray("lines").size());
        assertTrue(HostRunner.SERVER.store().where("cart", "user_id", "12").isEmpty());

        // Closing the feedback screen returns to the main screen.
        done.onOptionsItemSelected(new RoboMenuItem(R.id.action_close_image));
        MainActivity main = AppHost.waitForScreen(MainActivity.class, 20000);
        ((ViewGroup) main.findViewById(R.id.mr_my_orders)).getChildAt(0).performClick();
        AllorderNewActivity orders = AppHost.waitForScreen(AllorderNewActivity.class, 20000);
        RecyclerView list = orders.findViewById(R.id.recycle_orders);
        // The list now holds the seeded order and the new one, with the new one at child 0.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2, 20000));
        assertEquals("Order No : SO-0002", ((TextView) list.getChildAt(0).findViewById(R.id.order_no)).getText().toString());
    }
    /** The checkout's Add next to the client adds a new client through the server's form (an empty required field is named first); it becomes the order's client and can be searched and picked. */
    @Test
    public void addClientWhileOrdering() throws Exception {
        FinalizeOrderActivity checkout = openCheckout();
        View client = checkout.findViewById(R.id.llFormHolder).findViewWithTag("client_master0");
        ((ViewGroup) client.getParent()).getChildAt(1).performClick();
        AddClient add = AppHost.waitForScreen(AddClient.class, 10000);
        ViewGroup fields = add.findViewById(R.id.view_holder);
        // The form is built from the server's fields; waiting for the fourth tag means all four
        // are in place.
        assertTrue(AppHost.waitFor(() -> fields.findViewWithTag("email_id3") != null, 10000));
        TextView company = fields.findViewWithTag("company_name0");
        ((TextView) fields.findViewWithTag("user_name1")).setText("Kiran Rao");
        ((TextView) fields.findViewWithTag("mobile_no2")).setText("9820022222");
        // Company is left blank, so the error names it first even though the other required fields
        // are filled.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter Company Name", String.valueOf(company.getError()));
        // The refused submit stores no client.
        assertTrue(HostRunner.SERVER.store().find("clients", "company_name", "Kiran Jewels") == null);

        company.setText("Kiran Jewels");
        // A valid submit saves the client and returns to checkout with it filled in as "company
        // (contact)".
        add.findViewById(R.id.btn_submit).performClick();
        AppHost.waitForScreen(FinalizeOrderActivity.class, 10000);
        assertEquals("Kiran Jewels (Kiran Rao)", ((TextView) client).getText().toString());
        JsonObject saved = HostRunner.SERVER.store().find("clients", "company_name", "Kiran Jewels");
        // added_by is the logged-in retailer's user id.
        assertEquals("12", Store.str(saved, "added_by"));
        assertEquals("9820022222", Store.str(saved, "mobile_no"));

        // Reopening the search shows the new client can be found like any seeded one.
        client.performClick();
        SearchSelectClientActivity search = AppHost.waitForScreen(SearchSelectClientActivity.class, 10000);
        TextView key = search.findViewById(R.id.etSearch);
        key.setText("kiran");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView clients = search.findViewById(R.id.recycle_client_list);
        assertTrue(AppHost.waitFor(() -> clients.getChildCount() == 1, 10000));
        assertEquals("Kiran Jewels", ((TextView) clients.getChildAt(0).findViewById(R.id.tv_compmayname)).getText().toString());
    }
    /** An order's forced feedback left unanswered (as the order's feedback screen leaves it) is asked again at the next start; the server then holds it. */
    @Test
    public void orderFeedbackAskedAgainAtStart() throws Exception {
        HostRunner.SERVER.store().setSetting("force_order_feedback", "Yes");
        // Writes the preferences as if a forced order feedback was left open for order 1, SO-0001;
        // commit writes them before the login reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("jewelflow", 0).edit().putBoolean("feedback_open", true)
                .putString("feedback_type", "order").putString("kam_feedback_order", "1").putString("kam_feedback_Voucher", "SO-0001").commit();
        // With force_order_feedback on and that state stored, starting up leads to the feedback
        // screen.
        AppHost.logIn("9876543210", "retail123", MainActivity.class);
        FeedbackActivity feedback = AppHost.waitForScreen(FeedbackActivity.class, 10000);
        assertEquals("Your last order (#SO-0001)", text(feedback, R.id.tv_msg_label));
        View root = feedback.getWindow().getDecorView();
        // The feedback fields come from the server, so the wait covers their arrival.
        assertTrue(AppHost.waitFor(() -> root.findViewWithTag("comments0") != null, 10000));
        ((TextView) root.findViewWithTag("comments0")).setText("Smooth ordering");
        feedback.findViewById(R.id.btn_submit).performClick();
        // Submit asks for confirmation before sending.
        confirmAlert();
        AppHost.waitForScreen(MainActivity.class, 10000);
        // The feedback is stored against order id 1, the id kept in the preferences.
        assertEquals("Smooth ordering", Store.str(HostRunner.SERVER.store().find("order_feedback", "order_id", "1"), "comments"));
    }

    /** My Orders shows 20 orders a page and loads the next page at the end of the list. */
    @Test
    public void myOrdersLoadsNextPage() throws Exception {
        // Adds 24 copies of the seeded order with distinct voucher numbers, giving 25 orders in
        // all.
        for (int i = 0; i < 24; i++) {
            // deepCopy keeps the inserted rows from sharing a JsonObject with the stored original.
            JsonObject order = HostRunner.SERVER.store().find("orders", "id", "1").deepCopy();
            order.addProperty("voucher_no", "SO-1" + i);
            HostRunner.SERVER.store().insert("orders", order);
        }
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.mr_my_orders)).getChildAt(0).performClick();
        RecyclerView rows = AppHost.waitForScreen(AllorderNewActivity.class, 20000).findViewById(R.id.recycle_orders);
        // The first page holds 20 of the 25 orders.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20, 20000));
        // Scrolling to the last loaded row, position 19, reaches the list's end and triggers the
        // next page.
        rows.scrollToPosition(19);
        // The second page brings the remaining 5, for 25.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 25, 20000));
    }
}
