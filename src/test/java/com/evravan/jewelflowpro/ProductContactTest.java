package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.adapter.MatrixAdapter;
import com.evravan.jewelflowpro.adapter.WhatsCallAdapter;
import com.evravan.jewelflowpro.helper.SingletonClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Browsing: try-on, sharing product images, calling or messaging the seller, asking for access. */
@RunWith(HostRunner.class)
public class ProductContactTest {

    /**
     * JUnit runs this before every test, so each test starts with an empty request log and fresh
     * server data.
     */
    @Before
    public void freshServer() throws Exception {
        HostRunner.SERVER.reset();
        // SingletonClass outlives a single test, so a filter left by an earlier test would still
        // be on. The grid-count checks below expect the unfiltered list.
        SingletonClass.getinstance().isfilter = false;
        SingletonClass.getinstance().filterHashMap.clear();
    }

    /** The last intent the app sent to another app. */
    static Intent lastOutside() throws Exception {
        // Polls until the app has sent at least one intent outward, and fails the test after 20 s
        // if none came.
        assertTrue(AppHost.waitFor(() -> !AppHost.outsideIntents().isEmpty(), 20000));
        // Takes the newest intent, so earlier ones from the same test (the dial before the
        // WhatsApp chat, say) are skipped. If the list is already non-empty it returns at once
        // without waiting for a new one.
        return AppHost.outsideIntents().get(AppHost.outsideIntents().size() - 1);
    }

    /** Taps contact i of the call / WhatsApp list that has just opened. */
    static void pickContact(int i) throws Exception {
        // The lambda can't reassign a local, so it refills this final list and the code after the
        // wait reads it.
        List<View> open = new ArrayList<>();
        assertTrue(AppHost.waitFor(() -> {
            // Cleared on every poll so views found on an earlier, unsuccessful poll are not
            // counted twice.
            open.clear();
            // getShownDialogs also keeps dialogs that were dismissed, which is why isShowing is
            // checked before a dialog is kept.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                List<RecyclerView> lists = new ArrayList<>();
                // Collects every RecyclerView under the dialog's window, so the adapter check can
                // find the contact list at any depth.
                BrowseTest.lists(d.getWindow().getDecorView(), lists);
                if (d.isShowing() && lists.stream().anyMatch(rv -> rv.getAdapter() instanceof WhatsCallAdapter)) {
                    open.add(d.getWindow().getDecorView());
                }
            }
            // Ends the poll as soon as one showing dialog holds a WhatsCallAdapter list.
            return !open.isEmpty();
        }, 20000));
        // Uses the last match, the most recently shown dialog, so an older contact dialog still on
        // screen is not tapped. i is the adapter position: 0 is the first contact, 1 the second.
        BrowseTest.tapRow(open.get(open.size() - 1), WhatsCallAdapter.class, i);
    }

    /**
     * A product the try-on service holds shows Try On in full screen; the try-on screen logs in to the service
     * and loads its page for the product's code.
     */
    @Test
    public void tryOnFromFullScreen() throws Exception {
        // Retailer login; logIn returns once MainActivity is in front.
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_new_product).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        // Eight products is what the reset server's data yields for this grid. Fewer means loading
        // has not finished or a filter is on.
        assertTrue(AppHost.waitFor(() -> BrowseTest.gridCount(grid) == 8, 20000));
        // Row 0 is the first product. A plain tap outside multi-select mode opens it full screen.
        BrowseTest.tapRow(grid.getWindow().getDecorView(), MatrixAdapter.class, 0);
        FullScreenActivity product = AppHost.waitForScreen(FullScreenActivity.class, 20000);
        // The lookup must be non-null and visible. The button is only expected for a product the
        // try-on service holds, so it may appear only after loading.
        assertTrue(AppHost.waitFor(() -> product.findViewById(R.id.btnTryOn) != null
                && product.findViewById(R.id.btnTryOn).getVisibility() == View.VISIBLE, 20000));
        product.findViewById(R.id.btnTryOn).performClick();
        MirrarJewelleryTryOnActivity tryOn = AppHost.waitForScreen(MirrarJewelleryTryOnActivity.class, 20000);
        WebView page = tryOn.findViewById(R.id.webview);
        // page is checked inside the lambda too, so a layout without the WebView fails by timeout
        // rather than a NullPointerException.
        assertTrue(AppHost.waitFor(() -> page != null && shadowOf(page).getLastLoadedUrl() != null, 20000));
        assertTrue(HostRunner.SERVER.requests().contains("api/v1/login"));
        // The product code MFG-108 is passed twice, as the Earrings value and as sku, after the
        // fixed brand_id.
        assertEquals("https://cdn.vendor-sdk.example/general/mirrar.html?brand_id=b7e2c0de-5a1f-4c3e-9d21-0f6a7e3b1c55"
                + "&Earrings=MFG-108&sku=MFG-108", shadowOf(page).getLastLoadedUrl());
    }

    /** Two products picked in the grid go out as one multi-image share of their downloaded pictures. */
    @Test
    public void shareProductImagesFromGrid() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        main.findViewById(R.id.ll_new_product).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        assertTrue(AppHost.waitFor(() -> BrowseTest.gridCount(grid) == 8, 20000));
        // Switches the grid into multi-select, so the next two taps select products instead of
        // opening them.
        grid.findViewById(R.id.tv_multi).performClick();
        View screen = grid.getWindow().getDecorView();
        BrowseTest.tapRow(screen, MatrixAdapter.class, 0);
        BrowseTest.tapRow(screen, MatrixAdapter.class, 1);
        grid.findViewById(R.id.tv_share_images).performClick();
        // The share goes out as a chooser; the real share intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = lastOutside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/*", share.getType());
        List<Uri> images = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Two selected products give exactly two image URIs; a duplicate or missed selection
        // changes this count.
        assertEquals(2, images.size());
        for (Uri image : images) {
            // The images are handed out as content URIs whose authority is the package name plus
            // ".provider". This is a FileProvider-style authority, not file paths.
            assertEquals("content", image.getScheme());
            assertEquals(grid.getPackageName() + ".provider", image.getAuthority());
        }
        // This zoom-image download in the request log shows the pictures were fetched from the
        // server before sharing.
        assertTrue(HostRunner.SERVER.requests().contains("uploads/design_uploads/zoom_image/er108.jpg"));
    }

    /** Home's call button dials the chosen number; the grid's WhatsApp tab opens a chat with the seller's number. */
    @Test
    public void callUsAndWhatsAppUs() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // The call button is only looked for after it exists, since the home layout may still be
        // building.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.fab_call_us) != null, 20000));
        main.findViewById(R.id.fab_call_us).performClick();
        // The contact list comes from the CallUs answer, so the test waits for that request before
        // looking for the dialog.
        assertTrue(AppHost.waitFor(() -> HostRunner.SERVER.requests().contains("CallUs"), 20000));
        // Index 1 picks the second contact; its number is the one expected in the dial intent.
        pickContact(1);
        Intent dial = lastOutside();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals("tel:+919876500100", dial.getDataString());

        main.findViewById(R.id.ll_new_product).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        // Counts the Whatsapp requests already made, so the next wait can tell a new request from
        // one home made earlier.
        int asked = Collections.frequency(HostRunner.SERVER.requests(), "Whatsapp");
        ((ViewGroup) grid.findViewById(R.id.mr_whats_app)).getChildAt(0).performClick(); // the ripple hands its click to its child
        // Waits for one more Whatsapp request than before the tap, then picks from the list that
        // answer fills.
        assertTrue(AppHost.waitFor(() -> Collections.frequency(HostRunner.SERVER.requests(), "Whatsapp") > asked, 20000));
        pickContact(0);
        Intent chat = lastOutside();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The text parameter is empty because this tab sends no message body.
        assertEquals("http://api.whatsapp.com/send?phone=+919876500100&text=", chat.getDataString());
    }

    /** A user with limited access asks for more from home; the server records the request. */
    @Test
    public void limitedUserRequestsAccess() throws Exception {
        // A second account whose access is limited in the server data.
        MainActivity main = AppHost.logIn("9876500005", "limited123", MainActivity.class);
        // The request button exists only inside the limited-access panel, so both must be ready
        // before the click.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.btn_requestacess) != null
                && main.findViewById(R.id.relative_limitedAppaccess).getVisibility() == View.VISIBLE, 20000));
        main.findViewById(R.id.btn_requestacess).performClick();
        // The request button first asks for confirmation; the yes button of the latest dialog
        // sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_global).performClick();
        assertTrue(AppHost.waitFor(() -> !HostRunner.SERVER.store().table("access_requests").isEmpty(), 20000));
        // 17 is the user_id this limited account has in the server data, so the row belongs to the
        // user who asked.
        assertEquals("17", HostRunner.SERVER.store().table("access_requests").get(0).get("user_id").getAsString());
        // The toast may come after the server row, so it is polled separately with a shorter 5 s
        // limit.
        assertTrue(AppHost.waitFor(() -> "Your request has been sent, we will get back to you soon".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** A guest's grid offers the upgrade banner; its WhatsApp button asks the seller for the entire range. */
    @Test
    public void guestAsksForFullRangeOnWhatsApp() throws Exception {
        // Both settings are written before launch, because the start chain reads company settings
        // only while starting.
        HostRunner.SERVER.store().setSetting("login_on_startup_online", "no");
        HostRunner.SERVER.store().setSetting("show_view_more_banner", "Yes");
        SingletonClass.setInstance(new SingletonClass()); // a new process: nobody logged in
        // launch, not logIn: with login on startup turned off the app goes straight to
        // MainActivity as a guest.
        AppHost.launch();
        MainActivity main = AppHost.waitForScreen(MainActivity.class, 20000);
        main.findViewById(R.id.ll_new_product).performClick();
        ProductViewActivity grid = AppHost.waitForScreen(ProductViewActivity.class, 20000);
        // The banner is visible because show_view_more_banner was set to Yes above.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ll_product_req).getVisibility());
        grid.findViewById(R.id.iv_product_req_wa).performClick();
        pickContact(0);
        // The message is percent-encoded in the URL: %20 is a space, %2C a comma and %0A a line
        // break.
        assertEquals("http://api.whatsapp.com/send?phone=+919876500100&text=Hi%2C%0AI%20want%20to%20view%20your%20entire%20product%20range"
                + "%20for%20order%20selection.%20Kindly%20UPGRADE%20my%20account.%0A", lastOutside().getDataString());
    }

    /** The menu's chain-catalogue rows ask the seller on WhatsApp for the catalogue. */
    @Test
    public void chainCatalogueRequestGoesOnWhatsApp() throws Exception {
        MainActivity main = AppHost.logIn("9876543210", "retail123", MainActivity.class);
        // The rows live in the navigation drawer; findViewById reaches them whether or not the
        // drawer is open.
        View row = main.findViewById(R.id.nav_view).findViewById(R.id.ll_downLoad_18kt_gold_chain_report);
        // The row is shown only once settings and login data have loaded, so the test waits for
        // it.
        assertTrue(AppHost.waitFor(() -> row.getVisibility() == View.VISIBLE, 20000));
        row.performClick();
        // These rows open WhatsApp directly with the seller's number, with no contact picker in
        // between.
        assertEquals("http://api.whatsapp.com/send?phone=+919876500100&text=Kindly%20send%2018KT%20Gold%20Chain%20Catalog",
                lastOutside().getDataString());
        // lastOutside returns at once here because the list already holds the first intent. The
        // second click must therefore send its intent before the call returns.
        main.findViewById(R.id.nav_view).findViewById(R.id.ll_downLoad_report).performClick();
        assertEquals("http://api.whatsapp.com/send?phone=+919876500100&text=Hi%2C%20please%20send%20me%20Machine%20Chain%20Order%20Excel%20file",
                lastOutside().getDataString());
    }
}
